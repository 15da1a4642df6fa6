/* Stand-in for stark.common.basic's ProgressConvertUtil (the library is not served). */
package stark.common.basic.utils;

public class ProgressConvertUtil {
    /** Maps progress 0..maxProgress onto min..max. */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
