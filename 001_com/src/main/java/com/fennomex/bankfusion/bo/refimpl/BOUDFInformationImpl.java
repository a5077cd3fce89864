/*
 * Holds the definition of one user-defined field as a persistent object identified by a composite
 * id rather than a single boID. Seventeen value fields each have a getter and a setter that
 * reports the change to FieldChangeHelper before storing it. getDataMap adds every field plus the
 * composite id to the superclass's map, boxing the two primitive fields, and updateFromMap reads
 * the same eighteen keys back through the setters, choosing a converter that matches each field's
 * declared type.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOUDFInformationImpl extends SimplePersistentObjectImpl implements IBOUDFInformation {

    /**
     * String fields default to "", so their getters return null only after null has been passed to
     * a setter.
     */
    private String f_DEFAULTVALUE = "";

    /**
     * Primitive boolean, so deleted status is always true or false; compare f_ISSEARCHABLE, a
     * Boolean that starts null and can stay unset.
     */
    private boolean f_ISDELETED = false;

    private String f_CUSTOMDATATYPE = "";

    /**
     * Null means the searchable flag has not been given; updateFromMap fills it through
     * getBOOLEANWrapperValue, not the primitive converter used for f_ISDELETED.
     */
    private Boolean f_ISSEARCHABLE = null;

    private String f_FORMATID = "";

    /**
     * Integer wrapper starting at null, so an unset ordering is distinguishable from 0;
     * f_CONTROLSIZE follows the same pattern.
     */
    private Integer f_ORDERING = null;

    private String f_SERVICEID = "";

    private Integer f_CONTROLSIZE = null;

    private String f_LABELNAME = "";

    private String f_GROUPNAME = "";

    private String f_DEPSERVICEID = "";

    /**
     * Byte-array fields start as empty arrays, not null; f_ASSOCIATEDFIELD starts the same way.
     */
    private byte[] f_VALIDATORS = new byte[0];

    private String f_DISPLAYTYPE = "";

    private String f_BASEDATATYPE = "";

    private String f_DEPENDENTON = "";

    /**
     * Primitive int starting at 0, unlike the nullable Integer fields; getDataMap boxes it before
     * putting it in the map.
     */
    private int f_DATABASECOLUMNSIZE = 0;

    private byte[] f_ASSOCIATEDFIELD = new byte[0];

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_DEFAULTVALUE()
     */
    public String getF_DEFAULTVALUE() {
        return f_DEFAULTVALUE;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_DEFAULTVALUE(java.lang.String)
     */
    public void setF_DEFAULTVALUE(String value) {
        // Stores the reference given, null included; the getter returns whatever was last stored.
        FieldChangeHelper.setFieldValue(this, "f_DEFAULTVALUE", f_DEFAULTVALUE, value);
        f_DEFAULTVALUE = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#isF_ISDELETED()
     */
    public boolean isF_ISDELETED() {
        return f_ISDELETED;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_ISDELETED(boolean)
     */
    public void setF_ISDELETED(boolean value) {
        // The boolean is handed to the helper along with the previous value, which is why the
        // assignment comes after the call, as in every setter here.
        FieldChangeHelper.setFieldValue(this, "f_ISDELETED", f_ISDELETED, value);
        f_ISDELETED = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_CUSTOMDATATYPE()
     */
    public String getF_CUSTOMDATATYPE() {
        return f_CUSTOMDATATYPE;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_CUSTOMDATATYPE(java.lang.String)
     */
    public void setF_CUSTOMDATATYPE(String value) {
        FieldChangeHelper.setFieldValue(this, "f_CUSTOMDATATYPE", f_CUSTOMDATATYPE, value);
        f_CUSTOMDATATYPE = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#isF_ISSEARCHABLE()
     */
    public Boolean isF_ISSEARCHABLE() {
        // May return null when the flag was never set or was set to null, so callers unboxing it
        // to a boolean need a null check first.
        return f_ISSEARCHABLE;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_ISSEARCHABLE(java.lang.Boolean)
     */
    public void setF_ISSEARCHABLE(Boolean value) {
        FieldChangeHelper.setFieldValue(this, "f_ISSEARCHABLE", f_ISSEARCHABLE, value);
        f_ISSEARCHABLE = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_FORMATID()
     */
    public String getF_FORMATID() {
        return f_FORMATID;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_FORMATID(java.lang.String)
     */
    public void setF_FORMATID(String value) {
        FieldChangeHelper.setFieldValue(this, "f_FORMATID", f_FORMATID, value);
        f_FORMATID = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_ORDERING()
     */
    public Integer getF_ORDERING() {
        // Null until set; callers that unbox the result must handle that case.
        return f_ORDERING;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_ORDERING(java.lang.Integer)
     */
    public void setF_ORDERING(Integer value) {
        FieldChangeHelper.setFieldValue(this, "f_ORDERING", f_ORDERING, value);
        f_ORDERING = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_SERVICEID()
     */
    public String getF_SERVICEID() {
        return f_SERVICEID;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_SERVICEID(java.lang.String)
     */
    public void setF_SERVICEID(String value) {
        FieldChangeHelper.setFieldValue(this, "f_SERVICEID", f_SERVICEID, value);
        f_SERVICEID = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_CONTROLSIZE()
     */
    public Integer getF_CONTROLSIZE() {
        return f_CONTROLSIZE;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_CONTROLSIZE(java.lang.Integer)
     */
    public void setF_CONTROLSIZE(Integer value) {
        FieldChangeHelper.setFieldValue(this, "f_CONTROLSIZE", f_CONTROLSIZE, value);
        f_CONTROLSIZE = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_LABELNAME()
     */
    public String getF_LABELNAME() {
        return f_LABELNAME;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_LABELNAME(java.lang.String)
     */
    public void setF_LABELNAME(String value) {
        FieldChangeHelper.setFieldValue(this, "f_LABELNAME", f_LABELNAME, value);
        f_LABELNAME = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_GROUPNAME()
     */
    public String getF_GROUPNAME() {
        return f_GROUPNAME;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_GROUPNAME(java.lang.String)
     */
    public void setF_GROUPNAME(String value) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPNAME", f_GROUPNAME, value);
        f_GROUPNAME = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_DEPSERVICEID()
     */
    public String getF_DEPSERVICEID() {
        return f_DEPSERVICEID;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_DEPSERVICEID(java.lang.String)
     */
    public void setF_DEPSERVICEID(String value) {
        FieldChangeHelper.setFieldValue(this, "f_DEPSERVICEID", f_DEPSERVICEID, value);
        f_DEPSERVICEID = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_VALIDATORS()
     */
    public byte[] getF_VALIDATORS() {
        // Returns the stored array itself, not a copy; getF_ASSOCIATEDFIELD behaves the same.
        return f_VALIDATORS;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_VALIDATORS(byte[])
     */
    public void setF_VALIDATORS(byte[] value) {
        // Stores the caller's array reference as is, after the helper has seen the old and new
        // arrays.
        FieldChangeHelper.setFieldValue(this, "f_VALIDATORS", f_VALIDATORS, value);
        f_VALIDATORS = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_DISPLAYTYPE()
     */
    public String getF_DISPLAYTYPE() {
        return f_DISPLAYTYPE;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_DISPLAYTYPE(java.lang.String)
     */
    public void setF_DISPLAYTYPE(String value) {
        FieldChangeHelper.setFieldValue(this, "f_DISPLAYTYPE", f_DISPLAYTYPE, value);
        f_DISPLAYTYPE = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_BASEDATATYPE()
     */
    public String getF_BASEDATATYPE() {
        return f_BASEDATATYPE;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_BASEDATATYPE(java.lang.String)
     */
    public void setF_BASEDATATYPE(String value) {
        FieldChangeHelper.setFieldValue(this, "f_BASEDATATYPE", f_BASEDATATYPE, value);
        f_BASEDATATYPE = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_DEPENDENTON()
     */
    public String getF_DEPENDENTON() {
        return f_DEPENDENTON;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_DEPENDENTON(java.lang.String)
     */
    public void setF_DEPENDENTON(String value) {
        FieldChangeHelper.setFieldValue(this, "f_DEPENDENTON", f_DEPENDENTON, value);
        f_DEPENDENTON = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_DATABASECOLUMNSIZE()
     */
    public int getF_DATABASECOLUMNSIZE() {
        // Returns the primitive, so the result is 0 both for a size never set and for one set to
        // 0.
        return f_DATABASECOLUMNSIZE;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_DATABASECOLUMNSIZE(int)
     */
    public void setF_DATABASECOLUMNSIZE(int value) {
        FieldChangeHelper.setFieldValue(this, "f_DATABASECOLUMNSIZE", f_DATABASECOLUMNSIZE, value);
        f_DATABASECOLUMNSIZE = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getF_ASSOCIATEDFIELD()
     */
    public byte[] getF_ASSOCIATEDFIELD() {
        return f_ASSOCIATEDFIELD;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setF_ASSOCIATEDFIELD(byte[])
     */
    public void setF_ASSOCIATEDFIELD(byte[] value) {
        FieldChangeHelper.setFieldValue(this, "f_ASSOCIATEDFIELD", f_ASSOCIATEDFIELD, value);
        f_ASSOCIATEDFIELD = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getUDFInformationID()
     */
    public UDFInformationID getUDFInformationID() {
        // Reads the identity from the superclass's composite id; the cast throws
        // ClassCastException if a composite id of another type was stored, for instance through
        // setUDFInformationID, which accepts any Object.
        return (UDFInformationID) getCompositeBOID();
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#setUDFInformationID(Object)
     */
    public void setUDFInformationID(Object value) {
        // The simple boID is set to null first and the composite id stored second, leaving
        // identity to the composite value; a value that is not Serializable fails the cast with
        // ClassCastException after boID has already been set to null.
        setBoID(null);
        setCompositeBOID((java.io.Serializable) value);
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getBOName()
     */
    public String getBOName() {
        return "UDFInformation";
    }

    /**
     * @see com.fennomex.bankfusion.core.SimplePersistentObjectImpl#getFinderMethods()
     */
    public Map getFinderMethods() {
        // No finder methods are added here, so the superclass's map is returned unchanged.
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation#getFinderMethod(java.lang.String)
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Fetches the named finder from the superclass's map and casts it; an unknown name yields
        // null under the Map contract.
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    /**
     * @see com.fennomex.bankfusion.core.SimplePersistentObjectImpl#getDataMap()
     */
    public Map getDataMap() {
        // Extends the map the superclass builds; each key added here matches one that
        // updateFromMap reads.
        Map dataMap = super.getDataMap();
        dataMap.put("f_DEFAULTVALUE", f_DEFAULTVALUE);
        // The primitive fields are wrapped before going into the map, since a raw Map holds only
        // objects; f_DATABASECOLUMNSIZE is wrapped the same way below.
        dataMap.put("f_ISDELETED", new Boolean(f_ISDELETED));
        dataMap.put("f_CUSTOMDATATYPE", f_CUSTOMDATATYPE);
        // Wrapper fields go in as they are, so the map can hold null for f_ISSEARCHABLE,
        // f_ORDERING and f_CONTROLSIZE.
        dataMap.put("f_ISSEARCHABLE", f_ISSEARCHABLE);
        dataMap.put("f_FORMATID", f_FORMATID);
        dataMap.put("f_ORDERING", f_ORDERING);
        dataMap.put("f_SERVICEID", f_SERVICEID);
        dataMap.put("f_CONTROLSIZE", f_CONTROLSIZE);
        dataMap.put("f_LABELNAME", f_LABELNAME);
        dataMap.put("f_GROUPNAME", f_GROUPNAME);
        dataMap.put("f_DEPSERVICEID", f_DEPSERVICEID);
        // The byte arrays are put in by reference, so the map shares them with this object.
        dataMap.put("f_VALIDATORS", f_VALIDATORS);
        dataMap.put("f_DISPLAYTYPE", f_DISPLAYTYPE);
        dataMap.put("f_BASEDATATYPE", f_BASEDATATYPE);
        dataMap.put("f_DEPENDENTON", f_DEPENDENTON);
        dataMap.put("f_DATABASECOLUMNSIZE", new Integer(f_DATABASECOLUMNSIZE));
        dataMap.put("f_ASSOCIATEDFIELD", f_ASSOCIATEDFIELD);
        // The id travels under "CompositeBoid", not "boID", and updateFromMap hands that entry to
        // setUDFInformationID.
        dataMap.put("CompositeBoid", getCompositeBOID());
        return dataMap;
    }

    /**
     * @see com.fennomex.bankfusion.core.SimplePersistentObjectImpl#updateFromMap(java.util.Map)
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Only keys present in the map are applied, and absent keys leave their fields untouched;
        // for example, {f_ORDERING: 3, f_LABELNAME: "Tax"} runs just setF_ORDERING and
        // setF_LABELNAME, each still going through FieldChangeHelper. The superclass's
        // updateFromMap is not called, so only the eighteen keys below are read.
        if (dataMap.containsKey("f_DEFAULTVALUE")) {
            setF_DEFAULTVALUE(getSTRINGValue(dataMap.get("f_DEFAULTVALUE")));
        }
        if (dataMap.containsKey("f_ISDELETED")) {
            // The primitive converter feeds the boolean setter here, while f_ISSEARCHABLE below
            // uses getBOOLEANWrapperValue to match its Boolean type.
            setF_ISDELETED(getBOOLEANValue(dataMap.get("f_ISDELETED")));
        }
        if (dataMap.containsKey("f_CUSTOMDATATYPE")) {
            setF_CUSTOMDATATYPE(getSTRINGValue(dataMap.get("f_CUSTOMDATATYPE")));
        }
        if (dataMap.containsKey("f_ISSEARCHABLE")) {
            setF_ISSEARCHABLE(getBOOLEANWrapperValue(dataMap.get("f_ISSEARCHABLE")));
        }
        if (dataMap.containsKey("f_FORMATID")) {
            setF_FORMATID(getSTRINGValue(dataMap.get("f_FORMATID")));
        }
        if (dataMap.containsKey("f_ORDERING")) {
            // Both nullable Integer fields use getINTEGERWrapperValue; the primitive
            // f_DATABASECOLUMNSIZE uses getINTEGERValue instead.
            setF_ORDERING(getINTEGERWrapperValue(dataMap.get("f_ORDERING")));
        }
        if (dataMap.containsKey("f_SERVICEID")) {
            setF_SERVICEID(getSTRINGValue(dataMap.get("f_SERVICEID")));
        }
        if (dataMap.containsKey("f_CONTROLSIZE")) {
            setF_CONTROLSIZE(getINTEGERWrapperValue(dataMap.get("f_CONTROLSIZE")));
        }
        if (dataMap.containsKey("f_LABELNAME")) {
            setF_LABELNAME(getSTRINGValue(dataMap.get("f_LABELNAME")));
        }
        if (dataMap.containsKey("f_GROUPNAME")) {
            setF_GROUPNAME(getSTRINGValue(dataMap.get("f_GROUPNAME")));
        }
        if (dataMap.containsKey("f_DEPSERVICEID")) {
            setF_DEPSERVICEID(getSTRINGValue(dataMap.get("f_DEPSERVICEID")));
        }
        if (dataMap.containsKey("f_VALIDATORS")) {
            // Both byte-array fields are read through getOBJECTValue, whose result is passed
            // straight to the byte[] setter.
            setF_VALIDATORS(getOBJECTValue(dataMap.get("f_VALIDATORS")));
        }
        if (dataMap.containsKey("f_DISPLAYTYPE")) {
            setF_DISPLAYTYPE(getSTRINGValue(dataMap.get("f_DISPLAYTYPE")));
        }
        if (dataMap.containsKey("f_BASEDATATYPE")) {
            setF_BASEDATATYPE(getSTRINGValue(dataMap.get("f_BASEDATATYPE")));
        }
        if (dataMap.containsKey("f_DEPENDENTON")) {
            setF_DEPENDENTON(getSTRINGValue(dataMap.get("f_DEPENDENTON")));
        }
        if (dataMap.containsKey("f_DATABASECOLUMNSIZE")) {
            setF_DATABASECOLUMNSIZE(getINTEGERValue(dataMap.get("f_DATABASECOLUMNSIZE")));
        }
        if (dataMap.containsKey("f_ASSOCIATEDFIELD")) {
            setF_ASSOCIATEDFIELD(getOBJECTValue(dataMap.get("f_ASSOCIATEDFIELD")));
        }
        // The raw map value is passed on without a converter; setUDFInformationID does the cast,
        // so a non-Serializable entry fails there.
        if (dataMap.containsKey("CompositeBoid")) {
            setUDFInformationID(dataMap.get("CompositeBoid"));
        }
    }

}
