/*
 * Editor input that carries a diagram, one of its fatoms and links back to the diagram editor and
 * its input, all set through plain setters and returned unchanged. It always reports that it
 * exists and offers no image, persistence or adapters. Its tooltip is built from a stored prefix
 * and a fatom property.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input holding a diagram and one of its fatoms.
 */
public class CustomEditorInput implements IEditorInput {

    protected BPDiagram diagram;

    protected Wrapper fatom;

    protected String toolTip;

    protected IEditorInput bpEditorInput;

    protected BPEditor bpEditor;
    
    public final static String cvsRevision = "$Revision: 1.5 $";

    static {
        /**
         * Registers the version of the File when loaded.
         */
        Tracer.register(cvsRevision);
    }

    public CustomEditorInput(BPDiagram diagram, Wrapper fatom) {
        this.diagram = diagram;
        this.fatom = fatom;
    }

    /**
     * Leaves every field null; the fatom must be set before getToolTipText is called.
     */
    public CustomEditorInput() {
    }

    public BPDiagram getBpDiagram() {
        return diagram;
    }

    /**
     * @param diagram
     *            The diagram to set.
     */
    public void setBpDiagram(BPDiagram diagram) {
        this.diagram = diagram;
    }

    /**
     * @return Returns the fatom.
     */
    public Wrapper getFatom() {
        return fatom;
    }

    /**
     * @param fatom
     *            The fatom to set.
     */
    public void setFatom(Wrapper fatom) {
        this.fatom = fatom;
    }

    /**
     * Reports existence unconditionally, whatever the diagram or fatom hold.
     */
    public boolean exists() {
        return true;
    }

    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    @Override
    public String getName() {
        return "screen editor input";
    }

    public IPersistableElement getPersistable() {
        return null;
    }

    public String getToolTipText() {
        // For example, the prefix "Flow1" and a "004" value of "Step A" give "Flow1/Step A". When
        // no prefix has been set, the text starts with "null/".
        return toolTip + '/' + fatom.getProperty("004");
    }

    public Object getAdapter(Class arg0) {
        return null;
    }

    public void setToolTip(String s) {
        this.toolTip = s;
    }

    public void setBPEditorInput(IEditorInput bpEditorIn) {
        this.bpEditorInput = bpEditorIn;
    }

    public IEditorInput getBPEditorInput() {
        return this.bpEditorInput;
    }

    public void setBPEditor(BPEditor editor) {
        this.bpEditor = editor;
    }

    public BPEditor getBPEditor() {
        return this.bpEditor;
    }
}
