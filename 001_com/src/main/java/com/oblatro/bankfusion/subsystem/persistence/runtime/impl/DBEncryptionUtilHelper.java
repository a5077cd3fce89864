package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Encrypts and decrypts the values of encrypted BO fields (see {@link DBEncryptionUtil}) with the
 * encryption service. An encrypted value is kept as one text: the encoded cipher parameters and the
 * cipher text, separated by ':'.
 */
public final class DBEncryptionUtilHelper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final char SEPARATOR = ':';

    private DBEncryptionUtilHelper() {
    }

    /**
     * @return the encrypted form of the value; null for null
     */
    public static String encrypt(String value) {
        if (value == null) {
            return null;
        }
        final EncryptedData encrypted = getEncryptionService().encryptString(value);
        return encrypted.getEncodedCipherParameters() + SEPARATOR + encrypted.getCipherText();
    }

    /**
     * @return the plain value of an encrypted form made by {@link #encrypt(String)}; null for null
     */
    public static String decrypt(String value) {
        if (value == null) {
            return null;
        }
        final int separator = value.indexOf(SEPARATOR);
        final EncryptedData encrypted = new EncryptedData(null, null, value.substring(separator + 1),
                value.substring(0, separator));
        return getEncryptionService().decryptString(encrypted);
    }

    private static IEncryptionService getEncryptionService() {
        return (IEncryptionService) ServiceManager.getService("EncryptionService");
    }
}
