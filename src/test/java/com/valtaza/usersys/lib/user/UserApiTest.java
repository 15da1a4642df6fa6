package com.valtaza.usersys.lib.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    @Test
    public void onlyTheIssuedSmsCodeLogsInAndOnlyOnce() {
        UserApi api = UserModule.userApi();
        api.delAccount(null, (code, msg, done) -> { });
        List<Object> results = new ArrayList<>();
        api.getVerifyCode(null, "13800001111", (code, msg, sent) -> results.add(sent));
        ShadowLooper.idleMainLooper();
        assertEquals(true, results.get(0));
        String issued = UserApi.issuedCode("13800001111");
        String wrong = String.format("%04d", (Integer.parseInt(issued) + 1) % 10000);

        api.registerLoginByCode(null, "13800001111", wrong, (code, msg, user) -> {
            assertNotEquals(0, code);
            results.add(user);
        });
        ShadowLooper.idleMainLooper();
        assertNull(results.get(1));
        assertNull(UserModule.userManager().getUserLiveData().getValue());

        api.registerLoginByCode(null, "13800001111", issued, (code, msg, user) -> results.add(user));
        ShadowLooper.idleMainLooper();
        User user = (User) results.get(2);
        assertEquals("13800001111", user.phone);
        assertTrue(UserApi.isIssued(String.valueOf(api.getUid()), api.getToken()));
        assertNotNull(UserModule.userManager().getUserLiveData().getValue());

        api.checkVerifyCode(null, "13800001111", issued, (code, msg, right) -> results.add(right));
        ShadowLooper.idleMainLooper();
        assertFalse((Boolean) results.get(3));
    }
}
