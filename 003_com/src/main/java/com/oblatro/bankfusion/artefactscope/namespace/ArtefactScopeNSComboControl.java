/*
 * Supplies a toolbar control made of a label and a read-only namespace drop-down, and keeps the
 * chosen namespace in static state that every instance shares. createControl builds the widgets
 * and fills them from the static namespace map when the plugin is connected. enableNamespaceCombo
 * later swaps in a new map, finds this contribution in the workbench cool bar and refills the
 * combo. setComboData lists at most one primary namespace followed by the secondary ones and
 * restores the last selected index. A user selection first asks to save and close all editors, and
 * only then commits the new namespace to the plugin, the static value and the index fields.
 */
package com.oblatro.bankfusion.artefactscope.namespace;

import com.oblatro.bankfusion.resource.BankFusionColorRegistry;
import com.oblatro.bankfusion.resource.BankFusionFontRegistry;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

public class ArtefactScopeNSComboControl extends WorkbenchWindowControlContribution {

	/**
	 * Static, so the combo built by the latest createControl call is the one that every instance
	 * and static method reads and writes.
	 */
	public static Combo combo;
	public IWorkbenchWindow window = null;
	private static final Log LOG = LogFactory.getLog(ArtefactScopeNSComboControl.class.getName());
	public SelectionListener selectionListener;
	/**
	 * Index of the namespace last committed to the plugin; the selection listener uses it to
	 * restore the combo when the save prompt is canceled.
	 */
	public static int comboIndex = 0;
	/**
	 * Raw map expected to hold a sorted set under "Primary" and, optionally, a set under
	 * "Secondary"; enableNamespaceCombo replaces it as a whole.
	 */
	private static HashMap nsMap = new HashMap();
	private static String namespaceComboValue = null;
	/**
	 * Index that setComboData tries to restore after refilling; it is set by enableNamespaceCombo
	 * and by each accepted selection, and reset to 0 when out of range.
	 */
	public static int previousSessionComboIndex;	

	public static String getNamespaceComboValue() {
		return namespaceComboValue;
	}

	public static void setNamespaceComboValue(String namespaceComboValue) {	
		// When the value starts with a space and a dot, the first five characters are dropped
		// before storing; null is stored as is.
		if( null != namespaceComboValue  && namespaceComboValue.startsWith(" .")){
			namespaceComboValue = namespaceComboValue.substring(5);
			}
		ArtefactScopeNSComboControl.namespaceComboValue = namespaceComboValue;
	}

	public static int getComboIndex() {
		return comboIndex;
	}
	
	/**
	 * The two-column grid places the label left of the combo, so the label must be created first
	 * to take the first cell.
	 */
	public Control createControl(Composite parent) {
		Composite composite = new Composite(parent,SWT.NONE);
		GridLayout layout = new GridLayout(2,false);
		composite.setLayout(layout);
		createNamespaceLabel(composite);
		createNamespaceCombobox(composite);
		return composite;

	}

	private void createNamespaceCombobox(Composite composite) {
		combo = new Combo(composite,SWT.DROP_DOWN|SWT.READ_ONLY);
		GridData grid = new GridData();
		grid.widthHint = 120;
		combo.setLayoutData(grid);
		combo.addSelectionListener(getSelectionListener());
		combo.setEnabled(true);
		combo.setSize(120, 90);
		combo.pack();
		// Without a connection the combo stays empty until enableNamespaceCombo fills it.
		if(BpdesignerPlugin.isConnected())
			setComboData();
	}
			
	/*create a label*/
	private void createNamespaceLabel(Composite composite) {
		Label namespaceLabel = new Label(composite,SWT.CENTER);
		namespaceLabel.setText("Current Namespace");	
		namespaceLabel.pack();
	}
	
	public boolean isDynamic() {
		return true;
	}

	private SelectionListener getSelectionListener() {
		if (selectionListener == null) {
			selectionListener = new SelectionAdapter() {
				// Last index the user committed, local to this listener; it is -1 until the first
				// accepted selection.
				private int prevcomboIndex = -1;
				@Override
				public void widgetSelected(SelectionEvent e) {
					IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					String viewId ="com.fennomex.support.tools.bpd.ui.BPAnalyseView";
					IViewReference ref = page.findViewReference(viewId);
					// Kept so the previous index can be put back if the save prompt is canceled.
					int tempIndex = prevcomboIndex;
					prevcomboIndex = combo.getSelectionIndex();	
					boolean ifSave = true;					
					ifSave = page.closeAllEditors(true);						
					/*closeAllEditors(boolean)  returns true if all editors were saved (or were not dirty)
					 * and false if the operation was canceled*/
					if(ifSave){
						LOG.info("Selected index: " + combo.getSelectionIndex() + ", selected item: " + combo.getItem(combo.getSelectionIndex()) +
								", text content in the text field: " + combo.getText());
						// Commits the new index only after the editors have closed; for example,
						// choosing item 2 sets comboIndex, previousSessionComboIndex and the
						// plugin namespace to item 2.
						comboIndex = prevcomboIndex;
					String comboItem = combo.getItem(prevcomboIndex);
					combo.setToolTipText(comboItem);
					combo.select(prevcomboIndex);
					/*Modify the namespace here if user clicks yes of save Dialog*/
					setNamespaceComboValue(comboItem);
					BpdesignerPlugin.setCurrentNameSpace(comboItem);
					previousSessionComboIndex = prevcomboIndex;
					// Hides the view looked up by id above once the namespace has changed.
					page.hideView(ref);
									}
					else
					{
					prevcomboIndex = tempIndex;			
					/*If user selects Cancel option from the save dialog then the current namespace
					 * should not be modified and the combo should be highlighted with the current 
					 * selected namespace*/
					combo.clearSelection();
					// Returns the highlight to the last committed namespace, so a canceled change
					// leaves the namespace state as it was.
					combo.select(comboIndex);
					return;
					}
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					LOG.info("Default selected index: " + combo.getSelectionIndex() + ", selected item: " + 
							(combo.getSelectionIndex() == -1 ? "<null>" : combo.getItem(combo.getSelectionIndex())) + 
							", text content in the text field: " + combo.getText());
				}
			};
		}
		return selectionListener;
	}

