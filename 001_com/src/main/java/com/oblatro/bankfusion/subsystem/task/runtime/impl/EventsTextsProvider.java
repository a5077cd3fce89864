/*
 * Turns the events attached to a task into one line of text. initialise keeps the task's event
 * collection, which starts as null, so it must be called before either description is requested.
 * Each event is formatted in the current user's locale and followed by a semicolon. The short and
 * long descriptions are identical.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITextsProvider;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class EventsTextsProvider implements ITextsProvider {

	public static final String CVS_REVISION = "$Revision: 1.1 $";
	
    /**
	 * Tracer registration
	 */
	static {
		Tracer.register(CVS_REVISION);
	}

	private Collection<IEvent> events = null;

	private Collection<IEvent> getEvents() {
		return this.events;
	}

	private void setEvents(Collection<IEvent> events) {
		this.events = events;
	}

	public void initialise(ITask taskToProcess, ITaskMessage taskMessage) {
		setEvents(taskToProcess.getEvents());
	}

	public String getShortDescription(IPersistenceObjectsFactory pof) {
		// Delegates to the long form, so both descriptions always match.
		return this.getLongDescription(pof);
	}

	public String getLongDescription(IPersistenceObjectsFactory pof) {
		StringBuffer description = new StringBuffer();
		// For example, two events formatted as "A" and "B" give "A;B;", keeping the trailing
		// delimiter; an empty collection gives "".
		Iterator<IEvent> eventsIter = getEvents().iterator();
		String eventCodeMessage = null;
		Locale locale = BankFusionThreadLocal
		.getUserLocale();
		while (eventsIter.hasNext()) {
			eventCodeMessage = BankFusionMessages.getInstance().getFormattedMessage(
					eventsIter.next(), locale);
			description.append(eventCodeMessage + getDelimiter());
		}

		return description.toString();
	}
	
	private String getDelimiter(){
		return ";";
	}

}
