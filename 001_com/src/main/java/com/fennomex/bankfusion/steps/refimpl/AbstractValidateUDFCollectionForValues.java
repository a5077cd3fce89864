/*
 * Holds the input and output state of a UDF collection validation step: one input
 * UDFDataCollection, a validity flag, a list of business-object names and a map of custom
 * properties per name. Both constructors seed the input collection with one blank UDFInformation
 * template, built from nested validator, formatter, data type and field objects whose properties
 * are all filled through the Utils converters from string literals. The process step here has an
 * empty body, so the outputs change only through the setters and setUDFData. getInDataMap and
 * getOutDataMap expose the current field values under fixed string keys, and they reflect whatever
 * has been stored at the moment they are called.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation;
import bf.com.oblatro.bankfusion.attributes.CustomValidator;
import bf.com.oblatro.bankfusion.attributes.LengthValidator;
import bf.com.oblatro.bankfusion.attributes.MandatoryValidator;
import bf.com.oblatro.bankfusion.attributes.RangeValidator;
import bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator;
import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;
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
 * Implements the IValidateUDFCollectionForValues accessors around the three output fields and the
 * one input field; a concrete step is expected to supply the real process body.
 */
public abstract class AbstractValidateUDFCollectionForValues implements IValidateUDFCollectionForValues {

	// Input Argument
	private UDFDataCollection f_IN_udfFields = new UDFDataCollection();

	// Output Arguments
	private ArrayList<String> udfBoNames;
	/**
	 * Raw map whose keys are an upper-cased business-object name followed by ":customProperties"
	 * and whose values are the UserDefinedFields passed to setUDFData.
	 */
	private HashMap udfStateData;
	/**
	 * Starts as FALSE in both constructors and changes only through setF_OUT_isValid, because
	 * process does not touch it.
	 */
	private Boolean f_OUT_isValid;

