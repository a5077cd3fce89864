/*
 * Models a read view of a task and one of its messages: who raised and processed it and when, its
 * status, type, recipient and comment. The two moments are java.sql.Timestamp values and every
 * other property is a String, each reachable by accessor or by the key in its constant.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOTaskView extends SimplePersistentObject {

    /**
     * Unlike most records here, no constant maps to the "boID" key, so the task and message ids
     * appear only as ordinary f_ properties.
     */
    final public static String BONAME = "TaskView";

    final public static String PROCESSEDAT = "f_PROCESSEDAT";

    final public static String RAISEDAT = "f_RAISEDAT";

    final public static String TASKMESSAGERECIPIENTID = "f_TASKMESSAGERECIPIENTID";

    final public static String STATUS = "f_STATUS";

    final public static String TASKID = "f_TASKID";

    final public static String VERSIONNUM = "versionNum";

    final public static String TYPE = "f_TYPE";

    final public static String TASKMESSAGEID = "f_TASKMESSAGEID";

    final public static String PROCESSEDBY = "f_PROCESSEDBY";

    final public static String RAISEDBY = "f_RAISEDBY";

    final public static String COMMENT = "f_COMMENT";

    /**
     * Timestamp keeps the time of day, so processed and raised moments carry more than a date.
     */
    public Timestamp getF_PROCESSEDAT();

    public void setF_PROCESSEDAT(Timestamp f_PROCESSEDAT);

    public Timestamp getF_RAISEDAT();

    public void setF_RAISEDAT(Timestamp f_RAISEDAT);

    public String getF_TASKMESSAGERECIPIENTID();

    public void setF_TASKMESSAGERECIPIENTID(String f_TASKMESSAGERECIPIENTID);

    public String getF_STATUS();

    public void setF_STATUS(String f_STATUS);

    public String getF_TASKID();

    public void setF_TASKID(String f_TASKID);

    public String getF_TYPE();

    public void setF_TYPE(String f_TYPE);

    public String getF_TASKMESSAGEID();

    public void setF_TASKMESSAGEID(String f_TASKMESSAGEID);

    public String getF_PROCESSEDBY();

    public void setF_PROCESSEDBY(String f_PROCESSEDBY);

    public String getF_RAISEDBY();

    public void setF_RAISEDBY(String f_RAISEDBY);

    public String getF_COMMENT();

    public void setF_COMMENT(String f_COMMENT);

}
