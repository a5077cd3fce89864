/*
 * Holds one OrganisationGrpView row: five String attribute fields, each starting as the empty
 * string, with getters and setters that report changes through FieldChangeHelper before storing.
 * getDataMap exports the boID key and all five attributes under their field names; updateFromMap
 * imports whichever of those keys are present, routing each through its setter so imported values
 * are reported the same way as direct calls.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "OrganisationGrpView", mapped onto
 * BANKFUSION.BFTB_ORGANISATIONGRPVIEW by {@link BOOrganisationGrpViewHBM}. Its key GROUPID is the
 * inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records the
 * change for the persistence interceptors.
 */
public class BOOrganisationGrpViewImpl extends SimplePersistentObjectImpl implements IBOOrganisationGrpView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Registers the revision string with Tracer once, at class initialisation.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Empty-string default, so a freshly built object returns "" rather than null until a value is
     * set or loaded.
     */
    private String f_ESCALATIONGROUP = "";

    private String f_GROUPDISPLAYNAME = "";

    private String f_GROUPDESCRIPTION = "";

    private String f_GROUPPARENTID = "";

    private String f_GROUPNAME = "";

    public String getF_ESCALATIONGROUP() {
        return f_ESCALATIONGROUP;
    }

    public void setF_ESCALATIONGROUP(String f_ESCALATIONGROUP) {
        // The old value is read before it is overwritten; placing the assignment first would give
        // the helper the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_ESCALATIONGROUP", this.f_ESCALATIONGROUP, f_ESCALATIONGROUP);
        this.f_ESCALATIONGROUP = f_ESCALATIONGROUP;
    }

    public String getF_GROUPDISPLAYNAME() {
        return f_GROUPDISPLAYNAME;
    }

    public void setF_GROUPDISPLAYNAME(String f_GROUPDISPLAYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPDISPLAYNAME", this.f_GROUPDISPLAYNAME, f_GROUPDISPLAYNAME);
        this.f_GROUPDISPLAYNAME = f_GROUPDISPLAYNAME;
    }

    public String getF_GROUPDESCRIPTION() {
        return f_GROUPDESCRIPTION;
    }

    public void setF_GROUPDESCRIPTION(String f_GROUPDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPDESCRIPTION", this.f_GROUPDESCRIPTION, f_GROUPDESCRIPTION);
        this.f_GROUPDESCRIPTION = f_GROUPDESCRIPTION;
    }

    public String getF_GROUPPARENTID() {
        return f_GROUPPARENTID;
    }

    public void setF_GROUPPARENTID(String f_GROUPPARENTID) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPPARENTID", this.f_GROUPPARENTID, f_GROUPPARENTID);
        this.f_GROUPPARENTID = f_GROUPPARENTID;
    }

    public String getF_GROUPNAME() {
        return f_GROUPNAME;
    }

    public void setF_GROUPNAME(String f_GROUPNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPNAME", this.f_GROUPNAME, f_GROUPNAME);
        this.f_GROUPNAME = f_GROUPNAME;
    }

    public String getBOName() {
        return "OrganisationGrpView";
    }

    /**
     * OrganisationGrpView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Delegates to the inherited finder-method table, casting whatever entry is stored under
        // the name.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Later puts overwrite any base entry with the same key.
        Map dataMap = super.getDataMap();
        // GROUPID is the key of this table, so it travels as "boID", while f_GROUPPARENTID is an
        // ordinary attribute.
        dataMap.put("boID", getBoID());
        dataMap.put("f_ESCALATIONGROUP", this.f_ESCALATIONGROUP);
        dataMap.put("f_GROUPDISPLAYNAME", this.f_GROUPDISPLAYNAME);
        dataMap.put("f_GROUPDESCRIPTION", this.f_GROUPDESCRIPTION);
        dataMap.put("f_GROUPPARENTID", this.f_GROUPPARENTID);
        dataMap.put("f_GROUPNAME", this.f_GROUPNAME);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Only keys present in the map are applied; for {"boID": "G1", "f_GROUPNAME": "Ops"} just
        // setBoID and setF_GROUPNAME run and the other four fields are left unchanged.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        // containsKey decides, so a key mapped to null still calls the setter with whatever
        // getSTRINGValue makes of null.
        if (dataMap.containsKey("f_ESCALATIONGROUP")) {
            setF_ESCALATIONGROUP(getSTRINGValue(dataMap.get("f_ESCALATIONGROUP")));
        }
        if (dataMap.containsKey("f_GROUPDISPLAYNAME")) {
            setF_GROUPDISPLAYNAME(getSTRINGValue(dataMap.get("f_GROUPDISPLAYNAME")));
        }
        if (dataMap.containsKey("f_GROUPDESCRIPTION")) {
            setF_GROUPDESCRIPTION(getSTRINGValue(dataMap.get("f_GROUPDESCRIPTION")));
        }
        if (dataMap.containsKey("f_GROUPPARENTID")) {
            setF_GROUPPARENTID(getSTRINGValue(dataMap.get("f_GROUPPARENTID")));
        }
        if (dataMap.containsKey("f_GROUPNAME")) {
            setF_GROUPNAME(getSTRINGValue(dataMap.get("f_GROUPNAME")));
        }
    }
}
