// Stand-in for the Huawei network kit's call request (the kit is not served); callers hold it only.
package com.huawei.hms.videoeditor.ui.misc;

public interface CallRequest {
}
