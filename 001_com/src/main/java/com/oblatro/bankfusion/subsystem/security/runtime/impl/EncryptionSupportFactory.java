/*
 * Keeps one EncryptionSupport, built when the class loads, and returns that same instance to every
 * caller; the private constructor prevents instances of the factory.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Hands out the shared {@link EncryptionSupport}.
 */
public final class EncryptionSupportFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Sharing one instance is harmless because EncryptionSupport has no fields and looks the
     * encryption service up again on each call.
     */
    private static final EncryptionSupport encryptionSupport = new EncryptionSupport();

    private EncryptionSupportFactory() {
    }

    public static EncryptionSupport getEncryptionSupport() {
        return encryptionSupport;
    }
}
