package com.huawei.hms.videoeditor.ui.misc;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.VideoSplitBean;

/**
 * The clips to join (item_video_split): each clip's first frame, framed when chosen, with its swap
 * button; an empty url is the add tile.
 */
public class xq1 extends BaseQuickAdapter<VideoSplitBean, BaseViewHolder> {

    public xq1() {
        super(R.layout.item_video_split);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoSplitBean item) {
        ImageView image = holder.getView(R.id.ivVideoSplitImage);
        boolean add = TextUtils.isEmpty(item.getVideoUrl());
        if (add) {
            // The row may be recycled from a clip, so clear its pending Glide load first;
            // otherwise that load could finish later and cover the add icon.
            Glide.with(image).clear(image);
            image.setImageResource(R.drawable.adapters_add);
        } else {
            Glide.with(image).load(item.getVideoUrl()).into(image);
        }
        image.setSelected(item.isSelected());
        // The add tile has no clip to swap, so it gets no swap button.
        holder.setGone(R.id.ivVideoSplitChangeVideo, add);
    }
}
