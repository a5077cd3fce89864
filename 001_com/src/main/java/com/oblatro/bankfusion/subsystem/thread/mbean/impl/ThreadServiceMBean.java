package com.oblatro.bankfusion.subsystem.thread.mbean.impl;

import com.fennomex.bankfusion.services.Service;

/**
 * Management interface of the thread service.
 */
public interface ThreadServiceMBean extends Service {

    public final static String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the number of threads handed out by the service and not yet given back through
     *         decrementThreadCount
     */
    public int getThreadCount();
}
