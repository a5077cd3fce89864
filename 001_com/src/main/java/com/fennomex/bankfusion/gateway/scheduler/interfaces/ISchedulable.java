package com.fennomex.bankfusion.gateway.scheduler.interfaces;

/**
 * Marks work that a scheduled item can carry out (a scheduled item keeps a list of them).
 */
public interface ISchedulable {

    public static final String cvsRevision = "$Revision: 1.1 $";
}
