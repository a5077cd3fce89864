/*
 * Keeps one BranchAutoNumber record in memory as three int attributes and three String attributes,
 * plus the inherited boID key. Getters return fields directly, while setters hand the old and new
 * value to FieldChangeHelper before assigning. getDataMap and updateFromMap convert between the
 * object and a map keyed by the same field names, and updateFromMap does so by calling the
 * setters. Nothing here keeps f_CURRENTVALUE between f_RANGEFROM and f_RANGETO, and each of the
 * three accepts any int.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "BranchAutoNumber", mapped onto BANKFUSION.BFTB_BRANCHAUTONUMBER by
 * {@link BOBranchAutoNumberHBM}. Its key BRANCHAUTONUMBERID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOBranchAutoNumberImpl extends SimplePersistentObjectImpl implements IBOBranchAutoNumber {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Executed once, at class load.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The int attributes start at 0 and the String attributes at the empty string.
     */
    private int f_RANGETO = 0;

    private int f_RANGEFROM = 0;

    private String f_OBJECTNAME = "";

    private int f_CURRENTVALUE = 0;

    private String f_BRANCHSORTCODE = "";

    private String f_PRODUCTID = "";

    public int getF_RANGETO() {
        return f_RANGETO;
    }

    public void setF_RANGETO(int f_RANGETO) {
        FieldChangeHelper.setFieldValue(this, "f_RANGETO", this.f_RANGETO, f_RANGETO);
        this.f_RANGETO = f_RANGETO;
    }

    public int getF_RANGEFROM() {
        return f_RANGEFROM;
    }

    public void setF_RANGEFROM(int f_RANGEFROM) {
        FieldChangeHelper.setFieldValue(this, "f_RANGEFROM", this.f_RANGEFROM, f_RANGEFROM);
        this.f_RANGEFROM = f_RANGEFROM;
    }

    public String getF_OBJECTNAME() {
        return f_OBJECTNAME;
    }

    public void setF_OBJECTNAME(String f_OBJECTNAME) {
        FieldChangeHelper.setFieldValue(this, "f_OBJECTNAME", this.f_OBJECTNAME, f_OBJECTNAME);
        this.f_OBJECTNAME = f_OBJECTNAME;
    }

    public int getF_CURRENTVALUE() {
        return f_CURRENTVALUE;
    }

    public void setF_CURRENTVALUE(int f_CURRENTVALUE) {
        // Example: with f_CURRENTVALUE at 41, setF_CURRENTVALUE(42) gives the helper 41 as the old
        // value and 42 as the new one, then stores 42. The old value is only available because the
        // helper runs before the assignment.
        FieldChangeHelper.setFieldValue(this, "f_CURRENTVALUE", this.f_CURRENTVALUE, f_CURRENTVALUE);
        this.f_CURRENTVALUE = f_CURRENTVALUE;
    }

    public String getF_BRANCHSORTCODE() {
        return f_BRANCHSORTCODE;
    }

    public void setF_BRANCHSORTCODE(String f_BRANCHSORTCODE) {
        FieldChangeHelper.setFieldValue(this, "f_BRANCHSORTCODE", this.f_BRANCHSORTCODE, f_BRANCHSORTCODE);
        this.f_BRANCHSORTCODE = f_BRANCHSORTCODE;
    }

    public String getF_PRODUCTID() {
        return f_PRODUCTID;
    }

    public void setF_PRODUCTID(String f_PRODUCTID) {
        FieldChangeHelper.setFieldValue(this, "f_PRODUCTID", this.f_PRODUCTID, f_PRODUCTID);
        this.f_PRODUCTID = f_PRODUCTID;
    }

    public String getBOName() {
        return "BranchAutoNumber";
    }

    /**
     * BranchAutoNumber has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Delegates to the inherited finder map and casts the entry for methodName to
        // RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Base entries come first, then the key and the six attributes; a base entry under the
        // same name is overwritten.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // Ints are stored as Integer by autoboxing.
        dataMap.put("f_RANGETO", this.f_RANGETO);
        dataMap.put("f_RANGEFROM", this.f_RANGEFROM);
        dataMap.put("f_OBJECTNAME", this.f_OBJECTNAME);
        dataMap.put("f_CURRENTVALUE", this.f_CURRENTVALUE);
        dataMap.put("f_BRANCHSORTCODE", this.f_BRANCHSORTCODE);
        dataMap.put("f_PRODUCTID", this.f_PRODUCTID);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Because containsKey is used, a present key with a null value is still converted and set.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RANGETO")) {
            setF_RANGETO(getINTEGERValue(dataMap.get("f_RANGETO")));
        }
        if (dataMap.containsKey("f_RANGEFROM")) {
            setF_RANGEFROM(getINTEGERValue(dataMap.get("f_RANGEFROM")));
        }
        if (dataMap.containsKey("f_OBJECTNAME")) {
            setF_OBJECTNAME(getSTRINGValue(dataMap.get("f_OBJECTNAME")));
        }
        // If a converter throws, the setters already run above stay applied.
        if (dataMap.containsKey("f_CURRENTVALUE")) {
            setF_CURRENTVALUE(getINTEGERValue(dataMap.get("f_CURRENTVALUE")));
        }
        if (dataMap.containsKey("f_BRANCHSORTCODE")) {
            setF_BRANCHSORTCODE(getSTRINGValue(dataMap.get("f_BRANCHSORTCODE")));
        }
        // Example: a map with only the keys boID and f_PRODUCTID sets those two values and leaves
        // the other five attributes as they were.
        if (dataMap.containsKey("f_PRODUCTID")) {
            setF_PRODUCTID(getSTRINGValue(dataMap.get("f_PRODUCTID")));
        }
    }
}
