/*
 * Holds an input table and an output list of branch status records for a step, passing them
 * through typed getters and setters and through maps keyed by attribute name. Each constructor
 * puts one default BranchStatus at index 0 of the output list, so the output is not empty before
 * anything replaces it. process does nothing here, so any conversion from the input table to the
 * list is left to a subclass.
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

/**
*
* 
* Auto generated file for step IConvertToBranchStatusList
*/

public abstract class AbstractConvertToBranchStatusList implements IConvertToBranchStatusList {

    
    /**
    * constructor
    */
    public AbstractConvertToBranchStatusList(BankFusionEnvironment env) {
        // Setting up default values for the output
        BranchStatus BranchStatus_1 = new BranchStatus();
            // Text fields take Utils.getSTRINGValue(""), the port, serial number and
            // forced-offline fields take Utils.getINTEGERValue(""), and the selection flag takes
            // Utils.getBOOLEANValue("false"), so a new field should use the helper matching its
            // type.
            BranchStatus_1.setHOSTIPADDRESS(Utils.getSTRINGValue(""));
            BranchStatus_1.setHOSTPORT(Utils.getINTEGERValue(""));
            BranchStatus_1.setSTATUS(Utils.getSTRINGValue(""));
            BranchStatus_1.setBRANCHCODE(Utils.getSTRINGValue(""));
            BranchStatus_1.setZONE(Utils.getSTRINGValue(""));
            BranchStatus_1.setSRNO(Utils.getINTEGERValue(""));
            BranchStatus_1.setSELECT(Utils.getBOOLEANValue("false"));
            BranchStatus_1.setFORCEDOFFLINE(Utils.getINTEGERValue(""));
            BranchStatus_1.setBOTYPEID(Utils.getSTRINGValue(""));
        
        // The list field's initializer has already run before this body, so the list is non-null
        // here, and index 0 makes the placeholder its first entry.
        f_OUT_BranchStatusList.addBranches(0, BranchStatus_1);
    }
    
    /**
    * no argument constructor
    */
    public AbstractConvertToBranchStatusList() {
        // Setting up default values for the output
        BranchStatus BranchStatus_1 = new BranchStatus();
            // This duplicates the other constructor exactly, so the two must be edited together to
            // keep the default row the same.
            BranchStatus_1.setHOSTIPADDRESS(Utils.getSTRINGValue(""));
            BranchStatus_1.setHOSTPORT(Utils.getINTEGERValue(""));
            BranchStatus_1.setSTATUS(Utils.getSTRINGValue(""));
            BranchStatus_1.setBRANCHCODE(Utils.getSTRINGValue(""));
            BranchStatus_1.setZONE(Utils.getSTRINGValue(""));
            BranchStatus_1.setSRNO(Utils.getINTEGERValue(""));
            BranchStatus_1.setSELECT(Utils.getBOOLEANValue("false"));
            BranchStatus_1.setFORCEDOFFLINE(Utils.getINTEGERValue(""));
            BranchStatus_1.setBOTYPEID(Utils.getSTRINGValue(""));
        
        f_OUT_BranchStatusList.addBranches(0, BranchStatus_1);
    }
    
    /**
    * input parameter for InputCollection attribute.
    */
    private VectorTable f_IN_InputCollection = new VectorTable();

    /**
    * @see IConvertToBranchStatusList.IConvertToBranchStatusList
    * for getter
    */
    @Override
    public VectorTable getF_IN_InputCollection(){
         // This is the empty VectorTable created at declaration until the setter supplies another.
         return f_IN_InputCollection;
    }
    
    /**
    * @see IConvertToBranchStatusList.IConvertToBranchStatusList
    * for setter
    */
    @Override
    public void setF_IN_InputCollection(VectorTable param){
         // The new table is what the next call to getInDataMap puts under "InputCollection".
         this.f_IN_InputCollection = param;
    }
    /**
    * return the input data map
    */
    @Override
    public Map getInDataMap() {
        // Each call returns a separate map, so changes to one returned map do not show up in later
        // calls or in the field.
        Map dataInMap = new HashMap();
        
        dataInMap.put("InputCollection", f_IN_InputCollection);
        
        return dataInMap;
    }
    /**
    * output parameter for BranchStatusList attribute.
    */
    private BranchStatusList f_OUT_BranchStatusList = new BranchStatusList();

    /**
    * @see IConvertToBranchStatusList.IConvertToBranchStatusList
    * for getter
    */
    @Override
    public BranchStatusList getF_OUT_BranchStatusList(){
         // The live list is returned, placeholder included, so changes made through it change the
         // step's output.
         return f_OUT_BranchStatusList;
    }
    
    /**
    * @see IConvertToBranchStatusList.IConvertToBranchStatusList
    * for setter
    */
    @Override
    public void setF_OUT_BranchStatusList(BranchStatusList param){
         // A replacement list does not get the constructor's placeholder row.
         this.f_OUT_BranchStatusList = param;
    }
    /**
    * return the output data map
    */
    @Override
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        
        // The map holds the same list object as the field, not a snapshot of it.
        dataOutMap.put("BranchStatusList", f_OUT_BranchStatusList);
        
        return dataOutMap;
    }
    
    /**
    * process the step implementation
    */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {}
}
