/*
 * Drives phone sign-in under Robolectric, from the app's start through the phone screen and the
 * SMS screen to HomeActivity. Each step asserts the toast the screen shows, read through
 * Toasts.latest(). The SMS screen reads its number from the static GetSmsActivity.getSmsPhone, and
 * that field must hold a number before the screen opens. The phone screen sets it in the first
 * test, and the second test writes it directly. requestCode reads back the code the sign-in
 * service issued for that number, so no real SMS is needed, and PasswordTest reuses it.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.UserApi;

import dshark.mine.album.R;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Eleven digits, and the same value is typed in, checked in the user data and checked under
     * "key_phone" in AppPrefs.
     */
    private static final String PHONE = "13812345678";

    /** Opens the phone screen as the settings' login row does (SettingActivity is not in main yet). */
    static InputPhoneActivity openPhoneScreen() {
        Activity start = AppStart.launch();
        // follow turns the intent into a created activity; the cast fails if the intent resolves
        // to anything other than InputPhoneActivity.
        return (InputPhoneActivity) AppStart.follow(new Intent(start, InputPhoneActivity.class));
    }

    /** Asks for a code on the SMS screen and returns the one the sign-in service issued. */
    static String requestCode(GetSmsActivity sms) {
        sms.mDataBinding.e.performClick();
        // Idling the main looper runs what the click posted, so the code is issued before it is
        // read back.
        ShadowLooper.idleMainLooper();
        // Looks up by the static getSmsPhone, so the same number must be held there when the code
        // was requested.
        return UserApi.issuedCode(GetSmsActivity.getSmsPhone);
    }

    @Test
    public void phoneAndIssuedCodeLogInAndOpenHome() {
        InputPhoneActivity phone = openPhoneScreen();
        phone.mDataBinding.c.setText(PHONE);
        // Typing the number alone already leaves e selected, before f is clicked.
        assertTrue(phone.mDataBinding.e.isSelected());
        // f comes before e: the third test clicks e on a valid number without f and gets the
        // agreement toast with no screen started.
        phone.mDataBinding.f.performClick();
        phone.mDataBinding.e.performClick();

        GetSmsActivity sms = (GetSmsActivity) AppStart.follow(shadowOf(phone).getNextStartedActivity());
        // 13812345678 is masked to its first three digits, four stars and its last four digits:
        // 138****5678.
        assertEquals("Code for 138****5678", sms.mDataBinding.f.getText().toString());
        String code = requestCode(sms);
        assertEquals("Code sent", Toasts.latest());
        // e reports disabled right after the request.
        assertEquals(false, sms.mDataBinding.e.isEnabled());

        sms.mDataBinding.b.setText(code);
        sms.mDataBinding.d.performClick();
        // Runs the posted login result before the three effects below are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(PHONE, UserModule.userManager().getUserLiveData().getValue().phone);
        assertEquals(PHONE, AppPrefs.a.a.getString("key_phone", ""));
        assertEquals(HomeActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongCodeIsRefused() {
        // Set by hand before the SMS screen is created, because nothing on the phone screen runs
        // in this test.
        GetSmsActivity.getSmsPhone = "13900001111";
        GetSmsActivity.getSmsType = 1;
        GetSmsActivity sms = (GetSmsActivity) AppStart.follow(new Intent(AppStart.launch(), GetSmsActivity.class));
        // With b still empty, d refuses at once, so no code has been requested yet.
        sms.mDataBinding.d.performClick();
        assertEquals("Please enter the verification code", Toasts.latest());

        String code = requestCode(sms);
        // Picks a code sure to differ from the issued one: if 1234 was issued it types 4321,
        // otherwise 1234.
        sms.mDataBinding.b.setText(code.equals("1234") ? "4321" : "1234");
        sms.mDataBinding.d.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("wrong verification code", Toasts.latest());
        // A refused code starts no activity.
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void phoneScreenChecksNumberThenAgreement() throws IOException {
        InputPhoneActivity phone = openPhoneScreen();
        // The checks fire in order: empty number, then a number of the right length with another
        // prefix, then the agreement.
        phone.mDataBinding.e.performClick();
        assertEquals("Please enter your phone number", Toasts.latest());
        phone.mDataBinding.c.setText("12812345678");
        phone.mDataBinding.e.performClick();
        assertEquals("Please enter a valid phone number", Toasts.latest());
        phone.mDataBinding.c.setText(PHONE);
        phone.mDataBinding.e.performClick();
        assertEquals("Please agree to the user agreement and the privacy policy first", Toasts.latest());
        assertNull(shadowOf(phone).getNextStartedActivity());

        // Each link shows its page, headed with the link's title.
        for (int link : new int[]{R.id.tvLoginUserAgreement, R.id.tvLoginPrivacyPolicy}) {
            TextView title = phone.findViewById(link);
            title.performClick();
            Activity page = AppStart.follow(shadowOf(phone).getNextStartedActivity());
            // The page is expected to set a WebView as the first child of the content view; the
            // cast fails otherwise.
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            String asset = shadowOf(web).getLastLoadedUrl().replace("file:///android_asset/", "");
            try (InputStream in = page.getAssets().open(asset)) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The page's HTML is the failure message, so a missing heading shows what was
                // loaded.
                assertTrue(html, html.contains("<h1>" + title.getText() + "</h1>"));
            }
        }
    }
}
