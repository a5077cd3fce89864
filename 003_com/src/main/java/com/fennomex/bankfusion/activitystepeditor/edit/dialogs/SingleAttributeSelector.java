/*
 * Runs a JFace dialog where the user chooses an attribute type and names it. On OK it builds a new
 * Attribute through CreateAttributeCommand, and okPressed stores it in the caller-supplied
 * container map under the attribute's name. When the chosen type is a vector, an extra table shows
 * the vector's columns, which are kept in vectorColumns. Those columns come from the base
 * attribute, from a nested instance of this dialog, from fixed SRNO and SELECT tags, or from
 * business objects fetched from the server through MessagingManager commands. The business-object
 * fetch also fills selectedBOConfig, extensionSchemaMap and the vector UDF flag, which
 * addSelectedTag reads when it builds the attribute.
 */
package com.fennomex.bankfusion.activitystepeditor.edit.dialogs;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOExtensionVO;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeLabelProvider;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeLibHelper;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateAttributeCommand;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.SelectionDialog;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.querybuilder.BODetails;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Callers configure an instance through its setters (fatomWrapper, container, base attribute,
 * title, flags) before open(). open() picks the type list from baseAttr and changeTypeAction, and
 * createDialogArea then fills and locks the widgets from the same fields. With no base attribute
 * the dialog is in add mode; editMode, set only by the two-argument constructor, is what locks the
 * widgets.
 */
public class SingleAttributeSelector extends SimpleAttributeSelector {

    private static final String ERROR_MSG_FAILED_TO_GET_BO_LIST = "Failed to get list of business objects from server.";
    private static final String ERROR_MSG_TITLE = "Error";
    private static final transient Log LOG = LogFactory.getLog(SingleAttributeSelector.class.getName());
    /**
     * Counter for fallback names when the name field is empty: the first such tag is Tag1, the
     * next Tag2, counted per dialog instance.
     */
    private int uniqueTagNumber = 1;
    private AttributeWrapper[] tagList;
    /**
     * Attribute built by addSelectedTag on OK; it stays null until OK is pressed and is what
     * getUserAttribute and getNewTagAttr return.
     */
    private Attribute newTagAttr;
    /**
     * Custom button ids sit just above IDialogConstants.CLIENT_ID (1024), so they do not coincide
     * with the standard OK and Cancel ids; buttonPressed dispatches on them.
     */
    private final int btnAdd = 1025;
    private final int btnAddSelect = 1026;
    private final int btnAddSRNO = 1027;
    private final int btnAddBOColumns = 1028;
    private final int btnRemove = 1029;
    private Wrapper fatomWrapper;
    private Attribute baseAttr;
    /**
     * Shown as the shell text by configureShell; the value MAKE_RARAM_OUTPUT also re-enables
     * renaming and name checks in edit mode.
     */
    private String title = "Add Simple Tag";
    private Label msgArea;
    private Button makeNonInput;
    /**
     * Current validation message from handleTagNameChange; while it is non-null the OK button
     * stays disabled.
     */
    private String error;
    private boolean isInputTags = true;
    private Composite expandingComposite;
    private TableViewer tableViewer;
    /**
     * Columns of the vector being built, keyed by column name. It is created lazily by whichever
     * column action runs first and is shown by refreshTable. Putting a key that already exists
     * replaces that column.
     */
    private Hashtable vectorColumns;
    /**
     * Map that okPressed and addOffLineHiddenTag write the new attribute into. For a nested column
     * dialog it is the parent's vectorColumns, and it is the name space nameExists checks when
     * isParentVector is set.
     */
    private Map container;
    /**
     * Type names hidden from the type list; open() appends to it, so a list passed to
     * setExclusionFilter gains those entries too.
     */
    private List filter = new ArrayList();
    private boolean isUserDefinedTags = true;
    /**
     * Set only by the two-argument constructor; it locks the name, description and type widgets in
     * init and relaxes name validation.
     */
    private boolean editMode = false;
    private boolean changeTypeAction;
    private boolean isCustomizable = false;
    /**
     * Text of the type row last selected, recorded by setExpandingHints. A BOCollection match
     * sends the business-object import down the single-selection customizable path.
     */
    private String tableItemText = ""; //$NON-NLS-1$
	/**
	 * Business-object settings captured by either getBoResourceIDs variant and read by
	 * addSelectedTag for BOCollection and ATTR_COLLECTION tags.
	 */
	private BOConfig selectedBOConfig = null;
	/**
	 * Extension schema map of the chosen business object; replaced by getBoResourceIDs(boolean)
	 * and handed to CreateAttributeCommand.
	 */
	private HashMap<String, Attribute> extensionSchemaMap = new HashMap<String, Attribute>();
	/**
	 * Rows converted by getBOMappingDetails from the latest server reply; entry 0 supplies the BO
	 * settings.
	 */
	private List resourceDetails = null;
	/**
	 * UDF flag for ATTR_COLLECTION tags. It is true by default, and becomes false when other than
	 * exactly one business object is picked or that object's details cannot be read.
	 */
	private boolean isVecUDFEnabled = true;
	/**
	 * When true, nameExists checks names against container instead of the wrapper's tag table, so
	 * a nested column dialog tests against its sibling columns.
	 */
	private boolean isParentVector=false;
	public static final String MAKE_RARAM_OUTPUT = "Make Parameter Output";
	

