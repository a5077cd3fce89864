package com.fennomex.bankfusion.utils;

import java.util.Map;

/**
 * Base of the event code classes. A subclass is a singleton whose constructor sets the subsystem
 * id and the base name of its message bundle, and declares its event numbers as constants.
 */
public abstract class AbstractEventCodes implements IEventCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The subsystem id, the first three digits of every event number of the subsystem.
     */
    protected int subsystemId;

    /**
     * The base name of the resource bundle holding the messages of the subsystem, e.g.
     * "bundles/security/SecurityMessages".
     */
    protected String baseName;

    public int getSubsystemId() {
        return subsystemId;
    }

    public String getBaseName() {
        return baseName;
    }

    /**
     * @return the name of the runtime class of this instance
     */
    public String getEventCodeClassName() {
        return getClass().getName();
    }

    /**
     * Registers the class of this instance. A subclass whose codes are also declared in other
     * classes adds those class names as well.
     */
    public void registerClassNames(Map<String, IEventCodes> subsystemMapByClassName) {
        subsystemMapByClassName.put(getEventCodeClassName(), this);
    }

    @Override
    public String toString() {
        return getEventCodeClassName() + "[" + subsystemId + ", " + baseName + "]";
    }
}
