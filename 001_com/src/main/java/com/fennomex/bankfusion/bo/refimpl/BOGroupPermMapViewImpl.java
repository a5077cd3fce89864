package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "GroupPermMapView", mapped onto BANKFUSION.BFTB_GROUPPERMMAPVIEW by
 * {@link BOGroupPermMapViewHBM}. Its key ID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOGroupPermMapViewImpl extends SimplePersistentObjectImpl implements IBOGroupPermMapView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_PERMISSIONID = "";

    private String f_GROUPID = "";

    public String getF_PERMISSIONID() {
        return f_PERMISSIONID;
    }

    public void setF_PERMISSIONID(String f_PERMISSIONID) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONID", this.f_PERMISSIONID, f_PERMISSIONID);
        this.f_PERMISSIONID = f_PERMISSIONID;
    }

    public String getF_GROUPID() {
        return f_GROUPID;
    }

    public void setF_GROUPID(String f_GROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPID", this.f_GROUPID, f_GROUPID);
        this.f_GROUPID = f_GROUPID;
    }

    public String getBOName() {
        return "GroupPermMapView";
    }

    /**
     * GroupPermMapView has no finder methods of its own.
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
        dataMap.put("f_PERMISSIONID", this.f_PERMISSIONID);
        dataMap.put("f_GROUPID", this.f_GROUPID);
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
        if (dataMap.containsKey("f_PERMISSIONID")) {
            setF_PERMISSIONID(getSTRINGValue(dataMap.get("f_PERMISSIONID")));
        }
        if (dataMap.containsKey("f_GROUPID")) {
            setF_GROUPID(getSTRINGValue(dataMap.get("f_GROUPID")));
        }
    }
}
