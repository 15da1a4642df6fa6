/*
 * Shows each picked path as a row of item_result, loading the image behind the path into
 * ivResultImage.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

/** The picked paths (item_result), each with its remove button ivResultClose. */
public class d81 extends BaseQuickAdapter<String, BaseViewHolder> {

    public d81() {
        super(R.layout.item_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView image = holder.getView(R.id.ivResultImage);
        // Glide.with(image) ties the request to the view's lifecycle, and into(image) replaces any
        // earlier load on that recycled view.
        Glide.with(image).load(item).into(image);
    }
}
