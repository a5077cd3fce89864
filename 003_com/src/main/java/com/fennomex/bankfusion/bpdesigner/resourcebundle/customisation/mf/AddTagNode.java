/*
 * Carries one tag attribute and adds it to the map under property "019" of the step wrapper
 * supplied by the parent ActivityStepNode. assessConflict reports AttributeAlreadyExists when the
 * tag's property "004" is already a key, and apply stores the tag under that key, replacing any
 * entry. ActivityStepNode picked the tag by its name, but both methods here key it by property
 * "004".
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeAlreadyExists;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

public class AddTagNode extends CustomisationImpl {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Set once by the constructor and never replaced.
     */
    private Attribute tag;

    public AddTagNode(Attribute tag) {
        this.tag = tag;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Node#getDescription()
     */
    @Override
    public String getDescription() {
        return "New User Defined Tag: " + tag.getName();
    }

    @Override
    public boolean shouldBeAdded() {
        return true;
    }

    @Override
    public Object getContext() throws ConflictException {
        // Forwards to ActivityStepNode, whose context is the wrapper of the step being upgraded.
        return getParent().getContext();
    }

    @Override
    public void apply() throws ConflictException {
        Wrapper wrapper = (Wrapper) getContext();
        Hashtable<String, Attribute> upgradeTags = (Hashtable<String, Attribute>) wrapper.getProperty("019");
        upgradeTags.put((String) tag.getProperty("004"), tag);
    }

    @Override
    public void assessConflict() throws ConflictException {
        Wrapper wrapper = (Wrapper) getContext();
        Hashtable<String, Attribute> upgradeTags = (Hashtable<String, Attribute>) wrapper.getProperty("019");
        if (upgradeTags.containsKey(tag.getProperty("004"))) {
            handleConflict(new AttributeAlreadyExists());
        }
    }
}
