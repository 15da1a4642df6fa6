package stark.common.basic.event.usersys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valtaza.usersys.lib.UserModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSysEventProxyTest {
    @Test
    public void loggedOutLoginOpensThePhoneLoginAndFreeUsesRunOutPerKey() {
        UserModule.userApi().delAccount(null, (code, msg, done) -> { });
        ShadowLooper.idleMainLooper();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        UserSysEventProxy proxy = UserSysEventProxy.getInstance();
        proxy.loginEvent(activity, () -> answers.add(null));
        assertEquals(0, answers.size());
        assertEquals("flc.ast.activity.InputPhoneActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        for (int i = 0; i < 3; i++) {
            proxy.payEventWithFreeNumOfTimes(activity, "download_photo", 2, answers::add);
        }
        proxy.payEventWithFreeNumOfTimes(activity, "cloud_download_photo", 2, answers::add);
        proxy.payEvent(activity, answers::add);
        assertEquals(List.of(true, true, true, false), answers);
    }
}
