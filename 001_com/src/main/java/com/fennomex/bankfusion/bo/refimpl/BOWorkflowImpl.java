/*
 * Holds one Workflow row in memory and converts it to and from a string-keyed map. Each setter
 * passes the outgoing and incoming values to FieldChangeHelper before it overwrites the field.
 * getDataMap adds the key and the five attributes to the inherited map. updateFromMap sends map
 * entries back through the same setters, so a change made from a map is recorded just like a
 * direct setter call. The f_ property names used here must match those in BOWorkflowHBM.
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
 * Persistent business object "Workflow", mapped onto BANKFUSION.BFTB_WORKFLOW by {@link
 * BOWorkflowHBM}. Its key WORKFLOWID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOWorkflowImpl extends SimplePersistentObjectImpl implements IBOWorkflow {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is first initialised, and registers the revision string with
        // Tracer.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Fields start at non-null defaults: timestamps at epoch millisecond 0 and strings empty. A
     * new object reports these values from its getters and getDataMap until a setter or
     * updateFromMap replaces them.
     */
    private Timestamp f_RAISEDAT = new Timestamp(0);

    private String f_TIMEOUTEVENTNAME = "";

    private String f_RAISEDBY = "";

    private Timestamp f_TIMESOUTAT = new Timestamp(0);

    private String f_WORKFLOWSTATUSID = "";

    public Timestamp getF_RAISEDAT() {
        return f_RAISEDAT;
    }

    public void setF_RAISEDAT(Timestamp f_RAISEDAT) {
        // The field still holds the old value when it is read here, because the assignment comes
        // on the next line. Swapping the two lines would pass the new value as both the old and
        // the new value.
        FieldChangeHelper.setFieldValue(this, "f_RAISEDAT", this.f_RAISEDAT, f_RAISEDAT);
        this.f_RAISEDAT = f_RAISEDAT;
    }

    public String getF_TIMEOUTEVENTNAME() {
        return f_TIMEOUTEVENTNAME;
    }

    public void setF_TIMEOUTEVENTNAME(String f_TIMEOUTEVENTNAME) {
        FieldChangeHelper.setFieldValue(this, "f_TIMEOUTEVENTNAME", this.f_TIMEOUTEVENTNAME, f_TIMEOUTEVENTNAME);
        this.f_TIMEOUTEVENTNAME = f_TIMEOUTEVENTNAME;
    }

    public String getF_RAISEDBY() {
        return f_RAISEDBY;
    }

    public void setF_RAISEDBY(String f_RAISEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDBY", this.f_RAISEDBY, f_RAISEDBY);
        this.f_RAISEDBY = f_RAISEDBY;
    }

    public Timestamp getF_TIMESOUTAT() {
        return f_TIMESOUTAT;
    }

    public void setF_TIMESOUTAT(Timestamp f_TIMESOUTAT) {
        FieldChangeHelper.setFieldValue(this, "f_TIMESOUTAT", this.f_TIMESOUTAT, f_TIMESOUTAT);
        this.f_TIMESOUTAT = f_TIMESOUTAT;
    }

    public String getF_WORKFLOWSTATUSID() {
        return f_WORKFLOWSTATUSID;
    }

    public void setF_WORKFLOWSTATUSID(String f_WORKFLOWSTATUSID) {
        // Follows the same order as every other setter here: record the change with the current
        // field value first, then assign.
        FieldChangeHelper.setFieldValue(this, "f_WORKFLOWSTATUSID", this.f_WORKFLOWSTATUSID, f_WORKFLOWSTATUSID);
        this.f_WORKFLOWSTATUSID = f_WORKFLOWSTATUSID;
    }

    public String getBOName() {
        return "Workflow";
    }

    /**
     * Workflow has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The lookup relies entirely on the inherited finder table, and the cast needs the entry
        // under that name to be a RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class map. A put below under a key the base map already has
        // replaces the base value.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // Puts references to the held objects, not copies. A Timestamp read from the returned map
        // is the same instance this object holds.
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_TIMEOUTEVENTNAME", this.f_TIMEOUTEVENTNAME);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_TIMESOUTAT", this.f_TIMESOUTAT);
        dataMap.put("f_WORKFLOWSTATUSID", this.f_WORKFLOWSTATUSID);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Tests containsKey rather than testing get for null. A key that is present but maps to
        // null still reaches the setter through getSTRINGValue, while an absent key skips the
        // setter. For example, a map holding only boID changes the key and leaves all five
        // attributes as they were.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        // Timestamp attributes go through getTIMESTAMPValue and string attributes through
        // getSTRINGValue. The converter must match the parameter type of the setter it feeds.
        if (dataMap.containsKey("f_RAISEDAT")) {
            setF_RAISEDAT(getTIMESTAMPValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_TIMEOUTEVENTNAME")) {
            setF_TIMEOUTEVENTNAME(getSTRINGValue(dataMap.get("f_TIMEOUTEVENTNAME")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_TIMESOUTAT")) {
            setF_TIMESOUTAT(getTIMESTAMPValue(dataMap.get("f_TIMESOUTAT")));
        }
        if (dataMap.containsKey("f_WORKFLOWSTATUSID")) {
            setF_WORKFLOWSTATUSID(getSTRINGValue(dataMap.get("f_WORKFLOWSTATUSID")));
        }
    }
}
