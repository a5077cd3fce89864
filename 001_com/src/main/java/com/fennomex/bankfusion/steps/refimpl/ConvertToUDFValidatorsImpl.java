package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomValidator;
import bf.com.oblatro.bankfusion.attributes.LengthValidator;
import bf.com.oblatro.bankfusion.attributes.MandatoryValidator;
import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.RangeValidator;
import bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidators;
import bf.com.oblatro.bankfusion.attributes.ValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.ValidatorInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFValidatorInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Iterator;

public class ConvertToUDFValidatorsImpl extends AbstractConvertToUDFValidators {

    /**
     * @param env
     */
    public ConvertToUDFValidatorsImpl(BankFusionEnvironment env) {
        super(env);
    }

    public ConvertToUDFValidatorsImpl() {
        super();
    }

    /**
     * implements the process method of the base class
     * 
     * @param env
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // Whatever path is taken, the output always carries the UDFVALIDATORS form and never the
        // VALIDATORS form, because VALIDATORS is cleared before the object is handed on.
        UDFInformation udfInformation = getF_IN_udfInformation();
        // Validators already in the UDFVALIDATORS form are kept as they are, with only their gaps
        // filled. The platform lookup runs only when none are present.
        boolean doValidatorsExist = checkForUDFValidators(udfInformation);
        if (!doValidatorsExist) {
            convertToUDFValidators(udfInformation);
        }
        udfInformation.setVALIDATORS(null);
        setF_OUT_udfInformation(udfInformation);
    }

    /**
     * Method to check whether the UDFValidators object in the UDFInformation has been set and if the object already has
     * values does the active elements exist
     * 
     * @param udfInformation
     * @return isUDFValidatorsPresent
     */
    private boolean checkForUDFValidators(UDFInformation udfInformation) {
        // One validator with a non-null ISACTIVE is enough to count the set as present, whether
        // that value is true or false. A validator object whose ISACTIVE is null counts as absent.
        boolean isUDFValidatorsPresent = false;
        UDFValidators existingUDFValidators = udfInformation.getUDFVALIDATORS();
        if (existingUDFValidators != null) {
            if (existingUDFValidators.getLENGTH() != null && existingUDFValidators.getLENGTH().getISACTIVE() != null) {
                isUDFValidatorsPresent = true;
            } else if (existingUDFValidators.getRANGE() != null
                    && existingUDFValidators.getRANGE().getISACTIVE() != null) {
                isUDFValidatorsPresent = true;
            } else if (existingUDFValidators.getMANDATORY() != null
                    && existingUDFValidators.getMANDATORY().getISACTIVE() != null) {
                isUDFValidatorsPresent = true;
            } else if (existingUDFValidators.getREADONLY() != null
                    && existingUDFValidators.getREADONLY().getISACTIVE() != null) {
                isUDFValidatorsPresent = true;
            } else if (existingUDFValidators.getCUSTOM() != null
                    && existingUDFValidators.getCUSTOM().getISACTIVE() != null) {
                isUDFValidatorsPresent = true;
            }
            // Completes the existing set so that all five slots are filled, just as a freshly
            // converted set would be.
            if (isUDFValidatorsPresent) {
                initializeInactiveValidators(existingUDFValidators);
            }
        }
        return isUDFValidatorsPresent;
    }

    /**
     * Method to call the conversion of each individual validator to the new validator types. The new values are set in a
     * UDFValidators object and are set to the UDFInformation object.
     * 
     * @param udfInformation
     */
    private void convertToUDFValidators(UDFInformation udfInformation) {
        String udfName = udfInformation.getUDFNAME();
        // Both lookups below are keyed by the column name, so the display name is translated
        // first.
        udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
        String boName = udfInformation.getASSOCIATEDBO();
        UDFValidators udfValidators = new UDFValidators();
        convertPlatformValidators(udfName, boName, udfValidators);
        convertToCustomValidator(udfName, boName, udfValidators);
        // Runs after the converters so it only fills the slots they left unset, such as a UDF that
        // has no range validator.
        initializeInactiveValidators(udfValidators);
        udfInformation.setUDFVALIDATORS(udfValidators);
    }

