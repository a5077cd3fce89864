/*
 * Holds one Entitlements record in memory as fifteen private fields: four Timestamps starting at
 * new Timestamp(0) and eleven Strings starting empty, so a fresh instance has no null attributes.
 * Every setter first passes the field name, the old value and the new value to
 * FieldChangeHelper.setFieldValue, and only then stores the new value. getDataMap exports the key
 * and all fields under their field names, and updateFromMap reads those same names back and routes
 * each present one through its setter, so a bulk update is recorded exactly like single setter
 * calls. The field names must stay in step with the addColumn calls in BOEntitlementsHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Map;

/**
 * Persistent business object "Entitlements", mapped onto BANKFUSION.BFTB_ENTITLEMENTS by {@link
 * BOEntitlementsHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOEntitlementsImpl extends SimplePersistentObjectImpl implements IBOEntitlements {

    /**
     * The static block hands this string to Tracer once, when the class is first initialized.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Fixed at 1 so the serialized form's version is not computed from the class shape, which
     * changes whenever fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * new Timestamp(0) is zero milliseconds after the Java epoch. Each instance builds its own
     * Timestamp objects for the four date fields rather than sharing one.
     */
    private Timestamp f_RECCREATEDON = new Timestamp(0);

    private Timestamp f_RECLASTMODIFIEDDATE = new Timestamp(0);

    private String f_RECCREATEDBY = "";

    private String f_DESCRIPTION = "";

    private Timestamp f_RECAPPROVEDDATE = new Timestamp(0);

    private String f_ENTITLEMENTTYPE = "";

    private String f_ZONE = "";

    private String f_PERMISSIONNAME = "";

    private Timestamp f_RECSYSDATE = new Timestamp(0);

    private String f_ENTITLEMENTVALUE = "";

    private String f_USERNAME = "";

    private String f_GROUPNAME = "";

    private String f_RECAPPROVEDBY = "";

    private String f_APPLICATIONID = "";

    private String f_RECLASTMODIFIEDBY = "";

    /**
     * Returns the stored Timestamp object itself, not a copy, and the same holds for the other
     * three Timestamp getters. Timestamp is mutable, so to change the value pass a new Timestamp
     * to the setter, which is the path FieldChangeHelper sees.
     */
    public Timestamp getF_RECCREATEDON() {
        return f_RECCREATEDON;
    }

    /**
     * The helper call must come before the assignment because it reads this.f_RECCREATEDON as the
     * old value; if the two lines were swapped, it would receive the new value twice. Example: a
     * field still at Timestamp(0) set to a Timestamp t reports ("f_RECCREATEDON", Timestamp(0),
     * t). The other fourteen setters keep the same order.
     */
    public void setF_RECCREATEDON(Timestamp f_RECCREATEDON) {
        FieldChangeHelper.setFieldValue(this, "f_RECCREATEDON", this.f_RECCREATEDON, f_RECCREATEDON);
        this.f_RECCREATEDON = f_RECCREATEDON;
    }

    public Timestamp getF_RECLASTMODIFIEDDATE() {
        return f_RECLASTMODIFIEDDATE;
    }

    public void setF_RECLASTMODIFIEDDATE(Timestamp f_RECLASTMODIFIEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE, f_RECLASTMODIFIEDDATE);
        this.f_RECLASTMODIFIEDDATE = f_RECLASTMODIFIEDDATE;
    }

    public String getF_RECCREATEDBY() {
        return f_RECCREATEDBY;
    }

    /**
     * The String fields follow the same pattern: going from the initial "" to "ADMIN", the helper
     * receives ("f_RECCREATEDBY", "", "ADMIN") before the field changes.
     */
    public void setF_RECCREATEDBY(String f_RECCREATEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RECCREATEDBY", this.f_RECCREATEDBY, f_RECCREATEDBY);
        this.f_RECCREATEDBY = f_RECCREATEDBY;
    }

    public String getF_DESCRIPTION() {
        return f_DESCRIPTION;
    }

    public void setF_DESCRIPTION(String f_DESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, f_DESCRIPTION);
        this.f_DESCRIPTION = f_DESCRIPTION;
    }

    public Timestamp getF_RECAPPROVEDDATE() {
        return f_RECAPPROVEDDATE;
    }

    public void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE, f_RECAPPROVEDDATE);
        this.f_RECAPPROVEDDATE = f_RECAPPROVEDDATE;
    }

    public String getF_ENTITLEMENTTYPE() {
        return f_ENTITLEMENTTYPE;
    }

    public void setF_ENTITLEMENTTYPE(String f_ENTITLEMENTTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_ENTITLEMENTTYPE", this.f_ENTITLEMENTTYPE, f_ENTITLEMENTTYPE);
        this.f_ENTITLEMENTTYPE = f_ENTITLEMENTTYPE;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public String getF_PERMISSIONNAME() {
        return f_PERMISSIONNAME;
    }

    public void setF_PERMISSIONNAME(String f_PERMISSIONNAME) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONNAME", this.f_PERMISSIONNAME, f_PERMISSIONNAME);
        this.f_PERMISSIONNAME = f_PERMISSIONNAME;
    }

    public Timestamp getF_RECSYSDATE() {
        return f_RECSYSDATE;
    }

    public void setF_RECSYSDATE(Timestamp f_RECSYSDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECSYSDATE", this.f_RECSYSDATE, f_RECSYSDATE);
        this.f_RECSYSDATE = f_RECSYSDATE;
    }

    public String getF_ENTITLEMENTVALUE() {
        return f_ENTITLEMENTVALUE;
    }

    public void setF_ENTITLEMENTVALUE(String f_ENTITLEMENTVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_ENTITLEMENTVALUE", this.f_ENTITLEMENTVALUE, f_ENTITLEMENTVALUE);
        this.f_ENTITLEMENTVALUE = f_ENTITLEMENTVALUE;
    }

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String f_USERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, f_USERNAME);
        this.f_USERNAME = f_USERNAME;
    }

    public String getF_GROUPNAME() {
        return f_GROUPNAME;
    }

    public void setF_GROUPNAME(String f_GROUPNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPNAME", this.f_GROUPNAME, f_GROUPNAME);
        this.f_GROUPNAME = f_GROUPNAME;
    }

    public String getF_RECAPPROVEDBY() {
        return f_RECAPPROVEDBY;
    }

    public void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDBY", this.f_RECAPPROVEDBY, f_RECAPPROVEDBY);
        this.f_RECAPPROVEDBY = f_RECAPPROVEDBY;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getF_RECLASTMODIFIEDBY() {
        return f_RECLASTMODIFIEDBY;
    }

    public void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY, f_RECLASTMODIFIEDBY);
        this.f_RECLASTMODIFIEDBY = f_RECLASTMODIFIEDBY;
    }

    /**
     * Returns the same literal as BOEntitlementsHBM.getBOName, so the two must be changed
     * together.
     */
    public String getBOName() {
        return "Entitlements";
    }

    /**
     * Entitlements has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method map and casts the hit. With no finder
        // methods defined here, the answer depends entirely on what the base class put into that
        // map.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the map the base class builds, then adds sixteen entries. A put on a key the
        // base already used replaces that entry, so these values win.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // Values go in as the field references, so the Timestamps in the map are the same objects
        // the instance holds. The keys are the exact field names that updateFromMap looks for.
        dataMap.put("f_RECCREATEDON", this.f_RECCREATEDON);
        dataMap.put("f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE);
        dataMap.put("f_RECCREATEDBY", this.f_RECCREATEDBY);
        dataMap.put("f_DESCRIPTION", this.f_DESCRIPTION);
        dataMap.put("f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE);
        dataMap.put("f_ENTITLEMENTTYPE", this.f_ENTITLEMENTTYPE);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_PERMISSIONNAME", this.f_PERMISSIONNAME);
        dataMap.put("f_RECSYSDATE", this.f_RECSYSDATE);
        dataMap.put("f_ENTITLEMENTVALUE", this.f_ENTITLEMENTVALUE);
        dataMap.put("f_USERNAME", this.f_USERNAME);
        dataMap.put("f_GROUPNAME", this.f_GROUPNAME);
        dataMap.put("f_RECAPPROVEDBY", this.f_RECAPPROVEDBY);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // containsKey, not a null check, decides each branch. A key present with a null value is
        // still passed to the converter and setter, while an absent key leaves the field
        // untouched. Example: a map holding only f_ZONE changes one field and makes one
        // FieldChangeHelper call.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        // Timestamp attributes are converted with the inherited getTIMESTAMPValue and String
        // attributes with getSTRINGValue. A new attribute needs the converter that matches its
        // field type.
        if (dataMap.containsKey("f_RECCREATEDON")) {
            setF_RECCREATEDON(getTIMESTAMPValue(dataMap.get("f_RECCREATEDON")));
        }
        if (dataMap.containsKey("f_RECLASTMODIFIEDDATE")) {
            setF_RECLASTMODIFIEDDATE(getTIMESTAMPValue(dataMap.get("f_RECLASTMODIFIEDDATE")));
        }
        if (dataMap.containsKey("f_RECCREATEDBY")) {
            setF_RECCREATEDBY(getSTRINGValue(dataMap.get("f_RECCREATEDBY")));
        }
        if (dataMap.containsKey("f_DESCRIPTION")) {
            setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
        }
        if (dataMap.containsKey("f_RECAPPROVEDDATE")) {
            setF_RECAPPROVEDDATE(getTIMESTAMPValue(dataMap.get("f_RECAPPROVEDDATE")));
        }
        if (dataMap.containsKey("f_ENTITLEMENTTYPE")) {
            setF_ENTITLEMENTTYPE(getSTRINGValue(dataMap.get("f_ENTITLEMENTTYPE")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_PERMISSIONNAME")) {
            setF_PERMISSIONNAME(getSTRINGValue(dataMap.get("f_PERMISSIONNAME")));
        }
        if (dataMap.containsKey("f_RECSYSDATE")) {
            setF_RECSYSDATE(getTIMESTAMPValue(dataMap.get("f_RECSYSDATE")));
        }
        if (dataMap.containsKey("f_ENTITLEMENTVALUE")) {
            setF_ENTITLEMENTVALUE(getSTRINGValue(dataMap.get("f_ENTITLEMENTVALUE")));
        }
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
        if (dataMap.containsKey("f_GROUPNAME")) {
            setF_GROUPNAME(getSTRINGValue(dataMap.get("f_GROUPNAME")));
        }
        if (dataMap.containsKey("f_RECAPPROVEDBY")) {
            setF_RECAPPROVEDBY(getSTRINGValue(dataMap.get("f_RECAPPROVEDBY")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        // The branches run in declaration order with the key first, so when several values change,
        // the helper sees them in that sequence.
        if (dataMap.containsKey("f_RECLASTMODIFIEDBY")) {
            setF_RECLASTMODIFIEDBY(getSTRINGValue(dataMap.get("f_RECLASTMODIFIEDBY")));
        }
    }
}
