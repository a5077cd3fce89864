/*
 * Carries the input table and output recipient list of a notification-recipient step. Callers fill
 * and read the private fields through getters and setters, or as key-to-value maps from
 * getInDataMap and getOutDataMap. Either constructor seeds the output list with one placeholder
 * recipient at index 0. process has an empty body, so the outputs change only through a setter or
 * an overriding subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetRadiusNotificationRecepientsToDelete
	implements IGetRadiusNotificationRecepientsToDelete
{
	
	
	public AbstractGetRadiusNotificationRecepientsToDelete(BankFusionEnvironment env){
	
		// Field initialisers run before this body, so the output list already exists when the
		// placeholder is added; its name and email both come from Utils.getSTRINGValue("").
		bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient instance0 = new bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient();
		instance0.setName(com.fennomex.bankfusion.utils.Utils
						.getSTRINGValue(""));
		instance0.setEmailAddress(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		this.f_OUT_RadiusNotificationRecepientList.addRecepient(0, instance0);
		
	}
	
	/**
	 * Builds the same placeholder row as the constructor that takes env, which never reads its
	 * argument.
	 */
	public AbstractGetRadiusNotificationRecepientsToDelete(){
	
		bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient instance0 = new bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient();
		instance0.setName(com.fennomex.bankfusion.utils.Utils
						.getSTRINGValue(""));
		instance0.setEmailAddress(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		this.f_OUT_RadiusNotificationRecepientList.addRecepient(0, instance0);
		
	}
			
	private com.fennomex.bankfusion.core.VectorTable f_IN_RadiusNotificationRecepients = new com.fennomex.bankfusion.core.VectorTable();
	private bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList f_OUT_RadiusNotificationRecepientList = new bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList();

	public void process(BankFusionEnvironment env) throws BankFusionException
	{
				
	}

    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_RadiusNotificationRecepients(){
		return this.f_IN_RadiusNotificationRecepients;
    }
	public void setF_IN_RadiusNotificationRecepients(com.fennomex.bankfusion.core.VectorTable param){
	    this.f_IN_RadiusNotificationRecepients = param;
	}
	
	

    /**
     * Returns a fresh map on each call holding the field's own VectorTable under
     * "RadiusNotificationRecepients", so a later call to the setter does not change a map already
     * handed out.
     */
    public Map getInDataMap() {
		final Map dataInMap = new HashMap();
		dataInMap.put("RadiusNotificationRecepients",this.f_IN_RadiusNotificationRecepients);		
		return dataInMap;
    }
    
    public bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList getF_OUT_RadiusNotificationRecepientList(){
		return this.f_OUT_RadiusNotificationRecepientList;
    }
	public void setF_OUT_RadiusNotificationRecepientList(bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList param){
	    this.f_OUT_RadiusNotificationRecepientList = param;
	}
	
	

    public Map getOutDataMap() {
		final Map dataOutMap = new HashMap();
		dataOutMap.put("RadiusNotificationRecepientList",this.f_OUT_RadiusNotificationRecepientList);		
		return dataOutMap;
    }
}
