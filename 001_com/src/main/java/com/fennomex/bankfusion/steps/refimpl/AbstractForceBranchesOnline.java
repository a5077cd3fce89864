/*
 * Holds the input list of branch status records for a step and publishes it by name through
 * getInDataMap. Each constructor seeds the list with one placeholder record at index 0. The
 * placeholder's fields come from the Utils conversions of empty strings and of "false". The setter
 * can later replace the whole list, and getInDataMap reports whichever list is held when it is
 * called. The process body is empty.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractForceBranchesOnline implements IForceBranchesOnline {

    /**
     * Starts as a new list so the constructors can add to it without a null check.
     */
    private BranchStatusList f_IN_ForcedOfflineBranches = new BranchStatusList();

    public AbstractForceBranchesOnline() {
        BranchStatus branchStatus = new BranchStatus();
        branchStatus.setHOSTIPADDRESS(Utils.getSTRINGValue(""));
        branchStatus.setHOSTPORT(Utils.getINTEGERValue(""));
        branchStatus.setSTATUS(Utils.getSTRINGValue(""));
        branchStatus.setBRANCHCODE(Utils.getSTRINGValue(""));
        branchStatus.setZONE(Utils.getSTRINGValue(""));
        branchStatus.setSRNO(Utils.getINTEGERValue(""));
        branchStatus.setSELECT(Utils.getBOOLEANValue("false"));
        branchStatus.setFORCEDOFFLINE(Utils.getINTEGERValue(""));
        branchStatus.setBOTYPEID(Utils.getSTRINGValue(""));
        // Inserting at index 0 into the fresh list leaves it with exactly one entry until a setter
        // call or other change.
        f_IN_ForcedOfflineBranches.addBranches(0, branchStatus);
    }
    /**
     * The env argument is not read, so the result is the same as from the no-argument constructor.
     */
    public AbstractForceBranchesOnline(BankFusionEnvironment env) {
            BranchStatus branchStatus = new BranchStatus();
            branchStatus.setHOSTIPADDRESS(Utils.getSTRINGValue(""));
            branchStatus.setHOSTPORT(Utils.getINTEGERValue(""));
            branchStatus.setSTATUS(Utils.getSTRINGValue(""));
            branchStatus.setBRANCHCODE(Utils.getSTRINGValue(""));
            branchStatus.setZONE(Utils.getSTRINGValue(""));
            branchStatus.setSRNO(Utils.getINTEGERValue(""));
            branchStatus.setSELECT(Utils.getBOOLEANValue("false"));
            branchStatus.setFORCEDOFFLINE(Utils.getINTEGERValue(""));
            branchStatus.setBOTYPEID(Utils.getSTRINGValue(""));
            f_IN_ForcedOfflineBranches.addBranches(0, branchStatus);
    }
    public void process(BankFusionEnvironment env)
            throws BankFusionException {
    }

    public BranchStatusList getF_IN_ForcedOfflineBranches() {
        return f_IN_ForcedOfflineBranches;
    }

    public void setF_IN_ForcedOfflineBranches(BranchStatusList param) {
        this.f_IN_ForcedOfflineBranches = param;
    }

  

    /**
     * Builds a new map on every call, so editing the map leaves the field unchanged; the stored
     * value is the held list itself, not a copy.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("ForcedOfflineBranches", this.f_IN_ForcedOfflineBranches);
        return dataInMap;
    }

 }
