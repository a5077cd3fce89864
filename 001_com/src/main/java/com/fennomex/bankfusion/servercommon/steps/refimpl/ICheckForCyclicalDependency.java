/*
 * Describes a Processable step with two inputs, a Boolean and a MaintainUserSupervisor, and one
 * Boolean output, cycleExists. The inputs and the output are each also offered as a raw Map.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MaintainUserSupervisor;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface ICheckForCyclicalDependency extends Processable {

    /**
     * Constant values repeat the names after IN_ or OUT_ and match the suffixes of the F_IN_ and
     * F_OUT_ accessors below.
     */
    public static final String IN_isFromBFTC = "isFromBFTC";
    public static final String IN_MaintainUserSupervisor = "MaintainUserSupervisor";
    public static final String OUT_cycleExists = "cycleExists";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean input);

    public MaintainUserSupervisor getF_IN_MaintainUserSupervisor();

    public void setF_IN_MaintainUserSupervisor(MaintainUserSupervisor input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();

    /**
     * The wrapper type lets the output hold null as well as true or false.
     */
    public Boolean isF_OUT_cycleExists();

    public void setF_OUT_cycleExists(Boolean input);
    @SuppressWarnings("unchecked")
    public Map getOutDataMap();
}
