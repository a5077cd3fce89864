/*
 * Decides whether a user may start a session now, using login windows set per group and per
 * weekday, and separately whether today is a working day for the branch.
 * isUserHavePermissionToLoginNow reads a feature property, then the user's organisation groups,
 * then each group's day/time rows. Each lookup runs in its own private persistence session that
 * the helper opens, commits and closes. All time checks use the current moment expressed as
 * wall-clock time in the branch's time zone, and the configured window times are placed on that
 * same date. checkIsWorkingDay is switched by a properties-file flag and otherwise asks
 * IsWorkingDay about the branch.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.bo.refimpl.IBOGRPDAYTIMELOGIN;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.expression.builder.functions.IsWorkingDay;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserTimeRestrictionValidator {

    /**
     * Used to version control source on this branch
     */
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log LOG = LogFactory.getLog(UserTimeRestrictionValidator.class.getName());

    /**
     * Get the Persistence factory
     * 
     * @return IPersistenceObjectsFactory
     */
    private IPersistenceObjectsFactory getFactory() {

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

        IPersistenceService pService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        // Each call yields a fresh private factory that must be closed with closePrivateSession;
        // the three query helpers below each do this in a finally block.
        IPersistenceObjectsFactory factory = pService.getPrivatePersistenceFactory(false);
        return factory;
    }

    /**
     * Get the Users Group
     * 
     * @return
     */

    private List< ? > getUserGroups(String user) {
        ArrayList arguments = new ArrayList();
        arguments.add(user);
        IPersistenceObjectsFactory factory = getFactory();
        List< ? > orgGroupUserList = null;
        try {
            factory.beginTransaction();
            // Fetches the OrganisationGroupUser rows whose user name matches the bound argument;
            // the list is returned after the private session has been closed.
            orgGroupUserList = factory.findByQuery("OrganisationGroupUser",
                    " WHERE f_USERNAME =? ", arguments, null, true);
            factory.commitTransaction();
        } finally {
            factory.closePrivateSession();
        }
        return orgGroupUserList;
    }

    /**
     * This method will call DayTimeLogin entity
     * 
     * @param groupId
     * @return
     */
    private List< ? > getUserGroupPermissions(String groupId) {
        ArrayList arguments = new ArrayList();
        arguments.add(groupId);
        IPersistenceObjectsFactory factory = getFactory();
        List< ? > groupUserPermissionList = null;
        try {
            factory.beginTransaction();
            // Fetches the day/time login rows for one group id; each row holds seven day flags and
            // a time-in/time-out pair.
            groupUserPermissionList = factory.findByQuery("GRPDAYTIMELOGIN", "WHERE f_GRPPKID =? ",
                    arguments, null, true);
            factory.commitTransaction();
        } finally {
            factory.closePrivateSession();
        }
        return groupUserPermissionList;
    }

    /**
     * Returns true only if the EnableDayTimeSetting property is set to TRUE
     * 
     * @return
     */
    private boolean isGroupPermissionPropertyEnabled() {
        ArrayList arguments = new ArrayList();
        arguments.add("EnableDayTimeSetting");
        IPersistenceObjectsFactory factory = getFactory();
        Iterator iterator = null;
        factory.beginTransaction();
        try {
            // This overload yields an Iterator, and only its first matching Property row is read.
            iterator = factory.findByQuery("Property",
                    "WHERE f_KEY =? ", arguments, 1, true);
            factory.commitTransaction();
            IBOProperty bop = null;
            // A missing property counts as disabled.
            if (!iterator.hasNext())
                return false;
            bop = (IBOProperty) iterator.next();
            // Only the value TRUE, in any letter case, enables the feature; FALSE, null or any
            // other text gives false.
            if (bop.getF_VALUE() != null && bop.getF_VALUE().equalsIgnoreCase("TRUE"))
                return true;
            else if (bop.getF_VALUE() != null && bop.getF_VALUE().equalsIgnoreCase("FALSE"))
                return false;
            else
                return false;
        } finally {
            factory.closePrivateSession();
        }

    }

    /**
     * Check if a login is between the permitted time
     * 
     * @param userId
     * @return
     */
    public boolean isUserHavePermissionToLoginNow(String userId, String branchShortCode) {
        // With the feature off, every user may log in at any time.
        if (!isGroupPermissionPropertyEnabled())
            return true;
        List< ? > orgGroupUserList = getUserGroups(userId);
        // The business date holds both the date and the current time of day, expressed in the
        // branch's wall-clock time.
        Date businessDay = getBFUserBusinessDate(userId, branchShortCode);
        int currentDAY = getDayFromDate(businessDay);
        IBOOrganisationGroupUser groupUser = null;
        List< ? > userGroupPermissionList = null;
        IBOGRPDAYTIMELOGIN grpDayTimeLogin = null;
        int dayStr = 0;
        // A user who belongs to no group, whether the list is null or empty, is refused.
        if (orgGroupUserList != null && !orgGroupUserList.isEmpty()) {
            for (int i = 0; i < orgGroupUserList.size(); i++) {
                groupUser = (IBOOrganisationGroupUser) orgGroupUserList.get(i);
                // Runs one query per group, each in its own private session.
                userGroupPermissionList = getUserGroupPermissions(groupUser.getF_GROUPID());
                for (int j = 0; j < userGroupPermissionList.size(); j++) {
                    grpDayTimeLogin = (IBOGRPDAYTIMELOGIN) userGroupPermissionList.get(j);
                    // currentDAY follows Calendar.DAY_OF_WEEK, Sunday 1 to Saturday 7, and picks
                    // the matching day column from the row.
                    if (currentDAY == 1)
                        dayStr = grpDayTimeLogin.getF_SUNDAY();
                    else if (currentDAY == 2)
                        dayStr = grpDayTimeLogin.getF_MONDAY();
                    else if (currentDAY == 3)
                        dayStr = grpDayTimeLogin.getF_TUESDAY();
                    else if (currentDAY == 4)
                        dayStr = grpDayTimeLogin.getF_WEDNESDAY();
                    else if (currentDAY == 5)
                        dayStr = grpDayTimeLogin.getF_THRUSDAY();
                    else if (currentDAY == 6)
                        dayStr = grpDayTimeLogin.getF_FRIDAY();
                    else if (currentDAY == 7)
                        dayStr = grpDayTimeLogin.getF_SATURDAY();
                    // A flag of 1 opens that day; any other value skips the row. For example, on a
                    // Monday with F_MONDAY 1 and a window of 09:00 to 17:00, a login at 10:30
                    // passes.
                    if (dayStr == 1) {
                        Timestamp timeIn = setTimeToDateAndGetTimeStamp(businessDay,
                                grpDayTimeLogin.getF_TIMEIN());
                        Timestamp timeOut = setTimeToDateAndGetTimeStamp(businessDay,
                                grpDayTimeLogin.getF_TIMEOUT());
                        // presentTime is the same instant as businessDay, so branch wall-clock
                        // time is compared against window times placed on the same date.
                        Timestamp presentTime = getTimeStampFromDate(businessDay);
                        // Groups and rows are tried in order, and the first window that admits the
                        // user returns true; if none does, the method falls through to false.
                        if (checkValidLoginTime(presentTime, timeIn, timeOut))
                            return true;
                    }
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Returns true if the check is disabled or the current business day is a working day of the branch
     * 
     * @param userId
     * @param branchShortCode
     * @return
     */
    public boolean checkIsWorkingDay(String userId, String branchShortCode) {
        String FALSE = "false";
        // Only the exact lower-case text false, which is also the default when the key is absent,
        // turns the check off; a value such as False turns it on.
        String result = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
                "preventingBranchNewsession", "false");
        if (result.equals(FALSE)) {
            return true;
        } else {
            Date businessDay = getBFUserBusinessDate(userId, branchShortCode);
            // The branch's working-day calendar is consulted for the business date computed in the
            // branch's time zone.
            Boolean isWorking = IsWorkingDay.run("BRANCH", branchShortCode, new Integer(0),
                    businessDay);
            if (isWorking == false) {
                return false;
            }
            return true;
        }
    }

    /**
     * Get the business date of logged in user from time zone provided at short code
     * 
     * @param userName
     * @param branchShortCode
     * @return
     */

    private Date getBFUserBusinessDate(String userName, String branchShortCode) {
        // Takes the branch's time zone from SystemInformationManager, keyed by the short code.
        TimeZone userTimeZone = SystemInformationManager.getInstance().getBFBranchTimeZone(
                branchShortCode);
        GregorianCalendar gregCal;
        Date currentDate = new Date();
        // Reads the current instant's fields in the branch zone and rebuilds them in the JVM's
        // default zone. For example, 12:00 in a UTC default zone with a branch at UTC+3 gives
        // fields 15:00, so the returned Date shows 15:00 when read in the default zone.
        gregCal = new GregorianCalendar(userTimeZone);
        gregCal.setTimeInMillis(currentDate.getTime());
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, gregCal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, gregCal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, gregCal.get(Calendar.DATE));
        cal.set(Calendar.HOUR_OF_DAY, gregCal.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, gregCal.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, gregCal.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, gregCal.get(Calendar.MILLISECOND));
        return cal.getTime();
    }

    /**
     * Return the day from date
     * 
     * @param date
     * @return
     */

    private int getDayFromDate(Date date) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Gives 1 to 7; on any exception the trace is printed and 0 is returned, which matches
            // none of the day branches in the caller.
            return cal.get(Calendar.DAY_OF_WEEK);
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Gets the time stamp from date object
     * 
     * @param date
     * @return
     */

    private Timestamp getTimeStampFromDate(Date date) {
        Timestamp businessTimeStamp = null;
        try {
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            // Same instant as the given date, only converted to a Timestamp; null if conversion
            // fails.
            businessTimeStamp = new Timestamp(cal.getTime().getTime());
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return businessTimeStamp;
    }

    /**
     * Set the time to date object and return the time stamp
     * 
     * @param date
     * @param time
     * @return
     */

    private Timestamp setTimeToDateAndGetTimeStamp(Date date, Time time) {
        Timestamp timeStamp = null;
        try {
            Calendar dateCal = Calendar.getInstance();
            // Keeps the year, month and day from date and takes hour, minute, second and
            // millisecond from time, both read in the default zone. For example, a date at 15:42
            // combined with a time of 09:00:00 gives that same day at 09:00:00.000. Returns null
            // if anything throws.
            dateCal.setTime(date);
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTime(time);
            dateCal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
            dateCal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
            dateCal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
            dateCal.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));
            timeStamp = new Timestamp(dateCal.getTime().getTime());
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Method to check the present time is a valid time
     * 
     * @param currentTime
     * @param loginTime
     * @param logoutTime
     * @return
     */

    private boolean checkValidLoginTime(Timestamp currentTime, Timestamp loginTime,
            Timestamp logoutTime) {
        // Half-open window: the start is inclusive and the end exclusive. With 09:00 to 17:00, a
        // current time of 09:00 passes and 17:00 fails.
        if (currentTime.compareTo(loginTime) >= 0 && currentTime.compareTo(logoutTime) < 0)
            return true;
        return false;
    }

}
