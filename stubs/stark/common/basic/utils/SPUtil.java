/*
 * Stand-in for stark.common.basic's SPUtil (the library is not served): keeps an object as JSON
 * in the "sp_config" preferences under its type's name (the key the app's AlbumListStore reads
 * as its legacy key).
 */
package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {
    public static void putObject(Context context, Object value, Type type) {
        context.getSharedPreferences("sp_config", Context.MODE_PRIVATE).edit()
                .putString(type.toString(), new Gson().toJson(value, type)).apply();
    }
}
