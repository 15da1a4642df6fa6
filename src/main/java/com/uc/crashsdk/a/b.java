/*
 * Reads and writes small text files whose bytes are masked with a repeating eight-entry XOR key
 * and followed by two checksum bytes, and gzips a file to a new path. The writer a(String, String)
 * encodes with b and key table a, and the reader a(String) decodes with a(byte[], int[]) using the
 * same table, so the two only round-trip while both use a. The compressing a(String, String,
 * boolean) works on its own and falls back to returning the input path whenever a step does not
 * succeed.
 */
package com.uc.crashsdk.a;

import com.huawei.hms.videoeditor.ui.misc.p30;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class b {
    // XOR key placeholders
    private static final int[] a = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] b = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] c = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Loads the whole file, decodes it with key table a, and returns the text without one trailing
     * line feed; returns null if the file is missing, decoding throws, or the checksum bytes do
     * not match.
     */
    public static String a(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            // The buffer is sized from the file length cast to int, so one read is expected to
            // fill the whole file.
            byte[] fileContent = new byte[(int) file.length()];
            stream.read(fileContent);
            g.a(stream);
            // Clearing stream after the explicit call means the finally block receives null rather
            // than the same stream a second time.
            stream = null;
            byte[] content = a(fileContent, a);
            if (content == null || content.length <= 0) {
                return null;
            }
            // drop a trailing line feed
            int last = content.length - 1;
            // Byte 10 is a line feed, so a decoded "abc\n" of four bytes returns "abc"; the bytes
            // are turned into text with the platform default charset.
            return content[last] == 10 ? new String(content, 0, last) : new String(content);
        } catch (Exception e) {
            g.a(e);
        } finally {
            g.a(stream);
        }
        return null;
    }

    // XOR-encodes the data and appends two checksum bytes
    private static byte[] b(byte[] data, int[] key) {
        // Null data, a null key or a key whose length is not eight gives null.
        if (data != null && key != null && key.length == 8) {
            int length = data.length;
            byte[] output;
            try {
                output = new byte[length + 2];
            } catch (Exception e) {
                g.a(e);
                return null;
            }
            byte checksum = 0;
            for (int i = 0; i < length; i++) {
                byte value = data[i];
                output[i] = (byte) (key[i % 8] ^ value);
                checksum ^= value;
            }
            output[length] = (byte) (key[0] ^ checksum);
            output[length + 1] = (byte) (key[1] ^ checksum);
            return output;
        }
        return null;
    }

    /**
     * Returns path unchanged when compress is false, when g.a(path) is true, when the file is
     * missing or larger than 3145728 bytes (3 × 1024 × 1024), or when its content is empty.
     * Otherwise it gzips the bytes in memory and returns the path built by p30.a(path, suffix)
     * once the write there succeeds.
     */
    public static String a(String path, String suffix, boolean compress) {
        if (!compress) {
            return path;
        }
        if (g.a(path)) {
            return path;
        }
        File origFile = new File(path);
        if (origFile.exists() && origFile.length() <= 3145728L) {
            byte[] buffer = g.e(origFile);
            if (buffer != null && buffer.length > 0) {
                String resultPath = path;
                boolean compressed = false;
                if (compress) {
                    ByteArrayOutputStream byteStream = null;
                    GZIPOutputStream gzipStream = null;
                    try {
                        byteStream = new ByteArrayOutputStream();
                        gzipStream = new GZIPOutputStream(byteStream);
                        gzipStream.write(buffer);
                        byteStream.flush();
                    } catch (Throwable throwable) {
                        g.a(throwable);
                    } finally {
                        g.a(byteStream);
                        g.a(gzipStream);
                    }
                    boolean success;
                    try {
                        // The compressed bytes are taken only after the finally block has handed
                        // both streams to g.a.
                        buffer = byteStream.toByteArray();
                        success = true;
                    } catch (Throwable throwable) {
                        g.a(throwable);
                        success = false;
                    }
                    if (!success || buffer == null || buffer.length <= 0) {
                        return path;
                    }
                    resultPath = p30.a(path, suffix);
                    compressed = true;
                }
                if (compressed) {
                    String writePath = resultPath;
                    boolean replaceOrig = false;
                    // When the new path equals the original file's bare name, the data goes to a
                    // path built with ".tmp" first, and that file then replaces the original by
                    // delete and rename.
                    if (resultPath.equals(origFile.getName())) {
                        writePath = p30.a(resultPath, ".tmp");
                        replaceOrig = true;
                    }
                    File outFile = new File(writePath);
                    if (g.a(outFile, buffer)) {
                        if (replaceOrig) {
                            origFile.delete();
                            outFile.renameTo(origFile);
                        }
                        return resultPath;
                    }
                }
            }
        }
        return path;
    }

    // XOR-decodes the data; returns null when the two trailing checksum bytes do not match
    private static byte[] a(byte[] data, int[] key) {
        if (data.length >= 2 && key != null && key.length == 8) {
            int length = data.length - 2;
            byte[] output;
            try {
                output = new byte[length];
            } catch (Exception e) {
                g.a(e);
                return null;
            }
            byte checksum = 0;
            for (int i = 0; i < length; i++) {
                output[i] = (byte) (data[i] ^ key[i % 8]);
                checksum ^= output[i];
            }
            // Masking with 0xff and casting to byte keeps the comparison on the low eight bits,
            // the same bits b stored.
            if (data[length] == (byte) ((key[0] ^ checksum) & 0xff) && data[length + 1] == (byte) ((key[1] ^ checksum) & 0xff)) {
                return output;
            }
            return null;
        }
        return null;
    }

    /**
     * Replaces any existing file with the encoded string and returns true only when the write
     * finishes without a throwable; the result can be read back with a(String).
     */
    public static boolean a(String filePath, String plain) {
        FileOutputStream outputStream;
        try {
            File outFile = new File(filePath);
            if (outFile.exists()) {
                outFile.delete();
            }
            outputStream = new FileOutputStream(outFile);
        } catch (Throwable throwable) {
            g.a(throwable);
            outputStream = null;
        }
        if (outputStream == null) {
            return false;
        }
        // getBytes uses the platform default charset, the same one a(String) uses to rebuild the
        // text.
        byte[] encoded = b(plain.getBytes(), a);
        if (encoded == null) {
            g.a(outputStream);
            return false;
        }
        boolean result = false;
        try {
            outputStream.write(encoded);
            result = true;
        } catch (Throwable throwable) {
            g.a(throwable);
        } finally {
            g.a(outputStream);
        }
        return result;
    }
}
