// Stand-in for the image-edit module's generated binding base of its sticker panel (the module's
// layouts are not in the tree): the sticker list and the category labels.
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseStickerPanelBinding extends ViewDataBinding {
    public final RecyclerView rvSticker;
    public final TextView[] labels;

    protected BaseStickerPanelBinding(Object component, View root, int localFieldCount, RecyclerView rvSticker,
            TextView tvFestival, TextView tvHeader, TextView tvLovely, TextView tvMeng, TextView tvNumber, TextView tvText) {
        super(component, root, localFieldCount);
        this.rvSticker = rvSticker;
        labels = new TextView[]{tvFestival, tvHeader, tvLovely, tvMeng, tvNumber, tvText};
    }
}
