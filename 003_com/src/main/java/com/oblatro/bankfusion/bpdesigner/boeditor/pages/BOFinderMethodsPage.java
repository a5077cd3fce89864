/*
 * Shows a business object's finder methods in a table with Add, Amend and Delete buttons, and
 * keeps them in step with a parent business object. createPage must run first: it stores the
 * BOConfig and builds the table from its finder-method Hashtable, adding one "AttributeN" column
 * for each parameter slot beyond those already present. Add and Amend open BOFinderMethodsDialog
 * with the table, the current attribute-column count and the config. Selecting a row enables or
 * disables Amend and Delete depending on whether the entry is inherited. When the super BO
 * changes, the page merges its finder methods in as inherited entries and rebuilds the rows.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.boeditor.ISuperBOChangeListener;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.FinderEntry;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * The Business Object Editor's page for the finder methods of business objects
 */
public class BOFinderMethodsPage extends AbstractBOEditorPage implements
		SelectionListener, IBOEditorPage,ISuperBOChangeListener {
	private static final transient Log LOGGER = LogFactory.getLog(BOFinderMethodsPage.class.getName());
	private Composite composite;// root
	
	private Button addButton;
	private Button deleteButton;
	private Button amendButton;

	private Table source;
	/**
	 * Count of attribute columns after the two fixed ones; it only grows as createFinderTable
	 * meets longer parameter lists, and it is passed to the dialog so it knows how wide the table
	 * is.
	 */
	public int dynamicSize = 0;
	/**
	 * Model edited by this page; createPage sets it, and every table and listener method reads it,
	 * so none of them may run before createPage.
	 */
	public BOConfig boConfig;
	/**
	 * Super BO config from the last onSuperBOChange; the merge steps in verifyFinderMethods read
	 * it.
	 */
	private BOConfig superBOConfigData;

	
	/**
	 * Constructor
	 * 
	 * @param composite
	 */
	BOFinderMethodsPage(Composite composite) {
		this.composite = composite;
	}
	public BOFinderMethodsPage() {
		
	}
	public Integer intVal = dynamicSize;
	
	/**
	 * Creates the page for the passed in composite
	 * 
	 * @param composite
	 * @param boConfig
	 */
	public boolean createPage(Composite composite,BOConfig boConfig) {
		this.boConfig = boConfig;
		boolean pageCreated = false;
		this.composite = composite;
		try {
			createFinderMethodsPage();
			pageCreated = true;
		} catch (Exception ex) {
			LOGGER.error(ex);			
		}
		return pageCreated;
	}

	/**
	 * Creates the page for this tab
	 */
	private void createFinderMethodsPage() {

		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		Composite parent = BOEditorHelper.createComposite(composite, 1,
				-1, -1,
				-1, GridData.FILL,
				GridData.FILL, true, true);
		Composite topComposite = BOEditorHelper.createComposite(parent, 1,
				-1, -1,
				-1, true, true);

		BOEditorHelper.createLabel(topComposite, "Finder Methods:",
				1);
		// Three-column grid: the table spans two columns (horizontalSpan 2) and the button column
		// fills the third.
		final Composite finderMethodsGrid = BOEditorHelper.createComposite(
				topComposite, 3, 2, -1,
				-1, true, false);
		source = createFinderMethodsTable(finderMethodsGrid);
		source.addSelectionListener(this);

		final Composite btnComposite = BOEditorHelper.createComposite(
				finderMethodsGrid, 1, 1, -1,
				-1, true, true);
		// The delegate creates the three buttons, routes their clicks to this page's
		// widgetSelected and turns dirty marks into content-change notifications; it holds no
		// model of its own, so setToModel and getFromModel do nothing.
		AbstractEditorDelegate editorDelegate = new AbstractEditorDelegate() {

			protected void initLayout() {
				GridData gdata = new GridData();
				// One GridData instance is shared by all three buttons, so they get the same
				// indent and width hint.
				gdata.verticalIndent = 20;
				gdata.widthHint = 60;
				gdata.horizontalIndent = 10;
				addButton = createButton("Add..", btnComposite, SWT.NONE);
				addButton.addSelectionListener(BOFinderMethodsPage.this);
				addButton.setLayoutData(gdata);
				amendButton = createButton("Amend..", btnComposite, SWT.NONE);
				amendButton.addSelectionListener(BOFinderMethodsPage.this);
				amendButton.setLayoutData(gdata);
				deleteButton = createButton("Delete", btnComposite, SWT.NONE);
				deleteButton.addSelectionListener(BOFinderMethodsPage.this);
				deleteButton.setLayoutData(gdata);
			}

			public void setDirty(boolean isDirty) {
				BOFinderMethodsPage.this.notifyContentChangeListeners();
			}

			public void setToModel(String key, Object value) {
			}

			public Object getFromModel(String key) {
				return null;
			}
		};
		editorDelegate.init(editMode);
	}

	/**
	 * Builds the table with the fixed "Method Name" and "Class Name" columns; createFinderTable
	 * then appends rows and any attribute columns the parameters need.
	 */
	private Table createFinderMethodsTable(Composite composite) {
		Table finderTable = new Table(composite, 67585);
		TableColumn tc = new TableColumn(finderTable, SWT.NONE);
		tc.setWidth(150);
		tc.setText("Method Name");

		tc = new TableColumn(finderTable, SWT.NONE);
		tc.setWidth(150);
		tc.setText("Class Name");


		createFinderTable(finderTable);

		finderTable.setHeaderVisible(true);
		finderTable.setLinesVisible(true);

		// The GridData hints set below decide the table's size once the grid layout runs.
		finderTable.setBounds(10, 10, 800, 600);
		GridData data = new GridData();
		data.verticalIndent = 0;
		data.horizontalSpan = 2;
		data.heightHint = 200;
		data.widthHint = 600;

		finderTable.setLayoutData(data);

		return finderTable;
	}

	/*
	 * Fills the table with the finder methods; an attribute column is added
	 * whenever a method has more parameters than there are attribute columns.
	 */
	private void createFinderTable(Table table){

		// Rows follow the Hashtable's enumeration order, not the order in which methods were
		// added.
		Hashtable finderMethods = boConfig.getFinderMethods();
		Object key= null;
		ArrayList attrList = new ArrayList();
		Enumeration enumeration =finderMethods.keys();
		Object finderEntry = null;
		String finderMethodName = null;
		String finderClassName = null;
		while (enumeration.hasMoreElements()) {
			key =  enumeration.nextElement();
			finderEntry = finderMethods.get(key);
			// Values that are not FinderEntry objects, and entries missing a class or method name,
			// produce no row.
			if(finderEntry instanceof FinderEntry){
				FinderEntry fe = (FinderEntry)finderEntry;
				finderMethodName = fe.getMethodName();
				finderClassName = fe.getClassName();
				if( null != finderClassName && null != finderMethodName){
					attrList = fe.getParams();
					// Column index for the next parameter; parameters start at column 2, after
					// name and class.
					int j = 2;
					TableItem it = new
					TableItem(table, SWT.NONE);
					it.setText(0,finderMethodName);
					it.setText(1,finderClassName);
					for(int i=0;i<attrList.size();i++) {
						// Example: with dynamicSize 1 and three params, i=0 adds "Attribute2", i=1
						// adds "Attribute3", i=2 adds nothing (3>3 fails), and the params fill
						// columns 2, 3 and 4.
						if(attrList.size()>dynamicSize){
							TableColumn tc = new TableColumn(table, SWT.NONE);
							tc.setWidth(75);
							
							tc.setText(("Attribute"+(dynamicSize+1)).toString());
							dynamicSize=dynamicSize+1;
							
						}
						// Each parameter is expected to be a String; any other type fails the
						// cast.
						it.setText(j,(String)attrList.get(i));
						j++;
					}
					// Inherited methods are drawn in blue so they stand apart from the BO's own
					// methods.
					if(fe.isInherited() ){
						it.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
					}
					
				}
			}
		}

	}


	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * After confirmation, removes the model entry keyed by the method-name text of the row at
	 * getSelectionIndex, removes every selected row from the table and marks the editor changed.
	 */
	private void removeSelected(Table source) {
		if (source.getSelectionIndex() < 0) {
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					"Alert", "Select method name to edit!");
			return;
		}
		boolean confirmMsg = MessageDialog.openConfirm(Display.getCurrent()
				.getActiveShell(), "Confirm Delete",
		"Do you want to delete the record?");
		if( confirmMsg ){
			TableItem it = source.getItem(source.getSelectionIndex());
			if(boConfig.getFinderMethods().containsKey(it.getText(0))){
				boConfig.getFinderMethods().remove(it.getText(0));
			}

			source.remove(source.getSelectionIndices());
			notifyContentChangeListeners();
		}
	}

	/**
	 * Receives clicks from the three buttons and row selections from the table; any widget other
	 * than a button falls through to the final branch.
	 */
	public void widgetSelected(SelectionEvent e) {	
		BOFinderMethodsDialog finderMethodsDialog = new BOFinderMethodsDialog(
				Display.getCurrent().getActiveShell(), this);
		Widget w = e.widget;

		if (w.equals(addButton)) {
			// The dialog gets the table, the attribute-column count and the config so it can
			// update the view and the model together.
			finderMethodsDialog.openFinderDialog("ADD", source,dynamicSize,boConfig);
		} else if (w.equals(amendButton)) {
			int[] selectedIndices = source.getSelectionIndices();
			if (selectedIndices.length > 0) {
				finderMethodsDialog.openFinderDialog("AMEND", source,dynamicSize,boConfig);
			} else {
				MessageDialog.openWarning(Display.getCurrent()
						.getActiveShell(), "Alert", "Select method name to edit!");
			}
		} else if (w.equals(deleteButton)) {
			removeSelected(source);
		} else {
			// inherited finder methods can be neither amended nor deleted
			TableItem it = source.getItem(source.getSelectionIndex());
			// The first column's text is the method name, used as the key into the finder map.
			FinderEntry entry = (FinderEntry) boConfig.getFinderMethods().get(it.getText(0));
			if (entry.isInherited()){
				amendButton.setEnabled(false);	
				deleteButton.setEnabled(false);
			}else{
				amendButton.setEnabled(true);	
				deleteButton.setEnabled(true);
			}
		}

	}

	protected void notifyContentChange() {
		notifyContentChangeListeners();

	}

	/**
	 * Lets the dialog or other code in the package record a new attribute-column count after it
	 * adds columns.
	 */
	protected void setIntVal(int x) {
		dynamicSize = x;
	}
	/**
	 * Keeps the super config for the merge steps, then rebuilds the finder map and table from it.
	 */
	public void onSuperBOChange(BOConfig superBOConfig) {
		superBOConfigData = superBOConfig;
		verifyFinderMethods();
		
	}
	/**
	 * The order matters: old inherited entries go first, so nothing from an earlier super BO
	 * survives. Local entries named like a super method go next, so the super ones take their
	 * place. Super entries are marked inherited before putAll copies them. removeAll clears rows
	 * only, so existing attribute columns and dynamicSize stay.
	 */
	private  void verifyFinderMethods(){
		removeInheritedFinderMethods();
		removeConflictingMethods();
		markSuperBOFinderMethodsAsInherited();
		addInheratedFinderMethods();
		source.removeAll();
		createFinderTable(source);
	}
	
	private void removeInheritedFinderMethods() {
		Map finderMethods = boConfig.getFinderMethods();
		FinderEntry finderEntry;
		// Removing through the key-set iterator deletes from the Hashtable itself without breaking
		// the iteration; every value is cast to FinderEntry.
		for(Iterator methods=finderMethods.keySet().iterator(); methods.hasNext();){
			Object key = methods.next();
			finderEntry=(FinderEntry) finderMethods.get(key);
			if(finderEntry.isInherited()){
				methods.remove();
			}
		}
		
	}
	private void removeConflictingMethods() {
		Map finderMethods = boConfig.getFinderMethods();
		Map superBOFinderMethods = superBOConfigData.getFinderMethods();
		FinderEntry finderEntry;
		for(Iterator methods=finderMethods.keySet().iterator(); methods.hasNext();){
			finderEntry= (FinderEntry) finderMethods.get(methods.next());
			// A local entry's method name is checked against the super map's keys.
			if(superBOFinderMethods.containsKey(finderEntry.getMethodName())){
				methods.remove();
			}
		}
		
	}

	private void addInheratedFinderMethods() {
		Hashtable finderMethods = boConfig.getFinderMethods();
		// putAll overwrites any same-keyed entry with the super BO's entry.
		finderMethods.putAll(superBOConfigData.getFinderMethods());
		
	}
	private void markSuperBOFinderMethodsAsInherited() {
		Hashtable superBOFinderMethods = superBOConfigData.getFinderMethods();
		if(!superBOFinderMethods.isEmpty()){
		    Set keysSet = superBOFinderMethods.keySet();
		    for (Object key : keysSet) {
				FinderEntry finderEntry = (FinderEntry) superBOFinderMethods.get(key);
				finderEntry.setInherited(true);
			}
		    superBOConfigData.setFinderMethods(superBOFinderMethods);
		}
		
	}
	/**
	 * Registers this page to hear super BO changes from the attributes page, which drive
	 * onSuperBOChange.
	 */
	public void addListenersTOAttributePage(
			BOAttributesPage attributepage) {
		attributepage.addSuperBOChangeListener(this);
		
	}
	public void addListenersToComplexTypeMappingPage(
			BOComplexTagsMappingPage boComplexTagsMappingPage) {
		
	}

}
