/*
 * Computes a hex digest of an APK's signing certificate and checks whether a package is installed,
 * both through the context's PackageManager. getApkSignatureHash parses the archive at a path and
 * passes the result to getSignatureBytes. That method re-encodes the first signature as an X.509
 * certificate, and the caller then digests and hex-encodes those bytes. Any failure becomes an
 * empty array, which the caller then turns into null. A static map from package names to
 * signature-string lists, together with containsIgnoreCase, lets callers look up a computed hex
 * string.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.huawei.openplatform.abl.log.HwLogger;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApkSignatureUtils {
    /**
     * Keyed by package name and filled once in the static block. Each value comes from
     * Arrays.asList, so it is fixed-size and add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final Map<String, List<String>> signatureWhitelist = new HashMap();

    static {
        signatureWhitelist.put("com.huawei.hwid", Arrays.asList(TrustedSignatures.HWID));
        signatureWhitelist.put("com.huawei.hms", Arrays.asList(TrustedSignatures.HMS));
        signatureWhitelist.put("com.huawei.hwid.tv", Arrays.asList(TrustedSignatures.HWID_TV));
    }

    /**
     * Returns null when the package manager is missing, when parsing throws, or when no
     * certificate bytes come back; otherwise it returns the hex of the digest of the encoded
     * certificate.
     */
    public static String getApkSignatureHash(Context context, String apkPath) {
        byte[] signatureBytes = new byte[0];
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                signatureBytes = getSignatureBytes(packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES));
            }
        } catch (Throwable e) {
            // Throwable is caught here, so even errors only log the exception's class name and end
            // in a null result.
            HwLogger.e("ApkUtil",
                    StringBuilderFactory.newBuilder("getPackageSignatureBytesByPath RuntimeException:").append(e.getClass().getSimpleName())
                    .toString());
        }
        // getSignatureBytes signals failure with an empty array rather than null, so the length
        // test is what rejects a failed read.
        if (signatureBytes != null && signatureBytes.length != 0) {
            return HexUtils.toHex(DigestUtils.digest(signatureBytes));
        }
        return null;
    }

    /**
     * Returns true only for a non-empty name, a non-null context and a getPackageInfo call that
     * returns; an absent package throws NameNotFoundException, which is logged and gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (HwLogger.isDebugEnable()) {
            HwLogger.d("ApkUtil", "getPackageInfo, packageName:%s", packageName);
        }
        PackageInfo packageInfo = null;
        if (!TextUtils.isEmpty(packageName) && context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                }
            } catch (PackageManager.NameNotFoundException e) {
                HwLogger.w("ApkUtil", "getPackageInfo NameNotFoundException");
            } catch (Exception e) {
                HwLogger.w("ApkUtil", "getPackageInfo Exception");
            }
        }
        return packageInfo != null;
    }

    /**
     * Only the first signer is used. A null packageInfo, an empty signatures array or a parse
     * failure gives an empty array. A null signatures field throws NullPointerException at the
     * length read, which the RuntimeException branch catches.
     */
    public static byte[] getSignatureBytes(PackageInfo packageInfo) {
        if (packageInfo != null) {
            ByteArrayInputStream byteArrayInputStream = null;
            byte[] encoded = null;
            try {
                Signature[] signatureArr = packageInfo.signatures;
                if (signatureArr.length > 0) {
                    byte[] byteArray = signatureArr[0].toByteArray();
                    byteArrayInputStream = new ByteArrayInputStream(byteArray);
                    encoded = CertificateFactory.getInstance("X.509").generateCertificate(byteArrayInputStream).getEncoded();
                }
            } catch (RuntimeException e) {
                HwLogger.e("ApkUtil", "getPackageSignatureBytes RuntimeException:" + e.getClass().getSimpleName());
                IoUtils.closeQuietly(byteArrayInputStream);
            } catch (Exception e) {
                HwLogger.e("ApkUtil", "getPackageSignatureBytes Exception:" + e.getClass().getSimpleName());
                IoUtils.closeQuietly(byteArrayInputStream);
            } catch (Throwable e) {
                // Throwables that are not Exceptions close the stream and are rethrown instead of
                // being turned into an empty result.
                IoUtils.closeQuietly(byteArrayInputStream);
                throw e;
            }
            // encoded stays null when the signatures array was empty, in which case no stream was
            // ever opened and control falls through to the log line.
            if (encoded != null) {
                IoUtils.closeQuietly(byteArrayInputStream);
                return encoded;
            }
        }
        HwLogger.i("ApkUtil", "Failed to get application signature certificate fingerprint.");
        return new byte[0];
    }

    /**
     * Returns false for a null list or an empty string; null items never match because
     * equalsIgnoreCase(null) is false.
     */
    public static boolean containsIgnoreCase(List<String> list, String str) {
        if (list == null || TextUtils.isEmpty(str)) {
            return false;
        }
        for (String item : list) {
            if (str.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }
}
