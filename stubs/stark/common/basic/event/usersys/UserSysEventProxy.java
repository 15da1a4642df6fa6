/* Stand-in for stark.common.basic's login and payment proxy (a sign-in and billing service that is
 * not rebuilt). Login runs the callback for a logged-in user and otherwise opens the app's login
 * screen. Payment answers unpaid: an action is free while its caller says free uses remain (or, by
 * times, while the key has uses left); past them it is refused (its callback is not run, as no
 * payment can be made). A plain payment is refused the same way and answered unpaid. */
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.VisibleForTesting;

import com.valtaza.usersys.lib.UserModule;

public class UserSysEventProxy {

    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();
    private static boolean paid;

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    /** For tests only: the billing stand-in answers unpaid unless a test sets this. */
    @VisibleForTesting
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public void loginEvent(Activity activity, IUserSysEvent.ILoginEventCallback callback) {
        if (UserModule.userManager().getUserLiveData().getValue() != null) {
            callback.onLogin();
        } else {
            open(activity, "flc.ast.activity.InputPhoneActivity");
        }
    }

    public void goUserCenter(Activity activity) {
        open(activity, "flc.ast.activity.SettingActivity");
    }

    public void payEvent(Activity activity, IUserSysEvent.IPayEventCallback callback) {
        if (!paid) {
            refuse(activity);
        }
        callback.onPayOk(paid);
    }

    public void payEventWithFreeNum(Activity activity, String key, int freeNum,
                                    IUserSysEvent.IPayEventFreeNumCallback callback) {
        if (paid || callback.hasRemainFreeNum(freeNum)) {
            callback.onPayOk(true);
        } else {
            refuse(activity);
        }
    }

    public void payEventWithFreeNumOfTimes(Activity activity, String key, int times,
                                           IUserSysEvent.IPayEventCallback callback) {
        if (paid || useFree(activity, key, times)) {
            callback.onPayOk(true);
        } else {
            refuse(activity);
        }
    }

    /** Counts one use of the key; true while fewer than freeNum uses were counted before. */
    private static boolean useFree(Context context, String key, int freeNum) {
        SharedPreferences prefs = context.getSharedPreferences("usersys_free_num", Context.MODE_PRIVATE);
        int used = prefs.getInt(key, 0);
        if (used >= freeNum) {
            return false;
        }
        prefs.edit().putInt(key, used + 1).apply();
        return true;
    }

    private static void refuse(Context context) {
        Toast.makeText(context, "Payment is not available", Toast.LENGTH_SHORT).show();
    }

    private static void open(Activity activity, String className) {
        activity.startActivity(new Intent().setClassName(activity, className));
    }
}
