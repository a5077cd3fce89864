/*
 * Holds the input parameters of a step that takes a LinkedUserInput and an operation type text.
 * Both constructors set the user, reference user, name and locale attributes of the
 * LinkedUserInput that its field initializer creates to empty text, and set the operation type to
 * the empty string. Only input parameters are declared here, and getInDataMap returns both under
 * the keys "LinkedUserInput" and "OperationType".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.LinkedUserInput;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Servertype specific implementation of the ICopyUserValidation interface.
 */
public abstract class AbstractCopyUserValidation implements ICopyUserValidation {

    public AbstractCopyUserValidation(BankFusionEnvironment env) {

        // initialize env specific constructor specific stuff
        f_IN_LinkedUserInput.setVariantLocale("");
        f_IN_LinkedUserInput.setUserID("");
        f_IN_LinkedUserInput.setLanguageLocale("");
        f_IN_LinkedUserInput.setUserName(Utils.getSTRINGValue(""));
        f_IN_LinkedUserInput.setReferenceUserID("");
        f_IN_LinkedUserInput.setCountryLocale("");
        // The operation type field has no initializer, so without this line getF_IN_OperationType
        // would return null on a fresh object.
        f_IN_OperationType = "";
    }

    public AbstractCopyUserValidation() {
        // initialize constructor specific stuff
        f_IN_LinkedUserInput.setVariantLocale("");
        f_IN_LinkedUserInput.setUserID("");
        f_IN_LinkedUserInput.setLanguageLocale("");
        f_IN_LinkedUserInput.setUserName(Utils.getSTRINGValue(""));
        f_IN_LinkedUserInput.setReferenceUserID("");
        f_IN_LinkedUserInput.setCountryLocale("");
        f_IN_OperationType = "";
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    // process contents of component.
    }

    // fields for input parms
    private LinkedUserInput f_IN_LinkedUserInput = new LinkedUserInput();

    public LinkedUserInput getF_IN_LinkedUserInput() {
        return this.f_IN_LinkedUserInput;
    }

    public void setF_IN_LinkedUserInput(LinkedUserInput param) {
        this.f_IN_LinkedUserInput = param;
    }

    private String f_IN_OperationType;

    public String getF_IN_OperationType() {
        return this.f_IN_OperationType;
    }

    public void setF_IN_OperationType(String param) {
        this.f_IN_OperationType = param;
    }

    /**
     * Each call builds a new two-entry map; the operation type entry is the String held at that
     * moment, so later setter calls are not reflected in a map already returned.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("LinkedUserInput", f_IN_LinkedUserInput);
        dataInMap.put("OperationType", f_IN_OperationType);
        return dataInMap;
    }

}
