/*
 * Dialog that lets the user define a new unique key for a business-object configuration, or change
 * the attributes of an existing one, by moving attribute names between an available list and an
 * ordered selected list. openUniqueKeyDialog stores the mode, the page's key table, a size value
 * and the BOConfig before calling open(), because configureShell, createDialogArea and init read
 * them while the window is built. init loads keys and attributes from the BOConfig and fills both
 * lists; the buttons move and reorder rows while validityCheck switches Up, Down and Ok on or off.
 * On Ok, saveUniqueKeysOperation checks for name and combination clashes, writes the
 * UniqueKeyEntry back to the BOConfig, updates the page's table row and notifies the page; the
 * dialog closes only if that succeeds.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorConstants;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.workbench.impl.UniqueKeyEntry;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Acts as the selection and modify listener for the buttons, combo and name field it creates.
 */
public class BOUniqueKeysDialog extends Dialog implements SelectionListener, ModifyListener
{

	/**
	 * Either ADD or AMEND, compared case-insensitively; it picks the title, combo or read-only
	 * name field, and save path, so it must be set before open().
	 */
	private String actionMode="ADD";
	private String attributesName =null;
	private String typedTextSave;
	/**
	 * Handed to the page's setIntVal only when the first unique key is created for a config that
	 * had none.
	 */
	private int dynamicSize =0;
	private Text txtUniqueKeyName;
	private Table tblStartTags, tblSelectedStartTags,  tblParent;
	private Button btnAddStartTag,btnRemoveStartTag;
	private Button arrowUP,arrowDown;
	private  Button btnSave;
	 /**
	  * Created only in ADD mode; the text of the chosen item becomes the new key's name.
	  */
	 Combo uniquePrefixCombo;
	 /**
	  * Supplies the text, image and, if it is an IColorProvider, the colour of every attribute row
	  * added to either list.
	  */
	 private LabelProvider labelProvider = new TreeLabelProvider();
	private Label msgArea;
	/**
	 * Attribute IDs from the config's column entries, minus VERSIONNUM, in the order the
	 * attributes table enumerates them.
	 */
	private List  allBOAttrs;
	/**
	 * Both start empty but are replaced in init with the tables boconfig returns, so adds and
	 * amends go into those and are then passed back through setUniqueKeys.
	 */
	private Hashtable uniqueKeys = new Hashtable();
	private Hashtable attributes = new Hashtable();
	/**
	 * Used as a set: its keys are the attribute names already in the amended key, so
	 * initUniqueKeysTable leaves them out of the available list.
	 */
	private HashMap amendedAttributes = new HashMap();
	private BOConfig boconfig;
	/**
	 * Notified after each successful save.
	 */
	BOUniqueKeysPage boUniqueKeyPage;
    /* Tracer requirment*/
	public static final String cvsRevision = "$Revision: 1.3 $";
	static
	{
	      Tracer.register(cvsRevision);
	}
	private static final transient Log logger = LogFactory.getLog(BOUniqueKeysDialog.class.getName());
	/**
	 * Only keeps the page; mode, target table and config arrive later through openUniqueKeyDialog.
	 */
	protected BOUniqueKeysDialog(Shell parentShell,BOUniqueKeysPage boUniqueKeyPage) {
		super(parentShell);
		this.boUniqueKeyPage = boUniqueKeyPage;
	}

	/**
	 * Method setLayout.
	 * @param c
	 * @return Control
	 */
	protected Control setLayout(Composite c) {
		// create a simple grid layout with one column
		Composite composite = new Composite(c, SWT.NULL);
		// Margins and spacing are given in dialog units and converted, so they scale with the
		// dialog font.
		final GridLayout layout = new GridLayout();
		layout.marginHeight = convertVerticalDLUsToPixels(155);
		layout.marginWidth = convertHorizontalDLUsToPixels(125);
		layout.verticalSpacing = convertVerticalDLUsToPixels(10);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(10);

		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		applyDialogFont(composite);

		return composite;
	}

	/**
	 * Method openUniqueKeyDialog.
	 * @param mode
	 * @param tblParent
	 * @param dynamicSize
	 * @param boconfig
	 */
	public void openUniqueKeyDialog(String mode,Table tblParent,int dynamicSize, BOConfig boconfig) 
	{
		// These must be stored before open(), because open() builds the shell and contents, and
		// configureShell, createCombo and init read them.
		this.actionMode=mode;
	    this.tblParent=tblParent;
	    this.dynamicSize =dynamicSize;
	    this.boconfig = boconfig;
		open();
	}
	
