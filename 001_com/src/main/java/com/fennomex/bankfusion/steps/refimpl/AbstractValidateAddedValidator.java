package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * To validate whether the validator exists in the system.
 * 
 */
public abstract class AbstractValidateAddedValidator implements IValidateAddedValidator {

    /**
     * Constructor for AbstractValidateAddedValidator
     */
    public AbstractValidateAddedValidator() {
        // does nothing

    }

    /**
     * Constructor for AbstractValidateAddedValidator
     * 
     * @param env
     */
    public AbstractValidateAddedValidator(BankFusionEnvironment env) {
        // does nothing

    }

    /**
     * Inputs default to empty strings, so the IN map holds null only if a setter was given null.
     */
    private String f_IN_validatorName = "";

    private String f_IN_associatedBOName = "";

    private String f_IN_udfName = "";

    /**
     * Empty here; calling it leaves the OUT validatorName empty and isValid FALSE.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    /**
     * Returns input parameter validatorName
     * 
     * @return String
     */
    public String getF_IN_validatorName() {
        return f_IN_validatorName;
    }

    /**
     * sets the validatorName input parameter
     * 
     * @param String
     */
    public void setF_IN_validatorName(String validatorName) {
        this.f_IN_validatorName = validatorName;
    }

    /**
     * Returns input parameter associatedBOName
     * 
     * @return String
     */
    public String getF_IN_associatedBOName() {
        return f_IN_associatedBOName;
    }

    /**
     * sets the associatedBOName input parameter
     * 
     * @param String
     */
    public void setF_IN_associatedBOName(String associatedBOName) {
        this.f_IN_associatedBOName = associatedBOName;
    }

    /**
     * Returns input parameter udfName
     * 
     * @return String
     */
    public String getF_IN_udfName() {
        return f_IN_udfName;
    }

    /**
     * sets the udfName input parameter
     * 
     * @param String
     */
    public void setF_IN_udfName(String udfName) {
        this.f_IN_udfName = udfName;
    }

    /**
     * set up the Map object to hold all IN parameters
     */
    public Map getInDataMap() {
        // Built fresh on each call; all three keys are always present and must stay spelled
        // exactly as the parameter names.
        Map dataInMap = new HashMap();
        dataInMap.put("validatorName", f_IN_validatorName);
        dataInMap.put("associatedBOName", f_IN_associatedBOName);
        dataInMap.put("udfName", f_IN_udfName);

        return dataInMap;
    }

    /**
     * This OUT field is separate from the IN field of the same name; setting one does not change
     * the other.
     */
    private String f_OUT_validatorName = "";

    /**
     * Defaults to FALSE, so the OUT map reports false until setF_OUT_isValid is called.
     */
    private Boolean f_OUT_isValid = Boolean.FALSE;

    /**
     * Returns Output parameter validatorName
     * 
     * @return String
     */
    public String getF_OUT_validatorName() {
        return f_OUT_validatorName;
    }

    /**
     * sets the validatorName Out parameter
     * 
     * @param String
     */
    public void setF_OUT_validatorName(String validatorName) {
        this.f_OUT_validatorName = validatorName;
    }

    /**
     * Returns Output parameter isValid
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_isValid() {
        return f_OUT_isValid;
    }

    /**
     * sets the isValid Out parameter
     * 
     * @param Boolean
     */
    public void setF_OUT_isValid(Boolean isValid) {
        this.f_OUT_isValid = isValid;
    }

    /**
     * set up the Map object to hold all OUT parameters
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        // The key "validatorName" is used in both the IN and OUT maps, each holding its own field.
        dataOutMap.put("validatorName", f_OUT_validatorName);
        dataOutMap.put("isValid", f_OUT_isValid);

        return dataOutMap;
    }

}
