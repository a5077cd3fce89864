/*
 * Edits a BO definition (.bod XML file) in a multi-page Eclipse editor whose pages all share one
 * BOConfig model. init must run first: it loads the file into a BOConfig through a Castor
 * unmarshaller, applies the edit mode and the namespace/access-modifier rules, and prepares the
 * page factory. createPages then builds every page from that factory against the shared model.
 * Pages report edits back through contentChanged or firePropertyListener, which set the dirty
 * flag. doSave validates the model, marshals it to UTF-8 XML and writes it back, while Save As
 * creates a new file, rebinds the editor to it and rebuilds the pages.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.editors;

import com.oblatro.bankfusion.artefactdependency.lookup.BOViolationLookupImpl;
import com.oblatro.bankfusion.bpdesigner.boeditor.IBOEditorContentChangeListener;
import com.oblatro.bankfusion.bpdesigner.boeditor.pages.BOAttributesPage;
import com.oblatro.bankfusion.bpdesigner.boeditor.pages.BOComplexElementsMappingPage;
import com.oblatro.bankfusion.bpdesigner.boeditor.pages.BOComplexTagsMappingPage;
import com.oblatro.bankfusion.bpdesigner.boeditor.pages.BOEditorPageFactory;
import com.oblatro.bankfusion.bpdesigner.boeditor.pages.BOXMLPreviewPage;
import com.oblatro.bankfusion.bpdesigner.boeditor.pages.IBOEditorPage;
import com.oblatro.bankfusion.bpdesigner.boeditor.wizards.BOScopingInfoIssuer;
import com.oblatro.bankfusion.bpdesigner.boeditor.wizards.BOWizardPage;
import com.oblatro.bankfusion.bpdesigner.boeditor.wizards.ReimplementBOWizardPage;
import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.activitystepeditor.utils.BPDHelper;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

/**
 * BOEditor - multipage editor for BO definition files
 */
public class BOEditor extends MultiPageEditorPart implements IResourceChangeListener, IBOEditorContentChangeListener, ISelectionProvider, IBOPropertyListener {
	public static final String cvsRevision = "$Revision: 1.7 $";

    /**
     * Built once when the class loads, from the boMapping.xml mapping, and shared by every editor
     * instance; if it is null, loadConfig logs an error and returns null.
     */
    private static Unmarshaller unmar = null;
    static {
        Tracer.register(cvsRevision);
        unmar = BankFusionCastorSupport.initializeUnMarshaller("conf/commonsupport/bo/boMapping.xml");
    }

    /** the logger */
    private static final transient Log logger = LogFactory.getLog(BOXMLPreviewPage.class.getName());

    /**
     * The single model that every page receives in createPage and edits in place; doSave and
     * performSaveAs marshal this same object.
     */
    public BOConfig boConfig;

    /**
     * Reported through isDirty, and cleared only after doSave has written the file successfully.
     */
    private boolean dirty = false;

    /**
     * False for the whole of init and set true only at its end, so setDirty calls before then
     * neither change the flag nor fire a property change.
     */
    private boolean canBeDirty;

    /**
     * Obtained and given the edit mode at the end of init (or on its early-close paths); the
     * page-creation methods dereference it, so init must finish before createPages.
     */
    protected BOEditorPageFactory boEditorPageFactory;

    /**
     * Assigned only by createComplexTypeMappingPage.
     */
    private IBOEditorPage boComplexTypesMappingPage;

    /**
     * Kept so pageChange can refresh the preview when its tab is selected.
     */
    private IBOEditorPage boXMLPreviewPage;

    /**
     * The tab index returned by addPage, compared against the new index in pageChange.
     */
    private int xmlPreviewPageIndex;

    private int complexTypeMappingPageIndex;

    /**
     * Taken from the QN_NEW_FILE session property in init. When true, init sets the namespace from
     * the current one and skips the initial scoping stamp, and doSave does not set the edited
     * date.
     */
    private boolean isNewFile = false;

    /**
     * Starts at the default mode. init overrides it from the QN_FILE_MODE session property, or
     * forces read-only for public or protected artefacts of another namespace.
     */
    private Integer editorMode = BPDHelper.getEditorDefaultMode();

    /**
     * Derived from editorMode. init recomputes it once the mode is final and hands it to the page
     * factory.
     */
    protected EditMode editMode = BPDHelper.getEditorModes(editorMode);

    /**
     * Built first in createBOPages so that every later page can register with it through
     * addListenersTOAttributePage.
     */
    private BOAttributesPage attributePage;

