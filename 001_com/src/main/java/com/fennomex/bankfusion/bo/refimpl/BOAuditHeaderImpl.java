/*
 * Holds one AuditHeader record in memory: eleven string fields, two Timestamp fields and the
 * identifier kept by the base class. Every setter passes the field name, the current value and the
 * new one to FieldChangeHelper before overwriting the field. getDataMap copies all thirteen fields
 * plus boID into the map it gets from the base class. updateFromMap reads the same keys, sets only
 * those present, and converts strings with getSTRINGValue and timestamps with getTIMESTAMPValue,
 * so a map from getDataMap can be fed straight back in. The field names match the bean property
 * names registered in BOAuditHeaderHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Timestamp;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked" })
public class BOAuditHeaderImpl extends SimplePersistentObjectImpl implements IBOAuditHeader {
    public BOAuditHeaderImpl(){
    	
    	// The constructor fills the inherited extensionPoints map; key 131 maps to an ID generator
    	// class name.
    	extensionPoints.put("131", "com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
    	extensionPoints.put("132", "");


    }
    // String fields default to empty strings and AUDITTIME to a Timestamp of zero milliseconds, so
    // a fresh object's getters return non-null values until a setter stores null.
    private String f_PRIMARYDATA = "";private String f_CLIENTID = "";private String f_RUNTIMEMICROFLOWID = "";private String f_USERNAME = "";private String f_CATEGORY = "";private Timestamp f_AUDITTIME = new Timestamp(
        0);private String f_MICROFLOWID = "";private String f_OPERATION = "";private String f_TRANSACTIONID = "";private String f_EVENTTYPE = "";



    private String f_SECONDARYDATA = "";

    // BUSINESSTIME gets the same zero-millisecond default as AUDITTIME.
    private Timestamp f_BUSINESSTIME = new Timestamp(0);private String f_USERLOCATION = "";

    // f_PRIMARYDATA
    @Override
    public String getF_PRIMARYDATA() {
        return f_PRIMARYDATA;
    }

    @Override
    public void setF_PRIMARYDATA(String param) {
        // The helper receives the value before assignment; putting the assignment first would hand
        // it the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_PRIMARYDATA", this.f_PRIMARYDATA, param);
        this.f_PRIMARYDATA = param;
    }

    // f_CLIENTID
    @Override
    public String getF_CLIENTID() {
        return f_CLIENTID;
    }

    @Override
    public void setF_CLIENTID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_CLIENTID", this.f_CLIENTID, param);
        this.f_CLIENTID = param;
    }

    // f_RUNTIMEMICROFLOWID
    @Override
    public String getF_RUNTIMEMICROFLOWID() {
        return f_RUNTIMEMICROFLOWID;
    }

    @Override
    public void setF_RUNTIMEMICROFLOWID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_RUNTIMEMICROFLOWID", this.f_RUNTIMEMICROFLOWID, param);
        this.f_RUNTIMEMICROFLOWID = param;
    }

    // f_USERNAME
    @Override
    public String getF_USERNAME() {
        return f_USERNAME;
    }

    @Override
    public void setF_USERNAME(String param) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, param);
        this.f_USERNAME = param;
    }

    // f_CATEGORY
    @Override
    public String getF_CATEGORY() {
        return f_CATEGORY;
    }

    @Override
    public void setF_CATEGORY(String param) {
        FieldChangeHelper.setFieldValue(this, "f_CATEGORY", this.f_CATEGORY, param);
        this.f_CATEGORY = param;
    }

    // f_AUDITTIME
    @Override
    public Timestamp getF_AUDITTIME() {
        return f_AUDITTIME;
    }

    @Override
    public void setF_AUDITTIME(Timestamp param) {
        // The Timestamp object is stored as given, not copied, so a caller that later mutates it
        // also changes what getF_AUDITTIME returns.
        FieldChangeHelper.setFieldValue(this, "f_AUDITTIME", this.f_AUDITTIME, param);
        this.f_AUDITTIME = param;
    }

    // f_MICROFLOWID
    @Override
    public String getF_MICROFLOWID() {
        return f_MICROFLOWID;
    }

    @Override
    public void setF_MICROFLOWID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_MICROFLOWID", this.f_MICROFLOWID, param);
        this.f_MICROFLOWID = param;
    }

    // f_OPERATION
    @Override
    public String getF_OPERATION() {
        return f_OPERATION;
    }

    @Override
    public void setF_OPERATION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_OPERATION", this.f_OPERATION, param);
        this.f_OPERATION = param;
    }

    // f_TRANSACTIONID
    @Override
    public String getF_TRANSACTIONID() {
        return f_TRANSACTIONID;
    }

    @Override
    public void setF_TRANSACTIONID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_TRANSACTIONID", this.f_TRANSACTIONID, param);
        this.f_TRANSACTIONID = param;
    }

    // f_EVENTTYPE
    @Override
    public String getF_EVENTTYPE() {
        return f_EVENTTYPE;
    }

    @Override
    public void setF_EVENTTYPE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTTYPE", this.f_EVENTTYPE, param);
        this.f_EVENTTYPE = param;
    }

    // 'F_AUDITHEADERID'
    public String getF_AUDITHEADERID() {
        // F_AUDITHEADERID is an alias for the base-class identifier; no separate field holds it.
        return getBoID();
    }

    public void setF_AUDITHEADERID(String param) {
        setBoID(param);
    }

    // f_SECONDARYDATA
    @Override
    public String getF_SECONDARYDATA() {
        return f_SECONDARYDATA;
    }

    @Override
    public void setF_SECONDARYDATA(String param) {
        FieldChangeHelper.setFieldValue(this, "f_SECONDARYDATA", this.f_SECONDARYDATA, param);
        this.f_SECONDARYDATA = param;
    }

    // f_BUSINESSTIME
    @Override
    public Timestamp getF_BUSINESSTIME() {
        return f_BUSINESSTIME;
    }

    @Override
    public void setF_BUSINESSTIME(Timestamp param) {
        FieldChangeHelper.setFieldValue(this, "f_BUSINESSTIME", this.f_BUSINESSTIME, param);
        this.f_BUSINESSTIME = param;
    }

    //  f_USERLOCATION
    @Override
    public String getF_USERLOCATION() {
        return f_USERLOCATION;
    }

    @Override
    public void setF_USERLOCATION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_USERLOCATION", this.f_USERLOCATION, param);
        this.f_USERLOCATION = param;
    }


    // Returns the same business object name as BOAuditHeaderHBM.getBOName.
    @Override
    public String getBOName() {
        return "AuditHeader";
    }

    @Override
    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    @Override
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the base-class finder map and casts the entry to RuntimeBOMethod.
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    @Override
    public Map getDataMap() {
        // Entries already in the base-class map are kept, and each key written below overwrites
        // any entry of the same name.
        Map dataMap = super.getDataMap();
        dataMap.put("f_PRIMARYDATA", this.f_PRIMARYDATA);
        dataMap.put("f_CLIENTID", this.f_CLIENTID);
        dataMap.put("f_RUNTIMEMICROFLOWID", this.f_RUNTIMEMICROFLOWID);
        dataMap.put("f_USERNAME", this.f_USERNAME);
        dataMap.put("f_CATEGORY", this.f_CATEGORY);
        // Timestamps go into the map as the stored objects, not copies.
        dataMap.put("f_AUDITTIME", this.f_AUDITTIME);
        dataMap.put("f_MICROFLOWID", this.f_MICROFLOWID);
        dataMap.put("f_OPERATION", this.f_OPERATION);
        dataMap.put("f_TRANSACTIONID", this.f_TRANSACTIONID);
        dataMap.put("f_EVENTTYPE", this.f_EVENTTYPE);
        dataMap.put("boID", this.getBoID());
        dataMap.put("f_SECONDARYDATA", this.f_SECONDARYDATA);
        dataMap.put("f_BUSINESSTIME", this.f_BUSINESSTIME);
        dataMap.put("f_USERLOCATION", this.f_USERLOCATION);
        return dataMap;
    }

    @Override
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Each key is tested with containsKey, so a key present with a null value still reaches
        // its setter, while an absent key leaves the field unchanged.
        if (dataMap.containsKey("f_PRIMARYDATA")) {
            setF_PRIMARYDATA(getSTRINGValue(dataMap.get("f_PRIMARYDATA")));
        }
        if (dataMap.containsKey("f_CLIENTID")) {
            setF_CLIENTID(getSTRINGValue(dataMap.get("f_CLIENTID")));
        }
        if (dataMap.containsKey("f_RUNTIMEMICROFLOWID")) {
            setF_RUNTIMEMICROFLOWID(getSTRINGValue(dataMap.get("f_RUNTIMEMICROFLOWID")));
        }
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
        if (dataMap.containsKey("f_CATEGORY")) {
            setF_CATEGORY(getSTRINGValue(dataMap.get("f_CATEGORY")));
        }
        if (dataMap.containsKey("f_AUDITTIME")) {
            // Timestamp fields are converted with getTIMESTAMPValue instead of getSTRINGValue.
            setF_AUDITTIME(getTIMESTAMPValue(dataMap.get("f_AUDITTIME")));
        }
        if (dataMap.containsKey("f_MICROFLOWID")) {
            setF_MICROFLOWID(getSTRINGValue(dataMap.get("f_MICROFLOWID")));
        }
        if (dataMap.containsKey("f_OPERATION")) {
            setF_OPERATION(getSTRINGValue(dataMap.get("f_OPERATION")));
        }
        if (dataMap.containsKey("f_TRANSACTIONID")) {
            setF_TRANSACTIONID(getSTRINGValue(dataMap.get("f_TRANSACTIONID")));
        }
        if (dataMap.containsKey("f_EVENTTYPE")) {
            setF_EVENTTYPE(getSTRINGValue(dataMap.get("f_EVENTTYPE")));
        }
        // boID takes precedence: {boID: "H1", f_AUDITHEADERID: "H2"} sets the identifier to "H1",
        // while {f_AUDITHEADERID: "H2"} alone sets it to "H2".
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        } else if (dataMap.containsKey("f_AUDITHEADERID")) {// This will handle if users use 'F_AUDITHEADERID' and update the value via scripts or Business Objects.
            setBoID(getSTRINGValue(dataMap.get("f_AUDITHEADERID")));
        }
        if (dataMap.containsKey("f_SECONDARYDATA")) {
            setF_SECONDARYDATA(getSTRINGValue(dataMap.get("f_SECONDARYDATA")));
        }
        // BUSINESSTIME is converted through getTIMESTAMPValue like AUDITTIME.
        if (dataMap.containsKey("f_BUSINESSTIME")) {
            setF_BUSINESSTIME(getTIMESTAMPValue(dataMap.get("f_BUSINESSTIME")));
        }
        if (dataMap.containsKey("f_USERLOCATION")) {
            setF_USERLOCATION(getSTRINGValue(dataMap.get("f_USERLOCATION")));
        }
        
    }
}
