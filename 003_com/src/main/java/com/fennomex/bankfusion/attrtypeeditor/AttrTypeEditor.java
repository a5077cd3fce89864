package com.fennomex.bankfusion.attrtypeeditor;

import com.fennomex.bankfusion.activitystepeditor.utils.BPDHelper;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ListContentProvider;
import com.fennomex.bankfusion.bpdesigner.properties.IPropertyChangeListener;
import com.fennomex.bankfusion.bpdesigner.properties.PropertyChangeEvent;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.DataTypeHelper;
import com.fennomex.bankfusion.utils.dialogs.internal.DialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.IDialogFieldListener;
import com.fennomex.bankfusion.utils.dialogs.internal.ListBoxDialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.StringDialogField;
import com.fennomex.bankfusion.validation.ValidationDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;

/**
* An editor for creating and managing BankFusion Attribute Types. 
* Attribute Type's form the basic building block for BankFusion screen design,
* stored in *.attrType files within the IDE. 
*/
public class AttrTypeEditor extends EditorPart {
    private final static transient Log logger = LogFactory.getLog(AttrTypeEditor.class.getName());

    // for editing, when an Attribute Type is updated, notify any other open editors
    // basically, this allows the parent pulldowns to be kept in sync, in the event of changes
    // to multiple in memory Attribute Types.
    private static ArrayList attrTypeEditors = new ArrayList();

    
    private static final String PERFORM_SAVE_AS = "PerformSaveAs(): ";
	private static final String DO_SAVE = "DoSave(): ";
	private static final String CREATING_AN_OUTPUT_STREAM = "creating an output stream ";
	private static final String EXECUTING_PROGRESS_DIALOG = "executing a ProgressMonitorDialog ";
	private static final String OPENING_FILE = "Opening file: ";
	private static final String SPACE = " ";

    protected StringDialogField fDescriptionField;
    
    protected ListBoxDialogField fParentField;
    protected ListBoxDialogField fDataTypeField;

    protected ArrayList validatorList;
    protected Button fEditValidators;
    protected ListViewer fValidatorList;

    
    protected IEditorSite site;

    // wrapper object holding an attribute type's information
    protected Wrapper attrTypeWrapper;

    // flags
    private boolean connected;
    private boolean dirty;
    private boolean canBeDirty;

    // filename typed for this attribute type
    private String filename;

    // delegate to handle editor stuff so we can reuse and extend
    private AbstractEditorDelegate delegate;

    // editor mode stuff
    protected EditMode editMode = EditMode.READ_ONLY;
    private Integer editorMode = BPDHelper.getEditorDefaultMode();
    Boolean isNewFile = false;

    // Composite to contain the UI components
    private Composite compositeMain;
    private Control[] fDataTypeControls;

    private ArrayList standardFields = new ArrayList();

    // tell listeners to ignore events caused by initialising, this isn't a user thing
    // TODO: there's a mismatch in delegate and editor init interactions.
    //   The default initialiser intialises listbox and int/varchar/text fields as
    //   their initialisation process toggles populate values etc. We need to explicitly
    //   prevent issues here due to our additional stuff, but it would be preferable to have the
    //   field.doFillIntoGrid(..) perform any 'per-field-defaults' tweaks.
    private boolean initialising;

  
    
   
    private IDialogFieldListener dialogFieldListener;

    /**
     *    Keep a list of active editors so the parent select combo of each can be refreshed
     *    when an attribute type changes.
     */
    public AttrTypeEditor() {
        attrTypeEditors.add(this);
        bpdesignerInit();
    }

