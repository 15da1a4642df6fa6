package flc.ast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: runs the app from its launcher in Robolectric, prints the screen it shows
 * with its visible texts and writes a PNG of it (start.png, or -Dstart.png=FILE).
 * -Dstart.guided=true starts it as a later run, after the guide was seen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean is true only when the system property is "true". Otherwise the first
        // run's guide is shown.
        if (Boolean.getBoolean("start.guided")) {
            AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        }
        Activity activity = AppStart.launch();
        System.out.println("Shown: " + activity.getClass().getName());
        for (String text : AppStart.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap is at least 1x1, because createBitmap throws on a zero size, which a decor
        // view that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw produce real pixels for the PNG.
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
