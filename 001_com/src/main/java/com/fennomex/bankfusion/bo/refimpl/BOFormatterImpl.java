/*
 * Holds one Formatter row in memory: four Integer attributes that start as null, two String
 * attributes that start as the empty string, and the inherited string key. Each setter reports the
 * old and new value to FieldChangeHelper before it assigns. getDataMap flattens the object into a
 * map keyed by field name, and updateFromMap reads such a map back through the same setters, so
 * changes made from a map are reported like direct ones.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "Formatter", mapped onto BANKFUSION.BFTB_FORMATTER by {@link
 * BOFormatterHBM}. Its key FORMATID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOFormatterImpl extends SimplePersistentObjectImpl implements IBOFormatter {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is loaded, registering the revision string with Tracer.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Integer attributes start as null rather than 0, so a value never set stays distinct from a
     * real zero.
     */
    private Integer f_FORMATLENGTH = null;

    private String f_DATATYPE = "";

    private Integer f_FORMATPRECISION = null;

    private Integer f_LENGTH = null;

    private String f_ZONE = "";

    private Integer f_PRECISION = null;

    public Integer getF_FORMATLENGTH() {
        return f_FORMATLENGTH;
    }

    public void setF_FORMATLENGTH(Integer f_FORMATLENGTH) {
        // The helper is called while the field still holds the old value; swapping these two lines
        // would pass the new value as both old and new, and every setter below follows the same
        // order.
        FieldChangeHelper.setFieldValue(this, "f_FORMATLENGTH", this.f_FORMATLENGTH, f_FORMATLENGTH);
        this.f_FORMATLENGTH = f_FORMATLENGTH;
    }

    public String getF_DATATYPE() {
        return f_DATATYPE;
    }

    public void setF_DATATYPE(String f_DATATYPE) {
        FieldChangeHelper.setFieldValue(this, "f_DATATYPE", this.f_DATATYPE, f_DATATYPE);
        this.f_DATATYPE = f_DATATYPE;
    }

    public Integer getF_FORMATPRECISION() {
        return f_FORMATPRECISION;
    }

    public void setF_FORMATPRECISION(Integer f_FORMATPRECISION) {
        FieldChangeHelper.setFieldValue(this, "f_FORMATPRECISION", this.f_FORMATPRECISION, f_FORMATPRECISION);
        this.f_FORMATPRECISION = f_FORMATPRECISION;
    }

    public Integer getF_LENGTH() {
        return f_LENGTH;
    }

    public void setF_LENGTH(Integer f_LENGTH) {
        FieldChangeHelper.setFieldValue(this, "f_LENGTH", this.f_LENGTH, f_LENGTH);
        this.f_LENGTH = f_LENGTH;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public Integer getF_PRECISION() {
        return f_PRECISION;
    }

    public void setF_PRECISION(Integer f_PRECISION) {
        FieldChangeHelper.setFieldValue(this, "f_PRECISION", this.f_PRECISION, f_PRECISION);
        this.f_PRECISION = f_PRECISION;
    }

    public String getBOName() {
        return "Formatter";
    }

    /**
     * Formatter has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder collection and casts the entry to
        // RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        // Put after super.getDataMap(), so it replaces any "boID" entry the base class put there.
        dataMap.put("boID", getBoID());
        // Integer fields go in as they are, so an unset one appears as a null value under a key
        // that is present.
        dataMap.put("f_FORMATLENGTH", this.f_FORMATLENGTH);
        dataMap.put("f_DATATYPE", this.f_DATATYPE);
        dataMap.put("f_FORMATPRECISION", this.f_FORMATPRECISION);
        dataMap.put("f_LENGTH", this.f_LENGTH);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_PRECISION", this.f_PRECISION);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // containsKey decides, not a null check: a key mapped to null is still applied, and an
        // absent key keeps the current value. Example: a map holding only "f_LENGTH" calls only
        // setF_LENGTH, so exactly one change is reported and the key and five other attributes
        // stay as they were.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_FORMATLENGTH")) {
            // Integer attributes go through getINTEGERWrapperValue and String ones through
            // getSTRINGValue, so the conversion happens before the setter and the change helper
            // sees the converted value.
            setF_FORMATLENGTH(getINTEGERWrapperValue(dataMap.get("f_FORMATLENGTH")));
        }
        if (dataMap.containsKey("f_DATATYPE")) {
            setF_DATATYPE(getSTRINGValue(dataMap.get("f_DATATYPE")));
        }
        if (dataMap.containsKey("f_FORMATPRECISION")) {
            setF_FORMATPRECISION(getINTEGERWrapperValue(dataMap.get("f_FORMATPRECISION")));
        }
        if (dataMap.containsKey("f_LENGTH")) {
            setF_LENGTH(getINTEGERWrapperValue(dataMap.get("f_LENGTH")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_PRECISION")) {
            setF_PRECISION(getINTEGERWrapperValue(dataMap.get("f_PRECISION")));
        }
    }
}
