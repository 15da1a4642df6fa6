/*
 * Stand-in for stark.common.basic's FileUtil (the library is not served): new file paths under
 * the app's storage root (utilcode's PathUtils.getFilesPathExternalFirst()).
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    private static long last;

    /**
     * A new path root + dir + "/" + the current time in ms + suffix; its folder is made. Two calls
     * in one millisecond get different names.
     */
    public static synchronized String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        folder.mkdirs();
        last = Math.max(System.currentTimeMillis(), last + 1);
        return new File(folder, last + suffix).getPath();
    }
}
