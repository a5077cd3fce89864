/*
 * Provides an Eclipse editor that loads a serialized product Wrapper from a workspace file, shows
 * its associated features and the remaining available ones in two side-by-side tables, and writes
 * the product back by Java serialization on save. init reads the file, and setInput, which init
 * calls first, picks the edit mode from session properties on the file. createPartControl then
 * builds the tables and buttons and fills them through fillData. The two move buttons change the
 * product's "066" list, rebuild both tables and set the dirty flag that doSave clears. The outline
 * page returned by getAdapter follows the single feature selected in the left table.
 */
package com.fennomex.bankfusion.productcomposer.edit;

import com.fennomex.bankfusion.activitystepeditor.utils.BPDHelper;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.productcomposer.FeatureHolder;
import com.fennomex.bankfusion.productcomposer.ui.ProductContentProvider;
import com.fennomex.bankfusion.productcomposer.ui.ProductLabelProvider;
import com.fennomex.bankfusion.productcomposer.ui.ProductOutlinePage;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;

public class ProductComposer extends EditorPart implements IAdaptable {

    private Wrapper productWrapper = null;

    /**
     * Left table of features already in the product; it is also the site's selection provider.
     */
    TableViewer existingFtrsList;

    /**
     * Right table of plugin features whose "300" value is not in currentFtrs.
     */
    private TableViewer availableFtrsList;

    /**
     * Maps each associated feature's "300" property to its wrapper; fillExisitngFeaturesData
     * rebuilds it, and fillData reads it to exclude features already in the product.
     */
    private HashMap currentFtrs = new HashMap();

    /**
     * Created on each outline adapter request; the left table's listener pushes a selection into
     * it only once it exists.
     */
    protected ProductOutlinePage page;

    /**
     * Wrapper of the one selected associated feature, or null when zero or several rows are
     * selected; used to seed a new outline page.
     */
    protected Wrapper singleSelectedFeature = null;
    
    private boolean dirty = false;

    /**
     * Set on each focus gain, so it refers to whichever instance was focused last.
     */
    public static ProductComposer currentComposer;

    public static final String cvsRevision = "$Revision: 1.14 $";

    /**
     * Shared by all instances and keyed by image file name, so each image is created once and then
     * reused.
     */
    private static HashMap imageDescCache = new HashMap();
    
    // Field to hold a delegate for common editor methods  
    private AbstractEditorDelegate delegate;
    
    // Field to hold a edit mode for the editor.
    protected EditMode editMode = EditMode.READ_ONLY;
    
    // Field to hold a edit mode for the editor.
    private Integer  editorMode = BPDHelper.getEditorDefaultMode();
    
    /**
     * True only when the file's new-file session property said so at setInput; it suppresses the
     * "387" timestamp on save.
     */
    private Boolean isNewFile = Boolean.FALSE;
    
    static {
        Tracer.register(cvsRevision);
    }

    public ProductComposer() {
    }

    /**
     * Stamps the product with the file name, a bumped counter and a mode timestamp, serializes the
     * whole wrapper and replaces the file contents. Any failure cancels the monitor and shows an
     * error, leaving the dirty flag set.
     */
    public void doSave(IProgressMonitor progressMonitor) {
        try {
            IFile f = ((IFileEditorInput) getEditorInput()).getFile();
            // Passes the file name minus its last four characters; when the helper reports that it
            // replaced an id, the user is told.
            if(BPDUtil.findReplaceProductID(productWrapper, f.getName().substring(0, f.getName().length()-4))){
            	MessageDialog.openInformation(getSite().getShell(), "Product Editor", "The product id on Attribute collection Feature will be replaced by file name");
            }
            // The counter under "200" starts at 1 when absent and otherwise grows by one per save,
            // e.g. 3 becomes 4.
            Long ver = (Long) productWrapper.getMetaData().get("200");
            productWrapper.getMetaData().put("200", ver == null ? new Long(1) : new Long(ver.longValue() + 1));
            // If customizable, set Customized Date; if editable, set Later Edit Date only if not new file
            if(editorMode == BPDConstants.MODE_CUSTOMIZABLE){
            	productWrapper.getMetaData().remove("386");
            	productWrapper.getMetaData().put("386", BPDHelper.getCurrentTimestamp());
            }else if(editorMode == BPDConstants.MODE_EDITABLE && !isNewFile){
            	productWrapper.getMetaData().remove("387");
            	productWrapper.getMetaData().put("387", BPDHelper.getCurrentTimestamp());
            }
            // The object stream is closed before toByteArray so that all buffered object data is
            // flushed into bos.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(productWrapper);
            oos.close();

            // With force true the write goes ahead even if the resource is out of sync with the
            // file system, and keepHistory false records no local history.
            f.setContents(new ByteArrayInputStream(bos.toByteArray()), true,
                                false, progressMonitor);
            bos.close();
            // Cleared only after the write succeeds; listeners are then notified so the save
            // indicator updates.
            dirty = false;
            firePropertyChange(PROP_DIRTY);
            
        }
        catch (Exception e) {
            e.printStackTrace();
            if (progressMonitor != null) {
                progressMonitor.setCanceled(true);
            }
            MessageDialog.openError(getSite().getShell(), "Product Editor", "The product could not be saved: " + e.getMessage());
        }

    }

