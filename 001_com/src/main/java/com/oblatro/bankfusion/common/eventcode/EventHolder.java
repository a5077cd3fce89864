package com.oblatro.bankfusion.common.eventcode;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * Holds the number and severity of an event that has been raised. Two holders are equal when they
 * have the same event number and severity, so a raised event can be recognised when it is raised
 * again.
 */
public class EventHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The severities of an event, each with the one-letter code used by event codes ("E", "W",
     * "I").
     */
    public enum EventSeverity {
        Error("E"), Warning("W"), Info("I");

        private final String severityString;

        private EventSeverity(String severityString) {
            this.severityString = severityString;
        }

        /**
         * @return the one-letter code of the severity
         */
        public String getSeverityString() {
            return severityString;
        }

        /**
         * Finds the severity for a one-letter code, ignoring case.
         * 
         * @param severity
         *            "E", "W" or "I"
         * @return the severity, or null for null, an empty string or any other value
         */
        public static EventSeverity fromString(String severity) {
            if (severity == null) {
                return null;
            }
            for (EventSeverity eventSeverity : values()) {
                if (eventSeverity.severityString.equalsIgnoreCase(severity.trim())) {
                    return eventSeverity;
                }
            }
            return null;
        }
    }

    private final int eventNumber;

    private final EventSeverity severity;

    /**
     * @param eventNumber
     *            the number of the event
     * @param severity
     *            the severity it was raised with, may be null
     */
    public EventHolder(int eventNumber, EventSeverity severity) {
        this.eventNumber = eventNumber;
        this.severity = severity;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public EventSeverity getSeverity() {
        return severity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventHolder)) {
            return false;
        }
        EventHolder holder = (EventHolder) other;
        return eventNumber == holder.eventNumber && severity == holder.severity;
    }

    @Override
    public int hashCode() {
        return 31 * eventNumber + (severity == null ? 0 : severity.hashCode());
    }

    @Override
    public String toString() {
        return eventNumber + (severity == null ? "" : severity.getSeverityString());
    }
}
