/*
 * Models a stored service entry for user-defined fields: artefact name, display name and
 * description as Strings, plus an implementation type and a service type id as ints.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUDFServiceInformation extends SimplePersistentObject {

    final public static String BONAME = "UDFServiceInformation";

    final public static String ARTEFACTNAME = "f_ARTEFACTNAME";

    final public static String DISPLAYNAME = "f_DISPLAYNAME";

    /**
     * The id maps to the "boID" key and has no f_ accessor of its own.
     */
    final public static String ID = "boID";

    final public static String DESCRIPTION = "f_DESCRIPTION";

    final public static String IMPLEMENTATIONTYPE = "f_IMPLEMENTATIONTYPE";

    final public static String SERVICETYPEID = "f_SERVICETYPEID";

    final public static String VERSIONNUM = "versionNum";

    public String getF_ARTEFACTNAME();

    public void setF_ARTEFACTNAME(String f_ARTEFACTNAME);

    public String getF_DISPLAYNAME();

    public void setF_DISPLAYNAME(String f_DISPLAYNAME);

    public String getF_DESCRIPTION();

    public void setF_DESCRIPTION(String f_DESCRIPTION);

    /**
     * Both type codes are primitive int, so unlike the String properties they can never be null.
     */
    public int getF_IMPLEMENTATIONTYPE();

    public void setF_IMPLEMENTATIONTYPE(int f_IMPLEMENTATIONTYPE);

    public int getF_SERVICETYPEID();

    public void setF_SERVICETYPEID(int f_SERVICETYPEID);

}
