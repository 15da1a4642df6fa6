// Stand-in for the Alipay SDK's config reader (the served alipaysdk would duplicate the com.alipay
// files): the System property of that name, else the file <external storage>/.SystemConfig/<name>.
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

public final class br1 {
    public static String c(String name) {
        String value = System.getProperty(name);
        if (wu1.j(value) || !sz1.e()) {
            return value;
        }
        try {
            File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + name);
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
