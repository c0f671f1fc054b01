/*
 * Supplies TLS settings that rely on the platform's default trust store. initTrustManager finds
 * and caches the first X509TrustManager from the default TrustManagerFactory. initSSLSocketFactory
 * builds a TLS SSLContext around that same manager, so callers get a factory and manager that
 * match.
 */
package cn.alnonor.customer.okhttp;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Https配置：使用系统默认的证书信任
 */
public class HttpsUtils {

    private static X509TrustManager trustManager;

    /**
     * 由initTrustManager()的TrustManager创建的SSLSocketFactory
     */
    public static SSLSocketFactory initSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source let the platform defaults apply, and no
            // client certificate is offered.
            sslContext.init(null, new TrustManager[]{initTrustManager()}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 系统默认的X509TrustManager
     */
    public static synchronized X509TrustManager initTrustManager() {
        // Together with synchronized, this check makes the lookup run once; later calls return the
        // cached manager.
        if (trustManager != null) {
            return trustManager;
        }
        TrustManager[] managers;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default CA certificates.
            factory.init((KeyStore) null);
            managers = factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        for (TrustManager manager : managers) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                return trustManager;
            }
        }
        throw new IllegalStateException("没有默认的X509TrustManager");
    }
}
