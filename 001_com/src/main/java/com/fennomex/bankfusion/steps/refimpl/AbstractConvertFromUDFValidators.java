/*
 * Holds the input and output records of a step that works on user-defined field (UDF) validator
 * settings, together with a list of business object names and a map of per-object field data.
 * Field initialisation and the constructor build the input and output UDFInformation records as
 * two separate trees with the same default values, so neither is null before a caller replaces it.
 * Callers read the state through getInDataMap and getOutDataMap, which wrap the current fields
 * under fixed keys. setUDFData fills the name list and the state map that getOutDataMap exposes.
 * process has an empty body at this level.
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

public abstract class AbstractConvertFromUDFValidators implements IConvertFromUDFValidators {

    /**
     * Created at declaration, so it already exists when the constructor body fills it in. The
     * output record has no initialiser and is created in the constructor instead.
     */
    private UDFInformation f_IN_udfInformation = new UDFInformation();
    /**
     * Upper-cased business object names, each held once, in the order they were first passed to
     * setUDFData.
     */
    private ArrayList<String> udfBoNames;
    /**
     * Raw map from keys of the form "<UPPER-CASED NAME>:customProperties" to the UserDefinedFields
     * last stored for that name.
     */
    private HashMap udfStateData;
    private UDFInformation f_OUT_udfInformation;

    /**
     * Empty here, so calling it leaves every field unchanged and throws nothing.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public UDFInformation getF_IN_udfInformation() {
	return f_IN_udfInformation;
    }

    /**
     * Replaces the whole record, so the defaults built by the constructor are dropped. A null
     * argument is stored as is and later appears as a null value in the input map.
     */
    public void setF_IN_udfInformation(UDFInformation param) {
	f_IN_udfInformation = param;
    }

    @SuppressWarnings("unchecked")
    public Map getInDataMap() {
	// A new map is built on each call, so adding keys to the returned map does not touch this
	// object. The UDFInformation it holds is the field itself, not a copy.
	final Map dataInMap = new HashMap();
	dataInMap.put("udfInformation", f_IN_udfInformation);
	return dataInMap;
    }

    public UDFInformation getF_OUT_udfInformation() {
	return f_OUT_udfInformation;
    }

    /**
     * Replaces the default output record built in the constructor. getOutDataMap returns whatever
     * was set last, including null.
     */
    public void setF_OUT_udfInformation(UDFInformation param) {
	f_OUT_udfInformation = param;
    }

    /**
     * Names are upper-cased before use, so "Loan" and "LOAN" share one entry. For example,
     * setUDFData("Loan", f1) then setUDFData("LOAN", f2) leaves the list as ["LOAN"] and the map
     * as {"LOAN:customProperties": f2}. A null boName throws NullPointerException at toUpperCase.
     * Case mapping follows the JVM default locale.
     */
    public void setUDFData(String boName, UserDefinedFields fields) {
	// A linear scan of the list keeps names unique. The map below needs no such check, because put
	// overwrites an existing key.
	if (!udfBoNames.contains(boName.toUpperCase()))
	    udfBoNames.add(boName.toUpperCase());
	final String udfKey = (new StringBuilder()).append(boName.toUpperCase()).append(":customProperties").toString();
	udfStateData.put(udfKey, fields);
    }

    @SuppressWarnings("unchecked")
    public Map getOutDataMap() {
	// The name list and state map are handed out by reference, so later setUDFData calls show
	// through a map obtained earlier. Changes made through the returned collections also change
	// this object's state.
	final Map dataOutMap = new HashMap();
	dataOutMap.put("udfInformation", f_OUT_udfInformation);
	dataOutMap.put("UDF_BONAMES", udfBoNames);
	dataOutMap.put("UDF_STATE_DATA", udfStateData);
	return dataOutMap;
    }

    // The environment is not used; initialisation is the same as the no-argument constructor.
    public AbstractConvertFromUDFValidators(BankFusionEnvironment env) {
	this();
    }

    /**
     * Builds the input and output defaults as two trees with the same shape and values. Each tree
     * has a validator set, field settings, an associated field and the field's own details.
     */
    public AbstractConvertFromUDFValidators() {
	// Five validators are created: range, custom, length, mandatory and read-only. Each one gets
	// its active flag from Utils applied to the literal "false" and a fixed validator name.
	final UDFValidators inValidators = new UDFValidators();
	// The range bounds are stored as strings, and here they are empty rather than numeric. The two
	// exclusive flags come from the literal "false".
	final RangeValidator inRangeValidator = new RangeValidator();
	inRangeValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	inRangeValidator.setNUMBERTO("");
	inRangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
	inRangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
	inRangeValidator.setNUMBERFROM("");
	inRangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
	inValidators.setRANGE(inRangeValidator);
	final CustomValidator inCustomValidator = new CustomValidator();
	inCustomValidator.setSERVICENAME("");
	inCustomValidator.setSERVICEID("");
	inCustomValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	inCustomValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
	inValidators.setCUSTOM(inCustomValidator);
	// The minimum and maximum lengths both come from the literal "0". The blank-allowed flag comes
	// from "false".
	final LengthValidator inLengthValidator = new LengthValidator();
	inLengthValidator.setMAXLENGTH(Utils.getINTEGERValue("0"));
	inLengthValidator.setMINLENGTH(Utils.getINTEGERValue("0"));
	inLengthValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	inLengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
	inLengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
	inValidators.setLENGTH(inLengthValidator);
	final MandatoryValidator inMandatoryValidator = new MandatoryValidator();
	inMandatoryValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	inMandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
	inValidators.setMANDATORY(inMandatoryValidator);
	final ReadOnlyValidator inReadOnlyValidator = new ReadOnlyValidator();
	inReadOnlyValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	inReadOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
	inValidators.setREADONLY(inReadOnlyValidator);
	// The validator set is attached only after all five validators are assigned, so the record
	// never holds a partly built set.
	f_IN_udfInformation.setUDFVALIDATORS(inValidators);
	// Numeric settings such as column size, control size and order come from "0". Text settings
	// are empty strings.
	f_IN_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
	f_IN_udfInformation.setCUSTOMVALIDATORS("");
	f_IN_udfInformation.setGROUP("");
	f_IN_udfInformation.setASSOCIATEDBO("");
	f_IN_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
	f_IN_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
	f_IN_udfInformation.setVALIDATORS("");
	// The associated field carries its own full UDFField, with a separate formatter and data type,
	// and an empty associated field name.
	final AssociatedFieldInformation inAssociatedField = new AssociatedFieldInformation();
	inAssociatedField.setASSOCIATEDFIELDNAME("");
	final UDFField inAssociatedFieldDetails = new UDFField();
	inAssociatedFieldDetails.setDEFAULTVALUE("");
	inAssociatedFieldDetails.setUDFSERVICENAME("");
	inAssociatedFieldDetails.setIMPLTYPE("");
	inAssociatedFieldDetails.setSERVICEID("");
	inAssociatedFieldDetails.setARTEFACTNAME("");
	inAssociatedFieldDetails.setVALUE("");
	// The formatter's four sizing values all come from "0".
	final UDFDataFormatter inAssociatedFieldFormatter = new UDFDataFormatter();
	inAssociatedFieldFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
	inAssociatedFieldFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
	inAssociatedFieldFormatter.setLENGTH(Utils.getINTEGERValue("0"));
	inAssociatedFieldFormatter.setPRECISION(Utils.getINTEGERValue("0"));
	inAssociatedFieldDetails.setDATAFORMATTER(inAssociatedFieldFormatter);
	inAssociatedFieldDetails.setDISPLAYTYPE("");
	inAssociatedFieldDetails.setLABELNAME("");
	inAssociatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
	final UDFDataType inAssociatedFieldDataType = new UDFDataType();
	inAssociatedFieldDataType.setBASEDATATYPE("");
	inAssociatedFieldDataType.setCUSTOMDATATYPE("");
	inAssociatedFieldDetails.setDATATYPE(inAssociatedFieldDataType);
	inAssociatedField.setASSOCIATEDFIELDDETAILS(inAssociatedFieldDetails);
	f_IN_udfInformation.setASSOCIATEDFIELD(inAssociatedField);
	// The field's own details repeat the associated field's structure but use new objects, so
	// editing one does not alter the other.
	final UDFField inUdfFieldDetails = new UDFField();
	inUdfFieldDetails.setDEFAULTVALUE("");
	inUdfFieldDetails.setUDFSERVICENAME("");
	inUdfFieldDetails.setIMPLTYPE("");
	inUdfFieldDetails.setSERVICEID("");
	inUdfFieldDetails.setARTEFACTNAME("");
	inUdfFieldDetails.setVALUE("");
	final UDFDataFormatter inUdfFieldFormatter = new UDFDataFormatter();
	inUdfFieldFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
	inUdfFieldFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
	inUdfFieldFormatter.setLENGTH(Utils.getINTEGERValue("0"));
	inUdfFieldFormatter.setPRECISION(Utils.getINTEGERValue("0"));
	inUdfFieldDetails.setDATAFORMATTER(inUdfFieldFormatter);
	inUdfFieldDetails.setDISPLAYTYPE("");
	inUdfFieldDetails.setLABELNAME("");
	inUdfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
	final UDFDataType inUdfFieldDataType = new UDFDataType();
	inUdfFieldDataType.setBASEDATATYPE("");
	inUdfFieldDataType.setCUSTOMDATATYPE("");
	inUdfFieldDetails.setDATATYPE(inUdfFieldDataType);
	f_IN_udfInformation.setUDFFIELDDETAILS(inUdfFieldDetails);
	f_IN_udfInformation.setORDER(Utils.getINTEGERValue("0"));
	f_IN_udfInformation.setUDFNAME("");
	// setUDFData and getOutDataMap depend on these two being non-null. This constructor is the
	// only place in the class that creates them.
	udfBoNames = new ArrayList<>();
	udfStateData = new HashMap();
	// The output record is a new object and not a reference to the input one, so edits to either
	// side stay separate. The lines that follow repeat the input defaults line for line, so
	// changing a default means changing it in both blocks.
	f_OUT_udfInformation = new UDFInformation();
	// Output validators mirror the input ones: same five kinds, the same names, and the same
	// "false" and "0" literals.
	final UDFValidators outValidators = new UDFValidators();
	final RangeValidator outRangeValidator = new RangeValidator();
	outRangeValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	outRangeValidator.setNUMBERTO("");
	outRangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
	outRangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
	outRangeValidator.setNUMBERFROM("");
	outRangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
	outValidators.setRANGE(outRangeValidator);
	final CustomValidator outCustomValidator = new CustomValidator();
	outCustomValidator.setSERVICENAME("");
	outCustomValidator.setSERVICEID("");
	outCustomValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	outCustomValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
	outValidators.setCUSTOM(outCustomValidator);
	final LengthValidator outLengthValidator = new LengthValidator();
	outLengthValidator.setMAXLENGTH(Utils.getINTEGERValue("0"));
	outLengthValidator.setMINLENGTH(Utils.getINTEGERValue("0"));
	outLengthValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	outLengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
	outLengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
	outValidators.setLENGTH(outLengthValidator);
	final MandatoryValidator outMandatoryValidator = new MandatoryValidator();
	outMandatoryValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	outMandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
	outValidators.setMANDATORY(outMandatoryValidator);
	final ReadOnlyValidator outReadOnlyValidator = new ReadOnlyValidator();
	outReadOnlyValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
	outReadOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
	outValidators.setREADONLY(outReadOnlyValidator);
	f_OUT_udfInformation.setUDFVALIDATORS(outValidators);
	f_OUT_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
	f_OUT_udfInformation.setCUSTOMVALIDATORS("");
	f_OUT_udfInformation.setGROUP("");
	f_OUT_udfInformation.setASSOCIATEDBO("");
	f_OUT_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
	f_OUT_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
	f_OUT_udfInformation.setVALIDATORS("");
	// The output associated field and its details are built fresh, matching the input tree's
	// associated field.
	final AssociatedFieldInformation outAssociatedField = new AssociatedFieldInformation();
	outAssociatedField.setASSOCIATEDFIELDNAME("");
	final UDFField outAssociatedFieldDetails = new UDFField();
	outAssociatedFieldDetails.setDEFAULTVALUE("");
	outAssociatedFieldDetails.setUDFSERVICENAME("");
	outAssociatedFieldDetails.setIMPLTYPE("");
	outAssociatedFieldDetails.setSERVICEID("");
	outAssociatedFieldDetails.setARTEFACTNAME("");
	outAssociatedFieldDetails.setVALUE("");
	final UDFDataFormatter outAssociatedFieldFormatter = new UDFDataFormatter();
	outAssociatedFieldFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
	outAssociatedFieldFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
	outAssociatedFieldFormatter.setLENGTH(Utils.getINTEGERValue("0"));
	outAssociatedFieldFormatter.setPRECISION(Utils.getINTEGERValue("0"));
	outAssociatedFieldDetails.setDATAFORMATTER(outAssociatedFieldFormatter);
	outAssociatedFieldDetails.setDISPLAYTYPE("");
	outAssociatedFieldDetails.setLABELNAME("");
	outAssociatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
	final UDFDataType outAssociatedFieldDataType = new UDFDataType();
	outAssociatedFieldDataType.setBASEDATATYPE("");
	outAssociatedFieldDataType.setCUSTOMDATATYPE("");
	outAssociatedFieldDetails.setDATATYPE(outAssociatedFieldDataType);
	outAssociatedField.setASSOCIATEDFIELDDETAILS(outAssociatedFieldDetails);
	f_OUT_udfInformation.setASSOCIATEDFIELD(outAssociatedField);
	// The output field details are again separate objects from the output associated field
	// details, just as on the input side.
	final UDFField outUdfFieldDetails = new UDFField();
	outUdfFieldDetails.setDEFAULTVALUE("");
	outUdfFieldDetails.setUDFSERVICENAME("");
	outUdfFieldDetails.setIMPLTYPE("");
	outUdfFieldDetails.setSERVICEID("");
	outUdfFieldDetails.setARTEFACTNAME("");
	outUdfFieldDetails.setVALUE("");
	final UDFDataFormatter outUdfFieldFormatter = new UDFDataFormatter();
	outUdfFieldFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
	outUdfFieldFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
	outUdfFieldFormatter.setLENGTH(Utils.getINTEGERValue("0"));
	outUdfFieldFormatter.setPRECISION(Utils.getINTEGERValue("0"));
	outUdfFieldDetails.setDATAFORMATTER(outUdfFieldFormatter);
	outUdfFieldDetails.setDISPLAYTYPE("");
	outUdfFieldDetails.setLABELNAME("");
	outUdfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
	final UDFDataType outUdfFieldDataType = new UDFDataType();
	outUdfFieldDataType.setBASEDATATYPE("");
	outUdfFieldDataType.setCUSTOMDATATYPE("");
	outUdfFieldDetails.setDATATYPE(outUdfFieldDataType);
	f_OUT_udfInformation.setUDFFIELDDETAILS(outUdfFieldDetails);
	f_OUT_udfInformation.setORDER(Utils.getINTEGERValue("0"));
	f_OUT_udfInformation.setUDFNAME("");
    }
}
