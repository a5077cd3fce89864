package com.fennomex.bankfusion.gateway;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the factory of each subsystem by the numeric id of the subsystem. The ids are the
 * subsystem numbers that also prefix the subsystem's event codes (a subsystem's codes are
 * <code>id * 100000 + n</code>, e.g. persistence 111 and its codes 111xxxxx):
 * <ul>
 * <li>107 audit</li>
 * <li>108 batch</li>
 * <li>109 management</li>
 * <li>110 notification (tasks)</li>
 * <li>111 persistence</li>
 * <li>112 posting engine</li>
 * <li>113 scheduler</li>
 * <li>114 security</li>
 * <li>116 web services</li>
 * <li>117 working days</li>
 * </ul>
 * Each factory is created on first request (no-argument constructor) and the same instance is
 * returned afterwards.
 */
public final class SubsystemFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final SubsystemFactory INSTANCE = new SubsystemFactory();

    /** Subsystem id to the class of its factory. */
    private static final Map<Integer, String> FACTORY_CLASSES = new HashMap<Integer, String>();

    static {
        FACTORY_CLASSES.put(Integer.valueOf(107), "com.oblatro.bankfusion.subsystem.audit.AuditFactory");
        FACTORY_CLASSES.put(Integer.valueOf(108), "com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchFactory");
        FACTORY_CLASSES.put(Integer.valueOf(109),
                "com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl.ManagementFactory");
        FACTORY_CLASSES.put(Integer.valueOf(110), "com.oblatro.bankfusion.subsystem.task.runtime.impl.NotificationFactory");
        FACTORY_CLASSES.put(Integer.valueOf(111), "com.oblatro.bankfusion.subsystem.persistence.PersistenceFactory");
        FACTORY_CLASSES.put(Integer.valueOf(112), "com.oblatro.bankfusion.subsystem.postingengine.PostingEngineFactory");
        FACTORY_CLASSES.put(Integer.valueOf(113), "com.oblatro.bankfusion.subsystem.scheduler.SchedulerFactory");
        FACTORY_CLASSES.put(Integer.valueOf(114), "com.oblatro.bankfusion.subsystem.security.SecurityFactory");
        FACTORY_CLASSES.put(Integer.valueOf(116),
                "com.oblatro.bankfusion.subsystem.messaging.webservice.WebServicesFactory");
        FACTORY_CLASSES.put(Integer.valueOf(117), "com.oblatro.bankfusion.subsystem.workingday.WorkingDaysFactory");
    }

    /** Subsystem id to the factory created for it. */
    private final Map<Integer, ISubsystemFactory> factories = new HashMap<Integer, ISubsystemFactory>();

    private SubsystemFactory() {
    }

    public static SubsystemFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the factory of the subsystem with the given id, creating it on first use, or null
     * when no factory is registered under that id. Callers cast the result to the factory
     * interface of the subsystem (e.g. IPersistenceFactory for 111).
     */
    public synchronized ISubsystemFactory getSubsystemFactory(int subsystemId) {
        final Integer key = Integer.valueOf(subsystemId);
        ISubsystemFactory factory = factories.get(key);
        if (factory == null) {
            final String className = FACTORY_CLASSES.get(key);
            if (className == null) {
                return null;
            }
            try {
                factory = (ISubsystemFactory) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (final ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the factory " + className + " of subsystem "
                        + subsystemId, e);
            }
            factories.put(key, factory);
        }
        return factory;
    }
}
