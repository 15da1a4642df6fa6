package com.selranor.bottomtrackviewlib.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The time ruler above the tracks of the bottom track view.
 */
public class TimeLineView extends View {
    public TimeLineView(Context context, AttributeSet attrs) {
        // The two-argument constructor lets the view be inflated from XML.
        super(context, attrs);
    }
}
