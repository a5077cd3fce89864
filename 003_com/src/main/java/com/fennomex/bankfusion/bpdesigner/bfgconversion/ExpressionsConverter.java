/*
 * Rewrites expression attributes inside a business-process diagram so that serialized expression
 * holders become plain strings. convert passes the diagram's top-level children to
 * recursiveConvert. recursiveConvert takes each step's wrapper from property "023" and scans its
 * input-tag Hashtable in "019". Each attribute of type DataType.EXPRESSION, and each attribute in
 * the "ExpressionBuilderArrayList" list, goes to convertExpression. Nested steps of
 * BusinessProcess wrappers are visited by recursion, and convertExpression unmarshals the holder,
 * normalises its text with replaceTrueFalse and marks the converter dirty.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.expressionbuilder.userinterface.ExpressionHolder;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class ExpressionsConverter extends ConvertorImpl {

    public final static String cvsRevision = "$Revision: 1.11 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Replaces marshalled expression holders of the diagram's steps by their plain expression strings.
     */
    public Object convert(Object arg0) throws ConversionException {
        BPDiagram bpDiagram = (BPDiagram) arg0;
        ArrayList chList = (ArrayList) bpDiagram.getChildren();
        recursiveConvert(chList);
        // The diagram is changed in place and the same object is returned. setIsDirty is only
        // called with true in this class, so the flag keeps its earlier value when nothing is
        // converted.
        return arg0;
    }

    public void recursiveConvert(ArrayList chList) {
        Iterator itr = chList.iterator();
        // Shared across iterations, but the GraphFatom and MetaDataWrapper branches both reassign
        // it before use and other children are skipped, so no stale value is read.
        Wrapper wrapper = null;
        while (itr.hasNext()) {
            Object obj = itr.next();
            // GraphFatom children reach the wrapper through their step; MetaDataWrapper elements
            // are read directly without that step layer.
            if (obj instanceof GraphFatom) {
                GraphFatom graphFatom = (GraphFatom) obj;
                Wrapper bpStepWrapper = graphFatom.getBpStep();
                wrapper = (Wrapper) bpStepWrapper.getProperty("023");
            } else if (obj instanceof MetaDataWrapper) {
                MetaDataWrapper bpStepWrapper = (MetaDataWrapper) obj;
                wrapper = (Wrapper) bpStepWrapper.getProperty("023");
            } else {
                continue;
            }
            if (wrapper == null) {
                continue;
            }
            Hashtable inTags = (Hashtable) wrapper.getProperty("019");
            Enumeration elements = inTags.elements();
            while (elements.hasMoreElements()) {
                Object object = elements.nextElement();
                // Only Attribute values are inspected; any other value in the table is ignored.
                if (object instanceof Attribute) {
                    Attribute attr = (Attribute) object;
                    DataType type = ((DataType) (attr.getProperty("009")));
                    if (DataType.EXPRESSION.equals(type)) {
                        convertExpression(attr);
                    }
                }
            }
            // Attributes in this list are converted whether or not their own type is EXPRESSION.
            // Each is first tagged with "089" = "Boolean", and the tag is written even when the
            // attribute holds no marshalled holder.
            if (inTags.containsKey("ExpressionBuilderArrayList")) {
				ArrayList attrList = (ArrayList) ((Attribute) inTags.get("ExpressionBuilderArrayList")).getProperty("011");
                Iterator attrIterator = attrList.iterator();
                while (attrIterator.hasNext()) {
                    Attribute expattr = (Attribute) attrIterator.next();
                    expattr.setProperty("089", "Boolean");
                    convertExpression(expattr);
                }
            }
            ArrayList bpSteps = null;
            // The assignment inside the condition runs first, so "039" is fetched for every
            // wrapper, but recursion happens only when it is non-null and the class name is
            // BusinessProcess.
            if (((bpSteps = (ArrayList) wrapper.getProperty("039")) != null)
                    && (wrapper.getClassName()
                            .equals("com.fennomex.bankfusion.servercommon.BusinessProcess"))) {
                recursiveConvert(bpSteps);
            }
        }
    }

    private void convertExpression(Attribute attr) {
    	ExpressionHolder exprHolder = null;
        // only marshalled ExpressionHolder values are converted
    	if(!(attr.getProperty("112") instanceof MarshalledObject))
    		return;
        MarshalledObject marshalled = (MarshalledObject)attr.getProperty("112");
        if (marshalled != null) {
            try {
                // MarshalledObject.get deserializes a fresh copy. An IOException or
                // ClassNotFoundException is printed and leaves exprHolder null, so the attribute
                // stays unchanged.
                exprHolder = (ExpressionHolder) marshalled.get();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (exprHolder == null)
            return;
        String expression = exprHolder.getExpressionStr();
        // A holder with no expression string yields an empty string rather than null.
        if (expression != null) {
            expression = expression.trim();
        } else {
            expression = "";
        }
        /*
         * Change the expression to replace True as t and False as f
         */
        expression = replaceTrueFalse(expression);
        // After this the attribute holds a String, so a second run skips it at the
        // MarshalledObject check.
        attr.setProperty("112", expression);
        setIsDirty(true);
    }

    /**
     * Lower-cases the first letter of each "True" and "False", e.g. "x == True or False" becomes
     * "x == true or false". Each pass swaps the capital at index i for the lowercase letter and
     * keeps the rest from i + 1, so one occurrence disappears per pass and the loop ends when
     * indexOf returns -1. Other spellings such as "TRUE" are left alone.
     */
    private String replaceTrueFalse(String expression) {
        int i;
        do {
            i = expression.indexOf("True");
            if (i >= 0) {
                String before = expression.substring(0, i);
                String after = expression.substring(i + 1, expression.length());
                expression = before + "t" + after;
            }
        } while (i >= 0);
        do {
            i = expression.indexOf("False");
            if (i >= 0) {
                String before = expression.substring(0, i);
                String after = expression.substring(i + 1, expression.length());
                expression = before + "f" + after;
            }
        } while (i >= 0);
        return expression;
    }

}
