/*
 * Holds the input and output data for a BankFusion process step, each as a tree of
 * user-defined-field information, and publishes them through data maps. The constructor fills two
 * separate UDFInformation trees with default values: every validator is inactive, strings are
 * empty, sizes and orders are zero and flags are false. Callers can replace either tree through
 * its setter. getInDataMap exposes the input tree, while getOutDataMap exposes the output tree
 * together with the business-object names and field data gathered by setUDFData. process does
 * nothing in this class, so the output stays as the constructor or setF_OUT_udfInformation left
 * it.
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
 * Abstract Implementation class for BankFusion Process:com.fennomex.bankfusion.steps.refimpl.ConvertToUDFValidators
 */
public abstract class AbstractConvertToUDFValidators implements IConvertToUDFValidators {
    /**
     * Builds the default input tree, then creates the name list and state map, then builds the
     * default output tree; env is never read, which is why the no-argument constructor can pass
     * null.
     */
    public AbstractConvertToUDFValidators(BankFusionEnvironment env) {
		// Each of the five validators is created switched off, with its name set and its limits
		// empty or zero, so nothing is enforced until a caller replaces or edits them.
		UDFValidators u_UDFVALIDATORS_0 = new UDFValidators();
		RangeValidator u_RANGE_1 = new RangeValidator();
		u_RANGE_1.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_RANGE_1.setNUMBERTO("");
		u_RANGE_1.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
		u_RANGE_1.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
		u_RANGE_1.setNUMBERFROM("");
		u_RANGE_1.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
		u_UDFVALIDATORS_0.setRANGE(u_RANGE_1);
		CustomValidator u_CUSTOM_2 = new CustomValidator();
		u_CUSTOM_2.setSERVICENAME("");
		u_CUSTOM_2.setSERVICEID("");
		u_CUSTOM_2.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_CUSTOM_2.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
		u_UDFVALIDATORS_0.setCUSTOM(u_CUSTOM_2);
		LengthValidator u_LENGTH_3 = new LengthValidator();
		// A length validator with min and max of 0 and ISACTIVE false places no length limit on
		// the field in this default state.
		u_LENGTH_3.setMAXLENGTH(Utils.getINTEGERValue("0"));
		u_LENGTH_3.setMINLENGTH(Utils.getINTEGERValue("0"));
		u_LENGTH_3.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_LENGTH_3.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
		u_LENGTH_3.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
		u_UDFVALIDATORS_0.setLENGTH(u_LENGTH_3);
		MandatoryValidator u_MANDATORY_4 = new MandatoryValidator();
		u_MANDATORY_4.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_MANDATORY_4.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
		u_UDFVALIDATORS_0.setMANDATORY(u_MANDATORY_4);
		ReadOnlyValidator u_READONLY_5 = new ReadOnlyValidator();
		u_READONLY_5.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_READONLY_5.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
		u_UDFVALIDATORS_0.setREADONLY(u_READONLY_5);
		// f_IN_udfInformation is already non-null here because Java runs field initializers before
		// the constructor body, even though the field is declared further down.
		f_IN_udfInformation.setUDFVALIDATORS(u_UDFVALIDATORS_0);
		f_IN_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
		f_IN_udfInformation.setCUSTOMVALIDATORS("");
		f_IN_udfInformation.setGROUP("");
		f_IN_udfInformation.setASSOCIATEDBO("");
		f_IN_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
		f_IN_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
		f_IN_udfInformation.setVALIDATORS("");
		// The associated-field part gets its own UDFField, UDFDataFormatter and UDFDataType
		// objects, separate from the field-details part built below.
		AssociatedFieldInformation  u_ASSOCIATEDFIELD_8 = new AssociatedFieldInformation();
		u_ASSOCIATEDFIELD_8.setASSOCIATEDFIELDNAME("");
		UDFField u_ASSOCIATEDFIELDDETAILS_9 = new UDFField();
		u_ASSOCIATEDFIELDDETAILS_9.setDEFAULTVALUE("");
		u_ASSOCIATEDFIELDDETAILS_9.setUDFSERVICENAME("");
		u_ASSOCIATEDFIELDDETAILS_9.setIMPLTYPE("");
		u_ASSOCIATEDFIELDDETAILS_9.setSERVICEID("");
		u_ASSOCIATEDFIELDDETAILS_9.setARTEFACTNAME("");
		u_ASSOCIATEDFIELDDETAILS_9.setVALUE("");
		UDFDataFormatter u_DATAFORMATTER_10 = new UDFDataFormatter();
		u_DATAFORMATTER_10.setFORMATLENGTH(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_10.setFORMATPRECISION(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_10.setLENGTH(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_10.setPRECISION(Utils.getINTEGERValue("0"));
		u_ASSOCIATEDFIELDDETAILS_9.setDATAFORMATTER(u_DATAFORMATTER_10);
		u_ASSOCIATEDFIELDDETAILS_9.setDISPLAYTYPE("");
		u_ASSOCIATEDFIELDDETAILS_9.setLABELNAME("");
		u_ASSOCIATEDFIELDDETAILS_9.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
		UDFDataType u_DATATYPE_11 = new UDFDataType();
		u_DATATYPE_11.setBASEDATATYPE("");
		u_DATATYPE_11.setCUSTOMDATATYPE("");
		u_ASSOCIATEDFIELDDETAILS_9.setDATATYPE(u_DATATYPE_11);
		u_ASSOCIATEDFIELD_8.setASSOCIATEDFIELDDETAILS(u_ASSOCIATEDFIELDDETAILS_9);
		f_IN_udfInformation.setASSOCIATEDFIELD(u_ASSOCIATEDFIELD_8);
		// Field details for the UDF itself are built with the same empty and zero defaults as the
		// associated field, but from new objects.
		UDFField u_UDFFIELDDETAILS_12 = new UDFField();
		u_UDFFIELDDETAILS_12.setDEFAULTVALUE("");
		u_UDFFIELDDETAILS_12.setUDFSERVICENAME("");
		u_UDFFIELDDETAILS_12.setIMPLTYPE("");
		u_UDFFIELDDETAILS_12.setSERVICEID("");
		u_UDFFIELDDETAILS_12.setARTEFACTNAME("");
		u_UDFFIELDDETAILS_12.setVALUE("");
		UDFDataFormatter u_DATAFORMATTER_13 = new UDFDataFormatter();
		u_DATAFORMATTER_13.setFORMATLENGTH(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_13.setFORMATPRECISION(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_13.setLENGTH(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_13.setPRECISION(Utils.getINTEGERValue("0"));
		u_UDFFIELDDETAILS_12.setDATAFORMATTER(u_DATAFORMATTER_13);
		u_UDFFIELDDETAILS_12.setDISPLAYTYPE("");
		u_UDFFIELDDETAILS_12.setLABELNAME("");
		u_UDFFIELDDETAILS_12.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
		UDFDataType u_DATATYPE_14 = new UDFDataType();
		u_DATATYPE_14.setBASEDATATYPE("");
		u_DATATYPE_14.setCUSTOMDATATYPE("");
		u_UDFFIELDDETAILS_12.setDATATYPE(u_DATATYPE_14);
		f_IN_udfInformation.setUDFFIELDDETAILS(u_UDFFIELDDETAILS_12);
		f_IN_udfInformation.setORDER(Utils.getINTEGERValue("0"));
		f_IN_udfInformation.setUDFNAME("");
		// These three fields have no initializer, so they only get values here; setUDFData and
		// getOutDataMap rely on this step having run.
		udfBoNames = new ArrayList<String>();
		udfStateData = new HashMap();
		// The output tree is made from fresh objects, so at construction it shares no nested
		// validator, formatter or data type with the input tree, and editing one does not change
		// the other.
		f_OUT_udfInformation = new UDFInformation();
		UDFValidators u_UDFVALIDATORS_16 = new UDFValidators();
		RangeValidator u_RANGE_17 = new RangeValidator();
		u_RANGE_17.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_RANGE_17.setNUMBERTO("");
		u_RANGE_17.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
		u_RANGE_17.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
		u_RANGE_17.setNUMBERFROM("");
		u_RANGE_17.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
		u_UDFVALIDATORS_16.setRANGE(u_RANGE_17);
		CustomValidator u_CUSTOM_18 = new CustomValidator();
		u_CUSTOM_18.setSERVICENAME("");
		u_CUSTOM_18.setSERVICEID("");
		u_CUSTOM_18.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_CUSTOM_18.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
		u_UDFVALIDATORS_16.setCUSTOM(u_CUSTOM_18);
		LengthValidator u_LENGTH_19 = new LengthValidator();
		u_LENGTH_19.setMAXLENGTH(Utils.getINTEGERValue("0"));
		u_LENGTH_19.setMINLENGTH(Utils.getINTEGERValue("0"));
		u_LENGTH_19.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_LENGTH_19.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
		u_LENGTH_19.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
		u_UDFVALIDATORS_16.setLENGTH(u_LENGTH_19);
		MandatoryValidator u_MANDATORY_20 = new MandatoryValidator();
		u_MANDATORY_20.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_MANDATORY_20.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
		u_UDFVALIDATORS_16.setMANDATORY(u_MANDATORY_20);
		ReadOnlyValidator u_READONLY_21 = new ReadOnlyValidator();
		u_READONLY_21.setISACTIVE(Utils.getBOOLEANValue("false"));
		u_READONLY_21.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
		u_UDFVALIDATORS_16.setREADONLY(u_READONLY_21);
		f_OUT_udfInformation.setUDFVALIDATORS(u_UDFVALIDATORS_16);
		f_OUT_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
		f_OUT_udfInformation.setCUSTOMVALIDATORS("");
		f_OUT_udfInformation.setGROUP("");
		f_OUT_udfInformation.setASSOCIATEDBO("");
		f_OUT_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
		f_OUT_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
		f_OUT_udfInformation.setVALIDATORS("");
		AssociatedFieldInformation u_ASSOCIATEDFIELD_23 = new AssociatedFieldInformation();
		u_ASSOCIATEDFIELD_23.setASSOCIATEDFIELDNAME("");
		UDFField u_ASSOCIATEDFIELDDETAILS_24 = new UDFField();
		u_ASSOCIATEDFIELDDETAILS_24.setDEFAULTVALUE("");
		u_ASSOCIATEDFIELDDETAILS_24.setUDFSERVICENAME("");
		u_ASSOCIATEDFIELDDETAILS_24.setIMPLTYPE("");
		u_ASSOCIATEDFIELDDETAILS_24.setSERVICEID("");
		u_ASSOCIATEDFIELDDETAILS_24.setARTEFACTNAME("");
		u_ASSOCIATEDFIELDDETAILS_24.setVALUE("");
		UDFDataFormatter u_DATAFORMATTER_25 = new UDFDataFormatter();
		u_DATAFORMATTER_25.setFORMATLENGTH(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_25.setFORMATPRECISION(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_25.setLENGTH(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_25.setPRECISION(Utils.getINTEGERValue("0"));
		u_ASSOCIATEDFIELDDETAILS_24.setDATAFORMATTER(u_DATAFORMATTER_25);
		u_ASSOCIATEDFIELDDETAILS_24.setDISPLAYTYPE("");
		u_ASSOCIATEDFIELDDETAILS_24.setLABELNAME("");
		u_ASSOCIATEDFIELDDETAILS_24.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
		UDFDataType u_DATATYPE_26 = new UDFDataType();
		u_DATATYPE_26.setBASEDATATYPE("");
		u_DATATYPE_26.setCUSTOMDATATYPE("");
		u_ASSOCIATEDFIELDDETAILS_24.setDATATYPE(u_DATATYPE_26);
		u_ASSOCIATEDFIELD_23.setASSOCIATEDFIELDDETAILS(u_ASSOCIATEDFIELDDETAILS_24);
		f_OUT_udfInformation.setASSOCIATEDFIELD(u_ASSOCIATEDFIELD_23);
		UDFField u_UDFFIELDDETAILS_27 = new UDFField();
		u_UDFFIELDDETAILS_27.setDEFAULTVALUE("");
		u_UDFFIELDDETAILS_27.setUDFSERVICENAME("");
		u_UDFFIELDDETAILS_27.setIMPLTYPE("");
		u_UDFFIELDDETAILS_27.setSERVICEID("");
		u_UDFFIELDDETAILS_27.setARTEFACTNAME("");
		u_UDFFIELDDETAILS_27.setVALUE("");
		UDFDataFormatter u_DATAFORMATTER_28 = new UDFDataFormatter();
		u_DATAFORMATTER_28.setFORMATLENGTH(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_28.setFORMATPRECISION(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_28.setLENGTH(Utils.getINTEGERValue("0"));
		u_DATAFORMATTER_28.setPRECISION(Utils.getINTEGERValue("0"));
		u_UDFFIELDDETAILS_27.setDATAFORMATTER(u_DATAFORMATTER_28);
		u_UDFFIELDDETAILS_27.setDISPLAYTYPE("");
		u_UDFFIELDDETAILS_27.setLABELNAME("");
		u_UDFFIELDDETAILS_27.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
		UDFDataType u_DATATYPE_29 = new UDFDataType();
		u_DATATYPE_29.setBASEDATATYPE("");
		u_DATATYPE_29.setCUSTOMDATATYPE("");
		u_UDFFIELDDETAILS_27.setDATATYPE(u_DATATYPE_29);
		f_OUT_udfInformation.setUDFFIELDDETAILS(u_UDFFIELDDETAILS_27);
		f_OUT_udfInformation.setORDER(Utils.getINTEGERValue("0"));
		f_OUT_udfInformation.setUDFNAME("");
	}

    // Same defaults as the environment constructor, which does not use its argument.
    public AbstractConvertToUDFValidators() {
        // Delegates to the environment constructor so both constructors produce identical default
        // state.
        this(null);
    }

    /**
     * Empty body, so calling it has no effect on either tree or on the collected field data.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    /**
     * Starts as an empty UDFInformation before the constructor body fills in its defaults;
     * setF_IN_udfInformation may later replace the whole tree.
     */
    private UDFInformation f_IN_udfInformation =
        new UDFInformation();

    public UDFInformation getF_IN_udfInformation() {
        return f_IN_udfInformation;
    }

    /**
     * Stores the reference given, so later changes the caller makes to that object are seen by
     * getInDataMap.
     */
    public void setF_IN_udfInformation(UDFInformation udfInformation) {
        this.f_IN_udfInformation = udfInformation;
    }

    /**
     * Returns a new map on each call with the single key "udfInformation", whose value is the
     * current input tree itself rather than a copy.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("udfInformation", f_IN_udfInformation);
        return dataInMap;
    }

    /**
     * udfBoNames holds upper-cased business-object names without repeats, and udfStateData maps
     * "<NAME>:customProperties" keys to the field data passed to setUDFData.
     */
    private ArrayList<String> udfBoNames;
    private HashMap udfStateData;
    private UDFInformation f_OUT_udfInformation;

    public UDFInformation getF_OUT_udfInformation() {
        return f_OUT_udfInformation;
    }

    public void setF_OUT_udfInformation(UDFInformation udfInformation) {
        this.f_OUT_udfInformation = udfInformation;
    }

    /**
     * Records the field data for one business object, matching names without regard to case; a
     * null name throws NullPointerException at the first toUpperCase call, before anything is
     * stored.
     */
    public void setUDFData(String fullyQualifiedBoName, UserDefinedFields udfData) {

            // The list check is case-insensitive in effect, because the stored names are
            // upper-cased too: "acme.Loan" followed by "ACME.LOAN" adds only one entry.
            if (!udfBoNames.contains(fullyQualifiedBoName.toUpperCase())) {
                udfBoNames.add(fullyQualifiedBoName.toUpperCase());
            }

            // For "acme.Loan" the key becomes "ACME.LOAN:customProperties"; a second call with the
            // same name in any case overwrites the earlier udfData, while the name list keeps a
            // single entry.
            String identifier = fullyQualifiedBoName.toUpperCase() + ":customProperties";
            udfStateData.put(identifier, udfData);

    }

    /**
     * Builds a new map per call holding the output tree under "udfInformation", the name list
     * under "UDF_BONAMES" and the state map under "UDF_STATE_DATA". The list and map are the live
     * fields, so later setUDFData calls show up in a map already returned.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("udfInformation", f_OUT_udfInformation);
        dataOutMap.put("UDF_BONAMES", udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", udfStateData);
        return dataOutMap;
    }

}
