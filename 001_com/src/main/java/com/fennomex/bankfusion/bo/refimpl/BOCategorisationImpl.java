package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "Categorisation", mapped onto BANKFUSION.BFTB_CATEGORISATION by
 * {@link BOCategorisationHBM}. Its key CATEGORYID is the inherited boID; every other attribute is
 * a field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOCategorisationImpl extends SimplePersistentObjectImpl implements IBOCategorisation {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_DISPLAYNAME = "";

    private String f_PARENTID = "";

    private boolean f_ISMANDATORY = false;

    public String getF_DISPLAYNAME() {
        return f_DISPLAYNAME;
    }

    public void setF_DISPLAYNAME(String f_DISPLAYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_DISPLAYNAME", this.f_DISPLAYNAME, f_DISPLAYNAME);
        this.f_DISPLAYNAME = f_DISPLAYNAME;
    }

    public String getF_PARENTID() {
        return f_PARENTID;
    }

    public void setF_PARENTID(String f_PARENTID) {
        FieldChangeHelper.setFieldValue(this, "f_PARENTID", this.f_PARENTID, f_PARENTID);
        this.f_PARENTID = f_PARENTID;
    }

    public boolean isF_ISMANDATORY() {
        return f_ISMANDATORY;
    }

    public void setF_ISMANDATORY(boolean f_ISMANDATORY) {
        FieldChangeHelper.setFieldValue(this, "f_ISMANDATORY", this.f_ISMANDATORY, f_ISMANDATORY);
        this.f_ISMANDATORY = f_ISMANDATORY;
    }

    public String getBOName() {
        return "Categorisation";
    }

    /**
     * Categorisation has no finder methods of its own.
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
        dataMap.put("f_DISPLAYNAME", this.f_DISPLAYNAME);
        dataMap.put("f_PARENTID", this.f_PARENTID);
        dataMap.put("f_ISMANDATORY", this.f_ISMANDATORY);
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
        if (dataMap.containsKey("f_DISPLAYNAME")) {
            setF_DISPLAYNAME(getSTRINGValue(dataMap.get("f_DISPLAYNAME")));
        }
        if (dataMap.containsKey("f_PARENTID")) {
            setF_PARENTID(getSTRINGValue(dataMap.get("f_PARENTID")));
        }
        if (dataMap.containsKey("f_ISMANDATORY")) {
            setF_ISMANDATORY(getBOOLEANValue(dataMap.get("f_ISMANDATORY")));
        }
    }
}
