package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IUserSession;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExceptionInfo;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerInformation;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IBenchmarkMFManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class StaticMicroFlow {

    /** Environment */
    private static final String ENVIRONMENT = "Environment: ";

    public static final String CVSREVISION = "$Revision: 1.5 $";

    public boolean managingOwnTxns;

    /** Logger.*/
    public static final transient Log LOG = LogFactory.getLog(StaticMicroFlow.class.getName());

    static {
        Tracer.register(CVSREVISION);
    }

    private com.fennomex.bankfusion.servercommon.microflow.MFState stateObject = null;

    private BankFusionEnvironment env = null;

    private String displayName;

    /**
     * Private, static and never assigned in this class, so populateAndGetEndFatom returns null
     * unless a subclass overrides it.
     */
    private static ActivityStep activityStep = null;

    private boolean iterate;
    
    private ActivityGroup lastActivityGroup = null;

    public StaticMicroFlow() {
        super();
        stateObject = new com.fennomex.bankfusion.servercommon.microflow.MFState();
        managingOwnTxns = false;
        iterate = false;
    }

    /**
     * implementation of this method should return the next activity instance for this execution point.
     */
    public abstract Object forward(Map passedData);

    public abstract ActivityStep getStartFatom(BankFusionEnvironment env);

    public abstract ActivityStep getEndFatom(BankFusionEnvironment env);

    public ActivityStep populateAndGetEndFatom(BankFusionEnvironment env, ExceptionInfo excInfo) throws BankFusionException {
        return activityStep;
    }

    public abstract long getVersion();

    /* 
     * Sub classes that may have alternate flows and routing based on the 
     * some expression result should implement this.
     * 
     * @param currentExecutionPoint
     * @param lastStep
     * @return  returns -1 by default.
     * 
     */
    public int determineAlternateFlow(int currentExecutionPoint, ActivityStep lastStep) {
        return -1;
    }

    /* 
     * Sub classes that use an optimised Persistence mechanism should implement this and return 
     * a boolean true.
     *  
     * @return false by default
     */
    public boolean isMFOptimized() {
        return Boolean.FALSE;
    }

    /* 
     * Subclasses that want to be treated as a WorkFlow should implement the method  and return 
     * a boolean true.
     * @return false by default
     */
    public boolean isWorkFlow() {
        return Boolean.FALSE;
    }

    /**
     * Default Implementation that calls the ActivityGroup 
     * 
     * @param env
     * @return MessageDescriptor
     */
    public MessageDescriptor getExpectedIncomingMsgDesc(BankFusionEnvironment env) {
        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("> Environment: ").append(env).toString());
        }

        // The group name is the class name plus the last execution point. For example, com.x.Flow
        // with last point 3 looks up com.x.Flow_3.
        MessageDescriptor msgDescriptor = new com.fennomex.bankfusion.servercommon.factory.StaticMFFactory().getStaticGroup(
                new StringBuilder().append(this.getClass().getName()).append("_").append(this.getStateObject().getLastExecutionPoint()).toString(),
                env).getIncomingMsgDescriptor(env);

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("< ").append(msgDescriptor).toString());
        }

        return msgDescriptor;
    }

    public HashMap executeStep(final BankFusionEnvironment environment) {

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("> Environment: ").append(env).toString());
        }
        
        // Must be set before restartMFAtEndStep and handleBenchmarkRun run, because both read env.
        env = environment;
        HashMap returnItems = new HashMap(3);
        stateObject.setSubProcessID(null);

        Object retObj = null;
        
        String runtimeBPID = BankFusionThreadLocal.getRuntimeMFId(); 
                
        // Store the business date and time for this microflow run in the environment.
        environment.putObject("068", 
        ((IServerInformation) SystemInformationManager.getInstance()).getEnvAndSetBizDateTime(runtimeBPID, env)); 
        
        // retObj starts null, so the first pass always calls forward. The loop repeats while a
        // step asks to iterate. It also repeats while the flow is finished, top-level and without
        // UI, and either its point is not back at 0 or it is restartable.
        do {
    		// Outside the UXP channel, a finished top-level flow with closeMFAtLastStep set to
    		// true returns the step from the previous pass at once. The step is marked as the
    		// parent flow's last step instead of the flow continuing.
    		if (restartMFAtEndStep() &&
				 retObj instanceof ActivityStep) {
    			((ActivityStep)retObj).setLastStepOfParentMF(true);
    			returnItems.put("038", retObj);
    			return returnItems;	
    		}
			
			// An EndFatom whose CLOSE_MICROFLOW tag is Boolean true ends the run the same way. A
			// missing tag or any other value falls through and the loop goes on.
			if(retObj instanceof ActivityStep && 
					((ActivityStep)retObj).getResourceID().equals("EndFatom") &&
					stateObject.isFinished() &&
					!stateObject.isRunningAsSubProcess()) {
				Object closeMicroflow = ((ActivityStep)retObj).getInTag("CLOSE_MICROFLOW");
				if (closeMicroflow != null && closeMicroflow instanceof Boolean &&
					Boolean.valueOf(closeMicroflow.toString())) {
					((ActivityStep)retObj).setLastStepOfParentMF(true);
					returnItems.put("038", retObj);
					return returnItems;
				}
			} 

			// Cleared on each pass, so the loop repeats for iteration only if the step just run
			// asks again.
			this.setIterate(false);
            // Reset the finished flag before running the next step.
            stateObject.setFinished(false);       
            
            // Execution point 0 is the start of the flow. Dynamic data "236" is dropped, the
            // benchmark trace is reset, and forward gets no input map.
            if (stateObject.getExecutionPoint() == 0) {
                stateObject.popDynamicData("236");
                handleBenchmarkRun(runtimeBPID);
                
                retObj = forward(null);
            } else {
                retObj = forward(env.getData());

            }
        } while ((this.isIterate())
                || ((stateObject.isFinished()) && (!stateObject.isRunningAsSubProcess()) && !stateObject.isWithUI()) && 
                   ((stateObject.getExecutionPoint() != 0) || stateObject.isRestartable()));
              
        // Only the step from the final pass is returned, under key "038"; steps from earlier
        // passes are discarded.
        returnItems.put("038", retObj);

        //Add state details of the control flow for the UXP channel only
        if (IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(BankFusionThreadLocal.getChannel())) {
            this.stateObject.getMFStepState().addStepStateDetails(retObj);
        }

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("Post Execute Step-> State Object: ").append(stateObject).toString());
        }

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("< ").append(returnItems).toString());
        }

        return returnItems;

    }

	/**
	 * Relies on env already holding this call's environment.
	 */
	private boolean restartMFAtEndStep() {
		if (!IInvocationMode.UXP_START.getSourceID()
				.equalsIgnoreCase(BankFusionThreadLocal.getChannel())
				&& 
			env.getObject("closeMFAtLastStep") != null &&
			Boolean.TRUE.equals(env.getObject("closeMFAtLastStep")) &&
			stateObject.isFinished() &&
			!stateObject.isRunningAsSubProcess()) {
			return true;
		}
		return false;
	}

	private void handleBenchmarkRun(String runtimeBPID) {
		// Applies only when the system property isBenchmarkrun equals "true", ignoring case. The
		// session must then hold an IBenchmarkMFManager under the runtime id, or the cast or the
		// call fails.
		if (System.getProperty("isBenchmarkrun") != null && System.getProperty("isBenchmarkrun").equalsIgnoreCase("true")) {
		    IUserSession userSession = env.getUserSession();
		    IBenchmarkMFManager mfManager = (IBenchmarkMFManager)userSession.getMFInstance(runtimeBPID);
		    mfManager.cleanMFTrace();			
		}
	}

    /**
     * This always starts again at execution point 0. Unlike executeStep, it loops only while a
     * step requests iteration and does not continue through finished steps.
     */
    public HashMap executeBP(final BankFusionEnvironment environment, String mfID) {

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("> Environment: ").append(env).append(", MF Id: ").append(mfID).toString());
        }

        stateObject.setSubProcessID(null);
        env = environment;
        HashMap returnItems = new HashMap(3);
        stateObject.setExecutionPoint(0); // always get ready to run from beginning


        Object retObj;

        // Always store the current user's name, branch name and branch sort code in the state object,
        // even if values for them already exist.


        getStateObject().storeDynamicData("USERNAME", BankFusionThreadLocal.getUserSession().getUserId());
        getStateObject().storeDynamicData("BRANCHNAME", BankFusionThreadLocal.getUserSession().getBranchName());
        getStateObject().storeDynamicData("BRANCHSORTCODE", BankFusionThreadLocal.getUserSession().getBranchSortCode());

        // Each pass reads input from the caller's environment rather than the env field.
        do {
            this.setIterate(false);
            retObj = forward(environment.getData());            
        } while (this.isIterate()); // Will check if the step has requested an immediate invocation

        returnItems.put("038", retObj);

        //Add state details of the control flow for the UXP channel only
        if (IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(BankFusionThreadLocal.getChannel())) {
            this.stateObject.getMFStepState().addStepStateDetails(retObj);
        }

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("Post Execute BP-> State Object: ").append(stateObject).toString());
        }

        return returnItems;

    }

    /**
     * Getter method for stateObject.
     * @return stateObject
     */

    public com.fennomex.bankfusion.servercommon.microflow.MFState getStateObject() {
        return stateObject;
    }

    /**
     * Setter method for stateObject.
     * @param stateObject 
     */

    public void setStateObject(com.fennomex.bankfusion.servercommon.microflow.MFState stateObject) {
        this.stateObject = stateObject;
    }

    /**
     * Getter method for env.
     * @return env
     */

    public BankFusionEnvironment getEnv() {
        return this.env;
    }

    /**
     * Setter method for env.
     * @param Env 
     */

    public void setEnv(BankFusionEnvironment Env) {
        this.env = Env;
    }

    public boolean isTransactionActive() {
        // Always true here, so rollBackTxn always rolls back unless a subclass overrides this.
        return Boolean.TRUE;
    }

    public boolean rollBackTxn() {
        if (isTransactionActive()) {
            // The rollback goes through the persistence factory bound to the calling thread.
            getFactory().rollbackTransaction();
        }
        // Returns true whether or not a rollback happened.
        return true;
    }

    public Object executeGroupCode(final Map dataMap) {
        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("> Input dataMap: ").append(dataMap).toString());
        }
        Object returnStep = null;

        // This piece of code now controls which stage in a static process is executed.
        final String grpClassName = determineActivityGroupName(this.getStateObject().getExecutionPoint());
        if(LOG.isDebugEnabled()){                
            LOG.debug(new StringBuilder().append("Executing: ").append(grpClassName).toString());
        }
        // Replaced on every call, even by null. When no group exists for this execution point, no
        // step runs and null is returned.
        lastActivityGroup = new com.fennomex.bankfusion.servercommon.factory.StaticMFFactory().getInitialisedStaticGroup(grpClassName, env);
        if (lastActivityGroup != null) {
            // Requires this instance to also be a servercommon StaticMicroFlow, otherwise the cast
            // throws ClassCastException.
            lastActivityGroup.setController((com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow)this);
            returnStep = executeGroup(lastActivityGroup, dataMap);
        }
        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("< ").append(returnStep).toString());
        }

        return returnStep;
    }

    /**
     * Returns the forwarding step.
     * @param grp
     * @param dataMap 
     * @return Object
     */
    public Object executeGroup(ActivityGroup grp, final Map dataMap) {

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("ActivityGroup: ").append(grp).append(", Input data map: ").append(dataMap).toString());
        }

        Object returnStep = null;

        //This code will add the static field values to the running state object
        grp.populateStateObject(dataMap, getStateObject());

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("Pre Execute Grp-> State Object: ").append(stateObject).toString());
        }

        // populateStateObject must come first so that process sees this step's input and static
        // values in the state object.
        returnStep = grp.process(getStateObject(), getEnv());

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("< ").append(returnStep).toString());
        }

        return returnStep;
    }

    /**
     * @return Returns the iterate.
     * Default false
     */
    public boolean isIterate() {
        return iterate;
    }

    /**
     * @param iterateAct The iterate to set.
     */
    public void setIterate(boolean iterateAct) {

        this.iterate = iterateAct;
    }


    /**
     * @param env
     * @param step
     */
    public static void passData(BankFusionEnvironment env, ActivityStep step) {

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("Environment: ").append(env).append(", ActivityStep: ").append(step).toString());
        }

        // set data from before into this step
        Map passedData = new HashMap();
        Map stepInputTags = step.getInTags();
        Iterator itr = stepInputTags.keySet().iterator();
        Object key;
        Object val;
        // Hidden fields are skipped unless the step is a business process.
        boolean businessProcessStep = "BusinessProcess".equals(step.getResourceID());
        while (itr.hasNext()) {
            key = itr.next();
            val = stepInputTags.get(key);
            if(!businessProcessStep && step.isHidden(key.toString())) {              
                continue;
            }            
           
            // Null values are copied as well, so a tag present with a null value still reaches the
            // next step.
            passedData.put(key, val);
        }

        // An empty result is passed on as null, never as an empty map.
        if (!passedData.isEmpty()) {
            env.setPassedData(passedData);
        } else {
            env.setPassedData(null);
        }

        if(LOG.isDebugEnabled()){
            LOG.debug(new StringBuilder().append("< ").toString());
        }
    }

    /**
     * @return Returns the displayName.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName The displayName to set.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private IPersistenceObjectsFactory getFactory() {
        return BankFusionThreadLocal.getPersistanceFactory();
    }

    /**
     * Gives a tostring for the Object with all the member variables. 
     * @return string
     */
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "StaticMicroFlow ( " + super.toString() + TAB + "stateObject = " + this.stateObject + TAB + "env = " + this.env + TAB
                + "displayName = " + this.displayName + TAB + "managingOwnTxns = " + this.managingOwnTxns + TAB + "iterate = " + this.iterate + TAB
                + " )";

        return retValue;

    }

    public String getMfRuntimeId() {
        return stateObject.getMfRuntimeId();
    }

    public ActivityGroup getLastActivityGroup() {
        return lastActivityGroup;
    }    

    /**
     * Must stay consistent with the names getExpectedIncomingMsgDesc builds, for example
     * com.x.Flow_2 for point 2. An override changes only the lookup in executeGroupCode.
     */
    protected String determineActivityGroupName(int executionPoint) {        
        
        return new StringBuilder().append(getClass().getName()).append("_").append(executionPoint).toString();
    }
}
