package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Descriptor edited through a ComboCellEditor. The editable flag decides whether free text may be
 * typed or only list entries chosen.
 */
public class ComboPropertyDescriptor extends PropertyDescriptor {

    /**
     * Version Management Identifier
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private boolean editable;

    private List items;

    private ComboCellEditor editor;
    
    public ComboPropertyDescriptor(Object id, String displayName, List items) {
        super(id, displayName);
        this.items = items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The <code>ComboPropertyDescriptor</code> implementation of this <code>IPropertyDescriptor</code> 
     * method creates and returns a new <code>ComboCellEditor</code>.
     * <p>
     * The editor is configured with the current validator if there is one.
     * </p> 
     */
    public CellEditor createPropertyEditor(Composite parent) {

        // Without editable the combo is SWT.READ_ONLY and limited to items. Only the most recently
        // created editor is kept.
        editor = new ComboCellEditor(parent, items, editable ? SWT.NONE : SWT.READ_ONLY,
                getLabelProvider());
        if (getValidator() != null)
            editor.setValidator(getValidator());
        return editor;
    }
    
    public void setItems(List items) {
        this.items = items;
        // The last created editor is updated too, so the new list shows without recreating it.
        // Before any editor exists, the list is only stored.
        if (null!=editor) {
        	editor.setItems(items) ;
        }
    }
}
