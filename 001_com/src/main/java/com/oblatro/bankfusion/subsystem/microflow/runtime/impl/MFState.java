package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.fennomex.bankfusion.servercommon.microflow.IMFState;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The runtime class which maintains the state between the steps of an executing microflow. This class maintains the
 * <code>executionPoint</code> of the microflow and the dynamic and initial data available during the microflow
 * execution.
 * 
 */
public class MFState implements IMFState, Serializable {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 984931052871593083L;

    /**
     * Static fields are never serialized, so the logger is not part of the serialized state
     * whether or not it is marked transient.
     */
    private static final transient Log logger = LogFactory
    .getLog(MFState.class.getName());

    private HashMap initData;

    private HashMap dynamicData;

    private HashMap udfData;

    private int lastExecutionPoint;

    private int executionPoint;

    /**
     * Stays null until getMfRuntimeId is first called. The GUID generated then is kept for the
     * life of this object and is serialized with it.
     */
    private String mfRuntimeId = null;

    private String mfID;

    private String subProcessID = null;

    private boolean finished = false;

    private boolean withUI = false;

    private boolean breakOut;

    private boolean runningAsSubProcess = false;

    private boolean restartable = false;

    /**
     * The dynamic data entry under this key is the only one that survives a reset of the execution
     * point to 0.
     */
    public static final String PAGINGSTEPS = "PAGINGSTEPS";

    /**
     * -1 means no continue iteration is set. setExecutionPoint(0) restores this value.
     */
    private int continueIteration = -1;

    private boolean substitutionRequired = true;

    private boolean substitutionRequiredForSubProcess = true;

    private MFStepState mfStepState = null;

    /**
     * Constructor.
     */
    public MFState() {
        super();
        initData = new HashMap();
        dynamicData = new HashMap();
        udfData = new HashMap();
        executionPoint = 0;
        lastExecutionPoint = 0;
        mfID = "";
        /*
         * Note: mfRuntimeId is generated on demand (lazily).
         */
        mfStepState = new MFStepState();
    }

    /**
     * @param key
     * @return Object
     * @see com.fennomex.bankfusion.servercommon.microflow.IMFState#popInitData(java.lang.Object)
     */
    @Override
    public Object popInitData(Object key) {
        // Returns the removed value. Null means either that the key was absent or that it was
        // mapped to null.
        return initData.remove(key);
    }

    /**
     * @param key
     * @return Object
     * @see com.fennomex.bankfusion.servercommon.microflow.IMFState#peekInitData(java.lang.Object)
     */
    @Override
    public Object peekInitData(Object key) {
        return initData.get(key);
    }

    /**
     * @param key
     * @param value
     * @return Object
     * @see com.fennomex.bankfusion.servercommon.microflow.IMFState#storeInitData(java.lang.Object, java.lang.Object)
     */
    @Override
    public Object storeInitData(Object key, Object value) {
        return initData.put(key, value);
    }

    /**
     * Clears the initial data of the executing process
     */
    @Override
    public void clearInitData() {
        initData.clear();
    }

    /**
     * @param key
     * @return Object
     * @see com.fennomex.bankfusion.servercommon.microflow.IMFState#popDynamicData(java.lang.Object)
     */
    @Override
    public Object popDynamicData(Object key) {
        // The debug line does its own lookup, so it logs the value as it was before removal.
        if (logger.isDebugEnabled()) {
            logger.debug("POP STATE:" + key + ":" + dynamicData.get(key));
        }
        return dynamicData.remove(key);
    }

    /**
     * @param key
     * @return Object
     * @see com.fennomex.bankfusion.servercommon.microflow.IMFState#peekDynamicData(java.lang.Object)
     */
    @Override
    public Object peekDynamicData(Object key) {
        if (logger.isDebugEnabled()) {
            logger.debug("PEEK STATE:" + key + ":" + dynamicData.get(key));
        }
        return dynamicData.get(key);
    }

