/*
 * Acts as a node whose description is a fixed label for a list of modified tag attributes. It
 * registers its revision string with Tracer at class load and otherwise inherits NodeImpl.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.NodeImpl;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ListOfModifiedAttributesNode extends NodeImpl {

    
    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private final static transient Log logger = LogFactory
    .getLog(ListOfModifiedAttributesNode.class.getName());

    public String getDescription() {
        return "LIST OF MODIFIED TAG ATTRIBUTES";
    }
}
