/*
 * Holds a key, a type fixed at construction and an expiry time compared against
 * System.currentTimeMillis(). isValid returns true only when expiresAt is later than the current
 * time. With expiresAt left at its default of 0, isValid returns false.
 */
package com.huawei.hms.videoeditor.ui.misc;

public class ExpiringToken {

    public String key;

    public String label;

    public long expiresAt;

    public ExpiringToken(String key, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.key = key;
                break;
            default:
                this.key = key;
                break;
        }
    }

    public boolean isValid() {
        // Whatever the type, the result comes down to the same time check.
        switch (this.type) {
            case 0:
                break;
            default:
                if (this.expiresAt > System.currentTimeMillis()) {
                    return true;
                }
                break;
        }
        if (this.expiresAt > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public final int type;

}
