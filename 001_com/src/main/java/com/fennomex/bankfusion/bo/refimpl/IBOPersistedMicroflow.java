/*
 * Defines the PersistedMicroflow persistent object as attribute-name keys plus a typed getter and
 * setter for each of its eight fields. Each f_ key equals the accessor name after F_, for example
 * MICROFLOWID and getF_MICROFLOWID. The primary key constant maps to boID and, like VERSIONNUM,
 * has no accessor here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

/**
 * A persistent object interface
 */


// 'REFIMPL' 'A persistent object interface'
public interface IBOPersistedMicroflow extends SimplePersistentObject {
    /** String representation of the boName */
    public static final String BONAME = "PersistedMicroflow";

    /**
     * CLASSDATA, STACKSTEPS, ENVIRONMENTDATA and IMAGEDATA key byte[] attributes, while
     * BUSINESSPROCESSID, STATUS, ZONE and MICROFLOWID key String ones.
     */
    public static final String CLASSDATA = "f_CLASSDATA";

    public static final String BUSINESSPROCESSID = "f_BUSINESSPROCESSID";

    public static final String STATUS = "f_STATUS";

    /** ID - Primary Key */
    public static final String PERSISTEDMICROFLOWID = "boID";

    public static final String VERSIONNUM = "versionNum";

    public static final String ZONE = "f_ZONE";

    public static final String STACKSTEPS = "f_STACKSTEPS";

    /** All the String encoded attribute names... for dotted notation */
    public static final String MICROFLOWID = "f_MICROFLOWID";

    public static final String ENVIRONMENTDATA = "f_ENVIRONMENTDATA";

    public static final String IMAGEDATA = "f_IMAGEDATA";

    // CONSTANTS: END

    public abstract byte[] getF_CLASSDATA();

    public abstract void setF_CLASSDATA(byte[] f_CLASSDATA);

    public abstract String getF_BUSINESSPROCESSID();

    public abstract void setF_BUSINESSPROCESSID(String f_BUSINESSPROCESSID);

    public abstract String getF_STATUS();

    public abstract void setF_STATUS(String f_STATUS);

    public abstract String getF_ZONE();

    public abstract void setF_ZONE(String f_ZONE);

    public abstract byte[] getF_STACKSTEPS();

    /**
     * A null array and an empty array are distinct values for the byte[] setters.
     */
    public abstract void setF_STACKSTEPS(byte[] f_STACKSTEPS);

    public abstract String getF_MICROFLOWID();

    public abstract void setF_MICROFLOWID(String f_MICROFLOWID);

    public abstract byte[] getF_ENVIRONMENTDATA();

    public abstract void setF_ENVIRONMENTDATA(byte[] f_ENVIRONMENTDATA);

    public abstract byte[] getF_IMAGEDATA();

    public abstract void setF_IMAGEDATA(byte[] f_IMAGEDATA);
}