    /**
     * @param key
     * @param value
     * @return Object
     * @see com.fennomex.bankfusion.servercommon.microflow.IMFState#storeDynamicData(java.lang.Object, java.lang.Object)
     */
    @Override
    public Object storeDynamicData(Object key, Object value) {
        if (logger.isDebugEnabled()) {
            logger.debug("STORE STATE:" + key + ":" + value);
        }
        // Returns the value previously stored under the key, as HashMap.put does. Null means there
        // was none or it was null.
        return dynamicData.put(key, value);
    }

    /**
     * @param key
     * @return Object
     */
    @Override
    public Object popUdfData(Object key) {
        if (logger.isDebugEnabled()) {
            logger.debug("POP STATE:" + key + ":" + udfData.get(key));
        }
        return udfData.remove(key);
    }

    /**
     * @param key
     * @return Object
     */
    @Override
    public Object peekUdfData(Object key) {
        if (logger.isDebugEnabled()) {
            logger.debug("UDF PEEK STATE:" + key + ":" + udfData.get(key));
        }
        return udfData.get(key);
    }

    /**
     * @param key
     * @param value
     * @return Object
     */
    @Override
    public Object storeUdfData(Object key, Object value) {
        if (logger.isDebugEnabled()) {
            logger.debug("UDF STORE STATE:" + key + ":" + value);
        }
        return udfData.put(key, value);
    }

    /**
     * @param udfDataMap
     */
    @Override
    public void storeUdfData(Map<Object, List> udfDataMap) {
        // Incoming entries overwrite existing keys and other entries are kept. A null map throws
        // NullPointerException.
        udfData.putAll(udfDataMap);
    }

    /**
     * Clears the udf data of the executing process
     */
    @Override
    public void clearUdfData() {
        udfData.clear();
    }

    /**
     * @return Returns the executionPoint.
     */
    @Override
    public int getExecutionPoint() {
        return executionPoint;
    }

    /**
     * @param executionPoint The executionPoint to set.
     */
    @Override
    public void setExecutionPoint(int executionPoint) {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }
        // Any non-zero value is only stored. Zero also resets the run's data. Init data and
        // lastExecutionPoint are never touched here.
        this.executionPoint = executionPoint;
        if (executionPoint == 0) {
            // Preserve paging data
            Object pagingData = dynamicData
            .get(MFState.PAGINGSTEPS);

            // The paging entry was read before this clear; reading it afterwards would find
            // nothing and paging would restart.
            dynamicData.clear();
            // A state running as a subprocess keeps its udf data through the reset.
            if (!runningAsSubProcess) {
                udfData.clear();
                }	

            // A PAGINGSTEPS key mapped to null is not put back, so after the reset the key is
            // gone.
            if (pagingData != null) {
                dynamicData.put(MFState.PAGINGSTEPS, pagingData);

                if (logger.isDebugEnabled()) {
                    logger.debug("Paging steps: " + pagingData);
                }
            }
            // Break-out and continue flags from the previous pass must not carry into the
            // restarted run.
            this.breakOut = false;
            this.continueIteration = -1;
            }
        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer(200);

        sb.append("Microflow ID: ");
        sb.append(mfID);
        sb.append(",  ExecutionPoint: ");
        sb.append(executionPoint);
        sb.append(",  Num Objects: ");
        sb.append(dynamicData.size());
        // Only dynamic data is listed, in HashMap order. Init and udf data are not included.
        Iterator itr = dynamicData.keySet().iterator();
        while (itr.hasNext()) {
            Object key = itr.next();
            sb.append(" ");
            sb.append(key);
            sb.append("= ");
            Object value = dynamicData.get(key);
            sb.append(value);
            if (itr.hasNext()) {
                sb.append(", ");
            }
        }

