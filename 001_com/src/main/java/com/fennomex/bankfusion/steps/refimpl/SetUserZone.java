/*
 * Switches the user zone held for the current thread to the requested zone, but only when the zone
 * is non-empty, differs from the session's current zone, and has a row in the persistent tags
 * table keyed by that zone name. An unknown zone raises business error event 10300225 instead of
 * switching. A private persistence session is used for the lookup and closed once the lookup ends,
 * whatever its outcome.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistentTags;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SetUserZone extends AbstractSetUserZone {

    private static final Log LOG = LogFactory.getLog(SetUserZone.class.getName());

    public SetUserZone(BankFusionEnvironment env) {
        super(env);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractSetUserZone#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        final String currentZone = BankFusionThreadLocal.getUserSession().getZone();
        final String zone = getF_IN_zone();
        // An empty zone, or one equal to the current zone, returns at once without opening any
        // persistence session.
        if (!"".equals(zone) && !zone.equals(currentZone)) {
            final IPersistenceObjectsFactory factory = getFactory(false);
            try {
                // The zone name itself is the primary key into PersistentTags, so a zone exists
                // only if a tag row of that name exists.
                final IBOPersistentTags persistTags = (IBOPersistentTags) factory.findByPrimaryKey("PersistentTags", zone,
                        true);
                if (persistTags != null) {
                    BankFusionThreadLocal.setUserZone(zone);
                } else {
                    // if there is no entry in the persistent tags table then the zone does not exist.
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300225, new Object[] {}, LOG, env);
                }
            } finally {
                // Being in finally, the private session is closed whether the lookup finds a row,
                // finds nothing and raises the error event, or throws.
                factory.closePrivateSession();
            }
        }

    }

    /**
     * The readOnly flag goes straight to the PersistenceService; process passes false. The factory
     * is fetched from the service manager on every call, not cached.
     */
    private IPersistenceObjectsFactory getFactory(boolean readOnly) {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        return pService.getPrivatePersistenceFactory(readOnly);
    }
}
