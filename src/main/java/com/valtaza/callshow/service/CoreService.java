/*
 * Keeps the phone-state receiver registered for exactly as long as this service lives. It
 * registers the receiver for ACTION_PHONE_STATE_CHANGED in onCreate and unregisters it in
 * onDestroy. onBind returns null, so the service can only be started, not bound.
 */
package com.valtaza.callshow.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.valtaza.callshow.receiver.PhoneStateReceiver;

public class CoreService extends Service {
    public PhoneStateReceiver receiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (receiver == null) {
            receiver = new PhoneStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unregisterReceiver from running twice on one instance. It
        // would throw on an unregistered receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
