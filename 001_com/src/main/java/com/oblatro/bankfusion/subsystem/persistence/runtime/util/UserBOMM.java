/*
 * Holds one static map, filled once at class load, from field names to the type name "String".
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import java.util.HashMap;
import java.util.Map;

public class UserBOMM {

	public static final Map metaMap;

    static {
        metaMap = new HashMap();
        
        metaMap.put("User", "String");
        metaMap.put("boID", "String");
        metaMap.put("f_PASSWORD", "String");
        // Repeats the boID key with the same value, so the map keeps seven entries.
        metaMap.put("boID", "String");
        metaMap.put("f_BRANCHSORTCODE", "String");
        metaMap.put("f_LANGUAGELOCALE", "String"); 
        metaMap.put("f_COUNTRYLOCALE", "String"); 
        metaMap.put("f_VARIANTLOCALE", "String"); 
    }
	
}
