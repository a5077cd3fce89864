/*
 * Contract for a BO editor page: createPage builds the page inside the given composite for a
 * BOConfig and reports whether that worked. The editor can then register content-change listeners,
 * set the edit mode and refresh contents. It can also wire the page to the attribute page and the
 * complex-tag-mapping page, so that changes made there reach it.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.boeditor.IBOEditorContentChangeListener;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.editor.EditMode;

import org.eclipse.swt.widgets.Composite;

public interface IBOEditorPage {
    public static final String cvsRevision = "$Revision: 1.4 $";
	public boolean createPage(Composite composite, BOConfig boConfig);
	public void addListener(IBOEditorContentChangeListener listener);
	public void refreshContents();
	public void setEditMode(EditMode editMode);
	//Code for propagating Attribute change to Composite Attribute
	public void addListenersTOAttributePage(BOAttributesPage attributepage);
	
    //Code for propagating ComplexTypeMap change to Composite ComplexTypeMap
    public void addListenersToComplexTypeMappingPage(
            BOComplexTagsMappingPage boComplexTagsMappingPage);
}
