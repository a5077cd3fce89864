/*
 * Defines the PersistentTags persistent object as attribute-name keys plus a typed getter and
 * setter for ten fields covering base currency code, pause and freeze state, date offset and
 * web-service settings. Each f_ key equals the accessor name after F_, so CURRENTFREEZETIME pairs
 * with getF_CURRENTFREEZETIME. PERSISTENTTAGSID maps to boID and, with VERSIONNUM, has no accessor
 * here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

/**
 * A persistent object interface
 */
// 'REFIMPL' 'A persistent object interface'
public interface IBOPersistentTags extends SimplePersistentObject {
    /** String representation of the boName */
    public static final String BONAME = "PersistentTags";

    public static final String BASECURRENCYCODE = "f_BASECURRENCYCODE";

    /**
     * ISATMONLINE and ISPAUSED are typed String rather than boolean, so their accessors take and
     * return text, not true or false.
     */
    public static final String ISATMONLINE = "f_ISATMONLINE";

    /** ID - Primary Key */
    public static final String PERSISTENTTAGSID = "boID";

    /**
     * LASTFREEZETIME, PAUSEDDATE, DATEOFFSET and CURRENTFREEZETIME are java.sql.Timestamp values,
     * so they carry time of day as well as date.
     */
    public static final String LASTFREEZETIME = "f_LASTFREEZETIME";

    public static final String PAUSEDDATE = "f_PAUSEDDATE";

    /**
     * AUTHENTICATEWEBSERVICES, BALANCEFROZEN and WEBSERVICEAVAILABILITY use primitive int
     * accessors, which cannot hold null, unlike the String and Timestamp fields.
     */
    public static final String AUTHENTICATEWEBSERVICES = "f_AUTHENTICATEWEBSERVICES";

    public static final String VERSIONNUM = "versionNum";

    /** All the String encoded attribute names... for dotted notation */
    public static final String BALANCEFROZEN = "f_BALANCEFROZEN";

    public static final String DATEOFFSET = "f_DATEOFFSET";

    public static final String ISPAUSED = "f_ISPAUSED";

    public static final String WEBSERVICEAVAILABILITY = "f_WEBSERVICEAVAILABILITY";

    public static final String CURRENTFREEZETIME = "f_CURRENTFREEZETIME";

    // CONSTANTS: END

    public abstract String getF_BASECURRENCYCODE();

    public abstract void setF_BASECURRENCYCODE(String f_BASECURRENCYCODE);

    public abstract String getF_ISATMONLINE();

    public abstract void setF_ISATMONLINE(String f_ISATMONLINE);

    public abstract Timestamp getF_LASTFREEZETIME();

    public abstract void setF_LASTFREEZETIME(Timestamp f_LASTFREEZETIME);

    public abstract Timestamp getF_PAUSEDDATE();

    public abstract void setF_PAUSEDDATE(Timestamp f_PAUSEDDATE);

    public abstract int getF_AUTHENTICATEWEBSERVICES();

    public abstract void setF_AUTHENTICATEWEBSERVICES(int f_AUTHENTICATEWEBSERVICES);

    public abstract int getF_BALANCEFROZEN();

    public abstract void setF_BALANCEFROZEN(int f_BALANCEFROZEN);

    public abstract Timestamp getF_DATEOFFSET();

    public abstract void setF_DATEOFFSET(Timestamp f_DATEOFFSET);

    public abstract String getF_ISPAUSED();

    public abstract void setF_ISPAUSED(String f_ISPAUSED);

    public abstract int getF_WEBSERVICEAVAILABILITY();

    public abstract void setF_WEBSERVICEAVAILABILITY(int f_WEBSERVICEAVAILABILITY);

    public abstract Timestamp getF_CURRENTFREEZETIME();

    public abstract void setF_CURRENTFREEZETIME(Timestamp f_CURRENTFREEZETIME);
}
