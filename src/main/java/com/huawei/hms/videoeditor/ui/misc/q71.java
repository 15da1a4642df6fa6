package com.huawei.hms.videoeditor.ui.misc;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.ResourceBean;

/** The media of one day in the picker (item_resource_child); videos show their length. */
public class q71 extends BaseQuickAdapter<ResourceBean.ClassBean, BaseViewHolder> {
    /** The position of the day row this grid belongs to. */
    public int a_4;

    public q71() {
        super(R.layout.item_resource_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResourceBean.ClassBean item) {
        ImageView image = holder.getView(R.id.ivResourceChildImage);
        // Glide with the view ties the load to it, so a recycled row's old request gives way to
        // the new one.
        Glide.with(image).load(item.getPath()).into(image);
        holder.getView(R.id.ivResourceChildSelector).setSelected(item.isSelected());
        // Items with no positive duration hide the label. The text is still set, but it is not
        // shown.
        holder.setGone(R.id.tvResourceChildDuration, item.getDuration() <= 0);
        holder.setText(R.id.tvResourceChildDuration, k6.mmss(item.getDuration()));
    }
}
