/*
 * Shows the editor's tools as rows built from item_pic_func. BaseQuickAdapter inflates that layout
 * for each row and calls convert to fill it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.imgedit.model.FuncBean;

import dshark.mine.album.R;

/** The editor's tools (item_pic_func): icon and name. */
public class b21 extends BaseQuickAdapter<FuncBean, BaseViewHolder> {

    public b21() {
        super(R.layout.item_pic_func);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FuncBean item) {
        // getIcon supplies a drawable resource id for the icon; the name is set as text.
        holder.setImageResource(R.id.ivPicFuncIcon, item.getIcon());
        holder.setText(R.id.tvPicFuncName, item.getName());
    }
}
