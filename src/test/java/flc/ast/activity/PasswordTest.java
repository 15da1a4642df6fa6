package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.videoeditor.ui.misc.n7;

import flc.ast.AppStart;
import flc.ast.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static SetPasswordActivity enter(SetPasswordActivity screen, String password, String again) {
        screen.mDataBinding.c.setText(password);
        screen.mDataBinding.b.setText(again);
        screen.mDataBinding.f.performClick();
        return screen;
    }

    @Test
    public void setsTheSixDigitPassword() {
        // Opened as the settings' password row does (SettingActivity is not in main yet).
        SetPasswordActivity.setPasswordType = 26;
        SetPasswordActivity screen = (SetPasswordActivity) AppStart.follow(new Intent(AppStart.launch(), SetPasswordActivity.class));
        assertEquals("Set password", screen.mDataBinding.e.getText().toString());
        screen.mDataBinding.c.setText("123456");
        screen.mDataBinding.b.setText("123456");
        assertTrue(screen.mDataBinding.f.isSelected());
        enter(screen, "123456", "123456");
        assertEquals("Password set", Toasts.latest());
        assertEquals("123456", n7.a.a.getString("key_password", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changesThePasswordAfterTheSmsCheck() {
        // Opened as InputPasswordDialog's "change" link leads there (its host is not in main yet).
        GetSmsActivity.getSmsPhone = "13700002222";
        GetSmsActivity.getSmsType = 2;
        GetSmsActivity sms = (GetSmsActivity) AppStart.follow(new Intent(AppStart.launch(), GetSmsActivity.class));
        assertEquals("Verify your phone", sms.mDataBinding.h.getText().toString());
        sms.mDataBinding.b.setText(LoginTest.requestCode(sms));
        sms.mDataBinding.d.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sms.isFinishing());

        SetPasswordActivity screen = (SetPasswordActivity) AppStart.follow(shadowOf(sms).getNextStartedActivity());
        assertEquals("Change password", screen.mDataBinding.e.getText().toString());
        enter(screen, "654321", "654321");
        assertEquals("Password changed", Toasts.latest());
        assertEquals("654321", n7.a.a.getString("key_password", ""));
    }

    @Test
    public void shortOrDifferentPasswordsAreRefused() {
        n7.a.a.edit().putString("key_password", "000000").apply();
        SetPasswordActivity.setPasswordType = 26;
        SetPasswordActivity screen = (SetPasswordActivity) AppStart.follow(new Intent(AppStart.launch(), SetPasswordActivity.class));
        enter(screen, "12345", "12345");
        assertEquals("Please enter a 6-digit password", Toasts.latest());
        enter(screen, "123456", "");
        assertEquals("Please enter the 6-digit password again", Toasts.latest());
        enter(screen, "123456", "123457");
        assertEquals("The two passwords differ", Toasts.latest());
        assertFalse(screen.isFinishing());
        assertEquals("000000", n7.a.a.getString("key_password", ""));
    }
}
