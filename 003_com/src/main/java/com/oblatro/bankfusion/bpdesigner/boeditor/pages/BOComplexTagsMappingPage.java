package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.boeditor.IComplexTypesMappingSelectionListener;
import com.oblatro.bankfusion.bpdesigner.boeditor.IComplexTypesSelectionListener;
import com.oblatro.bankfusion.bpdesigner.boeditor.ISuperBOChangeListener;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorConstants;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.common.Application;
import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.utils.AttrDataTypesParser;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * This sub-class of AbstractBOEditorPage represents the page in which complex
 * types are mapped to the BO fields.
 */
public class BOComplexTagsMappingPage extends AbstractBOEditorPage implements
		SelectionListener, ISelectionChangedListener, IBOEditorPage,
		ISuperBOChangeListener, IDoubleClickListener, IComplexTypesSelectionListener {
	private static final transient Log LOGGER =
	    LogFactory.getLog(BOComplexTagsMappingPage.class.getName());
	public boolean pageEnabledFlag = false;
	// Page Layout related declarations
	public Composite composite;
	
	private Button buttonAddComplexTypes;			// Button for associating BO field with the complex type!
	private Button buttonRemoveMapping;				// Button for reverting the already established association! 
	private Button buttonUnMapAll;
	private Button buttonAddPrimaryKey;             //Button for associating BO field with primary key!
	private Button buttonRemovePrimaryKey;          // Button for reverting Primary key!
	public BOConfig boConfig;
	// attribute type specific declarations
	private ListViewer listComplexAttrTypesViewer;	// contains the complex type tags parsed from the chosen complex type
	private ListViewer listBOAttrTypesViewer;		// contains list of BO fields not yet mapped
	private ListViewer listBOComplexMappingViewer;  // contains list of BO fields mapped with complex types
	private Iterator iteratorListViewer 		= null;
	private List complexTypes           		= new ArrayList();
	private int loopCount;
	private int indexMappingSpacingBegin;
	private int indexMappingSpacingEnd;
	public List complexNames = new ArrayList();
	public List complexDataTypes = new ArrayList();
	public List fullyQualifiedComplexNames = new ArrayList();
	public String complexNamePrefix;
	private String complexTypeAttribute;
	private HashMap bothComplexNames;
	private HashMap fullComplexNameWithType;
	private HashMap fullComplexNameWithSimpleType;
	private HashMap fullComplexNameWithAttrType;
	//boAttrribute specific declarations
	private boolean boAttrMappedFlag = false;		// To check whether BO Field is mapped or not?
	private String []boTypeSelectionArray 		= null;
	private String boTypeSelected				= null;
	private String boTypePrimary                = null;
	private String mappedBOTypeSelected 		= null;
	private String complexAttributeSelected		= null;
	private Hashtable attributes 				= new Hashtable();
	private Enumeration enumeration;
	private int indexPrimaryKey					= 0;
	private int indexPrimaryKeyPrefix           = 0;
	private ColumnEntry cEntry;
	private String boComplexMappingField;
	private final List<IComplexTypesMappingSelectionListener> complexTypeMappingSelectionListners = new ArrayList<IComplexTypesMappingSelectionListener>();
    private String[] boComplexTypeMappingArray;
    private String boComplexTypeMappingSelected;
    private boolean alreadyExists = true;
    
    private String [] arrayBOFields;
    private String [] arrayComplexTypes;
    private String validationMessage;
    
    private boolean dataTypeIsCompatible = true;
    private String simpleDataType;
    private String validationBOFieldDataType;
    private String validationComplexTagDataType;
	
	
	BOComplexTagsMappingPage( Composite composite ) {
		this.composite = composite;
		}
	

	public BOComplexTagsMappingPage() {
	}


	/**
	 * Side effect is that the page also gets created and available.
	 * 
	 * @param composite
	 * @return boolean
	 */
	@Override
	public boolean createPage( final Composite composite, BOConfig boConfig ) {
		Hashtable attribute1 = new Hashtable();
		boolean pageCreated = false;
		this.boConfig = boConfig;
		this.composite = composite;
		try {
			// The panel must exist before the mapping list is read and the lists are filled below.
			createComplexTagsMappingPanel();
			if (boConfig.getRootComplexType() != null){
					// To obtain the items from the ListViewer object 
					boComplexTypeMappingArray = listBOComplexMappingViewer.getList().getItems();
					if (boComplexTypeMappingArray != null){
						boConfig.setExistingComplexTypeAlreadyMapped(true);
						
					}
					Attribute attribute = AttributeTypeFactory.getAttribute(boConfig.getRootComplexType());
					// A root complex type that does not resolve stops page creation and returns
					// false.
					if (attribute == null){
						return false;
					}
					complexTypeAttribute=boConfig.getRootComplexType();
					// Parsing fills complexTypes and the maps that the two update calls below rely
					// on.
					getSelectedComplexTypeParsing(complexTypeAttribute);
					complexTypes = fullyQualifiedComplexNames;
					updateBOComplexTypesMapping();
					updateComplexTypesTagList(complexTypes);	
		        }

			attribute1= boConfig.getAttributes();
			 // More than one attribute means an existing BO; otherwise the BO is treated as new.
			 if (attribute1.size()>1){
					boConfig.setNewBODField(false);
				}
				else{
					boConfig.setNewBODField(true);
				}
		} catch ( Exception exception ) {
			// Any failure is logged, and the page reports false.
			LOGGER.error("Page creation encountered some problems", exception.getCause());
			return pageCreated;
			}

		pageCreated = true;
		return pageCreated;
		}
	
	private void createComplexTagsMappingPanel() {
		
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		/*Using the BO Editor Helper class*/
		Composite parent = BOEditorHelper.createComposite( composite, 1,
				-1, -1, -1, GridData.FILL, GridData.FILL, true, true );
		Composite composite1 = createComposite( parent, 1, -1, -1, -1, true, true );
		
		
		int treeWidth = 10,
			treeOpersWidth = 10,
			treeFuncsWidth2 = 10;
		//labels
		Composite composite2 = createComposite( composite1, 5, 4, -1, -1, true, true );
		
		createLabel( composite2, "Attributes", 1 );
		createLabel( composite2, "Attributes Mapping", 1 );
		createLabel( composite2, " ", 1 );
		createLabel( composite2, "Complex Type Elements", 1 );
		createLabel( composite2, " ", 1 );
		
		Composite composite8 = createComposite( composite2, 1, 1, treeWidth, -1, true, true );
		listBOAttrTypesViewer = createList( composite8, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL, 1, -1, -1);
		listBOAttrTypesViewer.addSelectionChangedListener( this );
		listBOAttrTypesViewer.addDoubleClickListener(this);
		Composite composite9 = createComposite( composite2, 1, 1, treeOpersWidth, -1, true, true );
		listBOComplexMappingViewer = createList( composite9, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL, 1, -1, -1);
		listBOComplexMappingViewer.addSelectionChangedListener(this);
		listBOComplexMappingViewer.addDoubleClickListener(this);
	
	
		final Composite compositeForButton = createComposite( composite2, 1, -1, -1, -1, true, true );
		new AbstractEditorDelegate() {

			@Override
			protected void initLayout() {
				Composite cmiddel = new Composite( compositeForButton, SWT.NONE );
				GridLayout layoutCmiddel = new GridLayout();
				layoutCmiddel.marginWidth = 0;
				layoutCmiddel.marginHeight = 0;
				layoutCmiddel.numColumns = 2;
				cmiddel.setLayout( layoutCmiddel );
				 Composite commandComposite =
		                BOEditorHelper.createComposite(cmiddel, 1, 1, -1,
		                        -1, true, true);
				// All five buttons share this layout data: width 125, an indent of 20 above and 10
				// to the left.
				GridData gdata = new GridData();
				gdata.verticalIndent = 20;
				gdata.widthHint = 125;
				gdata.horizontalIndent = 10;
				
					buttonAddComplexTypes = createButton("Map Attributes",
					        ComponentPolicy.CUSTOMISE, commandComposite, SWT.NONE);
			        buttonAddComplexTypes.addSelectionListener(BOComplexTagsMappingPage.this);
			        buttonAddComplexTypes.setLayoutData(gdata);
			        buttonRemoveMapping = createButton("Un Map", ComponentPolicy.CUSTOMISE, commandComposite, SWT.NONE);
			        buttonRemoveMapping.addSelectionListener(BOComplexTagsMappingPage.this);
			        buttonRemoveMapping.setLayoutData(gdata);
			        buttonUnMapAll = createButton("Un Map All", ComponentPolicy.CUSTOMISE, commandComposite, SWT.NONE);
			        buttonUnMapAll.addSelectionListener(BOComplexTagsMappingPage.this);
			        buttonUnMapAll.setLayoutData(gdata);
			        buttonAddPrimaryKey = createButton("Primary Key", ComponentPolicy.CUSTOMISE, commandComposite, SWT.NONE);
			        buttonAddPrimaryKey.addSelectionListener(BOComplexTagsMappingPage.this);
			        buttonAddPrimaryKey.setEnabled(true);
			        buttonAddPrimaryKey.setVisible(true);
			        buttonAddPrimaryKey.setLayoutData(gdata);
			        buttonRemovePrimaryKey = createButton("Remove Primary Key", ComponentPolicy.CUSTOMISE, commandComposite, SWT.NONE);
			        buttonRemovePrimaryKey.addSelectionListener(BOComplexTagsMappingPage.this);
			        buttonRemovePrimaryKey.setEnabled(true);
			        buttonRemovePrimaryKey.setVisible(true);
			        buttonRemovePrimaryKey.setLayoutData(gdata);
			        
			}

			@Override
			public void setDirty(boolean isDirty) {
				
			}

			public Object getFromModel(String key) {
				return null;
			}

			public void setToModel(String key, Object value) {
				
			}

			
		};
		
		Composite composite11 = createComposite( composite2, 1, 1, treeFuncsWidth2, -1, true, true );
		listComplexAttrTypesViewer = createList( composite11, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL, 1, -1, -1);
		listComplexAttrTypesViewer.addSelectionChangedListener( this );
		listComplexAttrTypesViewer.addDoubleClickListener(this);
	}
	
	public void widgetDefaultSelected( SelectionEvent event ) {
		
	}
	
	public void widgetSelected( SelectionEvent event ) {
		Widget widgetused = event.widget;
		if ( widgetused.equals( buttonAddComplexTypes ) ) {
			insertBOComplexTypesMapping();
		}
		else if (widgetused.equals(buttonRemoveMapping )){
			revertBOComplexTypesMapping();
		}
		else if (widgetused.equals(buttonUnMapAll)){
			revertAllMappings();
		}
		else if (widgetused.equals(buttonAddPrimaryKey)){
			insertPrimaryKey();
		}
		else if (widgetused.equals(buttonRemovePrimaryKey)){
			removePrimaryKey();
		}
	}
	protected void notifyContentChange(){
		notifyContentChangeListeners();
	}
		
	@Override
	public void onSuperBOChange(BOConfig superBOConfig) {
		
	}


	@Override
	public void addListenersTOAttributePage(BOAttributesPage attributepage) {
		
		attributepage.addSuperBOChangeListener( this );
		attributepage.addComplexTypeSelectionListener(this);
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
	
	private Composite createComposite( Composite parent, int numColumns, int span, int wHint,
			int hHint, boolean grabHoriz, boolean grabVertical ) {

		Composite composite = new Composite( parent, SWT.NONE );
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.numColumns = numColumns;
		composite.setLayout( layout );

		GridData data = new GridData();

		// Passing -1 leaves the GridData default for the span and for both size hints.
		if ( span != -1 ) {
			data.horizontalSpan = span;
		}

		if ( hHint != -1 ) {
			data.heightHint = hHint;
		}

		if ( wHint != -1 ) {
			data.widthHint = wHint;
		}

		data.grabExcessHorizontalSpace = grabHoriz;
		data.grabExcessVerticalSpace = grabVertical;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;

		composite.setLayoutData( data );
		return composite;
	}
	private ListViewer createList( Composite parent, int style, int span, int wHint, int hHint ) {
		GridData data = new GridData();

		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.horizontalSpan = span;
		// A -1 hint lets the list grab extra space in that direction instead of fixing its size.
		if(wHint != -1){
			data.widthHint = wHint;
			data.grabExcessHorizontalSpace = false;
		}
		else{
			data.grabExcessHorizontalSpace = true;
		}
		if(hHint != -1){
			data.heightHint = hHint;
			data.grabExcessVerticalSpace = false;
		}
		else{
			data.grabExcessVerticalSpace = true;
		}
		ListViewer viewer = new ListViewer( parent, style );
		viewer.getList().setLayoutData( data );
		return viewer;
	}
	
	// Description: To initially fill the list of complex types
	public void initComplexTypesTagList( List complexTypes ) {
		Object objComplexTypesViewer = null;
		iteratorListViewer			 = null;
		iteratorListViewer = complexTypes.iterator();
		while ( iteratorListViewer.hasNext() ) {
			objComplexTypesViewer = iteratorListViewer.next();
			listComplexAttrTypesViewer.add( objComplexTypesViewer );
		}
		listComplexAttrTypesViewer.getControl().setVisible(true);
	}
	
	// Description: To clear the list of complex types
	public void clearComplexTypesTagList() {
		listComplexAttrTypesViewer.refresh();
	}
	
	// Description: To update the list of complex types 
	// [ as a result of a complex type mapped or unmapped ]
	// by comparing against the mapped BO attributes
	private void updateComplexTypesTagList( List complexTypes ) {
		Object objComplexTypesViewer = null;
		iteratorListViewer			 = null;
		iteratorListViewer = complexTypes.iterator();
		attributes = boConfig.getAttributes();
		boolean alreadyMappedFlag = false;
		while ( iteratorListViewer.hasNext() ) {
			objComplexTypesViewer = iteratorListViewer.next();
			// With no attributes on the config, no element is listed.
			if(attributes!=null){
				// Complex elements already mapped to a BO field are not listed again
				enumeration = attributes.keys();
				while (enumeration.hasMoreElements()){
					String key = (String) enumeration.nextElement();
					 cEntry = (ColumnEntry) attributes.get(key);
					 if ((cEntry.getComplextypeElementName().equals(objComplexTypesViewer.toString()))){
						 alreadyMappedFlag = true;
						 break;
					 }
				}
				if (!alreadyMappedFlag){
				listComplexAttrTypesViewer.add( objComplexTypesViewer );
				}
			}
			alreadyMappedFlag=false;
		}
		
		listComplexAttrTypesViewer.getControl().setVisible(true);
	}
	
	// Description: To initially fill the list of BO attribute 
	// types [ in the BO editor's attribute page ]
	public void initBOTypesTagList( List complexTypes ) {
		Object objBOTypesViewer = null;
		String newBOField = null;
		Hashtable boAttributes = new Hashtable();
		boolean versionNumAlreadyInComplexTypes = false;
		boAttributes = boConfig.getAttributes();		
		if (boConfig.isNewBODField()){
			iteratorListViewer			 = null;
			iteratorListViewer = complexTypes.iterator();
				while ( iteratorListViewer.hasNext() ) {
					objBOTypesViewer = iteratorListViewer.next();
					// A VERSIONNUM element from the complex type is always listed in upper case.
					if (objBOTypesViewer.toString().equalsIgnoreCase("VERSIONNUM")){
						listBOAttrTypesViewer.add("VERSIONNUM");
						versionNumAlreadyInComplexTypes = true;
					}
					else{
					listBOAttrTypesViewer.add( objBOTypesViewer );
					}
				}
				// If the complex type has no VERSIONNUM element, the BO's own VERSIONNUM attribute
				// is listed instead.
				if (!versionNumAlreadyInComplexTypes && (boAttributes != null)){
					enumeration = boAttributes.keys();
					while (enumeration.hasMoreElements()){
						String key = (String) enumeration.nextElement();
						 cEntry = (ColumnEntry) boAttributes.get(key);
						 String versionNumBOField = cEntry.getAttributeID();
						 if (versionNumBOField.equalsIgnoreCase("VERSIONNUM")){
							 listBOAttrTypesViewer.add(versionNumBOField);
						 }
					}
				}
		}
		else{
			Enumeration boAttrKeys = boAttributes.keys();
			newBOField = null;
			while (boAttrKeys.hasMoreElements()) {

				String key = boAttrKeys.nextElement().toString();

				 cEntry = (ColumnEntry) boAttributes.get(key);
				 // Primary-key fields are labelled with a "(P) " prefix, which all later lookups
				 // strip again.
				 if(cEntry.isPrimaryKey()){
					 newBOField = "(P) "+cEntry.getAttributeID();
					 
				 }
				 else {
					 newBOField = cEntry.getAttributeID();
				 }
					listBOAttrTypesViewer.add(newBOField);
			}
		}
		listBOAttrTypesViewer.getControl().setVisible(true);
		/* To enable the user to move the BO types to the BO-Complex mapping viewer
		 * during Page Initialization itself.
		 */
		listBOAttrTypesViewer.addDoubleClickListener(this);
	}
	
	// Description : To clear the list of BO Attribute types..
	public void clearBOFieldsTagList() {
		listBOAttrTypesViewer.refresh();
	}
	
	// Description: To associate the BO field with the chosen complex type!
	private void insertBOComplexTypesMapping() {
		String complexTypeSelected = null;
		String boTypeSelected = null;
		boolean isNewElement = false;
		String [] complexTypeSelectionArray = listComplexAttrTypesViewer.getList().getSelection();
		if (complexTypeSelectionArray.length>=1) {
			complexTypeSelected = complexTypeSelectionArray[0];
			
			}
			String[] boTypeSelectionArray = listBOAttrTypesViewer.getList().getSelection();
			if (boTypeSelectionArray.length >= 1) {
				boTypeSelected = boTypeSelectionArray[0]; }
			
			String simpleBOName = null;
			String complexDataType=null;
			String simpleDataType=null;
			arrayComplexTypes = listComplexAttrTypesViewer.getList().getItems();
			arrayBOFields = listBOAttrTypesViewer.getList().getItems();
			int boAttrCount;
			//No mapping can be carried out without any complex-type!
			if (complexTypeSelected != null )
			{
				// An empty element label cannot be mapped, and the call ends without a message.
				if (complexTypeSelected.equals(""))
				{
					return;
				}
			}
			//Validation : If the complex type element has not been chosen for a given BO field
			//Logic: If a BO field is chosen without any mapping selection [from the complex selection viewer]
			// in the right pane, then we denote this with the following error
			//message.
			if (complexTypeSelected ==null && boTypeSelected != null ) {
				validationMessage = "No Complex Type element is selected for mapping to the respective BO field. Please select the complex element";
					validationMappingErrorsConsolidation(validationMessage);
					return;
	
			}
			//Validation : If the BO field has not been chosen for a given Complex Type Element
			//Logic: A complex element is selected, no BO field is selected and BO fields
			// other than a single VERSIONNUM are still unmapped.
			boAttrCount = listBOAttrTypesViewer.getList().getItems().length; 		
			
			// A selected element without a selected BO field is allowed only when the BO list is
			// empty or holds a single VERSIONNUM entry.
			if ( complexTypeSelected!=null && boTypeSelected == null && boAttrCount > 0 ) {
				if (boAttrCount != 1){
					validationMessage = "No BO Field is selected for mapping to the respective complex element. Please select the BO field";
					validationMappingErrorsConsolidation(validationMessage);
					return;		
					}
				else {
					if(!(listBOAttrTypesViewer.getList().getItem(0).equalsIgnoreCase("VERSIONNUM"))){
						validationMessage = "No BO Field is selected for mapping to the respective complex element. Please select the BO field";
						validationMappingErrorsConsolidation(validationMessage);
						return;
					}
				}
			}
			//If the the BO field has been chosen for a given Complex Type Element
			//		
			if (complexTypeSelected != null) {
				if ( boTypeSelected != null ) {
					// The check fills validationBOFieldDataType and validationComplexTagDataType,
					// which the message below uses when it fails.
					dataTypeIsCompatible = dataTypeValidation( boTypeSelected, complexTypeSelected );
					if ( !dataTypeIsCompatible ) {
						validationMessage = "The chosen BO field and the complex element have in-compatible data-types.\nBO field data-type: "+this.validationBOFieldDataType+"\n"+"Complex Tag data-type: "+this.validationComplexTagDataType;
						validationMappingErrorsConsolidation(validationMessage);
						return;
					}
				}
				
				/*
				 * Search for exact occurrence and remove only one instance of the selected
				 * complex-type
				 */
				loopCount = 0;
				// Only the first matching label is removed, so a duplicate label stays listed.
				while (loopCount < arrayComplexTypes.length) {
					String sComplexAttributes=listComplexAttrTypesViewer.getList().getItem(loopCount);
					if (sComplexAttributes.equals(complexTypeSelected)) {
						listComplexAttrTypesViewer.remove(sComplexAttributes);
						break;
					}
					loopCount++;
				}
							
				// Remove the selected BO type from the BO-Type viewer list
				String[] arrayBOTypes=null;
				arrayBOTypes = listBOAttrTypesViewer.getList().getItems();
				if(boTypeSelected!=null){
					loopCount = 0;
					while (loopCount < arrayBOTypes.length) {
						String sBOTypes=listBOAttrTypesViewer.getList().getItem(loopCount);
						if (sBOTypes.equals(boTypeSelected)) {
							listBOAttrTypesViewer.remove(sBOTypes);
							break;
						}
						loopCount++;
					}
				}
				else {
					// With no BO field selected (list empty, or only VERSIONNUM left), the mapping
					// creates a new BO field named after the element's simple name, looked up in
					// bothComplexNames below.
					isNewElement = true;
				}
				Set<String> keysetComplexDataType = fullComplexNameWithType.keySet();
				for (String strKey : keysetComplexDataType){
					if (strKey.equals(complexTypeSelected)){
						complexDataType=(String) fullComplexNameWithType.get(strKey);
						simpleDataType = (String) fullComplexNameWithAttrType.get(strKey);
						// The element type is stored only when it contains a '.', as with nested
						// elements whose type is a class name; otherwise it is stored as empty.
						if(!complexDataType.contains(".")){
							complexDataType="";
						}
						break;
					}
				}
				
				// The stored field name is the label without "(P) ".
				if (boTypeSelected!=null){
					simpleBOName = boFieldWithoutPrimaryKeyPrefix(boTypeSelected);
				}
				else {
					simpleBOName = complexTypeSelected; 
				}
				// For a new BO Field OR exisiting BT's Field not yet present in the attribute page
				if (boConfig.isNewBODField() || isNewElement){
					if (isNewElement){
						Set<String> keysetBOName = bothComplexNames.keySet();
						Iterator keyIterator=keysetBOName.iterator();
						while (keyIterator.hasNext()){
							String strKey = (String) keyIterator.next();
							if(strKey.equals(complexTypeSelected)){
								simpleBOName = (String) bothComplexNames.get(strKey);
								break;
							}
						}
					}
					updateBOConfig(simpleBOName,simpleDataType , simpleBOName, null, false, false, null,complexTypeSelected, complexDataType);
				}
				// when a BT types's field is already present in the attributes page
				else {
					updateBOConfig(simpleBOName,simpleDataType,simpleBOName, null, false, false, null,complexTypeSelected, complexDataType);
				}
			if (boTypeSelected != null){
				boComplexMappingField = boTypeSelected + "  <-->  " + complexTypeSelected;
			}
			else{
				boComplexMappingField = simpleBOName + "  <-->  " + complexTypeSelected;
			}
			listBOComplexMappingViewer.add(boComplexMappingField);
			boConfig.setExistingComplexTypeAlreadyMapped(true);
			// To initiate validation for check for ALL BO fields mapped
			validateAllBOFieldsMapped();
			setDirty(true);
			notifyComplexTypesMappingSelectionListeners(boConfig);
			listBOComplexMappingViewer.getControl().setVisible(true);
		}
	}
	/**
	 * Strips a leading "(P) " marker. Example: "(P) NAME" gives "NAME". "NAME" comes back
	 * unchanged, and so does a bare "(P) ", which is not longer than the 4-character prefix.
	 */
	private String  boFieldWithoutPrimaryKeyPrefix(String selectBOType){
		String selectedBOField = null;
		indexPrimaryKeyPrefix = "(P) ".length();
		if (selectBOType.length() > indexPrimaryKeyPrefix)
		if (selectBOType.substring(0,indexPrimaryKeyPrefix).equals("(P) "))
		{
			selectedBOField = selectBOType.substring(indexPrimaryKeyPrefix);
		}
		else{
			selectedBOField = selectBOType;
		}
		else {
			selectedBOField = selectBOType;
		}
		return selectedBOField;
	}
	/**
	 * The BO side counts as fully mapped when no BO field is left, or only a single VERSIONNUM.
	 */
	private void validateAllBOFieldsMapped(){
		arrayBOFields = listBOAttrTypesViewer.getList().getItems();
		if (arrayBOFields.length < 1) {
			boConfig.setBoFieldsEntirelyMapped(true);
		}
		else if (arrayBOFields.length == 1 && arrayBOFields[0].equalsIgnoreCase("VERSIONNUM")){
			boConfig.setBoFieldsEntirelyMapped(true);
		}
		else {
			boConfig.setBoFieldsEntirelyMapped(false);
		}
	}
	private boolean dataTypeValidation(String boFieldSelected, String complexTypeSelected){
		
		String boTypeSelected = null;
		String boFieldFullyQualified=null;
		String boFieldDataType = null;
		String parentAttrDataType = null;
		String complexFieldDataType=null;
		String boFieldCompareDataType = null;
		this.validationBOFieldDataType = null;
		this.validationComplexTagDataType= null;
		// after removing the dataType prefix "ATTR_"
		int indexAttrPrefix = 5;
		
		indexPrimaryKeyPrefix =  "(P) ".length();
		
		if (boFieldSelected != null){
			boTypeSelected = boFieldWithoutPrimaryKeyPrefix(boFieldSelected);
		}
		// For a new BO Field, get its Data Type
		// from the parsed complex type elements
				if (boConfig.isNewBODField()){
					// get its fully qualified name
					Set<String> keysetBOName = bothComplexNames.keySet();
					for (String strKey : keysetBOName){
						String boField = (String) bothComplexNames.get(strKey);
						if (boField.equals(boTypeSelected)){
							boFieldFullyQualified=strKey;
							break;
						}				
					}//end of for
					// Now, search for the data type in the map using the 
					// the fully qualified name
					Set<String> keysetBOType = fullComplexNameWithSimpleType.keySet();
					Iterator keyIterator=keysetBOType.iterator();
					while (keyIterator.hasNext()){
						String strKeyBOType = (String) keyIterator.next();
						if(strKeyBOType.equals(boFieldFullyQualified)){
							parentAttrDataType = (String) fullComplexNameWithSimpleType.get(strKeyBOType);
							// For a new field, the BO type comes from fullComplexNameWithAttrType
							// without "ATTR_". The compared type is the element's simple data
							// type.
							boFieldDataType=fullComplexNameWithAttrType.get(strKeyBOType).toString().substring(indexAttrPrefix);
							boFieldCompareDataType = fullComplexNameWithSimpleType.get(strKeyBOType).toString();
							break;
						}
					}
				}
		// Otherwise get it from the attribute with the matching attribute ID
		if (boFieldDataType == null){
			attributes = boConfig.getAttributes();
			if (attributes != null){
				enumeration = attributes.keys();
				while (enumeration.hasMoreElements()){
					String key = (String) enumeration.nextElement();
					 cEntry = (ColumnEntry) attributes.get(key);
					 if ((cEntry.getAttributeID().equals(boTypeSelected))){
						
						 AttributeType attrType=cEntry.getBaseAttribute(cEntry.getAttributeType());
						 if (attrType.getDataType()!=null){
							 boFieldCompareDataType = attrType.getDataType().toString();
						 }
						 if (attrType.getMetaData().get("303") == null) {
							 // get its base attribute data type
							 parentAttrDataType=cEntry.getBaseAttribute(cEntry.getAttributeType()).getMetaData().get("009").toString();
						 }
						 else {
							 // get the simple data type!
							 String dataTypeWithAttrPrefix = cEntry.getBaseAttribute(cEntry.getAttributeType()).getMetaData().get("303").toString();
							 // remove the ATTR_ prefix
							 parentAttrDataType= dataTypeWithAttrPrefix.substring(indexAttrPrefix);
						 }
						// get the BO attribute data Type
							boFieldDataType = cEntry.getAttributeType().substring(indexAttrPrefix);
							break;
						 }
				}
			}
		}
		// Get data-type of complex Field name
		Set<String> keysetComplexFieldName = fullComplexNameWithSimpleType.keySet();
		for (String strKeyComplexField : keysetComplexFieldName){
			if (strKeyComplexField.equals(complexTypeSelected)){
				complexFieldDataType=(String) fullComplexNameWithSimpleType.get(strKeyComplexField);
				break;
			}
		}
		// For Version_no
		if ("VERSIONNUM".equals(boTypeSelected)){
			// VERSIONNUM maps only to an INTEGER or VERSION_NO element. This rule is checked
			// before the general ones.
			if (complexFieldDataType.equals("INTEGER") || complexFieldDataType.equals("VERSION_NO"))
				return true;
			else
			{
				this.validationBOFieldDataType = boFieldDataType;
				this.validationComplexTagDataType = complexFieldDataType;
				return false;
			}
		}
		
		// An OBJECT BO field accepts any element type.
		if ("OBJECT".equals(boFieldDataType)){
			return true;
		}
		
		
		// A NUMBER BO field also accepts an INTEGER element.
		if (("NUMBER".equals(boFieldDataType)) && ("INTEGER".equals(complexFieldDataType))){
			return true;
		}
		
		// Otherwise the element type must equal the BO field's own type, its base type or its
		// compared data type. Any one match passes.
		if (!(boFieldDataType.equals(complexFieldDataType))  && !(parentAttrDataType.equals(complexFieldDataType))){
			if (!(boFieldCompareDataType.equals(complexFieldDataType))){
				// Only this path and the VERSIONNUM path fill the two validation fields; on
				// success they stay null.
				this.validationBOFieldDataType = boFieldCompareDataType;
				this.validationComplexTagDataType = complexFieldDataType;
				return false;
			}
		}
		return true;
	}
	
	// Description : To fill the mapping viewer with the BO fields already mapped in the bo-config object
	private void updateBOComplexTypesMapping(){
		attributes = boConfig.getAttributes();
		if(attributes != null){
			enumeration = attributes.keys();
			while (enumeration.hasMoreElements()){
				String key = (String) enumeration.nextElement();
				 cEntry = (ColumnEntry) attributes.get(key);
				 String boAttrName = cEntry.getAttributeID();
				 String complexTypeMapped = cEntry.getComplextypeElementName();
				 if(cEntry.isPrimaryKey()){
					 boComplexMappingField ="(P) "+ boAttrName + "  <-->  " + complexTypeMapped;
				
				 }
				 else {
				 boComplexMappingField = boAttrName + "  <-->  " + complexTypeMapped;
				 }
				 // An unmapped VERSIONNUM field stays in the BO field list
				 if ( boAttrName.equalsIgnoreCase("VERSIONNUM") && complexTypeMapped.equals("") ){
					 listBOAttrTypesViewer.add(boAttrName);
				 }
				 else {
					 listBOComplexMappingViewer.add(boComplexMappingField);
				 }
			}
			listBOComplexMappingViewer.getControl().setVisible(true);
		}
	}
	// Description : To update individual ColumnEntry(BO Fields) with complex types
	// Side Effect : New Column Entry gets created if a new BO field is being mapped!
	private void updateBOConfig(String attrName, String attrType,String desription,
									String currencyId,
									boolean allowNull,
									boolean readOnly,
									String defaultValue,
									String complextypeElementName,
									String complextypeElementType
									){
		attributes = new Hashtable();
		String boFieldSelected=null;
		if(attrName.equalsIgnoreCase("VERSIONNUM")){
			boFieldSelected="VERSIONNUM";
		}
		else{
			boFieldSelected=attrName;
		}
		attributes = boConfig.getAttributes();
		enumeration = boConfig.getAttributes().keys();
		// Keys are compared exactly, and only VERSIONNUM is matched regardless of case. An
		// existing entry keeps its type and primary-key flag and gets only the element name and
		// type.
		while (enumeration.hasMoreElements()){
			String  key = (String) enumeration.nextElement();
			if (key.equals(boFieldSelected)){
				// Update the existing ColumnEntry of the same attribute
				cEntry = (ColumnEntry) attributes.get(key); 
				// set the complex type name
				cEntry.setComplextypeElementName(complextypeElementName);
				// to set the complex type element-type
				cEntry.setComplextypeElementType(complextypeElementType);
				notifyComplexTypesMappingSelectionListeners(boConfig);
				return;
			}
		}
		// will enter here to insert a new entry if there was no matching entry in the ColumnEntry object
		// for the selected attribute
		setColumnEntryAttributes(attrName, attrType, desription, null, false, false, null, 
								 complextypeElementName, complextypeElementType);
	}
	
	
	// LOGIC: To remove both the selected BO Fields & the complex type mapping
	// and insert the chosen complex type back into the complex types viewer list
	// and also to insert the chosen BO field back into the BO Type viewer list.
	// ALSO by resetting the complex related parameters to blank.
	private void revertBOComplexTypesMapping(){
		String revertBOType=null;
		String revertComplexType=null;
		boTypeSelected = null;
		boComplexTypeMappingArray = listBOComplexMappingViewer.getList().getSelection();
		if (boComplexTypeMappingArray.length == 0){
			return;
		}
		boComplexTypeMappingSelected = boComplexTypeMappingArray[0];
		//To get the exact occurrence of the separator
		indexMappingSpacingBegin = boComplexTypeMappingSelected.indexOf("  <-->  ");
		indexMappingSpacingEnd = indexMappingSpacingBegin + ("  <-->  ").length();
		//get the selected mapping!
		revertBOType = boComplexTypeMappingSelected.substring(0,indexMappingSpacingBegin);
		revertComplexType = boComplexTypeMappingSelected.substring(indexMappingSpacingEnd);
		indexPrimaryKeyPrefix = "(P) ".length();
		// Remove the prefix "(P)"
		boTypeSelected = boFieldWithoutPrimaryKeyPrefix(revertBOType);
		// Remove complex type mapping
		// and empty the complex related parameters
		// of the chosen complex type
		attributes= boConfig.getAttributes();
		if (attributes.get(boTypeSelected)!=null){
			cEntry = (ColumnEntry) attributes.get(boTypeSelected); 
			cEntry.setComplextypeElementName("");
			// to set the complex type element-type
			cEntry.setComplextypeElementType("");
		}
		// Insert this unmapped BO type back into the BO Type viewer list		
		listBOAttrTypesViewer.add(revertBOType);
		
		
		// Insert the chosen complex type back into the complex type viewer list		
	    if(complexTypes.contains(revertComplexType)){
	    	listComplexAttrTypesViewer.add(revertComplexType);
	    }
		// Now, Remove the selected mapping (BO type, Complex type) from the mapped list!
		listBOComplexMappingViewer.remove(boComplexTypeMappingSelected);
		boComplexTypeMappingArray = listBOComplexMappingViewer.getList().getItems();
		// Once nothing is mapped, the config is marked as having no mapped complex type.
		if(boComplexTypeMappingArray.length == 0){
			boConfig.setExistingComplexTypeAlreadyMapped(false);
		}
		arrayBOFields = listBOAttrTypesViewer.getList().getItems();
		validateAllBOFieldsMapped();
		setDirty(true);
	}
	
	private void revertAllMappings(){
		String revertBOType=null;
		String revertComplexType=null;
		String [] boComplexTypeMappingArray = listBOComplexMappingViewer.getList().getItems();
		if (boComplexTypeMappingArray.length == 0){
			return;
		}
		attributes= boConfig.getAttributes();
		indexPrimaryKeyPrefix = "(P) ".length();
		loopCount=0;
		//get all existing BO mapping entries one by one
		// and then delete the same from the mapping viewer
		while(loopCount <boComplexTypeMappingArray.length){
			boComplexTypeMappingSelected=listBOComplexMappingViewer.getList().getItem(loopCount);
		//To get the exact occurrence of the separator
		indexMappingSpacingBegin = boComplexTypeMappingSelected.indexOf("  <-->  ");
		indexMappingSpacingEnd = indexMappingSpacingBegin + ("  <-->  ").length();
		//get the selected mapping!
		revertBOType = boComplexTypeMappingSelected.substring(0,indexMappingSpacingBegin);
		revertComplexType = boComplexTypeMappingSelected.substring(indexMappingSpacingEnd);
		
		// Remove the prefix "(P)"
		boTypeSelected = boFieldWithoutPrimaryKeyPrefix(revertBOType);
		// Remove complex type mapping
		// and empty the complex related parameters
		// of the chosen complex type		
		if (attributes.get(boTypeSelected)!=null){
			cEntry = (ColumnEntry) attributes.get(boTypeSelected); 
			cEntry.setComplextypeElementName("");
			// to set the complex type element-type
			cEntry.setComplextypeElementType("");
		}
				
		// Insert this unmapped BO type back into the BO Type viewer list		
		listBOAttrTypesViewer.add(revertBOType);
		
		
		// Insert the chosen complex type back into the complex type viewer list
	    if(complexTypes.contains(revertComplexType)){
	    	listComplexAttrTypesViewer.add(revertComplexType);
	    }
		loopCount++;
		}//end of while
		// Now, Remove ALL the previously selected mapping (BO type, Complex type) from the mapped list!
		listBOComplexMappingViewer.remove(boComplexTypeMappingArray);
		boConfig.setExistingComplexTypeAlreadyMapped(false);
		validateAllBOFieldsMapped();
		setDirty(true);
	}
	

	public void doubleClick(DoubleClickEvent clickEvent) {
		Viewer viewer = clickEvent.getViewer();
		// Double-clicking either source list tries a mapping; double-clicking a mapping removes
		// it.
		if (viewer.equals(listComplexAttrTypesViewer)){
			insertBOComplexTypesMapping();
		}
		else if (viewer.equals(listBOAttrTypesViewer)){
			insertBOComplexTypesMapping();
		}
		else if (viewer.equals(listBOComplexMappingViewer)){
			revertBOComplexTypesMapping();
		}
	}
	/**
	 * The flag is not used; every call notifies the content-change listeners.
	 */
	public void setDirty(boolean dirty){
		notifyContentChangeListeners();
	}
	
	public void getSelectedComplexTypeParsing(String value) {
		// All parse results are rebuilt from scratch, so a newly chosen complex type never keeps
		// elements of the previous one.
		bothComplexNames= new HashMap();
		fullComplexNameWithType= new HashMap();
		fullComplexNameWithSimpleType = new HashMap();
		fullComplexNameWithAttrType = new HashMap();
		complexNames = new ArrayList();
		complexDataTypes = new ArrayList();
		fullyQualifiedComplexNames = new ArrayList(); 
		Hashtable childAttributes = new Hashtable();
		String className = null;
		String complexTypeName = value;
		Attribute attribute = AttributeTypeFactory.getAttribute(complexTypeName);
		AttributeTypeFactory.createComplexChildAttribute(attribute, "019");
		complexNamePrefix = "";
		Attribute attr = null;
		List childElements = (List)attribute.getProperty("431");
		// Only the first entry of the "431" list is used. If its type resolves to an attribute,
		// that attribute's children are parsed; otherwise the root's own children are.
		ComplexDataAttributes ctAt = (ComplexDataAttributes)childElements.get(0); 
		String type = ctAt.getType();
		attr = AttributeTypeFactory.getAttribute(type);
		if(attr != null){
			AttributeTypeFactory.createComplexChildAttribute(attr, "019");
			childAttributes = (Hashtable) attr.getProperty("006");
			className = (String) attr.getProperty("393");
		} else {
			childAttributes = (Hashtable) attribute.getProperty("006");
			className = (String) attribute.getProperty("393");
		} 
		if(childAttributes != null){
			getComplexChildElements(childAttributes,className);
			}
		}
	public void getComplexChildElements(Hashtable childAttributes,String className){
		Enumeration attrKeys = childAttributes.keys();
		while(attrKeys.hasMoreElements()) {
			Object key = attrKeys.nextElement();
			Attribute att = (Attribute) childAttributes.get(key);
			// Elements carrying property "431" are not listed themselves. Only the other elements
			// reach the name lists and the four maps, all keyed by the prefixed name.
			if(att.getProperty("431") != null) {
				String childName = att.getName().toString();
				String fullyQualifiedName= complexNamePrefix + att.getName().toString();
			} else {
				String name = att.getName().toString();
				String fullyQualifiedName= complexNamePrefix + att.getName().toString();
				String simpleDataType=att.getDataType().toString();
				String attrDataType=att.getMetaData().get("303").toString();
				String dataType;
				// Top-level elements record their own data type. Nested ones record the className
				// passed in for the enclosing element, which insertBOComplexTypesMapping later
				// tests for a '.'.
				if ("".equals(complexNamePrefix)){
					dataType = att.getDataType().toString();
				}
				else {
					dataType = className;
				}
				complexNames.add(name);
				complexDataTypes.add(dataType);
				fullyQualifiedComplexNames.add(fullyQualifiedName);
				bothComplexNames.put(fullyQualifiedName, name);
				fullComplexNameWithType.put(fullyQualifiedName, dataType);
				fullComplexNameWithSimpleType.put(fullyQualifiedName,simpleDataType );
				fullComplexNameWithAttrType.put(fullyQualifiedName, attrDataType);
				
			}
			if(att.getProperty("006") != null) {
				String localName = att.getName().toString()+'.';
				// On descending into a nested element, its name and a dot are appended, so its
				// children get keys like "Addr.Street".
				complexNamePrefix = complexNamePrefix + att.getName().toString()+'.';
				Hashtable grandChildAttributes = (Hashtable) att.getProperty("006");
				className = (String) att.getProperty("393");
				getComplexChildElements(grandChildAttributes,className);
				att = (Attribute) att.getProperty("394");
				className = (String) att.getProperty("393");
				// Cuts the prefix back at the last occurrence of this element's segment. Example:
				// "AddrLine.Line." cut at "Line." gives "AddrLine.".
				int index = complexNamePrefix.lastIndexOf(localName);
				 complexNamePrefix = complexNamePrefix.substring(0,index);
			}
		}
		
	}
	
	@Override
	public void onComplexTypeSelection( BOConfig boConfigForComplexType ) {
		complexTypeAttribute = boConfigForComplexType.getRootComplexType();
		getSelectedComplexTypeParsing(complexTypeAttribute);
		complexTypes = fullyQualifiedComplexNames;
		clearComplexTypesTagList();
		initComplexTypesTagList(complexTypes);
		clearBOFieldsTagList();
		initBOTypesTagList(complexNames);
		arrayComplexTypes = listComplexAttrTypesViewer.getList().getItems();
		arrayBOFields = listBOAttrTypesViewer.getList().getItems();
		int fieldsDifference = arrayBOFields.length - arrayComplexTypes.length;
		// One more BO field than elements is tolerated. Example: 6 fields and 5 elements pass,
		// while 7 fields and 5 elements show the warning.
		if(fieldsDifference > 1){
			validationMessage = "The chosen complex types has lesser elements than the BO Fields. Please choose the complex types with enough elements to map all the BO fields.";
			validationMappingErrorsConsolidation(validationMessage);	
		}
		//To check whether all BO fields mapped or not
		validateAllBOFieldsMapped();
			}


	@Override
	public void onAttributeGridModification(BOConfig boConfigForComplexType) {
		
		// The modified flag is cleared after each known operation ("add", "delete", "amend") and
		// when there is no root complex type. Any other operation leaves it set.
		if(boConfigForComplexType.getRootComplexType()!= null){
			if  (boConfig.getAttributeGridModificationOperation().equals("add")) {
				addNewBOElementForMappinginSyncWithAttributePage();
				boConfigForComplexType.setAttributeGridModified(false);
			}
			else if (boConfig.getAttributeGridModificationOperation().equals("delete")) {
				deleteMappingElementinSyncWithAttributePage();
				boConfigForComplexType.setAttributeGridModified(false);
			}
			else if (boConfig.getAttributeGridModificationOperation().equals("amend")) {
				amendMappingElementinSyncWithAttributePage();
				boConfigForComplexType.setAttributeGridModified(false);
			}
		}
		else{
			boConfigForComplexType.setAttributeGridModified(false);
		}
		validateAllBOFieldsMapped();
	}
	
	// Description:  Insertion a NEW BO element only into the LIST of BO element viewer
	private void addNewBOElementForMappinginSyncWithAttributePage(){
	    if (boConfig.getBoElementAddModifyDelete() != null){
			String newBOField = null;
			attributes = boConfig.getAttributes();
			enumeration = attributes.keys();
			while (enumeration.hasMoreElements()){
				String key = (String) enumeration.nextElement();
				 cEntry = (ColumnEntry) attributes.get(key);
				 // The handled element is reset to null only when an attribute with that ID is
				 // found.
				 if ((cEntry.getAttributeID().equals(boConfig.getBoElementAddModifyDelete()))){
					 
					 if( cEntry.isPrimaryKey()){
						 newBOField = "(P) "+boConfig.getBoElementAddModifyDelete();
					 }
					 else {
					  newBOField = boConfig.getBoElementAddModifyDelete();
					 }
					  listBOAttrTypesViewer.add(newBOField);
					  // Put IDLE value
					   boConfig.setBoElementAddModifyDelete(null);
					break;
			}
			}
			validateAllBOFieldsMapped();
	    }
	}
	// Delete both the BO element and its mapping from the LIST of BO element viewer
	private void deleteMappingElementinSyncWithAttributePage(){
		String selectedBOField = null;
		if (boConfig.getBoElementAddModifyDelete() == null){
			return;
		}
		indexPrimaryKeyPrefix = "(P) ".length();
		// First - Check the LIST of BO Fields
		arrayBOFields = listBOAttrTypesViewer.getList().getItems();
		loopCount = 0;
		while (loopCount < arrayBOFields.length) {
			boTypeSelected = listBOAttrTypesViewer.getList().getItem(loopCount);
			selectedBOField = boFieldWithoutPrimaryKeyPrefix(boTypeSelected);
			if (boConfig.getBoElementAddModifyDelete().equals(selectedBOField)) {
				listBOAttrTypesViewer.remove(boTypeSelected);
				// Revert back to the IDLE value;
				boConfig.setBoElementAddModifyDelete(null);
				// validate page!
				validateAllBOFieldsMapped();
				setDirty(true);
				return;
			}// end of if!
			loopCount++;
		}//end of while
		// If the loop does not break then it means that the selected BO Field
		// must be in the BO Complex Mapping viewer.
		arrayComplexTypes = listBOComplexMappingViewer.getList().getItems();
		loopCount = 0;
		while (loopCount < arrayComplexTypes.length) {
			// Mapping entry format: BO field  <-->  Complex Attribute
			// First Step: extract the part before the separator
			// Second Step: from the above substring, remove the primary key prefix
			// and compare it with the BO field being deleted.
			boComplexTypeMappingSelected=listBOComplexMappingViewer.getList().getItem(loopCount);
			
		indexMappingSpacingBegin = boComplexTypeMappingSelected.indexOf("  <-->  ");
		indexMappingSpacingEnd = indexMappingSpacingBegin + ("  <-->  ").length();
		
		boTypeSelected=boComplexTypeMappingSelected.substring(0,indexMappingSpacingBegin);
		complexAttributeSelected = boComplexTypeMappingSelected.substring(indexMappingSpacingEnd);
		
		// Remove the prefix "(P)"
		selectedBOField = boFieldWithoutPrimaryKeyPrefix(boTypeSelected);
		if (boConfig.getBoElementAddModifyDelete().equals(selectedBOField)) {
			listBOComplexMappingViewer.remove(boComplexTypeMappingSelected);
			listComplexAttrTypesViewer.add(complexAttributeSelected);
			// Revert back to the IDLE value;
			boConfig.setBoElementAddModifyDelete(null);
			// validate page!
			validateAllBOFieldsMapped();
			setDirty(true);
			return;
		}// end of if!
		loopCount++;
	}//end of while
}
	/**
	 * The result is also kept in alreadyExists. With no attributes, the value left by the previous
	 * call is returned.
	 */
	private boolean checkInAttributeColumns( String boFieldSelected){
		
		 attributes = boConfig.getAttributes();
		 enumeration = attributes.keys();
		 while (enumeration.hasMoreElements()){
				String key = (String) enumeration.nextElement();
				 cEntry = (ColumnEntry) attributes.get(key);
				 if ((cEntry.getAttributeID().equals(boFieldSelected))){
					alreadyExists = true;
					 break;
				 }
				 alreadyExists = false;
		 }
		 return alreadyExists;
	}
	
	// Description: Keep the lists in step with a BO field amended in the attribute page.
	// Case 1: If the BO field is not mapped, then just refresh its label
	// Case 2: If not, then have to check the data type of the corresponding complex type for any change.
	//         If compatible, then refresh the label of its mapping entry.
	// Case 3: If the data types are incompatible, then issue an ERROR message & restore the
	//         attribute type derived from the complex element
	private void amendMappingElementinSyncWithAttributePage(){
		//Check in the list of BO Field
		String selectedBOField = null;
		String modifiedBOField = null;
		boolean validationDataType=true;
		if (boConfig.getBoElementAddModifyDelete() == null){
			return;
		}
		// Besides its result, this call leaves cEntry on the matching attribute, and both branches
		// below read isPrimaryKey from it.
		boolean mappedToComplexType = checkAssociationWithComplexField();
		
		// If NOT mapped, then just replace the old BO field with the modified BO field in the
		// BO Field list
		indexPrimaryKeyPrefix =  "(P) ".length();
		if (!mappedToComplexType){
			arrayBOFields = listBOAttrTypesViewer.getList().getItems();
			loopCount = 0;
			while (loopCount < arrayBOFields.length) {
				boTypeSelected = listBOAttrTypesViewer.getList().getItem(loopCount);
				selectedBOField = boFieldWithoutPrimaryKeyPrefix(boTypeSelected);
				if (boConfig.getBoElementAddModifyDelete().equals(selectedBOField)) {
					listBOAttrTypesViewer.remove(boTypeSelected);
					// cEntry is not looked up here. It still holds the entry found by
					// checkAssociationWithComplexField above, so nothing between that call and
					// this line may move it to another attribute.
					if(cEntry.isPrimaryKey()){
						modifiedBOField = "(P) "+selectedBOField;
					}
					else{
						modifiedBOField = selectedBOField;
					}
					listBOAttrTypesViewer.insert(modifiedBOField,loopCount);
					// Reverting the modify flag
					boConfig.setBoElementAddModifyDelete(null);
					// validate page!
					validateAllBOFieldsMapped();
					return;
				}// end of if!
				loopCount++;
			}//end of while
			}
		// If mapped, check the attribute type against the complex element.
		// If compatible, refresh the mapping entry; otherwise notify the user
		// and restore the attribute type.
		else {
			//Check in the BO Mapping field
			arrayComplexTypes = listBOComplexMappingViewer.getList().getItems();
			loopCount = 0;
			while (loopCount < arrayComplexTypes.length) {
				// Mapping entry format: BO field  <-->  Complex Attribute
				// First Step: extract the part before the separator
				// Second Step: from the above substring, remove the primary key prefix
				// and compare it with the amended BO field.
				boComplexTypeMappingSelected=listBOComplexMappingViewer.getList().getItem(loopCount);
				
			indexMappingSpacingBegin = boComplexTypeMappingSelected.indexOf("  <-->  ");
			indexMappingSpacingEnd = indexMappingSpacingBegin + ("  <-->  ").length();
			
			boTypeSelected=boComplexTypeMappingSelected.substring(0,indexMappingSpacingBegin);
			complexAttributeSelected = boComplexTypeMappingSelected.substring(indexMappingSpacingEnd);
			selectedBOField = boFieldWithoutPrimaryKeyPrefix(boTypeSelected);
			if (boConfig.getBoElementAddModifyDelete().equals(selectedBOField)) {
				validationDataType = dataTypeValidation(selectedBOField, complexAttributeSelected);
				if (!validationDataType){
					validationMessage = "The chosen BO field and the complex element have in-compatible data-types.\nBO field data-type: "+this.validationBOFieldDataType+"\n"+"Complex Tag data-type: "+this.validationComplexTagDataType;
					validationMappingErrorsConsolidation(validationMessage);
					restoreOldAttributeDataType(selectedBOField,complexAttributeSelected);
					notifyComplexTypesMappingSelectionListeners(boConfig);
					// Put IDLE value
					boConfig.setBoElementAddModifyDelete(null);
					// validate page!
					validateAllBOFieldsMapped();
					return;
				}
				else{
					listBOComplexMappingViewer.remove(boComplexTypeMappingSelected);
					// cEntry is the amended field's entry, left by
					// checkAssociationWithComplexField or by the matching loop in
					// dataTypeValidation. The "(P) " marker is rebuilt from it, not from the old
					// label.
					if(cEntry.isPrimaryKey()){
						modifiedBOField = "(P) "+selectedBOField;
					}
					else{
						modifiedBOField = selectedBOField;
					}
					boComplexTypeMappingSelected = modifiedBOField + "  <-->  " + complexAttributeSelected;
					listBOComplexMappingViewer.insert(boComplexTypeMappingSelected,loopCount);
					// Put IDLE value
					boConfig.setBoElementAddModifyDelete(null);
					// validate page!
					validateAllBOFieldsMapped();
					return;
				}
			}// end of if!
			loopCount++;
		}//end of while
		
		}
	}
	
	private boolean checkAssociationWithComplexField(){
		 attributes = boConfig.getAttributes();
		 enumeration = attributes.keys();
		 while (enumeration.hasMoreElements()){
				String key = (String) enumeration.nextElement();
				 cEntry = (ColumnEntry) attributes.get(key);
				 if ((cEntry.getAttributeID().equals(boConfig.getBoElementAddModifyDelete()))){
					 // A null and an empty element name both mean the field is not mapped.
					 if(cEntry.getComplextypeElementName() == null){
							return false;
						}
					 if (cEntry.getComplextypeElementName().equals("")){
						return false; 
					 }
					 return true;
					}
		 }
		 
		return false;
}
	/**
	 * Puts back the attribute type implied by the mapped element.
	 */
	private void restoreOldAttributeDataType(String selectedBOField, String complexAttributeSelected){
		attributes = boConfig.getAttributes();
		enumeration = attributes.keys();
		while (enumeration.hasMoreElements()){
			String key = (String) enumeration.nextElement();
			 cEntry = (ColumnEntry) attributes.get(key);
			 if ((cEntry.getAttributeID().equals(selectedBOField))){
				 if ("VERSIONNUM".equals(selectedBOField)){
					 cEntry.setAttributeType("ATTR_VERSION_NO");
				 }
				 else{
				
					 Set<String> keysetSimpleDataType = fullComplexNameWithSimpleType.keySet();
					 for (String strKey : keysetSimpleDataType ) {
						 if (strKey.equals(complexAttributeSelected)){
								 // set the ATTR_data type
								 simpleDataType="ATTR_"+(String) fullComplexNameWithSimpleType.get(strKey);
								 cEntry.setAttributeType(simpleDataType);
								 break;
						}
					 }// end of for
				 }
		 }
		}//end of while
}
	// ==========================================================================================
	// Description: To associate the PRIMARY KEY with the chosen BO Types
	// within its entry in the attributes.
	// Also, the label of PK is replicated on the BO Fields within attributes & complex mapping
	// viewers.
	// ==========================================================================================
	private void insertPrimaryKey() {
		
		boAttrMappedFlag = false;
		boTypeSelectionArray = null;
		boTypeSelected = null;
		mappedBOTypeSelected = null;
		complexAttributeSelected = null;
		attributes = new Hashtable();
		indexPrimaryKey = 0;
		 // Case 1 : NEW BO Field without mapping
		 boTypeSelectionArray = listBOAttrTypesViewer.getList().getSelection();
		 if (boTypeSelectionArray.length >= 1 ) {
			 boTypeSelected = boTypeSelectionArray[0];
			 indexPrimaryKey = listBOAttrTypesViewer.getList().getSelectionIndex();
			 boAttrMappedFlag = false;
		 }
		 // Case 2 : BO Field with Mapping
		 else {
			 boTypeSelectionArray = listBOComplexMappingViewer.getList().getSelection();
			 if( boTypeSelectionArray.length >= 1 ) {
				 mappedBOTypeSelected = boTypeSelectionArray[0];
				 indexPrimaryKey = listBOComplexMappingViewer.getList().getSelectionIndex();
				 indexMappingSpacingBegin = mappedBOTypeSelected.indexOf("  <-->  ");
				 indexMappingSpacingEnd = indexMappingSpacingBegin + ("  <-->  ").length();
				 boTypeSelected = mappedBOTypeSelected.substring(0,indexMappingSpacingBegin);
				 complexAttributeSelected = mappedBOTypeSelected.substring(indexMappingSpacingEnd);
				 boAttrMappedFlag = true;
			 }
		 }
		 if( boTypeSelected != null ) {
			 attributes = boConfig.getAttributes();
			 // Primary keys can be set only when the BO has more than one attribute.
			 if( (attributes != null) && (attributes.size() > 1) ){
				 // Get all set of keys in order to find out the Boname against which the PK has to be set
				 enumeration = boConfig.getAttributes().keys();
				 while (enumeration.hasMoreElements()){
					 String key = (String) enumeration.nextElement();
					 // The label is compared with attribute keys as is. A BO field label that
					 // already has "(P) " therefore matches no key, and nothing changes.
					 if (( key.equals(boTypeSelected) ) && (boAttrMappedFlag)){
						 cEntry = (ColumnEntry) attributes.get( key );
						 cEntry.setPrimaryKey(true);
						 notifyComplexTypesMappingSelectionListeners(boConfig);
						 // Modify label of the mapping viewer to indicate that this is a primary key!!
						 listBOComplexMappingViewer.remove(mappedBOTypeSelected);
						 boTypePrimary = "(P) "+ boTypeSelected;
						 mappedBOTypeSelected = boTypePrimary +"  <-->  " + complexAttributeSelected;
						 // Inserting at the old index keeps the entry's place in the list.
						 listBOComplexMappingViewer.insert(mappedBOTypeSelected,indexPrimaryKey);
						 // To validate the page
						 validateAllBOFieldsMapped();
						 setDirty(true);
						 return;
					 }
					 else if ( key.equals(boTypeSelected) ) {
						 cEntry = (ColumnEntry) attributes.get( key );
						 cEntry.setPrimaryKey(true);
						 notifyComplexTypesMappingSelectionListeners(boConfig);
						
						 // Modify label of the attribute viewer to indicate that this is a primary key!!
						 listBOAttrTypesViewer.remove(boTypeSelected);
						 boTypePrimary = "(P) "+ boTypeSelected;
						 listBOAttrTypesViewer.insert(boTypePrimary,indexPrimaryKey);
						 // to validate the page
						 validateAllBOFieldsMapped();
						 setDirty(true);
						 return;
					 }
				 }//end of all Keys loop!
			 }
		 }
	}
	

	// ************************************ Remove Primary Key ************************************** //
	// Description: To REMOVE the PRIMARY KEY Information
	//              associated with the chosen BO Types
	// within the attributes entry.
	// Also, the label of PK is replicated on the BO Fields within attributes & complex mapping
	// viewers. i.e, the "(P)" Prefix is removed from LABEL STRING.
	// ===========================
	private void removePrimaryKey() {
		
		boAttrMappedFlag = false;
		boTypeSelectionArray = null;
		boTypeSelected = null;
		mappedBOTypeSelected = null;
		complexAttributeSelected = null;
		attributes = new Hashtable();
		indexPrimaryKeyPrefix = 0;
		String boTypeWithPrimaryKey=null;
		int indexBOType=0;
		 // Case 1 : NEW BO Field without mapping
		 boTypeSelectionArray = listBOAttrTypesViewer.getList().getSelection();
		 if (boTypeSelectionArray.length >= 1 ) {
			 boTypeWithPrimaryKey = boTypeSelectionArray[0];
			 // To check whether it contains (P) indicating that it is PK!
			 if (boTypeWithPrimaryKey.contains("(P) ")){
				 // To remove the prefix from the selected Primary key
				 indexBOType = "(P) ".length();
				 boTypeSelected = boTypeWithPrimaryKey.substring(indexBOType);
			 indexPrimaryKey = listBOAttrTypesViewer.getList().getSelectionIndex();
			 boAttrMappedFlag = false;
			 }
		 }
		 // Case 2 : BO Field with Mapping
		 else {
			 boTypeSelectionArray = listBOComplexMappingViewer.getList().getSelection();
			 if( boTypeSelectionArray.length >= 1 ) {
				 mappedBOTypeSelected = boTypeSelectionArray[0];
				 if (mappedBOTypeSelected.contains("(P) ")){
					 // Calculate the index of the (P) to remove it by matching against it
						indexBOType = "(P) ".length();	 
				 indexPrimaryKey = listBOComplexMappingViewer.getList().getSelectionIndex();
				 indexMappingSpacingBegin = mappedBOTypeSelected.indexOf("  <-->  ");
				 indexMappingSpacingEnd = indexMappingSpacingBegin + ("  <-->  ").length();
				 // To remove (P) from the bo Field
				 boTypeSelected = mappedBOTypeSelected.substring(indexBOType,indexMappingSpacingBegin);
				 complexAttributeSelected = mappedBOTypeSelected.substring(indexMappingSpacingEnd);
				 boAttrMappedFlag = true;
				 }
			 }
		 }
		 if( boTypeSelected != null ) {
			 attributes = boConfig.getAttributes();
			 if( (attributes != null) && (attributes.size() > 1) ){
				 // Get all set of keys in order to find out the Boname against which the PK has to be set
				 enumeration = boConfig.getAttributes().keys();
				 while (enumeration.hasMoreElements()){
					 ColumnEntry cEntry;
					 String key = (String) enumeration.nextElement();
					 if (( key.equals(boTypeSelected) ) && (boAttrMappedFlag)){
						 cEntry = (ColumnEntry) attributes.get( key );
						 cEntry.setPrimaryKey(false);
						 notifyComplexTypesMappingSelectionListeners(boConfig);
						 // Modify label of the mapping viewer to indicate that this is NOT a primary key!!
						 listBOComplexMappingViewer.remove(mappedBOTypeSelected);
						 mappedBOTypeSelected = boTypeSelected +"  <-->  " + complexAttributeSelected;
						 listBOComplexMappingViewer.insert(mappedBOTypeSelected,indexPrimaryKey);
						 // To validate the page
						 validateAllBOFieldsMapped();
						 setDirty(true);
						 return;
					 }
					 else if ( key.equals(boTypeSelected) ) {
						 cEntry = (ColumnEntry) attributes.get( key );
						 cEntry.setPrimaryKey(false);
						 notifyComplexTypesMappingSelectionListeners(boConfig);
						 
						 // Modify label of the attribute viewer to indicate that this is NOT a primary key!!
						 listBOAttrTypesViewer.remove(boTypeWithPrimaryKey);
						 listBOAttrTypesViewer.insert(boTypeSelected,indexPrimaryKey);
						 // to validate the page
						 validateAllBOFieldsMapped();
						 setDirty(true);
						 return;
					 }
				 }//end of while all Keys loop!
			 }
		 } 
	}
	
	
	
	// Description : To associate the validated/mapped attributes with
	// 				 the column entry name!
	private void setColumnEntryAttributes(String attrName, String attrType,String desription,
										String currencyId,
										boolean allowNull,
										boolean readOnly,
										String defaultValue,
										String complextypeElementName,
										String complextypeElementType
																			){
	// Reuses the entry stored under attrName if one exists, otherwise starts a new one. Either way
	// it is stored again under its attribute ID, replacing any entry there.
	attributes = boConfig.getAttributes();
	if( attributes.get(attrName) != null ){
		if(attrName.equalsIgnoreCase("VERSIONNUM")){
			cEntry = (ColumnEntry) attributes.get("VERSIONNUM");
		}
		else{
			 cEntry = (ColumnEntry) attributes.get(attrName);
		}
	} else {
		cEntry = new ColumnEntry();
	}
	if(attrName.equalsIgnoreCase("VERSIONNUM")){
		cEntry.setAttributeID( "VERSIONNUM");
	}
	else{
	cEntry.setAttributeID( attrName );
	}
	cEntry.setAttributeDesc( desription );
	// VERSIONNUM always gets type ATTR_VERSION_NO, whatever element type was passed.
	if(attrName.equalsIgnoreCase("VERSIONNUM")){
		cEntry.setAttributeType( "ATTR_VERSION_NO" );
	}
	else{
	cEntry.setAttributeType( attrType );
	}
	cEntry.setCurrencyAttributeID( currencyId );
	cEntry.setAllowNull( allowNull );
	// Every entry written here loses any primary-key flag.
	cEntry.setPrimaryKey( false );
	cEntry.setReadOnly( readOnly );
	// The default value depends on the database vendor of the BO's application.
	if(isDefaultValueExists(cEntry.getAttributeType())){
		cEntry.setDefaultValue( getAttributeDefaultValue(cEntry.getAttributeType()));
	}
	else{
		cEntry.setDefaultValue( "" );
	}
	cEntry.setComplextypeElementName(complextypeElementName);
	cEntry.setComplextypeElementType(complextypeElementType);
	notifyComplexTypesMappingSelectionListeners(boConfig);
	boConfig.getAttributes().put(cEntry.getAttributeID(), cEntry );
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent selectionchangedevent) {
		ISelectionProvider selectionProvider = selectionchangedevent.getSelectionProvider();

		// Keeps the mapping list's selection apart from the other two lists, so the button
		// handlers can tell which list the user meant.
		if ((selectionProvider).equals(listBOAttrTypesViewer)) {
			if( (listBOComplexMappingViewer.getList().getSelectionCount() >= 1) && (listBOAttrTypesViewer.getList().getSelectionCount() >= 1) ) {
				listBOComplexMappingViewer.setSelection(null);
			}
		}
		
		else if ((selectionProvider).equals(listBOComplexMappingViewer)) {
			if( (listBOAttrTypesViewer.getList().getSelectionCount() >= 1) && (listBOComplexMappingViewer.getList().getSelectionCount() >= 1) ) 
			{
				listBOAttrTypesViewer.setSelection(null);
			}
			if( (listComplexAttrTypesViewer.getList().getSelectionCount() >= 1) && (listBOComplexMappingViewer.getList().getSelectionCount() >= 1) ) 
			{
				listComplexAttrTypesViewer.setSelection(null);
			}
		}
		
		else if ((selectionProvider).equals(listComplexAttrTypesViewer)) {
			if( (listBOComplexMappingViewer.getList().getSelectionCount() >= 1) && (listComplexAttrTypesViewer.getList().getSelectionCount() >= 1) ) 
			{
				listBOComplexMappingViewer.setSelection(null);
			}
		}
		
	}


	public void addComplexTypeMappingSelectionListener(
			IComplexTypesMappingSelectionListener listener) {
		complexTypeMappingSelectionListners.add(listener);
		
	}
	
	 /**
     * Call implementation method for listeners.
     *
     * @param boConfigForComplexTypes the selected element.
     */
    protected void notifyComplexTypesMappingSelectionListeners(BOConfig boConfigForComplexTypes) {
        // Listeners are called in the order they were added.
        int size = complexTypeMappingSelectionListners.size();
        for (int i = 0; i < size; i++) {
        	IComplexTypesMappingSelectionListener attriListner =
                complexTypeMappingSelectionListners.get(i);
            attriListner.onComplexTypeMappingChangedSelection(boConfigForComplexTypes);
        }
    }


	@Override
	public void addListenersToComplexTypeMappingPage(
			BOComplexTagsMappingPage boComplexTagsMappingPage) {
		
	}
	
	private void validationMappingErrorsConsolidation(String message){
		StringBuffer messageString = new StringBuffer();
		String errorMessage = message + "\n";
		messageString.append(errorMessage);
		// Display.getCurrent() is non-null only on the SWT UI thread, so this must be called from
		// it.
		Shell shell = Display.getCurrent().getActiveShell();
		MessageDialog messageDialog =
		          new MessageDialog(shell, "Message Details", null,
		                  messageString.toString(), MessageDialog.NONE,
		                  new String[] { "OK" }, 0);
		messageDialog.open();
	}

	@Override
	public void refreshContents() {
		complexTypeAttribute=boConfig.getRootComplexType();
		if(complexTypeAttribute!= null){
		getSelectedComplexTypeParsing(complexTypeAttribute);
		complexTypes = fullyQualifiedComplexNames;
		StringBuffer complexMappingErrors = new StringBuffer("");
		StringBuffer datatypeChangeErrors = new StringBuffer("");
		int count = 0;
		attributes = boConfig.getAttributes();
		if(attributes != null) {
			enumeration = attributes.keys();
			while (enumeration.hasMoreElements()) {
				String key = (String)enumeration.nextElement();
				cEntry = (ColumnEntry) attributes.get(key);
				String boAttrName = cEntry.getAttributeID();
				String dataType = AttributeTypeFactory.getAttributeType(cEntry.getAttributeType().toString()).getDataType().toString();
				 String complexTypeMapped = cEntry.getComplextypeElementName();
				 // Reports mappings whose element is no longer in the re-parsed complex type.
				 if(complexTypeMapped != null  && !complexTypeMapped.isEmpty() && !complexTypes.contains(complexTypeMapped)) {
					 if(complexMappingErrors.length() == 0) {
						 complexMappingErrors.append(boConfig.getRootComplexType() + " has been modified.Please re-map the following entries:");
					 }
					 complexMappingErrors.append("\n");
					 complexMappingErrors.append((boAttrName + "  <-->  " + complexTypeMapped));
				 }
				 // Reports mappings whose element now has a data type different from the BO
				 // field's.
				 if(fullComplexNameWithSimpleType.containsKey(complexTypeMapped) && !(dataType.equals(fullComplexNameWithSimpleType.get(complexTypeMapped)))){
					 if(datatypeChangeErrors.length() == 0) {
						 datatypeChangeErrors.append("DataType of following entries in " + boConfig.getRootComplexType() + " has been modified.Please re-map:");
					 }
					 datatypeChangeErrors.append("\n");
					 datatypeChangeErrors.append(boAttrName + "  <-->  " + complexTypeMapped);
				 }
				count++;
			}
			}
		StringBuffer msg = new StringBuffer();
		if(!complexMappingErrors.toString().isEmpty()) {
			msg = complexMappingErrors;
		}
		// Both reports go into one dialog, separated by a blank line. Nothing is shown when both
		// are empty.
		if(!datatypeChangeErrors.toString().isEmpty()) {
			if(!msg.toString().isEmpty()) {
				msg.append("\n\n");
			}
			msg.append(datatypeChangeErrors);
		}
		if(!msg.toString().isEmpty()) {
			validationMappingErrorsConsolidation(msg.toString());
		}
		}
		}
	private boolean isDefaultValueExists(String attributeType){ 
		Application appSchemaDetails = SchemaConfigFactory.getAppDBSchemaDetails(boConfig.getApplicationId());
		HashMap attributeDataTypes = AttrDataTypesParser.getAttributeDataTypes( appSchemaDetails.getDbVendor() );
		// When the attribute type has no entry, its base data type is tried instead.
		if(!attributeDataTypes.containsKey(attributeType)){
			attributeType = getDataType(attributeType);
		}
		if (attributeDataTypes.containsKey(attributeType)){
			String dataBaseColumnType = (String) attributeDataTypes.get(attributeType);
			// Only the type name before '(' is compared. Example: "VARCHAR(50)" becomes "VARCHAR".
			if (dataBaseColumnType.indexOf('(') >=0){
				dataBaseColumnType = dataBaseColumnType.substring(0, dataBaseColumnType.indexOf('('));
			}
			for (int i=0; i < BOEditorConstants.BO_ATTRIBUTETYPES_TOSKIP.length; i++ ){
				if (BOEditorConstants.BO_ATTRIBUTETYPES_TOSKIP[i].equalsIgnoreCase(dataBaseColumnType)) {
					return false;
				}
			}

		}
		// A type with no entry in the vendor table is treated as having a default.
		return true;
	}
	private static String getDataType(String resourceId) {
		AttributeType attrType = AttributeTypeFactory.getAttributeType(resourceId);
		Hashtable metaData = attrType.getMetaData();
		DataType dataType = (DataType) metaData.get("009");
		if (dataType != null)
			return dataType.toString();
		// An attribute without "009" metadata gives an empty type.
		return "";
	}
	private String getAttributeDefaultValue(String attributeType){
		String attrdefaultValue = "";
		String attrDefaultValueWithoutQuotes = "";
		Application appSchemaDetails = SchemaConfigFactory.getAppDBSchemaDetails(boConfig.getApplicationId());
		HashMap attributeDefaults = AttrDataTypesParser.getAttibuteDefaults(appSchemaDetails.getDbVendor());
		if(!attributeDefaults.containsKey(attributeType)){
			attributeType = getDataType(attributeType);
		}
		attrdefaultValue = (String) attributeDefaults.get(attributeType);
		if (attrdefaultValue == null){
			return "";
		}
		// A quoted value is returned without its quotes, taken between the first and last '"'.
		// Example: "\"N\"" gives N.
		if (attrdefaultValue.indexOf('\"') >=0){
			attrDefaultValueWithoutQuotes = attrdefaultValue.substring(attrdefaultValue.indexOf('\"')+1
					, attrdefaultValue.lastIndexOf('\"'));
			return attrDefaultValueWithoutQuotes;
		}else 
			return attrdefaultValue;
	}
}
