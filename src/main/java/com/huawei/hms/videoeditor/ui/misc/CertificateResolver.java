/*
 * Declares one method that takes an X509 certificate and returns an X509 certificate.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.security.cert.X509Certificate;

public interface CertificateResolver {
    X509Certificate resolveCertificate(X509Certificate x509Certificate);
}
