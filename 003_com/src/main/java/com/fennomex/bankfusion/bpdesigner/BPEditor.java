package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;

import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.GraphicalEditorWithPalette;
import org.eclipse.core.runtime.IProgressMonitor;

public class BPEditor extends GraphicalEditorWithPalette {
    public static BPEditor getBPEditor() { return null; }
    public static boolean runMappingCheck(BPDiagram d) { return false; }
    public static boolean runExprOrderCheck(BPDiagram d) { return false; }
    public BPDiagram getBPDiagram() { return null; }
    public boolean isEditable() { return false; }
    public boolean isCustomizable() { return false; }
    public boolean isReadOnly() { return false; }
    public PaletteViewer getPaletteViewer() { return super.getPaletteViewer(); }
    public PaletteRoot getPaletteRoot() { return null; }
    protected void initializeGraphicalViewer() {}
    public void doSave(IProgressMonitor m) {}
}
