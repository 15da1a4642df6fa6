package com.huawei.hms.videoeditor.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.blankj.utilcode.util.PathUtils;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

/** The video engine as the tool screens call it, on tiny videos made here: 64x64, 10 frames at 10 fps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEngineTest {

    /** Frame k: red k*25, green 4*y, blue 4*x. */
    private static String video(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        SequenceEncoder enc = SequenceEncoder.createSequenceEncoder(file, 10);
        for (int k = 0; k < 10; k++) {
            Picture p = Picture.create(64, 64, ColorSpace.RGB);
            byte[] d = p.getPlaneData(0);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    int i = (y * 64 + x) * 3;
                    d[i] = (byte) (k * 25 - 128);
                    d[i + 1] = (byte) (y * 4 - 128);
                    d[i + 2] = (byte) (x * 4 - 128);
                }
            }
            enc.encodeNativeFrame(p);
        }
        enc.finish();
        return file.getPath();
    }

    /** Runs a job and waits for its listener on the main thread; gives the output path, null on failure. */
    private static String await(java.util.function.Consumer<yf0> job) {
        String[] result = new String[1];
        boolean[] done = new boolean[1];
        List<Integer> progress = new ArrayList<>();
        job.accept(new yf0() {
            @Override
            public void onProgress(int p) {
                assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
                progress.add(p);
            }

            @Override
            public void onSuccess(String outPath) {
                result[0] = outPath;
                done[0] = true;
            }

            @Override
            public void a(String errMsg) {
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 60000;
        while (!done[0] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue(done[0]);
        if (result[0] != null) {
            assertEquals(100, (int) progress.get(progress.size() - 1));
            assertTrue(result[0].startsWith(PathUtils.getFilesPathExternalFirst() + "/work/video/"));
        }
        return result[0];
    }

    private static DemuxerTrackMeta meta(String path) throws Exception {
        try (FileChannelWrapper ch = NIOUtils.readableChannel(new File(path))) {
            return MP4Demuxer.createMP4Demuxer(ch).getVideoTrack().getMeta();
        }
    }

    private static List<Picture> frames(String path) throws Exception {
        List<Picture> list = new ArrayList<>();
        try (FileChannelWrapper ch = NIOUtils.readableChannel(new File(path))) {
            FrameGrab grab = FrameGrab.createFrameGrab(ch);
            for (Picture p = grab.getNativeFrame(); p != null; p = grab.getNativeFrame()) list.add(p.cloneCropped());
        }
        return list;
    }

    /** Mean of a plane (0 = Y, 2 = Cr) over rows [from, to) of its height. */
    private static double mean(Picture p, int plane, int from, int to) {
        int w = p.getPlaneWidth(plane);
        long sum = 0;
        for (int i = from * w; i < to * w; i++) sum += p.getPlaneData(plane)[i] + 128;
        return sum / (double) ((to - from) * w);
    }

    @Test
    public void trimGivesTheShorterClip() throws Exception {
        String src = video("a.mp4");
        String out = await(l -> ((pz) dy.a).e(src, 0, 500, l));
        assertNotNull(out);
        assertEquals(0.5, meta(out).getTotalDuration(), 0.01);
        assertEquals(5, meta(out).getTotalFrames());
    }

    @Test
    public void mergeGivesTheSummedLength() throws Exception {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(video("a.mp4"), video("b.mp4")));
        String out = await(l -> ((pz) dy.a).f(list, l));
        assertNotNull(out);
        assertEquals(2.0, meta(out).getTotalDuration(), 0.01);
        assertEquals(20, frames(out).size());
    }

    @Test
    public void compressGivesTheSmallerFrameSize() throws Exception {
        String src = video("a.mp4");
        String out = await(l -> ((pz) dy.a).c(src, 32, 32, 40000, l));
        assertNotNull(out);
        Picture p = frames(out).get(0);
        assertEquals(32, p.getWidth());
        assertEquals(32, p.getHeight());
        assertTrue(new File(out).length() < new File(src).length());
    }

    @Test
    public void cropGivesTheCroppedSize() throws Exception {
        String src = video("a.mp4");
        String out = await(l -> ((pz) dy.a).d(src, 32, 16, 16, 40, l));
        assertNotNull(out);
        Picture p = frames(out).get(0);
        assertEquals(32, p.getWidth());
        assertEquals(16, p.getHeight());
        // green is 4*y: the rows kept are 40..55, so the top is far greener (brighter) than the source's
        assertTrue(mean(p, 0, 0, 16) > mean(frames(src).get(0), 0, 0, 64) + 20);
    }

    @Test
    public void reverseGivesTheFramesInReverseOrder() throws Exception {
        String src = video("a.mp4");
        String out = await(l -> EpEditor.reverse(src, PathUtils.getFilesPathExternalFirst() + "/work/video/r.mp4",
                true, true, new oz((pz) dy.a, l, PathUtils.getFilesPathExternalFirst() + "/work/video/r.mp4", null)));
        assertNotNull(out);
        List<Picture> frames = frames(out);
        assertEquals(10, frames.size());
        for (int k = 1; k < 10; k++) assertTrue(mean(frames.get(k), 0, 0, 64) < mean(frames.get(k - 1), 0, 0, 64));
    }

    @Test
    public void speedChangesTheDuration() throws Exception {
        String src = video("a.mp4");
        String out = await(l -> ((pz) dy.a).b(src, 2f, l));
        assertNotNull(out);
        assertEquals(0.5, meta(out).getTotalDuration(), 0.01);
        assertEquals(10, meta(out).getTotalFrames());
    }

    @Test
    public void overlayChangesTheFramesUnderThePicture() throws Exception {
        String src = video("a.mp4");
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        int[] red = new int[64 * 32];
        Arrays.fill(red, Color.RED);
        bmp.setPixels(red, 0, 64, 0, 0, 64, 32);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "text.png");
        try (FileOutputStream fos = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        EpDraw draw = new EpDraw(png.getPath(), 0, 0, 64, 64, false);
        draw.setRotate(0);
        String path = PathUtils.getFilesPathExternalFirst() + "/work/video/t.mp4";
        String out = await(l -> EpEditor.exec(new EpVideo(src).addDraw(draw), new EpEditor.OutputOption(path),
                new oz((pz) dy.a, l, path, null)));
        assertNotNull(out);
        Picture before = frames(src).get(0), after = frames(out).get(0);
        assertTrue(mean(after, 2, 0, 16) > mean(before, 2, 0, 16) + 40);
        assertEquals(mean(before, 2, 16, 32), mean(after, 2, 16, 32), 4);
    }

    @Test
    public void gifGivesAnAnimatedGifWithFrames() throws Exception {
        String src = video("a.mp4");
        String out = await(l -> ((pz) dy.a).a(src, 32, 32, 5, 1f, l));
        assertNotNull(out);
        assertTrue(out.endsWith(".gif"));
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(out))) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            assertEquals(5, reader.getNumImages(true));
            BufferedImage first = reader.read(0), last = reader.read(4);
            assertEquals(32, first.getWidth());
            // at (30, 20) the source has blue 4*60, green 4*40; red grows from 0 to 200 over the frames
            int c = first.getRGB(30, 20);
            assertEquals(255, c & 255, 30);
            assertEquals(153, c >> 8 & 255, 30);
            assertEquals(0, c >> 16 & 255, 30);
            assertTrue((last.getRGB(30, 20) >> 16 & 255) > 150);
        }
    }
}
