package com.oblatro.bankfusion.encryption.client.service;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;

/**
 * Encryption service whose secret keys are kept in a Java key store (JCEKS by default). The key
 * store is read once, on first use, from a stream the caller opens.
 */
public class KeyStoreEncryptionService extends AbstractBankFusionEncryptionService {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Opens the key store file. */
    public interface KeyStoreSource {
        InputStream open() throws Exception;
    }

    private final KeyStoreSource keyStoreSource;

    private final String keyStoreType;

    private final char[] keyStorePassword;

    private final String dataKeyAlias;

    private KeyStore keyStore;

    /**
     * @param keyStoreSource
     *            opens the key store
     * @param keyStoreType
     *            type of the key store, e.g. JCEKS
     * @param keyStorePassword
     *            password of the key store and of its keys
     * @param dataKeyAlias
     *            alias of the key of the encrypted data store
     * @param providerName
     *            provider of the cipher, null or empty for any
     * @param algorithm
     *            algorithm or transformation of the cipher
     */
    public KeyStoreEncryptionService(KeyStoreSource keyStoreSource, String keyStoreType, String keyStorePassword,
            String dataKeyAlias, String providerName, String algorithm) {
        super(providerName, algorithm);
        this.keyStoreSource = keyStoreSource;
        this.keyStoreType = keyStoreType;
        this.keyStorePassword = keyStorePassword == null ? new char[0] : keyStorePassword.toCharArray();
        this.dataKeyAlias = dataKeyAlias;
    }

    protected String getDataKeyAlias() {
        return dataKeyAlias;
    }

    protected Key getKey(String keyAlias) throws Exception {
        Key key = getKeyStore().getKey(keyAlias, keyStorePassword);
        if (key == null) {
            throw new IllegalArgumentException("No key " + keyAlias + " in the key store");
        }
        return key;
    }

    private synchronized KeyStore getKeyStore() throws Exception {
        if (keyStore == null) {
            InputStream stream = keyStoreSource.open();
            if (stream == null) {
                throw new IllegalStateException("Key store of the encryption service not found");
            }
            try {
                KeyStore store = KeyStore.getInstance(keyStoreType);
                store.load(stream, keyStorePassword);
                keyStore = store;
            } finally {
                stream.close();
            }
        }
        return keyStore;
    }
}
