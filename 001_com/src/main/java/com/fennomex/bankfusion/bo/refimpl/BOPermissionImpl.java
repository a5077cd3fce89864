/*
 * Holds one Permission row: twelve attribute fields (Timestamps, Strings and one int) with
 * non-null defaults, getters, and setters that hand old and new values to FieldChangeHelper before
 * storing. getDataMap exports the key as "boID" and every attribute under its field name;
 * updateFromMap applies only the keys present, each through the matching converter and setter, so
 * map-driven updates are reported like direct ones. The field names are the property names listed
 * in BOPermissionHBM, and the map keys use the same spelling.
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
 * Persistent business object "Permission", mapped onto BANKFUSION.BFTB_PERMISSION by {@link
 * BOPermissionHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOPermissionImpl extends SimplePersistentObjectImpl implements IBOPermission {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once at class initialisation and registers the revision string with Tracer.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Timestamp defaults are millisecond 0 of the epoch, not null.
     */
    private Timestamp f_RECCREATEDON = new Timestamp(0);

    private Timestamp f_RECLASTMODIFIEDDATE = new Timestamp(0);

    /**
     * String defaults are empty strings, so string getters return "" rather than null on a new
     * object.
     */
    private String f_RECCREATEDBY = "";

    private String f_SHORTDESCRIPTION = "";

    private Timestamp f_RECAPPROVEDDATE = new Timestamp(0);

    /**
     * Primitive int, so it cannot hold null; it starts at 0.
     */
    private int f_ALLOWINOFFLINE = 0;

    private String f_PERMISSIONNAME = "";

    private Timestamp f_RECSYSDATE = new Timestamp(0);

    private String f_LONGDESCRIPTION = "";

    private String f_HOSTMODULEID = "";

    private String f_RECAPPROVEDBY = "";

    private String f_RECLASTMODIFIEDBY = "";

    public Timestamp getF_RECCREATEDON() {
        return f_RECCREATEDON;
    }

    public void setF_RECCREATEDON(Timestamp f_RECCREATEDON) {
        // The helper gets this.f_RECCREATEDON before it is replaced; every setter here keeps that
        // order, since assigning first would report the new value as the old one.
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

    public void setF_RECCREATEDBY(String f_RECCREATEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RECCREATEDBY", this.f_RECCREATEDBY, f_RECCREATEDBY);
        this.f_RECCREATEDBY = f_RECCREATEDBY;
    }

    public String getF_SHORTDESCRIPTION() {
        return f_SHORTDESCRIPTION;
    }

    public void setF_SHORTDESCRIPTION(String f_SHORTDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_SHORTDESCRIPTION", this.f_SHORTDESCRIPTION, f_SHORTDESCRIPTION);
        this.f_SHORTDESCRIPTION = f_SHORTDESCRIPTION;
    }

    public Timestamp getF_RECAPPROVEDDATE() {
        return f_RECAPPROVEDDATE;
    }

    public void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE, f_RECAPPROVEDDATE);
        this.f_RECAPPROVEDDATE = f_RECAPPROVEDDATE;
    }

    /**
     * Returns the stored int directly; 0 until set or loaded.
     */
    public int getF_ALLOWINOFFLINE() {
        return f_ALLOWINOFFLINE;
    }

    public void setF_ALLOWINOFFLINE(int f_ALLOWINOFFLINE) {
        // Same old-then-new order as the other setters, with int values in place of object
        // references.
        FieldChangeHelper.setFieldValue(this, "f_ALLOWINOFFLINE", this.f_ALLOWINOFFLINE, f_ALLOWINOFFLINE);
        this.f_ALLOWINOFFLINE = f_ALLOWINOFFLINE;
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

    public String getF_LONGDESCRIPTION() {
        return f_LONGDESCRIPTION;
    }

    public void setF_LONGDESCRIPTION(String f_LONGDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_LONGDESCRIPTION", this.f_LONGDESCRIPTION, f_LONGDESCRIPTION);
        this.f_LONGDESCRIPTION = f_LONGDESCRIPTION;
    }

    public String getF_HOSTMODULEID() {
        return f_HOSTMODULEID;
    }

    public void setF_HOSTMODULEID(String f_HOSTMODULEID) {
        FieldChangeHelper.setFieldValue(this, "f_HOSTMODULEID", this.f_HOSTMODULEID, f_HOSTMODULEID);
        this.f_HOSTMODULEID = f_HOSTMODULEID;
    }

    public String getF_RECAPPROVEDBY() {
        return f_RECAPPROVEDBY;
    }

    public void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDBY", this.f_RECAPPROVEDBY, f_RECAPPROVEDBY);
        this.f_RECAPPROVEDBY = f_RECAPPROVEDBY;
    }

    public String getF_RECLASTMODIFIEDBY() {
        return f_RECLASTMODIFIEDBY;
    }

    public void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY, f_RECLASTMODIFIEDBY);
        this.f_RECLASTMODIFIEDBY = f_RECLASTMODIFIEDBY;
    }

    /**
     * Returns the same name as BOPermissionHBM.getBOName.
     */
    public String getBOName() {
        return "Permission";
    }

    /**
     * Permission has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method table and casts the entry to
        // RuntimeBOMethod; no Permission-specific lookup is added.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The base map is filled first, so a base entry sharing a key with a put below is
        // replaced.
        Map dataMap = super.getDataMap();
        // The key is read with getBoID and stored under "boID", the key updateFromMap reads back
        // with setBoID, so a data map carries the key both ways.
        dataMap.put("boID", getBoID());
        dataMap.put("f_RECCREATEDON", this.f_RECCREATEDON);
        dataMap.put("f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE);
        dataMap.put("f_RECCREATEDBY", this.f_RECCREATEDBY);
        dataMap.put("f_SHORTDESCRIPTION", this.f_SHORTDESCRIPTION);
        dataMap.put("f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE);
        // The primitive int is autoboxed to an Integer when stored in the map.
        dataMap.put("f_ALLOWINOFFLINE", this.f_ALLOWINOFFLINE);
        dataMap.put("f_PERMISSIONNAME", this.f_PERMISSIONNAME);
        dataMap.put("f_RECSYSDATE", this.f_RECSYSDATE);
        dataMap.put("f_LONGDESCRIPTION", this.f_LONGDESCRIPTION);
        dataMap.put("f_HOSTMODULEID", this.f_HOSTMODULEID);
        dataMap.put("f_RECAPPROVEDBY", this.f_RECAPPROVEDBY);
        dataMap.put("f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // A key present with a null value still triggers its setter, since the test is
        // containsKey; for {"f_PERMISSIONNAME": "X", "f_ALLOWINOFFLINE": 1} only
        // setF_PERMISSIONNAME and setF_ALLOWINOFFLINE run, leaving the key and the other ten
        // fields as they were.
        if (dataMap.containsKey("boID")) {
            // The key is applied before any attribute setter runs.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RECCREATEDON")) {
            // Each value passes through a typed converter first: getTIMESTAMPValue for Timestamp
            // fields, getSTRINGValue for Strings.
            setF_RECCREATEDON(getTIMESTAMPValue(dataMap.get("f_RECCREATEDON")));
        }
        if (dataMap.containsKey("f_RECLASTMODIFIEDDATE")) {
            setF_RECLASTMODIFIEDDATE(getTIMESTAMPValue(dataMap.get("f_RECLASTMODIFIEDDATE")));
        }
        if (dataMap.containsKey("f_RECCREATEDBY")) {
            setF_RECCREATEDBY(getSTRINGValue(dataMap.get("f_RECCREATEDBY")));
        }
        if (dataMap.containsKey("f_SHORTDESCRIPTION")) {
            setF_SHORTDESCRIPTION(getSTRINGValue(dataMap.get("f_SHORTDESCRIPTION")));
        }
        if (dataMap.containsKey("f_RECAPPROVEDDATE")) {
            setF_RECAPPROVEDDATE(getTIMESTAMPValue(dataMap.get("f_RECAPPROVEDDATE")));
        }
        if (dataMap.containsKey("f_ALLOWINOFFLINE")) {
            // getINTEGERValue feeds the int setter, so its result is unboxed if it is an Integer;
            // a null result there would throw NullPointerException.
            setF_ALLOWINOFFLINE(getINTEGERValue(dataMap.get("f_ALLOWINOFFLINE")));
        }
        if (dataMap.containsKey("f_PERMISSIONNAME")) {
            setF_PERMISSIONNAME(getSTRINGValue(dataMap.get("f_PERMISSIONNAME")));
        }
        if (dataMap.containsKey("f_RECSYSDATE")) {
            setF_RECSYSDATE(getTIMESTAMPValue(dataMap.get("f_RECSYSDATE")));
        }
        if (dataMap.containsKey("f_LONGDESCRIPTION")) {
            setF_LONGDESCRIPTION(getSTRINGValue(dataMap.get("f_LONGDESCRIPTION")));
        }
        if (dataMap.containsKey("f_HOSTMODULEID")) {
            setF_HOSTMODULEID(getSTRINGValue(dataMap.get("f_HOSTMODULEID")));
        }
        if (dataMap.containsKey("f_RECAPPROVEDBY")) {
            setF_RECAPPROVEDBY(getSTRINGValue(dataMap.get("f_RECAPPROVEDBY")));
        }
        // Keys are the exact f_ names; column names such as BFRECLASTMODIFIEDBY or bare names such
        // as RECLASTMODIFIEDBY are not read.
        if (dataMap.containsKey("f_RECLASTMODIFIEDBY")) {
            setF_RECLASTMODIFIEDBY(getSTRINGValue(dataMap.get("f_RECLASTMODIFIEDBY")));
        }
    }
}
