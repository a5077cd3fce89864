/*
 * Provides a step base that takes one business-object name as input and hands out a collection of
 * user-defined-field descriptions plus per-name field state as output. Each constructor resets the
 * fields and seeds the output collection with one UDFInformation template at index 0. That
 * template holds five validators, an associated-field block and a field-details block. setUDFData
 * fills a name list and a state map keyed by the upper-cased name. getInDataMap and getOutDataMap
 * wrap the current values in fresh maps under fixed keys, so readers of those maps see the live
 * list, state map and collection.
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
 * Subclasses inherit the seeded template and the data-map accessors. Any instance starts with
 * exactly one entry in f_OUT_udfFields, whichever constructor ran.
 */
public abstract class AbstractGetAllUDFFields implements IGetAllUDFFields {
	
	/**
	 * Both constructors set this to an empty string, so getInDataMap yields null under "BOName"
	 * only if a caller has passed null to the setter.
	 */
	private String f_IN_BOName;
	
	/**
	 * Holds upper-cased names in first-seen order; setUDFData checks contains before adding, so
	 * each name appears at most once.
	 */
	private ArrayList<String> udfBoNames;
	
	/**
	 * Keys have the form NAME:customProperties with UserDefinedFields values; a later setUDFData
	 * for the same name replaces the earlier value.
	 */
	private HashMap udfStateData;
	
	/**
	 * Replaced wholesale by setF_OUT_udfFields, which discards the template seeded by the
	 * constructor.
	 */
	private UDFDataCollection f_OUT_udfFields;
	
