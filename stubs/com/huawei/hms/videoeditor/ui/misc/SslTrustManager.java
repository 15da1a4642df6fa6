// Stand-in for Huawei SecurityKit's SecureX509TrustManager (Huawei's repo, not served; the real one
// trusts Huawei's root store): checks chains against the platform's trusted CAs.
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslTrustManager implements X509TrustManager {
    private final X509TrustManager system;

    /**
     * The context is not used in this stub; chains are checked only against the platform's default
     * trust store.
     */
    public SslTrustManager(Context context) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        for (TrustManager tm : factory.getTrustManagers()) if (tm instanceof X509TrustManager) found = (X509TrustManager) tm;
        if (found == null) throw new KeyStoreException("no X509TrustManager");
        system = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        system.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        system.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return system.getAcceptedIssuers();
    }
}
