package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.LocalPhotoBean;
import stark.common.basic.bean.SelBean;

/**
 * The files of a local album by day (item_file): the day, its selector and a y20 grid whose clicks
 * go to this adapter's listeners. The day counts as selected while all of its files are.
 */
public class u20 extends BaseQuickAdapter<LocalPhotoBean, BaseViewHolder> {
    /** 1 browse, 2 select. */
    public int a = 1;

    public u20() {
        super(R.layout.item_file);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalPhotoBean item) {
        // An empty day keeps whatever selected state it had. Otherwise the state is recomputed on
        // every bind, so a file toggle followed by a refresh updates the header.
        if (!item.getClassBeanList().isEmpty()) {
            boolean all = true;
            for (SelBean bean : item.getClassBeanList()) {
                all &= bean.isSelected();
            }
            item.setSelected(all);
        }
        holder.setText(R.id.tvFileDate, item.getDate());
        holder.setGone(R.id.ivFileSelector, a != 2);
        View selector = holder.getView(R.id.ivFileSelector);
        selector.setSelected(item.isSelected());
        // Each bind gets a new grid adapter with the day's selector and the current mode. It
        // copies this adapter's listeners at that moment, so set the listeners before items bind.
        y20 adapter = new y20();
        adapter.a_4 = selector;
        adapter.b = a;
        w11.grid(this, holder.getView(R.id.rvFileChild), adapter, item.getClassBeanList());
    }
}
