/*
 * Holds a stored login count kept against a user name and a node id. Both ids are Strings and the
 * count is a primitive int.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUserLoginNode extends SimplePersistentObject {

    final public static String BONAME = "UserLoginNode";

    final public static String ID = "boID";

    final public static String NODEID = "f_NODEID";

    final public static String LOGINCOUNT = "f_LOGINCOUNT";

    final public static String USERNAME = "f_USERNAME";

    final public static String VERSIONNUM = "versionNum";

    public String getF_NODEID();

    public void setF_NODEID(String f_NODEID);

    /**
     * Primitive int, so the count is never null. Nothing in this interface increments it.
     */
    public int getF_LOGINCOUNT();

    public void setF_LOGINCOUNT(int f_LOGINCOUNT);

    public String getF_USERNAME();

    public void setF_USERNAME(String f_USERNAME);

}
