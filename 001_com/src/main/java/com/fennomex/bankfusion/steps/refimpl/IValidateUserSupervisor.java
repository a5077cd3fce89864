/*
 * Describes a step with the same shape as IValidateSupervisor: one inName string input with
 * getter, setter and input map, no outputs, and a process that may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateUserSupervisor extends Processable {

    public static final String IN_inName = "inName";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_inName();

    public void setF_IN_inName(String IN_inName);

    public Map getInDataMap();
}
