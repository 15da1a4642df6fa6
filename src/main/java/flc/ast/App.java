package flc.ast;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.valtaza.callshow.service.CoreService;

/** The application: hands itself to utilcode, whose helpers the screens use, and starts the call-show service. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set up first, so every utilcode call in this process, the screens' included, finds the
        // application.
        Utils.init(this);
        try {
            startService(new Intent(this, CoreService.class));
        } catch (IllegalStateException e) {
            // A process started in the background may not start services; the next start in the foreground does.
            Log.w("App", "call-show service not started", e);
        }
    }
}
