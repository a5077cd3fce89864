/*
 * Holds one persisted record named "Resource" as plain Java fields and moves it between two forms:
 * typed getters and setters, and a string-keyed map. Each setter passes the field name, the old
 * value and the new value to FieldChangeHelper before it overwrites the field, so any edit made
 * through a setter or through updateFromMap goes through that helper. getDataMap copies every
 * field into the map that the superclass builds, and updateFromMap reads the same keys back,
 * converting each value with an inherited getXxxValue helper. The record ID has no field of its
 * own here; it lives in the inherited boID and travels under the map key "boID".
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Map;

/** This BO extends the {@link SimplePersistentObjectImpl} class.
 */
public class BOResourceImpl extends SimplePersistentObjectImpl implements IBOResource {
    {
        // This instance initializer runs on every construction, after the superclass constructor
        // returns and before the field initializers below. A superclass constructor therefore
        // can't see these two entries in the inherited extensionPoints map.
        extensionPoints.put("131", "com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
        // Key "132" maps to an empty string rather than being left out, so a containsKey check for
        // it returns true.
        extensionPoints.put("132", "");

    }

    /**
     * Every column field starts at a non-null default (an empty string, zero, an empty array or
     * the epoch time), so a new object's getters return no nulls until a setter or updateFromMap
     * stores one. These initial values are assigned directly and are not reported to
     * FieldChangeHelper.
     */
    private String f_SCMVERSION = "";

    private String f_ORGANISATION = "";

    private String f_SCMLOCATION = "";

    private String f_APPLICATIONID = "";

    private String f_WSARTEFACT = "";

    private String f_ASSOCIATEDPRODUCTS = "";

    /**
     * The default is new Timestamp(0), the Unix epoch (1970-01-01 00:00:00 UTC), not the current
     * time; the other Timestamp fields and the two java.sql.Date fields start the same way.
     */
    private Timestamp f_EXPIRYDATETIME = new Timestamp(0);

    private String f_ICONIMAGE = "";

    /**
     * Int columns such as this one, f_ENABLED, f_EXTERNALINVOCATION, f_ARTFDEPRECATEDFLAG and
     * f_TYPE default to 0 and go into the data map as boxed Integer values.
     */
    private int f_BOGLOBAL = 0;

    /**
     * This binary column defaults to a zero-length array rather than null. The getter, the setter
     * and getDataMap all pass the array reference itself, so a caller that edits the returned
     * array changes this object's state without any FieldChangeHelper call.
     */
    private byte[] f_RESOURCEDATARUNTIME = new byte[0];

    private String f_REGION = "";

    private String f_NAMESPACE = "";

    private String f_USERID = "";

    private int f_ENABLED = 0;

    private String f_DESCRIPTION = "";

    private String f_RESOURCETEXT = "";

    private String f_DATA = "";

    private String f_ARTFACCESSMODIFIER = "";

    /**
     * Declared with the imported java.sql.Date; the fully qualified name in the initializer names
     * the same class. Date and Timestamp columns are kept as separate types and converted
     * separately in updateFromMap, with getDATEValue and getTIMESTAMPValue.
     */
    private Date f_DATECREATED = new java.sql.Date(0);

    private String f_WSDLVERSION = "";

    private String f_PARENTID = "";

    private int f_EXTERNALINVOCATION = 0;

    private String f_ARTFNAMESPACE = "";

    private String f_PRIMARYBOID = "";

    private Timestamp f_ACTIVATIONDATETIME = new Timestamp(0);

    private String f_CHANNEL = "";

    private int f_ARTFDEPRECATEDFLAG = 0;

    private String f_DISPLAYNAME = "";

    private String f_ARTEFACTID = "";

    private Date f_DATEMODIFIED = new java.sql.Date(0);

    private String f_RETURNTYPE = "";

    private Timestamp f_LASTPUBLISHED = new Timestamp(0);

    private String f_SECONDBOID = "";

    private String f_SCHEMANAME = "";

    private String f_CUSTOMERTYPE = "";

    private int f_TYPE = 0;

    private String f_LOCALE = "";

    private String f_APPLICATIONVERSION = "";

    private byte[] f_RESOURCEDATA = new byte[0];

