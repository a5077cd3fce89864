package com.oblatro.bankfusion.artefactinfo;

import com.fennomex.bankfusion.microflow.TagValueObject;

import java.util.List;
import java.util.Map;

/**
 * Name                                     : 	IMicroflowTagInformation.java
 * Description                              :   This interface provide APIs to extract tags information of
 * 												a microflow
 *
 */

public interface IMicroflowTagInformation {

	
	
	/**
	 * This API returns Map of microflow input tags and output tags for the valid microflow name.
	 * if there is no microflow in BPSpace having that name then it will return an empty Map
	 * else it will throw BankFusionException
	 * 
	 * @param microflowName -
	 *            Name of the microflow.
	 * @return Map - A collection of  Microflow input tags and output tags If there
	 *         are no tags, then an empty Map is returned.
	 */	 
	public Map<String,List<TagValueObject>> extractMicroflowTags(String microflowName);

	/**
	 * This API returns Map of microflow input tags and output tags for the valid microflow name.
	 * if there is no microflow in BPSpace having that name then it will return an empty Map
	 * else it will throw BankFusionException
	 * and endPointURI for webservice
	 * 
	 * @param microflowName -
	 *            Name of the microflow.
	 * @return Map - A collection of  Microflow input tags and output tags If there
	 *         are no tags, then an empty Map is returned.
	 */	 
	public Map<String,List<TagValueObject>> extractMicroflowTags(String microflowName, String endPointURI);
	
}
