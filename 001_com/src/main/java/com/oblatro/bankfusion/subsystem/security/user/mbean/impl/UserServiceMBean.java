/*
 * Management interface for the user service, exposing the signed-on user count, client details,
 * log-off of one or all users, notification handling and the interval between session time-out
 * checks.
 */
package com.oblatro.bankfusion.subsystem.security.user.mbean.impl;

import com.fennomex.bankfusion.services.Service;

import javax.management.Notification;

/**
 * Interface for UserService
 */
public interface UserServiceMBean extends Service {

	public static final String cvsRevision = "$Revision: 1.3 $";

	public int getUsersSignedOn();

	public void handleNotification(Notification notification, Object handback);

	public String[] getClientDetails();

	public String logOffUser(String userName);

	public String logOffAllUsers();

	/** Signoff delay thread check interval */
	public int getHealthCheckInterval();

	/** Signoff delay thread check interval */
	public void setHealthCheckInterval(int healthCheckInterval);

}
