/*
 * Text editor whose editability answers come from three stored flags instead of from the editor
 * input. The overrides of isEditable, isEditorInputReadOnly and isEditorInputModifiable return
 * fields that callers set through the matching setters. The flags start as editable, not read-only
 * and modifiable, so an editor nobody configures behaves as a normal writable editor.
 */
package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.ui.editors.text.TextEditor;

public class BFTextEditor extends TextEditor {

    public static final String cvsRevision = "$Revision: 1.1 $";
    private boolean isEditable = true;
    private boolean isEditorInputReadOnly = false;
    private boolean isEditorInputModifiable = true;
    private static final transient Log logger = LogFactory.getLog(BFTextEditor.class.getName());
    
    static {
        Tracer.register(cvsRevision);
    }

    public BFTextEditor() {
        super();
    }
    /**
     * @return Returns the isEditable.
     */
    public boolean isEditable() {
        // Overrides the platform's computed answer, so the result depends only on the last
        // setEditable call (true by default), not on the state of the opened input.
        return isEditable;
    }
    /**
     * @param isEditable The isEditable to set.
     */
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }
    /**
     * @return Returns the isEditorInputReadOnly.
     */
    public boolean isEditorInputReadOnly() {
        // Like the other two getters, this replaces the base check and reports only what
        // setEditorInputReadOnly stored.
        return isEditorInputReadOnly;
    }
    /**
     * @param isEditorInputReadOnly The isEditorInputReadOnly to set.
     */
    public void setEditorInputReadOnly(boolean isEditorInputReadOnly) {
        this.isEditorInputReadOnly = isEditorInputReadOnly;
    }
    /**
     * @return Returns the isEditorInputModifiable.
     */
    public boolean isEditorInputModifiable() {
        return isEditorInputModifiable;
    }
    /**
     * @param isEditorInputModifiable The isEditorInputModifiable to set.
     */
    public void setEditorInputModifiable(boolean isEditorInputModifiable) {
        this.isEditorInputModifiable = isEditorInputModifiable;
    }
}
