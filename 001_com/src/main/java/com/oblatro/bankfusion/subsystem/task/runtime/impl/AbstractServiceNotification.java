/*
 * Abstract base for JMX notification handlers. It adds NotificationSupport behaviour to the
 * NotificationListener contract and leaves handleNotification for each subclass to implement. The
 * static block registers the revision with Tracer when the class loads.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import javax.management.Notification;
import javax.management.NotificationListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractServiceNotification extends NotificationSupport implements NotificationListener {

    public static final String CVS_REVISION = "$Revision: 1.3 $";

    static {
        Tracer.register(CVS_REVISION);
    }
    /**
     * Private to this class, so subclasses cannot log through it.
     */
    private static final transient Log logger = LogFactory.getLog(AbstractServiceNotification.class.getName());

    /**
     * Handle a notification.
     * @param notification (notification)
     * @param handback (input)
     */
    public abstract void handleNotification(Notification notification, Object handback) ;
    
}
