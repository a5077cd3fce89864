package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Base wizard for configuring conditional fatoms.
 */
public abstract class ConditionalWizard extends FatomConfigWizard {

    public static final String EXPRESSION_BUILDER_ARRAY_LIST = "ExpressionBuilderArrayList";
    public static final String RULE_TAG = "RuleTag";
    public final static String cvsRevision = "$Revision: 1.5 $";


    static {
		/**
         * Registers the version of the File when loaded.
		 */
		Tracer.register(cvsRevision);
	}

}