    private IPartListener partListener = new IPartListener() {
        public void partActivated(IWorkbenchPart part) {
            if (part != AttrTypeEditor.this)
                return;

            // check if the input file actually still exists
            if (!((FileEditorInput) AttrTypeEditor.this.getEditorInput()).getFile().exists()) {
                String title = "Attribute Type File Deleted";
                String message = "This file was deleted while the window was open. You may want to save your work, or exit without saving.";
                String[] buttons = { "Save", "Close" };

                Shell shell = getSite().getShell();
                MessageDialog dialog = new MessageDialog(shell, title, null, message, MessageDialog.QUESTION, buttons, 0);
                if (dialog.open() == 0) {
                    if (!performSaveAs())
                        partActivated(part);
                } else
                    close(site);
            }
        }

        public void partBroughtToTop(IWorkbenchPart part) {
        }

        public void partClosed(IWorkbenchPart part) {
        }

        public void partDeactivated(IWorkbenchPart part) {
        }

        public void partOpened(IWorkbenchPart part) {
        }
    };

    class ResourceTracker implements IResourceChangeListener, IResourceDeltaVisitor {
        public void resourceChanged(IResourceChangeEvent event) {
            IResourceDelta delta = event.getDelta();
            try {
                if (delta != null)
                    delta.accept(this);
            } catch (CoreException exception) {
                logger.error(exception.getMessage());
            }
        }

        public boolean visit(IResourceDelta delta) {
            if (delta == null || !delta.getResource().equals(((FileEditorInput) getEditorInput()).getFile()))
                return true;

            if (delta.getKind() == IResourceDelta.REMOVED) {
                if ((IResourceDelta.MOVED_TO & delta.getFlags()) == 0) { // if the file was deleted
                    // NOTE: The case where an open, unsaved file is deleted is being handled by
                    // the
                    // PartListener
                    if (!isDirty())
                        close(site);
                } else { // else if it was moved or renamed
                    final IFile newFile = ResourcesPlugin.getWorkspace().getRoot().getFile(delta.getMovedToPath());
                    Display display = getSite().getShell().getDisplay();
                    display.asyncExec(new Runnable() {
                        public void run() {
                            setInput(new FileEditorInput(newFile));
                        }
                    });
                }
            }
            return false;
        }
    }

    private ResourceTracker resourceListener = new ResourceTracker();

    /**
     * Refreshes the parent drop down lists of all open
     * attribute type editors, as an attribute may have
     * been added or removed from the attributetypefactory
     */
    public static void populateAllParentFields() {
        AttributeTypeFactory.refreshData();
        int editorCount = attrTypeEditors.size();
        AttrTypeEditor editor = null;
        for (int i = 0; i < editorCount; i++) {
            editor = (AttrTypeEditor) attrTypeEditors.get(i);
            editor.initialising = true;
            editor.populateParentField();
            editor.parentFieldChanged();
            editor.initialising = false;
        }
    }

    public void populateParentField() {
        Object[] attributeTypeEntries = AttributeTypeFactory.getAllAttributes().keySet().toArray();
        ArrayList attributeTypeList = new ArrayList();
        if (attributeTypeEntries != null) {
            int count = attributeTypeEntries.length;
            for (int i = 0; i < count; i++) {
                // The java object attribute type is not offered as a parent
                if(!attributeTypeEntries[i].toString().equals(AttributeTypeFactory.ATTR_JAVA_OBJECT))
                    attributeTypeList.add(attributeTypeEntries[i].toString());
            }

            // Can't be your own parent
            attributeTypeList.remove(attrTypeWrapper.getResourceID());
            
            Collections.sort(attributeTypeList);
            count = attributeTypeList.size();
            fParentField.setStrings(new String[] {});
            fParentField.addString("");
            for (int i = 0; i < count; i++) {
                fParentField.addString(attributeTypeList.get(i).toString());
            }
        }
    }

    // house keeper tasks for bpdesigner server/client connection and extending implementation
    private void bpdesignerInit() {
        connected = BpdesignerPlugin.connectToServer(false);
    }
    
    /**
     *    General interface to callback for field updates
     */
    protected void updateData(DialogField field) {
        if (field.equals(fParentField)) {
            parentFieldChanged();
            updatePropertySheet();
        } else if (field.equals(fDataTypeField)) {
        	String dataTypeString = fDataTypeField.getText().trim();
        	DataType dataType = DataType.parseString(dataTypeString);
        	if (attrTypeWrapper.getProperty("303") == null) {
                attrTypeWrapper.getMetaData().put("009", dataType);
        	} else {
        	    attrTypeWrapper.getMetaData().remove("009");
        	}
            makeDefaultProperties();
            updatePropertySheet();
        }
    }

