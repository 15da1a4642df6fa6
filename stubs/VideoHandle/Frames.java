// Part of the EpMedia stand-in (VideoHandle, not served): the frame work ffmpeg did, in pure Java.
// H.264/MP4 decoding and encoding is jcodec's; frames are handled as ARGB ints like an Android Bitmap.
package VideoHandle;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.encode.H264FixedRateControl;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rect;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.muxer.MP4Muxer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

final class Frames {
    private static final int TIMESCALE = 90000;

    private Frames() {
    }

    /** One picture: ARGB pixels, its time and how long it shows, in seconds. */
    static final class Frame {
        int[] px;
        int w, h;
        double time, duration;

        Frame(int[] px, int w, int h) {
            this.px = px;
            this.w = w;
            this.h = h;
        }

        /** The w x h rectangle at (x, y); it is kept inside the frame. */
        Frame crop(int x, int y, int cw, int ch) {
            x = Math.max(0, Math.min(x, w - 1));
            y = Math.max(0, Math.min(y, h - 1));
            cw = Math.min(cw, w - x);
            ch = Math.min(ch, h - y);
            int[] out = new int[cw * ch];
            for (int j = 0; j < ch; j++) System.arraycopy(px, (y + j) * w + x, out, j * cw, cw);
            return timed(new Frame(out, cw, ch));
        }

        /** Nearest-neighbour scale to sw x sh. */
        Frame scale(int sw, int sh) {
            if (sw == w && sh == h) return this;
            int[] out = new int[sw * sh];
            for (int j = 0; j < sh; j++) {
                int row = (int) ((long) j * h / sh) * w;
                for (int i = 0; i < sw; i++) out[j * sw + i] = px[row + (int) ((long) i * w / sw)];
            }
            return timed(new Frame(out, sw, sh));
        }

        /** Blends the ARGB picture pic (pw wide) over this frame with its top left at (x, y). */
        void draw(int[] pic, int pw, int ph, int x, int y) {
            for (int j = Math.max(0, -y); j < ph && y + j < h; j++) {
                for (int i = Math.max(0, -x); i < pw && x + i < w; i++) {
                    int s = pic[j * pw + i], a = s >>> 24, d = px[(y + j) * w + x + i];
                    if (a == 0) continue;
                    int r = (((s >> 16) & 255) * a + ((d >> 16) & 255) * (255 - a)) / 255;
                    int g = (((s >> 8) & 255) * a + ((d >> 8) & 255) * (255 - a)) / 255;
                    int b = ((s & 255) * a + (d & 255) * (255 - a)) / 255;
                    px[(y + j) * w + x + i] = 0xff000000 | r << 16 | g << 8 | b;
                }
            }
        }

        private Frame timed(Frame f) {
            f.time = time;
            f.duration = duration;
            return f;
        }
    }

    /** Where frames go: an MP4 or a GIF file. */
    interface Out extends Closeable {
        void add(Frame f, double duration) throws IOException;
    }

    /** Decodes the video track of an MP4 file frame by frame. */
    static final class Reader implements Closeable {
        private final FileChannelWrapper channel;
        private final FrameGrab grab;
        final int total;

        Reader(String path) throws IOException {
            channel = NIOUtils.readableChannel(new File(path));
            try {
                grab = FrameGrab.createFrameGrab(channel);
            } catch (JCodecException e) {
                channel.close();
                throw new IOException(e);
            }
            total = Math.max(1, grab.getVideoTrack().getMeta().getTotalFrames());
        }

        /** The next frame, or null at the end. */
        Frame next() throws IOException {
            PictureWithMetadata m = grab.getNativeFrameWithMetadata();
            if (m == null) return null;
            Frame f = toArgb(m.getPicture());
            f.time = m.getTimestamp();
            f.duration = m.getDuration();
            return f;
        }

        @Override
        public void close() throws IOException {
            channel.close();
        }
    }

