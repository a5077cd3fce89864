/*
 * An Eclipse expression property tester for resources that answers two properties, hasBFProduct
 * and hasBFMicroFlow, by calling BPDUtil.hasFile on the receiver with a fixed argument.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IResource;

/**
 * PropertyTester for IResources
 * 
 */
public class ResourcePropertyTester extends PropertyTester {
    
    public final static String PRODUCT = "hasBFProduct";
    public final static String MICROFLOW = "hasBFMicroFlow";
    
    public final static String cvsRevision = "$Revision: 1.1 $";
    
    static {
        // Runs once at class load, registering the revision string with Tracer.
        Tracer.register(cvsRevision);
    }
    
    /**
     * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String,
     *      java.lang.Object[], java.lang.Object)
     */
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        if (property.equals(PRODUCT)) {
            // The receiver is cast to IResource, so a receiver of any other type throws
            // ClassCastException here.
            return BPDUtil.hasFile((IResource) receiver, "BPC");
        } else if (property.equals(MICROFLOW)) {
            return BPDUtil.hasFile((IResource) receiver, "BFG");
        }
        // Any other property name answers false; the args and expectedValue are never consulted.
        return false;
    }
    
}
