/*
 * Looks up an attribute in a VectorTable's metadata map: a name without a dot returns its mapped
 * entry, while a dotted name returns a new plain Object.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;

import java.util.Map;

public class GetObjectInCollection {
	public static Object run(VectorTable v,String attribute) throws BankFusionException{
		Object obj = null;
		
		Map hMap = v.getMetaData();
		int index = attribute.lastIndexOf('.');
		if(index == -1){
			obj = hMap.get(attribute);			
		}else{
			obj = new Object();
		}				
		return obj;
	}
}
