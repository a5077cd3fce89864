/*
 * Supplies the security subsystem: it returns the singleton organisational model and hands login
 * and credential checks to the service registered as "SecurityService". That service is fetched
 * from the service manager on first use and then cached in a field.
 */
package com.oblatro.bankfusion.subsystem.security;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.BFOrganizationalModel;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

public class SecurityFactory implements ISecurityFactory {

    public static final String cvsRevision = "$Revision: 1.3 $";//$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }
    /**
     * Field that will hold spring service for security
     */
    private ISecurityService securitySvc = null;

    /**
     * Default constructor
     */
    public SecurityFactory() {
        super();
    }
    
    /**
     * Method returns a BFOrganizationalModel instance
     */
    public IBFOrganizationalModel getBFOrganizationalModel() {

        return BFOrganizationalModel.getInstance();
    }
    
    /**
     * Method calls Spring Service to get login results.
     */
    public Map login( String username, String password, String clientURL,
            String userLanguage, String userCountry, String userLocaleVariant,
            Boolean isFromBPD, boolean isVerifyOnly,
            BankFusionEnvironment env ) {

        // isFromBPD is unboxed with booleanValue(), so a null Boolean throws NullPointerException
        // before the service is called. The map the service returns is passed back unchanged.
        final Map loginResult = getSecurityService().login( username, password,
                clientURL, userLanguage, userCountry, userLocaleVariant,
                isFromBPD.booleanValue(), isVerifyOnly, env );
        return loginResult;
    }

    /**
     * Method calls Spring Service to validate the given credentials
     */
    public boolean validateCredentials(String userName, String password) {
        return getSecurityService().validateCredentials(userName, password);
    }
    
    /**
     * The service is looked up only while the cached field is null, so login and
     * validateCredentials share one instance after the first call.
     */
    private ISecurityService getSecurityService() {

        if (securitySvc == null) {
            final IServiceManager sm = ServiceManagerFactory.getInstance()
                    .getServiceManager();
            // The cast requires the service registered under this name to implement
            // ISecurityService; otherwise a ClassCastException is thrown here.
            this.securitySvc = (ISecurityService) sm
                    .getServiceForName("SecurityService"); //$NON-NLS-1$
        }
        return this.securitySvc;
    }

}
