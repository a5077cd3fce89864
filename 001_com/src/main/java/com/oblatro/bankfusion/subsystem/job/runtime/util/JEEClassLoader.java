/*
 * Creates an object from a class name given at runtime, using the no-argument constructor of the
 * class that Class.forName finds. Each of the three reflective failures it catches is reported
 * through TechnicalEventSupport with its own error code. In those cases the caller gets null
 * instead of an exception.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.util;

import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JEEClassLoader<T> {
	
	public final static String CVS_REVISION = "$Revision: 1.1 $";
	
	private transient static final Log logger = LogFactory.getLog(JEEClassLoader.class.getName());

	static {		   
        Tracer.register(CVS_REVISION);
    }
	 
	public static Object loadClass(String className) {
		Class jobOrganiserClass;
		try {
			logger.debug("Creating a instance of class " + className);
			jobOrganiserClass = Class.forName(className);
			return jobOrganiserClass.newInstance();
		} catch (InstantiationException e) {
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300031,
					 new Object[] { e }, logger, e);
		} catch (IllegalAccessException e) {
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300032,
					new Object[] { e }, logger, e);
		} catch (ClassNotFoundException e) {
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300030,
					new Object[] { e }, logger, e);
		}
		// This line is reached only after one of the caught failures has been reported, so callers
		// must check the result for null.
		return null;
	}
}
