/*
 * Holds one recorded-microflow row, with the identifier in the inherited boID and a single string
 * field f_MFID. Setters report each change to FieldChangeHelper before storing it. getDataMap
 * writes both values into the superclass map, and updateFromMap reads back only the keys present.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BORecordedMicroflowsImpl extends SimplePersistentObjectImpl implements IBORecordedMicroflows {

    private String f_MFID = "";

    public BORecordedMicroflowsImpl() {
        super();
    }
    public String getF_ID() {
        return getBoID();
    }

    public void setF_ID(String param) {
        setBoID(param);
    }

    public String getF_MFID() {
        return f_MFID;
    }

    public void setF_MFID(String param) {
        // The old value is passed before the assignment; swapping these two lines would hand the
        // helper the new value twice.
        FieldChangeHelper.setFieldValue(this, "f_MFID", this.f_MFID, param);
        this.f_MFID = param;
    }

    public String getBOName() {
        return "RecordedMicroflows";
    }

    public Map getFinderMethods() {
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public Map getDataMap() {
        Map dataMap = super.getDataMap();

        dataMap.put("boID", getBoID());
        dataMap.put("f_MFID", this.f_MFID);
        return dataMap;
    }

    public void updateFromMap(Map dataMap) throws BankFusionException {
        // boID wins over the f_ID alias: a map holding both sets the id from boID and ignores
        // f_ID, and a map with neither leaves the id as it was.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        } else if (dataMap.containsKey("f_ID")) {
            setBoID(getSTRINGValue(dataMap.get("f_ID")));
        }
        if (dataMap.containsKey("f_MFID")) {
            setF_MFID(getSTRINGValue(dataMap.get("f_MFID")));
        }
    }
}
