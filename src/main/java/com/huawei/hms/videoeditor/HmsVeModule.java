/*
 * Sets up the video editor module from a Context: stores the application context globally, reads
 * the API key from the AGConnect configuration into MediaApplication, assigns a license ID, then
 * initialises the menu configuration.
 */
package com.huawei.hms.videoeditor;

import android.content.Context;

import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.videoeditor.sdk.MediaApplication;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuConfig;

import java.util.UUID;

/**
 * module init
 */
public class HmsVeModule {
    /**
     * init
     */
    public static void init(Context context) {
        //init global context
        VideoEditorApplication.getInstance().setContext(context.getApplicationContext());

        //init mediaApplication and apiKey
        AGConnectOptions agConnectOptions = AGConnectServicesConfig.fromContext(context);
        // Read from the "client/api_key" entry of the AGConnect configuration.
        String apiKey = agConnectOptions.getString("client/api_key");
        MediaApplication.getInstance().setApiKey(apiKey);
        UUID uuid = UUID.randomUUID();
        // A new random UUID on every call, so each init gives a different license ID.
        MediaApplication.getInstance().setLicenseId(uuid.toString());

        //init menu
        MenuConfig.getInstance().initMenuConfig(context);
    }
}
