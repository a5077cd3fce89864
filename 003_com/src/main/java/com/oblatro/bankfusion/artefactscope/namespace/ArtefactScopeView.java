/*
 * Shows an artefact's scope details as a two-column Property/Description tree, with editable
 * namespace rows at the top followed by a fixed set of placeholder interface details.
 * addNamespaceDetails builds the rows and places a Text, a read-only True/False Combo and a second
 * Text into column 1 through tree editors. The Texts' modify listener copies their text into the
 * matching row, and the Combo's listener makes the comments field editable only when the Combo
 * does not read False. createPartControl registers the view with the workbench page for selection
 * and part events, and dispose unregisters it. Each structured selection clears the editable
 * fields back to their defaults.
 */
package com.oblatro.bankfusion.artefactscope.namespace;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;

public class ArtefactScopeView extends ViewPart implements ISelectionListener, IPartListener {

	public final static String NAME_SPACE_DETAILS = "NameSpace Details";
	
	private static final Log LOG = LogFactory.getLog(ArtefactScopeView.class.getName());

	public Table table;

	private KeyListener keyListener;

	public Table mainTable;
	private ModifyListener modifyListener;
	public TableItem item;
	public TreeItem treeItem;
	public TreeItem treeItemNs;
	public TreeItem treeItemAm;
	public TreeItem treeItemDp;
	public TreeItem treeItemDc;
	/**
	 * Nested map built by getAsDetails, mapping a group name to a map of item names to values.
	 */
	private Map asDetails;
	/**
	 * Index 0 holds the access mode editor and index 1 the deprecation comments editor.
	 */
	private Text[] text;
	private Tree tableTree;
	private Combo combo;
	private SelectionListener selectionListener;
	private final static String NAMESPACE = "";
	private final static String ACCESSMODIFIER = "";
	private static final boolean DEPRECATED = false;
	private static final String DEPRECATIONCOMMENTS = "";
	/**
	 * Ends up pointing to the last TreeEditor created in addNamespaceDetails, which is the one
	 * holding the deprecation comments Text.
	 */
	private TreeEditor editor;
	public TreeItem[] treeItems;
	public Text texteditor;

	/**
	 * Rebuilds the map on every call, replacing any value given to setAsDetails. The result holds
	 * the single key "Interface Details", whose three groups each map three item names to values.
	 */
	public Map getAsDetails() {

		// Builds placeholder artefact details.
		asDetails = new LinkedHashMap();
		Map mainDtls = new LinkedHashMap();
		Map interfaceDtls = new LinkedHashMap();
		Map inputItemDtls = new LinkedHashMap();
		inputItemDtls.put("Input Item 1", "Input Item 1 Value");
		inputItemDtls.put("Input Item 2", "Input Item 2 Value");
		inputItemDtls.put("Input Item 3", "Input Item 3 Value");
		interfaceDtls.put("Input Items", inputItemDtls);
		Map outputItemDtls = new LinkedHashMap();
		outputItemDtls.put("output Item 1", "output Item 1 Value");
		outputItemDtls.put("output Item 2", "output Item 2 Value");
		outputItemDtls.put("output Item 3", "output Item 3 Value");
		interfaceDtls.put("output Items", outputItemDtls);
		Map additionalItemDtls = new LinkedHashMap();
		additionalItemDtls.put("Additional Item 1", "Additional Item 1 Value");
		additionalItemDtls.put("Additional Item 2", "Additional Item 2 Value");
		additionalItemDtls.put("Additional Item 3", "Additional Item 3 Value");
		interfaceDtls.put("Additional Items", additionalItemDtls);

		mainDtls.put("Namespace", "Namespace Value");
		mainDtls.put("Access Mode", "Access Mode Value");
		mainDtls.put("Deprecated", "Deprecated Value");
		mainDtls.put("Deprecated Comments", "Deprecated Comments Value");
		asDetails.put("Interface Details", interfaceDtls);
		return asDetails;
	}

	/**
	 * @param asDetails
	 *            the asDetails to set
	 */
	public void setAsDetails(Map asDetails) {
		this.asDetails = asDetails;
	}

