/*
 * Holds four outputs of a step that reports collectible events and tasks: two flags and two
 * collections. Both constructors seed each collection with one placeholder entry, and every field
 * of each placeholder is filled from Utils with an empty-string argument. getOutDataMap places the
 * current references into a new map keyed by field name without the f_OUT_ prefix. The process
 * method does nothing, so the placeholders and flags stay as the constructor left them unless a
 * setter replaces them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BFEvent;
import bf.com.oblatro.bankfusion.attributes.EventsCollection;
import bf.com.oblatro.bankfusion.attributes.Task;
import bf.com.oblatro.bankfusion.attributes.TasksCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCollectibleTasksEventsInProcess implements ICollectibleTasksEventsInProcess {

	/**
	 * Default Constructor.
	 */
	public AbstractCollectibleTasksEventsInProcess() {
		// Field initializers run after super() and before this body, so f_OUT_CollectibleEvents is
		// already a non-null empty collection when the placeholder is added below.
		super();
		BFEvent var_020_CollectibleEvents_EventsCollection = new BFEvent();
		var_020_CollectibleEvents_EventsCollection.setIsHandleable(Utils.
				getINTEGERValue(""));
		var_020_CollectibleEvents_EventsCollection.setIsCollectable(Utils
				.getINTEGERValue(""));
		var_020_CollectibleEvents_EventsCollection.setEventID(Utils
				.getSTRINGValue(""));
		var_020_CollectibleEvents_EventsCollection
				.setEventMessage(Utils.getSTRINGValue(""));
		var_020_CollectibleEvents_EventsCollection.setEventNumber(Utils
				.getINTEGERValue(""));
		var_020_CollectibleEvents_EventsCollection
				.setSubsystemCode(Utils.getSTRINGValue(""));
		var_020_CollectibleEvents_EventsCollection
				.setDescription(Utils.getSTRINGValue(""));
		// Puts the placeholder event at position 0, so the events collection leaves construction
		// holding exactly that one entry.
		f_OUT_CollectibleEvents.addEventsCollection(0,
				var_020_CollectibleEvents_EventsCollection);
		// These two fields have no initializer, so this body is what keeps them from staying null.
		f_OUT_IsCollectibleTasks = Boolean.FALSE;
		f_OUT_CollectibleTasks = new TasksCollection();
		Task var_020_CollectibleTasks_TasksCollection = new Task();
		var_020_CollectibleTasks_TasksCollection.setTaskName(Utils
				.getSTRINGValue(""));
		var_020_CollectibleTasks_TasksCollection.setTaskID(Utils
				.getSTRINGValue(""));
		var_020_CollectibleTasks_TasksCollection
				.setTaskDescription(Utils.getSTRINGValue(""));
		var_020_CollectibleTasks_TasksCollection
				.setTaskComments(Utils.getSTRINGValue(""));
		// Puts the placeholder task at position 0 of the new task collection, giving it exactly
		// one entry.
		f_OUT_CollectibleTasks.addTasksCollection(0,
				var_020_CollectibleTasks_TasksCollection);
	}
	/* Factory independent Constructor. */
	public AbstractCollectibleTasksEventsInProcess(BankFusionEnvironment env) {
		// Repeats the first constructor step for step, so any change to the placeholders must be
		// made in both constructors to keep instances alike.
		BFEvent var_020_CollectibleEvents_EventsCollection = new BFEvent();
		var_020_CollectibleEvents_EventsCollection.setIsHandleable(Utils.
				getINTEGERValue(""));
		var_020_CollectibleEvents_EventsCollection.setIsCollectable(Utils
				.getINTEGERValue(""));
		var_020_CollectibleEvents_EventsCollection.setEventID(Utils
				.getSTRINGValue(""));
		var_020_CollectibleEvents_EventsCollection
				.setEventMessage(Utils.getSTRINGValue(""));
		var_020_CollectibleEvents_EventsCollection.setEventNumber(Utils
				.getINTEGERValue(""));
		var_020_CollectibleEvents_EventsCollection
				.setSubsystemCode(Utils.getSTRINGValue(""));
		var_020_CollectibleEvents_EventsCollection
				.setDescription(Utils.getSTRINGValue(""));
		f_OUT_CollectibleEvents.addEventsCollection(0,
				var_020_CollectibleEvents_EventsCollection);
		f_OUT_IsCollectibleTasks = Boolean.FALSE;
		f_OUT_CollectibleTasks = new TasksCollection();
		Task var_020_CollectibleTasks_TasksCollection = new Task();
		var_020_CollectibleTasks_TasksCollection.setTaskName(Utils
				.getSTRINGValue(""));
		var_020_CollectibleTasks_TasksCollection.setTaskID(Utils
				.getSTRINGValue(""));
		var_020_CollectibleTasks_TasksCollection
				.setTaskDescription(Utils.getSTRINGValue(""));
		var_020_CollectibleTasks_TasksCollection
				.setTaskComments(Utils.getSTRINGValue(""));
		f_OUT_CollectibleTasks.addTasksCollection(0,
				var_020_CollectibleTasks_TasksCollection);
	}

	/**
	 * Only IsCollectibleEvents and CollectibleEvents are initialized here; the task fields depend
	 * on the constructors.
	 */
	private Boolean f_OUT_IsCollectibleEvents = Boolean.FALSE;
	private EventsCollection f_OUT_CollectibleEvents = new EventsCollection();
	/**
	 * Declared as java.lang.Boolean, which is the same type as the Boolean used elsewhere in the
	 * class.
	 */
	private java.lang.Boolean f_OUT_IsCollectibleTasks;
	private TasksCollection f_OUT_CollectibleTasks;

	@Override
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		//do nothing
	}

	/**
	 * Returns Parameter - IsCollectibleEvents.
	 */
	@Override
	public Boolean isF_OUT_IsCollectibleEvents() {
		return f_OUT_IsCollectibleEvents;
	}

	@Override
	public void setF_OUT_IsCollectibleEvents(Boolean param) {
		this.f_OUT_IsCollectibleEvents = param;
	}

	/**
	 * Returns Parameter - CollectibleEvents.
	 */
	@Override
	public EventsCollection getF_OUT_CollectibleEvents() {
		return f_OUT_CollectibleEvents;
	}

	@Override
	public void setF_OUT_CollectibleEvents(EventsCollection param) {
		this.f_OUT_CollectibleEvents = param;
	}

	/**
	 * Returns Parameter - IsCollectibleTasks.
	 */
	@Override
	public java.lang.Boolean isF_OUT_IsCollectibleTasks() {
		return f_OUT_IsCollectibleTasks;
	}

	@Override
	public void setF_OUT_IsCollectibleTasks(java.lang.Boolean param) {
		this.f_OUT_IsCollectibleTasks = param;
	}

	/**
	 * Returns Parameter - CollectibleTasks.
	 */
	@Override
	public TasksCollection getF_OUT_CollectibleTasks() {
		return f_OUT_CollectibleTasks;
	}

	@Override
	public void setF_OUT_CollectibleTasks(TasksCollection param) {
		this.f_OUT_CollectibleTasks = param;
	}

	@Override
	public Map getOutDataMap() {
		// Each call builds a new map, but the two collections inside are the same objects the step
		// holds. Right after construction the map holds false for both flags and one placeholder
		// in each collection.
		Map dataOutMap = new HashMap();
		dataOutMap.put("IsCollectibleEvents", f_OUT_IsCollectibleEvents);
		dataOutMap.put("CollectibleEvents", f_OUT_CollectibleEvents);
		dataOutMap.put("IsCollectibleTasks", f_OUT_IsCollectibleTasks);
		dataOutMap.put("CollectibleTasks", f_OUT_CollectibleTasks);
		return dataOutMap;
	}

}
