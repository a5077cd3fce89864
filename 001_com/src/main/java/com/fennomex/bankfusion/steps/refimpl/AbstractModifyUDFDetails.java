/*
 * Base step that carries one UDF description in, a reorg-script flag out, and UDF data collected
 * per business object. Both constructors build the same default UDFInformation tree, with every
 * validator switched off, numeric settings at zero and text settings empty, so each nested object
 * exists before any caller fills it in. The process method here does nothing and is left to
 * subclasses. setUDFData gathers business-object names and their field data, and getOutDataMap
 * exposes them with the flag under fixed keys.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation;
import bf.com.oblatro.bankfusion.attributes.CustomValidator;
import bf.com.oblatro.bankfusion.attributes.LengthValidator;
import bf.com.oblatro.bankfusion.attributes.MandatoryValidator;
import bf.com.oblatro.bankfusion.attributes.RangeValidator;
import bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator;
import bf.com.oblatro.bankfusion.attributes.UDFDataFormatter;
import bf.com.oblatro.bankfusion.attributes.UDFDataType;
import bf.com.oblatro.bankfusion.attributes.UDFField;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidators;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base for the IModifyUDFDetails steps; a subclass supplies the real work in process and
 * reads or replaces the input through the accessors below.
 */
public abstract class AbstractModifyUDFDetails implements IModifyUDFDetails
{

    /**
     * Constructor
     */
    public AbstractModifyUDFDetails(BankFusionEnvironment env)
    {
         // The field initializer for f_IN_udfInformation has already run before this body, so the
         // object it sets up is never null here. The five validators are each created inactive and
         // named, with their settings built through Utils from string forms.
         UDFValidators udfValidators=new UDFValidators();
         RangeValidator rangeValidator=new RangeValidator();
         // The range starts with empty bounds and neither end exclusive, so it holds no real
         // limits until someone sets them.
         rangeValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         rangeValidator.setNUMBERTO("");
         rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
         rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
         rangeValidator.setNUMBERFROM("");
         rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
         udfValidators.setRANGE(rangeValidator);
         
         // The custom validator names no service, which goes with its inactive flag.
         CustomValidator customValidator=new CustomValidator();
         customValidator.setSERVICENAME("");
         customValidator.setSERVICEID("");
         customValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
         udfValidators.setCUSTOM(customValidator);
         
         // Minimum and maximum length both start at 0 and blank values are not allowed; the
         // validator stays inactive, so these numbers take no part yet.
         LengthValidator lengthValidator=new LengthValidator();
         lengthValidator.setMAXLENGTH(Utils.getINTEGERValue("0"));
         lengthValidator.setMINLENGTH(Utils.getINTEGERValue("0"));
         lengthValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
         lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
         udfValidators.setLENGTH(lengthValidator);
         
         MandatoryValidator mandatoryValidator=new MandatoryValidator();
         mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
         udfValidators.setMANDATORY(mandatoryValidator);
         
         ReadOnlyValidator readOnlyValidator=new ReadOnlyValidator();
         readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
         udfValidators.setREADONLY(readOnlyValidator);
         // Attaching the finished validator group last means the UDF description gets the fully
         // set-up object, not a partly built one.
         f_IN_udfInformation.setUDFVALIDATORS(udfValidators);
        
        // Top-level settings start at zero, empty or false, matching the defaults of the nested
        // objects.
        f_IN_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setCUSTOMVALIDATORS("");
        f_IN_udfInformation.setGROUP("");
        f_IN_udfInformation.setASSOCIATEDBO("");
        f_IN_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_udfInformation.setVALIDATORS("");
        
        // The associated field gets its own UDFField, formatter and data type, separate from the
        // main field details built below, so editing one tree later leaves the other unchanged.
        AssociatedFieldInformation associatedField=new AssociatedFieldInformation();
        associatedField.setASSOCIATEDFIELDNAME("");
        UDFField associatedFieldDetails=new UDFField();
        associatedFieldDetails.setDEFAULTVALUE("");
        associatedFieldDetails.setUDFSERVICENAME("");
        associatedFieldDetails.setIMPLTYPE("");
        associatedFieldDetails.setSERVICEID("");
        associatedFieldDetails.setARTEFACTNAME("");
        associatedFieldDetails.setVALUE("");
        UDFDataFormatter associatedFieldDataFormatter=new UDFDataFormatter();
        associatedFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0"));
        associatedFieldDetails.setDATAFORMATTER(associatedFieldDataFormatter);
        associatedFieldDetails.setDISPLAYTYPE("");
        associatedFieldDetails.setLABELNAME("");
        associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
        UDFDataType associatedFieldDataType=new UDFDataType();
        associatedFieldDataType.setBASEDATATYPE("");
        associatedFieldDataType.setCUSTOMDATATYPE("");
        associatedFieldDetails.setDATATYPE(associatedFieldDataType);
         associatedField.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);
         f_IN_udfInformation.setASSOCIATEDFIELD(associatedField);
         
