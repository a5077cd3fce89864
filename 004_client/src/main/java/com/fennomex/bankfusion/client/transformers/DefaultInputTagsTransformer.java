/*
 * Turns a flat map of input tags into the shape sent for execution. Plain values are copied as
 * they are. Complex values are converted to XML and wrapped in TagValueObject entries, and all
 * such entries are grouped under the key "281". A "281" map already present in the input is reused
 * and merged with the newly converted entries.
 */
package com.fennomex.bankfusion.client.transformers;

import com.oblatro.bankfusion.common.ComplexTypeConvertor;
import com.fennomex.bankfusion.microflow.TagValueObject;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultInputTagsTransformer extends DefaultTagsTransformer {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}
	
	private static final transient Log logger = LogFactory.getLog(DefaultInputTagsTransformer.class.getName());
	
	
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.client.transformers.ITagsTransformer#transformTags(java.util.Map)
	 */
	public Map<String, Object> transformTags(Map<String, Object> inputs) {
		Iterator<String> iterator = inputs.keySet().iterator();
		String tagKey = null;
		Object tagValue = null ;
		TagValueObject tagValueObject = null;
		Map<String, TagValueObject> complexTagsMapFromExchangeData = new HashMap<String, TagValueObject>(); 
		Map<String, TagValueObject> complexTagsMapFromPojoTags = new HashMap<String, TagValueObject>(); 
		
		Map<String, Object> transformedInputTagMap = new HashMap<String, Object>();
		while (iterator.hasNext()){
			tagKey = iterator.next();
			tagValue = inputs.get(tagKey);
			
			if (tagKey.equals("281")) {
				// The map is cast and reused, not copied, so the putAll below writes into the
				// caller's own "281" map.
				complexTagsMapFromExchangeData = (Map<String, TagValueObject>) tagValue;
			} else if (ComplexTypeConvertor.isComplexType(tagValue)) {
				tagValueObject = new TagValueObject();
				tagValueObject.setTagName(tagKey);
				tagValueObject.setClassName(tagValue.getClass().getName());
				tagValueObject.setValue(getComplexTypeConvertor().getXmlFromJava(tagKey,tagValue));
				complexTagsMapFromPojoTags.put(tagKey, tagValueObject);
			} else {
				transformedInputTagMap.put(tagKey, tagValue );
			}
		} 
		
		// Converted entries overwrite any entry with the same name already in the "281" map. For
		// example, if tag "a" is in both, the newly converted one is kept.
		if(complexTagsMapFromPojoTags.isEmpty() == false ) {
			complexTagsMapFromExchangeData.putAll(complexTagsMapFromPojoTags);
		} 
		// When no complex tags were found, no "281" key is added at all.
		if(complexTagsMapFromExchangeData.isEmpty() == false ){
			 transformedInputTagMap.put("281", complexTagsMapFromExchangeData);
		}
		return transformedInputTagMap;
		
	}
		
}
