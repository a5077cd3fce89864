package com.oblatro.bankfusion.subsystem.security;

import com.oblatro.bankfusion.encryption.client.service.AbstractBankFusionEncryptionService;
import com.oblatro.bankfusion.encryption.client.service.KeyStoreEncryptionService;
import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Hands out the encryption client's service, set up from conf/security/encryption.properties:
 * <ul>
 * <li>keyStore - the key store file, relative to the configuration root or the classpath</li>
 * <li>keyStoreType - its type (default JCEKS)</li>
 * <li>keyStorePassword - the password of the key store and of its keys</li>
 * <li>keyAlias - the key of the encrypted data store</li>
 * <li>algorithm - the cipher algorithm or transformation (default AES/CBC/PKCS5Padding)</li>
 * <li>provider - the security provider of the cipher (empty for any)</li>
 * </ul>
 * Every call returns a new service, so that each holder can give it its own data store.
 */
public final class BankFusionEncryptionServiceManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(BankFusionEncryptionServiceManager.class.getName());

    /** Settings of the encryption service. */
    public static final String ENCRYPTION_SETTINGS = "conf/security/encryption.properties";

    private BankFusionEncryptionServiceManager() {
    }

    /**
     * @return a new encryption service with no data store set
     */
    public static AbstractBankFusionEncryptionService getEncryptionService() {
        Properties settings = BankFusionResourceSupport.getResourceLoader().load(ENCRYPTION_SETTINGS);
        if (settings == null) {
            LOG.warn(ENCRYPTION_SETTINGS + " not found, the encryption service has no key store");
            settings = new Properties();
        }
        final String keyStorePath = settings.getProperty("keyStore", "conf/security/bfencryption.jceks");
        KeyStoreEncryptionService.KeyStoreSource source = new KeyStoreEncryptionService.KeyStoreSource() {
            public InputStream open() {
                return BankFusionResourceSupport.getResourceLoader().getInputStreamResource(keyStorePath);
            }
        };
        return new KeyStoreEncryptionService(source, settings.getProperty("keyStoreType", "JCEKS"),
                settings.getProperty("keyStorePassword"), settings.getProperty("keyAlias", "BFENCRYPTIONKEY"),
                settings.getProperty("provider", ""), settings.getProperty("algorithm", "AES/CBC/PKCS5Padding"));
    }
}
