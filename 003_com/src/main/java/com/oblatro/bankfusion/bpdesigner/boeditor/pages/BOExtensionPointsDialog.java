/*
 * Implements a modal dialog that adds a new extension point to, or amends one in, the business
 * object configuration shown by a BOExtensionPointsPage. The name combo is filled from the
 * extensionpoints.properties resource. A focus listener on the combo copies the class name mapped
 * to the chosen name into the class name field. On OK the entries are validated, then the dialog
 * writes straight into the page's boConfig hashtable and its extensionPointsTable, closes, and
 * tells the page's content change listeners. The dialog keeps no copy of the model; it shares the
 * page's public fields.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ExtensionPointEntry;
import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class BOExtensionPointsDialog extends Dialog implements
		SelectionListener {

	/**
	 * Text fields for the class name and the description, which make up columns 1 and 2 of a table
	 * row.
	 */
	Text className;
	Text description;
	Combo extPointNameCombo;
	BOExtensionPointsPage boExtensionPointsPage;
	/**
	 * Row being amended; null means the dialog is adding a new extension point, and this choice
	 * drives the title, the combo state, validation and okPressed.
	 */
	TableItem editItem;
	/**
	 * Name that the amended row had when the dialog opened; updateBOConfig uses it to find the
	 * matching entry in boConfig.
	 */
	String previousExtensionPointName;
	/**
	 * Maps each offered extension point name to its default class name, as loaded from the
	 * properties resource.
	 */
	Properties extensionPointsAvailable;

	/** $Revision: 1.3 $ */
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Logger for this class.
	 */
	@SuppressWarnings("unused")
	private static final transient Log logger = LogFactory
			.getLog(BOExtensionPointsDialog.class.getName());

	/**
	 * Builds a dialog in add mode.
	 */
	protected BOExtensionPointsDialog(Shell shell,
			BOExtensionPointsPage extPointsPage) {
		super(shell);
		this.boExtensionPointsPage = extPointsPage;
	}
	
	/**
	 * Builds a dialog in amend mode for the given table row, whose cells are read as name, class
	 * name and description.
	 */
	protected BOExtensionPointsDialog(Shell shell,
			BOExtensionPointsPage extPointsPage, TableItem editItem) {
		super(shell);
		this.boExtensionPointsPage = extPointsPage;
        this.editItem = editItem;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		if(editItem==null)
            newShell.setText("Add Extension point");
        else
            newShell.setText("Amend Extension point");
		newShell.setImage(BPDConstants.ICON_OTHER);
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite contents = (Composite) super.createDialogArea(parent);
		createDetailsArea(contents);
		return contents;
	}
	
    private void loadExtensionPointsFromFile(){
        // The properties are loaded again for each dialog, so removing a key below changes only
        // this dialog's copy of the list.
        extensionPointsAvailable = BankFusionResourceSupport.getResourceLoader().load("bo/profile/extensionpoints.properties");
        // the ID generator extension point does not apply to composite keys
        if(isComposite())
            extensionPointsAvailable.remove("EP_IDGENERATOR");
    }
    
    /**
     * Counts the attributes flagged as primary key and answers true as soon as a second one is
     * seen, for example two key columns out of five gives true, while one key column or none gives
     * false.
     */
    private boolean isComposite(){
    	
    	ColumnEntry colEntry = null;
    	boolean isComposite=false;
    	Enumeration enumeration = boExtensionPointsPage.boConfig.getAttributes().keys();
    	Object key = null;
    	int count =0;
    	while (enumeration.hasMoreElements()) {
    		key = enumeration.nextElement();
    		colEntry = (ColumnEntry) boExtensionPointsPage.boConfig.getAttributes().get(key);
    		if(colEntry.isPrimaryKey())
    			count++;
    		if(count > 1 ){
    			isComposite= true; break;}
    	}
    	return isComposite;
    }
    
    /**
     * The combo must be created before the focus listener, because createCombo loads
     * extensionPointsAvailable and the listener is handed that same map. Edit data is applied
     * last, once every widget exists.
     */
    private void createDetailsArea(Composite contents){
        Composite composite = BOEditorHelper.createComposite(contents, 2, 1, -1, -1, true, false);
        
        BOEditorHelper.createLabel(composite, "Name", 2);
        createCombo(composite);	
        extPointNameCombo.addSelectionListener(this);
        
        BOEditorHelper.createLabel(composite, "Class Name", 2);
	    className = BOEditorHelper.createText(composite,2, -1,15, SWT.BORDER);
        BOEditorHelper.createLabel(composite, "Description:", 2);
        description = BOEditorHelper.createText(composite, 2,-1,15, SWT.BORDER);
        extPointNameCombo.addFocusListener(new BOExtensionPointsDialogListener(extensionPointsAvailable,className));
        if (editItem != null)
            setEditData();
    }

    private void createCombo(Composite contents){
        extPointNameCombo = new Combo (contents, SWT.DROP_DOWN | SWT.READ_ONLY);
        loadExtensionPointsFromFile();
        // The combo items are the property keys, in the order the keySet returns them.
        String[] str = new String[extensionPointsAvailable.size()];
        extensionPointsAvailable.keySet().toArray(str);
        extPointNameCombo.setItems(str);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalSpan = 1;
        extPointNameCombo.setLayoutData(data);
    }
	
    /**
     * Copies the amended row into the widgets. A name that is not among the loaded keys, for
     * example the ID generator key once it has been removed for a composite key, is added to the
     * combo first so that the read-only combo can show it. The combo is then disabled, so in amend
     * mode the name cannot change and stays equal to previousExtensionPointName.
     */
    private void setEditData(){
        if(editItem.getText(0) != null)
            previousExtensionPointName = editItem.getText(0);
		if(extPointNameCombo.indexOf(editItem.getText(0)) < 0)
			extPointNameCombo.add(editItem.getText(0));
		extPointNameCombo.setText(editItem.getText(0));
		extPointNameCombo.setEnabled(false);
		if(editItem.getText(1) != null)
			className.setText(editItem.getText(1));
		if(editItem.getText(2) != null )
			description.setText(editItem.getText(2));
	}
	
    /**
     * If validation fails the method returns before close, so the dialog stays open with the
     * user's input. Amend rewrites the chosen row and its boConfig entry. Add appends a row and
     * stores a new entry keyed by its name, which is the key removeFromBOConfig later uses.
     * Listeners are notified only after the dialog has closed.
     */
    protected void okPressed() {
        String [] tableItemValues = new String[3];
        if(!validateEntries())
            return;
        tableItemValues[0] = extPointNameCombo.getText();
        tableItemValues[1] = className.getText();
        tableItemValues[2] = description.getText();
        TableItem item = null;
        if(editItem != null) {
            item = editItem;
            updateBOConfig();
        }else {
            item = new TableItem(boExtensionPointsPage.extensionPointsTable, SWT.NONE);
            ExtensionPointEntry cEntry = new ExtensionPointEntry();
            setExtensionPointEntry(cEntry);
            boExtensionPointsPage.boConfig.getExtensionPoints().put(cEntry.getName(), cEntry);
        }
        item.setText(tableItemValues);
        close();
        boExtensionPointsPage.notifyContentChangeListeners();
        
    }

    /**
     * Walks the extension point keys until it finds the entry named previousExtensionPointName.
     * That entry is removed, refilled from the widgets and put back under its new name, so the key
     * stays equal to the name. The loop breaks straight after the map has been changed. If no
     * entry matches, the method does nothing.
     */
    private void updateBOConfig() {
        Hashtable extensionPoints = new Hashtable();
        String key = null;
        ExtensionPointEntry expEntry = null;
        extensionPoints = boExtensionPointsPage.boConfig.getExtensionPoints();
	Enumeration en =boExtensionPointsPage.boConfig.getExtensionPoints().keys();
	while(en.hasMoreElements()){
		key = (String)en.nextElement();
		expEntry = (ExtensionPointEntry) extensionPoints.get(key);
                if(expEntry.getName().equals(previousExtensionPointName)){
                    boExtensionPointsPage.boConfig.getExtensionPoints().remove(expEntry.getName());
                    setExtensionPointEntry(expEntry);
                    boExtensionPointsPage.boConfig.getExtensionPoints().put(expEntry.getName(), expEntry);
                    break;
                }
	}
    }
    private void setExtensionPointEntry(ExtensionPointEntry cEntry){
        cEntry.setName(extPointNameCombo.getText());
        cEntry.setClassName(className.getText());
        cEntry.setDescription(description.getText());
    }
    
    /**
     * Both the name and the class name must be non-blank after trimming. The duplicate check runs
     * only in add mode and is an exact key lookup in the hashtable, because in amend mode the name
     * is locked.
     */
    private boolean validateEntries(){
        String extensionPointName = extPointNameCombo.getText();
        if(extensionPointName==null || extensionPointName.trim().length() == 0){
                    MessageDialog.openError(getShell(), "Error",
					"Extension point name cannot be blank");
            return false;
        }
        String extensionPointClassName = className.getText();
        if(extensionPointClassName==null || extensionPointClassName.trim().length() == 0){
                    MessageDialog.openError(getShell(), "Error",
					"Extension point class name cannot be blank");
            return false;
        }
        if(editItem==null && boExtensionPointsPage.boConfig.getExtensionPoints().containsKey(extensionPointName)){
            MessageDialog.openError(getShell(), "Error",
					"Duplicate Extension point name");
            return false;
        }
        return true;
    }
    
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
	}

}
