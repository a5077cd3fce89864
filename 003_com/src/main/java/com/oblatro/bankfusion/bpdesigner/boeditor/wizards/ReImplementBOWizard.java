/*
 * Wizard that re-implements an existing Business Object by copying its file to a path chosen on a
 * ReimplementBOWizardPage. On Finish, a single WorkspaceModifyOperation run by the wizard
 * container does the copy, stamps it through the page's finish, sets the new-and-editable session
 * properties and opens the editor. Any failure inside the operation shows an error dialog and
 * becomes an InterruptedException. That makes Finish return false and keeps the wizard open.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.wizards;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.ide.IDE;

public class ReImplementBOWizard extends Wizard implements INewWizard {
    private ReimplementBOWizardPage page;

    private IStructuredSelection selection;

    private IWorkbench workbench;

    /**
     * Source artefact file, copied to the new path on Finish.
     */
    private IFile file;

    public ReImplementBOWizard(IFile file) {
        super();
        this.file = file;
        // The server connection is requested as soon as the wizard is constructed, before addPages
        // runs.
        BpdesignerPlugin.connectToServer(false);
        setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(BPEditor.class, "icons/"
                + "config_wiz.gif"));
        setWindowTitle("Re-implementation Wizard");
        setNeedsProgressMonitor(true);
    }

    /**
     * Adding the page to the wizard.
     */
    public void addPages() {
        page = new ReimplementBOWizardPage(selection, workbench, file);
        addPage(page);
    }

    /**
     * This method is called when 'Finish' button is pressed in the wizard. We will create an operation and run it using
     * wizard as execution context.
     */
    public boolean performFinish() {
        boolean finished = false;
        finished = doFinish();
        return finished;
    }

    /**
     * The worker method. It copies the artefact to the new path, marks the copy as a new, editable file and opens the
     * editor on it.
     */
    private boolean doFinish() {

        IRunnableWithProgress op = new WorkspaceModifyOperation(null) {

            protected void execute(IProgressMonitor monitor) throws CoreException,
                    InterruptedException {
                IPath newPath = page.getFilePath();
                IWorkbenchPage page1 = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                        .getActivePage();
                try {
                    // force is true, so the copy goes ahead even if the source is out of sync with
                    // the file system; the file handle fetched next is replaced at once by the one
                    // finish returns.
                    file.copy(newPath, true, null);
                    IFile newfile = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
                    newfile = page.finish(page.getSelectedModifier());
                    // A null result deletes the copy and throws; the catch just below catches that
                    // exception too, so the user also sees the failure dialog.
                    if (newfile == null) {
                        ResourcesPlugin.getWorkspace().getRoot().getFile(newPath).delete(true, null);
                        throw new InterruptedException();
                    }
                    newfile.setSessionProperty(BPDConstants.QN_FILE_MODE,
                            BPDConstants.MODE_EDITABLE);
                    newfile.setSessionProperty(BPDConstants.QN_NEW_FILE, BPDConstants.IS_NEW_FILE);

                    IDE.openEditor(page1, newfile, true);
                } catch (Exception excp) {
                    // Display.getCurrent works here because the operation runs on the UI thread,
                    // since fork is false in the run call below.
                    MessageDialog.openError(Display.getCurrent().getActiveShell(), "Re-Implementation Failed", "Unable to re-implement the artefact");
                    throw new InterruptedException();
                    }
                
            }
        };
        try {
            // fork false runs the operation on the UI thread and cancelable true lets the user
            // cancel it; normal completion returns true.
            getContainer().run(false, true, op);
            return true;
        } catch (InterruptedException e) {
            return false;
        } catch (InvocationTargetException e) {
            // Other invocation failures, including a CoreException target, show nothing and just
            // return false.
            if (e.getTargetException() instanceof CoreException) {
            }
            return false;
        }
    }

    /**
     * @see INewWizard#init(IWorkbench, IStructuredSelection)
     */
    @Override
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.selection = selection;
        this.workbench = workbench;
    }

    @Override
    public boolean canFinish() {
        return super.canFinish();
    }
}