        return sb.toString();
    }

    /**
     * @return Returns the mfID.
     */
    @Override
    public String getMfID() {
        return mfID;
    }

    /**
     * @param mfID The mfID to set.
     */
    @Override
    public void setMfID(String mfID) {
        this.mfID = mfID;
    }

    /**
     * @return Returns the subProcessID.
     */
    @Override
    public String getSubProcessID() {
        return subProcessID;
    }

    /**
     * @param subProcessID
     */
    @Override
    public void setSubProcessID(String subProcessID) {
        this.subProcessID = subProcessID;
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isFinished() {
        return finished;
    }

    /**
     * @param finished The isFinished to set.
     */
    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isWithUI() {
        return withUI;
    }

    /**
     * @param withUI The withUI to set.
     */
    @Override
    public void setWithUI(boolean withUI) {
        this.withUI = withUI;
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isBreakOut() {
        return breakOut;
    }

    /**
     * @param breakOut
     */
    @Override
    public void setBreakOut(boolean breakOut) {
        this.breakOut = breakOut;
    }

    /**
     * @return int
     */
    @Override
    public int getContinueIteration() {
        return continueIteration;
    }

    /**
     * @param continueIteration
     */
    @Override
    public void setContinueIteration(int continueIteration) {
        this.continueIteration = continueIteration;
    }

    /**
     * @return Returns the lastExecutionPoint.
     */
    @Override
    public int getLastExecutionPoint() {
        return lastExecutionPoint;
    }

    /**
     * @param lastExecutionPoint int
     */
    @Override
    public void setLastExecutionPoint(int lastExecutionPoint) {
        this.lastExecutionPoint = lastExecutionPoint;
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isRunningAsSubProcess() {
        return runningAsSubProcess;
    }

    /**
     * @param runningAsSubProcess boolean
     */
    @Override
    public void setRunningAsSubProcess(boolean runningAsSubProcess) {
        this.runningAsSubProcess = runningAsSubProcess;
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isRestartable() {
        return restartable;
    }

    /**
     * @param restartable boolean
     */
    @Override
    public void setRestartable(boolean restartable) {
        this.restartable = restartable;
    }

    /**
     * @return Returns the mfRuntimeId
     */
    public String getMfRuntimeId() {
        // The first call creates the id, and later calls return that same id.
        if (null == mfRuntimeId) {
            mfRuntimeId = GUIDGen.getNewGUID();
        }
        return mfRuntimeId;
    }

    /**
     * @return Returns the initData.
     */
    public HashMap getInitData() {
        // Returns the live map, so changes made through it change this state.
        return initData;
    }

    /**
     * @param intArg The initData to set.
     */
    public void setInitData(HashMap intArg) {
        // Replaces the map reference. Null makes later init data calls throw NullPointerException.
        initData = intArg;
    }

    /**
     * @return Returns the dynamicData.
     */
    public HashMap getDynamicData() {
        return dynamicData;
    }

    /**
     * @param hashMap The udfData to set.
     */
    public void setUdfData(HashMap hashMap) {
        // Replaces the map reference. Null makes later udf calls, and a reset when not running as
        // a subprocess, throw NullPointerException.
        this.udfData = hashMap;
    }

    /**
     * @return Returns the udfData.
     */
    public HashMap getUdfData() {
        return udfData;
    }

    /**
     * @param intArg The dynamicData to set.
     */
    public void setDynamicData(HashMap intArg) {
        // Replaces the map reference. Null makes later dynamic data calls and setExecutionPoint(0)
        // throw NullPointerException.
        dynamicData = intArg;
    }

    /**
     * Returns true if an attempt to substitute (perform matching of parameter values on the step level) will be made.
     * 
     * @return boolean
     */
    @Override
    public boolean isSubstitutionRequired() {
        return substitutionRequired;
    }

    /**
     * Sets the flag to signify whether substitution should be attempted or not.
     * 
     * @param substitutionRequired boolean
     */
    @Override
    public void setSubstitutionRequired(boolean substitutionRequired) {
        this.substitutionRequired = substitutionRequired;
    }

    /**
     * @return Returns the substitutionRequiredForSubProcess.
     */
    @Override
    public boolean isSubstitutionRequiredForSubprocess() {
        return substitutionRequiredForSubProcess;
    }

    /**
     * @param substitutionRequiredForSubProcess The substitutionRequiredForSubProcess to set.
     */
    @Override
    public void setSubstitutionRequiredForSubProcess(
            boolean substitutionRequiredForSubProcess) {
        this.substitutionRequiredForSubProcess = substitutionRequiredForSubProcess;
    }

    /**
     * Returns the MFStepState of the microflow. This can be used to determine the step information of the currently
     * invoked atom of the current microflow.
     * 
     * @return MFStepState
     */
    @Override
    public MFStepState getMFStepState() {
        return mfStepState;
    }
}
