package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * 
 * BusinessEvent notification filter for the Task transformer
 * 
 */
public class NotificationFilter {
    /**
     * Revision value of the NotificationFilter.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Null until setFilter is called; the value is stored and returned unchanged.
     */
    private String filterName;

    /**
     * Sets the filter name.
     * 
     * @param name -
     *            filter name.
     */
    public void setFilter(String name) {
        filterName = name;
    }

    /**
     * Returns the filter name.
     * 
     * @return - filter name.
     */
    public String getFilter() {
        return filterName;
    }
}
