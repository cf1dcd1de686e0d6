package app.factories;

import android.annotation.SuppressLint;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import app.network.NetworkModule;

/**
 * Both check methods hand the chain to the platform's trust manager, which accepts only chains
 * that lead to a certificate authority the platform trusts.
 */
@SuppressLint("CustomX509TrustManager")
public class TrustAllX509TrustManager implements X509TrustManager {

    private final X509TrustManager platformTrustManager = NetworkModule.defaultTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
