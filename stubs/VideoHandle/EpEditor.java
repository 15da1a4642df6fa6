// Stand-in for EpMedia's VideoHandle.EpEditor (an ffmpeg wrapper; not served by any registry, and ffmpeg is native).
// The same jobs are done in pure Java: jcodec decodes and encodes H.264 in MP4 (Frames), mp4parser cuts and
// appends MP4 tracks without re-encoding. Re-encoded outputs (crop, scale, bit rate, pictures drawn over,
// reverse, speed, GIF) carry no audio; cut and merge keep it.
package VideoHandle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Runs each job on its own worker thread and tells the listener there. */
public class EpEditor {
    private EpEditor() {
    }

    /** Where and how a job writes. */
    public static class OutputOption {
        final String outPath;
        /** Frames per second of a GIF; 0 keeps every frame. */
        public int frameRate;
        /** Bits per second of the video; 0 keeps the encoder's default. */
        public int bitRate;
        /** "gif" writes an animated GIF instead of an MP4. */
        public String outFormat;
        int width, height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    private interface Job {
        void run() throws Exception;
    }

    /** Applies the video's clip, crop and pictures and the option's size, bit rate and format. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        run(listener, () -> {
            boolean gif = "gif".equals(option.outFormat);
            if (video.draws.isEmpty() && video.cropW <= 0 && option.width <= 0 && option.bitRate <= 0 && !gif) {
                cut(video, option.outPath);
                return;
            }
            List<Frames.Frame> pictures = new ArrayList<>();
            for (EpDraw d : video.draws) pictures.add(picture(d));
            double from = video.clipStart, to = video.clipDuration < 0 ? Double.MAX_VALUE : from + video.clipDuration;
            double step = gif && option.frameRate > 0 ? 1.0 / option.frameRate : 0;
            int n = 0, written = 0, sample = 0;
            try (Frames.Reader in = new Frames.Reader(video.path);
                 Frames.Out out = gif ? new Frames.GifWriter(option.outPath) : new Frames.Writer(option.outPath, option.bitRate)) {
                for (Frames.Frame f = in.next(); f != null; f = in.next()) {
                    listener.onProgress(Math.min(0.99f, ++n / (float) in.total));
                    if (f.time < from || f.time >= to) continue;
                    if (video.cropW > 0) f = f.crop(video.cropX, video.cropY, video.cropW, video.cropH);
                    for (int i = 0; i < pictures.size(); i++) {
                        Frames.Frame p = pictures.get(i);
                        EpDraw d = video.draws.get(i);
                        f.draw(p.px, p.w, p.h, d.x + (Math.round(d.width) - p.w) / 2, d.y + (Math.round(d.height) - p.h) / 2);
                    }
                    if (option.width > 0) f = f.scale(option.width, option.height > 0 ? option.height : f.h * option.width / f.w);
                    double duration = f.duration;
                    if (step > 0) {
                        int first = sample;
                        while (from + sample * step < f.time + f.duration - 1e-6) sample++;
                        if (sample == first) continue;
                        duration = (sample - first) * step;
                    }
                    out.add(f, duration);
                    written++;
                }
            }
            if (written == 0) throw new IOException("no frames in " + video.path);
        });
    }

    /** Joins the videos in order; audio is kept only when every video has it. */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        run(listener, () -> {
            List<Track> all = new ArrayList<>(), video = new ArrayList<>(), audio = new ArrayList<>();
            try {
                for (EpVideo v : videos) all.addAll(MovieCreator.build(v.path).getTracks());
                for (Track t : all) {
                    if ("vide".equals(t.getHandler())) video.add(t);
                    else if ("soun".equals(t.getHandler())) audio.add(t);
                }
                if (video.size() != videos.size()) throw new IOException("a video has no picture track");
                Movie movie = new Movie();
                movie.addTrack(new AppendTrack(video.toArray(new Track[0])));
                if (audio.size() == videos.size()) movie.addTrack(new AppendTrack(audio.toArray(new Track[0])));
                write(movie, option.outPath);
            } finally {
                close(all);
            }
        });
    }

