/*
 * Eclipse menu action that collects the IFile elements of the current selection and, when run,
 * passes them with the workbench part and a new ArtefactTypeSynchroniser to the syncutils
 * SynchroniseArtefacts class, which does the synchronisation.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.actions;

import com.fennomex.bankfusion.bpdesigner.syncutils.AbstractTypeSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.ArtefactTypeSynchroniser;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class SynchroniseArtefactsAction implements IObjectActionDelegate {

	protected IFile[] files;
	protected IWorkbenchPart targetPart;
	/**
	 * Static, so it is replaced on every run and shared by all instances of this action.
	 */
	protected static AbstractTypeSynchroniser typeSynchroniser = null;

	private static final transient Log logger = LogFactory.getLog(SynchroniseArtefactsAction.class.getName());

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
	}

	public void run(IAction action) {
		// A new synchroniser for each run; files must already have been set by selectionChanged.
		typeSynchroniser = new ArtefactTypeSynchroniser();
		com.fennomex.bankfusion.bpdesigner.syncutils.SynchroniseArtefacts synchroniser = new com.fennomex.bankfusion.bpdesigner.syncutils.SynchroniseArtefacts();
		synchroniser.synchronise(files, targetPart, typeSynchroniser);
	}

	/**
	 * Keeps only the IFile elements of a structured selection, in order; any other selection
	 * leaves files unchanged.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			Iterator iter = structuredSelection.iterator();
			ArrayList resources = new ArrayList();
			Object res = null;
			while (iter.hasNext()) {
				res = iter.next();
				if (res != null && res instanceof IFile) {
					IFile file = (IFile) res;
					resources.add(file);
				}
			}
			if (resources != null) {
				files = (IFile[]) resources.toArray(new IFile[resources.size()]);
			}
		}
	}

}
