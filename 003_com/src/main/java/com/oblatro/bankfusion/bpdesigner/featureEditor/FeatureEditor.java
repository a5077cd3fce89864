/*
 * An Eclipse multi-page editor for a feature object, a Wrapper that is read from its workspace
 * file by Java deserialization and written back by serialization. setInput reads the file's mode
 * and new-file session properties and loads the wrapper. init then builds the BOConfig from the
 * string stored under "305". createPages adds a main form page, bound to the wrapper's metadata
 * through an editor delegate, plus the BO pages, which it drops when the non-persistent flag "430"
 * is set. Saving checks name and description, stamps a timestamp that depends on the mode,
 * marshals the BOConfig back into the metadata and writes the whole wrapper. A part listener and a
 * resource listener react when the backing file is deleted, moved or renamed.
 */
package com.oblatro.bankfusion.bpdesigner.featureEditor;

import com.oblatro.bankfusion.bpdesigner.boeditor.editors.BOEditor;
import com.oblatro.bankfusion.bpdesigner.boeditor.pages.BOEditorPageFactory;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.activitystepeditor.utils.BPDHelper;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.BOConfigurator;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.dialogs.internal.DialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.StringDialogField;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Map;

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
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * Extends BOEditor, from which the boConfig, editMode and boEditorPageFactory fields and the page
 * helpers used below are inherited; the dirty state is kept here rather than in the superclass.
 */
public class FeatureEditor extends BOEditor {

    public static final String                 cvsRevision         = "$Revision: 1.8 $";  //$NON-NLS-1$

    static {

        Tracer.register(cvsRevision);
    }

    private static final transient Log      logger = LogFactory.getLog(FeatureEditor.class.getName());


    //the label naming the editor page
    private Label                              fEditorName;

    // the field displaying the description of this feature
    protected StringDialogField                fFatomDescDialogField;

    // the field displaying the code provider of this feature
    protected StringDialogField                fCodeProviderField;

    /**
     * Created when the main page is built and also handed to each outline page by getAdapter, so
     * it is null until createPages has run.
     */
    private AbstractEditorDelegate editorDelegate;

    //called whenever an field must be updated
    protected void updateData(DialogField field) {
    }

    /**
     * Each constructor overwrites this with the new instance, so with several editors open it
     * refers to the last one constructed, not necessarily the active one.
     */
    public static FeatureEditor                currentEditor;

    /**
     * getSite is overridden to return this field, so it stays null until init gets past the
     * connection check.
     */
    protected IEditorSite                      site;

    /**
     * Result of the server connection made in the constructor; init closes the editor at once when
     * it is false.
     */
    private boolean                            connected;

    private boolean                            dirty;

    /**
     * Gate for setDirty: init clears it first and sets it only after the input has loaded, and it
     * stays false if init closes the editor for lack of a connection.
     */
    private boolean                            canBeDirty;

    /**
     * The fatom that is edited
     */
    protected Wrapper                          fatom;

    /**
     * Created by getAdapter when an outline is requested; contentChanged and setInput push the
     * current wrapper into it only when it exists.
     */
    protected FeatureOutlinePage               page;
    
    /**
     * Taken once from the file's session property in setInput; when true, a save in editable mode
     * leaves the "387" timestamp untouched.
     */
    private boolean isNewFile = false;

    /**
     * Starts at the default mode and is overridden by the file's mode session property; setInput
     * maps it to editMode, and doSave compares it with the mode constants.
     */
    private Integer editorMode = BPDHelper.getEditorDefaultMode();

    /**
     * Creates the pages of the multi-page editor.
     */
    @Override
    protected void createPages() {

        // The main page is added first, so it has index 0 and the BO pages follow it;
        // removeBOPages relies on this order.
        createFeatureMainPage();
        createBOPages();
        
        // fatom must already have been loaded by setInput; when the flag is absent (null) or
        // false, the BO pages stay.
        Boolean nonPersitent = (Boolean) fatom.getMetaData().get("430");
        if (nonPersitent != null && nonPersitent.booleanValue()) {
        	removeBOPages();
        }
    }