    /** Encodes frames as H.264 into an MP4 file; sizes are made even; bitRate 0 keeps jcodec's default. */
    static final class Writer implements Out {
        private final FileChannelWrapper channel;
        private final MP4Muxer muxer;
        private final int bitRate;
        private H264Encoder encoder;
        private MuxerTrack track;
        private int w, h;
        private long frameNo;
        private double time;

        Writer(String path, int bitRate) throws IOException {
            File file = new File(path);
            file.getParentFile().mkdirs();
            channel = NIOUtils.writableChannel(file);
            muxer = MP4Muxer.createMP4MuxerToChannel(channel);
            this.bitRate = bitRate;
        }

        @Override
        public void add(Frame f, double duration) throws IOException {
            if (track == null) {
                w = Math.max(2, f.w & ~1);
                h = Math.max(2, f.h & ~1);
                int perMb = (int) (bitRate * duration / (((w + 15) / 16) * ((h + 15) / 16)));
                encoder = bitRate > 0 ? new H264Encoder(new H264FixedRateControl(Math.max(1, perMb)))
                        : H264Encoder.createH264Encoder();
                track = muxer.addVideoTrack(Codec.H264,
                        VideoCodecMeta.createSimpleVideoCodecMeta(new Size(w, h), ColorSpace.YUV420J));
            }
            Picture pic = toYuv(f.scale(w, h));
            VideoEncoder.EncodedFrame ef = encoder.encodeFrame(pic,
                    ByteBuffer.allocate(encoder.estimateBufferSize(pic)));
            long pts = Math.round(time * TIMESCALE);
            time += duration;
            track.addFrame(Packet.createPacket(ef.getData(), pts, TIMESCALE, Math.round(time * TIMESCALE) - pts,
                    frameNo++, ef.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
        }

        @Override
        public void close() throws IOException {
            try {
                if (track != null) muxer.finish();
            } finally {
                channel.close();
            }
        }
    }

    /** Full-range YUV 4:2:0 (jcodec keeps samples minus 128) to ARGB. */
    static Frame toArgb(Picture p) {
        Rect c = p.getCrop();
        int cx = c == null ? 0 : c.getX(), cy = c == null ? 0 : c.getY();
        int w = p.getCroppedWidth(), h = p.getCroppedHeight();
        byte[] y = p.getPlaneData(0), u = p.getPlaneData(1), v = p.getPlaneData(2);
        int ys = p.getPlaneWidth(0), cs = p.getPlaneWidth(1);
        int[] px = new int[w * h];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int l = y[(j + cy) * ys + i + cx] + 128, k = ((j + cy) >> 1) * cs + ((i + cx) >> 1);
                int cb = u[k], cr = v[k];
                px[j * w + i] = 0xff000000 | clip(l + 1.402 * cr) << 16
                        | clip(l - 0.344136 * cb - 0.714136 * cr) << 8 | clip(l + 1.772 * cb);
            }
        }
        return new Frame(px, w, h);
    }

    /** ARGB to a full-range YUV 4:2:0 picture padded to whole macroblocks (edges repeated). */
    static Picture toYuv(Frame f) {
        int pw = (f.w + 15) & ~15, ph = (f.h + 15) & ~15;
        Picture p = Picture.createCropped(pw, ph, ColorSpace.YUV420J, new Rect(0, 0, f.w, f.h));
        byte[] y = p.getPlaneData(0), u = p.getPlaneData(1), v = p.getPlaneData(2);
        for (int j = 0; j < ph; j++) {
            for (int i = 0; i < pw; i++) {
                int c = f.px[Math.min(j, f.h - 1) * f.w + Math.min(i, f.w - 1)];
                y[j * pw + i] = (byte) (clip(0.299 * (c >> 16 & 255) + 0.587 * (c >> 8 & 255) + 0.114 * (c & 255)) - 128);
            }
        }
        for (int j = 0; j < ph / 2; j++) {
            for (int i = 0; i < pw / 2; i++) {
                int r = 0, g = 0, b = 0;
                for (int k = 0; k < 4; k++) {
                    int c = f.px[Math.min(2 * j + k / 2, f.h - 1) * f.w + Math.min(2 * i + k % 2, f.w - 1)];
                    r += c >> 16 & 255;
                    g += c >> 8 & 255;
                    b += c & 255;
                }
                u[j * pw / 2 + i] = (byte) (clip(128 + (-0.168736 * r - 0.331264 * g + 0.5 * b) / 4) - 128);
                v[j * pw / 2 + i] = (byte) (clip(128 + (0.5 * r - 0.418688 * g - 0.081312 * b) / 4) - 128);
            }
        }
        return p;
    }