    public void doSaveAs() {
        // no save as should be performed on this editor
    }

    /**
     * Calls setInput first so the edit mode is known, then deserializes the product wrapper from
     * the file. Read errors are only printed, and a wrapper still null afterwards becomes a
     * PartInitException.
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        setSite(site);
        setInput(input);
        if (input instanceof FileEditorInput) {
            FileEditorInput fei = (FileEditorInput) input;
            ObjectInputStream ois = null;
            try {
                InputStream is = fei.getFile().getContents(false);
                ois = new ObjectInputStream(is);
                productWrapper = (Wrapper) ois.readObject();
            }
            catch (CoreException e) {
                e.printStackTrace();
            }
            catch (StreamCorruptedException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Closed in its own try block, so a failure on close cannot discard a wrapper already
            // read.
            try {
                if (ois != null) {
                    ois.close();
                }
            }
            catch (IOException e1) {
                e1.printStackTrace();
            }
            if (productWrapper == null) {
                throw new PartInitException("Unable to read product file " + fei.getName());
            }
            // Overwrites "300" with the file name minus its last four characters, e.g. "abcd1234"
            // gives "abcd", so the product in memory follows the file name.
            int newLength = fei.getName().length() - 4;
            String filename = fei.getName().substring(0, newLength);
            productWrapper.getMetaData().put("300", filename);
            setPartName(fei.getName());
        }
        else {
            // Only file inputs can supply the serialized product.
            throw new PartInitException("Unknown IEditorInput");
        }
    }

    
    
    
    
    /**
     * Reads the mode and new-file flag that were left as session properties on the file, then
     * resets both so a later open of the same file uses the default mode and is not treated as
     * new.
     */
    protected void setInput(IEditorInput input) {
        super.setInput(input);
        IFile file = ((IFileEditorInput)input).getFile();
        try {
        	Object fileMode = file.getSessionProperty(BPDConstants.QN_FILE_MODE);
            if(fileMode != null){
            	// Without a stored mode, the default from the field initializer stays.
            	this.editorMode = ((Integer)fileMode).intValue();
            }
            //Reset session property. Use only once at the time of create.
            Object newFile = file.getSessionProperty(BPDConstants.QN_NEW_FILE);
            if(newFile!= null){
            	this.isNewFile = ((Boolean)newFile).booleanValue();
            	file.setSessionProperty(BPDConstants.QN_NEW_FILE, null);
            }
    		// Reset to the default every time, so a stored mode applies only to the first open
    		// after it was set.
    		file.setSessionProperty(BPDConstants.QN_FILE_MODE,BPDHelper.getEditorDefaultMode());
    		// The resulting EditMode is shown in the content description and later passed to the
    		// delegate in createPartControl.
    		this.editMode = BPDHelper.getEditorModes(this.editorMode);
        } catch (CoreException e) {
            e.printStackTrace();
        }       
        setContentDescription(file.getName() + BPDHelper.buildEditModeDescription(editMode));
    }

    
    public boolean isDirty() {
        return dirty;
    }

    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * Lays out three columns (associated features, a column of two buttons, available features),
     * fills both tables, and makes the left table the site's selection provider.
     */
    public void createPartControl(Composite parent) {
        
        // The model hooks are empty; dirty changes reported by the delegate are forwarded to this
        // editor.
        delegate = new AbstractEditorDelegate(){
			protected void initLayout() {}
			public Object getFromModel(String attributeID) {return null;	}
			public void setToModel(String attributeID, Object value) {}
			public void setDirty(boolean isDirty){
				ProductComposer.this.setDirty(isDirty);
			}

		};

        Composite comp = parent;
        GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 3;
        comp.setLayout(gLayout);

        GridData gridData = new GridData();
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        
        existingFtrsList = new TableViewer(comp, SWT.MULTI | SWT.BORDER);
        existingFtrsList.setLabelProvider(new ProductLabelProvider());
        existingFtrsList.getTable().setHeaderVisible(true);
        TableColumn tc = new TableColumn(existingFtrsList.getTable(), SWT.NONE);
        tc.setText("Associated Features");
        tc.setResizable(false);
        existingFtrsList.getTable().setLayoutData(gridData);

        
        Composite buttonComp = new Composite(comp,SWT.NULL);
        GridLayout glButton = new GridLayout();
        glButton.numColumns = 1;
        buttonComp.setLayout(glButton);
        
        // The "<<" button moves selected available features into the product; the ">>" button
        // below removes selected associated ones.
        Button moveLeft = delegate.createButton("  <<  ",ComponentPolicy.DEFAULT, buttonComp, SWT.NULL);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        moveLeft.setLayoutData(gridData);
        moveLeft.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                addSelectedFeaturesToProduct();
            }
        });
        
        Button moveright = delegate.createButton("  >>  ",ComponentPolicy.DEFAULT, buttonComp, SWT.NULL);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        moveright.setLayoutData(gridData);
        moveright.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                removeSelectedFeaturesFromProduct();
            }
        });

        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;

        availableFtrsList = new TableViewer(comp, SWT.MULTI | SWT.BORDER);
        availableFtrsList.setLabelProvider(new ProductLabelProvider());
        availableFtrsList.getTable().setLayoutData(gridData);
        availableFtrsList.getTable().setHeaderVisible(true);
        tc = new TableColumn(availableFtrsList.getTable(), SWT.NONE);
        tc.setResizable(false);
        tc.setText("Available Features");
        tc.setWidth(100);

        fillData();

        // Columns are packed after fillData so their widths fit the loaded labels.
        existingFtrsList.getTable().getColumn(0).pack();
        availableFtrsList.getTable().getColumn(0).pack();

        existingFtrsList.getTable().addSelectionListener(new SelectionListener() {

            // The outline is updated only when exactly one row is selected. For zero or several
            // rows the selected feature is cleared, and the page keeps its previous wrapper.
            public void widgetSelected(SelectionEvent event) {
                if(page != null){
                    singleSelectedFeature = null;
                    if(existingFtrsList.getTable().getSelection().length == 1){
                        TableItem item = existingFtrsList.getTable().getSelection()[0];
                        Wrapper wrap = ((FeatureHolder) item.getData()).getFeature();
                        singleSelectedFeature = wrap;
                        page.setWrapper(wrap);
                    }
                }
            }

            public void widgetDefaultSelected(SelectionEvent event) {
                
            }
        });
        
        getSite().setSelectionProvider(this.existingFtrsList);
        // Init the delegate for the editor.
        delegate.init(this.editMode);
    }

    /**
     * Rebuilds the associated table first, which refreshes currentFtrs, then the available table
     * from every plugin feature whose "300" value is absent from currentFtrs. The order matters
     * because the filter reads currentFtrs.
     */
    private void fillData() {
        fillExisitngFeaturesData();
        ArrayList allFtrs = BpdesignerPlugin.getDefault().getAllFeatures();
        ArrayList availableFeatures = new ArrayList();
        availableFtrsList.getTable().removeAll();
        for (Iterator itr = allFtrs.iterator(); itr.hasNext();) {
            MetaDataWrapper feature = (MetaDataWrapper) itr.next();
            // Stores each feature's description as viewer data keyed by its "300" value, including
            // features already in the product.
            availableFtrsList.setData((String) feature.getProperty("300"), feature.getDescription());
            if (!currentFtrs.containsKey(feature.getProperty("300"))) {
                availableFeatures.add(feature);
            }
        }
        Wrapper[] wrappers = (Wrapper[])availableFeatures.toArray(new Wrapper[availableFeatures.size()]);
        availableFtrsList.setContentProvider(new ProductContentProvider(wrappers,delegate));
        availableFtrsList.setInput(wrappers);
    }

    /**
     * Copies the product's "066" list into an array for the left table, records each entry in
     * currentFtrs by its "300" value, and selects the first row if there is one. When two entries
     * share a "300" value, the map keeps only the later wrapper.
     */
    private void fillExisitngFeaturesData() {
        currentFtrs.clear();
        ArrayList ftrs = new ArrayList();
        ftrs.addAll((ArrayList) productWrapper.getProperty("066"));
        Wrapper[] wrappers = (Wrapper[])ftrs.toArray(new Wrapper[ftrs.size()]);
        existingFtrsList.setContentProvider(new ProductContentProvider(wrappers,delegate));
        existingFtrsList.setInput(wrappers);
        for (Iterator itr = ftrs.iterator(); itr.hasNext();) {
            MetaDataWrapper wrap = (MetaDataWrapper) itr.next();
            currentFtrs.put(wrap.getProperty("300"), wrap);
        }
        if(ftrs.size() > 0){
            existingFtrsList.getTable().select(0);
        }
    }

    /**
     * Each outline request builds a new page seeded with the currently selected feature and stores
     * it in page, so later selections go to the newest page.
     */
    public Object getAdapter(Class key) {
        if (key == IPropertySheetPage.class) {
            return super.getAdapter(key);
        }
        else if (key.equals(IContentOutlinePage.class)) {
            page = new ProductOutlinePage(singleSelectedFeature, delegate);
            return page;
        }
        return super.getAdapter(key);
    }

    /**
     * Marks this instance as the current composer and asks the delegate to dispose its editors.
     */
    public void setFocus() {
        currentComposer = this;
        delegate.disposeAllEditors();
    }
    
    /**
     * Sets the dirty.
     * 
     * @param dirty
     *            The dirty to set
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        firePropertyChange(PROP_DIRTY);
    }

    /**
     * Appends a copy of each selected available feature to the product's "066" list, so later
     * edits to the copy leave the plugin's feature untouched. A feature that fails to copy is
     * skipped after its error is printed. fillData then shows the copies in the left table.
     */
    protected void addSelectedFeaturesToProduct() {
        TableItem[] selectedItems = availableFtrsList.getTable().getSelection();
        ArrayList al = (ArrayList) productWrapper.getMetaData().get("066");
        for (int i = 0; i < selectedItems.length; i++) {
            TableItem item = selectedItems[i];
            FeatureHolder ftrHolder = (FeatureHolder) item.getData();
            try {
                // Deep copy of the feature through serialization
                MarshalledObject mo = new MarshalledObject(ftrHolder.getFeature());
                al.add(mo.get());
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        fillData();
        // Marked dirty even when nothing was selected.
        dirty = true;
        existingFtrsList.refresh(true);
        firePropertyChange(PROP_DIRTY);
    }

    /**
     * Removes each selected non-mandatory feature from the "066" list by equals. Each mandatory
     * one stays and raises its own error dialog, and the rest of the selection is still processed.
     */
    protected void removeSelectedFeaturesFromProduct() {
        TableItem[] selectedItems = existingFtrsList.getTable().getSelection();
        ArrayList al = (ArrayList) productWrapper.getMetaData().get("066");
        for (int i = 0; i < selectedItems.length; i++) {
            TableItem item = selectedItems[i];
            FeatureHolder ftrHolder = (FeatureHolder) item.getData();
            if (ftrHolder.getFeature().isMandatory()) {
                MessageDialog.openError(getSite().getShell(), "Error Removing Feature",
                                    "Cannot remove a mandatory feature " + ftrHolder);
            }
            else{
                al.remove(ftrHolder.getFeature());
            }
        }
        fillData();
        dirty = true;
        existingFtrsList.refresh(true);
        firePropertyChange(PROP_DIRTY);
    }

    /**
     * Checks the cache first; on a miss it loads the named file relative to ProductLabelProvider
     * and falls back to the default feature icon if image creation returns null. Cached images are
     * not disposed here.
     */
    public static Image getImage(String name) {
        Image img = (Image) imageDescCache.get(name);
        if (img == null) {
            ImageDescriptor desc = ImageDescriptor.createFromFile(ProductLabelProvider.class, name);
            img = desc.createImage(false);
            if (img == null) {
                img = ImageDescriptor.createFromFile(ProductLabelProvider.class,
                                    "icons/feature_default.gif").createImage();
            }
        }
        imageDescCache.put(name, img);
        return img;
    }

    /**
     * Replaces the product wrapper and rebuilds only the left table and currentFtrs; the available
     * table and the dirty flag stay as they were.
     */
    public void refreshExistingFeatures(Wrapper wrapper) {
        productWrapper = wrapper;
        fillExisitngFeaturesData();
    }

}
