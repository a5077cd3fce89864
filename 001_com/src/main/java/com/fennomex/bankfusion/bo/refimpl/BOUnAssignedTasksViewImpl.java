/*
 * Keeps one UnAssignedTasksView row as seven String fields, while the key is held in the boID of
 * the SimplePersistentObjectImpl base. Every setter reports the old and new value to
 * FieldChangeHelper before storing. getDataMap writes the key and the fields into a map under
 * their field names, and updateFromMap applies any of those keys back through the setters. The
 * field-name strings are shared with BOUnAssignedTasksViewHBM, so all three places must change
 * together.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "UnAssignedTasksView", mapped onto
 * BANKFUSION.BFTB_UNASSIGNEDTASKSVIEW by {@link BOUnAssignedTasksViewHBM}. Its key TASKMESSAGEID
 * is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter
 * records the change for the persistence interceptors.
 */
public class BOUnAssignedTasksViewImpl extends SimplePersistentObjectImpl implements IBOUnAssignedTasksView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, at class initialisation.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * All seven attributes are Strings, and each starts as an empty string, never null.
     */
    private String f_DISPLAYNAME = "";

    private String f_TASKNAME = "";

    /**
     * Held as a String, not a Timestamp, matching the String mapping of BFRAISEDAT.
     */
    private String f_RAISEDAT = "";

    private String f_TYPE = "";

    private String f_RAISEDBY = "";

    private String f_CHANNELTYPE = "";

    private String f_ALLCOMMENTS = "";

    public String getF_DISPLAYNAME() {
        return f_DISPLAYNAME;
    }

    public void setF_DISPLAYNAME(String f_DISPLAYNAME) {
        // The old value is read before the assignment below; reversing the two lines would report
        // the new value as the old one.
        FieldChangeHelper.setFieldValue(this, "f_DISPLAYNAME", this.f_DISPLAYNAME, f_DISPLAYNAME);
        this.f_DISPLAYNAME = f_DISPLAYNAME;
    }

    public String getF_TASKNAME() {
        return f_TASKNAME;
    }

    public void setF_TASKNAME(String f_TASKNAME) {
        FieldChangeHelper.setFieldValue(this, "f_TASKNAME", this.f_TASKNAME, f_TASKNAME);
        this.f_TASKNAME = f_TASKNAME;
    }

    public String getF_RAISEDAT() {
        return f_RAISEDAT;
    }

    public void setF_RAISEDAT(String f_RAISEDAT) {
        // For example, setting "b" while the field holds "a" passes "a" and then "b" to the
        // helper, and then stores "b".
        FieldChangeHelper.setFieldValue(this, "f_RAISEDAT", this.f_RAISEDAT, f_RAISEDAT);
        this.f_RAISEDAT = f_RAISEDAT;
    }

    public String getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(String f_TYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
    }

    public String getF_RAISEDBY() {
        return f_RAISEDBY;
    }

    public void setF_RAISEDBY(String f_RAISEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDBY", this.f_RAISEDBY, f_RAISEDBY);
        this.f_RAISEDBY = f_RAISEDBY;
    }

    public String getF_CHANNELTYPE() {
        return f_CHANNELTYPE;
    }

    public void setF_CHANNELTYPE(String f_CHANNELTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_CHANNELTYPE", this.f_CHANNELTYPE, f_CHANNELTYPE);
        this.f_CHANNELTYPE = f_CHANNELTYPE;
    }

    public String getF_ALLCOMMENTS() {
        return f_ALLCOMMENTS;
    }

    public void setF_ALLCOMMENTS(String f_ALLCOMMENTS) {
        FieldChangeHelper.setFieldValue(this, "f_ALLCOMMENTS", this.f_ALLCOMMENTS, f_ALLCOMMENTS);
        this.f_ALLCOMMENTS = f_ALLCOMMENTS;
    }

    /**
     * Must stay equal to BOUnAssignedTasksViewHBM.getBOName.
     */
    public String getBOName() {
        return "UnAssignedTasksView";
    }

    /**
     * UnAssignedTasksView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up only in the map returned by the base class's getFinderMethods() and
        // casts the entry to RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The base entries come first; the puts below overwrite any base key of the same name.
        Map dataMap = super.getDataMap();
        // The key is stored under "boID", the name updateFromMap checks, so the two methods
        // round-trip.
        dataMap.put("boID", getBoID());
        dataMap.put("f_DISPLAYNAME", this.f_DISPLAYNAME);
        dataMap.put("f_TASKNAME", this.f_TASKNAME);
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_TYPE", this.f_TYPE);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_CHANNELTYPE", this.f_CHANNELTYPE);
        dataMap.put("f_ALLCOMMENTS", this.f_ALLCOMMENTS);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The presence of the key decides, not its value; a key mapped to null is still converted
        // and set.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_DISPLAYNAME")) {
            setF_DISPLAYNAME(getSTRINGValue(dataMap.get("f_DISPLAYNAME")));
        }
        if (dataMap.containsKey("f_TASKNAME")) {
            setF_TASKNAME(getSTRINGValue(dataMap.get("f_TASKNAME")));
        }
        if (dataMap.containsKey("f_RAISEDAT")) {
            // f_RAISEDAT is converted with getSTRINGValue, as is every attribute of this class.
            setF_RAISEDAT(getSTRINGValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            setF_TYPE(getSTRINGValue(dataMap.get("f_TYPE")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_CHANNELTYPE")) {
            setF_CHANNELTYPE(getSTRINGValue(dataMap.get("f_CHANNELTYPE")));
        }
        if (dataMap.containsKey("f_ALLCOMMENTS")) {
            // Keys are applied in field order; if one step throws, the earlier fields keep their
            // new values.
            setF_ALLCOMMENTS(getSTRINGValue(dataMap.get("f_ALLCOMMENTS")));
        }
    }
}
