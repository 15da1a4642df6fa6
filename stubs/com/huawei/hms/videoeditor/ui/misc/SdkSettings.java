// Stand-in for the Alipay SDK's settings (not served): OAID lookup is on unless the system
// property alipay.oaid.enabled is false.
package com.huawei.hms.videoeditor.ui.misc;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    public final boolean oaidEnabled = !"false".equals(System.getProperty("alipay.oaid.enabled"));

    public static SdkSettings getInstance() {
        return INSTANCE;
    }
}
