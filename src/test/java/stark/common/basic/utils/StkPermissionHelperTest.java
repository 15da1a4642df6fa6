package stark.common.basic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StkPermissionHelperTest {
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    private final int[] granted = new int[1];
    private final StkPermissionHelper.ACallback callback = new StkPermissionHelper.ACallback() {
        @Override
        public void onGranted() {
            granted[0]++;
        }
    };

    /** Asks for the phone's pictures and videos, consents to the description and answers the system's request. */
    private void askAndAnswer(boolean allow) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("why").callback(callback).request();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(MEDIA, asked.requestedPermissions);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        }
        int result = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(asked.requestCode, MEDIA, new int[]{result, result});
    }

    @Test
    public void mediaPseudoPermissionIsGrantedThroughTheSystemRequest() {
        askAndAnswer(true);
        assertEquals(1, granted[0]);
        assertEquals(true, StkPermissionHelper.hasGrantMediaImgVideoPermission());
    }

    @Test
    public void deniedRequestDoesNotCallBack() {
        askAndAnswer(false);
        assertEquals(0, granted[0]);
        assertEquals(false, StkPermissionHelper.hasGrantMediaImgVideoPermission());
    }

    @Test
    public void heldPermissionCallsBackAtOnceWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        Robolectric.buildActivity(FragmentActivity.class).setup();
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("why").callback(callback).request();
        assertEquals(1, granted[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
