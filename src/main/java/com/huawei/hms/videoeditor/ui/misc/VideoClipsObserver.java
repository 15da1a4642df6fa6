/*
 * Forwards each observed value to one of eight static handlers of VideoClipsActivity chosen by
 * kind. The value is cast to the type that handler takes: Long for kinds 0 and 4, List for 1,
 * Integer for 2, 3 and the default branch, String for 5 and Point for 6.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Point;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import java.util.List;

public final class VideoClipsObserver implements Observer {
    public final int kind;
    public final VideoClipsActivity activity;

    public VideoClipsObserver(VideoClipsActivity activity, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so the activity is stored for every kind.
        switch (kind) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object param) {
        switch (kind) {
            case 0:
                VideoClipsActivity.onLongUpdate(activity, (Long) param);
                return;
            case 1:
                VideoClipsActivity.onListUpdate(activity, (List) param);
                return;
            case 2:
                VideoClipsActivity.onIntegerUpdate(activity, (Integer) param);
                return;
            case 3:
                VideoClipsActivity.onIntegerChange(activity, (Integer) param);
                return;
            case 4:
                VideoClipsActivity.onLongChange(activity, (Long) param);
                return;
            case 5:
                VideoClipsActivity.onStringUpdate(activity, (String) param);
                return;
            case 6:
                VideoClipsActivity.onPointUpdate(activity, (Point) param);
                return;
            // Kind 7, and any value above 7 or below 0, lands here.
            default:
                VideoClipsActivity.onIntegerResult(activity, (Integer) param);
                return;
        }
    }
}
