/*
 * Shows a FatomAttribute's tag properties by handing every property call to a TagProperties built
 * from the inherited attribute and the editor delegate. getPropertyDescriptors creates a fresh
 * TagProperties each time and keeps it in tp. The get, reset and set calls use that stored
 * instance, so getPropertyDescriptors must run first. Sets also mark the editor dirty.
 */
package com.fennomex.bankfusion.activitystepeditor.edit;

import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.bpdesigner.properties.TagProperties;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class ASTagProperties extends FatomAttribute {

    public static final String cvsRevision = "$Revision: 1.3 $";//$NON-NLS-1$

    static {
        // Runs once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

    private AbstractEditorDelegate delegate;

    /**
     * transient keeps this helper out of Java serialization; it is rebuilt by
     * getPropertyDescriptors.
     */
    private transient TagProperties tp;

    public ASTagProperties(AbstractEditorDelegate delegate) {
        super();
        this.delegate = delegate;
    }

    private boolean isEditable = true;

    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        // the tag properties are rebuilt on each request to reflect the current attribute
        tp = new TagProperties(attribute, delegate);
        return tp.getPropertyDescriptors();
    }

    @Override
    public Object getPropertyValue(Object id) {
        // Reads from the TagProperties built by the last getPropertyDescriptors call.
        return tp.getPropertyValue(id);
    }

    @Override
    public void resetPropertyValue(Object propName) {
        tp.resetPropertyValue(propName);    
    }

    @Override
    public void setPropertyValue(Object propName, Object value) {
            tp.setPropertyValue(propName, value);
            // The dirty flag is set after every delegated write.
            delegate.setDirty(true);
    }

}
