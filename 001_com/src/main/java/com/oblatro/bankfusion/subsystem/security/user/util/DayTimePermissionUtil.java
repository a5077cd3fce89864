/*
 * Decides, for each user, when a group-defined day/time login window opens or closes, and hands
 * those moments to UserTimeRestrictionManagerImpl as events. Window rows are read per weekday
 * through getData and converted into millis on the branch's current date. getBranchTime gives
 * "now" in the same form: branch wall-clock fields read in the JVM default zone, so the values
 * compare directly. enableWarningTime and getWarningTime pick the active window's end and subtract
 * its warning offset, caching the end and interval in static tables, while getLoginTime scans up
 * to eight days ahead for the next opening. configureDayTimePermissionForUsers starts the
 * manager's thread and then runs this check for every user except "system".
 */
package com.oblatro.bankfusion.subsystem.security.user.util;

import com.oblatro.bankfusion.subsystem.security.user.mbean.impl.UserService;
import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.SystemInformationManagerI;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DayTimePermissionUtil {

    /**
     * Ends mid-clause at "gl.", so every caller appends "f_<DAYNAME>=1" to filter on one weekday's
     * column; the single ? is the user name. Result columns are read back by the keys "0" to "3":
     * start time, end time, warning minutes and warning-interval minutes.
     */
    private static String retrieveTimePermission = "SELECT gl.f_TIMEIN,gl.f_TIMEOUT,gl.f_WARNINGTIME,gl.f_WARNINGINTERVAL FROM GRPDAYTIMELOGIN gl, OrganisationGroupUser  og WHERE gl.f_GRPPKID = og.f_GROUPID AND og.f_USERNAME=?  AND gl.";
    /**
     * Run with no bind parameter, since getData adds one only for a non-empty user name.
     */
    private static String GET_LOGGINED_USERS = "SELECT boID FROM User";
    /**
     * Bound to the key "EnableDayTimeSetting" in isDayTimeEnabled.
     */
    private static final String DAYTIMEENABLE_WHERE = " WHERE f_KEY= ?";
    /**
     * These four are resolved once, when an instance is constructed, so the service manager must
     * already provide "UserService" at that point.
     */
    private SystemInformationManagerI server = SystemInformationManager.getInstance();
    private IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
    private UserService us = (UserService) sm.getServiceForName("UserService");
    private UserTimeRestrictionManagerImpl userTimeRestrictionManagerImpl = UserTimeRestrictionManagerImpl.getInstance();
    public static final String cvsRevision = "$Revision: 1.8 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(DayTimePermissionUtil.class.getName());
    /**
     * Static and created lazily by setLoggedOutTimeInCache, so it stays null until the first
     * window end is cached; it holds each user's chosen logout millis and is shared by all
     * instances.
     */
    public static Hashtable loggedInTimeMap = null;
    /**
     * Same lifecycle as loggedInTimeMap, holding each user's warning interval in millis; written
     * by setIntervalTimeInCache.
     */
    public static Hashtable intervalTimeMap = null;
    /**
     * Event names handed to the restriction manager through setEvent.
     */
    public static String LOGGEDOUTTIME = "LOGGEDOUTTIME";
    public static String LOGGEDINTIME = "LOGGEDINTIME";
    public static String WARNINGTIME = "WARNINGTIME";

    /**
     * Returns the earliest window start on the given weekday that is not yet past, with every time
     * shifted maxDay days ahead of the branch's current date, or 0 if none remains.
     */
    private long getLoginData(String day, String userName, int maxDay, TimeZone branchTimeZone) {
        String loginTimePermissionQuery = retrieveTimePermission + "f_" + day + "=1";
        List loginTime = new ArrayList();
        List logoutTime = new ArrayList();

        List resources = getData(loginTimePermissionQuery, userName);

        SimplePersistentObject spo = null;

        //resources returns all the login and logout rows for the user for a selected day
        long finalloginTime = 0;

        long currentBranchTime = getBranchTime(branchTimeZone);

        if (!(resources == null) && resources.size() > 0) {
            for (Iterator it = resources.iterator(); it.hasNext();) {
                spo = (SimplePersistentObject) it.next();
                // Columns "0" and "1" must be in the hh:mm:ss form that Time.valueOf parses.
                Time loginT = Time.valueOf(spo.getDataMap().get("0").toString());
                Calendar.getInstance();
                // conversion of login time in cal
                loginTime.add(setDayTimeToBranchTimeandDate(branchTimeZone, loginT, maxDay));

                Time logoutT = Time.valueOf(spo.getDataMap().get("1").toString());
                Calendar.getInstance();
                // conversion of logout time in cal
                logoutTime.add(setDayTimeToBranchTimeandDate(branchTimeZone, logoutT, maxDay));

            }
            // The two lists are sorted separately, so index i pairs the i-th earliest start with
            // the i-th earliest end rather than necessarily one row's values.
            Collections.sort(loginTime);
            Collections.sort(logoutTime);

        }
        // Every start before now resets the result to 0, and the first start at or after now ends
        // the loop. E.g. starts 09:00 and 14:00 with now 10:00: i=0 gives 0, then i=1 keeps 14:00
        // and breaks.
        for (int i = 0; i < loginTime.size(); i++) {
            finalloginTime = Long.parseLong(loginTime.get(i).toString());
            long temploginTime = Long.parseLong(logoutTime.get(i).toString());

                if (currentBranchTime <= finalloginTime) {
                    break;
                } else {
                    finalloginTime = 0;
                }

        }

        return finalloginTime;
    }

    /**
     * Precondition: UserService must locate a session for the user, because its branch sort code
     * selects the time zone.
     */
    public long getLoginTime(String userName) {
        IUserSession userSession = getUserSession(userName);
        String branchSortCode = userSession.getBranchSortCode();
        TimeZone branchTimezone = server.getBFBranchTimeZone(branchSortCode);
        String day = getCurrentDay(getBranchDay(branchTimezone));

        int maxDays = 0;
        long finalLoginTime = 0;

        // Makes eight passes (offsets 0 to 7). Offset 0 checks the rest of today; each later pass
        // moves both the weekday column and the converted times forward by maxDays days. E.g. on
        // Friday evening with no Friday window left, pass 1 queries f_SATURDAY with times one day
        // ahead. The method returns 0 if no pass finds a start.
        while (maxDays <= 7) {
            finalLoginTime = getLoginData(day, userName, maxDays, branchTimezone);
            if (finalLoginTime > 0) {
                break;
            } else {
                maxDays++;
                day = getNextBranchDay(branchTimezone, maxDays);
            }
        }
        return finalLoginTime;
    }

    /**
     * Returns the moment to warn the user before the current or next end of a window today, or 0
     * if no suitable end exists; as a side effect it caches that end and its interval.
     */
    public long getWarningTime(String userName) {
        TimeZone branchTimezone = null;
        // When a session is bound to the current thread, the zone is looked up by user name;
        // otherwise it comes from the branch sort code of the user's located session.
        if (BankFusionThreadLocal.getUserSession() != null) {
            branchTimezone = server.getBFUserBranchTimeZone(userName);
        } else {
            IUserSession userSession = getUserSession(userName);
            String branchSortCode = userSession.getBranchSortCode();
            branchTimezone = server.getBFBranchTimeZone(branchSortCode);
        }
        long currentBranchTime = getBranchTime(branchTimezone);
        String day = getCurrentDay(getBranchDay(branchTimezone));
        String queryTimePermission = retrieveTimePermission + "f_" + day + "=1";
        List loginTime = new ArrayList();
        List logoutTime = new ArrayList();
        SimplePersistentObject spo = null;
        List resources = null;
        resources = getData(queryTimePermission, userName);

        HashMap warningTimeMap = new HashMap();
        HashMap intervalTimeMap = new HashMap();


        //resources returns all the login and logout rows for the user for a selected day
        if (!(resources == null) && resources.size() > 0) {
            for (Iterator it = resources.iterator(); it.hasNext();) {
                spo = (SimplePersistentObject) it.next();
                Time loginT = Time.valueOf(spo.getDataMap().get("0").toString());

                Calendar.getInstance();
                // conversion of login time in cal
                loginTime.add(setTimeToBranchTimeandDate(branchTimezone, loginT));

                Time logoutT = Time.valueOf(spo.getDataMap().get("1").toString());

                Calendar.getInstance();
                // conversion of logout time in cal
                long logoutTimeinMillis = setTimeToBranchTimeandDate(branchTimezone, logoutT);
                logoutTime.add(logoutTimeinMillis);

                // Minutes become millis, keyed by the window end so that the end chosen below
                // finds its own offsets. Two rows with the same end keep only the later row's
                // values.
                int dbwarnTime = Integer.parseInt(spo.getDataMap().get("2").toString());
                int intervalTime = Integer.parseInt(spo.getDataMap().get("3").toString());
                warningTimeMap.put(new Long(logoutTimeinMillis), new Long(dbwarnTime * 60 * 1000));
                intervalTimeMap.put(new Long(logoutTimeinMillis), new Long(intervalTime * 60 * 1000));

            }
            Collections.sort(loginTime);
            Collections.sort(logoutTime);
        }
        long finallogoutTime = 0;
        // Keeps the first end after now that falls before the next start. Ends at or before now
        // reset the result to 0, and an end after now that is not before the next start is also
        // reset. The last end is kept whenever it is after now, because there is no next start to
        // test. E.g. starts 09:00 and 14:00, ends 12:00 and 18:00, now 15:00: i=0 gives 0, and i=1
        // keeps 18:00.
        for (int i = 0; i < logoutTime.size(); i++) {
            finallogoutTime = Long.parseLong(logoutTime.get(i).toString());
                if (finallogoutTime > currentBranchTime) {
                    if (i + 1 < logoutTime.size()) {
                        if (finallogoutTime < Long.parseLong(loginTime.get(i+1).toString())) {
                            break;
                        } else {
                            finallogoutTime = 0;
                        }
                    }
                } else
                finallogoutTime = 0;
        }

        long warn = 0;
        long warnTime = 0;
        // Only a found end updates the caches. The result is that end minus the warning offset,
        // e.g. 18:00 with 15 minutes gives 17:45; it stays 0 when no end was found.
        if (finallogoutTime > 0) {
            warn = (Long) warningTimeMap.get(new Long(finallogoutTime));
            long intevalTime = (Long) intervalTimeMap.get(new Long(finallogoutTime));
            setIntervalTimeInCache(userName, intevalTime);
            setLoggedOutTimeInCache(userName, finallogoutTime);
            warnTime = finallogoutTime - warn;
        }
        return warnTime;
    }

    /**
     * Turns a Calendar day-of-week constant into the name appended after "f_" in the permission
     * query, so each string must match that column name exactly as spelled. Any other value
     * returns null.
     */
    public String getCurrentDay(int day) {
        String currentDay = null;

        switch (day) {
            case Calendar.SUNDAY:
                currentDay = "SUNDAY";
                break;
            case Calendar.MONDAY:
                currentDay = "MONDAY";
                break;
            case Calendar.TUESDAY:
                currentDay = "TUESDAY";
                break;
            case Calendar.WEDNESDAY:
                currentDay = "WEDNESDAY";
                break;
            case Calendar.THURSDAY:
                currentDay = "THRUSDAY";
                break;
            case Calendar.FRIDAY:
                currentDay = "FRIDAY";
                break;
            case Calendar.SATURDAY:
                currentDay = "SATURDAY";
                break;
            default:
                break;
        }
        return currentDay;
    }

    /**
     * Copies the branch zone's wall-clock fields into a default-zone calendar, so the millis stand
     * for branch local time read as default-zone time. E.g. 09:00 at the branch on a UTC JVM gives
     * the instant of 09:00 UTC. The window times are built the same way, which is what lets them
     * be compared with this value.
     */
    public long getBranchTime(TimeZone branchTimezone) {
        Calendar gregCal = new GregorianCalendar(branchTimezone);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, gregCal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, gregCal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, gregCal.get(Calendar.DATE));
        cal.set(Calendar.HOUR_OF_DAY, gregCal.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, gregCal.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, gregCal.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, gregCal.get(Calendar.MILLISECOND));

        return (cal.getTimeInMillis());
    }

    /**
     * Returns the Calendar day-of-week constant for the branch's current local date; it picks
     * today's column.
     */
    private int getBranchDay(TimeZone branchTimezone) {
        Calendar gregCal = new GregorianCalendar(branchTimezone);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, gregCal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, gregCal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, gregCal.get(Calendar.DATE));
        cal.set(Calendar.DAY_OF_WEEK, gregCal.get(Calendar.DAY_OF_WEEK));
        cal.set(Calendar.HOUR_OF_DAY, gregCal.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, gregCal.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, gregCal.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, gregCal.get(Calendar.MILLISECOND));

        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Starts the manager's thread first, then schedules each user's next event. The user "system"
     * is skipped in any letter case, and an exception for one user is swallowed so the loop goes
     * on with the rest.
     */
    public void configureDayTimePermissionForUsers() {
        userTimeRestrictionManagerImpl.startDayTimePermissionThread();
        ArrayList users = new ArrayList();
        users = getLogginedUsers();

        if (!(users == null) && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {

                try {
                    getUserSession(users.get(i).toString());
                    if (!users.get(i).toString().equalsIgnoreCase("system"))
                        checkPermissionForUser(users.get(i).toString());
                } catch (Exception e) {
                }
            }
        }
    }

    public void disableDayTimePermissionForUsers() {
        userTimeRestrictionManagerImpl.stopDayTimePermissionThread(false);
    }

    /**
     * Returns every boID from User as a string. The list is empty, not null, when the query
     * returns no rows or getData returns null.
     */
    private ArrayList getLogginedUsers() {
        SimplePersistentObject spo = null;
        List userList = new ArrayList();
        ArrayList users = new ArrayList();
        userList = getData(GET_LOGGINED_USERS, null);

        if (!(userList == null) && userList.size() > 0) {
            for (Iterator it = userList.iterator(); it.hasNext();) {
                spo = (SimplePersistentObject) it.next();
                users.add(spo.getDataMap().get("0").toString());
            }
            return users;
        }

        return users;
    }

    /**
     * A positive value from enableWarningTime means now lies inside a window, and that call has
     * just cached the window end. The two are equal only when the warning offset is 0, so the
     * event is then the logout itself. E.g. end 18:00 with 0 minutes gives 18:00, equal to the
     * cached 18:00, so LOGGEDOUTTIME is set.
     */
    private void checkPermissionForUser(String userName) {

        long warningTime = enableWarningTime(userName);
        if (warningTime > 0) {
            if ((warningTime) == getLoggedOutTimeFromCache(userName)) {
                userTimeRestrictionManagerImpl.setEvent(userName, LOGGEDOUTTIME);
                userTimeRestrictionManagerImpl.setTime(userName, (warningTime));
            } else {
                userTimeRestrictionManagerImpl.setEvent(userName, WARNINGTIME);
                userTimeRestrictionManagerImpl.setTime(userName, (warningTime));
            }
        } else {
            // Outside every window, the session loses permission. If a start is found within the
            // next eight days, a LOGGEDINTIME event is scheduled for it; otherwise no event is
            // set.
            setUserPermissionflag(userName, Boolean.FALSE);
            long loginTime = getLoginTime(userName);
            if (loginTime > 0) {
                userTimeRestrictionManagerImpl.setEvent(userName, LOGGEDINTIME);
                userTimeRestrictionManagerImpl.setTime(userName, (loginTime));
            }
        }
    }

    /**
     * Requires a session located for the user; the flag is written on that session object.
     */
    public void setUserPermissionflag(String userName, boolean isPermissionGranted) {
        IUserSession userSession = getUserSession(userName);
        userSession.setPermissionAllowed(isPermissionGranted);
    }

    /**
     * Returns true only when the Property row keyed EnableDayTimeSetting has the value "TRUE" in
     * any letter case. Null, empty or other values give false, and any exception is logged and
     * also gives false. The finally block commits and closes the private session even after an
     * early return.
     */
    public boolean isDayTimeEnabled() {
        IPersistenceObjectsFactory factory = null;
        try {
            ArrayList<String> values = new ArrayList();
            values.add("EnableDayTimeSetting");

            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            IPersistenceService pService = (IPersistenceService) sm.getServiceForName("PersistenceService");
            factory = pService.getPrivatePersistenceFactory(true);
            factory.beginTransaction();
            IBOProperty property = (IBOProperty) factory.findFirstByQuery("Property", DAYTIMEENABLE_WHERE, values, false);
            String isDayTimeEnabled = property.getF_VALUE();
            if (isDayTimeEnabled == null || isDayTimeEnabled.length() <= 0) {
                return Boolean.FALSE;
            } else {
                if ("TRUE".equalsIgnoreCase(isDayTimeEnabled)) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }

            }

        } catch (Exception e) {
            logger.error(e.getMessage());
        } finally {
            factory.commitTransaction();
            factory.closePrivateSession();
        }
        return Boolean.FALSE;
    }

    /**
     * Reads the value stored by setLoggedOutTimeInCache, so both the table and an entry for the
     * user must exist. checkPermissionForUser meets this by calling enableWarningTime, which
     * stores the entry whenever it returns a positive value.
     */
    public static long getLoggedOutTimeFromCache(String userName) {

        return new Long(loggedInTimeMap.get(userName).toString()).longValue();
    }

    /**
     * Creates the shared table on first use. As a Hashtable, it rejects a null user name with
     * NullPointerException.
     */
    public static void setLoggedOutTimeInCache(String userName, long loggedOutTime) {
        if (loggedInTimeMap != null) {
            loggedInTimeMap.put(userName, loggedOutTime);
        } else {
            loggedInTimeMap = new Hashtable();
            loggedInTimeMap.put(userName, loggedOutTime);
        }

    }

    /**
     * Has the same precondition as getLoggedOutTimeFromCache, applied to the interval table.
     */
    public static long getIntervalTimeFromCache(String userName) {

        return new Long(intervalTimeMap.get(userName).toString()).longValue();
    }

    public static void setIntervalTimeInCache(String userName, long intervalTime) {
        if (intervalTimeMap != null) {
            intervalTimeMap.put(userName, intervalTime);
        } else {
            intervalTimeMap = new Hashtable();
            intervalTimeMap.put(userName, intervalTime);
        }

    }

    /**
     * Follows the same steps as getWarningTime, but an end is kept only when now lies strictly
     * after its paired start and before that end. A positive result therefore means the user is
     * inside a window now.
     */
    private long enableWarningTime(String userName) {

        IUserSession userSession = getUserSession(userName);
        String branchSortCode = userSession.getBranchSortCode();
        TimeZone branchTimezone = server.getBFBranchTimeZone(branchSortCode);
        long currentBranchTime = getBranchTime(branchTimezone);
        String day = getCurrentDay(getBranchDay(branchTimezone));
        String queryTimePermission = retrieveTimePermission + "f_" + day + "=1";
        List loginTime = new ArrayList();
        List logoutTime = new ArrayList();
        SimplePersistentObject spo = null;

        ArrayList params = new ArrayList();
        params.add(userName);
        List resources = null;
        resources = getData(queryTimePermission, userName);

        HashMap warningTimeMap = new HashMap();
        HashMap intervalTimeMap = new HashMap();
        long temploginTime;
        //resources returns all the login and logout rows for the user
        if (!(resources == null) && resources.size() > 0) {
            for (Iterator it = resources.iterator(); it.hasNext();) {
                spo = (SimplePersistentObject) it.next();
                Time loginT = Time.valueOf(spo.getDataMap().get("0").toString());
                loginTime.add(setTimeToBranchTimeandDate(branchTimezone, loginT));

                Time logoutT = Time.valueOf(spo.getDataMap().get("1").toString());
                long logoutTimeinMillis = setTimeToBranchTimeandDate(branchTimezone, logoutT);
                logoutTime.add(logoutTimeinMillis);

                int dbwarnTime = Integer.parseInt(spo.getDataMap().get("2").toString());
                int intervalTime = Integer.parseInt(spo.getDataMap().get("3").toString());
                warningTimeMap.put(new Long(logoutTimeinMillis), new Long(dbwarnTime * 60 * 1000));
                intervalTimeMap.put(new Long(logoutTimeinMillis), new Long(intervalTime * 60 * 1000));

            }
            Collections.sort(loginTime);
            Collections.sort(logoutTime);
        }

        long finallogoutTime = 0;
        for (int i = 0; i < logoutTime.size(); i++) {
            finallogoutTime = Long.parseLong(logoutTime.get(i).toString());
            temploginTime = Long.parseLong(loginTime.get(i).toString());
            // E.g. starts 09:00 and 14:00, ends 12:00 and 18:00. With now 10:00, i=0 passes and
            // 12:00 is before 14:00, so it breaks with 12:00. With now 13:00, both indexes fail
            // and the result is 0.
            if ((finallogoutTime > currentBranchTime ) && (currentBranchTime >temploginTime)){
                if (i + 1 < logoutTime.size()) {
                    if (finallogoutTime < Long.parseLong(loginTime.get(i+1).toString())) {
                        break;
                    } else {
                        finallogoutTime = 0;
                    }
                }
            } else {
                finallogoutTime = 0;
            }
        }

        long warn = 0;
        long warnTime = 0;
        if (finallogoutTime > 0) {
            // Drops an end that lies after the latest start while now is still before that start.
            long lastLoginTime = Long.parseLong(loginTime.get(loginTime.size()-1).toString());
            if (finallogoutTime > lastLoginTime && currentBranchTime < lastLoginTime) {
                finallogoutTime = 0;
            } else {
                // E.g. end 12:00 with 10 warning minutes gives 11:50.
                warn = (Long) warningTimeMap.get(new Long(finallogoutTime));

                long intevalTime = (Long) intervalTimeMap.get(new Long(finallogoutTime));
                setIntervalTimeInCache(userName, intevalTime);
                setLoggedOutTimeInCache(userName, finallogoutTime);
                warnTime = finallogoutTime - warn;
            }
        }
        return warnTime;
    }

    /**
     * Grants permission to each listed user that has a located session; users without one are
     * skipped. An exception is logged without stopping the loop.
     */
    public void enableThePermissionForUsers(Set<String> userSet) {

        for (String user : userSet) {

            try {
                IUserSession userSession = getUserSession(user);

                if (userSession != null) {
                    userSession.setPermissionAllowed(Boolean.TRUE);
                }

            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }

    }

    /**
     * Binds the user name as the only parameter when it is non-empty, otherwise none. The query
     * runs in its own private session and transaction, which finally commits and closes. On an
     * exception the error is logged and dataList is returned as it stands, normally null, which
     * callers treat as no rows.
     */
    private List getData(String queryString, String userName) {
        IPersistenceObjectsFactory factory = null;
        List dataList = null;
        try {
            ArrayList params = new ArrayList();

            if (userName != null && userName.length() > 0) {
                params.add(userName);
            }

            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            IPersistenceService pService = (IPersistenceService) sm.getServiceForName("PersistenceService");
            factory = pService.getPrivatePersistenceFactory(true);
            factory.beginTransaction();
            dataList = factory.executeGenericQuery(queryString, params, null, false);
        } catch (Exception e) {
            logger.error(e.getMessage());
            return dataList;
        } finally {
            factory.commitTransaction();
            factory.closePrivateSession();
        }
        return dataList;
    }

    /**
     * Builds the instant for the branch's current date with the time of day from time, both read
     * as default-zone fields like getBranchTime. E.g. time 17:30:00 gives the branch's current
     * date at 17:30:00.
     */
    private long setTimeToBranchTimeandDate(TimeZone branchTimezone, Time time) {
        Date currentDate = new Date();
        Calendar gregCal = new GregorianCalendar(branchTimezone);

        gregCal.setTimeInMillis(currentDate.getTime());

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, gregCal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, gregCal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, gregCal.get(Calendar.DATE));
        cal.set(Calendar.HOUR_OF_DAY, gregCal.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, gregCal.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, gregCal.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, gregCal.get(Calendar.MILLISECOND));

        Calendar dateCal = Calendar.getInstance();
        try {
            dateCal.setTime(cal.getTime());
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(time);
            dateCal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
            dateCal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
            dateCal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
            dateCal.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateCal.getTimeInMillis();
    }

    /**
     * Works like setTimeToBranchTimeandDate, then moves forward by day days; adding to DAY_OF_WEEK
     * shifts the date by whole days. E.g. day 2 gives the same time two days later.
     */
    private long setDayTimeToBranchTimeandDate(TimeZone branchTimezone, Time time, int day) {
        Date currentDate = new Date();
        Calendar gregCal = new GregorianCalendar(branchTimezone);

        gregCal.setTimeInMillis(currentDate.getTime());

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, gregCal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, gregCal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, gregCal.get(Calendar.DATE));
        cal.set(Calendar.HOUR_OF_DAY, gregCal.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, gregCal.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, gregCal.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, gregCal.get(Calendar.MILLISECOND));

        Calendar dateCal = Calendar.getInstance();

        try {
            dateCal.setTime(cal.getTime());
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(time);
            dateCal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
            dateCal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
            dateCal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
            dateCal.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));
            dateCal.add(Calendar.DAY_OF_WEEK, day);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateCal.getTimeInMillis();
    }

    /**
     * Names the weekday that lies day days after the branch's current day. E.g. Saturday with day
     * 1 gives "SUNDAY".
     */
    private String getNextBranchDay(TimeZone branchTimezone, int day) {
        Calendar gregCal = new GregorianCalendar(branchTimezone);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, gregCal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, gregCal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, gregCal.get(Calendar.DATE));
        cal.set(Calendar.DAY_OF_WEEK, gregCal.get(Calendar.DAY_OF_WEEK));
        cal.set(Calendar.HOUR_OF_DAY, gregCal.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, gregCal.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, gregCal.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, gregCal.get(Calendar.MILLISECOND));

        cal.add(Calendar.DAY_OF_WEEK, day);
        return getCurrentDay(cal.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Uses the first locator that UserService returns and gives null when there is none. Callers
     * that use the result directly need the user to have a session.
     */
    private IUserSession getUserSession(String userName) {
        IUserSession userSession = null;
        List<ObjectLocator> userLocatorList = us.getUserLocatorAsList(userName);
        ObjectLocator userLocn = null;

        if (!(userLocatorList == null) && userLocatorList.size() > 0) {
            userLocn = userLocatorList.get(0);
            userSession = us.getUserSession(userLocn);
        }
        return userSession;
    }
}
