/*
 * Records the removal of a user defined tag as a customisation. It always asks to be added,
 * describes itself by the removed attribute's name, and neither applies changes nor reports
 * conflicts.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

public class RemoveTagNode extends CustomisationImpl {

    private   Attribute removedTag;
    
    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Constructor for RemoveTagNode.
     */
    public RemoveTagNode(Attribute removedTag) {
        super();
        this.removedTag = removedTag;
    }

    public String getDescription() {
       
        // The name is read without a null check, so a node built with a null attribute throws
        // NullPointerException here.
        return "Removed User Defined Tag: " + removedTag.getName();
    }
    
    @Override
    public boolean shouldBeAdded() {
        return true;
    }

    @Override
    public void apply() throws ConflictException {
        // no wrappers to modify...        
    }

    @Override
    public void assessConflict() throws ConflictException {
        
    }

}
