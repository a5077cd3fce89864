/*
 * Looks up the registered PersistenceService, takes its private persistence factory and opens a
 * transaction on it before returning the factory.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

public class BankFusionServiceHelper {
    public static final String cvsRevision = "$Revision: 1.4 $";
    
    public static IPersistenceObjectsFactory getPrivatePersistenceFactory(){
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceObjectsFactory factory = ((IPersistenceService) sm.getServiceForName("PersistenceService")).getPrivatePersistenceFactory(false);
        // The transaction is begun here but never ended, so committing or rolling it back falls to
        // the caller.
        factory.beginTransaction();
        return factory;
    }
}
