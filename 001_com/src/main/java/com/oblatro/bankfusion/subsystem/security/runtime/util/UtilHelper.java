/*
 * Binds a user's session to the current thread and builds BankFusion environments for incoming
 * work. setUserSession turns a user locator string into an ObjectLocator. It then fetches the
 * matching IUserSession from the "UserService" found through the service manager. Finally it
 * copies the locator, session, zone and Acegi security context into BankFusionThreadLocal and
 * SecurityContextHolder. Both createEnvironment overloads call it on a fresh environment, then
 * replace the environment's data map and publish the environment on the thread; the
 * command-request overload also copies the source ID and MF IDs from the request header.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.util;

import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.HashMap;
import java.util.Map;

import org.acegisecurity.context.SecurityContext;
import org.acegisecurity.context.SecurityContextHolder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UtilHelper {

	private static final transient Log LOG = LogFactory.getLog(UtilHelper.class
			.getName());
	/**
	 * The environment and the thread locals both get the user locator here, so any later code on
	 * this thread that reads BankFusionThreadLocal sees this user until another call sets it.
	 */
	public static void setUserSession(String userLocator,
			BankFusionEnvironment env) {
		if (userLocator == null || userLocator.length() == 0)
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					11500024, null, LOG);
		ObjectLocator userLocn = new ObjectLocator(userLocator);
		env.setUserLocn(userLocn);
		// The map set here does not survive a createEnvironment call, because both overloads call
		// env.setData with a new map after this method returns.
		Map data = new HashMap();
		data.put("377", null);
		env.setData(data);

		BankFusionThreadLocal.setUserLocator(userLocn);

		IServiceManager serviceManager = ServiceManagerFactory.getInstance()
				.getServiceManager();
		IUserService userSession = (IUserService) serviceManager
				.getServiceForName("UserService");
		IUserSession usm = userSession.getUserSession(userLocn);

		if (usm == null)
			TechnicalEventSupport.getInstance()
					.raiseTechnicalErrorEvent(
							11500025,
							new Object[] { "Error executing Command, usm is null" },
							LOG);

		BankFusionThreadLocal.setUserSession(usm);
		// The zone is taken from the session only when the thread's source ID is not "SCH"; for
		// "SCH" the zone already on the thread is left unchanged.
		if (!"SCH".equals(BankFusionThreadLocal.getSourceId())) {
			BankFusionThreadLocal.setUserZone(usm.getZone());
		}
		// Installs the session's stored Acegi context for this thread, so authorisation checks run
		// against the authentication held in that session.
		SecurityContextHolder.setContext((SecurityContext) usm.getSecurityContext());
	}
	
	/**
	 * Wraps any throwable in a BankFusionException with event 10300025, passing the throwable's
	 * toString() as the message argument and keeping the throwable as the cause; for example
	 * IOException("disk full") gives a message formatted from "java.io.IOException: disk full".
	 */
	public static BankFusionException createBankFusionException(Throwable throwable){
		BankFusionException bankFusionException =new BankFusionException(10300025,
				BankFusionMessages.getInstance().getFormattedEventMessage(
						10300025, new Object[] { throwable.toString() }), throwable);
		return bankFusionException;
	}
	

	/**
	 * Does the same service lookup as setUserSession but changes no thread-local state; the result
	 * can be null when the service holds no session for the locator.
	 */
	public IUserSession loadUserSession(ObjectLocator userLocator){
        
		IServiceManager serviceManager = ServiceManagerFactory.getInstance()
        .getServiceManager();        
IUserService userService = (IUserService) serviceManager
        .getServiceForName("UserService");
		
		return userService.getUserSession(userLocator);
	}
	
	/**
     * Create a bankFusion environment object and add user information taken from the header
     * of the command request
     * @param cmdRequest CommandMessage with TransportHeader
     * @param invocationMode 
     * 
     * @return bankFusionEnvironment populated with user information.
     */
    public BankFusionEnvironment createEnvironment(final ICommandRequest cmdRequest,
            final IInvocationMode invocationMode) {
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        // The source ID is set before setUserSession, so its "SCH" check sees this request's
        // source ID, not the one a previous request left on the thread.
        BankFusionThreadLocal.setSourceId(cmdRequest.getHeader().getSourceID());
        // Pass user information
        setUserSession(cmdRequest.getHeader().getUserLocator(), env);
        HashMap data = new HashMap();
        env.setData(data);
        BankFusionThreadLocal.setRuntimeMFId(cmdRequest.getHeader().getRuntimeMFID());
        BankFusionThreadLocal.setMFId(cmdRequest.getHeader().getMfID());

        if (data.containsKey("297")) {
            env.putObject("297", data.get("297"));
        }
        if (data.containsKey("446")) {
            env.putObject("446", data
                    .get("446"));
        }
        if (data.containsKey("070")) {
            env.putObject("070", Boolean.TRUE);
        }

        BankFusionThreadLocal.setBankFusionEnvironment(env);

        return env;
    }
	
    /**
     * Create a bankFusion environment object and add the session information of the given user
     * @param userLocator locator of the signed-on user
     * @param invocationMode 
     * 
     * @return bankFusionEnvironment populated with user information.
     */
    public BankFusionEnvironment createEnvironment(final String userLocator,
            final IInvocationMode invocationMode) {
        // Unlike the command-request overload, this one does not set the thread's source ID, so
        // the "SCH" check in setUserSession uses whatever source ID the thread already carries.
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        HashMap data = new HashMap();
        setUserSession(userLocator, env);
        env.setData(data);        
        BankFusionThreadLocal.setBankFusionEnvironment(env);
        return env;
    }
}
