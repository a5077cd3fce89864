/*
 * Writes namespace and access-modifier scoping onto a BOConfig artefact, or onto a workspace file
 * as a session property when no file is passed in. stampInitialScopingInfo fills a blank namespace
 * with the current namespace but records in initialBlankNamespace that it was blank.
 * stampScopingInfo, called later, reads that flag, treats the namespace as blank again and asks
 * the user whether to keep the current namespace, clearing the flag on agreement. The two stamping
 * methods share this state, so they must run in that order on the same instance.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.wizards;

import com.oblatro.bankfusion.common.constant.CommonConstants;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPartSite;

public class BOScopingInfoIssuer {

    /**
     * Set by stampInitialScopingInfo when the artefact's namespace was empty and was filled in
     * automatically; cleared only when the user confirms in stampScopingInfo.
     */
    private boolean initialBlankNamespace = false;

    public void setSelectedModifierInFile(IFile file, String path, String selectedModifier,
            BOConfig boArtfact) {
        try {
            // With no file, the modifier is stored as a session property on the workspace file at
            // path, if a file exists there. Otherwise the value goes straight onto the artefact
            // together with the current namespace, and the file argument itself is not touched.
            if (file == null) {
                IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(
                        new Path(path));
                if (resource instanceof IFile) {
                    ((IFile) resource).setSessionProperty(BPDConstants.QN_INITIAL_ACCESS_MODIFIER,
                            selectedModifier);
                }
            } else {
                // selectedModifier must not be null on this branch; the placeholder "invalid"
                // becomes public.
                selectedModifier = selectedModifier.equals("invalid") ? CommonConstants.ACCESS_MODIFIER_PUBLIC : selectedModifier;
                boArtfact.setAccessModifier(selectedModifier);
                boArtfact.setNamespace(BpdesignerPlugin.getCurrentNameSpace());
            }
        } catch (CoreException e) {
            Object o = null;
        }
    }

    public boolean stampScopingInfo(BOConfig boArtfact, Shell parent) {

        String namespace = boArtfact.getNamespace();

        if (initialBlankNamespace)
            namespace = "";

        // Prompts only when a current namespace exists and the artefact's namespace is null or
        // blank. For example, a namespace of "  " with a current namespace asks the question; Yes
        // sets the current namespace and defaults a blank modifier to public. No returns false,
        // and when no prompt is needed the method returns true.
        if (BpdesignerPlugin.getCurrentNameSpace() != null
                && (namespace == null || namespace.trim().equals(""))) {
            if (MessageDialog.openQuestion(parent, "Artefact Scoping",
                    "Do you want to save the artefact in your current namespace?")) {
                boArtfact.setNamespace(BpdesignerPlugin.getCurrentNameSpace());
                if (boArtfact.getAccessModifier() == null
                        || boArtfact.getAccessModifier().trim().equals(""))
                    boArtfact.setAccessModifier(CommonConstants.ACCESS_MODIFIER_PUBLIC);
                initialBlankNamespace = false;
                return true;
            }
            return false;
        }
        return true;
    }

    public boolean stampInitialScopingInfo(IFile file, BOConfig boArtfact) {
        try {
            Object initialAccessModifierObj = boArtfact.getAccessModifier();
            // A non-empty modifier is kept unless it is "invalid", the file's pending
            // initial-modifier property is cleared, and a blank namespace takes the current one; a
            // null or empty modifier becomes public instead.
            if (initialAccessModifierObj != null && !initialAccessModifierObj.equals("")) {
                if (!"invalid".equals(initialAccessModifierObj.toString()))
                    boArtfact.setAccessModifier((String)initialAccessModifierObj);
                file.setSessionProperty(BPDConstants.QN_INITIAL_ACCESS_MODIFIER, null);
                if (BpdesignerPlugin.getCurrentNameSpace() != null
                        && (boArtfact.getNamespace() == null || boArtfact.getNamespace().trim()
                                .equals("")))
                    boArtfact.setNamespace(BpdesignerPlugin.getCurrentNameSpace());
            } else {
                boArtfact.setAccessModifier(CommonConstants.ACCESS_MODIFIER_PUBLIC);
            }
            // A namespace that is still null here throws inside the try, and the catch lets the
            // method fall through; both paths return false.
            if (boArtfact.getNamespace().equals("")) {
                initialBlankNamespace = true;
                boArtfact.setNamespace(BpdesignerPlugin.getCurrentNameSpace());
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns false only for a deprecated artefact whose deprecation comments are null or
     * whitespace; every other artefact gives true.
     */
    public boolean ifEmptyDeprecatedComments(BOConfig artefact) {
        if (artefact.getDeprecated()) {
            String depComments = artefact.getDeprecationComments();
            if (depComments == null || depComments.trim().length() <= 0)
                return false;
        }
        return true;
    }
    
    public void showErrorMessageDialog(String title,String msg,IWorkbenchPartSite site){
    	Shell shell = site.getShell();
    	MessageDialog.openError(shell, title, msg);
    }
}
