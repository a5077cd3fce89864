/*
 * Declares a persistent record of one workflow run: name, status, originating user ID, and start
 * and end timestamps. The key boID is exposed as RUNTIMEWFID. Each other constant names the
 * attribute behind one getter/setter pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOWorkFlowHistory extends SimplePersistentObject {

    public final static String BONAME = "WorkFlowHistory";

    public final static String WORKFLOWSTATUS = "f_WORKFLOWSTATUS";

    public final static String WORKFLOWNAME = "f_WORKFLOWNAME";

    public final static String WFORIGINATORUSERID = "f_WFORIGINATORUSERID";

    public final static String WFENDDATETIME = "f_WFENDDATETIME";

    public final static String RUNTIMEWFID = "boID";

    public final static String VERSIONNUM = "versionNum";

    public final static String WFSTARTDATETIME = "f_WFSTARTDATETIME";

    public String getF_WORKFLOWSTATUS();

    public void setF_WORKFLOWSTATUS(String value);

    public String getF_WORKFLOWNAME();

    public void setF_WORKFLOWNAME(String value);

    public String getF_WFORIGINATORUSERID();

    public void setF_WFORIGINATORUSERID(String value);

    /**
     * Start and end are separate Timestamp attributes; the interface does not require the end to
     * be set or to follow the start.
     */
    public java.sql.Timestamp getF_WFENDDATETIME();

    public void setF_WFENDDATETIME(java.sql.Timestamp value);

    public java.sql.Timestamp getF_WFSTARTDATETIME();

    public void setF_WFSTARTDATETIME(java.sql.Timestamp value);

}
