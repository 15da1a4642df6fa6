package com.huawei.hms.videoeditor.ui.misc;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.cloud.album.lib.bean.Album;

import dshark.mine.album.R;

/** The cloud albums (item_space_album): cover, name and count, and the "more" button if a_4. */
public class ye1 extends BaseQuickAdapter<Album, BaseViewHolder> {
    /** Whether the rows show their "more" button. */
    public boolean a_4;

    public ye1() {
        super(R.layout.item_space_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Album item) {
        ImageView cover = holder.getView(R.id.ivSpaceAlbumCover);
        Glide.with(cover).load(item.coverUrl).into(cover);
        holder.setText(R.id.tvSpaceAlbumName, item.name);
        // total fills the placeholder in album_num_tips.
        holder.setText(R.id.tvSpaceAlbumNum, getContext().getString(R.string.album_num_tips, item.total));
        // This is set on every bind, because rows are recycled between changes of a_4.
        holder.setGone(R.id.ivSpaceAlbumMore, !a_4);
    }
}
