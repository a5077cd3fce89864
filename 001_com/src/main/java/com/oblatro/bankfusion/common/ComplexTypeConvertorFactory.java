package com.oblatro.bankfusion.common;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Gives the converter of complex attribute types for a class loader.
 */
public class ComplexTypeConvertorFactory {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * @param classLoader
	 *            loader of the classes of the complex types
	 * @return a converter that loads the classes through that loader
	 */
	public static IComplexTypeConvertor getComplexTypeConvertor(ClassLoader classLoader) {
		return new ComplexTypeConvertor(classLoader);
	}
}
