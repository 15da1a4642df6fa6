// Stand-in for the Alipay SDK's loading-dialog host (the served alipaysdk would duplicate
// com.alipay.sdk.m.x.b): holds the dialog, its context and the handler that gets its messages.
package com.alipay.sdk.m.x;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

public class a {
    public d a;
    public final Context b;
    public final Handler d;

    public a(Context context, Handler handler) {
        this.b = context;
        this.d = handler;
    }

    public class d extends AlertDialog {
        public d(Context context) {
            super(context);
        }
    }
}
