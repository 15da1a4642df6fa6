package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.imgedit.model.RatioItem;

import dshark.mine.album.R;

/** The crop ratios (item_pic_tailor): icon and name, the one at a shown chosen. */
public class f21 extends BaseQuickAdapter<RatioItem, BaseViewHolder> {
    /** The index of the chosen ratio. */
    public int a;

    public f21() {
        super(R.layout.item_pic_tailor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RatioItem item) {
        holder.setImageResource(R.id.ivPicTailorIcon, item.getIcon());
        holder.setText(R.id.tvPicTailorName, item.getText());
        // getItemPosition returns the first equal item's index, so of equal items only the first
        // can show as chosen. a starts at 0.
        holder.itemView.setSelected(getItemPosition(item) == a);
    }
}