    /**
     * Returns the data type of the attribute type, taken from the parent
     * attribute type when one is selected.
     */

    public DataType getDataType() {
        String parentAttrTypeID = (String) this.attrTypeWrapper.getProperty("303");
        if (parentAttrTypeID != null) {
            AttributeType parentAttrType = AttributeTypeFactory.getAttributeType(parentAttrTypeID);
            return parentAttrType.getDataType();
        } else {
            return (DataType) this.attrTypeWrapper.getProperty("009");
        }
    }

    /**
     *    Called when the parent field selection changes to initialise an attribute in a bpd to
     *    the selected value. Basically, properties from parent are shallow copied to the designated
     *    attribute.
     */
    public void parentFieldChanged() {
        // Get the LAST attribute type we selected.
        String newText = fParentField.getText().trim();
        AttributeType parent = null;
        if (newText.compareTo("") != 0) {
            parent = AttributeTypeFactory.getAttributeType(newText);
        }

        // no attribute type, set it to an empty selection, and reset data type combo
        if (parent == null) {
            attrTypeWrapper.getMetaData().remove("303");

            // re-enable the data type combo box
            if (fDataTypeControls != null && this.delegate.isListBoxDialogFieldEditable(fDataTypeField)) {
                fDataTypeControls[1].setEnabled(true);
            }

            if (!initialising) attrTypeWrapper.getMetaData().put("009", DataType.STRING);
            makeDefaultProperties();
        }
        // we need to ensure that we don't pick anything that would have us as a grand parent.. :)
        else if (validParent(parent)) {
            if (!initialising) {
                // copy the validators and the inherited properties from the parent attribute
                validatorList = copyValidators((ArrayList) parent.getProperty("110"));
                if (validatorList != null) {
                    attrTypeWrapper.getMetaData().put("110", validatorList);
                } else {
                    validatorList = new ArrayList();
                }
                fValidatorList.setInput(validatorList);
                fValidatorList.refresh(false);

                updateProperty("061", parent);
                updateProperty("062", parent);
                updateProperty("360", parent);
                updateProperty("362", parent);

                UIDisplayType parentDisplayType = (UIDisplayType) parent.getProperty("047");
                setDisplayType(parentDisplayType);

            }

            // Set the parent property of the attribute type editors wrapper
            attrTypeWrapper.getMetaData().put("303", newText);

            // update the data type UI, which is disabled if the user selects a parent. With a
            // parent,
            // the datatype is based off the parents type.
            if (parent.getDataType() != null) {
                String newDataType = parent.getDataType().toString();
                String oldDataType = fDataTypeField.getText();
                if (!newDataType.equals(oldDataType))
                    fDataTypeField.setText(parent.getDataType().toString());
            }

            // Make sure the data type UI is disabled.
            if (fDataTypeControls != null) {
                fDataTypeControls[1].setEnabled(false);
            }
            
        } 
        else {
            MessageDialog.openError(getSite().getShell(), "Invalid Parent Attribute Type", "Attribute Type '" + attrTypeWrapper.getResourceID() + "' is a parent of " + newText);
        }
        
    }

    // Private helpers

    /**
     * Resets the inherited properties when the parent or data type changes, so a valid basic
     * attribute type is kept. Removes the following from the attributetype's metadata map:
     *    + Nullability flag
     *    + Default Values flag
     *    + min value count, max value count
     * and stores a new, empty list of attribute validators.
     */

    private void makeDefaultProperties() {
        if (initialising)
            return;

        attrTypeWrapper.getMetaData().remove("061");
        attrTypeWrapper.getMetaData().remove("062");
        attrTypeWrapper.getMetaData().remove("360");
        attrTypeWrapper.getMetaData().remove("362");
        validatorList = new ArrayList();
        attrTypeWrapper.getMetaData().put("110", validatorList);
        fValidatorList.setInput(validatorList);
        fValidatorList.refresh(false);
    }

