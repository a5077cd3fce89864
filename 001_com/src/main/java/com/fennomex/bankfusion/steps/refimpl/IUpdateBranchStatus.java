package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UpdateBranchStatus
 */
public interface IUpdateBranchStatus extends Processable {

    /**
     * A capacity where branchList is captured.
     */
    public static final String IN_branchList = "branchList";

    /**
     * A capacity where StatusToUpdate is captured.
     */
    public static final String IN_StatusToUpdate = "StatusToUpdate";

    /**
     * Takes branchList, a BranchStatusList, and StatusToUpdate, a String. Declares no output
     * datums and no getOutDataMap, so a caller gets nothing back through datums and learns of
     * failure only through BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: branchList Java attribute name: f_IN_branchList and type:BranchStatusList
     * 
     * @return BranchStatusList
     */
    public BranchStatusList getF_IN_branchList();

    /**
     * Input Datum: branchList Java attribute name: f_IN_branchList and type:BranchStatusList
     * 
     * @param f_IN_branchList
     */
    public void setF_IN_branchList(final BranchStatusList f_IN_branchList);

    /**
     * Input Datum: StatusToUpdate Java attribute name: f_IN_StatusToUpdate and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_StatusToUpdate();

    /**
     * Input Datum: StatusToUpdate Java attribute name: f_IN_StatusToUpdate and type:java.lang.String
     * 
     * @param f_IN_StatusToUpdate
     */
    public void setF_IN_StatusToUpdate(final String f_IN_StatusToUpdate);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

}
