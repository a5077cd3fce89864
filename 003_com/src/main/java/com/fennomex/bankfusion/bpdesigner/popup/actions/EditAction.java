/*
 * Adds a popup-menu action that marks the selected workbench file as editable and opens it in its
 * default editor. selectionChanged records the first selected element, and run stores the editable
 * mode as a session property on it before opening. A failed open removes that property and reports
 * the error in a dialog titled "Edit".
 */
package com.fennomex.bankfusion.bpdesigner.popup.actions;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class EditAction implements IObjectActionDelegate {

	private static final transient Log logger = LogFactory.getLog(EditAction.class.getName());
	
	private IWorkbenchPage page;
	private IFile file;

	/**
	 * Constructor for EditAction.
	 */
	public EditAction() {
		super();
	}

	/**
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		page = targetPart.getSite().getPage();
	}

	/**
	 * @see org.eclipse.ui.IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {

        try {
              // Setting the mode first means the property is present while the editor opens.
              // Exceptions from either call end in a log entry only.
              file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDConstants.MODE_EDITABLE);
              openEditor(file);
		} catch (Exception e) {
          logger.error(e.getMessage(), e);
          }

	}
	
	private void openEditor(IFile artifactResource) 
	{		
		IWorkbenchPage page =
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		
		// The default editor for the file name is used, so the association for the file's
		// extension picks the editor.
		IEditorDescriptor desc = PlatformUI.getWorkbench().
        getEditorRegistry().getDefaultEditor(artifactResource.getName()); 

		try {
			page.openEditor(new FileEditorInput(artifactResource), desc.getId());
		} catch (PartInitException e) {
			// The stack trace goes to standard error rather than to the logger.
			e.printStackTrace();
			try {
				// Clearing the mode stops the file from staying marked as editable after the
				// editor failed to open.
				artifactResource.setSessionProperty(BPDConstants.QN_FILE_MODE, null);
			} catch (CoreException ce) {
				logger.error(ce.getMessage());
			}
			MessageDialog.openError(page.getWorkbenchWindow().getShell(), "Edit", e.getMessage());
		}
	}

	/**
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Non-structured selections are ignored, so the last recorded file is kept.
		if (selection instanceof IStructuredSelection) 
            file = (IFile)((IStructuredSelection) selection).getFirstElement();
	}
	
}
