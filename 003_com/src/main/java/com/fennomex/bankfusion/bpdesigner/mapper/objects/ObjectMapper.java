/*
 * Adds and removes entries in an object Wrapper's "022" table, which maps an object attribute key
 * to a List of mapped attribute keys. map also stores that list under a derived hidden-vector key
 * when the key names a collection tag that has one. ObjectMapCommand and ObjectUnmapCommand call
 * these methods for execute and undo.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.objects;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class ObjectMapper {

	public ObjectMapper() {
	}

	/**
	 * @return true if the mapping was added, false if it was already there
	 */
	public static boolean map(ObjectReference ref) {
		Wrapper object = ref.getObject();
		String key = ref.getObjectAttrUKey();
		String bpAttrid = ref.getBPAttrUKey();
		
		String hiddenVectorId = getHiddenVectorId(object, key);
		
		// The table must already exist on the object; a missing list is created and put back, so
		// the key is present afterwards even when nothing was added.
		Hashtable mapTable = (Hashtable)object.getProperty("022");
		List mapList = (List)mapTable.get(key);
		if (mapList == null) {
			mapList = new ArrayList();
		}
		boolean added = !mapList.contains(bpAttrid);
		if (added) {
			mapList.add(bpAttrid);			
		}
		mapTable.put(key, mapList);
		// The same list instance goes under the hidden-vector key, so later additions through
		// either key show under both.
		if (null != hiddenVectorId) {
			mapTable.put(hiddenVectorId, mapList);	
		}
		return added;
	}
	
	/**
	 * Builds the map key of the hidden vector belonging to the collection tag named in the given key, or
	 * returns null if there is none.
	 */
	private static String getHiddenVectorId(Wrapper object, String key) {		
		Attribute inputTagAttr = null, collectionTagAttr = null;
		Hashtable<String, Attribute> bftcInputTags, propAttributes;
		Set<String> keySet,  propAttrKeys;
		String hiddenVecId = null, inputTagName = null, collectionTagName = null, hiddenVectorName = null;
		// Colon tokens: token 2 names an input tag, token 3 a collection tag inside it, an
		// optional token 4 a nested tag inside token 3. Example: "A:B:C:D" with "454" value "H" on
		// D yields "A:B: :H"; "A:B:C" has too few tokens and yields null.
		String[] tokens = key.split(":");
		if (tokens.length < 4) {
			return null;
		}
		inputTagName = tokens[2];
		if (null == inputTagName || "".equals(inputTagName)) {
			return null;
		}
		collectionTagName = tokens[3];
		
		if (null == collectionTagName || "".equals(collectionTagName)) {
			return null;
		}
		bftcInputTags = (Hashtable<String, Attribute>) 
		object.getMetaData().get("019");
		keySet = bftcInputTags.keySet();
		for (String keyName : keySet) {
			if (!keyName.equals(inputTagName)) {
				continue;	
			} 
			inputTagAttr = bftcInputTags.get(keyName);
			break;
				
		}
		
		if (null == inputTagAttr) {
			return hiddenVecId;	
		}
		
		propAttributes = (Hashtable<String, Attribute>) inputTagAttr.getMetaData().get(
		        "006");
		propAttrKeys = propAttributes.keySet();
		for (String keyName : propAttrKeys) {
			if (!keyName.equals(collectionTagName)) {
				continue;	
			}
			
			collectionTagAttr = propAttributes.get(keyName);
			if (tokens.length > 4 && tokens[4] != null) {
				collectionTagName = tokens[4];
				collectionTagAttr = (Attribute) ((Hashtable)propAttributes.get(tokens[3]).
	    				getMetaData().get("006")).get(collectionTagName);	
			}
			break;
			
		}
		
		if (null ==collectionTagAttr) {
			return hiddenVecId;	
		}
		
		hiddenVectorName = (String) collectionTagAttr.getMetaData().get("454");
		if (null != hiddenVectorName) {
			hiddenVecId = new StringBuilder(tokens[0]).append(":").append(tokens[1]).append(":").append(
			" ").append(":").append(hiddenVectorName).toString();	
		}
		
		return hiddenVecId;
	}

	public static void unmap(ObjectReference ref) {
		Wrapper object = ref.getObject();
		String key = ref.getObjectAttrUKey();
		String bpAttrId = ref.getBPAttrUKey();
		Hashtable mapTable = (Hashtable)object.getProperty("022");
		List mapList = (List)mapTable.get(key);
		if (mapList == null) {
			return;
		}
		// Only the first equal key is removed; an emptied list drops its entry, which
		// getReferences treats the same as an empty list.
		mapList.remove(bpAttrId);
		if (mapList.isEmpty()) {
			mapTable.remove(key);
		}

	}
}
