package com.huawei.hms.videoeditor.ui.misc;

import androidx.lifecycle.LifecycleOwner;

/**
 * Refreshes the cloud space figures that n7.b() and n7.c() report: a() the quota, b() the space
 * used.
 */
public class ze1 {

    public static void a(LifecycleOwner owner) {
        rj.b().getUserTotalSpace(owner, (code, msg, space) -> n7.a.a.edit().putLong("key_total_space", space).apply());
    }

    public static void b(LifecycleOwner owner) {
        rj.b().getUserPhotoUseSpace(owner, (code, msg, space) -> n7.a.a.edit().putLong("key_used_space", space).apply());
    }
}
