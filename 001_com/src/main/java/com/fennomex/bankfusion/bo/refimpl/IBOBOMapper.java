/*
 * Declares the persistent shape of a "BOMapper" record. String constants name each stored
 * property, and paired getters and setters give typed access to the same values. The identifier is
 * stored under "boID" through ARTEFACTID, and the version counter under "versionNum"; both have
 * constants but no accessor here.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOBOMapper extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "BOMapper";

    public static final String DISPLAYNAME = "f_DISPLAYNAME";
    public static final String ANYTYPEMAPFLAG = "f_ANYTYPEMAPFLAG";
    public static final String UDFENABLEDANYTYPE = "f_UDFENABLEDANYTYPE";
    public static final String VERSIONNUM = "versionNum";
    public static final String ARTEFACTID = "boID";
    public static final String ISUDFENABLED = "f_ISUDFENABLED";
    public static final String BASEXSD = "f_BASEXSD";
    public static final String APPLICATIONID = "f_APPLICATIONID";
    public static final String MAPDATA = "f_MAPDATA";

    public java.lang.String getF_DISPLAYNAME();

    public void setF_DISPLAYNAME(java.lang.String newValue);

    /**
     * ANYTYPEMAPFLAG and ISUDFENABLED are primitive booleans read through is-prefixed getters, so
     * they cannot hold null.
     */
    public boolean isF_ANYTYPEMAPFLAG();

    public void setF_ANYTYPEMAPFLAG(boolean newValue);

    public java.lang.String getF_UDFENABLEDANYTYPE();

    public void setF_UDFENABLEDANYTYPE(java.lang.String newValue);

    public boolean isF_ISUDFENABLED();

    public void setF_ISUDFENABLED(boolean newValue);

    public java.lang.String getF_BASEXSD();

    public void setF_BASEXSD(java.lang.String newValue);

    public java.lang.String getF_APPLICATIONID();

    public void setF_APPLICATIONID(java.lang.String newValue);

    /**
     * MAPDATA is the one binary property, carried as a raw byte array rather than text.
     */
    public byte[] getF_MAPDATA();

    public void setF_MAPDATA(byte[] newValue);

}
