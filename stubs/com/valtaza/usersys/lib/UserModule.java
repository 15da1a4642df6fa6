/* Stand-in for the sign-in library's entry point (a sign-in service that is not rebuilt). */
package com.valtaza.usersys.lib;

import com.valtaza.usersys.lib.user.UserApi;
import com.valtaza.usersys.lib.user.UserManager;

public class UserModule {

    private static final UserManager USER_MANAGER = new UserManager();
    private static final UserApi USER_API = new UserApi(USER_MANAGER);

    public static UserApi userApi() {
        return USER_API;
    }

    public static UserManager userManager() {
        return USER_MANAGER;
    }
}
