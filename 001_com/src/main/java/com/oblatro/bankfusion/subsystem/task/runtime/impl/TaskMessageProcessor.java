package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.ITaskMessageProcessor;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handles a recipient choosing an option on a task message: either the whole task is processed, or
 * only this recipient is closed.
 */
public class TaskMessageProcessor implements ITaskMessageProcessor {

    private static final transient Log LOG = LogFactory.getLog(TaskMessageProcessor.class.getName());

    /**
     * Access to persistence functionality.
     */
    private transient ITasksPersistenceHelper tasksPersistenceHelper = null;

    /**
     * Access to task functionality.
     */
    private transient ITaskService taskService = null;

    /**
     * Access to raise business errors
     */
    private transient BusinessEventSupport businessEventSupport = null;

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessageProcessor#process(
     *  java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * bf.com.oblatro.bankfusion.attributes.TaskDetails, java.lang.Object,
     * com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory)
     */
    @Override
    public void process(final String taskMessageRecipientId,
            final String processedBy,
            final String option,
            final String comment,
            final TaskDetails optionTaskDetails,
            final Object payLoad,
            final IPersistenceObjectsFactory f) {
        genericProcess(taskMessageRecipientId, processedBy, option, comment, optionTaskDetails, payLoad, f);
    }

    /**
     * This method will process a recipient selecting a task option.
     * 
     * @param taskMessageRecipientId
     *            , the task message recipient id.
     * @param processedBy
     *            , who actually processed the task.
     * @param option
     *            , the option name.
     * @param comment
     *            , the comment added to the task option.
     * @param optionTaskDetails
     *            , the task details requested to be updated
     * @param payLoad
     *            , the request dto
     * @param f
     *            , persistence framework.
     */
    private void genericProcess(final String taskMessageRecipientId,
            String processedBy,
            final String option,
            final String comment,
            final TaskDetails optionTaskDetails,
            final Object payLoad,
            final IPersistenceObjectsFactory f) {

        // Null means the recipient was already processed by the current user; the call then ends
        // quietly with no error.
        final IBOTaskMessageRecipient boTaskMessageRecipient = getBOTaskMessageRecipient(taskMessageRecipientId, f);
        if (boTaskMessageRecipient == null) {
            return;
        }
        final IBOTaskMessage boTaskMessage = getBOTaskMessage(boTaskMessageRecipient, f);
        final ITaskMessage taskMessage = getTaskMessage(boTaskMessage, f);

        // Error 11000003 is raised when the option is not one of the message's options.
        if (!taskMessage.getOptions().isValid(option)) {
            // Raise business error, invalid option.
            getBusinessEventSupport().raiseBusinessErrorEvent(11000003, new Object[0], LOG,
                    null);
        }

        // A null, empty or whitespace-only value falls back to the recipient name stored on the
        // recipient row.
        if (processedBy == null || "".equals(processedBy.trim())) {
            // use the recipient as the name of the person who processed it
            processedBy = boTaskMessageRecipient.getF_RECIPIENTNAME();
        }

        // Processing options go to the task service by task id; any other option only closes this
        // one recipient and leaves the task as it is.
        if (taskMessage.getOptions().processesTask()) {
            getTaskService().processTask(boTaskMessage.getF_TASKID(), option, processedBy, comment,
                    optionTaskDetails, payLoad, f);
        } else {
            getTasksPersistenceHelper().closeTaskMessageRecipient(boTaskMessageRecipient.getBoID(), f);
        }
    }

    /**
     * Returns the task message recipient that has been selected. Checks are
     * performed to ensure that this message is still outstanding and belongs to
     * this recipient.
     * 
     * @param taskMessageRecipientId
     *            , the task message recipient id.
     * @param f
     *            , persistence framework.
     * 
     * @return <code>IBOTaskMessageRecipient</code>
     */
    protected IBOTaskMessageRecipient getBOTaskMessageRecipient(final String taskMessageRecipientId,
            final IPersistenceObjectsFactory f) {
        // The recipient is loaded first because both the status check and the task message lookup
        // need it.
        final IBOTaskMessageRecipient boTaskMessageRecipient = getTasksPersistenceHelper()
                .getIBOTaskMessageRecipient(taskMessageRecipientId, f);

        // Check if the status of the message is not Open or Locked then it
        // has
        // already been processed. Inform the recipient.
        final boolean throwtaskProcessed = checkStatus(boTaskMessageRecipient.getF_STATUS());

        // A recipient that is no longer Open or Locked has already been processed.
        if (throwtaskProcessed) {
            // The match with the current user ignores case. The same user re-selecting gets null
            // instead of an error, and any other user gets error 11000002.
            if (boTaskMessageRecipient.getF_RECIPIENTNAME().equalsIgnoreCase(BankFusionThreadLocal.getUserId())) {
                return null;
            }
            // Raise business error, tasks already processed.
            getBusinessEventSupport().raiseBusinessErrorEvent(11000002, new Object[0],
                    LOG, null);
        }

        return boTaskMessageRecipient;
    }

    /**
     * Returns the task message that has been selected.
     * 
     * @param boTaskMessageRecipient
     *            , the task message recipient.
     * @param f
     *            , persistence framework.
     * 
     * @return <code>IBOTaskMessage</code>.
     * 
     */
    protected IBOTaskMessage getBOTaskMessage(final IBOTaskMessageRecipient boTaskMessageRecipient,
            final IPersistenceObjectsFactory f) {

        final IBOTaskMessage boTaskMessage = getTasksPersistenceHelper().getIBOTaskMessage(
                boTaskMessageRecipient.getF_TASKMESSAGEID(), f);

        return boTaskMessage;
    }

    /**
     * Returns the task message that has been selected. This object will be
     * de-serialized to obtain information from the message.
     * 
     * @param boTaskMessage
     *            , the task message.
     * @param f
     *            , persistence framework.
     * 
     * @return <code>ITaskMessage</code>.
     * 
     */
    private ITaskMessage getTaskMessage(final IBOTaskMessage boTaskMessage, final IPersistenceObjectsFactory f) {
        return getTasksPersistenceHelper().getTaskMessage(boTaskMessage.getBoID(), f);
    }

    /**
     * Check if the status of the message is not
     * Open or Locked then it has already been processed.
     * 
     * @param status
     *            , the status of the message.
     * 
     * @return <code>boolean</code>.
     */
    private boolean checkStatus(final String status) {
        boolean throwtaskProcessed = false;

        // The match is exact and case-sensitive, so "open" or "LOCKED" count as processed.
        if (!status.equals("Open") && !status.equals("Locked")) {
            throwtaskProcessed = true;
        }

        return throwtaskProcessed;
    }

    /**
     * Returns the {@link ITasksPersistenceHelper}.
     * 
     * @return <code>ITasksPersistenceHelper</code>
     */
    protected ITasksPersistenceHelper getTasksPersistenceHelper() {

        // Created on first use unless one was injected through the setter first.
        if (tasksPersistenceHelper == null) {
            tasksPersistenceHelper = new TasksPersistenceHelper();
        }

        return tasksPersistenceHelper;
    }

    /**
     * Sets the {@link ITasksPersistenceHelper} object.
     * 
     * @param tasksPersistenceHelper
     *            , ITasksPersistenceHelper.
     */
    public void setTasksPersistenceHelper(final ITasksPersistenceHelper tasksPersistenceHelper) {
        this.tasksPersistenceHelper = tasksPersistenceHelper;
    }

    /**
     * Returns the ITaskService object.
     */
    private ITaskService getTaskService() {

        if (taskService == null) {
            // Uses the shared TaskService instance unless one was injected through the setter.
            taskService = TaskService.getInstance();
        }

        return taskService;
    }

    /**
     * Sets the {@link ITaskService} object.
     * 
     * @param taskService
     *            , ITaskService.
     */
    public void setTaskService(final ITaskService taskService) {
        this.taskService = taskService;
    }

    /**
     * Returns the {@link BusinessEventSupport} object.
     */
    protected BusinessEventSupport getBusinessEventSupport() {

        if (businessEventSupport == null) {
            // Uses the shared instance unless one was injected through the setter.
            businessEventSupport = BusinessEventSupport.getInstance();
        }

        return businessEventSupport;
    }

    /**
     * Sets the {@link BusinessEventSupport} object.
     * 
     * @param businessEventSupport
     */
    public void setBusinessEventSupport(BusinessEventSupport businessEventSupport) {
        this.businessEventSupport = businessEventSupport;
    }
}
