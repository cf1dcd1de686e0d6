/*
 * Host stand-in (security provider): the device's "AndroidKeyStore", absent under Robolectric.
 * An in-memory KeyStore of secret keys, and an AES KeyGenerator that reads the
 * KeyGenParameterSpec (alias, key size) and keeps the key under its alias. The keys are plain AES
 * keys, so the host's own ciphers (AES/CBC/PKCS7Padding) use them; the device's hardware and its
 * user-authentication binding are not stood in for. HostSetup installs a new one for each test.
 */
package hosts;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {

    private final Map<String, Key> keys = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "Host stand-in for the device key store");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store(keys);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator(keys);
            }
        });
    }

    static final class Generator extends KeyGeneratorSpi {
        private final Map<String, Key> keys;
        private KeyGenParameterSpec spec;

        Generator(Map<String, Key> keys) {
            this.keys = keys;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other spec type fails here with ClassCastException, where the device key store
            // throws InvalidAlgorithmParameterException.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("A KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("A KeyGenParameterSpec is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 128) / 8];
            new SecureRandom().nextBytes(bytes);
            // Purposes, block modes and paddings in the spec are not enforced, and getEncoded
            // returns the key bytes, where a device key store key returns null.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            keys.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    /** Only the members the app calls (load, getKey) answer; the rest are not stood in for. */
    static final class Store extends KeyStoreSpi {
        private final Map<String, Key> keys;

        Store(Map<String, Key> keys) {
            this.keys = keys;
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return keys.get(alias);
        }

        private static UnsupportedOperationException absent() {
            return new UnsupportedOperationException("not stood in for");
        }

        @Override public boolean engineContainsAlias(String alias) { throw absent(); }
        @Override public void engineDeleteEntry(String alias) { throw absent(); }
        @Override public Enumeration<String> engineAliases() { throw absent(); }
        @Override public int engineSize() { throw absent(); }
        @Override public boolean engineIsKeyEntry(String alias) { throw absent(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw absent(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw absent(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw absent(); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { throw absent(); }
        @Override public Certificate engineGetCertificate(String alias) { throw absent(); }
        @Override public String engineGetCertificateAlias(Certificate cert) { throw absent(); }
        @Override public boolean engineIsCertificateEntry(String alias) { throw absent(); }
        @Override public Date engineGetCreationDate(String alias) { throw absent(); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw absent(); }
    }
}
