/*
 * Holds one CategoryResource record as four String fields and one int, plus the key inherited as
 * boID. Every setter hands the old and new values to FieldChangeHelper before overwriting, so a
 * change goes on record only when it passes through a setter. getDataMap flattens the object into
 * a map keyed by field name, and updateFromMap reads such a map back through the setters. The two
 * must therefore agree on key names with each other and with the field names in
 * BOCategoryResourceHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "CategoryResource", mapped onto BANKFUSION.BFTB_CATEGORYRESOURCE by
 * {@link BOCategoryResourceHBM}. Its key CATEGORYRESOURCEID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOCategoryResourceImpl extends SimplePersistentObjectImpl implements IBOCategoryResource {

    /**
     * Registered with Tracer once, in the static block below, when the class is first initialised.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Every field starts non-null, Strings as "" and the int as 0, so a new object reads back
     * empty values until a setter or updateFromMap fills it.
     */
    private String f_RESOURCEID = "";

    private String f_RESOURCENAME = "";

    private String f_APPLICATIONID = "";

    private String f_CATEGORYID = "";

    private int f_SORTORDER = 0;

    public String getF_RESOURCEID() {
        return f_RESOURCEID;
    }

    public void setF_RESOURCEID(String f_RESOURCEID) {
        // The field still holds the old value here, so FieldChangeHelper receives old and new;
        // assigning first would pass the new value twice.
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEID", this.f_RESOURCEID, f_RESOURCEID);
        this.f_RESOURCEID = f_RESOURCEID;
    }

    public String getF_RESOURCENAME() {
        return f_RESOURCENAME;
    }

    public void setF_RESOURCENAME(String f_RESOURCENAME) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCENAME", this.f_RESOURCENAME, f_RESOURCENAME);
        this.f_RESOURCENAME = f_RESOURCENAME;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getF_CATEGORYID() {
        return f_CATEGORYID;
    }

    public void setF_CATEGORYID(String f_CATEGORYID) {
        FieldChangeHelper.setFieldValue(this, "f_CATEGORYID", this.f_CATEGORYID, f_CATEGORYID);
        this.f_CATEGORYID = f_CATEGORYID;
    }

    public int getF_SORTORDER() {
        return f_SORTORDER;
    }

    public void setF_SORTORDER(int f_SORTORDER) {
        FieldChangeHelper.setFieldValue(this, "f_SORTORDER", this.f_SORTORDER, f_SORTORDER);
        this.f_SORTORDER = f_SORTORDER;
    }

    public String getBOName() {
        return "CategoryResource";
    }

    /**
     * CategoryResource has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method map; the cast only narrows the stored
        // entry to RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_RESOURCEID", this.f_RESOURCEID);
        dataMap.put("f_RESOURCENAME", this.f_RESOURCENAME);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_CATEGORYID", this.f_CATEGORYID);
        // The int is boxed to an Integer because the map holds objects; updateFromMap turns it
        // back with getINTEGERValue.
        dataMap.put("f_SORTORDER", this.f_SORTORDER);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            // Keys are tested with containsKey, so a key present with a null value still reaches
            // its setter, while an absent key leaves the field and its change record untouched.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RESOURCEID")) {
            setF_RESOURCEID(getSTRINGValue(dataMap.get("f_RESOURCEID")));
        }
        if (dataMap.containsKey("f_RESOURCENAME")) {
            setF_RESOURCENAME(getSTRINGValue(dataMap.get("f_RESOURCENAME")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_CATEGORYID")) {
            setF_CATEGORYID(getSTRINGValue(dataMap.get("f_CATEGORYID")));
        }
        if (dataMap.containsKey("f_SORTORDER")) {
            setF_SORTORDER(getINTEGERValue(dataMap.get("f_SORTORDER")));
        }
    }
}