    /**
     * Retreives the platform validators and sends them to the corresponding method if they exist to convert them to the
     * correct validator type.
     * 
     * @param udfName
     * @param boName
     * @param udfValidators
     */
    private void convertPlatformValidators(String udfName, String boName, UDFValidators udfValidators) {

        ValidatorCollection validatorCollection = UserDefinedFieldsUtil.getPlatformValidatorsForUDF(udfName, boName);
        if (validatorCollection != null) {
            ValidatorInformation[] validators = validatorCollection.getValidatorGroup();
            // A later validator with the same name replaces the earlier one in its slot.
            for (ValidatorInformation validator : validators) {
                String validatorName = validator.getVALIDATORNAME();
                ParameterCollection parameters = UserDefinedFieldsUtil.getParametersFromValidator(validator);
                // "Length" must match case exactly, while the other names are compared ignoring
                // case. Names that match none of them are skipped.
                if (validatorName.equals("Length")) {
                    convertToLengthValidator(parameters, udfValidators);

                } else if (validatorName.equalsIgnoreCase("Range")) {
                    convertToRangeValidator(parameters, udfValidators);
                } else if (validatorName.equalsIgnoreCase("Mandatory")) {
                    convertToMandatoryValidator(parameters, udfValidators);
                } else if (validatorName.equalsIgnoreCase("ReadOnly")) {
                    convertToReadOnlyValidator(parameters, udfValidators);
                }
            }
        }

    }

    /**
     * Method to convert the length validator to the correponding bpml validator and sets it to the UDFValidators object
     * 
     * @param parameters
     * @param udfValidators
     */
    private void convertToLengthValidator(ParameterCollection parameters, UDFValidators udfValidators) {
        if (parameters != null) {
            // Integer.parseInt throws NumberFormatException if MIN_LENGTH or MAX_LENGTH is missing
            // or not numeric. Boolean.parseBoolean gives false for anything other than "true",
            // ignoring case, and also for null.
            Integer minLength = Integer.parseInt(UserDefinedFieldsUtil.getParameterValue(
                    "MIN_LENGTH", parameters));
            Integer maxLength = Integer.parseInt(UserDefinedFieldsUtil.getParameterValue(
                    "MAX_LENGTH", parameters));
            Boolean blankAllowed = Boolean.parseBoolean(UserDefinedFieldsUtil.getParameterValue(
                    "BLANK_ALLOWED", parameters));
            LengthValidator lengthValidator = new LengthValidator();
            // A length validator found on the platform is always marked active. Its blank flag
            // comes from the parameters.
            lengthValidator.setISACTIVE(true);
            lengthValidator.setBLANKALLOWED(blankAllowed);
            lengthValidator.setMINLENGTH(minLength);
            lengthValidator.setMAXLENGTH(maxLength);
            udfValidators.setLENGTH(lengthValidator);
        }
    }

    /**
     * Method to convert the range validator to the correponding bpml validator and sets it to the UDFValidators object
     * 
     * @param parameters
     * @param udfValidators
     */
    private void convertToRangeValidator(ParameterCollection parameters, UDFValidators udfValidators) {
        if (parameters != null) {
            // The bounds are copied as strings without being parsed, so any numeric check happens
            // later, wherever RANGE is read.
            String fromRange = UserDefinedFieldsUtil.getParameterValue("NUMBER_FROM",
                    parameters);
            String toRange = UserDefinedFieldsUtil.getParameterValue("NUMBER_TO", parameters);
            Boolean fromExclusive = Boolean.parseBoolean(UserDefinedFieldsUtil.getParameterValue(
                    "FROM_EXCLUSIVE", parameters));
            Boolean toExclusive = Boolean.parseBoolean(UserDefinedFieldsUtil.getParameterValue(
                    "TO_EXCLUSIVE", parameters));
            RangeValidator rangeValidator = new RangeValidator();
            rangeValidator.setISACTIVE(true);
            rangeValidator.setNUMBERFROM(fromRange);
            rangeValidator.setNUMBERTO(toRange);
            rangeValidator.setFROMEXCLUSIVE(fromExclusive);
            rangeValidator.setTOEXCLUSIVE(toExclusive);
            udfValidators.setRANGE(rangeValidator);
        }
    }

