// Stand-in for EpMedia's VideoHandle.EpVideo: one input video and the edits EpEditor.exec applies to it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

/** An input video with a time window, a crop rectangle and pictures to draw over it. */
public class EpVideo {
    final String path;
    final List<EpDraw> draws = new ArrayList<>();
    float clipStart;
    float clipDuration = -1;
    int cropW, cropH, cropX, cropY;

    public EpVideo(String path) {
        this.path = path;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    /** Keeps [start, start + duration) seconds. */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    /** Keeps the width x height rectangle whose top left is (x, y), in source pixels. */
    public EpVideo crop(float width, float height, float x, float y) {
        cropW = (int) width;
        cropH = (int) height;
        cropX = (int) x;
        cropY = (int) y;
        return this;
    }
}