	/**
	 * Method widgetSelected.
	 * @param e
	 */
	public void widgetSelected(SelectionEvent e) {
		// Combo selections also arrive here but match no branch, so picking a name has no effect
		// until Ok.
		Widget w = e.widget;
		if (w.equals(btnAddStartTag))
		{
			move(tblStartTags, tblSelectedStartTags);
			// The add branch of validityCheck counts the selected list and enables Up and Down
			// once it holds two or more entries.
			validityCheck(tblStartTags, tblSelectedStartTags,true,false);
		}
		else if (w.equals(btnRemoveStartTag))
		{
			move(tblSelectedStartTags, tblStartTags);
			// For removal the selected list is passed as source, so the remove branch counts what
			// is left in it: with one or none the arrows go off, and with none Ok is disabled too.
			validityCheck(tblSelectedStartTags, tblStartTags,false,true);
		}
		else if(w.equals(arrowUP))
		{
			moveUP(tblSelectedStartTags);
		}
		else if(w.equals(arrowDown))
		{
			moveDOWN(tblSelectedStartTags);
		}
	}
	/**
	 * Method initUniqueKeysOperations.
	 */
	private void initUniqueKeysOperations()
	{
		
		// Must run before the lists are filled, since init reads attributes and the save path
		// reads uniqueKeys.
		uniqueKeys = boconfig.getUniqueKeys();
		attributes = boconfig.getAttributes();
	}
	
	/**
	 * This method creates the contents of the dialog window.
	 * 
	 * @param parent
	 *            The parent composite, in this case the
	 *            {@link org.eclipse.jface.dialogs.Dialog} area.
	 */
	protected Control createDialogArea(Composite parent)
	{	
		Composite c = (Composite) super.createDialogArea(parent);
		
		int height = convertHeightInCharsToPixels(7);
		int width = convertWidthInCharsToPixels(30);
		

		Composite c2 = createComposite(c, 4, true, true, -1, -1);
		Composite c3 = createComposite(c2, 1, true, true, -1, -1);
		BOEditorHelper.createLabel("Unique Key Name", c3, 1);
		// ADD offers a read-only combo of generated names; AMEND shows the existing name in a
		// disabled text field that init fills.
		if("ADD".equalsIgnoreCase(actionMode))	{
			createCombo(c3);
			uniquePrefixCombo.addSelectionListener(this);
		}else{
			txtUniqueKeyName =createText(c3,1);
			txtUniqueKeyName.setEnabled(false);
		}
		
		// Four columns: available list, add/remove buttons, selected list, then the Up/Down
		// buttons.
		Composite c4 = createComposite(c3, 4, true, true, -1, -1);
		Composite c5 = createComposite(c4, 1, true, true, -1, height);
		BOEditorHelper.createLabel("Available Attributes Names:", c5, 1);
		
		tblStartTags = createTable(c5, width, height);
		
		Composite c6 = createComposite(c4, 1, false, false, -1, -1);
		createSpacer(c6);
		btnAddStartTag = createButton(">>", c6);
		btnRemoveStartTag = createButton("<<", c6);
		
		
		Composite c7 = createComposite(c4, 1, true, true, -1, height);		

		BOEditorHelper.createLabel("Selected Attributes Names:", c7, 1);

		tblSelectedStartTags = createTable(c7,width, height);
		
		Composite c8 = createComposite(c4, 1, false, false, -1, -1);
		createSpacer(c8);
		arrowUP = createButton("Up", c8);
		// Up and Down stay disabled until validityCheck finds more than one selected attribute.
		arrowUP.setEnabled(false);
		createSpacer(c8);
		arrowDown = createButton("Down", c8);
		arrowDown.setEnabled(false);
		
		createComposite(c2, 1, false, false, convertWidthInCharsToPixels(5), -1);		
		
		// separator line
				Label separator = new Label(c, SWT.HORIZONTAL | SWT.SEPARATOR);
				GridData gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.horizontalSpan = 2;
				separator.setLayoutData(gd);
				
				msgArea = new Label(c, SWT.NULL);
				msgArea.setText("");
				gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.horizontalSpan = 2;
				msgArea.setLayoutData(gd);
				
		// init runs here, before createButtonsForButtonBar, so btnSave is still null while the
		// lists are first filled; the add branch of validityCheck never touches it.
		init();		
		return c;
	}
	
