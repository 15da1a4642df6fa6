/*
 * Stand-in for stark.common.basic's BaseWebviewActivity (the library is not served): shows the
 * app's user agreement or privacy policy page from its assets in a WebView.
 */
package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class BaseWebviewActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";

    public static void openAssetTerms(Context context) {
        open(context, "file:///android_asset/user_agreement.html");
    }

    public static void openAssetPrivacy(Context context) {
        open(context, "file:///android_asset/privacy_policy.html");
    }

    private static void open(Context context, String url) {
        context.startActivity(new Intent(context, BaseWebviewActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
