/*
 * Holds one screen-to-business-object association as a persistent object: three string fields plus
 * an id kept by the superclass as boID. Setters report each change to FieldChangeHelper before
 * storing the value. getDataMap flattens the fields into the superclass's map, and updateFromMap
 * reads such a map back through the same setters, so a map produced by one object carries the keys
 * another object's updateFromMap reads.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOUDFBOScreenAssociationImpl extends SimplePersistentObjectImpl implements IBOUDFBOScreenAssociation {

    /**
     * String fields start as empty strings rather than null, so a new object returns "" until a
     * setter or updateFromMap runs.
     */
    private String f_SCREENNAME = "";

    private String f_BUSINESSOBJECTNAME = "";

    private String f_APPLICATIONID = "";

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation#getF_SCREENNAME()
     */
    public String getF_SCREENNAME() {
        return f_SCREENNAME;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation#setF_SCREENNAME(java.lang.String)
     */
    public void setF_SCREENNAME(String value) {
        // The helper is called before the assignment so it still sees the old value next to the
        // new one; the other setters in this class keep the same order.
        FieldChangeHelper.setFieldValue(this, "f_SCREENNAME", f_SCREENNAME, value);
        f_SCREENNAME = value;
    }

    /**
     * The association id has no field of its own; it is read from and written to the superclass's
     * boID, which getDataMap publishes under the key "boID" rather than "f_ASSOCIATIONID".
     */
    public String getF_ASSOCIATIONID() {
        return getBoID();
    }

    public void setF_ASSOCIATIONID(String value) {
           setBoID(value);
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation#getF_BUSINESSOBJECTNAME()
     */
    public String getF_BUSINESSOBJECTNAME() {
        return f_BUSINESSOBJECTNAME;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation#setF_BUSINESSOBJECTNAME(java.lang.String)
     */
    public void setF_BUSINESSOBJECTNAME(String value) {
        FieldChangeHelper.setFieldValue(this, "f_BUSINESSOBJECTNAME", f_BUSINESSOBJECTNAME, value);
        f_BUSINESSOBJECTNAME = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation#getF_APPLICATIONID()
     */
    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    /**
     *  
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation#setF_APPLICATIONID(java.lang.String)
     */
    public void setF_APPLICATIONID(String value) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", f_APPLICATIONID, value);
        f_APPLICATIONID = value;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation#getBOName()
     */
    public String getBOName() {
        return "UDFBOScreenAssociation";
    }

    /**
     * @see com.fennomex.bankfusion.core.SimplePersistentObjectImpl#getFinderMethods()
     */
    public Map getFinderMethods() {
        // No finder methods are added here, so the superclass's map is returned as is.
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    /**
     * @see com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation#getFinderMethod(java.lang.String)
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the superclass's finder map and casts the entry; a name with no
        // entry gives null under the Map contract.
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    /**
     * @see com.fennomex.bankfusion.core.SimplePersistentObjectImpl#getDataMap()
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("f_SCREENNAME", f_SCREENNAME);
        dataMap.put("boID", getBoID());
        dataMap.put("f_BUSINESSOBJECTNAME", f_BUSINESSOBJECTNAME);
        dataMap.put("f_APPLICATIONID", f_APPLICATIONID);
        return dataMap;
    }

    /**
     * @see com.fennomex.bankfusion.core.SimplePersistentObjectImpl#updateFromMap(java.util.Map)
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("f_SCREENNAME")) {
            setF_SCREENNAME(getSTRINGValue(dataMap.get("f_SCREENNAME")));
        }
        // "boID" takes precedence over the "f_ASSOCIATIONID" alias: with {boID: A1,
        // f_ASSOCIATIONID: B2} the id becomes A1, and the alias is read only when "boID" is
        // absent. Keys missing from the map leave their fields unchanged.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        } else if (dataMap.containsKey("f_ASSOCIATIONID")) {
            setBoID(getSTRINGValue(dataMap.get("f_ASSOCIATIONID")));
        }
        if (dataMap.containsKey("f_BUSINESSOBJECTNAME")) {
            setF_BUSINESSOBJECTNAME(getSTRINGValue(dataMap.get("f_BUSINESSOBJECTNAME")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
    }

}
