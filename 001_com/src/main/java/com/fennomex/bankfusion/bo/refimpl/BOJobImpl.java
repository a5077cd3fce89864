/*
 * Holds one job row as sixteen attributes plus the inherited key. Strings start as "", ints as 0,
 * the parameter bytes as an empty array and the three timestamps as the zero instant. Each setter
 * passes the old and new values to FieldChangeHelper before it assigns the field. getDataMap
 * exposes every attribute under its field name together with "boID". updateFromMap takes the same
 * keys back through the setters, converting each value with the inherited getter for its type.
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
 * Persistent business object "Job", mapped onto BANKFUSION.BFTB_JOB by {@link BOJobHBM}. Its key
 * JOBID is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter
 * records the change for the persistence interceptors.
 */
public class BOJobImpl extends SimplePersistentObjectImpl implements IBOJob {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Executed once on class load, so the revision is registered with Tracer before the first
        // instance is built.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_CALLBACKNAME = "";

    private String f_SERVICEID = "";

    private String f_PICKUPNODE = "";

    private String f_ZONE = "";

    private int f_STATUS = 0;

    private String f_IDENTIFIER = "";

    private String f_PROCESSABLENAME = "";

    /**
     * Starts as an empty array rather than null, so a new job already has a byte array to return
     * and to put in the data map.
     */
    private byte[] f_PARAMETERS = new byte[0];

    private int f_PRIORITY = 0;

    private String f_USERID = "";

    /**
     * Each timestamp starts at zero milliseconds after the epoch instead of null, so the getters
     * never return null on a new job; f_PICKEDUPAT and f_COMPLETEDAT start the same way.
     */
    private Timestamp f_SUBMITTEDAT = new Timestamp(0);

    private String f_CONTENTIONCONTEXTID = "";

    private int f_MAXRETRIES = 0;

    private String f_GROUPID = "";

    private Timestamp f_PICKEDUPAT = new Timestamp(0);

    private Timestamp f_COMPLETEDAT = new Timestamp(0);

    public String getF_CALLBACKNAME() {
        return f_CALLBACKNAME;
    }

    public void setF_CALLBACKNAME(String f_CALLBACKNAME) {
        // The old value is read from this.f_CALLBACKNAME before the assignment, so
        // FieldChangeHelper sees both sides of the change; all sixteen setters follow this order.
        FieldChangeHelper.setFieldValue(this, "f_CALLBACKNAME", this.f_CALLBACKNAME, f_CALLBACKNAME);
        this.f_CALLBACKNAME = f_CALLBACKNAME;
    }

    public String getF_SERVICEID() {
        return f_SERVICEID;
    }

    public void setF_SERVICEID(String f_SERVICEID) {
        FieldChangeHelper.setFieldValue(this, "f_SERVICEID", this.f_SERVICEID, f_SERVICEID);
        this.f_SERVICEID = f_SERVICEID;
    }

    public String getF_PICKUPNODE() {
        return f_PICKUPNODE;
    }

