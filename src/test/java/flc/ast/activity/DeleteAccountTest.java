/*
 * Checks account deletion through the SMS code screen. GetSmsActivity takes its phone number and
 * purpose from two static fields, which must be set before it starts. The first test logs in with
 * type 1 and then deletes from settings, checking that the user, the stored phone and the screen
 * are all cleared. The second test starts with no saved phone and checks that asking for a code is
 * refused.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.valtaza.usersys.lib.UserModule;

import flc.ast.AppStart;
import flc.ast.Toasts;

import dshark.mine.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    /**
     * Sets the statics before following the intent so the screen sees them when it starts. Being
     * static, they stay set until the next call overwrites them.
     */
    private static GetSmsActivity openSms(String phone, int type) {
        GetSmsActivity.getSmsPhone = phone;
        GetSmsActivity.getSmsType = type;
        return (GetSmsActivity) AppStart.follow(new Intent(AppStart.launch(), GetSmsActivity.class));
    }

    private static void confirm(GetSmsActivity sms) {
        // Enters the code LoginTest.requestCode obtains for this screen and confirms. Idling the
        // main looper lets posted results and toasts land before the asserts.
        sms.mDataBinding.b.setText(LoginTest.requestCode(sms));
        sms.mDataBinding.d.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void smsTypeThreeDeletesTheLoggedInAccount() {
        // Confirming with type 1 logs in first, which stores the phone the deletion later needs.
        confirm(openSms("13600003333", 1));
        assertEquals("13600003333", AppPrefs.a.a.getString("key_phone", ""));

        // Settings' "delete account" row opens LogoutDialog, whose confirm starts the SMS check.
        SettingActivity setting = (SettingActivity) AppStart.follow(new Intent(AppStart.launch(), SettingActivity.class));
        setting.findViewById(R.id.tvSettingLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivLogoutConfirm).performClick();
        GetSmsActivity sms = (GetSmsActivity) AppStart.follow(shadowOf(setting).getNextStartedActivity());
        assertEquals("Delete account", sms.mDataBinding.h.getText().toString());
        confirm(sms);

        // Requests the home screen still makes with the voided token toast after this one.
        assertTrue(ShadowToast.showedCustomToast("Account deleted", android.R.id.message));
        assertNull(UserModule.userManager().getUserLiveData().getValue());
        assertEquals("", AppPrefs.a.a.getString("key_phone", ""));
        assertTrue(sms.isFinishing());
    }

    @Test
    public void noSavedPhoneOpensTheScreenAndTheCodeIsRefused() {
        // With the key removed, getString falls back to its empty default, so the screen opens
        // with an empty phone.
        AppPrefs.a.a.edit().remove("key_phone").apply();
        GetSmsActivity sms = openSms(AppPrefs.a.a.getString("key_phone", ""), 3);
        // With an empty phone, the expected text ends right after its prefix.
        assertEquals("Code for ", sms.mDataBinding.f.getText().toString());
        sms.mDataBinding.e.performClick();
        ShadowLooper.idleMainLooper();
        // The refusal comes from the code request itself, not from a later confirm.
        assertEquals("no phone number", Toasts.latest());
        assertTrue(sms.mDataBinding.e.isEnabled());
    }
}
