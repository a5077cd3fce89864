package com.oblatro.bankfusion.subsystem.security;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;

import java.util.List;

/**
 * The encryption service of the runtime (service "EncryptionService"): an encrypted data store
 * keyed by identifier, the choice of provider and algorithm, and encryption of user data, strings
 * and AS400 tokens under configured key aliases.
 */
public interface IEncryptionService {

    /**
     * Changes the provider and algorithm and encrypts the stored data again with them.
     */
    public void changeEncryptionAlgorithm(String newProvider, String newAlgorithm);

    /**
     * Removes the data stored under the identifier.
     */
    public void delete(String dataIdentifier) throws Exception;

    /**
     * @return the cipher algorithms of the provider, or null when they cannot be listed
     */
    public String[] getAlgorithms(String providerName);

    /**
     * @return the names of the security providers, or null when they cannot be listed
     */
    public String[] getProviders();

    /**
     * Replaces the data stored under the identifier.
     */
    public void modify(String dataIdentifier, String data) throws Exception;

    /**
     * Encrypts and stores data with a user name under the identifier.
     */
    public void store(String dataIdentifier, String userName, String data) throws Exception;

    /**
     * @return the data stored under the identifier, with its decrypted password
     */
    public EncryptedData retrieve(String dataIdentifier) throws Exception;

    public IEncryptedDataDao getEncryptedDataDao();

    public void setEncryptedDataDao(IEncryptedDataDao encryptedDataDao);

    /**
     * Encrypts the AS400 token of the user and keeps it on the current thread.
     */
    public void encryptAS400Token(String userName, String tokenData);

    /**
     * @return the decrypted AS400 token held by the user session, or null
     */
    public String getTokenFromSession(IUserSession userSession);

    /**
     * @return the user name and the encrypted password, or null on failure
     */
    public EncryptedData encryptUserData(String userName, String password);

    /**
     * @return the user name and the password in clear, in that order; empty on failure
     */
    public List<String> decryptUserData(EncryptedData encryptedUserData);

    /**
     * @return the encrypted string, or null on failure
     */
    public EncryptedData encryptString(String stringToencrypt);

    /**
     * @return the string in clear, or null on failure
     */
    public String decryptString(EncryptedData encryptedString);
}
