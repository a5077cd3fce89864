/*
 * Lets the user pick one microflow (business process) from a dialog with two tabs: a flat,
 * filterable "Microflows" list and a "Category" tree. init loads the processes into bpMap and its
 * working copy filterMap, which feeds the list; typing in the search box makes searchForMatch
 * rebuild filterMap from bpMap. Selecting a string element in either viewer is copied to the
 * other, and the treeUpdated flag stops the copy from bouncing back. On OK, the selected labels go
 * into result with the deprecated suffix removed, and the chosen process is cached in process so
 * getProcessId and getSelectedProcess still answer after the dialog closes.
 */
package com.oblatro.bankfusion.bpdesigner.dialogs;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.regex.utils.RegExPatternModifier;
import com.fennomex.bankfusion.bpd.BusinessProcessValueObject;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.messaging.MapContentProvider;
import com.fennomex.bankfusion.bpdesigner.messaging.MapLabelProvider;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.categorisation.actions.SearchArtefactsAction;
import com.fennomex.bankfusion.categorisation.view.ViewContentProvider;
import com.fennomex.bankfusion.categorisation.view.ViewLabelProvider;
import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

public class MicroflowByCategorySelectionDialog extends Dialog implements ISelectionChangedListener {

	private BusinessProcessValueObject process;
	private String title = "Select a Microflow";
	/**
	 * Vector of BusinessProcessValueObject returned by BPDUtil in init; it is only read while
	 * filling bpList and bpMap.
	 */
	private Vector bps;
	private List microflowList;
	private java.util.List result;
	private Text search;
	private Label searchLabel;
	private static final String INITIAL_SEARCH_STRING = "<Type the characters in the name of the Microflow you want to find>"; //$NON-NLS-1$
	protected ListViewer listViewer;
	/**
	 * Full set of list labels, each mapped to itself, including any "  ( Deprecated )" suffix;
	 * searchForMatch never changes it and restores from it.
	 */
	private HashMap bpMap;
	/**
	 * Working subset of bpMap that is both the list viewer's input and its label provider's map,
	 * so clearing and refilling it changes what the list shows on refresh.
	 */
	private HashMap filterMap;
	ArrayList bpList;
	private Label label;
	private Wrapper currStep;
	/**
	 * Static, so every instance of this dialog shares the same diagram.
	 */
	public static BPDiagram bpDiagram = null;

	protected static final int SIZING_TEXT_FIELD = 350;
	private TabFolder tabPane;
	protected ArrayList categoryTypeList;
	protected TreeMap categories;
	protected SearchArtefactsAction searchAction;
	protected Action clearSearchAction;
	/**
	 * True between pushing a selection into the other viewer and receiving the event that this
	 * causes; see selectionChanged.
	 */
	private boolean treeUpdated = false;
	private ListViewer microflowListViewer = null;
	protected TreeViewer microflowTreeViewer = null;;
	protected Device device = null;
	private static final transient Log LOG = LogFactory.getLog(MicroflowByCategorySelectionDialog.class.getName());

	public MicroflowByCategorySelectionDialog(Shell parentShell) {
		super(parentShell);
		categoryTypeList = new ArrayList();		
		categories = new TreeMap();
		// Keeps the Display of the parent shell, reached through one of its system colours.
		device = parentShell.getDisplay().getSystemColor(0).getDevice();
		if (LOG.isDebugEnabled()) {
			LOG.debug("invoked Microflow dialog");
		}
	}
	
