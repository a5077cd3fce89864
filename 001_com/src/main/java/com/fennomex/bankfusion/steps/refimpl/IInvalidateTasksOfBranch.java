package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step with two String inputs, a branch sort code and a zone prefix, and no output
 * parameters.
 */
public interface IInvalidateTasksOfBranch extends Processable {

    /**
     * Input parameter, holds the value "Branch Sort Code"
     */
    public static final String IN_BranchSortCode = "BranchSortCode";

    /**
     * Input parameter, holds the value "Zone Prefix"
     */
    public static final String IN_ZoneSystemPrefix = "ZoneSystemPrefix";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_BranchSortCode();

    public void setF_IN_BranchSortCode(String BranchSortCode);

    /**
     * The key is ZoneSystemPrefix, although its description says only Zone Prefix.
     */
    public String getF_IN_ZoneSystemPrefix();

    public void setF_IN_ZoneSystemPrefix(String ZoneSystemPrefix);

    public Map getInDataMap();

}
