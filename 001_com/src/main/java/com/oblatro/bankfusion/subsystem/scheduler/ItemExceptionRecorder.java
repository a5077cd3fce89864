/*
 * Stores a scheduler item's processing failure in two steps. First it writes one SchedulerFailure
 * row, then one SchedulerEvent row for each event of the exception, each linked to the failure by
 * its id. Every row is created through the caller's persistence factory, and no transaction is
 * started or committed here. The failure's processing time comes from the system business
 * date-time, not the wall clock.
 */
package com.oblatro.bankfusion.subsystem.scheduler;

import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.fennomex.bankfusion.bo.refimpl.IBOSchedulerEvent;
import com.fennomex.bankfusion.bo.refimpl.IBOSchedulerFailure;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An exception which surfaces during an item's processing needs to be recorded for later analysis.
 * <br>
 */
public class ItemExceptionRecorder implements IItemExceptionRecorder {

	public static final String CVS_REVISION = "$Revision: 1.1 $";
	 
	static {     
		   Tracer.register(CVS_REVISION);
	}
	
	private static final transient Log logger = LogFactory.getLog(ItemExceptionRecorder.class.getName());
		
	public ItemExceptionRecorder() {	
	}

	public void recordException(IItem p_item, BankFusionException p_bankFusionException,
			IPersistenceObjectsFactory p_objectsFactory) {
		
		// A null exception writes nothing, not even the failure row.
		if(p_bankFusionException == null) {
			return;
		}

		// The failure row must be created first because its id is stored on every event row.
		String schedulerFailureId = recordSchedulerFailure(p_item, p_objectsFactory);
		Collection events = p_bankFusionException.getEvents();
		recordSchedulerEvents(schedulerFailureId, events, p_objectsFactory);
		
	}
	
	private String recordSchedulerFailure(IItem p_item, IPersistenceObjectsFactory p_objectsFactory) {
		
		IBOSchedulerFailure boSchedulerFailure = (IBOSchedulerFailure) p_objectsFactory.getStatelessNewInstance("SchedulerFailure");
		boSchedulerFailure.setF_SCHEDULERITEMID(p_item.getItemID());
		boSchedulerFailure.setF_SCHEDULERHANDLERID(p_item.getItemHanlderID());
		// Uses the business date-time from SystemInformationService, so the value follows the
		// system's business clock.
		boSchedulerFailure.setF_PROCESSINGTIME(new Timestamp(getTime()));
		p_objectsFactory.create(boSchedulerFailure.getBOName(), boSchedulerFailure);
		return boSchedulerFailure.getBoID();
	}

	private void recordSchedulerEvents(String schedulerFailureId, Collection p_events, IPersistenceObjectsFactory p_objectsFactory) {
		
		Iterator iterator  = p_events.iterator();
		IEvent event = null;
		while(iterator.hasNext()) {
			event = (IEvent) iterator.next();
			recordSchedulerEvent(schedulerFailureId, event, p_objectsFactory);
		}
	}

	private void recordSchedulerEvent(String schedulerFailureId, IEvent p_event, IPersistenceObjectsFactory p_objectsFactory ) {
		// A null message is stored as an empty string.
		String eventMessage =  p_event.getMessage();
		if(eventMessage == null) {
			eventMessage = "";
		}
		IBOSchedulerEvent boSchedulerEvent = (IBOSchedulerEvent) p_objectsFactory.getStatelessNewInstance("SchedulerEvent");
		boSchedulerEvent.setF_SCHEDULERFAILUREID(schedulerFailureId);
		boSchedulerEvent.setF_EVENTCODENUMBER(p_event.getEventNumber());
		boSchedulerEvent.setF_EVENTTYPE(p_event.getType());
		// The message is cut to its first 1024 characters, so a 1500-character message keeps
		// characters 0 to 1023.
		boSchedulerEvent.setF_EVENTMESSAGE(truncate(eventMessage, 1024));
		// The details are converted to bytes only when present; otherwise the arguments field is
		// left unset.
		if(p_event.getDetails() != null)
			boSchedulerEvent.setF_EVENTARGUMENTS(BankFusionIOSupport.convertToBytes((p_event.getDetails())));
		p_objectsFactory.create(boSchedulerEvent.getBOName(), boSchedulerEvent);
	}

	private long getTime() {
		ISystemInformationService sysInfo = (ISystemInformationService) ServiceManager.getService("SystemInformationService");
		return sysInfo.getBFBusinessDateTime().getTime();
	}
	
	/**
	 * Null values and values no longer than the limit are returned unchanged.
	 */
	private String truncate(String value, int length) {
		if (value != null && value.length() > length)
			value = value.substring(0, length);
		return value;
	}

}
