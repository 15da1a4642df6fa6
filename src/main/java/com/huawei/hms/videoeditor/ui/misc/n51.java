package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.PhoneAlbumBean;

/** The recycle bin by day: the day, its selector and one k6 grid of all its files. */
public class n51 extends BaseQuickAdapter<PhoneAlbumBean, BaseViewHolder> {
    /** 1 browse, 2 select. */
    public int a = 1;

    public n51() {
        super(R.layout.item_phone_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhoneAlbumBean item) {
        // A new child adapter is made on each bind, so a recycled row carries no state from the
        // day it showed before.
        k6 adapter = new k6();
        adapter.a_4 = w11.header(holder, item, item.getClassBeanList(), a);
        // The child copies the mode at bind time. Changing a later needs a rebind to reach the
        // grids.
        adapter.b = a;
        w11.grid(this, holder.getView(R.id.rvPhoneAlbumImage), adapter, item.getClassBeanList());
        // A day's files all go in the image grid, so the separate video list is always hidden.
        holder.setGone(R.id.rvPhoneAlbumVideo, true);
    }
}
