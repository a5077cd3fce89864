/*
 * Serves several popup actions with one delegate, picking the file mode from the last
 * dot-separated segment of the action id. The mode is stored as a session property on the selected
 * file. Every editor in every page of the active window is then checked for a matching name. If
 * any matches, a warning is shown instead of opening the file; otherwise the file opens in the XSD
 * editor or its default editor. Afterwards the mode property is set back to the helper's default
 * mode.
 */
package com.fennomex.bankfusion.bpdesigner.popup.actions;

import com.fennomex.bankfusion.activitystepeditor.utils.BPDHelper;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class implements different open Actions on Editor.
 * 
 */
public class EditorModesAction implements IObjectActionDelegate {

    /**
     * Log declaration.
     */
    private static final transient Log LOG = LogFactory.getLog(EditorModesAction.class
            .getName());
    /**
     * Holds the first element of the last structured selection.
     */
    private IFile file;

    /**
     * Mandatory method for activePart.
     * 
     * @param action
     * @param targetPart
     */
   public void setActivePart(IAction action, IWorkbenchPart targetPart) {

    }

    /**
     * Gets called when clicked on Action in Popup Menu, sets the file Mode and
     * opens the Editor.
     * 
     * @param action
     */
    public void run(IAction action) {

        try {
            // Starts true and becomes false once any open editor's name matches the file. True
            // means the file will be opened.
            boolean isError = true;

            String actionId = action.getId();
            // For example, "a.b.viewaction" gives "viewaction". An id with no dot gives
            // lastIndexOf -1, so the start is 0 and the whole id is kept.
            String modeAction = actionId.substring(actionId.lastIndexOf(".") + 1, actionId
                    .length());
            // Matching ignores case. A suffix other than the three names leaves the stored mode
            // unchanged.
            if (modeAction.equalsIgnoreCase("editaction")) {
                file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDConstants.MODE_EDITABLE);

            }
            if (modeAction.equalsIgnoreCase("viewaction")) {
                file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDConstants.MODE_READONLY);
            }
            if (modeAction.equalsIgnoreCase("customizeaction")) {
                file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDConstants.MODE_CUSTOMIZABLE);
            }
            IWorkbenchPage[] pages =  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPages();
           for(int j=0;j<pages.length;j++){
            IEditorReference[] iEditorRef = pages[j].getEditorReferences();

            for (int i = 0; i < iEditorRef.length; i++) {

                // Editor names are compared with the file name ignoring case, so a file with the
                // same name in another folder also counts as already open. One warning appears for
                // each match.
                if ((iEditorRef[i].getName()).equalsIgnoreCase(file.getName())) {

                    // A null shell is passed as the dialog's parent.
                    MessageDialog.openWarning(null, "Warning", " The Artefact  "
                            + file.getName() + " is already opened in  "
                            + iEditorRef[i].getContentDescription()
                            + "  ,close and reopen in appropriate mode");
                    isError = false;

                }
            }
           }

            if (isError) {

                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                        .getActivePage();
                IEditorDescriptor desc = PlatformUI.getWorkbench().getEditorRegistry()
                        .getDefaultEditor(file.getName());

                // XSD files are opened in the "XSD Editor", all others in the default editor.
                String editor = ("xsd".equalsIgnoreCase(file.getFileExtension())) ? "XSD Editor"
                        : desc.getId();
                try {
                    // A PartInitException is logged and shown in an "Open" dialog, and the
                    // default-mode reset below still runs.
                    page.openEditor(new FileEditorInput(file), editor);
                } catch (PartInitException e) {
                    LOG.error(e.getMessage(), e);
                    MessageDialog.openError(page.getWorkbenchWindow().getShell(), "Open", e.getMessage());
                }
            }
            // The mode is reset whether the editor was opened or the warning was shown. An
            // exception thrown earlier in the try block skips this reset and is only logged.
            file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDHelper
                    .getEditorDefaultMode());
            
           
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }

    }

    /**
     * Inherited method gets the selected File from the Tree
     * 
     * @param action
     * @param selection
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // The cast assumes the first selected element is an IFile.
        if (selection instanceof IStructuredSelection)
            file = (IFile) ((IStructuredSelection) selection).getFirstElement();
    }

}
