// Stand-in for the Alipay SDK's value cipher (the served alipaysdk would duplicate the com.alipay
// files): AES under a key named by a(), hex text. The key is this stand-in's own, not the SDK's.
package com.huawei.hms.videoeditor.ui.misc;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class yy1 {
    public static String a() {
        return "apmobilesecuritysdk";
    }

    public static String b(String key, String plain) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8"));
        return String.format("%0" + out.length * 2 + "x", new BigInteger(1, out));
    }

    public static String d(String key, String hex) throws Exception {
        byte[] in = new BigInteger(hex, 16).toByteArray();
        int len = hex.length() / 2;
        in = in.length > len ? Arrays.copyOfRange(in, in.length - len, in.length) : in;
        if (in.length < len) {
            byte[] padded = new byte[len];
            System.arraycopy(in, 0, padded, len - in.length, in.length);
            in = padded;
        }
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), "UTF-8");
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), 16);
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"));
        return c;
    }
}
