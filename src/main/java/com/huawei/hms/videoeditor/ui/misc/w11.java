package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import dshark.mine.album.R;

import flc.ast.bean.PhoneAlbumBean;
import stark.common.basic.bean.SelBean;

/**
 * Phone or cloud media by day (item_phone_album): the day, its selector, and a k6 grid of its
 * images and an m6 grid of its videos. The grids hand their clicks to this adapter's listeners with
 * themselves as the adapter.
 */
public class w11 extends BaseQuickAdapter<PhoneAlbumBean, BaseViewHolder> {
    /** 1 browse, 2 select. */
    public int a = 1;
    /** The MD5 loader of local media, or null; with one, items already in the cloud are marked. */
    public Object b;

    public w11() {
        super(R.layout.item_phone_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhoneAlbumBean item) {
        List<PhoneAlbumBean.ClassBean> images = new ArrayList<>();
        List<PhoneAlbumBean.ClassBean> videos = new ArrayList<>();
        for (PhoneAlbumBean.ClassBean bean : item.getClassBeanList()) {
            (bean.getType() == 19 ? videos : images).add(bean);
        }
        // The header counts images and videos together, so the day is selected only when every
        // item in both grids is.
        View selector = header(holder, item, item.getClassBeanList(), a);
        k6 imageAdapter = new k6();
        imageAdapter.a_4 = selector;
        imageAdapter.b = a;
        // The grids get only whether the loader exists, never the loader itself.
        imageAdapter.c = b != null;
        grid(this, holder.getView(R.id.rvPhoneAlbumImage), imageAdapter, images);
        m6 videoAdapter = new m6();
        videoAdapter.a_4 = selector;
        videoAdapter.b = a;
        videoAdapter.c = b != null;
        grid(this, holder.getView(R.id.rvPhoneAlbumVideo), videoAdapter, videos);
    }

    /** Binds a day's header; the day counts as selected while all of its items are. */
    static View header(BaseViewHolder holder, PhoneAlbumBean item, List<? extends SelBean> beans, int mode) {
        // An empty day keeps its previous selected flag rather than being set to true.
        if (!beans.isEmpty()) {
            boolean all = true;
            for (SelBean bean : beans) {
                all &= bean.isSelected();
            }
            item.setSelected(all);
        }
        holder.setText(R.id.tvPhoneAlbumDate, item.getDate());
        // The selector shows only in mode 2.
        holder.setGone(R.id.ivPhoneAlbumSelector, mode != 2);
        View selector = holder.getView(R.id.ivPhoneAlbumSelector);
        selector.setSelected(item.isSelected());
        return selector;
    }

    /** Shows list in an inner grid whose clicks go to the listeners of parent. */
    static <T> void grid(BaseQuickAdapter<?, ?> parent, RecyclerView rv, BaseQuickAdapter<T, BaseViewHolder> child, List<T> list) {
        // An empty list hides the grid, so an empty day leaves no blank area.
        rv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // The grid has 4 columns, so a day of 9 items takes 3 rows.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 4));
        // Listeners are copied when the row binds. Listeners set on the parent later reach the
        // grids only after a rebind.
        child.setOnItemClickListener(parent.getOnItemClickListener());
        child.setOnItemLongClickListener(parent.getOnItemLongClickListener());
        child.setOnItemChildClickListener(parent.getOnItemChildClickListener());
        child.setNewInstance(list);
        rv.setAdapter(child);
    }
}
