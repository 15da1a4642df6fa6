package com.huawei.hms.videoeditor.ui.misc;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps a text screen's input above the soft keyboard by resizing the window for it. */
public class je1 {
    public je1(Activity activity) {
        // Set on the window once here; the mode stays on that window afterwards.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
