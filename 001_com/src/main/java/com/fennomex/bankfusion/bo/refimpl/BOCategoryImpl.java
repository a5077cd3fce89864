package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "Category", mapped onto BANKFUSION.BFTB_CATEGORY by {@link
 * BOCategoryHBM}. Its key CATEGORYID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOCategoryImpl extends SimplePersistentObjectImpl implements IBOCategory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_DESCRIPTION = "";

    private String f_APPLICATIONID = "";

    private String f_CATEGORYTYPE = "";

    public String getF_DESCRIPTION() {
        return f_DESCRIPTION;
    }

    public void setF_DESCRIPTION(String f_DESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, f_DESCRIPTION);
        this.f_DESCRIPTION = f_DESCRIPTION;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getF_CATEGORYTYPE() {
        return f_CATEGORYTYPE;
    }

    public void setF_CATEGORYTYPE(String f_CATEGORYTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_CATEGORYTYPE", this.f_CATEGORYTYPE, f_CATEGORYTYPE);
        this.f_CATEGORYTYPE = f_CATEGORYTYPE;
    }

    public String getBOName() {
        return "Category";
    }

    /**
     * Category has no finder methods of its own.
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
        dataMap.put("f_DESCRIPTION", this.f_DESCRIPTION);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_CATEGORYTYPE", this.f_CATEGORYTYPE);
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
        if (dataMap.containsKey("f_DESCRIPTION")) {
            setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_CATEGORYTYPE")) {
            setF_CATEGORYTYPE(getSTRINGValue(dataMap.get("f_CATEGORYTYPE")));
        }
    }
}
