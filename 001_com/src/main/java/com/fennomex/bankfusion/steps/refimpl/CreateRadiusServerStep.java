/*
 * Creates a RADIUS server record from the RadiusServer input. It copies the ports, the upper-cased
 * IP address and server name, and a disabled flag onto a new stateless RadiusServers instance. It
 * then has the encryption service store the shared secret, keyed by the upper-cased IP address,
 * and reads it back to fill in the record. Once the record is created, the cached entry for RADIUS
 * servers is removed, so the next reader fetches it afresh. The service manager and the encryption
 * service are looked up on first use and kept in fields for later calls.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServer;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusServers;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateRadiusServerStep extends AbstractCreateRadiusServerStep implements ICreateRadiusServerStep {
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        // Registers the revision string with Tracer once, when the class is loaded.
        Tracer.register(cvsRevision);
    }
    /**
     * Shared by the three service getters below; whichever runs first fills it from
     * ServiceManagerFactory.
     */
    private IServiceManager serviceManager;
    /**
     * Looked up once and then reused, unlike the cache service, which is fetched again on each
     * call.
     */
    private IEncryptionService encryption;
    private static final transient Log logger = LogFactory.getLog(CreateRadiusServerStep.class.getName());

    /**
     * default constructor.
     */
    public CreateRadiusServerStep() {
        super();
    }

    public CreateRadiusServerStep(BankFusionEnvironment env) {
        super();

    }

    public void process(BankFusionEnvironment env)
            throws BankFusionException {
        RadiusServer server = getF_IN_RadiusServer();
        IBORadiusServers radiusServer = (IBORadiusServers) BankFusionThreadLocal.getPersistanceFactory()
                .getStatelessNewInstance("RadiusServers");
        radiusServer.setF_AccountingPort(server.getAccountingPort());
        radiusServer.setF_AuthenticationPort(server.getAuthenticationPort());
        radiusServer.setF_IPADDRESS(server.getIpAddress().toUpperCase());
        radiusServer.setF_ServerName(server.getServerName().toUpperCase());
        // A null disabled value is treated as enabled and stored as 0; only an explicit true
        // stores 1.
        if (server.getDisabled() != null && server.getDisabled()) {
            radiusServer.setF_DISABLED((short) 1);
        } else {
            radiusServer.setF_DISABLED((short) 0);
        }
        // A failed store stops the step before the record is created.
        try {
            // The IP address is upper-cased here just as on the record, so the key given to store
            // matches the one given to retrieve below; for example, "fe80::1" becomes "FE80::1" in
            // both calls.
            getEncryptionService().store(server.getIpAddress().toUpperCase(),
                    server.getIpAddress().toUpperCase(), server.getSharedSecret());
        } catch (Exception e) {
            logger.error("Storing the shared secret failed", e);
            // The checked exception is wrapped with its cause kept, so the caller sees the
            // original failure.
            throw new RuntimeException(e);
        }

        try {
            // The record holds the cipher text read back from the service, never the plain secret.
            // If this fails, the step stops and no record is created.
            radiusServer.setF_SharedSecret(getEncryptionService()
                    .retrieve(server.getIpAddress().toUpperCase()).getCipherText());
        } catch (Exception e) {
            logger.error("Retrieving the shared secret failed", e);
            throw new RuntimeException(e);
        }

        // Reached only after both the store and the retrieve have succeeded, so a record is never
        // created without its cipher text.
        BankFusionThreadLocal.getPersistanceFactory().create("RadiusServers", radiusServer);
        // Removed only after the create, so a cached copy cannot be read in between and kept
        // without the new server.
        getCacheService().removeCacheObject(
                "bfNonReplicationCache",
                "radiusServersKey", "radiusServersType");
    }

    private IEncryptionService getEncryptionService() {
        if (serviceManager == null)
            serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        if (encryption == null)
            encryption = (IEncryptionService) serviceManager
                    .getServiceForName("EncryptionService");
        return encryption;
    }

    /**
     * Fetches PersistenceService through the shared service manager and returns its private
     * persistence factory, built with the argument false.
     */
    private IPersistenceObjectsFactory getPrivateFactory() {
        if (serviceManager == null)
            serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService service = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        return service.getPrivatePersistenceFactory(false);
    }

    /**
     * Returns the cache service, looking it up through the service manager on every call rather
     * than keeping it in a field.
     */
    private ICacheService getCacheService() {
        if (serviceManager == null)
            serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        return (ICacheService) serviceManager.getServiceForName("CacheService");
    }
}
