/* Stand-in for the sign-in library's object-storage client: the bucket accessor it uploads with and
 * the result callback of one upload. */
package com.valtaza.usersys.lib;

import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersys.lib.oss.OssBucketAccessor;

public class UserOssClient {

    public final OssBucketAccessor mAccessor;

    public UserOssClient(OssBucketAccessor accessor) {
        mAccessor = accessor;
    }

    public class UploadResultCallback {
        public final UserOssClient outer = UserOssClient.this;
        private final ObaCallback callback;

        public UploadResultCallback(ObaCallback callback) {
            this.callback = callback;
        }

        public void onFail() {
            if (callback != null) {
                callback.onFail();
            }
        }
    }
}
