package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.mbean.impl.EncryptionService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import org.acegisecurity.ldap.DefaultInitialDirContextFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This custom InitialDirContextFactory class when configured to be used in place of plain
 * DefaultInitialDirContextFactory will use the LDAP manager credentials from the encryption service.
 * 
 * If replacing the default manager password with the encrypted data retrieved from the encryption service
 * fails (because it is not in the service) then use the password specified in the configuration file.
 */
public class EncryptedInitialDirContextFactory extends DefaultInitialDirContextFactory {

    public static final String CVS_REVISION = "$Revision: 1.1.2.3 $";

    static {
        Tracer.register(CVS_REVISION);

    }

    private static final transient Log logger = LogFactory.getLog(EncryptedInitialDirContextFactory.class
            .getName());

    private boolean isEncryptedCredential = true;

    private String configuredPassword;

    
    /**
     * Sole constructor.
     * 
     * @param providerUrl
     *            the LDAP url. Multiple servers can be specified by separating them with spaces.
     */
    public EncryptedInitialDirContextFactory(String providerUrl) {
        super(providerUrl);
    }

    /** {@inheritDoc} */
    @Override
    public void setManagerDn(String managerDn) {
        setCredential(managerDn);        
    } 

    /** {@inheritDoc} */
    @Override
    public void setManagerPassword(String managerPassword) {
        this.configuredPassword = managerPassword;
        if (isEncryptedCredential) {
            logger.warn("LDAP connection using encrypted password, ignoring password from property file");
        } else {
            logger.warn("LDAP password not available from encryption service - using password from properties file");
            super.setManagerPassword(managerPassword);
        }
    }

    /**
     * Use the credential identifer provided to obtain the credential to open the LDAP, if successful then
     * use the retrieved credential for the credential provided from the property file.
     * 
     * @param credentialIdentifer
     */
    private void setCredential(String credentialIdentifer) {
        
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        EncryptionService encryptionService = (EncryptionService) sm.getServiceForName("EncryptionService");
        EncryptedDataBFPersistenceDao encryptedDataDao = new EncryptedDataBFPersistenceDao(null);
        encryptionService.setEncryptedDataDao(encryptedDataDao);
        EncryptedData data = null;
        try {
            // LDAP connection identified by managerDN
            data = encryptionService.retrieve(credentialIdentifer);

            if (data == null || data.getUserName() == null) {
                this.isEncryptedCredential = false;
            }
        } catch (Exception e) {
            this.isEncryptedCredential = false;
        }
        
        
        if (isEncryptedCredential) {
            super.setManagerDn(data.getUserName());
            super.setManagerPassword(data.getDecryptedPassword());
        } else {
            logger.warn("Cannot retrieve password for LDAP server, using default username");
            super.setManagerDn(credentialIdentifer);
            if (configuredPassword != null) {
                super.setManagerPassword(configuredPassword);
            }
        }
    }

}
