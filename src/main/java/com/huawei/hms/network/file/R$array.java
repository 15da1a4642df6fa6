/*
 * Holds the integer identifier of an array resource for lookup through Android resources.
 */
package com.huawei.hms.network.file;

public final class R$array {
    public static final int huawei_module_network_services = 2130903044;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$array() {
    }
}
