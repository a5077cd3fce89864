/*
 * Copies the tasks and events collected so far by the current microflow manager into output
 * collections and flags, then sets the manager to suppress events and raise tasks and checks for
 * interruptions.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.BFEvent;
import bf.com.oblatro.bankfusion.attributes.EventsCollection;
import bf.com.oblatro.bankfusion.attributes.Task;
import bf.com.oblatro.bankfusion.attributes.TasksCollection;

import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.steps.refimpl.AbstractCollectibleTasksEventsInProcess;
import com.fennomex.bankfusion.tasks.ITask;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CollectibleTasksEventsInProcess extends
		AbstractCollectibleTasksEventsInProcess {
	/**
	 * Declared but not used by process.
	 */
	private static final transient Log logger = LogFactory.getLog(CollectibleTasksEventsInProcess.class.getName());

	public CollectibleTasksEventsInProcess() {
	}

	/**
	 * Neither constructor sets any state; the environment argument is ignored.
	 */
	public CollectibleTasksEventsInProcess(BankFusionEnvironment env) {
	}

	/*
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractCollectibleTasksEventsInProcess#process(com.fennomex.bankfusion.servercommon.commands.
	 * BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) {
		// Each call to getMFManager below is made through this one helper built from the
		// environment.
		MicroflowHelper microflowHelper = new MicroflowHelper(env);
		Collection<ITask> collectedTasks = microflowHelper.getMFManager().getTaskGroup().getTasks();
		Collection<IEvent> collectedEvents = microflowHelper.getMFManager().getCollectedEvents().getEvents();
		// Task outputs and their flag are set only when at least one task was collected; otherwise
		// they keep their default values.
		if(! collectedTasks.isEmpty()){
			TasksCollection tasksCollection = new TasksCollection();
			for (ITask collectedtask : collectedTasks) {
				Task task = new Task();
				task.setTaskID(collectedtask.getTaskId());
				task.setTaskName(collectedtask.getName());
				task.setTaskComments(collectedtask.getComment());
				task.setTaskDescription(collectedtask.getTaskDescription());
				tasksCollection.addTasksCollection(task);
			}
			setF_OUT_CollectibleTasks(tasksCollection);
			setF_OUT_IsCollectibleTasks(Boolean.TRUE);
		}
		// Event outputs follow the same rule: nothing is set when no events were collected.
		if(! collectedEvents.isEmpty()){
			EventsCollection eventsCollection = new EventsCollection();
			for (IEvent collectedEvent : collectedEvents) {
				BFEvent event = new BFEvent();
				event.setDescription(collectedEvent.getDescription());
				event.setEventID(collectedEvent.getEventID());
				event.setEventMessage(collectedEvent.getMessage());
				event.setEventNumber(collectedEvent.getEventNumber());
				event.setIsCollectable(collectedEvent.getCollectible());
				event.setIsHandleable(collectedEvent.getHandleable());
				event.setSubsystemCode(collectedEvent.getSubSystemCode());
				eventsCollection.addEventsCollection(event);
			}
			setF_OUT_CollectibleEvents(eventsCollection);
			setF_OUT_IsCollectibleEvents(Boolean.TRUE);
		}
		// These three calls run whether or not anything was collected, and after both copies have
		// been made.
		microflowHelper.getMFManager().setMandatedToSuppressEvents(true);
		microflowHelper.getMFManager().setMandatedToRaiseTasks(true);
		microflowHelper.getMFManager().checkForInterruptions(true);
	}

}
