/*
 * Processes a user's chosen option on a task and, where the option leads on, raises the next task.
 * The id-based process loads the task and continues only when its task group passes the zone
 * check. The task-based process then validates the option, updates the task list status, fails the
 * group when the option calls for it, closes the task and appends the comment to the group. A
 * following task is created only once the group counts as processed; it inherits the group,
 * payload and comment before any per-option overrides apply. The persistence helper, task service
 * and event support are each created on first use unless injected through the setters.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValue;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValueData;
import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.oblatro.bankfusion.subsystem.task.ITaskMessages;
import com.oblatro.bankfusion.subsystem.task.ITaskProcessor;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.oblatro.bankfusion.subsystem.task.runtime.util.TasksUtils;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskProcessor implements ITaskProcessor {

     public final static String CVS_REVISION = "$Revision: 1.1 $";

    static
    {
        Tracer.register(CVS_REVISION);
    }
    
    private final static transient Log LOG = LogFactory.getLog(TaskProcessor.class.getName());

    /**
     * Transient, so after deserialisation it is null again and getTasksPersistenceHelper rebuilds
     * it on first use.
     */
    private transient ITasksPersistenceHelper tasksPersistenceHelper = null;

    private transient ITaskService taskService = null;

    private transient BusinessEventSupport businessEventSupport = null;
    /**
     * Used by overrideTimesOutIn: a timeout date whose year, in the default time zone, is 1970 or
     * earlier is treated as unset, so a date at the epoch falls back to the minute count.
     */
    private static final int DEFAULT_YEAR = 1970;
    
    public void process(final String taskId, final String optionName, final String processedBy, final String comment,
        final TaskDetails optionTaskDetails, final Object payLoad, final IPersistenceObjectsFactory factory) {
        
        ITask task = null;
        boolean checkUserZoneProcessable = false;
        task = getTasksPersistenceHelper().getTask(taskId, factory);
        // When the zone check fails the call returns silently, and the task is neither closed nor
        // advanced. A group with no persisted microflow id also fails this check.
        checkUserZoneProcessable = checkUserZoneProcessable(task.getTaskGroupId(), factory);
        if(checkUserZoneProcessable){
            process(task, optionName, processedBy, comment, optionTaskDetails, payLoad, factory);
        }
            
    }

    public void process(final ITask task, final String optionName, final String processedBy, final String comment,
        final TaskDetails optionTaskDetails, final Object payLoad, final IPersistenceObjectsFactory factory) {

        // The two error checks run before any persistent change, and the group check further down
        // runs only after the list status is set and this task is closed.
        checkProcessable(task);

        checkValidity(task, optionName);

        updateTaskList(task, optionName, factory);

        handleGroupFailure(task, optionName, processedBy, factory);

        getTasksPersistenceHelper().closeTask(task.getTaskId(), optionName, processedBy, factory);
        updateTaskComment(task.getTaskGroupId(),comment,factory);

        // For a grouped task whose option sets list status 1, no next task is raised until the
        // helper reports the group as succeeded.
        if (!checkGroupProcessed(task, optionName, factory)) {

            return;

        }

        createNewTask(task, optionName, processedBy, comment, optionTaskDetails, payLoad, factory);

    }

    /**
     * Joins the new comment to the group's stored comments with "; ", e.g. stored "Checked" plus
     * "Approved" gives "Checked; Approved". A null or empty stored value yields just the new
     * comment, and a null comment is appended by StringBuffer as the text "null".
     */
    private void updateTaskComment(final String taskGroupId, final String comment, final IPersistenceObjectsFactory factory){
        IBOTaskGroup boTaskGroup = getTasksPersistenceHelper().getIBOTaskGroup(taskGroupId, factory);
        StringBuffer buffer = new StringBuffer();
        if (boTaskGroup.getF_COMMENTS() != null && !(boTaskGroup.getF_COMMENTS().equals("")) ){
            buffer
            .append(boTaskGroup.getF_COMMENTS());
            buffer
            .append("; ");
        }
        
        buffer
        .append(comment);
        boTaskGroup
        .setF_COMMENTS(buffer
                .toString());
    }

    /**
     * Raises business error 11000002, passing the task type as its message argument.
     */
    protected void checkProcessable(ITask task) {

        if (!task.isProcessable()) {

            getBusinessEventSupport().raiseBusinessErrorEvent(11000002, new Object[]{task.getType()}, LOG, null);

        }

    }

    /**
     * Raises business error 11000003 with the option name when the task's options do not accept
     * that name.
     */
    protected void checkValidity(ITask task, final String optionName) {

        if (!task.getOptions().isValid(optionName)) {

            getBusinessEventSupport().raiseBusinessErrorEvent(11000003, new Object[]{optionName}, LOG, null);

        }

    }

    /**
     * A new list status below 1 leaves the task list untouched; a status of 1 or more is written
     * to the list's succeeded field.
     */
    protected void updateTaskList(ITask task, String optionName, final IPersistenceObjectsFactory factory) {

        int listStatus = task.getOptions().getNewListStatus(optionName);

        if (listStatus < 1) {

            return;

        }

        getTasksPersistenceHelper().getIBOTaskList(task.getTaskListId(), factory).setF_SUCCEEDED(listStatus);

    }

    /**
     * Only grouped tasks are affected. An option whose new list status is 2 makes the helper fail
     * the whole task group, recording the option and processor.
     */
    protected void handleGroupFailure(ITask task, final String optionName, String processedBy,
        final IPersistenceObjectsFactory factory) {

        if (!task.isGrouped()) {
            return;
        }

        if (task.getOptions().getNewListStatus(optionName) == 2) {

            getTasksPersistenceHelper().failTaskGroup(task.getTaskId(), optionName, processedBy, factory);

        }

    }

    /**
     * Returns true, letting a next task be raised, for an ungrouped task and for any option whose
     * list status is not 1. For example, a grouped task with status 2 has already failed its group
     * here and still returns true. Only a grouped task with status 1 asks hasTaskGroupSucceeded.
     */
    protected boolean checkGroupProcessed(ITask task, String optionName, final IPersistenceObjectsFactory factory) {

        if (!task.isGrouped()) {

            return true;

        }

        if (task.getOptions().getNewListStatus(optionName) != 1) {

            return true;

        }

        return getTasksPersistenceHelper().hasTaskGroupSucceeded(task.getTaskId(), factory);

    }

    protected void createNewTask(final ITask task, final String optionName, final String processedBy,
        final String comment, final TaskDetails optionTaskDetails, final Object payLoad,
        final IPersistenceObjectsFactory factory) {

        // An empty next-task name means the option ends the flow at this task.
        String taskName = task.getOptions().getNextTaskName(optionName);

        if (taskName.length() == 0) {

            return;

        }

        ITask nextTask = getTaskService().createTask(taskName);
        // Only the option named exactly "TimedOut" wraps the new task in a TimeOutTask; the
        // comparison is case-sensitive.
        if(optionName.equals("TimedOut")){
        	nextTask = new TimeOutTask(nextTask);
        }
        nextTask.populatePreviousTaskData(task);
        nextTask.setComment(comment);
        nextTask.setParkingRequired(false);
        nextTask.setParkingRequiredImmediately(false);
        nextTask.setRaisedBy(processedBy);
        // raisedAt must be set before overrideTaskOptionDetails, because overrideTimesOutIn
        // measures a timeout date from it.
        nextTask.setRaisedAt(getTasksPersistenceHelper().getTime());

        // Group, payload and group id are carried over from the finished task. The caller's
        // payload replaces the inherited one only when it is non-empty.
        nextTask.setTaskGroup(task.getTaskGroup());
        nextTask.setPayLoad(task.getPayLoad());
        nextTask.setTaskGroupId(task.getTaskGroupId());
        
        overrideTaskPayLoad(nextTask, payLoad);
        
        if(optionTaskDetails != null) {
            overrideTaskOptionDetails(optionTaskDetails, nextTask);
        }
        
        // Validation runs after all overrides so it sees the final values. The channel type is
        // resolved afterwards and is not part of it.
        validateTask(nextTask);
        BankFusionEnvironment bfEnv = BankFusionThreadLocal.getBankFusionEnvironment();
        nextTask.setChannelType(getChannelType(task, factory, bfEnv));
        
        getTaskService().performTask(nextTask, factory);
       

    }
    
    /**
     * Sets the task's comment to the group's stored comment and fills previous comments with those
     * of every task in the same group as previousTaskId, found through the nested TaskList and
     * Task query. Comments already in the group text, split on "; ", are then removed. List.remove
     * drops only the first match, so a comment recorded twice but present once in the group text
     * remains once.
     */
    private void populateConsolidatedComment(final String taskGroupId, final String previousTaskId, final Task task, final IPersistenceObjectsFactory factory){
        task.getPreviousComments().clear();
        IBOTaskGroup boTaskGroup = getTasksPersistenceHelper().getIBOTaskGroup(taskGroupId, factory);
        String comments = boTaskGroup.getF_COMMENTS();
        task.setComment(comments);
         
        /*Find tasks raised in the same TaskGroup as the previous task*/
        ArrayList<String> params = new ArrayList<String>();
        params.add(previousTaskId);
        Iterator iterator  = factory.findByQuery("Task", " Where f_TASKLISTID In (Select boID From TaskList Where f_TASKGROUPID In" +
        		" (Select f_TASKGROUPID From TaskList Where boID = (Select f_TASKLISTID From Task Where boID = ?)))", params,null, false).iterator();
        while(iterator.hasNext()){
            IBOTask boTask = (IBOTask)iterator.next();
            task.getPreviousComments().add(boTask.getF_COMMENT());
            
        }
        /*Remove the comments already contained in the group comment*/
        String [] stringComment = task.getComment().split("; ");
        int lenght = stringComment.length;
        
        for(int i = 0;i<lenght;i++){
            task.getPreviousComments().remove(stringComment[i]);
        }
        
    }
    
    protected boolean validateTask(final ITask nextTask){
       TasksUtils.validateTask(nextTask);
       return true;
    }

    /**
     * Starts from the thread's source id. When a BankFusion environment exists, the thread's
     * channel replaces it, even if that channel is null. Only a null result falls back to the
     * channel type stored on the task group, e.g. no environment and no source id gives the
     * group's value.
     */
    private String getChannelType(final ITask task, final IPersistenceObjectsFactory factory, final BankFusionEnvironment bfEnv) {
        String channelType=BankFusionThreadLocal.getSourceId();
        if(null != bfEnv) {
            channelType = BankFusionThreadLocal.getChannel();
        }
        if(null == channelType) {
            channelType = getTasksPersistenceHelper().getIBOTaskGroup(task.getTaskGroup().getTaskGroupId(), factory).getF_CHANNELTYPE();
            }
        return channelType;
    }
    
    /**
     * Builds a TasksPersistenceHelper on first use unless one was injected through the setter.
     */
    protected ITasksPersistenceHelper getTasksPersistenceHelper() {

        if (tasksPersistenceHelper == null) {

            tasksPersistenceHelper = new TasksPersistenceHelper();

        }

        return tasksPersistenceHelper;

    }

    public void setTasksPersistenceHelper(ITasksPersistenceHelper tasksPersistenceHelper) {

        this.tasksPersistenceHelper = tasksPersistenceHelper;

    }

    /**
     * Falls back to the TaskService singleton when no service was injected.
     */
    protected ITaskService getTaskService() {

        if (taskService == null) {

            taskService = TaskService.getInstance();

        }

        return taskService;

    }

    public void setTaskService(ITaskService taskService) {

        this.taskService = taskService;

    }

    private BusinessEventSupport getBusinessEventSupport() {
        if (businessEventSupport == null) {
            businessEventSupport =  BusinessEventSupport.getInstance();
        }
        return businessEventSupport;
    }

    public void setBusinessEventSupport(BusinessEventSupport businessEventSupport) {
        this.businessEventSupport = businessEventSupport;
    }
    
    /*------- Task Dynamic Option support ---------*/
    
    private void overrideTaskOptionDetails(final TaskDetails optionTaskDetails, final ITask task) {
        
        // Each override applies only when its value is set, and unset values keep what the task
        // definition configured. The timeout override relies on the raisedAt already set by
        // createNewTask.
        overrideBusinessMicroflowName(optionTaskDetails.getBusinessMicroflowName(), task);
        
        overrideAlertBefore(optionTaskDetails.getAlertBefore(), task);
        overrideTimesOutIn(optionTaskDetails, task);
        overrideRecipientMicroflowNames(optionTaskDetails.getRecipientMicroflowNames(), task);
        overrideRecipientList(optionTaskDetails.getRecipientList(), task);
        
        overrideReferralKeyValueData(optionTaskDetails.getReferralKeyValueData(), task);
        
    }
    /**
     * Replaces the task's details with a new map built from the key/value pairs, and a repeated
     * key keeps its last value. A null keyValueData leaves the existing details in place.
     */
    private void overrideReferralKeyValueData(final ReferralKeyValueData keyValueData, final ITask task) {
        if(keyValueData!=null){
            Map<String, Serializable> details = new HashMap<String, Serializable>();
            ReferralKeyValue[] keyValue = keyValueData.getReferralKeyValueData();
            for (int i = 0; i < keyValue.length; i++) {
                details.put(keyValue[i].getKey(), keyValue[i].getValue());
            }
            task.setDetails(details);
        }else{
            return;
        }
        
    }

    
    
    private void overrideRecipientList(final RecipientListDetails recipientList, final ITask task) {
        
        // Applies only when at least one recipient exists and the first one is non-empty. Every
        // configured message then gets the same recipient collection and the option's provider id.
        if (recipientList != null && recipientList.getRecipientListCount() > 0 && !recipientList.getRecipientList(0).equals("")) {
            Collection<ITaskMessageRecipient> recList = createTaskMessageRecipients(recipientList);
            ITaskMessages configuredMessages = task.getTaskMessages();
            Iterator iter = null;
            ArrayList messages = new ArrayList();
            for (iter = configuredMessages.getCollection().iterator(); iter.hasNext();) {
                ITaskMessage configuredMsg = (ITaskMessage) iter.next();
                configuredMsg.setRecipientList(recList);
                configuredMsg.setRecipientProviderId(recipientList.getRecipientProviderId());
            }

        } else {
            return;
        }
    }
    
    /**
     * Builds one recipient per name, in input order, keeping duplicates and any empty names after
     * the first.
     */
    private Collection<ITaskMessageRecipient> createTaskMessageRecipients(final RecipientListDetails recipientList) {
        Collection<ITaskMessageRecipient> recipients = new ArrayList<ITaskMessageRecipient>();
        for (int i = 0; i < recipientList.getRecipientListCount(); i++) {
            ITaskMessageRecipient taskMessageRecipient = new TaskMessageRecipient();

            taskMessageRecipient.setName(recipientList.getRecipientList(i));
            recipients.add(taskMessageRecipient);
        }
        return recipients;
    }

    private void overrideAlertBefore(final Integer alertBefore, final ITask task) {

        // A value of 0 or more replaces the configured alert; -1 or lower leaves it as it is.
        if (alertBefore.intValue() > (Integer.valueOf("-1")).intValue()){
            task.setAlertBefore(alertBefore);
        }
    }

    /**
     * Each supplied name is matched to messages by exact name equality, and if two entries name
     * the same message the later one wins. Messages with no match keep their microflow name.
     */
    private void overrideRecipientMicroflowNames(final RecipientMicroflowName[] recipientMicroflowNames, final ITask task) {
        ITaskMessages configuredMessages = task.getTaskMessages();
        if (configuredMessages != null && recipientMicroflowNames != null) {
            
            for (RecipientMicroflowName rmfName : recipientMicroflowNames) {
                Iterator iter = null;
                for (iter = configuredMessages.getCollection().iterator(); iter.hasNext();) {
                    ITaskMessage configuredMsg = (ITaskMessage) iter.next();
                    if (rmfName.getMessageName().equals(configuredMsg.getName())) {
                        configuredMsg.setRecipientMicroflowName(rmfName.getMicroflowName());
                    }
                }
            }
        } else {
            return;
        }
    }

    /**
     * A timeout date after 1970 is turned into whole minutes from raisedAt, truncating, so a date
     * 90.5 minutes later gives 90 and a date before raisedAt gives a negative count. It also sets
     * fromTimeOutDate. With no date, or one in 1970 or earlier, timesOutIn is used when it is 0 or
     * more.
     */
    private void overrideTimesOutIn(final TaskDetails taskDetails, final ITask task) {
        
        if(taskDetails.getTimeOutDate() != null ) {
            Calendar cal = Calendar.getInstance();
            long time = taskDetails.getTimeOutDate().getTime();
            cal.setTimeInMillis(time);
            int year = cal.get(Calendar.YEAR);
            if(year > DEFAULT_YEAR) {
                long longValue = time-task.getRaisedAt();
                int millisecondsInMinutes = 60000;
                task.setTimesOutIn((int)(longValue/millisecondsInMinutes));
                task.setFromTimeOutDate(true);
            } else if (taskDetails.getTimesOutIn().intValue() > (Integer.valueOf("-1")).intValue()) {
                task.setTimesOutIn(taskDetails.getTimesOutIn());
            }
        }
        else if (taskDetails.getTimesOutIn().intValue() > (Integer.valueOf("-1")).intValue()) {
            task.setTimesOutIn(taskDetails.getTimesOutIn());
        }
        
    }

    /**
     * Null, empty or whitespace-only names keep the configured business microflow.
     */
    private void overrideBusinessMicroflowName(final String businessMicroflowName, final ITask task) {
        
        if (!isEmpty(businessMicroflowName))
        {
            task.setBusinessMicroflowName(businessMicroflowName);
        }
    }
    
    
    /**
     * Only null or a zero-length String is ignored. A whitespace String or any non-String object
     * replaces the inherited payload.
     */
    private void overrideTaskPayLoad(final ITask task, final Object payLoad) {
        if (!isEmptyPayLoad(payLoad))
        {
            task.setPayLoad(payLoad);
        }
    }
    
    private boolean isEmptyPayLoad(final Object payLoad) {
        if (null == payLoad) {
            return true;
        }
        if (payLoad instanceof String) {
            return "".equals(payLoad);
        }
        return false;
    }
    
    private boolean isEmpty(final String value) {
        if (value == null || "".equals(value.trim())) {
            return true;
        }

        return false;
    }
    
    /**
     * Returns false when the group has no persisted microflow id. Otherwise it returns true when
     * the current user zone is null or the parked microflow's zone is null or empty; when both
     * zones are present it returns true only if they match, e.g. "A" and "A" pass while "A" and
     * "B" fail.
     */
    private boolean checkUserZoneProcessable(final String taskGroupID, final IPersistenceObjectsFactory factory){
        String persistedMFId = null;
        String persistedZone = null;
        String currentZone = null;
        boolean isProcessable = false;
        
        IBOTaskGroup boTaskGroup = getTasksPersistenceHelper().getIBOTaskGroup(taskGroupID, factory);
        persistedMFId = boTaskGroup.getF_PERSISTEDMICROFLOWID();
        if( persistedMFId != null && !"".equals(persistedMFId)){
            IBOPersistedMicroflow boParkedPersistedMF = (IBOPersistedMicroflow) factory.findByPrimaryKey("PersistedMicroflow", persistedMFId, false);
            persistedZone = boParkedPersistedMF.getF_ZONE();
            // The user zone comes from the persistence runtime's BankFusionThreadLocal, not from
            // the servercommon class imported above.
            currentZone = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone();
            if(currentZone != null && persistedZone != null && !persistedZone.equals("")){
                if(currentZone.equals(persistedZone)){
                    isProcessable = true;
                }else if(!(currentZone.equals(persistedZone))){
                    isProcessable = false;
                }
            }else {
                isProcessable = true;
            }
        }
        return isProcessable;
    }
}
