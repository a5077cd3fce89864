package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.expressions.ExpressionDescriptions;

import java.util.ArrayList;

/**
 * Conflict raised when input tags used in an expression have been deleted.
 */
public class ExpressionInputTagsDeleted extends ConflictImpl {

	ArrayList<String> deletedTagNames;
	
	public ExpressionInputTagsDeleted(ArrayList<String> deletedTagNames) {
		super();
		setDescription(ExpressionDescriptions.EXPR_IN_TAGS_DELETED);
		setTricklingDown(false);
		// The list is kept by reference; ExpressionChanged raises this only with at least one
		// name.
		this.deletedTagNames = deletedTagNames;
	}

	/**
	 * @return Returns the deletedTagNames.
	 */
	public ArrayList<String> getDeletedTagNames() {
		return deletedTagNames;
	}

	
		
		
	
}
