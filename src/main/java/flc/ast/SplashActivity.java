package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.videoeditor.ui.misc.n7;

import flc.ast.activity.GuideActivity;

/**
 * The launcher: the first run goes to the guide, which stores key_has_first_guide; later runs go
 * straight home.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean guided = n7.a.a.getBoolean("key_has_first_guide", false);
        startActivity(new Intent(this, guided ? HomeActivity.class : GuideActivity.class));
        finish();
    }
}
