/*
 * Handles the end of a batch for one observer. It removes the observer from the registry, begins a
 * transaction on the thread's persistence factory, copies the observer's user locator and session
 * into the thread-local holder, and then has the task service process the observer's task. A task
 * parked on the UI is released with the "BatchCompleted" option, the "System" user and a localized
 * status message; any other task is processed with an empty option, user and message. The status
 * message comes from the observer's message code, or a fixed fallback code, plus the batch's
 * success flag and failure text.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.common.BankFusionMessages;
import com.oblatro.bankfusion.subsystem.batch.IBankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObserver;
import com.oblatro.bankfusion.subsystem.batch.IBatchStatus;
import com.oblatro.bankfusion.subsystem.batch.IObserverRegistry;
import com.oblatro.bankfusion.subsystem.batch.IObserverRegistryTaskBoundary;
import com.oblatro.bankfusion.subsystem.task.INotifier;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class ObserverRegistryTaskBoundary implements IObserverRegistryTaskBoundary {
	public static final String CVS_REVISION = "$Revision: 1.3 $";

	static {
		Tracer.register(CVS_REVISION);
	}
	private static final transient Log logger = LogFactory
			.getLog(ObserverRegistryTaskBoundary.class.getName());
	
	private static final String TASK_OPTION = "BatchCompleted"; //$NON-NLS-1$
	
	private static final String USER = "System"; //$NON-NLS-1$
	
	private static final String BATCH_CODE = "10800021";
	
	/**
	 * Can be replaced through setThreadLocal; getFormattedMessage reads the locale from this
	 * holder, which processEndOfBatch fills with the observer's user locator and session first.
	 */
	private IBankFusionThreadLocal threadLocal =new BankFusionThreadLocalImpl();

	public void processEndOfBatch(IBatchProcessingObserver observer, IBatchStatus batchStatusInfo,IBatchProcessObjectCreator objectCreator) {
		batchStatusInfo.getStatus();

		// remove it from the observer registry
		final IObserverRegistry registry = objectCreator.getObserverRegistry();
		registry.removeObserver(observer);

		final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// The transaction is begun here and reaches processTask only through the factory; this
		// method neither commits nor rolls it back.
		factory.beginTransaction();

		threadLocal.setUserLocator(observer.getUserLocator());
		threadLocal.setUserSession(observer.getUserSession());
		
		try {
			if (observer.isParkedOnUI()) {
				// signal existing Task to release
				String batchStatus = getStatusMessage(observer.getStatusMessageCode(),batchStatusInfo);
				getTaskService().processTask(observer.getTaskId(), TASK_OPTION,USER , batchStatus,factory );
			} else {
				// Raise a event task.
				getTaskService().processTask(observer.getTaskId(),"","","",factory);
			}
		} catch (RuntimeException e) {
			// The task id and stack trace are written only when info logging is on, but the
			// exception is rethrown either way.
			if(logger.isInfoEnabled()) {
				logger.info(new StringBuilder("Raising end batch task failed: task id = ").append(observer.getTaskId()).toString());
				e.printStackTrace();
			}
			throw e;
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("processEndOfBatch is completed");
		}
	}

	/**
	 * Created lazily from the TaskService singleton unless setTaskService has already injected
	 * one.
	 */
	private ITaskService taskService;
	
	/**
	 * @return Returns the task service.
	 */
	private ITaskService getTaskService() {
		if (taskService == null) {
			taskService = TaskService.getInstance();
		}
		return taskService;
	}
	
	protected void setThreadLocal(IBankFusionThreadLocal threadLocal) {
		this.threadLocal = threadLocal;
	}
	
	protected void setTaskService(ITaskService taskService) {
		this.taskService = taskService;
	}

	
	private void sendNotification(String user) {
		INotifier notifier = TaskService.getNotifierConfig().getNotifier();
		notifier.send(user, "EventMessage"); //$NON-NLS-1$
	}

	private String getStatusMessage(String batchCode, IBatchStatus batchStatusInfo) {
		String batchStatusMSG = null;
		String batchName = null;

		final boolean status = batchStatusInfo.getStatus();
		String failureMsg = batchStatusInfo.getBatchFailureMessage();
		try{
			// A non-numeric observer code makes parseInt throw NumberFormatException, which is a
			// RuntimeException, so the catch block retries with BATCH_CODE.
			batchName=getFormattedMessage(Integer.parseInt(batchCode),null);
			batchStatusMSG = constructFailureMsg(batchName, status, failureMsg);
		}catch(RuntimeException e){
			batchName=getFormattedMessage(Integer.parseInt(BATCH_CODE),null);
			batchStatusMSG = constructFailureMsg(batchName, status, failureMsg);
			logger.info(batchStatusMSG);
		}finally{
			// If constructFailureMsg returned the name unchanged (batch succeeded, or failed with
			// no failure text), the name is wrapped in a success or failure event message instead.
			if(batchStatusMSG.equals(batchName)){
				batchStatusMSG = getConstructedMSG(batchName, status);
			}
		}

		return batchStatusMSG;
	}

	private String constructFailureMsg(String batchName, boolean status,
			String failureMsg) {
		// Only a failed batch with failure text gets the text appended; for example, name "EOD"
		// and text "timeout" give "EOD: timeout " with a trailing space.
		if (!status) {
			if (failureMsg != null) {
				batchName = new StringBuilder(
						String.valueOf(batchName)).append(":")
						.append(" ").append(failureMsg).append(" ")
						.toString();

			}
		} 
		return batchName;
	}

	private String getConstructedMSG(String batchName, boolean status) {
		String msg = null;
		Object[] param = { batchName };
		
		msg = status ? getFormattedMessage(10800019, param) : getFormattedMessage(10800020, param);
		
		return msg;
	}

	private String getFormattedMessage(int code, Object[] param) {
		
		return BankFusionMessages.getInstance().getFormattedEventMessage(code, param, threadLocal.getUserLocale(), true);
	}
}
