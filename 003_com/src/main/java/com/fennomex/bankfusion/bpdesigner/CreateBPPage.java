/*
 * Wizard page that creates a new diagram file, fills it with a serialised starting diagram and
 * opens that file in the diagram editor. The constructor and validatePage let the page complete
 * only while the plugin reports a server connection. createControl proposes a numbered default
 * name. finish forces the extension onto the name before the library's file creation calls
 * getInitialContents, which needs that extension to derive the published name. A static counter
 * shared by every instance numbers the proposed names and advances after each created file.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.part.FileInPlaceEditorInput;

public class CreateBPPage extends WizardNewFileCreationPage implements MouseListener {

    public static final String CVSREVISION = "$Revision: 1.9 $";
    private static final transient Log LOG = LogFactory.getLog(CreateBPPage.class.getName());
    private final IWorkbench workbench;
    /**
     * Shared by all pages of this class and starting at 1, so the first proposal is Microflow1.bfg
     * or Workflow1.bfg; it rises by one after each file that finish creates.
     */
    private static int exampleCount = 1;
    private final boolean isWorkFlow;
    private static final String BFGEXTN = ".bfg";

    static {
        /**
         * Registers the version of the File when loaded.
         */
        Tracer.register(CVSREVISION);
    }

    /**
     * New File Wizard Page
     * 
     * @param aWorkbench
     * @param selection
     * @param boolWorkFlow
     * @param pageName
     */
    public CreateBPPage(final IWorkbench aWorkbench, final IStructuredSelection selection, boolean boolWorkFlow,
            final String pageName) {
        super(pageName, selection);
        String title = null;
        String description = null;
        if (boolWorkFlow) {
            title = BPDMessages.CreateWFPage_Title;
            description = BPDMessages.CreateWFPage_Description;
        } else {
            title = BPDMessages.CreateLogicPage1_Title;
            description = BPDMessages.CreateLogicPage1_Description;
        }
        setTitle(title);
        setDescription(description);
        this.workbench = aWorkbench;
        this.isWorkFlow = boolWorkFlow;
        // Before any control exists, completion depends only on the connection; createControl
        // rechecks later with the full validation.
        setPageComplete(BpdesignerPlugin.isConnected());
    }

    /** Overriding the parent createControl method to add a few customizations
     * 
     */
    @Override
    public void createControl(Composite parent) {
        super.createControl(parent);
        if (!isWorkFlow) {
            setFileName("Microflow" + exampleCount + BFGEXTN);
        } else {
           setFileName("Workflow" + exampleCount + BFGEXTN);
        }
        // Completion is recomputed here because setting the name can change the outcome of the
        // superclass checks.
        setPageComplete(validatePage());
    }

    /**
     * Returns an InputStream from a byte array of the serialised BPDiagram object
     * 
     * @return the serialised diagram, or null if serialisation failed
     */
    protected InputStream getInitialContents() {

        final BPDiagram bpDiagram = (BPDiagram) BPDiagramFactory.createModel();
        // The name must already carry the extension: for "Microflow3.bfg" the index is 10 and the
        // published name becomes "Microflow3". finish adds the extension before the file is
        // created, which keeps the index from being -1 here.
        int index = getFileName().indexOf(BFGEXTN);
        bpDiagram.setPropertyValue("publishdname", getFileName().substring(0, index));
        BpdesignerPlugin.getDefault().stampVersions(bpDiagram);
        // These values are set after stamping, so they replace any value of the same key that the
        // stamp wrote.
        bpDiagram.setPropertyValue("version", 0L);
        bpDiagram.setPropertyValue("optimisedmode", 0);
        bpDiagram.setPropertyValue("defaultOption", 1);
        if (isWorkFlow) {
            bpDiagram.setPropertyValue("Workflow", 1);
        }
        ByteArrayInputStream bais = null;
        try {

            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(bpDiagram);
            oos.flush();
            oos.close();
            baos.close();
            bais = new ByteArrayInputStream(baos.toByteArray());
            bais.close();

        } catch (final Exception exception) {
            LOG.error(exception.getMessage());
        }
        return bais;
    }

    public boolean finish() {

        // ensure the file name carries the extension

        final String fileName = super.getFileName();
        // For example, "Flow1" becomes "Flow1.bfg". A name that already contains ".bfg" anywhere
        // is left unchanged.
        if (fileName.indexOf(BFGEXTN) == -1) {
            super.setFileName(fileName + ".bfg");
          
        }

        // The library's creation calls getInitialContents to fill the file. A null result means no
        // file was made, so finish reports failure without advancing the counter.
        final IFile newFile = createNewFile();
        if (newFile == null) {
            return false;
        }
        try {
        	newFile.setSessionProperty(BPDConstants.QN_FILE_MODE,BPDConstants.MODE_EDITABLE);
        } catch (CoreException ce) {
            LOG.error(ce.getMessage());
        }

        // open the new file in the editor
        try {
            newFile.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDConstants.MODE_EDITABLE);
            
            // Session properties mark the file as editable and new for the editor about to open;
            // they last only for this workbench session.
            newFile.setSessionProperty(BPDConstants.QN_NEW_FILE, BPDConstants.IS_NEW_FILE);

            final IWorkbenchWindow dwindow = this.workbench.getActiveWorkbenchWindow();
            final IWorkbenchPage page = dwindow.getActivePage();
            // With no active page the file still exists and finish still returns true; only the
            // editor stays closed.
            if (page != null) {
           
                page.openEditor(new FileInPlaceEditorInput(newFile),
                        "com.oblatro.bankfusion.artefact.microflow.diagram.part.BankFusionMicroFlowDiagramEditorID");
            }
        } catch (final PartInitException e) {
            LOG.error(e.getMessage(), e);
        } catch (CoreException e) {
        	LOG.error(e.getMessage(), e);
		}

        // Reached even when opening the editor failed, because those errors are only logged.
        exampleCount++;

        return true;
    }

    public void mouseDoubleClick(MouseEvent mouseEvent) {

    }

    public void mouseDown(MouseEvent mouseEvent) {

    }

    public void mouseUp(MouseEvent mouseEvent) {

    }

    /**
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#validatePage()
     */
    @Override
    protected boolean validatePage() {
        // The name, container and other library checks run first. The connection check then keeps
        // a valid name from completing the page while disconnected.
        if (!super.validatePage()) {
            return false;
        }
        if (!BpdesignerPlugin.isConnected()) {
            return false;
        }
        return true;
    }
}