    private BOViolationLookupImpl boViolationImpl = new BOViolationLookupImpl();

    private BOScopingInfoIssuer boscopingInfo = new BOScopingInfoIssuer();

    /**
     * Holds the listeners added through addSelectionChangedListener; setSelection notifies each of
     * them.
     */
    ListenerList ls = new ListenerList();

    /**
     * Created in setFocus when artefact scoping is enabled; until then getSelection returns null.
     */
    private BOScopeSelection selection;
    
    /**
     * Copied once from the complex-elements mapping page when that page is created.
     */
    private boolean complexXSDModified = false;
    
    /**
     * Set in init for public or protected artefacts of another namespace; while true, isDirty
     * always returns false.
     */
    public boolean isotherNameSpaceArtefact = false;
    
    /**
     * Recorded by validate from a primary-key attribute, and checked in doSave only when the key
     * is not composite.
     */
    private String primaryKeyDataType = null;

    /**
     * Creates a multi-page editor
     */
    public BOEditor() {
        // Registers for workspace events so that resourceChanged can close the editor when its
        // project closes; dispose removes the registration.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
    }

    /**
     * Creates the pages of the multi-page editor.
     */
    protected void createPages() {
        // After all pages exist, the editor starts dirty if either wizard page flagged showDirty.
        // setDirty clears both flags, so each flag affects only one editor opening.
        createBOPages();
        if (BOWizardPage.isShowDirty() || ReimplementBOWizardPage.isShowDirty())
        setDirty(true);
        else
        setDirty(false);
    }

    protected void createBOPages() {
        // The attributes page must come first because the later pages pass attributePage on. Build
        // order also fixes the tab order: Attributes 0, Bindings 1, Extension Points 2, Finder
        // Methods 3, Unique Keys 4, Attributes Mapping 5, XML Preview 6.
        createAttributesPage();
        createBindingsPage();
		createExtensionsPointsPage();
		createBOFinderMethodsPage();
		createBOUniqueKeysPage();
		createMappingPageForComplexAttributes();
		createBOXMLPreviewPage();
		  	

    }

    private void createBOFinderMethodsPage() {
        // Each page is built the same way: a composite in the editor container, a page looked up
        // in the factory by its key, the editor registered as its listener, controls built against
        // boConfig, a link to the attribute page, and a new tab.
        Composite composite = new Composite(getContainer(), SWT.NONE);
        IBOEditorPage boFinderPage = boEditorPageFactory.getBOEditorPage("Finder Methods");
        boFinderPage.addListener(this);
        boFinderPage.createPage(composite, boConfig);
		boFinderPage.addListenersTOAttributePage(attributePage);
        int index = addPage(composite);
        setPageText(index, "Finder Methods");
    }

    private void createBOUniqueKeysPage() {
        Composite composite = new Composite(getContainer(), SWT.NONE);
        IBOEditorPage boUniqueKeysPage = boEditorPageFactory.getBOEditorPage("Unique Keys");
        boUniqueKeysPage.addListener(this);
        boUniqueKeysPage.createPage(composite, boConfig);
		boUniqueKeysPage.addListenersTOAttributePage(attributePage);
        int index = addPage(composite);
        setPageText(index, "Unique Keys");
    }

    /**
     * Creates the extension points page.
     */
    private void createExtensionsPointsPage() {
        Composite composite = new Composite(getContainer(), SWT.NONE);
        IBOEditorPage boExtensionsPointsPage = boEditorPageFactory.getBOEditorPage("Extension Points");
        // This page builds its controls before the editor is registered as its listener, the
        // reverse of the order used by the other pages.
        boExtensionsPointsPage.createPage(composite, boConfig);
        boExtensionsPointsPage.addListener(this);
		boExtensionsPointsPage.addListenersTOAttributePage(attributePage);
        int index = addPage(composite);
        setPageText(index, "Extension Points");
    }

    private void createBindingsPage() {
        Composite composite = new Composite(getContainer(), SWT.NONE);
        IBOEditorPage boBindingsPage = boEditorPageFactory.getBOEditorPage("Binding Page");
        boBindingsPage.addListener(this);
        boBindingsPage.createPage(composite, boConfig);
        boBindingsPage.addListenersTOAttributePage(attributePage);
        int attributePageIndex = addPage(composite);
        setPageText(attributePageIndex, "Bindings");
    }

