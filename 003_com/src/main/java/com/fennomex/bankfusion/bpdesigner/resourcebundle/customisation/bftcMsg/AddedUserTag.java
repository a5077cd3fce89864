package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeAlreadyExists;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

/**
 * Responsible for adding a user tag.
 *
 */
public class AddedUserTag extends CustomisationImpl {

    static {
        Tracer.register(AddedUserTag.CVS_REVISION);
    }

    Attribute addedTag;

    /**
     * The tag must not be null, since its id is read here for the description.
     */
    public AddedUserTag(Attribute addedTag) {
        this.addedTag = addedTag;
        setDescription("added user tag " + addedTag.getID());
    }

    /**
     * Add the tag to the collection of input resolved tags.
     */
    public void apply() throws ConflictException {
        // The context is taken to be input tags keyed by id. put replaces any tag with the same
        // id, and assessConflict reports that case first.
        Hashtable<String, Attribute> upgradeMsgInputTags = (Hashtable<String, Attribute>) getParent().getContext();
        upgradeMsgInputTags.put(addedTag.getID(), addedTag);
    }

    /**
     * Checks that the attribute id does not already exist as an input user tag.
     */
    public void assessConflict() throws ConflictException {
        Hashtable<String, Attribute> upgradeMsgInputTags = (Hashtable<String, Attribute>) getParent().getContext();
        // Only the id is checked; an existing tag's other metadata is not compared.
        if (upgradeMsgInputTags.containsKey(addedTag.getID())) {
            handleConflict(new AttributeAlreadyExists());
        }
    }

    public static final String CVS_REVISION = "$Revision: 1.2 $"; //$NON-NLS-1$

}