	/**
	 * Builds the same template as the no-arg constructor, step for step, so a change to one
	 * template needs the same change in the other to keep instances alike.
	 */
	public AbstractGetAllUDFFields(BankFusionEnvironment env) {
		
		f_IN_BOName = "";
		udfBoNames = new ArrayList<String>();
		udfStateData = new HashMap();
		f_OUT_udfFields = new UDFDataCollection();


		// The single template entry that is added to the output collection at the end of
		// construction.
		UDFInformation udfInformation = new UDFInformation();


		// Collects the five validator objects before the whole group is attached to
		// udfInformation.
		UDFValidators udfValidators = new UDFValidators();


		RangeValidator rangeValidator = new RangeValidator();


		//add setters
		rangeValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setNUMBERTO(Utils.getSTRINGValue(""));
		rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setNUMBERFROM(Utils.getSTRINGValue(""));
		// The validator name is one of the few setters here fed a non-empty literal; the rest
		// convert an empty string through Utils.
		rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));

		// Each validator is attached to udfValidators right after its own setters run, so the
		// group is complete before it is attached to udfInformation.
		udfValidators.setRANGE(rangeValidator);




		CustomValidator customValidator = new CustomValidator();


		//add setters
		customValidator.setSERVICENAME(Utils.getSTRINGValue(""));
		customValidator.setSERVICEID(Utils.getSTRINGValue(""));
		customValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));

		udfValidators.setCUSTOM(customValidator);




		LengthValidator lengthValidator = new LengthValidator();


		//add setters
		lengthValidator.setMAXLENGTH(Utils.getINTEGERValue(""));
		lengthValidator.setMINLENGTH(Utils.getINTEGERValue(""));
		lengthValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue(""));
		lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));

		udfValidators.setLENGTH(lengthValidator);




		MandatoryValidator mandatoryValidator = new MandatoryValidator();


		//add setters
		mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));

		udfValidators.setMANDATORY(mandatoryValidator);




		ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();


		//add setters
		readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));

		udfValidators.setREADONLY(readOnlyValidator);





		// Attaches the finished validator group; its five members were all set above, so nothing
		// is still pending on it.
		udfInformation.setUDFVALIDATORS(udfValidators);
		udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue(""));
		udfInformation.setCUSTOMVALIDATORS(Utils.getJAVA_OBJECTValue(""));
		udfInformation.setGROUP(Utils.getSTRINGValue(""));
		udfInformation.setASSOCIATEDBO(Utils.getSTRINGValue(""));
		udfInformation.setCONTROLSIZE(Utils.getINTEGERValue(""));
		// SELECT is the only boolean here converted from the literal "false" rather than from an
		// empty string.
		udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
		udfInformation.setVALIDATORS(Utils.getJAVA_OBJECTValue(""));


		// Describes the associated field: a name plus a full UDFField of its own, built with the
		// same shape as udfFieldDetails further down.
		AssociatedFieldInformation associatedFieldInformation = new AssociatedFieldInformation();


		//add setters
		associatedFieldInformation.setASSOCIATEDFIELDNAME(Utils.getSTRINGValue(""));

		UDFField associatedFieldDetails = new UDFField();


		//add setters
		associatedFieldDetails.setDEFAULTVALUE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setUDFSERVICENAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setIMPLTYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setSERVICEID(Utils.getSTRINGValue(""));
		associatedFieldDetails.setARTEFACTNAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setVALUE(Utils.getJAVA_OBJECTValue(""));

		UDFDataFormatter associatedFieldDataFormatter = new UDFDataFormatter();


		//add setters
		associatedFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue(""));
		associatedFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue(""));
		associatedFieldDataFormatter.setLENGTH(Utils.getINTEGERValue(""));
		associatedFieldDataFormatter.setPRECISION(Utils.getINTEGERValue(""));

		// The formatter and the data type are separate objects that are nested into the UDFField
		// through setters, not filled in place.
		associatedFieldDetails.setDATAFORMATTER(associatedFieldDataFormatter);
		associatedFieldDetails.setDISPLAYTYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setLABELNAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue(""));

		UDFDataType associatedFieldDataType = new UDFDataType();


		//add setters
		associatedFieldDataType.setBASEDATATYPE(Utils.getSTRINGValue(""));
		associatedFieldDataType.setCUSTOMDATATYPE(Utils.getSTRINGValue(""));

		associatedFieldDetails.setDATATYPE(associatedFieldDataType);
		
		// The associated-field details are complete at this point, including the formatter and the
		// data type, when they are nested into the wrapper.
		associatedFieldInformation.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);

		// Attaches the associated-field block; a separate UDFField instance is built below for the
		// main field details, so the two blocks share no objects.
		udfInformation.setASSOCIATEDFIELD(associatedFieldInformation);




		// Main field details, with the same members as associatedFieldDetails but held in distinct
		// instances.
		UDFField udfFieldDetails = new UDFField();


		//add setters
		udfFieldDetails.setDEFAULTVALUE(Utils.getSTRINGValue(""));
		udfFieldDetails.setUDFSERVICENAME(Utils.getSTRINGValue(""));
		udfFieldDetails.setIMPLTYPE(Utils.getSTRINGValue(""));
		udfFieldDetails.setSERVICEID(Utils.getSTRINGValue(""));
		udfFieldDetails.setARTEFACTNAME(Utils.getSTRINGValue(""));
		udfFieldDetails.setVALUE(Utils.getJAVA_OBJECTValue(""));

		UDFDataFormatter udfFieldDataFormatter = new UDFDataFormatter();


		//add setters
		udfFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue(""));
		udfFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue(""));
		udfFieldDataFormatter.setLENGTH(Utils.getINTEGERValue(""));
		udfFieldDataFormatter.setPRECISION(Utils.getINTEGERValue(""));

		udfFieldDetails.setDATAFORMATTER(udfFieldDataFormatter);
		udfFieldDetails.setDISPLAYTYPE(Utils.getSTRINGValue(""));
		udfFieldDetails.setLABELNAME(Utils.getSTRINGValue(""));
		udfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue(""));

		UDFDataType udfFieldDataType = new UDFDataType();


		//add setters
		udfFieldDataType.setBASEDATATYPE(Utils.getSTRINGValue(""));
		udfFieldDataType.setCUSTOMDATATYPE(Utils.getSTRINGValue(""));

		udfFieldDetails.setDATATYPE(udfFieldDataType);
		
		// The last nested block; ORDER and UDFNAME are then set directly on udfInformation.
		udfInformation.setUDFFIELDDETAILS(udfFieldDetails);
		udfInformation.setORDER(Utils.getINTEGERValue(""));
		udfInformation.setUDFNAME(Utils.getSTRINGValue(""));

		// The collection was created a few lines up and is empty, so index 0 makes this template
		// its first and only group.
		f_OUT_udfFields.addUDFDataGroup(0,udfInformation);



		
	}
	
	/**
	 * Same template construction as the environment constructor, with no environment argument.
	 */
	public AbstractGetAllUDFFields() {
		
		f_IN_BOName = "";
		udfBoNames = new ArrayList<String>();
		udfStateData = new HashMap();
		f_OUT_udfFields = new UDFDataCollection();


		UDFInformation udfInformation = new UDFInformation();


		UDFValidators udfValidators = new UDFValidators();


		RangeValidator rangeValidator = new RangeValidator();


		//add setters
		rangeValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setNUMBERTO(Utils.getSTRINGValue(""));
		rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue(""));
		rangeValidator.setNUMBERFROM(Utils.getSTRINGValue(""));
		rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));

		udfValidators.setRANGE(rangeValidator);




		CustomValidator customValidator = new CustomValidator();


		//add setters
		customValidator.setSERVICENAME(Utils.getSTRINGValue(""));
		customValidator.setSERVICEID(Utils.getSTRINGValue(""));
		customValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));

		udfValidators.setCUSTOM(customValidator);




		LengthValidator lengthValidator = new LengthValidator();


		//add setters
		lengthValidator.setMAXLENGTH(Utils.getINTEGERValue(""));
		lengthValidator.setMINLENGTH(Utils.getINTEGERValue(""));
		lengthValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue(""));
		lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));

		udfValidators.setLENGTH(lengthValidator);




		MandatoryValidator mandatoryValidator = new MandatoryValidator();


		//add setters
		mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));

		udfValidators.setMANDATORY(mandatoryValidator);




		ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();


		//add setters
		readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue(""));
		readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));

		udfValidators.setREADONLY(readOnlyValidator);





		udfInformation.setUDFVALIDATORS(udfValidators);
		udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue(""));
		udfInformation.setCUSTOMVALIDATORS(Utils.getJAVA_OBJECTValue(""));
		udfInformation.setGROUP(Utils.getSTRINGValue(""));
		udfInformation.setASSOCIATEDBO(Utils.getSTRINGValue(""));
		udfInformation.setCONTROLSIZE(Utils.getINTEGERValue(""));
		udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
		udfInformation.setVALIDATORS(Utils.getJAVA_OBJECTValue(""));


		AssociatedFieldInformation associatedFieldInformation = new AssociatedFieldInformation();


		//add setters
		associatedFieldInformation.setASSOCIATEDFIELDNAME(Utils.getSTRINGValue(""));

		UDFField associatedFieldDetails = new UDFField();


		//add setters
		associatedFieldDetails.setDEFAULTVALUE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setUDFSERVICENAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setIMPLTYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setSERVICEID(Utils.getSTRINGValue(""));
		associatedFieldDetails.setARTEFACTNAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setVALUE(Utils.getJAVA_OBJECTValue(""));

		UDFDataFormatter associatedFieldDataFormatter = new UDFDataFormatter();


		//add setters
		associatedFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue(""));
		associatedFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue(""));
		associatedFieldDataFormatter.setLENGTH(Utils.getINTEGERValue(""));
		associatedFieldDataFormatter.setPRECISION(Utils.getINTEGERValue(""));

		associatedFieldDetails.setDATAFORMATTER(associatedFieldDataFormatter);
		associatedFieldDetails.setDISPLAYTYPE(Utils.getSTRINGValue(""));
		associatedFieldDetails.setLABELNAME(Utils.getSTRINGValue(""));
		associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue(""));

		UDFDataType associatedFieldDataType = new UDFDataType();


		//add setters
		associatedFieldDataType.setBASEDATATYPE(Utils.getSTRINGValue(""));
		associatedFieldDataType.setCUSTOMDATATYPE(Utils.getSTRINGValue(""));

		associatedFieldDetails.setDATATYPE(associatedFieldDataType);
		
		associatedFieldInformation.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);

		udfInformation.setASSOCIATEDFIELD(associatedFieldInformation);




		UDFField udfFieldDetails = new UDFField();


		//add setters
		udfFieldDetails.setDEFAULTVALUE(Utils.getSTRINGValue(""));
		udfFieldDetails.setUDFSERVICENAME(Utils.getSTRINGValue(""));
		udfFieldDetails.setIMPLTYPE(Utils.getSTRINGValue(""));
		udfFieldDetails.setSERVICEID(Utils.getSTRINGValue(""));
		udfFieldDetails.setARTEFACTNAME(Utils.getSTRINGValue(""));
		udfFieldDetails.setVALUE(Utils.getJAVA_OBJECTValue(""));

		UDFDataFormatter udfFieldDataFormatter = new UDFDataFormatter();


		//add setters
		udfFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue(""));
		udfFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue(""));
		udfFieldDataFormatter.setLENGTH(Utils.getINTEGERValue(""));
		udfFieldDataFormatter.setPRECISION(Utils.getINTEGERValue(""));

		udfFieldDetails.setDATAFORMATTER(udfFieldDataFormatter);
		udfFieldDetails.setDISPLAYTYPE(Utils.getSTRINGValue(""));
		udfFieldDetails.setLABELNAME(Utils.getSTRINGValue(""));
		udfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue(""));

		UDFDataType udfFieldDataType = new UDFDataType();


		//add setters
		udfFieldDataType.setBASEDATATYPE(Utils.getSTRINGValue(""));
		udfFieldDataType.setCUSTOMDATATYPE(Utils.getSTRINGValue(""));

		udfFieldDetails.setDATATYPE(udfFieldDataType);
		
		udfInformation.setUDFFIELDDETAILS(udfFieldDetails);
		udfInformation.setORDER(Utils.getINTEGERValue(""));
		udfInformation.setUDFNAME(Utils.getSTRINGValue(""));

		// As in the other constructor, the template ends up as the only group in a fresh
		// collection.
		f_OUT_udfFields.addUDFDataGroup(0,udfInformation);



		
	}
	
	public void process(BankFusionEnvironment env) throws BankFusionException {
	
	}
	
	/**
	 * Returns the stored reference as it is, and may be null if a caller set null.
	 */
	public String getF_IN_BOName() {
		return f_IN_BOName;
	}
	
	//setters
	public void setF_IN_BOName(String bOName) {
		// No trimming or case change happens here, unlike setUDFData, which upper-cases its name.
		f_IN_BOName =bOName;
	}
	
	/**
	 * A new map is built on each call, so changes a caller makes to it do not reach f_IN_BOName.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();	
		dataInMap.put("BOName",f_IN_BOName );
		return dataInMap;
	}
	
	/**
	 * Returns the live collection; groups a caller adds or removes change this step's output.
	 */
	public UDFDataCollection getF_OUT_udfFields() {
		return f_OUT_udfFields;
	}
	
	//setters
	public void setF_OUT_udfFields(UDFDataCollection udfFields) {
		// After this call, getOutDataMap returns the given collection under "udfFields" in place
		// of the seeded one.
		f_OUT_udfFields = udfFields;
	}
	
	/**
	 * A null BOName throws NullPointerException at the first toUpperCase, before either the list
	 * or the map is changed. Example: calls with "Account" and then "account" leave one list
	 * entry, ACCOUNT, and the second data value stored under ACCOUNT:customProperties.
	 */
	public void setUDFData(String BOName, UserDefinedFields data) {
		// toUpperCase uses the default locale, so names differing only in case collapse to one
		// entry; contains is a linear scan over the list.
		if(!udfBoNames.contains(BOName.toUpperCase())) {
			udfBoNames.add(BOName.toUpperCase());
		}
		// The key suffix is fixed, so there is one state slot per upper-cased name.
		final String udfKey = BOName.toUpperCase() + ":" + "customProperties";
		udfStateData.put(udfKey,data);
	}
	
	/**
	 * The map is new on each call, but its three values are the step's own objects, so later
	 * setUDFData calls show up in a map returned earlier.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();	
		dataOutMap.put("udfFields",f_OUT_udfFields );
		dataOutMap.put("UDF_BONAMES",udfBoNames);
		dataOutMap.put("UDF_STATE_DATA",udfStateData);
		return dataOutMap;
	}
	
}