    /**
     * Method to convert the mandatory validator to the correponding bpml validator and sets it to the UDFValidators
     * object
     * 
     * @param parameters
     * @param udfValidators
     */
    private void convertToMandatoryValidator(ParameterCollection parameters, UDFValidators udfValidators) {
        if (parameters != null) {
            Boolean mandatoryEntry = Boolean.parseBoolean(UserDefinedFieldsUtil.getParameterValue(
                    "MANDATORY_ENTRY", parameters));
            MandatoryValidator mandatoryValidator = new MandatoryValidator();
            // Here ISACTIVE carries the MANDATORY_ENTRY flag itself, so "false" yields an inactive
            // validator rather than an active one.
            mandatoryValidator.setISACTIVE(mandatoryEntry);
            udfValidators.setMANDATORY(mandatoryValidator);
        }
    }

    /**
     * Method to convert the readonly validator to the correponding bpml validator and sets it to the UDFValidators
     * object
     * 
     * @param parameters
     * @param udfValidators
     */
    private void convertToReadOnlyValidator(ParameterCollection parameters, UDFValidators udfValidators) {
        if (parameters != null) {
            Boolean readOnly = Boolean.parseBoolean(UserDefinedFieldsUtil.getParameterValue(
                    "READ_ONLY", parameters));
            ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();
            // As with mandatory, ISACTIVE mirrors the READ_ONLY flag.
            readOnlyValidator.setISACTIVE(readOnly);
            udfValidators.setREADONLY(readOnlyValidator);
        }
    }

    /**
     * Method to fetch if the custom validators exist for the UDF, converts it to the bpml custom validator and sets its
     * to the UDFValdiators object
     * 
     * @param udfName
     * @param boName
     * @param udfValidators
     */
    private void convertToCustomValidator(String udfName, String boName, UDFValidators udfValidators) {
        Iterator<IBOUDFValidatorInformation> customValidatorIterator = UserDefinedFieldsUtil
                .getBOForUDFValidatorInfo(boName, udfName);
        // Only the first custom validator record is used; any further records for the same BO and
        // UDF are ignored.
        if (customValidatorIterator.hasNext()) {
            IBOUDFValidatorInformation customValidator = customValidatorIterator.next();
            String serviceId = customValidator.getF_SERVICEID();
            String serviceName = UserDefinedFieldsUtil.getServiceNameForID(serviceId);
            CustomValidator customUDFValidator = new CustomValidator();
            customUDFValidator.setISACTIVE(true);
            customUDFValidator.setSERVICEID(serviceId);
            customUDFValidator.setSERVICENAME(serviceName);
            udfValidators.setCUSTOM(customUDFValidator);
        }
    }

    /**
     * Check and initialize those that are not set as active
     * 
     * @param udfValidators
     */
    private void initializeInactiveValidators(UDFValidators udfValidators) {
        // After this method, LENGTH, RANGE, MANDATORY, READONLY and CUSTOM are all non-null with a
        // non-null ISACTIVE. Callers can then read ISACTIVE without null checks. Entries that
        // already have ISACTIVE set, true or false, are left untouched.
        if (udfValidators.getLENGTH() == null
                || (udfValidators.getLENGTH() != null && (udfValidators.getLENGTH().getISACTIVE() == null))) {
            LengthValidator lengthValidator = new LengthValidator();
            lengthValidator.setISACTIVE(false);
            udfValidators.setLENGTH(lengthValidator);
        }
        if (udfValidators.getRANGE() == null
                || (udfValidators.getRANGE() != null && (udfValidators.getRANGE().getISACTIVE() == null))) {
            RangeValidator rangeValidator = new RangeValidator();
            rangeValidator.setISACTIVE(false);
            udfValidators.setRANGE(rangeValidator);
        }
        if (udfValidators.getMANDATORY() == null
                || (udfValidators.getMANDATORY() != null && (udfValidators.getMANDATORY().getISACTIVE() == null))) {
            MandatoryValidator mandatoryValidator = new MandatoryValidator();
            mandatoryValidator.setISACTIVE(false);
            udfValidators.setMANDATORY(mandatoryValidator);
        }
        if (udfValidators.getREADONLY() == null
                || (udfValidators.getREADONLY() != null && (udfValidators.getREADONLY().getISACTIVE() == null))) {
            ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();
            readOnlyValidator.setISACTIVE(false);
            udfValidators.setREADONLY(readOnlyValidator);
        }
        if (udfValidators.getCUSTOM() == null
                || (udfValidators.getCUSTOM() != null && (udfValidators.getCUSTOM().getISACTIVE() == null))) {
            CustomValidator customValidator = new CustomValidator();
            customValidator.setISACTIVE(false);
            udfValidators.setCUSTOM(customValidator);
        }
    }
}
