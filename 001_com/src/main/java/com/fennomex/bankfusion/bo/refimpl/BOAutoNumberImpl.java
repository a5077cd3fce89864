package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "AutoNumber", mapped onto BANKFUSION.BFTB_AUTONUMBER by {@link
 * BOAutoNumberHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOAutoNumberImpl extends SimplePersistentObjectImpl implements IBOAutoNumber {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private int f_IDVALUE = 0;

    private String f_PADCHAR = "";

    private int f_PADLENGTH = 0;

    public int getF_IDVALUE() {
        return f_IDVALUE;
    }

    public void setF_IDVALUE(int f_IDVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_IDVALUE", this.f_IDVALUE, f_IDVALUE);
        this.f_IDVALUE = f_IDVALUE;
    }

    public String getF_PADCHAR() {
        return f_PADCHAR;
    }

    public void setF_PADCHAR(String f_PADCHAR) {
        FieldChangeHelper.setFieldValue(this, "f_PADCHAR", this.f_PADCHAR, f_PADCHAR);
        this.f_PADCHAR = f_PADCHAR;
    }

    public int getF_PADLENGTH() {
        return f_PADLENGTH;
    }

    public void setF_PADLENGTH(int f_PADLENGTH) {
        FieldChangeHelper.setFieldValue(this, "f_PADLENGTH", this.f_PADLENGTH, f_PADLENGTH);
        this.f_PADLENGTH = f_PADLENGTH;
    }

    public String getBOName() {
        return "AutoNumber";
    }

    /**
     * AutoNumber has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_IDVALUE", this.f_IDVALUE);
        dataMap.put("f_PADCHAR", this.f_PADCHAR);
        dataMap.put("f_PADLENGTH", this.f_PADLENGTH);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_IDVALUE")) {
            setF_IDVALUE(getINTEGERValue(dataMap.get("f_IDVALUE")));
        }
        if (dataMap.containsKey("f_PADCHAR")) {
            setF_PADCHAR(getSTRINGValue(dataMap.get("f_PADCHAR")));
        }
        if (dataMap.containsKey("f_PADLENGTH")) {
            setF_PADLENGTH(getINTEGERValue(dataMap.get("f_PADLENGTH")));
        }
    }
}
