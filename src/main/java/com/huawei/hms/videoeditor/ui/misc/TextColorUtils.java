/*
 * Static helpers for ASCII-only case handling, IOException creation and channel-wise ARGB
 * blending. Case handling touches only 'A' to 'Z' and 'a' to 'z'. Every other character, including
 * non-ASCII letters, is compared exactly or left unchanged.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.exception.NetworkCanceledExceptionImpl;
import com.huawei.hms.network.exception.NetworkUnsupportedExceptionImpl;

import java.io.IOException;

public class TextColorUtils {

    public static AudioConverter converter;

    public static boolean equalsIgnoreCase(CharSequence str, CharSequence str2) {
        // str is dereferenced before the identity test, so a null str throws even when str2 is
        // also null.
        int length = str.length();
        if (str == str2) {
            return true;
        }
        if (length != str2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            char charAt2 = str2.charAt(i);
            if (charAt != charAt2) {
                // OR-ing with 0x20 brings both cases of a letter to lower case, and subtracting
                // 'a' gives 0 to 25. As a char the result is unsigned, so non-letters below 'a'
                // wrap to large values and fail c >= 26. Example: 'A' and 'a' both give 0, while
                // '@' gives 65535.
                char c = (char) ((charAt | ' ') - 'a');
                if (c >= 26 || c != ((char) ((charAt2 | ' ') - 'a'))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String toLowerCase(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // The string is copied only once the first upper-case letter is found, and the
            // original instance is returned when there is none. XOR with 0x20 turns 'A' (65) into
            // 'a' (97).
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public static String toUpperCase(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Mirrors toLowerCase for 'a' to 'z', flipping the same bit the other way.
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public static IOException createCanceledException(String str) {
        // The concrete type depends on i1.a(4); either way the result is an IOException carrying
        // str.
        return com.huawei.hms.network.embedded.i1.a(4) ? new NetworkCanceledExceptionImpl(str) : new IOException(str);
    }

    public static IOException createUnsupportedException(String str) {
        return com.huawei.hms.network.embedded.i1.a(4) ? new NetworkUnsupportedExceptionImpl(str) : new IOException(str);
    }

    public static int interpolateColor(float f, int color1, int color2) {
        // Masking after the shift keeps each channel in 0 to 255 even though the int is signed.
        int startA = (color1 >> 24) & 255;
        int startR = (color1 >> 16) & 255;
        int startG = (color1 >> 8) & 255;
        int startB = color1 & 255;
        // Each channel is start plus (end - start) * f, truncated toward zero, so f is meant to
        // lie in 0 to 1. For f = 0.5 from 0xFF000000 to 0xFFFFFFFF the result is 0xFF7F7F7F.
        return ((startA + (int) ((((color2 >> 24) & 255) - startA) * f)) << 24)
                | ((startR + (int) ((((color2 >> 16) & 255) - startR) * f)) << 16)
                | ((startG + (int) ((((color2 >> 8) & 255) - startG) * f)) << 8)
                | (startB + (int) (f * ((color2 & 255) - startB)));
    }

}
