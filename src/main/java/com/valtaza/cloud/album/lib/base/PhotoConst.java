/*
 * Integer status codes for a photo record, 1 to 3, distinguishing valid, server-deleted and
 * physically deleted entries.
 */
package com.valtaza.cloud.album.lib.base;

import androidx.annotation.Keep;

@Keep
public class PhotoConst {

    /**
     * 正常有效状态
     */
    public static final int PHOTO_STATUS_VALID = 1;
    /**
     * 服务端删除
     */
    public static final int PHOTO_STATUS_DELETE = 2;
    /**
     * 物理删除
     */
    public static final int PHOTO_STATUS_PHYSICAL_DELETE = 3;
}
