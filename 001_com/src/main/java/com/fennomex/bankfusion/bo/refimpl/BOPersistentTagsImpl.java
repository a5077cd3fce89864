/*
 * Holds one PersistentTags row in memory: three String, four Timestamp and three int attributes
 * plus the inherited key, moved in and out in bulk through getDataMap and updateFromMap. Each
 * setter hands the old and new value to FieldChangeHelper before it stores the new one. Because
 * updateFromMap goes through those setters, bulk updates are recorded the same way as single ones.
 * The map keys, the strings passed to FieldChangeHelper and the field arguments in
 * BOPersistentTagsHBM are all the same field names.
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
 * Persistent business object "PersistentTags", mapped onto BANKFUSION.BFTB_PERSISTENTTAGS by
 * {@link BOPersistentTagsHBM}. Its key PERSISTENTTAGSID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOPersistentTagsImpl extends SimplePersistentObjectImpl implements IBOPersistentTags {

    /**
     * The static block below runs once, when the class is loaded, and registers this revision
     * string with Tracer.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The String attributes start as "", so their getters return non-null values until a setter
     * stores null.
     */
    private String f_BASECURRENCYCODE = "";

    private String f_ISATMONLINE = "";

    /**
     * The Timestamp attributes start at new Timestamp(0), zero milliseconds from the epoch, rather
     * than null, and each field gets its own instance.
     */
    private Timestamp f_LASTFREEZETIME = new Timestamp(0);

    private Timestamp f_PAUSEDDATE = new Timestamp(0);

    /**
     * The int attributes start at 0 and, being primitive, can never hold null.
     */
    private int f_AUTHENTICATEWEBSERVICES = 0;

    private int f_BALANCEFROZEN = 0;

    private Timestamp f_DATEOFFSET = new Timestamp(0);

    private String f_ISPAUSED = "";

    private int f_WEBSERVICEAVAILABILITY = 0;

    private Timestamp f_CURRENTFREEZETIME = new Timestamp(0);

    public String getF_BASECURRENCYCODE() {
        return f_BASECURRENCYCODE;
    }

    public void setF_BASECURRENCYCODE(String f_BASECURRENCYCODE) {
        FieldChangeHelper.setFieldValue(this, "f_BASECURRENCYCODE", this.f_BASECURRENCYCODE, f_BASECURRENCYCODE);
        this.f_BASECURRENCYCODE = f_BASECURRENCYCODE;
    }

    public String getF_ISATMONLINE() {
        return f_ISATMONLINE;
    }

    public void setF_ISATMONLINE(String f_ISATMONLINE) {
        FieldChangeHelper.setFieldValue(this, "f_ISATMONLINE", this.f_ISATMONLINE, f_ISATMONLINE);
        this.f_ISATMONLINE = f_ISATMONLINE;
    }

    /**
     * Returns the stored Timestamp itself. Timestamp is mutable, so calling setTime on it changes
     * this object without going through setF_LASTFREEZETIME and FieldChangeHelper. The other three
     * Timestamp getters behave the same way.
     */
    public Timestamp getF_LASTFREEZETIME() {
        return f_LASTFREEZETIME;
    }

    /**
     * The old value is read before the assignment, so FieldChangeHelper gets both the previous
     * Timestamp and the new one; if the lines were reversed, the new value would be reported
     * twice.
     */
    public void setF_LASTFREEZETIME(Timestamp f_LASTFREEZETIME) {
        FieldChangeHelper.setFieldValue(this, "f_LASTFREEZETIME", this.f_LASTFREEZETIME, f_LASTFREEZETIME);
        this.f_LASTFREEZETIME = f_LASTFREEZETIME;
    }

    public Timestamp getF_PAUSEDDATE() {
        return f_PAUSEDDATE;
    }

    public void setF_PAUSEDDATE(Timestamp f_PAUSEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_PAUSEDDATE", this.f_PAUSEDDATE, f_PAUSEDDATE);
        this.f_PAUSEDDATE = f_PAUSEDDATE;
    }

    public int getF_AUTHENTICATEWEBSERVICES() {
        return f_AUTHENTICATEWEBSERVICES;
    }

    /**
     * An int setter stores a plain value, so unlike the Timestamp setters there is no shared
     * object that a caller could change afterwards.
     */
    public void setF_AUTHENTICATEWEBSERVICES(int f_AUTHENTICATEWEBSERVICES) {
        FieldChangeHelper.setFieldValue(this, "f_AUTHENTICATEWEBSERVICES", this.f_AUTHENTICATEWEBSERVICES, f_AUTHENTICATEWEBSERVICES);
        this.f_AUTHENTICATEWEBSERVICES = f_AUTHENTICATEWEBSERVICES;
    }

    public int getF_BALANCEFROZEN() {
        return f_BALANCEFROZEN;
    }

    public void setF_BALANCEFROZEN(int f_BALANCEFROZEN) {
        FieldChangeHelper.setFieldValue(this, "f_BALANCEFROZEN", this.f_BALANCEFROZEN, f_BALANCEFROZEN);
        this.f_BALANCEFROZEN = f_BALANCEFROZEN;
    }

    public Timestamp getF_DATEOFFSET() {
        return f_DATEOFFSET;
    }

    public void setF_DATEOFFSET(Timestamp f_DATEOFFSET) {
        FieldChangeHelper.setFieldValue(this, "f_DATEOFFSET", this.f_DATEOFFSET, f_DATEOFFSET);
        this.f_DATEOFFSET = f_DATEOFFSET;
    }

    public String getF_ISPAUSED() {
        return f_ISPAUSED;
    }

    public void setF_ISPAUSED(String f_ISPAUSED) {
        FieldChangeHelper.setFieldValue(this, "f_ISPAUSED", this.f_ISPAUSED, f_ISPAUSED);
        this.f_ISPAUSED = f_ISPAUSED;
    }

    public int getF_WEBSERVICEAVAILABILITY() {
        return f_WEBSERVICEAVAILABILITY;
    }

    public void setF_WEBSERVICEAVAILABILITY(int f_WEBSERVICEAVAILABILITY) {
        FieldChangeHelper.setFieldValue(this, "f_WEBSERVICEAVAILABILITY", this.f_WEBSERVICEAVAILABILITY, f_WEBSERVICEAVAILABILITY);
        this.f_WEBSERVICEAVAILABILITY = f_WEBSERVICEAVAILABILITY;
    }

    public Timestamp getF_CURRENTFREEZETIME() {
        return f_CURRENTFREEZETIME;
    }

    public void setF_CURRENTFREEZETIME(Timestamp f_CURRENTFREEZETIME) {
        FieldChangeHelper.setFieldValue(this, "f_CURRENTFREEZETIME", this.f_CURRENTFREEZETIME, f_CURRENTFREEZETIME);
        this.f_CURRENTFREEZETIME = f_CURRENTFREEZETIME;
    }

    public String getBOName() {
        return "PersistentTags";
    }

    /**
     * PersistentTags has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited getFinderMethods() map and casts the entry to
        // RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The entries put below replace any base entry with the same key, including "boID".
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_BASECURRENCYCODE", this.f_BASECURRENCYCODE);
        dataMap.put("f_ISATMONLINE", this.f_ISATMONLINE);
        // The Timestamp entries are the stored objects themselves, so changing one through the map
        // changes this object as well.
        dataMap.put("f_LASTFREEZETIME", this.f_LASTFREEZETIME);
        dataMap.put("f_PAUSEDDATE", this.f_PAUSEDDATE);
        // Autoboxing turns each int into an Integer here, since a Map holds only objects.
        dataMap.put("f_AUTHENTICATEWEBSERVICES", this.f_AUTHENTICATEWEBSERVICES);
        dataMap.put("f_BALANCEFROZEN", this.f_BALANCEFROZEN);
        dataMap.put("f_DATEOFFSET", this.f_DATEOFFSET);
        dataMap.put("f_ISPAUSED", this.f_ISPAUSED);
        dataMap.put("f_WEBSERVICEAVAILABILITY", this.f_WEBSERVICEAVAILABILITY);
        dataMap.put("f_CURRENTFREEZETIME", this.f_CURRENTFREEZETIME);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Keys are checked with containsKey, so a key mapped to null still calls its setter. Each
        // value is converted by the method that matches its type: getSTRINGValue,
        // getTIMESTAMPValue or getINTEGERValue. For a map that holds only f_ISPAUSED and
        // f_BALANCEFROZEN, just those two setters run, each one recording its change, and the key
        // and the other eight fields keep their values.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_BASECURRENCYCODE")) {
            setF_BASECURRENCYCODE(getSTRINGValue(dataMap.get("f_BASECURRENCYCODE")));
        }
        if (dataMap.containsKey("f_ISATMONLINE")) {
            setF_ISATMONLINE(getSTRINGValue(dataMap.get("f_ISATMONLINE")));
        }
        if (dataMap.containsKey("f_LASTFREEZETIME")) {
            setF_LASTFREEZETIME(getTIMESTAMPValue(dataMap.get("f_LASTFREEZETIME")));
        }
        if (dataMap.containsKey("f_PAUSEDDATE")) {
            setF_PAUSEDDATE(getTIMESTAMPValue(dataMap.get("f_PAUSEDDATE")));
        }
        if (dataMap.containsKey("f_AUTHENTICATEWEBSERVICES")) {
            setF_AUTHENTICATEWEBSERVICES(getINTEGERValue(dataMap.get("f_AUTHENTICATEWEBSERVICES")));
        }
        if (dataMap.containsKey("f_BALANCEFROZEN")) {
            setF_BALANCEFROZEN(getINTEGERValue(dataMap.get("f_BALANCEFROZEN")));
        }
        if (dataMap.containsKey("f_DATEOFFSET")) {
            setF_DATEOFFSET(getTIMESTAMPValue(dataMap.get("f_DATEOFFSET")));
        }
        if (dataMap.containsKey("f_ISPAUSED")) {
            setF_ISPAUSED(getSTRINGValue(dataMap.get("f_ISPAUSED")));
        }
        if (dataMap.containsKey("f_WEBSERVICEAVAILABILITY")) {
            setF_WEBSERVICEAVAILABILITY(getINTEGERValue(dataMap.get("f_WEBSERVICEAVAILABILITY")));
        }
        if (dataMap.containsKey("f_CURRENTFREEZETIME")) {
            setF_CURRENTFREEZETIME(getTIMESTAMPValue(dataMap.get("f_CURRENTFREEZETIME")));
        }
    }
}
