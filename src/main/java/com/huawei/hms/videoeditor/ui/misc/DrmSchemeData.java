/*
 * Holder for a DRM scheme's UUID, its initialization data and whether it needs secure decryption,
 * plus a device flag computed once when the class loads.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.UUID;

public final class DrmSchemeData implements DrmCryptoConfig {
    public static final boolean IS_AMAZON_FIRE_TV;
    public final byte[] data;
    public final boolean requiresSecureDecryption;
    public final UUID uuid;

    static {
        String model = PlatformUtils.MODEL;
        // True only for an exact, case-sensitive match on the manufacturer and on one of two model
        // strings.
        IS_AMAZON_FIRE_TV = "Amazon".equals(PlatformUtils.MANUFACTURER) && ("AFTM".equals(model) || "AFTB".equals(model));
    }

    public DrmSchemeData(UUID uuid, byte[] data, boolean requiresSecureDecryption) {
        this.uuid = uuid;
        // The array reference is kept as passed, so the caller's later writes to it show through.
        this.data = data;
        this.requiresSecureDecryption = requiresSecureDecryption;
    }
}
