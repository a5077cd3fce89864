/*
 * Holds one ArtefactsRelation record in memory: three string fields plus the identifier kept by
 * the base class. Each setter first hands the field name, old value and new value to
 * FieldChangeHelper and only then stores the new value. getDataMap writes the three fields and the
 * identifier under the same keys that updateFromMap reads, so a map produced by one can be passed
 * back to the other. updateFromMap touches only keys present in the map and converts each value
 * through getSTRINGValue. The field names match the property names registered in
 * BOArtefactsRelationHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked" })
public class BOArtefactsRelationImpl extends SimplePersistentObjectImpl implements IBOArtefactsRelation {
    public BOArtefactsRelationImpl(){
    	
    	// The constructor fills the inherited extensionPoints map; key 131 maps to an ID generator
    	// class name.
    	extensionPoints.put("131", "com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
    	extensionPoints.put("132", "");


    }
    // Fields start as empty strings, so getDataMap reports empty strings rather than null for a
    // record whose setters were never called.
    private String f_CHILDID = "";private String f_PARENTID = "";

    private String f_OCCURANCES = "";
    // 'F_ID'
    public String getF_ID() {
        // F_ID is an alias for the base-class identifier; no separate field holds it.
        return getBoID();
    }

    public void setF_ID(String param) {
        setBoID(param);
    }

    // F_CHILDID
    @Override
    public String getF_CHILDID() {
        return f_CHILDID;
    }

    @Override
    public void setF_CHILDID(String param) {
        // The old value is read before the assignment below, so the helper sees both sides of the
        // change.
        FieldChangeHelper.setFieldValue(this, "f_CHILDID", f_CHILDID, param);
        this.f_CHILDID = param;
    }

    // F_PARENTID
    @Override
    public String getF_PARENTID() {
        return f_PARENTID;
    }

    @Override
    public void setF_PARENTID(String param) {
        FieldChangeHelper.setFieldValue(this, "f_PARENTID", f_PARENTID, param);
        this.f_PARENTID = param;
    }

    
  //f_OCCURANCES
    @Override
    public String getF_OCCURANCES() {
        return f_OCCURANCES;
    }

    @Override
    public void setF_OCCURANCES(String param) {
        FieldChangeHelper.setFieldValue(this, "f_OCCURANCES", f_OCCURANCES, param);
        this.f_OCCURANCES = param;
    }

    @Override
    public String getBOName() {
        return "ArtefactsRelation";
    }

    @Override
    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    @Override
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    @Override
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("boID", this.getBoID());
        dataMap.put("f_CHILDID", f_CHILDID);
        dataMap.put("f_PARENTID", f_PARENTID);
        dataMap.put("f_OCCURANCES", f_OCCURANCES);
        return dataMap;
    }

    @Override
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // boID takes precedence: with {boID: "A", f_ID: "B"} the identifier becomes "A", and f_ID
        // is read only when boID is absent.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        } else if (dataMap.containsKey("f_ID")) {// This will handle if users use 'F_ID' and update the value via scripts or Business Objects.
            setBoID(getSTRINGValue(dataMap.get("f_ID")));
        }
        if (dataMap.containsKey("f_CHILDID")) {
            setF_CHILDID(getSTRINGValue(dataMap.get("f_CHILDID")));
        }
        if (dataMap.containsKey("f_PARENTID")) {
            setF_PARENTID(getSTRINGValue(dataMap.get("f_PARENTID")));
        }
        
        if (dataMap.containsKey("f_OCCURANCES")) {
            setF_OCCURANCES(getSTRINGValue(dataMap.get("f_OCCURANCES")));
        }
        
    }
}