    /**
     * Creation of the features details to enter
     */
    private void createFeatureMainPage() {
        Composite composite = new Composite(getContainer(), SWT.NONE);
        int ncol = 3;

        // Layout of the editor part
        GridLayout layout = new GridLayout();
        layout.marginWidth = 4;
        layout.marginHeight = 4;
        layout.numColumns = 3;
        composite.setLayout(layout);
        fEditorName = new Label(composite, SWT.NONE);

        // Name the label for the page
        GridData gd = new GridData();
        // Spanning all three columns puts the label on a row of its own.
        gd.horizontalSpan = 3;
        fEditorName.setLayoutData(gd);
        fEditorName.setText("Feature"); //$NON-NLS-1$
        

        // The delegate binds form fields to fatom's metadata by key: getFromModel reads the value
        // stored under a field's key and setToModel writes an edited value back under the same
        // key.
        editorDelegate = new AbstractEditorDelegate() {

            protected void initLayout() {

                // Each field fills all three grid columns, so there is one field per row; only the
                // resource ID is read-only.
                createTextField("300", "Resource ID", ComponentPolicy.READ_ONLY).doFillIntoGrid(composite, 3); //$NON-NLS-1$  
                createTextField("004", "Name").doFillIntoGrid(composite, 3); //$NON-NLS-1$ 
                createTextField("003", "Description").doFillIntoGrid(composite, 3); //$NON-NLS-1$    
                createTextField("299", "Code Provider").doFillIntoGrid(composite, 3); //$NON-NLS-1$
                createCheckbox("308", "Also use as Activity Step").doFillIntoGrid(composite, 3);
                createCheckbox("430", "Feature is non persistent").doFillIntoGrid(composite, 3);
            }

            // Routing through the editor's setDirty means delegate edits are ignored while
            // canBeDirty is false.
            public void setDirty(boolean isAbstractEditorDirty){
                FeatureEditor.this.setDirty(isAbstractEditorDirty);
            }

            public void setToModel(String fieldName, Object value) {
                fatom.getMetaData().put(fieldName, value);
                
                // Turning the flag on drops the BO pages. Turning it off rebuilds them only when
                // the main page alone remains (page count 1), so a repeated false value cannot add
                // a second set. contentChanged then re-marshals the config and marks the editor
                // dirty.
                if (fieldName.equals("430")) {
                    Boolean nonPersitent = (Boolean) fatom.getMetaData().get(fieldName);
                    if (nonPersitent != null && nonPersitent.booleanValue()) {
                    	removeBOPages();
                    } else if (getPageCount() == 1) {
                    	
                        createBOPages();
                        contentChanged();
                        
                    }
                }
            }

            public Object getFromModel(String fieldName) {

                return fatom.getMetaData().get(fieldName);
            }

        };
        // editMode has been set by setInput from the file's mode before the pages are created.
        editorDelegate.init(editMode);

        // addPage returns the new page's index, which is 0 here because this is the first page
        // added.
        int index = addPage(composite);
        setPageText(index, "Feature Configuration"); //$NON-NLS-1$
    }

