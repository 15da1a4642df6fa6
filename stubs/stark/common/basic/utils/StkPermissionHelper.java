/*
 * Stand-in for stark.common.basic's StkPermissionHelper (the library is not served). A request
 * calls back at once when the permissions are held; otherwise it shows its description and, on
 * consent, asks the system from the top activity. "stark.permission.ACCESS_IMAGE_VIDEO" stands for
 * the permissions that read the phone's pictures and videos on this SDK; "manage external
 * storage" is all-files access from Android 11 on and the storage permissions before.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static int sRequests;

    private final String[] permissions;
    private final boolean manageStorage;
    private String desc;
    private ACallback callback;
    private ActivityResultLauncher<?> launcher;

    private StkPermissionHelper(String[] permissions, boolean manageStorage) {
        this.permissions = permissions;
        this.manageStorage = manageStorage;
    }

    public static StkPermissionHelper permission(String permission) {
        return new StkPermissionHelper(ACCESS_IMAGE_VIDEO.equals(permission) ? mediaPermissions() : new String[]{permission}, false);
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        boolean allFiles = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        return new StkPermissionHelper(allFiles ? new String[0] : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, allFiles);
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return granted(mediaPermissions());
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (isGranted()) {
            callback.onGranted();
            return;
        }
        ComponentActivity activity = (ComponentActivity) ActivityUtils.getTopActivity();
        if (desc == null) {
            ask(activity);
        } else {
            new AlertDialog.Builder(activity).setMessage(desc)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ask(activity))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    private void ask(ComponentActivity activity) {
        String key = "StkPermissionHelper" + sRequests++;
        if (manageStorage) {
            ActivityResultLauncher<Intent> settings = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> done());
            launcher = settings;
            settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityResultLauncher<String[]> system = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> done());
            launcher = system;
            system.launch(permissions);
        }
    }

    private void done() {
        launcher.unregister();
        if (isGranted()) {
            callback.onGranted();
        }
    }

    private boolean isGranted() {
        return manageStorage ? Environment.isExternalStorageManager() : granted(permissions);
    }

    private static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static boolean granted(String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
