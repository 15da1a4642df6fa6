/*
 * Passes its listener to BackupQueue.b().a when constructed, and each callback on that listener
 * redraws all rows. Each row shows the file name taken from the item's path and a state label
 * chosen from uploadStatus.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import dshark.mine.album.R;
import flc.ast.bean.PhoneAlbumBean;

/**
 * The backup queue (item_upload): each item's name and state; a_4 hears BackupQueue and redraws the
 * rows.
 */
public class un1 extends BaseQuickAdapter<PhoneAlbumBean.ClassBean, BaseViewHolder> {
    /**
     * Both callbacks refresh the whole list rather than one row, so b ignores which item changed.
     */
    public final BackupQueue.a a_4 = new BackupQueue.a() {
        @Override
        public void a() {
            notifyDataSetChanged();
        }

        @Override
        public void b(PhoneAlbumBean.ClassBean item) {
            notifyDataSetChanged();
        }
    };

    public un1() {
        super(R.layout.item_upload);
        // Runs in the constructor, so the listener is handed over before any data is set.
        BackupQueue.b().a(a_4);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhoneAlbumBean.ClassBean item) {
        holder.setText(R.id.tvUploadName, new File(item.getPath()).getName());
        String state;
        // 1 shows uploadProgress through a format string, 2 shows done and 3 shows failed. Any
        // other value, 0 included, shows waiting.
        switch (item.uploadStatus) {
            case 1:
                state = getContext().getString(R.string.upload_progress, item.uploadProgress);
                break;
            case 2:
                state = getContext().getString(R.string.upload_done);
                break;
            case 3:
                state = getContext().getString(R.string.upload_failed);
                break;
            default:
                state = getContext().getString(R.string.upload_waiting);
        }
        holder.setText(R.id.tvUploadStatus, state);
    }
}
