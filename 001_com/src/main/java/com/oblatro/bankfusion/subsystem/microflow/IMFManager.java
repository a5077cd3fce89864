/*
 * Declares the operations a microflow manager offers: starting or resuming execution, moving
 * between steps, keeping its tasks and events, holding flags and data, and managing the class
 * loader used for its classes. Extending Serializable lets implementations be written out as bytes
 * with standard Java serialization.
 */
package com.oblatro.bankfusion.subsystem.microflow;

import com.oblatro.bankfusion.common.UDFTagInformation;
import com.oblatro.bankfusion.common.runtime.eventcode.ICollectedEvents;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFStepState;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.tasks.ITask;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IMFManager extends Serializable {

    /**
     * The three executeMF overloads differ only in what they take besides the environment:
     * nothing, a start fatom ID, or a task name with a data map; each returns a raw HashMap.
     */
    public HashMap executeMF(BankFusionEnvironment env);

    public HashMap executeMF(String startFatomID, BankFusionEnvironment env);

    public HashMap executeMF(String taskName, BankFusionEnvironment env, Map data);

    /**
     * Unlike the other execute methods, this one declares a checked Exception, so callers must
     * catch or rethrow it.
     */
    public HashMap reExecuteCurrentGroup(BankFusionEnvironment env) throws Exception;

    public HashMap reExecuteCurrentStep(BankFusionEnvironment env);

    /**
     * Returns a Boolean object rather than a primitive boolean, so an implementation is free to
     * return null.
     */
    public Boolean resyncPreviousStep(BankFusionEnvironment env);

    public HashMap executePreviousStep(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env);

    public HashMap executeNextStep(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env);

    public Object handlePaging(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env);

    public void setRunTimeMFID(String newID);

    public String getRunTimeMFID();

    public MessageDescriptor getExpectedIncomingMsgDesc(BankFusionEnvironment env);

    public List getStartFatomMessages(String startFatom);

    public void closeMicroFlow(BankFusionEnvironment env);

    public ActivityStep getEndFatom(String endFatomID);

    public void addTask(ITask task);

    public boolean removeTask(ITask task);

    public void removeEvent(IEvent event);

    public void addEvent(IEvent event);

    /**
     * The dirty flag is both read and set through this pair, so code outside the manager can mark
     * it as stale and later clear it.
     */
    public boolean isDirtyFlag();

    public void setDirtyFlag(boolean flag);

    public void handleShowBackNotification();

    public void resetInterruptionInfo(boolean userInterruptible);

    public void checkForInterruptions();
    
    public void checkForInterruptions(boolean sideEffectMF);

    public void setMandatedToSuppressEvents(boolean suppressEvents);
    
    public void setMandatedToRaiseTasks(boolean raiseTasks);

    /**
     * The setter takes the concrete DynamicClassLoader while the getter returns only the
     * IDynamicClassLoader interface; getNullPointerTollerentClassLoader is the one accessor here
     * typed as DynamicClassLoader.
     */
    public void setDynamicClassLoader(DynamicClassLoader newDynamicClassLoader);

    public IDynamicClassLoader getDynamicClassLoader();

    public DynamicClassLoader getNullPointerTollerentClassLoader();

    public void reloadDynamicClassLoader();

    public ICollectedEvents getCollectedEvents();

    public boolean isOptimizedMode();

    public void setOptimizedMode(boolean optimizedMode);

    public Map getData();

    /**
     * setData takes no argument, so any data it records is gathered by the implementation itself
     * rather than passed in by the caller.
     */
    public void setData();

    public Object processException(RuntimeException ex, BankFusionEnvironment env);

    public void clearTaskGroup();

    public boolean isWorkflow();

    public void recordWorkFlowCompletion();

    public void setWorkflow(boolean workflowFlag);

    public void incrementEventsRaised(int eventStepEventsRaised);

    public boolean isRetry();

    public void setRetry(boolean retry);

    /**
     * Step information is keyed by String, with each value a raw List.
     */
    public Map<String, List> getStepInfoStack();

	public ActivityStep createActivityStep(MFStepState mfStepState,
			MessageDescriptor messageDescriptor);
	
	public Object getPreviousStepStack();
	
	public Map buildReturnDataFromStepState();
	
	public void updateEISTagMappings(Map eisTagMappings);
	
	public void updateUdfData(HashMap<String, UDFTagInformation> udfTagDataMappings, HashMap udfTags, Map screenData);

	public void pushStepBackStateStack();

	public ITaskGroup getTaskGroup();

	public void updateTaskGroup();
}
