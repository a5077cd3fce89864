/*
 * Creates an .atd file holding a serialized metadata wrapper for a new attribute type, with
 * DataType.INTEGER under 009 and one default data type validator. The base page's createNewFile,
 * called from finish, asks getInitialContents for those bytes, so the resource ID comes from the
 * file name as it stands at that moment. After creation, finish marks the file with session
 * properties and opens it in the attribute type editor. A static counter proposes names such as
 * AttributeType1.atd.
 */
package com.fennomex.bankfusion.attrtypeeditor;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.ResourceNamesHelper;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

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

public class CreateAttrTypePage extends WizardNewFileCreationPage implements MouseListener {

    public static final String cvsRevision = "$Revision: 1.9 $";

    private IWorkbench workbench;

    /**
     * Shared by all page instances, so each new wizard in the session proposes the next number; it
     * is only incremented, in finish.
     */
    private static int exampleCount = 1;

    static {
        Tracer.register(cvsRevision);
    }

    public CreateAttrTypePage(IWorkbench aWorkbench, IStructuredSelection selection) {
        super("Attribute Type Page", selection);
        setTitle(BPDMessages.CreateLogicPage1_Title);
        setDescription(BPDMessages.CreateLogicPage1_Description);
        workbench = aWorkbench;
        // Without a server connection the page starts incomplete, which keeps Finish disabled.
        setPageComplete(BpdesignerPlugin.isConnected());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        super.createControl(parent);
        // For example, AttributeType3.atd after two successful creations in this session.
        setFileName("AttributeType" + exampleCount + ".atd");

        setPageComplete(validatePage());
    }

    /**
     * Creates the initial contents of a new attribute type file.
     * 
     * @return The serialized attribute type to initialise the file with.
     */
    protected InputStream getInitialContents() {
        Wrapper wrapper = new MetaDataWrapper();

        Attribute attribute = AttributeTypeFactory.newAttribute();
        AttributeType attrType = new AttributeType(attribute);

        // The ID is the file name without .atd and is stored under 300, 018 and 004, so it starts
        // equal to the name that AttrTypeProperties keeps in 004 and 018.
        String resourceID = createResourceID();
        // The new type's metadata goes in first so that the puts below override it.
        wrapper.getMetaData().putAll(attrType.getMetaData());
        wrapper.getMetaData().put("300", resourceID);
        wrapper.getMetaData().put("061", "");
        wrapper.getMetaData().put("018", resourceID);
        wrapper.getMetaData().put("004", resourceID);
        wrapper.getMetaData().put("009", DataType.INTEGER);

        /**
         * Setup a default Data Type validator
         */
        ArrayList validators = new ArrayList();
        ValidatorHelper vh = new ValidatorHelper();
        vh.setProperty("300", "DataTypeValidator");
        vh.setProperty("058", new ArrayList());
        try {
            // If no implementation class is found or the lookup throws, the validator is still
            // added, only without 001.
            String className = ResourceNamesHelper.getInstance().getImplementationFQCN(
                    (String) vh.getProperty("300"));
            if (className != null)
                vh.setProperty("001", className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        validators.add(vh);

        wrapper.getMetaData().put("110", validators);

        // serialize to an input stream

        ByteArrayInputStream bais = null;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Every value in the wrapper has to be Serializable; otherwise writeObject throws, the
            // trace is printed and null is returned.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(wrapper);
            oos.flush();
            oos.close();
            baos.close();

            bais = new ByteArrayInputStream(baos.toByteArray());
            // Closing a ByteArrayInputStream has no effect, so the caller can still read it.
            bais.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bais;
    }

    private String createResourceID() {

        String fileName = getFileName();
        // Rate.atd gives Rate, and Rate.atd.bak also gives Rate; a name without .atd, or with it
        // at index 0, is returned unchanged.
        int idx = fileName.indexOf(".atd");
        if (idx > 0)
            return fileName.substring(0, idx);

        return fileName;
    }

    public boolean finish() {
        String fileName = super.getFileName();
        // Rate becomes Rate.atd, while a name already ending in .atd is kept as it is.
        if (!fileName.endsWith(".atd")) {
            super.setFileName(fileName + ".atd");
        }

        IFile newFile = createNewFile();
        // A null file means the base page did not create one; returning false keeps the wizard
        // open and leaves the counter unchanged.
        if (newFile == null) {
            return false;
        }

        try {
            // Set before the editor is opened below, so they are already on the file when the
            // editor gets it.
            newFile.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDConstants.MODE_EDITABLE);
            newFile.setSessionProperty(BPDConstants.QN_NEW_FILE, BPDConstants.IS_NEW_FILE);

            // Open editor on new file.
            IWorkbenchWindow dwindow = workbench.getActiveWorkbenchWindow();
            IWorkbenchPage page = dwindow.getActivePage();
            // With no active page the file exists but no editor opens, and finish still returns
            // true.
            if (page != null) {
                page.openEditor(new FileInPlaceEditorInput(newFile), "Attribute Type Editor");
            }
        } catch (PartInitException e) {
            e.printStackTrace();
        } catch (CoreException e) {
            e.printStackTrace();
        }

        // Reached once the file was created, even if the editor did not open, so failed
        // creations reuse the same suggested name.
        exampleCount++;

        return true;
    }

    /**
     * The mouse callbacks are empty, so the page reacts to no mouse event.
     */
    public void mouseDoubleClick(MouseEvent e) {
    }

    public void mouseDown(MouseEvent e) {
    }

    public void mouseUp(MouseEvent e) {
    }

    /**
     * The page is valid only if the base checks pass and the plugin is connected to the server.
     */
    protected boolean validatePage() {
        // Runs on every revalidation, so a lost connection makes the page incomplete at the next
        // check.
        if (!super.validatePage())
            return false;
        if (!BpdesignerPlugin.isConnected()) {
            return false;
        }
        return true;
    }

}
