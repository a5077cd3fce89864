/*
 * A task handler that logs, at info level, that batch processing started for a fatom in a
 * microflow. initialise must receive the task before handle is called. handle reads the task's
 * details map and logs an error when the map is null. A missing microflowID or fatomName entry is
 * replaced with bracketed placeholder text.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.handlers.ITaskHandler;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchStartHandler implements ITaskHandler {
	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		Tracer.register(cvsRevision);
	}
	private final static transient Log logger = LogFactory.getLog(BatchStartHandler.class.getName());
	/**
	 * The logged line reads "Batch Processing started for Fatom: <name> in Microflow [ID]: <id>".
	 */
	private static final String BATCH_PROCESSING_STARTED_FOR_FATOM = "Batch Processing started for Fatom: ";
	private static final String IN_MICROFLOWID = " in Microflow [ID]: ";
	private static final String NO_MICROFLOWID_SPECIFIED = "[No Microflow ID specified]";
	private static final String NO_FATOM_NAME_SPECIFIED = "[No Fatom name specified]";
	private static final String NO_EVENT_DETAILS_FOUND = "Unable to process event, no event details found.";

	/**
	 * @return Returns the task.
	 */
	private ITask getTask() {
		return task;
	}// end getTask


	/**
	 * @param task
	 *            The task to set.
	 */
	private void setTask(ITask task) {
		this.task = task;
	}// end setTask

	/**
	 * Stays null until initialise, so calling handle before it throws NullPointerException.
	 */
	private ITask task = null;

	/**
	 * Creates a new <code>BatchStartHandler</code> with no task.
	 */
	public BatchStartHandler() {
		super();
	}// BatchStartHandler end

	/**
	 * Initialise the <code>ITask</code>.
	 * 
	 * @param event
	 */
	public void initialise(ITask event) {
		setTask(event);
	}// end initialise

	/**
	 * The factory argument is required by the interface but unused, so null can be passed.
	 */
	public void handle(IPersistenceObjectsFactory factory) {
		// persistence factory not used in here
		Map details = getTask().getDetails();
		if (details == null) {
			logger.error(NO_EVENT_DETAILS_FOUND);
		} else {
			logBatchStartedMessage(details);
		}
	}// end handle

	private void logBatchStartedMessage(Map details) {
		// Both entries are cast to String, so a non-string value throws ClassCastException.
		String microflowID = (String) details.get("microflowID");
		String fatomName = (String) details.get("fatomName");

		if (microflowID == null) {
			microflowID = NO_MICROFLOWID_SPECIFIED;
		}// end if

		if (fatomName == null) {
			fatomName = NO_FATOM_NAME_SPECIFIED;
		}// end if

		StringBuffer message = new StringBuffer();
		message.append(BATCH_PROCESSING_STARTED_FOR_FATOM);
		message.append(fatomName);

		message.append(IN_MICROFLOWID);
		message.append(microflowID);

		logger.info(message);
	}// end logBatchStartedMessage
}
