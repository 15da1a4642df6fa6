// Stand-in for the Huawei framework's context holder (not served): the application's context.
package com.huawei.hms.framework.common;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class ContextHolder {
    public static Context getResourceContext() {
        return Utils.getApp();
    }
}
