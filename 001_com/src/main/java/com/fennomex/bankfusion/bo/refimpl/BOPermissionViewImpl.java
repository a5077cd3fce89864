package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "PermissionView", mapped onto BANKFUSION.BFTB_PERMISSIONVIEW by
 * {@link BOPermissionViewHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOPermissionViewImpl extends SimplePersistentObjectImpl implements IBOPermissionView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_LONGDESCRIPTION = "";

    private String f_PERMISSIONNAME = "";

    private Short f_ALLOWINCOB = CommonConstants.SHORT_ZERO;

    private String f_SHORTDESCRIPTION = "";

    public String getF_LONGDESCRIPTION() {
        return f_LONGDESCRIPTION;
    }

    public void setF_LONGDESCRIPTION(String f_LONGDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_LONGDESCRIPTION", this.f_LONGDESCRIPTION, f_LONGDESCRIPTION);
        this.f_LONGDESCRIPTION = f_LONGDESCRIPTION;
    }

    public String getF_PERMISSIONNAME() {
        return f_PERMISSIONNAME;
    }

    public void setF_PERMISSIONNAME(String f_PERMISSIONNAME) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONNAME", this.f_PERMISSIONNAME, f_PERMISSIONNAME);
        this.f_PERMISSIONNAME = f_PERMISSIONNAME;
    }

    public Short getF_ALLOWINCOB() {
        return f_ALLOWINCOB;
    }

    public void setF_ALLOWINCOB(Short f_ALLOWINCOB) {
        FieldChangeHelper.setFieldValue(this, "f_ALLOWINCOB", this.f_ALLOWINCOB, f_ALLOWINCOB);
        this.f_ALLOWINCOB = f_ALLOWINCOB;
    }

    public String getF_SHORTDESCRIPTION() {
        return f_SHORTDESCRIPTION;
    }

    public void setF_SHORTDESCRIPTION(String f_SHORTDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_SHORTDESCRIPTION", this.f_SHORTDESCRIPTION, f_SHORTDESCRIPTION);
        this.f_SHORTDESCRIPTION = f_SHORTDESCRIPTION;
    }

    public String getBOName() {
        return "PermissionView";
    }

    /**
     * PermissionView has no finder methods of its own.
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
        dataMap.put("f_LONGDESCRIPTION", this.f_LONGDESCRIPTION);
        dataMap.put("f_PERMISSIONNAME", this.f_PERMISSIONNAME);
        dataMap.put("f_ALLOWINCOB", this.f_ALLOWINCOB);
        dataMap.put("f_SHORTDESCRIPTION", this.f_SHORTDESCRIPTION);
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
        if (dataMap.containsKey("f_LONGDESCRIPTION")) {
            setF_LONGDESCRIPTION(getSTRINGValue(dataMap.get("f_LONGDESCRIPTION")));
        }
        if (dataMap.containsKey("f_PERMISSIONNAME")) {
            setF_PERMISSIONNAME(getSTRINGValue(dataMap.get("f_PERMISSIONNAME")));
        }
        if (dataMap.containsKey("f_ALLOWINCOB")) {
            setF_ALLOWINCOB(getSHORTValue(dataMap.get("f_ALLOWINCOB")));
        }
        if (dataMap.containsKey("f_SHORTDESCRIPTION")) {
            setF_SHORTDESCRIPTION(getSTRINGValue(dataMap.get("f_SHORTDESCRIPTION")));
        }
    }
}
