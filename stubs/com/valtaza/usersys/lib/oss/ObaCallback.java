/* Stand-in for the sign-in library's object-storage upload callback. */
package com.valtaza.usersys.lib.oss;

public interface ObaCallback {
    void onSuccess(String objectKey);

    void onFail();
}
