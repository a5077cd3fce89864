/*
 * Handles the day-and-time login restriction screens: process reads the input service name and
 * runs one of five actions. These actions store a group's permitted days and session window, read
 * stored values back into the screen data, switch the feature on or off, or raise approval
 * referrals. The storing actions read the days, start and end hours and minutes, and countdown
 * settings from the ConfigureDayTimeComplex input. They use the thread's persistence factory to
 * create or update a GRPDAYTIMELOGIN row keyed by the group's id. The referral actions create a
 * task through the TaskService and fill its details map with labelled, formatted values, after
 * checking the time window in one case.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ConfigureDayTimeComplex;

import com.oblatro.bankfusion.subsystem.security.user.util.DayTimePermissionUtil;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOGRPDAYTIMELOGIN;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfigureDayTime extends AbstractConfigureDayTime {

    public static final String          cvsRevision         = "$Revision: 1.1 $";

    /**
     * Labels used as keys in the details map that raiseReferral attaches to its task; each string
     * is the key under which the matching value appears.
     */
    private static final String GROUP               = "GROUP";

    private static final String AddDays             = "Permission Given To Days";

    private static final String RemoveDays          = "Permission Not Given To Days";

    private static final String TimeIn              = "Session Start Time";

    private static final String TimeOut             = "Session End Time";

    private static final String WarningTime         = "Countdown Period";

    private static final String WarningInterval     = "Countdown Interval";

    /**
     * Applies or removes the day-time permission for users once enableLoginDayTime has stored the
     * setting.
     */
    private DayTimePermissionUtil dayTimePermissionUtil = new DayTimePermissionUtil();

    /**
     * logger
     */
    private final static transient Log logger               = LogFactory.getLog(ConfigureDayTime.class.getName());

    static {
        Tracer.register("$Revision: 1.1 $");
    }
    
    /**
     * constructor for class
     */
    public ConfigureDayTime(BankFusionEnvironment env) {

    }

    /**
     * Compares the service name with each supported action in turn; the checks are separate ifs,
     * but the names all differ, so at most one action runs, and a name matching none of them does
     * nothing. The persistence factory is fetched from the current thread before dispatch and
     * passed only to the actions that write rows.
     */
    public void process(BankFusionEnvironment env)
        throws BankFusionException {

        String serviceName = getF_IN_ServiceName();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
       
        if (serviceName.equals("CreateMapping")) {
            createGroupMapping(factory);
        }

        if (serviceName.equals("RetrieveMap")) {
            retrieveGroupMapping();
        }

        if (serviceName.equals("EnableLoginDayTime")) {
            enableLoginDayTime(factory);
        }
        
        if (serviceName.equals("RaiseReferral")) {
            raiseReferral();
        }

        if (serviceName.equals("RaiseReferralDayTimeRestriction")) {
            raiseReferralDayTimeRestriction();
        }

    }

    /**
     * Stores the enable flag as the text "true" or "false" in the f_VALUE column of the Property
     * row whose f_KEY is EnableDayTimeSetting. It then asks the utility to configure or disable
     * the day-time permission for users, matching the stored flag.
     */
    private void enableLoginDayTime(IPersistenceObjectsFactory factory) {
        // get the check box status
        boolean enable = getF_IN_DayTimeData().getEnableDayTime();

        // update the property table
        IBOProperty statelessNewInstance = (IBOProperty) factory.getStatelessNewInstance("Property");
        String UPDATEPROPERTY_WHERECLAUSE = " WHERE f_KEY = ?";

        List columnList = new ArrayList();
        List valueList = new ArrayList();
        columnList.add("f_VALUE");
        if (enable) {
            valueList.add("true");
        } else {
            valueList.add("false");

        }
        ArrayList paramList = new ArrayList();
        paramList.add("EnableDayTimeSetting");

        // bulkUpdate pairs columnList with valueList by position, so the single column f_VALUE
        // receives the single value added above, and paramList fills the one ? in the where
        // clause.
        factory.bulkUpdate("Property", UPDATEPROPERTY_WHERECLAUSE, paramList, columnList, valueList);

        // add or remove day time group constraint property for all the existing users
        if (enable) {
            dayTimePermissionUtil.configureDayTimePermissionForUsers();
        } else {
            dayTimePermissionUtil.disableDayTimePermissionForUsers();
        }

    }
    
    /**
     * Saves the screen's days and session window for the group named in the input. The name
     * resolves to the id of the first matching OrganisationGroup, and if no group matches, the
     * method returns without writing anything. When a GRPDAYTIMELOGIN row already exists for that
     * id, updateGroupMapping rewrites it; otherwise a new row is filled and created.
     */
    private void createGroupMapping(IPersistenceObjectsFactory factory) {
        String groupID = null;
        String groupName = getF_IN_DayTimeData().getGroupName();
        final String GROUP_WHERECLAUSE = "WHERE  f_GROUPNAME  =? ";
        final String GROUP_DAYTIMEWHERECLAUSE = "WHERE  f_GRPPKID  =? ";
        
        ArrayList params = new ArrayList();
        params.add(groupName);
        
        List list = null;
        list = factory.findByQuery("OrganisationGroup", GROUP_WHERECLAUSE, params, null, true);
               
        if (list.size()>0){
            groupID = ((IBOOrganisationGroup) list.get(0)).getBoID();
        }
        if (groupID == null){
            return;
        }
        
        list = null;
        
        params.clear();
        params.add(groupID);
        
        list = factory.findByQuery("GRPDAYTIMELOGIN",
                GROUP_DAYTIMEWHERECLAUSE, params, null, true);
        
        // Used only on the insert path, where just the selected days are set to 1; days not
        // selected are not set here and keep whatever value the new instance starts with.
        IBOGRPDAYTIMELOGIN boGrpDayTimeLogin = (IBOGRPDAYTIMELOGIN) factory.getStatelessNewInstance("GRPDAYTIMELOGIN");
       
        if (list.size()>0){
            //Update the existing Group and timing information
            updateGroupMapping(groupID, factory);
        }
        else{
            //Insert the new Group and Timing information
            if (getF_IN_DayTimeData().getFriday()){
                boGrpDayTimeLogin.setF_FRIDAY(1);
            }
            if (getF_IN_DayTimeData().getSunday()){
                boGrpDayTimeLogin.setF_SUNDAY(1);
            }
            if (getF_IN_DayTimeData().getMonday()){
                boGrpDayTimeLogin.setF_MONDAY(1);
            }
            if (getF_IN_DayTimeData().getTuesday()){
                boGrpDayTimeLogin.setF_TUESDAY(1);
            }
            if (getF_IN_DayTimeData().getWednesday()){
                boGrpDayTimeLogin.setF_WEDNESDAY(1);
            }
            if (getF_IN_DayTimeData().getThursday()){
                boGrpDayTimeLogin.setF_THRUSDAY(1);
            }
            if (getF_IN_DayTimeData().getSaturday()){
                boGrpDayTimeLogin.setF_SATURDAY(1);
            }
            boGrpDayTimeLogin.setF_GRPPKID(groupID);
            // Builds H:M:00 text from the integer parts for Time.valueOf, e.g. hours 9 and minutes
            // 30 give "9:30:00", read as 09:30:00; text that does not parse makes Time.valueOf
            // throw IllegalArgumentException.
            String timeIn = getF_IN_DayTimeData().getTimeInHrs()+":"+getF_IN_DayTimeData().getTimeInMins()+":"+"00";
            Time permittedtimeIn = Time.valueOf(timeIn);
            boGrpDayTimeLogin.setF_TIMEIN(permittedtimeIn);
            
            String timeOut = getF_IN_DayTimeData().getTimeOutHrs()+":"+getF_IN_DayTimeData().getTimeOutMins()+":"+"00";
            Time permittedtimeOut = Time.valueOf(timeOut);
            boGrpDayTimeLogin.setF_TIMEOUT(permittedtimeOut);
            
            boGrpDayTimeLogin.setF_WARNINGTIME(getF_IN_DayTimeData().getWarningTime());
            boGrpDayTimeLogin.setF_WARNINGINTERVAL(getF_IN_DayTimeData().getWarningInterval());
            
            // Created only after every field is set; the group id found above links the new row to
            // its group.
            factory.create("GRPDAYTIMELOGIN", boGrpDayTimeLogin);           
            
        }
        
    }
    
    /**
     * Overwrites the existing group row with the current screen values. Each weekday first becomes
     * 1 or 0 in valueList in Monday-to-Sunday order, and the setters below read the values back by
     * index 0 to 6, so the order of the two blocks must stay aligned.
     */
    private void updateGroupMapping(String groupID, IPersistenceObjectsFactory factory){
        final String UPDATE_WHERECLAUSE = " WHERE f_GRPPKID = ?";
        
        List valueList = new ArrayList();
        
        if (getF_IN_DayTimeData().getMonday()){
            valueList.add(new Integer(1));
        }
        else{
            valueList.add(new Integer(0));
        }
        if (getF_IN_DayTimeData().getTuesday()){
            valueList.add(new Integer(1));
        }
        else{
            valueList.add(new Integer(0));
        }
        if (getF_IN_DayTimeData().getWednesday()){
            valueList.add(new Integer(1));
        }
        else{
            valueList.add(new Integer(0));
        }
        if (getF_IN_DayTimeData().getThursday()){
            valueList.add(new Integer(1));
        }
        else{
            valueList.add(new Integer(0));
        }
        if (getF_IN_DayTimeData().getFriday()){
            valueList.add(new Integer(1));
        }
        else{
            valueList.add(new Integer(0));
        }
        if (getF_IN_DayTimeData().getSaturday()){
            valueList.add(new Integer(1));
        }
        else{
            valueList.add(new Integer(0));
        }
        if (getF_IN_DayTimeData().getSunday()){
            valueList.add(new Integer(1));
        }
        else{
            valueList.add(new Integer(0));
        }
        // Same H:M:00 construction as the insert path, so both paths accept and reject the same
        // time input.
        String timeIn = getF_IN_DayTimeData().getTimeInHrs()+":"+getF_IN_DayTimeData().getTimeInMins()+":"+"00";
        Time permittedtimeIn = Time.valueOf(timeIn);
        
        String timeOut = getF_IN_DayTimeData().getTimeOutHrs()+":"+getF_IN_DayTimeData().getTimeOutMins()+":"+"00";
        Time permittedtimeOut = Time.valueOf(timeOut);
        
        ArrayList paramList = new ArrayList();
        paramList.add(groupID);
        
        // Takes the first row for the group id; createGroupMapping calls this only after finding
        // at least one such row.
        IBOGRPDAYTIMELOGIN grpDayTime = (IBOGRPDAYTIMELOGIN) factory.findFirstByQuery("GRPDAYTIMELOGIN", UPDATE_WHERECLAUSE, paramList, false);
        
        grpDayTime.setF_MONDAY((Integer) valueList.get(0));
        grpDayTime.setF_TUESDAY((Integer) valueList.get(1));
        grpDayTime.setF_WEDNESDAY((Integer) valueList.get(2));
        grpDayTime.setF_THRUSDAY((Integer) valueList.get(3));
        grpDayTime.setF_FRIDAY((Integer) valueList.get(4));
        grpDayTime.setF_SATURDAY((Integer) valueList.get(5));
        grpDayTime.setF_SUNDAY((Integer) valueList.get(6));
        grpDayTime.setF_TIMEIN(permittedtimeIn);
        grpDayTime.setF_TIMEOUT(permittedtimeOut);
        grpDayTime.setF_WARNINGTIME(getF_IN_DayTimeData().getWarningTime());
        grpDayTime.setF_WARNINGINTERVAL(getF_IN_DayTimeData().getWarningInterval());
        
    }
    
    /**
     * Copies stored values back into the screen data. The time-in and time-out inputs are split on
     * colons into hours and minutes, and each integer day flag equal to 1 sets that day to true. A
     * flag with any other value leaves the day as the input data already holds it, and the filled
     * object is then set as the output.
     */
    private void retrieveGroupMapping(){
        String timeIn = getF_IN_TimeIn().toString();
        int hrs = 0;
        int mins = 0;
        
        // For a value whose text is "09:30:00", the split gives 9 hours and 30 minutes; the
        // seconds part is ignored.
        String[] timeSplit = timeIn.split(":");
        ConfigureDayTimeComplex configureDayTimeComplex = getF_IN_DayTimeData();
        if(timeSplit.length>0){
            hrs = new Integer(timeSplit[0]);
            mins = new Integer(timeSplit[1]);
            configureDayTimeComplex.setTimeInHrs(hrs);
            configureDayTimeComplex.setTimeInMins(mins);
        }
        else{
            configureDayTimeComplex.setTimeInHrs(hrs);
            configureDayTimeComplex.setTimeInMins(mins);
        }
        String timeOut = getF_IN_TimeOut().toString();
        int hrsOut = 0;
        int minsOut = 0;
        String[] timeSplitOut = timeOut.split(":");
        if(timeSplitOut.length>0){
            hrsOut = new Integer(timeSplitOut[0]);
            minsOut = new Integer(timeSplitOut[1]);
            configureDayTimeComplex.setTimeOutHrs(hrsOut);
            configureDayTimeComplex.setTimeOutMins(minsOut);
        }
        else{
            configureDayTimeComplex.setTimeOutHrs(hrsOut);
            configureDayTimeComplex.setTimeOutMins(minsOut);
        }
    
        // Only 1 counts as selected, matching the 1 and 0 values written by createGroupMapping and
        // updateGroupMapping.
        if (getF_IN_tempMonday().intValue()==1){
            configureDayTimeComplex.setMonday(true);
        }
        if (getF_IN_tempTuesday().intValue()==1){
            configureDayTimeComplex.setTuesday(true);
        }
        if (getF_IN_tempWednesday().intValue()==1){
            configureDayTimeComplex.setWednesday(true);
        }
        if (getF_IN_tempThrusday().intValue()==1){
            configureDayTimeComplex.setThursday(true);
        }
        if (getF_IN_tempFriday().intValue()==1){
            configureDayTimeComplex.setFriday(true);
        }
        if (getF_IN_tempSaturday().intValue()==1){
            configureDayTimeComplex.setSaturday(true);
        }
        if (getF_IN_tempSunday().intValue()==1){
            configureDayTimeComplex.setSunday(true);
        }
        if(configureDayTimeComplex != null ){
            setF_OUT_DayTimeData(configureDayTimeComplex);
        }
    }

    /**
     * Used to look up the TaskService by name for both referral actions.
     */
    private IServiceManager getServiceManager() {
        return ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * Lists the selected days in Sunday-to-Saturday order, each followed by a comma, e.g. Monday
     * and Friday give "Monday,Friday,"; with no day selected the result is empty.
     */
    private String getAddDays(){
        StringBuffer addDays = new StringBuffer();        
                
        if (getF_IN_DayTimeData().getSunday()){
            addDays.append("Sunday,");
        }
        if (getF_IN_DayTimeData().getMonday()){
            addDays.append("Monday,");
        }
        if (getF_IN_DayTimeData().getTuesday()){
            addDays.append("Tuesday,");
        }
        if (getF_IN_DayTimeData().getWednesday()){
            addDays.append("Wednesday,");
        }
        if (getF_IN_DayTimeData().getThursday()){
            addDays.append("Thursday,");
        }
        if (getF_IN_DayTimeData().getFriday()){
            addDays.append("Friday,");
        }
        if (getF_IN_DayTimeData().getSaturday()){
            addDays.append("Saturday,");
        }
        
        return addDays.toString();           
            
    }
    
    /**
     * Counterpart of getAddDays: lists the days not selected, in the same order and format, so
     * each of the seven days appears in exactly one of the two strings.
     */
    private String getRemoveDays(){
        StringBuffer removeDays = new StringBuffer();
        
        if (!getF_IN_DayTimeData().getSunday()){
            removeDays.append("Sunday,");
        }
        if (!getF_IN_DayTimeData().getMonday()){
            removeDays.append("Monday,");
        }
        if (!getF_IN_DayTimeData().getTuesday()){
            removeDays.append("Tuesday,");
        }
        if (!getF_IN_DayTimeData().getWednesday()){
            removeDays.append("Wednesday,");
        }
        if (!getF_IN_DayTimeData().getThursday()){
            removeDays.append("Thursday,");
        }
        if (!getF_IN_DayTimeData().getFriday()){
            removeDays.append("Friday,");
        }
        if (!getF_IN_DayTimeData().getSaturday()){
            removeDays.append("Saturday,");
        }
        
        return removeDays.toString();
    }
    
    
    
    /**
     * Raises a referral task describing the requested day-time settings for the group. The details
     * hold the group name, the added and removed day lists when not empty, the start and end times
     * as H:MM, and the countdown period and interval in minutes. The time checks run after the
     * task is created but before raiseTask, so a failing check throws a BankFusionException and no
     * task is raised.
     */
    private void raiseReferral() {       
        Map<String, Serializable> details = new HashMap<String, Serializable>();
        ITaskService taskService = (ITaskService) getServiceManager().getServiceForName("TaskService");
        ITask task = taskService.createTask("business.autounparkreferral");
        
        task.setComment("Day Time Permission ");
        details.put(GROUP, getF_IN_DayTimeData().getGroupName());       
        
        String addDays = getAddDays();
        String removeDays = getRemoveDays();
        
        if (addDays.length()>0){
            details.put(AddDays, addDays);
        }
        
        if (removeDays.length()>0){
            details.put(RemoveDays, removeDays);
        }
        
        int inMin = getF_IN_DayTimeData().getTimeInMins();
  
        // Pads single-digit minutes with a zero, e.g. 8 hours and 5 minutes give "8:05"; hours are
        // not padded.
        String timeIn = null;
        if (inMin < 10){            
            timeIn = getF_IN_DayTimeData().getTimeInHrs()+":0"+getF_IN_DayTimeData().getTimeInMins();
        }
        else{
            timeIn = getF_IN_DayTimeData().getTimeInHrs()+":"+getF_IN_DayTimeData().getTimeInMins();
        }
        
        int outMin = getF_IN_DayTimeData().getTimeOutMins();
        String timeOut = null;
        if (outMin < 10){
            timeOut = getF_IN_DayTimeData().getTimeOutHrs()+":0"+getF_IN_DayTimeData().getTimeOutMins();
        }
        else{
            timeOut = getF_IN_DayTimeData().getTimeOutHrs()+":"+getF_IN_DayTimeData().getTimeOutMins();
        }
        int timeOuthrs = getF_IN_DayTimeData().getTimeOutHrs();
        int timeInhrs = getF_IN_DayTimeData().getTimeInHrs();
        // Converts both times to minutes since midnight, e.g. 9:00 is 540 and 17:30 is 1050; an
        // end equal to or before the start is rejected.
        int timeOuthrsInMins = (timeOuthrs*60)+outMin;
        int timeInhrsInMins  = (timeInhrs*60)+inMin;
        if (timeOuthrsInMins<=timeInhrsInMins){
            String eMessage = BankFusionMessages.getInstance().getFormattedEventMessage(
                    10300220,
                    null, null);
            throw new BankFusionException(10300220, eMessage);
        }
        // The countdown period must be shorter than the session: with 540 and 1050 the session
        // lasts 510 minutes, so a countdown of 510 or more is rejected.
        if(getF_IN_DayTimeData().getWarningTime().intValue()>=timeOuthrsInMins-timeInhrsInMins){
        	String eMessage = BankFusionMessages.getInstance().getFormattedEventMessage(
                    10300222,
                    null, null);
            throw new BankFusionException(10300222, eMessage);
        }
        
        details.put(TimeIn, timeIn);
        details.put(TimeOut, timeOut);
        // The countdown period may not be smaller than the countdown interval, e.g. a period of 10
        // with an interval of 15 is rejected, while equal values pass.
        if(getF_IN_DayTimeData().getWarningTime().intValue()<getF_IN_DayTimeData().getWarningInterval().intValue()){
        	String eMessage = BankFusionMessages.getInstance().getFormattedEventMessage(
                    10300219,
                    null, null);
            throw new BankFusionException(10300219, eMessage);
        }
        // Stored as text with its unit, e.g. 10 becomes "10 Minutes".
        details.put(WarningTime, new StringBuilder(getF_IN_DayTimeData().getWarningTime().toString()).append(" Minutes").toString());
        details.put(WarningInterval,new StringBuilder(getF_IN_DayTimeData().getWarningInterval().toString()).append(" Minutes").toString());
        
        task.setDetails(details);
        taskService.raiseTask(task);
        
    }
    
    /**
     * Raises a referral whose comment states whether the day-time restriction is being enabled or
     * disabled; unlike raiseReferral, it attaches no details.
     */
    private void raiseReferralDayTimeRestriction(){
        ITaskService taskService = (ITaskService) getServiceManager().getServiceForName("TaskService");
        ITask task = taskService.createTask("business.autounparkreferral");

        if (getF_IN_DayTimeData().getEnableDayTime()){
            task.setComment("Enable day time restrictions ");    
        }
        else{
            task.setComment("Disable day Time restrictions ");
        }
        
        taskService.raiseTask(task);
        
    }
}
