package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.EvtCollection;

import com.oblatro.bankfusion.common.runtime.eventcode.EventTransformer;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MFManager;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Returns Collection of Events object that includes both error and absorb events.
 * 
 * Error Events: </br> Events occurred during the microflow execution.
 * 
 * Absorb Events: </br> Events generated when err_proc is used to absorb an
 * event that originated by calling the event function,</br> or</br> a timed
 * event transformer absorbed an event</br> or</br> whenever the absorb function
 * is called.
 */
public class GetEventsCollection {
    public static final String cvsRevision = "$Revision: 1.1 $";
    private final static transient Log logger = LogFactory.getLog(GetEventsCollection.class.getName());
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Gets the collection of events collected by the current microflow manager.
     * 
     * @return bf.com.oblatro.bf.attributes.EvtCollection of Event objects.
     */
    public static final EvtCollection run() {
        // The collection is created before the lookup so that a failure still returns it, holding
        // whatever events were added before the exception.
        EvtCollection eventsCollection = new EvtCollection();
        try {
            addCollectableEvents(eventsCollection);
        } catch (Exception e) {
            // Any exception from the lookup or the transformation is reported as a technical error
            // event and not rethrown. The caller then gets a partial or empty collection.
            TechnicalEventSupport
                    .getInstance()
                    .raiseTechnicalErrorEvent(
                            10300025,
                            new Object[] { new StringBuilder("Error while executing the function").append(e.getMessage()) .toString() }, logger);

        }
        return eventsCollection;
    }

    /**
     * Adds the events collected by the current microflow manager to the given collection.
     * 
     * @param eventsCollection the collection the transformed events are added to.
     */
    private static void addCollectableEvents(EvtCollection eventsCollection) {
        // Events are read from the microflow manager of the current thread's environment.
        MicroflowHelper microflowHelper = new MicroflowHelper(BankFusionThreadLocal.getBankFusionEnvironment());
        MFManager manager = (MFManager) microflowHelper.getMFManager();
        Collection<IEvent> collectableEvents = manager.getCollectedEvents().getEvents();
        Iterator<IEvent> collectableIterator = collectableEvents.iterator();
        IEvent collectableEvent = null;
        EventTransformer eventTransformer = new EventTransformer();
        // Events keep the order the collected-events iterator gives, each converted to the
        // complex-type Event.
        while (collectableIterator.hasNext()) {
            collectableEvent = collectableIterator.next();
            eventsCollection.addEvent(eventTransformer.getComplexTypeEventObject(collectableEvent));
        }
    }
}
