package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * A user notification as it is put on the notification queue by {@link QueueNotifier}: the user
 * it is for, its type and its text. It is marshalled to XML with
 * conf/tasks/NotificationMessageMapping.xml.
 */
public class NotificationMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String user;

    private String type;

    private String message;

    /**
     * @return the id of the user the notification is for
     */
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * @return the type of the notification
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the text of the notification; empty when it has none
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
