/*
 * Holds one product row as eleven typed fields plus the inherited key, and every field starts with
 * a non-null empty or epoch value. Each setter passes the field name, the old value and the new
 * value to FieldChangeHelper before it overwrites the field. getDataMap and updateFromMap move the
 * key and all eleven fields to and from a map keyed by field name. updateFromMap goes through the
 * setters, so updates driven by a map reach FieldChangeHelper just as direct setter calls do.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Map;

/**
 * Persistent business object "Product", mapped onto BANKFUSION.BFTB_PRODUCT by {@link
 * BOProductHBM}. Its key PRODUCTID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOProductImpl extends SimplePersistentObjectImpl implements IBOProduct {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is first initialized, so the revision string is registered
        // before any instance exists.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_ISACTIVE = "";

    private String f_PRODUCTNAME = "";

    /**
     * Zero milliseconds since the epoch, used as a non-null placeholder until a real value is set
     * or loaded.
     */
    private Timestamp f_LASTPUBLISHED = new Timestamp(0);

    /**
     * An empty array rather than null, so a caller can read the length of getF_RUNTIMEPRODUCTDATA
     * without a null check unless a setter later stores null.
     */
    private byte[] f_RUNTIMEPRODUCTDATA = new byte[0];

    private String f_PRODUCTDESCRIPTION = "";

    private String f_SCMLOCATION = "";

    private String f_PACKAGE = "";

    private String f_SCMVERSION = "";

    private String f_PARENTID = "";

    /**
     * Also zero milliseconds since the epoch, like f_LASTPUBLISHED, but typed as java.sql.Date,
     * which matches the "java.sql.Date" type name in BOProductHBM.
     */
    private Date f_DATECREATED = new Date(0);

    private Date f_DATEMODIFIED = new Date(0);

    public String getF_ISACTIVE() {
        return f_ISACTIVE;
    }

    /**
     * FieldChangeHelper is called while this.f_ISACTIVE still holds the old value. If the two
     * lines were swapped, it would receive the new value as both old and new. Every setter in this
     * class keeps the same order.
     */
    public void setF_ISACTIVE(String f_ISACTIVE) {
        FieldChangeHelper.setFieldValue(this, "f_ISACTIVE", this.f_ISACTIVE, f_ISACTIVE);
        this.f_ISACTIVE = f_ISACTIVE;
    }

    public String getF_PRODUCTNAME() {
        return f_PRODUCTNAME;
    }

    public void setF_PRODUCTNAME(String f_PRODUCTNAME) {
        FieldChangeHelper.setFieldValue(this, "f_PRODUCTNAME", this.f_PRODUCTNAME, f_PRODUCTNAME);
        this.f_PRODUCTNAME = f_PRODUCTNAME;
    }

    public Timestamp getF_LASTPUBLISHED() {
        return f_LASTPUBLISHED;
    }

    public void setF_LASTPUBLISHED(Timestamp f_LASTPUBLISHED) {
        FieldChangeHelper.setFieldValue(this, "f_LASTPUBLISHED", this.f_LASTPUBLISHED, f_LASTPUBLISHED);
        this.f_LASTPUBLISHED = f_LASTPUBLISHED;
    }

    /**
     * Returns the stored array itself, so a caller that writes into its elements changes this
     * object without calling the setter, and FieldChangeHelper is never told.
     */
    public byte[] getF_RUNTIMEPRODUCTDATA() {
        return f_RUNTIMEPRODUCTDATA;
    }

    /**
     * Stores the caller's array by reference, so any later edits the caller makes to that array
     * show up here as well.
     */
    public void setF_RUNTIMEPRODUCTDATA(byte[] f_RUNTIMEPRODUCTDATA) {
        FieldChangeHelper.setFieldValue(this, "f_RUNTIMEPRODUCTDATA", this.f_RUNTIMEPRODUCTDATA, f_RUNTIMEPRODUCTDATA);
        this.f_RUNTIMEPRODUCTDATA = f_RUNTIMEPRODUCTDATA;
    }

    public String getF_PRODUCTDESCRIPTION() {
        return f_PRODUCTDESCRIPTION;
    }

    public void setF_PRODUCTDESCRIPTION(String f_PRODUCTDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_PRODUCTDESCRIPTION", this.f_PRODUCTDESCRIPTION, f_PRODUCTDESCRIPTION);
        this.f_PRODUCTDESCRIPTION = f_PRODUCTDESCRIPTION;
    }

    public String getF_SCMLOCATION() {
        return f_SCMLOCATION;
    }

    public void setF_SCMLOCATION(String f_SCMLOCATION) {
        FieldChangeHelper.setFieldValue(this, "f_SCMLOCATION", this.f_SCMLOCATION, f_SCMLOCATION);
        this.f_SCMLOCATION = f_SCMLOCATION;
    }

    public String getF_PACKAGE() {
        return f_PACKAGE;
    }

    public void setF_PACKAGE(String f_PACKAGE) {
        FieldChangeHelper.setFieldValue(this, "f_PACKAGE", this.f_PACKAGE, f_PACKAGE);
        this.f_PACKAGE = f_PACKAGE;
    }

    public String getF_SCMVERSION() {
        return f_SCMVERSION;
    }

    public void setF_SCMVERSION(String f_SCMVERSION) {
        FieldChangeHelper.setFieldValue(this, "f_SCMVERSION", this.f_SCMVERSION, f_SCMVERSION);
        this.f_SCMVERSION = f_SCMVERSION;
    }

    public String getF_PARENTID() {
        return f_PARENTID;
    }

    public void setF_PARENTID(String f_PARENTID) {
        FieldChangeHelper.setFieldValue(this, "f_PARENTID", this.f_PARENTID, f_PARENTID);
        this.f_PARENTID = f_PARENTID;
    }

    public Date getF_DATECREATED() {
        return f_DATECREATED;
    }

    public void setF_DATECREATED(Date f_DATECREATED) {
        FieldChangeHelper.setFieldValue(this, "f_DATECREATED", this.f_DATECREATED, f_DATECREATED);
        this.f_DATECREATED = f_DATECREATED;
    }

    public Date getF_DATEMODIFIED() {
        return f_DATEMODIFIED;
    }

    public void setF_DATEMODIFIED(Date f_DATEMODIFIED) {
        FieldChangeHelper.setFieldValue(this, "f_DATEMODIFIED", this.f_DATEMODIFIED, f_DATEMODIFIED);
        this.f_DATEMODIFIED = f_DATEMODIFIED;
    }

    /**
     * Returns the same name as BOProductHBM.getBOName.
     */
    public String getBOName() {
        return "Product";
    }

    /**
     * Product has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the table returned by the inherited getFinderMethods and casts the
        // entry, so an entry of another type would throw ClassCastException.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class's map, so the base class's entries are kept; any base entry
        // under "boID" or under a field name is replaced by the puts below.
        Map dataMap = super.getDataMap();
        // The key is read through getBoID, since it is not held in a field of this class.
        dataMap.put("boID", getBoID());
        dataMap.put("f_ISACTIVE", this.f_ISACTIVE);
        dataMap.put("f_PRODUCTNAME", this.f_PRODUCTNAME);
        dataMap.put("f_LASTPUBLISHED", this.f_LASTPUBLISHED);
        // Puts the field's own array into the map, so a consumer that edits its elements edits
        // this object as well.
        dataMap.put("f_RUNTIMEPRODUCTDATA", this.f_RUNTIMEPRODUCTDATA);
        dataMap.put("f_PRODUCTDESCRIPTION", this.f_PRODUCTDESCRIPTION);
        dataMap.put("f_SCMLOCATION", this.f_SCMLOCATION);
        dataMap.put("f_PACKAGE", this.f_PACKAGE);
        dataMap.put("f_SCMVERSION", this.f_SCMVERSION);
        dataMap.put("f_PARENTID", this.f_PARENTID);
        dataMap.put("f_DATECREATED", this.f_DATECREATED);
        dataMap.put("f_DATEMODIFIED", this.f_DATEMODIFIED);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Presence is tested with containsKey, so a key mapped to null still goes through the
        // converter and the setter; only absent keys are skipped. For example, passing in another
        // product's getDataMap result copies every value here, including the key.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_ISACTIVE")) {
            setF_ISACTIVE(getSTRINGValue(dataMap.get("f_ISACTIVE")));
        }
        if (dataMap.containsKey("f_PRODUCTNAME")) {
            setF_PRODUCTNAME(getSTRINGValue(dataMap.get("f_PRODUCTNAME")));
        }
        if (dataMap.containsKey("f_LASTPUBLISHED")) {
            // The timestamp field uses getTIMESTAMPValue, while the two java.sql.Date fields below
            // use getDATEValue; each converter matches the type its setter expects.
            setF_LASTPUBLISHED(getTIMESTAMPValue(dataMap.get("f_LASTPUBLISHED")));
        }
        if (dataMap.containsKey("f_RUNTIMEPRODUCTDATA")) {
            setF_RUNTIMEPRODUCTDATA(getOBJECTValue(dataMap.get("f_RUNTIMEPRODUCTDATA")));
        }
        if (dataMap.containsKey("f_PRODUCTDESCRIPTION")) {
            setF_PRODUCTDESCRIPTION(getSTRINGValue(dataMap.get("f_PRODUCTDESCRIPTION")));
        }
        if (dataMap.containsKey("f_SCMLOCATION")) {
            setF_SCMLOCATION(getSTRINGValue(dataMap.get("f_SCMLOCATION")));
        }
        if (dataMap.containsKey("f_PACKAGE")) {
            setF_PACKAGE(getSTRINGValue(dataMap.get("f_PACKAGE")));
        }
        if (dataMap.containsKey("f_SCMVERSION")) {
            setF_SCMVERSION(getSTRINGValue(dataMap.get("f_SCMVERSION")));
        }
        if (dataMap.containsKey("f_PARENTID")) {
            setF_PARENTID(getSTRINGValue(dataMap.get("f_PARENTID")));
        }
        if (dataMap.containsKey("f_DATECREATED")) {
            // Both date fields are converted here, so a value is converted the same way whether it
            // comes from a map or goes straight to the setter.
            setF_DATECREATED(getDATEValue(dataMap.get("f_DATECREATED")));
        }
        if (dataMap.containsKey("f_DATEMODIFIED")) {
            setF_DATEMODIFIED(getDATEValue(dataMap.get("f_DATEMODIFIED")));
        }
    }
}
