/*
 * Turns the ScheduledEvents input table into a table of formatted events with code number,
 * severity letter and description columns. The process method pulls a column map out of the
 * input's metadata. getEvents rebuilds one event object per row from parallel column arrays, and
 * buildReturnVectorTable flattens those events into output rows. Any exception along the way is
 * logged as a warning and rethrown wrapped in a RuntimeException.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.events.ErrorEvent;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.InfoEvent;
import com.fennomex.bankfusion.events.WarningEvent;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractGetFormattedSchedulerEvents;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Gets all the scheduler events
 */
public class GetFormattedSchedulerEvents extends AbstractGetFormattedSchedulerEvents {

  public static final String cvsRevision = "$Revision: 1.1 $";
  private final static transient Log logger = LogFactory.getLog(GetFormattedSchedulerEvents.class.getName());

  static {
    Tracer.register(cvsRevision);
  }

  /**
   * @param env
   */
  public GetFormattedSchedulerEvents(BankFusionEnvironment env) {
    super(env);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void process(BankFusionEnvironment env) {

    try {
      // The metadata entry is read as a map from each column name to an array of that column's
      // values, with one element per row.
      final Map<Object, Object> incomingVectorColumns = (Map<Object, Object>) getF_IN_ScheduledEvents().getMetaData()
          .get("222");

      final Collection<IEvent> events = getEvents(incomingVectorColumns);
      setF_OUT_FormattedScheduledEvents(buildReturnVectorTable(events));

    } catch (final Exception e) {
      logger.warn(e);
      // failures are logged and passed on to the caller
      throw new RuntimeException(e);
    }

  }

  /**
   * Returns a collection of IEvents based on input vector table
   * 
   * @param incomingVectorColumns
   * @return
   */
  @SuppressWarnings("unchecked")
  private Collection<IEvent> getEvents(final Map<Object, Object> incomingVectorColumns) {
    final Collection<IEvent> events = new ArrayList();
    // With no column map the result is an empty collection, which gives an output table with no
    // rows.
    if (incomingVectorColumns == null) {
      return new ArrayList<IEvent>();
    }

    final Object[] eventCodeNumbers = (Object[]) incomingVectorColumns.get("EVENTCODENUMBER");
    final Object[] eventTypes = (Object[]) incomingVectorColumns.get("EVENTTYPE");
    final Object[] eventArgs = (Object[]) incomingVectorColumns.get("EVENTARGUMENTS");
    final Object[] eventMessages = (Object[]) incomingVectorColumns.get("EVENTMESSAGE");

    Integer eventCodeNumber = null;
    Integer eventType = null;
    Object[] eventArguments = null;
    String eventMessage = null;
    IEvent event = null;
    // The row count comes from the EVENTCODENUMBER array. The type and message arrays are read at
    // the same index, so they must be at least as long.
    for (int counter = 0; counter < eventCodeNumbers.length; counter++) {
      eventCodeNumber = (Integer) eventCodeNumbers[counter];
      eventType = (Integer) eventTypes[counter];
      eventMessage = (String) eventMessages[counter];

      // Type 3 builds an info event, type 2 a warning event, and any other value an error event.
      switch (eventType.intValue()) {
        case 3:
          event = new InfoEvent("", eventCodeNumber, eventMessage, eventArguments);
          break;
        case 2:
          event = new WarningEvent("", eventCodeNumber, eventMessage, eventArguments);
          break;
        default:
          event = new ErrorEvent("", eventCodeNumber, eventMessage, eventArguments);
          break;
      }

      events.add(event);
    }

    return events;
  }

  /**
   * Builds a vector table with the expected event fields to be returned
   * 
   * @param events
   * @return
   */
  private VectorTable buildReturnVectorTable(final Collection<IEvent> events) {
    final VectorTable vectorTable = new VectorTable();

    Iterator<IEvent> iterator = events.iterator();
    IEvent event = null;
    Hashtable hashtable = null;
    while (iterator.hasNext()) {
      event = iterator.next();
      hashtable = new Hashtable();
      hashtable.put("EventCodeNumber", event.getEventNumber());
      // The severity letter comes from the event's own type, not from the input column.
      hashtable.put("Severity", getSeverity(event.getType()));
      hashtable.put("Description", event.getMessage());
      vectorTable.addAll(new VectorTable(hashtable));
    }
    return vectorTable;
  }

  /**
   * Returns severity type description
   * 
   * @param eventType
   * @return
   */
  private String getSeverity(final int eventType) {
    // For example, type 3 gives I, type 2 gives W, and type 1 or any other value gives E, using
    // the same codes that getEvents switches on.
    switch (eventType) {
      case 3:
        return "I";
      case 2:
        return "W";
      default:
        return "E";
    }
  }
}
