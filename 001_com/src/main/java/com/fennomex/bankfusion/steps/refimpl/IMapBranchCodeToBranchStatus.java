/*
 * Declares a step contract that takes two VectorTable inputs, branch details and branch status
 * details, and yields a single BranchStatusList output. All three have string keys, and the values
 * are also exposed as raw maps through getInDataMap and getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IMapBranchCodeToBranchStatus extends Processable {

    public final static String IN_branchDetail = "branchDetail";

    public final static String IN_branchStatusDetail = "branchStatusDetail";

    /**
     * Unlike the inputs, the output is a typed BranchStatusList rather than a VectorTable, and it
     * has no paging keys.
     */
    public final static String OUT_branchStatusList = "branchStatusList";

    public void process(final BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_branchDetail();

    public void setF_IN_branchDetail(VectorTable p_F_IN_branchDetail);

    public VectorTable getF_IN_branchStatusDetail();

    public void setF_IN_branchStatusDetail(VectorTable p_F_IN_branchStatusDetail);

    public Map getInDataMap();

    public BranchStatusList getF_OUT_branchStatusList();

    public void setF_OUT_branchStatusList(BranchStatusList p_F_OUT_branchStatusList);

    public Map getOutDataMap();

}