	/**
	 * 
	 * @return {@link Combo}
	 */
	public Combo getCombo() {
		return combo;
	}
	
	public static void enableNamespaceCombo(HashMap namespaceMap, int comboIndex){		
		// Stored first, so the setComboData call below restores this index rather than the one
		// from the last user selection.
		previousSessionComboIndex = comboIndex;
		try
		{
			if(LOG.isInfoEnabled())
		LOG.info("Enable the Namespace combo");
		ICoolBarManager coolBarManager = null;		
		IContributionItem[] items = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		window.getSelectionService();
		// Requires the workbench window to be a WorkbenchWindow. Any exception in this lookup,
		// including one from a missing cool bar, ends in the catch below and only its message is
		// logged.
		coolBarManager = ((WorkbenchWindow)window).getCoolBarManager2();
		if(coolBarManager != null)
			items = coolBarManager.getItems();
		// Walks the cool bar items looking for the namespace toolbar, then walks that toolbar's
		// items looking for the combo contribution; the inner break stops at the first matching
		// combo.
		for (int i = 0; i < items.length; i++) 
		{
			if(items[i].getId().equals("bankfusion.artefactscope.toolbarcontrib.namespace.toolbar"))
			{
				ToolBarContributionItem toolbarItem = (ToolBarContributionItem)items[i]; 
				IToolBarManager tbMgr = toolbarItem.getToolBarManager();
				IContributionItem[] Inneritems = tbMgr.getItems();
				for (int j = 0; j < Inneritems.length ; j++) 
				{
					if(Inneritems[j].getId().equals("bankfusion.artefactscope.namespace.combocontrol"))
					{
						// This workbench hands back its own wrapper of the contribution; the combo and
						// the data are static, so any instance acts on the combo created last.
						ArtefactScopeNSComboControl actionItem = Inneritems[j] instanceof ArtefactScopeNSComboControl
								? (ArtefactScopeNSComboControl)Inneritems[j] : new ArtefactScopeNSComboControl();
						actionItem.getCombo().setEnabled(true);
						actionItem.getCombo().removeAll();
						// The new map replaces the static one before refilling, so any later
						// setComboData call also uses it.
						nsMap = namespaceMap;
						actionItem.setComboData();
						break;
					}
				}
			}	 	
		}
		}
		catch(Exception exception)
		{
			LOG.error(exception.getMessage());
		}
	}
	
	public void setComboData(){
			
		if(nsMap != null && !nsMap.isEmpty()){
		SortedSet nsSet = (SortedSet) nsMap.get("Primary");
		// At most one primary entry is shown; for example, primary {A, B} and secondary {X, Y}
		// give itemSize 1 + 2 = 3 and items [A, X, Y].
		int itemSize = Math.min(nsSet.size(), 1);
		SortedSet secondaryNSSet = new TreeSet();
		if(nsMap.containsKey("Secondary")){
			secondaryNSSet = (TreeSet) nsMap.get("Secondary");
			itemSize += secondaryNSSet.size();
		}
		String[] nsItems = new String[itemSize];
		Iterator iterator = nsSet.iterator();
		if(iterator.hasNext()){
			String primaryNS = (String)iterator.next();
			nsItems[0] = primaryNS;
			// The first primary namespace also becomes the stored combo value.
			setNamespaceComboValue(primaryNS);
		}
		// Secondary entries fill the slots from index 1 onward, after the primary slot.
		int count = 1;
		Iterator secondaryNSSetIter = secondaryNSSet.iterator();
		while(secondaryNSSetIter.hasNext()){
			String subNs = (String)secondaryNSSetIter.next();
			nsItems[count] = subNs;
			count++;
		} 
		getCombo().setItems(nsItems); 
		
		//provide previous selection index which is saved in enableNamespaceCombo
		if(getCombo().getItemCount() < previousSessionComboIndex+1 || previousSessionComboIndex == 0){
			// avoid an out-of-range index
			previousSessionComboIndex =0;	
		}		
		// The check above keeps the stored index only when it is in range and non-zero: with 3
		// items, index 2 is kept and index 5 falls back to 0. The chosen item then becomes the
		// tooltip, the selection, comboIndex and the plugin namespace.
		getCombo().setToolTipText(getCombo().getItem(previousSessionComboIndex));
		getCombo().select(previousSessionComboIndex);
		comboIndex = previousSessionComboIndex;
		BpdesignerPlugin.setCurrentNameSpace(getCombo().getItem(previousSessionComboIndex));
		// Font and background are applied again on each fill, taken from the shared registries.
		FontData fontData=new FontData("Verdana", 8, 9);
		Font comboFont=BankFusionFontRegistry.getFont(fontData);
		getCombo().setFont(comboFont);
		Color comboColor=BankFusionColorRegistry.getColor(153, 153, 204);
		getCombo().setBackground(comboColor);
	
		}
		}
}
