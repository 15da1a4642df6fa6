// Stand-in for Huawei SecurityKit's SecureSSLSocketFactory.getInstance (Huawei's repo, not served):
// a TLS socket factory over SslTrustManager.
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class SslUtil {
    public static SSLSocketFactory socketFactory(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Sockets from this factory keep the platform's default protocols and cipher suites,
        // whereas SecurityKit's SecureSSLSocketFactory narrows the enabled ones on each socket it
        // creates.
        ssl.init(null, new TrustManager[] {new SslTrustManager(context)}, null);
        return ssl.getSocketFactory();
    }
}
