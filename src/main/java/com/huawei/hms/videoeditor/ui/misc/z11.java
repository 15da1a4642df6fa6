/*
 * Binds each filter row to its icon resource, its name and its chosen state.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.FilterBean;

/** The filters (item_pic_filter): icon and name, the chosen one framed. */
public class z11 extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public z11() {
        super(R.layout.item_pic_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterBean item) {
        holder.setImageResource(R.id.ivPicFilterImage, item.getFilterIcon());
        // This is set on every bind, true or false, because rows are reused and a recycled row
        // would otherwise keep the frame of an earlier item.
        holder.getView(R.id.ivPicFilterImage).setSelected(item.isSelected());
        holder.setText(R.id.tvPicFilterName, item.getFilterName());
    }
}