    /*
     * create the attributes page
     */
    Composite compositeAttrPage=null;
    private void createAttributesPage() {
    	// Kept in a field because setFocus gives focus to this composite.
    	compositeAttrPage = new Composite(getContainer(), SWT.NONE);
        IBOEditorPage boAttributesPage = boEditorPageFactory.getBOEditorPage("Attributes");
        attributePage = (BOAttributesPage) boAttributesPage;
        boAttributesPage.addListener(this);
        boAttributesPage.createPage(compositeAttrPage, boConfig);
        boAttributesPage.addListenersTOAttributePage(attributePage);
        int attributePageIndex = addPage(compositeAttrPage);
        setPageText(attributePageIndex, "Attributes");
       
    }

    /**
     * Creates the BoXMLPreviewPage to show the BO XML itself.
     */
    private void createBOXMLPreviewPage() {
        Composite composite = new Composite(getContainer(), SWT.NONE);
        boXMLPreviewPage = boEditorPageFactory.getBOEditorPage("XML Preview");
        boXMLPreviewPage.addListener(this);
		boXMLPreviewPage.addListenersTOAttributePage(attributePage);
        boXMLPreviewPage.createPage(composite, boConfig);
        xmlPreviewPageIndex = addPage(composite);
        setPageText(xmlPreviewPageIndex, "XML Preview");
    }

    /**
     * Creates the 'Attributes Mapping' page for complex tags; hides it if the page reports nothing to map.
     */
    public void createComplexTypeMappingPage() {
        Composite composite = new Composite(getContainer(), SWT.NONE);
        boComplexTypesMappingPage = boEditorPageFactory.getBOEditorPage("Attributes Mapping");
        // The boolean result of createPage decides visibility. When it is false, the tab is still
        // added, but its composite is hidden and disabled.
        boolean retValue = boComplexTypesMappingPage.createPage(composite, boConfig);
        boComplexTypesMappingPage.addListener(this);
        boComplexTypesMappingPage.addListenersTOAttributePage(attributePage);
        BOComplexTagsMappingPage complexTagsMappingPage = (BOComplexTagsMappingPage) boComplexTypesMappingPage;
        // Links the attribute page to the mapping page so that attribute edits reach it.
        attributePage.addListenersToComplexTypeMappingPage(complexTagsMappingPage);
        complexTypeMappingPageIndex = addPage(composite);
        setPageText(complexTypeMappingPageIndex, "Attributes Mapping");
        if (!retValue) {
            // Child 5 of the container is the sixth composite created in it, which is the mapping
            // page's composite when pages are built in createBOPages order.
            composite.getParent().getChildren()[5].setVisible(false);
            composite.getParent().getChildren()[5].setEnabled(false);
        }
    }

    /**
     * Creates the 'Attributes Mapping' page for complex elements; hides it if the page reports nothing to map.
     */
    public void createMappingPageForComplexAttributes() {
        Composite composite = new Composite(getContainer(), SWT.NONE);
        IBOEditorPage boComplexElementsMappingPage = boEditorPageFactory.getBOEditorPage("Attributes Mapping");
        boolean retValue = boComplexElementsMappingPage.createPage(composite, boConfig);
        boComplexElementsMappingPage.addListener(this);
		boComplexElementsMappingPage.addListenersTOAttributePage(attributePage);
        BOComplexElementsMappingPage complexElementsMappingPage = (BOComplexElementsMappingPage) boComplexElementsMappingPage;
        attributePage.addListenersToComplexElementsMappingPage(complexElementsMappingPage);
        // Read once at creation, so later changes on the page do not update this field.
        complexXSDModified=complexElementsMappingPage.complexXSDModified;
        int index = addPage(composite);
        setPageText(index, "Attributes Mapping");
        if (!retValue) {
            composite.getParent().getChildren()[5].setVisible(false);
            composite.getParent().getChildren()[5].setEnabled(false);
        }
    }

    /**
     * Removes the resource change listener and disposes the editor.
     */
    public void dispose() {
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
        super.dispose();
    }

