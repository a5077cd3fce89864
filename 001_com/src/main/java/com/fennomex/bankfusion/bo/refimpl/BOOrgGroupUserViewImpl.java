package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "OrgGroupUserView", mapped onto BANKFUSION.BFTB_ORGGROUPUSERVIEW by
 * {@link BOOrgGroupUserViewHBM}. Its key SEQUENCEID is the inherited boID; every other attribute
 * is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOOrgGroupUserViewImpl extends SimplePersistentObjectImpl implements IBOOrgGroupUserView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_USERID = "";

    private String f_GROUPDISPLAYNAME = "";

    private String f_USERNAME = "";

    private String f_GROUPID = "";

    private String f_GROUPNAME = "";

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String f_USERID) {
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public String getF_GROUPDISPLAYNAME() {
        return f_GROUPDISPLAYNAME;
    }

    public void setF_GROUPDISPLAYNAME(String f_GROUPDISPLAYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPDISPLAYNAME", this.f_GROUPDISPLAYNAME, f_GROUPDISPLAYNAME);
        this.f_GROUPDISPLAYNAME = f_GROUPDISPLAYNAME;
    }

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String f_USERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, f_USERNAME);
        this.f_USERNAME = f_USERNAME;
    }

    public String getF_GROUPID() {
        return f_GROUPID;
    }

    public void setF_GROUPID(String f_GROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPID", this.f_GROUPID, f_GROUPID);
        this.f_GROUPID = f_GROUPID;
    }

    public String getF_GROUPNAME() {
        return f_GROUPNAME;
    }

    public void setF_GROUPNAME(String f_GROUPNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPNAME", this.f_GROUPNAME, f_GROUPNAME);
        this.f_GROUPNAME = f_GROUPNAME;
    }

    public String getBOName() {
        return "OrgGroupUserView";
    }

    /**
     * OrgGroupUserView has no finder methods of its own.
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
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_GROUPDISPLAYNAME", this.f_GROUPDISPLAYNAME);
        dataMap.put("f_USERNAME", this.f_USERNAME);
        dataMap.put("f_GROUPID", this.f_GROUPID);
        dataMap.put("f_GROUPNAME", this.f_GROUPNAME);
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
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_GROUPDISPLAYNAME")) {
            setF_GROUPDISPLAYNAME(getSTRINGValue(dataMap.get("f_GROUPDISPLAYNAME")));
        }
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
        if (dataMap.containsKey("f_GROUPID")) {
            setF_GROUPID(getSTRINGValue(dataMap.get("f_GROUPID")));
        }
        if (dataMap.containsKey("f_GROUPNAME")) {
            setF_GROUPNAME(getSTRINGValue(dataMap.get("f_GROUPNAME")));
        }
    }
}
