/*
 * Declares a persistent record with two String attributes, f_TASKID and f_EVENTID, each with a
 * get/set pair. The constants hold the attribute key strings, including the shared boID and
 * versionNum keys.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOEventToTaskConfiguration extends com.fennomex.bankfusion.core.SimplePersistentObject {

    String BONAME = "EventToTaskConfiguration";

    java.lang.String ID = "boID";

    java.lang.String TASKID = "f_TASKID";

    java.lang.String EVENTID = "f_EVENTID";

    java.lang.String VERSIONNUM = "versionNum";

    public java.lang.String getF_TASKID();

    public void setF_TASKID(java.lang.String f_TASKID);

    public java.lang.String getF_EVENTID();

    public void setF_EVENTID(java.lang.String f_EVENTID);
}
