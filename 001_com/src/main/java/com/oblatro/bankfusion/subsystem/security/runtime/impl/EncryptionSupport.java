package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Gives the security runtime access to the encryption service registered with the service
 * manager as "EncryptionService".
 */
public class EncryptionSupport {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @return the registered encryption service, looked up on every call
     */
    public IEncryptionService getEncryptionService() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        return (IEncryptionService) serviceManager.getServiceForName("EncryptionService");
    }
}
