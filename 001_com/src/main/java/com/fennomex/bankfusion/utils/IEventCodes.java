package com.fennomex.bankfusion.utils;

import java.util.Map;

/**
 * The event codes of one subsystem. Every event number is the subsystem id followed by a
 * five-digit sequence (11400011 is subsystem 114, event 00011), and the messages of the events
 * are held in the resource bundle named by the base name. Registered with
 * {@link BankFusionMessages#registerEventMessageLookupHandler(IEventCodes)} so that the messages
 * of the subsystem can be looked up.
 */
public interface IEventCodes {

    /**
     * @return the subsystem id, the first three digits of every event number of the subsystem
     */
    int getSubsystemId();

    /**
     * @return the base name of the resource bundle with the messages of the subsystem
     */
    String getBaseName();

    /**
     * @return the name of the class that declares the event codes
     */
    String getEventCodeClassName();

    /**
     * Registers, by class name, every class whose event codes are looked up through this
     * instance. The event codes of a subsystem may be declared in several classes.
     * 
     * @param subsystemMapByClassName
     *            the map to fill, class name to event codes
     */
    void registerClassNames(Map<String, IEventCodes> subsystemMapByClassName);
}
