/*
 * Appends one element to an object array and returns a new Object[] one slot longer; on invalid
 * input it logs an error and returns the first argument unchanged.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddAnyTypeToCollection {

	private static final transient Log logger = LogFactory.getLog(AddAnyTypeToCollection.class.getName());
	
	public static Object run(Object objectArray, Object input) {
		
		if (objectArray == null || !(objectArray instanceof Object[]) || input == null) {
			logger.error("Input tags are NULL or input 1 is not a Collection");
			return objectArray;
		} else {
			Object[] objArray = (Object[])objectArray;
			if(objArray.length > 0) {
				// Only the first element is checked, by exact class name, so an instance of a
				// subclass is rejected; an empty array accepts any type.
				if(!objArray[0].getClass().getName().equals(input.getClass().getName())) {
					logger.error(objectArray + "is empty or " + objectArray + " and " + input + " are of different type");
					return objectArray;
				}
			} 
			// Copying into a fresh array leaves the caller's array untouched, so {1, 2} plus 3
			// gives a separate {1, 2, 3}.
			Object toReturn = new Object[objArray.length + 1];
			for (int i = 0; i < objArray.length; i++) {
				((Object[])toReturn)[i] = objArray[i];
			}
			((Object[])toReturn)[objArray.length] = input;
			return toReturn;
		}
	}

}
