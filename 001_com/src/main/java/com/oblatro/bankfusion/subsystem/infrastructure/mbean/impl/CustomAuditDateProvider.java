package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.oblatro.bankfusion.common.util.BankFusionClassLoader;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;

/**
 * This will instantiate the custom implementation class.
 * This will be used to return a DATE when the audit framework
 * persists the records in Framework and Business table.
 * By default we are returning {@link SystemInformationManager}
 * businessDateTime. If we need to configure a custom implementation, 
 * then need to set a java class in property file with key "AuditDateProvider". 
 * This class should extend {@link CustomAuditDate}.
 *
 */
public class CustomAuditDateProvider {
    
	private static final String AUDIT_DATE_PROVIDER = "AuditDateProvider";
	private static CustomAuditDate customAuditDate = null;

	static{
		String auditDateProvide = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", AUDIT_DATE_PROVIDER, null);
		if(auditDateProvide == null){
			customAuditDate = new CustomAuditDate();			
		}else{
			// The configured class must extend CustomAuditDate, otherwise this cast fails and the
			// class cannot initialise.
			customAuditDate = (CustomAuditDate)BankFusionClassLoader.getInstance(auditDateProvide);
		}
	
	}
	
	/**
	 * Static access only; instances are never created.
	 */
	private CustomAuditDateProvider() {
		super();
	}
	
	public static CustomAuditDate getCustomAuditImpl() {
		return customAuditDate;
	}
	
	/**
	 * Replaces the provider for every caller in the JVM. Null is stored as given.
	 */
	public static void setCustomAuditImpl(CustomAuditDate pCustomAuditDate) {
		customAuditDate = pCustomAuditDate;		
	}
	
}
