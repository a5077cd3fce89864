/*
 * Eclipse JFace dialog in which the user builds the ordered list of client validators for one
 * attribute and edits each validator's parameter rows. The caller is expected to supply the
 * properties table, whose "110" entry is the validator list, plus attribute metadata, input tags
 * and flags before opening, because createDialogArea and init read them. createDialogArea builds a
 * tree of available validators, the chosen-validator list, a three-column parameter table with
 * Description and Value fields, and a host for per-validator buttons; init then fills them.
 * Adding, removing, list selections and custom-button presses end in updateUI, which picks the
 * current validator, rebuilds the table and refreshes the controls in a fixed order. Edits are
 * written on focus loss into the shared param array, and okPressed checks Length and Range bounds
 * before storing the rebuilt list under "110".
 */
package com.fennomex.bankfusion.validation;

import com.oblatro.bankfusion.common.runtimeclient.constant.ValidatorConstants;
import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorUtil;
import com.fennomex.bankfusion.bpdesigner.BPDCommonConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.StatefulDialog;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * The dialog registers itself as the selection listener and focus listener for most of its
 * widgets. widgetSelected and focusLost therefore tell the source apart by comparing the event
 * widget with the stored fields.
 */
public class ValidationDialog extends StatefulDialog implements SelectionListener,
        FocusListener {
    /**
     * Parameter descriptions, matched against param[3], that carry the lower and upper bound of a
     * Range validator.
     */
    private static final String NUMBER_TO = "NUMBER_TO";
    private static final String NUMBER_FROM = "NUMBER_FROM";
    public static final String CVSREVISION = "$Revision: 1.17 $";

    /**
     * Used only for a debug line on default selection and for errors logged while snapshotting
     * parameters.
     */
    private static final Log LOG = LogFactory.getLog(ValidationDialog.class.getName());

    static {
        Tracer.register(CVSREVISION);
    }

    /**
     * Dialog width and height in character units; createDialogArea turns them into pixels, and
     * init centres the shell with them.
     */
    public static final int WIDTH = 129;

    public static final int HEIGHT = 39;

    protected static final String DESC = "Description";

    protected static final String VALUE = "Value";

    /**
     * Slots line up with the indexes passed to currentValidator.buttonPressed. For the "IN"
     * validator slot 0 stays null, because its first name feeds the combo.
     */
    protected Button customButtons[];

    /**
     * Created only for the "IN" validator. The field keeps pointing at a disposed combo after
     * updateCustomButtons clears the host.
     */
    protected Combo comboDropDown;

    public TreeItem selectedTreeItem;

    public Tree treeTags;

    protected Table table;

    /**
     * Set by add, remove, double-click and every focus loss. handleShellCloseEvent reads it to
     * decide whether to ask about applying changes.
     */
    protected boolean isModified;

    /**
     * Array of the currently selected table row, taken from TableItem.getData. setDescription,
     * setValue and setShiftControl write into it, so edits land directly in the validator's
     * parameter list.
     */
    protected Object param[];

    protected TableViewer tablViewerProps;

    /**
     * Working list of ValidatorDesign objects. Entries are added in the same order as their names
     * in listValidators, and okPressed and cancelPressed rebuild from it.
     */
    protected ArrayList clientValidators;

    protected Tree treeValidators;

    protected Text textValue, textName;
    
    /**
     * When true, neither the Add button nor a tree double-click can add a validator.
     */
    private boolean disableAddButton = false;

    public void setDisableAddButton(boolean disableAddButton) {
		this.disableAddButton = disableAddButton;
	}

    /**
     * Every use checks this for null, because this class never creates it. setShiftControl reads
     * it to fill param[6].
     */
    protected Combo comboPanel;

    protected Table tablProps;

    protected List listValidators;

    protected Button butnRemove, butnAdd;

    protected TreeViewer treeViewerValidators;

    /**
     * configureShell sets the screen size and createDialogArea sets the pixel size; init combines
     * them to centre and size the shell.
     */
    protected int screenHeight, screenWidth, height, width;

    protected ValidatorDesign currentValidator;
    
    /**
     * Snapshot mapping parameter description to value string. It is taken by
     * setOriginalValidatorParams and read by revertValidatorToOriginalValidator.
     */
    protected Map paramsDescValue;

    /**
     * Its children are disposed and recreated each time updateCustomButtons sees a different
     * current validator.
     */
    protected Composite buttonHost;

    /**
     * Maps tag names to Attribute objects. verifyDynamicTagForLengthValidator reads it when a
     * bound is given as a tag name instead of a number.
     */
    protected Hashtable inTags;

    protected Text lastFocusedText;

	/**
	 * Holds ValidatorHelper objects. It starts as the "110" entry of the properties table and is
	 * replaced with a new list by okPressed, cancelPressed and the revert path.
	 */
	protected ArrayList validators;

    /**
     * Last validator for which custom buttons were built; it lets updateCustomButtons skip
     * rebuilding.
     */
    protected ValidatorDesign previousValidator;
    
    protected Object[] selectedValidators;
    
    protected MetaData attributeMetaData;
    
    /**
     * The table whose "110" entry is read on setup and replaced on a successful OK when not
     * restricted.
     */
    protected Hashtable validatorProperties;
    
    protected Label msgLabel;
    
    /**
     * Descriptor of the selected row's parameter, set by updateNameValue after
     * clearDesignTimePropertyValidator nulls it. The live value check and focusLost consult it.
     */
    protected ParameterDescriptor selectedParameterDescriptor;

    protected IDoubleClickListener listener = null;
    /**
     * Read while widgets are built, so setRestricted has to be called before the dialog opens.
     * When true, the validator tree, tag tree and Add button are collapsed.
     */
    private boolean isRestricted = false;
    
    private static final String INFO_MSG = "This parameter can be modified or deleted only from the XSD.";
    
    /**
     * Created only in restricted mode, and hidden again once the Add and Remove buttons exist.
     */
    protected Composite infoMsgComp;

    /**
     * Helpers found in this list skip the Length and Range checks and the revert. When it is null,
     * no validator counts as a base validator.
     */
    protected ArrayList<ValidatorHelper> baseValidators;

	private static final String MAX_LENGTH = "MAX_LENGTH";
	private static final String MIN_LENGTH = "MIN_LENGTH"; 
	
	
    /**
     * The client list is created here so that initValidators can append to it during
     * createDialogArea.
     */
    public ValidationDialog(Shell parentShell) {
        super(parentShell);
        clientValidators = new ArrayList();
    }

    /**
     * Builds a two-column grid that fills row by row: the validator tree and the chosen list with
     * Add and Remove on the first row, and a tag tree and the parameter editor on the second. A
     * white message strip goes under the grid. init runs last because it touches every widget
     * created above, and the returned empty composite adds nothing visible.
     */
    protected Control createDialogArea(Composite composite) {
        // outer composite
        Composite parent = (Composite) super.createDialogArea(composite);

        // inner composite at the top
        width = convertWidthInCharsToPixels(WIDTH);
        height = convertHeightInCharsToPixels(HEIGHT);

        Composite comp1 = createComposite(parent, 2, true);

        // composite with tree validators
        Composite comp11 = createComposite(comp1, 1, false);
        
        // In restricted mode the width and height hints drop to zero as well as the visibility
        // flag. GridLayout still reserves space for a hidden control that has non-zero hints.
        final int comp11Height = isRestricted == true ? 0 : convertHeightInCharsToPixels(10);
        final int treeWidth = isRestricted == true ? 0 : convertWidthInCharsToPixels(40);
        treeViewerValidators = createTree(comp11, 2820, 1, treeWidth,comp11Height);
        
        comp11.setVisible( !isRestricted ); 
        
        // composite with list of client validators and buttons
        Composite comp2 = createComposite(comp1, 1, true);

        if(isRestricted == true){
        	infoMsgComp = createComposite(comp2, 1, true);
        	createLabel(infoMsgComp, INFO_MSG, 1);      
        }
        
        // The list of validators already chosen; selecting an entry makes it the current validator
        // through updateUI.
        listValidators = createList(comp2, 2820 , 1, -1, convertHeightInCharsToPixels(7));

        Composite comp10 = createComposite(comp2, 2, false);

        // createButton collapses and hides this button when the dialog is restricted.
        butnAdd = createButton(comp10, "Add", SWT.PUSH);
        
        butnRemove = createButton(comp10, "Remove", SWT.PUSH);
        
        

        // The info label is hidden once the buttons have been laid out in restricted mode.
        if(isRestricted == true){
        	infoMsgComp.setVisible(false); 
        }

        Composite comp12 = createComposite(comp1, 1, false);
        
        int treeViewerTagsHeight = isRestricted == true ? 0 : convertHeightInCharsToPixels(19);
        
        // Second tree, sized like the validator tree and collapsed the same way. Its viewer is not
        // kept.
        createTree(comp12, 2820, 1, treeWidth,treeViewerTagsHeight);
        
        comp12.setVisible(!isRestricted); 

        Composite comp3 = createComposite(comp1, 1, true);

        // Height is two thirds of nineteen character rows using integer maths: if nineteen rows
        // were 304 pixels, 304 / 3 gives 101, and times 2 gives 202.
        tablViewerProps = createTable(comp3, SWT.FULL_SELECTION | SWT.BORDER, 1, -1,
                convertHeightInCharsToPixels(19) / 3 * 2, DESC, VALUE);

        Composite comp13 = createComposite(comp3, 2, true);

        createLabel(comp13, "Description", 1);
        textName = createTextField(comp13, 1);

        createLabel(comp13, "Value", 1);
        textValue = createTextField(comp13, 1);
        // Checks the value on every keystroke and enables or disables OK; see
        // TextValueChangeListener.
        textValue.addModifyListener(new TextValueChangeListener());
        
        Composite comp14 = createComposite(comp3,2,true);
        
        // dummy button
        Button layoutHelper = createButton(comp14, "", SWT.PUSH);
        layoutHelper.setVisible(false);

        // area with buttons
        buttonHost = createComposite(comp14, 4 , true);

        // hidden spacer field
        Text spacer = createTextField(buttonHost, 1);

        spacer.setVisible(false);

        // White strip with red text for value errors. showErrorMsg and hideErrorMsg toggle it
        // through msgLabel's parent, and it starts hidden.
        Composite msgArea = createComposite(parent, 1 , true);
        msgArea.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
        msgArea.setVisible(false);
        msgLabel = createLabel(msgArea, "", 1);
        GridData msggd = new GridData(GridData.FILL_HORIZONTAL);
        msggd.horizontalIndent = 10;
        msgLabel.setLayoutData(msggd);
        msgLabel.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
        msgLabel.setForeground(getShell().getDisplay().getSystemColor(SWT.COLOR_RED));
        init();

        return new Composite(parent, SWT.NONE);
    }

    /**
     * Centres the shell, for example at x = (1920 - 900) / 2 = 510, using the screen size captured
     * in configureShell. tablProps must be assigned before updateUI, because updateTable uses it.
     * initValidators selects the first list entry, so updateUI has a current validator to show.
     */
    protected void init() {
        getShell().setLocation((screenWidth - width) / 2, (screenHeight - height) / 2);
        getShell().setSize(width, height);
        initTreeValidators();
        tablProps = tablViewerProps.getTable();
        tablProps.setEnabled(false);
        initValidators();
        updateUI();
        // Applied after updateUI so this flag has the last word on the Add button's state.
        if(disableAddButton)
        	butnAdd.setEnabled(false);
    }

    /**
     * initialise the validators.This is called once in the opening of the design
     *  
     */
    protected void initValidators() {

        ValidatorHelper valHel = null;
        ValidatorDesign valDes = null;
        if (validators != null && !validators.isEmpty()) {
            for (Iterator clVal = validators.iterator(); clVal.hasNext();) {
                valHel = (ValidatorHelper) clVal.next();
                valDes = ValidatorContentProvider.getValidatorDesigner(valHel);
                listValidators.add(valDes.getName());
                clientValidators.add(valDes);
            }
            if (listValidators.getItemCount() > 0)
                listValidators.select(0);
        }
    }

    /**
     * The content provider receives selectedValidators and, when metadata exists, the values under
     * "009" and "047". The viewer is refreshed after those are set so the tree reflects them. The
     * first root element is expanded. The double-click listener adds the item unless adding is
     * disabled or the item is the "Client Validators" root.
     */
    protected void initTreeValidators() {

        final ValidatorContentProvider cProvider = new ValidatorContentProvider();
        cProvider.setSelectedValidators(selectedValidators);
        treeViewerValidators.setContentProvider(cProvider);
        treeViewerValidators.setInput(cProvider.getRoot());
        treeValidators = treeViewerValidators.getTree();
        treeValidators.addSelectionListener(this);
        if(attributeMetaData != null) {
            DataType type = (DataType)attributeMetaData.getProperty("009");
            UIDisplayType uiDisplayType = (UIDisplayType)attributeMetaData.getProperty("047");
            cProvider.setAttributeDataType(type);
            cProvider.setUiDisplayType(uiDisplayType);
            treeViewerValidators.refresh();
        }
        treeViewerValidators.setExpandedElements(new Object[]{cProvider.getRoot()[0]});
        listener = new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
                TreeItem item = treeValidators.getSelection()[0];
                if (!disableAddButton && !item.getText().equals("Client Validators")) { 
                    isModified = true;
                    // Unlike the Add button, the double-click path runs outside widgetSelected, so
                    // it calls updateUI itself.
                    addValidator(item);
                    updateUI();
                }
            }
        };
        treeViewerValidators.addDoubleClickListener(listener);

    }

    /**
     * Every text field, including hidden spacers, registers the dialog as focus listener. That way
     * focusLost can write edits back and focusGained can track the last field used.
     */
    protected Text createTextField(Composite parent, int span) {

        Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
        GridData data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        data.horizontalSpan = span;
        data.grabExcessHorizontalSpace = true;
        data.verticalAlignment = GridData.CENTER;
        text.setLayoutData(data);
        text.addFocusListener(this);
        return text;
    }

    /**
     * Left-aligned label with default grid data. It is returned so callers such as the message
     * strip can restyle it.
     */
    protected Label createLabel(Composite parent, String text, int span) {

        Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridData data = new GridData();
        label.setLayoutData(data);
        return label;
    }

    /**
     * A hint of -1 lets the table grab space in that direction; any other value fixes the size.
     * All three columns are forty characters wide, and the third shows param[6]. The table field
     * is also set here, and widgetSelected uses it for custom-button presses.
     */
    protected TableViewer createTable(Composite parent, int style, int span, int wHint,
            int hHint, String columnOneText, String columnTwoText) {

        GridData data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        data.horizontalSpan = span;
        if (wHint != -1) {
            data.widthHint = wHint;
            data.grabExcessHorizontalSpace = false;
        } else
            data.grabExcessHorizontalSpace = true;
        if (hHint != -1) {
            data.heightHint = hHint;
            data.grabExcessVerticalSpace = false;
        } else
            data.grabExcessVerticalSpace = true;

        TableViewer tableViewer = new TableViewer(parent, style);
        table = tableViewer.getTable();
        table.setLayoutData(data);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        TableColumn colLogic = new TableColumn(table, SWT.NONE);
        colLogic.setResizable(true);
        colLogic.setText(columnOneText);
        int width = convertWidthInCharsToPixels(40);
        colLogic.setWidth(width);

        TableColumn colQuery = new TableColumn(table, SWT.NONE);
        colQuery.setResizable(true);
        colQuery.setText(columnTwoText);
        colQuery.setWidth(width);

        TableColumn tabControl = new TableColumn(table, SWT.NONE);
        tabControl.setResizable(true);
        tabControl.setText("Shift Control To");
        tabControl.setWidth(width);
        
        // Row clicks reach widgetSelected, where matching tablProps loads the row into the edit
        // fields.
        table.addSelectionListener(this);

        return tableViewer;
    }

    /**
     * Uses the same -1 hint rule as createTable; selection events go to widgetSelected.
     */
    protected List createList(Composite parent, int style, int span, int wHint, int hHint) {

        List list = new List(parent, style);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = span;
        if (wHint != -1) {
            data.widthHint = wHint;
            data.grabExcessHorizontalSpace = false;
        } else
            data.grabExcessHorizontalSpace = true;
        if (hHint != -1) {
            data.heightHint = hHint;
            data.grabExcessVerticalSpace = false;
        } else
            data.grabExcessVerticalSpace = true;
        list.setLayoutData(data);
        list.addSelectionListener(this);
        return list;
    }

    /**
     * The width is the larger of the standard dialog button width and the text's preferred width.
     * In restricted mode the Add button gets span and width zero and is hidden, so it takes no
     * room.
     */
    protected Button createButton(Composite parent, String text, int style) {

        final boolean hideAddButton = isRestricted && "Add".equals(text);

        Button button = new Button(parent, style);
        button.setText(text);
        button.addSelectionListener(this);
        GridData data = new GridData();
        data.horizontalSpan = hideAddButton ? 0 : 1;
        data.horizontalAlignment = SWT.FILL;
        int widthHint = convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH);
        data.widthHint = hideAddButton ? 0 : Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT,
                true).x);
        button.setLayoutData(data);
        button.setVisible(!hideAddButton);
        return button;
    }

    /**
     * Read-only drop-down that fills its cell. The dialog listens for focus on it so focusLost can
     * react.
     */
    protected Combo createCombo(Composite parent, String[] data) {
        Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        combo.setItems(data);
        GridData data1 = new GridData();
        data1.horizontalAlignment = SWT.FILL;
        data1.grabExcessHorizontalSpace = true;
        data1.grabExcessVerticalSpace = true;
        data1.horizontalSpan = 1;
        combo.setLayoutData(data1);
        combo.addFocusListener(this);
        return combo;
    }

    /**
     * Applies the same -1 hint rule but adds no listeners; callers attach those.
     */
    protected TreeViewer createTree(Composite parent, int style, int span, int wHint, int hHint) {

        GridData data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        data.horizontalSpan = span;
        if (wHint != -1) {
            data.widthHint = wHint;
            data.grabExcessHorizontalSpace = false;
        } else
            data.grabExcessHorizontalSpace = true;
        if (hHint != -1) {
            data.heightHint = hHint;
            data.grabExcessVerticalSpace = false;
        } else
            data.grabExcessVerticalSpace = true;
        TreeViewer treeViewer = new TreeViewer(parent, style);
        Tree tree = treeViewer.getTree();
        tree.setLayoutData(data);

        return treeViewer;
    }

    /**
     * Convenience method to create a composite.
     * 
     * @param parent
     *            this composite's parent.
     * @param numColumns
     *            the number of columns in this composite's layout.
     * @param grabHoriz
     *            indicates whether this composite's container consumes horizontal space.
     * @return the created <code>Composite</code> instance.
     */
    protected Composite createComposite(Composite parent, int numColumns, boolean grabHoriz) {

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = grabHoriz;
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        composite.setLayoutData(data);
        return composite;
    }

    /**
     * Makes the shell resizable and records the display size before createDialogArea runs, which
     * lets init centre the dialog.
     */
    protected void configureShell(Shell shell) {

        super.configureShell(shell);
        setShellStyle(getShellStyle() | SWT.RESIZE);
        shell.setText("Validation Editor");
        screenWidth = shell.getDisplay().getBounds().width;
        screenHeight = shell.getDisplay().getBounds().height;
    }

    /**
     * Validator-tree selection only refreshes Add and Remove. Table selection loads the row and
     * returns. Add, Remove, list selections, custom buttons and the combo fall through to
     * updateUI.
     */
    public void widgetSelected(SelectionEvent event) {

        Widget widget = event.widget;
        if (widget.equals(treeValidators)) {
            updateAddRemove();
            return;
        }
        // buttons below list of validators
        if (widget.equals(butnAdd))
            addPressed();
        else if (widget.equals(butnRemove))
            removePressed();
        else if (widget.equals(tablProps)) {
            updateNameValue();
            updateOK();
            return;
        } else {
            // Each custom button press passes its slot index and the selected row index, or null
            // when no row is selected.
            TableItem[] items = table.getSelection();
            if (customButtons != null) {
                for (int i = 0; i < customButtons.length; i++) {
                    if (widget.equals(customButtons[i])) {
                        if (items.length < 1)
                            currentValidator.buttonPressed(i, null);
                        else
                            currentValidator.buttonPressed(i, table
                                    .getSelectionIndex());
                    }
                }
            }
            // Runs for every event that reaches this branch, list selections included. The
            // isDisposed check is needed because the combo field outlives the combo once another
            // validator's buttons replace it.
            if (comboDropDown != null && !comboDropDown.isDisposed())
                currentValidator.comboListSelected(comboDropDown.getSelectionIndex());
        }
        updateUI();
    }

    public void widgetDefaultSelected(SelectionEvent event) {

        LOG.debug("");
    }

    /**
     * Add is enabled only while a tree item is selected, so the selection array has an entry here.
     * updateUI follows in widgetSelected.
     */
    protected void addPressed() {

        isModified = true;
        TreeItem item = treeValidators.getSelection()[0];
        addValidator(item);
    }

    /**
     * Remove is enabled only with a list selection. The name is removed from the list, and the
     * design whose name it starts with is removed from clientValidators. The removed design is
     * returned, or null if none matched.
     */
    protected ValidatorDesign removePressed() {

        isModified = true;
        String validatorString = listValidators.getItem(listValidators.getSelectionIndex());
        listValidators.remove(listValidators.getSelectionIndex());
        ValidatorDesign validator = null;
        validator = getClientValidator(validatorString);
        clientValidators.remove(validator);
        return validator;
    }

    /**
     * Must run before the dialog opens, because initValidators reads the list stored under "110".
     */
    public void setPropertiesAndMetaData(Hashtable validatorProperties, MetaData attributeMetaData) {

        this.validatorProperties = validatorProperties;
        this.attributeMetaData = attributeMetaData;
        validators = (ArrayList) validatorProperties.get("110");
    }

    public void setInputTags(Hashtable inTags) {

        this.inTags = inTags;
    }

    /**
     * With no list selection, the entry named exactly "IN" becomes current if the list has one;
     * otherwise the current validator is null. With a selection, the first selected name is used.
     */
    public void updateCurrentValidator() {

        String items[] = listValidators.getSelection();
        if (items.length < 1) {
            currentValidator = null;
            items = listValidators.getItems();
            for (String placeHolder : items) {
                if ("IN".equals(placeHolder)) {
                    setCurrentValidator(placeHolder);
                }
            }
        } else {
            String validatorString = items[0];
            setCurrentValidator(validatorString);
        }
    }

    /**
     * Validators with fixed parameter names get exactly one row per name; the rest show whatever
     * parameter arrays they hold. With no current validator the table stays empty.
     */
    public void updateTable() {

        tablProps.removeAll();
        if (currentValidator == null) {
            return;
        }
        String fixedParams[] = currentValidator.getFixedParameterNames();
        if (fixedParams != null && fixedParams.length > 0)
            updateFixedTable();
        else
            updateDynamicTable();
        tablProps.redraw();

    }

    /**
     * Column 0 shows param[3] and column 1 shows param[1], whether those are plain values or
     * attribute ids. An empty parameter list disables the table. The last row is selected, so
     * updateNameValue in updateUI loads it.
     */
    protected void updateDynamicTable() {

        ArrayList params = currentValidator.getParameters();
        if (params.isEmpty()) {
            tablProps.setEnabled(false);
            return;
        } else
            tablProps.setEnabled(true);

        Iterator itrparam = params.iterator();
        TableItem item = null;
        while (itrparam.hasNext()) {
            item = new TableItem(tablProps, SWT.NONE);
            Object[] param = (Object[]) itrparam.next();
            Object value;
            if (param[0].equals(ValidatorConstants.TYPE_PLAIN_VALUE)) {
                value = param[1];
            } else {
                String attrId = (String) param[1];
                value = attrId;
            }
            Object description;
            if (param[2].equals(ValidatorConstants.TYPE_PLAIN_VALUE)) {
                description = param[3];
            } else {
                String attrId = (String) param[3];
                description = attrId;
            }
            item.setText(0, description.toString());
            item.setText(1, value.toString());
            if (param[6] != null)
                item.setText(2, param[6].toString());
            item.setData(param);
        }
        if (!params.isEmpty())
            table.select(params.size() - 1);
    }

    /**
     * Each fixed name is looked up by description. A missing one gets a new plain-value row seeded
     * from the descriptor's default, or "", and is inserted into the parameter list. The
     * Description field stays disabled because names cannot change here. Rows whose descriptor
     * reports an incorrect value are drawn in red.
     */
    protected void updateFixedTable() {

        Object[] param;
        TableItem item;
        String paramNames[] = currentValidator.getFixedParameterNames();
        tablProps.setEnabled(true);
        textName.setEnabled(false);
        if (comboPanel != null) comboPanel.setEnabled(false);
        item = null;
        for (int i = 0; i < paramNames.length; i++) {
            item = new TableItem(tablProps, SWT.NONE);
            Object itemDescText = paramNames[i];
            param = getParam(itemDescText.toString());
            ParameterDescriptor parameterDescriptor = currentValidator
                    .getParameterDescriptor(itemDescText.toString());
            Object itemValueText;
            if (param == null) {
                // Seven slots keep index 6 available for the Shift Control To column; it stays
                // null, so that cell is left blank.
                param = new Object[7];
                param[0] = ValidatorConstants.TYPE_PLAIN_VALUE;
                Object defaultValue = parameterDescriptor.getDefaultValue();
                if (defaultValue != null)
                	param[1] = defaultValue;
                else
                	param[1] = "";
                itemValueText = param[1];
                param[2] = ValidatorConstants.TYPE_PLAIN_VALUE;
                param[3] = itemDescText;
                param[4] = null;
                param[5] = null;
                setFixedParam(param);
            } else {
                if (param[0].equals(ValidatorConstants.TYPE_PLAIN_VALUE)) {
                    itemValueText = param[1];
                } else {
                    String attrId = (String) param[1];
                    itemValueText = attrId;
                    String containerId = (String) param[4];
                    // An attribute-bound value shows with its container prefix: containerId "C1"
                    // and attribute "amount" display as "C1_amount".
                    if (containerId != null)
                        itemValueText = containerId + "_" + itemValueText;
                }

            }
            
            if(parameterDescriptor.isCorrectValue()) {
                item.setForeground(null);
            } else {
                item.setForeground(ColorConstants.red);
            }
            item.setText(0, itemDescText.toString());
            item.setText(1, itemValueText.toString());
            if (param[6] != null)
                item.setText(2, param[6].toString());
            item.setData(param);
        }

        if (paramNames.length > 0)
            table.select(paramNames.length - 1);

    }

    /**
     * Inserts the row at the position of its name among the fixed names. With names MIN_LENGTH and
     * MAX_LENGTH and an empty list, the first row goes in at 0 and the second at 1, keeping both
     * lists in the same order.
     */
    protected void setFixedParam(Object param[]) {

        String paramNames[] = currentValidator.getFixedParameterNames();
        String paramName = (String) param[3];
        for (int i = 0; i < paramNames.length; i++) {
            if (paramName.equals(paramNames[i])) {
                ArrayList params = currentValidator.getParameters();
                if (params == null) {
                    params = new ArrayList();
                }
                params.add(i, param);
            }
        }
    }

    /**
     * Linear search on param[3], whether the description is plain or an attribute id. Returns the
     * first matching array, or null when none matches or the list is null or empty.
     */
    protected Object[] getParam(String desc) {

        boolean flag = true;
        ArrayList params = currentValidator.getParameters();
        if (params == null || params.isEmpty())
            return null;
        Iterator itt = params.iterator();
        Object param[] = null;
        Object description;
        description = null;
        for (; itt.hasNext();) {
            param = (Object[]) itt.next();
            if (param[2].equals(ValidatorConstants.TYPE_PLAIN_VALUE)) {
                description = param[3];
                if (desc.equals(description)) {
                    return param;
                }
            } else {
                String attrId = (String) param[3];
                description = attrId;
                if (desc.equals(description)) {
                    return param;
                }
            }
        }

        if (flag)
            return null;
        else
            return new Object[0];
    }

    /**
     * Loads the selected row into the Description and Value fields and makes its array the shared
     * param. The Description field is editable only for validators without fixed names, or when
     * the description is attribute-bound. Any earlier error is cleared first. With no selection
     * both fields are emptied and disabled.
     */
    protected void updateNameValue() {

        TableItem items[] = tablProps.getSelection();
        clearDesignTimePropertyValidator();
        if (items.length < 1) {
            textName.setText("");
            textValue.setText("");
            textName.setEnabled(false);
            textValue.setEnabled(false);
            if (comboPanel != null) comboPanel.setEnabled(false);
            
        } else {
            textName.setEnabled(true);
            textValue.setEnabled(true);
            if (comboPanel != null) comboPanel.setEnabled(true);
            TableItem item = items[0];
            param = (Object[]) item.getData();
            Object value;
            if (param[0].equals(ValidatorConstants.TYPE_PLAIN_VALUE)) {
                textValue.setEnabled(true);
                value = param[1];
            } else {
                String attrId = (String) param[1];
                value = attrId;
                textValue.setEnabled(true);
            }
            Object description;
            if (param[2].equals(ValidatorConstants.TYPE_PLAIN_VALUE)) {
                String[] paramNames = currentValidator.getFixedParameterNames();
                if (paramNames == null || paramNames.length < 1)
                    textName.setEnabled(true);
                else
                    textName.setEnabled(false);
                description = param[3];
            } else {
                String attrId = (String) param[3];
                description = attrId;
                textName.setEnabled(true);
            }
            
            textName.setText(description.toString());
            // Setting the text fires TextValueChangeListener, which checks the value and updates
            // OK before the descriptor's own correctness check below.
            textValue.setText(value.toString());
            selectedParameterDescriptor = currentValidator.getParameterDescriptor(description.toString());
            if(!selectedParameterDescriptor.isCorrectValue()) {
                showErrorMsg("Invalid value provided");
            }
        }
    }

    /**
     * Add is enabled only for a tree item that is not the "Client Validators" root and whose name
     * does not prefix an already chosen validator, unless adding is disabled. Remove is enabled
     * only while a list entry is selected.
     */
    protected void updateAddRemove() {

        TreeItem items[] = treeValidators.getSelection();
        if (items.length < 1) {
            butnAdd.setEnabled(false);
        } else {
            TreeItem item = items[0];
            if(disableAddButton)
            	butnAdd.setEnabled(false);
            else if (!item.getText().equals("Client Validators"))
                butnAdd.setEnabled(!clientValidatorsContains(item.getText()));
            else
                butnAdd.setEnabled(false);
        }
        String listItems[] = listValidators.getSelection();
        if (listItems.length < 1)
            butnRemove.setEnabled(false);
        else
            butnRemove.setEnabled(true);
    }

    /**
     * Does nothing in this class; updateUI and the table-selection path call it.
     */
    protected void updateOK() {

    }

    /**
     * Rebuilds the button host only when the current validator differs from the one last built
     * for. All children are disposed, the hidden spacer is recreated first, and then buttons are
     * created from the validator's names and styles. A null validator, or null names or styles,
     * leaves the host empty.
     */
    protected void updateCustomButtons() {

        if(previousValidator != null && previousValidator.equals(currentValidator))
            return;
        previousValidator = currentValidator;

        Control controls[] = buttonHost.getChildren();

        for (int i = 0; i < controls.length; i++)
            controls[i].dispose();

        if (currentValidator == null)
            return;

        String[] buttonNames = currentValidator.getButtonNames();
        if (buttonNames == null)
            return;

        int[] buttonTypes = currentValidator.getButtonStyles();
        if (buttonTypes == null)
            return;

        createTextField(buttonHost, 1).setVisible(false);

        // For "IN", compared without case, the first button name holds the combo entries separated
        // by "*". For example "A*B*C" gives three entries. The remaining two names become push
        // buttons in slots 1 and 2.
        if (currentValidator.getName().equalsIgnoreCase("IN")) {
            String combodata[] = new String[3];
            int itr = 0;
            StringTokenizer strToken = new StringTokenizer(buttonNames[0], "*");
            while (strToken.hasMoreTokens()) {
                combodata[itr++] = strToken.nextToken();
            }
            strToken = null;
            comboDropDown = createCombo(buttonHost, combodata);
            comboDropDown.addSelectionListener(this);
            comboDropDown.setFocus();
            // The helper property "227" picks the combo entry: Boolean.TRUE selects index 1,
            // Boolean.FALSE index 2, and absent selects index 0. A non-boolean value leaves the
            // combo unselected.
            Object sortByValue = currentValidator.helper.getProperty("227");
            if (sortByValue != null) {
                if (sortByValue.equals(Boolean.TRUE))
                    comboDropDown.select(1);
                else if (sortByValue.equals(Boolean.FALSE))
                    comboDropDown.select(2);
            } else
                comboDropDown.select(0);

            customButtons = new Button[3];
            customButtons[0] = null;
            Button btt = createButton(buttonHost, buttonNames[1], SWT.PUSH);
            customButtons[1] = btt;
            btt = null;
            btt = createButton(buttonHost, buttonNames[2], SWT.PUSH);
            customButtons[2] = btt;
        } else {
            customButtons = new Button[3];
            for (int i = 0; i < buttonNames.length; i++) {
                // A style value of 0 makes a checkbox; any other value makes a push button.
                int type = buttonTypes[i] == 0 ? SWT.CHECK : SWT.PUSH;
                Button but = createButton(buttonHost, buttonNames[i], type);
                customButtons[i] = but;
            }
        }
        // Forces the host to lay out the new children immediately, so they appear without waiting
        // for a resize.
        buttonHost.layout(true);
        buttonHost.update();

    }

    /**
     * Skips empty slots, such as slot 0 for "IN".
     */
    protected void disableCustomButtons() {

        if (customButtons == null)
            return;

        for (int i = 0; i < customButtons.length; i++) {
            if (customButtons[i] != null)
                customButtons[i].setEnabled(false);
        }

    }

    /**
     * The order matters. The current validator must be known before the table is built,
     * updateNameValue reads the row selection that updateTable leaves, and updateCustomButtons
     * compares against the validator just chosen.
     */
    protected void updateUI() {

        updateCurrentValidator();
        updateTable();
        updateAddRemove();
        updateNameValue();
        updateCustomButtons();
        updateOK();
    }

    /**
     * Does nothing if the name already prefixes a chosen validator or no design exists for it.
     * Otherwise the design is appended to both lists, selected, and made current, which also takes
     * the parameter snapshot.
     */
    protected void addValidator(TreeItem item) {

        String validatorName = item.getText();
        if (clientValidatorsContains(validatorName)) {
            return;
        }
        ValidatorDesign validator = ValidatorContentProvider.getValidatorDesigner(validatorName);
        if (validator == null)
            return;
        clientValidators.add(validator);

        String validatorString = validator.getName();
        listValidators.add(validatorString);
        listValidators.setSelection(new String[] { validatorString });
        setCurrentValidator(validatorString);

    }

    /**
     * Besides selecting, this snapshots the original bounds when the validator changes and pads
     * the parameter arrays. Every later access can then assume seven slots.
     */
    protected void setCurrentValidator(String validatorString) {

        ValidatorDesign previous = currentValidator;
        currentValidator = getClientValidator(validatorString);
        // The snapshot is taken only when the validator object changes, so repeated updateUI calls
        // keep the values from first selection.
        if (currentValidator != previous)
            setOriginalValidatorParams();
        convertParamsToArrayOfSix(currentValidator);
    }

    /**
     * Pads each parameter array to seven entries; the last entry holds the
     * "Shift Control To" value.
     * 
     * @param validator
     */
    private void convertParamsToArrayOfSix(ValidatorDesign validator) {
        ArrayList params = validator.getParameters();
        if(params == null || params.isEmpty())
            return;
        
        ArrayList newParams = new ArrayList();
        Iterator itr = params.iterator();
        Object[] param = null;
        Object[] newParam = null;
        while(itr.hasNext()) {
            param = (Object[]) itr.next();
            if(param.length == 7)
                newParams.add(param);
            else {
                newParam = new Object[7];
                System.arraycopy(param, 0, newParam, 0, param.length);
                if (param.length < 6) {
                    newParam[4] = null;
                    newParam[5] = null;
                }
                newParam[6] = "Shift Control To";
                newParams.add(newParam);
            }
        }
        validator.setParameters(newParams);
    }

    /**
     * Prefix test: the name "Len" counts as contained when a chosen validator is named "Length".
     */
    protected boolean clientValidatorsContains(String name) {

        for (Iterator iter = clientValidators.iterator(); iter.hasNext();) {
            ValidatorDesign vDesign = (ValidatorDesign) iter.next();
            if (vDesign.getName().startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverse prefix test: returns the first design, in list order, whose name the given string
     * starts with, or null if none does.
     */
    protected ValidatorDesign getClientValidator(String validatorString) {

        for (Iterator iter = clientValidators.iterator(); iter.hasNext();) {
            ValidatorDesign vDesign = (ValidatorDesign) iter.next();
            if (validatorString.startsWith(vDesign.getName())) {
                return vDesign;
            }
        }
        return null;
    }

    /**
     * Only text fields are recorded; focus on the combo leaves the last text unchanged.
     */
    public void focusGained(FocusEvent event) {

        if (event.getSource() instanceof Text)
            lastFocusedText = (Text) event.getSource();
    }

    /**
     * Any focus loss marks the dialog modified. The Description field always writes back, the
     * Value field writes only when the descriptor accepts the text, and the combo writes the
     * shift-control target. The table is then rebuilt so the row shows the change.
     */
    public void focusLost(FocusEvent event) {

        isModified = true;
        Widget widg = event.widget;
        
        if (widg.equals(textName)){
            setDescription();        
        } else if(widg.equals(textValue) && selectedParameterDescriptor.validateParameterValue(textValue.getText())) {
            setValue();
        }
        else if (widg.equals(comboPanel)) {
            if (comboPanel != null) {
                setShiftControl();
            }
        }

        updateTable();
    }

    /**
     * Only plain-value descriptions are replaced; attribute-bound descriptions keep their id.
     */
    protected void setDescription() {

        String value = textName.getText();
        if (param[2].equals(ValidatorConstants.TYPE_PLAIN_VALUE)) {
            param[3] = value;
        }

    }

    /**
     * Without a combo selection the index is -1 and param[6] keeps its old value.
     */
    protected void setShiftControl() {

        if(comboPanel.getSelectionIndex() > -1){
			String value = comboPanel.getItem(comboPanel.getSelectionIndex());
            param[6] = value;
        }
    }

    /**
     * Converts plain values by the attribute type stored under "009". For example "12.50" becomes
     * a BigDecimal for BIGDECIMAL or CURRENCY, and "abc" for INTEGER fails and stays the string
     * "abc". Without metadata, or for other types, the raw text is stored. Attribute-bound values
     * are not written.
     */
    protected void setValue() {

        String text = textValue.getText();
        Object value = text;
        if (param[0].equals(ValidatorConstants.TYPE_PLAIN_VALUE) ) {
            if (attributeMetaData != null) {
                DataType type = (DataType) attributeMetaData
                        .getProperty("009");
                try {
                    if (DataType.BIGDECIMAL.equals(type) || DataType.CURRENCY.equals(type)) {
                        value = new BigDecimal(text);
                    } else if (DataType.INTEGER.equals(type)) {
                        value = Integer.valueOf(text);
                    } else if (DataType.BOOLEAN.equals(type)) {
                        value = Boolean.valueOf(text);
                    } else if (DataType.DATE.equals(type)|| DataType.STATIC_DATE.equals(type)) {
                        // The no-argument SimpleDateFormat parses with the default locale pattern;
                        // text that does not match throws and falls back to the raw string.
                        SimpleDateFormat formatter = new SimpleDateFormat();
                        value = formatter.parse(text);
                        if (value == null)
                            value = text;
                    } else if (DataType.STRING.equals(type)) {
                        value = text;
                    }
                    // Runs after type conversion and overrides it. For READ_ONLY, "FALSE" is kept
                    // as typed, and anything other than true or false, such as "yes", becomes the
                    // string "true".
                    if(textName.getText().equals("READ_ONLY")){
                    	if(text.equalsIgnoreCase(Boolean.TRUE.toString()) || text.equalsIgnoreCase(Boolean.FALSE.toString())){
                    		value = text;
                    	}
                    	else {
                    		value = Boolean.TRUE.toString();	
                    	}
                    }

                } catch (Exception e) {
                    value = text;
                }
            }
            param[1] = value;
        }
    }

    /**
     * Closes without asking if nothing changed. Otherwise a Yes/No prompt defaults to Yes; Yes
     * goes through okPressed, which keeps the dialog open if a bound check fails.
     */
    protected void handleShellCloseEvent() {

        if (!isModified) {
            cancelPressed();
            return;
        }
        String message = "Apply changes?";
        String[] buttons = { "Yes", "No" };
        MessageDialog error = new MessageDialog(Display.getCurrent()
                .getActiveShell(), "Validation Editor Closing", null, message,
                MessageDialog.QUESTION, buttons, 0);
        int choice = error.open();
        if (choice == 0) {
            okPressed();
        } else {
            cancelPressed();
        }
    }

    /**
     * Rebuilds the helper list from clientValidators in order. Length and Range validators that
     * are not base validators are checked, and a failed check returns before super.okPressed, so
     * the dialog stays open. The rebuilt list is stored under "110" only when the dialog is not
     * restricted.
     */
    protected void okPressed() {

        ValidatorDesign vDesign = null;
        validators = new ArrayList();
        for (final Iterator iter = clientValidators.iterator(); iter.hasNext();) {
            vDesign = (ValidatorDesign) iter.next();
            if (vDesign.getName().equals("Length") || vDesign.getName().equals("Range")) {
                if (!isBaseValidator(vDesign.getHelper())) {
                    if (verifyValidatorsValue(vDesign.helper)) {
                        return;
                    }
                }
            }
            validators.add(vDesign.helper);
        }
        super.okPressed();
        if(!isRestricted){
            validatorProperties.put("110", validators);
        }
    }

    /**
     * Membership is decided by ValidatorUtil.containsValidator; a null base list yields false.
     */
    private boolean isBaseValidator(ValidatorHelper validatorHelper) {
        boolean isBaseValidatorFlag = false;
        if (baseValidators != null) {
            
            if (ValidatorUtil.containsValidator(baseValidators, validatorHelper)) {
                isBaseValidatorFlag = true;
            }
        }
        return isBaseValidatorFlag;
    }

    /**
     * Runs the check with CANCEL_ACTION for each non-base validator named "Length". On that path
     * the check always reverts the bounds to the snapshot and shows no message.
     */
    protected void cancelPressed() {

        ValidatorDesign vDesign = null;
        validators = new ArrayList();
        for (final Iterator iter = clientValidators.iterator(); iter.hasNext();) {
            vDesign = (ValidatorDesign) iter.next();
            if (vDesign.getName().equals("Length")) {
                if (!isBaseValidator(vDesign.getHelper())) {
                    // The check reads the parameter list under "058" of the helper's metadata, and
                    // the string under "300" that is compared with "RangeValidator".
                    verifyValidatorInputData(vDesign.getHelper().getMetaData().get("058"),"CANCEL_ACTION",vDesign.getHelper().getMetaData().get("300").toString());
                }
            }
        }
        super.cancelPressed();

    }
    
    /**
     * Returns true when the check failed, after the failing helper has been appended to
     * validators.
     */
    public boolean verifyValidatorsValue(ValidatorHelper validatorHelper){
    	boolean validationErrorFlag = false;
    	if (!verifyValidatorInputData(validatorHelper.getMetaData().get("058"),"OK_ACTION",validatorHelper.getMetaData().get("300").toString())) {
            validators.add(validatorHelper);
            return validationErrorFlag = true;
        }
    	return validationErrorFlag;
    }

    /**
     * Reads the bounds from the parameter arrays by description. Numeric values are parsed; any
     * other value is looked up as a tag, and only integer tags are accepted. Any exception marks
     * the input invalid and stops the loop. Returns false after reverting on invalid input or on
     * cancel, otherwise true; a non-list argument returns true with no revert.
     */
    private boolean verifyValidatorInputData(Object params, String action, String validatorName) {
        ArrayList paramsArray = null;
        int maxLength = 0;
        int minLength = 0;
        int numberFrom = 0;
        int numberTo = 0;
        boolean invalidInputFlag = false;
        boolean dynamicLenValidation = false;
        if (params instanceof ArrayList) {
            paramsArray = (ArrayList) params;
            Iterator paramsIterator = paramsArray.iterator();
            while (paramsIterator.hasNext()) {
                Object tempParam = paramsIterator.next();
                if (tempParam instanceof Object[]) {
                    Object[] paramObjArray = (Object[]) tempParam;
                    // These reads sit outside the try, so a null description or value ends the
                    // method with an exception instead of flagging invalid input.
                    String paramType = paramObjArray[3].toString();
                    String value =  paramObjArray[1].toString();
                    try {
                        if (paramType.equals(ValidationDialog.NUMBER_FROM)) {
                            if(!isNumeric(value)){
                                // Each non-numeric bound overwrites the flag, so the last
                                // non-numeric bound read decides whether the range test is
                                // skipped.
                                dynamicLenValidation = verifyDynamicTagForLengthValidator(value); 
                            }else{
                                numberFrom = Integer.parseInt(paramObjArray[1].toString());
                            }
                        }
                        if (paramType.equals(ValidationDialog.NUMBER_TO)) {
                            if(!isNumeric(value)){
                                dynamicLenValidation = verifyDynamicTagForLengthValidator(value);
                            } else{    
                                numberTo = Integer.parseInt(paramObjArray[1].toString());
                            }
                        }
                        if (paramType.equals(MAX_LENGTH)) {
                            if(!isNumeric(value)){
                                dynamicLenValidation = verifyDynamicTagForLengthValidator(value);
                            } else{    
                                maxLength = Integer.parseInt(paramObjArray[1].toString());
                            }
                        }
                        if (paramType.equals(MIN_LENGTH)) {
                            if(!isNumeric(value)){
                                dynamicLenValidation = verifyDynamicTagForLengthValidator(value);
                            } else{    
                                minLength = Integer.parseInt(paramObjArray[1].toString());
                            }
                        }
                    } catch(Exception e){
                        invalidInputFlag = true;
                        break;
                    }    

                }
            }

            // The message appears only on OK, worded for ranges when the validator name is
            // "RangeValidator", compared without case, and for lengths otherwise.
            if (invalidInputFlag  &&  "OK_ACTION".equals(action))
            {
                if(validatorName.equalsIgnoreCase("RangeValidator"))
                    MessageDialog.openError(this.getShell(),BPDCommonConstants.BPD_MESSAGEDIALOG_ERROR, "Number_From / Number_To are not numbers");
                else
                    MessageDialog.openError(this.getShell(),BPDCommonConstants.BPD_MESSAGEDIALOG_ERROR, "Minimum / Maximum lengths are not numbers");
            }
            
            
            // Every clause must hold. A Length validator with MIN 5 and MAX 3 trips it, because 5
            // > 3 and the untouched range values 0 and 0 satisfy the range clause. A Range
            // validator with FROM 5 and TO 3 trips it the same way through zero lengths. A bound
            // of -1, or any integer tag, skips it.
            if ((minLength != -1) && (maxLength != -1) && ((minLength > maxLength) || (maxLength == 0 && minLength == 0)) && (numberFrom != -1) && (numberTo != -1) && ((numberFrom > numberTo) || (numberFrom == 0 && numberTo == 0)) && !dynamicLenValidation) {

                if ("OK_ACTION".equals(action)) {

                    if (validatorName
                            .equalsIgnoreCase("RangeValidator"))
                        MessageDialog
                                .openError(this.getShell(),
                                        BPDCommonConstants.BPD_MESSAGEDIALOG_ERROR,
                                        "Number_From should be less than Number_To");
                    else
                        MessageDialog
                                .openError(this.getShell(),
                                        BPDCommonConstants.BPD_MESSAGEDIALOG_ERROR,
                                        "Minimum length should be less than the maximum length");
                }

                invalidInputFlag = true;

            }
            // Cancel always reverts here, while OK reverts only on invalid input.
            if (invalidInputFlag  ||  "CANCEL_ACTION".equals(action))
            {
                if(clientValidators != null){
                    revertValidatorToOriginalValidator();
                }
                return false;
            }
            return true;

        }
        return true;
    }
    
    /**
     * An exact tag key must have type INTEGER in its "009" property, or an exception is thrown.
     * Otherwise the text before the first ':' is matched against each key, and the named child
     * attribute must be INTEGER. "Customer:age" is looked up under "Customer". A value with no ':'
     * or with a null inTags throws, which the caller treats as invalid input. A value matching no
     * key returns false.
     */
    private boolean verifyDynamicTagForLengthValidator(String value) throws Exception{
        boolean dynamicLenValidation = false;
        if (inTags.containsKey(value)) {
            if (!((Attribute) inTags.get(value)).getProperty("009").equals(
                    DataType.INTEGER)) {
                throw new Exception();
            } else {
                dynamicLenValidation = true;
            }
        } else {
            Iterator iter = inTags.keySet().iterator();
            while (iter.hasNext()) {
                Object key = iter.next();
                if (value.substring(0, value.indexOf(':')).equals(key)) {
                    Attribute childAttr = BPDUtil.locateChildComplexAttribute(
                            (Attribute) inTags.get(key), value);
                    if (childAttr != null && childAttr
                            .getProperty("009").equals(DataType.INTEGER))
                        dynamicLenValidation = true;
                    else {
                        throw new Exception();
                    }
                }
            }
        }
        return dynamicLenValidation;
    }
    
    /**
     * Uses Integer.parseInt, so "12.5" or a number beyond int range counts as non-numeric and is
     * then checked as a tag.
     */
    private boolean isNumeric(String value){
        boolean validLength = true;
        try{
            Integer.parseInt(value);
        }catch (NumberFormatException e) {
            validLength = false;
        }
        return validLength;
    }
    
    /**
     * Restores the four bound values of the first non-base Length or Range validator from the
     * snapshot, then refreshes the UI. validators is also replaced with an empty list here;
     * verifyValidatorsValue appends the failing helper afterward.
     */
    private void revertValidatorToOriginalValidator(){

        ValidatorDesign vDesign = null;
        validators = new ArrayList();
        for (final Iterator iter = clientValidators.iterator(); iter.hasNext();) {
            vDesign = (ValidatorDesign) iter.next();
            if (vDesign.getName().equals("Length") || vDesign.getName().equals("Range")) {
                if (!isBaseValidator(vDesign.getHelper())) {
                    ArrayList paramsObj = vDesign.getParameters();
                    Iterator iterator = paramsObj.iterator();
                    while (iterator.hasNext()) {
                        Object obj = iterator.next();
                        if(obj!=null){
                        Object[] objArray = (Object[])obj;
                        if (objArray[3].equals(MAX_LENGTH)) {
                            // Values come from the snapshot taken in setOriginalValidatorParams.
                            // Without a snapshot of the bound it is blanked to "".
                            if(paramsDescValue != null && paramsDescValue.get(MAX_LENGTH) != null){
                                objArray[1] = paramsDescValue.get(MAX_LENGTH);
                            }else{
                                objArray[1] = "";
                            }
                        } else if (objArray[3].equals(MIN_LENGTH)) {
                            if(paramsDescValue != null && paramsDescValue.get(MIN_LENGTH) != null){
                                objArray[1] = paramsDescValue.get(MIN_LENGTH);
                            }else{
                                objArray[1] = "";
                            }
                        } else if (objArray[3].equals(NUMBER_FROM)) {
                            if(paramsDescValue != null && paramsDescValue.get(NUMBER_FROM) != null){
                                objArray[1] = paramsDescValue.get(NUMBER_FROM);
                            }else{
                                objArray[1] = "";
                            }
                        } else if (objArray[3].equals(NUMBER_TO)) {
                            if(paramsDescValue != null && paramsDescValue.get(NUMBER_TO) != null){
                                objArray[1] = paramsDescValue.get(NUMBER_TO);
                            }else{
                                objArray[1] = "";
                            }
                        }
                      }
                    }
                    // Only the first matching validator is restored.
                    break;
                }
            }
        }
        updateUI();   
    }
    
    /**
     * Builds the snapshot from the helper's "058" metadata list, mapping param[3] text to param[1]
     * text. Entries that throw, such as ones with a null value, are logged and skipped. The
     * snapshot replaces the old one only when it holds both length bounds or both range bounds; a
     * validator with only MAX_LENGTH leaves the previous snapshot in place.
     */
    private void setOriginalValidatorParams(){
        if(currentValidator != null){
            Object paramsObj = currentValidator.helper.getMetaData().get("058");
            if(paramsObj instanceof ArrayList){
                ArrayList params = (ArrayList)paramsObj;
                HashMap<String, String> tempParamsDescValue = new HashMap<String, String>();
                Iterator iter = params.iterator();
                while(iter.hasNext()){
                    Object tempObj = iter.next();
                    if(tempObj instanceof Object[]){
                        try{
                            Object[] tempObjArr = (Object[])tempObj;
                            tempParamsDescValue.put(tempObjArr[3].toString(), tempObjArr[1].toString());
                        }catch (Exception e) {
                            LOG.error(e.getMessage());
                        }
                    }
                }
                if( (tempParamsDescValue.get(MAX_LENGTH) != null && tempParamsDescValue.get(MIN_LENGTH) != null) ||
                        (tempParamsDescValue.get(NUMBER_FROM) != null && tempParamsDescValue.get(NUMBER_TO) != null) ){
                    paramsDescValue = tempParamsDescValue;
                }
            }
        }
    }

    /**
     * Falls back to the Description field when no text field has had focus yet.
     */
    protected Text getLastFocusedText() {

        if (lastFocusedText == null)
            lastFocusedText = textName;

        return lastFocusedText;
    }

    public void setSelectedValidators(Object[] selectedValidators) {
        this.selectedValidators = selectedValidators;
    }
    
    /**
     * Called at the start of each row load, so a stale descriptor and message never carry over to
     * the next row.
     */
    protected void clearDesignTimePropertyValidator() {
        selectedParameterDescriptor = null;
        hideErrorMsg();        
    }
    
    /**
     * Appends the descriptor's list of proper values when it has one; a descriptor must be
     * selected when this is called.
     */
    protected void showErrorMsg(String msg){
        msgLabel.setText(msg + " " + (selectedParameterDescriptor.getProperValuesString() == null ? "" : selectedParameterDescriptor.getProperValuesString()));
        msgLabel.getParent().setVisible(true);
    }
    
    protected void hideErrorMsg(){
        msgLabel.setText("");
        msgLabel.getParent().setVisible(false);        
    }
    
    /**
     * With no descriptor or no value validator, the message is hidden and OK is enabled. The OK
     * check for null is needed because JFace creates the button bar after the dialog area, and
     * text set during init already fires this listener. Otherwise OK follows whether the typed
     * value validates.
     */
    public class TextValueChangeListener implements ModifyListener {

        public void modifyText(ModifyEvent event) {
            if(selectedParameterDescriptor == null || selectedParameterDescriptor.getParamValueValidator() == null) {
                hideErrorMsg();
                if(getButton(IDialogConstants.OK_ID) != null) {
                    getButton(IDialogConstants.OK_ID).setEnabled(true);
                }
                msgLabel.getParent().setVisible(false);
            } else {
                if(!selectedParameterDescriptor.validateParameterValue(textValue.getText())) {
                    showErrorMsg("Invalid value provided");
                    getButton(IDialogConstants.OK_ID).setEnabled(false);
                } else {
                    hideErrorMsg();
                    getButton(IDialogConstants.OK_ID).setEnabled(true);
                }
            }
        }
    }
    
    /**
     * Forwards to the JFace Dialog lookup, which returns null for an id whose button has not been
     * created.
     */
    protected Button getButton(int buttonId) {
        return super.getButton(buttonId);
    }

    /**
     * Overrides the StatefulDialog hook with the dialog settings of BpdesignerPlugin's default
     * instance.
     */
    @Override
    protected IDialogSettings getPluginDialogSettings() {
        
        return BpdesignerPlugin.getDefault().getDialogSettings();
    }
    
    /**
     * Must be called before the dialog opens, because widget creation reads this flag.
     */
    public void setRestricted(boolean isRestricted){
    	this.isRestricted=isRestricted;
    }
    
}
