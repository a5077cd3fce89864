/*
 * Loads a task by the input task id through a private persistence factory and turns its events
 * into an output table. Each event becomes one row with its id, event number, a one-letter
 * severity and a message text formatted for the current user's locale. The private session is
 * closed in a finally block before the events are turned into rows.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractGetTaskEvents;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Generated from the BankFusion ClipFactory Template
 * <CODE>
 *  <PRE>
 * Documentation for ClipFactory Clip : GetTaskEvents
 * Component Level : Common Steps
 * Description : Clip to list the events of a task
 *  </PRE>
 * </CODE>
 * 
 */
public class GetTaskEvents extends AbstractGetTaskEvents
{

    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory.getLog(GetTaskEvents.class
        .getName());

    static {
        // The revision string is registered with the tracer once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

    /**
     * Constructor
     */
    public GetTaskEvents(BankFusionEnvironment env) {
        super();
    }

    /**
     * Constructor
     */
    public GetTaskEvents() {
        super();
    }

    public void process(BankFusionEnvironment env) {
        ITask task = getTask(getF_IN_TaskId());
        setF_OUT_Events(createVectorTable(task.getEvents()));
    }

    /**
     * Reads the task record, then builds the task from it through the same private factory.
     * Closing the private session in finally releases it even when either lookup throws.
     */
    private ITask getTask(String taskId) {
        IPersistenceService pService = (IPersistenceService) ServiceManager
            .getService("PersistenceService");
        IPersistenceObjectsFactory factory = pService.getPrivatePersistenceFactory(false);
        ITask task = null;
        try {
            TasksPersistenceHelper tph = new TasksPersistenceHelper();
            IBOTask boTask = tph.getIBOTask(getF_IN_TaskId(), factory);
            task = tph.getTask(boTask, factory);
        } finally {
            factory.closePrivateSession();
        }
        return task;
    }

    /**
     * Walks the events in the collection's own order and appends each one as a single-row table,
     * so an empty collection gives an empty table.
     */
    private VectorTable createVectorTable(Collection<IEvent> events) {
        VectorTable vectorTable = new VectorTable();
        Iterator<IEvent> iterator = events.iterator();
        IEvent event = null;
        Hashtable hashtable = null;
        while (iterator.hasNext()) {
            event = iterator.next();
            hashtable = new Hashtable();
            hashtable.put("BOID", event.getEventID());
            hashtable.put("EVENTCODENUMBER", event.getEventNumber());
            hashtable.put("SEVERITY", getType(event));
            hashtable.put("DESCRIPTION", getDescription(event));
            vectorTable.addAll(new VectorTable(hashtable));
        }
        return vectorTable;
    }

    /**
     * Maps the numeric event type to a letter: 2 gives W, 3 gives I, and every other value gives
     * E.
     */
    private String getType(IEvent event) {
        switch (event.getType()) {
            case 2:
                return "W";
            case 3:
                return "I";
            default:
                return "E";
        }
    }

    /**
     * Formats the event's message from the shared message store in the locale held for the current
     * thread's user.
     */
    private String getDescription(IEvent event) {
        return BankFusionMessages.getInstance().getFormattedMessage(event, getLocale());
    }

    private Locale getLocale() {
        return BankFusionThreadLocal.getUserLocale();
    }
}