	/** 
	 * This method creates the table for Artefact scope view
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void createPartControl(Composite view) {
		tableTree = new Tree(view, SWT.BORDER | SWT.H_SCROLL|SWT.V_SCROLL);
		tableTree.setHeaderVisible(true);
		tableTree.setLinesVisible(true);
		
		// Column 0 is headed Property and column 1 Description; every row below writes its label
		// to column 0 and its value to column 1.
		int columnCount = 2;
		for (int i = 0; i < columnCount; i++) {
			TreeColumn column = new TreeColumn(tableTree, SWT.NONE);
			if (i == 0){
				column.setText("Property");
			}
			if (i == 1){
				column.setText("Description");	
			}				
			column.setResizable(true);
		}

		// Must run before selectionChanged below, which writes to the rows and editors it creates,
		// and before the MeasureItem listener, which reads the combo.
		addNamespaceDetails(tableTree);

		TreeItem description = new TreeItem(tableTree, 0);
		description.setText(0, "Description");
		// Each interface group becomes an expanded child of the Interface Details row, with one
		// grandchild per item in insertion order.
		Map dataMap = (LinkedHashMap) getAsDetails().get("Interface Details");

		TreeItem interfaceDtlTree = new TreeItem(tableTree, 0);
		interfaceDtlTree.setText(0, "Interface Details");

		for (Iterator iter = dataMap.keySet().iterator(); iter.hasNext();) {
			TreeItem parent = new TreeItem(interfaceDtlTree, 0);
			Object key = iter.next();
			parent.setText(0, (String) key);
			parent.setText(1, "");
			Map mainDetailsMap = (LinkedHashMap) dataMap.get(key);
			for (Iterator iter2 = mainDetailsMap.keySet().iterator(); iter2
					.hasNext();) {
				TreeItem child = new TreeItem(parent, 0);
				Object subkey = iter2.next();
				child.setText(0, (String) subkey);
				child.setText(1, (String) mainDetailsMap.get(subkey));
			}
			parent.setExpanded(true);
		}
		// Columns are packed after all rows exist, so their widths fit the content.
		TreeColumn[] columns = tableTree.getColumns();
		for (int i = 0, n = columns.length; i < n; i++) {
			columns[i].pack();
		}
		// Row height follows the combo's text height so the embedded editors fit their rows.
		tableTree.addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = combo.getTextHeight();
			}

		});
		// Runs selectionChanged once with the page's current selection so the fields start out
		// cleared.
		getSite().getPage().addSelectionListener(this);
		ISelection selection = getSite()
				.getPage().getSelection();
		selectionChanged(null, selection);
		
		getSite().getPage().addPartListener(this);
	}
	
	
	
	/**
	 * This method clears the namespace details when the selection changes
	 * 
	 */
	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection sel) {
 		// Selections that are not structured, including null, leave the fields untouched.
 		if (!(sel instanceof IStructuredSelection))
			return;
		treeItemNs.setText(1, "");
		
		treeItemAm.setText(1, "");
		treeItemDp.setChecked(false);
		treeItemDc.setText(1, "");
		text[0].setText("");
		text[1].setText("");
		// Resets Deprecated to index 1, which is False.
		combo.select(1);
	}

	/**
	 * This method is used to listen to key board changes
	 * 
	 * @return
	 */
	private ModifyListener getModifyListener() {
		if (modifyListener == null) {
			modifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) { 
					// Matches rows by first-column text, trimmed and ignoring case, so indented
					// labels such as "   Access Mode" still match. Each Text's content is then
					// copied into column 1 of its row.
					TreeItem[] treeItems = tableTree.getItems();
					for (int index = 0; index < treeItems.length; index++) {
						if ("Access Mode".equalsIgnoreCase(treeItems[index].getText(0).trim())) {
							 treeItems[index].setText(1, text[0].getText());
						}
						if ("Deprecation Comments".equalsIgnoreCase(treeItems[index].getText(0).trim())) {
							 treeItems[index].setText(1, text[1].getText());
						}
					}					
				}
			};
		}
		return modifyListener;
	}	

	/*
	 * Always treats the artefact as new, so the details are editable.
	 */
	private boolean isNewArtefact() {
		return true;
	}

	@Override
	public void setFocus() {
	}

	@Override
	public void dispose() {
		// Removes the two listeners added in createPartControl before the part itself is disposed.
		getSite().getPage().removeSelectionListener(this);
		getSite().getPage().removePartListener(this);
		super.dispose();
	}

	/**
	 * This method is used to listen to key board changes.
	 * 
	 * @return
	 */
	public KeyListener getKeyListener() {
		if (keyListener == null) {
			// Both handlers are empty; the same instance is shared by both Texts and by the tree.
			keyListener = new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
				}

				@Override
				public void keyReleased(KeyEvent e) {
				}
			};
		}
		return keyListener;
	}

	/**
	 * this method is used to create the Tree structure, these trees will be
	 * displayed in the table widget present in Artifact Scope View.
	 * 
	 * @param tree
	 */
	@SuppressWarnings("unchecked")
	public void addNamespaceDetails(Tree tree) {
		this.text = new Text[2];
		 editor = new TreeEditor(tree);
		// This header row's reference is overwritten by the NameSpace row just below, so
		// treeItemNs ends up as the NameSpace row that selectionChanged clears.
		treeItemNs = new TreeItem(tree, 0);
		treeItemNs.setText(0, NAME_SPACE_DETAILS);

		treeItemNs = new TreeItem(tree, 0);
		treeItemNs.setText(0, "   NameSpace");
		treeItemNs.setText(1, NAMESPACE);

		// Because isNewArtefact returns true, the access mode row gets an editable Text in column
		// 1 instead of a fixed value.
		if (isNewArtefact()) {
			treeItemAm = new TreeItem(tree, 0);
			treeItemAm.setText(0, "   Access Mode");

			// Each row gets a fresh TreeEditor because one editor holds only one control.
			editor = new TreeEditor(tree);

			text[0] = new Text(tree, SWT.NONE);
			text[0].addModifyListener(getModifyListener());
			text[0].addKeyListener(getKeyListener());
			editor.grabHorizontal = true;
			editor.setEditor(text[0], treeItemAm, 1);
		} else {
			treeItemAm = new TreeItem(tree, 0);
			treeItemAm.setText(0, "   Access Mode");
			treeItemAm.setText(1, ACCESSMODIFIER);
		}
		if (isNewArtefact()) {
			treeItemDp = new TreeItem(tree, 0);
			treeItemDp.setText(0, "   Deprecated");

			editor = new TreeEditor(tree);

			// The items are True and False with False selected, matching the check in
			// enableDisableDeprecatedComments.
			combo = new Combo(tree, SWT.DROP_DOWN | SWT.READ_ONLY);
			combo.add("True");
			combo.add("False");
			combo.select(1);
			combo.addSelectionListener(getSelectionListener());
			editor.grabHorizontal = true;
			editor.setEditor(combo, treeItemDp, 1);

		} else {
			treeItemDp = new TreeItem(tree, 0);
			treeItemDp.setText(0, "   Deprecated");
			treeItemDp.setText(1, "Deprecated Value");
		}
		// With deprecated empty the comparison fails, so the else branch runs and the comments row
		// gets an editable Text.
		String deprecated = "";
		if ("No".equalsIgnoreCase(deprecated)) {
			treeItemDc = new TreeItem(tree, 0);
			treeItemDc.setText(0, "   Deprecation Comments");
		} else {
			treeItemDc = new TreeItem(tree, 0);
			treeItemDc.setText(0, "   Deprecation Comments");

			editor = new TreeEditor(tree);
			text[1] = new Text(tree, SWT.NONE);			
			text[1].addModifyListener(getModifyListener());
			text[1].addKeyListener(getKeyListener());			
			text[1].setText(DEPRECATIONCOMMENTS);
			editor.grabHorizontal = true;
			editor.setEditor(text[1], treeItemDc, 1);
		}
		tree.addKeyListener(getKeyListener());
		tree.setRedraw(true);
	}

	/**
	 * @return
	 */
	private SelectionListener getSelectionListener() {
		// Both the selected and the default-selected handlers recompute from the combo's text
		// whether the comments Text is editable.
		if (selectionListener == null) {
			selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					LOG.info("Selected index: " + combo.getSelectionIndex() + ", selected item: " + combo.getItem(combo.getSelectionIndex()) +
							", text content in the text field: " + combo.getText());
					combo.setToolTipText(combo.getItem(combo.getSelectionIndex()));
					enableDisableDeprecatedComments();
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					LOG.info("Default selected index: " + combo.getSelectionIndex() + ", selected item: " + 
							(combo.getSelectionIndex() == -1 ? "<null>" : combo.getItem(combo.getSelectionIndex())) +
							", text content in the text field: " + combo.getText());
					enableDisableDeprecatedComments();
				}
			};
		}
		return selectionListener;
	}
	
	public void enableDisableDeprecatedComments(){
		// Only the text False, in any case, makes the comments read-only; any other text makes
		// them editable.
		if("False".equalsIgnoreCase(combo.getText()))
			text[1].setEditable(false);
		else
			text[1].setEditable(true);
	}

	@Override
	public void partActivated(IWorkbenchPart part) {
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	@Override
	public void partClosed(IWorkbenchPart part) {
	}

	@Override
	public void partDeactivated(IWorkbenchPart part) {
	}

	@Override
	public void partOpened(IWorkbenchPart part) {
	}

	protected void disableControls() {
		// Acts only on the last editor's control, the deprecation comments Text, and skips it once
		// that control is disposed.
		if(!editor.getEditor().isDisposed())
			editor.getEditor().setEnabled(false);
	}	

}
