package com.fennomex.bankfusion.boundary.outward;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Reads the resources of the settings tree (properties files, XML files, templates). A resource is
 * named by its path relative to the configuration root, e.g. "conf/bankfusion.properties"; the
 * file under {@link BankFusionSystem#configLocation} is read when it exists, otherwise the
 * resource of that name on the classpath. An absolute path names the file itself.
 */
public class BankFusionResourceSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log LOG = LogFactory.getLog(BankFusionResourceSupport.class.getName());

	private static final BankFusionResourceSupport resourceLoader = new BankFusionResourceSupport();

	/**
	 * @return the shared resource loader
	 */
	public static BankFusionResourceSupport getResourceLoader() {
		return resourceLoader;
	}

	/**
	 * Opens a resource of the settings tree.
	 * 
	 * @param path
	 *            path relative to the configuration root, e.g. "conf/cache/BFCacheConfig.xml", or
	 *            an absolute path
	 * @return a stream on the file under the configuration root (the file itself for an absolute
	 *         path) or else on the classpath resource, or null when neither exists
	 */
	public InputStream getInputStreamResource(String path) {
		if (path == null) {
			return null;
		}
		File file = new File(path);
		if (!file.isAbsolute()) {
			file = new File(BankFusionSystem.configLocation + path);
		}
		if (file.isFile()) {
			try {
				return new FileInputStream(file);
			}
			catch (IOException e) {
				LOG.error("Cannot read " + file.getAbsolutePath(), e);
				return null;
			}
		}
		String resourceName = path.startsWith("/") ? path.substring(1) : path;
		InputStream stream = null;
		ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
		if (contextLoader != null) {
			stream = contextLoader.getResourceAsStream(resourceName);
		}
		if (stream == null) {
			stream = BankFusionResourceSupport.class.getClassLoader().getResourceAsStream(resourceName);
		}
		if (stream == null && LOG.isDebugEnabled()) {
			LOG.debug(path + " found neither under " + BankFusionSystem.configLocation + " nor on the classpath");
		}
		return stream;
	}

	/**
	 * Loads a properties file of the settings tree.
	 * 
	 * @param path
	 *            path relative to the configuration root, e.g. "conf/bankfusion.properties"
	 * @return the properties, or null when the file does not exist or cannot be read
	 */
	public Properties load(String path) {
		InputStream stream = getInputStreamResource(path);
		if (stream == null) {
			return null;
		}
		Properties properties = new Properties();
		try {
			properties.load(stream);
			return properties;
		}
		catch (IOException e) {
			LOG.error("Cannot read properties file " + path, e);
			return null;
		}
		finally {
			try {
				stream.close();
			}
			catch (IOException e) {
				LOG.debug("Cannot close " + path, e);
			}
		}
	}
}
