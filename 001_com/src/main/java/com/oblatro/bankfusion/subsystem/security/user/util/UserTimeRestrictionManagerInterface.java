package com.oblatro.bankfusion.subsystem.security.user.util;

/**
 * Interface for the day-time permission thread. 
 * Used to trigger the start and stop of the permission thread.  
 */
public interface UserTimeRestrictionManagerInterface {
	/**
	 * Adds an event for the user.
	 * @param userName
	 * @param event
	 */
	public void setEvent(String userName, String event);

	/**
	 * Sets the notification time for the user.
	 * @param userName
	 * @param warningTime
	 */
	public void setTime(String userName, long warningTime);

	/**
	 * Method to be called to start the day time thread.
	 * @param userName
	 */
	public void startDayTimePermissionThread(String userName);

	/**
	 * start the time permission thread
	 */
	public void startDayTimePermissionThread();

	/**
	 * takes a boolean input to stop the thread. 
	 * @param stopDayTimeThread
	 */
	public void stopDayTimePermissionThread(boolean stopDayTimeThread);

	/**
	 * remove the event of the user from time restriction thread.
	 * @param userName
	 */
	public void removeEvent(String userName);

	/**
	 * remove the time for the user from the time restriction thread
	 * @param userName
	 */
	public void removeTimeMap(String userName);

}
