/*
 * Fixed description strings that expression customisations and their conflicts pass to
 * setDescription.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.expressions;

public interface ExpressionDescriptions {

	public final static String EXP_CHANGED_DESC = "The expression formula has been changed";
	public final static String ROOT_NODE_DESCR = "Expression Customisations";
	public final static String EXPR_IN_TAGS_DELETED = "An input tag or input tags used in the expression has been deleted";
	public final static String EXPR_IN_TAG_DT_CHANGED = "The datatype of one or more input tags used in the expression  have been deleted";

}
