// Stand-in for Huawei SecurityKit's StrictHostnameVerifier (Huawei's repo, not served): OkHttp's
// own strict verifier (certificate names against the host).
package com.huawei.hms.videoeditor.ui.misc;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public class HostnameVerifierImpl implements HostnameVerifier {
    @Override
    public boolean verify(String host, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(host, session);
    }
}
