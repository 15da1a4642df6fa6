// Stand-in for the Alipay SDK's device id record (not served).
package com.huawei.hms.videoeditor.ui.misc;

public final class UtdidInfo {
    public final String utdid;

    public UtdidInfo(String utdid) {
        this.utdid = utdid;
    }
}
