/*
 * setUp starts a RefusingLicenseServer and initialises HmsVeModule for each test. The checker
 * reads the server address from the system property hms.grs.license.url. tearDown clears that
 * property before stopping the server, so a URL set in one test cannot reach the next.
 */
package com.huawei.hms.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.huawei.hms.videoeditor.licenese.LicenseManager;
import com.huawei.hms.videoeditor.licenese.service.RefusingLicenseServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLicenseCheckerTest {
    private RefusingLicenseServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new RefusingLicenseServer();
        app = RuntimeEnvironment.getApplication();
        HmsVeModule.init(app);
    }

    @After
    public void tearDown() {
        System.clearProperty("hms.grs.license.url");
        server.stop();
    }

    @Test
    public void theLicenceServerRefusesAndNoLicenceIsKept() {
        // With the refusing server's address set, the test expects AUTH_ERROR, exactly one request
        // and no licence file under the app's files directory.
        System.setProperty("hms.grs.license.url", server.baseUrl());
        assertEquals(LicenseManager.AUTH_ERROR, AppLicenseChecker.getInstance().checkLicense());
        assertEquals(1, server.requests.get());
        assertFalse(new File(app.getFilesDir(), "HuaweiLic/VideoEdit/license").exists());
    }

    @Test
    public void noLicenceUrlGivesMinusOneWithoutAsking() {
        // No property is set here, so the result must come without any request reaching the
        // server.
        assertEquals("-1", AppLicenseChecker.getInstance().checkLicense());
        assertEquals(0, server.requests.get());
    }
}
