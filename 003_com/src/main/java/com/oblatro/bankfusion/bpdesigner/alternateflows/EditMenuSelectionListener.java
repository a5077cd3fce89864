/*
 * Starts in-place renaming of the first element selected in the alternate-flow tree when the
 * rename menu item fires. It turns the tree's cell modifier on just for the editElement call on
 * column 0 and turns it off again right after.
 */
package com.oblatro.bankfusion.bpdesigner.alternateflows;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.MenuItem;

public class EditMenuSelectionListener implements SelectionListener {

	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		Tracer.register(cvsRevision);
	}
	private final static transient Log logger = LogFactory.getLog(EditMenuSelectionListener.class.getName());
	
	private TreeViewer  altFlowTreeViewer ;
	private MenuItem renameItem;
	
	public EditMenuSelectionListener(TreeViewer altFlowTreeViewer,MenuItem renameItem) {
		this.altFlowTreeViewer = altFlowTreeViewer;
		this.renameItem = renameItem;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

		}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		IStructuredSelection selection = (IStructuredSelection) this.altFlowTreeViewer
		.getSelection();
		if (selection != null) {
			// Events from any source other than the rename item given at construction are ignored.
			if(e.getSource().equals(renameItem)){
			
				// The cast requires the tree's cell modifier to be an AltFlowTreeCellModifier.
				// Modification is allowed only around editElement, which opens the editor on
				// column 0, and the flag is reset to false as soon as that call returns.
				AltFlowTreeCellModifier altFlowCellmodifier = (AltFlowTreeCellModifier) altFlowTreeViewer.getCellModifier();
				altFlowCellmodifier.setAllowModify(true);
				altFlowTreeViewer.editElement(selection
	                    .getFirstElement(), 0);
				altFlowCellmodifier.setAllowModify(false);
		
			}
		}
	}
}