         // Main field details start with zero lengths and precisions and an empty data type; order
         // 0 and an empty UDF name finish the default description.
         UDFField udfFieldDetails=new UDFField();
         udfFieldDetails.setDEFAULTVALUE("");
         udfFieldDetails.setUDFSERVICENAME("");
         udfFieldDetails.setIMPLTYPE("");
         udfFieldDetails.setSERVICEID("");
         udfFieldDetails.setARTEFACTNAME("");
         udfFieldDetails.setVALUE("");
         UDFDataFormatter udfFieldDataFormatter=new UDFDataFormatter();
         udfFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
         udfFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
         udfFieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0"));
         udfFieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0"));
         udfFieldDetails.setDATAFORMATTER(udfFieldDataFormatter);
         udfFieldDetails.setDISPLAYTYPE("");
         udfFieldDetails.setLABELNAME("");
         udfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
         UDFDataType udfFieldDataType=new UDFDataType();
         udfFieldDataType.setBASEDATATYPE("");
         udfFieldDataType.setCUSTOMDATATYPE("");
         udfFieldDetails.setDATATYPE(udfFieldDataType);
         f_IN_udfInformation.setUDFFIELDDETAILS(udfFieldDetails);
         f_IN_udfInformation.setORDER(Utils.getINTEGERValue("0"));
         f_IN_udfInformation.setUDFNAME("");
         
