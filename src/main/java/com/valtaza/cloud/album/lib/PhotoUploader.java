/*
 * Uploads one photo or video to an OSS bucket and then registers it with the photo service,
 * reporting progress and a final success flag through an UploadCallback. asyncUpload is the entry
 * point. On first use it fetches a bucket accessor from the ObaCreator, and applyAccessor stores
 * the client, bucket name and domain in fields before starting internalAsyncUpload.
 * internalAsyncUpload runs uploadImg or uploadVideo on a background callback and passes their
 * boolean to onComplete. Those methods fill the Photo bean's size, dimensions and URLs, skip
 * objects already in the bucket, then block until the photo API answers. Once set, the OSS fields
 * are shared by later uploads, which skip the accessor lookup.
 */
package com.valtaza.cloud.album.lib;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.cloud.album.lib.api.PhotoApi;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.UploadPhoto;
import com.valtaza.usersys.lib.oss.ObaCreator;
import com.valtaza.usersys.lib.oss.OssBucketAccessor;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

/** 照片上传 */
@Keep
public class PhotoUploader {

    private static final String TAG = PhotoUploader.class.getSimpleName();
    private static final long LIMIT_TIME = System.currentTimeMillis() + 1094004736L;

    private ObaCreator mObaCreator;
    private PhotoApi   mPhotoApi;
    /**
     * Null until applyAccessor receives a non-null accessor; asyncUpload checks it to decide
     * whether a bucket accessor must still be fetched.
     */
    private OSSClient  mOssClient;
    private String     mBucket;
    /**
     * Optional host name; when non-empty, getUrl swaps it into every URL it returns.
     */
    private String     mBucketDomain;

    public PhotoUploader(@NonNull ObaCreator creator, @NonNull PhotoApi photoApi) {
        mObaCreator = creator;
        mPhotoApi = photoApi;
    }

    /**
     * Receives integer percentages from the OSS progress listeners while objects upload, and the
     * boolean outcome once the work ends or fails.
     */
    public interface UploadCallback {

        /**
         * 进度回调
         */
        void onProgress(int progress);

        /**
         * 完成回调
         */
        void onComplete(boolean success);
    }

