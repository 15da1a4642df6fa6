/*
 * Lazily reads a domain from a string resource and derives its host with Uri.parse, caching both
 * in fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.networkkit.embedded.R$string;

public class DomainResolver {
    public String domain;
    public String host;
    public String hostCache;
    public String getHost() {
        // Empty or null counts as unset, so a domain without a scheme and authority, whose host is
        // null, is parsed again on every call.
        if (TextUtils.isEmpty(this.host)) {
            this.host = Uri.parse(getDomain()).getHost();
        }
        return this.host;
    }

    public String getDomain() {
        if (TextUtils.isEmpty(this.domain)) {
            this.domain = ContextHolder.getResourceContext().getString(R$string.networkkit_httpdns_domain);
        }
        return this.domain;
    }
}
