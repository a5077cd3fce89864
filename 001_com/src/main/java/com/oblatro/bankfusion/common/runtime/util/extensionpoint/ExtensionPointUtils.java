package com.oblatro.bankfusion.common.runtime.util.extensionpoint;

import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility to execute extension points
 * 
 * 
 */
public final class ExtensionPointUtils {
	public final static String cvsRevision = "$Revision: 1.4 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * When this is set, every call returns this one instance instead of loading the named class.
	 * While it is null, each call gets a new instance.
	 */
	private static ExtensionPoint extensionPoint = null;
	private static final transient Log logger = LogFactory
			.getLog(ExtensionPointUtils.class.getName());

	/**
	 * Execute an extension point. Create an instance of the extension point
	 * class, set the attributes of the extension point and process it
	 * 
	 * @param env
	 * @param attributes
	 * @param epHelpers
	 * @param epName
	 * @return
	 * 
	 */
	public static ExtensionPoint executeExtensionPoint(BankFusionEnvironment env,
			final Map attributes, final Map epHelpers, final String epName) {
		// epName is the key into epHelpers, so an unknown name yields a null helper.
		final ExtensionPointHelper epHelper = (ExtensionPointHelper) epHelpers
				.get(epName);
		return executeExtensionPoint(env, attributes, epHelper);
	}

	/**
	 * Execute a <code>ExtensionPointHelper</code>. Create an instance of the
	 * extension point class, set the attributes of the extension point and
	 * process it
	 * 
	 * @param env
	 * @param attributes
	 * @param epHelper
	 * @return
	 */
	public static ExtensionPoint executeExtensionPoint(BankFusionEnvironment env,
			final Map attributes, final ExtensionPointHelper epHelper) {
		if (logger.isDebugEnabled()) {
			logger.debug("Executing Extension point ");
		}
		// Raise an event if the Extension point is null
		if (epHelper == null) {
			TechnicalEventSupport
					.getInstance()
					.raiseTechnicalErrorEvent(
							10300028,
							new Object[] { "epHelper : " + epHelper }, logger);
		}
		if (epHelper.getClassName().length() == 0) {
			// Raise an event if the Extension point name is blank
			TechnicalEventSupport
					.getInstance()
					.raiseTechnicalErrorEvent(
							10300028,
							new Object[] { "epHelper : " + epHelper }, logger);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Extension point class : " + epHelper.getClassName());
		}

		// The class name is checked above, so by this point it has been logged and is non-blank.
		final ExtensionPoint thisEP = getExtensionPoint(epHelper.getClassName());

		// Attributes must be set before process so the extension point sees them when it runs. The
		// same instance is returned so the caller can inspect its state.
		thisEP.setAttributes(attributes);
		thisEP.process(env);
		return thisEP;
	}

	/**
	 * 
	 * <p>
	 * Instantiate a new Extension point class, unless one has been set
	 * </p>
	 * 
	 */

	private static ExtensionPoint getExtensionPoint(String className) {
		if (logger.isDebugEnabled()) {
			logger.debug("Extension point class : " + className);
		}
		// An override from setExtensionPoint takes precedence over className, which is then only
		// logged.
		if (extensionPoint == null) {
			return (ExtensionPoint) BankFusionClassLoader.getInstance(className);
		} else
			return extensionPoint;

	}

	/**
	 * Sets the extension point returned instead of a new instance
	 * 
	 * @param exensionPoint
	 * 
	 */
	public static void setExtensionPoint(final ExtensionPoint exensionPoint) {
		// This is static, so it applies to every later call in this class loader. Passing null
		// restores normal loading.
		extensionPoint = exensionPoint;
	}

}
