// Stand-in for Huawei SecurityKit's AesGcm (Huawei's repo, not served): AES/GCM/NoPadding with a
// 128-bit tag through the JDK; text in and out as hex, "" on any error or a short key or IV.
package com.huawei.secure.android.common.encrypt.aes;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcm {
    public static String encrypt(String plain, String hexKey, String hexIv) {
        byte[] out = crypt(Cipher.ENCRYPT_MODE, plain == null ? null : plain.getBytes(StandardCharsets.UTF_8), hexKey, hexIv);
        if (out == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : out) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public static String decrypt(String hexCipher, String hexKey, String hexIv) {
        byte[] out = crypt(Cipher.DECRYPT_MODE, hex(hexCipher), hexKey, hexIv);
        return out == null ? "" : new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] data, String hexKey, String hexIv) {
        byte[] key = hex(hexKey), iv = hex(hexIv);
        if (data == null || key == null || key.length < 16 || iv == null || iv.length < 12) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] hex(String s) {
        if (s == null || s.length() % 2 != 0) return null;
        byte[] b = new byte[s.length() / 2];
        try {
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        } catch (NumberFormatException e) {
            return null;
        }
        return b;
    }
}