    /**
     * Saves the bo editor's document.
     */
    public void doSave(IProgressMonitor monitor) {
    	String errorTitle = null;
    	String errmsg = null;
    	boolean canSave = false;
    	// Each check below shows a dialog and returns without writing when it fails, leaving the
    	// dirty flag as it was. validate also records primaryKeyDataType for the key-type check
    	// further down, so it must run first.
    	if(!validate()) {
    		MessageDialog.openError(null, "Error",
					"Primary Key is not defined");
    		return;
    	}
    	
    	// The model's application id must resolve to schema details.
    	if (SchemaConfigFactory.getAppDBSchemaDetails(boConfig.getApplicationId()) == null)
    	{
    	MessageDialog.openError(null, "Error",
				"Applications is not selected in binding step");
    	return;
    	}
    	
    	//operation is allowed only if atleast One attribute is UDF enabled
    	 if(boConfig.isUDFEnabledFlag() && boConfig.getUdfEnabledAnyType().isEmpty() && boConfig.getRootComplexType()!=null){
           		MessageDialog.openError(null, "Error",
        				"Please mark one of the anyTypes as UDF enabled.");
           		return;
               }
    	 /*if there is anytype map to a complexType and also useEdf option selected errror msg will be shown*/
    	 if(boConfig.ifBOExtended() && (!boConfig.getAnyTypeToSchemaMap().isEmpty()) && boConfig.isUDFEnabledFlag()){
    		 MessageDialog.openError(null, "Error",
        				"Anytype of the collection is mapped to a complex type. you cannot use UDf along with the anyType Mapping.");
        		return;
    	 }


		// Non-Composite primary key, check if the primary key attribute have valid base datatypes only
		if( !boConfig.isComposite() && primaryKeyDataType != null ){
			if( primaryKeyDataType.equalsIgnoreCase("ATTR_DATE") ||
				primaryKeyDataType.equalsIgnoreCase("ATTR_AMOUNT") ||
				primaryKeyDataType.equalsIgnoreCase("ATTR_BOOLEAN") ||
				primaryKeyDataType.equalsIgnoreCase("ATTR_DATETIME") ||
				primaryKeyDataType.equalsIgnoreCase("ATTR_CURRENCY") ||
				primaryKeyDataType.equalsIgnoreCase("ATTR_BALANCE")){
				MessageDialog.openError(null, "Error",
						"Selected Primary Key is not with valid data-type.\nValid base data-type for non-composite primary key are - String, Integer, Short, Long, Double, Float, Byte" );
				return;
			}
		
		}

		// When a root complex type exists, every BO field must be mapped. init sets the mapped
		// flag to true on load.
		if (boConfig.getRootComplexType() != null && !boConfig.isBoFieldsEntirelyMapped()) {
			MessageDialog.openError(null, "Error",
					"All the BO Fields are not mapped to the respective complex types");
			return;
		}
		
		// The "_UD" suffix is counted in the limit: a 27-character table name gives 30 and passes,
		// while 28 characters give 31 and are rejected.
		if (boConfig.isUDFEnabledFlag() && (null != boConfig.getUdfExtensionBindingTableName()) &&
				((boConfig.getUdfExtensionBindingTableName() + "_UD").length() > 30)) {
			MessageDialog.openError(null, "Warning",
					BPDMessages.Extension_BindingTable_LengthValidationMsg);
			return;
		}
	
	  
		 // This may prompt in the editor's shell. A false result blocks the save only when
		 // artefact scoping is enabled.
		 boolean ifSave = boscopingInfo.stampScopingInfo(boConfig,
					this.getSite().getShell());
		 if (!ifSave && BpdesignerPlugin.isArtefactScopeEnabled()) {
				return;
			}
			// A false result from this check stops the save with a "Missing Deprecated Comments"
			// error.
			if(!boscopingInfo.ifEmptyDeprecatedComments(boConfig)){
				errorTitle = "Error on save";
		        errmsg = "Missing Deprecated Comments";
		        boscopingInfo.showErrorMessageDialog(errorTitle, errmsg, this.getSite());
				return;
		        
		    }

    	final IFile file;

        CharArrayWriter charBuffer = new CharArrayWriter();
        BufferedWriter writer = new BufferedWriter(charBuffer);
        // The date is stamped before marshalling so that it appears in the written XML.
        // Customizable mode sets the customized date, and editable mode sets the edited date
        // except for a new file. Other modes stamp nothing.
        if (editorMode == BPDConstants.MODE_CUSTOMIZABLE) {
            boConfig.setCustomizedDate(BPDHelper.getCurrentTimestamp());
        } else if (editorMode == BPDConstants.MODE_EDITABLE) {
            if (!isNewFile) {
                boConfig.setEditedDate(BPDHelper.getCurrentTimestamp());
            }
        }
        // The model is serialised into an in-memory buffer first, so the file is touched only
        // after marshalling has completed.
        BankFusionCastorSupport.marshall(boConfig, "conf/commonsupport/bo/boMapping.xml", writer);

        String xmlText = charBuffer.toString();
        byte[] bytes = xmlText.getBytes(Charset.forName("UTF-8"));
        file = ((IFileEditorInput) getEditorInput()).getFile();
        // The namespace is set after the XML has been produced, so it changes the in-memory model
        // here and reaches the file on a later marshal.
        boConfig.setNamespace(BpdesignerPlugin.getCurrentNameSpace());
        try {
            // Generate the violation report only if it is enabled in the preferences
            if (BpdesignerPlugin.getStore().getBoolean("Report Violations")) {
                // Fetch the old BODfile from disk
                FileInputStream fis = (FileInputStream) file.getContents(false);
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                BOConfig boConfigOld;
                try {
                    boConfigOld = (BOConfig) BankFusionCastorSupport.loadProfile(isr, "conf/commonsupport/bo/boMapping.xml");
                } finally {
                    isr.close();
                }
                // Compare the old and new BO to report violations
                this.boViolationImpl.compareBOData(boConfigOld, this.boConfig, file);
            }
            // The write uses force=true and keepHistory=false; the new-field marker on the model
            // is cleared only after the write succeeds.
            file.setContents(new ByteArrayInputStream(bytes), true, false, monitor);
            boConfig.setNewBODField(false);
        } catch (CoreException e) {
            logger.error("Exception processing file: " + file.getName() + "'.\n", e);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        charBuffer.close();
        // The monitor may be null, because performSaveAs calls doSave(null).
        if (monitor != null) {
            monitor.done();
        }
        // The dirty flag is cleared once the write has succeeded.
        dirty = false;
        firePropertyChange(IEditorPart.PROP_DIRTY);
    }
    
    //To check whether primary key is defined in BO or not and also to set the primary key data type 
	private boolean validate() {
		// Scans every attribute and returns false when there are none or none is a primary key.
		// With several key attributes, primaryKeyDataType ends up as the type of the last one
		// enumerated, and Hashtable enumeration order is unspecified.
		boolean primarykeyExists=false;
		Hashtable<String, ColumnEntry> attributes = new Hashtable<String, ColumnEntry>();
		attributes = boConfig.getAttributes();		
		Enumeration<String> enumerate = attributes.keys();
		while (enumerate.hasMoreElements()) {
			String key = enumerate.nextElement();
			ColumnEntry cEntry=attributes.get(key);
			if(cEntry.isPrimaryKey()){
				primarykeyExists=true;
				primaryKeyDataType = cEntry.getAttributeType();
			}
		}	
		return primarykeyExists;
		
	}


    /**
     * Returns true if the editor has unsaved changes; artefacts of another namespace are never dirty.
     */
    public boolean isDirty() {
    	// Artefacts of another namespace open read-only, so they never ask to be saved.
    	if(isotherNameSpaceArtefact)
    		return false;
        return dirty;
    }

    public void setDirty(boolean dirty) {
        // Ignored until init has finished. Either way, both wizard showDirty flags are cleared, so
        // createPages sees them set at most once.
        if (canBeDirty) {
            this.dirty = dirty;
            firePropertyChange(IEditorPart.PROP_DIRTY);
        }
        BOWizardPage.setShowDirty(false);
        ReimplementBOWizardPage.setShowDirty(false);
    }

    /**
     * Saves the multi-page editor's document as another file. Also changes the editor's input using the editor part since
     * we cannot simply pass it a file, we need the entire IEditorInput
     */
    public void doSaveAs() {
		//Before we proceed, we need to check whether user saves the bo without defining primary key or not
		if(!validate()){
			// This path checks only for a primary key and shows no dialog. The remaining checks
			// run later inside doSave, which performSaveAs calls.
			return;
		}
    	performSaveAs();
    }

    /**
     * Asks for a new file, writes the BO to it and switches the editor to that file.
     */
    private boolean performSaveAs() {
        SaveAsDialog dialog = new SaveAsDialog(getSite().getWorkbenchWindow().getShell());
        dialog.setOriginalFile(((IFileEditorInput) getEditorInput()).getFile());
        dialog.open();
        IPath path = dialog.getResult();

        // A null path means the dialog was cancelled, and false is returned. A failed write also returns false.
        if (path == null) {
            return false;
        }

        // try to save the editor's contents under a different file name
        final IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);

        // Marshals the current model and creates the new file. Any failure is rethrown unchecked
        // so that ProgressMonitorDialog.run throws, and the catch below returns false.
        WorkspaceModifyOperation workspaceModOp = new WorkspaceModifyOperation() {
            public void execute(IProgressMonitor monitor) {
                try {
                    CharArrayWriter charBuffer = new CharArrayWriter();
                    BufferedWriter writer = new BufferedWriter(charBuffer);
                    BankFusionCastorSupport.marshall(boConfig, "conf/commonsupport/bo/boMapping.xml", writer);
                    String xmlText = charBuffer.toString();
                    byte[] bytes = xmlText.getBytes(Charset.forName("UTF-8"));
                    file.create(new ByteArrayInputStream(bytes), true, monitor);
                    charBuffer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        };
        // Computed from the new file before the switch, so "Loan.bod" becomes the BO name "Loan".
        String newFileName = getFileNameWithoutExt(file);
        try {
            // run(false, true, ...) executes the operation in the UI thread with a cancel button.
            new ProgressMonitorDialog(getSite().getWorkbenchWindow().getShell()).run(false, true, workspaceModOp);
            // Once the file exists, the editor is rebound to it and the model is renamed.
            // doSave(null) then rewrites the new file from the renamed model, going through all of
            // doSave's checks.
            setInput(new FileEditorInput(file));
            boConfig.setBoName(newFileName);
            doSave(null);
            setPartName(file.getName());
            setContentDescription(file.getName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The pages are rebuilt so that they are created against the renamed model and the new
        // input.
        refreshAllPages();
        return true;
    }

    /**
     * Rebuilds all editor pages.
     */
    private void refreshAllPages() {
        // Removes page 0, appends a fresh attributes page at the end, then removes every page
        // before it. Example: 7 pages drop to 6, the new attributes page becomes index 6, and the
        // loop removes indices 5 down to 0, leaving it alone at index 0 before the remaining pages
        // are recreated in order.
        removePage(0);
        createAttributesPage();
        int totalBOPages = getPageCount();
        for (int index = (totalBOPages - 2); index >= 0; index--) {
            removePage(index);
        }
        createBindingsPage();
        createExtensionsPointsPage();
		createBOFinderMethodsPage();
		createBOUniqueKeysPage();
		createMappingPageForComplexAttributes();
		createBOXMLPreviewPage();
		
    }

    protected String getFileNameWithoutExt(IFile file) {
        String fileName = file.getName();
        String extension = file.getFileExtension();
        // Strips the extension and its dot, so "Loan.bod" gives "Loan" and "a.tar.gz" gives
        // "a.tar"; a name with no extension is returned whole.
        if (extension != null) {
            return (fileName = fileName.substring(0, fileName.length() - extension.length() - 1));
        }
        return fileName;
    }

    /**
     * @see org.eclipse.ui.IWorkbenchPart#setFocus()
     */
    public void setFocus() {
    	compositeAttrPage.setFocus();
		// Each focus event builds a fresh scope selection and pushes it to every selection
		// listener.
		if (BpdesignerPlugin.isArtefactScopeEnabled()) {
			selection = new BOScopeSelection(boConfig, editorMode, this);
			this.setSelection(selection);

		}
    }

    /**
     * @see org.eclipse.ui.ide.IGotoMarker#gotoMarker(org.eclipse.core.resources.IMarker)
     */
    public void gotoMarker(IMarker marker) {
        // Switches to the first tab (Attributes) before delegating the marker navigation to page
        // 0.
        this.setActivePage(0);
        IDE.gotoMarker(this.getEditor(0), marker);
    }

    /*
     * Loads the configuration
     */
    private static Object loadConfig(InputSource config) {
        Object returnObject = null;
        // Any unmarshalling exception is printed and null is returned; init then falls back to an
        // empty BOConfig.
        try {
            if (unmar != null) {
                returnObject = unmar.unmarshal(config);
            } else {
                logger.error("Unmarshaller not intialized properly");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnObject;
    }

    /*
     * (non-Javadoc)Method declared on EditorPart.
     */
    public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
        if (!(editorInput instanceof IFileEditorInput))
            throw new PartInitException("Invalid Input: Must be IFileEditorInput");
        // Kept false during loading so that nothing marks the editor dirty before the pages exist.
        canBeDirty = false;
        boolean found = false;
        super.init(site, editorInput);

        // Connection to the Server
        boolean connected = BpdesignerPlugin.connectToServer(false);
        // Without a server connection the editor refuses to open.
        if (!connected) {
            logger.error("Could not connect to Server");
            throw new PartInitException("Could not connect to Server");
        }

        super.init(site, editorInput);

        IFile file = ((FileEditorInput) editorInput).getFile();
        setPartName(file.getName());
        FileInputStream fis = null;
        try {
            setContentDescription(file.getName());
            fis = (FileInputStream) file.getContents(false);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            InputSource config = new InputSource(isr);
            boConfig = (BOConfig) loadConfig(config);
            if (boConfig == null) {
                boConfig = new BOConfig();
            }
            // An access modifier stored on the file's session overrides the one loaded from the
            // XML.
            if ((String) file.getSessionProperty(BPDConstants.QN_INITIAL_ACCESS_MODIFIER) != null)
                boConfig.setAccessModifier(((String) file.getSessionProperty(BPDConstants.QN_INITIAL_ACCESS_MODIFIER)));
            // The model starts with all fields counted as mapped; doSave rejects the save if this
            // flag is false while a root complex type exists.
            boConfig.setBoFieldsEntirelyMapped(true);
            String fileName = file.getName();
            Object modeProperty = file.getSessionProperty(BPDConstants.QN_FILE_MODE);
            if (modeProperty != null) {
                editorMode = (Integer) modeProperty;
            }
            Object newFileObj = file.getSessionProperty(BPDConstants.QN_NEW_FILE);
            if (newFileObj != null) {
                isNewFile = (Boolean) newFileObj;
                // The session property is consumed and cleared, so the file is treated as new only
                // on this first open.
                file.setSessionProperty(BPDConstants.QN_NEW_FILE, null);
            }
            if (isNewFile) {
                boConfig.setNamespace(BpdesignerPlugin.getCurrentNameSpace());
            }

            // The mode property is reset to the default mode, so the next open uses the default
            // unless the property is set again.
            file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDHelper.getEditorDefaultMode());

            if (!isNewFile) {
                boscopingInfo.stampInitialScopingInfo(file, boConfig);
            }
            if (BpdesignerPlugin.isArtefactScopeEnabled()) {
                String nameSpace = boConfig.getNamespace();
                String accessModifier = boConfig.getAccessModifier();
                // Only artefacts whose namespace differs from the current one are checked here.
                // Public or protected artefacts open read-only, while private ones need namespace
                // permission and the user's confirmation.
                if (!nameSpace.equals(BpdesignerPlugin.getCurrentNameSpace())) {
                    if (CommonConstants.ACCESS_MODIFIER_PUBLIC.equals(accessModifier)
                            || CommonConstants.ACCESS_MODIFIER_PROTECTED.equals(accessModifier)) {
                        editorMode = BPDConstants.MODE_READONLY;
                        editMode = BPDHelper.getEditorModes(editorMode);
                        isotherNameSpaceArtefact = true;

                    } else if (CommonConstants.ACCESS_MODIFIER_PRIVATE.equals(accessModifier)) {
                        found = BPDUtil.checkForPrivateNamespaceOperation(nameSpace);

                        if (!found) {
                            // namespace not accessible: inform the user and close the editor
                            String msg = BPDMessages.NameSpaceWarning;
                            MessageDialog.openInformation(site.getShell(), BPDMessages.OpenResource, msg);
                            // The close is queued asynchronously. The factory is still prepared
                            // because createPages, which uses it, can run before the queued close
                            // takes effect.
                            close(site);
                            boEditorPageFactory = BOEditorPageFactory.getInstance();
                            boEditorPageFactory.setEditMode(editMode);
                            return;
                        }
                        if (found) {
                            IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                                    .getActivePage().getActiveEditor();
                            if (part != null) {
                                // Shown only when some editor is already active; declining closes
                                // this editor the same way as the branch above.
                                boolean confirm = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
                                        BPDMessages.ClosingEditorWindow, BPDMessages.WarningDialogForEditorwsClose);
                                if (!confirm) {
                                    close(site);
                                    boEditorPageFactory = BOEditorPageFactory.getInstance();
                                    boEditorPageFactory.setEditMode(editMode);
                                    return;
                                }

                            }
                            BPDUtil.setComboValues(nameSpace, file);
                        }

                    }

                }
            }
            // Recomputed because the read-only branch or the session property may have changed
            // editorMode.
            editMode = BPDHelper.getEditorModes(editorMode);
            // The BO name is the file name up to ".bod", so "Loan.bod" gives "Loan".
            String boName = fileName.substring(0, fileName.indexOf(".bod"));
            boConfig.setBoName(boName);

            // When a DSN is required and no table name is set, the upper-cased BO name is used, so
            // "Loan" gives the table "LOAN".
            if (boConfig.isDSNRequired()) {
                String boTableName = boConfig.getDefaultTableName();
                if (boTableName == null || boTableName.trim().length() == 0) {
                    boConfig.setDefaultTableName(boName.toUpperCase());
                }
            }
            fis.close();
            isr.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (CoreException e) {
            e.printStackTrace();
            throw new PartInitException(e.getStatus());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only when init did not return early: the page factory gets the final mode, the
        // editor may now become dirty, and the tab description gains the mode suffix.
        boEditorPageFactory = BOEditorPageFactory.getInstance();
        boEditorPageFactory.setEditMode(editMode);
        canBeDirty = true;
        setContentDescription(getContentDescription() + BPDHelper.buildEditModeDescription(editMode));
        // Makes this editor the site's selection provider, so listeners receive the scope
        // selection published from setFocus.
        this.getSite().setSelectionProvider(this);
    }

    protected void close(final IEditorSite site) {

        final Display display = Display.getDefault();
        // Deferred with asyncExec so that the close happens after init has returned; closeEditor
        // is called with save=false.
        display.asyncExec(new Runnable() {

            public void run() {
                site.getPage().closeEditor(BOEditor.this, false);
            }
        });
    }

    /**
     * Save As is always allowed.
     */
    public boolean isSaveAsAllowed() {
        return true;
    }

    /**
     * Closes all project files on project close.
     */
    public void resourceChanged(final IResourceChangeEvent event) {
        // Only PRE_CLOSE events are handled, where the event resource is the project being closed.
        // The work is deferred to the UI thread, and on each workbench page this editor's own
        // input is closed with a save prompt when its file belongs to that project.
        if (event.getType() == IResourceChangeEvent.PRE_CLOSE) {
            Display.getDefault().asyncExec(new Runnable() {

                public void run() {
                    IWorkbenchPage[] pages = BOEditor.this.getSite().getWorkbenchWindow()
                            .getPages();
                    for (int i = 0; i < pages.length; i++) {

                        if (((FileEditorInput) BOEditor.this.getEditorInput()).getFile().getProject().equals(
                                event.getResource())) {
                            IEditorPart editorPart = pages[i].findEditor(BOEditor.this.getEditorInput());
                            pages[i].closeEditor(editorPart, true);
                        }
                    }
                }
            });
        }
    }

    public void contentChanged() {
        // Pages call this when their content changes; routing through setDirty means changes made
        // while loading are ignored.
        setDirty(true);
    }

    protected void pageChange(final int newPageIndex) {
        super.pageChange(newPageIndex);
        // The XML preview is regenerated from the model only when its tab becomes active, so it
        // reflects edits made on the other pages.
        if (newPageIndex == xmlPreviewPageIndex) {
            refreshXMLPrviewPage();
        }
    }

    public void refreshXMLPrviewPage() {
        boXMLPreviewPage.refreshContents();
    }

    /**
     * Reads a BO definition from the given UTF-8 stream; returns an empty BOConfig if nothing could be loaded.
     */
    public static BOConfig xml2Bean(InputStream inputStream) throws Exception {
        // Unlike loadConfig, this path uses loadProfile rather than the shared unmarshaller and
        // lets exceptions propagate. A null result becomes an empty BOConfig, and the reader is
        // closed in finally.
        InputStreamReader isr = null;
        BOConfig boc = null;
        try {
            isr = new InputStreamReader(inputStream, "UTF-8");
            boc = (BOConfig) BankFusionCastorSupport.loadProfile(isr, "conf/commonsupport/bo/boMapping.xml");
            if(null == boc){
            	boc = new BOConfig();
            }
        } finally {
            isr.close();
        }
        return boc;
    }

    /**
     * Reads a BO definition from the contents of the given file.
     */
    public static BOConfig xml2Bean(IFile file) throws Exception {
        // Reads the file's current contents through the stream overload above.
        return xml2Bean(((FileInputStream) file.getContents(false)));
    }

    public void addSelectionChangedListener(ISelectionChangedListener arg0) {

        ls.add(arg0);
    }

    public ISelection getSelection() {

        // Returns null until setFocus has created a scope selection, and otherwise wraps that
        // selection in a StructuredSelection.
        if (this.selection != null) {
            return new StructuredSelection(selection);
        }
        return null;
    }

    public void removeSelectionChangedListener(ISelectionChangedListener arg0) {

    }

    public void setSelection(ISelection arg0) {

        // The given selection is not stored; each registered listener receives it in a new event
        // whose source is this editor.
        Object[] list = ls.getListeners();

        for (int i = 0; i < list.length; i++)
            ((ISelectionChangedListener) list[i]).selectionChanged(new SelectionChangedEvent(this, arg0));
    }

    /*
     * @see com.oblatro.bankfusion.bpdesigner.boeditor.editors.IBOPropertyListener#firePropertyListener()
     */
    public void firePropertyListener() {
        // Sets the flag directly, without the canBeDirty check and without clearing the wizard
        // flags that setDirty clears.
        dirty = true;
        firePropertyChange(PROP_DIRTY);
    }

}
