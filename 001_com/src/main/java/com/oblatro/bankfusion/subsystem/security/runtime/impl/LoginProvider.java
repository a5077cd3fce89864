/*
 * Logs in a configured system user through the security service and binds the resulting session to
 * the current thread. login() begins a transaction on a persistence factory and calls
 * setCredential to fill the shared name and pswd fields. It passes them to the security service,
 * then puts the returned user session and its security context into thread-local holders. It
 * registers and replicates the user, commits, and returns a user locator for the name. Any
 * exception rolls the transaction back and yields null, and the private session is closed whenever
 * a factory was obtained.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.oblatro.bankfusion.subsystem.security.ISystemLoginProvider;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.security.user.mbean.impl.UserService;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.acegisecurity.context.SecurityContext;
import org.acegisecurity.context.SecurityContextHolder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoginProvider implements ISystemLoginProvider {

	/** Class revision. */
	public static final String cvsRevision = "$Revision: 1.3.4.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private final static transient Log logger = LogFactory.getLog(LoginProvider.class.getName());

	private static final String PROP_NAME = "userName";

	private static final String PROP_PSWD = "password";

	private static final String DEFAULT_NAME = "system";

	private static final String DEFAULT_PSWD = "system";
	
	/**
	 * Set by setCredential on every login call and read by login afterwards, so the two fields
	 * always come from the same resolution.
	 */
	private String name;
	
	private String pswd;


	@Override
	public String login() {
		// Declared outside the try so the catch can roll back and the finally can close it; it
		// stays null if the lookup fails before getPersistenceFactory, in which case neither runs.
		IPersistenceObjectsFactory factory = null;
		try {
			final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
			factory = pService.getPersistenceFactory();
			// The transaction covers the security login, user registration and replication, and is
			// committed only after the user locator has been set on the thread.
			factory.beginTransaction();

			BankFusionEnvironment environment = new BankFusionEnvironment(null);
			final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
			ISecurityService securityService = (ISecurityService) sm.getServiceForName("SecurityService");
			// Must run before the login call because it assigns name and pswd, which would
			// otherwise still be null on the first call.
			setCredential();
			Map result = securityService.login(name, pswd, "", "", "", "", false, false, environment);
			// The security service reports failure as a BankFusionException stored in the result
			// map under "ERROR". Rethrowing it sends it to the catch block, which rolls back and
			// returns null.
			if (result.get("ERROR") != null) {
				throw(BankFusionException) result.get("ERROR");
			}
			IUserSession usm = (IUserSession) result.get("054");
			if (usm == null) {
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500025,
						new Object[] { "Error executing Command, usm is null" }, logger);
			}
			BankFusionThreadLocal.setUserSession(usm);
			// The session's security context is cast to an Acegi SecurityContext. A mismatch
			// throws ClassCastException, which the catch block turns into a null result.
			SecurityContextHolder.setContext((SecurityContext) usm.getSecurityContext());

			IUserService userService = (IUserService) sm.getServiceForName("UserService");
			String objectReference = userService.getUserRegistration(usm);

			// The locator combines this host's ID with the registration reference returned for the
			// session; the same object is replicated and stored on the thread.
			ObjectLocator obj = new ObjectLocator(serviceManager.getHostID(), objectReference, null);
			userService.replicateUser(usm, obj);

			BankFusionThreadLocal.setUserLocator(obj);
			factory.commitTransaction();

			// Relies on the service registered as "UserService" being the concrete UserService
			// class. Any other implementation throws ClassCastException, which is caught and
			// turned into a null return.
			return ((UserService)userService).getUserLocator(name);
		}
		catch (Exception e) {
			// Every failure, including the rethrown login error, ends here, so callers must treat
			// a null return as a failed system login.
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11300003, null, logger);
			if (factory != null) {
				factory.rollbackTransaction();
			}
			return null;
		}
		finally {
            if (factory != null) {
                factory.closePrivateSession();
            }
		}
	}

	/**
	 * Values come from conf/bankfusion.properties, and the supplied default is used when the
	 * property is absent.
	 */
	private String getProperty(String propName, String defaultValue) {
		return BankFusionPropertySupport.getProperty("conf/bankfusion.properties", propName, defaultValue);
	}
	
	/**
	 * Takes the user name from the userName property, defaulting to "system", and looks up
	 * encrypted data under that name. If data with a user name is found, both name and password
	 * come from it. Otherwise, or if retrieve throws, the name keeps the property value and the
	 * password comes from the password property, defaulting to "system".
	 */
	private void setCredential()
	{
        boolean isEncryptedCredential = true;
        EncryptionSupport encrytionSupport = EncryptionSupportFactory.getEncryptionSupport();
        IEncryptionService encryptionService = encrytionSupport.getEncryptionService();
        
        name = getProperty(PROP_NAME, DEFAULT_NAME);
        
        try {
            EncryptedData data = encryptionService.retrieve(name);
            // Data whose user name is null is treated the same as no stored data.
            if (data != null && data.getUserName()!=null) {
            	name=data.getUserName();
            	pswd =  data.getDecryptedPassword();
            } else {
            	isEncryptedCredential = false;
            }
        } catch (Exception e) {
        	isEncryptedCredential = false;
        }
        
        if(!isEncryptedCredential)
        {
        	pswd = getProperty(PROP_PSWD, DEFAULT_PSWD);
        }

	}
}
