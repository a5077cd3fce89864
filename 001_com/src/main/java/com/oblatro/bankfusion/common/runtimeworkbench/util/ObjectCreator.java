package com.oblatro.bankfusion.common.runtimeworkbench.util;

import com.fennomex.bankfusion.boundary.outward.BankFusionRMISupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.logging.Log;

/**
 * This class creates an object's instance by using the passed parameters
 * 
 * 
 */
public class ObjectCreator {
	private Log logger;

	/**
	 * Object creator constructor.
	 * 
	 * @param logger
	 *            - used to log the error. The existing logger is to be passed
	 *            from the calling class
	 */
	public ObjectCreator(final Log logger) {
		this.logger = logger;
	}

	/**
	 * Create instance of the class.
	 * 
	 * @param errMessage
	 * @param className
	 * @param parameterTypes
	 * @param parameters
	 * @return
	 */
	public Object createClassInstance(final String errMessage,
			final String className, final Class[] parameterTypes,
			final Object[] parameters) {
		Class executionClass = null;
		Object instance = null;
		Constructor construct = null;
		try {
			// className must be fully qualified and loadable by Class.forName.
			executionClass = Class.forName(className);
			// getConstructor finds only a public constructor whose parameter types match
			// parameterTypes exactly and in order.
			construct = executionClass.getConstructor(parameterTypes);
			instance = construct.newInstance(parameters);
		} catch (InstantiationException ie) {
			// Each reflection failure maps to its own error code. errMessage is joined to the
			// exception text with no separator.
			raiseError(errMessage + ie.getLocalizedMessage(),
					10300031);
		} catch (IllegalAccessException iae) {
			raiseError(errMessage + iae.getLocalizedMessage(),
					10300032);
		} catch (ClassNotFoundException cnfe) {
			raiseError(errMessage + cnfe.getLocalizedMessage(),
					10300030);
		} catch (NoSuchMethodException nsme) {
			raiseError(errMessage + nsme.getLocalizedMessage(),
					10300048);
		} catch (InvocationTargetException ite) {
			raiseError(errMessage + ite.getLocalizedMessage(),
					10300050);
		}
		// This is null when one of the caught exceptions occurred and raiseError returned.
		return instance;
	}

	/**
	 * Raise error in exception.
	 * 
	 * @param errMsg
	 * @param errorCode
	 */
	private void raiseError(final String errMsg, final int errorCode) {
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(errorCode,
				new Object[] { errMsg }, logger);
	}

	/**
	 * Create clone of passed bankFusion environment object.
	 * 
	 * @param bfEnv
	 * @return
	 */
	public BankFusionEnvironment createClone(final BankFusionEnvironment bfEnv) {
		return (BankFusionEnvironment) BankFusionRMISupport
				.marshallObject(bfEnv);
	}
}
