/*
 * Compares an initial and a final version of an attribute tree and sorts the differences into name
 * sets and per-attribute change records. populate first indexes every node of the final tree in
 * attributeMap, then walks the initial tree and looks each node up there by equals. A node that is
 * missing, or whose collection or complex shape changed, is placed in attributesToBeDeleted or
 * attributesForEventRemoval, and its children are then skipped. Every other node has its
 * properties compared against its match, and any changes are stored as an AttributeDiffInfo. The
 * getters are only meaningful after populate has run.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class AttributeDiffCalculator {

	private Attribute initialAttribute = null;
	private Attribute finalAttribute = null;
	/**
	 * Every final-tree node mapped to its child collection, which is null for a leaf; the key set
	 * is the pool that checkIfAttributePresent and checkIfModified scan with equals.
	 */
	private Map<Attribute, Collection<Attribute>> attributeMap = null;
	/**
	 * Final-tree nodes keyed by their "422" property; nodes where that value is null or empty are
	 * left out, and a later node with the same value replaces an earlier one.
	 */
	private Map<String, Attribute> attributeNameMap = null;
	/**
	 * Names of initial-tree nodes that have no match or whose shape changed; it is filled through
	 * addAllChildren, so the whole subtree under such a node is included.
	 */
	private Set<String> attributesToBeDeleted = null;
	/**
	 * Names of nodes that still exist in the final tree but lie under a collection change.
	 */
	private Set<String> attributesForEventRemoval = null;
	/**
	 * Filled in populateDiffInfo together with a modifiedAttributeInfo entry, so every name here
	 * is also a key there.
	 */
	private Set<String> attributesWithDatatypeChanges = null;
	private Map<String, AttributeDiffInfo> modifiedAttributeInfo = null;
	
	
	public AttributeDiffCalculator(Attribute initialAttribute, Attribute finalAttribute) {
		init(initialAttribute, finalAttribute);
	}

	private void init(Attribute initialAttribute, Attribute finalAttribute) {
		this.initialAttribute = initialAttribute;
		this.finalAttribute = finalAttribute;
		this.attributeMap = new HashMap<Attribute, Collection<Attribute>>();
		this.attributeNameMap = new HashMap<String, Attribute>();
		this.attributesToBeDeleted = new HashSet<String>();
		this.attributesForEventRemoval = new HashSet<String>();
		this.attributesWithDatatypeChanges = new HashSet<String>();
		this.modifiedAttributeInfo = new HashMap<String, AttributeDiffInfo>();
	}
	
	
	/**
	 * Call this once per instance: the sets are never cleared, so a second call adds to the first
	 * results. The final tree must be indexed first because every check on the initial tree looks
	 * nodes up in attributeMap.
	 */
	public void populate() {
		populateAttributeMap(finalAttribute);
		populateDifferences(initialAttribute);
	}

	/**
	 * Post-order walk: children are indexed before their parent, and the root itself is stored
	 * too.
	 */
	private void populateAttributeMap(Attribute parentAttribute) {
		Collection childAttributes = getChildren(parentAttribute);
		if(childAttributes != null) {
			for (Object attributeObject : childAttributes) {
				if(attributeObject instanceof Attribute) {
					Attribute attribute = (Attribute)attributeObject;
					populateAttributeMap(attribute);
				}
			}
		}
		attributeMap.put(parentAttribute, childAttributes);
		String name = (String)parentAttribute.getProperty("422");
		if(name != null && !name.equals("")) {
			this.attributeNameMap.put(name, parentAttribute);
		}
	}
	
	//Check what has been removed or what has been modified 
	private void populateDifferences(Attribute initialAttribute) {
		boolean isDeleted = checkIfDeleted(initialAttribute);
		if(!isDeleted) {
			checkIfModified(initialAttribute);	
			Collection childAttributes = getChildren(initialAttribute);
			if(childAttributes != null) {
				for(Object attributeObject : childAttributes) {
					populateChildAttributeDifferences(attributeObject);
				}
			}
		}
	}

	
	private void populateChildAttributeDifferences(Object attributeObject) {
		if(attributeObject instanceof Attribute) {
			Attribute attribute = (Attribute)attributeObject;
			populateDifferences(attribute);
		}
	}

	
	//Checks if an attribute has been deleted.
	private boolean checkIfDeleted(Attribute initialAttribute) {
		boolean isDeleted = false;
		Attribute finalAttribute = checkIfAttributePresent(initialAttribute);
		if(finalAttribute != null) {
			boolean isFinalAttributeCollection = finalAttribute.isCollection();
			boolean isInitialAttributeCollection = initialAttribute.isCollection();
			//Check if it has been changed from a collection attribute to a non collection attribute.
			//In this case the attribute removal is done recursively
			if(isInitialAttributeCollection && !isFinalAttributeCollection) {
				// For example, initial A (collection) has children B and C, and final A (not a
				// collection) has only B. A and B go to attributesForEventRemoval, and C goes to
				// attributesToBeDeleted.
				addAttributeForRecursiveDeletion(initialAttribute);
				isDeleted = true;
			} 
			//Check if the final attribute is a collection attribute with children inside which are
			//collection attributes. Because in this case also, all children and parents need to be deleted.
			if(!isDeleted && isFinalAttributeCollection) {
				// A collection in the final tree whose descendants at any depth include another
				// collection is treated like the case above.
				boolean hasCollectionChild = checkForChildCollection(finalAttribute);
				if(hasCollectionChild) {
					addAttributeForRecursiveDeletion(initialAttribute);
					isDeleted = true;
				}
			}
			//Check if it has been changed from a complex attribute to any other datatype and vice versa
			if(!isDeleted) {
				DataType finalDatatype = finalAttribute.getDataType();
				DataType initialDatatype = initialAttribute.getDataType();
				// The test is true when exactly one side is COMPLEX; for example, COMPLEX turning
				// into any other type deletes the whole initial subtree. A change to JAVA_OBJECT
				// also marks the subtree, but it leaves isDeleted false, so the node is still
				// compared and its children are still walked.
				if((finalDatatype.equals(DataType.COMPLEX) && !initialDatatype.equals(DataType.COMPLEX)) || (!finalDatatype.equals(DataType.COMPLEX) && initialDatatype.equals(DataType.COMPLEX))) {
					addAllChildren(initialAttribute, this.attributesToBeDeleted);
					isDeleted = true;
				} else if(!finalDatatype.equals(initialDatatype) && finalDatatype.equals(DataType.JAVA_OBJECT)) {
					//has been changed to a java object so mark it and its children for deletion
					addAllChildren(initialAttribute, this.attributesToBeDeleted);
				}
			}
		} else {
			//Attribute has been completely deleted
			addAllChildren(initialAttribute, this.attributesToBeDeleted);
			// No equal node exists in the final tree, so the node and all its descendants are
			// deleted.
			isDeleted = true;
		}
		return isDeleted;
	}

	
	/**
	 * Only reached after checkIfDeleted has found a match, so the scan finds one.
	 */
	private void checkIfModified(Attribute initialAttribute) {
		//Check if some properties have been modified.If so keep a map of the modified properties
		for (Attribute finalAttribute : this.attributeMap.keySet()) {
			if(initialAttribute.equals(finalAttribute)) {
				populateDiffInfo(initialAttribute, finalAttribute);
				break;
			}
		}
	}

	
	/**
	 * Builds one AttributeDiffInfo and stores it only if at least one property differs; the name
	 * comes from the final node.
	 */
	private void populateDiffInfo(Attribute initialAttribute, Attribute finalAttribute) {
		boolean isAttributeChanged = false;
		String attributeName = getAttributeName(finalAttribute);
		AttributeDiffInfo diffInfo = new AttributeDiffInfo(attributeName);
		//Check for datatype
		DataType finalDatatype = finalAttribute.getDataType();
		DataType initialDatatype = initialAttribute.getDataType();
		if(!finalDatatype.equals(initialDatatype)) {
			diffInfo.setDatatype(finalDatatype);
			this.attributesWithDatatypeChanges.add(attributeName);
			isAttributeChanged = true;
		} 
		//Check for base datatype
		String finalBaseDatatype = (String)finalAttribute.getProperty("303");
		String initialBaseDatatype = (String)initialAttribute.getProperty("303");
		// The final node's value is dereferenced here and in the display type check, so both
		// properties must be present on it.
		if(!finalBaseDatatype.equals(initialBaseDatatype)) {
			diffInfo.setBaseDatatype(finalBaseDatatype);
			isAttributeChanged = true;
		}
		//Check for display type
		UIDisplayType finalDisplayType = (UIDisplayType)finalAttribute.getProperty("047");
		UIDisplayType initialDisplayType = (UIDisplayType)initialAttribute.getProperty("047");
		if(!finalDisplayType.equals(initialDisplayType)) {
			diffInfo.setDisplayType(finalDisplayType);
			isAttributeChanged = true;
		}
		//Check for default value
		Object finalDefaultValue = finalAttribute.getDefaultValue();
		Object initialDefaultValue = initialAttribute.getDefaultValue();
		// A default value that only one side has does not count as a change; the values are
		// compared as strings.
		if(finalDefaultValue != null && initialDefaultValue != null && 
		  !finalDefaultValue.toString().equals(initialDefaultValue.toString())) {
			diffInfo.setDefaultValue(finalDefaultValue);
			isAttributeChanged = true;
		}
		//Check for validators
		//TODO : Need to come up with a better method to check modification in individual validators.
		ArrayList finalClientValidators = finalAttribute.getClientValidators();
		// Any non-null validator list on the final node counts as a change, even when it matches
		// the initial one.
		if(finalClientValidators != null) {
			diffInfo.setClientValidators(finalClientValidators);
			isAttributeChanged = true;	
		} 
		//Check for optional property
		Boolean finalOptionalValue = (Boolean)finalAttribute.getProperty("464");
		Boolean initialOptionalValue = (Boolean)initialAttribute.getProperty("464");
		// Like the default value, the flag is compared only when both sides carry it.
		if(initialOptionalValue != null && finalOptionalValue != null && !initialOptionalValue.equals(finalOptionalValue)) {
			diffInfo.setIsOptional(finalOptionalValue);
			isAttributeChanged = true;	
		} 
		//The collection property of nested attributes is handled in checkIfDeleted()
		//Add the modified info
		if(isAttributeChanged) {
			// Nodes that share a name overwrite each other's entry.
			this.modifiedAttributeInfo.put(attributeName, diffInfo);
		}
	}

	
	/**
	 * Linear scan with equals, so walking the whole tree costs the size of the initial tree times
	 * the size of the final tree.
	 */
	private Attribute checkIfAttributePresent(Attribute initialAttribute) {
		Attribute finalAttribute = null;
		for (Attribute attribute : this.attributeMap.keySet()) {
			if(initialAttribute.equals(attribute)) {
				finalAttribute = attribute;
				break;
			}
		}
		return finalAttribute;
	}
	
	
	/**
	 * Depth-first search that stops at the first descendant marked as a collection; the node
	 * passed in is not tested itself.
	 */
	private boolean checkForChildCollection(Attribute attribute) {
		boolean isCollectionPresent = false;
		Collection childAttributes = getChildren(attribute);
		if(childAttributes != null) {
			for(Object attributeObject : childAttributes) {
				if(attributeObject instanceof Attribute) {
					Attribute childAttribute = (Attribute)attributeObject;
					isCollectionPresent = childAttribute.isCollection();
					if(!isCollectionPresent) {
						isCollectionPresent = checkForChildCollection(childAttribute);
					}
					if(isCollectionPresent) {
						break;
					}
				}
			}
		}
		return isCollectionPresent;
	}
	
	
	/**
	 * If the node is missing from the final tree, its whole subtree goes to attributesToBeDeleted
	 * and the recursion stops there. Otherwise only this node's name is added to
	 * attributesForEventRemoval, and each child is handled in the same way.
	 */
	private void addAttributeForRecursiveDeletion(Attribute attribute) {
		//add this attribute for deletion .If all children are added for deletion , then dont issue a remove event
		boolean hasChildrenBeenAdded = addAttributeForDeletion(attribute);
		if(hasChildrenBeenAdded) {
			return;
		}
		Collection childAttributes = getChildren(attribute);
		if(childAttributes != null) {
			for(Object attributeObject : childAttributes) {
				if(attributeObject instanceof Attribute) {
					Attribute childAttribute = (Attribute)attributeObject;
					//recursively add all children for removal
					addAttributeForRecursiveDeletion(childAttribute);
				}
			}
		}
	}

	
	/**
	 * Returns true when the node and its subtree were added to attributesToBeDeleted, which tells
	 * the caller to stop recursing.
	 */
	private boolean addAttributeForDeletion(Attribute attribute) {
		boolean hasChildrenBeenAdded = false;
		String attributeName = getAttributeName(attribute);
		Attribute finalAttribute = checkIfAttributePresent(attribute);
		if(finalAttribute != null) {
			this.attributesForEventRemoval.add(attributeName);
		} else {
			//add all children for deletion as well
			addAllChildren(attribute, this.attributesToBeDeleted);
			hasChildrenBeenAdded = true;
		}
		return hasChildrenBeenAdded;
	}

	
	/**
	 * Adds descendant names first and the node's own name last; it uses getAttributeName, so these
	 * names fall back to getName.
	 */
	private void addAllChildren(Attribute attribute, Set<String> attributes) {
		Collection childAttributes = getChildren(attribute);
		if(childAttributes != null) {
			for(Object attributeObject : childAttributes) {
				if(attributeObject instanceof Attribute) {
					Attribute childAttribute = (Attribute)attributeObject;
					addAllChildren(childAttribute, attributes);
				}
			}
		}
		String attributeName = getAttributeName(attribute);
		attributes.add(attributeName);
	}
	
	
	private Collection getChildren(Attribute attribute) {
		Collection childAttributes = null;
		// Children are only recognised inside a Hashtable; any other value yields null, and
		// Hashtable values come back in no fixed order.
		Object childAttributesObject = attribute.getProperty("006");
		if(childAttributesObject instanceof Hashtable) {
			Hashtable childAttributesInfo = (Hashtable)childAttributesObject;
			childAttributes = childAttributesInfo.values();
		}
		return childAttributes;
	}
	
	
	private String getAttributeName(Attribute attribute) {
		String attributeName = (String)attribute.getProperty("422");
		// The same "422" key used in attributeNameMap; when it is null or empty, getName is used
		// instead.
		if(attributeName == null || attributeName.equals("")) {
			attributeName = attribute.getName();
		}
		return attributeName;
	}
	

	public Set<String> getAttributesToBeDeleted() {
		// The getters hand out the live internal collections, so changes made by a caller affect
		// this instance.
		return attributesToBeDeleted;
	}

	
	public Map<String, AttributeDiffInfo> getModifiedAttributeInfo() {
		return modifiedAttributeInfo;
	}

	
	public Set<String> getAttributesForEventRemoval() {
		return attributesForEventRemoval;
	}

	public Map<String, Attribute> getAttributeNameMap() {
		return attributeNameMap;
	}
	
	public Set<String> getAttributesWithDatatypeChanges() {
		return attributesWithDatatypeChanges;
	}
}
