package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.fennomex.bankfusion.core.SystemInformationManager;

import java.sql.Timestamp;

/**
 * This is a default date provider class which will be used in the 
 * {@link CustomAuditDateProvider} class.
 * This will return the business date of the Bankfusion core class.
 *  
 */
public class CustomAuditDate {
	
	/**
	 * 
	 * Return business date
	 */
	public Timestamp getDate() {
		// Subclasses override this to supply another audit date; the default is the core business
		// date-time.
		return SystemInformationManager.getInstance().getBFBusinessDateTime();
	}
    
}
