/*
 * Wizard page that creates a new .xsd file in the workspace from a template resource, marks it
 * with session properties, and opens it in the WST XSD editor. finish is called from the wizard's
 * performFinish. The page counts as complete only when the base file checks pass and
 * BpdesignerPlugin reports a connection. The static exampleCount is shared by all pages and
 * numbers the suggested file name.
 */
package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;

import java.io.InputStream;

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

public class XSDWizardPage extends WizardNewFileCreationPage implements MouseListener {

    private static final transient Log LOG = LogFactory.getLog(XSDWizardPage.class.getName());

    /**
     * Kept so finish can find the active window and page to open the editor.
     */
    private IWorkbench workbench;

    // Used to number the default file name.
    private static int exampleCount = 1;

    /**
     * Resource path read through BankFusionResourceSupport to fill every new file.
     */
    public static final String SCHEMA_ROOT_START_TEMPLATE = "xsd/template/defaultxsdtemplate.amd";
    
    public XSDWizardPage(IWorkbench aWorkbench, IStructuredSelection selection) {
        super("XSD Page", selection); //$NON-NLS-1$
        setTitle("Create new XSD"); //$NON-NLS-1$
        setDescription("Create a new XSD resource"); //$NON-NLS-1$

        this.workbench = aWorkbench;
        // Sets completeness from the connection state alone until the controls exist and
        // validatePage can run.
        setPageComplete(BpdesignerPlugin.isConnected());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#getInitialContents()
     */
    protected InputStream getInitialContents() {
        InputStream isMap=BankFusionResourceSupport.getResourceLoader().getInputStreamResource(SCHEMA_ROOT_START_TEMPLATE);
        return isMap;
    }
    /**
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {

        super.createControl(parent);
        // The first suggestion is "Attribute1.xsd". The count rises only after finish, so
        // cancelled wizards reuse the same number.
        setFileName("Attribute" + exampleCount + ".xsd");
        // Revalidates because setting the name changes what the base checks see.
        setPageComplete(validatePage());

    }

    /**
     * Creates the new XSD file and opens it in the XSD editor.
     */
    public boolean finish() {
        String fileName = super.getFileName();
        // Appends the extension when ".xsd" appears nowhere in the name: "Foo" becomes "Foo.xsd",
        // but "Foo.xsd.bak" is kept as is.
        if(fileName.indexOf(".xsd")==-1){
        	super.setFileName(fileName + ".xsd");
        }
    	
        IFile newFile = createNewFile();
        // Returning false from performFinish keeps the wizard open.
        if (newFile == null) {
            // ie.- creation of example file failed
            return false;
        }

        try{
            newFile.setSessionProperty(BPDConstants.QN_FILE_MODE,BPDConstants.MODE_EDITABLE);
        }catch(CoreException ce){
            // A failure here is only logged, and creation continues.
            LOG.error(ce.getMessage());
        }

        try {
        	newFile.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDConstants.MODE_EDITABLE);
        	// Marks the file as new and editable for code that reads these session properties.
        	newFile.setSessionProperty(BPDConstants.QN_NEW_FILE, BPDConstants.IS_NEW_FILE);
            // Open editor on new file.
            IWorkbenchWindow dwindow = workbench.getActiveWorkbenchWindow();
            IWorkbenchPage page = dwindow.getActivePage();
            // With no active page the file still exists but no editor opens, and the method still
            // reports success.
            if (page != null) {
            	page.openEditor(new FileInPlaceEditorInput(newFile) , "org.eclipse.wst.xsd.ui.internal.editor.InternalXSDMultiPageEditor");
            }
        } catch (PartInitException e) {
        	 // Editor or property errors are printed but do not stop finish. The count still
        	 // increments and true is returned.
        	 e.printStackTrace();
        }
        catch (CoreException e) {

            e.printStackTrace();
        }
        // Increment Example Count
        exampleCount++;

        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
     */
    public void mouseDoubleClick(MouseEvent e) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
     */
    public void mouseDown(MouseEvent e) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
     */
    public void mouseUp(MouseEvent e) {

    }

    /**
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#validatePage()
     */
    protected boolean validatePage() {
        // The base file checks run first. A missing server connection blocks the page even when
        // the name and folder are valid.
        if (!super.validatePage()){
            return false;
        }
        if(!BpdesignerPlugin.isConnected()){
        	return false;
        }
        return true;
    }

}