	/**
	 * Creates a drop-down box of all possible values
	 * 
	 * @param contents
	 *            The composite on which the widget is placed
	 */
	private void createCombo(Composite contents) {
		uniquePrefixCombo = new Combo(contents, SWT.SINGLE | SWT.READ_ONLY);
		// The constant array is cloned so appending the table name leaves the shared prefixes
		// unchanged; each item reads as a prefix followed by the config's default table name.
		String prefixes[] = BOEditorConstants.BO_UNIQUE_KEYS_PREFIX.clone();
		for(int i=0;i<prefixes.length;i++){
			prefixes[i] = prefixes[i]+boconfig.getDefaultTableName();
		}
		uniquePrefixCombo.setItems(prefixes);
		prefixes =null;
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = false;
		data.grabExcessVerticalSpace = false;
		data.horizontalSpan = 1;
		uniquePrefixCombo.setLayoutData(data);
	}
	
	
	/**
	 * Add buttons to the dialog's button bar.
	 * 
	 * @param parent
	 *            the button bar composite
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{

		// Ids 0 and 1 are the JFace OK and Cancel ids, so the first button reaches okPressed; its
		// label is then replaced with "Ok".
		btnSave = createButton(parent, 0, IDialogConstants.OK_LABEL, true);
		btnSave.setText("Ok");
		createButton(parent, 1, IDialogConstants.CANCEL_LABEL, false);	
		
		// Ok starts disabled; move, moveUP and moveDOWN enable it, and removing the last selected
		// attribute disables it again.
		btnSave.setEnabled(false);
	}
	private void createSpacer(Composite c)
	{
		// An invisible empty label that fills one grid cell, pushing the buttons below it down a
		// row.
		BOEditorHelper.createLabel("", c, 1).setVisible(false);
	}

	private Table createTable(Composite parent, int width,int height)
	{
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = width;
		data.grabExcessHorizontalSpace = true;
	
	    
		// Multi-select lets several attributes move at once; the viewer only creates the table,
		// and rows are added as TableItems directly.
		TableViewer tableViewer = new TableViewer(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		Table table = tableViewer.getTable();
		table.setLayoutData(data);
		table.setHeaderVisible(false);
		table.setLinesVisible(false);	
		
		// A single column, sized to the width hint, holds the attribute name.
		TableColumn col = new TableColumn(table, SWT.NONE);
		col.setResizable( true );
		col.setWidth( width );

		return table;
	}

	private Button createButton(String text, Composite parent)
	{
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.addSelectionListener(this);
		GridData data = new GridData();
		data.horizontalSpan = 1;
		data.horizontalAlignment = GridData.FILL;
		int widthHint = convertHorizontalDLUsToPixels(61);
		// Each button is at least 61 horizontal dialog units wide, wider if its label needs it.
		data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		button.setLayoutData(data);
		return button;
	}

	private Text createText(Composite parent, int hSpan)
	{

		Text t = new Text(parent, SWT.BORDER);
		GridData data = new GridData();
		data.horizontalSpan = hSpan;
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		t.setLayoutData(data);
		t.addModifyListener(this);
		return t;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		// The title depends on actionMode, which is why the mode is set before open().
		if("ADD".equalsIgnoreCase(actionMode)){		
			shell.setText("Add Unique Keys");
		}else{
		    shell.setText("Amend Unique Keys");
		}
		shell.setImage(BPDConstants.ICON_OTHER);
	}
	
	
	private void init()
	{
		initUniqueKeysOperations();

		Enumeration enumeration = null;
		// Only ColumnEntry values count; VERSIONNUM is excluded in any letter case.
		enumeration	= attributes.keys();
		Object key=null, colEntry=null;
		allBOAttrs = new ArrayList();
			while(enumeration.hasMoreElements()){
				key = enumeration.nextElement();
				colEntry = attributes.get(key);
				if(colEntry instanceof ColumnEntry){
					ColumnEntry ce = (ColumnEntry)colEntry;
					String attributeId = ce.getAttributeID();
					if(!(attributeId.equalsIgnoreCase("VERSIONNUM")))
					allBOAttrs.add(attributeId);
				}	
				
			}
		TableItem item = null;
		
		if("AMEND".equalsIgnoreCase(actionMode))
		{
			// With no row selected, the name field and the selected list stay empty and every
			// attribute stays available.
			int []indices = tblParent.getSelectionIndices();
			int index=0;
			// only the first selected row is amended
			if (indices.length > 0){
				index = indices[0];
				item= tblParent.getItem(index);
			    txtUniqueKeyName.setText(item.getText(0));
			    // moveAmended must run first, because it fills amendedAttributes, which
			    // initUniqueKeysTable uses to keep those attributes out of the available list.
			    moveAmended(tblParent, tblSelectedStartTags,item.getText(0));
			}
			initUniqueKeysTable(tblStartTags, tblSelectedStartTags, allBOAttrs,amendedAttributes);
		}else
		{
			initUniqueKeysTable(tblStartTags, tblSelectedStartTags, allBOAttrs,null);
		}
		// Called with the add flag so the arrows match the attributes the amended key already has;
		// for example, two selected attributes enable Up and Down.
		validityCheck(tblStartTags, tblSelectedStartTags,true,false);
	}
	private void initUniqueKeysTable(Table source , Table dest, List attrList, HashMap existingAttrs)
	{
		// Clears the available list; rows are rebuilt from attrList in its order.
		source.removeAll();
		TableItem item=null;
		if(attrList != null && attrList.size() > 0)
		{
			for (int i = 0; i < attrList.size(); i++)
			{
				Object obj = attrList.get(i);
				// With no exclusion map every attribute is shown; otherwise only names that are
				// not a key of existingAttrs, matched exactly including case.
				if(((existingAttrs !=null) && !( existingAttrs.containsKey(obj))) || (existingAttrs == null) )
				{
					item = new TableItem(source, SWT.NONE);
					item.setText(0, labelProvider.getText(obj));
					if(labelProvider instanceof IColorProvider )
					{
						item.setForeground(0, ((IColorProvider)labelProvider).getForeground(obj));
					}
					item.setImage(0, labelProvider.getImage(obj));
					item.setData(obj);
				}	
			}
			
	
			if (attrList.size() > 0)
			{
				// The first row is preselected, so pressing >> straight away moves it.
				source.setSelection(0);
			}
		}
	}
	
	

	private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz, boolean grabVertical, int wHint, int hHint)
	{
		Composite composite = new Composite(parent, SWT.NULL);

		// GridLayout
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		layout.numColumns = numColumns;
		composite.setLayout(layout);

		GridData data = new GridData();
		if (wHint != -1)
		{
			data.widthHint = wHint;
		}
		if (hHint != -1)
		{
			data.heightHint = hHint;
		}
		data.grabExcessHorizontalSpace = grabHoriz;
		data.grabExcessVerticalSpace = grabVertical;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		composite.setLayoutData(data);

		return composite;
	}
	
	private void moveAmended(Table source, Table dest,String key)
	{
		// Finds the parent row whose first column equals key exactly and splits its second column
		// on commas into the selected list.
		TableItem items[] = source.getItems();
		for (int i = 0; i < items.length; i++)
		{
			if(items[i].getText().equals(key))
			{
				Object obj = items[i].getText(1);
				if(obj != null && !"".equals(obj)){
					// Tokens are not trimmed, so "A, B" yields "A" and " B".
					StringTokenizer st = new StringTokenizer(obj.toString(),",");
					while(st.hasMoreTokens())
					{
							String attributeName = st.nextToken();
							TableItem item = null;
							item = new TableItem(dest, SWT.NONE);
							item.setText(0, labelProvider.getText(attributeName));
							if(labelProvider instanceof IColorProvider )
							{
								item.setForeground(0, ((IColorProvider)labelProvider).getForeground(attributeName));
							}
							item.setImage(0, labelProvider.getImage(attributeName));
							item.setData(attributeName);
							// Recording each name lets initUniqueKeysTable exclude it from the
							// available list.
							amendedAttributes.put(attributeName,attributeName);
					}
				}
			}
		}
	
	}
	

	
		private ArrayList getTableItems(Table source,boolean appendTextValue)
		{
			
				// Collects each row's data as text in display order, which becomes the order of
				// the key's attributes when saved.
				TableItem[] items = source.getItems();
				if(items==null)
				{
					return null;
				}
				
				ArrayList selectedValues = new ArrayList();
				
				for(int i=0; i < items.length; i++)
				{
					Object obj = items[i].getData();
					selectedValues.add(obj.toString());
				}
				if(appendTextValue && !(typedTextSave == null || "".equals(typedTextSave.trim())))			
					selectedValues.add(typedTextSave);	
				return selectedValues;	
			
		}
		
		private void setTableItems(TableItem item,ArrayList values,String uniqueKeyName)
		{
			if(values ==null)
			{
				return;
			}		
			String attributeNames= getAttributeValuesAsString(values);
			// Column 0 holds the trimmed key name and column 1 the joined attributes, the same
			// layout moveAmended reads back.
			item.setText(0,uniqueKeyName.trim());
			item.setText(1,attributeNames);
		}	
		
		private String getAttributeValuesAsString(ArrayList values)
		{
			// Joins with commas and no spaces: [ID, NAME] gives "ID,NAME"; an empty list gives an
			// empty string.
			String attributeNames = "";
			for(int i=0; i<values.size(); i++){
				if (i==0){
					attributeNames = (String) values.get(i);
				}else{
					attributeNames = attributeNames+","+(String) values.get(i);
				}
			}
			return attributeNames;
		}
		
		/**
		 * Methode to check for duplicate 
		 * @param uniqueKeys
		 * @param unkeyName
		 * @return UniqueKeyEntry
		 */
		private UniqueKeyEntry getUniqueKeyEntry(String unkeyName,Hashtable  uniqueKeys) {
			// Linear scan; the argument is trimmed, stored names are compared as they are,
			// ignoring case. Returns the first match, or null when nothing matches or the table is
			// empty.
			Object key = null;
			Enumeration enumeration	= uniqueKeys.keys();
			Object uniqueKeyEntry = null;
			UniqueKeyEntry uke = null;
			
			if((enumeration != null) && (enumeration.hasMoreElements())){
				while(enumeration.hasMoreElements()){
					key = enumeration.nextElement();
					uniqueKeyEntry = uniqueKeys.get(key);
					if(uniqueKeyEntry instanceof UniqueKeyEntry){
						uke = (UniqueKeyEntry) uniqueKeyEntry;
						String uniqueKeyName = uke.getUniqueKeyName();
						if(unkeyName.trim().equalsIgnoreCase(uniqueKeyName)){
							return uke;
						}
					}	
				}
			}else
				return null;
			return null;
		}
		
		
		/**getUniqueKeyCombination
		 * check for unique combination 
		 * @param uniqueKeys
		 * @param unkeyName
		 * @param attrNames
		 * @return UniqueKeyEntry
		 */
		private UniqueKeyEntry getUniqueKeyCombination(String unkeyName,Hashtable  uniqueKeys,String attrNames) {
			// Returns the first stored key whose attributes clash with attrNames, or null when
			// none do.
			Object key = null;
			Enumeration enumeration	= uniqueKeys.keys();
			Object uniqueKeyEntry = null;
			UniqueKeyEntry uke = null;
			
			if((enumeration != null) && (enumeration.hasMoreElements())){
				
				  while(enumeration.hasMoreElements()){
					// count tallies matching pairs between the new and the existing names,
					// ignoring case, and restarts for each stored key.
					int count=0;
					key = enumeration.nextElement();
					uniqueKeyEntry = uniqueKeys.get(key);
					if(uniqueKeyEntry instanceof UniqueKeyEntry){
						uke = (UniqueKeyEntry) uniqueKeyEntry;
						String existAttributeNames = uke.getAttributeNames();
				        String existAttributes[] = existAttributeNames.split(",");
				        String newAttributes[] = attrNames.split(",");
				        for(int i=0;i<newAttributes.length;i++)
				        {
				        	String newAttribute = newAttributes[i].toString();
				        	for(int j=0;j<existAttributes.length;j++)
				        	{
				        		String existAttribute=  existAttributes[j].toString();
				        		if(newAttribute.trim().equalsIgnoreCase(existAttribute))
				        			count++;
				        	}
				     	}
				        int flag=0;
				        // Same length and every new name found means the same attribute set, and
				        // then order decides. Existing "A,B" against new "A,B" gives flag 2 and
				        // the entry is returned whatever its name; new "B,A" gives flag 0, so the
				        // entry is skipped if it has the same key name and returned otherwise.
				        if(count == newAttributes.length && newAttributes.length == existAttributes.length){
				        	for(int i=0;i<count;i++)
				        	{
				        		if(existAttributes[i].equalsIgnoreCase(newAttributes[i]))
			        				flag++;
				        	}
				        	if(flag ==count)
				        		return uke;
				        	else{
				        	  if(uke.getUniqueKeyName().equalsIgnoreCase(unkeyName))
				        		continue;
				        	  else 
				        		  return uke;
				        	}
				        }	
					}	
				}
			}else
				return null;
			return null;
		}
		
		
		
