// Stand-in for the Alipay SDK's OAID provider (not served): reads the device's advertising id.
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

public interface OaidProvider {
    String getId(Context context) throws Exception;
}
