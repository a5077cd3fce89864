/*
 * Checks the inputs of three DFA setup services and raises business error events for each broken
 * rule; the service is picked by a case-insensitive match on the process name, and any other name
 * does nothing. A recipient add needs a non-blank name, a well-formed email and no stored
 * recipient sharing either value. A configuration needs a total failover time at least as long as
 * the per-server failover time, and a valid sender email. A recipient delete needs every listed
 * recipient to exist.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusNotificationRecepients;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateDFAProperties extends AbstractValidateDFAProperties implements IValidateDFAProperties {

 
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
        
    }

    private static final transient Log logger = LogFactory.getLog(ValidateDFAProperties.class.getName());
 
    // Defines the regular expression for email address
	private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
 

    public ValidateDFAProperties(BankFusionEnvironment env) {
        super();
    }    

    public ValidateDFAProperties() {
        super();
    }
   
    public void process(BankFusionEnvironment env) {
 
    	String processName = getF_IN_processName();
    	
    	if(processName.equalsIgnoreCase("AddEmailRecipientService")){
    		if(getF_IN_Recepient().getName() == null
    				|| getF_IN_Recepient().getName().equalsIgnoreCase("")){
    			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400190, new Object[]{}, logger, env);
    		}
    		
    		validateEmailAddress(getF_IN_Recepient().getEmailAddress(),env);
    					
    		// A recipient counts as existing if either its name or its email is already stored, so
    		// a new entry that reuses only one of them is rejected.
    		if(isRecpientExists(getF_IN_Recepient().getName(), getF_IN_Recepient().getEmailAddress())){
    			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400133, new Object[]{getF_IN_Recepient().getName(),getF_IN_Recepient().getEmailAddress()}, logger, env);
    		}
    			
    	}else if(processName.equalsIgnoreCase("ConfigureDFAProperties")){
    		RSAProperties properties = getF_IN_DFAProperties();
    		// For example, a total failover of 30 with a server failover of 60 raises 11400141 and
    		// returns before the sender email is checked.
    		if(properties.getRadiusTotalFailOver().intValue() < properties.getRadiusServerFailOverTime().intValue()){
    			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400141, new Object[]{}, logger, env);
    			return;
    		}
    		validateEmailAddress(properties.getFromEmailAddress(),env);
    	}else if(processName.equalsIgnoreCase("DeleteEmailRecipientsService")){
    		RadiusNotificationRecepientList recpientList = getF_IN_RadiusNotificationRecepientList();
    		// A null list is treated as nothing to delete and raises no event.
    		if(recpientList == null){
    			return;
    		}
    		for(int i=0; i<recpientList.getRecepientCount(); i++){
    			if(recpientList.getRecepient(i)!=null){
    				// Null entries are skipped, and each remaining entry that is not found raises
    				// its own 11400134 with its name and email, so one call can raise several
    				// events.
    				if(!isRecpientExists(recpientList.getRecepient(i).getName(),recpientList.getRecepient(i).getEmailAddress())){
    					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400134, new Object[]{recpientList.getRecepient(i).getName(),recpientList.getRecepient(i).getEmailAddress()}, logger, env);
    	    		}
    			}
    		}
    	}
    }

    private void validateEmailAddress(String emailAddrs,BankFusionEnvironment env){
    	// Null and empty input raise 11400189 instead of the format code, so a blank value never
    	// reaches the pattern.
    	if((emailAddrs == null )||( emailAddrs.equalsIgnoreCase(""))){
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400189, new Object[]{}, logger, env);
    	}
    	else{
    	Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(emailAddrs);
		boolean isValid=matcher.matches();
		if (!isValid)
		{
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400145,
                    new Object[]{}, logger, env);
			
		}
		}
    }
    
    private boolean isRecpientExists(String name, String email){
    	ArrayList<String> params = new ArrayList<String>();
    	// Both values are upper-cased before binding, and because of the OR a match on one column
    	// is enough.
    	params.add(name.toUpperCase());
    	params.add(email.toUpperCase());
    	
    	IBORadiusNotificationRecepients emailRecepients = (IBORadiusNotificationRecepients) BankFusionThreadLocal.getPersistanceFactory()
    																									.findFirstByQuery("RadiusNotificationRecepients",
    																													  "WHERE f_Name=? OR f_EmailAddress=?",
    																													  params,
    																													  true);
    	if(emailRecepients != null){
    		return true;
    	}
    	
    	return false;
    }
}
