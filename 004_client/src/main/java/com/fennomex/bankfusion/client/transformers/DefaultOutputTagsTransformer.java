/*
 * Reverses the input conversion on returned exchange data. Each entry under "281" is turned back
 * into a Java object using that tag's class name from the "424" map, then written as a top-level
 * tag. The map is changed in place and returned with "281" removed.
 */
package com.fennomex.bankfusion.client.transformers;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultOutputTagsTransformer extends DefaultTagsTransformer {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}
	
	private static final transient Log logger = LogFactory.getLog(DefaultOutputTagsTransformer.class.getName());
	
	
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.client.transformers.ITagsTransformer#transformTags(java.util.Map)
	 */
	public Map<String, Object> transformTags(Map<String, Object> exchangeData) {
		Map<String, String> complexTagsMap = (Map<String, String>) exchangeData.get("281");
		Map<String, String> classNamesMap = (Map<String, String>) exchangeData.get("424");

		if (complexTagsMap == null) {
			// Without a "281" map the data is returned untouched, and "424" is left in place in
			// either case.
			return exchangeData;
		}

		if (classNamesMap == null) {
			classNamesMap = new HashMap<String, String>();
		}

		String value = null;
		String className = null;
		Object javaObject = null;
		Iterator<String> iterator = complexTagsMap.keySet().iterator();
		while (iterator.hasNext()) {
			String tagName = iterator.next();
			value = complexTagsMap.get(tagName);
			className = classNamesMap.get(tagName);
			// A tag with no class name keeps its XML string as the value.
			if (className == null) {
				exchangeData.put(tagName, value);
				continue;
			}
			// If conversion fails, the XML string is kept instead, so one bad tag does not stop
			// the rest.
			try {
				javaObject = getComplexTypeConvertor().getJavaFromXml(className, value);
				exchangeData.put(tagName, javaObject);
			} catch (Exception ex) {
				// put the xml as the tag value if it cannot be converted.
				logger.info("Could not load class: " + className);
				exchangeData.put(tagName, value);
			}
		}
		exchangeData.remove("281");
		
		return exchangeData;
		
	}
		
}
