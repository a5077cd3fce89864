/*
 * Compares the expression text held in two Wrapper objects. When the texts differ, one
 * ExpressionChanged node is attached to the root, carrying both texts and the customised input
 * tags. Both helpers read the Attribute stored under "Attribute" in the Hashtable at metadata key
 * "006". Property "112" gives the text and "113" gives the tags. A null customised wrapper is
 * logged and produces nothing.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.expressions.ExpressionChanged;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExpressionCustomisationAnalyser extends AbstractCustomisationAnalyser {
	
	/**
	 * Wrapper-typed copies of the constructor arguments. The getters return these fields rather
	 * than asking the superclass.
	 */
	private Wrapper baseExpression;
    private Wrapper customisedExpression;

    /**
     * Construct a new Expression Customisation based on the base expression and the 
     * customised expression supplied as arguments.
     */
    public ExpressionCustomisationAnalyser(Wrapper baseObject, Wrapper customisedObject) {
        super(baseObject, customisedObject);
        
        baseExpression = baseObject;
        customisedExpression = customisedObject;
    }

    private static final Log logger = LogFactory.getLog(ExpressionCustomisationAnalyser.class);

    public Wrapper getBaseExpression() {
        return baseExpression;
    }

    public Wrapper getCustomisedExpression() {
        return customisedExpression;
    }
    
    @Override
    protected void searchForCustomisations() {
    	// When the customised wrapper is null, only an info message is logged and the root's
    	// description is not set.
    	if (getCustomisedExpression() != null){
    		String baseExpressionStr = getExpressionString(getBaseExpression());
    		String customExpressionStr = getExpressionString(getCustomisedExpression());
    		Node root = getNode();
            root.setDescription("Expression Customisations");
    		
    		// Plain String equality is exact and case-sensitive, so a whitespace-only edit also
    		// counts as a change.
    		if (!baseExpressionStr.equals(customExpressionStr)){
    			
    			// The input tags come from the customised wrapper only; the base wrapper's tags
    			// are not compared.
    			Node expressionCustomisation = new ExpressionChanged(baseExpressionStr,customExpressionStr,                                                                     	
    					                               getExpressionInputTags(getCustomisedExpression()));
    			root.add(expressionCustomisation);
    		}
    	}
    	else {
    		logger.info("No custromisation exists for expression name: " + getBaseExpression().getName()
    				    + " id: " + getBaseExpression().getResourceID());
    	}
    }
    
    /**
     * Follows metadata "006", then its "Attribute" entry, then that attribute's "112" property,
     * and casts the result to String.
     */
    private String getExpressionString(Wrapper expression){
    	Hashtable attributes = (Hashtable) expression.getMetaData().get("006");
    	Attribute exprAtt = (Attribute) attributes.get ("Attribute");
    	return (String) exprAtt.getProperty("112");
    	
    }
    
    /**
     * Walks the same path as getExpressionString but returns property "113" as a Hashtable.
     */
    private Hashtable getExpressionInputTags(Wrapper expression){
    	Hashtable attributes = (Hashtable) expression.getMetaData().get("006");
    	Attribute exprAtt = (Attribute) attributes.get ("Attribute");
    	return (Hashtable) exprAtt.getProperty("113");
    	
    }
	

}
