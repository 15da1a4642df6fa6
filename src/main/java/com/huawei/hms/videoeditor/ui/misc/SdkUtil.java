/*
 * Groups static helpers used across the editor: device and open identifiers, trade-token parsing
 * and storage, HTTP and stream cleanup, compression, codec config bytes, unit conversion, media
 * probing through MediaExtractor, mesh-to-buffer conversion, intent checks, continuation
 * interception and image loading. The class keeps no state of its own; shared state lives in
 * collaborators such as the OpenIdManager singleton, PrefStore and HmsLog. saveTradeToken feeds
 * its input through parseTradeToken, readToString and saveInfoToFile release streams through
 * closeQuietly, and buildCodecConfig packs its values with toLongBytes. getOuid needs the SDK
 * initialized first and must run off the main thread.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.huawei.secure.android.common.intent.SafeIntent;

import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.zip.Deflater;

public class SdkUtil {
    /**
     * Holds a double-quote character; parseTradeToken uses it to tell quoted trade_token values
     * from bare ones.
     */
    private static final char APOSTROPHES = '\"';

    /**
     * 获取设备编号：优先读取阿里云系统的云UUID，读取不到时由时间戳与随机数生成
     * @param context     上下文
     * @return 设备编号
     */
    public static String getDeviceUuid(Context context) {
        String deviceId = null;
        if (StringChecks.isEmpty(null)) {

            deviceId = "";// 阿里云系统
            // The two system properties are tried in order, and the reflective lookup below runs
            // only when both are empty.
            String yunOSDeviceID = SystemProps.get("ro.aliyun.clouduuid", "");
            if (TextUtils.isEmpty(yunOSDeviceID)) {
                yunOSDeviceID = SystemProps.get("ro.sys.aliyun.clouduuid", "");
            }
            if (TextUtils.isEmpty(yunOSDeviceID)) {
                try {// 分离依赖
                    // Loading the class by name avoids a compile-time dependency; if the class or
                    // method is missing, the catch swallows the error, deviceId stays empty and
                    // the generated fallback below is used.
                    Class<?> c = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID");
                    Method methodName = c.getMethod("getCloudUUID");
                    deviceId = (String) methodName.invoke(null);
                } catch (Exception ex) {
                }
            } else {
                deviceId = yunOSDeviceID;
            }
        }

        // Fallback ID: 16 bytes built from the current time in seconds, the low 32 bits of
        // System.nanoTime and two random ints, four bytes each in that order, then passed to
        // ByteEncoder.encode with the argument 2.
        if (StringChecks.isEmpty(deviceId)) {
            // 使用时间戳与随机数生成EId
            int curTime = (int) (System.currentTimeMillis() / 1000);
            int nanoTime = (int) System.nanoTime();
            int rand1 = new Random().nextInt();
            int rand2 = new Random().nextInt();

            byte[] currentTimeArray = CommonUtil.intToBytes(curTime);
            byte[] nanoTimeArray = CommonUtil.intToBytes(nanoTime);
            byte[] rand1Array = CommonUtil.intToBytes(rand1);
            byte[] rand2Array = CommonUtil.intToBytes(rand2);

            byte[] randomArray = new byte[16];
            System.arraycopy(currentTimeArray, 0, randomArray, 0, 4);
            System.arraycopy(nanoTimeArray, 0, randomArray, 4, 4);
            System.arraycopy(rand1Array, 0, randomArray, 8, 4);
            System.arraycopy(rand2Array, 0, randomArray, 12, 4);

            deviceId = ByteEncoder.encode(randomArray, 2);
        }
        return deviceId;
    }

    /**
     * 清除系统属性，并删除外部存储中对应的配置文件
     */
    public static String clearSystemConfig(String settingsName) {
        try {
            // Any Throwable is swallowed, including the NullPointerException or
            // IllegalArgumentException System.clearProperty throws for a null or empty name, so
            // the file removal still runs.
            System.clearProperty(settingsName);
        } catch (Throwable e1) {
        }
        String result = "";
        String realSettingsName = "";

        if (StoragePermissionChecker.isEmpty(realSettingsName)) {
            StringBuilder sb = new StringBuilder();
            // The target path is the external storage root, then .SystemConfig, then settingsName.
            sb.append(".SystemConfig");
            sb.append(File.separator);
            sb.append(settingsName);
            realSettingsName = sb.toString();

            try {
                if (SystemProps.hasExternalStorage() == true) {
                    File file = Environment.getExternalStorageDirectory();
                    String SDCardRootDirectory = file.getAbsolutePath();
                    file = new File(SDCardRootDirectory, realSettingsName);
                    if (file.exists()) {
                        // The result of delete is not checked; the empty string is returned
                        // whenever an existing file was found.
                        file.delete();
                        return result;
                    }
                }
            } catch (Exception e) {
            }
            // Reached when there is no external storage, the file does not exist, or the lookup
            // threw; the caller then gets null rather than the empty string.
            result = null;
        }
        return result;
    }

    public static void saveTradeToken(HmsSession hmsSession, Context context, String result) {
        try {
            final String KEY_TRADE_TOKEN = "pref_trade_token";
            String tradeToken = parseTradeToken(result);
            // Only a mask is logged, never the token: an empty string when none was parsed,
            // otherwise three asterisks.
            CommonUtil.log("mspl", "trade token: " + (TextUtils.isEmpty(tradeToken) ? "" : "***"));
            // An empty or missing token leaves any previously stored pref_trade_token value
            // untouched.
            if (!TextUtils.isEmpty(tradeToken)) {
                PrefStore.putString(hmsSession, context, KEY_TRADE_TOKEN, tradeToken);
            }
        } catch (Throwable e) {
            // Every failure, errors included, is reported and logged and never reaches the caller.
            ErrorReporter.reportError(hmsSession, "biz", "SaveTradeTokenError", e);
            CommonUtil.logThrowable(e);
        }
    }

    public static void disconnectQuietly(HttpURLConnection connHttp) {
        try {
            // The response input stream is opened and closed before disconnecting; a failure here
            // is only logged, so disconnect below always runs.
            InputStream inputStream = connHttp.getInputStream();
            inputStream.close();
        } catch (Exception e) {
            HmsLog.warn("hmsSdk", "closeQuietly(): "
                    + "Exception when connHttp.getInputStream()!,"
                    + "There may be no network, or no INTERNET permission");
        }
        connHttp.disconnect();
        LogPrinter printer = HmsLog.printer;
        // Level 3 is checked first so the message is printed only when the printer accepts that
        // level.
        if (printer.isLoggable(3)) {
            printer.print(3, "hmsSdk", " connHttp disconnect");
        }
    }

    /**
     * @param srcData     byte数组
     * @return 压缩后的byte数组
     */
    public static byte[] deflate(byte[] srcData) {
        ByteArrayOutputStream dstStream = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        deflater.setInput(srcData);
        // finish() marks the input as complete, so deflate() eventually reports finished and the
        // loop ends.
        deflater.finish();
        byte[] buffer = new byte[1024];
        // Output is drained in 1024-byte chunks, e.g. a 3000-byte compressed result is written as
        // 1024, 1024 and 952 bytes.
        while (!deflater.finished()) {
            int length = deflater.deflate(buffer);
            dstStream.write(buffer, 0, length);
        }

        byte[] dstData = dstStream.toByteArray();
        // end() releases the Deflater's native memory; it runs after the output is collected and
        // the Deflater is not used again.
        deflater.end();

        try {
            dstStream.close();
        } catch (IOException e) {
            HmsLog.warn("hmsSdk", "closeStream(): " + "Exception: close OutputStream error!");
        }

        return dstData;
    }

    public static String parseTradeToken(String result) {
        if(TextUtils.isEmpty(result)) {
            return null;
        }

        String tradeToken = null;

        // Input is ';'-separated segments; only a segment of the form result={...} is searched,
        // and a later matching segment overwrites a token found in an earlier one.
        String[] resultParams = result.split(";");
        for (int i = 0; i < resultParams.length; i++) {
            if(resultParams[i].startsWith("result={") && resultParams[i].endsWith("}")) {
                // Drops the 8-character prefix result={ and the closing brace, so
                // result={a=1&trade_token="abc"} becomes a=1&trade_token="abc".
                resultParams[i] = resultParams[i].substring(8, resultParams[i].length() - 1);

                String[] subParams = resultParams[i].split("&");

                for(int j = 0; j < subParams.length; j++) {
                    // A quoted value loses the 13-character prefix trade_token=" and the closing
                    // quote, so trade_token="abc" yields abc; an unquoted value keeps everything
                    // after the 12-character trade_token=, so trade_token=abc also yields abc.
                    if(subParams[j].startsWith("trade_token=" + APOSTROPHES)
                            && subParams[j].endsWith("" + APOSTROPHES)) {
                        tradeToken = subParams[j].substring(13, subParams[j].length() - 1);
                        // break leaves only the inner loop, so the first trade_token within a
                        // segment wins.
                        break;
                    } else if(subParams[j].startsWith("trade_token=")) {
                        tradeToken = subParams[j].substring(12);
                        break;
                    }
                }
            }
        }

        return tradeToken;
    }

    /**
     * 提取字段值，去掉引号
     * @param value 待处理引号的字符串
     * @return 处理后的字符串
     */
    public static String parseValue(String value) {
        // Only the text between the first and second '=' is kept, so a=b=c gives b; with no '=' or
        // nothing after it, as in a=, split leaves one element and the result is null. value must
        // not be null.
        String[] params = value.split("=");
        if (params.length > 1) {
            value = params[1];
            if (value.contains("\"")) {
                // Every double quote is removed, not only the surrounding ones, so "x"y" becomes
                // xy.
                value = value.replaceAll("\"", "");
            }
        } else {
            value = null;
        }
        return value;
    }

    /**
     * 构建解码器初始化所需的配置数据列表
     * @param audioSpecificConfig 音频配置信息
     * @return 缓存列表
     */
    public static List<byte[]> buildCodecConfig(byte[] audioSpecificConfig){
        // Reads bytes 10 and 11 as an unsigned little-endian 16-bit value, so the array must hold
        // at least 12 bytes; e.g. byte 10 = 0x38 and byte 11 = 0x01 give 312.
        long sampleRate = ((audioSpecificConfig[11] & 0xFF) << 8)
                | ((audioSpecificConfig[10] & 0xFF));
        // Scaled by 10^9 and divided by 48000 in long arithmetic: 312 gives 312,000,000,000 /
        // 48,000 = 6,500,000; even 65535 stays far below long overflow.
        long paddingDelay = (sampleRate * 1000 * 1000 * 1000) / 48000;
        long seekPreRoll = 80000000L;
        List<byte[]> bytes=new ArrayList<>(3);
        // The list order is fixed: the same config array reference, then the two values as 8-byte
        // native-order longs.
        bytes.add(audioSpecificConfig);
        bytes.add(toLongBytes(paddingDelay));
        bytes.add(toLongBytes(seekPreRoll));
        return bytes;
    }

    /**
     * 将long型值转换为字节数组
     * @param x 源值
     * @return 字节数组
     */
    public static byte[] toLongBytes(long x) {
        ByteBuffer b = ByteBuffer.allocate(8);
        // Native byte order means that on a little-endian device 1 becomes 01 00 00 00 00 00 00
        // 00.
        b.order(ByteOrder.nativeOrder());
        b.putLong(x);
        return b.array();
    }

    /**
     * 获取OUID，不能在主线程调用；服务未连接时先绑定服务并最多等待3秒
     *
     * @param context 上下文信息
     * @return OUID，获取失败时为空字符串
     */
    public static String getOuid(Context context) {
        if (!CommonUtil.sdkInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        OpenIdManager manager = OpenIdManager.Holder.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        String ouid;
        // Synchronizing on the singleton manager serializes callers so only one thread binds at a
        // time; the main-thread check runs inside and throws before any binding.
        synchronized (manager) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (manager.service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // If binding starts, the thread waits on manager.lock until it is notified or 3000
                // ms pass; if bindService returns false there is no wait and the null check below
                // yields an empty string.
                if (applicationContext.bindService(intent, manager.connection, Context.BIND_AUTO_CREATE)) {
                    synchronized (manager.lock) {
                        try {
                            manager.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            // An interrupt ends the wait early; it is printed and service is
                            // checked as usual.
                            e.printStackTrace();
                        }
                    }
                }
                // service is checked again because binding is asynchronous and the wait may end
                // before service is set.
                if (manager.service == null) {
                    ouid = "";
                } else {
                    try {
                        ouid = manager.getId(applicationContext, "OUID");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        ouid = "";
                    }
                }
            } else {
                try {
                    // Already connected, so the ID is queried directly; a RemoteException yields
                    // an empty string.
                    ouid = manager.getId(applicationContext, "OUID");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    ouid = "";
                }
            }
        }
        return ouid;
    }

    /**
     * 断言处理
     *
     * @param expression 条件
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 将dp转为像素值
     *
     * @param context 上下文信息
     * @param dpValue dp值
     * @return 像素值
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28; negative inputs are truncated toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取视频的时长
     *
     * @param videoPath 视频地址
     * @return 时长
     */
    public static long getMediaDuration(String videoPath) {
        try {
            long duration = 0;
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(videoPath);

            // Prefers a video track and falls back to audio; with neither, 0 is returned.
            int trackIndex = CommonUtil.getVideoTrackIndex(extractor);
            if (trackIndex == -1) {
                trackIndex = CommonUtil.getAudioTrackIndex(extractor);
            }
            if (trackIndex == -1) {
                return 0;
            } else {
                MediaFormat mediaFormat = extractor.getTrackFormat(trackIndex);
                // KEY_DURATION is in microseconds; duration stays 0 when the chosen track's format
                // lacks it.
                if (mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = mediaFormat.getLong(MediaFormat.KEY_DURATION);
                }
            }
            extractor.release();
            return duration;
        } catch (Exception e) {
            // Any failure, such as an unreadable path in setDataSource, yields 0, the same as a
            // file with no duration.
            return 0;
        }
    }

    /**
     * 将Shape类型数据转为IntBuffer
     */
    public static IntBuffer toIntBuffer(Shape shape, int nbComponents) {
        // shape must actually be a Mesh, or the cast throws ClassCastException.
        Mesh mesh = (Mesh) shape;
        // Capacity is faceCount × nbComponents ints at 4 bytes each, e.g. 100 triangles with
        // nbComponents 3 take 1200 bytes; if the faces hold more indices than that in total, put
        // throws BufferOverflowException.
        IntBuffer ret = ByteBuffer
                .allocateDirect(mesh.getFaceCount() * nbComponents * 4)
                .order(ByteOrder.nativeOrder())
                .asIntBuffer();
        for (int i = 0; i < mesh.getFaceCount(); i++) {
            Face currentFace = mesh.getFace(i);
            for (int j = 0; j < currentFace.getIndexCount(); j++) {
                ret.put(currentFace.getIndex(j));
            }
        }
        // Rewinds to 0 so a reader starts at the first index rather than after the last one
        // written.
        ret.position(0);
        return ret;
    }

    /**
     * 获取音视频基础信息
     *
     * @param videoPath 视频地址
     * @return VideoInfo
     */
    public static VideoInfo getVideoInfo(String videoPath) {
        try {
            long duration = 0;
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(videoPath);
            VideoInfo videoInfo = new VideoInfo();
            // 获取视频轨迹信息
            int trackIndex = CommonUtil.getVideoTrackIndex(extractor);
            if (trackIndex != -1) {
                MediaFormat videoFormat = extractor.getTrackFormat(trackIndex);
                int width = 0;
                int height = 0;
                if (videoFormat.containsKey(MediaFormat.KEY_WIDTH)) {
                    width = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
                }

                if (videoFormat.containsKey(MediaFormat.KEY_HEIGHT)) {
                    height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
                }

                if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = videoFormat.getLong(MediaFormat.KEY_DURATION);
                }
                videoInfo.height = height;
                videoInfo.duration = duration;
            }
            // 获取音频轨迹信息
            int trackAudio = CommonUtil.getAudioTrackIndex(extractor);
            boolean hasAudio = trackAudio != -1;
            videoInfo.hasAudio = hasAudio;
            if (hasAudio) {
                // If the audio format has no duration key, duration still holds the video value,
                // so the max below leaves videoInfo.duration unchanged.
                MediaFormat videoFormat = extractor.getTrackFormat(trackAudio);
                if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = videoFormat.getLong(MediaFormat.KEY_DURATION);
                }
                // The reported duration is the longer of the two tracks, e.g. video 10,000,000 µs
                // and audio 10,200,000 µs give 10,200,000.
                videoInfo.duration = Math.max(videoInfo.duration, duration);
            }

            extractor.release();
            return videoInfo;
        } catch (Exception e) {
            // Any failure returns null, unlike getMediaDuration, which returns 0.
            return null;
        }
    }

    /**
     * 获取Shape中所有顶点的位置信息
     *
     * @param shape shape
     * @return 顶点的位置信息
     */
    public static float[] toVertexFloats(Shape shape) {
        Mesh mesh = (Mesh) shape;
        float[] vertices = new float[mesh.getVertexCount() * 3];
        // FloatBuffer.wrap writes straight into vertices, so the returned array holds the puts,
        // laid out x0, y0, z0, x1, and so on, three floats per vertex.
        FloatBuffer ret = FloatBuffer.wrap(vertices);

        for (int i = 0; i < mesh.getVertexCount(); i++) {
            Vector3 vertex = mesh.getVertex(i);
            ret.put(vertex.getX());
            ret.put(vertex.getY());
            ret.put(vertex.getZ());
        }

        return vertices;
    }

    /**
     * 获取Shape中顶点的法线中所有顶点的矢量
     *
     * @param shape shape
     * @return 所有顶点的法线
     */
    public static float[] toNormalFloats(Shape shape) {
        Mesh mesh = (Mesh) shape;
        // Same layout as toVertexFloats, one x, y, z triple per normal, sized by the normal count
        // rather than the vertex count.
        float[] normals = new float[mesh.getNormalCount() * 3];
        FloatBuffer ret = FloatBuffer.wrap(normals);

        for (int i = 0; i < mesh.getNormalCount(); i++) {
            Vector3 vertex = mesh.getNormal(i);
            ret.put(vertex.getX());
            ret.put(vertex.getY());
            ret.put(vertex.getZ());
        }

        return normals;
    }

    /**
     * 检查Intent是否存在读取异常（Intent炸弹）
     *
     * @param intent 待检查的Intent
     * @return 为空或读取异常时返回true
     */
    public static boolean hasIntentBomb(Intent intent) {
        // Starts as true so a null intent or any throw while probing is reported as a bomb.
        boolean hasBomb = true;
        if (intent == null) {
            SecureLog.logError("IntentUtils", "intent is null");
        } else if (intent instanceof SafeIntent) {
            Pattern pattern = SecureLog.PATTERN;
            if (!TextUtils.isEmpty("safe intent")) {
                Log.i(SecureLog.buildTag("IntentUtils"), SecureLog.buildMessage("safe intent", false));
            }
            hasBomb = ((SafeIntent) intent).e();
        } else {
            try {
                // Reading any extra forces the extras bundle to be unparcelled, so malformed
                // extras throw here; the key itself does not matter.
                intent.getStringExtra("ANYTHING");
                hasBomb = false;
            } catch (Throwable e) {
            }
        }
        if (hasBomb) {
            SecureLog.logError("IntentUtils", "hasIntentBomb");
        }
        return hasBomb;
    }

    /**
     * 获取经拦截器处理后的continuation，结果缓存在实现对象中
     */
    @SuppressWarnings("unchecked")
    public static final <T> SuspendContinuation<T> intercepted(SuspendContinuation<? super T> continuation) {
        NullChecks.checkParameterNotNull(continuation, "<this>");
        SuspendContinuationImpl impl;
        // Only SuspendContinuationImpl instances are intercepted and cached; any other
        // continuation is returned unchanged.
        if (continuation instanceof SuspendContinuationImpl) {
            impl = (SuspendContinuationImpl) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            continuation = impl.interceptedContinuation;
            // First call only: the context's interceptor is asked and the result is cached in
            // impl, so later calls return the same object without asking again.
            if (continuation == null) {
                SuspendContext context = impl.context;
                NullChecks.checkNotNull(context);
                SuspendInterceptor interceptor = context.get(SuspendInterceptor.Key.INSTANCE);
                // When the context has no interceptor or it returns null, impl itself is cached,
                // which still stops the lookup from repeating.
                if (interceptor == null || (continuation = interceptor.intercept(impl)) == null) {
                    continuation = impl;
                }
                impl.interceptedContinuation = (SuspendContinuation<Object>) continuation;
            }
        }
        return (SuspendContinuation<T>) continuation;
    }

    /**
     * 加载Uri对应的图片
     */
    public static void loadImageFromUri(Context context, Uri uri, ImageView view) {
        try {
            // Exceptions thrown while setting up the load are logged with the exception text and
            // not rethrown.
            com.bumptech.glide.a.f(context).c().C(uri).B(view);
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.e(new StringBuilder("\u56fe\u7247\u52a0\u8f7d\u5f02\u5e38\uff1a").append(e.toString())
                    .toString());
        }
    }

    /**
     * 加载路径对应的图片
     */
    public static void loadImageFromPath(Context context, String path, ImageView view) {
        try {
            // Same as loadImageFromUri, but with a path string as the source.
            com.bumptech.glide.a.f(context).c().C(path).B(view);
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.e(new StringBuilder("\u56fe\u7247\u52a0\u8f7d\u5f02\u5e38\uff1a").append(e.toString())
                    .toString());
        }
    }

    /**
     * 将sp转为像素值
     *
     * @param context 上下文信息
     * @param spValue sp值
     * @return 像素值
     */
    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so results follow it; rounding
        // works as in dpToPx.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    /**
     * 按UTF-8读取输入流的全部内容
     */
    @SneakyThrows
    public static String readToString(InputStream stream) {
        // IOExceptions from read propagate unchecked through @SneakyThrows; the caller keeps
        // ownership of stream, which is not closed here.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    // Bytes are decoded only at end of stream, so a multi-byte UTF-8 character
                    // split across two 1024-byte reads still decodes correctly.
                    return outputStream.toString("UTF-8");
                }
                outputStream.write(buffer, 0, read);
            }
        } finally {
            closeQuietly(outputStream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // null is ignored and IOException is logged; other exceptions thrown by close still
        // propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                HmsLog.warn("hmsSdk", "closeQuietly(): Exception when closing the closeable!");
            }
        }
    }

    /**
     * 按UTF-8将信息写入文件
     */
    public static void saveInfoToFile(File file, String info) {
        FileOutputStream outputStream = null;
        try {
            // FileOutputStream without append truncates an existing file, so info replaces the
            // previous contents.
            outputStream = new FileOutputStream(file);
            outputStream.write(info.getBytes("UTF-8"));
            outputStream.flush();
        } catch (FileNotFoundException e) {
            HmsLog.warn("hmsSdk", "saveInfoToFile(): No files need to be read");
        } catch (IOException e) {
            HmsLog.warn("hmsSdk", "saveInfoToFile(): io exc from write info to file!");
        } finally {
            // outputStream is still null when opening failed; closeQuietly ignores null.
            closeQuietly(outputStream);
        }
    }
}
