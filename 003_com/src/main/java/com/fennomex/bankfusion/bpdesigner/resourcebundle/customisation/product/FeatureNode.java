/*
 * Declares a node type with no members of its own beyond registering its revision string with
 * Tracer when the class loads, so all node behaviour comes from NodeImpl.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.NodeImpl;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FeatureNode extends NodeImpl {

   
    public static final String CVS_REVISION = "$Revision: 1.2 $";
    
    static {
        Tracer.register(CVS_REVISION);
    }

    private final static transient Log logger = LogFactory.getLog(FeatureNode.class.getName());
    
}
