/*
 * Holds one CommonRelation record: three string fields that start empty, plus an id kept in the
 * inherited boID. Each setter reports the change through FieldChangeHelper before storing the
 * value. getDataMap copies the fields into the map obtained from the superclass under their
 * property names, and updateFromMap reads them back under the same keys, so the key strings in the
 * two methods must stay in step.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOCommonRelationImpl extends SimplePersistentObjectImpl implements IBOCommonRelation {

    /**
     * Registers two entries, keyed "131" and "132", in the inherited extensionPoints map as each
     * object is built; the first names an IDGenerator class.
     */
    public BOCommonRelationImpl() {
        extensionPoints.put("131", "com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator"); //$NON-NLS-1$ //$NON-NLS-2$
        extensionPoints.put("132", ""); // $NON-NLS-1$ //$NON-NLS-2$
    }

    private String f_CHILDID = "";

    private String f_PARENTID = "";

    private String f_MFID = "";

    /**
     * There is no field of its own here: f_ID is an alias for the inherited boID, which getDataMap
     * exports under the key "boID".
     */
    public String getF_ID() {
        return getBoID();
    }

    public void setF_ID(String param) {
        setBoID(param);
    }

    public String getF_CHILDID() {
        return f_CHILDID;
    }

    /**
     * The helper receives the current value before the assignment, so it sees both the old and the
     * new value. Swapping these two lines would pass the new value twice.
     */
    public void setF_CHILDID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_CHILDID", f_CHILDID, param); //$NON-NLS-1$
        f_CHILDID = param;
    }

    public String getF_PARENTID() {
        return f_PARENTID;
    }

    public void setF_PARENTID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_PARENTID", f_PARENTID, param); //$NON-NLS-1$
        f_PARENTID = param;
    }

    public String getF_MFID() {
        return f_MFID;
    }

    public void setF_MFID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_MFID", f_MFID, param); //$NON-NLS-1$
        f_MFID = param;
    }

    public String getBOName() {
        return "CommonRelation"; //$NON-NLS-1$
    }

    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    /**
     * Looks the name up in the inherited finder map and casts the result. An entry of any other
     * type makes the cast throw ClassCastException.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID()); //$NON-NLS-1$
        dataMap.put("f_CHILDID", f_CHILDID); //$NON-NLS-1$
        dataMap.put("f_PARENTID", f_PARENTID); //$NON-NLS-1$
        dataMap.put("f_MFID", f_MFID); //$NON-NLS-1$
        return dataMap;
    }

    /**
     * Only keys present in the map are applied, so a missing key leaves that field unchanged.
     * "boID" takes precedence over its alias "f_ID": a map holding boID=A and f_ID=B sets the id
     * to A and ignores B.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) { //$NON-NLS-1$
            setBoID(getSTRINGValue(dataMap.get("boID"))); } //$NON-NLS-1$
        else if (dataMap.containsKey("f_ID")) { //$NON-NLS-1$
            setBoID(getSTRINGValue(dataMap.get("f_ID"))); } //$NON-NLS-1$
        if (dataMap.containsKey("f_CHILDID")) { //$NON-NLS-1$
            setF_CHILDID(getSTRINGValue(dataMap.get("f_CHILDID")));} //$NON-NLS-1$
        if (dataMap.containsKey("f_PARENTID")) { //$NON-NLS-1$
            setF_PARENTID(getSTRINGValue(dataMap.get("f_PARENTID")));} //$NON-NLS-1$
        if (dataMap.containsKey("f_MFID")) { //$NON-NLS-1$
            setF_MFID(getSTRINGValue(dataMap.get("f_MFID")));} //$NON-NLS-1$
    }

}
