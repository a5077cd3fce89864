package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "PermissionRoleView", mapped onto BANKFUSION.BFTB_PERMISSIONROLEVIEW
 * by {@link BOPermissionRoleViewHBM}. Its key PERMISSIONID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOPermissionRoleViewImpl extends SimplePersistentObjectImpl implements IBOPermissionRoleView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_PERMISSIONNAME = "";

    private String f_GROUPDISPLAYNAME = "";

    private String f_GROUPID = "";

    public String getF_PERMISSIONNAME() {
        return f_PERMISSIONNAME;
    }

    public void setF_PERMISSIONNAME(String f_PERMISSIONNAME) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONNAME", this.f_PERMISSIONNAME, f_PERMISSIONNAME);
        this.f_PERMISSIONNAME = f_PERMISSIONNAME;
    }

    public String getF_GROUPDISPLAYNAME() {
        return f_GROUPDISPLAYNAME;
    }

    public void setF_GROUPDISPLAYNAME(String f_GROUPDISPLAYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPDISPLAYNAME", this.f_GROUPDISPLAYNAME, f_GROUPDISPLAYNAME);
        this.f_GROUPDISPLAYNAME = f_GROUPDISPLAYNAME;
    }

    public String getF_GROUPID() {
        return f_GROUPID;
    }

    public void setF_GROUPID(String f_GROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPID", this.f_GROUPID, f_GROUPID);
        this.f_GROUPID = f_GROUPID;
    }

    public String getBOName() {
        return "PermissionRoleView";
    }

    /**
     * PermissionRoleView has no finder methods of its own.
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
        dataMap.put("f_PERMISSIONNAME", this.f_PERMISSIONNAME);
        dataMap.put("f_GROUPDISPLAYNAME", this.f_GROUPDISPLAYNAME);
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
        if (dataMap.containsKey("f_PERMISSIONNAME")) {
            setF_PERMISSIONNAME(getSTRINGValue(dataMap.get("f_PERMISSIONNAME")));
        }
        if (dataMap.containsKey("f_GROUPDISPLAYNAME")) {
            setF_GROUPDISPLAYNAME(getSTRINGValue(dataMap.get("f_GROUPDISPLAYNAME")));
        }
        if (dataMap.containsKey("f_GROUPID")) {
            setF_GROUPID(getSTRINGValue(dataMap.get("f_GROUPID")));
        }
    }
}
