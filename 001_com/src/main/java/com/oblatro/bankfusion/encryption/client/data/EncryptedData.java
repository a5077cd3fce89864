package com.oblatro.bankfusion.encryption.client.data;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The encrypted data as the encryption client hands it over: an entry of the encrypted data store
 * (identifier, user name, cipher text, encoded cipher parameters and, after decryption, the plain
 * password). The security runtime reads it as its superclass
 * {@link com.oblatro.bankfusion.subsystem.security.runtime.impl.EncryptedData}.
 */
public class EncryptedData extends com.oblatro.bankfusion.subsystem.security.runtime.impl.EncryptedData {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public EncryptedData() {
        super();
    }

    public EncryptedData(String id, String userName, String cipherText, String encodedCipherParameters) {
        super(id, userName, cipherText, encodedCipherParameters);
    }
}
