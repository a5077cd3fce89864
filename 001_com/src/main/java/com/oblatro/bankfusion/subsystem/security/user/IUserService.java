/*
 * Declares the user service operations that the security runtime reaches through the service
 * manager's "UserService" entry: looking up sessions by ObjectLocator, signing users off,
 * switching zones, issuing user tokens and driving session time-out checks.
 */
package com.oblatro.bankfusion.subsystem.security.user;

import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.services.IServiceImplementation;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.SessionContext;
import javax.servlet.http.HttpServletRequest;

public interface IUserService extends IServiceImplementation {

	public static final String CVSREVISION = "$Revision: 1.3 $";

	public String logOffUser(String userName);
	
	public boolean isLoggedInMaxTimes(String userName,int userCount);

	public ArrayList getClientURLs(String customerName);

	public String getClientURL(ObjectLocator userLocator);

	public boolean switchZone(ObjectLocator userLocator, String zoneName, String mfId, String currentMfid);

	public boolean switchZone(ObjectLocator userLocator, String zoneName);

	public List<ObjectLocator> getUserLocatorAsList(String userName);

	/**
	 * UserLogOffThread calls this once per loop pass, then sleeps for getHealthCheckInterval()
	 * milliseconds.
	 */
	public void checkForUserSessionTimeOut();

	public void updateSessionTimeOut(int sessionTimeOut);

	public int getHealthCheckInterval();

	public String getUserToken(HttpServletRequest httpRequest, boolean create);
	
	public String getUserToken(final SessionContext sessionContext, boolean create);

	public void deallocateUserToken(String userToken);
	
	/**
	 * BFInternalUserSession passes true here when the last share of an internal session is
	 * released.
	 */
	void userSignedOff(ObjectLocator userLocator, boolean sharable);

	public void signOnToApplication(String userName, String password);

	public String logOffUserBasedOnIP(String userName, String ipAddress, int userCount);
	
	/**
	 * The returned string becomes the registration part of the ObjectLocator that
	 * BFInternalUserSession builds for a new internal session.
	 */
	public String getUserRegistration(IUserSession userSession);

	public String logOffUserBasedOnClientIP(String clientIP, String userName ); 
	public IUserSession getUserSession(ObjectLocator anUserLocator,BankFusionEnvironment env);
	/**
	 * Callers in this code treat a null result as meaning the locator has no live session.
	 */
	public IUserSession getUserSession(ObjectLocator anUserLocator);
	
	public void userSignedOff(ObjectLocator anUserLocator);
	public void replicateUser(IUserSession userSession, ObjectLocator userLocn);
	public List getClientIPAddresList(String userName);
	public String getCASUserRegistration(Boolean isCASUser);
}
