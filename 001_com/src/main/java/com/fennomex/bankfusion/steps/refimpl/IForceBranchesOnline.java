/*
 * Defines a processable step with a single BranchStatusList input, ForcedOfflineBranches, and no
 * outputs: a caller sets the list and then calls process with a BankFusionEnvironment.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IForceBranchesOnline extends Processable {

    public static final String IN_ForcedOfflineBranches="ForcedOfflineBranches";

    public BranchStatusList getF_IN_ForcedOfflineBranches();

    public void setF_IN_ForcedOfflineBranches(BranchStatusList field);

    /**
     * No getOutDataMap is declared, which matches the absence of outputs.
     */
    public Map getInDataMap();
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

}