	/**
	 * Use this form when artefact scoping may be enabled, since init then casts currentStep to
	 * MessageDescriptorWrapper.
	 */
	public MicroflowByCategorySelectionDialog(Shell parentShell,Wrapper currentStep) {
		super(parentShell);
		categoryTypeList = new ArrayList();		
		categories = new TreeMap();
		currStep=currentStep;
		device = parentShell.getDisplay().getSystemColor(0).getDevice();
		if (LOG.isDebugEnabled()) {
			LOG.debug("invoked Microflow dialog");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite composite) {
		 // Set the help context
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,  "com.oblatro.bankfusion.taskdesign.TaskMessageHelp");
        
		// The empty-text search over category type "1" runs before the tree viewer is built; the
		// clear action repeats the same call, so a search with empty text is how the category
		// search is reset.
		Composite parent = (Composite) super.createDialogArea(composite);
		int width = convertWidthInCharsToPixels(70);
		categories.put("Microflow", String.valueOf(1));
		createSearchLabel(parent);
		label = createLabel(parent, "Select an item to open(?= any character, *= any string):", 2); //$NON-NLS-1$
		Composite step1 = createComposite(parent, 1, true, width);
		createLabel(step1, "", 1); //$NON-NLS-1$
		Composite tabbedArea = createComposite(step1,1,1,-1,300,true,true);
		tabPane = createTabFolder(tabbedArea);
		// Setting tab selection listener
		tabPane.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				int selectedTabIndex = tabPane.getSelectionIndex();
				pageChange(selectedTabIndex);
			}
		});			
		categories.put("Microflow", String.valueOf(1));
		TabItem defaultView = createTabItem(tabPane, "Microflows");
		TabItem categoryView = createTabItem(tabPane, "Category");
		categoryTypeList.add(String.valueOf(1));
		CategoryManager.getInstance().searchArtefacts("", categoryTypeList);
		// The list and tree have the tab folder as parent because SWT tab items can only show
		// controls that are children of their own folder.
		microflowList = createListField(tabPane);
		Tree microflowTree = createTreeField(tabPane);
		defaultView.setControl(microflowList);
		categoryView.setControl(microflowTree);
		microflowListViewer = new ListViewer(microflowList);
		microflowTreeViewer = createTreeViewer(microflowTree);	
		// Action to perform a search.
		searchAction = new SearchArtefactsAction(categories);
		searchAction.setViewer(microflowTreeViewer);
		// Action to remove search and restore view.
		clearSearchAction = new Action() {
			public void run() {
				CategoryManager.getInstance().searchArtefacts("", categoryTypeList);
				microflowTreeViewer.refresh();
			}
		};
		clearSearchAction.setText("Clear Search");
		hookContextMenu();
		//Setting tree view expanding to its first level by default.
		microflowTreeViewer.expandToLevel(1);
		// init needs microflowListViewer to exist, so it must run after the viewer is created.
		init();
		// Listeners are added last, so filling the viewers and the initial list selection do not
		// trigger mirroring.
		microflowListViewer.addSelectionChangedListener(this);
		microflowTreeViewer.addSelectionChangedListener(this);
		return parent;
	}	
	
	/**
	 * Single-column variant; it always grabs excess vertical space and fills both directions.
	 */
	private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz, int wHint) {
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		GridData data = new GridData();
		data.widthHint = wHint;
		data.grabExcessHorizontalSpace = grabHoriz;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;
	}
	
	public static BPDiagram getBpDiagram() {
		return bpDiagram;
	}

	public static void setBpDiagram(BPDiagram bpDiagram) {
		MicroflowByCategorySelectionDialog.bpDiagram = bpDiagram;
	}	
	
	private Label createLabel(Composite parent, String text, int span) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(text);
		GridData data = new GridData();
		data.horizontalSpan = span;
		data.horizontalAlignment = GridData.FILL;
		label.setLayoutData(data);
		return label;
	}
	
	/**
	* Menu manager for the search action.
	*/
	private void hookContextMenu() {
		// Because of setRemoveAllWhenShown the menu is emptied before each display and rebuilt by
		// fillContextMenu, so it always holds the two actions.
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(microflowTreeViewer.getControl());
		microflowTreeViewer.getControl().setMenu(menu);
	}
	/**
	 * Adds actions to the menu manager.
	 * 
	 * @param manager Menu Manager to add actions.
	 */
	protected void fillContextMenu(IMenuManager manager) {
		manager.add(searchAction);
		manager.add(clearSearchAction);
	}
	/**
	 * Viewer for the category view.
	 * 
	 * @return TreeViewer
	 */
	protected TreeViewer createTreeViewer(Tree tree) {
		TreeViewer viewer = new TreeViewer(tree);		
		ViewContentProvider vcp = new ViewContentProvider();
		viewer.setContentProvider(vcp);
		viewer.setLabelProvider(new ViewLabelProvider());
		viewer.setSorter(new ViewerSorter());
		// The dialog itself is the input; which category nodes appear is up to
		// ViewContentProvider, and ViewerSorter orders them by label.
		viewer.setInput(this);

		return viewer;
	}
	
	private Tree createTreeField(Composite parent) {
	Tree tree = new Tree(parent,SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		data.widthHint = SIZING_TEXT_FIELD;
		data.heightHint = SIZING_TEXT_FIELD;
		tree.setLayoutData(data);
		return tree;

	}
	
	/**
	 * A value of -1 for span, wHint or hHint leaves that GridData field at its default.
	 */
	private Composite createComposite(
		Composite parent,
		int numColumns,
		int span,
		int wHint,
		int hHint,
		boolean grabHoriz,
		boolean grabVertical) {
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = numColumns;
		composite.setLayout(layout);
		GridData data = new GridData();
		if (span != -1) {
			data.horizontalSpan = span;
		}
		if (hHint != -1) {
			data.heightHint = hHint;
		}
		if (wHint != -1) {
			data.widthHint = wHint;
		}
		data.grabExcessHorizontalSpace = grabHoriz;
		data.grabExcessVerticalSpace = grabVertical;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;
	}
	
	private TabItem createTabItem(TabFolder parent,String title)	{
		TabItem tabItem = new TabItem(parent,SWT.NULL);
		tabItem.setText(title);			
		return tabItem;
	}
	
	private TabFolder createTabFolder(Composite parent)	{
		TabFolder tabFolder = new TabFolder(parent,SWT.NULL);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		tabFolder.setLayoutData(data);
		return tabFolder;
	}
	
	

	private void init() {
		bpMap = new HashMap();
		bpList = new ArrayList();

		// With scoping off all processes are loaded; with it on, the list depends on the current
		// step, which must then be a MessageDescriptorWrapper.
		if(!BpdesignerPlugin.isArtefactScopeEnabled())
		{
			bps = BPDUtil.getBPsVector();
		}
		else
		{
			bps = BPDUtil.getBPsVector((MessageDescriptorWrapper)currStep);
		}
		
		Iterator iter = bps.iterator();
		BusinessProcessValueObject bpVO = null;
		StringBuffer businessProcessName=null;
		while (iter.hasNext()) {
			bpVO = (BusinessProcessValueObject) iter.next();
			businessProcessName = new StringBuffer(bpVO.toString());
			int deprecated = bpVO.getDeprecated();
			// Deprecated entries get a suffix in their label and also in the value object's
			// process id and display name; okPressed and getSelectedProcess strip it again by its
			// length.
			if(BpdesignerPlugin.isArtefactScopeEnabled() && deprecated ==1){
				businessProcessName = businessProcessName.append("  ( Deprecated )");
				bpVO.setProcessId(businessProcessName.toString());
				bpVO.setDisplayName(businessProcessName.toString());
			}
			bpList.add(bpVO);
			bpMap.put(businessProcessName.toString(), businessProcessName.toString());
		}

		// Copied, not shared, so that searchForMatch can clear filterMap without losing the full
		// set.
		filterMap = new HashMap(bpMap);

		MapLabelProvider labelProvider = new MapLabelProvider();
		labelProvider.setMap(filterMap);
		MapContentProvider contentProvider = new MapContentProvider();

		
		microflowListViewer.setLabelProvider(labelProvider);
		microflowListViewer.setContentProvider(contentProvider);
		microflowListViewer.setInput(filterMap);

		// Preselects the first row so OK has something to return without a click.
		if (!filterMap.isEmpty()) {
			microflowList.select(0);
		}
	}

	/**
	 * Reads the folder's current index instead of its argument; search box, search label and hint
	 * are shown only on the first (list) tab, because the filter applies only to the list.
	 */
	protected void pageChange(int newPageIndex) {
		int selectedTabIndex = tabPane.getSelectionIndex();
		if (selectedTabIndex == 0)	{
			search.setVisible(true);
			searchLabel.setVisible(true);	
			label.setVisible(true);
		}
		else	{
			search.setVisible(false);
			searchLabel.setVisible(false);	
			label.setVisible(false);
		}
	}
	private void createSearchLabel(Composite composite) {

		searchLabel = new Label(composite, SWT.LEFT);
		searchLabel.setText("Search:"); //$NON-NLS-1$

		search = new Text(composite, SWT.BORDER | SWT.SINGLE);
		GridData gridData = new GridData(GridData.FILL, GridData.CENTER, true, false);
		gridData.horizontalSpan = 2;
		// The placeholder is set before the modify listener is attached, so it does not start a
		// search; at this point the OK button and bpMap do not exist yet, since JFace builds the
		// button bar after the dialog area.
		search.setText(INITIAL_SEARCH_STRING);
		search.selectAll();
		search.setFocus();
		search.setLayoutData(gridData);
		search.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent modifyEvent) {
				// Any edit, including clearing the placeholder, refilters the list at once.
				if ((modifyEvent.widget).equals(search)) {
					searchForMatch(search.getText());
				}
			}
		});

	}

	private List createListField(Composite parent) {
		List list = new List(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 250;
		data.heightHint = 350;
		list.setLayoutData(data);
		return list;
	}

	public List getList() {
		return microflowList;
	}
	/**
	 * Method to handle the selection changed events of tree and list
	 * @param event
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Only the first element counts; both viewers are single-selection.
		Object selectionObj = ((StructuredSelection) event.getSelection()).getFirstElement();
		TabItem item = tabPane.getItem(tabPane.getSelectionIndex());
		// Category nodes are folders in the tree and have no match in the list, so they are not
		// mirrored.
		if(selectionObj instanceof CategoryDT) {
			return;
		}
		// First event, from the user: set the flag and push the same string into the other viewer.
		// The event that this raises in the other viewer finds the flag set and only clears it,
		// which stops an endless back-and-forth.
		if(!treeUpdated) {
			treeUpdated = true;
			if(selectionObj instanceof String) {
				StructuredSelection select = new StructuredSelection(selectionObj);
				// On the Category tab the tree is the source, so the list is updated; otherwise
				// the list is the source and the tree is updated.
				if(item.getText().equals("Category")) {
					
					microflowListViewer.setSelection(select);
				}
				else {
					microflowTreeViewer.setSelection(select);
				}
			}
		}
		else {
			treeUpdated = false;			
		}
	}
	
	public String getProcessId() {
		// The process is looked up by the label of the selected list item.
		getProcess();
		return process == null ? null : process.getProcessId();
	}

	/**
	 * The result depends only on the list, which is why tree selections are mirrored into it. With
	 * no list selection the last cached process is returned, null if none was ever found;
	 * otherwise the first bpList entry whose toString equals the row label wins.
	 */
	public BusinessProcessValueObject getProcess() {
		// Looks up the process matching the selected list item.
		int index = microflowListViewer.getList().getSelectionIndex();
		if (index < 0) {
			return process;
		}
		String element = microflowListViewer.getElementAt(index).toString();
		for (Object selectedProcess : bpList) {
			if(selectedProcess.toString().equals(element)) {
				
				process = (BusinessProcessValueObject)selectedProcess;
				break;
			}
		}
		return process;
	}

	protected void okPressed() {
		boolean showMessage = false;
		result = new ArrayList();
		String[] items = microflowListViewer.getList().getSelection();
		for (int i = 0; i < items.length; i++) {
			String item = items[i];
			// The suffix is always appended at the end in init, so it is cut by length: "Loan  (
			// Deprecated )" is 20 characters, minus 16 for the suffix, giving "Loan".
			if (item.contains("  ( Deprecated )")) {
				item = item.substring(0, item.length()- "  ( Deprecated )".length());
				showMessage = true;
			}
			result.add(item);
		}

		// Caches process now, while the list widget still exists; super.okPressed closes the
		// dialog and disposes the widgets, after which getProcess could not read the selection.
		getProcess();
		if(showMessage){
			MessageDialog.openWarning(
					  Display.getCurrent().getActiveShell(),
					  "Artefact Scoping",
					  "This artefact is Deprecated");
		}
		super.okPressed();
	}

	public java.util.List getResult() {
		return result;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	public void setTitle(String newTitle) {
		title = newTitle;
	}
	
	/**
	 * Call only after a selection has been cached: with scoping on, process is dereferenced
	 * without a null check. It strips the suffix from the cached object itself, so the process id
	 * and display name set in init go back to the plain name.
	 */
	public BusinessProcessValueObject getSelectedProcess() {
		if(BpdesignerPlugin.isArtefactScopeEnabled() && process.toString().contains("  ( Deprecated )"))
		{
			String processId = process.toString().substring(0, process.toString().length()- "  ( Deprecated )".length());
			process.setProcessId(processId);
			process.setDisplayName(processId);
		}
		return process;
	}

	/**
	 * Matches each string in bpMap with the matchString and adds the
	 * matching strings in filterMap. The match is case insensitive. The
	 * '?' matches any single character and '*' matches any string
	 * (similar to dos wildcard)
	 * 
	 * @param matchString
	 */
	protected void searchForMatch(String matchString) {
		// Button 0 is the OK button; it is turned on first and turned off below only if nothing
		// matches.
		getButton(0).setEnabled(true);
		// The widget is emptied directly; if bpMap is empty the method returns here, leaving the
		// list empty and OK enabled.
		microflowList.removeAll();
		if (bpMap.isEmpty()) {
			return;
		}

		filterMap.clear();

		if ("".equals(matchString)) { //$NON-NLS-1$
			filterMap.putAll(bpMap);
		}
		else {
			//Replace the given special characters
			String text = search.getText();
			String patternText = RegExPatternModifier.adjustPattern(text);
			Pattern pattern = null;
			int patternFlags = Pattern.CASE_INSENSITIVE;
			pattern = Pattern.compile(patternText, patternFlags);

			String currentString = null;
			for (Iterator bpIterator = bpMap.entrySet().iterator(); bpIterator.hasNext();) {
				Map.Entry entry = (Map.Entry) bpIterator.next();
				Object key = entry.getKey();
				Object value = entry.getValue();
				currentString = (String) value;
				Matcher matcher = pattern.matcher(currentString);
				// find() accepts a match anywhere in the label, not only a whole-label match.
				if (matcher.find()) {
					
					filterMap.put(key, value);
					// Rows are added to the widget directly as matches are found, and the viewer
					// is then refreshed from filterMap, so both reflect the same subset.
					microflowList.add((String) value);
				}
			}
		}

		if (filterMap.isEmpty()) {
			getButton(0).setEnabled(false);
		}

		microflowListViewer.refresh();
	}

}
