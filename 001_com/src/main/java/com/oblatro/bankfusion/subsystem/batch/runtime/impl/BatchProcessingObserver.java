/*
 * Carries the context of one running batch and reacts when the batch reports its status. That
 * context is the update task, user session and locator, environment, parent thread ID, task ID,
 * status message code and a parked-on-UI flag. update records the boolean status in the
 * BatchService against the parent thread ID. It then passes this observer, the status and its
 * object creator to a newly created registry task boundary for end-of-batch processing. The
 * setters must run before update so the BatchService and the boundary get the intended values.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObserver;
import com.oblatro.bankfusion.subsystem.batch.IBatchStatus;
import com.oblatro.bankfusion.subsystem.batch.IObserverRegistryTaskBoundary;
import com.fennomex.bankfusion.batch.services.IBatchService;
import com.fennomex.bankfusion.notification.gateway.interfaces.ITask;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Observable;

/**
 * Batch processing observer
 */
public class BatchProcessingObserver implements IBatchProcessingObserver {

    /** CVS Revision. */
    public static final String CVS_REVISION = "$Revision: 1.3 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }

    private ITask task;

    private IUserSession userSession;

    private ObjectLocator userLocator;

    /**
     * Key under which update records the batch status in the BatchService; it stays 0 if
     * setParentThreadId is never called.
     */
    private long parentThreadId;

    private BankFusionEnvironment environment;

    private String taskId;

    /**
     * Created in the constructor and passed on to the task boundary on every update.
     */
    private IBatchProcessObjectCreator objectCreator;

    public IUserSession getUserSession() {
        return userSession;
    }

    public void setUserSession(IUserSession userSession) {
        this.userSession = userSession;
    }

    public ObjectLocator getUserLocator() {
        return userLocator;
    }

    public void setUserLocator(ObjectLocator userLocator) {
        this.userLocator = userLocator;
    }

    /**
     * BatchProcessingObserver
     */
    public BatchProcessingObserver() {
        objectCreator = new BatchProcessObjectCreator();
    }

    /**
     * Method setUpdateTask.
     * 
     * @param task
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObserver#setUpdateTask(com.fennomex.bankfusion.notification.gateway.interfaces.ITask)
     */
    public void setUpdateTask(ITask task) {
        this.task = task;
    }

    /**
     * Method getUpdateTask.
     * 
     * @return ITask
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObserver#getUpdateTask()
     */
    public ITask getUpdateTask() {
        return task;
    }

    /**
     * Method update.
     * 
     * @param o
     *            Observable
     * @param obj
     *            Object
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObserver#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object obj) {

        // The notification argument must be an IBatchStatus, otherwise the cast throws
        // ClassCastException before any status is recorded.
        IBatchStatus status = (IBatchStatus) obj;
        boolean batchStatus = status.getStatus();
        // The status is recorded in the BatchService before the boundary is invoked, so
        // end-of-batch processing starts only after that step.
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        ((IBatchService) sm.getServiceForName("BatchService")).setBatchStatus(parentThreadId, batchStatus);

        // getRegistryTaskBoundary builds a new ObserverRegistryTaskBoundary on each call, so no
        // boundary object is reused between updates.
        IObserverRegistryTaskBoundary boundary = objectCreator.getRegistryTaskBoundary();
        boundary.processEndOfBatch(this, status, objectCreator);

    }

    /**
     * Method getEnvironment.
     * 
     * @return BankFusionEnvironment
     */
    public BankFusionEnvironment getEnvironment() {
        return environment;
    }

    /**
     * Method setEnvironment.
     * 
     * @param environment
     */
    public void setEnvironment(BankFusionEnvironment environment) {
        this.environment = environment;
    }

    /**
     * Method setParentThreadId.
     * 
     * @param parentThreadId
     */
    public void setParentThreadId(long parentThreadId) {
        this.parentThreadId = parentThreadId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStatusMessageCode() {
        return statusMessageCode;
    }

    public void setStatusMessageCode(String statusMessageCode) {
        this.statusMessageCode = statusMessageCode;
    }

    public boolean isParkedOnUI() {
        return parkedOnUI;
    }

    public void setParkedOnUI(boolean parkedOnUI) {
        this.parkedOnUI = parkedOnUI;
    }
    /**
     * These default to null and false until their setters run.
     */
    private String statusMessageCode;
    private boolean parkedOnUI;
}
