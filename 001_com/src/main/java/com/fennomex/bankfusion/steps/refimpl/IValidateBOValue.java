/*
 * Declares a step that takes a BO name, an attribute, a value, a comparator string and an
 * IsBOValueSet flag, and passes them to process against a BankFusionEnvironment. It returns an
 * IsDateValid flag and a Message string.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateBOValue extends Processable {
    
    public void process(BankFusionEnvironment env) throws BankFusionException;
    
    public String IN_BOValue = "BOValue";
        public String getF_IN_BOValue();
        public void setF_IN_BOValue(String f_IN_BOValue);
        
    public String IN_BOName = "BOName";
        public String getF_IN_BOName();
        public void setF_IN_BOName(String f_IN_BOName);
        
    /**
     * comparator is a plain String; the interface sets no allowed values for it.
     */
    public String IN_comparator = "comparator";
        public String getF_IN_comparator();
        public void setF_IN_comparator(String f_IN_comparator);
        
    public String IN_BOAttribute = "BOAttribute";
        public String getF_IN_BOAttribute();
        public void setF_IN_BOAttribute(String f_IN_BOAttribute);
        
    /**
     * IsBOValueSet is a separate input from BOValue, so whether a value was given is passed as its
     * own flag rather than read from the string.
     */
    public String IN_IsBOValueSet = "IsBOValueSet";
        public Boolean isF_IN_IsBOValueSet();
        public void setF_IN_IsBOValueSet(Boolean f_IN_IsBOValueSet);
        
    public Map getInDataMap();
    
    /**
     * Boolean wrapper, so a null result is possible, and unboxing it throws NullPointerException.
     */
    public String OUT_IsDateValid = "IsDateValid";
        public Boolean isF_OUT_IsDateValid();
        public void setF_OUT_IsDateValid(Boolean f_OUT_IsDateValid);
        
    public String OUT_Message = "Message";
        public String getF_OUT_Message();
        public void setF_OUT_Message(String f_OUT_Message);
        
    public Map getOutDataMap();
    
}
