// Stand-in for the Alipay SDK's OAID provider factory (not served): device makers' OAID services
// are not here, so there is no provider (null).
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

public final class OaidProviderFactory {
    public static OaidProvider create(Context context) {
        return null;
    }
}
