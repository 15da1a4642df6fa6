// Stand-in for the UC crash SDK's file helper (bundled in Umeng APM, whose artifact would duplicate
// com.uc.crashsdk.a.b): closes quietly, reads and writes whole files, logs throwables.
package com.uc.crashsdk.a;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class g {
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                a(t);
            }
        }
    }

    public static void a(Throwable t) {
        Log.w("crashsdk", t);
    }

    public static boolean a(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static byte[] e(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return data;
        } catch (Throwable t) {
            a(t);
            return null;
        } finally {
            a(in);
        }
    }

    public static boolean a(File file, byte[] data) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (Throwable t) {
            a(t);
            return false;
        } finally {
            a(out);
        }
    }
}
