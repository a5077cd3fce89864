package com.oblatro.bankfusion.subsystem.messaging.common.impl;

import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * <p>
 * Title: MessageDescriptor </p>
 * 
 * <p>
 * Description: Runtime form of a message artefact: how a message an external interaction step
 * exchanges is represented and sent. Everything is kept in the metadata map under the message
 * property codes: "114" data representation, "184" incoming, "195" request (false for a response),
 * "169" notification, "172" time-out period, "213" respond to source, "022" tag mappings.
 * </p>
 * 
 */
public class MessageDescriptor extends MetaDataWrapper {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @return how the message is represented
     */
    public String getDataRepresentation() {
        return (String) getProperty("114");
    }

    /**
     * @return true for a message that comes in to the runtime
     */
    public boolean isIncoming() {
        return isSet("184");
    }

    /**
     * @return true for a notification, which is neither a request nor a response
     */
    public boolean isNotification() {
        return isSet("169");
    }

    /**
     * @return true for a response: a message that is not a notification and not a request
     */
    public boolean isResponse() {
        if (isNotification()) {
            return false;
        }
        return !isSet("195");
    }

    /**
     * @return how long the reply to the message is waited for; -1 when the message does not wait
     */
    public int getTimeOutPeriod() {
        return ((Integer) getProperty("172")).intValue();
    }

    /**
     * @return true when the message answers the source of the microflow
     */
    public boolean isRespondToSource() {
        return isSet("213");
    }

    /**
     * @param tagMappings the mappings between the tags of the step and the fields of the message
     */
    public void setMapping(Map tagMappings) {
        setProperty("022", tagMappings);
    }

    /**
     * A flag that was never stored reads as false.
     */
    private boolean isSet(String propertyCode) {
        Boolean flag = (Boolean) getProperty(propertyCode);
        return (flag != null) && flag.booleanValue();
    }
}
