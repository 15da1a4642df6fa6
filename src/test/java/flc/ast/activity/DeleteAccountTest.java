package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.hms.videoeditor.ui.misc.n7;
import com.valtaza.usersys.lib.UserModule;

import flc.ast.AppStart;
import flc.ast.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    private static GetSmsActivity openSms(String phone, int type) {
        GetSmsActivity.getSmsPhone = phone;
        GetSmsActivity.getSmsType = type;
        return (GetSmsActivity) AppStart.follow(new Intent(AppStart.launch(), GetSmsActivity.class));
    }

    private static void confirm(GetSmsActivity sms) {
        sms.mDataBinding.b.setText(LoginTest.requestCode(sms));
        sms.mDataBinding.d.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void smsTypeThreeDeletesTheLoggedInAccount() {
        confirm(openSms("13600003333", 1));
        assertEquals("13600003333", n7.a.a.getString("key_phone", ""));

        // Opened as LogoutDialog's confirm does (its host SettingActivity is not in main yet).
        GetSmsActivity sms = openSms(n7.a.a.getString("key_phone", ""), 3);
        assertEquals("Delete account", sms.mDataBinding.h.getText().toString());
        confirm(sms);

        // Requests the home screen still makes with the voided token toast after this one.
        assertTrue(ShadowToast.showedCustomToast("Account deleted", android.R.id.message));
        assertNull(UserModule.userManager().getUserLiveData().getValue());
        assertEquals("", n7.a.a.getString("key_phone", ""));
        assertTrue(sms.isFinishing());
    }

    @Test
    public void noSavedPhoneOpensTheScreenAndTheCodeIsRefused() {
        n7.a.a.edit().remove("key_phone").apply();
        GetSmsActivity sms = openSms(n7.a.a.getString("key_phone", ""), 3);
        assertEquals("Code for ", sms.mDataBinding.f.getText().toString());
        sms.mDataBinding.e.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("no phone number", Toasts.latest());
        assertTrue(sms.mDataBinding.e.isEnabled());
    }
}
