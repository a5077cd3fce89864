/*
 * Builds and holds one input value, a UDFInformation tree, and hands it out through an accessor
 * pair and a one-entry input map. Both constructors fill that tree with the same defaults: five
 * validators (range, custom, length, mandatory, read-only) that are all inactive, plus a main
 * field and an associated field whose strings are empty, whose integers are zero and whose flags
 * are false. The process method here has an empty body, so this class only stores the input and
 * passes it along. A caller can swap in a different tree with the setter before reading it back or
 * through the map.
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

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base that supplies default input state and map plumbing for the interface; the defaults
 * are built in the constructors, not in a separate init method, so every instance starts with a
 * complete tree.
 */
public abstract class AbstractAddCustomValidatorInfo implements IAddCustomValidatorInfo {

    /**
     * Runs the same default-building steps as the no-argument constructor, so both ways of
     * constructing give an identical starting tree; the env argument is not read in this body.
     */
    public AbstractAddCustomValidatorInfo(final BankFusionEnvironment env) {
        // The validators container is filled first and attached to the tree only after all five
        // validators are set on it, at the setUDFVALIDATORS call below.
        final UDFValidators udfValidators = new UDFValidators();
        final RangeValidator rangeValidator = new RangeValidator();
        // The range validator starts switched off; its bounds are strings, so "no bound" is the
        // empty string rather than a numeric zero, and both ends are inclusive (the exclusive
        // flags are false).
        rangeValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        rangeValidator.setNUMBERTO("");
        rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
        rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
        rangeValidator.setNUMBERFROM("");
        rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
        udfValidators.setRANGE(rangeValidator);
        // The custom validator has no service name or id to call and is inactive, so an empty
        // service reference is harmless unless something later turns it on.
        final CustomValidator customValidator = new CustomValidator();
        customValidator.setSERVICENAME("");
        customValidator.setSERVICEID("");
        customValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
        udfValidators.setCUSTOM(customValidator);
        // The length limits are both zero while the validator is inactive and blanks are
        // disallowed; anyone activating it must also set a real maximum, or a zero limit would
        // stand as written.
        final LengthValidator lengthValidator = new LengthValidator();
        lengthValidator.setMAXLENGTH(Utils.getINTEGERValue("0"));
        lengthValidator.setMINLENGTH(Utils.getINTEGERValue("0"));
        lengthValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
        lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
        udfValidators.setLENGTH(lengthValidator);
        final MandatoryValidator mandatoryValidator = new MandatoryValidator();
        mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
        udfValidators.setMANDATORY(mandatoryValidator);
        final ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();
        readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
        udfValidators.setREADONLY(readOnlyValidator);
        // The field is already a fresh UDFInformation at this point: Java runs field initializers
        // before the constructor body, even though the declaration appears after the constructors.
        f_IN_udfInformation.setUDFVALIDATORS(udfValidators);
        f_IN_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setCUSTOMVALIDATORS("");
        f_IN_udfInformation.setGROUP("");
        f_IN_udfInformation.setASSOCIATEDBO("");
        f_IN_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_udfInformation.setVALIDATORS("");
        // The associated field gets its own UDFField, formatter and data-type objects, separate
        // from those built later for the main field, so changing one field's details does not
        // affect the other.
        final AssociatedFieldInformation associatedFieldInformation = new AssociatedFieldInformation();
        associatedFieldInformation.setASSOCIATEDFIELDNAME("");
        final UDFField associatedFieldDetails = new UDFField();
        associatedFieldDetails.setDEFAULTVALUE("");
        associatedFieldDetails.setUDFSERVICENAME("");
        associatedFieldDetails.setIMPLTYPE("");
        associatedFieldDetails.setSERVICEID("");
        associatedFieldDetails.setARTEFACTNAME("");
        associatedFieldDetails.setVALUE("");
        // Format length, format precision, length and precision all start at zero for the
        // associated field's formatter.
        final UDFDataFormatter associatedFieldDataFormatter = new UDFDataFormatter();
        associatedFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0"));
        associatedFieldDetails.setDATAFORMATTER(associatedFieldDataFormatter);
        associatedFieldDetails.setDISPLAYTYPE("");
        associatedFieldDetails.setLABELNAME("");
        associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
        final UDFDataType associatedFieldDataType = new UDFDataType();
        associatedFieldDataType.setBASEDATATYPE("");
        associatedFieldDataType.setCUSTOMDATATYPE("");
        associatedFieldDetails.setDATATYPE(associatedFieldDataType);
        associatedFieldInformation.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);
        f_IN_udfInformation.setASSOCIATEDFIELD(associatedFieldInformation);
        // The main field details repeat the associated field's defaults value for value, but with
        // newly created objects, for the same reason as above.
        final UDFField udfFieldDetails = new UDFField();
        udfFieldDetails.setDEFAULTVALUE("");
        udfFieldDetails.setUDFSERVICENAME("");
        udfFieldDetails.setIMPLTYPE("");
        udfFieldDetails.setSERVICEID("");
        udfFieldDetails.setARTEFACTNAME("");
        udfFieldDetails.setVALUE("");
        final UDFDataFormatter udfFieldDataFormatter = new UDFDataFormatter();
        udfFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
        udfFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
        udfFieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0"));
        udfFieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0"));
        udfFieldDetails.setDATAFORMATTER(udfFieldDataFormatter);
        udfFieldDetails.setDISPLAYTYPE("");
        udfFieldDetails.setLABELNAME("");
        udfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
        final UDFDataType udfFieldDataType = new UDFDataType();
        udfFieldDataType.setBASEDATATYPE("");
        udfFieldDataType.setCUSTOMDATATYPE("");
        udfFieldDetails.setDATATYPE(udfFieldDataType);
        f_IN_udfInformation.setUDFFIELDDETAILS(udfFieldDetails);

