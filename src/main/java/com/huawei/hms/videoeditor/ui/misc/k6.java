package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

import dshark.mine.album.R;

import flc.ast.bean.PhoneAlbumBean;

/** The image grid of one day (or the favourites grid); item_album_child. */
public class k6 extends BaseQuickAdapter<PhoneAlbumBean.ClassBean, BaseViewHolder> {
    /** The selector of the day this grid belongs to; null when the grid stands alone. */
    public View a_4;
    /** 1 browse, 2 select: the item selectors show only in select mode. */
    public int b = 1;
    /** Items already in the cloud (status 1) show the cloud mark. */
    public boolean c;

    public k6() {
        super(R.layout.item_album_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhoneAlbumBean.ClassBean item) {
        // duration is always false here, so this grid never shows durations.
        bind(holder, item, b, c, false);
    }

    static void bind(BaseViewHolder holder, PhoneAlbumBean.ClassBean item, int mode, boolean cloud, boolean duration) {
        String thumb = item.getThumbPath();
        ImageView image = holder.getView(R.id.ivAlbumChildImage);
        // A null or empty thumbnail falls back to loading the full file.
        Glide.with(image).load(thumb == null || thumb.isEmpty() ? item.getPath() : thumb).into(image);
        // Selectors show only in select mode 2; any other mode hides them.
        holder.setGone(R.id.ivAlbumChildSelector, mode != 2);
        holder.getView(R.id.ivAlbumChildSelector).setSelected(item.isSelected());
        // The cloud mark needs both c set and status 1.
        holder.setGone(R.id.ivAlbumChildCloud, !cloud || item.getStatus() != 1);
        holder.setGone(R.id.tvAlbumChildDuration, !duration);
        if (duration) {
            holder.setText(R.id.tvAlbumChildDuration, mmss(item.getDuration()));
        }
    }

    /**
     * Example: 125500 ms is 125 s, shown as "02:05". Minutes do not wrap at an hour, so 3600000 ms
     * shows "60:00"; Locale.US keeps the digits ASCII.
     */
    static String mmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