    /**
     * Helper to facilitate parent to child sheet attribute property propagation.
     * Checks input 'parent' for a property with key of propName, stores an instance
     * of this in the 'attribute type' wrapper's metadata or removes it.
     */
    private void updateProperty(String propName, AttributeType parent) {
        Object value = parent.getProperty(propName);
        if (value != null)
            this.attrTypeWrapper.getMetaData().put(propName, value);
        else
            this.attrTypeWrapper.getMetaData().remove(propName);
    }

    private void updatePropertySheet() {
        // Push a fresh selection so the property sheet is updated
        IWorkbenchPartSite site = getSite();
        ISelectionProvider provider = site.getSelectionProvider();
        if (provider != null) {
            provider.setSelection(getSelection());
        }
        
    }

    public void setFocus() {
    }

    private ArrayList copyValidators(ArrayList originalValidators) {
    	if (originalValidators == null) {
    		return null;
    	}
    	
        try {
            MarshalledObject mObj = new MarshalledObject(originalValidators);

            return (ArrayList) mObj.get();
            
        } catch (ClassNotFoundException _cnfe) {
            logger.error("Error while creating a copy of attribute type parent validators", _cnfe);
        } catch (IOException _ioe) {
            logger.error("Error while creating a copy of attribute type parent validators", _ioe);
        }
        
        // Failed to created a copy of validators
        MessageDialog.openError(Display.getCurrent().getActiveShell(), "Error", "Failed to create a copy of attribute type validators");
        return null;

    }

    /**
     *    Validates the input parent parameter. The following is taken to be invalid:
     *    + a parent which is in a hierarchical structure with an ancestor reference
     *       to the active attribute. We'll loop up parent hierarchy checking this.
     */
    private boolean validParent(AttributeType candidateParentType) {
        String parentID = (String) candidateParentType.getProperty("303");
        // make sure the selected parent doesn't have the current attribute in its parentage.
        AttributeType parentType = null;
        while (parentID != null) {
            if (parentID.equals(this.attrTypeWrapper.getResourceID()))
                return false;
            // move up to the next ancestor
            parentType = AttributeTypeFactory.getAttributeType(parentID);
            parentID = (String) parentType.getProperty("303");
        }
        return true;
    }

    /**
     * Populates the datatype and parent default lists.
     */
    public void populateComboControls() {
        // do the data types..
        Object[] dataTypeEntries = DataTypeHelper.getDataTypeList();
        ArrayList dataTypeList = new ArrayList();
        if (dataTypeEntries != null) {
            int count = dataTypeEntries.length;
            for (int i = 0; i < count; i++) 
            {
                //Unknown and JavaObjects cannot be selected by the user
                if(!dataTypeEntries[i].equals(DataType.UNKNOWN) && !dataTypeEntries[i].equals(DataType.JAVA_OBJECT))
                    dataTypeList.add(dataTypeEntries[i].toString());
            }
            Collections.sort(dataTypeList);
            count = dataTypeList.size();
            for (int i = 0; i < count; i++) {
                fDataTypeField.addString(dataTypeList.get(i).toString());
            }
        }
        dataTypeList.clear();

        // Load all our parent options
        populateParentField();
    }

