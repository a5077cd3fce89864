package com.fennomex.bankfusion.client.transformers;

import com.oblatro.bankfusion.common.IComplexTypeConvertor;

import java.util.Map;

/**
 * An interface which transforms tags. The implementing classes should create the 
 * appropriate transformations as defined by their contract.
 * <p>
 * Typical transformations include converting a java object to an xml representation of that object
 * and back.
 */
public interface ITagsTransformer {
	
	/**
	 * The implementing class should transform the tags and return them in a Map.
	 * <p>
	 * @param inputs
	 * @return the transformed tags
	 */
	public Map<String, Object> transformTags(Map<String, Object> inputs);

	/**
	 * Lets callers supply their own convertor. DefaultTagsTransformer otherwise builds one when it
	 * is first needed.
	 */
	public void setComplexTypeConverter(IComplexTypeConvertor complexTypeConvter);
	
}
