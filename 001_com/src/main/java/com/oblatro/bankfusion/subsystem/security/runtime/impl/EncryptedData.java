package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * One entry of the encrypted data store: the identifier it is stored under, the user name kept in
 * clear, the cipher text with the encoded cipher parameters needed to decrypt it, and, once the
 * encryption service has decrypted it, the plain password.
 * <p>
 * The keys returned by {@link #getUserNameKey()}, {@link #getPasswordKey()} and
 * {@link #getParameterKey()} name the three entries that a properties-file store keeps for one
 * identifier.
 */
public class EncryptedData implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Suffix of the properties key that holds the user name. */
    public static final String USERNAME_KEY_SUFFIX = ".userName";

    /** Suffix of the properties key that holds the cipher text. */
    public static final String PASSWORD_KEY_SUFFIX = ".password";

    /** Suffix of the properties key that holds the encoded cipher parameters. */
    public static final String PARAMETER_KEY_SUFFIX = ".cipherParams";

    private String id;

    private String userName;

    private String cipherText;

    private String encodedCipherParameters;

    private String decryptedPassword;

    public EncryptedData() {
        super();
    }

    public EncryptedData(String id, String userName, String cipherText, String encodedCipherParameters) {
        this.id = id;
        this.userName = userName;
        this.cipherText = cipherText;
        this.encodedCipherParameters = encodedCipherParameters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCipherText() {
        return cipherText;
    }

    public void setCipherText(String cipherText) {
        this.cipherText = cipherText;
    }

    public String getEncodedCipherParameters() {
        return encodedCipherParameters;
    }

    public void setEncodedCipherParameters(String encodedCipherParameters) {
        this.encodedCipherParameters = encodedCipherParameters;
    }

    /**
     * @return the plain password, or null while the data has not been decrypted
     */
    public String getDecryptedPassword() {
        return decryptedPassword;
    }

    public void setDecryptedPassword(String decryptedPassword) {
        this.decryptedPassword = decryptedPassword;
    }

    /**
     * @return the properties key of the user name, the identifier followed by ".userName"
     */
    public String getUserNameKey() {
        return id + USERNAME_KEY_SUFFIX;
    }

    /**
     * @return the properties key of the cipher text, the identifier followed by ".password"
     */
    public String getPasswordKey() {
        return id + PASSWORD_KEY_SUFFIX;
    }

    /**
     * @return the properties key of the cipher parameters, the identifier followed by
     *         ".cipherParams"
     */
    public String getParameterKey() {
        return id + PARAMETER_KEY_SUFFIX;
    }

    public String toString() {
        // The cipher text and the decrypted password are left out on purpose.
        StringBuilder objectAsString = new StringBuilder(getClass().getName());
        objectAsString.append(" ( id: ").append(id);
        objectAsString.append(", userName: ").append(userName);
        objectAsString.append(" )");
        return objectAsString.toString();
    }
}