    private String f_ISACTIVE = "";

    private String f_URL = "";

    /**
     * Only calls the superclass constructor; the initializer block and the field defaults above do
     * the setup.
     */
    public BOResourceImpl() {
        super();
    }

    public String getF_SCMVERSION() {
        return f_SCMVERSION;
    }

    /**
     * Every setter below follows the same pattern: FieldChangeHelper is called first, while the
     * field still holds the old value, and then the field is overwritten. If the two lines were
     * swapped, the helper would receive the new value as both old and new. The argument is not
     * checked, so null or a string of any length is stored as given.
     */
    public void setF_SCMVERSION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_SCMVERSION", this.f_SCMVERSION, param);
        this.f_SCMVERSION = param;
    }

    public String getF_ORGANISATION() {
        return f_ORGANISATION;
    }

    public void setF_ORGANISATION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_ORGANISATION", this.f_ORGANISATION, param);
        this.f_ORGANISATION = param;
    }

    public String getF_SCMLOCATION() {
        return f_SCMLOCATION;
    }

    public void setF_SCMLOCATION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_SCMLOCATION", this.f_SCMLOCATION, param);
        this.f_SCMLOCATION = param;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, param);
        this.f_APPLICATIONID = param;
    }

    public String getF_WSARTEFACT() {
        return f_WSARTEFACT;
    }

    public void setF_WSARTEFACT(String param) {
        FieldChangeHelper.setFieldValue(this, "f_WSARTEFACT", this.f_WSARTEFACT, param);
        this.f_WSARTEFACT = param;
    }

    public String getF_ASSOCIATEDPRODUCTS() {
        return f_ASSOCIATEDPRODUCTS;
    }

    public void setF_ASSOCIATEDPRODUCTS(String param) {
        FieldChangeHelper.setFieldValue(this, "f_ASSOCIATEDPRODUCTS", this.f_ASSOCIATEDPRODUCTS, param);
        this.f_ASSOCIATEDPRODUCTS = param;
    }

    public Timestamp getF_EXPIRYDATETIME() {
        return f_EXPIRYDATETIME;
    }

    /**
     * Stores the caller's Timestamp reference. Timestamp is mutable, so later changes to that
     * object show up here without passing through FieldChangeHelper.
     */
    public void setF_EXPIRYDATETIME(Timestamp param) {
        FieldChangeHelper.setFieldValue(this, "f_EXPIRYDATETIME", this.f_EXPIRYDATETIME, param);
        this.f_EXPIRYDATETIME = param;
    }

    public String getF_ICONIMAGE() {
        return f_ICONIMAGE;
    }

    public void setF_ICONIMAGE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_ICONIMAGE", this.f_ICONIMAGE, param);
        this.f_ICONIMAGE = param;
    }

    public int getF_BOGLOBAL() {
        return f_BOGLOBAL;
    }

    /**
     * The old and new int values go straight to FieldChangeHelper. Changing 0 to 1 passes 0 and
     * then 1, and setting 0 over 0 still makes the call, because this setter does no equality
     * check.
     */
    public void setF_BOGLOBAL(int param) {
        FieldChangeHelper.setFieldValue(this, "f_BOGLOBAL", this.f_BOGLOBAL, param);
        this.f_BOGLOBAL = param;
    }

    /**
     * There is no f_ID field: the ID is the inherited boID, so getF_ID and getBoID always return
     * the same value.
     */
    public String getF_ID() {
        return this.getBoID();
    }

    /**
     * Delegates to setBoID and, unlike the other setters, makes no FieldChangeHelper call itself;
     * whatever setBoID records is decided by the superclass.
     */
    public void setF_ID(String param) {
        this.setBoID(param);
    }

    public byte[] getF_RESOURCEDATARUNTIME() {
        return f_RESOURCEDATARUNTIME;
    }

    /**
     * The old and new arrays reach FieldChangeHelper as references. If a caller edits the array
     * returned by the getter and passes it back, the helper receives the same object as both old
     * and new.
     */
    public void setF_RESOURCEDATARUNTIME(byte[] param) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEDATARUNTIME", this.f_RESOURCEDATARUNTIME, param);
        this.f_RESOURCEDATARUNTIME = param;
    }

    public String getF_REGION() {
        return f_REGION;
    }

    public void setF_REGION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_REGION", this.f_REGION, param);
        this.f_REGION = param;
    }

    public String getF_NAMESPACE() {
        return f_NAMESPACE;
    }

    public void setF_NAMESPACE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_NAMESPACE", this.f_NAMESPACE, param);
        this.f_NAMESPACE = param;
    }

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, param);
        this.f_USERID = param;
    }

    public int getF_ENABLED() {
        return f_ENABLED;
    }

    public void setF_ENABLED(int param) {
        FieldChangeHelper.setFieldValue(this, "f_ENABLED", this.f_ENABLED, param);
        this.f_ENABLED = param;
    }

    public String getF_DESCRIPTION() {
        return f_DESCRIPTION;
    }

    public void setF_DESCRIPTION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, param);
        this.f_DESCRIPTION = param;
    }

    public String getF_RESOURCETEXT() {
        return f_RESOURCETEXT;
    }

    public void setF_RESOURCETEXT(String param) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCETEXT", this.f_RESOURCETEXT, param);
        this.f_RESOURCETEXT = param;
    }

    public String getF_DATA() {
        return f_DATA;
    }

    public void setF_DATA(String param) {
        FieldChangeHelper.setFieldValue(this, "f_DATA", this.f_DATA, param);
        this.f_DATA = param;
    }

    public String getF_ARTFACCESSMODIFIER() {
        return f_ARTFACCESSMODIFIER;
    }

    public void setF_ARTFACCESSMODIFIER(String param) {
        FieldChangeHelper.setFieldValue(this, "f_ARTFACCESSMODIFIER", this.f_ARTFACCESSMODIFIER, param);
        this.f_ARTFACCESSMODIFIER = param;
    }

    public Date getF_DATECREATED() {
        return f_DATECREATED;
    }

    /**
     * Receives a java.sql.Date, which updateFromMap obtains through getDATEValue, and stores it as
     * given.
     */
    public void setF_DATECREATED(Date param) {
        FieldChangeHelper.setFieldValue(this, "f_DATECREATED", this.f_DATECREATED, param);
        this.f_DATECREATED = param;
    }

    public String getF_WSDLVERSION() {
        return f_WSDLVERSION;
    }

    public void setF_WSDLVERSION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_WSDLVERSION", this.f_WSDLVERSION, param);
        this.f_WSDLVERSION = param;
    }

    public String getF_PARENTID() {
        return f_PARENTID;
    }

    public void setF_PARENTID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_PARENTID", this.f_PARENTID, param);
        this.f_PARENTID = param;
    }

    public int getF_EXTERNALINVOCATION() {
        return f_EXTERNALINVOCATION;
    }

    public void setF_EXTERNALINVOCATION(int param) {
        FieldChangeHelper.setFieldValue(this, "f_EXTERNALINVOCATION", this.f_EXTERNALINVOCATION, param);
        this.f_EXTERNALINVOCATION = param;
    }

    public String getF_ARTFNAMESPACE() {
        return f_ARTFNAMESPACE;
    }

    public void setF_ARTFNAMESPACE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_ARTFNAMESPACE", this.f_ARTFNAMESPACE, param);
        this.f_ARTFNAMESPACE = param;
    }

    public String getF_PRIMARYBOID() {
        return f_PRIMARYBOID;
    }

    public void setF_PRIMARYBOID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_PRIMARYBOID", this.f_PRIMARYBOID, param);
        this.f_PRIMARYBOID = param;
    }

    public Timestamp getF_ACTIVATIONDATETIME() {
        return f_ACTIVATIONDATETIME;
    }

    public void setF_ACTIVATIONDATETIME(Timestamp param) {
        FieldChangeHelper.setFieldValue(this, "f_ACTIVATIONDATETIME", this.f_ACTIVATIONDATETIME, param);
        this.f_ACTIVATIONDATETIME = param;
    }

    public String getF_CHANNEL() {
        return f_CHANNEL;
    }

    public void setF_CHANNEL(String param) {
        FieldChangeHelper.setFieldValue(this, "f_CHANNEL", this.f_CHANNEL, param);
        this.f_CHANNEL = param;
    }

    public int getF_ARTFDEPRECATEDFLAG() {
        return f_ARTFDEPRECATEDFLAG;
    }

    public void setF_ARTFDEPRECATEDFLAG(int param) {
        FieldChangeHelper.setFieldValue(this, "f_ARTFDEPRECATEDFLAG", this.f_ARTFDEPRECATEDFLAG, param);
        this.f_ARTFDEPRECATEDFLAG = param;
    }

    public String getF_DISPLAYNAME() {
        return f_DISPLAYNAME;
    }

    public void setF_DISPLAYNAME(String param) {
        FieldChangeHelper.setFieldValue(this, "f_DISPLAYNAME", this.f_DISPLAYNAME, param);
        this.f_DISPLAYNAME = param;
    }

    public String getF_ARTEFACTID() {
        return f_ARTEFACTID;
    }

    public void setF_ARTEFACTID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTID", this.f_ARTEFACTID, param);
        this.f_ARTEFACTID = param;
    }

    public Date getF_DATEMODIFIED() {
        return f_DATEMODIFIED;
    }

    public void setF_DATEMODIFIED(Date param) {
        FieldChangeHelper.setFieldValue(this, "f_DATEMODIFIED", this.f_DATEMODIFIED, param);
        this.f_DATEMODIFIED = param;
    }

    public String getF_RETURNTYPE() {
        return f_RETURNTYPE;
    }

    public void setF_RETURNTYPE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_RETURNTYPE", this.f_RETURNTYPE, param);
        this.f_RETURNTYPE = param;
    }

    public Timestamp getF_LASTPUBLISHED() {
        return f_LASTPUBLISHED;
    }

    public void setF_LASTPUBLISHED(Timestamp param) {
        FieldChangeHelper.setFieldValue(this, "f_LASTPUBLISHED", this.f_LASTPUBLISHED, param);
        this.f_LASTPUBLISHED = param;
    }

    public String getF_SECONDBOID() {
        return f_SECONDBOID;
    }

    public void setF_SECONDBOID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_SECONDBOID", this.f_SECONDBOID, param);
        this.f_SECONDBOID = param;
    }

    public String getF_SCHEMANAME() {
        return f_SCHEMANAME;
    }

    public void setF_SCHEMANAME(String param) {
        FieldChangeHelper.setFieldValue(this, "f_SCHEMANAME", this.f_SCHEMANAME, param);
        this.f_SCHEMANAME = param;
    }

    public String getF_CUSTOMERTYPE() {
        return f_CUSTOMERTYPE;
    }

    public void setF_CUSTOMERTYPE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_CUSTOMERTYPE", this.f_CUSTOMERTYPE, param);
        this.f_CUSTOMERTYPE = param;
    }

    public int getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(int param) {
        // Follows the same int pattern as f_BOGLOBAL: any int is accepted, with no range check.
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, param);
        this.f_TYPE = param;
    }

    public String getF_LOCALE() {
        return f_LOCALE;
    }

    public void setF_LOCALE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_LOCALE", this.f_LOCALE, param);
        this.f_LOCALE = param;
    }

    public String getF_APPLICATIONVERSION() {
        return f_APPLICATIONVERSION;
    }

    public void setF_APPLICATIONVERSION(String param) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONVERSION", this.f_APPLICATIONVERSION, param);
        this.f_APPLICATIONVERSION = param;
    }

    public byte[] getF_RESOURCEDATA() {
        return f_RESOURCEDATA;
    }

    /**
     * This second binary column is handled like f_RESOURCEDATARUNTIME: the reference is stored and
     * the default is an empty array.
     */
    public void setF_RESOURCEDATA(byte[] param) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEDATA", this.f_RESOURCEDATA, param);
        this.f_RESOURCEDATA = param;
    }

    public String getF_ISACTIVE() {
        return f_ISACTIVE;
    }

    /**
     * Stored as a String, unlike the int f_ENABLED column; nothing here limits which strings are
     * allowed.
     */
    public void setF_ISACTIVE(String param) {
        FieldChangeHelper.setFieldValue(this, "f_ISACTIVE", this.f_ISACTIVE, param);
        this.f_ISACTIVE = param;
    }

    public String getF_URL() {
        return f_URL;
    }

    public void setF_URL(String param) {
        FieldChangeHelper.setFieldValue(this, "f_URL", this.f_URL, param);
        this.f_URL = param;
    }

    /**
     * Returns the same fixed name for every instance, whatever the field values are.
     */
    public String getBOName() {
        return "Resource";
    }

    /**
     * Returns the superclass map unchanged; this class adds no finder methods of its own.
     */
    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    /**
     * Looks the name up in the superclass map and casts the result. Under the Map contract an
     * unknown name gives null, and an entry of another type throws ClassCastException.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    /**
     * Builds on the map returned by super.getDataMap() and adds 42 entries, one for each of the 41
     * column fields plus the ID. If a key here matches one the superclass already put, the value
     * from this class replaces it.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("f_SCMVERSION", this.f_SCMVERSION);
        dataMap.put("f_ORGANISATION", this.f_ORGANISATION);
        dataMap.put("f_SCMLOCATION", this.f_SCMLOCATION);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_WSARTEFACT", this.f_WSARTEFACT);
        dataMap.put("f_ASSOCIATEDPRODUCTS", this.f_ASSOCIATEDPRODUCTS);
        dataMap.put("f_EXPIRYDATETIME", this.f_EXPIRYDATETIME);
        dataMap.put("f_ICONIMAGE", this.f_ICONIMAGE);
        // Ints are boxed explicitly with new Integer, so every call creates fresh wrapper objects;
        // two such values compare equal with equals but not with ==.
        dataMap.put("f_BOGLOBAL", new Integer(this.f_BOGLOBAL));
        // The ID goes in under "boID", not "f_ID". updateFromMap checks "boID" first, so passing
        // this map back into updateFromMap restores the same ID.
        dataMap.put("boID", getBoID());
        // Arrays and Timestamps are put in by reference, so the map and this object share the same
        // objects.
        dataMap.put("f_RESOURCEDATARUNTIME", this.f_RESOURCEDATARUNTIME);
        dataMap.put("f_REGION", this.f_REGION);
        dataMap.put("f_NAMESPACE", this.f_NAMESPACE);
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_ENABLED", new Integer(this.f_ENABLED));
        dataMap.put("f_DESCRIPTION", this.f_DESCRIPTION);
        dataMap.put("f_RESOURCETEXT", this.f_RESOURCETEXT);
        dataMap.put("f_DATA", this.f_DATA);
        dataMap.put("f_ARTFACCESSMODIFIER", this.f_ARTFACCESSMODIFIER);
        dataMap.put("f_DATECREATED", this.f_DATECREATED);
        dataMap.put("f_WSDLVERSION", this.f_WSDLVERSION);
        dataMap.put("f_PARENTID", this.f_PARENTID);
        dataMap.put("f_EXTERNALINVOCATION", new Integer(this.f_EXTERNALINVOCATION));
        dataMap.put("f_ARTFNAMESPACE", this.f_ARTFNAMESPACE);
        dataMap.put("f_PRIMARYBOID", this.f_PRIMARYBOID);
        dataMap.put("f_ACTIVATIONDATETIME", this.f_ACTIVATIONDATETIME);
        dataMap.put("f_CHANNEL", this.f_CHANNEL);
        dataMap.put("f_ARTFDEPRECATEDFLAG", new Integer(this.f_ARTFDEPRECATEDFLAG));
        dataMap.put("f_DISPLAYNAME", this.f_DISPLAYNAME);
        dataMap.put("f_ARTEFACTID", this.f_ARTEFACTID);
        dataMap.put("f_DATEMODIFIED", this.f_DATEMODIFIED);
        dataMap.put("f_RETURNTYPE", this.f_RETURNTYPE);
        dataMap.put("f_LASTPUBLISHED", this.f_LASTPUBLISHED);
        dataMap.put("f_SECONDBOID", this.f_SECONDBOID);
        dataMap.put("f_SCHEMANAME", this.f_SCHEMANAME);
        dataMap.put("f_CUSTOMERTYPE", this.f_CUSTOMERTYPE);
        dataMap.put("f_TYPE", new Integer(this.f_TYPE));
        dataMap.put("f_LOCALE", this.f_LOCALE);
        dataMap.put("f_APPLICATIONVERSION", this.f_APPLICATIONVERSION);
        dataMap.put("f_RESOURCEDATA", this.f_RESOURCEDATA);
        dataMap.put("f_ISACTIVE", this.f_ISACTIVE);
        // The map returned is the one obtained from the superclass with these entries added, not a
        // map created in this method.
        dataMap.put("f_URL", this.f_URL);
        return dataMap;
    }

    /**
     * Applies only the keys that are present. A missing key leaves its field unchanged, while a
     * present key, even one mapped to null, is converted and set. Each value goes through the
     * matching inherited converter and then the public setter, so each change reaches
     * FieldChangeHelper. Fields are set in the order below with no rollback: if a converter throws
     * BankFusionException partway through, the fields already set keep their new values.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_SCMVERSION"))
            setF_SCMVERSION(getSTRINGValue(dataMap.get("f_SCMVERSION")));
        if (dataMap.containsKey("f_ORGANISATION"))
            setF_ORGANISATION(getSTRINGValue(dataMap.get("f_ORGANISATION")));
        if (dataMap.containsKey("f_SCMLOCATION"))
            setF_SCMLOCATION(getSTRINGValue(dataMap.get("f_SCMLOCATION")));
        if (dataMap.containsKey("f_APPLICATIONID"))
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        if (dataMap.containsKey("f_WSARTEFACT"))
            setF_WSARTEFACT(getSTRINGValue(dataMap.get("f_WSARTEFACT")));
        if (dataMap.containsKey("f_ASSOCIATEDPRODUCTS"))
            setF_ASSOCIATEDPRODUCTS(getSTRINGValue(dataMap.get("f_ASSOCIATEDPRODUCTS")));
        if (dataMap.containsKey("f_EXPIRYDATETIME"))
            setF_EXPIRYDATETIME(getTIMESTAMPValue(dataMap.get("f_EXPIRYDATETIME")));
        if (dataMap.containsKey("f_ICONIMAGE"))
            setF_ICONIMAGE(getSTRINGValue(dataMap.get("f_ICONIMAGE")));
        // Int columns pass through getINTEGERValue before they reach the int setter.
        if (dataMap.containsKey("f_BOGLOBAL"))
            setF_BOGLOBAL(getINTEGERValue(dataMap.get("f_BOGLOBAL")));
        // "boID" takes precedence over "f_ID". For a map holding boID="A" and f_ID="B", the ID
        // becomes A. f_ID is read only when boID is absent, and when neither key is present the ID
        // stays as it was.
        if (dataMap.containsKey("boID"))
            setBoID(getSTRINGValue(dataMap.get("boID")));
        else if (dataMap.containsKey("f_ID"))
            setBoID(getSTRINGValue(dataMap.get("f_ID")));
        // Binary columns use getOBJECTValue, and its result is passed directly to the byte[]
        // setter.
        if (dataMap.containsKey("f_RESOURCEDATARUNTIME"))
            setF_RESOURCEDATARUNTIME(getOBJECTValue(dataMap.get("f_RESOURCEDATARUNTIME")));
        if (dataMap.containsKey("f_REGION"))
            setF_REGION(getSTRINGValue(dataMap.get("f_REGION")));
        if (dataMap.containsKey("f_NAMESPACE"))
            setF_NAMESPACE(getSTRINGValue(dataMap.get("f_NAMESPACE")));
        if (dataMap.containsKey("f_USERID"))
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        if (dataMap.containsKey("f_ENABLED"))
            setF_ENABLED(getINTEGERValue(dataMap.get("f_ENABLED")));
        if (dataMap.containsKey("f_DESCRIPTION"))
            setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
        if (dataMap.containsKey("f_RESOURCETEXT"))
            setF_RESOURCETEXT(getSTRINGValue(dataMap.get("f_RESOURCETEXT")));
        if (dataMap.containsKey("f_DATA"))
            setF_DATA(getSTRINGValue(dataMap.get("f_DATA")));
        if (dataMap.containsKey("f_ARTFACCESSMODIFIER"))
            setF_ARTFACCESSMODIFIER(getSTRINGValue(dataMap.get("f_ARTFACCESSMODIFIER")));
        // Date columns use getDATEValue and timestamp columns use getTIMESTAMPValue, to match the
        // two field types.
        if (dataMap.containsKey("f_DATECREATED"))
            setF_DATECREATED(getDATEValue(dataMap.get("f_DATECREATED")));
        if (dataMap.containsKey("f_WSDLVERSION"))
            setF_WSDLVERSION(getSTRINGValue(dataMap.get("f_WSDLVERSION")));
        if (dataMap.containsKey("f_PARENTID"))
            setF_PARENTID(getSTRINGValue(dataMap.get("f_PARENTID")));
        if (dataMap.containsKey("f_EXTERNALINVOCATION"))
            setF_EXTERNALINVOCATION(getINTEGERValue(dataMap.get("f_EXTERNALINVOCATION")));
        if (dataMap.containsKey("f_ARTFNAMESPACE"))
            setF_ARTFNAMESPACE(getSTRINGValue(dataMap.get("f_ARTFNAMESPACE")));
        if (dataMap.containsKey("f_PRIMARYBOID"))
            setF_PRIMARYBOID(getSTRINGValue(dataMap.get("f_PRIMARYBOID")));
        if (dataMap.containsKey("f_ACTIVATIONDATETIME"))
            setF_ACTIVATIONDATETIME(getTIMESTAMPValue(dataMap.get("f_ACTIVATIONDATETIME")));
        if (dataMap.containsKey("f_CHANNEL"))
            setF_CHANNEL(getSTRINGValue(dataMap.get("f_CHANNEL")));
        if (dataMap.containsKey("f_ARTFDEPRECATEDFLAG"))
            setF_ARTFDEPRECATEDFLAG(getINTEGERValue(dataMap.get("f_ARTFDEPRECATEDFLAG")));
        if (dataMap.containsKey("f_DISPLAYNAME"))
            setF_DISPLAYNAME(getSTRINGValue(dataMap.get("f_DISPLAYNAME")));
        if (dataMap.containsKey("f_ARTEFACTID"))
            setF_ARTEFACTID(getSTRINGValue(dataMap.get("f_ARTEFACTID")));
        if (dataMap.containsKey("f_DATEMODIFIED"))
            setF_DATEMODIFIED(getDATEValue(dataMap.get("f_DATEMODIFIED")));
        if (dataMap.containsKey("f_RETURNTYPE"))
            setF_RETURNTYPE(getSTRINGValue(dataMap.get("f_RETURNTYPE")));
        if (dataMap.containsKey("f_LASTPUBLISHED"))
            setF_LASTPUBLISHED(getTIMESTAMPValue(dataMap.get("f_LASTPUBLISHED")));
        if (dataMap.containsKey("f_SECONDBOID"))
            setF_SECONDBOID(getSTRINGValue(dataMap.get("f_SECONDBOID")));
        if (dataMap.containsKey("f_SCHEMANAME"))
            setF_SCHEMANAME(getSTRINGValue(dataMap.get("f_SCHEMANAME")));
        if (dataMap.containsKey("f_CUSTOMERTYPE"))
            setF_CUSTOMERTYPE(getSTRINGValue(dataMap.get("f_CUSTOMERTYPE")));
        if (dataMap.containsKey("f_TYPE"))
            setF_TYPE(getINTEGERValue(dataMap.get("f_TYPE")));
        if (dataMap.containsKey("f_LOCALE"))
            setF_LOCALE(getSTRINGValue(dataMap.get("f_LOCALE")));
        if (dataMap.containsKey("f_APPLICATIONVERSION"))
            setF_APPLICATIONVERSION(getSTRINGValue(dataMap.get("f_APPLICATIONVERSION")));
        if (dataMap.containsKey("f_RESOURCEDATA"))
            setF_RESOURCEDATA(getOBJECTValue(dataMap.get("f_RESOURCEDATA")));
        if (dataMap.containsKey("f_ISACTIVE"))
            setF_ISACTIVE(getSTRINGValue(dataMap.get("f_ISACTIVE")));
        // This is the last key handled. Keys in dataMap that match no field here, such as any
        // added by the superclass's getDataMap, are ignored by this method.
        if (dataMap.containsKey("f_URL"))
            setF_URL(getSTRINGValue(dataMap.get("f_URL")));
    }

}
