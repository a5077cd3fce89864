package com.oblatro.bankfusion.subsystem.security.mbean.impl;

import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.services.Service;

/**
 * Combines the encryption service and Service contracts. printAlgorithmList gives one
 * '/'-separated string where getAlgorithms gives an array.
 */
public interface EncryptionServiceMBean extends IEncryptionService,Service {
    /**
     * Returns the algorithms supported by the given provider as a '/'-separated string. 
     */
     public String printAlgorithmList(String providerName);
}