        // Order zero and an empty name are set last; the tree is complete only once these two
        // calls have run.
        f_IN_udfInformation.setORDER(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setUDFNAME("");
    }

    /**
     * No-argument constructor that repeats the env constructor step for step, so a change to any
     * default must be made in both bodies or the two entry points will produce different trees.
     */
    public AbstractAddCustomValidatorInfo() {
        final UDFValidators udfValidators = new UDFValidators();
        final RangeValidator rangeValidator = new RangeValidator();
        rangeValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        rangeValidator.setNUMBERTO("");
        rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
        rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
        rangeValidator.setNUMBERFROM("");
        rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
        udfValidators.setRANGE(rangeValidator);
        final CustomValidator customValidator = new CustomValidator();
        customValidator.setSERVICENAME("");
        customValidator.setSERVICEID("");
        customValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
        udfValidators.setCUSTOM(customValidator);
        final LengthValidator lengthValidator = new LengthValidator();
        lengthValidator.setMAXLENGTH(Utils.getINTEGERValue("0"));
        lengthValidator.setMINLENGTH(Utils.getINTEGERValue("0"));
        lengthValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
        lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
        udfValidators.setLENGTH(lengthValidator);
        final MandatoryValidator mandatoryValidator = new MandatoryValidator();
        mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
        udfValidators.setMANDATORY(mandatoryValidator);
        final ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();
        readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
        readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
        udfValidators.setREADONLY(readOnlyValidator);
        // Attaches the finished validators container, as in the other constructor.
        f_IN_udfInformation.setUDFVALIDATORS(udfValidators);
        f_IN_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setCUSTOMVALIDATORS("");
        f_IN_udfInformation.setGROUP("");
        f_IN_udfInformation.setASSOCIATEDBO("");
        f_IN_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_udfInformation.setVALIDATORS("");
        final AssociatedFieldInformation associatedFieldInformation = new AssociatedFieldInformation();
        associatedFieldInformation.setASSOCIATEDFIELDNAME("");
        final UDFField associatedFieldDetails = new UDFField();
        associatedFieldDetails.setDEFAULTVALUE("");
        associatedFieldDetails.setUDFSERVICENAME("");
        associatedFieldDetails.setIMPLTYPE("");
        associatedFieldDetails.setSERVICEID("");
        associatedFieldDetails.setARTEFACTNAME("");
        associatedFieldDetails.setVALUE("");
        final UDFDataFormatter associatedFieldDataFormatter = new UDFDataFormatter();
        associatedFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0"));
        associatedFieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0"));
        associatedFieldDetails.setDATAFORMATTER(associatedFieldDataFormatter);
        associatedFieldDetails.setDISPLAYTYPE("");
        associatedFieldDetails.setLABELNAME("");
        associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
        final UDFDataType associatedFieldDataType = new UDFDataType();
        associatedFieldDataType.setBASEDATATYPE("");
        associatedFieldDataType.setCUSTOMDATATYPE("");
        associatedFieldDetails.setDATATYPE(associatedFieldDataType);
        associatedFieldInformation.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);
        // Attaches the associated field only after its details, formatter and data type are in
        // place.
        f_IN_udfInformation.setASSOCIATEDFIELD(associatedFieldInformation);
        final UDFField udfFieldDetails = new UDFField();
        udfFieldDetails.setDEFAULTVALUE("");
        udfFieldDetails.setUDFSERVICENAME("");
        udfFieldDetails.setIMPLTYPE("");
        udfFieldDetails.setSERVICEID("");
        udfFieldDetails.setARTEFACTNAME("");
        udfFieldDetails.setVALUE("");
        final UDFDataFormatter udfFieldDataFormatter = new UDFDataFormatter();
        udfFieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
        udfFieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
        udfFieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0"));
        udfFieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0"));
        udfFieldDetails.setDATAFORMATTER(udfFieldDataFormatter);
        udfFieldDetails.setDISPLAYTYPE("");
        udfFieldDetails.setLABELNAME("");
        udfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
        final UDFDataType udfFieldDataType = new UDFDataType();
        udfFieldDataType.setBASEDATATYPE("");
        udfFieldDataType.setCUSTOMDATATYPE("");
        udfFieldDetails.setDATATYPE(udfFieldDataType);
        f_IN_udfInformation.setUDFFIELDDETAILS(udfFieldDetails);

        f_IN_udfInformation.setORDER(Utils.getINTEGERValue("0"));
        f_IN_udfInformation.setUDFNAME("");
    }

    /**
     * Created by this initializer before either constructor body runs, and then filled in by that
     * body; the setter may later replace it entirely.
     */
    private UDFInformation f_IN_udfInformation = new UDFInformation();

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    @Override
    public UDFInformation getF_IN_udfInformation() {
        // Returns the held object itself rather than a copy, so a caller that edits it changes the
        // state this instance reports afterwards.
        return f_IN_udfInformation;
    }

    @Override
    public void setF_IN_udfInformation(final UDFInformation param) {
        // Replaces the whole tree with no check; a null argument is stored as is, and getInDataMap
        // would then map its key to null, which HashMap accepts.
        f_IN_udfInformation = param;
    }

    @Override
    public Map getInDataMap() {
        // Builds a new raw HashMap on each call, with the single key "udfInformation" bound to the
        // current tree. Later calls to the setter therefore do not change maps that were handed
        // out earlier, although edits made inside the shared tree do show through.
        final Map dataInMap = new HashMap();
        dataInMap.put("udfInformation", f_IN_udfInformation);
        return dataInMap;
    }
}
