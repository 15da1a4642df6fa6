/* Stand-in for stark.common.basic's WorkPathUtil (the library is not served): work files under "/work" of the app's storage root. */
package stark.common.basic.utils;

public class WorkPathUtil {
    /** A new video path with the extension of src. */
    public static String generateVideoFilePath(String src) {
        int dot = src.lastIndexOf('.');
        return FileUtil.generateFilePath("/work/video", dot > src.lastIndexOf('/') ? src.substring(dot) : ".mp4");
    }

    public static String generateJpgFilePath() {
        return FileUtil.generateFilePath("/work/image", ".jpg");
    }
}
