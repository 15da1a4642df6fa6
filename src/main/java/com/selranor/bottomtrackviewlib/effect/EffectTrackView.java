package com.selranor.bottomtrackviewlib.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The effects track of the bottom track view.
 */
public class EffectTrackView extends View {
    public EffectTrackView(Context context, AttributeSet attrs) {
        // The two-argument constructor lets the view be inflated from XML.
        super(context, attrs);
    }
}