    /**
     * @param parent
     */
    public SingleAttributeSelector(Shell parent) {
        super(
            parent,
            "Select Tag Attributes", //$NON-NLS-1$
            null,
            new AttributeLabelProvider(0),
            new AttributeLabelProvider(1),
             true,
             true,
            "I"); //$NON-NLS-1$
        // Adds resizing to the inherited shell style; setExpandingHints later repacks the shell
        // when the column table shows or hides.
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    /*
     * edit mode requires some extra settings
     * 
     * @param attribute - argument is base attributes to know which type of tag is selected to know whether the dialog is to be opened for
     * edit or add
     */
    public SingleAttributeSelector(Shell parent, Attribute attribute) {
        super(
            parent,
            "Select Tag Attributes", //$NON-NLS-1$
            null,
            new AttributeLabelProvider(0),
            new AttributeLabelProvider(1),
            true,
            true,
            "I"); //$NON-NLS-1$
        setShellStyle(getShellStyle() | SWT.RESIZE);
        // Edit mode is set only here. A one-argument dialog given a base attribute through
        // setBaseAttr keeps its widgets editable.
        this.editMode = true;
        this.baseAttr = attribute;
    }

    /**
     * Override to set OK button default to enabled=false and to let us check for a empty textfield.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // The superclass creates the OK button here; updateOkState then runs so OK starts disabled
        // while the name is blank.
        super.createButtonsForButtonBar(parent);
        updateOkState();
    }

    /**
     * Builds the check box and message label, then a zero-sized column table with its button
     * column. Only after that does it call init, which needs makeNonInput and tableViewer to
     * exist.
     */
    public Control createDialogArea(Composite parent) {

        Composite composite = (Composite) super.createDialogArea(parent);
        Composite checkBoxComposite = createComposite(composite, 2, true, false, -1);
        makeNonInput = createCheckBox(checkBoxComposite, "Make non-editable");
        makeNonInput.setSelection(false);

        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        msgArea = new Label(checkBoxComposite, SWT.CENTER);
        msgArea.setText(""); //$NON-NLS-1$
        msgArea.setLayoutData(gridData);

        // vector columns composite
        expandingComposite = createExpandingComposite(composite, 2, true, true);
        Composite tableViewerComposite = createComposite(expandingComposite, 1, true, true, -1);
        tableViewer = createTableViewer(tableViewerComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        Composite buttonComposite = createComposite(expandingComposite, 1, false, true, -1);
        // Dialog.createButton adds one column to the parent's GridLayout for each button;
        // decrementing after each call keeps the five buttons stacked in a single column.
        createButton(buttonComposite, btnAdd, "Add Column", false);
        ((GridLayout) buttonComposite.getLayout()).numColumns--;
        createButton(buttonComposite, btnAddSelect, "Add SELECT", false);
        ((GridLayout) buttonComposite.getLayout()).numColumns--;
        createButton(buttonComposite, btnAddSRNO, "Add SRNO", false);
        ((GridLayout) buttonComposite.getLayout()).numColumns--;
        createButton(buttonComposite, btnAddBOColumns, "Add BO Columns", false);
        ((GridLayout) buttonComposite.getLayout()).numColumns--;
        createButton(buttonComposite, btnRemove, "Remove Column", false);
        ((GridLayout) buttonComposite.getLayout()).numColumns--;
        // Rows are shown sorted by their label text rather than in the Hashtable's iteration
        // order.
        tableViewer.setSorter(new ViewerSorter());
        init();
        // The button bar does not exist yet when the dialog area is built, so this call returns
        // early; createButtonsForButtonBar repeats it.
        updateOkState();
        return composite;

    }

    /**
     * Each type change resizes the column area and recomputes OK, since a visible column table
     * adds the need for at least one column.
     */
    protected void handleUpperSelectionChanged() {
        super.handleUpperSelectionChanged();
        setExpandingHints();
        updateButtonStates();
    }

    public int open() {
        // No base attribute means add mode: all library types minus filter are listed. Object is
        // excluded when the active shell yields an artefact extension other than bfm, bfg or bdm,
        // and stays when no extension is found. For an XML message type, Object and Vector are
        // both excluded, so the filter may hold Object twice.
        if (baseAttr == null) {
            IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            Shell shell = activeWorkbenchWindow.getShell();
            String artefactName = shell.toString();
            if (BPDUtil.getArtefactExtn(artefactName) != null) {

                if (!BPDUtil.getArtefactExtn(artefactName).equals("bfm") && !BPDUtil.getArtefactExtn(artefactName).equals("bfg") && !BPDUtil.getArtefactExtn(artefactName).equals("bdm")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    filter.add("Object"); //$NON-NLS-1$
                }
            }
            if (messageType.equals("XML")) {
                filter.add("Object"); //$NON-NLS-1$
                filter.add("Vector"); //$NON-NLS-1$
            }
            setElements(AttributeLibHelper.getAttributeWrapperList(filter));
            setInitialSelection(""); //$NON-NLS-1$
        }
        else if (changeTypeAction) {
            DataType type = baseAttr.getDataType();
            String attributeTypeID = AttributeTypeFactory.getAttributeTypeID(type);
            Attribute attributeParent = AttributeTypeFactory.getAttribute(attributeTypeID);
            setElements(AttributeLibHelper.getAttributeWrapperList(attributeParent));
            AttributeType attributeType = AttributeTypeFactory.getAttributeType((String) baseAttr.getProperty("303")); //$NON-NLS-1$
            this.updateExistingAttribute(attributeType.getName());
        }
        else {

            // With a base attribute and no type change, types are listed relative to baseAttr. Its
            // current type, read as a type id from property 303, is preselected.
            setElements(AttributeLibHelper.getAttributeWrapperList(baseAttr));
            String attributeTypeID = (String) baseAttr.getProperty("303"); //$NON-NLS-1$
            AttributeType attributeType = AttributeTypeFactory.getAttributeType(attributeTypeID);
            this.updateExistingAttribute(attributeType.getName());
        }
        return super.open();
    }

    /**
     * Fills the widgets from baseAttr after createDialogArea has built them; with no base it does
     * nothing. A vector base (data type VECTOR, or property 089 equal to Vector) first loads its
     * columns into the table.
     */
    private void init() {
        if (baseAttr != null) {
        	//Add Table
            DataType type = (DataType) baseAttr.getProperty("009"); //$NON-NLS-1$
            String retType = (String)baseAttr.getProperty("089"); //$NON-NLS-1$
            if (type.equals(DataType.VECTOR) || "Vector".equals(retType)) { //$NON-NLS-1$
                addVectorColumns();
            }
            // Outside edit mode the name is copied with spaces turned into underscores, e.g.
            // Account No becomes Account_No. In edit mode the name, default value and non-editable
            // flag are shown as stored, and a missing flag means unchecked.
            if (!editMode) {
                this.fTagText.setText(baseAttr.getName().replace(' ', '_'));//To prevent user entering invalid name in UF.
            }
            else {
                this.fTagText.setText(baseAttr.getName());
                Object defVal = baseAttr.getDefaultValue();
                getDefaultValue().setText((defVal == null) ? "" : defVal.toString()); //$NON-NLS-1$
                
                Object noneditable = baseAttr.getProperty("372"); //$NON-NLS-1$
                makeNonInput.setSelection( (noneditable==null)? false : ((Boolean)noneditable).booleanValue() );
            }
            String desc = baseAttr.getDescription();
            this.fTagDescText.setText((desc == null) ? "" : desc); //$NON-NLS-1$
            // Type change leaves only the type list and filter text editable. Plain edit mode
            // locks all of them, except the name when the title is MAKE_RARAM_OUTPUT.
            if (changeTypeAction) {
                this.fTagText.setEnabled(false);
                this.fTagDescText.setEnabled(false);
                this.fUpperList.setEnabled(true);
                this.fText.setEnabled(true);
                this.fLowerList.setEnabled(false);
            }
            else if (editMode) {
                this.fTagText.setEnabled(false);
                this.fTagDescText.setEnabled(false);
                this.fUpperList.setEnabled(false);
                this.fText.setEnabled(false);
                this.fLowerList.setEnabled(false); 
                
                if(checkMakeParamOutput()) {
                	//col names editable if make param output
                	this.fTagText.setEnabled(true);
                }
            }
        }

    }

    private Button  createCheckBox(Composite group, String label) {
        Button button = new Button(group, SWT.CHECK | SWT.LEFT);
        button.setText(label);
        return button;
    }
    
    /**
     * True only when the title set through setTitle equals MAKE_RARAM_OUTPUT exactly; the default
     * title Add Simple Tag gives false.
     */
    private Boolean checkMakeParamOutput(){
    	if (title != null && title.equals(MAKE_RARAM_OUTPUT))
    		return true;
    	return false;
    }
    
    /**
     * Zero-margin grid composite filling both directions; a wHint of -1 equals SWT.DEFAULT, so the
     * width is computed from the content.
     */
    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz, boolean grabVert, int wHint) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = numColumns;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        composite.setLayout(layout);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = wHint;
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVert;
        composite.setLayoutData(data);
        return composite;

    }

