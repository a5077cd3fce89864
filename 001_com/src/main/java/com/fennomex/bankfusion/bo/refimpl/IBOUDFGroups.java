/*
 * Holds a stored UDF group with a single String name property.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUDFGroups extends SimplePersistentObject {

    final public static String BONAME = "UDFGroups";

    /**
     * Constants here use mixed-case names. GroupId maps to the "boID" key.
     */
    final public static String GroupId = "boID";

    final public static String VERSIONNUM = "versionNum";

    final public static String GroupName = "f_GroupName";

    public String getF_GroupName();

    public void setF_GroupName(String f_GroupName);

}
