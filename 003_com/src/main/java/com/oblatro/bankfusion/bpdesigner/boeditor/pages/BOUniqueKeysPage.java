/*
 * Shows a business object's unique keys in a two-column table (key name, attribute list) and lets
 * the user add, amend or delete them, with deletions written straight into the BOConfig's
 * unique-key table. createPage stores the config and builds the widgets through an editor delegate
 * whose initLayout fills the table. This page is the single SelectionListener for the table and
 * all three buttons. When the attribute page reports a new super BO, onSuperBOChange rebuilds the
 * child's key table from the super's keys and redraws it. Inherited keys are drawn in blue, and
 * selecting one disables Amend and Delete.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.boeditor.ISuperBOChangeListener;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.workbench.impl.UniqueKeyEntry;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

public class BOUniqueKeysPage extends AbstractBOEditorPage implements
		SelectionListener, IBOEditorPage, ISuperBOChangeListener {
	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(BOUniqueKeysPage.class.getName());

	Composite composite;
	private Button addButton;

	private Button deleteButton;

	private Button amendButton;

	private Table source;

	/**
	 * Passed unchanged to every dialog opened from widgetSelected; only setIntVal changes it.
	 */
	public int dynamicSize = 0;

	/**
	 * The BO being edited; its unique-key Hashtable is read and updated by the button handlers and
	 * by the super-BO refresh.
	 */
	public BOConfig boConfig;

	/**
	 * Set only by onSuperBOChange, just before the refresh that reads it; null until the first
	 * super-BO change.
	 */
	private BOConfig superBOConfig;

	/**
	 * Attribute names inside a unique key are joined by this separator; they are split on it with
	 * no trimming, so each part must match an attribute key exactly.
	 */
	private static final String UNIQUE_KEY_SEPERATOR = ",";

	Composite uniqueKeysGrid;

	Composite btnComposite;

	private AbstractEditorDelegate editorDelegate;

	BOUniqueKeysPage(Composite composite) {
		this.composite = composite;
	}

	public BOUniqueKeysPage() {
	}

	/**
	 * Returns false, after logging, if building the widgets throws; the config is stored first
	 * either way.
	 */
	public boolean createPage(Composite composite,BOConfig boConfig) {
		this.boConfig = boConfig;
		boolean pageCreated = false;
		this.composite = composite;
		try {
			createUniqueKeysPage();
			pageCreated = true;
		}
		catch (Exception ex) {
			logger.error(ex);
		}
		return pageCreated;
	}

	private void createUniqueKeysPage(){
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		final Composite parent = BOEditorHelper.createComposite(composite, 1,
				-1, -1, -1, 4, 4,
				true, true);
		final Composite topComposite = BOEditorHelper.createComposite(parent, 1,
				-1, -1, -1, true, true);
		// initLayout builds the label, the table and the button column; setDirty only forwards to
		// the page's content-change listeners, and the model hooks do nothing because the handlers
		// change boConfig directly.
		editorDelegate = new AbstractEditorDelegate() {
			protected void initLayout() {

				BOEditorHelper.createLabel(topComposite, "Unique Keys", 1);
				uniqueKeysGrid = BOEditorHelper.createComposite(topComposite, 3, 2,
					-1, -1, true, false);
				
				source = createUniqueKeysTable(uniqueKeysGrid);
				
				addUniqueKeysToTable(boConfig.getUniqueKeys());

				source.addSelectionListener(BOUniqueKeysPage.this);
				
				btnComposite = BOEditorHelper.createComposite(uniqueKeysGrid, 1, 1, -1, -1, true, true);
				
				// One GridData instance is shared by all three buttons, so changing it affects
				// each of them.
				GridData gdata = new GridData();
				gdata.verticalIndent = 20;
				gdata.widthHint = 60;
				gdata.horizontalIndent = 10;
				addButton = createButton("Add..", btnComposite, SWT.NONE);
				addButton.addSelectionListener(BOUniqueKeysPage.this);
				addButton.setLayoutData(gdata);
				
				amendButton = createButton("Amend..", btnComposite, SWT.NONE);
				amendButton.addSelectionListener(BOUniqueKeysPage.this);
				amendButton.setLayoutData(gdata);
				
				deleteButton = createButton("Delete", btnComposite, SWT.NONE); 
				deleteButton.addSelectionListener(BOUniqueKeysPage.this);
				deleteButton.setLayoutData(gdata);

			}

			public void setDirty(boolean isDirty) {
				notifyContentChangeListeners();
			
			}

			public void setToModel(String key, Object value) {
				
			}

			public Object getFromModel(String key) {
				
				return null;
			}

		};
		// Builds the layout with editMode, which comes from the base page.
		editorDelegate.init(editMode);
	}
	
	

	/**
	 * Builds a table with the columns 'Unique Key Name' and 'Attribute Name', each 150 px wide;
	 * its grid data (600 by 200, spanning two columns) sets its size within the grid.
	 */
	private Table createUniqueKeysTable(Composite composite) {
		Table uniqueKeyTable = new Table(composite, 67585);
		TableColumn uniqueKeyTableColumn = new TableColumn(uniqueKeyTable, SWT.NONE);
		uniqueKeyTableColumn.setWidth(150);
		uniqueKeyTableColumn.setText("Unique Key Name");
		uniqueKeyTableColumn = new TableColumn(uniqueKeyTable, SWT.NONE);
		uniqueKeyTableColumn.setWidth(150);
		uniqueKeyTableColumn.setText("Attribute Name");
		uniqueKeyTable.setHeaderVisible(true);
		uniqueKeyTable.setLinesVisible(true);
		uniqueKeyTable.setBounds(10, 10, 800, 600);
		GridData data = new GridData();
	    data.verticalIndent = 0;
        data.horizontalSpan = 2;
        data.heightHint = 200;
        data.widthHint = 600;
        uniqueKeyTable.setLayoutData(data);
        return uniqueKeyTable;
	}

	/**
	 * Adds one row per UniqueKeyEntry value whose name and attribute string are both non-null, in
	 * Hashtable enumeration order; other values are skipped. Column 0 holds the key name, which
	 * removeSelected and changeStatusOfButtons later use as the map key. Inherited entries are
	 * drawn in the system blue.
	 */
	private void addUniqueKeysToTable(Hashtable pUniqueKeys) {
		Hashtable uniqueKeys = pUniqueKeys;
		Object key = null;
		for (Enumeration enumeration = uniqueKeys.keys(); enumeration.hasMoreElements();) {

			Object uniqueKeyEntry = null;
			key = enumeration.nextElement();
			uniqueKeyEntry =  uniqueKeys.get(key);
			if(uniqueKeyEntry instanceof UniqueKeyEntry){
				UniqueKeyEntry uke = (UniqueKeyEntry)uniqueKeyEntry;
				String uniqueKeyName = uke.getUniqueKeyName();
				String attributeNames = uke.getAttributeNames();
				if(uniqueKeyName != null && attributeNames != null){
					TableItem tableItem = new TableItem(source, SWT.NONE);
					tableItem.setText(0, uniqueKeyName);
					tableItem.setText(1, attributeNames);
					if(uke.isInherited()){
						tableItem.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
					}
				}
			}
		}

	}

	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/**
	 * Warns and returns when nothing is selected. Otherwise it asks for confirmation and, if
	 * confirmed, removes the entry named by the selected row from boConfig and the selected rows
	 * from the table, then notifies content-change listeners.
	 */
	private void removeSelected(Table source) {
		if (source.getSelectionIndex() < 0) {
			 MessageDialog.openWarning(Display.getCurrent()
			   .getActiveShell(), "Alert", "Select uniquekey name to edit!");
			return;
		}
		boolean confirmMsg = MessageDialog.openConfirm(
				Display.getCurrent().getActiveShell(), "Confirm Delete",
				"Do you want to delete the record?");
		if (confirmMsg) {
			TableItem it = source.getItem(source.getSelectionIndex());
			if (boConfig.getUniqueKeys().containsKey(it.getText(0))){
				boConfig.getUniqueKeys().remove(it.getText(0));
			}	
			source.remove(source.getSelectionIndices());
			notifyContentChangeListeners();
		}
	}
	

	/**
	 * Routes each selection event by its source widget. Table selection updates the button states.
	 * Add opens the dialog in ADD mode, and Amend opens it in AMEND mode only when a row is
	 * selected, otherwise it warns. Delete goes to removeSelected. The dialog object is created on
	 * every event, even when it is not opened.
	 */
	public void widgetSelected(SelectionEvent e) {
		BOUniqueKeysDialog uniqueKeyMethodsDialog = new BOUniqueKeysDialog(Display.getCurrent()
				   .getActiveShell(), BOUniqueKeysPage.this);
		Widget w = e.widget;
		int[] selectedIndices = source.getSelectionIndices();
		if (w.equals(source)) {
			changeStatusOfButtons();
		}
		else if (w.equals(addButton)){
			uniqueKeyMethodsDialog.openUniqueKeyDialog("ADD", source, dynamicSize, boConfig);
		}
		else if (w.equals(amendButton)) {
			if ( selectedIndices.length > 0) {
				uniqueKeyMethodsDialog.openUniqueKeyDialog("AMEND", source, dynamicSize, boConfig);
			}else{
				MessageDialog.openWarning(Display.getCurrent()
				   .getActiveShell(), "Alert", "Select uniquekey name to edit!");
			}
		}
		else if (w.equals(deleteButton)) {
			removeSelected(source);
		}
	}
	
	/**
	 * Enables Amend and Delete, then disables both if any selected row's entry is inherited.
	 * Example: selecting one own key and one inherited key leaves both disabled; with nothing
	 * selected both stay enabled.
	 */
	private void changeStatusOfButtons() {
		changeControlStatus(deleteButton, true);
		changeControlStatus(amendButton, true);

		int[] selectedIndices = source.getSelectionIndices();
		if ( selectedIndices.length < 1) {
			return;
		}
		for (int index : selectedIndices) {
			TableItem item = source.getItem(index);
			UniqueKeyEntry entry = (UniqueKeyEntry)this.boConfig.getUniqueKeys().get(item.getText(0));
			if(entry.isInherited()){
				changeControlStatus(deleteButton, false);
				changeControlStatus(amendButton, false);
				break;
			}
		}
	}
	
	private void refreshViewOnSuperBOChange() {
		source.removeAll();
		//Do not change sequence
		deleteInvalidUniqueKeysOnSuperBOchange();
		markAllUniqueKeysAsInheritedInSuperBO();
		copyAllUniqueKeyFromSuperBO();
		
		addUniqueKeysToTable(boConfig.getUniqueKeys());
	}

	/**
	 * Merges the super BO's keys into the child's table; a key name already present in the child
	 * is overwritten by the super's entry.
	 */
	private void copyAllUniqueKeyFromSuperBO() {
		Hashtable childBOKeys = boConfig.getUniqueKeys();
		childBOKeys.putAll(superBOConfig.getUniqueKeys());
	}

	/**
	 * Flags every super-BO entry as inherited and stores the table back on the super config.
	 */
	private void markAllUniqueKeysAsInheritedInSuperBO() {
		Hashtable superBOUniqueKeys = superBOConfig.getUniqueKeys();
		for (Enumeration enumeration = superBOUniqueKeys.keys(); enumeration
				.hasMoreElements();) {
			Object key = enumeration.nextElement();
			UniqueKeyEntry uniqueKeyEntry = (UniqueKeyEntry) superBOUniqueKeys.get(key);
			uniqueKeyEntry.setInherited(true);
		}
		superBOConfig.setUniqueKeys(superBOUniqueKeys);
	}

	/**
	 * Prunes the child's keys in three passes before the super's keys are merged in, then writes
	 * the table back to boConfig.
	 */
	private void deleteInvalidUniqueKeysOnSuperBOchange() {
        Hashtable uniqueKeys = boConfig.getUniqueKeys();
        deleteExistingInheritedUniqueKeys(uniqueKeys);
        deleteUniqueKeysWithInvalidAttr(uniqueKeys);
        deleteConflictedKeysWithSuperBO(uniqueKeys, superBOConfig.getUniqueKeys());
        
        boConfig.setUniqueKeys(uniqueKeys);
    }

    /**
     * Removes every entry flagged as inherited, so only the child's own keys remain before the
     * merge.
     */
    private void deleteExistingInheritedUniqueKeys(Hashtable pUniqueKeys) {
        Hashtable uniqueKeys = pUniqueKeys;
        for (Enumeration enumeration = uniqueKeys.keys(); enumeration
                .hasMoreElements();) {
            Object key = enumeration.nextElement();
            UniqueKeyEntry uniqueKeyEntry = (UniqueKeyEntry) uniqueKeys.get(key);
            if(uniqueKeyEntry.isInherited()){
            	uniqueKeys.remove(key);
            }            
        }
    }
    
    /**
     * Drops a key as soon as one of its comma-separated attributes is not a key in boConfig's
     * attributes. Example: 'A,B' with attributes {A} finds B missing, and the key is removed.
     */
    private void deleteUniqueKeysWithInvalidAttr(Hashtable pUniqueKeys) {
        Hashtable uniqueKeys = pUniqueKeys;
        for(Enumeration enumeration = uniqueKeys.keys(); enumeration.hasMoreElements();) {
            Object key = enumeration.nextElement();
            UniqueKeyEntry uniqueKeyEntry = (UniqueKeyEntry) uniqueKeys.get(key);
            String uniqueKey = uniqueKeyEntry.getAttributeNames();
            String[] collectionOfAttributesInUniqueKey = uniqueKey.split(UNIQUE_KEY_SEPERATOR); //$NON-NLS-1$
            for(String attribute : collectionOfAttributesInUniqueKey) {
                ColumnEntry entry = (ColumnEntry) boConfig.getAttributes().get(attribute);
                if(null == entry) {
                    uniqueKeys.remove(key);
                    break;
                }
                
            }
    
        }
    }

    /**
     * Removes each child key whose attribute set matches some super key, as decided by
     * checkIfConflictExists.
     */
    private void deleteConflictedKeysWithSuperBO(Hashtable pChildBOKeys,
			Hashtable pSuperBOKeys) {
		Hashtable childBOKeys = pChildBOKeys;
		Object childKey = null;
		for (Enumeration childEnumeration = childBOKeys.keys(); childEnumeration
				.hasMoreElements();) {
			UniqueKeyEntry childUniqueKeyEntry = null;
			childKey = childEnumeration.nextElement();
			childUniqueKeyEntry = (UniqueKeyEntry) childBOKeys.get(childKey);
			String childBOAttributes = childUniqueKeyEntry.getAttributeNames();
			String[] childAttributesInUniqueKey = childBOAttributes
					.split(UNIQUE_KEY_SEPERATOR); //$NON-NLS-1$
			if (checkIfConflictExists(pSuperBOKeys, childAttributesInUniqueKey)) {
				childBOKeys.remove(childKey);
			}
		}
	}

	/**
	 * A super key conflicts when it has the same number of attributes and contains every child
	 * attribute, so order does not matter. Example: child 'B,A' against super 'A,B' is a conflict;
	 * against 'A,B,C' the lengths differ, so it is skipped. Returns true at the first conflicting
	 * super key and false if there is none.
	 */
	private boolean checkIfConflictExists(Hashtable pSuperBOKeys,
			String[] childAttributesInUniqueKey) {
		Hashtable superBOKeys = pSuperBOKeys;
		boolean isConflicted = false;
		for (Enumeration superEnumeration = superBOKeys.keys(); superEnumeration
				.hasMoreElements();) {

			Object superKey = superEnumeration.nextElement();
			UniqueKeyEntry superUniqueKeyEntry = null;
			superUniqueKeyEntry = (UniqueKeyEntry) superBOKeys.get(superKey);

			String superBOAttributes = superUniqueKeyEntry.getAttributeNames();
			String[] superAttributesInUniqueKey = superBOAttributes
					.split(UNIQUE_KEY_SEPERATOR); //$NON-NLS-1$

			if (childAttributesInUniqueKey.length != superAttributesInUniqueKey.length) {
				continue;
			}

			List childList = Arrays.asList(childAttributesInUniqueKey);
			List superList = Arrays.asList(superAttributesInUniqueKey);

			// Assumes a conflict, then clears it at the first child attribute missing from the
			// super list.
			isConflicted = true;
			for (Iterator childItr = childList.iterator(); childItr.hasNext();) {
				String childAttr = (String) childItr.next();
				if (!superList.contains(childAttr)) {
					isConflicted = false;
					break;
				}

			}
			//if one conflict is found, no need to iterate further.
			if (isConflicted) {
				break;
			}
		}
		return isConflicted;
	}
	
	private void changeControlStatus(final Control control, final boolean status) {
		control.setEnabled(status);

	}
	
	protected void notifyContentChange() {
		notifyContentChangeListeners();

	}

	protected void setIntVal(int x) {
		dynamicSize = x;
	}

	/**
	 * Stores the new super config before the refresh, which reads it.
	 */
	public void onSuperBOChange(BOConfig superBOConfig) {
		this.superBOConfig = superBOConfig;
		refreshViewOnSuperBOChange();
	}

	/**
	 * Registers this page with the attribute page as a super-BO change listener, so that page can
	 * reach onSuperBOChange.
	 */
	public void addListenersTOAttributePage(BOAttributesPage attributepage) {
		attributepage.addSuperBOChangeListener(this);
		
	}

	public void addListenersToComplexTypeMappingPage(
			BOComplexTagsMappingPage boComplexTagsMappingPage) {
	
		
	}
	
	
}
