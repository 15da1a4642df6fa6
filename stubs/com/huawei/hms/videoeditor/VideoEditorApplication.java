// Stand-in for the Huawei video editor demo's VideoEditorApplication (not served): holds the global context.
package com.huawei.hms.videoeditor;

import android.content.Context;

public class VideoEditorApplication {
    private static final VideoEditorApplication INSTANCE = new VideoEditorApplication();
    private Context context;

    public static VideoEditorApplication getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
