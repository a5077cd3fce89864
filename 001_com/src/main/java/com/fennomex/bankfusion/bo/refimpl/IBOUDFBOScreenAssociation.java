/*
 * Defines a stored link between a screen name, a business object name and an application id. All
 * three are Strings with accessors and key constants.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUDFBOScreenAssociation extends SimplePersistentObject {

    final public static String BONAME = "UDFBOScreenAssociation";

    final public static String SCREENNAME = "f_SCREENNAME";

    /**
     * The association id is the "boID" key itself, so it has no f_ accessor here.
     */
    final public static String ASSOCIATIONID = "boID";

    final public static String BUSINESSOBJECTNAME = "f_BUSINESSOBJECTNAME";

    final public static String APPLICATIONID = "f_APPLICATIONID";

    final public static String VERSIONNUM = "versionNum";

    public String getF_SCREENNAME();

    public void setF_SCREENNAME(String f_SCREENNAME);

    public String getF_BUSINESSOBJECTNAME();

    public void setF_BUSINESSOBJECTNAME(String f_BUSINESSOBJECTNAME);

    public String getF_APPLICATIONID();

    public void setF_APPLICATIONID(String f_APPLICATIONID);

}
