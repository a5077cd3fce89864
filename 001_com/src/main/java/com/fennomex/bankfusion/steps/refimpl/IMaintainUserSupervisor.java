/*
 * Declares a step contract whose only inputs are a Boolean isFromBFTC flag and a
 * MaintainUserSupervisor attribute object. Each has a string key matching its property name, and
 * both are available together through getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MaintainUserSupervisor;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IMaintainUserSupervisor extends Processable {

    public final static String IN_isFromBFTC = "isFromBFTC";

    /**
     * This key equals the attribute type's simple name, MaintainUserSupervisor.
     */
    public final static String IN_MaintainUserSupervisor = "MaintainUserSupervisor";

    public void process(final BankFusionEnvironment env) throws BankFusionException;

    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean p_F_IN_isFromBFTC);

    public MaintainUserSupervisor getF_IN_MaintainUserSupervisor();

    public void setF_IN_MaintainUserSupervisor(MaintainUserSupervisor p_F_IN_MaintainUserSupervisor);

    public Map getInDataMap();

}
