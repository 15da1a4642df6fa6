package com.huawei.hms.videoeditor.ui.misc;

import androidx.lifecycle.LifecycleOwner;

/**
 * Refreshes the cloud space figures that AppPrefs.b() and AppPrefs.c() report: a() the quota, b()
 * the space used.
 */
public class CloudSpace {

    /**
     * owner ties the request to that lifecycle. Whatever space comes back is stored under the key
     * that AppPrefs.b() reads.
     */
    public static void a(LifecycleOwner owner) {
        CloudAlbumModule.b().getUserTotalSpace(owner, (code, msg, space) -> AppPrefs.a.a.edit().putLong("key_total_space", space).apply());
    }

    public static void b(LifecycleOwner owner) {
        CloudAlbumModule.b().getUserPhotoUseSpace(owner, (code, msg, space) -> AppPrefs.a.a.edit().putLong("key_used_space", space).apply());
    }
}
