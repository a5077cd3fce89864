/*
 * A step with two inputs, a LinkedUserInput and an OperationType String. Unlike the other steps
 * here, it declares no output keys, no output getters and no getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface ICopyUserValidation extends Processable {

    public static final String IN_LinkedUserInput = "LinkedUserInput";

    public static final String IN_OperationType = "OperationType";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public bf.com.oblatro.bankfusion.attributes.LinkedUserInput getF_IN_LinkedUserInput();

    public void setF_IN_LinkedUserInput(bf.com.oblatro.bankfusion.attributes.LinkedUserInput LinkedUserInput);

    /**
     * OperationType is a plain String, and this interface declares no set of accepted values for
     * it.
     */
    public String getF_IN_OperationType();

    public void setF_IN_OperationType(String OperationType);

    public java.util.Map getInDataMap();

}