    // Editor Framework callbacks

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void doSave(IProgressMonitor monitor) {
        // verify the save operation, ie a name is specified, valid etc etc
        if (!verifySave())
            return;

        // if we are in edit mode, update the timestamp
        if (editorMode == BPDConstants.MODE_EDITABLE) {
            if (!this.isNewFile) {
                attrTypeWrapper.getMetaData().remove("387");
                attrTypeWrapper.getMetaData().put("387", BPDHelper.getCurrentTimestamp());
            }
        }

        IFile file = null;

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            createOutputStream(out);

            file = ((IFileEditorInput) getEditorInput()).getFile();
            file.setContents(new ByteArrayInputStream(out.toByteArray()), true, false, monitor);
            out.close();
        } catch (FileNotFoundException fnfe) {
            StringBuffer processDetails = new StringBuffer();
            processDetails.append(OPENING_FILE).append(file.getName()).append(SPACE);
            logException(DO_SAVE, processDetails.toString(), fnfe);
            return;
        } catch (IOException ioe) {
            StringBuffer processDetails = new StringBuffer();
            processDetails.append(OPENING_FILE).append(file.getName()).append(SPACE);
            logException(DO_SAVE, processDetails.toString(), ioe);
            return;
        } catch (CoreException ce) {
            StringBuffer processDetails = new StringBuffer();
            processDetails.append("Transferring data from a byte array stream to the file: ").append(file.getName()).append(SPACE);
            logException(DO_SAVE, processDetails.toString(), ce);
            return;
        }
        dirty = false;
        firePropertyChange(PROP_DIRTY);
    }

    public void doSaveAs() {

        // verify the save operation, ie. a name is specified, valid etc etc
        if (!verifySave()) 
            return;

        // perform the save
        performSaveAs();
    }

    /**
     * Confirms save operation, ie. a name is specified for the attribute type. If there
     * is no name then show an error message
     * @return true, does a proper save, else false,
     */
    private boolean verifySave() 
    {
        String name = (String) attrTypeWrapper.getProperty("004");
        if(name != null && name.trim().length() != 0)
        {
            return true;
        }
        
        String title = "Cannot save Attribute Type";
        String message = "You must specify a Name before saving.";
        String[] buttons = { "OK" };

        Shell shell = getSite().getShell();
        MessageDialog dialog = new MessageDialog(shell, title, null, message, MessageDialog.ERROR, buttons, 0);
        dialog.open();
        return false;
    }

    /**
     * Asks for a new file and writes the attribute type to it.
     * @return false if the dialog was cancelled or the file could not be written, else true
     */
    protected boolean performSaveAs() {
        SaveAsDialog dialog = new SaveAsDialog(getSite().getWorkbenchWindow().getShell());
        dialog.setOriginalFile(((IFileEditorInput) getEditorInput()).getFile());
        dialog.open();

        IPath path = dialog.getResult();
        if (path == null)
            return false;

        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final IFile file = workspace.getRoot().getFile(path);

        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
            public void execute(IProgressMonitor monitor) throws InvocationTargetException {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    createOutputStream(out);
                    file.create(new ByteArrayInputStream(out.toByteArray()), true, monitor);
                    out.close();
                } catch (IOException ioe) {
                    logException(PERFORM_SAVE_AS, CREATING_AN_OUTPUT_STREAM, ioe);
                    throw new InvocationTargetException(ioe);
                } catch (CoreException ce) {
                    logException(PERFORM_SAVE_AS, CREATING_AN_OUTPUT_STREAM, ce);
                    throw new InvocationTargetException(ce);
                }
            }
        };

        try {
            new ProgressMonitorDialog(getSite().getWorkbenchWindow().getShell()).run(false, true, op);
            setInput(new FileEditorInput(file));
        } catch (InvocationTargetException ite) {
        	logException(PERFORM_SAVE_AS, EXECUTING_PROGRESS_DIALOG, ite);
        	return false;
        } catch (InterruptedException ie) {
        	logException(PERFORM_SAVE_AS, EXECUTING_PROGRESS_DIALOG, ie);
        }
        return true;
    }

   /**
    * Log exceptions with easy to read information
    * @param section, a processing section
    * @param process, a description of the process performed
    * @param exception, the exception that was thrown
    */
    protected void logException(String section, String process, Exception exception) {
    	StringBuffer errorBuffer = new StringBuffer();
    	errorBuffer.append(section).append(process).append(" threw exception with message: ").append(exception.getLocalizedMessage());
    	logger.error(errorBuffer);
	}

	/**
     *    Writes the attribute type object to an 'output stream'.
     *    @param os stream for writing purposes...
     */
    protected void createOutputStream(OutputStream os) throws IOException {
        ObjectOutputStream out = new ObjectOutputStream(os);
        out.writeObject(attrTypeWrapper);
        out.close();
    }

    // IEditorPart interface implementations
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IEditorPart#init(org.eclipse.ui.IEditorSite,
     *      org.eclipse.ui.IEditorInput)
     */
    public void init(IEditorSite editorSite, IEditorInput input) {
        canBeDirty = false;

        // check if we're connected
        if (!connected) {
            close(editorSite);
            return;
        }

        // site...
        this.site = editorSite;
        setSite(editorSite);

        // so... we're ok.. load in the new stuff
        setInput(input);
        canBeDirty = true;

        // Give us something to set a selection to on the propertysheet.
        editorSite.setSelectionProvider(new ISelectionProvider() {
            Vector listeners = new Vector();

            public void addSelectionChangedListener(ISelectionChangedListener listener) {
                listeners.add(listener);
            }

            public ISelection getSelection() {
                return AttrTypeEditor.this.getSelection();
            }

            public void removeSelectionChangedListener(ISelectionChangedListener listener) {
                listeners.remove(listener);
            }

            public void setSelection(ISelection selection) {
                Iterator i = listeners.iterator();
                while (i.hasNext()) {
                    ISelectionChangedListener l = (ISelectionChangedListener) i.next();
                    l.selectionChanged(new SelectionChangedEvent(this, selection));
                }
            }
        });

    }

    /**
     * Builds the property sheet selection for editing the attribute type.
     */
    ISelection getSelection() {
        AttrTypeProperties props = new AttrTypeProperties(this.attrTypeWrapper, this.delegate);
        props.addPropertyChangedListener(new IPropertyChangeListener() {
            public void propertyChanged(PropertyChangeEvent e) {
                AttrTypeEditor.this.setDirty(true);
            }
        });
        return new StructuredSelection(props);
    }

    protected void setSite(IWorkbenchPartSite site) {
        super.setSite(site);
        getSite().getWorkbenchWindow().getPartService().addPartListener(partListener);
    }

    public void dispose() {
        getSite().getWorkbenchWindow().getPartService().removePartListener(partListener);
        partListener = null;

        ((FileEditorInput) getEditorInput()).getFile().getWorkspace().removeResourceChangeListener(resourceListener);
        attrTypeEditors.remove(this);
        super.dispose();
    }

    protected void close(final IEditorSite site) {
        Display display = Display.getDefault();
        display.asyncExec(new Runnable() {
            public void run() {
                site.getPage().closeEditor(AttrTypeEditor.this, false);
            }
        });
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isSaveAsAllowed() {
        return true;
    }

    public void setDirty(boolean dirty) {
        if (canBeDirty) {
            this.dirty = dirty;
            firePropertyChange(PROP_DIRTY);
        }
    }

    // UI Components
    public void createPartControl(Composite parent) 
    {
        initialising = true;

        final int numColumns = 2;
        compositeMain = new Composite(parent, SWT.NULL);

        GridLayout layout = new GridLayout();
        layout.marginWidth = 4;
        layout.marginHeight = 4;
        layout.numColumns = numColumns;
        compositeMain.setLayout(layout);

        Label editorName = new Label(compositeMain, SWT.NULL);
        GridData gd = new GridData();
        gd.horizontalSpan = 2;
        editorName.setLayoutData(gd);
        editorName.setText("Attribute Type");

        delegate = new AbstractEditorDelegate() {
            public Object getFromModel(String key) {
                return AttrTypeEditor.this.attrTypeWrapper.getMetaData().get(key);
            }

            protected void initLayout() {
                createTextField("300", "Resource ID", ComponentPolicy.READ_ONLY).doFillIntoGrid(compositeMain, numColumns);

                createValidatorControls(compositeMain, numColumns, this);

                fParentField = createListBoxDialogField("303", "Parent", ComponentPolicy.CUSTOMISE);
                fParentField.doFillIntoGrid(compositeMain, numColumns);

                fDataTypeField = createListBoxDialogField("009", "Datatype", ComponentPolicy.CUSTOMISE);
                fDataTypeControls = fDataTypeField.doFillIntoGrid(compositeMain, numColumns);

                createTextArea("302", "Documentation", ComponentPolicy.CUSTOMISE).doFillIntoGrid(compositeMain, numColumns);
            }

            public void setDirty(boolean isDirty) {
                AttrTypeEditor.this.setDirty(isDirty);
            }

            public void setToModel(String key, Object value) 
            {
                // Parent and data type need extra handling, everything else is stored directly
                if ("303".equals(key)) {
                	AttrTypeEditor.this.attrTypeWrapper.getMetaData().put(key, value);
                    AttrTypeEditor.this.parentFieldChanged();
                    AttrTypeEditor.this.updatePropertySheet();
                } 
                
                else if ("009".equals(key)) 
                {
                    if (AttrTypeEditor.this.attrTypeWrapper.getProperty("303") == null) {
                        AttrTypeEditor.this.attrTypeWrapper.getMetaData().put(key, DataType.parseString((String)value));
                    } else {
                        AttrTypeEditor.this.attrTypeWrapper.getMetaData().remove("009");
                    }
                    
                    AttrTypeEditor.this.makeDefaultProperties();
                    AttrTypeEditor.this.updatePropertySheet();
                }
                
                 
                else {
                    AttrTypeEditor.this.attrTypeWrapper.getMetaData().put(key, value);
                }
            }
        };// end delegate init

        populateComboControls();

        // populate the editor controls
        delegate.init(editMode);

        initDataTypeControl();

        initialising = false;
    }

    private void initDataTypeControl() 
    {
    	parentFieldChanged();
        	
        updatePropertySheet();
        
        String parentText = fParentField.getText().trim();
        Attribute parentType = null;
        if (parentText.compareTo("") != 0) {
            parentType = AttributeTypeFactory.getAttribute(parentText);
        }
        if (parentType != null) {
        	// User has selected a parent 
            fDataTypeControls[1].setEnabled(false);
        }
        
        setDirty(false);
    }

    
    private void createValidatorControls(Composite composite, int nColumns, AbstractEditorDelegate delegate) {
        GridData data = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
        data.horizontalSpan = 1;
        data.horizontalAlignment = GridData.FILL;
        fEditValidators = delegate.createButton("Validators...", ComponentPolicy.CUSTOMISE, composite, SWT.PUSH);
        fEditValidators.setFont(JFaceResources.getDialogFont());
        fEditValidators.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                ValidationDialog vd = new ValidationDialog(Display.getCurrent().getActiveShell());
                vd.setPropertiesAndMetaData(attrTypeWrapper.getMetaData(), attrTypeWrapper);
                int result = vd.open();
                if (result == 0) {
                    // user clicked ok, so load up the validators..
                    validatorList = (ArrayList) attrTypeWrapper.getProperty("110");
                    fValidatorList.setInput(validatorList);
                    fValidatorList.refresh(false);
                    setDirty(true); // they're now modifiyng an attribute...
                }
            }
        });
        fEditValidators.setLayoutData(data);

        data = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
        data.heightHint = 100;
        fValidatorList = createListViewer(composite, 1, SWT.BORDER | SWT.V_SCROLL, -1, 100);
        fValidatorList.getControl().setLayoutData(data);
        
        validatorList = (ArrayList) attrTypeWrapper.getProperty("110");
            
        ListContentProvider listContentProvider = new ListContentProvider();
        fValidatorList.setContentProvider(listContentProvider);
        fValidatorList.setInput(validatorList);
        fValidatorList.refresh();
    }

    /**
    * Set up list box viewers.
    * 
    * @param parent the parent composite
    * @param span the number of columns to span
    * @param listStyle list viewer style
    * @param wHint design time field width
    * @param hHint design time field height
    */
    private ListViewer createListViewer(Composite parent, int span, int listStyle, int wHint, int hHint) {
        ListViewer list = new ListViewer(parent, listStyle);
        GridData data = new GridData();
        if (wHint == -1)
            data.grabExcessHorizontalSpace = true;
        else
            data.widthHint = wHint;
        if (hHint == -1)
            data.grabExcessVerticalSpace = true;
        else
            data.heightHint = hHint;
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        list.getControl().setLayoutData(data);
        return list;
    }

    /** us for the moment as there's no container */
    public IWorkbenchPartSite getSite() {
        return site;
    }

    /** site container issues */
    public IEditorSite getEditorSite() {
        return super.getEditorSite();
    }

    private void superSetInput(IEditorInput input) {
        if (getEditorInput() != null) {
            IFile file = ((FileEditorInput) getEditorInput()).getFile();
            file.getWorkspace().removeResourceChangeListener(resourceListener);
        }

        super.setInput(input);

        if (getEditorInput() != null) {
            IFile file = ((FileEditorInput) getEditorInput()).getFile();
            file.getWorkspace().addResourceChangeListener(resourceListener);
            setPartName(file.getName());
            setContentDescription(file.getName());
        }
    }

    /**
     * Loads the input file and if successful sets up the wrapper and the values
     */
    protected void setInput(IEditorInput input) 
    {
        initialising = true;
        
        superSetInput(input);
        IFile file = ((IFileEditorInput) input).getFile();

        try {
        	// Check to see if the file is in a particular mode.
            Object obj = file.getSessionProperty(BPDConstants.QN_FILE_MODE);
            if (obj != null) 
            	editorMode = ((Integer) obj).intValue();

            // Check to see if it is a new file.
            Object newFileObj = file.getSessionProperty(BPDConstants.QN_NEW_FILE);
            if (newFileObj != null) 
            {
                this.isNewFile = ((Boolean) newFileObj).booleanValue();
                file.setSessionProperty(BPDConstants.QN_NEW_FILE, null);
            }

            // Set the file to be in edit mode, if we do not do this then future opens will
            // default to read only.
            file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDHelper.getEditorDefaultMode());

            InputStream is = file.getContents(false);
            try {
                ObjectInputStream ois = new ObjectInputStream(is);
                this.attrTypeWrapper = (Wrapper) ois.readObject();
            } finally {
                is.close();
            }
        } 
        catch (FileNotFoundException fnfe) 
        {
            logger.error("Exception - Can't find file: '" + file.getName() + "'.\n", fnfe);
        } catch (IOException ioe) 
        {
            logger.error("IOException - file: '" + file.getName() + "'.\n", ioe);
        } catch (ClassNotFoundException cnfe) 
        {
            logger.error("Exception reading from file: '" + file.getName() + "'.\n", cnfe);
        } catch (CoreException ce) 
        {
            logger.error("CoreException processing file: '" + file.getName() + "'.\n", ce);
        }

        initialising = false;

        // Set the editor mode
        editMode = BPDHelper.getEditorModes(editorMode);

        // Set the filename
        if (this.attrTypeWrapper == null) return;
        this.filename = file.getName().substring(0, file.getName().lastIndexOf(file.getFileExtension()) - 1);

        // Set the ID and its description to the filename
        this.attrTypeWrapper.getMetaData().put("300", filename);

        // Set the editor part title as the Attribute Type's filename
        setPartName(file.getName());
        this
                .setContentDescription(this.getContentDescription() + BPDHelper.buildEditModeDescription(this.editMode));
    }

    public void showBusy(boolean busy) {
        super.showBusy(busy);
    }

    protected void setDisplayType(UIDisplayType uiDisplayType) {
        if (uiDisplayType == null) {
            uiDisplayType = UIDisplayType.TEXTBOX;
        }
        this.attrTypeWrapper.getMetaData().put("047", uiDisplayType);

    }
   
}
