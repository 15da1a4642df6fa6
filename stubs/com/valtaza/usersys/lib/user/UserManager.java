/* Stand-in for the sign-in library's user manager: the login state the screens observe. */
package com.valtaza.usersys.lib.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valtaza.usersys.lib.user.bean.User;

public class UserManager {

    final MutableLiveData<User> userLiveData = new MutableLiveData<>(null);

    /** Holds null while nobody is logged in, from the start, so observers hear it. */
    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }
}