    /**
     * Like createComposite but with zero width and height hints, so the column area takes no space
     * until setExpandingHints sizes it.
     */
    private Composite createExpandingComposite(Composite parent, int numColumns, boolean grabHoriz, boolean grabVert) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = numColumns;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        composite.setLayout(layout);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 0;
        data.heightHint = 0;
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVert;
        composite.setLayoutData(data);
        return composite;
    }


    /**
     * SWT fixes a widget's style at construction, so the multi-selection that removePressed works
     * on has to be requested by the caller's style here.
     */
    protected TableViewer createTableViewer(Composite parent, int style) {

        GridData data;
        data = new GridData(GridData.FILL_BOTH);
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        
        //MUST initialize proper style
        TableViewer tableViewer = new TableViewer(parent, style);
        tableViewer.setLabelProvider(new TreeLabelProvider());

        Table table = tableViewer.getTable();
 
        table.setLayoutData(data);
        table.setHeaderVisible(false);

        table.setLinesVisible(false);

        return tableViewer;
    }

    /**
     * Sizes the column area before centering, so the centre is computed from the final shell size.
     * Example: a 600x400 shell on a 1920x1080 display is placed at (660, 340).
     */
    public void create() {

        super.create();
        setExpandingHints();

        // Center dialog
        int screenWidth = getShell().getDisplay().getBounds().width;
        int screenHeight = getShell().getDisplay().getBounds().height;

        int width = getShell().getBounds().width;
        int height = getShell().getBounds().height;
        getShell().setLocation((screenWidth - width) / 2, (screenHeight - height) / 2);
        getShell().setSize(width, height);
    }

    /**
     * Add the columns which were defined in the complex type attribute to the vector list
     */
    protected void addVectorColumns() {

        // Columns are read from property 006 of the base attribute. A missing or empty table
        // leaves vectorColumns as it was and the table untouched.
        Hashtable columns = (Hashtable) baseAttr.getProperty("006"); //$NON-NLS-1$
        if (null == columns || columns.isEmpty()) {
            return;
        }

        Iterator columnAttrs = columns.values().iterator();
        vectorColumns = new Hashtable();

        while (columnAttrs.hasNext()) {
            Attribute column = (Attribute) columnAttrs.next();
            
            // Column ids have spaces replaced, e.g. Value Date becomes Value_Date. For a BOID
            // column the attribute is created under the source column's name, while the map key
            // stays BOID.
            String name = column.getID().replace(' ', '_');
	            String primaryKeyName = null;
	            //Column named 'BOID' can result in multiple columns with id BOID
	            //So store the column with the id BOID_, but the attr name as BOID.	            
	            if("BOID".equals(name)) { //$NON-NLS-1$
	            	primaryKeyName = name;
	            	name = column.getName();
	            }
            
            CreateAttributeCommand cmd;
            cmd = new CreateAttributeCommand();
            cmd.setFatomWrapper(fatomWrapper);
            // A stored non-editable flag on the base only updates the check box; the command
            // receives the check box state only when that flag is absent.
            Boolean nonEdit = (Boolean)baseAttr.getProperty("372"); //$NON-NLS-1$
            if(null != nonEdit) {
            	makeNonInput.setSelection( nonEdit );
            }
            else {
            	cmd.setNonInput(makeNonInput.getSelection());
            }
            cmd.setInputTags(isInputTags);
            // vectorColumns is passed to the command. The returned column then takes the source
            // column's 013 metadata, or loses its own when the source has none.
            Attribute newColumn = cmd.execute(name, column.getDataType(), vectorColumns);
            
            copyIfExists(newColumn.getMetaData(), column.getMetaData(), "013"); //$NON-NLS-1$
            if (primaryKeyName != null) 
            	vectorColumns.put(primaryKeyName, newColumn);
            else
            	vectorColumns.put(name, newColumn);
        }

        refreshTable();
    }

    /**
     * Makes destTable mirror sourceTable for one key: it copies the value when present and
     * otherwise removes any stale entry. Hashtable holds no null values, so a present key always
     * yields a value to copy.
     */
    protected void copyIfExists(Hashtable destTable, Hashtable sourceTable, String property) {
        if (sourceTable.containsKey(property)) {
            destTable.put(property, sourceTable.get(property));
        }
        else {
            destTable.remove(property);
        }
    }


    /**
     * Shows and sizes the column area only when the selected type row carries DataType.VECTOR; the
     * row's text is kept in tableItemText for the BO actions. It returns early while the area does
     * not yet exist.
     */
    protected void setExpandingHints() {
        if (expandingComposite == null) {
            return;
        }
        GridData data = (GridData) expandingComposite.getLayoutData();
        DataType dataType = null;

        int selection = fUpperList.getSelectionIndex();
        if (selection >= 0) {
            TableItem[] items = fUpperList.getItems();
            TableItem tableItem = items[selection];
            dataType = (DataType) tableItem.getData();
             tableItemText  = tableItem.getText();
        }

        if (dataType != null && dataType.equals(DataType.VECTOR)) {
        	
        	// A BOCollection row gets its columns only from Add BO Columns, so the other four
        	// buttons are disabled; any other vector row enables them again.
        	if(tableItemText.contains(BOCollection))
        	{
        		getButton(btnAddSelect).setEnabled(false);
        		getButton(btnAdd).setEnabled(false);
        		getButton(btnAddSRNO).setEnabled(false);
        		getButton(btnRemove).setEnabled(false);
        	}
        	else
        	{
        		getButton(btnAddSelect).setEnabled(true);
        		getButton(btnAdd).setEnabled(true);
        		getButton(btnAddSRNO).setEnabled(true);
        		getButton(btnRemove).setEnabled(true);
        	}
        		
            expandingComposite.setVisible(true);
            Composite parent = expandingComposite.getParent();
            // The area spans the parent's width minus its two side margins and is 11 text lines
            // high; for other types it collapses to 0x0 and hides.
            data.widthHint = parent.getSize().x - 2 * ((GridLayout) parent.getLayout()).marginWidth;
            data.heightHint = convertHeightInCharsToPixels(11);
        }
        else {
            expandingComposite.setVisible(false);
            data.widthHint = 0;
            data.heightHint = 0;
      
        }
        expandingComposite.layout(true);
        // The shell is repacked to its preferred size after each change unless the user has
        // maximized it.
        if (!getShell().getMaximized()) {
            getShell().setSize(getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT));
        }

    }

    /**
     * Runs when the shell is created, so setTitle has to be called before open for the title to
     * appear.
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(title);
        shell.setImage(BPDConstants.ICON_OTHER);

    }

    /**
     * The wrapper is used by nameExists, by every CreateAttributeCommand and by the BO column
     * import, which reads its property 027.
     */
    public void setFatomWrapper(Wrapper wrapper) {
        fatomWrapper = wrapper;
    }

    /**
     * @param createUserDefinedTags
     */
    public void createUserDefinedTags(boolean createUserDefinedTags) {
        this.isUserDefinedTags = createUserDefinedTags;
    }

    /**
     * Returns while the button bar is not built. The checks then run in order: a validation error
     * always disables OK; otherwise a non-blank name enables it; a visible column table also needs
     * at least one row. Example: type Vector with name Rows and an empty table gives a disabled
     * OK.
     */
    protected void updateOkState() {
        if (getButton(IDialogConstants.OK_ID) == null)
            return;
        if (error != null) {
            getButton(IDialogConstants.OK_ID).setEnabled(false);
            return;
        }
        if ((fTagText.getText() == null) || (fTagText.getText().trim().length() == 0))
            getButton(IDialogConstants.OK_ID).setEnabled(false);
        else
            getButton(IDialogConstants.OK_ID).setEnabled(true);

        if (expandingComposite.getVisible()) {
            if ((tableViewer.getElementAt(0) != null) && (fTagText.getText().trim().length() != 0))
                getButton(IDialogConstants.OK_ID).setEnabled(true);
            else
                getButton(IDialogConstants.OK_ID).setEnabled(false);
        }

    }

    /**
     * A null text clears the message and restores black; any other text shows in red and blocks OK
     * through updateOkState.
     */
    private void setError(String errorText) {
        this.error = errorText;
        if (error != null) {
            msgArea.setForeground(ColorConstants.red);
            msgArea.setText(this.error);
        }
        else {
            msgArea.setForeground(ColorConstants.black);
            msgArea.setText(""); //$NON-NLS-1$
        }
    }

    /**
     * Checks run first match wins: blank name, illegal characters, a case-insensitive duplicate,
     * then an abstract type. In plain edit mode the last three set no error and the error is left
     * as it was. With the Make Parameter Output title they apply as in add mode.
     */
    protected void handleTagNameChange() {
        String name = fTagText.getText();
        if (name.trim().length() < 1)
            setError("Empty name");
        else if (!BPDUtil.isNameLegal(name))
        {
        	//Allow parameters to be renamed
        	if( !editMode || checkMakeParamOutput() )
        		setError("Space or illegal character(s) present in name: !\"£$%^&*()+|\\<>?@'~#}]{[.,/:;=``¬- ");
        }
        else if (nameExists(name))
        {        	
        	//Allow parameters to be renamed
        	if( !editMode || checkMakeParamOutput() )
        		setError("Name already exists");
        }
        else if (getAbstractType())
        {
        	//Allow parameters to be renamed
        	if( !editMode || checkMakeParamOutput() )
        		setError("Abstract Type attribute");
        }
        else
            setError(null);
        updateButtonStates();
    }

    public Attribute getUserAttribute() {
        return this.newTagAttr;
    }

    /**
     * Looks names up in the wrapper's tag table under property 019, or in container for a nested
     * column dialog, so fatomWrapper must be set either way. The comparison ignores case, so
     * amount clashes with an existing Amount.
     */
    private boolean nameExists(String name) {
        Hashtable inTags = (Hashtable)fatomWrapper.getProperty("019"); //$NON-NLS-1$
        if(isParentVector) {
        	inTags = (Hashtable)container;
        }
        
        for (Enumeration elements = inTags.elements(); elements.hasMoreElements();) {
            Attribute attr = (Attribute) elements.nextElement();
            
            String attrName = attr.getName();
            if (attrName.equalsIgnoreCase(name))
                return true;
        }

        return false;
    }

    /**
     * On change type action this method is called with the base attribute from where the changes needs to be done.
     * 
     * @param destAttr
     */
    public void setBaseAttr(Attribute destAttr) {
        // Must be called before open, which reads baseAttr to choose the type list and
        // preselection.
        this.baseAttr = destAttr;
    }

    /**
     * Setting the title for the dialog.
     */
    public void setTitle(String string) {
        this.title = string;
    }

    /**
     * @param bFlag
     */
    public void setChangeTypeAction(boolean bFlag) {
        changeTypeAction = bFlag;
    }

    /**
     * Keeps isInputTags and the tag type letter in step: true gives I, false gives O.
     */
    public void setInputTags(boolean isInputTags) {
        this.isInputTags = isInputTags;
        if (isInputTags) {
            fTagType = "I"; //$NON-NLS-1$
        }
        else {
            fTagType = "O"; //$NON-NLS-1$
        }
    }

    /**
     * Each custom id runs its own action. Afterwards OK is recomputed, so adding or removing
     * columns immediately enables or disables it.
     */
    protected void buttonPressed(int buttonId) {
        if (btnAdd == buttonId) {
            this.addPressed(null);
        }
        if (btnAddSelect == buttonId) {
            this.addSELECTPressed();
        }
        if (btnAddSRNO == buttonId) {
            this.addSRNOPressed();
        }
		if (btnAddBOColumns == buttonId) {
			this.addBOColumnsPressed();
		}
        else if (btnRemove == buttonId) {
            this.removePressed();
        }
        else {
            super.buttonPressed(buttonId);
        }
        updateButtonStates();
    }

    /**
     * A BOCollection row takes the single-selection customizable list; any other vector row takes
     * the multi-selection list. Nothing changes when the user cancels, the fetch fails or
     * BPDUtil.addBOTags reports failure. On success, SRNO and SELECT columns are added and the
     * table is redrawn.
     */
    private void addBOColumnsPressed()
    {
    	Boolean boCustomize = true;
    	if (vectorColumns == null) {
			vectorColumns = new Hashtable();
			}		
    	
    	List boResourceIDs;
    	
    	 if(tableItemText.contains(BOCollection)) 
    	 {
    		 boResourceIDs = getBoResourceIDs(boCustomize);
    	 }
    	 else 
    	 {
    	    boResourceIDs = getBoResourceIDs();
    	 }
    	
    	if (boResourceIDs == null || boResourceIDs.isEmpty()) {
    		return;
    	}
		if (!BPDUtil.addBOTags(vectorColumns, boResourceIDs, false, "019", (String) fatomWrapper.getProperty("027"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		addResultSupportTags();
		
		refreshTable();
    }
    
    private void addResultSupportTags()
    {
    	addSRNO();
    	addSELECT();
    }
    
    /**
     * Keyed by the fixed name SRNO, so pressing Add SRNO twice replaces the column instead of
     * adding a second one.
     */
    private void addSRNO()
    {
    	if (vectorColumns == null) {
			vectorColumns = new Hashtable();
			}
    	Attribute srnoAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_SRNO, "SRNO", "SRNO"); //$NON-NLS-1$ //$NON-NLS-2$
		vectorColumns.put("SRNO", srnoAttr); //$NON-NLS-1$
    }

    private void addSELECTPressed() 
    {
    	addSELECT();
    	refreshTable();   	
    }
    
    
    private void addSRNOPressed() 
    {
    	addSRNO();
    	refreshTable();    	
    }
    
    /**
     * Like addSRNO, keyed by SELECT, so at most one SELECT column exists.
     */
    private void addSELECT()
    {
    	if (vectorColumns == null) {
			vectorColumns = new Hashtable();
			}
    	Attribute selAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_SELECT, "SELECT", "SELECT"); //$NON-NLS-1$ //$NON-NLS-2$
		vectorColumns.put("SELECT", selAttr); //$NON-NLS-1$
    }

    /**
     * Command 10 returns the business-object rows. A BankFusionException result shows an error
     * dialog, while a thrown exception is only logged; both return null, as does cancelling the
     * selection dialog. The result holds the resource ID of each chosen BO.
     */
    private  List getBoResourceIDs()
	{
		CommandHelper commandHelper = new CommandHelper(10);
		List boList = null;
		try {
			Object obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
			if (obj instanceof BankFusionException) {
				MessageDialog.openError(Display.getCurrent().getActiveShell(), ERROR_MSG_TITLE, ERROR_MSG_FAILED_TO_GET_BO_LIST);
			}
			else {
				boList = (ArrayList) obj;
			}
		}
		catch (Exception e) {
			if (LOG.isErrorEnabled()) {
				LOG.error(ERROR_MSG_FAILED_TO_GET_BO_LIST);
		}
		}
		if (boList == null)
			return null;
		SelectionDialog selectionDialog = new SelectionDialog(Display.getCurrent().getActiveShell(), SWT.MULTI, null);

		selectionDialog.setList(getBODetails(boList));
		selectionDialog.setListEntryName("Business Objects"); //$NON-NLS-1$
		if (selectionDialog.open() == Window.CANCEL) {
			return null;
		}

		List selection = selectionDialog.getResult();
		List resourceIDs  = new ArrayList();
		Iterator iterator = selection.iterator();
		BODetails details = null;
		while (iterator.hasNext()) {
    		
			details = (BODetails) iterator.next();
			resourceIDs.add(details.resourceID);
		}

		// Added for UDF in Vector UIG. There should be only one BO selected for
		// UDF support in Vector UIG
		if (resourceIDs.size() != 1) {
			isVecUDFEnabled = false;
		} else {
			CommandHelper cmdHelper = new CommandHelper(197);
			cmdHelper.getData().put("BONAME", resourceIDs.get(0)); // $NON-NLS-1$ 
			List boDetail = null;
			try {
				Object obj = MessagingManager.getInstance().executeCommandSync(cmdHelper);
				if (obj instanceof BankFusionException) {
					MessageDialog.openError(Display.getCurrent()
							.getActiveShell(), ERROR_MSG_TITLE,
							ERROR_MSG_FAILED_TO_GET_BO_LIST);
				} else {
					boDetail = (ArrayList) obj;
					resourceDetails = getBOMappingDetails(boDetail, true);
				}
			} catch (Exception e) {
				if (LOG.isErrorEnabled()) {
					LOG.error(ERROR_MSG_FAILED_TO_GET_BO_LIST);
				}
			}

			// Store the UDF Enabled Info. for this BO
			if (boDetail != null && !resourceDetails.isEmpty()) {
				BOExtensionVO extnVO = (BOExtensionVO) resourceDetails.get(0);
				selectedBOConfig = new BOConfig();
				selectedBOConfig.setBoName(selection.get(0).toString());
				selectedBOConfig.setUDFEnabledFlag(extnVO.isUDFEnabled());
				isVecUDFEnabled = extnVO.isUDFEnabled();
			} else {
				isVecUDFEnabled = false;
			}
		}
		return resourceIDs;
	}

    /**
     * Converts each server row, laid out as display name, resource ID and a String[] of modes,
     * into a BODetails for the multi-selection dialog.
     */
    private List getBODetails(List list) {
		List boDetailsList = new ArrayList();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			ArrayList details = (ArrayList) iterator.next();
			BODetails boDetails = new BODetails();
			boDetails.boDisplayName = (String) details.get(0);
			boDetails.resourceID = (String) details.get(1);
			boDetails.modeList = (String[]) details.get(2);
			boDetailsList.add(boDetails);
		}
		return boDetailsList;
	}

    /**
     * Command 188's rows become resourceDetails and, through getBODetails(list, Boolean), the list
     * of display names. Only the first selected name is used, even where the dialog allows
     * several. It is both the returned ID and the BONAME sent with command 197. A failure or
     * cancel returns null.
     */
    @SuppressWarnings("unchecked")
	private  List getBoResourceIDs(boolean boCustomize)
    {
    	CommandHelper commandHelper = new CommandHelper(188);
		List boList = null;
		try {
			Object obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
			if (obj instanceof BankFusionException) {
				MessageDialog.openError(Display.getCurrent().getActiveShell(), ERROR_MSG_TITLE, ERROR_MSG_FAILED_TO_GET_BO_LIST);
			}
			else {
				boList = (ArrayList) obj;
				resourceDetails = getBOMappingDetails(boList, true);
			}
		}
		catch (Exception e) {
			if (LOG.isErrorEnabled()) {
				LOG.error(ERROR_MSG_FAILED_TO_GET_BO_LIST);
		}
		}
		if (boList == null)
			return null;
		
		SelectionDialog selectionDialog = null;
		
		if(tableItemText.contains(BOCollection )){
	    		selectionDialog = new SelectionDialog(Display.getCurrent().getActiveShell(), SWT.SINGLE, null);
		}
		else{
	    		selectionDialog = new SelectionDialog(Display.getCurrent().getActiveShell(), SWT.MULTI, null);
	    	}
	
			selectionDialog.setList(getBODetails(boList, boCustomize));
			selectionDialog.setListEntryName("Business Objects"); //$NON-NLS-1$
			if (selectionDialog.open() == Window.CANCEL) {
				return null;
			}
	
			ArrayList resourceIDs  = new ArrayList();
			
			List selection = selectionDialog.getResult();
			resourceIDs.add(selection.get(0));
	
			CommandHelper cmdHelper = new CommandHelper(197);
			cmdHelper.getData().put("BONAME", selection.get(0)); // $NON-NLS-1$ 
			List boDetail = null;
			try {
				Object obj = MessagingManager.getInstance().executeCommandSync(cmdHelper);
				if (obj instanceof BankFusionException) {
					MessageDialog.openError(Display.getCurrent().getActiveShell(), ERROR_MSG_TITLE, ERROR_MSG_FAILED_TO_GET_BO_LIST);
				}
				else {
					boDetail = (ArrayList) obj;
					resourceDetails = getBOMappingDetails(boDetail,  true);
				}
			}
			catch (Exception e) {
				if (LOG.isErrorEnabled()) {
					LOG.error(ERROR_MSG_FAILED_TO_GET_BO_LIST);
				}
			}
			if (boDetail == null || resourceDetails.isEmpty()) {
				return null;
			}
			// Settings of the first detail row drive the tag: root complex type, BO name, both UDF
			// settings, and the extension schema map, which replaces any earlier map.
			BOExtensionVO extensionVO=(BOExtensionVO)resourceDetails.get(0);
			extensionSchemaMap= extensionVO.getAnyTypeExtMap();
			selectedBOConfig = new BOConfig();
            selectedBOConfig.setRootComplexType(extensionVO.getBaseXSD());
            selectedBOConfig.setBoName(extensionVO.getBoName());
            selectedBOConfig.setUDFEnabledFlag(extensionVO.isUDFEnabled());
            selectedBOConfig.setUdfEnabledAnyType(extensionVO.getUdfEnabledAnyType());
            
	return resourceIDs;
    }

    @SuppressWarnings("unchecked")
	private HashMap deserialize(byte[] bytes) throws Exception {

		String error = "Unable to deserialize MessageDescriptorWrapper"; //$NON-NLS-1$
		ObjectInputStream oIn = null;

		try {
			ByteArrayInputStream bIn = new ByteArrayInputStream(bytes);
			oIn = new ObjectInputStream(bIn);
			return (HashMap) oIn.readObject();

		} catch (IOException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error(error, e);
			}
			return null;
		} catch (ClassNotFoundException ce) {
			if (LOG.isErrorEnabled()) {
				LOG.error(error, ce);
			}
			return null;
		} finally {
			if (oIn != null) {
				try {
					oIn.close();
				} catch (IOException e) {
					if (LOG.isDebugEnabled()) {
						LOG.debug(e.getMessage());
					}
				}
			}
		}
	}

    /**
     * Server row layout: 0 BO name, 1 base XSD, 2 serialized extension map bytes, 3 any-type flag,
     * 4 UDF flag, 5 UDF-enabled any type. A map that throws while deserializing is printed and
     * left unset, but the row is still added.
     */
    private List getBOMappingDetails(List boList, Boolean boCustomize) {
		List boDetailsList = new ArrayList();
		Iterator iterator = boList.iterator();
		while (iterator.hasNext()) {
			ArrayList details = (ArrayList) iterator.next();
			BOExtensionVO boExtnDetails = new BOExtensionVO();
			boExtnDetails.setBoName(details.get(0).toString());
			boExtnDetails.setBaseXSD(details.get(1).toString());
			try {
				boExtnDetails.setAnyTypeExtMap(deserialize((byte[]) details.get(2)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			boExtnDetails.setAnyTypeFlag((Boolean) details.get(3));
			boExtnDetails.setUDFEnabled((Boolean) details.get(4));
			boExtnDetails.setUdfEnabledAnyType(details.get(5).toString());
			boDetailsList.add(boExtnDetails);
		}

		return boDetailsList;
	}
/**
 * Returns display-name strings rather than BODetails, so the customizable caller reads the chosen
 * name straight from the dialog result.
 */
private List getBODetails(List list, Boolean boCustomize) {
		List boDetailsList = new ArrayList();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			ArrayList details = (ArrayList) iterator.next();
			
			//For user defined BOs with selected BOs added as child BOs, there two indexes.
			// one BO display name and the other an empty string("") in there place of resource ID). 
			//Adding one entry rather than two.
			if(!(details.get(1).equals("")))  //$NON-NLS-1$
			boDetailsList.add(details.get(0).toString());
			
		}
		return boDetailsList;
	}
   
    /**
     * Opens a nested add-mode instance of this dialog for one column, with Vector and ComplexType
     * excluded and vectorColumns as its container. Its okPressed therefore puts the new column
     * straight into vectorColumns. Example: with tag name Rows the title becomes Add column to
     * vector "Rows". Cancel leaves the table as it was.
     */
    private void addPressed(Attribute base) 
    {
    	
           SingleAttributeSelector singleAttributeSelector = new SingleAttributeSelector(
                    Display.getCurrent().getActiveShell());
            if (vectorColumns == null) {
                vectorColumns = new Hashtable();
            }
            
            singleAttributeSelector.setParentVectorFlag(true);
            singleAttributeSelector.setBaseAttr(base);
            singleAttributeSelector.setInputTags(isInputTags);
            singleAttributeSelector.setFatomWrapper(fatomWrapper);
            singleAttributeSelector.setContainer(vectorColumns);
            List exclude = new ArrayList();
            exclude.add("Vector"); //$NON-NLS-1$
            exclude.add("ComplexType"); //$NON-NLS-1$
            singleAttributeSelector.setExclusionFilter(exclude);
            StringBuffer title = new StringBuffer("Add column to vector"); //$NON-NLS-1$
            if (fTagText.getText().trim().length() > 0) {
                title.append(" \"" + fTagText.getText().trim() + "\"");  //$NON-NLS-1$//$NON-NLS-2$
            }
            singleAttributeSelector.setTitle(title.toString());
            if (Window.CANCEL == singleAttributeSelector.open())
                return;
                  
        refreshTable();

    }

    /**
     * Rebuilds every row from vectorColumns; each caller creates vectorColumns before calling,
     * since a null map would fail here.
     */
    private void refreshTable() {
        Table table = tableViewer.getTable();
        table.removeAll();
        for (Iterator columnIds = vectorColumns.keySet().iterator(); columnIds.hasNext();) {
            tableViewer.add(vectorColumns.get(columnIds.next()));
        }
    }

    /**
     * Drops each selected column from vectorColumns by the attribute's ID, which relies on that ID
     * being its map key. It then removes the same rows from the table without a full refresh.
     */
    private void removePressed() {

        Table table = tableViewer.getTable();
        TableItem[] items = table.getSelection();
        for (int i = 0; i < items.length; i++) {
            TableItem item = items[i];
            this.vectorColumns.remove(((Attribute) item.getData()).getID());
        }

        table.remove(table.getSelectionIndices());
    }

    public void setContainer(Map container) {
        this.container = container;
    }

    /**
     * Replaces the filter list itself; open() then adds its own exclusions to the caller's list.
     */
    public void setExclusionFilter(List typesToExclude) {
        this.filter = typesToExclude;
    }

    /**
     * Builds newTagAttr from the selected type. A BOCollection row makes an attribute of the
     * chosen BO's root complex type, so selectedBOConfig must already be set by Add BO Columns. An
     * ATTR_COLLECTION row is cloned and takes isVecUDFEnabled, and any other row is cloned with
     * the UDF flag off.
     */
    private void addSelectedTag() {
    	AttributeWrapper tagAttrshadow = (AttributeWrapper) getWidgetSelection();
    	AttributeWrapper tagAttr = null;
    	boolean isUDFEnabledFlag = false;
    	if(tagAttrshadow.getFldName().equals(BOCollection)) {
    		Attribute attr = AttributeTypeFactory.getAttribute(selectedBOConfig.getRootComplexType());
    		attr.getMetaData().put("516", selectedBOConfig.getUdfEnabledAnyType().toString()); //$NON-NLS-1$
    		tagAttr = new AttributeWrapper(attr);
    		tagAttr.setFldName(selectedBOConfig.getRootComplexType());
    		isUDFEnabledFlag = selectedBOConfig.isUDFEnabledFlag();}
    	 else if(tagAttrshadow.getFldName().equals("ATTR_COLLECTION")) { //$NON-NLS-1$
    		 tagAttr = (AttributeWrapper) tagAttrshadow.clone();
    		 isUDFEnabledFlag = isVecUDFEnabled;
    	 }
    	 else {
    		 tagAttr = (AttributeWrapper) tagAttrshadow.clone();
    	 }
    	 
        if (tagAttr != null) {

            // An empty name gives Tag1, Tag2 and so on; the default value is copied and then
            // cleared from its field.
            if (getTagText().getText().length() == 0) {
                tagAttr.setTagName("Tag" + uniqueTagNumber++); //$NON-NLS-1$
            }
            else {
                tagAttr.setTagName(getTagText().getText());
            }
            tagAttr.setTagDesc(getTagDescText().getText());
            
            tagAttr.setTagPrimaryKey(getPrimaryKeyIndicator());
            
            if(getDefaultValue()!=null) {
                tagAttr.setTagDefaultValue(getDefaultValue().getText());
                getDefaultValue().setText("");               //$NON-NLS-1$  
            }

            // The command receives all dialog state, including the vector columns and the BO
            // extension map, and returns the created attribute.
            CreateAttributeCommand cmd;
            cmd = new CreateAttributeCommand();
            cmd.setFatomWrapper(fatomWrapper);
            cmd.setContainer(container);
            cmd.setCreateUserDefinedTags(isUserDefinedTags);
            cmd.setCustomizable(isCustomizable);
            cmd.setNonInput(makeNonInput.getSelection());
            cmd.setVectorColumns(vectorColumns);
            cmd.setInputTags(isInputTags);
            cmd.setExtensionSchemaMap(extensionSchemaMap);
            cmd.setUdfEnabledFlag(isUDFEnabledFlag);
            newTagAttr = cmd.execute(tagAttr);
            // Expression tags inherit property 089 from the base. If both 010 and 011 start with
            // the BankFusionObject class name they are cleared. Otherwise a BFUndefined base
            // default is copied into 010 and 011, along with the base's 358.
            if (DataType.EXPRESSION.equals(newTagAttr.getDataType()) && null != baseAttr) {
                newTagAttr.setProperty("089", baseAttr.getProperty("089")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            String defaultValue="com.fennomex.bankfusion.core.BankFusionObject";
            Object propValue =  newTagAttr.getProperty("010"); //$NON-NLS-1$
            Object propDefValue = newTagAttr.getProperty("011"); //$NON-NLS-1$
            if ( null != propValue && null != propDefValue && propValue.toString().startsWith(defaultValue) && propDefValue.toString().startsWith(defaultValue)){
            	newTagAttr.setProperty("010", ""); //$NON-NLS-1$ //$NON-NLS-2$
                newTagAttr.setProperty("011", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }else if (null != baseAttr && baseAttr.getDefaultValue() instanceof BFUndefined){
                newTagAttr.setProperty("010", baseAttr.getDefaultValue()); //$NON-NLS-1$
                newTagAttr.setProperty("011", baseAttr.getDefaultValue()); //$NON-NLS-1$
                newTagAttr.setProperty("358",baseAttr.getProperty("358")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // BO collection tags get 500 set true, the BO name in 512 and its UDF flag in 511.
            // Vector tags get 511 and, when a BO was chosen, 512.
            if(tagAttrshadow.getFldName().equals(BOCollection)) {
            	newTagAttr.setProperty("500", true); //$NON-NLS-1$
            	newTagAttr.setProperty("512", selectedBOConfig.getBoName()); //$NON-NLS-1$
            	newTagAttr.setProperty("511", selectedBOConfig.isUDFEnabledFlag()); //$NON-NLS-1$
            }
         
            if(tagAttrshadow.getFldName().equals("ATTR_COLLECTION")) { //$NON-NLS-1$
            	newTagAttr.setProperty("511", isUDFEnabledFlag); //$NON-NLS-1$
            	if (selectedBOConfig != null) {
					newTagAttr.setProperty("512", selectedBOConfig.getBoName()); //$NON-NLS-1$
				}
            }
            
        }
    }
    
    
    protected void cancelPressed() {
        super.cancelPressed();
    }

    /**
     * OK is the default button, so Enter confirms the dialog whenever OK is enabled.
     */
    protected int getDefaultButtonID() {
        return IDialogConstants.OK_ID;
    }
    

    /**
     * The tag is built, then stored, then the dialog closes. container must be set, and an entry
     * with the same name is replaced.
     */
    protected void okPressed() {
        addSelectedTag();
        container.put(newTagAttr.getName(), newTagAttr);
        super.okPressed();
    }

    public AttributeWrapper[] getTagList() {
        return tagList;
    }

    public void setTagList(AttributeWrapper[] tagList) {
        this.tagList = tagList;
    }
    public Attribute getNewTagAttr() {
        return this.newTagAttr;
    }

    protected void updateButtonStates() {
        updateOkState();
    }

    public void setCustomizable(boolean isCustomizable) {
        this.isCustomizable = isCustomizable;
    }

    /**
     * Adds the ENDPOINTID_ tag holding the queue name as a hidden, read-only tag to the container.
     */
    protected void addOffLineHiddenTag(String queueName) {
        CreateAttributeCommand cmd;
        cmd = new CreateAttributeCommand();
        cmd.setFatomWrapper(fatomWrapper);
        cmd.setInputTags(isInputTags);
        Attribute newColumn = cmd.execute("ENDPOINTID_\u00fe", DataType.STRING, null); //$NON-NLS-1$
        newColumn.setProperty("010", queueName); //$NON-NLS-1$
        newColumn.setProperty("011", queueName); //$NON-NLS-1$
        newColumn.setProperty("083", false); //$NON-NLS-1$
        newColumn.setProperty("464", false); //$NON-NLS-1$
        newColumn.setProperty("041", true); //$NON-NLS-1$
        container.put(newColumn.getName(), newColumn);
    }
    
    /**
     * Set by addPressed on the nested dialog, so its name checks run against the parent's columns.
     */
    public void setParentVectorFlag(boolean isParentVector) {
		this.isParentVector = isParentVector;
	}
}
