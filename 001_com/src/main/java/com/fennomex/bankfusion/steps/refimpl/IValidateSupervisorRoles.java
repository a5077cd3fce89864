/*
 * Describes a step that takes a Boolean isFromBftc flag, a MaintainSupervisorRoles object and a
 * user name, and yields a second MaintainSupervisorRoles object, OutputRoles. Inputs and outputs
 * each have getter and setter pairs and are also exposed as maps, with process as the entry point
 * that may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateSupervisorRoles extends Processable {

    public static final String IN_isFromBftc = "isFromBftc";

    public static final String IN_InputRoles = "InputRoles";

    public static final String IN_UserName = "UserName";

    public static final String OUT_OutputRoles = "OutputRoles";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * This is a boxed Boolean, so it can be null, and unboxing a null value throws
     * NullPointerException.
     */
    public Boolean isF_IN_isFromBftc();

    public void setF_IN_isFromBftc(Boolean IN_isFromBftc);

    public bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles getF_IN_InputRoles();

    public void setF_IN_InputRoles(bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles IN_InputRoles);

    public String getF_IN_UserName();

    public void setF_IN_UserName(String IN_UserName);

    public Map getInDataMap();

    public bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles getF_OUT_OutputRoles();

    public void setF_OUT_OutputRoles(bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles OUT_OutputRoles);

    public Map getOutDataMap();
}
