package com.oblatro.bankfusion.common.util;

import java.io.File;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * System-wide settings of a BankFusion runtime, held in static fields so that every part of the
 * process reads the same value.
 * <p>
 * The configuration root {@link #configLocation} is the folder under which the settings tree
 * (<code>conf/...</code>) is looked up; files not found there are read from the classpath. It
 * starts as the value of the <code>BFconfigLocation</code> system property (or the current
 * folder when that is not set) and may be replaced by a launcher, either directly or through
 * {@link #setConfigLocation(String)}. The other settings start from the system property of the
 * same name as the field, where one is given.
 */
public class BankFusionSystem {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Name of the system property that gives the configuration root.
	 */
	private static final String CONFIG_LOCATION_PROPERTY = "BFconfigLocation";

	/**
	 * The configuration root, ending with a separator (or empty for the current folder). Files are
	 * looked up as <code>configLocation + "conf/..."</code>.
	 */
	public static String configLocation = normaliseLocation(System.getProperty(CONFIG_LOCATION_PROPERTY));

	/**
	 * Further configuration roots whose settings files are merged with those of
	 * {@link #configLocation}; null when there are none.
	 */
	public static String[] configLocationList = null;

	/**
	 * Transaction timeout in seconds used when a transaction is begun.
	 */
	public static int transactionTimeOut = 5;

	/**
	 * Session flush mode of the persistence layer: 0 always flushes (normal mode), 1 never
	 * flushes (optimized mode), 2 follows the optimized setting of each microflow.
	 */
	public static int flushOptimized = Integer.getInteger("flushOptimized", 2).intValue();

	/**
	 * Whether where clauses are parsed and rewritten for the database in use.
	 */
	public static boolean enableQueryParser = Boolean.getBoolean("enableQueryParser");

	/**
	 * Whether null strings read from the database are given to the application as empty strings.
	 * On by default, because the persistence interceptor stores empty strings as nulls;
	 * -DoverrideNullDBStrings=false turns it off.
	 */
	public static boolean overrideNullDBStrings = Boolean.parseBoolean(System.getProperty("overrideNullDBStrings", "true"));

	/**
	 * Whether activity steps are created behind monitoring proxies.
	 */
	public static boolean useProxiedMonitors = Boolean.getBoolean("useProxiedMonitors");

	/**
	 * Status of the reconfiguration service; null or "off" leaves the service out.
	 */
	public static String reconfigStatus = System.getProperty("reconfigStatus");

	/**
	 * "NO" when no outside controller drives the scheduler, so the scheduler of this runtime
	 * starts by itself.
	 */
	public static String schedulerControl = System.getProperty("schedulerControl", "NO");

	/**
	 * Non-empty while the runtime runs as an upgrade.
	 */
	public static String upgrade = System.getProperty("BF_UPGRADE");

	/**
	 * Application id of this runtime.
	 */
	public static String applicationID = System.getProperty("applicationID");

	/**
	 * Line separator of the platform.
	 */
	public static String lineSeparator = System.getProperty("line.separator");

	/**
	 * File separator of the platform.
	 */
	public static String fileSeparator = File.separator;

	/**
	 * Sets the configuration root. A separator is appended when the location does not end with
	 * one; null stands for the current folder.
	 * 
	 * @param location
	 *            the configuration root
	 */
	public static void setConfigLocation(String location) {
		configLocation = normaliseLocation(location);
	}

	/**
	 * Reads a system setting given to the process, e.g. the database schema to use for an
	 * application id.
	 * 
	 * @param key
	 *            name of the setting
	 * @return its value, or null when it is not set
	 */
	public static String getProperty(String key) {
		return System.getProperty(key);
	}

	private static String normaliseLocation(String location) {
		if (location == null) {
			return "";
		}
		String trimmed = location.trim();
		if (trimmed.length() > 0 && !trimmed.endsWith("/") && !trimmed.endsWith("\\")) {
			trimmed = trimmed + "/";
		}
		return trimmed;
	}
}
