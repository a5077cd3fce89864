/*
 * Models a read view of a task message with display and task names, type, channel type, raiser,
 * raise time and all comments, each as a String.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUnAssignedTasksView extends SimplePersistentObject {

    final public static String BONAME = "UnAssignedTasksView";

    final public static String DISPLAYNAME = "f_DISPLAYNAME";

    final public static String TASKNAME = "f_TASKNAME";

    /**
     * The raise time is a String here, not a Timestamp as in the task view, so it cannot be
     * compared as a time without parsing.
     */
    final public static String RAISEDAT = "f_RAISEDAT";

    final public static String VERSIONNUM = "versionNum";

    final public static String TYPE = "f_TYPE";

    /**
     * The task message id is the "boID" key itself.
     */
    final public static String TASKMESSAGEID = "boID";

    final public static String RAISEDBY = "f_RAISEDBY";

    final public static String CHANNELTYPE = "f_CHANNELTYPE";

    final public static String ALLCOMMENTS = "f_ALLCOMMENTS";

    public String getF_DISPLAYNAME();

    public void setF_DISPLAYNAME(String f_DISPLAYNAME);

    public String getF_TASKNAME();

    public void setF_TASKNAME(String f_TASKNAME);

    public String getF_RAISEDAT();

    public void setF_RAISEDAT(String f_RAISEDAT);

    public String getF_TYPE();

    public void setF_TYPE(String f_TYPE);

    public String getF_RAISEDBY();

    public void setF_RAISEDBY(String f_RAISEDBY);

    public String getF_CHANNELTYPE();

    public void setF_CHANNELTYPE(String f_CHANNELTYPE);

    public String getF_ALLCOMMENTS();

    public void setF_ALLCOMMENTS(String f_ALLCOMMENTS);

}
