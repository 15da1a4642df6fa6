/* Stand-in for stark.common.basic's BitmapUtil (the library is not served). */
package stark.common.basic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.InputStream;

public class BitmapUtil {
    /** The picture at uri, or null when it can't be read. */
    public static Bitmap getBitmapByUri(Uri uri) {
        InputStream in = null;
        try {
            in = Utils.getApp().getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            IOUtil.close(in);
        }
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
