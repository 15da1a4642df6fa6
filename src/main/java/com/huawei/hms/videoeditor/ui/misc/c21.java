/*
 * Fills each colour row of item_color_view from a TextBean: the bean's colour string paints
 * vColorView, and its selected flag sets the row's selected state.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.TextBean;

/** The colour swatches (item_color_view), the chosen one ringed. */
public class c21 extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public c21() {
        super(R.layout.item_color_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        // Color.parseColor throws IllegalArgumentException for a string it can't read, so each
        // TextBean colour must be a valid form such as "#RRGGBB".
        holder.setBackgroundColor(R.id.vColorView, Color.parseColor(item.getTextColor()));
        // Selection lives on the bean. Changing it shows only after the adapter rebinds the row.
        holder.itemView.setSelected(item.isSelected());
    }
}
