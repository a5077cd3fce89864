/*
 * Prepends exactly one summary event to a collection of validation events: a failure event of
 * Error severity when any contained event has Error severity, otherwise a success event of Info
 * severity. run drives the check, addFailedEvent scans for an error and inserts the failure event,
 * and run compares the event count before and after the scan to decide whether the success event
 * is still needed. Both summary events come from getEvent and pass through EventTransformer before
 * going in at index 0.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.Event;
import bf.com.oblatro.bf.attributes.EvtCollection;

import com.oblatro.bankfusion.common.eventcode.EventHolder;
import com.oblatro.bankfusion.common.runtime.eventcode.EventTransformer;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCode;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.Enumeration;

/**
 * Adds a success or failure event to a collection of validation events.
 *
 */
public class GetTransformedValnEvtsCollection {


    /**
     * Returns the errors/warnings if any.
     * if there is an error event it inserts at the front
     *         the failure event (10300217)
     * else
     *         the success event (10300216)
     *         
     * @param eventsCollection the validation events, may be null      
     * @return the given collection, or a new one if it was null
     */	
	public static final EvtCollection run(EvtCollection eventsCollection){	    
        
	    if(eventsCollection != null && eventsCollection.getEventCount() != 0) {	        
	        // The count taken before the scan is the only sign of whether addFailedEvent inserted
	        // anything; two warnings give 2 before and 2 after, so the success event is added and
	        // the count becomes 3.
	        int size = eventsCollection.getEventCount();
	        addFailedEvent(eventsCollection);
	        
	        if(size == eventsCollection.getEventCount()){
	            addSuccessFailedEvent(eventsCollection, true);
	        }
	    } else{
	        // A null input and an empty input both end with only the success event, so a null
	        // argument returns a new one-event collection.
	        if(eventsCollection == null){
	            eventsCollection = new EvtCollection();	            
	        }

	        addSuccessFailedEvent(eventsCollection, true);
	    }       
        
        return eventsCollection;
	}
	
    private static void addFailedEvent(EvtCollection eventsCollection) {
        Enumeration eventsCollEnum = eventsCollection.enumerateEvent();
        Event evt = null;
        
        while(eventsCollEnum.hasMoreElements()) {
            evt = (Event)eventsCollEnum.nextElement();
            
            // Stopping at the first Error-severity event keeps the failure event single and ends
            // the enumeration right after the collection has been changed.
            if(evt.getSeverity().equals(EventHolder.EventSeverity.Error.getSeverityString())){
                addSuccessFailedEvent(eventsCollection, false);
                break;
            }
        }
    }
	
	private static void addSuccessFailedEvent(EvtCollection eventsCollection, boolean success) {
	    IEvent vEvent = null;
	    if(success){
	        vEvent = getEvent(10300216, EventHolder.EventSeverity.Info);
	    } else {
	        vEvent = getEvent(10300217, EventHolder.EventSeverity.Error);
        }
	    
        EventTransformer eventTransformer = new EventTransformer();
        Event evt = eventTransformer.getComplexTypeEventObject(vEvent);
        
        if(eventsCollection != null) {            
            // Index 0 puts the summary event ahead of the validation events.
            eventsCollection.addEvent(0, evt);
        }            

	}
	
	
    private static IEvent getEvent(int eventCodeNumber, EventHolder.EventSeverity evtSeverity){        
        BusinessEventSupport businessEventSupport = BusinessEventSupport.getInstance();
        IBOEventCode evtCode = businessEventSupport.getEventCode(eventCodeNumber);

        // The event code record is looked up only to supply its business object id, and the built
        // event carries no message parameters.
        return businessEventSupport.getEvent(evtCode.getBoID(), eventCodeNumber, null, evtSeverity);
    }   
}
