/*
 * Manages a per-SDK license file in the app's internal files directory, at a path built from
 * "HuaweiLic", the SDK name and "license". getLicenseFile creates missing folders and an empty
 * file on demand, readLicenseFromFile returns the file's UTF-8 text, and deleteLicenseFile removes
 * the file. Read and delete build the path themselves, so they can check for the file without
 * creating it. Failures are logged, and the methods report them as null or an empty string, or
 * only log them on delete, rather than throwing.
 */
package com.huawei.hms.videoeditor.licenese.service;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.videoeditor.ui.misc.LicensePathUtil;
import com.huawei.hms.videoeditor.ui.misc.PathAppender;
import com.huawei.hms.videoeditor.ui.misc.PathBuilder;
import com.huawei.hms.videoeditor.ui.misc.PathPrefixBuilder;
import com.huawei.hms.videoeditor.ui.misc.StringBuilderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileManager {

    public String sdkName;
    public Context context;

    public FileManager(Context context, String sdkName) {
        this.context = context;
        this.sdkName = sdkName;
    }

    /**
     * Returns the license file after creating any missing folders and an empty file; null means a
     * folder or the file could not be made, so callers must check for it.
     */
    public final File getLicenseFile() {
        File licenseFile;

        StringBuilder filesDirBuilder = new StringBuilder().append(context.getFilesDir());
        String licenseFolderName = PathBuilder.build(filesDirBuilder, File.separator, "HuaweiLic");
        File licenseFolder = new File(licenseFolderName);
        // exists is checked first because mkdirs returns false when the folder already exists,
        // which would otherwise read as a failure.
        if (!licenseFolder.exists() && !licenseFolder.mkdirs()) {
            LogUtil.e("FileManager", "mkdir licenseFolder failed");
            return null;
        }

        String sdkFolderName = PathPrefixBuilder.append(licenseFolderName, File.separator)
            .append(sdkName).toString();
        File sdkFolder = new File(sdkFolderName);
        if (!sdkFolder.exists() && !sdkFolder.mkdirs()) {
            LogUtil.e("FileManager", "mkdir sdkFolder failed");
            return null;
        }

        licenseFile = new File(sdkFolder + File.separator + "license");
        // A newly created file is empty, so a reader sees "" until something writes a license into
        // it.
        if (!licenseFile.exists()) {
            try {
                if (!licenseFile.createNewFile()) {
                    LogUtil.w("FileManager", "createLicenseFile createNewFile failed");
                    return null;
                }
            } catch (IOException e) {
                LogUtil.e("FileManager",
                    StringBuilderFactory.create("createLicenseFile createNewFile failed: ").append(e.getMessage()).toString());
                return null;
            }
        }

        return licenseFile;
    }

    public String readLicenseFromFile() {
        File licenseFile;
        InputStreamReader isr = null;

        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(context.getFilesDir());
        PathAppender.append(pathBuilder, File.separator, "HuaweiLic", File.separator);
        String sdkFolderName = pathBuilder.append(sdkName).toString();
        // This check comes before getLicenseFile, which would otherwise create an empty file as a
        // side effect of reading.
        if (!new File(LicensePathUtil.build(sdkFolderName, File.separator, "license")).exists()) {
            LogUtil.e("FileManager", "readLicenseFromFile license is not exist");
            return "";
        }

        licenseFile = getLicenseFile();
        if (licenseFile == null) {
            LogUtil.e("FileManager", "readLicenseFromFile createOrGetLicenseFile");
            return "";
        }

        String data = "";
        try {
            isr = new InputStreamReader(new FileInputStream(licenseFile), StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            int i;
            // Reads one char at a time until -1; the reader decodes the UTF-8 bytes, so multibyte
            // characters come out whole.
            while ((i = isr.read()) != -1) {
                sb.append((char) i);
            }
            data = sb.toString();
        } catch (IOException e) {
            LogUtil.e("FileUtil", "IOException: " + e.toString());
        } finally {
            // Closing the reader also closes the FileInputStream it wraps.
            try {
                if (isr != null) {
                    isr.close();
                }
            } catch (IOException e) {
                LogUtil.e("FileUtil", StringBuilderFactory.create("IOException: ").append(e.toString()).toString());
            }
        }

        return data;
    }

    /**
     * Does nothing when there is no file; a failed delete is only logged and leaves the old
     * license in place.
     */
    public void deleteLicenseFile() {
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(context.getFilesDir());
        PathAppender.append(pathBuilder, File.separator, "HuaweiLic", File.separator);
        String sdkFolderName = pathBuilder.append(sdkName).toString();
        String licenseFileName = LicensePathUtil.build(sdkFolderName, File.separator, "license");
        File licenseFile = new File(licenseFileName);
        if (licenseFile.exists()) {
            if (!licenseFile.delete()) {
                Log.w("FileManager", "tryDeleteLicenseFile failed");
            }
        }
    }
}
