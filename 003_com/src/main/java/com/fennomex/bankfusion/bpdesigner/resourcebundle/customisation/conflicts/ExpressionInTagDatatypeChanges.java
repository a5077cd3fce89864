/*
 * Conflict listing the expression input tags whose datatype changed in the upgrade. It also holds
 * the old and new datatypes for each of those tags, in two maps keyed by tag name.
 * ExpressionChanged builds both maps from the same list, so each listed name is a key in both.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.expressions.ExpressionDescriptions;
import com.fennomex.bankfusion.core.DataType;

import java.util.List;
import java.util.Map;

public class ExpressionInTagDatatypeChanges extends ConflictImpl {
	
	private List<String> changedTagNames;
	private Map<String, DataType> oldDataTypes;
	private Map<String, DataType> newDataTypes;
	
	/**
	 * Conflict for input tags of an expression whose datatype has changed in the upgrade.
	 */
	public ExpressionInTagDatatypeChanges(List<String> changedTagNames, Map<String, DataType> newDataTypes, Map<String, DataType> oldDataTypes) {
		super();
		this.changedTagNames = changedTagNames;
		this.newDataTypes = newDataTypes;
		this.oldDataTypes = oldDataTypes;
		setDescription(ExpressionDescriptions.EXPR_IN_TAG_DT_CHANGED);
		// Sets this conflict to not trickle down, right after its description is set.
		setTricklingDown(false);
	}

	/**
	 * @return Returns the changedTagNames.
	 */
	public List<String> getChangedTagNames() {
		return changedTagNames;
	}
	
	
	public DataType getOldDataType(String tagName){
		// Returns null for a name that is not a key in the old-datatype map.
		return oldDataTypes.get(tagName);
	}
	
	
	/**
	 * Looks up the upgraded datatype by tag name, and returns null when the name is absent.
	 */
	public DataType getNewDataTypes(String tagName){
		return newDataTypes.get(tagName);
	}

		
		
	
}
