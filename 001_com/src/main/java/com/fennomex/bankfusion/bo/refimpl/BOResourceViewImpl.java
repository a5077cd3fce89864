/*
 * Holds one ResourceView record as 41 attributes plus the key inherited as boID: 29 String, five
 * int, three Timestamp, two java.sql.Date and two byte[] fields. Setters report the old and the
 * new value to FieldChangeHelper and then store the argument. getDataMap writes the key and
 * attributes into the inherited map under their field names, and updateFromMap reads those same
 * names back through the setters, converting each with the inherited helper that matches the
 * field's type. Field names, types and order follow the columns BOResourceViewHBM declares, so a
 * change to one file needs the matching change in the other.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Map;

/**
 * Persistent business object "ResourceView", mapped onto BANKFUSION.BFTB_RESOURCEVIEW by {@link
 * BOResourceViewHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOResourceViewImpl extends SimplePersistentObjectImpl implements IBOResourceView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is initialized, registering the revision marker with Tracer.
        Tracer.register(cvsRevision);
    }

    /**
     * A fixed serialVersionUID keeps serialization from depending on a UID computed from the
     * class's members.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Binary attributes start as zero-length arrays rather than null, so a fresh object can hand
     * out the array without a null check by the caller.
     */
    private byte[] f_RESOURCEDATA = new byte[0];

    private String f_DESCRIPTION = "";

    private String f_LOCALE = "";

    /**
     * Timestamp and Date attributes start at time value zero and String attributes at the empty
     * string, so a freshly built object holds no null attribute.
     */
    private Timestamp f_EXPIRYDATETIME = new Timestamp(0);

    private String f_ARTFACCESSMODIFIER = "";

    private String f_ARTFNAMESPACE = "";

    private String f_APPLICATIONID = "";

    private String f_SECONDBOD = "";

    private String f_NAMESPACE = "";

    private String f_CUSTOMERTYPE = "";

    private String f_APPLICATIONVERSION = "";

    private String f_SCHEMANAME = "";

    private String f_CHANNEL = "";

    private String f_SCMVERSION = "";

    /**
     * Date here is java.sql.Date from the imports, matching the java.sql.Date type string in the
     * mapping.
     */
    private Date f_DATEMODIFIED = new Date(0);

    private String f_DATA = "";

    private String f_SCMLOCATION = "";

    /**
     * The int attributes are primitives starting at 0; unlike the object-typed fields they can
     * never hold null.
     */
    private int f_TYPE = 0;

    private String f_ISACTIVE = "";

    private String f_USERID = "";

    private String f_DISPLAYNAME = "";

    private String f_ASSOCIATEDPRODUCTS = "";

    private String f_RETURNTYPE = "";

    private String f_REGION = "";

    private String f_WSDLVERSION = "";

    private String f_ORGANISATION = "";

    private String f_URL = "";

    private String f_PARENTID = "";

    private String f_RESOURCETEXT = "";

    private String f_WSARTEFACT = "";

    private Timestamp f_LASTPUBLISHED = new Timestamp(0);

    private int f_ARTFDEPRECATEDFLAG = 0;

    private int f_ENABLED = 0;

    private Date f_DATECREATED = new Date(0);

    private String f_ARTEFACTID = "";

    private int f_EXTERNALINVOCATION = 0;

    /**
     * Second binary attribute, initialized to its own empty array, not shared with f_RESOURCEDATA.
     */
    private byte[] f_RESOURCEDATARUNTIME = new byte[0];

    private Timestamp f_ACTIVATIONDATETIME = new Timestamp(0);

    private String f_PRIMARYBOD = "";

    private int f_BOGLOBAL = 0;

    private String f_ICONIMAGE = "";

    /**
     * Returns the stored array itself, so writing into the returned array changes this object's
     * data without any setter call and without FieldChangeHelper hearing of it.
     */
    public byte[] getF_RESOURCEDATA() {
        return f_RESOURCEDATA;
    }

    /**
     * The old array is read and passed to FieldChangeHelper before the field is overwritten;
     * swapping the lines would report the new array as both values. The caller's array is kept by
     * reference, not copied.
     */
    public void setF_RESOURCEDATA(byte[] f_RESOURCEDATA) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEDATA", this.f_RESOURCEDATA, f_RESOURCEDATA);
        this.f_RESOURCEDATA = f_RESOURCEDATA;
    }

    public String getF_DESCRIPTION() {
        return f_DESCRIPTION;
    }

    /**
     * This method makes no check of its own on the value: null or empty strings go to
     * FieldChangeHelper and into the field as given.
     */
    public void setF_DESCRIPTION(String f_DESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, f_DESCRIPTION);
        this.f_DESCRIPTION = f_DESCRIPTION;
    }

    public String getF_LOCALE() {
        return f_LOCALE;
    }

    public void setF_LOCALE(String f_LOCALE) {
        FieldChangeHelper.setFieldValue(this, "f_LOCALE", this.f_LOCALE, f_LOCALE);
        this.f_LOCALE = f_LOCALE;
    }

    public Timestamp getF_EXPIRYDATETIME() {
        return f_EXPIRYDATETIME;
    }

    /**
     * The caller's Timestamp is stored by reference, so a later setTime on that instance changes
     * this field without passing through FieldChangeHelper.
     */
    public void setF_EXPIRYDATETIME(Timestamp f_EXPIRYDATETIME) {
        FieldChangeHelper.setFieldValue(this, "f_EXPIRYDATETIME", this.f_EXPIRYDATETIME, f_EXPIRYDATETIME);
        this.f_EXPIRYDATETIME = f_EXPIRYDATETIME;
    }

    public String getF_ARTFACCESSMODIFIER() {
        return f_ARTFACCESSMODIFIER;
    }

    public void setF_ARTFACCESSMODIFIER(String f_ARTFACCESSMODIFIER) {
        FieldChangeHelper.setFieldValue(this, "f_ARTFACCESSMODIFIER", this.f_ARTFACCESSMODIFIER, f_ARTFACCESSMODIFIER);
        this.f_ARTFACCESSMODIFIER = f_ARTFACCESSMODIFIER;
    }

    public String getF_ARTFNAMESPACE() {
        return f_ARTFNAMESPACE;
    }

    public void setF_ARTFNAMESPACE(String f_ARTFNAMESPACE) {
        FieldChangeHelper.setFieldValue(this, "f_ARTFNAMESPACE", this.f_ARTFNAMESPACE, f_ARTFNAMESPACE);
        this.f_ARTFNAMESPACE = f_ARTFNAMESPACE;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getF_SECONDBOD() {
        return f_SECONDBOD;
    }

    public void setF_SECONDBOD(String f_SECONDBOD) {
        FieldChangeHelper.setFieldValue(this, "f_SECONDBOD", this.f_SECONDBOD, f_SECONDBOD);
        this.f_SECONDBOD = f_SECONDBOD;
    }

    public String getF_NAMESPACE() {
        return f_NAMESPACE;
    }

    public void setF_NAMESPACE(String f_NAMESPACE) {
        FieldChangeHelper.setFieldValue(this, "f_NAMESPACE", this.f_NAMESPACE, f_NAMESPACE);
        this.f_NAMESPACE = f_NAMESPACE;
    }

    public String getF_CUSTOMERTYPE() {
        return f_CUSTOMERTYPE;
    }

    public void setF_CUSTOMERTYPE(String f_CUSTOMERTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_CUSTOMERTYPE", this.f_CUSTOMERTYPE, f_CUSTOMERTYPE);
        this.f_CUSTOMERTYPE = f_CUSTOMERTYPE;
    }

    public String getF_APPLICATIONVERSION() {
        return f_APPLICATIONVERSION;
    }

    public void setF_APPLICATIONVERSION(String f_APPLICATIONVERSION) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONVERSION", this.f_APPLICATIONVERSION, f_APPLICATIONVERSION);
        this.f_APPLICATIONVERSION = f_APPLICATIONVERSION;
    }

    public String getF_SCHEMANAME() {
        return f_SCHEMANAME;
    }

    public void setF_SCHEMANAME(String f_SCHEMANAME) {
        FieldChangeHelper.setFieldValue(this, "f_SCHEMANAME", this.f_SCHEMANAME, f_SCHEMANAME);
        this.f_SCHEMANAME = f_SCHEMANAME;
    }

    public String getF_CHANNEL() {
        return f_CHANNEL;
    }

    public void setF_CHANNEL(String f_CHANNEL) {
        FieldChangeHelper.setFieldValue(this, "f_CHANNEL", this.f_CHANNEL, f_CHANNEL);
        this.f_CHANNEL = f_CHANNEL;
    }

    public String getF_SCMVERSION() {
        return f_SCMVERSION;
    }

    public void setF_SCMVERSION(String f_SCMVERSION) {
        FieldChangeHelper.setFieldValue(this, "f_SCMVERSION", this.f_SCMVERSION, f_SCMVERSION);
        this.f_SCMVERSION = f_SCMVERSION;
    }

    public Date getF_DATEMODIFIED() {
        return f_DATEMODIFIED;
    }

    /**
     * Same by-reference rule as for the Timestamps: the java.sql.Date instance passed in becomes
     * the field's value.
     */
    public void setF_DATEMODIFIED(Date f_DATEMODIFIED) {
        FieldChangeHelper.setFieldValue(this, "f_DATEMODIFIED", this.f_DATEMODIFIED, f_DATEMODIFIED);
        this.f_DATEMODIFIED = f_DATEMODIFIED;
    }

    public String getF_DATA() {
        return f_DATA;
    }

    public void setF_DATA(String f_DATA) {
        FieldChangeHelper.setFieldValue(this, "f_DATA", this.f_DATA, f_DATA);
        this.f_DATA = f_DATA;
    }

    public String getF_SCMLOCATION() {
        return f_SCMLOCATION;
    }

    public void setF_SCMLOCATION(String f_SCMLOCATION) {
        FieldChangeHelper.setFieldValue(this, "f_SCMLOCATION", this.f_SCMLOCATION, f_SCMLOCATION);
        this.f_SCMLOCATION = f_SCMLOCATION;
    }

    public int getF_TYPE() {
        return f_TYPE;
    }

    /**
     * Example: on a fresh object f_TYPE is 0; setF_TYPE(3) hands FieldChangeHelper the name
     * "f_TYPE", the old value 0 and the new value 3, and only then sets the field to 3.
     */
    public void setF_TYPE(int f_TYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
    }

    public String getF_ISACTIVE() {
        return f_ISACTIVE;
    }

    public void setF_ISACTIVE(String f_ISACTIVE) {
        FieldChangeHelper.setFieldValue(this, "f_ISACTIVE", this.f_ISACTIVE, f_ISACTIVE);
        this.f_ISACTIVE = f_ISACTIVE;
    }

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String f_USERID) {
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public String getF_DISPLAYNAME() {
        return f_DISPLAYNAME;
    }

    public void setF_DISPLAYNAME(String f_DISPLAYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_DISPLAYNAME", this.f_DISPLAYNAME, f_DISPLAYNAME);
        this.f_DISPLAYNAME = f_DISPLAYNAME;
    }

    public String getF_ASSOCIATEDPRODUCTS() {
        return f_ASSOCIATEDPRODUCTS;
    }

    public void setF_ASSOCIATEDPRODUCTS(String f_ASSOCIATEDPRODUCTS) {
        FieldChangeHelper.setFieldValue(this, "f_ASSOCIATEDPRODUCTS", this.f_ASSOCIATEDPRODUCTS, f_ASSOCIATEDPRODUCTS);
        this.f_ASSOCIATEDPRODUCTS = f_ASSOCIATEDPRODUCTS;
    }

    public String getF_RETURNTYPE() {
        return f_RETURNTYPE;
    }

    public void setF_RETURNTYPE(String f_RETURNTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_RETURNTYPE", this.f_RETURNTYPE, f_RETURNTYPE);
        this.f_RETURNTYPE = f_RETURNTYPE;
    }

    public String getF_REGION() {
        return f_REGION;
    }

    public void setF_REGION(String f_REGION) {
        FieldChangeHelper.setFieldValue(this, "f_REGION", this.f_REGION, f_REGION);
        this.f_REGION = f_REGION;
    }

    public String getF_WSDLVERSION() {
        return f_WSDLVERSION;
    }

    public void setF_WSDLVERSION(String f_WSDLVERSION) {
        FieldChangeHelper.setFieldValue(this, "f_WSDLVERSION", this.f_WSDLVERSION, f_WSDLVERSION);
        this.f_WSDLVERSION = f_WSDLVERSION;
    }

    public String getF_ORGANISATION() {
        return f_ORGANISATION;
    }

    public void setF_ORGANISATION(String f_ORGANISATION) {
        FieldChangeHelper.setFieldValue(this, "f_ORGANISATION", this.f_ORGANISATION, f_ORGANISATION);
        this.f_ORGANISATION = f_ORGANISATION;
    }

    public String getF_URL() {
        return f_URL;
    }

    public void setF_URL(String f_URL) {
        FieldChangeHelper.setFieldValue(this, "f_URL", this.f_URL, f_URL);
        this.f_URL = f_URL;
    }

    public String getF_PARENTID() {
        return f_PARENTID;
    }

    public void setF_PARENTID(String f_PARENTID) {
        FieldChangeHelper.setFieldValue(this, "f_PARENTID", this.f_PARENTID, f_PARENTID);
        this.f_PARENTID = f_PARENTID;
    }

    public String getF_RESOURCETEXT() {
        return f_RESOURCETEXT;
    }

    public void setF_RESOURCETEXT(String f_RESOURCETEXT) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCETEXT", this.f_RESOURCETEXT, f_RESOURCETEXT);
        this.f_RESOURCETEXT = f_RESOURCETEXT;
    }

    public String getF_WSARTEFACT() {
        return f_WSARTEFACT;
    }

    public void setF_WSARTEFACT(String f_WSARTEFACT) {
        FieldChangeHelper.setFieldValue(this, "f_WSARTEFACT", this.f_WSARTEFACT, f_WSARTEFACT);
        this.f_WSARTEFACT = f_WSARTEFACT;
    }

    public Timestamp getF_LASTPUBLISHED() {
        return f_LASTPUBLISHED;
    }

    public void setF_LASTPUBLISHED(Timestamp f_LASTPUBLISHED) {
        FieldChangeHelper.setFieldValue(this, "f_LASTPUBLISHED", this.f_LASTPUBLISHED, f_LASTPUBLISHED);
        this.f_LASTPUBLISHED = f_LASTPUBLISHED;
    }

    public int getF_ARTFDEPRECATEDFLAG() {
        return f_ARTFDEPRECATEDFLAG;
    }

    public void setF_ARTFDEPRECATEDFLAG(int f_ARTFDEPRECATEDFLAG) {
        FieldChangeHelper.setFieldValue(this, "f_ARTFDEPRECATEDFLAG", this.f_ARTFDEPRECATEDFLAG, f_ARTFDEPRECATEDFLAG);
        this.f_ARTFDEPRECATEDFLAG = f_ARTFDEPRECATEDFLAG;
    }

    public int getF_ENABLED() {
        return f_ENABLED;
    }

    /**
     * No range is enforced here: any int, negative values included, is reported and stored as
     * given.
     */
    public void setF_ENABLED(int f_ENABLED) {
        FieldChangeHelper.setFieldValue(this, "f_ENABLED", this.f_ENABLED, f_ENABLED);
        this.f_ENABLED = f_ENABLED;
    }

    public Date getF_DATECREATED() {
        return f_DATECREATED;
    }

    public void setF_DATECREATED(Date f_DATECREATED) {
        FieldChangeHelper.setFieldValue(this, "f_DATECREATED", this.f_DATECREATED, f_DATECREATED);
        this.f_DATECREATED = f_DATECREATED;
    }

    public String getF_ARTEFACTID() {
        return f_ARTEFACTID;
    }

    public void setF_ARTEFACTID(String f_ARTEFACTID) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTID", this.f_ARTEFACTID, f_ARTEFACTID);
        this.f_ARTEFACTID = f_ARTEFACTID;
    }

    public int getF_EXTERNALINVOCATION() {
        return f_EXTERNALINVOCATION;
    }

    public void setF_EXTERNALINVOCATION(int f_EXTERNALINVOCATION) {
        FieldChangeHelper.setFieldValue(this, "f_EXTERNALINVOCATION", this.f_EXTERNALINVOCATION, f_EXTERNALINVOCATION);
        this.f_EXTERNALINVOCATION = f_EXTERNALINVOCATION;
    }

    public byte[] getF_RESOURCEDATARUNTIME() {
        return f_RESOURCEDATARUNTIME;
    }

    public void setF_RESOURCEDATARUNTIME(byte[] f_RESOURCEDATARUNTIME) {
        FieldChangeHelper.setFieldValue(this, "f_RESOURCEDATARUNTIME", this.f_RESOURCEDATARUNTIME, f_RESOURCEDATARUNTIME);
        this.f_RESOURCEDATARUNTIME = f_RESOURCEDATARUNTIME;
    }

    public Timestamp getF_ACTIVATIONDATETIME() {
        return f_ACTIVATIONDATETIME;
    }

    public void setF_ACTIVATIONDATETIME(Timestamp f_ACTIVATIONDATETIME) {
        FieldChangeHelper.setFieldValue(this, "f_ACTIVATIONDATETIME", this.f_ACTIVATIONDATETIME, f_ACTIVATIONDATETIME);
        this.f_ACTIVATIONDATETIME = f_ACTIVATIONDATETIME;
    }

    public String getF_PRIMARYBOD() {
        return f_PRIMARYBOD;
    }

    public void setF_PRIMARYBOD(String f_PRIMARYBOD) {
        FieldChangeHelper.setFieldValue(this, "f_PRIMARYBOD", this.f_PRIMARYBOD, f_PRIMARYBOD);
        this.f_PRIMARYBOD = f_PRIMARYBOD;
    }

    public int getF_BOGLOBAL() {
        return f_BOGLOBAL;
    }

    public void setF_BOGLOBAL(int f_BOGLOBAL) {
        FieldChangeHelper.setFieldValue(this, "f_BOGLOBAL", this.f_BOGLOBAL, f_BOGLOBAL);
        this.f_BOGLOBAL = f_BOGLOBAL;
    }

    public String getF_ICONIMAGE() {
        return f_ICONIMAGE;
    }

    public void setF_ICONIMAGE(String f_ICONIMAGE) {
        FieldChangeHelper.setFieldValue(this, "f_ICONIMAGE", this.f_ICONIMAGE, f_ICONIMAGE);
        this.f_ICONIMAGE = f_ICONIMAGE;
    }

    /**
     * Returns the same name as BOResourceViewHBM.getBOName, which ties the object to its mapping.
     */
    public String getBOName() {
        return "ResourceView";
    }

    /**
     * ResourceView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder table and casts the entry; nothing in this
        // class adds entries, so the result depends only on what the base class holds under that
        // name.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starting from the base map keeps whatever entries the base class contributes; the puts
        // below add or replace the key and the 41 attribute entries.
        Map dataMap = super.getDataMap();
        // Putting "boID" explicitly replaces any entry of that name the base map already held with
        // the current key.
        dataMap.put("boID", getBoID());
        // Both byte arrays go into the map as the stored arrays, so writing into the map value
        // changes this object's field as well.
        dataMap.put("f_RESOURCEDATA", this.f_RESOURCEDATA);
        dataMap.put("f_DESCRIPTION", this.f_DESCRIPTION);
        dataMap.put("f_LOCALE", this.f_LOCALE);
        dataMap.put("f_EXPIRYDATETIME", this.f_EXPIRYDATETIME);
        dataMap.put("f_ARTFACCESSMODIFIER", this.f_ARTFACCESSMODIFIER);
        dataMap.put("f_ARTFNAMESPACE", this.f_ARTFNAMESPACE);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_SECONDBOD", this.f_SECONDBOD);
        dataMap.put("f_NAMESPACE", this.f_NAMESPACE);
        dataMap.put("f_CUSTOMERTYPE", this.f_CUSTOMERTYPE);
        dataMap.put("f_APPLICATIONVERSION", this.f_APPLICATIONVERSION);
        dataMap.put("f_SCHEMANAME", this.f_SCHEMANAME);
        dataMap.put("f_CHANNEL", this.f_CHANNEL);
        dataMap.put("f_SCMVERSION", this.f_SCMVERSION);
        // Timestamp and Date values likewise go in as the stored instances, not as copies.
        dataMap.put("f_DATEMODIFIED", this.f_DATEMODIFIED);
        dataMap.put("f_DATA", this.f_DATA);
        dataMap.put("f_SCMLOCATION", this.f_SCMLOCATION);
        // Int attributes are autoboxed into the map: f_TYPE holding 3 appears as the Integer 3
        // under "f_TYPE".
        dataMap.put("f_TYPE", this.f_TYPE);
        dataMap.put("f_ISACTIVE", this.f_ISACTIVE);
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_DISPLAYNAME", this.f_DISPLAYNAME);
        dataMap.put("f_ASSOCIATEDPRODUCTS", this.f_ASSOCIATEDPRODUCTS);
        dataMap.put("f_RETURNTYPE", this.f_RETURNTYPE);
        dataMap.put("f_REGION", this.f_REGION);
        dataMap.put("f_WSDLVERSION", this.f_WSDLVERSION);
        dataMap.put("f_ORGANISATION", this.f_ORGANISATION);
        dataMap.put("f_URL", this.f_URL);
        dataMap.put("f_PARENTID", this.f_PARENTID);
        dataMap.put("f_RESOURCETEXT", this.f_RESOURCETEXT);
        dataMap.put("f_WSARTEFACT", this.f_WSARTEFACT);
        dataMap.put("f_LASTPUBLISHED", this.f_LASTPUBLISHED);
        dataMap.put("f_ARTFDEPRECATEDFLAG", this.f_ARTFDEPRECATEDFLAG);
        dataMap.put("f_ENABLED", this.f_ENABLED);
        dataMap.put("f_DATECREATED", this.f_DATECREATED);
        dataMap.put("f_ARTEFACTID", this.f_ARTEFACTID);
        dataMap.put("f_EXTERNALINVOCATION", this.f_EXTERNALINVOCATION);
        dataMap.put("f_RESOURCEDATARUNTIME", this.f_RESOURCEDATARUNTIME);
        dataMap.put("f_ACTIVATIONDATETIME", this.f_ACTIVATIONDATETIME);
        dataMap.put("f_PRIMARYBOD", this.f_PRIMARYBOD);
        dataMap.put("f_BOGLOBAL", this.f_BOGLOBAL);
        // After this put the map holds 42 keys written here, "boID" and the 41 attributes,
        // alongside whatever other keys the base map supplied.
        dataMap.put("f_ICONIMAGE", this.f_ICONIMAGE);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The key is applied first, then the attributes in mapping order; a map holding only
        // "f_URL" and "f_ENABLED" runs just setF_URL and setF_ENABLED, leaving the key and the
        // other 39 attributes unchanged. Base-map keys not listed here are ignored.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RESOURCEDATA")) {
            // Binary attributes are converted with getOBJECTValue, the only converter used for the
            // byte[] fields.
            setF_RESOURCEDATA(getOBJECTValue(dataMap.get("f_RESOURCEDATA")));
        }
        if (dataMap.containsKey("f_DESCRIPTION")) {
            setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
        }
        if (dataMap.containsKey("f_LOCALE")) {
            setF_LOCALE(getSTRINGValue(dataMap.get("f_LOCALE")));
        }
        if (dataMap.containsKey("f_EXPIRYDATETIME")) {
            // Timestamp attributes go through getTIMESTAMPValue, so the converter is chosen by the
            // field's type, not by the class of the map value.
            setF_EXPIRYDATETIME(getTIMESTAMPValue(dataMap.get("f_EXPIRYDATETIME")));
        }
        if (dataMap.containsKey("f_ARTFACCESSMODIFIER")) {
            setF_ARTFACCESSMODIFIER(getSTRINGValue(dataMap.get("f_ARTFACCESSMODIFIER")));
        }
        if (dataMap.containsKey("f_ARTFNAMESPACE")) {
            setF_ARTFNAMESPACE(getSTRINGValue(dataMap.get("f_ARTFNAMESPACE")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_SECONDBOD")) {
            setF_SECONDBOD(getSTRINGValue(dataMap.get("f_SECONDBOD")));
        }
        if (dataMap.containsKey("f_NAMESPACE")) {
            setF_NAMESPACE(getSTRINGValue(dataMap.get("f_NAMESPACE")));
        }
        if (dataMap.containsKey("f_CUSTOMERTYPE")) {
            setF_CUSTOMERTYPE(getSTRINGValue(dataMap.get("f_CUSTOMERTYPE")));
        }
        if (dataMap.containsKey("f_APPLICATIONVERSION")) {
            setF_APPLICATIONVERSION(getSTRINGValue(dataMap.get("f_APPLICATIONVERSION")));
        }
        if (dataMap.containsKey("f_SCHEMANAME")) {
            setF_SCHEMANAME(getSTRINGValue(dataMap.get("f_SCHEMANAME")));
        }
        if (dataMap.containsKey("f_CHANNEL")) {
            setF_CHANNEL(getSTRINGValue(dataMap.get("f_CHANNEL")));
        }
        if (dataMap.containsKey("f_SCMVERSION")) {
            setF_SCMVERSION(getSTRINGValue(dataMap.get("f_SCMVERSION")));
        }
        if (dataMap.containsKey("f_DATEMODIFIED")) {
            // java.sql.Date attributes use getDATEValue, separate from the Timestamp converter.
            setF_DATEMODIFIED(getDATEValue(dataMap.get("f_DATEMODIFIED")));
        }
        if (dataMap.containsKey("f_DATA")) {
            setF_DATA(getSTRINGValue(dataMap.get("f_DATA")));
        }
        if (dataMap.containsKey("f_SCMLOCATION")) {
            setF_SCMLOCATION(getSTRINGValue(dataMap.get("f_SCMLOCATION")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            // Int attributes use getINTEGERValue; the five fields that take this path are f_TYPE,
            // f_ARTFDEPRECATEDFLAG, f_ENABLED, f_EXTERNALINVOCATION and f_BOGLOBAL.
            setF_TYPE(getINTEGERValue(dataMap.get("f_TYPE")));
        }
        if (dataMap.containsKey("f_ISACTIVE")) {
            setF_ISACTIVE(getSTRINGValue(dataMap.get("f_ISACTIVE")));
        }
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_DISPLAYNAME")) {
            setF_DISPLAYNAME(getSTRINGValue(dataMap.get("f_DISPLAYNAME")));
        }
        if (dataMap.containsKey("f_ASSOCIATEDPRODUCTS")) {
            setF_ASSOCIATEDPRODUCTS(getSTRINGValue(dataMap.get("f_ASSOCIATEDPRODUCTS")));
        }
        if (dataMap.containsKey("f_RETURNTYPE")) {
            setF_RETURNTYPE(getSTRINGValue(dataMap.get("f_RETURNTYPE")));
        }
        if (dataMap.containsKey("f_REGION")) {
            setF_REGION(getSTRINGValue(dataMap.get("f_REGION")));
        }
        if (dataMap.containsKey("f_WSDLVERSION")) {
            setF_WSDLVERSION(getSTRINGValue(dataMap.get("f_WSDLVERSION")));
        }
        if (dataMap.containsKey("f_ORGANISATION")) {
            setF_ORGANISATION(getSTRINGValue(dataMap.get("f_ORGANISATION")));
        }
        if (dataMap.containsKey("f_URL")) {
            setF_URL(getSTRINGValue(dataMap.get("f_URL")));
        }
        if (dataMap.containsKey("f_PARENTID")) {
            setF_PARENTID(getSTRINGValue(dataMap.get("f_PARENTID")));
        }
        if (dataMap.containsKey("f_RESOURCETEXT")) {
            setF_RESOURCETEXT(getSTRINGValue(dataMap.get("f_RESOURCETEXT")));
        }
        if (dataMap.containsKey("f_WSARTEFACT")) {
            setF_WSARTEFACT(getSTRINGValue(dataMap.get("f_WSARTEFACT")));
        }
        if (dataMap.containsKey("f_LASTPUBLISHED")) {
            setF_LASTPUBLISHED(getTIMESTAMPValue(dataMap.get("f_LASTPUBLISHED")));
        }
        if (dataMap.containsKey("f_ARTFDEPRECATEDFLAG")) {
            setF_ARTFDEPRECATEDFLAG(getINTEGERValue(dataMap.get("f_ARTFDEPRECATEDFLAG")));
        }
        if (dataMap.containsKey("f_ENABLED")) {
            setF_ENABLED(getINTEGERValue(dataMap.get("f_ENABLED")));
        }
        if (dataMap.containsKey("f_DATECREATED")) {
            setF_DATECREATED(getDATEValue(dataMap.get("f_DATECREATED")));
        }
        if (dataMap.containsKey("f_ARTEFACTID")) {
            setF_ARTEFACTID(getSTRINGValue(dataMap.get("f_ARTEFACTID")));
        }
        if (dataMap.containsKey("f_EXTERNALINVOCATION")) {
            setF_EXTERNALINVOCATION(getINTEGERValue(dataMap.get("f_EXTERNALINVOCATION")));
        }
        if (dataMap.containsKey("f_RESOURCEDATARUNTIME")) {
            // The second binary attribute follows the same getOBJECTValue path as f_RESOURCEDATA.
            setF_RESOURCEDATARUNTIME(getOBJECTValue(dataMap.get("f_RESOURCEDATARUNTIME")));
        }
        if (dataMap.containsKey("f_ACTIVATIONDATETIME")) {
            setF_ACTIVATIONDATETIME(getTIMESTAMPValue(dataMap.get("f_ACTIVATIONDATETIME")));
        }
        if (dataMap.containsKey("f_PRIMARYBOD")) {
            setF_PRIMARYBOD(getSTRINGValue(dataMap.get("f_PRIMARYBOD")));
        }
        if (dataMap.containsKey("f_BOGLOBAL")) {
            setF_BOGLOBAL(getINTEGERValue(dataMap.get("f_BOGLOBAL")));
        }
        if (dataMap.containsKey("f_ICONIMAGE")) {
            // Because every branch calls a setter, feeding a map produced by getDataMap back in
            // passes each present attribute through FieldChangeHelper just as direct sets would,
            // including ones whose value is unchanged.
            setF_ICONIMAGE(getSTRINGValue(dataMap.get("f_ICONIMAGE")));
        }
    }
}
