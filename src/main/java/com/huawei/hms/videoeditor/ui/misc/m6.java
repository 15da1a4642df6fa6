package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.PhoneAlbumBean;

/** The video grid of one day: as k6, with each video's length. */
public class m6 extends BaseQuickAdapter<PhoneAlbumBean.ClassBean, BaseViewHolder> {
    /** The selector of the day this grid belongs to. */
    public View a_4;
    /** 1 browse, 2 select. */
    public int b = 1;
    /** Items already in the cloud (status 1) show the cloud mark. */
    public boolean c;

    /**
     * One layout serves every row; what a row shows is decided in convert.
     */
    public m6() {
        super(R.layout.item_album_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhoneAlbumBean.ClassBean item) {
        // b and c are read on every bind, so changing them shows only after the adapter is
        // notified.
        k6.bind(holder, item, b, c, true);
    }
}
