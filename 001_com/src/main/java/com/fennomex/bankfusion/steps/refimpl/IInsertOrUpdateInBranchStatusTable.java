package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step with two inputs: the branch status list held in TP5 cache and a VectorTable of
 * rows to insert or update. No outputs are declared.
 */
public interface IInsertOrUpdateInBranchStatusTable extends Processable {

    /**
     * Input parameter, holds the value "The branch Status information present in TP5 cache"
     */
    public static final String IN_branchStatusList = "branchStatusList";

    /**
     * Input parameter, holds the value "The vector table containing the values to be inserted or updated"
     */
    public static final String IN_branchStatus = "branchStatus";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public BranchStatusList getF_IN_branchStatusList();

    public void setF_IN_branchStatusList(BranchStatusList branchStatusList);

    /**
     * branchStatus holds the new values and is a different type from the cached branchStatusList.
     */
    public VectorTable getF_IN_branchStatus();

    public void setF_IN_branchStatus(VectorTable branchStatus);

    public Map getInDataMap();

}
