/*
 * Declares a step whose one input is a Property under the key Property, handled by process against
 * a BankFusionEnvironment; the interface declares no outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.Property;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUserSessionTimeoutActivityStep extends Processable {
    
    public void process(BankFusionEnvironment env) throws BankFusionException;
    
    public String IN_Property = "Property";
        public Property getF_IN_Property();
        public void setF_IN_Property(Property f_IN_Property);
        
    /**
     * Raw Map; the Property comes back as Object and needs a cast.
     */
    public Map getInDataMap();
    
}
