/*
 * Declares the management operations for configuration: reloading bankfusion properties and
 * database-held values, reading and setting the transaction timeout, and listing, showing,
 * publishing, unpublishing and updating configuration files and property values under a given
 * configuration location. Most operations report their outcome as a string.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface ConfigurationServiceMBean extends Service {

	static final String CVSREVISION = "$Revision: 1.3 $";

	public void reloadBankfusionProperties();
	
	public int getTransactionTimeOut();

	public void setTransactionTimeOut(int scanInterval);

	public String getConfigLocation();

	public String showAllConfigurationFiles(String configLocation);

	public String showConfigurationFileContent(String configLocation,
			String configFileName);

	public String unpublishConfigurationFile(String configLocation,
			String data);

	public String publishConfigurationFile(String configLocation, String data);

	public String updatePropertyValue(String configLocation,
			String propertyValue);

	public String showPropertyValue(String configLocation, String propertyName);

	/**
	 * This will reload DB values into cache
	 */
	public void reloadDBProperties();

}
