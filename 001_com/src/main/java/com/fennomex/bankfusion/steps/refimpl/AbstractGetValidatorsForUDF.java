/*
 * Holds the inputs and outputs of a step that gathers validators for a user defined field. The
 * business object name and UDF name go in through setters and getInDataMap, and results come out
 * through getOutDataMap. Construction seeds the output collection with one placeholder validator
 * entry at index 0. setUDFData collects business object names in a list and their user defined
 * fields in a map. getOutDataMap hands out that same list and map next to the validator
 * collection.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains the logic for fetching the applicable validators for a given user defined input
 * field. This step should always have IN parameters as the user defined field entity and the
 * entity name for which the UDFs are to be fetched.
 */
public abstract class AbstractGetValidatorsForUDF implements IGetValidatorsForUDF {

    /**
     * Adds one placeholder UDFValidatorInformation at index 0 of the output collection. Its SELECT
     * value is built from "false" and its other fields from empty strings. The collection field is
     * already non-null here because Java runs the initializer block, placed later in the source,
     * before this body. The environment argument is not kept.
     */
    public AbstractGetValidatorsForUDF(BankFusionEnvironment env) {
        UDFValidatorInformation defaultItem_1 = new UDFValidatorInformation();
        defaultItem_1.setVALIDATORNAME(Utils.getSTRINGValue(""));
        defaultItem_1.setISCUSTOMVALIDATOR(Utils.getBOOLEANValue(""));
        defaultItem_1.setIMPLTYPE(Utils.getSTRINGValue(""));
        defaultItem_1.setSERVICEID(Utils.getSTRINGValue(""));
        defaultItem_1.setARTEFACTNAME(Utils.getSTRINGValue(""));
        defaultItem_1.setASSOCIATEDBO(Utils.getSTRINGValue(""));
        defaultItem_1.setSELECT(Utils.getBOOLEANValue("false"));
        defaultItem_1.setSERVICENAME(Utils.getSTRINGValue(""));
        defaultItem_1.setUDFNAME(Utils.getSTRINGValue(""));
        this.f_OUT_udfValidatorsCollection.addUDFValidatorGroup(0, defaultItem_1);

    }

    /**
     * Seeds the same placeholder entry as the environment constructor, so both ways of creating
     * the step start with one item in the collection.
     */
    public AbstractGetValidatorsForUDF() {
        UDFValidatorInformation defaultItem_2 = new UDFValidatorInformation();
        defaultItem_2.setVALIDATORNAME(Utils.getSTRINGValue(""));
        defaultItem_2.setISCUSTOMVALIDATOR(Utils.getBOOLEANValue(""));
        defaultItem_2.setIMPLTYPE(Utils.getSTRINGValue(""));
        defaultItem_2.setSERVICEID(Utils.getSTRINGValue(""));
        defaultItem_2.setARTEFACTNAME(Utils.getSTRINGValue(""));
        defaultItem_2.setASSOCIATEDBO(Utils.getSTRINGValue(""));
        defaultItem_2.setSELECT(Utils.getBOOLEANValue("false"));
        defaultItem_2.setSERVICENAME(Utils.getSTRINGValue(""));
        defaultItem_2.setUDFNAME(Utils.getSTRINGValue(""));
        this.f_OUT_udfValidatorsCollection.addUDFValidatorGroup(0, defaultItem_2);

    }

    private java.lang.String f_IN_associatedBOName;

    private java.lang.String f_IN_udfName;

    /**
     * Holds business object names in the order they were first passed to setUDFData, each once and
     * in its original case.
     */
    private java.util.ArrayList<String> udfBoNames;

    /**
     * Holds user defined fields per business object, keyed as set in setUDFData. It is a raw
     * HashMap, so its values are untyped.
     */
    private java.util.HashMap udfStateData;

    private UDFValidatorCollection f_OUT_udfValidatorsCollection;

    //init object instance varaiables

    {

        f_IN_associatedBOName = "";

        f_IN_udfName = "";

        udfBoNames = new ArrayList<String>();

        udfStateData = new HashMap();

        f_OUT_udfValidatorsCollection = new UDFValidatorCollection();

    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public java.lang.String getF_IN_associatedBOName() {
        return f_IN_associatedBOName;
    }

    public void setF_IN_associatedBOName(java.lang.String f_IN_associatedBOName) {
        this.f_IN_associatedBOName = f_IN_associatedBOName;
    }

    public java.lang.String getF_IN_udfName() {
        return f_IN_udfName;
    }

    public void setF_IN_udfName(java.lang.String f_IN_udfName) {
        this.f_IN_udfName = f_IN_udfName;
    }

    public java.util.Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("associatedBOName", this.f_IN_associatedBOName);
        dataInMap.put("udfName", this.f_IN_udfName);
        return dataInMap;
    }

    public UDFValidatorCollection getF_OUT_udfValidatorsCollection() {
        return f_OUT_udfValidatorsCollection;
    }

    /**
     * Replacing the collection discards the placeholder entry added by the constructor.
     */
    public void setF_OUT_udfValidatorsCollection(

    UDFValidatorCollection f_OUT_udfValidatorsCollection) {
        this.f_OUT_udfValidatorsCollection = f_OUT_udfValidatorsCollection;
    }

    /**
     * Besides the declared output, the map carries the name list under "UDF_BONAMES" and the state
     * data under "UDF_STATE_DATA". These are the live objects, so later setUDFData calls change
     * what an earlier returned map shows.
     */
    public java.util.Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("udfValidatorsCollection", this.f_OUT_udfValidatorsCollection);
        dataOutMap.put("UDF_BONAMES", this.udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
        return dataOutMap;
    }

    /**
     * Records the business object name and stores its user defined fields in the state data
     * under the key "BONAME:customProperties".
     * @param boName
     * @param udfDetails
     */
    public void setUDFData(String boName, UserDefinedFields udfDetails) {
        // The contains check keeps exact duplicates out of the list. It compares case-sensitively,
        // so "Customer" and "CUSTOMER" are both listed even though they share one map key.
        if (!this.udfBoNames.contains(boName)) {
            this.udfBoNames.add(boName);
        }
        // The key uses the upper-cased name, so "Customer" gives "CUSTOMER:customProperties", and
        // a second call for the same name replaces the earlier fields. A null boName is added to
        // the list and then throws NullPointerException here.
        String hashMapKey = new StringBuilder(boName.toUpperCase()).append(
                ":customProperties").toString();
        this.udfStateData.put(hashMapKey, udfDetails);

    }
}