    public void setF_PICKUPNODE(String f_PICKUPNODE) {
        FieldChangeHelper.setFieldValue(this, "f_PICKUPNODE", this.f_PICKUPNODE, f_PICKUPNODE);
        this.f_PICKUPNODE = f_PICKUPNODE;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public int getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(int f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public String getF_IDENTIFIER() {
        return f_IDENTIFIER;
    }

    public void setF_IDENTIFIER(String f_IDENTIFIER) {
        FieldChangeHelper.setFieldValue(this, "f_IDENTIFIER", this.f_IDENTIFIER, f_IDENTIFIER);
        this.f_IDENTIFIER = f_IDENTIFIER;
    }

    public String getF_PROCESSABLENAME() {
        return f_PROCESSABLENAME;
    }

    public void setF_PROCESSABLENAME(String f_PROCESSABLENAME) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSABLENAME", this.f_PROCESSABLENAME, f_PROCESSABLENAME);
        this.f_PROCESSABLENAME = f_PROCESSABLENAME;
    }

    public byte[] getF_PARAMETERS() {
        // Returns the held array itself, so writing into its elements changes the job without
        // passing through setF_PARAMETERS.
        return f_PARAMETERS;
    }

    public void setF_PARAMETERS(byte[] f_PARAMETERS) {
        // The previous array reference is passed as the old value; the new array is kept as given,
        // not copied.
        FieldChangeHelper.setFieldValue(this, "f_PARAMETERS", this.f_PARAMETERS, f_PARAMETERS);
        this.f_PARAMETERS = f_PARAMETERS;
    }

    public int getF_PRIORITY() {
        return f_PRIORITY;
    }

    public void setF_PRIORITY(int f_PRIORITY) {
        FieldChangeHelper.setFieldValue(this, "f_PRIORITY", this.f_PRIORITY, f_PRIORITY);
        this.f_PRIORITY = f_PRIORITY;
    }

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String f_USERID) {
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public Timestamp getF_SUBMITTEDAT() {
        // Timestamp is mutable and the same object is returned, so a caller's setTime call alters
        // this job without going through setF_SUBMITTEDAT.
        return f_SUBMITTEDAT;
    }

    public void setF_SUBMITTEDAT(Timestamp f_SUBMITTEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_SUBMITTEDAT", this.f_SUBMITTEDAT, f_SUBMITTEDAT);
        this.f_SUBMITTEDAT = f_SUBMITTEDAT;
    }

    public String getF_CONTENTIONCONTEXTID() {
        return f_CONTENTIONCONTEXTID;
    }

    public void setF_CONTENTIONCONTEXTID(String f_CONTENTIONCONTEXTID) {
        FieldChangeHelper.setFieldValue(this, "f_CONTENTIONCONTEXTID", this.f_CONTENTIONCONTEXTID, f_CONTENTIONCONTEXTID);
        this.f_CONTENTIONCONTEXTID = f_CONTENTIONCONTEXTID;
    }

    public int getF_MAXRETRIES() {
        return f_MAXRETRIES;
    }

    public void setF_MAXRETRIES(int f_MAXRETRIES) {
        FieldChangeHelper.setFieldValue(this, "f_MAXRETRIES", this.f_MAXRETRIES, f_MAXRETRIES);
        this.f_MAXRETRIES = f_MAXRETRIES;
    }

    public String getF_GROUPID() {
        return f_GROUPID;
    }

    public void setF_GROUPID(String f_GROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPID", this.f_GROUPID, f_GROUPID);
        this.f_GROUPID = f_GROUPID;
    }

    public Timestamp getF_PICKEDUPAT() {
        return f_PICKEDUPAT;
    }

    public void setF_PICKEDUPAT(Timestamp f_PICKEDUPAT) {
        FieldChangeHelper.setFieldValue(this, "f_PICKEDUPAT", this.f_PICKEDUPAT, f_PICKEDUPAT);
        this.f_PICKEDUPAT = f_PICKEDUPAT;
    }

    public Timestamp getF_COMPLETEDAT() {
        return f_COMPLETEDAT;
    }

    public void setF_COMPLETEDAT(Timestamp f_COMPLETEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_COMPLETEDAT", this.f_COMPLETEDAT, f_COMPLETEDAT);
        this.f_COMPLETEDAT = f_COMPLETEDAT;
    }

    public String getBOName() {
        return "Job";
    }

    /**
     * Job has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method table; the cast throws
        // ClassCastException if the entry is not a RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The Job entries are put after the base map is fetched, so they override any same-named
        // entry the base class placed there.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_CALLBACKNAME", this.f_CALLBACKNAME);
        dataMap.put("f_SERVICEID", this.f_SERVICEID);
        dataMap.put("f_PICKUPNODE", this.f_PICKUPNODE);
        dataMap.put("f_ZONE", this.f_ZONE);
        // The ints f_STATUS, f_PRIORITY and f_MAXRETRIES are boxed to Integer; a status of 3 is
        // stored as Integer 3 under "f_STATUS".
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_IDENTIFIER", this.f_IDENTIFIER);
        dataMap.put("f_PROCESSABLENAME", this.f_PROCESSABLENAME);
        // The map receives the array and the timestamps as the same objects the job holds, not
        // copies.
        dataMap.put("f_PARAMETERS", this.f_PARAMETERS);
        dataMap.put("f_PRIORITY", this.f_PRIORITY);
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_SUBMITTEDAT", this.f_SUBMITTEDAT);
        dataMap.put("f_CONTENTIONCONTEXTID", this.f_CONTENTIONCONTEXTID);
        dataMap.put("f_MAXRETRIES", this.f_MAXRETRIES);
        dataMap.put("f_GROUPID", this.f_GROUPID);
        dataMap.put("f_PICKEDUPAT", this.f_PICKEDUPAT);
        dataMap.put("f_COMPLETEDAT", this.f_COMPLETEDAT);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // containsKey rather than a null check decides each branch, so a key mapped to null still
        // calls the setter with whatever the converter makes of null.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_CALLBACKNAME")) {
            setF_CALLBACKNAME(getSTRINGValue(dataMap.get("f_CALLBACKNAME")));
        }
        if (dataMap.containsKey("f_SERVICEID")) {
            setF_SERVICEID(getSTRINGValue(dataMap.get("f_SERVICEID")));
        }
        if (dataMap.containsKey("f_PICKUPNODE")) {
            setF_PICKUPNODE(getSTRINGValue(dataMap.get("f_PICKUPNODE")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getINTEGERValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_IDENTIFIER")) {
            setF_IDENTIFIER(getSTRINGValue(dataMap.get("f_IDENTIFIER")));
        }
        if (dataMap.containsKey("f_PROCESSABLENAME")) {
            setF_PROCESSABLENAME(getSTRINGValue(dataMap.get("f_PROCESSABLENAME")));
        }
        if (dataMap.containsKey("f_PARAMETERS")) {
            // getOBJECTValue is the converter for the byte-array attribute; the strings use
            // getSTRINGValue, the ints getINTEGERValue and the timestamps getTIMESTAMPValue.
            setF_PARAMETERS(getOBJECTValue(dataMap.get("f_PARAMETERS")));
        }
        if (dataMap.containsKey("f_PRIORITY")) {
            setF_PRIORITY(getINTEGERValue(dataMap.get("f_PRIORITY")));
        }
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_SUBMITTEDAT")) {
            setF_SUBMITTEDAT(getTIMESTAMPValue(dataMap.get("f_SUBMITTEDAT")));
        }
        if (dataMap.containsKey("f_CONTENTIONCONTEXTID")) {
            setF_CONTENTIONCONTEXTID(getSTRINGValue(dataMap.get("f_CONTENTIONCONTEXTID")));
        }
        if (dataMap.containsKey("f_MAXRETRIES")) {
            setF_MAXRETRIES(getINTEGERValue(dataMap.get("f_MAXRETRIES")));
        }
        if (dataMap.containsKey("f_GROUPID")) {
            setF_GROUPID(getSTRINGValue(dataMap.get("f_GROUPID")));
        }
        if (dataMap.containsKey("f_PICKEDUPAT")) {
            setF_PICKEDUPAT(getTIMESTAMPValue(dataMap.get("f_PICKEDUPAT")));
        }
        if (dataMap.containsKey("f_COMPLETEDAT")) {
            // This is the last of sixteen blocks, one per attribute, in getDataMap order. A new
            // attribute needs a block here, a put in getDataMap and a column in BOJobHBM.
            setF_COMPLETEDAT(getTIMESTAMPValue(dataMap.get("f_COMPLETEDAT")));
        }
    }
}