		/**validationUniqueCombination
		 *validates the given unique key attribute name combination against the already
		 *defined unique keys and the primary key
		 * @param uniqueKeys
		 * @param unqKeyName
		 * @param attributeNames
		 * @return boolean
		 */
		private boolean  validationUniqueCombination(Hashtable uniqueKeys,String unqKeyName,String attributeNames)
		{ 
			UniqueKeyEntry uke = null;
			// A combination clash is reported before the primary-key check; either failure shows
			// an error and returns false.
			uke =getUniqueKeyCombination(unqKeyName,uniqueKeys,attributeNames);
			if(uke != null){
				MessageDialog.openError(Display.getCurrent().getActiveShell(),"Warning","Attribute name combination is already defined.Please use different combination!!");
				return false;
			}
			// validate reads the selected list itself rather than the attributeNames argument.
			if(validate()){
				MessageDialog.openError(Display.getCurrent().getActiveShell(),"Warning","Selected Attribute name is reserved for PrimaryKey.Please use different combination of attribute name!!");
				return false;
			}	
				
			return true; 
	}
		
		/**addUniqueKeys
		 * add the unique keys in the table 
		 * @param uniqueKeys
		 * @param existingRecordCheckRequired
		 * @param unKeyName
		 * @return boolean
		 */
		private boolean addUniqueKeys(Hashtable uniqueKeys,boolean existingRecordCheckRequired, String unKeyName)
		{
			UniqueKeyEntry uke =null;
			// The name check is skipped when adding to a fresh table, where no name can clash.
			if(existingRecordCheckRequired){
				uke = getUniqueKeyEntry(unKeyName,uniqueKeys);
				 if(uke != null)
				 {
				    MessageDialog.openError(Display.getCurrent().getActiveShell(),"Alert","UniqueKey name already exists!");
				    return false;	
				 }
			}	 
			if(getTableItems(tblSelectedStartTags, true)!= null ) {
			    String  attributeNames = getAttributeValuesAsString(getTableItems(tblSelectedStartTags, true));
			    // isExists is true when the combination is acceptable, whatever its name suggests.
			    boolean isExists = validationUniqueCombination(uniqueKeys,unKeyName,attributeNames);
				if(!isExists)
					return isExists;
					uke = new UniqueKeyEntry();
					uke.setUniqueKeyName(unKeyName);
					uke.setAttributeNames(attributeNames);
				} 
				// The new entry is stored under its name, the table is handed back to the config,
				// and a matching row is appended to the page's table.
				uniqueKeys.put(unKeyName, uke);
				boconfig.setUniqueKeys(uniqueKeys);
				TableItem item = new TableItem(tblParent, SWT.NONE);
				setTableItems(item,getTableItems(tblSelectedStartTags, true) ,unKeyName);
				return true;	
		}
		
