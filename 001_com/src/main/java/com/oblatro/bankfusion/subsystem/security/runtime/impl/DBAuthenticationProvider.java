/*
 * Checks a user name and password against the User record in the database. The password is hashed
 * with EncryptUtils and compared with the stored f_PASSWORD, and on a match the request object
 * itself is returned. Any failure, including a missing user or a null name or password, rolls back
 * the transaction and surfaces as PassWordInvalidException with message 11400024. The private
 * session is closed in every case.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.BankFusionMessages;
import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.runtimeworkbench.util.EncryptUtils;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.oblatro.bankfusion.subsystem.security.runtime.exception.PassWordInvalidException;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;

import java.util.Locale;

import org.acegisecurity.Authentication;
import org.acegisecurity.AuthenticationException;
import org.acegisecurity.providers.AuthenticationProvider;
import org.springframework.util.Assert;

/**
 * This class authenticates the usr name , password combinations 
 * throws PassWordInvalidException if it fails, if not returns the authentication Object.
 * 
 *
 */
public class DBAuthenticationProvider implements AuthenticationProvider {

	public Authentication authenticate(Authentication authRequest)
			throws AuthenticationException {
		IPersistenceObjectsFactory privateFactory = null;
		try{
			String userName=authRequest.getName();
			String password=(String)authRequest.getCredentials();
		  	IServiceManager serviceManager = ServiceManagerFactory.getInstance()
            .getServiceManager();
			 final IPersistenceService persistenceService  = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
			 privateFactory = persistenceService.getPrivatePersistenceFactory(true);         
		     // Assert.notNull throws IllegalArgumentException, which the catch below turns into
		     // PassWordInvalidException like any other failure.
		     Assert.notNull(userName,"user Name cannot be null");
			 Assert.notNull(password,"Password cannot be null");
			 privateFactory.beginTransaction();
			 // The user name is used as the primary key of the User entity.
			 IBOUser userInDB=(IBOUser) privateFactory.findByPrimaryKey("User", userName, true);
			Assert.notNull(userInDB,"User not found");
			 userInDB.getF_PASSWORD();
		   
			String hashPassword = EncryptUtils.hashPassword(password);
			// Hashes are compared, so the stored value must come from the same
			// EncryptUtils.hashPassword.
			if (!userInDB.getF_PASSWORD().equals(hashPassword)) {
				throw new PassWordInvalidException(BankFusionMessages.getInstance().getFormattedEventMessage(11400024, null, Locale.getDefault()));
			}
		
		}catch(Exception ex){
			// The factory is still null if looking up the service failed, so it is checked before
			// rolling back.
			if (privateFactory != null) privateFactory.rollbackTransaction();
			throw new PassWordInvalidException(BankFusionMessages.getInstance().getFormattedEventMessage(11400024, null, Locale.getDefault()));
			
		}finally{
          if (privateFactory != null) privateFactory.closePrivateSession();
		}
		 // Reached only on success; the incoming request is returned, and no new Authentication is
		 // built.
		 return authRequest;
	}

	
	
	/**
	 * Returns false for every class passed in.
	 */
	public boolean supports(Class arg0) {
	   return false;
	}

}
