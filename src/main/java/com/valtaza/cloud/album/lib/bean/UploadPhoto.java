/*
 * Pairs a local Uri and file suffix with the Photo metadata to upload, and tracks progress in
 * status, which starts at 0 (pending) and is changed only by setStatus.
 */
package com.valtaza.cloud.album.lib.bean;

import android.net.Uri;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import stark.common.basic.bean.SelBean;

@Keep
public class UploadPhoto extends SelBean {

    @NonNull
    private Uri uri;

    @NonNull
    private Photo photo;

    private String suffix;
    /**
     * 0待上传 1上传完成 2本地文件不存在
     */
    private int status = 0;

    public Photo getPhoto() {
        return photo;
    }

    public int getStatus() {
        return status;
    }

    public String getSuffix() {
        return suffix;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Follows the wrapped photo's type, so types 2 and 4 count as video.
     */
    public boolean isVideo() {
        return photo.isVideo();
    }

    public UploadPhoto(@NonNull Uri uri, String suffix, @NonNull Photo photo) {
        this.uri = uri;
        this.suffix = suffix;
        this.photo = photo;
    }


    /**
     * False only for status 1 (uploaded) or 2 (local file missing); 0 and any other value still
     * need an upload.
     */
    public boolean needUploadFile() {
        return status != 2 && status != 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