		/**saveUniqueKeysOperation
		 * it saves the the selected unique keys information in back  end memory
		 * as well as in ui
		 * @return boolean 
		 */
		private boolean saveUniqueKeysOperation() {
			Object key = null;
			Enumeration enumeration	= uniqueKeys.keys();
			Object uniqueKeyEntry = null;
			boolean isValid =false;
			// In ADD mode a name must be picked before anything else is checked.
			if("ADD".equalsIgnoreCase(actionMode) && uniquePrefixCombo.getSelectionIndex()== -1 ){
				MessageDialog.openError(Display.getCurrent().getActiveShell(), "Alert", "Select the UniqueKey name!");
				return false; 
			}
			// A non-empty key table means the config already has keys: ADD checks name and
			// combination against them, AMEND walks every entry.
			if((enumeration != null) && (enumeration.hasMoreElements()))
			{   
				if("ADD".equalsIgnoreCase(actionMode))
				{
					String unName = uniquePrefixCombo.getItem(uniquePrefixCombo.getSelectionIndex());
					isValid = addUniqueKeys(uniqueKeys,true,unName);
					if(isValid)boUniqueKeyPage.notifyContentChange();
					return 	isValid;
				}else
				{
					  // Each entry goes through amendedUniquekeys, which changes only the one
					  // whose name matches the name field; any failure stops the loop and keeps
					  // the dialog open.
					  while(enumeration.hasMoreElements()){
					   key = enumeration.nextElement();
					   uniqueKeyEntry = uniqueKeys.get(key);
					   if(uniqueKeyEntry instanceof UniqueKeyEntry){
					      UniqueKeyEntry uke = (UniqueKeyEntry) uniqueKeyEntry;
					      isValid = amendedUniquekeys(uniqueKeys, uke);
					      if(isValid)
					    	  boUniqueKeyPage.notifyContentChange();
					      else
					    	  return isValid;
					   }	
				   }
				}
		  }else
		  {	
		    	// With no keys stored yet, no name can clash, so the name check is off and the new
		    	// key goes into a fresh table that replaces the config's keys. A failed add
		    	// returns false so the dialog stays open.
		    	String unName = uniquePrefixCombo.getItem(uniquePrefixCombo.getSelectionIndex());
		    	Hashtable newUnique = new Hashtable();
		    	if(!addUniqueKeys(newUnique,false,unName))
		    		return false;
		    	// The page receives dynamicSize only after a first key has been created.
		    	boUniqueKeyPage.setIntVal(dynamicSize);
		      
	      }
			// Reached after the AMEND loop or the first-key path; the page is notified once more
			// here.
			boUniqueKeyPage.notifyContentChange();
		     return true;		
		}
		/**amendedUniquekeys
		 * amends the existing combination
		 * @param uniqueKeys
		 * @param uke
		 * @return boolean
		 */
		private boolean amendedUniquekeys(Hashtable uniqueKeys,UniqueKeyEntry uke)
		{
			String uniqueKeyName =uke.getUniqueKeyName();
			  // Entries with other names are left alone and count as success.
			  if(txtUniqueKeyName.getText().equalsIgnoreCase(uniqueKeyName)){
				   // The row to update is the page's selected row, the one init took the name
				   // from.
				   TableItem it = tblParent.getItem(tblParent.getSelectionIndex());
				   if(getTableItems(tblSelectedStartTags, true)!= null ) {
					   String  attributeNames = getAttributeValuesAsString(getTableItems(tblSelectedStartTags, true));
					   // The entry being amended is still in uniqueKeys, so it is compared with
					   // itself: the same attributes in the same order are reported as already
					   // defined, while a new order of the same set passes because the names
					   // match.
					   boolean isExists = validationUniqueCombination(uniqueKeys,uniqueKeyName,attributeNames);
					   if(!isExists)
					      return isExists;
					   uke.setAttributeNames(attributeNames);
				    }
				 uniqueKeys.put(uniqueKeyName, uke);
				 boconfig.setUniqueKeys(uniqueKeys);
				 // The row is rewritten from the selected list, whose order becomes the key's
				 // attribute order.
				 setTableItems(it,getTableItems(tblSelectedStartTags, true), txtUniqueKeyName.getText().trim());
			 }
		  return true;
	}
		
