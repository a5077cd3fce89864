/*
 * Declares a step contract with two inputs, a Boolean isFromBftc flag and a
 * MaintainSupervisorRoles attribute object. Each has a string key, and both are exposed through
 * getInDataMap; no outputs are declared here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IMaintainSupervisorRoles extends Processable {

    /**
     * The key is written isFromBftc, with mixed case. String keys are case-sensitive, so this key
     * differs from the isFromBFTC key in IMaintainUserSupervisor.
     */
    public final static String IN_isFromBftc = "isFromBftc";

    public final static String IN_SupervisorRoles = "SupervisorRoles";

    public void process(final BankFusionEnvironment env) throws BankFusionException;

    public Boolean isF_IN_isFromBftc();

    public void setF_IN_isFromBftc(Boolean p_F_IN_isFromBftc);

    public MaintainSupervisorRoles getF_IN_SupervisorRoles();

    public void setF_IN_SupervisorRoles(MaintainSupervisorRoles p_F_IN_SupervisorRoles);

    public Map getInDataMap();

}
