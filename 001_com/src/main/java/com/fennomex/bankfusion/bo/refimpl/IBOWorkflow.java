/*
 * Declares a persistent workflow record. It holds who raised it and when, when it times out, the
 * event name tied to the timeout, and a status ID. The key boID is exposed as WORKFLOWID.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOWorkflow extends SimplePersistentObject {

    public final static String BONAME = "Workflow";

    public final static String WORKFLOWID = "boID";

    public final static String RAISEDAT = "f_RAISEDAT";

    public final static String TIMEOUTEVENTNAME = "f_TIMEOUTEVENTNAME";

    public final static String VERSIONNUM = "versionNum";

    public final static String RAISEDBY = "f_RAISEDBY";

    public final static String TIMESOUTAT = "f_TIMESOUTAT";

    public final static String WORKFLOWSTATUSID = "f_WORKFLOWSTATUSID";

    public java.sql.Timestamp getF_RAISEDAT();

    public void setF_RAISEDAT(java.sql.Timestamp value);

    public String getF_TIMEOUTEVENTNAME();

    public void setF_TIMEOUTEVENTNAME(String value);

    public String getF_RAISEDBY();

    public void setF_RAISEDBY(String value);

    public java.sql.Timestamp getF_TIMESOUTAT();

    public void setF_TIMESOUTAT(java.sql.Timestamp value);

    /**
     * The status is stored as an ID string, whereas the workflow history record keeps a
     * WORKFLOWSTATUS value instead.
     */
    public String getF_WORKFLOWSTATUSID();

    public void setF_WORKFLOWSTATUSID(String value);

}