	/**
	 * Builds exactly the same default template and output state as the no-argument constructor, so
	 * a change to one constructor has to be copied into the other to keep both ways of creating
	 * the step in step.
	 */
	public AbstractValidateUDFCollectionForValues(BankFusionEnvironment env) {
		// set the initial values of input arguments / Variable / Structure
		UDFInformation udfInformation = new UDFInformation();
		// Groups five validators (range, custom, length, mandatory, read-only); each one gets a
		// VALIDATORNAME label and an ISACTIVE flag converted from a literal.
		UDFValidators validators = new UDFValidators();
		RangeValidator rangeValidator = new RangeValidator();
		// The range bounds are held as strings (NUMBERFROM, NUMBERTO) with separate exclusivity
		// flags, rather than as numeric fields.
		rangeValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setNUMBERTO(Utils.getSTRINGValue(""));
		rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setNUMBERFROM(Utils.getSTRINGValue(""));
		rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
		validators.setRANGE(rangeValidator);
		CustomValidator customValidator = new CustomValidator();
		customValidator.setSERVICENAME(Utils.getSTRINGValue(""));
		customValidator.setSERVICEID(Utils.getSTRINGValue(""));
		customValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
		validators.setCUSTOM(customValidator);
		LengthValidator lengthValidator = new LengthValidator();
		// Length bounds go through getINTEGERValue, while BLANKALLOWED is a separate boolean on
		// the same validator.
		lengthValidator.setMAXLENGTH(Utils.getINTEGERValue(""));
		lengthValidator.setMINLENGTH(Utils.getINTEGERValue(""));
		lengthValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue(""));
		lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
		validators.setLENGTH(lengthValidator);
		MandatoryValidator mandatoryValidator = new MandatoryValidator();
		mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
		validators.setMANDATORY(mandatoryValidator);
		ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();
		readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
		validators.setREADONLY(readOnlyValidator);
		udfInformation.setUDFVALIDATORS(validators);
		udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue(""));
		udfInformation.setCUSTOMVALIDATORS(Utils.getJAVA_OBJECTValue(""));
		udfInformation.setGROUP(Utils.getSTRINGValue(""));
		udfInformation.setASSOCIATEDBO(Utils.getSTRINGValue(""));
		udfInformation.setCONTROLSIZE(Utils.getINTEGERValue(""));
		// SELECT is the only flag here built from the literal "false"; every other boolean in the
		// template is built from an empty literal.
		udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
		udfInformation.setVALIDATORS(Utils.getJAVA_OBJECTValue(""));
		// The associated field carries a complete UDFField of its own, with the same formatter and
		// data type sub-objects as the main field details built below.
		AssociatedFieldInformation associatedField = new AssociatedFieldInformation();
		associatedField.setASSOCIATEDFIELDNAME(Utils.getSTRINGValue(""));
		UDFField associatedFieldDetails = new UDFField();
		associatedFieldDetails.setDEFAULTVALUE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setUDFSERVICENAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setIMPLTYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setSERVICEID(Utils.getSTRINGValue(""));
		associatedFieldDetails.setARTEFACTNAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setVALUE(Utils.getJAVA_OBJECTValue(""));
		UDFDataFormatter associatedFormatter = new UDFDataFormatter();
		associatedFormatter.setFORMATLENGTH(Utils.getINTEGERValue(""));
		associatedFormatter.setFORMATPRECISION(Utils.getINTEGERValue(""));
		associatedFormatter.setLENGTH(Utils.getINTEGERValue(""));
		associatedFormatter.setPRECISION(Utils.getINTEGERValue(""));
		associatedFieldDetails.setDATAFORMATTER(associatedFormatter);
		associatedFieldDetails.setDISPLAYTYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setLABELNAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue(""));
		UDFDataType associatedDataType = new UDFDataType();
		associatedDataType.setBASEDATATYPE(Utils.getSTRINGValue(""));
		associatedDataType.setCUSTOMDATATYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setDATATYPE(associatedDataType);
		associatedField.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);
		udfInformation.setASSOCIATEDFIELD(associatedField);
		// Main field details, built with the same shape as the associated field details but as
		// separate objects, so changing one does not affect the other.
		UDFField fieldDetails = new UDFField();
		fieldDetails.setDEFAULTVALUE(Utils.getSTRINGValue(""));
		fieldDetails.setUDFSERVICENAME(Utils.getSTRINGValue(""));
		fieldDetails.setIMPLTYPE(Utils.getSTRINGValue(""));
		fieldDetails.setSERVICEID(Utils.getSTRINGValue(""));
		fieldDetails.setARTEFACTNAME(Utils.getSTRINGValue(""));
		fieldDetails.setVALUE(Utils.getJAVA_OBJECTValue(""));
		UDFDataFormatter fieldFormatter = new UDFDataFormatter();
		fieldFormatter.setFORMATLENGTH(Utils.getINTEGERValue(""));
		fieldFormatter.setFORMATPRECISION(Utils.getINTEGERValue(""));
		fieldFormatter.setLENGTH(Utils.getINTEGERValue(""));
		fieldFormatter.setPRECISION(Utils.getINTEGERValue(""));
		fieldDetails.setDATAFORMATTER(fieldFormatter);
		fieldDetails.setDISPLAYTYPE(Utils.getSTRINGValue(""));
		fieldDetails.setLABELNAME(Utils.getSTRINGValue(""));
		fieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue(""));
		UDFDataType fieldDataType = new UDFDataType();
		fieldDataType.setBASEDATATYPE(Utils.getSTRINGValue(""));
		fieldDataType.setCUSTOMDATATYPE(Utils.getSTRINGValue(""));
		fieldDetails.setDATATYPE(fieldDataType);
		udfInformation.setUDFFIELDDETAILS(fieldDetails);
		udfInformation.setORDER(Utils.getINTEGERValue(""));
		udfInformation.setUDFNAME(Utils.getSTRINGValue(""));
		// Adds the finished template at position 0 of the freshly created input collection, so the
		// step starts out with this one entry rather than an empty collection.
		f_IN_udfFields.addUDFDataGroup(0, udfInformation);
		// Set the initial values of the other fields
		udfBoNames = new ArrayList<String>();
		// Both output containers are created here, so getOutDataMap returns empty containers
		// rather than nulls when nothing has been recorded.
		udfStateData = new HashMap();
		f_OUT_isValid = Boolean.FALSE;
	}

	/**
	 * Duplicate of the environment-taking constructor, producing an identical template entry and
	 * identical initial outputs.
	 */
	public AbstractValidateUDFCollectionForValues() {
		// set the initial values of input arguments / Variable / Structure
		UDFInformation udfInformation = new UDFInformation();
		UDFValidators validators = new UDFValidators();
		RangeValidator rangeValidator = new RangeValidator();
		rangeValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setNUMBERTO(Utils.getSTRINGValue(""));
		rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setNUMBERFROM(Utils.getSTRINGValue(""));
		rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
		validators.setRANGE(rangeValidator);
		CustomValidator customValidator = new CustomValidator();
		customValidator.setSERVICENAME(Utils.getSTRINGValue(""));
		customValidator.setSERVICEID(Utils.getSTRINGValue(""));
		customValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
		validators.setCUSTOM(customValidator);
		LengthValidator lengthValidator = new LengthValidator();
		lengthValidator.setMAXLENGTH(Utils.getINTEGERValue(""));
		lengthValidator.setMINLENGTH(Utils.getINTEGERValue(""));
		lengthValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue(""));
		lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
		validators.setLENGTH(lengthValidator);
		MandatoryValidator mandatoryValidator = new MandatoryValidator();
		mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
		validators.setMANDATORY(mandatoryValidator);
		ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();
		readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
		validators.setREADONLY(readOnlyValidator);
		udfInformation.setUDFVALIDATORS(validators);
		udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue(""));
		udfInformation.setCUSTOMVALIDATORS(Utils.getJAVA_OBJECTValue(""));
		udfInformation.setGROUP(Utils.getSTRINGValue(""));
		udfInformation.setASSOCIATEDBO(Utils.getSTRINGValue(""));
		udfInformation.setCONTROLSIZE(Utils.getINTEGERValue(""));
		udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
		udfInformation.setVALIDATORS(Utils.getJAVA_OBJECTValue(""));
		AssociatedFieldInformation associatedField = new AssociatedFieldInformation();
		associatedField.setASSOCIATEDFIELDNAME(Utils.getSTRINGValue(""));
		UDFField associatedFieldDetails = new UDFField();
		associatedFieldDetails.setDEFAULTVALUE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setUDFSERVICENAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setIMPLTYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setSERVICEID(Utils.getSTRINGValue(""));
		associatedFieldDetails.setARTEFACTNAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setVALUE(Utils.getJAVA_OBJECTValue(""));
		UDFDataFormatter associatedFormatter = new UDFDataFormatter();
		associatedFormatter.setFORMATLENGTH(Utils.getINTEGERValue(""));
		associatedFormatter.setFORMATPRECISION(Utils.getINTEGERValue(""));
		associatedFormatter.setLENGTH(Utils.getINTEGERValue(""));
		associatedFormatter.setPRECISION(Utils.getINTEGERValue(""));
		associatedFieldDetails.setDATAFORMATTER(associatedFormatter);
		associatedFieldDetails.setDISPLAYTYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setLABELNAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue(""));
		UDFDataType associatedDataType = new UDFDataType();
		associatedDataType.setBASEDATATYPE(Utils.getSTRINGValue(""));
		associatedDataType.setCUSTOMDATATYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setDATATYPE(associatedDataType);
		associatedField.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);
		udfInformation.setASSOCIATEDFIELD(associatedField);
		UDFField fieldDetails = new UDFField();
		fieldDetails.setDEFAULTVALUE(Utils.getSTRINGValue(""));
		fieldDetails.setUDFSERVICENAME(Utils.getSTRINGValue(""));
		fieldDetails.setIMPLTYPE(Utils.getSTRINGValue(""));
		fieldDetails.setSERVICEID(Utils.getSTRINGValue(""));
		fieldDetails.setARTEFACTNAME(Utils.getSTRINGValue(""));
		fieldDetails.setVALUE(Utils.getJAVA_OBJECTValue(""));
		UDFDataFormatter fieldFormatter = new UDFDataFormatter();
		fieldFormatter.setFORMATLENGTH(Utils.getINTEGERValue(""));
		fieldFormatter.setFORMATPRECISION(Utils.getINTEGERValue(""));
		fieldFormatter.setLENGTH(Utils.getINTEGERValue(""));
		fieldFormatter.setPRECISION(Utils.getINTEGERValue(""));
		fieldDetails.setDATAFORMATTER(fieldFormatter);
		fieldDetails.setDISPLAYTYPE(Utils.getSTRINGValue(""));
		fieldDetails.setLABELNAME(Utils.getSTRINGValue(""));
		fieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue(""));
		UDFDataType fieldDataType = new UDFDataType();
		fieldDataType.setBASEDATATYPE(Utils.getSTRINGValue(""));
		fieldDataType.setCUSTOMDATATYPE(Utils.getSTRINGValue(""));
		fieldDetails.setDATATYPE(fieldDataType);
		udfInformation.setUDFFIELDDETAILS(fieldDetails);
		udfInformation.setORDER(Utils.getINTEGERValue(""));
		udfInformation.setUDFNAME(Utils.getSTRINGValue(""));
		f_IN_udfFields.addUDFDataGroup(0, udfInformation);
		// Set the initial values of the other fields
		udfBoNames = new ArrayList<String>();
		udfStateData = new HashMap();
		f_OUT_isValid = Boolean.FALSE;
	}

	/**
	 * The body is empty, so calling process leaves the input collection and all outputs exactly as
	 * they were.
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// Write your logic using the input and output variables.
	}

	@Override
	public UDFDataCollection getF_IN_udfFields() {
		return f_IN_udfFields;
	}

	@Override
	public void setF_IN_udfFields(UDFDataCollection param) {
		// Replaces the whole collection, including the constructor's template entry, with the
		// reference given; a null argument is stored as is.
		f_IN_udfFields = param;
	}

	@Override
	public Map getInDataMap() {
		// A fresh map is built on each call, holding a single entry under the key "udfFields" that
		// points to the current input collection.
		Map dataInMap = new HashMap();
		dataInMap.put("udfFields", f_IN_udfFields);

		return dataInMap;
	}

	@Override
	public Boolean isF_OUT_isValid() {
		// Returns the stored Boolean object, which is null if null was passed to setF_OUT_isValid.
		return f_OUT_isValid;
	}

	@Override
	public void setF_OUT_isValid(Boolean param) {
		this.f_OUT_isValid = param;
	}

	/**
	 * Records custom properties for one business object under an upper-cased name; for example,
	 * setUDFData("account", f) adds "ACCOUNT" to the name list and stores f under
	 * "ACCOUNT:customProperties", and a later call with "Account" replaces f but does not add a
	 * second name. A null boName throws a NullPointerException at toUpperCase, and the
	 * upper-casing follows the JVM default locale.
	 */
	public void setUDFData(String boName, UserDefinedFields fields) {
		// The contains check keeps the name list free of duplicates while preserving first-call
		// order.
		if (!udfBoNames.contains(boName.toUpperCase())) {
			udfBoNames.add(boName.toUpperCase());
		}
		// The key is derived from the same upper-cased name as the list entry, so each name in
		// udfBoNames has exactly one matching entry in udfStateData.
		String key = boName.toUpperCase() + ":customProperties";
		udfStateData.put(key, fields);
	}

	@Override
	public Map getOutDataMap() {
		// Built fresh on each call, but it holds the live list and map objects, so setUDFData
		// calls made after this returns still show up through the map already handed out.
		Map dataOutMap = new HashMap();
		dataOutMap.put("isValid", f_OUT_isValid);
		// The key names "UDF_BONAMES" and "UDF_STATE_DATA" are fixed strings that whatever
		// consumes this output map has to match exactly.
		dataOutMap.put("UDF_BONAMES", udfBoNames);
		dataOutMap.put("UDF_STATE_DATA", udfStateData);

		return dataOutMap;
	}

}
