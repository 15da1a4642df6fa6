/* Stand-in for the sign-in library's object-storage accessor factory. The real one asks the app
 * server for storage credentials; this one points an OSS client at the storage endpoint set by the
 * setting cloud.oss.endpoint (default http://127.0.0.1:8080), bucket "album". Its public URLs
 * already reach the endpoint, so no bucket domain is set. */
package com.valtaza.usersys.lib.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.blankj.utilcode.util.Utils;

public class ObaCreator {

    public interface AccessorCallback {
        /** accessor is null when no storage access could be had. */
        void onAccessorCreated(OssBucketAccessor accessor);
    }

    public void getOssBucketAccessor(AccessorCallback callback) {
        String endpoint = System.getProperty("cloud.oss.endpoint", "http://127.0.0.1:8080");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxErrorRetry(0);
        OSSClient client = new OSSClient(Utils.getApp(), endpoint,
                new OSSPlainTextAKSKCredentialProvider("album", "album"), conf);
        callback.onAccessorCreated(new OssBucketAccessor(client, "album", null));
    }
}
