/*
 * Adapts the subsystem microflow manager to this package by overriding its execution, step
 * navigation, task, event, audit, class-loader and state methods, each forwarding its arguments to
 * the superclass and returning its result. getMicroflowCheck is the one method with its own logic.
 * It builds an AspectJ join point from a static descriptor that is prepared when the class loads.
 * It then either passes a MicroflowCheckClosure to the security aspect's around advice, or calls
 * getMicroflowCheckBody directly when a security control-flow counter is valid. The direct call,
 * and the closure whenever the advice runs it, both end in the superclass getMicroflowCheck.
 */
package com.fennomex.bankfusion.servercommon.microflow;

import com.oblatro.bankfusion.common.runtime.eventcode.ICollectedEvents;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.audit.IAuditService;
import com.fennomex.bankfusion.tasks.ITask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.aspectj.lang.JoinPoint;

public class MFManager extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFManager {
	/**
	 * Fixed serialization version for this subclass; changing it breaks deserialization of
	 * instances written with the current value.
	 */
	private static final long serialVersionUID = 3206093459760846163L;
	/**
	 * Static descriptor of the getMicroflowCheck execution, shared by every instance; it stays
	 * null until the static initializer has run initJoinPoints.
	 */
	private static JoinPoint.StaticPart getMicroflowCheckJoinPoint;

