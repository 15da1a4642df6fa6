/*
 * Record that ties a photo id to its md5sum and a status code.
 */
package com.valtaza.cloud.album.lib.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class PhotoMd5Info extends BaseBean {

    public String md5sum;

    public int id;

    public int status;
}
