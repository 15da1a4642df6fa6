package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The application: hands itself to utilcode, whose helpers the screens use. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
