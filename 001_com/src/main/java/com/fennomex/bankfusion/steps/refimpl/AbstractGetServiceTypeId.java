/*
 * Holds three scalar inputs and an integer output. It also keeps two collections filled through
 * setUDFData: a list of names in first-seen order and a map from derived keys to
 * UserDefinedFields. getInDataMap exposes only the three scalar inputs. getOutDataMap exposes the
 * output with both collections under UDF_BONAMES and UDF_STATE_DATA.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetServiceTypeId implements IGetServiceTypeId {

    public AbstractGetServiceTypeId(BankFusionEnvironment env) {
    }

    public AbstractGetServiceTypeId() {
    }

    // inputs
    private Boolean f_IN_isSearchable = Boolean.valueOf(false);

    private String f_IN_dataType = "";

    private String f_IN_ServiceTypeName = "";

    private ArrayList<String> udfBoNames = new ArrayList<String>();

    private HashMap udfStateData = new HashMap();

    // outputs
    private Integer f_OUT_ServiceTypeID = CommonConstants.INTEGER_ZERO;

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public Boolean isF_IN_isSearchable() {
        return f_IN_isSearchable;
    }

    public void setF_IN_isSearchable(Boolean param) {
        f_IN_isSearchable = param;
    }

    public String getF_IN_dataType() {
        return f_IN_dataType;
    }

    public void setF_IN_dataType(String param) {
        f_IN_dataType = param;
    }

    public String getF_IN_ServiceTypeName() {
        return f_IN_ServiceTypeName;
    }

    public void setF_IN_ServiceTypeName(String param) {
        f_IN_ServiceTypeName = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("isSearchable", f_IN_isSearchable);
        dataInMap.put("dataType", f_IN_dataType);
        dataInMap.put("ServiceTypeName", f_IN_ServiceTypeName);
        return dataInMap;
    }

    public Integer getF_OUT_ServiceTypeID() {
        return f_OUT_ServiceTypeID;
    }

    public void setF_OUT_ServiceTypeID(Integer param) {
        f_OUT_ServiceTypeID = param;
    }

    /**
     * Adds boName to the list only if that exact string is absent, then stores fields under the
     * upper-cased name plus ":customProperties", replacing any earlier entry. Example: "loan" then
     * "Loan" leaves both names in the list, since contains is case-sensitive, but one map entry,
     * "LOAN:customProperties", holding the second fields. A null boName is added to the list
     * before toUpperCase throws NullPointerException.
     */
    public void setUDFData(String boName, UserDefinedFields fields) {
        if (!(udfBoNames.contains(boName))) {
            udfBoNames.add(boName);
        }
        StringBuilder udfKey = new StringBuilder(boName.toUpperCase());
        udfKey.append(":customProperties");
        udfStateData.put(udfKey.toString(), fields);

    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("ServiceTypeID", f_OUT_ServiceTypeID);
        // The list and map go into the output map by reference, so later setUDFData calls change
        // what an earlier returned map shows.
        dataOutMap.put("UDF_BONAMES", udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", udfStateData);
        return dataOutMap;
    }

}
