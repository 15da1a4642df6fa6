/* Stand-in for the sign-in library's object-storage bucket accessor: an OSS client, its bucket and
 * the domain that public object URLs are served from. */
package com.valtaza.usersys.lib.oss;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;

public class OssBucketAccessor {

    private final OSSClient ossClient;
    private final String bucketName;
    private final String bucketDomain;

    public OssBucketAccessor(OSSClient ossClient, String bucketName, String bucketDomain) {
        this.ossClient = ossClient;
        this.bucketName = bucketName;
        this.bucketDomain = bucketDomain;
    }

    public OSSClient getOssClient() {
        return ossClient;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getBucketDomain() {
        return bucketDomain;
    }

    /** The object key of a public URL of this bucket: its path without the leading slash. */
    public String getObjKeyFromUrl(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path.substring(1);
    }

    /** Deletes the object in the background; the callback, if any, hears the outcome. */
    public void delete(String objectKey, ObaCallback callback) {
        ossClient.asyncDeleteObject(new DeleteObjectRequest(bucketName, objectKey),
                new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                    @Override
                    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                        if (callback != null) {
                            callback.onSuccess(objectKey);
                        }
                    }

                    @Override
                    public void onFailure(DeleteObjectRequest request, ClientException e, ServiceException e2) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }
}
