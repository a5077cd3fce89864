/*
 * Runs one background daemon thread that repeatedly asks the user service to check for session
 * time-outs and then sleeps for the service's health check interval. The first getInstance call
 * creates the runnable and its thread. Stop ends the loop and clears the singleton, so a later
 * getInstance call starts a fresh thread.
 */
package com.oblatro.bankfusion.subsystem.security.user.mbean.impl;

import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Daemon thread that periodically asks the user service to check for user session
 * time-outs, sleeping for the service's health check interval between checks.
 */

public class UserLogOffThread implements Runnable {

	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(UserLogOffThread.class.getName());

	private static UserLogOffThread userLogOffThread = null;;
	private static Thread userLogOffRefThread = null;
	private static volatile boolean running = true;

	private volatile boolean stopped = false;

	private IUserService userService = null;

	ICacheService cache = null;

	private UserLogOffThread() {
	}

	/**
	 * Synchronized so only one thread is created per singleton; when the thread service is
	 * missing, nothing is cached and null is returned, so a later call tries again.
	 */
	public static synchronized UserLogOffThread getInstance() {
		if (userLogOffThread == null) {
			IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();

			IBFThreadService threadService = (IBFThreadService) serviceMgr.getServiceForName("ThreadService");
			if (threadService == null) {
				logger.fatal("Thread Service not loaded.");
				return null;
			}
			userLogOffThread = new UserLogOffThread();
			Thread thread = threadService.getNewThread(userLogOffThread);
			// Daemon status lets the JVM exit without waiting for this loop.
			thread.setDaemon(true);
			// Resets the static flag that an earlier Stop cleared; an older stopped instance still
			// ends, because its own stopped field stays true.
			setRunning(true);
			userLogOffRefThread = thread;
			thread.start();
			if (logger.isDebugEnabled()) {
				logger.debug("UserLogOffThread Started.");
			}
			return userLogOffThread;
		}
		return userLogOffThread;
	}

	private static void setRunning(boolean status) {
		running = status;
	}

	private IUserService getUserService() {
		if (userService == null) {
			IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
			userService = (IUserService) serviceMgr.getServiceForName("UserService");
		}
		return userService;
	}

	private ICacheService getCacheService() {

		if (cache == null) {
			IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

			cache = (ICacheService) serviceManager.getServiceForName("CacheService");
		}
		return cache;
	}

	@Override
	public void run() {
		while (isRunning()) {
			getUserService().checkForUserSessionTimeOut();
			try {
				// The interval is read again on each pass, so a changed interval takes effect from
				// the next sleep.
				TimeUnit.MILLISECONDS.sleep(getUserService().getHealthCheckInterval());
			} catch (InterruptedException e) {
				logger.warn(e);
				// Restoring the interrupt status sends the loop straight back to isRunning after
				// Stop interrupts the sleep.
				Thread.currentThread().interrupt();
			}
		}

	}

	public void Stop() {
		if (logger.isDebugEnabled()) {
			logger.debug("UserLogOffThread is requested to Stop");
		}
		stopped = true;
		setRunning(false);
		userLogOffRefThread.interrupt();
		userLogOffThread = null;
	}

	public boolean isRunning() {
		return running && !stopped;
	}

}
