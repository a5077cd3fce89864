/*
 * Defines the Product persistent object as attribute-name keys plus a typed getter and setter for
 * eleven fields holding a product's name, description, package, SCM location and version, parent,
 * activity flag and dates. Each f_ key equals the accessor name after F_, so PARENTID pairs with
 * getF_PARENTID. PRODUCTID maps to boID and, with VERSIONNUM, has no accessor here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * A persistent object interface
 */
// 'REFIMPL' 'A persistent object interface'
public interface IBOProduct extends SimplePersistentObject {
    /** String representation of the boName */
    public static final String BONAME = "Product";

    /** ID - Primary Key */
    public static final String PRODUCTID = "boID";

    /** All the String encoded attribute names... for dotted notation */
    public static final String PRODUCTDESCRIPTION = "f_PRODUCTDESCRIPTION";

    public static final String SCMLOCATION = "f_SCMLOCATION";

    public static final String PACKAGE = "f_PACKAGE";

    public static final String SCMVERSION = "f_SCMVERSION";

    public static final String PRODUCTNAME = "f_PRODUCTNAME";

    /**
     * RUNTIMEPRODUCTDATA is the only byte[] attribute; every other accessor here takes a String,
     * Timestamp or java.sql.Date.
     */
    public static final String RUNTIMEPRODUCTDATA = "f_RUNTIMEPRODUCTDATA";

    public static final String PARENTID = "f_PARENTID";

    public static final String LASTPUBLISHED = "f_LASTPUBLISHED";

    public static final String VERSIONNUM = "versionNum";

    /**
     * DATECREATED and DATEMODIFIED use java.sql.Date, which holds no time of day, while
     * LASTPUBLISHED uses Timestamp, so code moving a value between them must convert the type.
     */
    public static final String DATECREATED = "f_DATECREATED";

    /**
     * ISACTIVE is typed String rather than boolean, so its accessors hold text, not true or false.
     */
    public static final String ISACTIVE = "f_ISACTIVE";

    public static final String DATEMODIFIED = "f_DATEMODIFIED";

    // CONSTANTS: END

    public abstract String getF_ISACTIVE();

    public abstract void setF_ISACTIVE(String f_ISACTIVE);

    public abstract String getF_PRODUCTNAME();

    public abstract void setF_PRODUCTNAME(String f_PRODUCTNAME);

    public abstract Timestamp getF_LASTPUBLISHED();

    public abstract void setF_LASTPUBLISHED(Timestamp f_LASTPUBLISHED);

    public abstract byte[] getF_RUNTIMEPRODUCTDATA();

    public abstract void setF_RUNTIMEPRODUCTDATA(byte[] f_RUNTIMEPRODUCTDATA);

    public abstract String getF_PRODUCTDESCRIPTION();

    public abstract void setF_PRODUCTDESCRIPTION(String f_PRODUCTDESCRIPTION);

    public abstract String getF_SCMLOCATION();

    public abstract void setF_SCMLOCATION(String f_SCMLOCATION);

    public abstract String getF_PACKAGE();

    public abstract void setF_PACKAGE(String f_PACKAGE);

    public abstract String getF_SCMVERSION();

    public abstract void setF_SCMVERSION(String f_SCMVERSION);

    public abstract String getF_PARENTID();

    public abstract void setF_PARENTID(String f_PARENTID);

    public abstract Date getF_DATECREATED();

    public abstract void setF_DATECREATED(Date f_DATECREATED);

    public abstract Date getF_DATEMODIFIED();

    public abstract void setF_DATEMODIFIED(Date f_DATEMODIFIED);
}
