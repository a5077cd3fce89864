package com.oblatro.bankfusion.encryption.client.service;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.IEncryptedDataDao;
import com.fennomex.bankfusion.utils.Tracer;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Encryption service of the encryption client. It encrypts with a JCE cipher (an algorithm, or a
 * transformation such as AES/CBC/PKCS5Padding, of an optional provider) under secret keys that a
 * subclass supplies by alias, and keeps the encrypted data store through an
 * {@link IEncryptedDataDao}.
 * <p>
 * The encoded cipher parameters of an entry name the transformation and the provider it was
 * encrypted with, followed by the algorithm and the Base64 encoding of the cipher's parameters
 * (the initialisation vector, for instance):
 * <code>transformation|provider|parameterAlgorithm|parameters</code>; a cipher without parameters
 * leaves the last two parts out. An entry therefore stays readable after
 * {@link #changeEncryptionAlgorithm(String, String)}.
 */
public abstract class AbstractBankFusionEncryptionService {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(AbstractBankFusionEncryptionService.class.getName());

    /** Separates the parts of the encoded cipher parameters. */
    private static final String PARAMETER_SEPARATOR = "|";

    /** Store of the encrypted data. */
    private IEncryptedDataDao encryptedDataDao;

    /** Provider of the cipher; null or empty for the first provider that offers the algorithm. */
    private String providerName;

    /** Algorithm or transformation of the cipher. */
    private String algorithm;

    /**
     * @param providerName
     *            provider of the cipher, null or empty for any
     * @param algorithm
     *            algorithm or transformation of the cipher
     */
    protected AbstractBankFusionEncryptionService(String providerName, String algorithm) {
        this.providerName = providerName;
        this.algorithm = algorithm;
    }

    /**
     * Returns the secret key stored under the alias.
     * 
     * @param keyAlias
     *            alias of the key
     * @return the key
     * @throws Exception
     *             when there is no such key
     */
    protected abstract Key getKey(String keyAlias) throws Exception;

    /**
     * @return the alias of the key under which the encrypted data store is kept
     */
    protected abstract String getDataKeyAlias();

    public IEncryptedDataDao getEncryptedDataDao() {
        return encryptedDataDao;
    }

    public void setEncryptedDataDao(IEncryptedDataDao encryptedDataDao) {
        this.encryptedDataDao = encryptedDataDao;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * Encrypts the data and stores it with the user name under the identifier.
     */
    public void store(String dataIdentifier, String userName, String data) throws Exception {
        EncryptedData encryptedData = encrypt(getDataKeyAlias(), data);
        encryptedData.setId(dataIdentifier);
        encryptedData.setUserName(userName);
        encryptedDataDao.create(encryptedData);
    }

    /**
     * Reads the entry stored under the identifier and decrypts it. An entry without cipher text
     * (nothing is stored under the identifier) comes back with a null decrypted password.
     */
    public EncryptedData retrieve(String dataIdentifier) throws Exception {
        EncryptedData encryptedData = encryptedDataDao.retrieve(dataIdentifier);
        if (encryptedData != null && encryptedData.getCipherText() != null
                && encryptedData.getCipherText().length() > 0) {
            encryptedData.setDecryptedPassword(decrypt(getDataKeyAlias(), encryptedData.getCipherText(),
                    encryptedData.getEncodedCipherParameters()));
        }
        return encryptedData;
    }

    /**
     * Encrypts new data for an existing identifier; the stored user name is kept.
     */
    public void modify(String dataIdentifier, String data) throws Exception {
        EncryptedData stored = encryptedDataDao.retrieve(dataIdentifier);
        EncryptedData encryptedData = encrypt(getDataKeyAlias(), data);
        encryptedData.setId(dataIdentifier);
        encryptedData.setUserName(stored == null ? null : stored.getUserName());
        encryptedDataDao.update(encryptedData);
    }

    /**
     * Removes the entry stored under the identifier.
     */
    public void delete(String dataIdentifier) throws Exception {
        encryptedDataDao.delete(dataIdentifier);
    }

    /**
     * @return the names of the installed security providers
     */
    public String[] getProviders() {
        Provider[] providers = Security.getProviders();
        String[] names = new String[providers.length];
        for (int i = 0; i < providers.length; i++) {
            names[i] = providers[i].getName();
        }
        return names;
    }

    /**
     * @return the cipher algorithms of the provider, sorted by name
     * @throws IllegalArgumentException
     *             when no such provider is installed
     */
    public String[] getAlgorithms(String providerName) {
        Provider provider = Security.getProvider(providerName);
        if (provider == null) {
            throw new IllegalArgumentException("No security provider " + providerName);
        }
        Set<String> algorithms = new TreeSet<String>();
        for (Provider.Service service : provider.getServices()) {
            if ("Cipher".equals(service.getType())) {
                algorithms.add(service.getAlgorithm());
            }
        }
        return algorithms.toArray(new String[algorithms.size()]);
    }

    /**
     * Switches to another provider and algorithm and encrypts every stored entry again with them.
     * All entries are decrypted before the first one is written back; if the new cipher cannot be
     * had, nothing changes.
     */
    public void changeEncryptionAlgorithm(String newProvider, String newAlgorithm) throws Exception {
        // Fails here, before anything is changed, when the provider does not offer the algorithm.
        getCipher(newAlgorithm, newProvider);

        Collection<EncryptedData> storedData = encryptedDataDao.retrieveAll();
        List<EncryptedData> decryptedData = new ArrayList<EncryptedData>();
        for (EncryptedData encryptedData : storedData) {
            if (encryptedData.getCipherText() != null && encryptedData.getCipherText().length() > 0) {
                encryptedData.setDecryptedPassword(decrypt(getDataKeyAlias(), encryptedData.getCipherText(),
                        encryptedData.getEncodedCipherParameters()));
                decryptedData.add(encryptedData);
            }
        }

        this.providerName = newProvider;
        this.algorithm = newAlgorithm;

        for (EncryptedData entry : decryptedData) {
            EncryptedData reEncrypted = encrypt(getDataKeyAlias(), entry.getDecryptedPassword());
            reEncrypted.setId(entry.getId());
            reEncrypted.setUserName(entry.getUserName());
            encryptedDataDao.update(reEncrypted);
        }
        if (LOG.isInfoEnabled()) {
            LOG.info("Encryption changed to " + newAlgorithm + " (" + newProvider + "), " + decryptedData.size()
                    + " entries encrypted again");
        }
    }

    /**
     * Encrypts an AS400 token of the user under the key alias; nothing is stored.
     */
    public EncryptedData encryptAS400Token(String keyAlias, String userName, String tokenData) throws Exception {
        EncryptedData encryptedData = encrypt(keyAlias, tokenData);
        encryptedData.setId(keyAlias);
        encryptedData.setUserName(userName);
        return encryptedData;
    }

    /**
     * @return the user name with the plain token as decrypted password
     */
    public EncryptedData decryptAS400Token(String keyAlias, String userName, String cipherText,
            String encodedCipherParameters) throws Exception {
        return decryptUserData(keyAlias, userName, cipherText, encodedCipherParameters);
    }

    /**
     * Encrypts a user's password under the key alias; the user name stays in clear. Nothing is
     * stored.
     */
    public EncryptedData encryptUserData(String keyAlias, String userName, String password) throws Exception {
        EncryptedData encryptedData = encrypt(keyAlias, password);
        encryptedData.setId(keyAlias);
        encryptedData.setUserName(userName);
        return encryptedData;
    }

    /**
     * @return the user name with the plain password as decrypted password
     */
    public EncryptedData decryptUserData(String keyAlias, String userName, String cipherText,
            String encodedCipherParameters) throws Exception {
        EncryptedData decryptedData = new EncryptedData(keyAlias, userName, cipherText, encodedCipherParameters);
        decryptedData.setDecryptedPassword(decrypt(keyAlias, cipherText, encodedCipherParameters));
        return decryptedData;
    }

    /**
     * Encrypts a string under the key alias; nothing is stored.
     */
    public EncryptedData encryptString(String keyAlias, String stringToEncrypt) throws Exception {
        EncryptedData encryptedData = encrypt(keyAlias, stringToEncrypt);
        encryptedData.setId(keyAlias);
        return encryptedData;
    }

    /**
     * Decrypts a string encrypted by {@link #encryptString(String, String)}. The plain text is
     * returned as the cipher text of the result (the reader of a decrypted string takes it from
     * there) and as its decrypted password.
     */
    public EncryptedData decryptString(String keyAlias, String cipherText, String encodedCipherParameters)
            throws Exception {
        String plainText = decrypt(keyAlias, cipherText, encodedCipherParameters);
        EncryptedData decryptedData = new EncryptedData(keyAlias, null, plainText, encodedCipherParameters);
        decryptedData.setDecryptedPassword(plainText);
        return decryptedData;
    }

    /**
     * Encrypts the text with the current algorithm under the key of the alias.
     * 
     * @return data holding the Base64 cipher text and the encoded cipher parameters
     */
    protected EncryptedData encrypt(String keyAlias, String plainText) throws Exception {
        Cipher cipher = getCipher(algorithm, providerName);
        cipher.init(Cipher.ENCRYPT_MODE, toCipherKey(getKey(keyAlias), algorithm));
        byte[] cipherBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

        AlgorithmParameters parameters = cipher.getParameters();
        StringBuilder encodedParameters = new StringBuilder(algorithm);
        encodedParameters.append(PARAMETER_SEPARATOR).append(cipher.getProvider().getName());
        encodedParameters.append(PARAMETER_SEPARATOR);
        if (parameters != null) {
            encodedParameters.append(parameters.getAlgorithm()).append(PARAMETER_SEPARATOR);
            encodedParameters.append(Base64.getEncoder().encodeToString(parameters.getEncoded()));
        }
        return new EncryptedData(null, null, Base64.getEncoder().encodeToString(cipherBytes),
                encodedParameters.toString());
    }

    /**
     * Decrypts Base64 cipher text with the transformation, provider and parameters named in the
     * encoded cipher parameters, under the key of the alias.
     */
    protected String decrypt(String keyAlias, String cipherText, String encodedCipherParameters) throws Exception {
        String transformation = algorithm;
        String provider = providerName;
        String parametersAlgorithm = null;
        String parameters = null;
        if (encodedCipherParameters != null && encodedCipherParameters.length() > 0) {
            String[] parts = encodedCipherParameters.split("\\|", -1);
            transformation = parts[0];
            provider = parts.length > 1 ? parts[1] : null;
            parametersAlgorithm = parts.length > 2 ? parts[2] : null;
            parameters = parts.length > 3 ? parts[3] : null;
        }
        Cipher cipher = getCipher(transformation, provider);
        Key key = toCipherKey(getKey(keyAlias), transformation);
        if (parameters != null && parameters.length() > 0) {
            AlgorithmParameters algorithmParameters = AlgorithmParameters.getInstance(parametersAlgorithm,
                    cipher.getProvider());
            algorithmParameters.init(Base64.getDecoder().decode(parameters));
            cipher.init(Cipher.DECRYPT_MODE, key, algorithmParameters);
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key);
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    /**
     * @return a cipher of the transformation, from the named provider or, if none is named, from
     *         the first provider that offers it
     */
    private static Cipher getCipher(String transformation, String provider) throws Exception {
        if (provider == null || provider.length() == 0) {
            return Cipher.getInstance(transformation);
        }
        return Cipher.getInstance(transformation, provider);
    }

    /**
     * The stored key's bytes, as a key of the cipher's algorithm.
     */
    private static Key toCipherKey(Key key, String transformation) {
        return new SecretKeySpec(key.getEncoded(), baseAlgorithm(transformation));
    }

    /**
     * @return the algorithm of a transformation, e.g. AES for AES/CBC/PKCS5Padding
     */
    private static String baseAlgorithm(String transformation) {
        int slash = transformation.indexOf('/');
        return slash < 0 ? transformation : transformation.substring(0, slash);
    }

    public String toString() {
        return new StringBuilder(getClass().getName()).append(" ( algorithm: ").append(algorithm)
                .append(", provider: ").append(providerName).append(", dao: ").append(encryptedDataDao)
                .append(" )").toString();
    }
}
