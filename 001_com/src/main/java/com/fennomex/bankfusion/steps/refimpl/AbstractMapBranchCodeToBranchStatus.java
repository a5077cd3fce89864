/*
 * Holds the two input tables and one output list of an IMapBranchCodeToBranchStatus step. The
 * inputs branchDetail and branchStatusDetail start as new VectorTables and are read back through
 * getInDataMap. The output BranchStatusList is reported separately through getOutDataMap. Both
 * constructors add one placeholder BranchStatus to the output list at position 0, so a fresh
 * instance reports a list holding that entry until setF_OUT_branchStatusList replaces it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMapBranchCodeToBranchStatus implements IMapBranchCodeToBranchStatus{
    // input and output mapping variables declaration
    private VectorTable                                                            f_IN_branchDetail        = new VectorTable();
    private VectorTable                                                            f_IN_branchStatusDetail  = new VectorTable();
    /**
     * This is the output field. It appears only in getOutDataMap, never in getInDataMap.
     */
    private BranchStatusList                                                       f_OUT_branchStatusList   = new BranchStatusList();

    /**
     * Constructor
     */
    public AbstractMapBranchCodeToBranchStatus(BankFusionEnvironment env) {
		// env is not read. Each string field of the placeholder comes from
		// Utils.getSTRINGValue(""), SRNO and HOSTPORT come from Utils.getINTEGERValue(""), and
		// SELECT comes from Utils.getBOOLEANValue("false"). The no-argument constructor repeats
		// this exactly, so change both together.
		BranchStatus branchStatus = new BranchStatus();
		branchStatus.setSTATUS(Utils.getSTRINGValue("")); 
		branchStatus.setBOTYPEID(Utils.getSTRINGValue("")); 
		branchStatus.setHOSTIPADDRESS(Utils.getSTRINGValue("")); 
		branchStatus.setSRNO(Utils.getINTEGERValue("")); 
		branchStatus.setBRANCHCODE(Utils.getSTRINGValue("")); 
		branchStatus.setHOSTPORT(Utils.getINTEGERValue("")); 
		branchStatus.setSELECT(Utils.getBOOLEANValue("false")); 
		// Added at position 0 of the list created by the field initializer, which has already run
		// by the time the constructor body executes.
		f_OUT_branchStatusList.addBranches(0, branchStatus);
    }

    /**
     * Constructor
     */
    public AbstractMapBranchCodeToBranchStatus() {
		BranchStatus branchStatus = new BranchStatus();
		branchStatus.setSTATUS(Utils.getSTRINGValue("")); 
		branchStatus.setBOTYPEID(Utils.getSTRINGValue("")); 
		branchStatus.setHOSTIPADDRESS(Utils.getSTRINGValue("")); 
		branchStatus.setSRNO(Utils.getINTEGERValue("")); 
		branchStatus.setBRANCHCODE(Utils.getSTRINGValue("")); 
		branchStatus.setHOSTPORT(Utils.getINTEGERValue("")); 
		branchStatus.setSELECT(Utils.getBOOLEANValue("false")); 
		f_OUT_branchStatusList.addBranches(0, branchStatus);
    }

    /**
     * @throws com.fennomex.bankfusion.core.BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Getter method for f_IN_branchDetail 
     *  
     * @return com.fennomex.bankfusion.core.VectorTable
     */
    public VectorTable getF_IN_branchDetail() {
        return f_IN_branchDetail;
    }

    /**
     * Setter method for f_IN_branchDetail.
     * 
     * @param aF_IN_branchDetail
     */
    public void setF_IN_branchDetail(VectorTable aF_IN_branchDetail) {
        // Keeps the caller's table by reference; a null passed here is stored and later returned
        // by getInDataMap.
        f_IN_branchDetail = aF_IN_branchDetail;
    }

    /**
     * Getter method for f_IN_branchStatusDetail 
     *  
     * @return com.fennomex.bankfusion.core.VectorTable
     */
    public VectorTable getF_IN_branchStatusDetail() {
        return f_IN_branchStatusDetail;
    }

    /**
     * Setter method for f_IN_branchStatusDetail.
     * 
     * @param aF_IN_branchStatusDetail
     */
    public void setF_IN_branchStatusDetail(VectorTable aF_IN_branchStatusDetail) {
        f_IN_branchStatusDetail = aF_IN_branchStatusDetail;
    }

    /**
     * Builds a new map on each call with the two input tables under the keys branchDetail and
     * branchStatusDetail; the output list is not included.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("branchDetail", f_IN_branchDetail);
        dataInMap.put("branchStatusDetail", f_IN_branchStatusDetail);

        return dataInMap;
    }

    /**
     * Getter method for f_OUT_branchStatusList 
     *  
     * @return bf.com.oblatro.bankfusion.attributes.BranchStatusList
     */
    public BranchStatusList getF_OUT_branchStatusList() {
        return f_OUT_branchStatusList;
    }

    /**
     * Setter method for f_OUT_branchStatusList.
     * 
     * @param aF_OUT_branchStatusList
     */
    public void setF_OUT_branchStatusList(BranchStatusList aF_OUT_branchStatusList) {
        // Replacing the list drops the constructor's placeholder from what getOutDataMap reports.
        f_OUT_branchStatusList = aF_OUT_branchStatusList;
    }

    /**
     * Single-entry map keyed branchStatusList, built fresh on each call around the current list
     * reference.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("branchStatusList", f_OUT_branchStatusList);

        return dataOutMap;
    }

}
