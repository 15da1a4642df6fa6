package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.LocalPhotoBean;

/** The files of one day of a local album (item_file_child); videos show their length. */
public class y20 extends BaseQuickAdapter<LocalPhotoBean.ClassBean, BaseViewHolder> {
    /** The selector of the day this grid belongs to. */
    public View a_4;
    /** 1 browse, 2 select. */
    public int b = 1;

    public y20() {
        super(R.layout.item_file_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalPhotoBean.ClassBean item) {
        ImageView image = holder.getView(R.id.ivFileChildImage);
        Glide.with(image).load(item.getPath()).into(image);
        // The selector shows only in select mode (b == 2).
        holder.setGone(R.id.ivFileChildSelector, b != 2);
        holder.getView(R.id.ivFileChildSelector).setSelected(item.isSelected());
        // Photos have no positive duration, so they hide the length label. The text is still set,
        // because the row may be recycled from a video.
        holder.setGone(R.id.tvFileChildDuration, item.getDuration() <= 0);
        holder.setText(R.id.tvFileChildDuration, k6.mmss(item.getDuration()));
    }
}