         // Each instance gets its own name list and state map, and the reorg flag stays FALSE
         // until a subclass or caller sets it.
         udfBoNames = new ArrayList<String>();
         udfStateData = new HashMap();
         f_OUT_isReorgScriptExecuted = Boolean.FALSE;
    }
    /**
     * Constructor
     */
    public AbstractModifyUDFDetails()
    {
    
        
         // Builds the same default tree as the constructor that takes an environment; a change to
         // the defaults has to be made in both constructors or the two ways of creating a step
         // will differ.
         UDFValidators udfValidators=new UDFValidators();
         RangeValidator rangeValidator=new RangeValidator();
         rangeValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         rangeValidator.setNUMBERTO("");
         rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
         rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
         rangeValidator.setNUMBERFROM("");
         rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
         udfValidators.setRANGE(rangeValidator);
         
         CustomValidator customValidator=new CustomValidator();
         customValidator.setSERVICENAME("");
         customValidator.setSERVICEID("");
         customValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
         udfValidators.setCUSTOM(customValidator);
         
         LengthValidator lengthValidator=new LengthValidator();
         lengthValidator.setMAXLENGTH(Utils.getINTEGERValue("0"));
         lengthValidator.setMINLENGTH(Utils.getINTEGERValue("0"));
         lengthValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
         lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
         udfValidators.setLENGTH(lengthValidator);
         
         MandatoryValidator mandatoryValidator=new MandatoryValidator();
         mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
         udfValidators.setMANDATORY(mandatoryValidator);
         
         ReadOnlyValidator readOnlyValidator=new ReadOnlyValidator();
         readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
         readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
         udfValidators.setREADONLY(readOnlyValidator);
         f_IN_udfInformation.setUDFVALIDATORS(udfValidators);
        
        f_IN_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setCUSTOMVALIDATORS("");
        f_IN_udfInformation.setGROUP("");
        f_IN_udfInformation.setASSOCIATEDBO("");
        f_IN_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_udfInformation.setVALIDATORS("");
        
        AssociatedFieldInformation associatedField=new AssociatedFieldInformation();
        associatedField.setASSOCIATEDFIELDNAME("");
        UDFField associatedFieldDetails=new UDFField();
        associatedFieldDetails.setDEFAULTVALUE("");
        associatedFieldDetails.setUDFSERVICENAME("");
        associatedFieldDetails.setIMPLTYPE("");
        associatedFieldDetails.setSERVICEID("");
        associatedFieldDetails.setARTEFACTNAME("");
        associatedFieldDetails.setVALUE("");
        UDFDataFormatter associatedFieldDataFormatter=new UDFDataFormatter();
        associatedFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0"));
        associatedFieldDetails.setDATAFORMATTER(associatedFieldDataFormatter);
        associatedFieldDetails.setDISPLAYTYPE("");
        associatedFieldDetails.setLABELNAME("");
        associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
        UDFDataType associatedFieldDataType=new UDFDataType();
        associatedFieldDataType.setBASEDATATYPE("");
        associatedFieldDataType.setCUSTOMDATATYPE("");
        associatedFieldDetails.setDATATYPE(associatedFieldDataType);
         associatedField.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);
         f_IN_udfInformation.setASSOCIATEDFIELD(associatedField);
         
         UDFField udfFieldDetails=new UDFField();
         udfFieldDetails.setDEFAULTVALUE("");
         udfFieldDetails.setUDFSERVICENAME("");
         udfFieldDetails.setIMPLTYPE("");
         udfFieldDetails.setSERVICEID("");
         udfFieldDetails.setARTEFACTNAME("");
         udfFieldDetails.setVALUE("");
         UDFDataFormatter udfFieldDataFormatter=new UDFDataFormatter();
         udfFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
         udfFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
         udfFieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0"));
         udfFieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0"));
         udfFieldDetails.setDATAFORMATTER(udfFieldDataFormatter);
         udfFieldDetails.setDISPLAYTYPE("");
         udfFieldDetails.setLABELNAME("");
         udfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
         UDFDataType udfFieldDataType=new UDFDataType();
         udfFieldDataType.setBASEDATATYPE("");
         udfFieldDataType.setCUSTOMDATATYPE("");
         udfFieldDetails.setDATATYPE(udfFieldDataType);
         f_IN_udfInformation.setUDFFIELDDETAILS(udfFieldDetails);
         f_IN_udfInformation.setORDER(Utils.getINTEGERValue("0"));
         f_IN_udfInformation.setUDFNAME("");
         
         udfBoNames = new ArrayList<String>();
         udfStateData = new HashMap();
         f_OUT_isReorgScriptExecuted = Boolean.FALSE;
    }
    
    
    
    
    /**
     * Created here so that either constructor can fill it in; setF_IN_udfInformation may later
     * replace it entirely.
     */
    private UDFInformation f_IN_udfInformation = new UDFInformation();


    /**
     * Business-object names in upper case, each kept once, in the order first seen by setUDFData.
     */
    private ArrayList<String> udfBoNames;
    /**
     * Raw map whose keys are the upper-cased business-object name plus ":customProperties", with
     * UserDefinedFields values.
     */
    private HashMap udfStateData;

    /**
     * Output flag published under "isReorgScriptExecuted"; it is FALSE after construction.
     */
    private Boolean f_OUT_isReorgScriptExecuted;
    /**
     * Left empty so that calling process on a subclass that does not override it has no effect and
     * changes no state.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
        //Does nothing here; derived classes override it.
    }

	public UDFInformation getF_IN_udfInformation() {
		return this.f_IN_udfInformation;
	}

	/**
	 * Replaces the whole default tree with the caller's object; passing null is accepted and
	 * getInDataMap would then map the key to null.
	 */
	public void setF_IN_udfInformation(UDFInformation param) {
		this.f_IN_udfInformation = param;
	}




    /**
     * Gets the default input map for this step.
     **/
    public Map getInDataMap()
    {
        // A new map on each call, but its value is the live field object, so a caller who edits
        // the mapped UDFInformation is changing this step's input.
        Map dataInMap = new HashMap();
        dataInMap.put("udfInformation", f_IN_udfInformation);
        return dataInMap;
    }

	/**
	 * Returns whatever was last stored, so it can be null after
	 * setF_OUT_isReorgScriptExecuted(null).
	 */
	public Boolean isF_OUT_isReorgScriptExecuted() {
		return this.f_OUT_isReorgScriptExecuted;
	}

	public void setF_OUT_isReorgScriptExecuted(Boolean param) {
		this.f_OUT_isReorgScriptExecuted = param;
	}

	public void setUDFData(String boName, UserDefinedFields data) {
        // Names are compared after upper-casing, so "Account" then "ACCOUNT" adds "ACCOUNT" only
        // once. A null boName throws NullPointerException here, before anything is stored.
        if (!udfBoNames.contains(boName.toUpperCase()))
            udfBoNames.add(boName.toUpperCase());         
        // The key uses the same upper-cased name, so the second call in that example overwrites
        // the data under "ACCOUNT:customProperties" and leaves one entry, not two.
        String udfKey = boName.toUpperCase() + ":customProperties";
		udfStateData.put(udfKey, data);
	}


    /**
     * Gets the default output map for this step.
     **/
    public Map getOutDataMap()
    {
        // The list and the map go out as the same objects this step holds, so later setUDFData
        // calls show up in a map that was handed out earlier, and changes a caller makes to them
        // reach this step.
        Map dataOutMap = new HashMap();
        dataOutMap.put("isReorgScriptExecuted", f_OUT_isReorgScriptExecuted);
        dataOutMap.put("UDF_BONAMES", udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", udfStateData);
        return dataOutMap;
    }

}
