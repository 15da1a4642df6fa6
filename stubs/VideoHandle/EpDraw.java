// Stand-in for EpMedia's VideoHandle.EpDraw (the app's fork adds setRotate): a picture laid over a video.
package VideoHandle;

/** A picture file drawn at (x, y), scaled to width x height, over every frame (an animated picture shows still). */
public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    int rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Turns the picture clockwise by the given degrees about its centre. */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
