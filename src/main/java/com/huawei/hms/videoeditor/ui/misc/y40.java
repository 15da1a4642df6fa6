package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

/**
 * The call-show float window: its view, the video playing in it, the window manager it is added
 * to, and whether it is shown now.
 */
public class y40 {
    public final Context a;
    public View b;
    public VideoView c;
    public final WindowManager d;
    /**
     * z40 sets this once its view is added to the window, and adds nothing more while it is true.
     */
    public boolean f;

    public y40(Context context) {
        a = context;
        d = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
