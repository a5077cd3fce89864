/*
 * Records a customised expression formula together with its base formula and the input tags it was
 * written against. apply writes the custom formula into property "112" of the expression
 * attribute. That attribute is found in the metadata of the Wrapper that the parent node supplies
 * as context. assessConflict compares the saved input tags with the upgraded attribute's property
 * "113" table. It then raises one conflict for deleted tags and another for retyped tags.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.expressions;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.ExpressionInTagDatatypeChanges;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.ExpressionInputTagsDeleted;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * When an expression has changed
 *
 */
public class ExpressionChanged extends CustomisationImpl {

	private String baseExpression;
	private String customExpression;
	/**
	 * Maps each tag name to its Attribute, as the tags stood when the customisation was made;
	 * getTagDatatype reads entries from it.
	 */
	private Hashtable expressionInputTags;

	public ExpressionChanged(String baseExpression, String customExpression, Hashtable expressionInputTags) {
		super();
		this.baseExpression = baseExpression;
		this.customExpression = customExpression;
		this.expressionInputTags = expressionInputTags;
		setDescription(ExpressionDescriptions.EXP_CHANGED_DESC);
	}

	@Override
	public void apply() throws ConflictException {
		// The context must be a Wrapper holding the attribute table, or this cast throws
		// ClassCastException.
		Attribute newExprAtt = getExpressionAttribute((Wrapper) getContext());
        newExprAtt.setProperty("112", customExpression);
	}

	@Override
	public void assessConflict() throws ConflictException {
		Attribute newExprAtt = getExpressionAttribute((Wrapper) getContext());
		// Holds the input tags of the upgraded expression, keyed by tag name, in the same shape as
		// expressionInputTags.
		Hashtable newExprInTags = (Hashtable) newExprAtt.getProperty("113");		
		ArrayList<String> missingTags = new ArrayList<String>();
		ArrayList<String> changedTags = new ArrayList<String>();
		Enumeration<String> inTagNames = expressionInputTags.keys();
		
		while (inTagNames.hasMoreElements()) {
			String customInTag = inTagNames.nextElement();
			// A tag still present is checked for a datatype change, and a missing tag counts as
			// deleted. Either way it is recorded only if the custom formula contains its name.
			// That test is a plain substring match, so tag Rate counts as used in a formula
			// containing InterestRate.
			if (newExprInTags.containsKey(customInTag)) {
				DataType newDatatype = getTagDatatype(customInTag, newExprInTags);
				DataType oldDatatype = getTagDatatype(customInTag, expressionInputTags);	
				// Datatypes are compared with equals on the upgraded value, which must therefore
				// not be null.
				if(!newDatatype.equals(oldDatatype)){
					//Only put them in here if the tag is used inside the formula.
					if(customExpression.contains(customInTag)){
						changedTags.add(customInTag);
					}
				}
			}else{
				//Only put them in here if the tag is used inside the formula.
				if(customExpression.contains(customInTag)){
					missingTags.add(customInTag);
				}
			}
		}
		// Deleted tags and retyped tags become two separate conflicts, with the deleted ones
		// handled first. Either conflict can be raised without the other, or neither.
		if(missingTags.size() > 0){
			handleConflict(new ExpressionInputTagsDeleted(missingTags));
		}
		if(changedTags.size() > 0){
			// Datatypes are read again for each changed tag to fill the maps that the conflict
			// later looks up by name.
			HashMap<String, DataType> oldDataTypes = new HashMap<String, DataType>();
			HashMap<String, DataType> newDataTypes = new HashMap<String, DataType>();
			for(String changedTag : changedTags){
				oldDataTypes.put(changedTag,getTagDatatype(changedTag,expressionInputTags));
				newDataTypes.put(changedTag,getTagDatatype(changedTag,newExprInTags));
			}
			handleConflict(new ExpressionInTagDatatypeChanges(changedTags,newDataTypes, oldDataTypes));
		}
	}

	@Override
	public Object getContext() throws ConflictException {
		// Holds no context of its own and returns the parent's, so apply and assessConflict see
		// the parent's object.
		return getParent().getContext();
	}
	
	private Attribute getExpressionAttribute(Wrapper expression){
		// Takes the metadata entry "006" as a Hashtable and returns its "Attribute" entry as the
		// expression attribute.
		Hashtable newExprAttributes = (Hashtable) expression.getMetaData().get("006");
		return (Attribute)newExprAttributes.get("Attribute");
	}
	
	private DataType getTagDatatype(String tagName, Hashtable inputTags){
		// A name missing from the table yields null, and getDataType then throws
		// NullPointerException. assessConflict only passes names it has checked or enumerated from
		// that table.
		Attribute tagAttr = (Attribute) inputTags.get(tagName);		
		return tagAttr.getDataType();
	}

	/**
	 * @return Returns the customExpression.
	 */
	public String getCustomExpression() {
		return customExpression;
	}
	/**
	 * @return Returns the baseExpression.
	 */
	public String getBaseExpression() {
		return baseExpression;
	}
}
