/*
 * Reacts to phone-state broadcasts by checking the live call state and showing or tearing down the
 * y40 held by the shared StatementWrapper. While the phone rings, it starts a z40 task through
 * RxUtil.create unless f is already set. In any other state, it stops playback and removes the
 * view when f is set. The f flag on that one shared object carries state between broadcasts.
 */
package com.valtaza.callshow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.videoeditor.ui.misc.y40;
import com.huawei.hms.videoeditor.ui.misc.z40;
import com.valtaza.callshow.StatementWrapper;

import stark.common.basic.utils.RxUtil;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("PhoneStateReceiver", "onReceive: action = " + action);
        //来电状态广播
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reads the current state from TelephonyManager, not from the intent's extras.
            int state = telephonyManager.getCallState();
            if (state != TelephonyManager.CALL_STATE_RINGING) {
                //不再响铃，移除浮窗
                y40 floatView = (y40) StatementWrapper.getInstance().target;
                // Tears down only when f is set. Clearing f afterwards lets the next ringing
                // broadcast start a new z40.
                if (floatView.f) {
                    floatView.c.stopPlayback();
                    floatView.d.removeView(floatView.b);
                    floatView.f = false;
                }
            } else {
                StatementWrapper wrapper = StatementWrapper.getInstance();
                // num starts as null, so the check below always sets it to "unknown" before it
                // reaches z40.
                String num = null;
                if (TextUtils.isEmpty(num)) {
                    num = "unknown";
                }
                y40 floatView = (y40) wrapper.target;
                // Repeated ringing broadcasts start no second z40 while f is still set.
                if (!floatView.f) {
                    RxUtil.create(new z40(floatView, num));
                }
            }
        }
    }
}
