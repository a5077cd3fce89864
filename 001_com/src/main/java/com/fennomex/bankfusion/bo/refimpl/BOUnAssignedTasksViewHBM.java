/*
 * Supplies its MetaConfigurator base with the Impl class name, business-object name, table and key
 * column through the getters, and in addAllColumns ties each other column to a Java type and an
 * Impl field.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUnAssignedTasksViewImpl onto BANKFUSION.BFTB_UNASSIGNEDTASKSVIEW: the key column
 * BFTASKMESSAGEIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOUnAssignedTasksViewHBM extends MetaConfigurator {

    /**
     * Names BOUnAssignedTasksViewImpl only as a string, so it must follow that class's full name.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUnAssignedTasksViewImpl";
    }

    /**
     * Equal to the Impl's getBOName.
     */
    public String getBOName() {
        return "UnAssignedTasksView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_UNASSIGNEDTASKSVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDISPLAYNAME", "java.lang.String", false, "f_DISPLAYNAME", true);
        prop = addColumn("BFTASKNAME", "java.lang.String", false, "f_TASKNAME", true);
        // BFRAISEDAT is mapped as java.lang.String here, matching the String field f_RAISEDAT in
        // the Impl.
        prop = addColumn("BFRAISEDAT", "java.lang.String", false, "f_RAISEDAT", true);
        prop = addColumn("BFTYPE", "java.lang.String", false, "f_TYPE", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFCHANNELTYPE", "java.lang.String", false, "f_CHANNELTYPE", true);
        prop = addColumn("BFALLCOMMENTS", "java.lang.String", false, "f_ALLCOMMENTS", true);
    }

    public String getBOID() {
        return "BFTASKMESSAGEIDPK";
    }
}
