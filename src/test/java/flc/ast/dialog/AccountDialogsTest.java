/*
 * Robolectric tests of two dialogs shown over the activity that `AppStart.launch` returns. The
 * contact test sets two system properties and checks that they appear in the binding views `c` and
 * `d`. It then clicks `b` and expects `d`'s value on the clipboard, a toast and the dialog closed;
 * the properties are cleared in `finally` so later tests never see them. The password test stores
 * a six-digit password in the prefs and types through key events. A wrong code must keep the
 * dialog open with no listener call, and the right one must close it after exactly one
 * `onPasswordCorrect`.
 */
package flc.ast.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import flc.ast.AppStart;
import flc.ast.Toasts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {
    @Test
    public void contactUsShowsTheServiceContactAndCopiesIt() {
        System.setProperty("usersys.cs.email", "help@example.com");
        System.setProperty("usersys.cs.wechat", "album_help");
        try {
            // Shown as the settings' contact row does (SettingActivity is not in main yet).
            ContactUsDialog dialog = new ContactUsDialog(AppStart.launch());
            dialog.show();
            // Runs the tasks queued on the main looper before the views are read.
            ShadowLooper.idleMainLooper();
            assertEquals("help@example.com", dialog.mDataBinding.c.getText().toString());
            assertEquals("album_help", dialog.mDataBinding.d.getText().toString());

            dialog.mDataBinding.b.performClick();
            assertEquals("album_help", ClipboardUtils.getText().toString());
            assertEquals("WeChat ID copied", Toasts.latest());
            assertFalse(dialog.isShowing());
        } finally {
            System.clearProperty("usersys.cs.email");
            System.clearProperty("usersys.cs.wechat");
        }
    }

    private static void type(InputPasswordDialog dialog, String digits) {
        // The boxes in screen order are c, f, e, b, a, d; focus moves on by itself.
        for (char digit : digits.toCharArray()) {
            // `KEYCODE_0 + digit - '0'` maps each character to its key code, e.g. '5' gives
            // `KEYCODE_0 + 5`. Each key goes to whichever box holds focus at that moment, so the
            // digits fill the boxes in screen order.
            dialog.getCurrentFocus().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_0 + digit - '0'));
        }
    }

    @Test
    public void passwordDialogAcceptsOnlyTheSavedPassword() {
        // `apply` updates the in-memory preferences at once, so the dialog built below already
        // sees the value.
        AppPrefs.a.a.edit().putString("key_password", "135790").apply();
        // Shown as the app lock in the home or settings screen would (not in main yet).
        Activity host = AppStart.launch();
        List<String> calls = new ArrayList<>();
        InputPasswordDialog dialog = new InputPasswordDialog(host);
        dialog.setListener(new InputPasswordDialog.PasswordListener() {
            @Override
            public void onPasswordCorrect() {
                calls.add("correct");
            }

            @Override
            public void onModify() {
                calls.add("modify");
            }
        });
        dialog.show();
        type(dialog, "135791");
        assertEquals("Wrong password", Toasts.latest());
        assertTrue(dialog.isShowing());
        assertTrue(calls.isEmpty());

        // The boxes still hold 13579 from the first attempt; clearing the last box, `d`, and
        // setting "0" completes 135790, the saved value, without retyping the rest.
        dialog.mDataBinding.d.setText("");
        dialog.mDataBinding.d.setText("0");
        assertFalse(dialog.isShowing());
        assertEquals("[correct]", calls.toString());
    }
}
