/*
 * Holds one workflow history record: a workflow name, an originator user id, start and end
 * timestamps and a status, keyed by the inherited boID that the runtime-workflow-id accessors
 * expose. Each setter passes the field name, the old value and the new value to FieldChangeHelper
 * before assigning. getDataMap extends the superclass map with all five fields and boID, and
 * updateFromMap reads back only the keys it finds, so a partial map changes only the fields it
 * names.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Timestamp;
import java.util.Map;

public class BOWorkFlowHistoryImpl extends SimplePersistentObjectImpl implements
        com.fennomex.bankfusion.bo.refimpl.IBOWorkFlowHistory

{

    private java.lang.String    f_WORKFLOWNAME           = "";
    private java.lang.String    f_WFORIGINATORUSERID     = "";
    /**
     * Both timestamps start at epoch millisecond zero rather than null, so a fresh object's map
     * carries a Timestamp for each.
     */
    private java.sql.Timestamp f_WFSTARTDATETIME         = new java.sql.Timestamp(0);
    private java.sql.Timestamp f_WFENDDATETIME           = new java.sql.Timestamp(0);
    private java.lang.String    f_WORKFLOWSTATUS         = "";

    public java.lang.String getF_WORKFLOWNAME() {
        return f_WORKFLOWNAME;
    } // end of getF_WORKFLOWNAME

    public void setF_WORKFLOWNAME(java.lang.String param) {
        // The helper sees the previous value only because it runs before the assignment below.
        FieldChangeHelper.setFieldValue(this,"f_WORKFLOWNAME",f_WORKFLOWNAME,param);

        f_WORKFLOWNAME = param;
    } // end of setF_WORKFLOWNAME

    public java.lang.String getF_WFORIGINATORUSERID() {
        return f_WFORIGINATORUSERID;
    } // end of getF_WFORIGINATORUSERID

    public void setF_WFORIGINATORUSERID(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this,"f_WFORIGINATORUSERID",f_WFORIGINATORUSERID,param);

        f_WFORIGINATORUSERID = param;
    } // end of setF_WFORIGINATORUSERID

    /**
     * Reads the inherited boID; there is no separate field, so this and the boID map entry always
     * agree.
     */
    public java.lang.String getF_RUNTIMEWFID() {
        return getBoID();
    } // end of getF_RUNTIMEWFID

    public void setF_RUNTIMEWFID(java.lang.String param) {
        setBoID(param);
    } // end of setF_RUNTIMEWFID

    public java.sql.Timestamp getF_WFSTARTDATETIME() {
        return f_WFSTARTDATETIME;
    } // end of getF_WFSTARTDATETIME

    public void setF_WFSTARTDATETIME(java.sql.Timestamp param) {
        // Same ordering as the other setters: the old timestamp goes to the helper first, then the
        // field takes the new one.
        FieldChangeHelper.setFieldValue(this,"f_WFSTARTDATETIME",f_WFSTARTDATETIME,param);

        f_WFSTARTDATETIME = param;
    } // end of setF_WFSTARTDATETIME

    public java.sql.Timestamp getF_WFENDDATETIME() {
        return f_WFENDDATETIME;
    } // end of getF_WFENDDATETIME

    public void setF_WFENDDATETIME(java.sql.Timestamp param) {
        FieldChangeHelper.setFieldValue(this,"f_WFENDDATETIME",f_WFENDDATETIME,param);

        f_WFENDDATETIME = param;
    } // end of setF_WFENDDATETIME

    public java.lang.String getF_WORKFLOWSTATUS() {
        return f_WORKFLOWSTATUS;
    } // end of getF_WORKFLOWSTATUS

    public void setF_WORKFLOWSTATUS(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this,"f_WORKFLOWSTATUS",f_WORKFLOWSTATUS,param);

        f_WORKFLOWSTATUS = param;
    } // end of setF_WORKFLOWSTATUS

    // BO methods

	public String getBOName() {
		return "WorkFlowHistory";
	}

    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    /**
     * Casts the finder-map entry for methodName; an unknown name returns whatever the map's get
     * gives for a missing key.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("f_WORKFLOWNAME", this.f_WORKFLOWNAME);
        dataMap.put("f_WFORIGINATORUSERID", this.f_WFORIGINATORUSERID);
        // The id is written under boID, not f_RUNTIMEWFID; updateFromMap accepts both.
        dataMap.put("boID", getBoID());
        dataMap.put("f_WFSTARTDATETIME", this.f_WFSTARTDATETIME);
        dataMap.put("f_WFENDDATETIME", this.f_WFENDDATETIME);
        dataMap.put("f_WORKFLOWSTATUS", this.f_WORKFLOWSTATUS);
        return dataMap;
    }

    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_WORKFLOWNAME")) {
            setF_WORKFLOWNAME(getSTRINGValue(dataMap.get("f_WORKFLOWNAME")));
        }
        if (dataMap.containsKey("f_WFORIGINATORUSERID")) {
            setF_WFORIGINATORUSERID(getSTRINGValue(dataMap.get("f_WFORIGINATORUSERID")));
        }
        // boID wins over f_RUNTIMEWFID; for example boID "W1" with f_RUNTIMEWFID "W2" sets the id
        // to "W1". With neither key the id is untouched.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue((dataMap.get("boID"))));
        } else if (dataMap.containsKey("f_RUNTIMEWFID")) {
            setBoID(getSTRINGValue(dataMap.get("f_RUNTIMEWFID")));
        }
        if (dataMap.containsKey("f_WFSTARTDATETIME")) {
            // getTIMESTAMPValue converts the raw map value to the Timestamp that the setter needs.
            setF_WFSTARTDATETIME(getTIMESTAMPValue(dataMap.get("f_WFSTARTDATETIME")));
        }
        if (dataMap.containsKey("f_WFENDDATETIME")) {
            setF_WFENDDATETIME(getTIMESTAMPValue(dataMap.get("f_WFENDDATETIME")));
        }
        if (dataMap.containsKey("f_WORKFLOWSTATUS")) {
            setF_WORKFLOWSTATUS(getSTRINGValue(dataMap.get("f_WORKFLOWSTATUS")));
        }
    }
}
