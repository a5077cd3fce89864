/*
 * Holds one user-view row as a mutable object with thirteen text attributes and four int
 * attributes; the key is kept in the inherited boID. Each setter passes the field name, the
 * current value and the new value to FieldChangeHelper.setFieldValue and only then assigns.
 * getDataMap writes every attribute under its field name, and updateFromMap reads the same names
 * back through the setters, so the two form a round trip. Int attributes travel through the map as
 * Integer objects and are converted back with getINTEGERValue.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "UserView", mapped onto BANKFUSION.BFTB_USERVIEW by {@link
 * BOUserViewHBM}. Its key NAME is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOUserViewImpl extends SimplePersistentObjectImpl implements IBOUserView {

    /**
     * Constant handed to Tracer.register in the static block below.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, at class initialisation.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * String attributes start as the empty string and int attributes as 0, so a new instance has
     * no null attribute.
     */
    private String f_BMBRANCH = "";

    /**
     * A primitive int, so it can never be null; getDataMap autoboxes it to an Integer.
     */
    private int f_INVALIDPASSWORDATTEMPTS = 0;

    private String f_ZONE = "";

    private int f_PASSWORDEXPIRYIND = 0;

    private String f_BRANCHSORTCODE = "";

    /**
     * Held as an int, not a boolean; this class keeps any int value given to it.
     */
    private int f_LOCKEDOUT = 0;

    private String f_LANGUAGELOCALE = "";

    private String f_USERTYPE = "";

    private String f_VARIANTLOCALE = "";

    private String f_DEVICECONFIGLOCATION = "";

    private String f_USERID = "";

    private int f_REAUTHENTICATION = 0;

    /**
     * An expiry held as text; this class does no parsing or format check on it.
     */
    private String f_PASSWORDEXPIRYDATE = "";

    /**
     * Stored and returned exactly as set; nothing in this class transforms the value.
     */
    private String f_PASSWORD = "";

    private String f_CLIENTURL = "";

    private String f_FRONTOFFICEID = "";

    private String f_COUNTRYLOCALE = "";

    public String getF_BMBRANCH() {
        return f_BMBRANCH;
    }

    public void setF_BMBRANCH(String f_BMBRANCH) {
        // The helper is called before the assignment so that this.f_BMBRANCH still holds the old
        // value; swapping the lines would report the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_BMBRANCH", this.f_BMBRANCH, f_BMBRANCH);
        this.f_BMBRANCH = f_BMBRANCH;
    }

    public int getF_INVALIDPASSWORDATTEMPTS() {
        return f_INVALIDPASSWORDATTEMPTS;
    }

    public void setF_INVALIDPASSWORDATTEMPTS(int f_INVALIDPASSWORDATTEMPTS) {
        // For example, raising the count from 2 to 3 reports old value 2 and new value 3, because
        // the field is read before it is overwritten.
        FieldChangeHelper.setFieldValue(this, "f_INVALIDPASSWORDATTEMPTS", this.f_INVALIDPASSWORDATTEMPTS, f_INVALIDPASSWORDATTEMPTS);
        this.f_INVALIDPASSWORDATTEMPTS = f_INVALIDPASSWORDATTEMPTS;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public int getF_PASSWORDEXPIRYIND() {
        return f_PASSWORDEXPIRYIND;
    }

    public void setF_PASSWORDEXPIRYIND(int f_PASSWORDEXPIRYIND) {
        // Same report-then-assign order, with no range check on the int.
        FieldChangeHelper.setFieldValue(this, "f_PASSWORDEXPIRYIND", this.f_PASSWORDEXPIRYIND, f_PASSWORDEXPIRYIND);
        this.f_PASSWORDEXPIRYIND = f_PASSWORDEXPIRYIND;
    }

    public String getF_BRANCHSORTCODE() {
        return f_BRANCHSORTCODE;
    }

    public void setF_BRANCHSORTCODE(String f_BRANCHSORTCODE) {
        FieldChangeHelper.setFieldValue(this, "f_BRANCHSORTCODE", this.f_BRANCHSORTCODE, f_BRANCHSORTCODE);
        this.f_BRANCHSORTCODE = f_BRANCHSORTCODE;
    }

    public int getF_LOCKEDOUT() {
        return f_LOCKEDOUT;
    }

    public void setF_LOCKEDOUT(int f_LOCKEDOUT) {
        // Same report-then-assign order; for example, 0 to 1 reports old 0 and new 1.
        FieldChangeHelper.setFieldValue(this, "f_LOCKEDOUT", this.f_LOCKEDOUT, f_LOCKEDOUT);
        this.f_LOCKEDOUT = f_LOCKEDOUT;
    }

    public String getF_LANGUAGELOCALE() {
        return f_LANGUAGELOCALE;
    }

    public void setF_LANGUAGELOCALE(String f_LANGUAGELOCALE) {
        // Same report-then-assign order as the other setters.
        FieldChangeHelper.setFieldValue(this, "f_LANGUAGELOCALE", this.f_LANGUAGELOCALE, f_LANGUAGELOCALE);
        this.f_LANGUAGELOCALE = f_LANGUAGELOCALE;
    }

    public String getF_USERTYPE() {
        return f_USERTYPE;
    }

    public void setF_USERTYPE(String f_USERTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_USERTYPE", this.f_USERTYPE, f_USERTYPE);
        this.f_USERTYPE = f_USERTYPE;
    }

    public String getF_VARIANTLOCALE() {
        return f_VARIANTLOCALE;
    }

    public void setF_VARIANTLOCALE(String f_VARIANTLOCALE) {
        // Same report-then-assign order as the other setters.
        FieldChangeHelper.setFieldValue(this, "f_VARIANTLOCALE", this.f_VARIANTLOCALE, f_VARIANTLOCALE);
        this.f_VARIANTLOCALE = f_VARIANTLOCALE;
    }

    public String getF_DEVICECONFIGLOCATION() {
        return f_DEVICECONFIGLOCATION;
    }

    public void setF_DEVICECONFIGLOCATION(String f_DEVICECONFIGLOCATION) {
        FieldChangeHelper.setFieldValue(this, "f_DEVICECONFIGLOCATION", this.f_DEVICECONFIGLOCATION, f_DEVICECONFIGLOCATION);
        this.f_DEVICECONFIGLOCATION = f_DEVICECONFIGLOCATION;
    }

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String f_USERID) {
        // Same report-then-assign order; the field name string must match the key used in
        // getDataMap and updateFromMap.
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public int getF_REAUTHENTICATION() {
        return f_REAUTHENTICATION;
    }

    public void setF_REAUTHENTICATION(int f_REAUTHENTICATION) {
        // Same report-then-assign order, with no range check on the int.
        FieldChangeHelper.setFieldValue(this, "f_REAUTHENTICATION", this.f_REAUTHENTICATION, f_REAUTHENTICATION);
        this.f_REAUTHENTICATION = f_REAUTHENTICATION;
    }

    public String getF_PASSWORDEXPIRYDATE() {
        return f_PASSWORDEXPIRYDATE;
    }

    public void setF_PASSWORDEXPIRYDATE(String f_PASSWORDEXPIRYDATE) {
        FieldChangeHelper.setFieldValue(this, "f_PASSWORDEXPIRYDATE", this.f_PASSWORDEXPIRYDATE, f_PASSWORDEXPIRYDATE);
        this.f_PASSWORDEXPIRYDATE = f_PASSWORDEXPIRYDATE;
    }

    public String getF_PASSWORD() {
        return f_PASSWORD;
    }

    public void setF_PASSWORD(String f_PASSWORD) {
        // Same report-then-assign order as every other setter.
        FieldChangeHelper.setFieldValue(this, "f_PASSWORD", this.f_PASSWORD, f_PASSWORD);
        this.f_PASSWORD = f_PASSWORD;
    }

    public String getF_CLIENTURL() {
        return f_CLIENTURL;
    }

    public void setF_CLIENTURL(String f_CLIENTURL) {
        FieldChangeHelper.setFieldValue(this, "f_CLIENTURL", this.f_CLIENTURL, f_CLIENTURL);
        this.f_CLIENTURL = f_CLIENTURL;
    }

    public String getF_FRONTOFFICEID() {
        return f_FRONTOFFICEID;
    }

    public void setF_FRONTOFFICEID(String f_FRONTOFFICEID) {
        // Same report-then-assign order as the other setters.
        FieldChangeHelper.setFieldValue(this, "f_FRONTOFFICEID", this.f_FRONTOFFICEID, f_FRONTOFFICEID);
        this.f_FRONTOFFICEID = f_FRONTOFFICEID;
    }

    public String getF_COUNTRYLOCALE() {
        return f_COUNTRYLOCALE;
    }

    public void setF_COUNTRYLOCALE(String f_COUNTRYLOCALE) {
        // Last setter; like the others, it names its field by the exact key string the map methods
        // use.
        FieldChangeHelper.setFieldValue(this, "f_COUNTRYLOCALE", this.f_COUNTRYLOCALE, f_COUNTRYLOCALE);
        this.f_COUNTRYLOCALE = f_COUNTRYLOCALE;
    }

    public String getBOName() {
        // Fixed literal, the same for every instance.
        return "UserView";
    }

    /**
     * UserView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Lookup is by exact method name in the inherited finder map; the cast throws
        // ClassCastException if the entry is of another type.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class's map; the puts below replace any base entry under the same
        // key.
        Map dataMap = super.getDataMap();
        // Stored under "boID", which updateFromMap reads back into setBoID.
        dataMap.put("boID", getBoID());
        dataMap.put("f_BMBRANCH", this.f_BMBRANCH);
        // Autoboxed to Integer, since the map holds objects; updateFromMap turns it back into an
        // int with getINTEGERValue.
        dataMap.put("f_INVALIDPASSWORDATTEMPTS", this.f_INVALIDPASSWORDATTEMPTS);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_PASSWORDEXPIRYIND", this.f_PASSWORDEXPIRYIND);
        dataMap.put("f_BRANCHSORTCODE", this.f_BRANCHSORTCODE);
        dataMap.put("f_LOCKEDOUT", this.f_LOCKEDOUT);
        dataMap.put("f_LANGUAGELOCALE", this.f_LANGUAGELOCALE);
        dataMap.put("f_USERTYPE", this.f_USERTYPE);
        dataMap.put("f_VARIANTLOCALE", this.f_VARIANTLOCALE);
        dataMap.put("f_DEVICECONFIGLOCATION", this.f_DEVICECONFIGLOCATION);
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_REAUTHENTICATION", this.f_REAUTHENTICATION);
        dataMap.put("f_PASSWORDEXPIRYDATE", this.f_PASSWORDEXPIRYDATE);
        dataMap.put("f_PASSWORD", this.f_PASSWORD);
        dataMap.put("f_CLIENTURL", this.f_CLIENTURL);
        dataMap.put("f_FRONTOFFICEID", this.f_FRONTOFFICEID);
        dataMap.put("f_COUNTRYLOCALE", this.f_COUNTRYLOCALE);
        // The returned map holds the base entries plus eighteen written here: the key and
        // seventeen attributes.
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Tested with containsKey, not a null check, so a key present with a null value still
        // reaches the setter through getSTRINGValue.
        if (dataMap.containsKey("boID")) {
            // The key is applied before any attribute.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        // If a conversion throws BankFusionException, the setters already called keep their new
        // values; nothing here undoes them.
        if (dataMap.containsKey("f_BMBRANCH")) {
            setF_BMBRANCH(getSTRINGValue(dataMap.get("f_BMBRANCH")));
        }
        if (dataMap.containsKey("f_INVALIDPASSWORDATTEMPTS")) {
            // getINTEGERValue converts the raw map value for int fields; any handling of null or
            // non-numeric input is left to that inherited helper.
            setF_INVALIDPASSWORDATTEMPTS(getINTEGERValue(dataMap.get("f_INVALIDPASSWORDATTEMPTS")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_PASSWORDEXPIRYIND")) {
            setF_PASSWORDEXPIRYIND(getINTEGERValue(dataMap.get("f_PASSWORDEXPIRYIND")));
        }
        if (dataMap.containsKey("f_BRANCHSORTCODE")) {
            setF_BRANCHSORTCODE(getSTRINGValue(dataMap.get("f_BRANCHSORTCODE")));
        }
        if (dataMap.containsKey("f_LOCKEDOUT")) {
            // Same int conversion as the other int attributes.
            setF_LOCKEDOUT(getINTEGERValue(dataMap.get("f_LOCKEDOUT")));
        }
        if (dataMap.containsKey("f_LANGUAGELOCALE")) {
            setF_LANGUAGELOCALE(getSTRINGValue(dataMap.get("f_LANGUAGELOCALE")));
        }
        if (dataMap.containsKey("f_USERTYPE")) {
            setF_USERTYPE(getSTRINGValue(dataMap.get("f_USERTYPE")));
        }
        if (dataMap.containsKey("f_VARIANTLOCALE")) {
            setF_VARIANTLOCALE(getSTRINGValue(dataMap.get("f_VARIANTLOCALE")));
        }
        if (dataMap.containsKey("f_DEVICECONFIGLOCATION")) {
            setF_DEVICECONFIGLOCATION(getSTRINGValue(dataMap.get("f_DEVICECONFIGLOCATION")));
        }
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_REAUTHENTICATION")) {
            setF_REAUTHENTICATION(getINTEGERValue(dataMap.get("f_REAUTHENTICATION")));
        }
        if (dataMap.containsKey("f_PASSWORDEXPIRYDATE")) {
            setF_PASSWORDEXPIRYDATE(getSTRINGValue(dataMap.get("f_PASSWORDEXPIRYDATE")));
        }
        if (dataMap.containsKey("f_PASSWORD")) {
            setF_PASSWORD(getSTRINGValue(dataMap.get("f_PASSWORD")));
        }
        if (dataMap.containsKey("f_CLIENTURL")) {
            setF_CLIENTURL(getSTRINGValue(dataMap.get("f_CLIENTURL")));
        }
        if (dataMap.containsKey("f_FRONTOFFICEID")) {
            setF_FRONTOFFICEID(getSTRINGValue(dataMap.get("f_FRONTOFFICEID")));
        }
        if (dataMap.containsKey("f_COUNTRYLOCALE")) {
            // Last attribute; map keys that match none of the names checked here are ignored.
            setF_COUNTRYLOCALE(getSTRINGValue(dataMap.get("f_COUNTRYLOCALE")));
        }
    }
}
