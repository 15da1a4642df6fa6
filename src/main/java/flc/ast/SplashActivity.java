package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import flc.ast.activity.GuideActivity;

/**
 * The launcher: the first run goes to the guide, which stores key_has_first_guide; later runs go
 * straight home.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as false, so a fresh install shows the guide.
        boolean guided = AppPrefs.a.a.getBoolean("key_has_first_guide", false);
        startActivity(new Intent(this, guided ? HomeActivity.class : GuideActivity.class));
        // Finished so that back from the next screen does not return here.
        finish();
    }
}
