/*
 * Gson-mapped album record: the JSON key cover_url fills coverUrl, other fields use their own
 * names, and id can only be read through getId.
 */
package com.valtaza.cloud.album.lib.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import stark.common.basic.bean.BaseBean;

@Keep
public class Album extends BaseBean {

    private int id;
    public String name;
    public String tag;
    public String password;
    public int total;
    public String created_at;
    @SerializedName("cover_url")
    public String coverUrl;

    public int getId() {
        return id;
    }

    /**
     * 是否为私密相册，有密码即为私密相册
     */
    public boolean isPrivate() {
        // TextUtils.isEmpty is true for both null and "", so either value makes the album public.
        return !TextUtils.isEmpty(password);
    }
}
