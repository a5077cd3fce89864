/*
 * Provides the editor page that lists a business object's extension points in a three-column table
 * of name, class name and description, with Add, Amend and Delete buttons. Add and Amend open
 * BOExtensionPointsDialog, which edits boConfig and the table directly; Delete removes the entry
 * from both. The page also listens for super business object changes from the attributes page and
 * merges the super object's extension points in as inherited entries, which are shown in blue.
 * Every edit ends with notifyContentChangeListeners.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.boeditor.ISuperBOChangeListener;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ExtensionPointEntry;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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

public class BOExtensionPointsPage extends AbstractBOEditorPage implements
		SelectionListener, ModifyListener, ISuperBOChangeListener {

	/** $Revision: 1.4 $ */
	public static final String cvsRevision = "$Revision: 1.4 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Logger for this class.
	 */
	private static final transient Log logger = LogFactory
			.getLog(BOExtensionPointsPage.class.getName());

	/**
	 * Public so that BOExtensionPointsDialog can read and change the extension point map and add
	 * table rows; keys in this map are extension point names.
	 */
	public BOConfig boConfig;

	public Table extensionPointsTable;

	private Button addButton;

	private Button amendButton;

	private Button deleteButton;

	private AbstractEditorDelegate editorDelegate;

	/**
	 * Creates the contents of this page
	 * 
	 * @param composite
	 *            parent composite of this page.
	 * @param config
	 *            reference to the main BOConfig class instance.
	 */
	@Override
	public boolean createPage(Composite composite, final BOConfig config) {

		if (logger.isDebugEnabled()) {
			logger.debug("Creating the Extension points page");
		}
		boConfig = config;

		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		final Composite childComposite = BOEditorHelper
				.createComposite(composite, 1, -1, -1, -1, SWT.FILL, SWT.FILL,
						true, true);

		editorDelegate = new AbstractEditorDelegate() {

			@Override
			protected void initLayout() {

				BOEditorHelper.createLabel(childComposite, "Extension Points:",
						1);

				Composite tableComposite = BOEditorHelper.createComposite(
						childComposite, 3, 1, -1, -1, true, false);

				createExtensionPointsTable(tableComposite);

				Composite btnComposite = BOEditorHelper.createComposite(
						tableComposite, 1, 1, -1, -1, true, false);

				// One GridData instance is shared by all three buttons, so they all get the same
				// width and indents.
				GridData gdata = new GridData();
				gdata.verticalIndent = 20;
				gdata.widthHint = 60;
				gdata.horizontalIndent = 10;

				addButton = createButton("Add..", btnComposite, SWT.NULL);
				addButton.addSelectionListener(BOExtensionPointsPage.this);
				addButton.setLayoutData(gdata);

				amendButton = createButton("Amend..", btnComposite, SWT.NULL);
				amendButton.addSelectionListener(BOExtensionPointsPage.this);
				amendButton.setLayoutData(gdata);

				deleteButton = createButton("Delete", btnComposite, SWT.NULL);
				deleteButton.addSelectionListener(BOExtensionPointsPage.this);
				deleteButton.setLayoutData(gdata);

			}

			@Override
			public void setDirty(boolean isDirty) {
				notifyContentChangeListeners();

			}

			@Override
			public void setToModel(String key, Object value) {

			}

			@Override
			public Object getFromModel(String key) {
				return null;
			}

		};

		editorDelegate.init(editMode);
		return true;
	}

	/**
	 * Creates the table containing the Extension points.
	 */
	private Table createExtensionPointsTable(Composite composite) {
		extensionPointsTable = new Table(composite, SWT.FULL_SELECTION
				| SWT.BORDER);
		TableViewer tableViewer = new TableViewer(extensionPointsTable);
		extensionPointsTable.addSelectionListener(this);

		TableColumn extPointNameColumn = new TableColumn(extensionPointsTable,
				SWT.NONE);
		extPointNameColumn.setWidth(100);
		extPointNameColumn.setText("Name");

		TableColumn extPointClassNameColumn = new TableColumn(
				extensionPointsTable, SWT.NONE);
		extPointClassNameColumn.setWidth(250);
		extPointClassNameColumn.setText("Class Name");

		TableColumn extPointDescriptionColumn = new TableColumn(
				extensionPointsTable, SWT.NONE);
		extPointDescriptionColumn.setWidth(250);
		extPointDescriptionColumn.setText("Description");

		extensionPointsTable.setHeaderVisible(true);
		extensionPointsTable.setLinesVisible(true);
		extensionPointsTable.setBounds(0, 0, 800, 1500);

		GridData data = new GridData();
		data.horizontalSpan = 2;
		data.heightHint = 200;
		data.widthHint = 600;
		extensionPointsTable.setLayoutData(data);

		tableViewer
				.setContentProvider(new BOExtensionsContentProvider());
		tableViewer.setLabelProvider(new BOExtensionsLabelProvider());

		tableViewer.setInput(boConfig.getExtensionPoints());
		return extensionPointsTable;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Serves the three buttons and also the table's own selection events; table events match no
	 * branch and are ignored.
	 */
	public void widgetSelected(SelectionEvent e) {

		if (e.widget.equals(addButton)) {
			BOExtensionPointsDialog extPointDialog = new BOExtensionPointsDialog(
					Display.getCurrent().getActiveShell(), this);
			extPointDialog.open();

		} else if (e.widget.equals(amendButton)) {
			TableItem[] tableItemList = extensionPointsTable.getSelection();
			if (tableItemList.length == 0) {
				MessageDialog.openError(null, "Error",
						"Select an extension point");
				return;
			}
			// Amend works on the first selected row only.
			TableItem tableItem = tableItemList[0];
			BOExtensionPointsDialog extPointDialog = new BOExtensionPointsDialog(
					Display.getCurrent().getActiveShell(), this, tableItem);
			extPointDialog.open();
			
		}else if (e.widget.equals(deleteButton)) {
			TableItem[] tableItemList = extensionPointsTable.getSelection();
			if (tableItemList.length == 0) {
				MessageDialog.openError(null, "Error",
						"Select an extension point to remove");
				return;
			}
			
			MessageDialog messageDialog = new MessageDialog(null, "Confirm",
					null, "This will delete the extension point",
					MessageDialog.NONE, new String[] { "OK", "Cancel" }, 0);

			// Button index 0 is OK and 1 is Cancel; JFace returns -1 when the dialog is closed
			// without pressing a button, which is treated as a cancel.
			int result = messageDialog.open();
			if (result == 1 || result == -1) {
				return;
			}

			// The entry must be removed from boConfig first, because removeFromBOConfig reads the
			// name from the selected row, which is gone once the row is removed.
			removeFromBOConfig();
			extensionPointsTable.remove(extensionPointsTable.getSelectionIndex());
			notifyContentChangeListeners();
		}
	}

	/**
	 * Removes the map entry whose key equals the name in column 0 of the first selected row, then
	 * writes the same hashtable back to boConfig.
	 */
	private void removeFromBOConfig() {
		TableItem[] tableItemList = extensionPointsTable.getSelection();
		TableItem tableItem = tableItemList[0];
		String extensionPointName = tableItem.getText(0);
		Hashtable extensionPoints = boConfig.getExtensionPoints();
		extensionPoints.remove(extensionPointName);
		boConfig.setExtensionPoints(extensionPoints);
	}

	public void modifyText(ModifyEvent e) {
		notifyContentChangeListeners();
	}

	@Override
	public void addListenersTOAttributePage(BOAttributesPage boAttrPage) {
		boAttrPage.addSuperBOChangeListener(this);
	}

	/**
	 * The order matters. First the entries that an earlier super object supplied are dropped. Then
	 * the new super object's entries are flagged as inherited, which changes those entry objects
	 * in the super config itself. Next, own entries whose key the super object also holds are
	 * removed. Finally the super entries are copied in and the table is rebuilt. Example: own A
	 * and inherited B, with a super object holding A and C, gives B dropped, own A replaced, and A
	 * and C present as inherited.
	 */
	public void onSuperBOChange(BOConfig superBOConfig) {
		Hashtable<String, ExtensionPointEntry> superBOExtensionPoints = superBOConfig
				.getExtensionPoints();
		removeInheritedExtensionPoints();
		markSuperBOExtensionPointsAsInherited(superBOExtensionPoints);
		removeConflictedExtensionPoints(superBOExtensionPoints);
		putSuperBOExtensionPoints(superBOExtensionPoints);
		repopulateTable();
	}

	private void removeInheritedExtensionPoints() {
		Iterator<Map.Entry<String, ExtensionPointEntry>> itrExtensionPoints = this.boConfig
				.getExtensionPoints().entrySet().iterator();
		while (itrExtensionPoints.hasNext()) {
			Map.Entry<String, ExtensionPointEntry> entry = itrExtensionPoints.next();
			if (entry.getValue().isInherited())
				itrExtensionPoints.remove();
		}
	}

	private void markSuperBOExtensionPointsAsInherited(
			Hashtable<String, ExtensionPointEntry> superBOExtensionPoints) {
		for (Map.Entry<String, ExtensionPointEntry> extensionPoints : superBOExtensionPoints
				.entrySet()) {
			extensionPoints.getValue().setInherited(true);
		}
	}

	private void removeConflictedExtensionPoints(
			Hashtable<String, ExtensionPointEntry> superBOExtensionPoints) {
		Iterator<String> itrExtensionPoints = this.boConfig
				.getExtensionPoints().keySet().iterator();
		while (itrExtensionPoints.hasNext()) {
			String key = itrExtensionPoints.next();
			// Keys are matched through containsKeyWithCaseInsensitive, so an own entry is replaced
			// by the super object's entry of the same name.
			if (containsKeyWithCaseInsensitive(superBOExtensionPoints, key))
				itrExtensionPoints.remove();
		}
	}

	private void putSuperBOExtensionPoints(
			Hashtable<String, ExtensionPointEntry> superBOExtensionPoints) {
		this.boConfig.getExtensionPoints().putAll(superBOExtensionPoints);
	}

	/**
	 * Clears the table and builds one row per map entry in hashtable iteration order, colouring
	 * inherited entries blue so they stand apart from the object's own entries.
	 */
	private void repopulateTable() {
		this.extensionPointsTable.removeAll();
		Iterator<Map.Entry<String, ExtensionPointEntry>> itrExtensionPoints = this.boConfig
				.getExtensionPoints().entrySet().iterator();
		while (itrExtensionPoints.hasNext()) {
			Map.Entry<String, ExtensionPointEntry> extensionPointEntry = itrExtensionPoints
					.next();
			String[] tableItemValues = new String[3];
			tableItemValues[0] = extensionPointEntry.getValue().getName();
			tableItemValues[1] = extensionPointEntry.getValue().getClassName();
			tableItemValues[2] = extensionPointEntry.getValue()
					.getDescription();
			TableItem item = new TableItem(this.extensionPointsTable, SWT.NONE);
			item.setText(tableItemValues);
			if (extensionPointEntry.getValue().isInherited()) {
				item.setForeground(Display.getCurrent().getSystemColor(
						SWT.COLOR_BLUE));
			}
		}
	}

	@Override
	public void addListenersToComplexTypeMappingPage(BOComplexTagsMappingPage boEditorPage) {
		//Not required.
	}
	
}
