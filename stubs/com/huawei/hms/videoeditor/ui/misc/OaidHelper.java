// Stand-in for the Alipay SDK's OAID holder (not served): the provider, made once.
package com.huawei.hms.videoeditor.ui.misc;

public final class OaidHelper {
    public static OaidProvider provider;
    public static boolean initialized;
}
