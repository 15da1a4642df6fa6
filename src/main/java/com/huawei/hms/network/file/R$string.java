/*
 * Holds integer identifiers of string resources, one HTTP DNS domain entry and three indexed
 * entries, for lookup through Android resources.
 */
package com.huawei.hms.network.file;

public final class R$string {
    public static final int networkkit_httpdns_domain = 2131952708;
    public static final int spec_ip_0 = 2131952925;
    public static final int spec_ip_1 = 2131952926;
    public static final int spec_ip_2 = 2131952927;

    private R$string() {
    }
}