		/**
		 * Method okPressed.
		 * 
		 */
		public void okPressed()
		{
			// super.okPressed closes the dialog, so a failed save leaves it open with the user's
			// choices in place.
			boolean isValid = saveUniqueKeysOperation();
			if(isValid)
			    super.okPressed();
		}

		private void move(Table source, Table dest)
		{
			// Copies each selected row's data into dest, redrawn by the label provider, then
			// removes all selected rows from source in one call.
			TableItem items[] = source.getSelection();
			for (int i = 0; i < items.length; i++)
			{
				TableItem item = new TableItem(dest, SWT.NONE);
				Object obj = items[i].getData();
				item.setText(0, labelProvider.getText(obj));
				if(labelProvider instanceof IColorProvider )
				{
					item.setForeground(0, ((IColorProvider)labelProvider).getForeground(obj));
				}
				item.setImage(0, labelProvider.getImage(obj));
				item.setData(obj);
			}
			source.remove(source.getSelectionIndices());

			// btnSave is null until the button bar exists; after that any move enables Ok.
			if( this.btnSave != null )
				this.btnSave.setEnabled(true);
			
		}
		/**
		 * Moves the selected row up one place, wrapping from top to bottom; the copy keeps only
		 * the column 0 text and the data, not the image or colour.
		 */
		private void moveUP(Table source)
		{
			int selectedIndex = source.getSelectionIndex();
			if(selectedIndex == -1) return;
			
			TableItem item = source.getItem(selectedIndex);
			
			if(selectedIndex == 0) {
				// At the top the copy is appended and the original at 0 removed: [A,B,C] with A
				// selected becomes [B,C,A].
				TableItem newItem = new TableItem( source, SWT.NONE, source.getItemCount());
				newItem.setText(0, item.getText(0)); 
				newItem.setData(item.getData());
				source.setSelection(source.getItemCount()-1);				
				source.remove(selectedIndex);
			}else{
				// Inserting the copy at selectedIndex-1 pushes the original to selectedIndex+1,
				// which is then removed: [A,B,C] with B selected becomes [B,A,C].
				TableItem newItem = new TableItem( source, SWT.NONE, selectedIndex-1);
				newItem.setText(0, item.getText(0));	
				newItem.setData(item.getData());
				source.setSelection(selectedIndex-1);	
				source.remove(selectedIndex+1);
			}
			if( this.btnSave != null )
				this.btnSave.setEnabled(true);
		}	
		
