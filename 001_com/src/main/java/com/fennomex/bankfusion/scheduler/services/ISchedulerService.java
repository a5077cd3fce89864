/*
 * Re-exposes the subsystem scheduler service contract under this package, adding only a revision
 * string.
 */
package com.fennomex.bankfusion.scheduler.services;

public interface ISchedulerService extends com.oblatro.bankfusion.subsystem.scheduler.ISchedulerService {

    public static final String cvsRevision = "$Revision: 1.2 $";

}
