// Stand-in for the Huawei network kit's HTTP task status (the kit is not served): code and message.
package com.huawei.hms.videoeditor.ui.misc;

public class HttpTaskResponse {
    public int errorCode;
    public String message;
}
