package com.oblatro.bankfusion.subsystem.task.mbean.impl;

import com.fennomex.bankfusion.services.Service;

/**
 * Management interface exposed by the Tasks Subsystem.
 */
public interface TaskServiceMBean extends Service{
    /**
     * Constant string on the interface, inherited by every implementing class.
     */
    public final static String cvsRevision="$Revision: 1.3 $";
}
