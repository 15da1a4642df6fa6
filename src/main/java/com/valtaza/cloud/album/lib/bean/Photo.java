/*
 * Gson-mapped photo or video record with URLs, size, dimensions, place and time; the single type
 * code tells both the media kind and whether the item is in a private album.
 */
package com.valtaza.cloud.album.lib.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import stark.common.basic.bean.SelBean;

@Keep
public class Photo extends SelBean {

    public int id;
    public String url;

    @SerializedName("thumb_url")
    public String thumbUrl;

    @SerializedName("preview_url")
    public String previewUrl;

    public String md5sum;

    public int type;
    public long size;
    public int width;
    public int height;
    public String city;
    public long shooting_time;
    public long updated_at;
    public int longitude;
    public int latitude;
    public long duration;

    /**
     * 是否为私密相册图片
     */
    public boolean isInPrivateAlbum() {
        // Types 3 and above count as private, so private video type 4 qualifies, while normal
        // video type 2 does not.
        return type >= 3;
    }

    /**
     * 是否为视频，普通视频：2，私密视频：4
     */
    public boolean isVideo() {
        return (type == 2 || type == 4);
    }
}
