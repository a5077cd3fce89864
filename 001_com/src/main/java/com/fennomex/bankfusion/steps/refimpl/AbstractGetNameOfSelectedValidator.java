/*
 * Holds the input and output data of a step that works with UDF validators, and gives them to
 * callers as name-keyed maps. Both constructors seed the input collection with one blank validator
 * entry and give the output entry empty values. They also create the BO name list and state map
 * that setUDFData fills and getOutDataMap returns. process does nothing here and is left to
 * derived classes, so a subclass must set the output entry and call setUDFData for the output map
 * to carry anything beyond these defaults.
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
 * Implements the interface for the GetNameOfSelectedValidator action step.
 */
public abstract class AbstractGetNameOfSelectedValidator implements IGetNameOfSelectedValidator
{

    /**
     * constructor AbstractGetNameOfSelectedValidator
     * @param env - Bankfusion environment
     */
    public AbstractGetNameOfSelectedValidator(BankFusionEnvironment env)
    {
        // Placeholder entry with empty values; ISCUSTOMVALIDATOR is built from an empty string,
        // while SELECT is built from "false".
        UDFValidatorInformation udfValidatorGroup = new UDFValidatorInformation();
        udfValidatorGroup.setVALIDATORNAME(Utils.getSTRINGValue(""));
        udfValidatorGroup.setISCUSTOMVALIDATOR(Utils.getBOOLEANValue(""));
        udfValidatorGroup.setIMPLTYPE(Utils.getSTRINGValue(""));
        udfValidatorGroup.setSERVICEID(Utils.getSTRINGValue(""));
        udfValidatorGroup.setARTEFACTNAME(Utils.getSTRINGValue(""));
        udfValidatorGroup.setASSOCIATEDBO(Utils.getSTRINGValue(""));
        udfValidatorGroup.setSELECT(Utils.getBOOLEANValue("false"));
        udfValidatorGroup.setSERVICENAME(Utils.getSTRINGValue(""));
        udfValidatorGroup.setUDFNAME(Utils.getSTRINGValue(""));
        // The collection already exists here because field initializers run before the constructor
        // body, so the placeholder goes in at index 0 of a fresh collection.
        f_IN_UDFValidatorCollection.addUDFValidatorGroup(0,udfValidatorGroup);
        // The list and map get their instances only here, not where they are declared, so
        // setUDFData and getOutDataMap rely on a constructor having run first.
        this.udfBoNames = new ArrayList<String>();
        this.udfStateData = new HashMap();
        // Unlike the input placeholder, the output entry takes plain empty strings rather than
        // Utils-converted values for its text fields.
        f_OUT_UDFValidatorInformation=new UDFValidatorInformation();
        f_OUT_UDFValidatorInformation.setVALIDATORNAME("");
        f_OUT_UDFValidatorInformation.setISCUSTOMVALIDATOR(Utils.getBOOLEANValue("false"));
        f_OUT_UDFValidatorInformation.setIMPLTYPE("");
        f_OUT_UDFValidatorInformation.setSERVICEID("");
        f_OUT_UDFValidatorInformation.setARTEFACTNAME("");
        f_OUT_UDFValidatorInformation.setASSOCIATEDBO("");
        f_OUT_UDFValidatorInformation.setSELECT(Utils.getBOOLEANValue("false"));
        f_OUT_UDFValidatorInformation.setSERVICENAME("");
        f_OUT_UDFValidatorInformation.setUDFNAME("");

    }

