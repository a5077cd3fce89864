/*
 * Holds a read view of a task alert tied to a timeout: when it was raised, when the alert fires
 * and when it times out, the original task, names, status, type, list id, comments and a raw
 * payload. Three moments are Timestamps, the payload is a byte array and the rest are Strings.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOTimeOutAlertView extends SimplePersistentObject {

    final public static String BONAME = "TimeOutAlertView";

    final public static String ALERTAT = "f_ALERTAT";

    final public static String ORIGINALTASKID = "f_ORIGINALTASKID";

    final public static String TASKNAME = "f_TASKNAME";

    final public static String TIMESOUTAT = "f_TIMESOUTAT";

    final public static String PAYLOAD = "f_PAYLOAD";

    final public static String RAISEDAT = "f_RAISEDAT";

    final public static String STATUS = "f_STATUS";

    /**
     * TASKID maps to the "boID" key, so this record's own id has no f_ accessor. ORIGINALTASKID is
     * a separate ordinary property.
     */
    final public static String TASKID = "boID";

    final public static String VERSIONNUM = "versionNum";

    final public static String TIMEOUTTASKNAME = "f_TIMEOUTTASKNAME";

    final public static String RAISEDBY = "f_RAISEDBY";

    final public static String TASKLISTID = "f_TASKLISTID";

    final public static String TASKTYPE = "f_TASKTYPE";

    /**
     * ALLCOMMENTS and COMMENT are two distinct properties with separate keys and accessors.
     */
    final public static String ALLCOMMENTS = "f_ALLCOMMENTS";

    final public static String COMMENT = "f_COMMENT";

    public Timestamp getF_ALERTAT();

    public void setF_ALERTAT(Timestamp f_ALERTAT);

    public String getF_ORIGINALTASKID();

    public void setF_ORIGINALTASKID(String f_ORIGINALTASKID);

    public String getF_TASKNAME();

    public void setF_TASKNAME(String f_TASKNAME);

    public Timestamp getF_TIMESOUTAT();

    public void setF_TIMESOUTAT(Timestamp f_TIMESOUTAT);

    /**
     * The payload is raw bytes and this interface fixes no encoding, so writers and readers must
     * agree on one.
     */
    public byte[] getF_PAYLOAD();

    public void setF_PAYLOAD(byte[] f_PAYLOAD);

    public Timestamp getF_RAISEDAT();

    public void setF_RAISEDAT(Timestamp f_RAISEDAT);

    public String getF_STATUS();

    public void setF_STATUS(String f_STATUS);

    public String getF_TIMEOUTTASKNAME();

    public void setF_TIMEOUTTASKNAME(String f_TIMEOUTTASKNAME);

    public String getF_RAISEDBY();

    public void setF_RAISEDBY(String f_RAISEDBY);

    public String getF_TASKLISTID();

    public void setF_TASKLISTID(String f_TASKLISTID);

    public String getF_TASKTYPE();

    public void setF_TASKTYPE(String f_TASKTYPE);

    public String getF_ALLCOMMENTS();

    public void setF_ALLCOMMENTS(String f_ALLCOMMENTS);

    public String getF_COMMENT();

    public void setF_COMMENT(String f_COMMENT);

}
