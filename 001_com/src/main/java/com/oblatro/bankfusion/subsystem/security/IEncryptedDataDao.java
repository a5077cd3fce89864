package com.oblatro.bankfusion.subsystem.security;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;

import java.util.Collection;

/**
 * Storage of encrypted data entries, keyed by their identifier. The encryption service encrypts
 * and decrypts; an implementation of this interface only keeps the entries (a properties file, the
 * EncryptedData business object, ...).
 */
public interface IEncryptedDataDao {

    /**
     * Stores a new entry under its identifier.
     */
    public void create(EncryptedData encryptedData) throws Exception;

    /**
     * Removes the entry stored under the identifier.
     */
    public void delete(String id) throws Exception;

    /**
     * @return the entry stored under the identifier, still encrypted
     */
    public EncryptedData retrieve(String id) throws Exception;

    /**
     * @return every stored entry, still encrypted
     */
    public Collection<EncryptedData> retrieveAll() throws Exception;

    /**
     * Replaces the stored cipher text and cipher parameters of an existing entry.
     */
    public void update(EncryptedData encryptedData) throws Exception;
}
