/*
 * Static helpers for network and storage code. They cover tag-prefixed log wrappers, argument and
 * session-state checks, SHA-256 hex hashing, reading a UTF-8 value from a file's id-value block,
 * and mapping exceptions to numeric error codes. For HTTP calls, openHttpsConnection builds an
 * HTTPS connection with timeouts, output enabled and a User-Agent, and writeBody then sends a
 * UTF-8 body through it; the body can only be written because output was enabled first. Checked
 * IOExceptions from both are rethrown unwrapped through sneakyThrow.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.base.common.trans.ByteString;
import com.huawei.hms.network.exception.NetworkCanceledException;
import com.huawei.hms.network.exception.NetworkInternalException;
import com.huawei.hms.network.exception.NetworkTimeoutException;
import com.huawei.hms.network.exception.NetworkUnsupportedException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class Logger2 {
    /**
     * Tag used unprefixed by writeBody and openHttpsConnection.
     */
    private static final String TAG = "URLConnectionHelper";

    /**
     * Prepended to the caller's tag, so tag "X" is logged as "file_request-X".
     */
    private static final String FILE_REQUEST = "file_request-";

    public static boolean debugEnabled;
    public static boolean loggingEnabled;

    public static void logError ( String tag , String message ) {
        Logger.e ( FILE_REQUEST + tag , message );
    }

    public static void logInfo ( String tag , String message , Object... objects ) {
        Logger.i ( FILE_REQUEST + tag , message , objects );
    }

    public static void logDebug ( String tag , String message , Object... objects ) {
        Logger.d ( FILE_REQUEST + tag , message , objects );
    }

    public static void logVerbose( String tag , String message ) {
        Logger.v ( "file_request" + tag , message );
    }

    public static void logWarn ( String tag , String message , Object... objects ) {
        Logger.w ( FILE_REQUEST + tag , message , objects );
    }

    public static void logErrorWithThrowable ( String tag , String message , Throwable throwable ) {
        Logger.e ( FILE_REQUEST + tag , message , throwable );
    }

    public static int logWarnGreenDao(String message , Throwable throwable) {
        return Log.w( "greenDAO" , message , throwable);
    }

    public static int logDebugGreenDao(String message) {
        return Log.d( "greenDAO" , message);
    }


    /**
     * Writes the body as UTF-8 to the connection's output stream.
     */
    public static void writeBody ( HttpsURLConnection httpsURLConnection , String body ) {
        // A null body is logged and skipped before the output stream is opened, so nothing is
        // sent.
        if (body == null) {
            Logger.i ( TAG , "sendHttpBody: The Body Data is Null" );
            return ;
        }
        OutputStream os = null;
        try {
            os = httpsURLConnection.getOutputStream ();
            // getBytes("UTF-8") can throw UnsupportedEncodingException, which is an IOException,
            // so it reaches the catch below.
            byte[] bodyBytes = body.getBytes ( "UTF-8" );
            os.write ( bodyBytes );
            os.flush ();
        } catch (IOException e) {
            // The original IOException is rethrown unchanged, so callers receive a checked
            // exception this method does not declare.
            throw sneakyThrow ( e );
        } finally {
            // Runs on success and on failure, so the stream is closed either way.
            IoUtils.closeSecure ( os );
        }
    }

    public static void checkNotNull ( Object reference , String message ) {
        if (reference == null) {
            throw new IllegalArgumentException ( message );
        }
    }

    public static void checkNotEmpty ( String reference , String message ) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty ( reference )) {
            throw new IllegalArgumentException ( message );
        }
    }

    public static String sha256Hex ( String s ) {
        String string;
        // A null input yields null instead of being hashed.
        if (s == null) {
            string = null;
        } else {
            // Hashes the UTF-8 bytes; a 32-byte SHA-256 digest becomes a 64-character hex string.
            string = ByteString.encodeUtf8 ( s ).sha256 ().hex ();
        }
        return string;
    }


    public static void checkSessionNotFinished ( AdSessionState adsControl ) {
        if (adsControl.finished) {
            throw new IllegalStateException ( "AdSession is finished" );
        }
    }

    public static void checkImpressionNative ( AdSessionState adsControl ) {
        // Throws unless the session configuration names NATIVE as the impression owner.
        boolean z = AdEventOwner.NATIVE == adsControl.configuration.impressionOwner;
        if (!z) {
            throw new IllegalStateException ( "Impression event is not expected from the Native AdSession" );
        }
    }

    public static void checkSessionStarted ( AdSessionState v1ImplEx ) {
        // started is checked first, so a session that is both unstarted and finished reports "not
        // started".
        if ( !v1ImplEx.started ) {
            throw new IllegalStateException ( "AdSession is not started" );
        }
        if ( v1ImplEx.finished ) {
            throw new IllegalStateException ( "AdSession is finished" );
        }
    }

    /**
     * Reads the UTF-8 value stored under a fixed id in the file's id-value block.
     *
     * @param file file to read
     * @return the value, or null if it is absent or cannot be read
     */
    public static String readFileToString ( File file ) {
        // Stays null if opening, reading or finding the block fails, which makes the method return
        // null.
        Map<Integer, ByteBuffer> idValues = null;
        RandomAccessFile reader = null;
        FileChannel channel = null;
        try {
            reader = new RandomAccessFile ( file , "r" );
            channel = reader.getChannel ();

            // findBlock returns a pair whose first element is the block's buffer; parseIdValues
            // turns it into a map from id to value buffer.
            idValues = IdValueBlockReader.parseIdValues ( (ByteBuffer) IdValueBlockReader.findBlock ( channel ).first );
        } catch (IOException e) {
        } catch (BlockNotFoundException e) {
            // no block: the value stays null
        } finally {
            // The channel is closed before the file, and close failures are ignored so they cannot
            // replace the result.
            if (channel != null) {
                try {
                    channel.close ();
                } catch (IOException e) {
                }
            }
            if (reader != null) {
                try {
                    reader.close ();
                } catch (IOException e) {
                }
            }
        }
        byte[] dataBytes = null;
        ByteBuffer byteBuffer;
        // Looks up one fixed id; if the map or that entry is missing, dataBytes stays null.
        if (idValues != null && (byteBuffer = idValues.get ( 1903654775 )) != null) {
            byte[] array = byteBuffer.array ();
            int arrayOffset = byteBuffer.arrayOffset ();
            // array() exposes the whole backing array, so arrayOffset is added to position and
            // limit; with offset 4, position 2 and limit 10, backing indexes 6 to 13 (8 bytes) are
            // copied.
            dataBytes = Arrays.copyOfRange ( array , byteBuffer.position () + arrayOffset , byteBuffer.limit () + arrayOffset );
        }
        String data = null;
        try {
            if (dataBytes != null) {
                data = new String ( dataBytes , "UTF-8" );
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace ();
        }
        return data;
    }

    public static void logException ( Exception e ) {
        // Only the message is logged, at verbose level; a null message is appended as "null".
        Logger.v ( "file_request" , StringBuilderFactory.newBuilder ( "logException :" ).append ( e.getMessage () ).toString () );
    }

    public static int dpToPx ( Context context , float dp ) {
        // applyDimension multiplies dp by the screen density and the cast truncates: 10dp at
        // density 2.75 gives 27.5, then 27.
        return (int) TypedValue.applyDimension ( TypedValue.COMPLEX_UNIT_DIP , dp , context.getResources ().getDisplayMetrics () );
    }


    /**
     * Opens an HTTPS connection to the url with the GRS User-Agent header set.
     *
     * @param urlString url to open
     * @param context context for the socket factory and the User-Agent, may be null
     * @param serviceName service name for the User-Agent
     * @return the connection, or null if the url is empty or not HTTPS
     */
    public static HttpsURLConnection openHttpsConnection ( String urlString , Context context , String serviceName) {
        try {
            HttpsURLConnection httpsURLConnection = null;
            // An empty or null url skips all setup and returns null.
            if ( !TextUtils.isEmpty ( urlString ) ) {
                URL url = new URL ( urlString );
                URLConnection urlConnection = url.openConnection ();
                if ( !( urlConnection instanceof HttpsURLConnection ) ) {
                    Logger.w ( TAG , "urlConnection is not an instance of HttpsURLConnection" );
                    return null;
                }
                httpsURLConnection = (HttpsURLConnection) urlConnection;
                try {
                    // If building the socket factory throws IllegalArgumentException, the warning
                    // is logged and the connection keeps its default factory and verifier.
                    httpsURLConnection.setSSLSocketFactory ( HttpsSecurity.createSocketFactory ( context ) );
                    httpsURLConnection.setHostnameVerifier(HttpsSecurity.hostnameVerifier);
                } catch (IllegalArgumentException e) {
                    Logger.w(TAG, "init https ssl socket failed.");
                }
                // Both timeouts are in milliseconds, 10 seconds each.
                httpsURLConnection.setConnectTimeout(10000);
                httpsURLConnection.setReadTimeout(10000);
                // Output must be enabled here for writeBody to obtain the output stream later.
                httpsURLConnection.setDoOutput(true);
                httpsURLConnection.setUseCaches(false);
                String userAgent;
                if ( context == null ) {
                    // Without a context, only the library token goes into the User-Agent.
                    userAgent = String.format ( Locale.ROOT , "NetworkKit-grs/%s" , "6.0.3.300" );
                } else {
                    // Prefers the held application context and falls back to the given one.
                    Context appContext = ContextHolder.getAppContext () == null ? context : ContextHolder.getAppContext ();
                    String packageName = appContext.getPackageName ();
                    appContext = ContextHolder.getAppContext () == null ? context : ContextHolder.getAppContext ();
                    PackageManager manager = appContext.getPackageManager ();
                    // Stays empty if the package lookup fails, leaving an empty version in the
                    // header.
                    String packageVersionName = "";
                    try {
                        PackageInfo info = manager.getPackageInfo ( appContext.getPackageName () , 16384 );
                        packageVersionName = info.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        Logger.w ( "AgentUtil" , "" , e );
                    }
                    String versionName = Build.VERSION.RELEASE;
                    String model = Build.MODEL;

                    userAgent =  String.format( Locale.ROOT, "%s/%s (Linux; Android %s; %s) NetworkKit-grs/%s %s" , packageName ,
                            packageVersionName , versionName , model , "6.0.3.300" , TextUtils.isEmpty ( serviceName ) ? "no_service_name" : serviceName );
                }
                Logger.d ( TAG , "request to grs server with a User-Agent header is: " + userAgent );
                httpsURLConnection.setRequestProperty("User-Agent", userAgent);

            }
            return httpsURLConnection;
        } catch (IOException e) {
            // MalformedURLException and other IOExceptions from opening the url are rethrown
            // unwrapped.
            throw sneakyThrow ( e );
        }
    }

    /**
     * Checks run in order and the first match wins; anything unmatched falls through to
     * ExceptionCode.
     */
    public static int getErrorCode(Exception e) {
        try {
            // The instanceof test sits in a try so that a missing class at runtime is logged
            // instead of crashing.
            if (e instanceof ShutdownConnectionException) {
                return 10000202;
            }
        } catch (NoClassDefFoundError | NoSuchMethodError t) {
            Logger.w("ErrorCodeUtil", "class connectionShutdownException is not found", t.getClass().getSimpleName());
        }
        // The four network exception checks run only when i1.a(4) returns true; otherwise they are
        // skipped entirely.
        if (com.huawei.hms.network.embedded.i1.a(4)) {
            if (e instanceof NetworkCanceledException) {
                return 10000100;
            }
            if (e instanceof NetworkTimeoutException) {
                return 10000101;
            }
            if (e instanceof NetworkUnsupportedException) {
                return 10000102;
            }
            if (e instanceof NetworkInternalException) {
                return 10000000;
            }
        }
        return ExceptionCode.getErrorCodeFromException(e);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow ( Throwable thrown ) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the declared return
        // type lets callers write "throw sneakyThrow(e)", but nothing is ever returned.
        throw (T) thrown;
    }

}
