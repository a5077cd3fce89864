package com.oblatro.bankfusion.common.util;

import java.util.Locale;
import java.util.ResourceBundle;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Gives the resource bundles of the settings tree (see {@link FileResourceBundle}).
 */
public class BankFusionBundleSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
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
	public static ResourceBundle getResourceBundle(String baseName, Locale locale) {
		return FileResourceBundle.getFileBundle(baseName, locale);
	}
}
