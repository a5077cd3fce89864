/*
 * Holds one component version record in memory, whose own id is the inherited boID, exposed as
 * f_COMPONENTID. Five string fields start empty and the modified date starts at a non-null
 * Timestamp. Each setter reports the old and new value to FieldChangeHelper before assigning.
 * getDataMap writes the fields into the superclass map, and updateFromMap reads the same keys
 * back, matching the columns in BOComponentVersionHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Timestamp;
import java.util.Map;

public class BOComponentVersionImpl extends SimplePersistentObjectImpl implements IBOComponentVersion {

    /**
     * Starts at a Timestamp of 0 milliseconds instead of null, so the getter returns an object
     * before any value is set.
     */
    private Timestamp f_MODIFIEDDATE = new Timestamp(0);

    private String f_SCMVERSION = "";

    private String f_MODULEID = "";

    private String f_COMPONENTVERSION = "";

    private String f_PATCHID = "";
    
    private String f_APPLICATIONID = "";

    public BOComponentVersionImpl() {
        super();
    }

    public Timestamp getF_MODIFIEDDATE() {
        return f_MODIFIEDDATE;
    }

    /**
     * The old value must reach FieldChangeHelper before the field is overwritten; reversing the
     * two lines would report the new value as the old one.
     */
    public void setF_MODIFIEDDATE(Timestamp param) {
        FieldChangeHelper.setFieldValue(this, "f_MODIFIEDDATE", f_MODIFIEDDATE, param);
        f_MODIFIEDDATE = param;
    }

    public String getF_SCMVERSION() {
        return f_SCMVERSION;
    }

    public void setF_SCMVERSION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_SCMVERSION", f_SCMVERSION, param);
        f_SCMVERSION = param;
    }

    public String getF_MODULEID() {
        return f_MODULEID;
    }

    public void setF_MODULEID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_MODULEID", f_MODULEID, param);
        f_MODULEID = param;
    }

    public String getF_COMPONENTVERSION() {
        return f_COMPONENTVERSION;
    }

    public void setF_COMPONENTVERSION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_COMPONENTVERSION", f_COMPONENTVERSION, param);
        f_COMPONENTVERSION = param;
    }

    public String getF_PATCHID() {
        return f_PATCHID;
    }

    public void setF_PATCHID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_PATCHID", f_PATCHID, param);
        f_PATCHID = param;
    }

    /**
     * Unlike in BOComponentVersionHistoryImpl, f_COMPONENTID here is no field of its own but an
     * alias for the inherited boID.
     */
    public String getF_COMPONENTID() {
        return getBoID();
    }

    public void setF_COMPONENTID(String param) {
        setBoID(param);
    }
    
    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", f_APPLICATIONID, param);
        f_APPLICATIONID = param;
    }

    public String getBOName() {
        return "ComponentVersion";
    }

    public Map getFinderMethods() {

        // Adds nothing to the inherited finder methods.
        Map finderMethods = super.getFinderMethods();

        return finderMethods;
    }

    /**
     * Casts the entry found under the given name in the superclass finder map; an entry of another
     * type throws ClassCastException.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    /**
     * The id is exported only under "boID", never under "f_COMPONENTID", although updateFromMap
     * accepts both.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("f_MODIFIEDDATE", f_MODIFIEDDATE);
        dataMap.put("f_SCMVERSION", f_SCMVERSION);
        dataMap.put("f_MODULEID", f_MODULEID);
        dataMap.put("f_COMPONENTVERSION", f_COMPONENTVERSION);
        dataMap.put("f_PATCHID", f_PATCHID);
        dataMap.put("boID", getBoID());
        dataMap.put("f_APPLICATIONID", f_APPLICATIONID);
        return dataMap;
    }

    /**
     * Each key is applied only if present, so fields missing from the map keep their values. The
     * Timestamp field is converted with getTIMESTAMPValue and all the others with getSTRINGValue.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_MODIFIEDDATE")) {
            setF_MODIFIEDDATE(getTIMESTAMPValue(dataMap.get("f_MODIFIEDDATE")));
        }
        if (dataMap.containsKey("f_SCMVERSION")) {
            setF_SCMVERSION(getSTRINGValue(dataMap.get("f_SCMVERSION")));
        }
        if (dataMap.containsKey("f_MODULEID")) {
            setF_MODULEID(getSTRINGValue(dataMap.get("f_MODULEID")));
        }
        if (dataMap.containsKey("f_COMPONENTVERSION")) {
            setF_COMPONENTVERSION(getSTRINGValue(dataMap.get("f_COMPONENTVERSION")));
        }
        if (dataMap.containsKey("f_PATCHID")) {
            setF_PATCHID(getSTRINGValue(dataMap.get("f_PATCHID")));
        }
        // "boID" is checked first, so f_COMPONENTID is used only when boID is absent. A map with
        // boID=C1 and f_COMPONENTID=C2 leaves the id as C1.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        } else if (dataMap.containsKey("f_COMPONENTID")) {
            setBoID(getSTRINGValue(dataMap.get("f_COMPONENTID")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
    }

}
