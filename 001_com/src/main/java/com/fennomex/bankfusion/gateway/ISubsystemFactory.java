package com.fennomex.bankfusion.gateway;

/**
 * Marker of the factory of a subsystem (persistence, scheduler, security, ...). Each subsystem
 * factory is registered with {@link SubsystemFactory} under the numeric id of its subsystem.
 */
public interface ISubsystemFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";
}
