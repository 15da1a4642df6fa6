/*
 * Fills one item_pic_frame row per FrameBean, taking the image from the bean's icon and the
 * selected state from its flag.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.FrameBean;

/** The photo frames (item_pic_frame), the chosen one framed. */
public class FrameAdapter extends BaseQuickAdapter<FrameBean, BaseViewHolder> {

    public FrameAdapter() {
        super(R.layout.item_pic_frame);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FrameBean item) {
        holder.setImageResource(R.id.ivPicFrameImage, item.getFrameIcon());
        // The selected state is set on every bind, so a recycled row never keeps an earlier item's
        // frame.
        holder.getView(R.id.ivPicFrameImage).setSelected(item.isSelected());
    }
}
