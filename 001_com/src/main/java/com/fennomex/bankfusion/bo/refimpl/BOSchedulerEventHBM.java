/*
 * Tells MetaConfigurator how to persist the scheduler-event object. It registers one column for
 * each of the five fields of BOSchedulerEventImpl and names its key column, and the column calls
 * refer to those fields by name.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOSchedulerEventImpl onto BANKFUSION.BFTB_SCHEDULEREVENT: the key column
 * BFSCHEDULEREVENTIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOSchedulerEventHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOSchedulerEventImpl";
    }

    public String getBOName() {
        return "SchedulerEvent";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_SCHEDULEREVENT";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFSCHEDULERFAILUREID", "java.lang.String", false, "f_SCHEDULERFAILUREID", true);
        prop = addColumn("BFEVENTTYPE", "int", false, "f_EVENTTYPE", true);
        prop = addColumn("BFEVENTMESSAGE", "java.lang.String", false, "f_EVENTMESSAGE", true);
        prop = addColumn("BFEVENTCODENUMBER", "int", false, "f_EVENTCODENUMBER", true);
        // The only byte[] column here, filled from the f_EVENTARGUMENTS array field.
        prop = addColumn("BFEVENTARGUMENTS", "byte[]", false, "f_EVENTARGUMENTS", true);
    }

    /**
     * Key column for the inherited boID; unlike the other two mappings, it is not BFITEMIDPK.
     */
    public String getBOID() {
        return "BFSCHEDULEREVENTIDPK";
    }
}
