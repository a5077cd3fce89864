package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "UserPermission", mapped onto BANKFUSION.BFTB_USERPERMISSION by
 * {@link BOUserPermissionHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOUserPermissionImpl extends SimplePersistentObjectImpl implements IBOUserPermission {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_PERMISSIONID = "";

    private String f_USERNAME = "";

    public String getF_PERMISSIONID() {
        return f_PERMISSIONID;
    }

    public void setF_PERMISSIONID(String f_PERMISSIONID) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONID", this.f_PERMISSIONID, f_PERMISSIONID);
        this.f_PERMISSIONID = f_PERMISSIONID;
    }

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String f_USERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, f_USERNAME);
        this.f_USERNAME = f_USERNAME;
    }

    public String getBOName() {
        return "UserPermission";
    }

    /**
     * UserPermission has no finder methods of its own.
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
        dataMap.put("f_USERNAME", this.f_USERNAME);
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
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
    }
}