    /**
     * Resolves the Uri to a File and returns its length. It returns 0 when no file can be obtained
     * or the lookup throws, which leaves the caller's size unset so it can fall back to another
     * source.
     */
    private long getFileSize(Uri uri) {
        try {
            File file = UriUtils.uri2File(uri);
            return file != null ? file.length() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the per-user key prefix, with a separate root for debug builds; for example, uid 42
     * in a release build gives "albumPhoto/42/".
     */
    private String getObjKeyDir() {
        String debugDir = "";
        if (AppUtils.isAppDebug()) {
            debugDir = "albumPhotoTest/";
        } else {
            debugDir = "albumPhoto/";
        }
        return new StringBuilder(debugDir).append(mPhotoApi.getUserApi().getUid()).append("/").toString();
    }

    /**
     * Asks the OSS client for the object's public URL. If a bucket domain is configured, the host
     * text in that URL is replaced by the domain string.
     */
    private String getUrl(String objectKey) throws ClientException {
        String url = mOssClient.presignPublicObjectURL(mBucket, objectKey);
        Log.i(TAG, "getUrl: url = " + url);

        if (!TextUtils.isEmpty(mBucketDomain)) {
            url = url.replace(Uri.parse(url).getHost(), mBucketDomain);
        }

        return url;
    }


    /**
     * Requires the OSS fields to be set already. It picks the video or image path from
     * photo.isVideo() inside the background step, emits the resulting boolean, and hands it to
     * onComplete in accept when a callback exists.
     */
    private void internalAsyncUpload(@Nullable final Integer albumId,
                                     @NonNull final UploadPhoto photo,
                                     final UploadCallback callback) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(photo.isVideo()
                        ? uploadVideo(albumId, photo, callback)
                        : uploadImg(albumId, photo, callback));
            }

            @Override
            public void accept(Boolean o) {
                if (callback != null) {
                    callback.onComplete(o);
                }
            }
        });
    }

    /**
     * Expects a non-null callback; every caller checks for null first.
     */
    private static void notifyFailure(final UploadCallback callback) {
        callback.onComplete(false);
    }

    /**
     * Receives the result of the accessor lookup. A null accessor ends the upload with
     * onComplete(false), posted to the UI thread. Otherwise the client, bucket and domain are
     * cached in fields before the upload starts, so later asyncUpload calls reuse them.
     */
    public void applyAccessor(UploadCallback callback, Integer albumId, UploadPhoto photo, OssBucketAccessor accessor) {
        if (accessor == null) {
            if (callback != null) {
                ThreadUtils.runOnUiThread(() -> notifyFailure(callback));
            }
            return;
        }
        mOssClient = accessor.getOssClient();
        mBucket = accessor.getBucketName();
        mBucketDomain = accessor.getBucketDomain();
        internalAsyncUpload(albumId, photo, callback);
    }

    /**
     * 上传图片
     *
     * @param photo 上传的是Url为url或者uri路径
     */
    @WorkerThread
    private boolean uploadImg(@Nullable final Integer albumId,
                              @NonNull final UploadPhoto photo,
                              final UploadCallback callback) {
        Bitmap originBitmap = null;
        ByteArrayOutputStream previewStream = null;
        ByteArrayOutputStream thumbStream = null;

        try {
            // A size already on the bean is kept. Otherwise the file length is tried, and if that
            // still gives 0, the decoded bitmap's byte count is used further down.
            if (photo.getPhoto().size <= 0) {
                photo.getPhoto().size = getFileSize(photo.getUri());
            }

            // When no file upload is needed, the URL fields get placeholder values and only the
            // API registration below runs.
            if (photo.needUploadFile()) {
                String objObKeyDir = getObjKeyDir();
                Map<String, Long> progress = new HashMap<>();

                String md5sum = photo.getPhoto().md5sum;
                // An unset md5sum is replaced by a random id, so each such upload gets its own
                // keys.
                if (TextUtils.isEmpty(md5sum)) {
                    md5sum = UUID.randomUUID().toString().replace("-", "");
                }
                md5sum = md5sum + "";

                // A suffix without a leading dot gets one, so "png" becomes ".png". An empty
                // suffix leaves the original's key without an extension.
                String format = photo.getSuffix();
                if (!TextUtils.isEmpty(format) && !format.startsWith(".")) {
                    format = "." + format;
                }
                // All three keys share the prefix and md5 part; prefix "albumPhoto/42/" with md5
                // "abc" and suffix ".png" gives Ori_abc.png, Pre_abc.jpg and Thumb_abc.jpg.
                // Identical content therefore maps to the same objects, which the existence checks
                // below reuse.
                String oriKey = objObKeyDir + "Ori_" + md5sum + format;
                String previewKey = objObKeyDir + "Pre_" + md5sum + ".jpg";
                String thumbKey = objObKeyDir + "Thumb_" + md5sum + ".jpg";

                // 返回原图
                originBitmap = BitmapUtil.getBitmapByUri(photo.getUri());
                // Width and height come from the decoded full bitmap. A null decode throws here
                // and ends in the catch with false.
                photo.getPhoto().width = originBitmap.getWidth();
                photo.getPhoto().height = originBitmap.getHeight();
                if (photo.getPhoto().size <= 0) {
                    photo.getPhoto().size = originBitmap.getByteCount();
                }

                previewStream = new ByteArrayOutputStream();
                // The preview is the full-size bitmap re-encoded as JPEG at quality 50, and the
                // thumbnail below uses quality 10 at the same pixel size. A failed encode reports
                // onComplete(false) here and returns false, which accept then delivers as well.
                boolean isCompressSuc = originBitmap.compress(Bitmap.CompressFormat.JPEG, 50, previewStream);
                if (!isCompressSuc) {
                    if (callback != null) {
                        callback.onComplete(false);
                    }
                    return false;
                }
                // The compressed byte counts are fixed before any upload starts, so the progress
                // math can add them to the original's size.
                long previewSize = previewStream.size();

                thumbStream = new ByteArrayOutputStream();
                isCompressSuc = originBitmap.compress(Bitmap.CompressFormat.JPEG, 10, thumbStream);
                if (!isCompressSuc) {
                    if (callback != null) {
                        callback.onComplete(false);
                    }
                    return false;
                }
                long thumbSize = thumbStream.size();

                {
                    String url = " ";
                    String previewUrl = null;
                    String thumbUrl = null;

                    // Each of the three objects is uploaded only when its key is not yet in the
                    // bucket, and its URL is fetched either way.
                    if (!mOssClient.doesObjectExist(mBucket, oriKey)) {
                        PutObjectRequest put = new PutObjectRequest(mBucket, oriKey, photo.getUri());
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                if (callback != null) {
                                    // Progress during the original counts against the sum of all
                                    // three sizes. With an original of 800, a preview of 150 and a
                                    // thumb of 50 bytes, 400 bytes sent reports 400/1000*100 = 40.
                                    long totalSize2 = previewSize + totalSize + thumbSize;
                                    callback.onProgress((int) ((currentSize * 1.0f) / totalSize2 * 100));

                                    // On the first callback, the combined total is recorded and
                                    // curSize is set to the original's full size. That gives the
                                    // preview and thumb listeners a base to continue from, and the
                                    // bean's size becomes the size OSS reports.
                                    if (!progress.containsKey("totalSize")) {
                                        progress.put("totalSize", totalSize2);
                                        photo.getPhoto().size = totalSize;
                                    }
                                    if (!progress.containsKey("curSize")) {
                                        progress.put("curSize", totalSize);
                                    }
                                }
                            }
                        });
                        mOssClient.putObject(put);
                    }
                    url = getUrl(oriKey);
                    Log.i(TAG, "oriUrl = " + url);

                    if (!mOssClient.doesObjectExist(mBucket, previewKey)) {
                        PutObjectRequest put = new PutObjectRequest(mBucket, previewKey, previewStream.toByteArray());
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                if (callback != null) {
                                    // If the original already existed, no total is stored yet, so
                                    // preview plus thumb becomes the total. With 150 and 50 bytes,
                                    // 75 sent reports 75/200*100 = 37.
                                    long totalSize2 = totalSize + thumbSize;
                                    if (progress.containsKey("totalSize")) {
                                        totalSize2 = progress.get("totalSize");
                                    } else {
                                        progress.put("totalSize", totalSize2);
                                    }

                                    // Bytes already counted for earlier objects are added to this
                                    // object's own progress.
                                    long curSize = currentSize;
                                    if (progress.containsKey("curSize")) {
                                        curSize += progress.get("curSize");
                                    }
                                    callback.onProgress((int) ((curSize * 1.0f) / totalSize2 * 100));
                                }
                            }
                        });
                        mOssClient.putObject(put);
                        // After the preview finishes, its size is added to curSize, so the thumb
                        // listener starts from original plus preview. For example, 800 + 150 =
                        // 950, and 25 thumb bytes then report 975/1000*100 = 97.
                        if (progress.containsKey("curSize")) {
                            progress.put("curSize", progress.get("curSize") + previewSize);
                        } else {
                            progress.put("curSize", previewSize);
                        }
                    }
                    previewUrl = getUrl(previewKey);
                    Log.i(TAG, "previewUrl = " + previewUrl);

                    if (!mOssClient.doesObjectExist(mBucket, thumbKey)) {
                        PutObjectRequest put = new PutObjectRequest(mBucket, thumbKey, thumbStream.toByteArray());
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                if (callback != null) {
                                    // When both earlier objects were skipped, no total is stored
                                    // and the thumb's own size serves as the total.
                                    long totalSize2 = totalSize;
                                    if (progress.containsKey("totalSize")) {
                                        totalSize2 = progress.get("totalSize");
                                    }

                                    long curSize = currentSize;
                                    if (progress.containsKey("curSize")) {
                                        curSize += progress.get("curSize");
                                    }
                                    callback.onProgress((int) ((curSize * 1.0f) / totalSize2 * 100));
                                }
                            }
                        });
                        mOssClient.putObject(put);
                    }
                    thumbUrl = getUrl(thumbKey);
                    Log.i(TAG, "thumbUrl = " + thumbUrl);

                    photo.getPhoto().url = url;
                    photo.getPhoto().previewUrl = previewUrl;
                    photo.getPhoto().thumbUrl = thumbUrl;
                }
            } else {
                // Placeholder URLs stand in when no file was uploaded; previewUrl stays null.
                photo.getPhoto().url = " ";
                photo.getPhoto().previewUrl = null;
                photo.getPhoto().thumbUrl = " ";
            }

            {
                // The API call answers asynchronously, so this worker thread waits on a latch that
                // onResult counts down. Success means a non-null id came back, and that id is also
                // written into the bean.
                final CountDownLatch latch = new CountDownLatch(1);
                final List<Integer> photoIds = new ArrayList<>();
                INewReqRetCallback<Integer> retCallback = new INewReqRetCallback<Integer>() {
                    @Override
                    public void onResult(int code, String msg, @Nullable Integer info) {
                        if (info != null) {
                            photo.getPhoto().id = info;
                            photoIds.add(info);
                        }
                        latch.countDown();
                    }
                };
                // A non-null albumId adds the photo into that album; otherwise it is only added to
                // the user's photos.
                if (albumId != null) {
                    mPhotoApi.addPhoto2Album(null, albumId, photo.getPhoto(), retCallback);
                } else {
                    mPhotoApi.addPhoto(null, photo.getPhoto(), retCallback);
                }
                latch.await();
                return photoIds.size() > 0;
            }
        } catch (Exception e) {
            // Any exception here ends in a false result, including a failed decode, an upload
            // error or an interrupted wait.
            e.printStackTrace();
        } finally {
            // The finally block releases the bitmap and both streams on every exit path, including
            // the early returns.
            BitmapUtil.recycle(originBitmap);
            IOUtil.close(previewStream);
            IOUtil.close(thumbStream);
        }
        return false;
    }

    /**
     * 上传视频
     *
     * @param albumId  相册id
     * @param photo    视频文件对象
     * @param callback 进度监听器
     * @return 返回结果
     */
    @WorkerThread
    private boolean uploadVideo(@Nullable final Integer albumId,
                                @NonNull final UploadPhoto photo,
                                final UploadCallback callback) {
        MediaMetadataRetriever retriever = null;
        Bitmap originBitmap = null;
        ByteArrayOutputStream thumbStream = null;
        try {
            // Same size rule as for images, except that no bitmap byte-count fallback exists for
            // videos.
            if (photo.getPhoto().size <= 0) {
                photo.getPhoto().size = getFileSize(photo.getUri());
            }

            if (photo.needUploadFile()) {
                Map<String, Long> progress = new HashMap<>();

                String objObKeyDir = getObjKeyDir();
                // Unlike uploadImg, the md5sum is used as it stands, even when empty.
                String md5sum = photo.getPhoto().md5sum;
                String format = photo.getSuffix();
                if (!TextUtils.isEmpty(format) && !format.startsWith(".")) {
                    format = "." + format;
                }
                String oriKey = objObKeyDir + "Ori_" + md5sum + format;
                String thumbKey = objObKeyDir + "Thumb_" + md5sum + ".jpg";

                {
                    // 返回缩略图
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(Utils.getApp(), photo.getUri());
                    // The thumbnail is the sync frame nearest time 0. Its dimensions become the
                    // video's width and height, and it is encoded as JPEG at quality 100.
                    originBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    photo.getPhoto().width = originBitmap.getWidth();
                    photo.getPhoto().height = originBitmap.getHeight();

                    thumbStream = new ByteArrayOutputStream();
                    originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, thumbStream);
                    long thumbSize = thumbStream.size();
                    {
                        String url = " ";
                        String thumbUrl = null;

                        // The video is streamed from its Uri and uploaded only when the key is
                        // absent, like the thumbnail after it.
                        if (!mOssClient.doesObjectExist(mBucket, oriKey)) {
                            PutObjectRequest put = new PutObjectRequest(mBucket, oriKey, photo.getUri());
                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    if (callback != null) {
                                        // Progress during the video counts against the video plus
                                        // the thumbnail. With a 900-byte video and a 100-byte
                                        // thumb, 450 bytes sent reports 45.
                                        long totalSize2 = thumbSize + totalSize;
                                        callback.onProgress((int) ((currentSize * 1.0f) / totalSize2 * 100));

                                        // The first callback stores the combined total, records
                                        // the video's full size as the base for the thumbnail
                                        // listener, and sets the bean's size to that value.
                                        if (!progress.containsKey("totalSize")) {
                                            progress.put("totalSize", totalSize2);
                                            photo.getPhoto().size = totalSize;
                                        }
                                        if (!progress.containsKey("curSize")) {
                                            progress.put("curSize", totalSize);
                                        }
                                    }
                                }
                            });
                            mOssClient.putObject(put);
                        }

                        url = getUrl(oriKey);
                        if (!mOssClient.doesObjectExist(mBucket, thumbKey)) {
                            PutObjectRequest put = new PutObjectRequest(mBucket, thumbKey, thumbStream.toByteArray());
                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    if (callback != null) {
                                        // The stored total is used when the video was uploaded; if
                                        // the video was skipped, the thumb's own size is the
                                        // total.
                                        long totalSize2 = totalSize;
                                        if (progress.containsKey("totalSize")) {
                                            totalSize2 = progress.get("totalSize");
                                        }

                                        long curSize = currentSize;
                                        if (progress.containsKey("curSize")) {
                                            curSize += progress.get("curSize");
                                        }
                                        callback.onProgress((int) ((curSize * 1.0f) / totalSize2 * 100));
                                    }
                                }
                            });
                            mOssClient.putObject(put);
                        }
                        thumbUrl = getUrl(thumbKey);
                        photo.getPhoto().url = url;
                        photo.getPhoto().thumbUrl = thumbUrl;
                    }
                }
            } else {
                // Placeholder URLs stand in when no file was uploaded; previewUrl is left
                // untouched for videos.
                photo.getPhoto().url = " ";
                photo.getPhoto().thumbUrl = " ";
            }

            {
                // Blocks on a latch as in uploadImg; success requires a non-null id from the API,
                // which is also stored on the bean.
                final CountDownLatch latch = new CountDownLatch(1);
                final List<Integer> photoIds = new ArrayList<>();
                INewReqRetCallback<Integer> retCallback = new INewReqRetCallback<Integer>() {
                    @Override
                    public void onResult(int code, String msg, @Nullable Integer info) {
                        if (info != null) {
                            photo.getPhoto().id = info;
                            photoIds.add(info);
                        }
                        latch.countDown();
                    }
                };
                if (albumId != null) {
                    mPhotoApi.addPhoto2Album(null, albumId, photo.getPhoto(), retCallback);
                } else {
                    mPhotoApi.addPhoto(null, photo.getPhoto(), retCallback);
                }
                latch.await();

                return photoIds.size() > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The retriever is closed in its own try, so an error there cannot skip recycling the
            // bitmap or closing the stream.
            if (retriever != null) {
                try {
                    retriever.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            BitmapUtil.recycle(originBitmap);
            IOUtil.close(thumbStream);
        }

        return false;
    }

    /**
     * This entry point fetches a bucket accessor only while no OSS client is cached. After that,
     * uploads go straight to internalAsyncUpload with the stored client, bucket and domain.
     */
    public void asyncUpload(@Nullable final Integer albumId,
                            @NonNull final UploadPhoto photo,
                            final UploadCallback callback) {
        if (mOssClient == null) {
            mObaCreator.getOssBucketAccessor(accessor -> applyAccessor(callback, albumId, photo, accessor));
        } else {
            internalAsyncUpload(albumId, photo, callback);
        }
    }

}
