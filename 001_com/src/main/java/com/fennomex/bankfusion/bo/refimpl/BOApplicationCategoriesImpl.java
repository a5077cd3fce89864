/*
 * Holds one ApplicationCategories row as fields, and converts the object to and from a map keyed
 * by field name. Each setter passes the field name, the old value and the new value to
 * FieldChangeHelper before it assigns. getDataMap and updateFromMap use the same keys, so a map
 * taken from one object can update another. Those keys are also the field names given in
 * BOApplicationCategoriesHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "ApplicationCategories", mapped onto
 * BANKFUSION.BFTB_APPLICATIONCATEGORIES by {@link BOApplicationCategoriesHBM}. Its key IDPK is the
 * inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records the
 * change for the persistence interceptors.
 */
public class BOApplicationCategoriesImpl extends SimplePersistentObjectImpl implements IBOApplicationCategories {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The string fields start as empty strings, not null, so a new object already holds non-null
     * values for them.
     */
    private String f_RESOURCEID = "";

    private String f_APPLICATIONVERSION = "";

    private String f_APPLICATIONID = "";

    private String f_APPCATEGORY = "";

    /**
     * f_TYPE alone starts null. It is an Integer, so null can be stored and passed through the
     * map.
     */
    private Integer f_TYPE = null;

    public String getF_RESOURCEID() {
        return f_RESOURCEID;
    }

    public void setF_RESOURCEID(String f_RESOURCEID) {
        // The helper is called before the assignment, while this.f_RESOURCEID still holds the old
        // value. Swapping the two lines would pass the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEID", this.f_RESOURCEID, f_RESOURCEID);
        this.f_RESOURCEID = f_RESOURCEID;
    }

    public String getF_APPLICATIONVERSION() {
        return f_APPLICATIONVERSION;
    }

    public void setF_APPLICATIONVERSION(String f_APPLICATIONVERSION) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONVERSION", this.f_APPLICATIONVERSION, f_APPLICATIONVERSION);
        this.f_APPLICATIONVERSION = f_APPLICATIONVERSION;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getF_APPCATEGORY() {
        return f_APPCATEGORY;
    }

    public void setF_APPCATEGORY(String f_APPCATEGORY) {
        FieldChangeHelper.setFieldValue(this, "f_APPCATEGORY", this.f_APPCATEGORY, f_APPCATEGORY);
        this.f_APPCATEGORY = f_APPCATEGORY;
    }

    public Integer getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(Integer f_TYPE) {
        // As with the strings, the old Integer goes first; either value may be null.
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
    }

    public String getBOName() {
        return "ApplicationCategories";
    }

    /**
     * ApplicationCategories has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The cast is checked only at run time, so a stored value of another type throws
        // ClassCastException here.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class's map and adds to it, so a base entry under one of these keys
        // is replaced by the value put here.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_RESOURCEID", this.f_RESOURCEID);
        dataMap.put("f_APPLICATIONVERSION", this.f_APPLICATIONVERSION);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_APPCATEGORY", this.f_APPCATEGORY);
        // f_TYPE goes in as it is, so the map may hold null for it.
        dataMap.put("f_TYPE", this.f_TYPE);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            // Values go through the setters, so each update is reported to FieldChangeHelper just
            // as a direct set would be.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RESOURCEID")) {
            setF_RESOURCEID(getSTRINGValue(dataMap.get("f_RESOURCEID")));
        }
        if (dataMap.containsKey("f_APPLICATIONVERSION")) {
            setF_APPLICATIONVERSION(getSTRINGValue(dataMap.get("f_APPLICATIONVERSION")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_APPCATEGORY")) {
            setF_APPCATEGORY(getSTRINGValue(dataMap.get("f_APPCATEGORY")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            // Only containsKey is tested, so a key present with a null value still calls the
            // setter; f_TYPE is converted with the wrapper conversion to match its Integer field.
            setF_TYPE(getINTEGERWrapperValue(dataMap.get("f_TYPE")));
        }
    }
}
