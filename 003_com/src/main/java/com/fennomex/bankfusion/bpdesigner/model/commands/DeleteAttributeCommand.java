package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * 
 * Command used to delete attributes.
 */
public class DeleteAttributeCommand extends DeleteCommand {

    /**
     * CVS Revision number.
     */
    public static final String cvsRevision = "$Revision: 1.11 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The attribute to delete.
     */
    private FatomAttribute fAttr;

    /**
     * Public constructor for the command.
     */
    public DeleteAttributeCommand() {
        super();
    }

    /**
     * @see org.eclipse.gef.commands.Command#execute()
     */
    @SuppressWarnings("unchecked")
    @Override
    public void execute() {
        
        Attribute attr = fAttr.getAttribute();
        ArrayList bpSteps = new ArrayList();
        // Collects every step of the diagram, used both to find the owner and to search for
        // references.
        bpDiagram.getBpSteps(bpSteps);
        String stepId = (String)attr.getProperty("027") ;
        // The owner is found by the attribute's "027" value. When none matches, the helper removes
        // nothing and returns false.
        Wrapper fatomWrapper = BPDUtil.getFatomById(stepId,bpSteps) ;
        DeleteAttributeHelper.removeAttribute(attr, fatomWrapper, bpSteps);
        // The attribute is removed from the model before the base delete runs.
        super.execute();
        
    }

    /**
     * 
     * @return the attribute to delete
     */
    public FatomAttribute getFatomAttr() {
        return fAttr;
    }

    /**
     * 
     * @param attr the attribute to delete
     */
    public void setFatomAttr(FatomAttribute attr) {
        fAttr = attr;
    }
}
