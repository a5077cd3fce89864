package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.EvtCollection;

import com.oblatro.bankfusion.common.runtime.eventcode.EventTransformer;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Returns Collection of Events object that includes the errors raised during validations.
 */
public class GetValidationEventsCollection {
    public static final String cvsRevision = "$Revision: 1.1 $";
    private final static transient Log logger = LogFactory.getLog(GetValidationEventsCollection.class.getName());
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Gets the collection of validation business event logged through out validation cycle
     * @return bf.com.oblatro.bf.attributes.EvtCollection of Event objects.
     */
    public static final EvtCollection run() {
        // Created before the read so that a failure still returns the events added so far, or an
        // empty collection.
        EvtCollection eventsCollection = new EvtCollection();
        try {
            addValidationEvents(eventsCollection);
        } catch (Exception e) {
            // Exceptions, including one from transforming a single event, are reported as a
            // technical error event and not rethrown.
            TechnicalEventSupport
                    .getInstance()
                    .raiseTechnicalErrorEvent(
                            10300025,
                            new Object[] { new StringBuilder("Error while executing the function").append(e.getMessage()) .toString() }, logger);

        }
        return eventsCollection;
    }


    /**
     * Adds the validation events of the current thread to the given collection.
     * 
     * @param eventsCollection the collection the transformed events are added to.
     */
    private static void addValidationEvents(EvtCollection eventsCollection) {        
        // Validation events are read from the current thread's store and keep their iteration
        // order.
        Collection<IEvent> validationEvents =BankFusionThreadLocal.getValidationEvents();
        Iterator<IEvent> validationEventsIterator = validationEvents.iterator();
        IEvent validationEvent = null;
        EventTransformer eventTransformer = new EventTransformer();
        while(validationEventsIterator.hasNext()){
            validationEvent = validationEventsIterator.next();
            eventsCollection.addEvent(eventTransformer.getComplexTypeEventObject(validationEvent));
        }
    }
}
