/* Stand-in for the sign-in library's API (a sign-in and SMS service that is not rebuilt). A code
 * asked for a phone is logged (tag UserApi) and readable through issuedCode; logging in with it
 * gives a user with a uid and a token that the app-server stand-in accepts. Callbacks arrive on
 * the main thread. */
package com.valtaza.usersys.lib.user;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersys.lib.user.bean.CsContact;
import com.valtaza.usersys.lib.user.bean.User;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import stark.common.basic.retrofit.INewReqRetCallback;

public class UserApi {

    private static final String TAG = "UserApi";
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Long> UIDS = new ConcurrentHashMap<>();
    private static final Map<Long, String> TOKENS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_UID = new AtomicLong(10000);
    private static final SecureRandom RANDOM = new SecureRandom();

    private final UserManager userManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserApi(UserManager userManager) {
        this.userManager = userManager;
    }

    /** The code last issued for the phone and not yet used, or null (for tests and the log). */
    public static String issuedCode(String phone) {
        return CODES.get(phone);
    }

    /** Whether the token is the one issued to the uid at its latest login (the app server asks). */
    public static boolean isIssued(String uid, String token) {
        try {
            return token != null && token.equals(TOKENS.get(Long.parseLong(uid)));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public long getUid() {
        User user = userManager.getUserLiveData().getValue();
        return user == null ? 0 : user.uid;
    }

    public String getToken() {
        User user = userManager.getUserLiveData().getValue();
        return user == null ? "" : user.token;
    }

    public void getVerifyCode(LifecycleOwner owner, String phone, INewReqRetCallback<Boolean> cb) {
        if (TextUtils.isEmpty(phone)) {
            post(cb, 1, "no phone number", false);
            return;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CODES.put(phone, code);
        Log.i(TAG, "verify code for " + phone + ": " + code);
        post(cb, 0, "ok", true);
    }

    public void checkVerifyCode(LifecycleOwner owner, String phone, String code, INewReqRetCallback<Boolean> cb) {
        boolean right = code != null && code.equals(CODES.get(phone));
        post(cb, right ? 0 : 1, right ? "ok" : "wrong verification code", right);
    }

    public void registerLoginByCode(LifecycleOwner owner, String phone, String code, INewReqRetCallback<User> cb) {
        if (code == null || !CODES.remove(phone, code)) {
            post(cb, 1, "wrong verification code", null);
            return;
        }
        User user = new User();
        user.phone = phone;
        user.head_url = "";
        user.uid = UIDS.computeIfAbsent(phone, p -> NEXT_UID.incrementAndGet());
        user.token = UUID.randomUUID().toString();
        TOKENS.put(user.uid, user.token);
        mainHandler.post(() -> {
            userManager.userLiveData.setValue(user);
            cb.onResult(0, "ok", user);
        });
    }

    /** Deletes the logged-in account: its token stops working and nobody is logged in after. */
    public void delAccount(LifecycleOwner owner, INewReqRetCallback<Boolean> cb) {
        User user = userManager.getUserLiveData().getValue();
        if (user == null) {
            post(cb, 1, "not logged in", false);
            return;
        }
        TOKENS.remove(user.uid);
        UIDS.remove(user.phone);
        mainHandler.post(() -> {
            userManager.userLiveData.setValue(null);
            cb.onResult(0, "ok", true);
        });
    }

    /** The contact comes from the settings usersys.cs.email and usersys.cs.wechat. */
    public void getCsContact(LifecycleOwner owner, INewReqRetCallback<CsContact> cb) {
        CsContact contact = new CsContact();
        contact.email = System.getProperty("usersys.cs.email", "");
        contact.wechat = System.getProperty("usersys.cs.wechat", "");
        post(cb, 0, "ok", contact);
    }

    private <T> void post(INewReqRetCallback<T> cb, int code, String msg, T data) {
        mainHandler.post(() -> cb.onResult(code, msg, data));
    }
}
