/*
 * Shows each RangeBean as its icon in an item_see_range row. The view's selected flag follows the
 * bean, so the layout's state drawables can mark the chosen one.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.RangeBean;

/** The range choices (item_see_range): each one's icon, in its selected state. */
public class nb1 extends BaseQuickAdapter<RangeBean, BaseViewHolder> {

    /**
     * The base adapter inflates this layout once for each row it creates.
     */
    public nb1() {
        super(R.layout.item_see_range);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RangeBean item) {
        holder.setImageResource(R.id.ivSeeRangeIcon, item.getRangeIcon());
        // The selected flag is set on every bind, including false, because rows are recycled and
        // would otherwise keep an earlier item's state.
        holder.getView(R.id.ivSeeRangeIcon).setSelected(item.isSelected());
    }
}
