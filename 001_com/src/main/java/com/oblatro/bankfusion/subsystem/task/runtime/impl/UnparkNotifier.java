/*
 * A task handler that tells the user who raised a task that their parked work can be resumed.
 * initialise must run first; it copies the raiser, task list id, task id and details from the
 * task. handle then follows TaskList to TaskGroup to PersistedMicroflow and looks up the
 * microflow's display name in Resource, and it builds a dot-separated message. If the thread's
 * channel matches the UXP_START source id, the message goes to the raiser through the notifier;
 * otherwise it is stored in the thread's environment data under "UNPARKDETAILS".
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.ITasksRelatedNotifier;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.handlers.ITaskHandler;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UnparkNotifier implements ITaskHandler {
    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String taskRaisedBy = "";
    private String taskListId = "";
    private String taskId = "";
    /**
     * Replaced by initialise with whatever map the task returns; both flag helpers read only its
     * "workflowAttributes" key.
     */
    Map<String,Serializable> details = new HashMap<String,Serializable>();
    private ITasksRelatedNotifier tasksRelatedNotifier = null;

    public void initialise(ITask task) {

        this.setTaskRaisedBy(task.getRaisedBy());
        this.setTaskListId(task.getTaskListId());
        this.setTaskDetails(task.getDetails());
        this.setTaskId(task.getTaskId());
    }

    private void setTaskDetails(Map<String, Serializable> taskDetails) {
       this.details = taskDetails;
    }

    public void handle(IPersistenceObjectsFactory factory) {

        String displayName = null;
        IBOPersistedMicroflow boPersistedMicroflow = getPersistedMicroflow(factory);
        displayName =getMicroflowDisplayName(factory,boPersistedMicroflow);
        StringBuffer notificationMessage= new StringBuffer();
        // Seven segments joined by dots. For example, with process "BP1", microflow "MF7", display
        // name "Loan", task "T42" and workflowAttributes present, the result is
        // "BP1.MF7.Loan.current.multiPanelUnpark.T42.true"; without that key it is
        // "BP1.MF7.Loan.current..T42.false".
        notificationMessage.append(boPersistedMicroflow.getF_BUSINESSPROCESSID())
        .append(".")
        .append(boPersistedMicroflow.getF_MICROFLOWID())
        .append(".")
        .append(displayName) //displayname of microflow

        .append(".")
        .append(this.getExecutableStep())
        .append(".")
        .append(this.getUnparkMutlipanel())
        .append(".")
        .append(this.getTaskId())
        .append(".")
        .append(this.isThreePanel());

        BankFusionEnvironment env = BankFusionThreadLocal.getBankFusionEnvironment();
        String channelId = BankFusionThreadLocal.getChannel();
        
        // The null check comes first, and the match ignores case, so any channel other than the
        // UXP_START source id takes the else branch.
        if (channelId != null && IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(channelId)) {
			this.getNotifier().notifyToUnpark(this.getTaskRaisedBy(), notificationMessage.toString());		
		} else {
			// The StringBuffer object itself is stored, not its String value.
			env.getData().put("UNPARKDETAILS", notificationMessage);
		}
    }
    
    /**
     * An empty return leaves an empty segment between two dots rather than dropping the segment.
     */
    private String getUnparkMutlipanel(){
        if (details.get("workflowAttributes")!=null)
        return "multiPanelUnpark";
        else
            return "";
    }
    /**
     * Tests the same key as getUnparkMutlipanel, so the two message segments always agree.
     */
    private boolean isThreePanel() {
        if (details.get("workflowAttributes")!=null) {
            return true;
        }
        else return false;
        
    }

    protected String getTaskRaisedBy() {

        return this.taskRaisedBy;
    }

    private void setTaskRaisedBy(String taskRaisedBy) {

        this.taskRaisedBy = taskRaisedBy;
    }

    protected String getTaskListId() {

        return this.taskListId;
    }

    private void setTaskListId(String taskListId) {

        this.taskListId = taskListId;
    }

    /**
     * Three primary-key lookups in turn, each using a foreign key read from the previous record,
     * so all three records must exist.
     */
    private IBOPersistedMicroflow getPersistedMicroflow(IPersistenceObjectsFactory factory) {

        IBOTaskList boTaskList = (IBOTaskList) factory.findByPrimaryKey("TaskList", this.getTaskListId(),
                false);
        IBOTaskGroup boTaskGroup =
                (IBOTaskGroup) factory.findByPrimaryKey("TaskGroup", boTaskList.getF_TASKGROUPID(), false);

        return (IBOPersistedMicroflow) factory.findByPrimaryKey("PersistedMicroflow", boTaskGroup
                .getF_PERSISTEDMICROFLOWID(), false);
    }
    private String getMicroflowDisplayName(IPersistenceObjectsFactory factory,
            IBOPersistedMicroflow boPersistedMicroflow) {
        ArrayList<String> params = new ArrayList<String>();
        params.add(boPersistedMicroflow.getF_BUSINESSPROCESSID());
        // Takes the first Resource whose artefact id equals the microflow's business process id;
        // only its display name is used.
        IBOResource resource = (IBOResource) factory.findFirstByQuery("Resource"," where f_ARTEFACTID = ? ",params,
                false);
            return resource.getF_DISPLAYNAME();

    }

    
    protected ITasksRelatedNotifier getNotifier() {

        // Creates a TaskNotifier on first use unless setNotifier has injected a different
        // notifier.
        if (this.tasksRelatedNotifier == null) {
            this.tasksRelatedNotifier = new TaskNotifier();
        }

        return this.tasksRelatedNotifier;
    }

    protected void setNotifier(ITasksRelatedNotifier tasksRelatedNotifier) {

        this.tasksRelatedNotifier = tasksRelatedNotifier;
    }
    
    /**
     * Fixed value for the message's fourth segment; being protected, a subclass can override it to
     * supply another step.
     */
    protected String getExecutableStep() {
        return "current";
    }
    protected String getTaskId() {
        return taskId;
    }

    protected void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
