package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import dshark.mine.album.R;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Shows the call-show window for an incoming call: reads the chosen video off the main thread,
 * then plays it full screen over the call screen with the caller's number.
 */
public class z40 implements RxUtil.Callback<String> {
    private final y40 a;
    private final String b;

    public z40(y40 floatView, String number) {
        a = floatView;
        b = number;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // The callShow file and the wallpaper_video key must match what VideoWallpaperService
        // reads, so that both play the same video.
        emitter.onNext(SPUtils.getInstance("callShow").getString("wallpaper_video"));
    }

    @Override
    public void accept(String video) {
        // accept runs after the read has finished, so the call state is checked now, not when the
        // read began.
        TelephonyManager telephony = (TelephonyManager) a.a.getSystemService(Context.TELEPHONY_SERVICE);
        // No video chosen, or the call stopped ringing (or a window came up) while it was read.
        if (TextUtils.isEmpty(video) || a.f || telephony.getCallState() != TelephonyManager.CALL_STATE_RINGING) {
            return;
        }
        a.b = LayoutInflater.from(a.a).inflate(R.layout.layout_callshow_phone_float, null);
        ((TextView) a.b.findViewById(R.id.tvCallShowNumber)).setText(b);
        a.c = a.b.findViewById(R.id.vvCallShow);
        // Read once here. The prepared listener below uses this copy, so a change made during the
        // call is not picked up.
        boolean mute = SPUtils.getInstance("callShow").getBoolean("is_mute");
        // Looping and volume are set on the player passed in after preparing, because that player
        // is only reachable from this listener.
        a.c.setOnPreparedListener(player -> {
            player.setLooping(true);
            if (mute) {
                player.setVolume(0f, 0f);
            }
        });
        a.c.setVideoURI(Uri.parse(video));
        a.c.start();
        // TYPE_APPLICATION_OVERLAY is required from Android O onwards, and TYPE_PHONE is used
        // before it. FLAG_NOT_FOCUSABLE keeps key input with the call screen.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Touches pass through, so the call can still be answered or declined underneath.
        a.d.addView(a.b, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT));
        // Set only after addView has succeeded, so a later result for the same ringing call shows
        // nothing.
        a.f = true;
    }
}
