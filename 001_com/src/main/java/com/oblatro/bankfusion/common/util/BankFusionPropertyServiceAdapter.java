package com.oblatro.bankfusion.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Base of the services that keep properties outside the properties files of the settings tree
 * (in the database or in published property artefacts). Every operation does nothing here: a
 * lookup finds nothing, an update changes nothing. A service overrides the operations it offers.
 */
public abstract class BankFusionPropertyServiceAdapter {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * @return the value of a key of a platform properties file; here the default value
	 */
	public String getBankFusionProperty(String propertyType, String key, String defaultValue) {
		return defaultValue;
	}

	/**
	 * @return the value of a key of the properties of an application; here null
	 */
	public String getValueFromApplicationProperties(String applicationID, String key) {
		return null;
	}

	/**
	 * Sets the value of a key of a platform properties file; does nothing here.
	 */
	public void setProperty(String propertyType, String key, String value) {
	}

	/**
	 * Sets the value of a key of the properties of an application; does nothing here.
	 */
	public void setApplicationProperty(String applicationID, String key, String value) {
	}

	/**
	 * Reads a platform properties file again; does nothing here.
	 */
	public void refresh(String propertyType) {
	}

	/**
	 * Reads the properties of an application again; does nothing here.
	 */
	public void refreshApplication(String applicationID) {
	}

	/**
	 * @return the properties in properties file form; here null
	 */
	public byte[] getByteArrayFromPropFile(Properties propFile) throws IOException {
		return null;
	}

	/**
	 * @return the file name part of a properties file path; here null
	 */
	public String getPropertyFilename(String fullName) {
		return null;
	}

	/**
	 * @return the property artefacts of an application; here none
	 */
	public List<IBOResource> getAllSupportedProperties(String appID) {
		return new ArrayList<IBOResource>();
	}

	/**
	 * @return the properties of the server; here null
	 */
	public Properties getServerProperties() {
		return null;
	}

	/**
	 * @return a published XML property artefact of an application; here null
	 */
	public InputStream getXMLPropertyFromDB(String resource, String appID) {
		return null;
	}

	/**
	 * @return a published properties artefact; here null
	 */
	public Properties getPropertyFromDB(String uniqueKey) {
		return null;
	}

	/**
	 * @return the value of a property kept in the database; here null (no value available)
	 */
	public String getPropertyFromDb(String key) {
		return null;
	}

	/**
	 * Stores the value of a property kept in the database; does nothing here.
	 */
	public void updatePropertyInDb(String key, String value) {
	}

	/**
	 * Reads all properties kept in the database again; does nothing here.
	 */
	public void refreshProperties() {
	}
}
