/*
 * Declares a step that takes a MultipleGroupList under GroupNameList, checks it in process against
 * a BankFusionEnvironment, and returns a Result under the key Result.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bf.attributes.Result;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateGroupList extends Processable {
    
    public void process(BankFusionEnvironment env) throws BankFusionException;
    
    public String IN_GroupNameList = "GroupNameList";
        public MultipleGroupList getF_IN_GroupNameList();
        public void setF_IN_GroupNameList(MultipleGroupList f_IN_GroupNameList);
        
    public Map getInDataMap();
    
    /**
     * The outcome is a typed Result object rather than a Boolean.
     */
    public String OUT_Result = "Result";
        public Result getF_OUT_Result();
        public void setF_OUT_Result(Result f_OUT_Result);
        
    public Map getOutDataMap();
    
}
