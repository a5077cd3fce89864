package com.fennomex.bankfusion.boundary.outward;

/**
 * Reads values from the properties files of the settings tree.
 */
public interface IBankFusionPropertySupport {

	/**
	 * @param propertyFile
	 *            properties file relative to the configuration root, e.g.
	 *            "conf/bankfusion.properties"
	 * @param key
	 *            property key
	 * @param defaultValue
	 *            value returned when the file or the key is missing
	 * @return the value of the key
	 */
	String getProperty(String propertyFile, String key, String defaultValue);
}
