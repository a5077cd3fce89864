package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.fennomex.bankfusion.batch.process.properties.BatchProcessPropertyFile;
import com.fennomex.bankfusion.batch.process.properties.IBatchProcessPropertyFile;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupportImpl;
import com.fennomex.bankfusion.boundary.outward.IBankFusionPropertySupport;
import com.fennomex.bankfusion.notification.gateway.interfaces.ITask;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Map;

/**
 * Base state carried through a fatom run. It is Serializable, so the transient task and
 * userSession are null after deserialization and must be set again, and the transient
 * processClassName is looked up again when next asked for; all other fields, stepName
 * included, are written out.
 */
public abstract class AbstractFatomContext implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * CVS revision name of the base class for any fatom context
     */
    public static final String cvsRevision = "$Revision: 1.5.6.3 $";

    private int pageSize;

    private static final String REQUEST_PROCESS_CLASSNAME = ".requestedProcessClassName";

    /**
     * Held per context instance and looked up from the batch process name when first asked for.
     * It is volatile so a change made on one thread is seen by the others.
     */
    private transient volatile String processClassName;

    private boolean syncedNotParked;

    private String runtimeBPID;
    
    private String bpID;
    
    
    /**
     * Not serialized, so it is null on a context that has been read back until setTask is called
     * again.
     */
    private transient ITask task;

    private String taskId;

    /**
     * Unlike userSession, the locator is serialized with the context.
     */
    private ObjectLocator userLocator;
    
    /**
     * Not serialized, so it is null after deserialization until setUserSession is called again.
     */
    private transient IUserSession userSession;
    
    private boolean status;
    
    /**
     * OptimizedMode is used to determine whether the batch process is running in an optimized mode.
     */
    private boolean optimizedMode;
    
    /**
     * Used to identify the batch
     */
    private String batchCode;

    /**
     * <code>true</code> if Job is a UI parked fatom
     */
    private boolean parkOnUI; 
    
    /**
     * Registers this file's revision string with Tracer once, when the class is loaded.
     */
    static
    {
        Tracer.register(cvsRevision);
    }
    
    /**
     * @return Returns the parkOnUI.
     */
    public boolean isParkOnUI() {
        return this.parkOnUI;
    }
    
    /**
     * @param parkOnUI The parkOnUI to set.
     */
    public void setParkOnUI(final boolean parkOnUI) {
        this.parkOnUI = parkOnUI;
    }
    
    /**
     * @return Returns the batchCode.
     */
    public String getBatchCode() {
        return batchCode;
    }
    /**
     * @param batchCode The batchCode to set.
     */
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }
    /**
     * Looks up the requested process class name of a batch process in the batch process property file.
     * @param processName the batch process name
     * @param classname the value returned when no property is set
     * @return the configured class name, or the given default
     */
    protected static String loadProcessClassName(final String processName, final String classname)
    {
        // Both helpers are created fresh on every call. The key is the process name plus
        // ".requestedProcessClassName", so "Interest" looks up
        // "Interest.requestedProcessClassName", and classname is returned when that key is absent.
        final IBankFusionPropertySupport bankFusionPropertySupport = new BankFusionPropertySupportImpl();
        final IBatchProcessPropertyFile batchProcessPropertyFile = new BatchProcessPropertyFile();
        final String className = bankFusionPropertySupport.getProperty(batchProcessPropertyFile.getPropertyFile(),
                processName + REQUEST_PROCESS_CLASSNAME, classname);

        return className;
    }
    
    /**
     * Returns the requested process class name configured for this context's batch process.
     */
    public String getProcessClassName()
    {
        if (processClassName == null)
        {
            processClassName = loadProcessClassName(getBatchProcessName(), null);
        }
        return processClassName;
    }

    public abstract void setBatchProcessName(String batchProcessName);

    public abstract String getBatchProcessName();

    public final void setPageSize(final int pageSize)
    {
        this.pageSize = pageSize;
    }

    public final int getPageSize()
    {
        return pageSize;
    }

    public final void setRuntimeBPID(final String runtimeBPID)
    {
        this.runtimeBPID = runtimeBPID;
    }

    public final String getRuntimeBPID()
    {
        return runtimeBPID;
    }

    public abstract void setOutputTagDataMap(Map outputs);

    public abstract Map getOutputTagDataMap();

    public abstract void setInputTagDataMap(Map params);

    public abstract Map getInputTagDataMap();

    public abstract void setAdditionalProcessParams(Object[] additionalParams);

    public abstract Object[] getAdditionalProcessParams();

    public final ITask getTask()
    {
        return task;
    }

    public final void setTask(final ITask task)
    {
        this.task = task;
    }

    public boolean isSyncedNotParked() {
        return syncedNotParked;
    }

    public void setSyncedNotParked(boolean syncedNotParked) {
        this.syncedNotParked = syncedNotParked;
    }

    /**
     * @return ObjectLocator the userLocator
     */
    public ObjectLocator getUserLocator()
    {
        return userLocator;
    }

    /**
     * @param userLocator the userLocator to set
     */
    public void setUserLocator( final ObjectLocator userLocator )
    {
        this.userLocator = userLocator;
    }
    /**
     * @return IUserSession the userSession
     */
    public IUserSession getUserSession() {
        return this.userSession;
    }

    /**
     * @param userSession the userSession to set
     */
    public void setUserSession( final IUserSession userSession ) {
        this.userSession = userSession;
    }
    
    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Only pageSize, syncedNotParked, runtimeBPID and task are printed. The task prints as
        // null on a deserialized context.
        final StringBuilder objectAsString = new StringBuilder();

        objectAsString.append("AbstractFatomContext ( ");

        objectAsString.append("pageSize: ").append(pageSize).append(", ");
        objectAsString.append("syncedNotParked: ").append(syncedNotParked).append(", ");
        objectAsString.append("runtimeBPID: ").append(runtimeBPID).append(", ");
        objectAsString.append("task: ").append(task).append(", ");
        objectAsString.append(" )");

        return objectAsString.toString();
    }

    public void setOptimizedMode(final boolean optimizedMode)
    {
        this.optimizedMode = optimizedMode;
    }

    public boolean isOptimizedMode()
    {
        return optimizedMode;
    }

    public String getTaskId() {
        return taskId;
    }
        
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    
    public void setStepName(String stepName) {
        this.stepName = stepName;
    }
    
    public String getStepName() {
        return stepName;
    }
    
    public String getBPID() {
        return bpID;
    }
        
    public void setBPID(String bpID) {
        this.bpID = bpID;
    }

    /**
     * Declared last but serialized like any other non-transient field. Its accessors are above.
     */
    private String stepName;
}
