package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOEventCode;
import com.fennomex.bankfusion.events.ErrorEvent;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.InfoEvent;
import com.fennomex.bankfusion.events.WarningEvent;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.common.eventcode.EventHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the commands that give the designer's alternate flows of a step the business events a
 * flow can be taken on: the event codes of the runtime (business object "EventCode") that the
 * command selects, each as the event it raises. An event carries the event code's id, number,
 * handleable and collectible flags and description, the message the designer shows for the
 * event number (its design-time message in the user's locale) and the class of the event code's
 * severity ("E" an error, "I" an information, any other a warning, as the runtime raises them).
 * The reply is a List of those IEvents in the order of their event numbers.
 */
public abstract class AbstractBusinessEventCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @return the where clause (EventCode) that selects the event codes, ordered by number
     */
    protected abstract String getWhereClause();

    /**
     * @return the parameters of the where clause
     */
    protected abstract ArrayList getParameters(ICommandRequest commandRequest);

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List events = new ArrayList();
        inTransaction(factory, () -> {
            List eventCodes = factory.findByQuery("EventCode", getWhereClause(), getParameters(commandRequest),
                    null, true);
            for (Iterator codes = eventCodes.iterator(); codes.hasNext();) {
                events.add(toEvent((IBOEventCode) codes.next()));
            }
            return null;
        });
        return events;
    }

    /**
     * @return the event the event code raises, with the settings of the event code
     */
    private IEvent toEvent(IBOEventCode eventCode) {
        int eventNumber = eventCode.getF_EVENTCODENUMBER();
        String message = BankFusionMessages.getInstance().getFormattedEventMessage(eventNumber, null,
                BankFusionThreadLocal.getUserLocale(), false);
        EventHolder.EventSeverity severity = EventHolder.EventSeverity.fromString(eventCode.getF_SEVERITY());
        IEvent event;
        if (severity == EventHolder.EventSeverity.Error) {
            event = new ErrorEvent(eventCode.getBoID(), eventNumber, message, null);
        } else if (severity == EventHolder.EventSeverity.Info) {
            event = new InfoEvent(eventCode.getBoID(), eventNumber, message, null);
        } else {
            event = new WarningEvent(eventCode.getBoID(), eventNumber, message, null);
        }
        event.setHandleable(eventCode.getF_HANDLEABLE());
        event.setCollectible(eventCode.getF_COLLECTIBLE());
        event.setDescription(eventCode.getF_DESCRIPTION());
        return event;
    }
}