		private void moveDOWN(Table source)
		{
			int selectedIndex = source.getSelectionIndex();
			if(selectedIndex == -1) return;
			
			TableItem item = source.getItem(selectedIndex);
			
			// At the bottom the copy goes to index 0 and the last row is removed: [A,B,C] with C
			// selected becomes [C,A,B].
			if(selectedIndex == source.getItemCount()-1) {
				TableItem newItem = new TableItem( source, SWT.NONE, 0);
				newItem.setText(0, item.getText(0));
				newItem.setData(item.getData());					
				source.setSelection(0);	
				source.remove(source.getItemCount()-1);
			}else{
				// Inserting at selectedIndex+2 puts the copy after the next row; removing the
				// original then leaves it at selectedIndex+1: [A,B,C] with A selected becomes
				// [B,A,C].
				TableItem newItem = new TableItem( source, SWT.NONE, selectedIndex+2);
				newItem.setText(0, item.getText(0));	
				newItem.setData(item.getData());			
				source.setSelection(selectedIndex+2);	
				source.remove(selectedIndex);
			}
			if( this.btnSave != null )
				this.btnSave.setEnabled(true);
		}	
		
		/**
		 * Method widgetDefaultSelected.
		 * @param e
		 */
		public void widgetDefaultSelected(SelectionEvent e)
		{
		}
		
		
		public void modifyText(ModifyEvent e)
		{
		}
		
