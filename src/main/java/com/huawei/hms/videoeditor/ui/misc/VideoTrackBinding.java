/*
 * Abstract binding that holds three TextViews and a ScrollClipVideoTrackView. A subclass supplies
 * these views and the constructor assigns them once; localFieldCount goes to ViewDataBinding
 * unchanged.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selranor.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

public abstract class VideoTrackBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftTimeText;

    @NonNull
    public final TextView rightTimeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ScrollClipVideoTrackView trackView;

    /**
     * The fields are final, so these views stay fixed for the binding's lifetime.
     */
    public VideoTrackBinding(Object bindingComponent, View root, int localFieldCount, TextView leftTimeText, TextView rightTimeText, TextView durationText, ScrollClipVideoTrackView trackView) {
        super(bindingComponent, root, localFieldCount);
        this.leftTimeText = leftTimeText;
        this.rightTimeText = rightTimeText;
        this.durationText = durationText;
        this.trackView = trackView;
    }
}