    /**
     * Reacts only when this editor itself is activated and its backing file no longer exists,
     * offering to save elsewhere or to close.
     */
    private IPartListener partListener = new IPartListener() {

                                           public void partActivated(IWorkbenchPart part) {

                                               if (part != FeatureEditor.this) {
                                                   return;
                                               }
                                               if (!((FileEditorInput) getEditorInput()).getFile()
                                                   .exists()) {
                                                   String title = "Activity Step File Deleted"; //$NON-NLS-1$
                                                   String message = "This file was deleted while the window was open. You may want to save your work, or exit without saving."; //$NON-NLS-1$
                                                   String[] buttons = { "Save","Close" }; //$NON-NLS-1$ //$NON-NLS-2$
                                                   Shell shell = getSite().getShell();
                                                   MessageDialog dialog =
                                                       new MessageDialog(
                                                           shell,
                                                           title,
                                                           null,
                                                           message,
                                                           MessageDialog.QUESTION,
                                                           buttons,
                                                           0);
                                                   int selectedButton = dialog.open();
                                                   // Button 0 is "Save". If Save As is cancelled or
                                                   // fails, partActivated calls itself again, so the
                                                   // question repeats until a save succeeds or another
                                                   // choice is made; any other result closes the editor
                                                   // without saving.
                                                   if (selectedButton == 0) {

                                                       if (!performSaveAs()) {
                                                           // if we can't save, jsut
                                                           //recursively ask the
                                                           // question again.
                                                           partActivated(part);
                                                       }

                                                   } else {
                                                       close(site);
                                                   }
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

    /**
     * returns true if the editor has unsaved changes.
     */
    @Override
    public boolean isDirty() {

        // Set through setDirty and cleared only when doSave finishes writing without an exception.
        return dirty;
    }

    /**
     * Say that the save as is allowed.
     */
    public boolean isSaveAsAllowed() {

        return true;
    }

    /**
     * A missing value becomes an empty string, so verifySave can trim it without a null check.
     */
    private String getFatomAttribute(String attributeName) {

        String retValue = (String) fatom.getMetaData().get(attributeName);
        return retValue == null ? "" : retValue; //$NON-NLS-1$
    }

    /**
     * Both "004" (Name) and "003" (Description) must contain non-whitespace text; a description of
     * "  " fails. On failure it shows an error dialog and returns false, which stops doSave and
     * doSaveAs.
     */
    private boolean verifySave() {

        // Verify all the tree fields that we want
        if (getFatomAttribute("004").trim().length() == 0
            || getFatomAttribute("003").trim().length() == 0) {

            String title = "Cannot save Product Feature"; //$NON-NLS-1$
            String message = "You must specify a name and a description before saving."; //$NON-NLS-1$
            String[] buttons = { "OK" }; //$NON-NLS-1$
            Shell shell = getSite().getShell();
            MessageDialog dialog =
                new MessageDialog(
                    shell,
                    title,
                    null,
                    message,
                    MessageDialog.ERROR,
                    buttons,
                    0);
            dialog.open();
            return false;
        }
        return true;
    }

    /**
     * It is possible to set the dirty.
     */
    public void setDirty(boolean dirty) {

        // While canBeDirty is false, the call is dropped entirely and no property change is fired.
        if (canBeDirty) {
            this.dirty = dirty;
            firePropertyChange(IEditorPart.PROP_DIRTY);
        }
    }

    /**
     * This is used to tell the editor that the content has changed.
     */
    public void contentChanged() {

        // Order matters: the BOConfig is first marshalled into "305", syncWithXML then rebuilds
        // the BO details from that string, and only then is the outline refreshed with the updated
        // wrapper.
        updateFatomFromBoConfig();
        syncWithXML(fatom);
        if (page != null) {
            page.setWrapper(fatom);
            page.refresh();
        }
        setDirty(true);
    }

    protected void syncWithXML(Wrapper fatom) {

        // Empties the "006" map. When "305" holds non-blank text, the BO details are rebuilt from
        // it, and the "019" and "020" maps taken beforehand are merged into the maps present
        // afterwards. A blank "305" leaves "006" empty.
        String xmlDesc = (String) fatom.getProperty("305");
        Map attrs = (Map) fatom.getProperty("006");
        //Todo should keep all the info and update just the needed.
        attrs.clear();
        if (xmlDesc != null && xmlDesc.trim().length() != 0) {
            BOConfig boConfig = BOConfig.getBOConfig(xmlDesc);
            Map iptags =
                (Map) fatom.getProperty("019");
            Map optags =
                (Map) fatom.getProperty("020");
            BOConfigurator.setupBODetails(boConfig, fatom, fatom.getResourceID());
            Map newiptags =
                (Map) fatom.getProperty("019");
            Map newoptags =
                (Map) fatom.getProperty("020");
            // putAll lets the earlier entries overwrite rebuilt ones with the same key; for
            // example, an old input entry "A" replaces the newly set-up "A".
            newiptags.putAll(iptags);
            newoptags.putAll(optags);
        }
    }

    /**
     * Each outline request builds a new FeatureOutlinePage and replaces the page field, so only
     * the latest outline is refreshed by contentChanged and setInput.
     */
    public Object getAdapter(Class adapter) {

        if (adapter == IPropertySheetPage.class) {
            return super.getAdapter(adapter);
        }
        if (adapter.equals(IContentOutlinePage.class)) {
            page = new FeatureOutlinePage(fatom, editorDelegate);
            return page;
        }
        return super.getAdapter(adapter);

    }

    public void setFocus() {

    }

    /**
     * Returns the field rather than the superclass's site; init assigns the field before calling
     * setSite, which depends on it.
     */
    public IWorkbenchPartSite getSite() {

        return site;
    }

    public IEditorSite getEditorSite() {

        return super.getEditorSite();
    }

    // Moves the resource listener to the workspace of the new input and updates the titles.
    private void superSetInput(IEditorInput input) {

        // The listener is removed from the old file's workspace before the switch and added for
        // the new file, so one editor holds one registration.
        if (getEditorInput() != null) {
            IFile f = ((FileEditorInput) getEditorInput()).getFile();
            f.getWorkspace().removeResourceChangeListener(resourceListener);
        }
        super.setInput(input);
        if (getEditorInput() != null) {
            IFile f = ((FileEditorInput) getEditorInput()).getFile();
            f.getWorkspace().addResourceChangeListener(resourceListener);
            this.setPartName(f.getName());
            this.setContentDescription(f.getName());
        }
    }

    /**
     * Connects to the server before any input exists; init later checks the result.
     */
    public FeatureEditor() {

        bpdesignerInit();
        currentEditor = this;
    }

    private void bpdesignerInit() {

        connected = BpdesignerPlugin.connectToServer(false);
    }

    /**
     * Nothing is written unless verifySave passes, and a failed write leaves the editor dirty.
     */
    public void doSave(IProgressMonitor monitor) {

        if (! verifySave())
            return;

        // Customizable mode stamps "386", and editable mode stamps "387" only for files not
        // flagged as new; any other mode stamps nothing.
        if (editorMode == BPDConstants.MODE_CUSTOMIZABLE) {
            //Update the modified date meta tag
            fatom.getMetaData().remove("386");
            fatom.getMetaData().put("386", BPDHelper.getCurrentTimestamp());
        } else if (editorMode == BPDConstants.MODE_EDITABLE && !isNewFile) {
            //Update the modified date meta tag
            fatom.getMetaData().remove("387");
            fatom.getMetaData().put("387", BPDHelper.getCurrentTimestamp());
        }

        // Save the contents of the editor to disk
        IFile file = ((IFileEditorInput) this.getEditorInput()).getFile();
        try {
            // The BOConfig is marshalled and the BOTYPEID attribute refreshed before serializing,
            // so the written wrapper carries both; the bytes are built in memory and then replace
            // the file in one setContents call with force true and no local history.
            updateFatomFromBoConfig();
            setBOName();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            createOutputStream(out);
            file = ((IFileEditorInput) this.getEditorInput()).getFile();
            file.setContents(new ByteArrayInputStream(out.toByteArray()), true, false, monitor);
            out.close();
        }
        catch (FileNotFoundException fnfe) {
            logger.error("Exception - Can't find file: '" + file.getName() + "'.\n", fnfe); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        catch (IOException ioe) {
            logger.error("IOException - file: '" + file.getName() + "'.\n", ioe); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        catch (Exception e) {
            logger.error("Exception processing file: '" + file.getName() + "'.\n", e); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }

        // Reached only after a successful write; assigning the field directly clears dirty even
        // while canBeDirty is false, and the property change lets the workbench update its dirty
        // marker.
        dirty = false;
        firePropertyChange(IEditorPart.PROP_DIRTY);
    }

    /**
     * The boolean result of performSaveAs is not used here.
     */
    public void doSaveAs() {

        // Save the contents of the editor to disk
        if (!verifySave())
            return;

        performSaveAs();
    }

    /**
     * Marshals the current boConfig with the mapping file. A non-persistent feature instead stores
     * an empty string under "305", which syncWithXML and init treat as having no config. Every
     * call marks the editor dirty.
     */
    private void updateFatomFromBoConfig() {

        String xmlDesc = BankFusionCastorSupport.marshall(boConfig, "conf/commonsupport/bo/boMapping.xml"); //$NON-NLS-1$
        Boolean nonPersitent = (Boolean) fatom.getMetaData().get("430");
        if (nonPersitent != null && nonPersitent.booleanValue()) {
            fatom.getMetaData().put("305", "");
        } else {
            fatom.getMetaData().put("305", xmlDesc);
        }
        setDirty(true);
    }

    // asks for a new location, writes the fatom there and switches the editor to it
    protected boolean performSaveAs() {

        SaveAsDialog d =
            new SaveAsDialog(getSite().getWorkbenchWindow().getShell());
        d.setOriginalFile(((IFileEditorInput) this.getEditorInput()).getFile());
        d.open();
        IPath path = d.getResult();
        if (path == null) {
            return false;
        }
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final IFile file = workspace.getRoot().getFile(path);
        // The operation runs on the UI thread (fork false) with cancel enabled; any exception
        // inside is rethrown unchecked, so run throws, the catch below returns false and the input
        // stays on the old file.
        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {

            public void execute(IProgressMonitor monitor) {

                try {
                    updateFatomFromBoConfig();
                    setBOName();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    createOutputStream(out);
                    file.create(
                        new ByteArrayInputStream(out.toByteArray()),
                        true,
                        monitor);
                    out.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        };

        try {
            new ProgressMonitorDialog(getSite().getWorkbenchWindow().getShell()).run(
                false,
                true,
                op);
            // Switching the input moves the resource listener to the new file and re-reads the
            // wrapper from the bytes just written.
            this.setInput(new FileEditorInput(file));
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Ensures "006" holds a Hashtable containing a BOTYPEID attribute, creating the attribute with
     * "013" false and "190" true when it is missing. On every call the attribute's "189" is set to
     * the wrapper's resource ID.
     */
    protected void setBOName() {
        Hashtable boAttributes = (Hashtable) fatom.getProperty("006");
        if (boAttributes == null) {
            boAttributes = new Hashtable();
            fatom.getMetaData().put("006", boAttributes);
        }
        Attribute typeIdAttr = (Attribute) boAttributes.get("BOTYPEID");
        if (typeIdAttr == null) {
            typeIdAttr =
                AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_ID, "BOTYPEID", "BO Type ID");
            typeIdAttr.setProperty("013", Boolean.FALSE);
            typeIdAttr.setProperty("190", Boolean.TRUE);
            boAttributes.put("BOTYPEID", typeIdAttr);
        }
        typeIdAttr.setProperty("189", fatom.getResourceID());
    }

    /**
     * Writes the whole wrapper with Java serialization; closing the ObjectOutputStream flushes it
     * and also closes the given stream.
     */
    protected void createOutputStream(OutputStream os) throws IOException {

        ObjectOutputStream out = new ObjectOutputStream(os);
        out.writeObject(fatom);
        out.close();
    }

    /**
     * Order matters: site, then setSite (which needs the site field), then setInput (which loads
     * fatom); canBeDirty is raised only afterwards, so loading does not mark the editor dirty.
     */
    public void init(IEditorSite site, IEditorInput input) {

        canBeDirty = false;
        // Without a connection the close is queued and init returns before the site and input are
        // set.
        if (!connected) {
            close(site);
            return;
        }
        this.site = site;
        setSite(site);
        setInput(input);
        canBeDirty = true;

        // Runs after canBeDirty is raised, so repairing a missing "027" marks the editor dirty.
        fixIdTypeContainer();
        
        // The shared factory receives the edit mode before any BO pages are created.
        boEditorPageFactory = BOEditorPageFactory.getInstance();
        boEditorPageFactory.setEditMode(editMode);
        String xmlDesc = (String) fatom.getProperty("305");
        // The config is parsed from "305" only when it holds non-blank text; otherwise, or if
        // loading yields null, an empty BOConfig is used.
        if (xmlDesc != null && !xmlDesc.trim().equals("")) {
            Reader isr = new StringReader(xmlDesc);
            boConfig = (BOConfig) BankFusionCastorSupport.loadProfile(isr, "conf/commonsupport/bo/boMapping.xml");
        }
        if (boConfig == null) {
            boConfig = new BOConfig();
        }

        String boTableName = boConfig.getDefaultTableName();
        if (boTableName == null || boTableName.trim().length() == 0) {
            try {
                String refTypeId = boConfig.getDefaultTableName();
                refTypeId = refTypeId == null ? "" : refTypeId;
                boConfig.setDefaultTableName(refTypeId);
            }
            catch (Exception e) {
                // do nothing as we set it to string just after this statedment
            }
        }
        // The default table name becomes the BO name, with null turned into an empty string.
        boConfig.setBoName(boTableName == null ? "" : boTableName);
        // In read-only mode the dirty flag is cleared, undoing the mark that fixIdTypeContainer
        // may have set.
        if (editMode == EditMode.READ_ONLY)
            setDirty(false);
    }

    /**
     * Acts only when "027" is absent: it seeds "0", lets BPDUtil assign the container, and marks
     * the editor dirty.
     */
    private void fixIdTypeContainer() {
        if (fatom.getProperty("027") == null) {
            fatom.getMetaData().put("027", "0");
            BPDUtil.assignIdTypeContainer(fatom);
            setDirty(true);
        }
    }

    /**
     * this method sets the site for the workspace.
     */
    protected void setSite(IWorkbenchPartSite site) {

        // Registers partListener with the window's part service; this works because getSite
        // returns the site field that init has already assigned.
        super.setSite(site);
        getSite().getWorkbenchWindow().getPartService().addPartListener(partListener);
    }

    /**
     * Unregisters both listeners that setSite and superSetInput added before the superclass
     * disposes the editor.
     */
    public void dispose() {

        if (getSite() != null) {
            getSite().getWorkbenchWindow().getPartService().removePartListener(partListener);
        }
        partListener = null;
        if (getEditorInput() != null) {
            ((FileEditorInput) this.getEditorInput()).getFile()
                .getWorkspace()
                .removeResourceChangeListener(resourceListener);
        }
        super.dispose();
    }

    /**
     * Close this editor without asking for a save. 
     */
    protected void close(final IEditorSite site) {

        // Closing through asyncExec defers it until the current call, such as init, has returned;
        // false closes without offering to save.
        final Display display = Display.getDefault();
        display.asyncExec(new Runnable() {

            public void run() {

                site.getPage().closeEditor(FeatureEditor.this, false);
            }
        });
    }

    private ResourceTracker resourceListener = new ResourceTracker();

    class ResourceTracker
        implements
        IResourceChangeListener,
        IResourceDeltaVisitor {

        /**
         * A CoreException raised while walking the delta is ignored.
         */
        public void resourceChanged(IResourceChangeEvent event) {

            IResourceDelta delta = event.getDelta();
            try {
                if (delta != null) {
                    delta.accept(this);
                }
            }
            catch (CoreException e) {
            }
        }

        public boolean visit(IResourceDelta delta) {

            // Returns false at the editor's own file to stop descending and true elsewhere so the
            // walk keeps searching for it.
            if ((delta != null)
                && delta.getResource().equals(
                    ((FileEditorInput) getEditorInput()).getFile())) {

                // Only removals matter here: a removal without MOVED_TO is a deletion, and one
                // with MOVED_TO is a move or rename.
                if (delta.getKind() == IResourceDelta.REMOVED) {
                    if ((IResourceDelta.MOVED_TO & delta.getFlags()) == 0) {
                        // if the file was deleted
                        // NOTE: The case where an open, unsaved file is deleted is being
                        // handled by the
                        // PartListener added to the Workbench in the setSite() method.
                        if (!isDirty()) {
                            close(site);
                        }
                    } else {

                        // else if it was moved or renamed
                        final IFile newFile =
                            ResourcesPlugin.getWorkspace()
                                .getRoot()
                                .getFile(delta.getMovedToPath());
                        // The input switch is queued on the display's thread because it updates
                        // the part's UI.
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
            return true;
        }
    };
    
	/**
	 * Each removal shifts the next page down to index 1, so six removals at index 1 take out the
	 * six pages after the main page and leave page 0.
	 */
	private void removeBOPages(){
		removePage(1);
		removePage(1);
		removePage(1);
		removePage(1);
		removePage(1);
		removePage(1);
	}

    /**
     * Changes the listener registration and titles first, then reads the file's session properties
     * and deserializes the wrapper.
     */
    @Override
    protected void setInput(IEditorInput input) {

        superSetInput(input);
        IFile file = ((IFileEditorInput) input).getFile();

        try {
            // The new-file flag is consumed by clearing it, and the mode property is reset to the
            // default, so a later open of this file starts in the default mode unless the property
            // is set again.
            Object obj = file.getSessionProperty(BPDConstants.QN_FILE_MODE);
            Object newFileObj = file.getSessionProperty(BPDConstants.QN_NEW_FILE);
            if (newFileObj != null) {
                isNewFile = ((Boolean) newFileObj).booleanValue();
                file.setSessionProperty(BPDConstants.QN_NEW_FILE, null);
            }
            if (obj != null)
                editorMode = ((Integer) obj).intValue();
                        
            file.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDHelper.getEditorDefaultMode());
            
            editMode = BPDHelper.getEditorModes(editorMode);
            
            // If reading fails, the error is logged and fatom keeps its previous value, which is
            // null on a first open; the method then returns before touching the outline.
            InputStream is = file.getContents(false);
            try {
                ObjectInputStream ois = new ObjectInputStream(is);
                fatom = (Wrapper) ois.readObject();
            }
            finally {
                is.close();
            }
        }
        catch (FileNotFoundException fnfe) {
            logger.error("Exception - Can't find file: '" + file.getName() + "'.\n", fnfe); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (IOException ioe) {
            logger.error("IOException - file: '" + file.getName() + "'.\n", ioe); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (ClassNotFoundException cnfe) {
            logger.error("Exception reading from file: '" + file.getName() + "'.\n", cnfe); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (Exception e) {
            logger.error("Exception processing file: '" + file.getName() + "'.\n", e); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (fatom == null)
            return;

        if (page != null) {
            page.setWrapper(fatom);
        }

        // Appends the edit-mode text to the description that superSetInput set to the file name.
        this.setContentDescription(this.getContentDescription() + 
                BPDHelper.buildEditModeDescription(editMode));
    }

}
