/*
 * Tests the app's six-digit password: setting it, changing it, and the inputs it refuses. Before
 * SetPasswordActivity opens, a test either sets the static setPasswordType or reaches the screen
 * from the settings. The password, the phone and the guide flag are held in AppPrefs.
 * askFromSettings stores those values, launches home and taps the settings' password row. With a
 * password stored, that tap shows InputPasswordDialog instead of starting a screen. The dialog
 * leads on either when the right six digits are typed or by way of SMS verification, which reuses
 * LoginTest.requestCode.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import dshark.mine.album.R;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;
import flc.ast.dialog.InputPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static SetPasswordActivity enter(SetPasswordActivity screen, String password, String again) {
        // Fills c, then b, then clicks f, so f sees both values.
        screen.mDataBinding.c.setText(password);
        screen.mDataBinding.b.setText(again);
        screen.mDataBinding.f.performClick();
        return screen;
    }

    @Test
    public void setsTheSixDigitPassword() {
        // Opened as the settings' password row does while no password is stored.
        SetPasswordActivity.setPasswordType = 26;
        SetPasswordActivity screen = (SetPasswordActivity) AppStart.follow(new Intent(AppStart.launch(), SetPasswordActivity.class));
        assertEquals("Set password", screen.mDataBinding.e.getText().toString());
        screen.mDataBinding.c.setText("123456");
        screen.mDataBinding.b.setText("123456");
        // f reports selected once both fields hold the same six digits, before enter types them
        // again and clicks.
        assertTrue(screen.mDataBinding.f.isSelected());
        enter(screen, "123456", "123456");
        assertEquals("Password set", Toasts.latest());
        // Stored as typed under "key_password".
        assertEquals("123456", AppPrefs.a.a.getString("key_password", ""));
        // After saving, the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    /** From the app's start, with a password stored, taps the settings' password row; returns the settings. */
    private static Activity askFromSettings(String password) {
        // The guide flag is stored before launch, so the cast to HomeActivity below holds. The
        // phone is stored for the SMS path. apply updates the in-memory values at once.
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).putString("key_password", password)
                .putString("key_phone", "13700002222").apply();
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.mDataBinding.e.performClick();
        home.findViewById(R.id.tvMineSetting).performClick();
        Activity settings = AppStart.follow(shadowOf(home).getNextStartedActivity());
        settings.findViewById(R.id.tvSettingPassword).performClick();
        // A stored password means the row starts no activity; a dialog is shown instead.
        assertNull(shadowOf(settings).getNextStartedActivity());
        return settings;
    }

    @Test
    public void storedPasswordIsAskedForBeforeItIsChanged() {
        Activity settings = askFromSettings("123456");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof InputPasswordDialog);
        int[] boxes = {R.id.etInputPasswordOne, R.id.etInputPasswordTwo, R.id.etInputPasswordThree,
                R.id.etInputPasswordFour, R.id.etInputPasswordFive, R.id.etInputPasswordSix};
        // Typing one digit per box; "123457" differs from the stored "123456" only in the last
        // digit, so the check runs when the sixth box fills.
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) ask.findViewById(boxes[i])).setText(String.valueOf("123457".charAt(i)));
        }
        assertEquals("Wrong password", Toasts.latest());
        // A wrong entry leaves the dialog open for another try.
        assertTrue(ask.isShowing());

        ((EditText) ask.findViewById(R.id.etInputPasswordSix)).setText("");
        ((EditText) ask.findViewById(R.id.etInputPasswordSix)).setText("6");
        // After the sixth box is cleared and refilled to make 123456, the dialog closes and the
        // settings start the password screen.
        assertFalse(ask.isShowing());
        SetPasswordActivity screen = (SetPasswordActivity) AppStart.follow(shadowOf(settings).getNextStartedActivity());
        assertEquals("Change password", screen.mDataBinding.e.getText().toString());
        enter(screen, "654321", "654321");
        assertEquals("Password changed", Toasts.latest());
        assertEquals("654321", AppPrefs.a.a.getString("key_password", ""));
    }

    @Test
    public void changesThePasswordAfterTheSmsCheck() {
        Activity settings = askFromSettings("123456");
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tvInputPasswordModify).performClick();
        // The modify link closes the dialog and starts the SMS screen from the settings.
        assertFalse(ask.isShowing());
        GetSmsActivity sms = (GetSmsActivity) AppStart.follow(shadowOf(settings).getNextStartedActivity());
        assertEquals("Verify your phone", sms.mDataBinding.h.getText().toString());
        sms.mDataBinding.b.setText(LoginTest.requestCode(sms));
        sms.mDataBinding.d.performClick();
        ShadowLooper.idleMainLooper();
        // Once verified, the SMS screen finishes and starts the password screen, which is read
        // from it below.
        assertTrue(sms.isFinishing());

        SetPasswordActivity screen = (SetPasswordActivity) AppStart.follow(shadowOf(sms).getNextStartedActivity());
        assertEquals("Change password", screen.mDataBinding.e.getText().toString());
        enter(screen, "654321", "654321");
        assertEquals("Password changed", Toasts.latest());
        assertEquals("654321", AppPrefs.a.a.getString("key_password", ""));
    }

    @Test
    public void shortOrDifferentPasswordsAreRefused() {
        // A known password is stored first; the last assertion shows that no refused attempt
        // replaced it.
        AppPrefs.a.a.edit().putString("key_password", "000000").apply();
        SetPasswordActivity.setPasswordType = 26;
        SetPasswordActivity screen = (SetPasswordActivity) AppStart.follow(new Intent(AppStart.launch(), SetPasswordActivity.class));
        // Each refusal has its own toast: length is checked first, then an empty repeat, then a
        // mismatch.
        enter(screen, "12345", "12345");
        assertEquals("Please enter a 6-digit password", Toasts.latest());
        enter(screen, "123456", "");
        assertEquals("Please enter the 6-digit password again", Toasts.latest());
        enter(screen, "123456", "123457");
        assertEquals("The two passwords differ", Toasts.latest());
        assertFalse(screen.isFinishing());
        assertEquals("000000", AppPrefs.a.a.getString("key_password", ""));
    }
}
