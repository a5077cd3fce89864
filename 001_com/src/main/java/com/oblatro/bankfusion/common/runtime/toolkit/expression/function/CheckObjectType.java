/*
 * Tests whether an object's runtime class is a type given as a namespace plus a simple name.
 * XSDHelper turns the namespace into a qualified package name, and a null input gives false.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.XSDHelper;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class to help in checking type of an object.
 *
 */
public class CheckObjectType {

        public static final String cvsRevision = "$Revision: 1.3 $";
	private static final transient Log logger = LogFactory.getLog(com.fennomex.bankfusion.servercommon.expression.builder.functions.ConvertToDate.class.getName());
	 
        static {
                Tracer.register(cvsRevision);
        }

        public static Boolean run(Object input, String nameSpace, String objectName) {
        	String qnamespace = XSDHelper.getQualifiedName(nameSpace, "", "");
			if (input != null) {			
			String className = input.getClass().getCanonicalName();
				// The match is exact string equality with the package name, a dot and objectName,
				// so an instance of a subclass does not match its parent's name.
				if(className.equals(qnamespace + "." + objectName)) {
					return true;
				}
			}		
        	return false;
        }
        
}