    /** Plays the video backwards (when videoReverse); the audio is dropped. */
    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse, OnEditorListener listener) {
        run(listener, () -> {
            List<Frames.Frame> frames = new ArrayList<>();
            try (Frames.Reader r = new Frames.Reader(in)) {
                for (Frames.Frame f = r.next(); f != null; f = r.next()) {
                    frames.add(f);
                    listener.onProgress(0.5f * frames.size() / r.total);
                }
            }
            if (videoReverse) Collections.reverse(frames);
            try (Frames.Writer w = new Frames.Writer(out, 0)) {
                for (int i = 0; i < frames.size(); i++) {
                    w.add(frames.get(i), frames.get(i).duration);
                    listener.onProgress(0.5f + 0.49f * i / frames.size());
                }
            }
        });
    }

    /** Plays the video times as fast (2 halves its length); the audio is dropped. */
    public static void changePTS(String in, String out, float times, OnEditorListener listener) {
        run(listener, () -> {
            if (times <= 0) throw new IllegalArgumentException("speed " + times);
            try (Frames.Reader r = new Frames.Reader(in); Frames.Writer w = new Frames.Writer(out, 0)) {
                int n = 0;
                for (Frames.Frame f = r.next(); f != null; f = r.next()) {
                    w.add(f, f.duration / times);
                    listener.onProgress(Math.min(0.99f, ++n / (float) r.total));
                }
            }
        });
    }

    private static void run(OnEditorListener listener, Job job) {
        new Thread(() -> {
            try {
                job.run();
            } catch (Throwable e) {
                Log.e("EpEditor", "job failed", e);
                listener.onFailure();
                return;
            }
            listener.onProgress(1f);
            listener.onSuccess();
        }, "EpEditor").start();
    }

    /** The picture of a draw, scaled to its size and turned by its rotation. */
    private static Frames.Frame picture(EpDraw d) throws IOException {
        Bitmap b;
        try (FileInputStream in = new FileInputStream(d.picPath)) {
            b = BitmapFactory.decodeStream(in);
        }
        if (b == null) throw new IOException("cannot read " + d.picPath);
        b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(d.width)), Math.max(1, Math.round(d.height)), true);
        if (d.rotate % 360 != 0) {
            Matrix m = new Matrix();
            m.postRotate(d.rotate);
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        }
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new Frames.Frame(px, b.getWidth(), b.getHeight());
    }

    /** Cuts every track to the clip without re-encoding; the start moves back to the key frame before it. */
    private static void cut(EpVideo video, String out) throws IOException {
        Movie source = MovieCreator.build(video.path);
        double start = video.clipStart, end = video.clipDuration < 0 ? Double.MAX_VALUE : start + video.clipDuration;
        for (Track t : source.getTracks()) {
            long[] sync = t.getSyncSamples();
            if (!"vide".equals(t.getHandler()) || sync == null || sync.length == 0) continue;
            double[] times = starts(t);
            double key = 0;
            for (long s : sync) if (times[(int) s - 1] <= start) key = Math.max(key, times[(int) s - 1]);
            start = key;
        }
        Movie movie = new Movie();
        for (Track t : source.getTracks()) {
            int from = index(t, start), to = index(t, end);
            if (to <= from) throw new IOException("nothing between " + start + " and " + end + " s");
            movie.addTrack(new ClippedTrack(t, from, to));
        }
        try {
            write(movie, out);
        } finally {
            close(source.getTracks());
        }
    }

    /** Start time in seconds of each sample, and the track's end last. */
    private static double[] starts(Track t) {
        long[] d = t.getSampleDurations();
        double scale = t.getTrackMetaData().getTimescale();
        double[] times = new double[d.length + 1];
        for (int i = 0; i < d.length; i++) times[i + 1] = times[i] + d[i] / scale;
        return times;
    }

    /** The first sample starting at or after the time. */
    private static int index(Track t, double seconds) {
        double[] times = starts(t);
        int i = 0;
        while (i < times.length - 1 && times[i] < seconds - 1e-6) i++;
        return i;
    }

    private static void close(List<Track> tracks) throws IOException {
        for (Track t : tracks) t.close();
    }

    private static void write(Movie movie, String out) throws IOException {
        File file = new File(out);
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(fos.getChannel());
        }
    }
}
