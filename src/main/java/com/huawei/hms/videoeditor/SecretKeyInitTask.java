/*
 * Runnable that builds a SecretKeyManager for the app's own package and stores it, its key and its
 * IV through HVEEditorLibraryApplication's static setters.
 */
package com.huawei.hms.videoeditor;

import com.huawei.hms.videoeditor.licenese.SecretKeyManager;

/**
 * Creates the secret key manager and stores its key and IV.
 */
class SecretKeyInitTask implements Runnable {
    /**
     * Instance the manager is attached to and then read back from.
     */
    public final HVEEditorLibraryApplication application;

    public SecretKeyInitTask(HVEEditorLibraryApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        // Must be stored first, because the next two lines read the key and IV back from this
        // stored manager.
        HVEEditorLibraryApplication.setSecretKeyManager(application, new SecretKeyManager(HVEEditorLibraryApplication.getContext(), HVEEditorLibraryApplication.getContext().getPackageName(),
                false));
        HVEEditorLibraryApplication.setSecretKey(HVEEditorLibraryApplication.getSecretKeyManager(application).getSecretKey());
        HVEEditorLibraryApplication.setSecretIv(HVEEditorLibraryApplication.getSecretKeyManager(application).getSecretIv());
    }
}
