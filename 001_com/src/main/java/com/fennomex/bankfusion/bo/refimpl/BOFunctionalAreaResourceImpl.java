package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "FunctionalAreaResource", mapped onto
 * BANKFUSION.BFTB_FUNCTIONALAREARESOURCE by {@link BOFunctionalAreaResourceHBM}. Its key ID is the
 * inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records the
 * change for the persistence interceptors.
 */
public class BOFunctionalAreaResourceImpl extends SimplePersistentObjectImpl implements IBOFunctionalAreaResource {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_RESOURCEID = "";

    private String f_RESOURCETYPE = "";

    private String f_FUNCTIONALAREAID = "";

    public String getF_RESOURCEID() {
        return f_RESOURCEID;
    }

    public void setF_RESOURCEID(String f_RESOURCEID) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEID", this.f_RESOURCEID, f_RESOURCEID);
        this.f_RESOURCEID = f_RESOURCEID;
    }

    public String getF_RESOURCETYPE() {
        return f_RESOURCETYPE;
    }

    public void setF_RESOURCETYPE(String f_RESOURCETYPE) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCETYPE", this.f_RESOURCETYPE, f_RESOURCETYPE);
        this.f_RESOURCETYPE = f_RESOURCETYPE;
    }

    public String getF_FUNCTIONALAREAID() {
        return f_FUNCTIONALAREAID;
    }

    public void setF_FUNCTIONALAREAID(String f_FUNCTIONALAREAID) {
        FieldChangeHelper.setFieldValue(this, "f_FUNCTIONALAREAID", this.f_FUNCTIONALAREAID, f_FUNCTIONALAREAID);
        this.f_FUNCTIONALAREAID = f_FUNCTIONALAREAID;
    }

    public String getBOName() {
        return "FunctionalAreaResource";
    }

    /**
     * FunctionalAreaResource has no finder methods of its own.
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
        dataMap.put("f_RESOURCEID", this.f_RESOURCEID);
        dataMap.put("f_RESOURCETYPE", this.f_RESOURCETYPE);
        dataMap.put("f_FUNCTIONALAREAID", this.f_FUNCTIONALAREAID);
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
        if (dataMap.containsKey("f_RESOURCEID")) {
            setF_RESOURCEID(getSTRINGValue(dataMap.get("f_RESOURCEID")));
        }
        if (dataMap.containsKey("f_RESOURCETYPE")) {
            setF_RESOURCETYPE(getSTRINGValue(dataMap.get("f_RESOURCETYPE")));
        }
        if (dataMap.containsKey("f_FUNCTIONALAREAID")) {
            setF_FUNCTIONALAREAID(getSTRINGValue(dataMap.get("f_FUNCTIONALAREAID")));
        }
    }
}
