/*
 * Models a stored record that pairs a task id with a message id. Both are Strings with accessors,
 * and String constants name each property key.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOTaskToMessagesConfiguration extends SimplePersistentObject {

    final public static String BONAME = "TaskToMessagesConfiguration";

    final public static String ID = "boID";

    final public static String TASKID = "f_TASKID";

    final public static String MESSAGEID = "f_MESSAGEID";

    /**
     * No accessor is declared here for the version key.
     */
    final public static String VERSIONNUM = "versionNum";

    public String getF_TASKID();

    public void setF_TASKID(String f_TASKID);

    public String getF_MESSAGEID();

    public void setF_MESSAGEID(String f_MESSAGEID);

}
