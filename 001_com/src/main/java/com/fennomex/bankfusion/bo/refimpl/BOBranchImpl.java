/*
 * Holds one Branch record in memory as 27 attribute fields plus the inherited boID key: seven
 * address lines, contact details, three locale parts, several code fields and four int attributes.
 * Every setter passes the field's current value and the new value to FieldChangeHelper before
 * assigning, so changes reach the helper however they are made. getDataMap exports the key and all
 * 27 fields under their field names on top of the base map. updateFromMap imports any subset of
 * those names through the same setters, so a map from getDataMap can be passed back to it. No
 * method checks ranges, formats or relations between fields.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "Branch", mapped onto BANKFUSION.BFTB_BRANCH by {@link BOBranchHBM}.
 * Its key BRANCHSORTCODE is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOBranchImpl extends SimplePersistentObjectImpl implements IBOBranch {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once when the class loads, before any BOBranchImpl instance is built.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Int attributes default to 0 and String attributes to the empty string, so none of the 27
     * attribute entries in getDataMap is null on a fresh object.
     */
    private int f_RANGEFROM = 0;

    private String f_CONTACTNUMBER = "";

    private String f_BMBRANCH = "";

    private String f_CONTACTPERSON = "";

    /**
     * f_CLEARINGDAYS is a plain int, and zero and negative values are stored as given.
     */
    private int f_CLEARINGDAYS = 0;

    private String f_ZONE = "";

    private String f_ISOCOUNTRYCODE = "";

    /**
     * The seven address lines are separate fields, declared from 7 down to 1, and are otherwise
     * treated like every other String attribute.
     */
    private String f_ADDRESSLINE7 = "";

    private String f_ADDRESSLINE6 = "";

    /**
     * f_LANGUAGELOCALE, f_COUNTRYLOCALE and f_VARIANTLOCALE are three independent Strings, and
     * nothing here combines them into a java.util.Locale.
     */
    private String f_LANGUAGELOCALE = "";

    private String f_ADDRESSLINE5 = "";

    private String f_ADDRESSLINE4 = "";

    private String f_POSTZIPCODE = "";

    private String f_VARIANTLOCALE = "";

    private String f_ADDRESSLINE3 = "";

    private String f_ADDRESSLINE2 = "";

    private String f_ADDRESSLINE1 = "";

    private int f_CURRENTVALUE = 0;

    private String f_DEPLOYED = "";

    private String f_BRANCHTIMEZONE = "";

    private String f_ALPHACODE = "";

    private String f_BRANCHNAME = "";

    private String f_BICCODE = "";

    private String f_BANKNAME = "";

    /**
     * f_RANGETO is declared far from f_RANGEFROM and is never compared with it or with
     * f_CURRENTVALUE anywhere in this class.
     */
    private int f_RANGETO = 0;

    private String f_COUNTRYLOCALE = "";

    private String f_IMDCODE = "";

    public int getF_RANGEFROM() {
        return f_RANGEFROM;
    }

    public void setF_RANGEFROM(int f_RANGEFROM) {
        // Calls the helper while this.f_RANGEFROM still holds the old value; moving the assignment
        // first would hand the helper the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_RANGEFROM", this.f_RANGEFROM, f_RANGEFROM);
        this.f_RANGEFROM = f_RANGEFROM;
    }

    public String getF_CONTACTNUMBER() {
        return f_CONTACTNUMBER;
    }

    public void setF_CONTACTNUMBER(String f_CONTACTNUMBER) {
        FieldChangeHelper.setFieldValue(this, "f_CONTACTNUMBER", this.f_CONTACTNUMBER, f_CONTACTNUMBER);
        // Example: on a fresh object, setF_CONTACTNUMBER(s) hands the helper the default empty
        // string as the old value and s as the new one, then stores s.
        this.f_CONTACTNUMBER = f_CONTACTNUMBER;
    }

    public String getF_BMBRANCH() {
        return f_BMBRANCH;
    }

    public void setF_BMBRANCH(String f_BMBRANCH) {
        FieldChangeHelper.setFieldValue(this, "f_BMBRANCH", this.f_BMBRANCH, f_BMBRANCH);
        this.f_BMBRANCH = f_BMBRANCH;
    }

    public String getF_CONTACTPERSON() {
        return f_CONTACTPERSON;
    }

    public void setF_CONTACTPERSON(String f_CONTACTPERSON) {
        FieldChangeHelper.setFieldValue(this, "f_CONTACTPERSON", this.f_CONTACTPERSON, f_CONTACTPERSON);
        this.f_CONTACTPERSON = f_CONTACTPERSON;
    }

    public int getF_CLEARINGDAYS() {
        return f_CLEARINGDAYS;
    }

    public void setF_CLEARINGDAYS(int f_CLEARINGDAYS) {
        // Example: after setF_CLEARINGDAYS(3), a later setF_CLEARINGDAYS(5) gives the helper 3 and
        // 5 and leaves 5 stored. No equality check is made here, so setting the same value twice
        // still calls the helper.
        FieldChangeHelper.setFieldValue(this, "f_CLEARINGDAYS", this.f_CLEARINGDAYS, f_CLEARINGDAYS);
        this.f_CLEARINGDAYS = f_CLEARINGDAYS;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        // Null is not rejected; whatever reference is passed is both handed to the helper and
        // stored.
        this.f_ZONE = f_ZONE;
    }

    public String getF_ISOCOUNTRYCODE() {
        return f_ISOCOUNTRYCODE;
    }

    public void setF_ISOCOUNTRYCODE(String f_ISOCOUNTRYCODE) {
        FieldChangeHelper.setFieldValue(this, "f_ISOCOUNTRYCODE", this.f_ISOCOUNTRYCODE, f_ISOCOUNTRYCODE);
        // The code is stored exactly as passed, with no length or case check.
        this.f_ISOCOUNTRYCODE = f_ISOCOUNTRYCODE;
    }

    public String getF_ADDRESSLINE7() {
        return f_ADDRESSLINE7;
    }

    public void setF_ADDRESSLINE7(String f_ADDRESSLINE7) {
        FieldChangeHelper.setFieldValue(this, "f_ADDRESSLINE7", this.f_ADDRESSLINE7, f_ADDRESSLINE7);
        this.f_ADDRESSLINE7 = f_ADDRESSLINE7;
    }

    public String getF_ADDRESSLINE6() {
        return f_ADDRESSLINE6;
    }

    public void setF_ADDRESSLINE6(String f_ADDRESSLINE6) {
        FieldChangeHelper.setFieldValue(this, "f_ADDRESSLINE6", this.f_ADDRESSLINE6, f_ADDRESSLINE6);
        this.f_ADDRESSLINE6 = f_ADDRESSLINE6;
    }

    public String getF_LANGUAGELOCALE() {
        return f_LANGUAGELOCALE;
    }

    public void setF_LANGUAGELOCALE(String f_LANGUAGELOCALE) {
        FieldChangeHelper.setFieldValue(this, "f_LANGUAGELOCALE", this.f_LANGUAGELOCALE, f_LANGUAGELOCALE);
        this.f_LANGUAGELOCALE = f_LANGUAGELOCALE;
    }

    public String getF_ADDRESSLINE5() {
        return f_ADDRESSLINE5;
    }

    public void setF_ADDRESSLINE5(String f_ADDRESSLINE5) {
        FieldChangeHelper.setFieldValue(this, "f_ADDRESSLINE5", this.f_ADDRESSLINE5, f_ADDRESSLINE5);
        this.f_ADDRESSLINE5 = f_ADDRESSLINE5;
    }

    public String getF_ADDRESSLINE4() {
        return f_ADDRESSLINE4;
    }

    public void setF_ADDRESSLINE4(String f_ADDRESSLINE4) {
        FieldChangeHelper.setFieldValue(this, "f_ADDRESSLINE4", this.f_ADDRESSLINE4, f_ADDRESSLINE4);
        this.f_ADDRESSLINE4 = f_ADDRESSLINE4;
    }

    public String getF_POSTZIPCODE() {
        return f_POSTZIPCODE;
    }

    public void setF_POSTZIPCODE(String f_POSTZIPCODE) {
        FieldChangeHelper.setFieldValue(this, "f_POSTZIPCODE", this.f_POSTZIPCODE, f_POSTZIPCODE);
        // Kept as a String, so leading zeros and letters in the value survive unchanged.
        this.f_POSTZIPCODE = f_POSTZIPCODE;
    }

    public String getF_VARIANTLOCALE() {
        return f_VARIANTLOCALE;
    }

    public void setF_VARIANTLOCALE(String f_VARIANTLOCALE) {
        FieldChangeHelper.setFieldValue(this, "f_VARIANTLOCALE", this.f_VARIANTLOCALE, f_VARIANTLOCALE);
        this.f_VARIANTLOCALE = f_VARIANTLOCALE;
    }

    public String getF_ADDRESSLINE3() {
        return f_ADDRESSLINE3;
    }

    public void setF_ADDRESSLINE3(String f_ADDRESSLINE3) {
        FieldChangeHelper.setFieldValue(this, "f_ADDRESSLINE3", this.f_ADDRESSLINE3, f_ADDRESSLINE3);
        this.f_ADDRESSLINE3 = f_ADDRESSLINE3;
    }

    public String getF_ADDRESSLINE2() {
        return f_ADDRESSLINE2;
    }

    public void setF_ADDRESSLINE2(String f_ADDRESSLINE2) {
        FieldChangeHelper.setFieldValue(this, "f_ADDRESSLINE2", this.f_ADDRESSLINE2, f_ADDRESSLINE2);
        this.f_ADDRESSLINE2 = f_ADDRESSLINE2;
    }

    public String getF_ADDRESSLINE1() {
        return f_ADDRESSLINE1;
    }

    public void setF_ADDRESSLINE1(String f_ADDRESSLINE1) {
        FieldChangeHelper.setFieldValue(this, "f_ADDRESSLINE1", this.f_ADDRESSLINE1, f_ADDRESSLINE1);
        this.f_ADDRESSLINE1 = f_ADDRESSLINE1;
    }

    public int getF_CURRENTVALUE() {
        return f_CURRENTVALUE;
    }

    public void setF_CURRENTVALUE(int f_CURRENTVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_CURRENTVALUE", this.f_CURRENTVALUE, f_CURRENTVALUE);
        // Example: setF_CURRENTVALUE(7) on a fresh object gives the helper 0 and 7 and stores 7,
        // whatever f_RANGEFROM and f_RANGETO hold.
        this.f_CURRENTVALUE = f_CURRENTVALUE;
    }

    public String getF_DEPLOYED() {
        return f_DEPLOYED;
    }

    public void setF_DEPLOYED(String f_DEPLOYED) {
        FieldChangeHelper.setFieldValue(this, "f_DEPLOYED", this.f_DEPLOYED, f_DEPLOYED);
        // f_DEPLOYED holds a String, so any text is accepted and no set of allowed values is
        // checked.
        this.f_DEPLOYED = f_DEPLOYED;
    }

    public String getF_BRANCHTIMEZONE() {
        return f_BRANCHTIMEZONE;
    }

    public void setF_BRANCHTIMEZONE(String f_BRANCHTIMEZONE) {
        FieldChangeHelper.setFieldValue(this, "f_BRANCHTIMEZONE", this.f_BRANCHTIMEZONE, f_BRANCHTIMEZONE);
        // The time zone is stored as a raw String and is not resolved against java.util.TimeZone
        // here.
        this.f_BRANCHTIMEZONE = f_BRANCHTIMEZONE;
    }

    public String getF_ALPHACODE() {
        return f_ALPHACODE;
    }

    public void setF_ALPHACODE(String f_ALPHACODE) {
        FieldChangeHelper.setFieldValue(this, "f_ALPHACODE", this.f_ALPHACODE, f_ALPHACODE);
        this.f_ALPHACODE = f_ALPHACODE;
    }

    public String getF_BRANCHNAME() {
        return f_BRANCHNAME;
    }

    public void setF_BRANCHNAME(String f_BRANCHNAME) {
        FieldChangeHelper.setFieldValue(this, "f_BRANCHNAME", this.f_BRANCHNAME, f_BRANCHNAME);
        this.f_BRANCHNAME = f_BRANCHNAME;
    }

    public String getF_BICCODE() {
        return f_BICCODE;
    }

    public void setF_BICCODE(String f_BICCODE) {
        FieldChangeHelper.setFieldValue(this, "f_BICCODE", this.f_BICCODE, f_BICCODE);
        this.f_BICCODE = f_BICCODE;
    }

    public String getF_BANKNAME() {
        return f_BANKNAME;
    }

    public void setF_BANKNAME(String f_BANKNAME) {
        FieldChangeHelper.setFieldValue(this, "f_BANKNAME", this.f_BANKNAME, f_BANKNAME);
        this.f_BANKNAME = f_BANKNAME;
    }

    public int getF_RANGETO() {
        return f_RANGETO;
    }

    public void setF_RANGETO(int f_RANGETO) {
        FieldChangeHelper.setFieldValue(this, "f_RANGETO", this.f_RANGETO, f_RANGETO);
        // Same pattern as every setter: the helper is called first with the old and new value,
        // then the assignment is made.
        this.f_RANGETO = f_RANGETO;
    }

    public String getF_COUNTRYLOCALE() {
        return f_COUNTRYLOCALE;
    }

    public void setF_COUNTRYLOCALE(String f_COUNTRYLOCALE) {
        FieldChangeHelper.setFieldValue(this, "f_COUNTRYLOCALE", this.f_COUNTRYLOCALE, f_COUNTRYLOCALE);
        this.f_COUNTRYLOCALE = f_COUNTRYLOCALE;
    }

    public String getF_IMDCODE() {
        return f_IMDCODE;
    }

    public void setF_IMDCODE(String f_IMDCODE) {
        FieldChangeHelper.setFieldValue(this, "f_IMDCODE", this.f_IMDCODE, f_IMDCODE);
        // This is the last attribute setter. A new attribute needs its own field, getter and
        // setter like these, plus a column in BOBranchHBM and entries in getDataMap and
        // updateFromMap.
        this.f_IMDCODE = f_IMDCODE;
    }

    public String getBOName() {
        // Returns the same name as BOBranchHBM.getBOName.
        return "Branch";
    }

    /**
     * Branch has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Delegates the lookup to the inherited getFinderMethods() and casts the entry found under
        // methodName to RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Taking the base map first keeps its entries; the puts below add the key and the 27
        // attributes and replace any base entry of the same name.
        Map dataMap = super.getDataMap();
        // The key is exported under "boID", the name updateFromMap reads it back from.
        dataMap.put("boID", getBoID());
        // Int fields enter the map autoboxed, for example f_RANGEFROM = 100 becomes Integer 100.
        dataMap.put("f_RANGEFROM", this.f_RANGEFROM);
        dataMap.put("f_CONTACTNUMBER", this.f_CONTACTNUMBER);
        dataMap.put("f_BMBRANCH", this.f_BMBRANCH);
        dataMap.put("f_CONTACTPERSON", this.f_CONTACTPERSON);
        dataMap.put("f_CLEARINGDAYS", this.f_CLEARINGDAYS);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_ISOCOUNTRYCODE", this.f_ISOCOUNTRYCODE);
        dataMap.put("f_ADDRESSLINE7", this.f_ADDRESSLINE7);
        dataMap.put("f_ADDRESSLINE6", this.f_ADDRESSLINE6);
        dataMap.put("f_LANGUAGELOCALE", this.f_LANGUAGELOCALE);
        dataMap.put("f_ADDRESSLINE5", this.f_ADDRESSLINE5);
        dataMap.put("f_ADDRESSLINE4", this.f_ADDRESSLINE4);
        dataMap.put("f_POSTZIPCODE", this.f_POSTZIPCODE);
        dataMap.put("f_VARIANTLOCALE", this.f_VARIANTLOCALE);
        dataMap.put("f_ADDRESSLINE3", this.f_ADDRESSLINE3);
        dataMap.put("f_ADDRESSLINE2", this.f_ADDRESSLINE2);
        dataMap.put("f_ADDRESSLINE1", this.f_ADDRESSLINE1);
        dataMap.put("f_CURRENTVALUE", this.f_CURRENTVALUE);
        dataMap.put("f_DEPLOYED", this.f_DEPLOYED);
        dataMap.put("f_BRANCHTIMEZONE", this.f_BRANCHTIMEZONE);
        dataMap.put("f_ALPHACODE", this.f_ALPHACODE);
        dataMap.put("f_BRANCHNAME", this.f_BRANCHNAME);
        dataMap.put("f_BICCODE", this.f_BICCODE);
        dataMap.put("f_BANKNAME", this.f_BANKNAME);
        dataMap.put("f_RANGETO", this.f_RANGETO);
        dataMap.put("f_COUNTRYLOCALE", this.f_COUNTRYLOCALE);
        dataMap.put("f_IMDCODE", this.f_IMDCODE);
        // Returns the map obtained from super.getDataMap() itself after filling it, not a new map.
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Only keys present in the map are applied, and because containsKey is used, a key mapped
        // to null is still converted and passed to its setter.
        if (dataMap.containsKey("boID")) {
            // The key goes first, so it is already changed if a later conversion throws.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RANGEFROM")) {
            // Every attribute goes through its setter, so the helper sees each imported change
            // just as it would with a direct call.
            setF_RANGEFROM(getINTEGERValue(dataMap.get("f_RANGEFROM")));
        }
        if (dataMap.containsKey("f_CONTACTNUMBER")) {
            setF_CONTACTNUMBER(getSTRINGValue(dataMap.get("f_CONTACTNUMBER")));
        }
        if (dataMap.containsKey("f_BMBRANCH")) {
            setF_BMBRANCH(getSTRINGValue(dataMap.get("f_BMBRANCH")));
        }
        if (dataMap.containsKey("f_CONTACTPERSON")) {
            setF_CONTACTPERSON(getSTRINGValue(dataMap.get("f_CONTACTPERSON")));
        }
        if (dataMap.containsKey("f_CLEARINGDAYS")) {
            // Int attributes use getINTEGERValue and String attributes use getSTRINGValue, so the
            // converter matches the field type, as with f_RANGEFROM, f_CLEARINGDAYS,
            // f_CURRENTVALUE and f_RANGETO.
            setF_CLEARINGDAYS(getINTEGERValue(dataMap.get("f_CLEARINGDAYS")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_ISOCOUNTRYCODE")) {
            setF_ISOCOUNTRYCODE(getSTRINGValue(dataMap.get("f_ISOCOUNTRYCODE")));
        }
        if (dataMap.containsKey("f_ADDRESSLINE7")) {
            setF_ADDRESSLINE7(getSTRINGValue(dataMap.get("f_ADDRESSLINE7")));
        }
        if (dataMap.containsKey("f_ADDRESSLINE6")) {
            setF_ADDRESSLINE6(getSTRINGValue(dataMap.get("f_ADDRESSLINE6")));
        }
        if (dataMap.containsKey("f_LANGUAGELOCALE")) {
            setF_LANGUAGELOCALE(getSTRINGValue(dataMap.get("f_LANGUAGELOCALE")));
        }
        if (dataMap.containsKey("f_ADDRESSLINE5")) {
            setF_ADDRESSLINE5(getSTRINGValue(dataMap.get("f_ADDRESSLINE5")));
        }
        if (dataMap.containsKey("f_ADDRESSLINE4")) {
            setF_ADDRESSLINE4(getSTRINGValue(dataMap.get("f_ADDRESSLINE4")));
        }
        if (dataMap.containsKey("f_POSTZIPCODE")) {
            setF_POSTZIPCODE(getSTRINGValue(dataMap.get("f_POSTZIPCODE")));
        }
        if (dataMap.containsKey("f_VARIANTLOCALE")) {
            setF_VARIANTLOCALE(getSTRINGValue(dataMap.get("f_VARIANTLOCALE")));
        }
        if (dataMap.containsKey("f_ADDRESSLINE3")) {
            setF_ADDRESSLINE3(getSTRINGValue(dataMap.get("f_ADDRESSLINE3")));
        }
        if (dataMap.containsKey("f_ADDRESSLINE2")) {
            setF_ADDRESSLINE2(getSTRINGValue(dataMap.get("f_ADDRESSLINE2")));
        }
        if (dataMap.containsKey("f_ADDRESSLINE1")) {
            setF_ADDRESSLINE1(getSTRINGValue(dataMap.get("f_ADDRESSLINE1")));
        }
        // If a converter throws BankFusionException here, the key and the attributes above are
        // already set and stay set.
        if (dataMap.containsKey("f_CURRENTVALUE")) {
            setF_CURRENTVALUE(getINTEGERValue(dataMap.get("f_CURRENTVALUE")));
        }
        if (dataMap.containsKey("f_DEPLOYED")) {
            setF_DEPLOYED(getSTRINGValue(dataMap.get("f_DEPLOYED")));
        }
        if (dataMap.containsKey("f_BRANCHTIMEZONE")) {
            setF_BRANCHTIMEZONE(getSTRINGValue(dataMap.get("f_BRANCHTIMEZONE")));
        }
        if (dataMap.containsKey("f_ALPHACODE")) {
            setF_ALPHACODE(getSTRINGValue(dataMap.get("f_ALPHACODE")));
        }
        if (dataMap.containsKey("f_BRANCHNAME")) {
            setF_BRANCHNAME(getSTRINGValue(dataMap.get("f_BRANCHNAME")));
        }
        if (dataMap.containsKey("f_BICCODE")) {
            setF_BICCODE(getSTRINGValue(dataMap.get("f_BICCODE")));
        }
        if (dataMap.containsKey("f_BANKNAME")) {
            setF_BANKNAME(getSTRINGValue(dataMap.get("f_BANKNAME")));
        }
        if (dataMap.containsKey("f_RANGETO")) {
            setF_RANGETO(getINTEGERValue(dataMap.get("f_RANGETO")));
        }
        if (dataMap.containsKey("f_COUNTRYLOCALE")) {
            setF_COUNTRYLOCALE(getSTRINGValue(dataMap.get("f_COUNTRYLOCALE")));
        }
        // Example: a map holding only f_BRANCHNAME and f_IMDCODE changes just those two fields and
        // leaves boID and the other 25 attributes untouched.
        if (dataMap.containsKey("f_IMDCODE")) {
            setF_IMDCODE(getSTRINGValue(dataMap.get("f_IMDCODE")));
        }
    }
}
