/*
 * Describes a stored record that pairs a task id with a filter handler id. Both are String
 * properties with paired accessors, and each property's key is also given as a String constant.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOTaskToHandlerConfiguration extends SimplePersistentObject {

    final public static String BONAME = "TaskToHandlerConfiguration";

    /**
     * Shares the key "boID" with other records here.
     */
    final public static String ID = "boID";

    final public static String TASKID = "f_TASKID";

    final public static String VERSIONNUM = "versionNum";

    final public static String FILTERHANDLERID = "f_FILTERHANDLERID";

    public String getF_TASKID();

    public void setF_TASKID(String f_TASKID);

    public String getF_FILTERHANDLERID();

    public void setF_FILTERHANDLERID(String f_FILTERHANDLERID);

}
