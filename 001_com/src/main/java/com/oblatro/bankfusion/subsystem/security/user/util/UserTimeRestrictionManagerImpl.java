package com.oblatro.bankfusion.subsystem.security.user.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class implements the methods initiating the day-time permission thread. 
 * Also stops the thread if day-time permission is not enabled.
 */
public class UserTimeRestrictionManagerImpl implements
	UserTimeRestrictionManagerInterface {

	/**
	 * Eagerly created singleton shared by all callers.
	 */
	private static UserTimeRestrictionManagerImpl restrictionManagerImpl = new UserTimeRestrictionManagerImpl();
	/**
	 * True while a thread is running; cleared by stopDayTimePermissionThread.
	 */
	public static volatile boolean startDayTimeThread = false;
	private DayTimePermissoinThread dayTimePermissoinThread;
	private static int dayTimeDeamonThreadPriority = 4;
	private static transient final Log logger = LogFactory.getLog(UserTimeRestrictionManagerImpl.class.getName());

	public static UserTimeRestrictionManagerImpl getInstance() {
		return restrictionManagerImpl;
	}

	public void setEvent(String userName, String event) {
		// Precondition: the thread has been started, since the field is null until then.
		dayTimePermissoinThread.addEvent(userName, event);

	}

	public void setTime(String userName, long warningTime) {
		dayTimePermissoinThread.addEventTime(userName, warningTime);

	}

	/**
	 * To start the time restriction Thread.
	 * If day-time permission is enabled, the thread is started and the user's next event
	 * (warning, logout or login) is registered with its time; when no warning time applies,
	 * the user's permission flag is cleared.
	 * Otherwise a running thread is stopped.
	 */
	public void startDayTimePermissionThread(String userName){
		DayTimePermissionUtil dayTimePermissionUtil = new DayTimePermissionUtil();
		if(dayTimePermissionUtil.isDayTimeEnabled()) {
			// The thread is started first so that the events below have a thread to hold them.
			startDayTimePermissionThread();

			long warningTime = dayTimePermissionUtil.getWarningTime(userName);
			if(warningTime > 0) {
				// Same scheduling rule as DayTimePermissoinThread.getWarningTime.
				if(warningTime == DayTimePermissionUtil.getLoggedOutTimeFromCache(userName)) {
					setEvent(userName ,DayTimePermissionUtil.LOGGEDOUTTIME);
					setTime(userName ,warningTime);
				} else {
					setEvent(userName ,DayTimePermissionUtil.WARNINGTIME);
					setTime(userName ,warningTime); 
				}
			} else {
				// Outside the permitted window at start, so permission is cleared at once.
				dayTimePermissionUtil.setUserPermissionflag(userName, false);
				long loginTime = dayTimePermissionUtil.getLoginTime(userName);
				if(loginTime > 0) {
					setEvent(userName ,DayTimePermissionUtil.LOGGEDINTIME);
					setTime(userName ,loginTime);

				}
			}
		}
		else{
			if(startDayTimeThread){
				// Only a running thread is stopped, since the field may still be null otherwise.
				stopDayTimePermissionThread(false);
			}
		}
	}

	/**
	 * Start day time permission thread if it is not been started already
	 */
	public synchronized void startDayTimePermissionThread(){

		// The flag checked under synchronization means concurrent callers create only one thread.
		if(!startDayTimeThread){
			dayTimePermissoinThread = new DayTimePermissoinThread(dayTimeDeamonThreadPriority);
			dayTimePermissoinThread.start();
			startDayTimeThread = true;
			logger.info("Day Time Permission Thread Started..");
		}
	}

	public synchronized void stopDayTimePermissionThread(boolean stopDayTimeThread) {
		dayTimePermissoinThread.setStopDayTimePermissionThread(stopDayTimeThread);
		// The next start creates a new thread; the stopped one is not reused.
		startDayTimeThread = false;
		logger.info("Day Time Permission Thread Stopped..");
	}

	public void removeEvent(String userName) {
		if(startDayTimeThread && dayTimePermissoinThread!=null) {
			dayTimePermissoinThread.removeEvent(userName);
		}
	}

	public void removeTimeMap(String userName) {
		if(startDayTimeThread && dayTimePermissoinThread!=null) {
			dayTimePermissoinThread.removeTimeMap(userName);
		}
	}

}
