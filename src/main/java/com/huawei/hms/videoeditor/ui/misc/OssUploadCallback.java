/*
 * Serves as the callback for three unrelated flows, keeping the constructor arguments in four
 * untyped fields and casting them back in each callback. The video-selection constructor pairs
 * with onResult(long), the photo-uploader constructor with onAccessorCreated, and the
 * upload-result constructor with onResult(int, String, Object). Calling a callback that does not
 * match the constructor used fails with a ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.ai.HVEVideoSelectionCallback;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;
import com.huawei.hms.videoeditor.ui.common.bean.MediaData;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuViewModel;
import com.valtaza.cloud.album.lib.PhotoUploader;
import com.valtaza.cloud.album.lib.bean.UploadPhoto;
import com.valtaza.usersys.lib.UserOssClient;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersys.lib.oss.ObaCreator;
import com.valtaza.usersys.lib.oss.OssBucketAccessor;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * Shared callback that forwards a video selection result, an accessor for a photo upload
 * or an OSS upload result, depending on the constructor used.
 */
public final class OssUploadCallback implements HVEVideoSelectionCallback,
        ObaCreator.AccessorCallback, INewReqRetCallback {
    /**
     * What each field holds depends on the constructor: first the view model, uploader or result
     * callback, then the other arguments in order.
     */
    public final Object mCallback;
    public final Object mPhotoId;
    public final Object mPhotoPic;
    public final Object mToken;

    public OssUploadCallback(MenuViewModel viewModel, MediaData mediaData, HVEVideoLane videoLane, HVEAsset asset) {
        mCallback = viewModel;
        mPhotoId = mediaData;
        mPhotoPic = videoLane;
        mToken = asset;
    }

    public OssUploadCallback(PhotoUploader receiver, PhotoUploader.UploadCallback listener, Integer unused, UploadPhoto uploadPhoto) {
        mCallback = receiver;
        mPhotoId = listener;
        mPhotoPic = unused;
        mToken = uploadPhoto;
    }

    /**
     * Hands the new bucket accessor back to the uploader, together with the stored listener,
     * integer and photo.
     */
    @Override
    public final void onAccessorCreated(OssBucketAccessor bucketAccessor) {
        ((PhotoUploader) mCallback).applyAccessor((PhotoUploader.UploadCallback) mPhotoId, (Integer) mPhotoPic, (UploadPhoto) mToken, bucketAccessor);
    }

    public OssUploadCallback(UserOssClient.UploadResultCallback receiver, String requestId, String oldUrl, ObaCallback listener) {
        mCallback = receiver;
        mPhotoId = requestId;
        mPhotoPic = oldUrl;
        mToken = listener;
    }

    @Override
    public final void onResult(int code, String msg, Object data) {
        // data must be a Boolean. On false, the object stored under the request id is deleted and
        // the failure is reported.
        if (!((Boolean) data).booleanValue()) {
            ((UserOssClient.UploadResultCallback) mCallback).outer.mAccessor.delete((String) mPhotoId, null);
            ((UserOssClient.UploadResultCallback) mCallback).onFail();
        } else {
            // On success, an old URL that is not empty is turned into its object key and that
            // object is deleted; after that, the listener, if set, gets the request id.
            if (!TextUtils.isEmpty((String) mPhotoPic)) {
                ((UserOssClient.UploadResultCallback) mCallback).outer.mAccessor.delete(((UserOssClient.UploadResultCallback) mCallback).outer.mAccessor.getObjKeyFromUrl((String) mPhotoPic), null);
            }
            ObaCallback cb = (ObaCallback) mToken;
            if (cb != null) {
                cb.onSuccess((String) mPhotoId);
            }
        }
    }

    @Override
    public void onResult(long resultId) {
        MenuViewModel.onVideoSelectionResult(((MenuViewModel) mCallback), ((MediaData) mPhotoId), ((HVEVideoLane) mPhotoPic), ((HVEAsset) mToken), resultId);
    }
}