    /**
     * constructor AbstractGetNameOfSelectedValidator
     */
    public AbstractGetNameOfSelectedValidator()
    {
        // Repeats the other constructor step for step, so any change to these defaults must be
        // made in both.
        UDFValidatorInformation udfValidatorGroup = new UDFValidatorInformation();
        udfValidatorGroup.setVALIDATORNAME(Utils.getSTRINGValue(""));
        udfValidatorGroup.setISCUSTOMVALIDATOR(Utils.getBOOLEANValue(""));
        udfValidatorGroup.setIMPLTYPE(Utils.getSTRINGValue(""));
        udfValidatorGroup.setSERVICEID(Utils.getSTRINGValue(""));
        udfValidatorGroup.setARTEFACTNAME(Utils.getSTRINGValue(""));
        udfValidatorGroup.setASSOCIATEDBO(Utils.getSTRINGValue(""));
        udfValidatorGroup.setSELECT(Utils.getBOOLEANValue("false"));
        udfValidatorGroup.setSERVICENAME(Utils.getSTRINGValue(""));
        udfValidatorGroup.setUDFNAME(Utils.getSTRINGValue(""));
        f_IN_UDFValidatorCollection.addUDFValidatorGroup(0,udfValidatorGroup);
        this.udfBoNames = new ArrayList<String>();
        this.udfStateData = new HashMap();
        f_OUT_UDFValidatorInformation=new UDFValidatorInformation();
        f_OUT_UDFValidatorInformation.setVALIDATORNAME("");
        f_OUT_UDFValidatorInformation.setISCUSTOMVALIDATOR(Utils.getBOOLEANValue("false"));
        f_OUT_UDFValidatorInformation.setIMPLTYPE("");
        f_OUT_UDFValidatorInformation.setSERVICEID("");
        f_OUT_UDFValidatorInformation.setARTEFACTNAME("");
        f_OUT_UDFValidatorInformation.setASSOCIATEDBO("");
        f_OUT_UDFValidatorInformation.setSELECT(Utils.getBOOLEANValue("false"));
        f_OUT_UDFValidatorInformation.setSERVICENAME("");
        f_OUT_UDFValidatorInformation.setUDFNAME("");

    }
    
    /**
     * The method used to process the function fragment. Implemented on derived class.
     * @param env - BankFusion environment.
     * @throws BankFusionException - can throw BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
    }

    /**
    * @return UDF Validator Collection
    */
    private UDFValidatorCollection f_IN_UDFValidatorCollection = new UDFValidatorCollection();

    /*
     * Accessor method for getF_IN_UDFValidatorCollection property.
     */
    public UDFValidatorCollection getF_IN_UDFValidatorCollection() 
    {
        return f_IN_UDFValidatorCollection;
    }

    /*
     * Mutator method for getF_IN_UDFValidatorCollection property.
     */
    public void setF_IN_UDFValidatorCollection(UDFValidatorCollection param) 
    {
        this.f_IN_UDFValidatorCollection = param;
    }
    /**
    * @return data in map
    */

    public Map getInDataMap() 
    {
        // A new map is built on each call, but it holds the collection object itself, so later
        // changes to that collection show through the map.
        Map dataInMap = new HashMap();
        		dataInMap.put("UDFValidatorCollection", f_IN_UDFValidatorCollection);
		return dataInMap;
    }
    /**
    * @return UDF Validator Information
    */
    private UDFValidatorInformation f_OUT_UDFValidatorInformation;

    /*
     * Accessor method for getF_OUT_UDFValidatorInformation property.
     */
    public UDFValidatorInformation getF_OUT_UDFValidatorInformation() 
    {
        return f_OUT_UDFValidatorInformation;
    }

    /*
     * Mutator method for getF_OUT_UDFValidatorInformation property.
     */
    public void setF_OUT_UDFValidatorInformation(UDFValidatorInformation param) 
    {
        this.f_OUT_UDFValidatorInformation = param;
    }
    /**
    * @return data out Map
    */

    public Map getOutDataMap() 
    {
        // Beside the validator entry, the output map holds the BO name list and state map under
        // UDF_BONAMES and UDF_STATE_DATA, reflecting every setUDFData call made before this one.
        Map dataOutMap = new HashMap();
        		dataOutMap.put("UDFValidatorInformation", f_OUT_UDFValidatorInformation);
        dataOutMap.put("UDF_BONAMES", udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", udfStateData);
		return dataOutMap;
    }
    /**
     * Filled only through setUDFData; the list keeps BO names in call order as given, and the map
     * holds custom properties per BO.
     */
    private ArrayList<String> udfBoNames;
    private HashMap udfStateData;

    /**
     * Records a BO name and stores its custom properties so that both appear in the output map.
     */
    public void setUDFData(String boName, UserDefinedFields customProperties){
    	// The check is case sensitive, so "Loan" and "LOAN" are both kept in the list, while a
    	// repeat of the exact same name is not added again.
    	if(!udfBoNames.contains(boName)){
    		udfBoNames.add(boName);
    	}
    	// The upper-casing comes after the list update, so the list keeps the caller's spelling
    	// and only the map key is normalised.
    	boName=boName.toUpperCase();
    	// state data is keyed by upper-cased BO name plus ":customProperties"
    	String key = boName+":"+"customProperties";
		// A later call whose name differs only in case replaces this entry: "Loan" then "loan"
		// leave two list entries but one map entry, holding the second call's properties.
		udfStateData.put(key, customProperties);
    	
    }
}
