package com.oblatro.bankfusion.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Resource bundle read from a properties file of the settings tree: the file under the
 * configuration root when it exists, else the resource of that name on the classpath. Bundles are
 * read once and kept until {@link #clearBundles()}, so edited files take effect after a clear.
 * Bundle names and locale candidates follow {@link ResourceBundle}, e.g. "commonsupport/Resource"
 * in locale fr_FR is looked up as "commonsupport/Resource_fr_FR.properties", then
 * "commonsupport/Resource_fr.properties", then "commonsupport/Resource.properties".
 */
public class FileResourceBundle extends PropertyResourceBundle {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final Map<String, ResourceBundle> bundles = Collections
			.synchronizedMap(new HashMap<String, ResourceBundle>());

	/**
	 * Reads bundles from the settings tree and leaves keeping them to {@link #bundles}.
	 */
	private static final ResourceBundle.Control CONTROL = new ResourceBundle.Control() {

		public List<String> getFormats(String baseName) {
			return ResourceBundle.Control.FORMAT_PROPERTIES;
		}

		public long getTimeToLive(String baseName, Locale locale) {
			return ResourceBundle.Control.TTL_DONT_CACHE;
		}

		public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader,
				boolean reload) throws IOException {
			String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
			InputStream stream = BankFusionResourceSupport.getResourceLoader().getInputStreamResource(resourceName);
			if (stream == null) {
				return null;
			}
			try {
				return new FileResourceBundle(stream);
			}
			finally {
				stream.close();
			}
		}
	};

	/**
	 * @param stream
	 *            contents of the properties file
	 * @throws IOException
	 *             when the stream cannot be read
	 */
	public FileResourceBundle(InputStream stream) throws IOException {
		super(stream);
	}

	/**
	 * @param baseName
	 *            name of the bundle, e.g. "commonsupport/Resource"
	 * @param locale
	 *            the locale
	 * @return the bundle
	 * @throws java.util.MissingResourceException
	 *             when no file of the bundle exists
	 */
	public static ResourceBundle getFileBundle(String baseName, Locale locale) {
		String key = baseName + "|" + locale;
		ResourceBundle bundle = bundles.get(key);
		if (bundle == null) {
			bundle = ResourceBundle.getBundle(baseName, locale, FileResourceBundle.class.getClassLoader(), CONTROL);
			bundles.put(key, bundle);
		}
		return bundle;
	}

	/**
	 * Drops the bundles read so far, so that they are read again on next use.
	 */
	public static void clearBundles() {
		bundles.clear();
	}
}
