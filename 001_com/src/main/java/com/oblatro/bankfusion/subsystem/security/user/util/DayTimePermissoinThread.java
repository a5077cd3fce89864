package com.oblatro.bankfusion.subsystem.security.user.util;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.user.mbean.impl.UserService;
import com.oblatro.bankfusion.subsystem.task.ITasksRelatedNotifier;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskNotifier;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.SystemInformationManagerI;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Daemon thread for day and time permission.
 * It polls the tracked users and, when a user's event time is reached, sends warning notifications,
 * withdraws the permission at logout time and restores it at login time.
 * Warnings repeat at the configured interval; without an interval a single warning is sent before logout.
 */
public class DayTimePermissoinThread extends Thread {

	/**
	 * Keyed by user name; holds the branch-local time in milliseconds at which the user's next
	 * event is due. ConcurrentHashMap lets the polling loop iterate while other threads add or
	 * remove users.
	 */
	private final Map<String, Long> eventTimemap = new ConcurrentHashMap<String, Long>();
	/**
	 * Keyed by user name; holds which event (warning, logout or login) is due at the time stored
	 * in eventTimemap.
	 */
	private final Map<String, String> eventMap = new ConcurrentHashMap<String, String>();

	/**
	 * Milliseconds between polls, so an event can fire up to about three seconds after its time.
	 */
	private static final long	  NOTIFICATIONPOLLINGINTERVAL	 = 3000;
	
	private final SystemInformationManagerI		 server							= SystemInformationManager
																   .getInstance();
	private ITasksRelatedNotifier				  tasksRelatedNotifier 			= null;
	private final IServiceManager 				  serviceManager 				= ServiceManagerFactory.getInstance().getServiceManager();
	private final UserService					  userService					= (UserService) serviceManager.getServiceForName("UserService"); 
	private final DayTimePermissionUtil			  dayTimePermissionUtil 		= new DayTimePermissionUtil();
	  
	/**
	 * The loop runs while this is true, so a started thread polls until it is set to false.
	 */
	private volatile boolean stopDayTimeThread = true;
	private static transient final Log logger = LogFactory.getLog(DayTimePermissoinThread.class.getName());
	/**
	 * @param priority
	 */
	public DayTimePermissoinThread(int priority) {
		super("-BF-DayTimePermissoinThread-");
		setPriority(priority);
		// Daemon, so this thread does not keep the JVM alive.
		setDaemon(true);
	}
	
	   /**
	    * Pauses the thread for the polling interval.
	    * Restores the interrupt flag if the sleep is interrupted.
	    */
	   private void waitForInterval() {
		   try {
			   sleep(NOTIFICATIONPOLLINGINTERVAL);
		   } catch (final InterruptedException e) {
			   Thread.currentThread().interrupt();
		   }
	   }

