// Stand-in for Huawei SecurityKit's RSASign verify (Huawei's repo, not served): SHA256withRSA, or
// RSASSA-PSS (SHA-256, MGF1-SHA256, salt 32) when pss is set, through the JDK; false on any error.
package com.huawei.hms.videoeditor.ui.misc;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public final class RsaSignUtil {
    public static boolean verify(String content, String base64Sign, RSAPublicKey key, boolean pss) {
        if (content == null || base64Sign == null || key == null) return false;
        try {
            Signature signature;
            try {
                signature = Signature.getInstance(pss ? "SHA256withRSA/PSS" : "SHA256withRSA");
            } catch (NoSuchAlgorithmException e) {
                if (!pss) throw e;
                signature = Signature.getInstance("RSASSA-PSS"); // the JDK's name for it
            }
            if (pss) signature.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
            signature.initVerify(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(base64Sign, Base64.DEFAULT));
        } catch (Exception e) {
            CommonUtil.logError("RSASign", "verify failed: " + e.getMessage());
            return false;
        }
    }
}
