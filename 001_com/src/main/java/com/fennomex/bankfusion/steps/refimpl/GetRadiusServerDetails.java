/*
 * Looks up one RADIUS server by name and returns its connection details, including its shared
 * secret, as a RadiusServer output. The name comes from the first row's ServerName column when the
 * RadiusServers table has data, and otherwise from the ServerName input. An unknown name raises
 * business error 11400132 and returns without setting the output. The secret is fetched from the
 * encryption service, keyed by the server's IP address. The manager and service are cached in
 * instance fields on first use.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServer;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusServers;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Retrieves the Radius servers details from the Radius Servers business objects.
 * 
 */
public class GetRadiusServerDetails extends AbstractGetRadiusServerDetails implements IGetRadiusServerDetails {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";
    /**
     * Cached by getEncryptionService on first use, so later calls on this instance skip the
     * factory lookup.
     */
    private IServiceManager serviceManager;
    private com.oblatro.bankfusion.subsystem.security.IEncryptionService encryption;

    private static final transient Log logger = LogFactory.getLog(GetRadiusServerDetails.class.getName());
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Default Constructor
     */
    public GetRadiusServerDetails() {
    }

    /**
     * Default Contructor used by introspection
     * 
     * @param env environment
     */
    public GetRadiusServerDetails(BankFusionEnvironment env) {
    }

    /**
     * @see IGetRadiusServerDetails#process
     * @param env environment
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable radiusVectors = getF_IN_RadiusServers();
        Object[] serverNames = null;
        Object serverName = null;
        if (radiusVectors != null && radiusVectors.hasData()) {
            // Only the first row's ServerName is used; any other rows in the table are ignored.
            serverNames = getF_IN_RadiusServers().getColumnIgnoreCase("ServerName");
            serverName = serverNames[0];
        } else {
            serverName = getF_IN_ServerName();
        }
        RadiusServer serverInfo = new RadiusServer();      
        ArrayList params = new ArrayList();
        // The chosen name is the single bind value for the f_ServerName placeholder.
        params.add(serverName);
        IBORadiusServers radiusServer = (IBORadiusServers) BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery(
            "RadiusServers", "WHERE f_ServerName=?", params, true);
        if (radiusServer == null) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent( 11400132,
                new Object[] { serverName}, logger, env);
            // Returning here leaves ServerDetails unset, so callers get no partial server record
            // for an unknown name.
            return;
        }
        
        serverInfo.setAccountingPort(radiusServer.getF_AccountingPort());       
        serverInfo.setAuthenticationPort(radiusServer.getF_AuthenticationPort()); 
        serverInfo.setServerName(radiusServer.getF_ServerName());
        // The IP address must be copied before the next step, because the secret lookup reads it
        // back from serverInfo.
        serverInfo.setIpAddress(radiusServer.getF_IPADDRESS());
        try
        {
            // Any exception from the lookup or decryption is caught and printed, and the remaining
            // fields are still filled in. In that case the shared secret is simply left unset.
            serverInfo.setSharedSecret(getEncryptionService().retrieve(serverInfo.getIpAddress()).getDecryptedPassword());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Disabled is true only when F_DISABLED equals a boxed short 1; null or any other value
        // gives false.
        if (radiusServer.getF_DISABLED() != null && radiusServer.getF_DISABLED().equals((short) 1)) {
           serverInfo.setDisabled(true);
        } else {
        	serverInfo.setDisabled(false);
        }
        setF_OUT_ServerDetails(serverInfo);
    }
    
    /**
     * Lazily looks up the encryption service.
     */
    private com.oblatro.bankfusion.subsystem.security.IEncryptionService getEncryptionService() {
        // Both lookups are lazy and independent. The manager is obtained once, and then the
        // service is resolved by the name "EncryptionService" and kept for later calls.
        if (serviceManager == null) {
            serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        }

        if (encryption == null) {
            encryption = (com.oblatro.bankfusion.subsystem.security.IEncryptionService) serviceManager.getServiceForName("EncryptionService");
        }

        return encryption;
    }
}
