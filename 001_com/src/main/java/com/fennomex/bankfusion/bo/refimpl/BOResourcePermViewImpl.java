package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "ResourcePermView", mapped onto BANKFUSION.BFTB_RESOURCEPERMVIEW by
 * {@link BOResourcePermViewHBM}. Its key ID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOResourcePermViewImpl extends SimplePersistentObjectImpl implements IBOResourcePermView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_RESOURCEID = "";

    private String f_PERMISSIONNAME = "";

    private String f_PERMISSIONID = "";

    public String getF_RESOURCEID() {
        return f_RESOURCEID;
    }

    public void setF_RESOURCEID(String f_RESOURCEID) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEID", this.f_RESOURCEID, f_RESOURCEID);
        this.f_RESOURCEID = f_RESOURCEID;
    }

    public String getF_PERMISSIONNAME() {
        return f_PERMISSIONNAME;
    }

    public void setF_PERMISSIONNAME(String f_PERMISSIONNAME) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONNAME", this.f_PERMISSIONNAME, f_PERMISSIONNAME);
        this.f_PERMISSIONNAME = f_PERMISSIONNAME;
    }

    public String getF_PERMISSIONID() {
        return f_PERMISSIONID;
    }

    public void setF_PERMISSIONID(String f_PERMISSIONID) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONID", this.f_PERMISSIONID, f_PERMISSIONID);
        this.f_PERMISSIONID = f_PERMISSIONID;
    }

    public String getBOName() {
        return "ResourcePermView";
    }

    /**
     * ResourcePermView has no finder methods of its own.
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
        dataMap.put("f_PERMISSIONNAME", this.f_PERMISSIONNAME);
        dataMap.put("f_PERMISSIONID", this.f_PERMISSIONID);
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
        if (dataMap.containsKey("f_PERMISSIONNAME")) {
            setF_PERMISSIONNAME(getSTRINGValue(dataMap.get("f_PERMISSIONNAME")));
        }
        if (dataMap.containsKey("f_PERMISSIONID")) {
            setF_PERMISSIONID(getSTRINGValue(dataMap.get("f_PERMISSIONID")));
        }
    }
}
