/*
 * Holds one component version history record in memory. Eight string fields start empty and the
 * modified date starts at a non-null Timestamp, while the record's own id is the inherited boID,
 * exposed as f_COMPONENTHISTORY. Setters pass the old and new values to FieldChangeHelper before
 * assigning. getDataMap and updateFromMap convert between the fields and a map keyed by property
 * name, and the keys they use must match those in BOComponentVersionHistoryHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Timestamp;
import java.util.Map;

public class BOComponentVersionHistoryImpl extends SimplePersistentObjectImpl implements IBOComponentVersionHistory {

    /**
     * This field is plain data, not the object's id; the id lives in boID and is reached through
     * getF_COMPONENTHISTORY.
     */
    private String f_COMPONENTID = "";

    private String f_COMPONENTVERSION = "";

    /**
     * The default is a Timestamp of 0 milliseconds rather than null. getF_MODIFIEDDATE therefore
     * returns a non-null value until a setter or updateFromMap stores something else.
     */
    private Timestamp f_MODIFIEDDATE = new Timestamp(0);

    private String f_MODULEID = "";

    private String f_SCMVERSION = "";

    private String f_DESCRIPTION = "";

    private String f_PATCHID = "";
    
    private String f_USERNAME = "";
    
    private String f_APPLICATIONID = "";

    public BOComponentVersionHistoryImpl() {
        super();
    }

    public String getF_COMPONENTID() {
        return f_COMPONENTID;
    }

    /**
     * The helper is given the value still in the field together with the incoming one. It must run
     * before the assignment, otherwise the old value is lost.
     */
    public void setF_COMPONENTID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_COMPONENTID", f_COMPONENTID, param);
        f_COMPONENTID = param;
    }

    /**
     * Alias for the inherited boID; this object has no separate history-id field.
     */
    public String getF_COMPONENTHISTORY() {
        return getBoID();
    }

    public void setF_COMPONENTHISTORY(String param) {
        setBoID(param);
    }

    public String getF_COMPONENTVERSION() {
        return f_COMPONENTVERSION;
    }

    public void setF_COMPONENTVERSION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_COMPONENTVERSION", f_COMPONENTVERSION, param);
        f_COMPONENTVERSION = param;
    }

    public Timestamp getF_MODIFIEDDATE() {
        return f_MODIFIEDDATE;
    }

    public void setF_MODIFIEDDATE(Timestamp param) {
        FieldChangeHelper.setFieldValue(this, "f_MODIFIEDDATE", f_MODIFIEDDATE, param);
        f_MODIFIEDDATE = param;
    }

    public String getF_MODULEID() {
        return f_MODULEID;
    }

    public void setF_MODULEID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_MODULEID", f_MODULEID, param);
        f_MODULEID = param;
    }

    public String getF_SCMVERSION() {
        return f_SCMVERSION;
    }

    public void setF_SCMVERSION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_SCMVERSION", f_SCMVERSION, param);
        f_SCMVERSION = param;
    }

    public String getF_DESCRIPTION() {
        return f_DESCRIPTION;
    }

    public void setF_DESCRIPTION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", f_DESCRIPTION, param);
        f_DESCRIPTION = param;
    }

    public String getF_PATCHID() {
        return f_PATCHID;
    }

    public void setF_PATCHID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_PATCHID", f_PATCHID, param);
        f_PATCHID = param;
    }

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String param) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", f_USERNAME, param);
        f_USERNAME = param;
    }
    
    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", f_APPLICATIONID, param);
        f_APPLICATIONID = param;
    }
    
    
    public String getBOName() {
        return "ComponentVersionHistory";
    }

    /**
     * Adds no finder methods and returns whatever the superclass supplies.
     */
    public Map getFinderMethods() {

        Map finderMethods = super.getFinderMethods();

        return finderMethods;
    }

    /**
     * Reads the superclass finder map by name and casts the entry; an entry that is not a
     * RuntimeBOMethod throws ClassCastException.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    /**
     * Adds every field plus boID to the map from the superclass. The id goes under "boID", not
     * under "f_COMPONENTHISTORY", and updateFromMap accepts either key.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("f_COMPONENTID", f_COMPONENTID);
        dataMap.put("boID", getBoID());
        dataMap.put("f_COMPONENTVERSION", f_COMPONENTVERSION);
        dataMap.put("f_MODIFIEDDATE", f_MODIFIEDDATE);
        dataMap.put("f_MODULEID", f_MODULEID);
        dataMap.put("f_SCMVERSION", f_SCMVERSION);
        dataMap.put("f_DESCRIPTION", f_DESCRIPTION);
        dataMap.put("f_PATCHID", f_PATCHID);
        dataMap.put("f_USERNAME", f_USERNAME);
        dataMap.put("f_APPLICATIONID", f_APPLICATIONID);
        return dataMap;
    }

    /**
     * Applies only the keys present in the map, so partial maps update only the fields they name.
     * Each value goes through the matching setter, so every change is passed to FieldChangeHelper.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_COMPONENTID")) {
            setF_COMPONENTID(getSTRINGValue(dataMap.get("f_COMPONENTID")));
        }
        // "boID" takes precedence over the alias: a map with boID=H1 and f_COMPONENTHISTORY=H2
        // sets the id to H1.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        } else if (dataMap.containsKey("f_COMPONENTHISTORY")) {
            setBoID(getSTRINGValue(dataMap.get("f_COMPONENTHISTORY")));
        }
        if (dataMap.containsKey("f_COMPONENTVERSION")) {
            setF_COMPONENTVERSION(getSTRINGValue(dataMap.get("f_COMPONENTVERSION")));
        }
        // The modified date is the one field converted with getTIMESTAMPValue; every other key
        // goes through getSTRINGValue.
        if (dataMap.containsKey("f_MODIFIEDDATE")) {
            setF_MODIFIEDDATE(getTIMESTAMPValue(dataMap.get("f_MODIFIEDDATE")));
        }
        if (dataMap.containsKey("f_MODULEID")) {
            setF_MODULEID(getSTRINGValue(dataMap.get("f_MODULEID")));
        }
        if (dataMap.containsKey("f_SCMVERSION")) {
            setF_SCMVERSION(getSTRINGValue(dataMap.get("f_SCMVERSION")));
        }
        if (dataMap.containsKey("f_DESCRIPTION")) {
            setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
        }
        if (dataMap.containsKey("f_PATCHID")) {
            setF_PATCHID(getSTRINGValue(dataMap.get("f_PATCHID")));
        }
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }

    }

}
