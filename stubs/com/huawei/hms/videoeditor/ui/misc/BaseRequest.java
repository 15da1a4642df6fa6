// Stand-in for the Huawei network kit's request base (the kit is not served); its callers use only the type.
package com.huawei.hms.videoeditor.ui.misc;

public class BaseRequest {
}
