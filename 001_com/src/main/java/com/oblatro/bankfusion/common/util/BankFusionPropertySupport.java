package com.oblatro.bankfusion.common.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Reads the settings of the platform.
 * <ul>
 * <li>Properties files of the settings tree, named by their path relative to the configuration
 * root (e.g. "conf/bankfusion.properties"): the file under the configuration root when it exists,
 * else the resource of that name on the classpath. Each file is read once and kept until
 * {@link #refresh(String)}.</li>
 * <li>Properties kept in the database (the <code>Property</code> business object), read through
 * the database property service and kept in {@link #dbProperties}.</li>
 * <li>Published property artefacts, kept as file contents in {@link #propFileList} under
 * artefact id + "_" + application id.</li>
 * </ul>
 */
public class BankFusionPropertySupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log LOG = LogFactory.getLog(BankFusionPropertySupport.class.getName());

	/**
	 * The platform properties file.
	 */
	private static final String BANKFUSION_PROPERTIES = "conf/bankfusion.properties";

	/**
	 * The application properties file.
	 */
	private static final String APPLICATION_PROPERTIES = "conf/application.properties";

	/**
	 * Class of the service that reads and writes the properties kept in the database.
	 */
	private static final String DB_PROPERTY_SERVICE =
			"com.oblatro.bankfusion.subsystem.persistence.runtime.impl.ConfigurationPropertiesLoader";

	/**
	 * Contents of the published property artefacts, keyed by artefact id + "_" + application id.
	 */
	public static Map<String, byte[]> propFileList = Collections.synchronizedMap(new HashMap<String, byte[]>());

	/**
	 * Properties kept in the database that have been read, keyed by property key; a key that the
	 * database does not hold is kept with an empty value.
	 */
	public static Map<String, String> dbProperties = Collections.synchronizedMap(new HashMap<String, String>());

	/**
	 * Time (milliseconds) of the last change of a property through this class. Readers that keep
	 * a value compare it with the time they read the value.
	 */
	public static volatile long lastPropertyTime = System.currentTimeMillis();

	/**
	 * Properties files read so far, keyed by path; a file that could not be read is kept as null.
	 */
	private static final Map<String, Properties> propertyFiles = new HashMap<String, Properties>();

	private static BankFusionPropertyServiceAdapter dbPropertyService;

	private static boolean dbPropertyServiceLooked = false;

	/**
	 * Reads a value from a properties file.
	 * 
	 * @param propertyFile
	 *            path of the file relative to the configuration root, e.g.
	 *            "conf/bankfusion.properties"
	 * @param key
	 *            property key
	 * @param defaultValue
	 *            value returned when the file or the key is missing
	 * @return the value of the key
	 */
	public static String getProperty(String propertyFile, String key, String defaultValue) {
		Properties properties = getPropertyFile(propertyFile);
		if (properties == null) {
			return defaultValue;
		}
		return properties.getProperty(key, defaultValue);
	}

	/**
	 * Sets a value of a properties file for the rest of the run (the file itself is not written).
	 * 
	 * @param propertyFile
	 *            path of the file relative to the configuration root
	 * @param key
	 *            property key
	 * @param value
	 *            the new value
	 */
	public static void setProperty(String propertyFile, String key, String value) {
		synchronized (propertyFiles) {
			Properties properties = getPropertyFile(propertyFile);
			if (properties == null) {
				properties = new Properties();
				propertyFiles.put(propertyFile, properties);
			}
			properties.setProperty(key, value);
		}
		lastPropertyTime = System.currentTimeMillis();
	}

	/**
	 * Reads a properties file again, dropping values set with
	 * {@link #setProperty(String, String, String)}.
	 * 
	 * @param propertyFile
	 *            path of the file relative to the configuration root
	 */
	public static void refresh(String propertyFile) {
		synchronized (propertyFiles) {
			propertyFiles.remove(propertyFile);
			getPropertyFile(propertyFile);
		}
		lastPropertyTime = System.currentTimeMillis();
	}

	/**
	 * Reads a value of the properties of an application: its published application properties
	 * artefact, else "conf/application.properties". Without an application id the value comes
	 * from the platform properties, "conf/bankfusion.properties".
	 * 
	 * @param applicationID
	 *            application id, or null for the platform
	 * @param key
	 *            property key
	 * @param defaultValue
	 *            value returned when the key is missing
	 * @return the value of the key
	 */
	public static String getValue(String applicationID, String key, String defaultValue) {
		if (applicationID == null || applicationID.length() == 0) {
			return getProperty(BANKFUSION_PROPERTIES, key, defaultValue);
		}
		String fileName = APPLICATION_PROPERTIES.substring(APPLICATION_PROPERTIES.lastIndexOf('/') + 1);
		byte[] published = propFileList.get(fileName + "_" + applicationID);
		if (published != null) {
			Properties properties = new Properties();
			try {
				properties.load(new ByteArrayInputStream(published));
				return properties.getProperty(key, defaultValue);
			}
			catch (IOException e) {
				LOG.error("Cannot read the published properties of application " + applicationID, e);
			}
		}
		return getProperty(APPLICATION_PROPERTIES, key, defaultValue);
	}

	/**
	 * Reads a property kept in the database. A value read once is kept in {@link #dbProperties}
	 * until {@link #refreshDbProperties()}.
	 * 
	 * @param key
	 *            property key
	 * @param defaultValue
	 *            value returned when the database holds no value for the key or cannot be read
	 * @return the value of the key
	 */
	public static String getProperty(String key, String defaultValue) {
		String value = dbProperties.get(key);
		if (value == null) {
			BankFusionPropertyServiceAdapter service = getDbPropertyService();
			if (service != null) {
				value = service.getPropertyFromDb(key);
			}
		}
		if (value == null || value.length() == 0) {
			return defaultValue;
		}
		return value;
	}

	/**
	 * Stores a property kept in the database.
	 * 
	 * @param key
	 *            property key
	 * @param value
	 *            the new value
	 */
	public static void setProperty(String key, String value) {
		BankFusionPropertyServiceAdapter service = getDbPropertyService();
		if (service != null) {
			service.updatePropertyInDb(key, value);
			lastPropertyTime = System.currentTimeMillis();
		}
	}

	/**
	 * Reads all properties kept in the database again.
	 */
	public static void refreshDbProperties() {
		BankFusionPropertyServiceAdapter service = getDbPropertyService();
		if (service != null) {
			service.refreshProperties();
			lastPropertyTime = System.currentTimeMillis();
		}
	}

	/**
	 * @return the package prefix of the generated attribute classes (property ATTR_PREPACK of
	 *         "conf/bankfusion.properties", "bf" by default)
	 */
	public static String getAttributePackagePrefixProperty() {
		return getProperty(BANKFUSION_PROPERTIES, "ATTR_PREPACK", "bf");
	}

	/**
	 * @return the properties of a file, read on first use; null when the file cannot be read
	 */
	private static Properties getPropertyFile(String propertyFile) {
		synchronized (propertyFiles) {
			if (!propertyFiles.containsKey(propertyFile)) {
				Properties properties = BankFusionResourceSupport.getResourceLoader().load(propertyFile);
				if (properties == null) {
					LOG.warn("Properties file " + propertyFile + " not found; default values are used");
				}
				propertyFiles.put(propertyFile, properties);
			}
			return propertyFiles.get(propertyFile);
		}
	}

	/**
	 * @return the database property service, or null when it is not part of this runtime
	 */
	private static synchronized BankFusionPropertyServiceAdapter getDbPropertyService() {
		if (!dbPropertyServiceLooked) {
			dbPropertyServiceLooked = true;
			try {
				dbPropertyService = (BankFusionPropertyServiceAdapter) BankFusionClassLoader.getInstance(DB_PROPERTY_SERVICE);
			}
			catch (RuntimeException | LinkageError e) {
				LOG.warn("No database property service (" + DB_PROPERTY_SERVICE + "); database properties take their default values", e);
			}
		}
		return dbPropertyService;
	}
}
