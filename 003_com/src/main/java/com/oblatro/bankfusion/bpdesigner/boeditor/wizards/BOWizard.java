/*
 * New-file wizard for Business Object artefacts with a single BOWizardPage. On Finish it first
 * asks BPDUtil whether an artefact with the entered name may be substituted. The page then creates
 * the file with either the base artefact's access modifier or the one picked on the page. Once a
 * file exists, a task queued on the display marks it as new and editable and opens it in the
 * editor. init must store the workbench and selection before addPages builds the page from them.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.wizards;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Wizard to create a new Business Object file and open it in the editor.
 */
public class BOWizard extends Wizard implements INewWizard {
    private BOWizardPage page;

    private IStructuredSelection selection;

    private IWorkbench workbench;

    public BOWizard() {
        super();
        setNeedsProgressMonitor(true);
    }

    /**
     * Adding the page to the wizard.
     */
    public void addPages() {
        // selection and workbench are still null here unless init ran first.
        page = new BOWizardPage(selection, workbench);
        addPage(page);
    }

    /**
     * This method is called when 'Finish' button is pressed in the wizard.
     */
    public boolean performFinish() {
        boolean finished = false;
        String fileName = page.getFileName();
        Boolean allowCreation = null;
        // Any response that is not a Map is taken to be an error message string and shown as is;
        // Finish then fails and the wizard stays open.
        Object respObject = BPDUtil
                .isArtefactSubstitutionAllowed(fileName, 3);
        if (!(respObject instanceof Map)) {
            MessageDialog.openError(getContainer().getShell(), "Error", (String) respObject);
            return false;
        } else {
            Map response = (Map) respObject;
            String ACCESSMOD = (String) response.get("ArtefactScopeAccessModifier");
            String allow = (String) response.get("ISALLOWED");
            // Boolean.valueOf gives true only for "true" in any letter case, so a missing or
            // different ISALLOWED value counts as not allowed.
            allowCreation = Boolean.valueOf(allow);
            // A disallowed substitution blocks creation only when artefact scoping is enabled;
            // otherwise creation continues.
            if (!allowCreation && BpdesignerPlugin.isArtefactScopeEnabled()) {
                MessageDialog.openError(Display.getCurrent().getActiveShell(),
                        "Insufficient Access",
                        "The artefact cannot be re-implemented as it belongs to another namespace and has access modifier as private");
                return false;
            } else {
                IFile newFile = null;
                // When the base artefact reports an access modifier and scoping is on, that
                // modifier overrides the page's radio choice, and the user is told so first.
                if (ACCESSMOD != null && BpdesignerPlugin.isArtefactScopeEnabled()) {
                    MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                            "Access Modifier",
                            "The artefact will have same access modifier as base artefact : "
                                    + ACCESSMOD);
                    newFile = this.page.finish(ACCESSMOD);
                } else
                    newFile = this.page.finish(this.page.getSelectedModifier());

                // page.finish returns null when the extension is wrong or the file is not created,
                // which keeps the wizard open.
                finished = (newFile != null);
                if (finished) {
                    doFinish(newFile);
                }
            }
        }

        return finished;
    }

    /**
     * Marks the newly created file as a new, editable file and opens the editor on it.
     */

    private void doFinish(final IFile file) {
        // Queued with asyncExec, so it runs later on the UI thread after performFinish has
        // returned; failures are reported in an error dialog, not to the wizard.
        getShell()
                .getDisplay()
                .asyncExec(new Runnable() {

                    public void run() {
                        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                                .getActivePage();
                        try {
                            // These session properties mark the file as editable and newly created
                            // before the editor opens on it.
                            file.setSessionProperty(BPDConstants.QN_FILE_MODE,
                                    BPDConstants.MODE_EDITABLE);
                            file.setSessionProperty(BPDConstants.QN_NEW_FILE,
                                    BPDConstants.IS_NEW_FILE);
                            IDE.openEditor(page, file, true);
                        } catch (PartInitException e) {
                            MessageDialog.openError(getShell(), "Error", e.getMessage());
                        } catch (CoreException e) {
                            MessageDialog.openError(getShell(), "Error", e.getMessage());
                        }
                    }
                });
    }

    /**
     * We will accept the selection in the workbench to see if we can initialize from it.
     * 
     * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
     */
    @Override
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.selection = selection;
        this.workbench = workbench;
    }
}
