package com.alipay.sdk.m.x;

import com.huawei.hms.videoeditor.ui.misc.yk1;

// Creates the host's dialog on first use, shows it and posts message 1 after ten seconds.
public class b implements Runnable {
    public final a a;

    public b(a host) {
        this.a = host;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The dialog is built once, then reused, and cannot be cancelled by the user.
        if (this.a.a == null) {
            a host = this.a;
            host.a = host.new d(host.b);
            this.a.a.setCancelable(false);
        }
        try {
            // An already showing dialog gets no second show and no duplicate delayed message.
            if (this.a.a.isShowing()) {
                return;
            }
            this.a.a.show();
            this.a.d.sendEmptyMessageDelayed(1, 10000L);
        } catch (Exception e) {
            yk1.d(e);
        }
    }
}
