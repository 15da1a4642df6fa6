/*
 * Runs as an RxUtil callback. doBackground opens the URI through the app's content resolver, hands
 * the stream to WallpaperManager and emits whether that worked, and accept then passes the result
 * to b.a.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.WallpaperManager;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/** Sets a picture as the home-screen wallpaper off the main thread, then tells the callback whether it was set. */
public class wg implements RxUtil.Callback<Boolean> {
    private final Uri a;
    private final xg b;

    public wg(Uri uri, xg callback) {
        a = uri;
        b = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        boolean isSet;
        // Try-with-resources closes the stream whether or not setting the wallpaper succeeds.
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(a)) {
            WallpaperManager.getInstance(Utils.getApp()).setStream(in);
            isSet = true;
        } catch (IOException | RuntimeException e) {
            isSet = false;
        }
        emitter.onNext(isSet);
    }

    @Override
    public void accept(Boolean isSet) {
        // Compares with Boolean.TRUE, so a null value counts as false.
        b.a(Boolean.TRUE.equals(isSet));
    }
}
