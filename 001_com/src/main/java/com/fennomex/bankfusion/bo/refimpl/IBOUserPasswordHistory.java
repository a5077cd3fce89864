/*
 * Describes a stored pairing of a user name with a password String, each with accessors and a key
 * constant.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUserPasswordHistory extends SimplePersistentObject {

    final public static String BONAME = "UserPasswordHistory";

    final public static String ID = "boID";

    final public static String USERNAME = "f_USERNAME";

    final public static String VERSIONNUM = "versionNum";

    /**
     * The interface fixes no encoding for the stored password value.
     */
    final public static String PASSWORD = "f_PASSWORD";

    public String getF_USERNAME();

    public void setF_USERNAME(String f_USERNAME);

    public String getF_PASSWORD();

    public void setF_PASSWORD(String f_PASSWORD);

}
