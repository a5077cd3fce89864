/*
 * Holds one ZoneUser row, with four timestamps and five strings, and converts it to and from a
 * string-keyed map. Each setter gives FieldChangeHelper the outgoing and incoming values before it
 * overwrites the field. getDataMap adds the key and all nine attributes to the inherited map.
 * updateFromMap routes map entries through the same setters, so changes made from a map are
 * recorded just like direct setter calls. The property names must match those in BOZoneUserHBM.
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
 * Persistent business object "ZoneUser", mapped onto BANKFUSION.BFTB_ZONEUSER by {@link
 * BOZoneUserHBM}. Its key LINKID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOZoneUserImpl extends SimplePersistentObjectImpl implements IBOZoneUser {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Registers the revision string with Tracer once, when the class is first initialised.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Fields start non-null: timestamps at epoch millisecond 0 and strings empty. These values are
     * what a new object returns from its getters and getDataMap until they are set.
     */
    private Timestamp f_RECCREATEDON = new Timestamp(0);

    private Timestamp f_RECLASTMODIFIEDDATE = new Timestamp(0);

    private String f_RECCREATEDBY = "";

    private String f_USERID = "";

    private Timestamp f_RECAPPROVEDDATE = new Timestamp(0);

    private String f_ZONE = "";

    private Timestamp f_RECSYSDATE = new Timestamp(0);

    private String f_RECAPPROVEDBY = "";

    private String f_RECLASTMODIFIEDBY = "";

    public Timestamp getF_RECCREATEDON() {
        return f_RECCREATEDON;
    }

    public void setF_RECCREATEDON(Timestamp f_RECCREATEDON) {
        // The current value is read as the old value before the next line overwrites it. Swapping
        // the two lines would pass the new value as both the old and the new value.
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

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String f_USERID) {
        // Same record-then-assign order as every other setter in this class.
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public Timestamp getF_RECAPPROVEDDATE() {
        return f_RECAPPROVEDDATE;
    }

    public void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE, f_RECAPPROVEDDATE);
        this.f_RECAPPROVEDDATE = f_RECAPPROVEDDATE;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public Timestamp getF_RECSYSDATE() {
        return f_RECSYSDATE;
    }

    public void setF_RECSYSDATE(Timestamp f_RECSYSDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECSYSDATE", this.f_RECSYSDATE, f_RECSYSDATE);
        this.f_RECSYSDATE = f_RECSYSDATE;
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

    public String getBOName() {
        return "ZoneUser";
    }

    /**
     * ZoneUser has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Relies entirely on the inherited finder table. The cast needs the entry under the given
        // name to be a RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Begins with the base class entries. A put below replaces a base entry that has the same
        // key.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // Stores references to the held objects rather than copies, so a Timestamp read from the
        // map is the very instance this object holds.
        dataMap.put("f_RECCREATEDON", this.f_RECCREATEDON);
        dataMap.put("f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE);
        dataMap.put("f_RECCREATEDBY", this.f_RECCREATEDBY);
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_RECSYSDATE", this.f_RECSYSDATE);
        dataMap.put("f_RECAPPROVEDBY", this.f_RECAPPROVEDBY);
        dataMap.put("f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Uses containsKey rather than a null check on get. A key mapped to null still reaches its
        // setter through the converter, and an absent key skips that setter. For example, the map
        // {f_USERID, f_ZONE} produces exactly two setter calls and leaves the key and the other
        // seven fields as they were.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RECCREATEDON")) {
            // Timestamp attributes are converted with getTIMESTAMPValue, and the key and string
            // attributes with getSTRINGValue, to match each setter's parameter type.
            setF_RECCREATEDON(getTIMESTAMPValue(dataMap.get("f_RECCREATEDON")));
        }
        if (dataMap.containsKey("f_RECLASTMODIFIEDDATE")) {
            setF_RECLASTMODIFIEDDATE(getTIMESTAMPValue(dataMap.get("f_RECLASTMODIFIEDDATE")));
        }
        if (dataMap.containsKey("f_RECCREATEDBY")) {
            setF_RECCREATEDBY(getSTRINGValue(dataMap.get("f_RECCREATEDBY")));
        }
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_RECAPPROVEDDATE")) {
            setF_RECAPPROVEDDATE(getTIMESTAMPValue(dataMap.get("f_RECAPPROVEDDATE")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_RECSYSDATE")) {
            setF_RECSYSDATE(getTIMESTAMPValue(dataMap.get("f_RECSYSDATE")));
        }
        if (dataMap.containsKey("f_RECAPPROVEDBY")) {
            setF_RECAPPROVEDBY(getSTRINGValue(dataMap.get("f_RECAPPROVEDBY")));
        }
        if (dataMap.containsKey("f_RECLASTMODIFIEDBY")) {
            setF_RECLASTMODIFIEDBY(getSTRINGValue(dataMap.get("f_RECLASTMODIFIEDBY")));
        }
    }
}