	   /**
		* {@inheritDoc}
		*/
	   @Override
	   public void run() {
		   while (stopDayTimeThread) {
			   waitForInterval();
			   if((eventMap != null) && (eventTimemap != null)){
				   Set<String> eventTimeKey = eventTimemap.keySet();
				   for(String key: eventTimeKey){
					   Long notifyTimeValue = eventTimemap.get(key);
					   if((notifyTimeValue == null) || (eventMap.get(key) == null)) {
						   continue;
					   }
					   long notifyTime = notifyTimeValue;
					   long currentBranchTime = 0;
					   IUserSession userSession = null; 
					   try{
						   // Only the first locator's session is used to find the branch. Any
						   // exception leaves userSession null, so the user's entries are dropped
						   // below.
						   final List<ObjectLocator> userLocatorList = userService.getUserLocatorAsList(key);
						   ObjectLocator userLocn = null;
						   if((userLocatorList != null) && (!userLocatorList.isEmpty())) {
							   userLocn = userLocatorList.get(0);
							   userSession = userService.getUserSession(userLocn);
						   }
					   }catch(Exception e){
						   logger.error("User.."+key +" has been logged out");
					   }
					   if(userSession != null){
						   String branchSortCode = userSession.getBranchSortCode();
						   // The user zone is set on the thread-local only for the time zone
						   // lookup and cleared right after, so it does not carry over to the next
						   // user.
						   BankFusionThreadLocal.setUserZone(userSession.getZone());
						   TimeZone branchTimezone = server.getBFBranchTimeZone(branchSortCode);
						   BankFusionThreadLocal.setUserZone(null);
						   currentBranchTime = dayTimePermissionUtil.getBranchTime(branchTimezone);
						   // Nothing happens until the branch-local time reaches the stored time;
						   // the entry waits for a later poll.
						   if(currentBranchTime >= notifyTime){
							   if(getEvent(key).equals(DayTimePermissionUtil.WARNINGTIME)){
								   long timeLeft = DayTimePermissionUtil.getLoggedOutTimeFromCache(key) - currentBranchTime;
								   long interval = getInterval(key);
								   if(interval > 0){
									   if(timeLeft > 0) {
										   addEvent(key, DayTimePermissionUtil.WARNINGTIME);
										   // The next warning is timed from now, not from the
										   // previous due time, so polling delay does not build
										   // up.
										   addEventTime(key, currentBranchTime + interval);
										   // Integer division truncates, e.g. 150000 ms left gives
										   // 2, reported as 3 minutes.
										   int timeLeftInMin = (int)(timeLeft/(60*1000));
										   notifyUser(key,timeLeftInMin + 1); // one minute added to the remaining time
									   } else {
										   // Warning time has reached or passed the logout time:
										   // permission is withdrawn now and the logout event is
										   // kept at the cached logout time.
										   setTimePermittedFlag(key, false);
										   addEvent(key,DayTimePermissionUtil.LOGGEDOUTTIME);
										   addEventTime(key,DayTimePermissionUtil.getLoggedOutTimeFromCache(key));
									   }
								   } else {
									   // With no interval only this one warning is sent, then the
									   // logout event is scheduled.
									   int timeLeftInMin = (int)(timeLeft/(60*1000));
									   notifyUser(key,timeLeftInMin + 1);// one minute added to the remaining time
									   addEvent(key,DayTimePermissionUtil.LOGGEDOUTTIME);
									   addEventTime(key,DayTimePermissionUtil.getLoggedOutTimeFromCache(key));
								   }
							   } else if(getEvent(key).equals(DayTimePermissionUtil.LOGGEDOUTTIME)){
								   // At logout, permission is withdrawn and a login event is
								   // queued; getLoginTime sets its time or drops the user when
								   // there is none.
								   setTimePermittedFlag(key, false);
								   addEvent(key,DayTimePermissionUtil.LOGGEDINTIME);
								   getLoginTime(key);
							   } else if(getEvent(key).equals(DayTimePermissionUtil.LOGGEDINTIME)){
								   // At login, permission is restored and the next warning or
								   // logout is scheduled.
								   setTimePermittedFlag(key, true);
								   getWarningTime(key);
							   }
						   }
					   } else {
						   removeEvent(key);
						   removeTimeMap(key);
					   }
				   }
			   }
		   }
	   }
	   /**
	    * get warning time for the user
	    * @param userName
	    */
	   public void getWarningTime(String userName){
		   // A warning time equal to the logout time means no separate warning is due, so logout
		   // is scheduled directly.
		   long warningTime = dayTimePermissionUtil.getWarningTime(userName);
		   if(warningTime > 0) {
			   if(warningTime == DayTimePermissionUtil.getLoggedOutTimeFromCache(userName)){
				   addEvent(userName ,DayTimePermissionUtil.LOGGEDOUTTIME);
				   addEventTime(userName ,warningTime);
			   } else {
				   addEvent(userName ,DayTimePermissionUtil.WARNINGTIME);
				   addEventTime(userName ,warningTime); 
			   }
		   } else {
			   // No warning time means the user is outside the permitted window; only a future
			   // login, if any, stays tracked.
			   setTimePermittedFlag(userName, false);
			   long loginTime = dayTimePermissionUtil.getLoginTime(userName);
			   removeTimeMap(userName);
			   removeEvent(userName);
			   if(loginTime > 0) {
				   addEvent(userName ,DayTimePermissionUtil.LOGGEDINTIME);
				   addEventTime(userName ,loginTime);
			   }
		   }
	   }
	   /**
	    * get login time for the user
	    * @param userName
	    */
	   public void getLoginTime(String userName){
		   // The event is left as the caller set it; only its time is updated here.
		   long loginTime = dayTimePermissionUtil.getLoginTime(userName);
		   if(loginTime > 0) {
			   addEventTime(userName, loginTime);
		   } else {
			   removeTimeMap(userName);
			   removeEvent(userName);
		   }
	   }
	   /**
	    * add event to notify
	    * @param userName
	    * @param event
	    */
	   public void addEvent(String userName, String event){
		   eventMap.put(userName, event);
	   }
	   /**
	    * set time permission flag
	    * @param userName
	    * @param flag
	    */
	   public void setTimePermittedFlag(String userName, boolean flag){
		   // The flag is applied to every session the user holds. A null list leaves all sessions
		   // unchanged.
		   List<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userService.getUserLocatorAsList(userName);
		   if(userLocatorList != null) {
			   Iterator iterator = userLocatorList.iterator();
			   while(iterator.hasNext()){
				   ObjectLocator objectLocator = (ObjectLocator)iterator.next();
				   IUserSession userSession = userService.getUserSession(objectLocator);
				   userSession.setPermissionAllowed(flag);
			   }
		   }
	   }
	   /**
	    * add event with notification times
	    * @param userName
	    * @param validTime
	    */
	   public void addEventTime(String userName, long validTime){
		   eventTimemap.put(userName, validTime);
	   }
	   /**
	    * returns the notification time set
	    * @param userName
	    * @return
	    */
	   public long getEventTime(String userName){
		   // Unboxing throws NullPointerException when no time is tracked for the user.
		   return eventTimemap.get(userName);
	   }
	   /**
	    * returns the event 
	    * @param userName
	    * @return
	    */
	   public String getEvent(String userName){
		   // Throws NullPointerException when no event is tracked for the user.
		   return eventMap.get(userName).toString();
	   }
	   /**
	    * remove the time map
	    * @param userName
	    */
	   public void removeTimeMap(String userName){
		   List<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userService.getUserLocatorAsList(userName);
		   // Only cleared when exactly one locator is held for the user
		   if(userLocatorList != null && userLocatorList.size() == 1) {
			   eventTimemap.remove(userName);
		   }
	   }
	   /**
	    * remove the event from queue
	    * @param userName
	    */
	   public void removeEvent(String userName){
		   List<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userService.getUserLocatorAsList(userName);
		   // Only cleared when exactly one locator is held for the user
		   if(userLocatorList != null && userLocatorList.size() == 1) {
			   eventMap.remove(userName);
		   }
	   }
	   /**
	    * notification to the user
	    * @param userName
	    * @param timeLeftinMins
	    */
	   private void notifyUser(String userName, int timeLeftinMins){
		   getNotifier().notifyOfWarningTime(userName, String.valueOf(timeLeftinMins));
	   }
	   /**
	    * get the notification service
	    * @return
	    */
	   protected ITasksRelatedNotifier getNotifier() {

	         // Created on first use.
	         if (tasksRelatedNotifier == null) {

	            tasksRelatedNotifier = new TaskNotifier();
	         }

	         return tasksRelatedNotifier;
	   }
	   /**
		 * Sets the run flag of the thread (the polling loop continues while it is true),
		 * re-enables the permission for all tracked users and clears the tracked events.
		 * @param stopDayTimeThread
		 */
		public void setStopDayTimePermissionThread(boolean stopDayTimeThread) {
			// Passing false ends the loop after its current pass. Permissions are re-enabled
			// before the maps are cleared, because the users are read from eventMap's keys.
			this.stopDayTimeThread = stopDayTimeThread;
			if(eventMap != null) { 
				dayTimePermissionUtil.enableThePermissionForUsers(eventMap.keySet());
			}
			if(eventTimemap != null){
				eventTimemap.clear();  
			}
			if(eventMap != null){
				eventMap.clear();
			}
		}
		/**
		 * get the interval time
		 * @param userName
		 * @return
		 */
		private long getInterval(String userName){
			long interval = 0;
			interval = DayTimePermissionUtil.getIntervalTimeFromCache(userName);	
			return interval;
		}	
}