    private static int clip(double d) {
        return d < 0 ? 0 : d > 255 ? 255 : (int) (d + 0.5);
    }

    /** Writes an endlessly looping GIF89a; colours go to a fixed 6x6x6 palette. */
    static final class GifWriter implements Out {
        private final OutputStream out;
        private boolean started;
        private ByteArrayOutputStream data;
        private int acc, bits, size;

        GifWriter(String path) throws IOException {
            File file = new File(path);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
        }

        @Override
        public void add(Frame f, double duration) throws IOException {
            if (!started) {
                started = true;
                out.write("GIF89a".getBytes("US-ASCII"));
                short2(f.w);
                short2(f.h);
                out.write(new byte[]{(byte) 0xf7, 0, 0});
                for (int i = 0; i < 256; i++) {
                    int k = Math.min(i, 215);
                    out.write(new byte[]{(byte) (k / 36 * 51), (byte) (k / 6 % 6 * 51), (byte) (k % 6 * 51)});
                }
                out.write(new byte[]{0x21, (byte) 0xff, 11});
                out.write("NETSCAPE2.0".getBytes("US-ASCII"));
                out.write(new byte[]{3, 1, 0, 0, 0});
            }
            out.write(new byte[]{0x21, (byte) 0xf9, 4, 0});
            short2((int) Math.max(2, Math.round(duration * 100)));
            out.write(new byte[]{0, 0, 0x2c, 0, 0, 0, 0});
            short2(f.w);
            short2(f.h);
            out.write(0);
            int[] idx = new int[f.px.length];
            for (int i = 0; i < idx.length; i++) {
                int c = f.px[i];
                idx[i] = ((c >> 16 & 255) * 5 + 127) / 255 * 36 + ((c >> 8 & 255) * 5 + 127) / 255 * 6 + ((c & 255) * 5 + 127) / 255;
            }
            lzw(idx);
        }

        private void lzw(int[] idx) throws IOException {
            data = new ByteArrayOutputStream();
            acc = 0;
            bits = 0;
            size = 9;
            Map<Integer, Integer> table = new HashMap<>();
            int next = 258, prefix = idx[0];
            code(256);
            for (int i = 1; i < idx.length; i++) {
                int key = prefix << 8 | idx[i];
                Integer known = table.get(key);
                if (known != null) {
                    prefix = known;
                    continue;
                }
                code(prefix);
                if (next < 4096) {
                    table.put(key, next++);
                    if (next > 1 << size && size < 12) size++;
                } else {
                    code(256);
                    table.clear();
                    next = 258;
                    size = 9;
                }
                prefix = idx[i];
            }
            code(prefix);
            code(257);
            if (bits > 0) data.write(acc & 255);
            out.write(8);
            byte[] b = data.toByteArray();
            for (int o = 0; o < b.length; o += 255) {
                out.write(Math.min(255, b.length - o));
                out.write(b, o, Math.min(255, b.length - o));
            }
            out.write(0);
        }

        private void code(int c) {
            acc |= c << bits;
            for (bits += size; bits >= 8; bits -= 8, acc >>>= 8) data.write(acc & 255);
        }

        private void short2(int v) throws IOException {
            out.write(v & 255);
            out.write(v >> 8 & 255);
        }

        @Override
        public void close() throws IOException {
            try {
                if (started) out.write(0x3b);
            } finally {
                out.close();
            }
        }
    }
}