		/**validate
		 * validates the selected attribute should not be the attribute already configured for primarykeys
		 * @return boolean
		 */
		private boolean validate()
		{
			// Returns true when the selected attributes joined with commas equal a primary-key
			// attribute ID, ignoring case, so a single selected primary-key column is refused
			// while a list of several that includes one passes.
			boolean primarykeyExists=false;	
			Hashtable  attributes =new Hashtable();	
			attributes = boconfig.getAttributes();
			Enumeration en =  attributes.keys();
			String attributeNames="";
			if(getTableItems(tblSelectedStartTags, true) != null)
			   attributeNames =  getAttributeValuesAsString( getTableItems(tblSelectedStartTags, true));
			    while(en.hasMoreElements())
			    {
			        String key = (String)en.nextElement();
				    ColumnEntry cEntry =(ColumnEntry)attributes.get(key);
				    if(cEntry.isPrimaryKey() && attributeNames.equalsIgnoreCase(cEntry.getAttributeID()))
				    	primarykeyExists=true;	
				}
			  return primarykeyExists;
		}
		
		
		/**validityCheck
		 * it validates the available attribute list and selected attribute list 
		 * it enables + disable the  up Arrow ,Down Arrow
		 * and initially save options
		 * @param source
		 * @param dest
		 * @param addAttributes
		 * @param removeAttributes
		 */
		private void validityCheck(Table source , Table dest,boolean addAttributes,boolean removeAttributes)
		{
			// Up and Down are enabled only while the selected list holds at least two entries.
			if(getTableItems(tblSelectedStartTags, true) != null)		
			{	 
				 // Both call sites pass the selected list as dest for adds and as source for
				 // removals, so each branch counts the selected list.
				 int targetTable= dest.getItems().length;	
				 int sourceTable = source.getItems().length;
				 if(addAttributes){
					 if(targetTable>1){
						 arrowUP.setEnabled(true);
						 arrowDown.setEnabled(true);
			    	 }
					 else{
						 arrowUP.setEnabled(false);
						 arrowDown.setEnabled(false);
					 }	 
			     }
			    if(removeAttributes){
				    if(sourceTable<=1){
						arrowUP.setEnabled(false);
						arrowDown.setEnabled(false);
						// Reached only from the << button, after the button bar exists, so btnSave
						// is set; an empty selection disables Ok.
						if(sourceTable<1)btnSave.setEnabled(false);
						
					 }else{
						arrowUP.setEnabled(true);
						arrowDown.setEnabled(true);	
					}	
			    }		    
			}	
		}
	}
