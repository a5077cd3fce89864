package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractNotifyOfCollectedEvents;
import com.fennomex.bankfusion.tasks.ITask;

import java.util.Collection;
import java.util.Iterator;

/**
 * This Activity step raises a Task. Event collection may be started and stopped during the processing of a Microflow via the
 * StartCollectingEvents and StopCollectingEvents Activity steps. This Activity step attaches the (unique) Events that have been collected on the
 * Microflow Level and raises a Task.
 */
public class NotifyOfCollectedEvents extends AbstractNotifyOfCollectedEvents {

    public NotifyOfCollectedEvents(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * This method retrieve and raises the task notification from a collection of Events that have been raised by the Microflow.
     * 
     * @param env BankFusionEnvironment The Microflow environment
     */
    public void process(BankFusionEnvironment env) {
        final MicroflowHelper microflowHelper = new MicroflowHelper(env);
        final Collection<IEvent> events = microflowHelper.getMFManager().getCollectedEvents().getEvents();
        // No task is created or raised when no events were collected, so an empty collection
        // leaves the task service untouched.
        if (events.isEmpty()) {
            return;
        }
        final ITaskService taskService = TaskService.getInstance();
        // The task is named from the step input. Every collected event is attached first, and the
        // task is then raised once with all of them.
        final ITask task = taskService.createTask(getF_IN_TaskName());
        final Iterator<IEvent> iterator = events.iterator();
        IEvent event = null;
        while (iterator.hasNext()) {
            event = iterator.next();
            task.addEvent(event);
        }
        taskService.raiseTask(task);
    }
}
