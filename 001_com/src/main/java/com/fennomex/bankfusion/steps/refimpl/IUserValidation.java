/*
 * Declares a step that takes a user name, a service name, a BmBranch value and a branch sort code,
 * and checks them in process against a BankFusionEnvironment. It reports the outcome as an Integer
 * isValid with a String validationMessage.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUserValidation extends Processable {
    
    public void process(BankFusionEnvironment env) throws BankFusionException;
    
    public String IN_BmBranch = "BmBranch";
        public String getF_IN_BmBranch();
        public void setF_IN_BmBranch(String f_IN_BmBranch);
        
    public String IN_BranchSortCode = "BranchSortCode";
        public String getF_IN_BranchSortCode();
        public void setF_IN_BranchSortCode(String f_IN_BranchSortCode);
        
    public String IN_userName = "userName";
        public String getF_IN_userName();
        public void setF_IN_userName(String f_IN_userName);
        
    public String IN_ServiceName = "ServiceName";
        public String getF_IN_ServiceName();
        public void setF_IN_ServiceName(String f_IN_ServiceName);
        
    public Map getInDataMap();
    
    public String OUT_validationMessage = "validationMessage";
        public String getF_OUT_validationMessage();
        public void setF_OUT_validationMessage(String f_OUT_validationMessage);
        
    /**
     * isValid is an Integer, not a Boolean, so the result is a number. The interface does not say
     * which numbers mean valid, and the wrapper can be null.
     */
    public String OUT_isValid = "isValid";
        public Integer getF_OUT_isValid();
        public void setF_OUT_isValid(Integer f_OUT_isValid);
        
    public Map getOutDataMap();
    
}
