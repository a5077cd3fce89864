/*
 * Declares a step that takes a process name, an RSAProperties object under the key DFAProperties,
 * a single RadiusNotificationRecepient and a RadiusNotificationRecepientList. It works on them in
 * process against a BankFusionEnvironment and declares inputs only.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateDFAProperties extends Processable {
    
    public void process(BankFusionEnvironment env) throws BankFusionException;
    
    /**
     * The single Recepient and the RadiusNotificationRecepientList are separate inputs with
     * separate keys.
     */
    public String IN_Recepient = "Recepient";
        public RadiusNotificationRecepient getF_IN_Recepient();
        public void setF_IN_Recepient(RadiusNotificationRecepient f_IN_Recepient);
        
    /**
     * The key is DFAProperties but the value type is RSAProperties, the same type
     * IUpdateRSAProperties takes under its own key.
     */
    public String IN_DFAProperties = "DFAProperties";
        public RSAProperties getF_IN_DFAProperties();
        public void setF_IN_DFAProperties(RSAProperties f_IN_DFAProperties);
        
    public String IN_processName = "processName";
        public String getF_IN_processName();
        public void setF_IN_processName(String f_IN_processName);
        
    public String IN_RadiusNotificationRecepientList = "RadiusNotificationRecepientList";
        public RadiusNotificationRecepientList getF_IN_RadiusNotificationRecepientList();
        public void setF_IN_RadiusNotificationRecepientList(
                RadiusNotificationRecepientList f_IN_RadiusNotificationRecepientList);
        
    public Map getInDataMap();
    
}