	/**
	 * Builds the descriptor once per class load, using the AspectJ reflection factory keyed to the
	 * source name and this class.
	 */
	private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MFManager.java", MFManager.class);
        // The strings give the modifier value 1 (public), the method name, declaring class,
        // parameter types and names, no exceptions, and the StaticMicroFlow return type; they must
        // be changed whenever getMicroflowCheck's signature changes.
        getMicroflowCheckJoinPoint =
        		factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMicroflowCheck", "com.fennomex.bankfusion.servercommon.microflow.MFManager", "java.lang.String:com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment", "mfID:environment", "", "com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow"), 555);
    }

    static {
    	// Runs before any instance exists, so getMicroflowCheck never reads an unset descriptor.
    	initJoinPoints();
    }

	/**
	 * Executes a Microflow.
	 * 
	 * @param env
	 *            - BankFusionEnvironment for the Microflow
	 */
	public HashMap executeMF(BankFusionEnvironment env) {
		// Like every delegate here, this forwards its arguments unchanged and returns the
		// superclass result.
		return super.executeMF(env);
	}

	public StaticMicroFlow callGetMicroflow(IMFState mfState, BankFusionEnvironment bfEnv) {
		return super.callGetMicroflow(mfState, bfEnv);
	}
	
	/**
	 * Overload that takes an ID instead of an IMFState; both forms forward to the matching
	 * superclass overload.
	 */
	public StaticMicroFlow callGetMicroflow(String mfID,BankFusionEnvironment environment) {
		return super.callGetMicroflow(mfID, environment);
	}

    /**
     * Gets the StaticMicroFlow instance, subject to the security aspect's around advice.
     * @param mfID MicroFlow ID
     * @return StaticMicroFlow StaticMicroflow instance to be returned.
     */      
	public StaticMicroFlow getMicroflowCheck(String mfID, BankFusionEnvironment environment) {
		// A fresh join point is built on each call. It binds this instance as both the executing
		// object and the target, and it carries mfID and environment, so the advice receives the
		// call's actual arguments.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(getMicroflowCheckJoinPoint, this, this, mfID, environment);
		// Advice is applied only when neither security control-flow counter reports valid; if
		// either is valid, the lookup runs directly with no advice.
		if(!com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect.cflowCounter0.isValid() && !com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect.cflowCounter1.isValid()) { 
			// Obtains the aspect instance whose around advice wraps the lookup.
			com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect securityAspect = com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect.aspectOf(); 
			// The element order here (manager, ID, environment, join point) must match the indices
			// that MicroflowCheckClosure.run casts from; reordering either side causes a
			// ClassCastException at run time.
			MicroflowCheckClosure closure = new MicroflowCheckClosure(new Object[] {this,mfID,environment,joinPoint }); 
			// The advice result is cast to StaticMicroFlow. If the advice returns any other type,
			// this cast throws a ClassCastException; a null result passes through the cast.
			return (StaticMicroFlow)securityAspect.microflowAroundAdvice(closure,joinPoint); 
		}
		else { 
			// Direct path: the same body the closure would run, but without the advice around it.
			return getMicroflowCheckBody(mfID, environment, joinPoint);
		} 
	}
	
	/**
	 * Executes a Microflow.
	 * @param mfID The ID of the Microflow to execute
	 * @param env
	 *            BankFusionEnvironment for the Microflow
	 */
	public HashMap executeMF(String mfID, BankFusionEnvironment env) {
		return super.executeMF(mfID, env);
	}

	/**
	 * Forwards bpInput together with the ID and environment to the matching superclass overload.
	 */
	public HashMap executeMF(String mfID, BankFusionEnvironment env, Map bpInput) {
		return super.executeMF(mfID, env, bpInput);
	}
	
	/**
	 * Executes a Microflow.
	 * @param mfID The ID of the Microflow to execute
	 * @param env
	 *            BankFusionEnvironment for the Microflow
	 */
	public HashMap executeMF(String mfID, BankFusionEnvironment env, Map bpInput, boolean isRunningInExistingTransactionContext) {
		// The transaction-context flag is passed through as given; this class never reads it.
		return super.executeMF(mfID, env, bpInput, isRunningInExistingTransactionContext);
	}

	/**
	 * Executes the next step of the Microflow.
	 * 
	 * @param env
	 *            BankFusionEnvironment
	 */
	public HashMap executeNextStep(BankFusionEnvironment env) {
		return super.executeNextStep(env);
	}
	
	/**
	 * Executes the next step of the Microflow.
	 * 
	 * @param env
	 *            BankFusionEnvironment
	 */
	public HashMap executeNextStep(BankFusionEnvironment env, boolean isRunningInExistingTransactionContext) {
		// As in the one-argument form, except that the transaction-context flag is forwarded as
		// well.
		return super.executeNextStep(env,isRunningInExistingTransactionContext);
	}
	
	/**
	 * @param env
	 *            BankFusionEnvironment
	 */
	public Object handlePaging(BankFusionEnvironment env) {
		return super.handlePaging(env);
	}

	public void setRunTimeMFID(String runtimeMFID) {
		super.setRunTimeMFID(runtimeMFID);
	}

	public String getRunTimeMFID() {
		return super.getRunTimeMFID();
	}

	public MessageDescriptor getExpectedIncomingMsgDesc(BankFusionEnvironment environment) {
		return super.getExpectedIncomingMsgDesc(environment);
	}

	public List getStartFatomMessages(String mfID) {
		return super.getStartFatomMessages(mfID);
	}

	public ActivityStep getEndFatom(String mfID) {
		return super.getEndFatom(mfID);
	}
	
	/**
	 * Closes the Microflow.
	 */
	public void closeMicroFlow(BankFusionEnvironment env) throws BankFusionException {
		super.closeMicroFlow(env);
	}

	/**
	 * Resynchronises the previous step.
	 * @param env
	 */
	public Boolean resyncPreviousStep(BankFusionEnvironment env) {
		return super.resyncPreviousStep(env);
	}

	/**
	 * Re-executes the current step.
	 * @param env
	 */
	public HashMap reExecuteCurrentStep(BankFusionEnvironment env) {
		return super.reExecuteCurrentStep(env);
	}
	
	/**
	 * Executes the previous step.
	 * @param env
	 */
	public HashMap executePreviousStep(BankFusionEnvironment env) {
		return super.executePreviousStep(env);
	}

	/**
	 * Re-executes the current group.
	 * @param env
	 * @throws Exception
	 */
	public HashMap reExecuteCurrentGroup(BankFusionEnvironment env) throws Exception {
		return super.reExecuteCurrentGroup(env);
	}

	public void addTask(ITask task) {
		super.addTask(task);
	}

	public boolean removeTask(ITask aTask) {
		return super.removeTask(aTask);
	}
	
	public Stack getNestedStateStack() {
		return super.getNestedStateStack();
	}

	/**
	 * @return Returns the stepBackStateStack.
	 */
	public Stack getStepBackStateStack() {
		return super.getStepBackStateStack();
	}

	/**
	 * @param stepBackStateStack The stepBackStateStack to set.
	 */
	public void setStepBackStateStack(Stack stepBackStateStack) {
		super.setStepBackStateStack(stepBackStateStack);
	}

	public void setRepositoryService(IRepositoryService repositoryService) {
		super.setRepositoryService(repositoryService);
	}

	public void removeEvent(IEvent elem) {
		super.removeEvent(elem);
	}
	
	public void addEvent(IEvent elem) {
		super.addEvent(elem);
	}
	
	public void setAuditService(IAuditService auditService) {
		super.setAuditService(auditService);
	}

	public void setDefaultAuditEntry(IDefaultAuditEntry defaultAuditEntry) {
		super.setDefaultAuditEntry(defaultAuditEntry);
	}

	/**
	 * Kept protected, as in the superclass, so only subclasses and this package can call it.
	 */
	protected void throwCollectedEvents(boolean microflowIsAboutToRespond) {
		super.throwCollectedEvents(microflowIsAboutToRespond);
	}
	

	public ICollectedEvents getCollectedEvents() {
		return super.getCollectedEvents();
	}
	
	public void setCollectedEvents(ICollectedEvents collectedEvents) {
		super.setCollectedEvents(collectedEvents);
	}

	public boolean isDirtyFlag() {
		return super.isDirtyFlag();
	}

	public void setDirtyFlag(boolean dirtyFlag) {
		super.setDirtyFlag(dirtyFlag);
	}

	public void handleShowBackNotification() {
		super.handleShowBackNotification();
	}
	
	public void setMandatedToSuppressEvents(boolean mandatedToSuppressEvents) {
		super.setMandatedToSuppressEvents(mandatedToSuppressEvents);
	}

	public void setMandatedToRaiseTasks(boolean mandatedToRaiseTasks) {
		super.setMandatedToRaiseTasks(mandatedToRaiseTasks);
	}

	public boolean getMandatedToRaiseTasks() {
		return super.getMandatedToRaiseTasks();
	}
	
	/**
	 * The caller class should reset this when it has handled the event interruption
	 * @param suppressWarnings 
	 */
	public void resetInterruptionInfo(boolean suppressWarnings) {
		super.resetInterruptionInfo(suppressWarnings);
	}
	
	public void checkForInterruptions() {
		super.checkForInterruptions();
	}
	
	/**
	 * Overload that passes the about-to-respond flag on; the no-argument form forwards to the
	 * superclass no-argument method, not to this one.
	 */
	public void checkForInterruptions(boolean microflowIsAboutToRespond) {
		super.checkForInterruptions(microflowIsAboutToRespond);
	}

	public IDynamicClassLoader getDynamicClassLoader() {
		return super.getDynamicClassLoader();
	}

	public DynamicClassLoader getNullPointerTollerentClassLoader() {
		return super.getNullPointerTollerentClassLoader();
	}

	public void reloadDynamicClassLoader() {
		super.reloadDynamicClassLoader();
	}
	
	public void setDynamicClassLoader(DynamicClassLoader dynamicClassLoader) {
		super.setDynamicClassLoader(dynamicClassLoader);
	}

	public boolean isOptimizedMode() {
		return super.isOptimizedMode();
	}

	public void setOptimizedMode(boolean isOptimizedMode) {
		super.setOptimizedMode(isOptimizedMode);
	}

	public Map getData() {
		return super.getData();
	}
	public void setData() {
		super.setData();
	}

	public Object processException(RuntimeException t, BankFusionEnvironment bfEnv) {
		return super.processException(t, bfEnv);
	}
	
	/**
	 * Resets the task group
	 *
	 */
	public void clearTaskGroup() {
		super.clearTaskGroup();
	}
	
	/**
	 * Returns whether the microflow is a workflow
	 */
	public boolean isWorkflow() {
		return super.isWorkflow();
	}
	
	/**
	 * Sets whether the microflow is a workflow
	 * @param isWorkflow
	 */
	public void setWorkflow(boolean isWorkflow) {
		super.setWorkflow(isWorkflow);
	}
	
	/**
	 * Records that a workflow has completed.
	 */
    public void recordWorkFlowCompletion() {
        super.recordWorkFlowCompletion();
    }
    
	/**
	 * The public name here differs from the superclass method it calls, joinMFWithParentMF; code
	 * written against this class must use joinWithParentMF.
	 */
	public boolean joinWithParentMF(BankFusionEnvironment env) {
		return super.joinMFWithParentMF(env);
	}

    /*
	 * Original body of getMicroflowCheck, run directly or through the security aspect's around advice.
	 */
	StaticMicroFlow getMicroflowCheckBody(String mfID, BankFusionEnvironment environment, JoinPoint thisJoinPoint) {
		// Package-private so that MicroflowCheckClosure, in the same package, can call it, while
		// callers outside the package must go through getMicroflowCheck and its security check.
		return super.getMicroflowCheck(mfID, environment);
	}

}
