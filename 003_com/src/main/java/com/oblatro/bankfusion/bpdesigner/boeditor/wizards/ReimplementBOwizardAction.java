/*
 * This popup action opens the re-implement wizard for a selected BO file. selectionChanged records
 * the selection and sets whether the action is enabled. run(IAction) hands off to
 * run(IProgressMonitor) with a monitor that writes to the log, and logs any exception thrown. That
 * method connects to the server if needed and parses the file as UTF-8 into a BOConfig using a
 * mapping resource. It rejects private artefacts with an error dialog; for any other modifier it
 * opens the wizard in a modal dialog.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.wizards;

import com.oblatro.bankfusion.common.constant.CommonConstants;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.LoggerProgressMonitor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.PixelConverter;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class ReimplementBOwizardAction implements IObjectActionDelegate,
        IRunnableWithProgress {

    private static final Log LOG = LogFactory
            .getLog(ReimplementBOwizardAction.class.getName());

    /**
     * Written only by selectionChanged; run does nothing while it is null or when its first
     * element is not an IFile.
     */
    private IStructuredSelection structuredSelection = null;

    private Shell fShell;

    public void setActivePart(IAction arg0, IWorkbenchPart arg1) {

    }

    public void run(IAction action) {
        try {
            run(new LoggerProgressMonitor(LOG));
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    /**
     * The action is enabled while disconnected so run can connect; once connected it is enabled
     * only when artefact scope is enabled. A selection that is not structured leaves both the
     * stored selection and the enabled state as they were.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        if (selection instanceof IStructuredSelection) {
            this.structuredSelection = (IStructuredSelection) selection;
            if (!BpdesignerPlugin.isConnected()) {
                action.setEnabled(true);
            }
            else if (!BpdesignerPlugin.isArtefactScopeEnabled()) {
                action.setEnabled(false);
            }
            else {
                action.setEnabled(true);
            }

        }
    }

    @SuppressWarnings("restriction")
    public void run(final IProgressMonitor progressMonitor) {
        Shell shell = getShell();
        if (!BpdesignerPlugin.isConnected()) {
            // Connects before the file is read so the wizard page can be marked complete.
            BpdesignerPlugin.connectToServer(false);
        }      
                  
        if (this.structuredSelection != null && this.structuredSelection.getFirstElement() instanceof IFile) {
            IFile file = (IFile) this.structuredSelection.getFirstElement();

            FileInputStream fis = null;
			try {
				// The cast needs the workspace to return a FileInputStream. A CoreException is
				// logged and ends the action with no dialog.
				fis = (FileInputStream) file.getContents(false);
			} catch (CoreException e) {
				LOG.error("Unable to read contents of " + file.getFullPath() + ": " + e.getMessage(), e);
				return;
			}
			InputStreamReader isr = null;
			try {
				isr = new InputStreamReader(fis, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			BOConfig boConfig;
			try {
				boConfig = (BOConfig) BankFusionCastorSupport.loadProfile(isr, "conf/commonsupport/bo/boMapping.xml");
			} finally {
				try {
					// Closing the reader also closes the stream beneath it, so the stream is
					// closed directly only when the reader was never built.
					if (isr != null) {
						isr.close();
					} else if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {
					LOG.error(e.getMessage(), e);
				}
			}
            // Also false when loadProfile returns null, which ends the action without a message.
            if(!(boConfig instanceof BOConfig)){
            	return;
            }
            BOConfig artefact = boConfig;            
            artefact.getNamespace();
            String accessModifier = artefact.getAccessModifier();

            // Only a private modifier is refused; public, protected or any other value goes on to
            // the wizard.
            if (CommonConstants.ACCESS_MODIFIER_PRIVATE.equals(accessModifier)) {
                MessageDialog.openError(Display.getCurrent().getActiveShell(), "Insufficient Access",
                        "Private Artefacts cannot be Re-Implemented !");
                return;
            }            
            INewWizard wizard = (INewWizard) new ReImplementBOWizard(file);
            wizard.init(PlatformUI.getWorkbench(), this.structuredSelection);
			WizardDialog dialog =  new WizardDialog(shell, (IWizard) wizard);
			PixelConverter converter = new PixelConverter(JFaceResources.getDialogFont());
			// The minimum size is 70 characters wide and 20 lines high in the dialog font, so it
			// scales with the user's font settings.
			dialog.setMinimumPageSize(converter.convertWidthInCharsToPixels(70), converter.convertHeightInCharsToPixels(20));
			dialog.create();
			// open blocks until the wizard closes, so done is reported only after the user
			// finishes or cancels.
			dialog.open();
            progressMonitor.done();
        }
    }

    /**
     * Returns the currently active shell whenever fShell has not been set.
     */
    protected Shell getShell() {
        if (fShell == null) {
            return Display.getCurrent().getActiveShell();
        }
        else {
            return fShell;
        }
    }    
}
