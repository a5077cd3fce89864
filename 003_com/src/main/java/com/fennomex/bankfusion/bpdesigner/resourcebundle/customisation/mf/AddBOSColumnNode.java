/*
 * Carries one attribute that is new in the customised step's map under property "020" and adds it
 * to the matching step being upgraded. getContext forwards to the parent ActivityStepNode, so both
 * assessConflict and apply work on that step's wrapper. assessConflict reports
 * AttributeAlreadyExists when the attribute's ID is already a key, and apply puts the attribute
 * under its ID, replacing any entry with that key.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeAlreadyExists;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

public class AddBOSColumnNode extends CustomisationImpl {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Set once by the constructor; getDescription shows its name, while apply and assessConflict
     * key it by getID.
     */
    private Attribute attribute = null;

    public AddBOSColumnNode(Attribute attribute) {
        setAttribute(attribute);
    }

    private Attribute getAttribute() {
        return attribute;
    }

    private void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Node#getDescription()
     */
    @Override
    public String getDescription() {
        return "Added BO column: " + getAttribute().getName();
    }

    @Override
    public void apply() throws ConflictException {
        Wrapper wrapper = (Wrapper) getContext();
        Hashtable<String, Attribute> upgradeTags = (Hashtable<String, Attribute>) wrapper.getProperty("020");
        upgradeTags.put(getAttribute().getID(), getAttribute());
    }

    @Override
    public void assessConflict() throws ConflictException {
        Wrapper wrapper = (Wrapper) getContext();
        Hashtable<String, Attribute> upgradeTags = (Hashtable<String, Attribute>) wrapper.getProperty("020");
        
        if (upgradeTags.containsKey(getAttribute().getID())) {
            handleConflict(new AttributeAlreadyExists());
        }
    }

    @Override
    public Object getContext() throws ConflictException {
        // Returns the Wrapper chosen by ActivityStepNode.getContext for the step being upgraded.
        return getParent().getContext();
    }
}
