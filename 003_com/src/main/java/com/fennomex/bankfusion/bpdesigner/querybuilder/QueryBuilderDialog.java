package com.fennomex.bankfusion.bpdesigner.querybuilder;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.querybuilder.BOSJoinsHelper;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.querybuilder.QueryLine;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * Dialog to display for defining query conditions. The <code>Query</code> has a query string, query lines
 * (to display fixed attributes and the values), order by clause, subtotal, grandtotal and details.
 * From the Query Builder, the user can modify the query conditions, sort by clause, user defined tags.
 * Depending on the selections, the query string is formed.
 * The query string uses the user defined tags, which have the naming convention - fatomInstanceName_fatomOutputAttribute_QB_userDefCount
 * where fatomInstanceName and fatomOutputAttribute are to identify the user defined tag uniquely for the particular fatom attribute so that mapping is taken care of.
 * _QB_ is a string token which may be used to identify user defined tags.
 * The Query Builder dialog has components to create the new user defined tags.
 * 
 * The textual string in running text boxes of the dialog will not have the complete naming convention, but it is appended/identified from look up hash tables
 */

public class QueryBuilderDialog extends Dialog implements SelectionListener, ModifyListener {

    private static final transient Log LOG = LogFactory.getLog(QueryBuilderDialog.class.getName());
    private static final String QUESTIONMARKWITHSPACES = " ? ";
    private static final String CLOSINGBRACKETSTRING = ")";
    private static final String OPENBRACKETSTRING = "(";
    private static final String ANDSTRINGWITHSPACES = " AND ";
    private static final String BETWEENSTRING = "between";
    private static final String SINGLESPACESTRING = " ";
    private static final String WHERESTRING = "WHERE";
    private static final String ANDSTRING = "AND";
    private static final String QUERYBUILDER = "_QB_";
    private boolean isJoinQuery;
    private Wrapper fatomWrapper;
    /* Status line message */
    private String message;
    private Label statusLine;
    private Button butnUnCloseBracket;
    private Button butnUnOpenBracket;
    private Button butnCloseBracket;
    private Button butnOpenBracket;
    private TableViewer tablSort;
    private String lineLogic; // AND, OR or WHERE

    private StringBuilder tempLine; // Query logic
    private Hashtable tempTagHash; // To keep track of user defined tags in the 
    	                           // query line
    private String fatomName;
    /**
     * The line built by the last verify(), which placeClause puts into the WHERE table.
     */
    private QueryLine queryLine;
    /**
     * Where clause buttons
     */
    private Button butnWhereDown;
    private Button butnWhereUp;
    private Hashtable field;
    /**
     * Query result section buttons
     */
    private Button butnDetails;
    private Button butnGrandTotal;
    private Button butnSubTotal;
    /**
     * Sort section buttons
     */
    private Button butnSortDown;
    private Button butnSortUp;
    private Button butnSortRemove;
    private Button butnSortInsert;
    private Button butnAsc;
    private Combo combSort;
    /**
     * Where buttons
     */
    private Button butnDeleteAll;
    private Button butnDelete;
    private Button butnVerify;
    private Button butnEdit;
    /*
     * AND/OR button 
     */
    private Button butnOr;
    private Button butnAnd;

    private List listParams; // Query values
    /**
     * Parameters section buttons
     */
    private Button butnRemove;
    private Button butnInsert;
    /**
     * Fields and operator input section combos
     */
    private Combo combOper;
    private Combo combFields;

    private boolean details;
    /**
     * Query result indicators
     */
    private boolean grandTotals;
    private boolean subTotals;
    private Query originalQuery;

    // Hashtables pointing to fatoms
    private Hashtable sortHash;
    private Hashtable fatomsHash; // To identify the user defined tags as they were selected and verified
    private Hashtable queryableHash; // All the tags which are queryable
    private QueryHelper queryHelper;
    /**
     * Where clause table
     */
    private TableViewer tablWhere;

    private ArrayList bpSteps;

    // Flag to check if the edit button has been selected
    private boolean editFlow = false;

    protected ArrayList hiddenTags = new ArrayList(); // the hidden tag
	// attributes used in
	// the query statement

    // Flags to decide what type of QueryBuilder to display
    // Default standard query builder
    public boolean isEditable = true;
    public boolean isCustomizable = false;
    public boolean isReadOnly = false;

    /**
     * Next free number for new "_QB_" tags. It starts one above any count already used and is
     * advanced by placeParams and placeClause.
     */
    private int userDefTagCount;

    private static final String MESSAGE_EMPTY = "No Messages";
    private static final String MESSAGE_IN = "\"in\" operator requires at least 2 parameters";
    private static final String MESSAGE_BETWEEN = "\"between\" operator requires exactly 2 parameters";

    // Declaring new components
    private Button butnSelect;
    // Arraylist of previous step wrappers(Applicable only to BOS query builder)
    private ArrayList previousStepWrappers;
    private Text selectTagText;
    // Static variable which will be used to store the selected tag. This will
    // be passed to and fro between the select tag dialog class and the parent
    // query builder dialog class
    protected static String selectedTagTextValue = "";
    // Store the type of all the tags in the previous step wrapper
    protected Vector tagTypes = new Vector();

    private Boolean hasComposite;

    private java.util.List<Attribute> primaryKeyAttrList = new ArrayList<Attribute>();

    public void setPrimaryKeyAttrList(java.util.List<Attribute> primaryKeyAttrList) {
		this.primaryKeyAttrList = primaryKeyAttrList;
	}

	public void setHasComposite(Boolean hasComposite) {
		this.hasComposite = hasComposite;
	}
	
	public Boolean getHasComposite() {
		return this.hasComposite;
	}

	/**
     * Constructor - sets the style for the dialog
     * 
     * @param parentShell
     */
    public QueryBuilderDialog(Shell parentShell) {
        super(parentShell);
        // Resizing matters because the WHERE table takes the spare vertical space of the dialog.
        setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
    }

    /*
     * buttons to appear in this button bar, iterating left to right OK is set.
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // OK gets its state as soon as it exists, so a dialog opened with no WHERE lines starts
        // with OK disabled.
        updateOKButton();
    }

    /*
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite composite) {
        Composite parent = (Composite) super.createDialogArea(composite);

        // STEP 1--------------------
        Composite step1 = createComposite(parent, 4, true, false);
        // fields
        Composite compFields = createComposite(step1, 1, true, false);
        createLabel(compFields, "Fields", 1);
        combFields = createCombo(compFields, 1, SWT.DROP_DOWN | SWT.READ_ONLY, -1);
        combFields.setEnabled(isEditable);

        // operator
        Composite compOper = createComposite(step1, 1, false, false);
        createLabel(compOper, "Operators", 1);

        int combOperWidth = convertWidthInCharsToPixels(15);
        combOper = createCombo(compOper, 1, SWT.DROP_DOWN | SWT.READ_ONLY, combOperWidth);
        combOper.setEnabled(isEditable);

        // Tags
        Composite compTags = createComposite(step1, 1, true, false);
        createLabel(compTags, "Tags", 1);
        // Select Tag text
        selectTagText = BOEditorHelper.createText(compTags, 1, 300, 15, SWT.BORDER);
        selectTagText.setEditable(false);

        Composite selectButton = createComposite(step1, 1, false, false);
        createLabel(selectButton, "", 1);
        butnSelect = createButton(selectButton, "Select", SWT.PUSH, 1);
        butnSelect.setEnabled(isEditable);

        // STEP 2--------------------
        Composite step2 = createComposite(parent, 1, true, false);

        // parameters
        Composite compParams = createComposite(step2, 2, true, false);
        Composite compParamsList = createComposite(compParams, 1, true, false);
        int listParamsHeight = convertHeightInCharsToPixels(3);
        listParams = createList(compParamsList, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL, 1, -1,
                listParamsHeight);
        listParams.setEnabled(isEditable);
        Composite compButtons = createComposite(compParams, 1, false, false);
        butnInsert = createButton(compButtons, "Insert", SWT.PUSH, 1);
        butnRemove = createButton(compButtons, "Remove", SWT.PUSH, 1);
        butnInsert.setEnabled(isEditable);
        butnRemove.setEnabled(isEditable);
        // AND/OR conditions buttons
        Composite compCondition = createComposite(step2, 2, true, false);
        butnAnd = createButton(compCondition, ANDSTRING, SWT.RADIO, 1);
        butnAnd.setSelection(true);
        butnOr = createButton(compCondition, "OR", SWT.RADIO, 1);
        butnAnd.setEnabled(isEditable);
        butnOr.setEnabled(isEditable);

        // STEP 3--------------------
        Composite step3 = createComposite(parent, 1, true, true);

        // Verify buttons
        Composite compVerify = createComposite(step3, 4, true, false);
        butnVerify = createButton(compVerify, "Verify", SWT.PUSH, 1);
        butnDelete = createButton(compVerify, "Delete", SWT.PUSH, 1);
        butnDeleteAll = createButton(compVerify, "Delete All", SWT.PUSH, 1);
        butnEdit = createButton(compVerify, "Edit", SWT.PUSH, 1);
        butnVerify.setEnabled(isEditable);
        butnDelete.setEnabled(isEditable);
        butnDeleteAll.setEnabled(isEditable);

        // WHERE clause
        Composite compWhereClause = createComposite(step3, 3, true, true);
        createLabel(compWhereClause, "WHERE clause", 3);

        tablWhere = createTable(compWhereClause, SWT.BORDER | SWT.FULL_SELECTION, 1, -1, -1, "Logic",
                "Query line");
        tablWhere.getTable().setEnabled(isEditable);
        Composite compWhereArrows = createComposite(compWhereClause, 1, false, false);
        butnWhereUp = createButton(compWhereArrows, "Move Up", SWT.PUSH, 1);
        butnWhereDown = createButton(compWhereArrows, "Move Down", SWT.PUSH, 1);
        Button butnInvisible3 = createButton(compWhereArrows, "Invisible", SWT.PUSH, 1);
        butnInvisible3.setVisible(false);
        butnWhereUp.setEnabled(isEditable);
        butnWhereDown.setEnabled(isEditable);

        Composite compWhereBrackets = createComposite(compWhereArrows, 2, true, false);

        butnOpenBracket = createBracketButton(compWhereBrackets, OPENBRACKETSTRING);
        butnUnOpenBracket = createBracketButton(compWhereBrackets, "un-" + OPENBRACKETSTRING);
        butnCloseBracket = createBracketButton(compWhereBrackets, CLOSINGBRACKETSTRING);
        butnUnCloseBracket = createBracketButton(compWhereBrackets, "un-" + CLOSINGBRACKETSTRING);

        butnOpenBracket.setEnabled(isEditable);
        butnUnOpenBracket.setEnabled(isEditable);
        butnCloseBracket.setEnabled(isEditable);
        butnUnCloseBracket.setEnabled(isEditable);

        // STEP 4-------------------
        Composite step4 = createComposite(parent, 1, true, false);

        // SORT defs here
        Composite compSort = createComposite(step4, 1, true, false);
        createLabel(compSort, "SORT BY clause", 1);
        Composite compSortCombo = createComposite(step4, 2, true, false);
        combSort = createCombo(compSortCombo, 1, SWT.DROP_DOWN | SWT.READ_ONLY, -1);
        combSort.setEnabled(isEditable);
        Button butnInvisible2 = createButton(compSortCombo, "Invisible", SWT.PUSH, 1);
        butnInvisible2.setVisible(false);

        Composite compSortOrder = createComposite(step4, 2, true, false);
        butnAsc = createButton(compSortOrder, "Ascending", SWT.RADIO, 1);
        butnAsc.setSelection(true);
        Button butnDsc = createButton(compSortOrder, "Descending", SWT.RADIO, 1);
        butnAsc.setEnabled(isEditable);
        butnDsc.setEnabled(isEditable);

        Composite compSortButtons = createComposite(step4, 2, true, false);
        butnSortInsert = createButton(compSortButtons, "Insert", SWT.PUSH, 1);
        butnSortRemove = createButton(compSortButtons, "Remove", SWT.PUSH, 1);
        butnSortInsert.setEnabled(isEditable);
        butnSortRemove.setEnabled(isEditable);
        Composite compSortListStep = createComposite(step4, 2, true, false);

        int tablSortHeight = convertHeightInCharsToPixels(5);
        tablSort = createTable(compSortListStep, SWT.BORDER | SWT.FULL_SELECTION, 1, -1, tablSortHeight,
                "Order", "Attribute");
        tablSort.getTable().setEnabled(isEditable);

        Composite compSortArrows = createComposite(compSortListStep, 1, false, false);
        butnSortUp = createButton(compSortArrows, "Move Up", SWT.PUSH, 1);
        butnSortDown = createButton(compSortArrows, "Move Down", SWT.PUSH, 1);
        butnSortUp.setEnabled(isEditable);
        butnSortDown.setEnabled(isEditable);

        // RESULT ROW section definitions
        Composite compTotals = createComposite(step4, 1, true, false);

        Composite compTotalsButtons = createComposite(compTotals, 3, true, false);
        butnSubTotal = createButton(compTotalsButtons, "Sub Total", SWT.CHECK, 1);
        butnGrandTotal = createButton(compTotalsButtons, "Grand Total", SWT.CHECK, 1);
        butnDetails = createButton(compTotalsButtons, "Details", SWT.CHECK, 1);
        butnSubTotal.setEnabled(isEditable);
        butnGrandTotal.setEnabled(isEditable);
        butnDetails.setEnabled(isEditable);

        // Status line
        Label separator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        separator.setLayoutData(gridData);
        statusLine = new Label(parent, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        statusLine.setLayoutData(gridData);
        init();
        return parent;
    }

    /**
     * Initializes the dialog contents
     */
    private void init() {
        tempTagHash = new Hashtable();
        // This is a working copy. New user defined tags go into tempTagHash, and fatomsHash only
        // takes it over in doOk or doJoinOk, so cancelling leaves the caller's table without them.
        // The Attribute objects themselves are shared by both tables.
        tempTagHash.putAll(fatomsHash); // shallow copy of the tags
        initUserDefTagCount();
        // This must run before the combos are filled, because initOperatorsAndTagsCombos reads the
        // field type table taken from the helper.
        initQueryHelper();

        // Set the buttons as disabled
        butnInsert.setEnabled(false);
        butnRemove.setEnabled(false);

        initCombobox(combFields, queryableHash);

        // Orderby with operator comboboxes.
        Vector vSort = queryHelper.getOrderBy();
        initCombobox(combSort, vSort);

        // Select the first field
        initOperatorsAndTagsCombos();
        // This runs after initOperatorsAndTagsCombos, so these buttons start disabled even when
        // createDialogArea enabled them from isEditable.
        disableButtons();
        initTableWhere();

        butnSubTotal.setSelection(subTotals);
        butnGrandTotal.setSelection(grandTotals);
        butnDetails.setSelection(details);
        identifyHiddenTags();
    }

    /**
     * Disables the buttons until they can be used
     */
    private void disableButtons() {
        butnSelect.setEnabled(false);
        butnVerify.setEnabled(false);
        butnDelete.setEnabled(false);
        butnDeleteAll.setEnabled(false);

        butnWhereDown.setEnabled(false);
        butnWhereUp.setEnabled(false);

        butnCloseBracket.setEnabled(false);
        butnOpenBracket.setEnabled(false);

        butnAnd.setEnabled(false);
        butnOr.setEnabled(false);

        butnUnOpenBracket.setEnabled(false);
        butnUnCloseBracket.setEnabled(false);

        // Grey out the 'Remove' button
        butnSortRemove.setEnabled(false);
        // Grey out Sort Move Buttons
        butnSortUp.setEnabled(false);
        butnSortDown.setEnabled(false);
        butnEdit.setEnabled(false);

        // Disable the sort buttons insert
        butnSortInsert.setEnabled(false);
    }

    /**
	 * Computes the next free count for user defined tags from the tags which
	 * have already been used in the query
	 */
    private void initUserDefTagCount() {
        // fatomsHash and fatomWrapper must be set before the dialog opens, because both are read
        // here during createDialogArea.
        Enumeration fatomTagEnum = fatomsHash.elements();
        int maxCount = getMaxCount(fatomTagEnum);

        // Fatom input tags may also hold user defined attributes
        Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
        Enumeration inTagsEnum = inputTags.elements();
        int count = getMaxCount(inTagsEnum);

        // Compare the counts between fatom input tags and previous step tags
        // which are mapped to user defined tags,
        // to get the actual max count.
        maxCount = (maxCount - count) > 0 ? maxCount : count;

        // The next free count is one above the larger maximum of the two tables. If the highest
        // tag found is _QB_4 this gives 5. With no user defined tags anywhere both maxima are -1,
        // so counting starts at 0.
        userDefTagCount = maxCount + 1;
    }

    /**
     * Finds the highest user defined tag count among the given attributes
     * 
     * @param elements the attributes to inspect
     * @return the highest count, or -1 if there is none
     */
    private int getMaxCount(Enumeration elements) {
        // -1 means no name holding the "_QB_" token was found.
        int maxCount = -1;
        while (elements.hasMoreElements()) {
            Attribute attr = (Attribute) elements.nextElement();
            String name = (String) attr.getProperty("004");
            // check for the user defined token
            int qbIndex = name.indexOf(QUERYBUILDER);
            if (qbIndex > -1) {
                // To pick up the userDefCount portion, which is appended at the end of
                // step instance name and attribute name
                String countAsStr = name.substring(qbIndex + 4);
                Integer countAsInt = Integer.valueOf(countAsStr);
                int count = countAsInt.intValue();

                if (count > maxCount) {
                    maxCount = count;
                }
            }
        }
        return maxCount;
    }

    /**
	 * Parse through the querylines, to populate the TableWhere with 
	 * Query string with user defined tags, modified for display
	 */
    private void initTableWhere() {
        // Rows are rebuilt from the stored query lines. Each row keeps its QueryLine as data,
        // which constructCondition reads back on OK.
        ArrayList queryLineArray = originalQuery.getCondition();
        if (queryLineArray == null || queryLineArray.isEmpty()) {
            return;
        }

        for (int i = 0; i < queryLineArray.size(); i++) {

            StringBuffer qString = new StringBuffer();
            QueryLine qLine = (QueryLine) queryLineArray.get(i);
            if (qLine != null) {
                TableItem item = new TableItem(tablWhere.getTable(), SWT.NONE);
                item.setData(qLine); // Store the entire query line
                String logicalOperator = qLine.getLogicalOperator();
                if (logicalOperator == null) {
                    logicalOperator = WHERESTRING; // First line
                }
                item.setText(0, logicalOperator);

                // Opening brackets
                int openingBrackets = qLine.getOpeningBracketCount();
                // These use the same "( " and " )" forms the bracket buttons produce, so the
                // bracket counters read loaded rows the same way.
                for (int ii = 0; ii < openingBrackets; ii++) {
                    qString.append("( ");
                }

                // Query line like a = b...
                Attribute lAttr = qLine.getLHS(); // get a

                Assert.isNotNull(lAttr);

                qString.append(lAttr.getProperty("018"));
                qString.append(SINGLESPACESTRING);

                // get operator
                String oper = qLine.getOperator();
                qString.append(oper);
                qString.append(SINGLESPACESTRING);
                ArrayList rhsAttrArray = qLine.getMappings(); // get b

                Assert.isNotNull(rhsAttrArray);
                if (rhsAttrArray.isEmpty()) {
                    // An empty mapping list is only valid for "is" operators. Anything else fails
                    // the assertion.
                    if (oper.startsWith("is")) {
                        qString.append(" null ");
                    } else {
                        Assert.isTrue(false);
                    }
                } else if (rhsAttrArray.size() == 1) {
                    Attribute rattr = (Attribute) rhsAttrArray.get(0);
                    qString.append(rattr.getProperty("018"));
                } else {
                    // in or between operator
                    if (oper.equalsIgnoreCase(BETWEENSTRING)) {
                        // This displays as "a between  x AND y".
                        qString.append(SINGLESPACESTRING);
                        Attribute rattr = (Attribute) rhsAttrArray.get(0);
                        qString.append(rattr.getProperty("018"));
                        for (int count = 1; count < rhsAttrArray.size(); count++) {
                            qString.append(ANDSTRINGWITHSPACES);
                            Attribute tempAttr = (Attribute) rhsAttrArray.get(count);
                            qString.append(tempAttr.getProperty("018"));
                        }
                    } else {
                        // in operator
                        qString.append("(");
                        // This displays as "a in (x, y)".
                        Attribute rattr = (Attribute) rhsAttrArray.get(0);
                        qString.append(rattr.getProperty("018"));

                        if (rhsAttrArray.size() > 1) {
                            for (int count = 1; count < rhsAttrArray.size(); count++) {
                                qString.append(", ");
                                Attribute tempAttr = (Attribute) rhsAttrArray.get(count);
                                qString.append(tempAttr.getProperty("018"));
                            }
                            qString.append(")");
                        }
                    }
                }

                // Closing brackets
                int closingBrackets = qLine.getClosingBracketCount();
                for (int k = 0; k < closingBrackets; k++) {
                    qString.append(" )");
                }

                item.setText(1, qString.toString());

            }
        }
        // Populate table sort
        ArrayList orderList = originalQuery.getOrder();
        // Each order entry is an Object[] of {Attribute, order text}, as written by doOk.
        int orderSize = orderList.size();
        String strOrderName;
        String strOrderBy;
        Object[] objArray = null;

        for (int i = 0; i < orderSize; i++) {
            objArray = (Object[]) orderList.get(i);
            strOrderName = (String) ((Attribute) objArray[0]).getProperty("018");
            strOrderBy = (String) objArray[1];
            TableItem item = new TableItem(tablSort.getTable(), SWT.NONE);
            item.setText(0, strOrderBy);
            item.setText(1, strOrderName);
        }
    }

    /** Initialize the Query Helper */
    private void initQueryHelper() {
        queryHelper = new QueryHelper();
        queryHelper.init();
        queryHelper.setFieldHash(queryableHash);
        queryHelper.setTagsHash(fatomsHash);
        queryHelper.setOrder(sortHash);
        field = queryHelper.getFields();
    }

    // STEP 1 - Combo items setup Construct combos from combFields.

    /** Initialize the operators and tags combos */
    private void initOperatorsAndTagsCombos() {
        // Selecting the 1st item in the combobox
        int selIndex = combFields.getSelectionIndex();
        // combFields must hold at least one entry. With an empty queryable table the selection
        // index is -1, and SWT rejects getItem(-1).
        String item = combFields.getItem(selIndex);
        // A field without a type entry leaves the operator combo and the parameters as they were.
        String type = (String) field.get(item);

        if (null != type) {
            Vector vOperator = queryHelper.getOperators(type);
            populateOperCombo(vOperator);
            // Tag types for the selected field
            tagTypes = queryHelper.getTags(type);
            butnSelect.setEnabled(false);
            butnInsert.setEnabled(false);
            listParams.removeAll();
        }
    }

    /**
     * This method populates the combo with the operators
     * 
     * @param vector The pointer to the vector of operator objects
     */
    private void populateOperCombo(Vector vector) {
        combOper.removeAll();
        String operator;
        Enumeration enumeration = vector.elements();
        while (enumeration.hasMoreElements()) {
            operator = (String) enumeration.nextElement();
            combOper.add(operator);
        }
        if (combOper.getItemCount() > 0) {
            combOper.select(0);
        }
    }

    // Populate Fields and Sort Combo boxes

    /**
     * Helper method to initialise the drop down lists
     * 
     * @param combo The combo box to be initialised
     */
    private void initCombobox(Combo combo, Hashtable hash) {
        Enumeration keys = hash.keys();
        populateCombobox(combo, keys);
    }

    /**
     * Helper method to initialise the drop down lists
     * 
     * @param combo The combo box to be initialized
     */
    private void initCombobox(Combo combo, Vector vect) {
        Enumeration keys = vect.elements();
        populateCombobox(combo, keys);
    }

    /**
     * Helper method to populate the drop down lists in sorted order
     * 
     * @param combo The combo box to be populated
     * @param enumeration The keys for the combo box
     */
    private void populateCombobox(Combo combo, Enumeration enumeration) {
        combo.removeAll();
        ArrayList sortedList = new ArrayList();
        while (enumeration.hasMoreElements()) {
            boolean valueInserted = false;
            String attrName = (String) enumeration.nextElement();

            for (int i = 0; i < sortedList.size(); i++) {
                String name = (String) sortedList.get(i);
                // This is an insertion sort by String.compareTo, which is case sensitive, so
                // "Zeta" sorts before "alpha". An equal name goes in front of the existing one, so
                // duplicates from a Vector are kept.
                if (attrName.compareTo(name) == 0 || attrName.compareTo(name) < 0) {
                    sortedList.add(i, attrName);
                    valueInserted = true;
                    break;
                }
            }
            if (!valueInserted) {
                sortedList.add(attrName);
            }
        }
        Iterator iterator = sortedList.iterator();
        while (iterator.hasNext()) {
            String string = (String) iterator.next();

            combo.add(string);
        }
        if (!sortedList.isEmpty()) {
            // The first entry is selected, so getSelectionIndex never returns -1 for a non-empty
            // combo.
            combo.select(0);
        }
    }

    /** Creates a two column table */
    private TableViewer createTable(Composite parent, int style, int span, int wHint, int hHint, String columnOneText,
            String columnTwoText) {

        TableViewer tableViewer;
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.horizontalSpan = span;

        // -1 means no hint, and the control then takes the spare space.
        if (wHint != -1) {
            data.widthHint = wHint;
            data.grabExcessHorizontalSpace = false;
        } else {
            data.grabExcessHorizontalSpace = true;
        }

        if (hHint != -1) {
            data.heightHint = hHint;
            data.grabExcessVerticalSpace = false;
        } else {
            data.grabExcessVerticalSpace = true;
        }

        tableViewer = new TableViewer(parent, style);
        tableViewer.getTable().setLayoutData(data);
        tableViewer.getTable().setHeaderVisible(true);

        // logic - left column
        TableColumn colLogic = new TableColumn(tableViewer.getTable(), SWT.NONE);
        colLogic.setResizable(false); // Cannot resize
        colLogic.setText(columnOneText);
        int width = convertWidthInCharsToPixels(16);
        colLogic.setWidth(width);
        // expression - right column
        TableColumn colQuery = new TableColumn(tableViewer.getTable(), SWT.NONE);
        colQuery.setResizable(true);
        colQuery.setText(columnTwoText);
        // The query column starts ten times as wide as the 16-character logic column.
        colQuery.setWidth(10 * width);
        tableViewer.getTable().addSelectionListener(this);
        return tableViewer;
    }

    /** Creates a list with the given style and size hints */
    private List createList(Composite parent, int style, int span, int wHint, int hHint) {
        List list = new List(parent, style);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = span;

        if (wHint != -1) {
            data.widthHint = wHint;
            data.grabExcessHorizontalSpace = false;
        } else {
            data.grabExcessHorizontalSpace = true;
        }

        if (hHint != -1) {
            data.heightHint = hHint;
            data.grabExcessVerticalSpace = false;
        } else {
            data.grabExcessVerticalSpace = true;
        }

        list.setLayoutData(data);
        list.addSelectionListener(this);
        return list;
    }

    /**
     * Creates a combo with the given style and width hint
     */
    private Combo createCombo(Composite parent, int span, int style, int wHint) {
        Combo combo;
        combo = new Combo(parent, style);
        GridData data = new GridData();
        if (wHint != -1) {
            data.grabExcessHorizontalSpace = false;
            data.widthHint = wHint;
        } else {
            data.grabExcessHorizontalSpace = true;
        }
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        combo.setLayoutData(data);
        combo.addSelectionListener(this);
        return combo;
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

    private Button createButton(Composite parent, String text, int style, int span) {
        Button button = new Button(parent, style);
        button.setText(text);
        button.addSelectionListener(this);

        setButtonLayoutData(button);
        ((GridData) button.getLayoutData()).horizontalSpan = span;

        return button;
    }

    private Button createBracketButton(Composite parent, String text) {
        Button button = new Button(parent, SWT.PUSH);
        button.setText(text);
        button.addSelectionListener(this);

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 1;
        int widthHint = convertHorizontalDLUsToPixels(30);
        // The button is at least 30 dialog units wide, or wider if its label needs it.
        data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        button.setLayoutData(data);

        return button;
    }

    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz, boolean grabVertical) {
        /* create a composite without margins */
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);
        return composite;
    }

    /*
     * (non-Javadoc) Method declared on Dialog.
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText("Query Builder");
    }

    /**
     * Sets the queryable attribute hash table.
     * 
     * @param qHash queryable hash
     */
    public void setQueryableHash(Hashtable qHash) {
        queryableHash = qHash;
    }

    /**
     * Sets the attribute hash table.
     * 
     * @param fHash attributes hash
     */
    public void setFatomHash(Hashtable fHash) {
        fatomsHash = fHash;
    }

    /**
     * Sets the orderby hash table.
     * 
     * @param oHash orderby hash
     */
    public void setSortHash(Hashtable oHash) {
        sortHash = oHash;
    }

    /**
     * Sets the query object.
     * 
     * @param query query object
     */
    public void setQuery(Query query) {
        originalQuery = query;
    }

    /** Sets the subTotal status. */
    public void setSubTotalStatus(boolean subTotal) {
        subTotals = subTotal;
    }

    /** Sets the grandTotal status. */
    public void setGrandTotalStatus(boolean grandTotal) {
        grandTotals = grandTotal;
    }

    /** Sets the details status. */
    public void setDetailsStatus(boolean detailsStatus) {
        details = detailsStatus;
    }

    // Validation attributes

    /** Update method called on SWT selection events */
    private void updateComponents() {

        // Order matters here. updateParams sets the in/between hint message, and updateOKButton
        // runs later, so a bracket or duplicate error replaces that hint before updateStatusLine
        // shows it. updateVerifys also rebuilds queryLine and tempLine, and the next Verify press
        // places exactly that line.
        contextSwitchEditButton();
        updateParams();
        updateVerifys();
        updateSorts();
        updateOKButton();
        updateStatusLine();
    }

    /**
     * If an item from the table is selected, change the state of
     * 'Edit Query' button
     * 
     */
    private void contextSwitchEditButton() {
        int listIndex = tablWhere.getTable().getSelectionIndex();

        if (listIndex >= 0) {
            butnEdit.setEnabled(true);
        } else {
            butnEdit.setEnabled(false);
        }
    }

    /** Updates the status line */
    private void updateStatusLine() {
        if (message == null) {
            message = MESSAGE_EMPTY;
        }
        // The in/between hints are shown in black. Every other message is an error and is shown in
        // red.
        if (!message.equals(MESSAGE_EMPTY) && !message.equals(MESSAGE_IN) && !message.equals(MESSAGE_BETWEEN)) {

            statusLine.setForeground(ColorConstants.red);
        } else {
            statusLine.setForeground(ColorConstants.black);
        }

        statusLine.setText("Status Line - " + message);
        // A message is shown once. The next update falls back to "No Messages" unless something
        // sets it again.
        message = null;
    }

    /*
     * Compare the number of opening and closing brackets, the expression cannot
     * have a closing brackets few numbers more than the open brackets
     */
    private boolean userBracketsOK() {
        // This keeps a running balance of brackets down the lines. "(" on line 1 and ")" on line 3
        // give 1, 1, 0 and pass. A ")" alone on line 1 drops the balance to -1 and is reported as
        // misplaced on line 1, since lines are shown counted from 1.
        int count = 0;
        Table table = tablWhere.getTable();

        // Each line of the clause is tested

        for (int i = 0; i < table.getItemCount(); i++) {

            count += getOpeningBrackets(i);
            count -= getClosingBrackets(i);
            if (count < 0) {
                // Lines are reported counted from 1.
                message = "" + (-1 * count) + " closing bracket";
                if (count < -1) {
                    message += "s are";
                } else {
                    message += " is";
                }
                // add user-friendly line-no. information

                message += " misplaced on line " + (i + 1);
                return false;
            }

        }
        // A positive balance at the end means brackets were opened and never closed. A balance of
        // 2 gives "2 closing brackets are missing".
        if (count != 0) {
            message = "" + count + " closing bracket";
            if (count > 1) {
                message += "s are";
            } else {
                message += " is";
            }
            message += " missing";
            return false;
        }
        return true;
    }

    /** Update the status of the 'OK' button according to current state */
    private void updateOKButton() {
        // createDialogArea runs before the button bar exists, so updates during init find no OK
        // button. createButtonsForButtonBar calls this again once the button is there.
        if (getButton(IDialogConstants.OK_ID) == null){
            return;
    	}
        // OK needs at least one WHERE line, balanced brackets and no duplicate line within one
        // bracket group. Both checks may set message, which the status line then shows in red.
        if (tablWhere.getTable().getItemCount() > 0 && userBracketsOK() && !hasDuplicateStatements()) {
            getButton(IDialogConstants.OK_ID).setEnabled(true);
        } else {
            getButton(IDialogConstants.OK_ID).setEnabled(false);
        }
    }

    /**
     * Updates the sort section buttons
     */
    private void updateSorts() {
        // Only column 1 is compared, so the same attribute cannot be added twice, even with a
        // different order.
        if (isEditable) {
            // Enable the 'Insert' button if the new line is not a duplicate
            if (isDuplicateSortLine()) {
                butnSortInsert.setEnabled(false);
            } else {
                butnSortInsert.setEnabled(true);
            }
        }
        // Enable the 'Remove' button only if there is atleast one row with one
        // row selected
        int selection = tablSort.getTable().getSelectionIndex();
        int itemCount = tablSort.getTable().getItemCount();
        // A single sort row can be removed without a selection, because removeSortParams clears
        // the whole table in that case.
        if (itemCount == 1) {
            butnSortRemove.setEnabled(true);
        } else if (itemCount > 1) {
            if (selection != -1) {
                butnSortRemove.setEnabled(true);
            } else {
                butnSortRemove.setEnabled(false);
            }
        } else {
            butnSortRemove.setEnabled(false);
        }

        // Enable the Move Up, Move Down buttons only if 2 or more rows are
        // present and one of the row is selected
        if (itemCount > 1 && selection != -1) {
            butnSortUp.setEnabled(true);
            butnSortDown.setEnabled(true);
        } else {
            butnSortUp.setEnabled(false);
            butnSortDown.setEnabled(false);
        }
    }

    /** Updates the verify buttons */
    private void updateVerifys() {

        // Move Up, Move Down buttons
        int itemCount = tablWhere.getTable().getItemCount();
        int listIndex = tablWhere.getTable().getSelectionIndex();

        // Row 0 is the WHERE line and never moves. Moving therefore needs a selected row other
        // than 0 and at least two rows besides it.
        if (itemCount > 2 && listIndex > 0) {
            butnWhereUp.setEnabled(true);
            butnWhereDown.setEnabled(true);
        } else {
            butnWhereUp.setEnabled(false);
            butnWhereDown.setEnabled(false);
        }

        // Open, Close brackets
        if (listIndex != -1) {
            // A ")" is not offered on the first line and a "(" not on the last line, since neither
            // could be matched.
            if (listIndex != 0) {
                butnCloseBracket.setEnabled(true);
            } else {
                butnCloseBracket.setEnabled(false);
            }
            if (listIndex == itemCount - 1) {
                butnOpenBracket.setEnabled(false);
            } else {
                butnOpenBracket.setEnabled(true);
            }
        } else {
            butnOpenBracket.setEnabled(false);
            butnCloseBracket.setEnabled(false);
        }

        // Un Open, Un Close brackets
        if (listIndex != -1 && getOpeningBrackets(listIndex) > 0) {
            butnUnOpenBracket.setEnabled(true);
        } else {
            butnUnOpenBracket.setEnabled(false);
        }

        if (listIndex != -1 && getClosingBrackets(listIndex) > 0) {
            butnUnCloseBracket.setEnabled(true);
        } else {
            butnUnCloseBracket.setEnabled(false);
        }

        // Delete all
        if (itemCount > 0) {
            butnDeleteAll.setEnabled(true);
        } else {
            butnDeleteAll.setEnabled(false);
        }
        // A single row can be deleted even with nothing selected, because deleteQueryLine clears
        // the table in that case. With several rows, the first one cannot be deleted while others
        // remain.
        if (itemCount == 1) {
            butnDelete.setEnabled(true);
        } else if (itemCount > 1) {
            // if something is selected from the table
            if (listIndex > 0) {
                butnDelete.setEnabled(true);
            } else {
                butnDelete.setEnabled(false);
            }
        } else {
            butnDelete.setEnabled(false);
        }

        // Verify
        String operator = combOper.getItem(combOper.getSelectionIndex());
        String tag = selectTagText.getText();

        // Verify stays off while the operator starts with "<O", the tag is empty, or the tag
        // starts with '<'. In edit flow the enabled state set by doContextEditSwitching is kept.
        if (operator.startsWith("<O") || tag == null || tag.equals("") || tag.charAt(0) == '<') {

            if (!editFlow) {
                butnVerify.setEnabled(false);
            }

        } else {
            // "in" needs at least two parameters and "between" exactly two.
            if ("in".equals(operator) && listParams.getItemCount() < 2) {
                butnVerify.setEnabled(false);
            } else if (operator.equals(BETWEENSTRING) && listParams.getItemCount() != 2) {
                butnVerify.setEnabled(false);
            } else if (operator.startsWith("is")) {
                butnVerify.setEnabled(true);
            } else {
                butnVerify.setEnabled(true);
            }

        }

        // Build the query line when verify is enabled
        if (butnVerify.getEnabled()) {
            // The line is rebuilt on every update while Verify is enabled, so queryLine and
            // tempLine always match the current selections when Verify is pressed.
            verify();
        }
        // Decide if an AND or an OR can be put in
        if (tablWhere.getTable().getItemCount() > 0 && butnVerify.getEnabled()) {
            // this condition wasn't set to false in the edit case
            // because when the button edit is pressed, we have no idea yet
            // if the line is an AND or an OR
            // so it has to be checked again before enabling and/or buttons
            if (!editFlow) {
                butnAnd.setEnabled(true);
                butnOr.setEnabled(true);
            }
        } else {
            butnAnd.setEnabled(false);
            butnOr.setEnabled(false);
        }
    }

    /* STEP 2 - Parameters section definitions */
    private void updateParams() {

	// MESSAGES
        // Use the select tag text as the tag
		String tag = selectTagText.getText();
        int operIndex = combOper.getSelectionIndex();
        String operator = combOper.getItem(operIndex);
        if ("in".equals(operator)) {
            message = MESSAGE_IN;
        } else if (operator.equals(BETWEENSTRING)) {
            message = MESSAGE_BETWEEN;

        }

        // Insert is only for "in" and "between", and only once a tag is chosen.
        if (!"in".equals(operator) && !BETWEENSTRING.equals(operator) || tag.equals("")) {
            butnInsert.setEnabled(false);
        } else {
            butnInsert.setEnabled(true);
        }
        if (operator.equals(BETWEENSTRING) && listParams.getItemCount() == 2) {
            butnInsert.setEnabled(false);
        }

        int listIndex = listParams.getSelectionIndex();
        if (listIndex != -1) {
            butnRemove.setEnabled(true);
        } else {
            butnRemove.setEnabled(false);
        }

        // This must come after the checks above. isDuplicateParamsLine reports true while Insert
        // is disabled, so a disabled Insert stays disabled here, and a tag already in the list
        // also blocks it.
        if (isDuplicateParamsLine()) {
            butnInsert.setEnabled(false);
        } else {
            butnInsert.setEnabled(true);
        }
    }

    /**
     * Helper method to avoid duplicate lines while 'inserting' into Parameters
     * section
     * 
     * @return True if this line is duplicate, False otherwise
     */
    private boolean isDuplicateParamsLine() {
        // A disabled Insert counts as a duplicate, so the caller keeps it disabled.
        if (!butnInsert.getEnabled()) {
            return true;
        }
        // Use the text box value as the tag
		String tag = selectTagText.getText();
        String[] items = listParams.getItems();
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (tag.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Helper method to avoid duplicate lines while 'inserting' into Sort
     * section
     * 
     * @return True if this line is duplicate, False otherwise
     */
    private boolean isDuplicateSortLine() {
        String sortTag = combSort.getItem(combSort.getSelectionIndex());
        TableItem[] items = tablSort.getTable().getItems();
        for (int i = 0; i < items.length; i++) {
            TableItem item = items[i];
            String itemLine = item.getText(1);
            if (itemLine.equals(sortTag)) {
                return true;
            }
        }
        return false;
    }

    // STEP 3 - WHERE clause definitions

    /**
     * Helper method to verify identical clause in the WHERE clause
     */
    private boolean hasDuplicateStatements() {
        // Lines are grouped by bracket. Each "(" starts a new group, numbered by the total opened
        // so far, and a line's closing brackets move the index back by their count. Only lines in
        // the same group are compared, so "a = 1" may appear both inside and outside a bracket.
        ArrayList sets = new ArrayList();
        ArrayList set0 = new ArrayList();
        sets.add(set0);
        int currentIndex = 0;
        int totalOpen = 0;
        for (int i = 0; i < tablWhere.getTable().getItemCount(); i++) {
            int open = getOpeningBrackets(i);
            totalOpen += open;
            for (int k = 0; k < open; k++) {
                ArrayList set = new ArrayList();
                sets.add(set);
            }
            if (open > 0) {
                // Example: with lines "a = 1", "( b = 2", "c = 3 )" and "a = 1", the middle two go
                // to group 1. Lines 1 and 4 both sit in group 0 and are reported as duplicates.
                currentIndex = totalOpen;
            }
            ArrayList currentSet = (ArrayList) sets.get(currentIndex);
            currentSet.add(tablWhere.getTable().getItem(i));
            int closeCount = getClosingBrackets(i);
            currentIndex -= closeCount;
        }
        for (Iterator setIter = sets.iterator(); setIter.hasNext();) {
            ArrayList aSet = (ArrayList) setIter.next();
            for (Iterator itemIter = aSet.iterator(); itemIter.hasNext();) {
                TableItem item = (TableItem) itemIter.next();
                for (Iterator itemIter2 = aSet.iterator(); itemIter2.hasNext();) {
                    TableItem item2 = (TableItem) itemIter2.next();

                    // The identity check skips comparing a line with itself. Every other pair is
                    // visited twice, but the first match returns.
                    if (item.equals(item2)) {
                        continue;
                    }

                    // Get stripped content of the 2 lines (without brackets)
                    String cleanLine = stripBrackets(item);
                    String cleanLine2 = stripBrackets(item2);

                    // Brackets and surrounding spaces are ignored, so "( a = 1" and "a = 1 )"
                    // count as the same statement.
                    if (cleanLine.trim().equals(cleanLine2.trim())) {
                        int index = tablWhere.getTable().indexOf(item) + 1;
                        int index2 = tablWhere.getTable().indexOf(item2) + 1;
                        message = "Contains duplicate statements on line " + index + " and " + index2;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * This method returns true if the selected item in WhereClause is the first
     * line
     * 
     * @return boolean
     */
    private boolean isEditWhereClauseSelected() {
        boolean toReturn = false;
        int index = tablWhere.getTable().getSelectionIndex();
        // Editing the first row keeps it the WHERE line instead of giving it AND or OR.
        if (index == 0 && editFlow) {
            toReturn = true;
        }
        return toReturn;
    }

    // Verify

    /**
     * Builds the query line from the current selections
     */
    private void verify() {
        String strField = combFields.getItem(combFields.getSelectionIndex());
        String strOperator = combOper.getItem(combOper.getSelectionIndex());
        queryLine = new QueryLine();

        Attribute lhsAttribute = (Attribute) queryableHash.get(strField);
        queryLine.setLHS(lhsAttribute);
        queryLine.setOperator(strOperator);

        // Add to to WHERE clause table based on brand new / AND / OR
        try {
            // Lines after the first take the AND/OR radio. The first line, or the first row in
            // edit flow, is built as WHERE.
            if (tablWhere.getTable().getItemCount() >= 1 && !isEditWhereClauseSelected()) {
                if (butnAnd.getSelection()) {
                    if ("in".equals(strOperator)) {
                        fillTableBetweenIn(ANDSTRING);
                    } else if (BETWEENSTRING.equals(strOperator)) {
                        fillTableBetween(ANDSTRING);
                    } else if (strOperator.startsWith("is")) {
                        fillTableIsNull(ANDSTRING);
                    } else {

                        fillTableOthers(ANDSTRING);

                    }

                } else {
                    if ("in".equals(strOperator)) {
                        fillTableBetweenIn("OR");
                    } else if (BETWEENSTRING.equals(strOperator)) {
                        fillTableBetween("OR");
                    } else if (strOperator.startsWith("is")) {
                        fillTableIsNull("OR");
                    } else {
                        fillTableOthers("OR");
                    }
                }

            } else {

                if ("in".equals(strOperator)) {
                    fillTableBetweenIn(WHERESTRING);
                } else if (BETWEENSTRING.equals(strOperator)) {
                    fillTableBetween(WHERESTRING);
                } else if (strOperator.startsWith("is")) {
                    fillTableIsNull(WHERESTRING);
                } else {
                    fillTableOthers(WHERESTRING);
                }
            }
        } catch (Exception exception) {
            // A failed type check from verifyTag arrives here after its dialog has closed.
            // queryLine then has only its LHS and operator set, and tempLine keeps its previous
            // text.
            LOG.error(exception.getMessage());
            butnVerify.setEnabled(false);
            selectTagText.setText("");
        }
    }

    // Fill table queries

    /**
     * Builds the line for the is and is not operators
     */
    private void fillTableIsNull(String condition) {
        lineLogic = condition; // AND, OR or brand new
        String strField = combFields.getItem(combFields.getSelectionIndex());
        String strOperator = combOper.getItem(combOper.getSelectionIndex());
        String strTag = selectTagText.getText();

        // The is operators do not require attributes next to them
        tempLine = new StringBuilder();
        // "is" operators take no mappings. doOk writes " null" for an "is" line whose mapping list
        // is empty.
        tempLine.append(SINGLESPACESTRING + strField).append(SINGLESPACESTRING + strOperator).append(
                SINGLESPACESTRING + strTag);
        // Note - The Last AND or OR in the clause is now either AND
        // or OR or WHERE
        if (!condition.equalsIgnoreCase(WHERESTRING)) {
            // A first line built here keeps a null logical operator. doOk and initTableWhere show
            // null as WHERE.
            queryLine.setLogicalOperator(condition);
        }
    }

    /**
     * method encapsulates the cloning of fatom attributes. this applies to
     * user-defined attributes only.
     */
    private Attribute getAttributeClone(Attribute original, String name, String displayName, Object value) {
        Attribute attr = AttributeTypeFactory.getAttribute(original, name, original.getDescription());
        attr.setProperty("018", displayName);
        attr.setProperty("011", value);
        attr.setValue(value);
        attr.setProperty("027", fatomWrapper.getProperty("027"));
        attr.setProperty("080", "019");
        return attr;
    }

    /** Add the attribute to the queryline in the form a between b and c */
    private void fillTableBetween(String condition) {
        lineLogic = condition; // = AND, OR or brand new
        String strField = combFields.getItem(combFields.getSelectionIndex());
        String strOperator = combOper.getItem(combOper.getSelectionIndex());

        tempLine = new StringBuilder();
        tempLine.append(SINGLESPACESTRING + strField).append(SINGLESPACESTRING + strOperator + SINGLESPACESTRING);
        ArrayList arr = new ArrayList();
        String[] inParams = listParams.getItems();
        for (int i = 0; i < inParams.length; i++) {
            String temp = inParams[i];
            // Parameters were normally turned into user defined tags by placeParams and are found
            // here. A value not in the table becomes a new _QB_ tag with the current count.
            Attribute attr = (Attribute) tempTagHash.get(temp);

            if (attr == null) {
                Attribute attLeft = queryLine.getLHS();
                Wrapper fatom = (Wrapper) attLeft.getProperty("017");
                fatomName = (String) fatom.getProperty("004");
                String attributeName = (String)attLeft.getProperty("004");
                // For example, fatom "Step1", attribute "Amount" and count 3 give the name
                // "Amount_QB_3" and the display name "Step1_Amount_QB_3". tempTagHash is keyed by
                // the display name.
                String name = attributeName +  QUERYBUILDER + userDefTagCount;
                String displayName = fatomName + "_" +  name; 
                attr = getAttributeClone(attLeft, name, displayName, temp);
                tempTagHash.put(displayName, attr);
                temp = displayName;
            }
            if (i == 0) {
                tempLine.append(temp);
            } else {
                tempLine.append(SINGLESPACESTRING + ANDSTRING + SINGLESPACESTRING + temp);
            }
            arr.add(attr);
        }
        queryLine.setMappings(arr);
        // Unlike fillTableOthers, a first line built here stores "WHERE" itself. doOk writes it as
        // " WHERE ", so the query still starts with WHERE.
        queryLine.setLogicalOperator(condition);
    }

    /** Add the attribute to the queryline in the form a <oper> <tag> */
    private void fillTableOthers(String condition) throws Exception {
        lineLogic = condition;
        String strField = combFields.getItem(combFields.getSelectionIndex());
        String strOperator = combOper.getItem(combOper.getSelectionIndex());
        String strTag = selectTagText.getText();

        // Only "integer" fields are type checked. A failure throws, which ends this method before
        // tempLine or the mappings change.
        boolean chk = verifyTag(strTag);
        if (!chk) {
            return;
        }

        tempLine = new StringBuilder();
        // look up user defined attributes
        Attribute attr = (Attribute) tempTagHash.get(strTag);
        // A tag missing from tempTagHash is a typed value and is turned into a user defined tag.
        // The count only advances in placeClause, so repeated rebuilds before that reuse the same
        // name and replace the same entry.
        if (attr == null) {
            Attribute attLeft = queryLine.getLHS();
            Wrapper fatom = (Wrapper) attLeft.getProperty("017");
            fatomName = (String) fatom.getProperty("004");
            String attributeName = (String)attLeft.getProperty("004");
            String name = attributeName +  QUERYBUILDER + userDefTagCount;
            String displayName = fatomName + "_" +  name; 
            attr = getAttributeClone(attLeft, name, displayName, strTag);
            tempTagHash.put(displayName, attr);
            strTag = displayName;
        } 
        tempLine.append(SINGLESPACESTRING + strField).append(SINGLESPACESTRING + strOperator).append(
                SINGLESPACESTRING + strTag);

        // Put in as parameter into the queryline
        ArrayList arr = new ArrayList();
        arr.add(attr); // there's only one parameter
        queryLine.setMappings(arr);

        if (!condition.equalsIgnoreCase(WHERESTRING)) {
            queryLine.setLogicalOperator(condition);
        }

    }

    /**
     * Simply adds attributes into the queryline with "in" operator
     * (compulsorily) ... The line interpretation for "between" is similar
     * 
     * @param condition One of <code>AND</code>, <code>OR</code> or brand new
     */
    private void fillTableBetweenIn(String condition) {
        lineLogic = condition; // = AND, OR or brand new
        String strField = combFields.getItem(combFields.getSelectionIndex());
        String strOperator = combOper.getItem(combOper.getSelectionIndex());

        ArrayList arr = new ArrayList();
        tempLine = new StringBuilder();
        tempLine.append(SINGLESPACESTRING + strField).append(SINGLESPACESTRING + strOperator + SINGLESPACESTRING + "(");
        String[] inParams = listParams.getItems();
        for (int i = 0; i < inParams.length; i++) {
            String temp = inParams[i];

            // look up user defined attributes
            Attribute attr = (Attribute) tempTagHash.get(temp);

            if (attr == null) {
                Attribute attLeft = queryLine.getLHS();
                Wrapper fatom = (Wrapper) attLeft.getProperty("017");
                fatomName = (String) fatom.getProperty("004");
                String attributeName = (String)attLeft.getProperty("004");
                String name = attributeName + QUERYBUILDER + userDefTagCount;
                String displayName = fatomName + "_" +  name; 
                attr = getAttributeClone(attLeft, name, displayName, temp);
                tempTagHash.put(displayName, attr);
                temp = displayName;
            }
            if (i != 0) {
                tempLine.append(", ");
            }
            tempLine.append(temp); // Line for Query statement
            arr.add(attr);
        }
        tempLine.append(CLOSINGBRACKETSTRING);
        queryLine.setMappings(arr);
        // Note - The Last AND or OR in the clause is now either AND
        // or OR or WHERE
        queryLine.setLogicalOperator(condition);
    }

    /** Puts into List Parameters */
    private void placeParams() {
        // Put tag name
        String strField = combFields.getItem(combFields.getSelectionIndex());
        String strTag = selectTagText.getText();
        Attribute attr = (Attribute) tempTagHash.get(strTag);
        // A tag not found in tempTagHash is a typed value and becomes a user defined tag. The
        // count is advanced after use, so with userDefTagCount 5 the parameter gets _QB_5. This
        // is why placeClause does not advance the count again for "in" and "between".
        if (attr == null) {
            // tag was not a user defined token

            // The field is looked up in tempTagHash by its combo text, so the selected field must
            // also be a key in that table.
            Attribute lhsAttr = (Attribute) tempTagHash.get(strField);

            Wrapper fatom = (Wrapper) lhsAttr.getProperty("017");
            fatomName = (String) fatom.getProperty("004");
            String attributeName = (String)lhsAttr.getProperty("004");
            String name = attributeName +  QUERYBUILDER + userDefTagCount;
            String displayName = fatomName + "_" +  name; 
            attr = getAttributeClone(lhsAttr, name, displayName, strTag);
            userDefTagCount++;
            tempTagHash.put(displayName, attr);
            strTag = displayName;
        }
        // The list shows the display name. fillTableBetween and fillTableBetweenIn later find it
        // in tempTagHash under that name.
        listParams.add(strTag);

    }

    // STEP 2 - Put data into sort definitions

    /** Removes an entry from the list */
    private void removeParams() {
        String[] items = listParams.getSelection();
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            listParams.remove(item);
        }
    }

    /** Adds sort lines in the order in which they are selected */
    private void placeSortParams() {
        TableItem item = new TableItem(tablSort.getTable(), SWT.NONE);

        String sortTag = combSort.getItem(combSort.getSelectionIndex());
        String order;
        if (butnAsc.getSelection()) {
            order = "ASC";
        } else {
            order = "DESC";
        }

        item.setText(0, order);
        item.setText(1, sortTag);
    }

    /** Remove sort list selection */
    private void removeSortParams() {
        if (tablSort.getTable().getItemCount() == 1) {
            tablSort.getTable().removeAll();
            return;
        }

        int[] indices = tablSort.getTable().getSelectionIndices();
        for (int i = 0; i < indices.length; i++) {
            tablSort.getTable().remove(indices[i]);
        }
    }

// STEP 3 - Putting lines in the the where clause

    /**
     * Helper method to verify if the query line has user defined tag
     */
    private boolean hasUserDefinedTag() {
		if (tempLine.toString().indexOf(QUERYBUILDER) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Insert a new line in WHERE clause (query)
     */
    private void placeClause() {
        String oper = combOper.getItem(combOper.getSelectionIndex());

        // For other operators the line may hold a tag created with the current count, so the count
        // moves on. Any "_QB_" in the line advances it, including an existing tag that was picked
        // again.
        if (hasUserDefinedTag() && !"in".equals(oper) && !BETWEENSTRING.equals(oper)) {
            // the line used a new user defined tag, so move to the next count
            userDefTagCount++;
        }

        // Insert new line in table based on context (AND/OR/WHERE)
        Table table = tablWhere.getTable();
        int index = table.getSelectionIndex();

        // "in" and "between" lines need at least two parameters before they are added.
        if (!"in".equals(oper) && !BETWEENSTRING.equals(oper) || listParams.getItemCount() >= 2) {
            // relax other operators than "in" and "between"
        } else {

            return;
        }
        updateTableItem(table, index);

    }

    /** Update the where item based on flags */

    private void updateTableItem(Table table, int index) {
        TableItem item;
        if (editFlow) {
            editFlow = false;
            // In edit flow the selected row is replaced at the same index, so its position and its
            // bracket grouping are kept. Without a valid selection the line is appended.
            if (index == -1 || table.getItemCount() == 0 || table.getItemCount() < index) {
                item = new TableItem(table, SWT.NONE);
            } else {
                table.remove(index);

                item = new TableItem(table, SWT.NONE, index);
            }
        } else {
            item = new TableItem(table, SWT.NONE);
        }
        // queryLine, tempLine and lineLogic come from the last verify() call and are stored as
        // they are. The QueryLine kept as row data is what constructCondition reads back on OK.
        item.setText(0, lineLogic);
        item.setText(1, tempLine.toString());
        item.setData(queryLine);
    }

    /**
     * Delete an entire query line
     */
    private void deleteQueryLine() {
        // A single row is removed whether or not it is selected.
        if (tablWhere.getTable().getItemCount() == 1) {
            tablWhere.getTable().removeAll();
            return;
        }

        int index = tablWhere.getTable().getSelectionIndex();
        tablWhere.getTable().remove(index);
    }

    /**
     * Delete all lines from the where clause table
     */
    private void deleteQueryAll() {
        tablWhere.getTable().removeAll();
    }

    /** Move up query line */
    private void moveWhereUp() {
        Table table = tablWhere.getTable();
        int index = table.getSelectionIndex();
        TableItem item = table.getItem(index);

        // Row 0 holds the WHERE line and is skipped, so moving row 1 up wraps it to the end.
        if (index == 1) {
            TableItem newItem = new TableItem(table, SWT.NONE, table.getItemCount());
            newItem.setText(0, item.getText(0));
            newItem.setText(1, item.getText(1));
            newItem.setData(item.getData());
            table.setSelection(table.getItemCount() - 1);
            table.remove(index);
        } else {
            // Inserting at index - 1 pushes the original down to index + 1, which is why that
            // index is removed.
            TableItem newItem = new TableItem(table, SWT.NONE, index - 1);
            newItem.setText(0, item.getText(0));
            newItem.setText(1, item.getText(1));
            newItem.setData(item.getData());
            table.setSelection(index - 1);
            table.remove(index + 1);

        }
    }

    /** Move down query line */
    private void moveWhereDown() {
        Table table = tablWhere.getTable();
        int index = table.getSelectionIndex();
        TableItem item = table.getItem(index);

        // The last row wraps to index 1, just below the WHERE line.
        if (index == table.getItemCount() - 1) {
            TableItem newItem = new TableItem(table, SWT.NONE, 1);
            newItem.setText(0, item.getText(0));
            newItem.setText(1, item.getText(1));
            newItem.setData(item.getData());
            table.setSelection(1);
            table.remove(table.getItemCount() - 1);
        } else {
            // Inserting at index + 2 puts the copy after the next row. The original, still at
            // index, is then removed.
            TableItem newItem = new TableItem(table, SWT.NONE, index + 2);
            newItem.setText(0, item.getText(0));
            newItem.setText(1, item.getText(1));
            newItem.setData(item.getData());
            table.setSelection(index + 2);
            table.remove(index);
        }
    }

    /** Move up sort line */
    private void moveSortUp() {
        Table table = tablSort.getTable();
        int index = table.getSelectionIndex();
        TableItem item = table.getItem(index);

        // The sort table has no fixed row, so the first row wraps to the end.
        if (index == 0) {
            TableItem newItem = new TableItem(table, SWT.NONE, table.getItemCount());
            newItem.setText(0, item.getText(0));
            newItem.setText(1, item.getText(1));
            newItem.setData(item.getData());
            table.setSelection(table.getItemCount() - 1);
            table.remove(0);
        } else {
            TableItem newItem = new TableItem(table, SWT.NONE, index - 1);
            newItem.setText(0, item.getText(0));
            newItem.setText(1, item.getText(1));
            newItem.setData(item.getData());
            table.setSelection(index - 1);
            table.remove(index + 1);
        }
    }

    /** Move down sort line */
    private void moveSortDown() {
        Table table = tablSort.getTable();
        int index = table.getSelectionIndex();
        TableItem item = table.getItem(index);

        if (index == table.getItemCount() - 1) {

            // The last sort row wraps to the top.
            TableItem newItem = new TableItem(table, SWT.NONE, 0);
            newItem.setText(0, item.getText(0));
            newItem.setText(1, item.getText(1));
            newItem.setData(item.getData());
            table.setSelection(0);
            table.remove(table.getItemCount() - 1);
        } else {
            TableItem newItem = new TableItem(table, SWT.NONE, index + 2);
            newItem.setText(0, item.getText(0));
            newItem.setText(1, item.getText(1));
            newItem.setData(item.getData());
            table.setSelection(index + 2);
            table.remove(index);
        }
    }

    /** Open brackets clause "(" */
    private void openBracket() {
        int selection = tablWhere.getTable().getSelectionIndex();
        TableItem item = tablWhere.getTable().getItem(selection);
        // Brackets exist only in the row text, as "( " prefixes and " )" suffixes.
        // getOpeningBrackets and getClosingBrackets read them back from there, and doOk or
        // doJoinOk copies the counts into the QueryLine only when OK is pressed.
        item.setText(1, OPENBRACKETSTRING + SINGLESPACESTRING + item.getText(1));
    }

    /** Close brackets ")" */
    private void closeBracket() {
        int selection = tablWhere.getTable().getSelectionIndex();
        TableItem item = tablWhere.getTable().getItem(selection);
        item.setText(1, item.getText(1) + SINGLESPACESTRING + ")");
    }

    /** Unopen brackets "un-(" */
    private void unOpenBracket() {
        int selection = tablWhere.getTable().getSelectionIndex();
        TableItem item = tablWhere.getTable().getItem(selection);
        String qString = item.getText(1);
        if (getOpeningBrackets(selection) > 0) {
            // This drops the first "(" but keeps the space after it, because the bracket counters
            // skip leading spaces. "( ( a = 1" becomes " ( a = 1".
            int firstIndex = qString.indexOf(OPENBRACKETSTRING + SINGLESPACESTRING);
            String newString = qString.substring(firstIndex + 1, qString.length());
            item.setText(1, newString);
        }
    }

    /** Unclose brackets "un-)" */
    private void unCloseBracket() {
        int selection = tablWhere.getTable().getSelectionIndex();
        TableItem item = tablWhere.getTable().getItem(selection);
        String qString = item.getText(1);
        // For an in-line without user brackets the count is 0, so the list's own ")" is never
        // removed.
        if (getClosingBrackets(selection) > 0) {
            // This cuts from the last " )" to the end. "a = 1 ) )" becomes "a = 1 )".
            int lastIndex = qString.lastIndexOf(SINGLESPACESTRING + CLOSINGBRACKETSTRING);
            String newString = qString.substring(0, lastIndex);
            item.setText(1, newString);
        }
    }

    // Verify tag to be of the same type as combFields

    /**
     * Verifies the tag against the type of the selected field
     * 
     * @return true if the tag is compatible
     */

    private boolean verifyTag(String sTag) throws Exception {

        String item = combFields.getItem(combFields.getSelectionIndex());
        String type = (String) field.get(item);
        tagTypes = queryHelper.getTags(type);

        try {

            // Compare data type of combFields with 'TAG' (type conversions
            // are not handled)

            if ("integer".equals(type) && !tagTypes.contains(sTag)) {

                // Double.parseDouble also accepts decimals, so "1.5" passes for an integer field.
                // A tag listed in tagTypes is not parsed at all.
                Double.parseDouble(sTag);
            }

            return true; // Only integer comparisons are checked
        } catch (NumberFormatException e) {
            String title = "Validation Error";
            // This local message is only for the dialog and leaves the status line field
            // untouched.
            String message = "Incompatible types found";
            String[] buttons = { "OK" };

            Shell shell = getShell();
            MessageDialog dialog = new MessageDialog(shell, title, null, message, MessageDialog.ERROR, buttons, 0);
            dialog.open();

            // The exception stops fillTableOthers, and verify() catches and logs it.
            throw new Exception("QueryBuilderDialog.java: Incompatible types in verifyTag");
        }
    }

    /**
     * Collects the query lines of the WHERE table and adds them to the query
     * condition
     * 
     * @return the query lines
     */

    private ArrayList constructCondition() {
        ArrayList con = new ArrayList();
        TableItem[] items = tablWhere.getTable().getItems();
        for (int i = 0; i < items.length; i++) {
            TableItem item = items[i];
            QueryLine qLine = (QueryLine) item.getData();
            con.add(qLine);
            // The caller clears the condition list before these lines are added to it.
            originalQuery.setCondition(qLine);
        }
        return con;
    }

    /**
     * Parse through the combination of brackets and strings, and return stripped
     * item<br/>
     * (((brackets)brackets)) brackets -> becomes, brackets etc...
     * 
     * @param item The item to verify for
     * @return string without the brackets
     */
    private String stripBrackets(TableItem item) {
        String tableItem = item.getText(1);

		// leadingIndex ends on the last space or "(" before the field, so the result may start
		// with one space. The caller trims it.
		int leadingIndex = 0, trailingIndex = 0;
        String tableItemSubStr;

        // strip leading characters
        for (int i = 0; i < tableItem.length(); i++) {
            tableItemSubStr = tableItem.substring(i, i + 1);
            // ignore space or open bracket
            if (tableItemSubStr.equals(SINGLESPACESTRING) || tableItemSubStr.equals(OPENBRACKETSTRING)) {
                leadingIndex = i;
            } else {
                // start of columnname
                break;
            }
        }

        // strip lagging characters
        trailingIndex = tableItem.length();
        // Index 0 is never looked at from the back, the same as in getClosingBrackets.
        for (int k = tableItem.length() - 1; k > 0; k--) {
            tableItemSubStr = tableItem.substring(k, k + 1);
            // ignore space or close bracket
            if (tableItemSubStr.equals(SINGLESPACESTRING) || tableItemSubStr.equals(CLOSINGBRACKETSTRING)) {
                trailingIndex = k;
            } else {
                // start of columnname
                break;
            }
        }
        // Interpret the last IN bracket
        QueryLine qLine = (QueryLine) item.getData();
        String oper = qLine.getOperator();
        // An operator containing "in" ends with its own list bracket, which belongs to the
        // statement, so one more character is kept. "a in (x, y) )" keeps "a in (x, y)".
        if (oper.indexOf("in") != -1) {
            trailingIndex++;
        }
        return tableItem.substring(leadingIndex, trailingIndex);
    }

    /**
     * Determine count of open brackets
     * 
     * @param lineNumber Input table line
     * @return Returns number of open brackets on this line
     */
    private int getOpeningBrackets(int lineNumber) {
        int bracketCount = 0;

        TableItem item = tablWhere.getTable().getItem(lineNumber);
        String qString = item.getText(1);

        // Only the run of spaces and "(" before the first other character is counted. The "(" of
        // an in-list, which follows the field, is therefore never taken as a user bracket.
        for (int i = 0; i < qString.length(); i++) {
            String querySubStr = qString.substring(i, i + 1);

            // ignore space or open bracket
            if (querySubStr.equals(SINGLESPACESTRING) || querySubStr.equals(OPENBRACKETSTRING)) {
                if (querySubStr.equals(OPENBRACKETSTRING)) {
                    bracketCount++;
                }
            } else {
                // start of columnname
                break;
            }
        }
        return bracketCount;
    }

    /**
     * Determine count of close brackets
     * 
     * @param lineNumber Input table line
     * @return Returns number of close brackets on this line
     */
    private int getClosingBrackets(int lineNumber) {
        int bracketCount = 0;
        TableItem item = tablWhere.getTable().getItem(lineNumber);
        String qString = item.getText(1);

        // Trailing ")" characters are counted down to index 1; a ")" at index 0 is never counted.
        for (int i = qString.length() - 1; i > 0; i--) {
            String querySubStr = qString.substring(i, i + 1);
            // ignore space or close bracket
            if (querySubStr.equals(SINGLESPACESTRING) || querySubStr.equals(CLOSINGBRACKETSTRING)) {
                if (querySubStr.equals(CLOSINGBRACKETSTRING)) {
                    bracketCount++;
                }
            } else {
                // start of columnname
                break;
            }
        }

        // The last bracket of an IN operator is not a user bracket
        QueryLine qLine = (QueryLine) item.getData();
        String oper = qLine.getOperator();
        // The trailing ")" of an in-list was counted above, so one is taken off. "a in (x, y) )"
        // gives 1. Any operator whose text contains "in" is treated this way.
        if (oper.indexOf("in") != -1) {
            bracketCount--;
        }
        return bracketCount;
    } // getClosingBrackets

    /** Does the actual operations on OK button pushed */
    protected void okPressed() {
        // doOk or doJoinOk must run first: they set the RHS lists that cloneAddHiddenTags then
        // walks.
        if (isJoinQuery) {
            doJoinOk();
        } else {
            doOk();
        }
    	cloneAddHiddenTags(); // Add hidden tag reference attributes
    	// which came from other step
    	// instance to this step's input
    	// attribute table which were
    	// used in this step's query
    	// statement
        super.okPressed();
    }

    /**
	 * Initialize the hidden tags
	 */
	private void identifyHiddenTags() {
		ArrayList list = originalQuery.getCondition();
		if (list == null) {
			return;
		}
		for (Iterator listIterator = list.iterator(); listIterator.hasNext();) {
			QueryLine queryLine = (QueryLine) listIterator.next();
			ArrayList rhsAttrList = queryLine.getRHS();
			for (Iterator attrListIterator = rhsAttrList.iterator(); attrListIterator.hasNext();) {
				Attribute attr = (Attribute) attrListIterator.next();
				Boolean bool = (Boolean) attr.getProperty("041");
				// takes hidden(reference tag) of previous fatoms
				if ((bool != null) && (!bool.equals(Boolean.FALSE))) {
					hiddenTags.add(attr);
				}
			}
		}
	}

	/**
	 * Build a attribute list which contains all the hidden tag attributes which
	 * are used by this run time instance
	 */
	private void cloneAddHiddenTags() {
		ArrayList list = originalQuery.getCondition();
		for (int j = 0; j < list.size(); j++) {
			QueryLine queryLine = (QueryLine) list.get(j);
			ArrayList newAttrList = new ArrayList();
			ArrayList rhsAttrList = queryLine.getRHS();
			for (Iterator attrListIterator = rhsAttrList.iterator(); attrListIterator.hasNext();) {
				Attribute attr = (Attribute) attrListIterator.next();
				// Attributes from another step are swapped for clones owned by this step. Own
				// attributes, and attributes without a step id, are kept.
				if (isOutsider(attr)) { // hidden tag
					Attribute hidden = cloneAddHiddenTag(attr);
					newAttrList.add(hidden);
				} else {
					newAttrList.add(attr);
				}
			}
			queryLine.setRHS(newAttrList);
		}
	}

	/**
	 * @param attr --
	 *            current query line attribute which references a reference tag
	 *            previous fatom instance
	 */
	private Attribute cloneAddHiddenTag(Attribute attr) {
		Attribute hidden = cloneTag(attr);
		Hashtable inTags = (Hashtable) fatomWrapper.getProperty("019");
		// A clone already registered in this step's "019" table is reused, so a second OK does not
		// register another copy.
		Attribute alreadyAdded = (Attribute) inTags.get(hidden.getName());
		Attribute attribute;
		// checking whether it was already added as user defined tags previously
		if (alreadyAdded != null) {
			attribute = alreadyAdded;
		} else {
			// Only a newly created clone is recorded with its source step.
			mapHiddenTag(hidden, attr);
			inTags.put(hidden.getName(), hidden);
			attribute = hidden;
		}
		return attribute;
	}

	/**
	 * Clones the given attribute as a hidden reference tag of this step.
	 * 
	 * @param destAttr --
	 *            original attribute reference object
	 */
	private Attribute cloneTag(Attribute destAttr) {
		String uKey = destAttr.getUniqueKey();
		Attribute newAttr = AttributeTypeFactory.getAttribute(destAttr, uKey, destAttr.getDescription());
		// "041" set to TRUE is the mark identifyHiddenTags looks for when the dialog opens again.
		newAttr.setProperty("041", Boolean.TRUE);
		newAttr.setProperty("027", fatomWrapper.getProperty("027"));
		newAttr.setProperty("080", "019");
		newAttr.setProperty("024", Boolean.TRUE);
		return newAttr;
	}

	/**
	 * Place temporary references as above inside the mapping hashtables of the
	 * (hidden)source
	 * 
	 * @param hidden
	 *            the new hidden tag
	 * @param destAttr
	 *            the hidden tag's source
	 */
	private void mapHiddenTag(Attribute hidden, Attribute destAttr) {
		// The source step must be in bpSteps, because getFatom returns null when no step id
		// matches.
		Wrapper sourceFatom = getFatom((String) destAttr.getProperty("027"));
		Hashtable mappers = (Hashtable) sourceFatom.getProperty("022");
		String uKey = destAttr.getUniqueKey();
		ArrayList refs = (ArrayList) mappers.get(uKey);
		if (refs == null) {
			refs = new ArrayList();
			mappers.put(uKey, refs);
		}
		// One source key may hold several clones, one per step that uses it.
		refs.add(hidden);
	}

	/**
	 * Extracts Fatom from the BP step list
	 * 
	 * @param stepId
	 *            the step id of the fatom
	 */
	private Wrapper getFatom(String stepId) {
		Wrapper tempFatom = null;
		Wrapper tempStep = null;
		String fatomId = null;

		// Each bpSteps entry is a step wrapper whose "023" property holds the fatom. The first one
		// with a matching "027" is returned.
		for (Iterator steps = bpSteps.iterator(); steps.hasNext();) {
			tempStep = (Wrapper) steps.next();
			tempFatom = (Wrapper) tempStep.getProperty("023");
			fatomId = (String) tempFatom.getProperty("027");
			if (stepId.equals(fatomId)) {
				return tempFatom;
			}
		}
		return null;
	}

	/**
	 * Checks the attribute as a reference tag
	 * 
	 * @param attr
	 *            the attribute
	 */
	private boolean isOutsider(Attribute attr) {
		String stepId = (String) attr.getProperty("027");
		String currStepId = (String) fatomWrapper.getProperty("027");
		// An attribute without a step id counts as belonging to this step.
		if (stepId != null) {
			if (!stepId.equals(currStepId)) {
				return true;
			}
		}
		return false;
	}

    private void doOk() {
        // Note that condition, order need to be processed for query
        // string building in the rest...

        Hashtable uniqueKeyOperHash = new Hashtable();
        String[] uniqueKeyMappingOper = null;
        // From here on the working tag table is the one returned by getFatomHash.
        fatomsHash = tempTagHash;
        subTotals = butnSubTotal.getSelection();
        grandTotals = butnGrandTotal.getSelection();
        details = butnDetails.getSelection();

        // Clear condition array - if it exists
        ArrayList condition = originalQuery.getCondition();
        if (condition != null) {
            // The list is cleared so that constructCondition fills it only with the current table
            // rows.
            condition.clear();
        }

        ArrayList arrCondition = constructCondition();
        // Place table contents
        StringBuffer queryBuffer = new StringBuffer();

        String boName = null;

        for (int count = 0; count < arrCondition.size(); count++) {
        	// A fresh array is created per line, because the one stored in uniqueKeyOperHash for
        	// an earlier line must not change.
        	uniqueKeyMappingOper = new String[2]; // unique key and operator constant
        	boolean isDateToDateTimeMap = false;
            

            QueryLine qLine = (QueryLine) arrCondition.get(count);
            // null marks a first line written as "WHERE ". A stored "WHERE" gives " WHERE ".
            String logicalStr = qLine.getLogicalOperator();
            if (logicalStr != null) {
                queryBuffer.append(SINGLESPACESTRING + logicalStr);
                queryBuffer.append(SINGLESPACESTRING);
            } else {
                queryBuffer.append("WHERE ");
            }

            // ..Clause
            int openingBrackets = getOpeningBrackets(count);
            // Bracket counts are read from the row text and stored in the QueryLine only here. The
            // bracket buttons edit just the text.
            qLine.setOpeningBracketCount(openingBrackets);
            for (int i = 0; i < openingBrackets; i++) {
                queryBuffer.append(OPENBRACKETSTRING);
            }
            String lhsString = (String) qLine.getLHS().getProperty("004");
            String lhsDataType = identifyDataType(qLine.getLHS());

            // setHasComposite must have been called before OK, since a null Boolean cannot be
            // unboxed.
            if (hasComposite.booleanValue()){
                boolean isPK = false;
                for(Attribute pkAttr:primaryKeyAttrList) {
                    if(pkAttr.getName().equals(lhsString)) {
                            isPK = true;
                            break;
                    }
                }
                if(!isPK) {
                lhsString = SimplePersistentObjectImpl.getFieldName(lhsString);
                } else {
                        boName = null;
                        // get the table alias name from the BOLIST, if there is no table ALIAS name, just take the BO name
                        
                        boName=getBOName();
                        if(boName==null){
                            String displayName = qLine.getLHS().getProperty("018").toString();
                            int lastIndex = displayName.indexOf('_');
                            boName = lastIndex < 0 ? displayName : displayName.substring(0,lastIndex);
                        }		
                    	// A BO name "Account" gives "AccountID." followed by the field name.
                    	lhsString = boName + "ID" + "." + SimplePersistentObjectImpl.getFieldName(lhsString);	
                }
            } else {
            	// An LHS whose "BOID" property reads "true" is written as the BOID field instead
            	// of its own name.
            	lhsString =SimplePersistentObjectImpl.getFieldName((qLine.getLHS().getProperty("BOID")!=null && Boolean.valueOf(qLine.getLHS().getProperty("BOID").toString()).booleanValue()) ? "BOID" : lhsString);
            }
    			// If the attribute data type is TIMESTAMP, the condition may need
    			// to be built as a date to date time mapping
    
    			if (null != lhsDataType && !"".equalsIgnoreCase(lhsDataType)
    					&& lhsDataType.equalsIgnoreCase(DataType.TIMESTAMP.toString())) {
    					isDateToDateTimeMap = true;
    			}
    
    		// For TIMESTAMP fields the field and operator are left out here.
    		// modifyQueryFromDateToDateTime writes them when the RHS is a value; a queryable field
    		// RHS has them written just before it.
    		if (!isDateToDateTimeMap){
            queryBuffer.append(lhsString);
    		}
            queryBuffer.append(SINGLESPACESTRING);

            // Get operator
            String oper = qLine.getOperator();
    		if (!isDateToDateTimeMap){
            queryBuffer.append(oper);
    		}
            // .. Clause
            ArrayList mapList = qLine.getMappings();
            // A TIMESTAMP field compared with a queryable field gets its field and operator here,
            // before the RHS written by the branches below.
            if (isDateToDateTimeMap && !mapList.isEmpty()
                    && queryableHash.containsKey(((Attribute) mapList.get(0)).getProperty("018"))) {
                queryBuffer.append(lhsString + SINGLESPACESTRING + oper);
            }
            if (mapList.isEmpty()) {
                if (oper.startsWith("is")) {
                    queryBuffer.append(" null");
                } else {
                    Assert.isTrue(false);
                }
            } else if (mapList.size() < 2) {
                Attribute attBt = (Attribute) mapList.get(0);
                String atName = (String) attBt.getProperty("018");
                // An RHS that is itself a queryable field name is compared field to field in the
                // text and is bound to no parameter.
                if (queryableHash.containsKey(atName)) {
                                        String tString = SimplePersistentObjectImpl
                                                                        .getFieldName((attBt.getProperty("BOID")!=null && Boolean.valueOf(attBt.getProperty("BOID").toString()).booleanValue()) ? "BOID"
                                                                                                        : attBt.getName());
                    queryBuffer.append(" " + tString);
                } else {
                    // Only attributes that become "?" go into RHS, in the order of the
                    // placeholders, so bind values line up with them. The between branch below
                    // keeps the same order.
                    ArrayList attributeList = new ArrayList();
                    attributeList.add(attBt);
                    qLine.setRHS(attributeList);
		    			if(isDateToDateTimeMap){
		    				modifyQueryFromDateToDateTime( count, attBt, uniqueKeyMappingOper, oper, lhsString, queryBuffer,uniqueKeyOperHash);
		    				if (!identifyDataType(attBt).equalsIgnoreCase(DataType.DATE.toString())) {
		    					queryBuffer.append(" ? ");
		    				}
		    			} else {
                    queryBuffer.append(QUESTIONMARKWITHSPACES);
                }
                }
            } else {
                // can only be a "in" or a "between"
                if (oper.equalsIgnoreCase(BETWEENSTRING)) {
                    ArrayList attributeList = new ArrayList();

                    Attribute attBt = (Attribute) mapList.get(0);

                    String atName = (String) attBt.getProperty("018");
                    
                    if (queryableHash.containsKey(atName)) {

                        String tString = SimplePersistentObjectImpl
						.getFieldName((attBt.getProperty("BOID")!=null && Boolean.valueOf(attBt.getProperty("BOID").toString()).booleanValue()) ? "BOID"
								: attBt.getName());
                        queryBuffer.append(" "+ tString);
                    } else {
                    	 attributeList.add(attBt);
                    	 qLine.setRHS(attributeList);
                         if(isDateToDateTimeMap){
                             	modifyQueryFromDateToDateTime( count, attBt, uniqueKeyMappingOper, oper, lhsString, queryBuffer,uniqueKeyOperHash);
        	    			queryBuffer.append(" ? ");
        	    		} else {
        	    			queryBuffer.append(QUESTIONMARKWITHSPACES);
        	    		}
                    } // if then
                   

                    // Later between values are joined with " AND ".
                    for (int index = 1; index < mapList.size(); index++) {
                        Attribute attBt1 = (Attribute) mapList.get(index);
                        String atName1 = (String) attBt1.getProperty("018");
                        if (queryableHash.containsKey(atName1)) {
                            String tString = SimplePersistentObjectImpl
							.getFieldName((attBt1.getProperty("BOID")!=null && Boolean
									.valueOf(attBt1.getProperty("BOID").toString()).booleanValue()) ? "BOID"
									: attBt1.getName());
						    
                            queryBuffer.append(ANDSTRINGWITHSPACES + tString);
                        } else {

                        	attributeList.add(attBt1);
                        	 qLine.setRHS(attributeList);
                            queryBuffer.append(ANDSTRINGWITHSPACES + "?" + SINGLESPACESTRING);
                        }
                    } // for

                    qLine.setRHS(attributeList);
                } else { // if "in" operator
                    ArrayList attributeList = new ArrayList();

                    Attribute attBt2 = (Attribute) mapList.get(0);

                    String atName = (String) attBt2.getProperty("018");
                    
                    if (queryableHash.containsKey(atName)) {

                        String tString = SimplePersistentObjectImpl
                        .getFieldName((attBt2.getProperty("BOID")!=null && Boolean.valueOf(attBt2.getProperty("BOID").toString()).booleanValue()) ? "BOID"
                                : attBt2.getName());
                        queryBuffer.append(OPENBRACKETSTRING + SINGLESPACESTRING + tString + SINGLESPACESTRING);
                    } else {

                        attributeList.add(attBt2);
                        qLine.setRHS(attributeList);
                        if(isDateToDateTimeMap){
			                                   	modifyQueryFromDateToDateTime( count, attBt2, uniqueKeyMappingOper, oper, lhsString, queryBuffer,uniqueKeyOperHash);
			                                	  }
                    queryBuffer.append(OPENBRACKETSTRING);
                    // The value for the first argument
                    queryBuffer.append(SINGLESPACESTRING + "?" + SINGLESPACESTRING);
                        }
                    for (int index = 1; index < mapList.size(); index++) {
                        Attribute attBt3 = (Attribute) mapList.get(index);
                        String atName2 = (String) attBt3.getProperty("018");
                        if (queryableHash.containsKey(atName2)) {

                        	 String tString = SimplePersistentObjectImpl
                             .getFieldName((attBt3.getProperty("BOID")!=null && Boolean.valueOf(attBt3.getProperty("BOID").toString()).booleanValue()) ? "BOID"
                                     : attBt3.getName());
                             queryBuffer.append("," + SINGLESPACESTRING  + tString + SINGLESPACESTRING );
                        } else {

                        	attributeList.add(attBt3);
                            queryBuffer.append(",?" + SINGLESPACESTRING);
                        }
                    }
                    // for

                    qLine.setRHS(attributeList);
                    queryBuffer.append(") ");
                }

            }

            // ..Clause
            int closingBrackets = getClosingBrackets(count);
            // Closing brackets are stored and written after the statement, the same way as the
            // opening ones.
            qLine.setClosingBracketCount(closingBrackets);
            for (int i = 0; i < closingBrackets; i++) {
                queryBuffer.append(")");
            }

        } // for i

        // ------------------------------

        // Sort table
        ArrayList arrList = new ArrayList();

        TableItem[] items = tablSort.getTable().getItems();
        for (int i = 0; i < items.length; i++) {
            TableItem item = items[i];
            Object[] arr = new Object[2];
            String attrStr = item.getText(1);
            String orderStr = item.getText(0);

            try {
                Attribute att = (Attribute) sortHash.get(attrStr);
                if (att == null) {
                    // A sort row whose text is not a key in sortHash is logged and left out of the
                    // ORDER BY.
                    throw new Exception();
                }
                arr[0] = att;
                arr[1] = orderStr;

                arrList.add(arr);
            } catch (Exception bfe) {
                LOG.error(bfe.getMessage());
            }
        }
        // Put the arrOrder into the query object
        originalQuery.setOrder(arrList);

        ArrayList arrOrder = originalQuery.getOrder();
        int orderCount = arrOrder.size();
        if (orderCount > 0) {
            // Entries are joined with a comma and no space, as in " ORDER BY <a> ASC,<b> DESC".
            queryBuffer.append(" ORDER BY ");

            Object[] Arr = (Object[]) arrOrder.get(0);
            String attributeName = (String) ((Attribute) Arr[0]).getProperty("004");
            Boolean isBOID = (Boolean)((Attribute)Arr[0]).getProperty("BOID");
            Boolean isCompositeID = (Boolean)((Attribute)Arr[0]).getProperty("482");
            // A BOID attribute is sorted by BOID, unless it is part of a composite ID ("482"). In
            // that case it keeps its own name and gets the "<BO name>ID." prefix below.
            attributeName = SimplePersistentObjectImpl.getFieldName(isBOID!=null && isBOID.booleanValue() ? ((isCompositeID != null && isCompositeID.booleanValue()) ? attributeName : "BOID"): attributeName);
            if (isCompositeID != null && isCompositeID) {
                // boName may already be set from the WHERE part. Otherwise it is taken from the BO
                // list.
                if (boName == null){
                	boName = getBOName();
                }
                StringBuffer strBuff = new StringBuffer();
                strBuff.append(boName).append("ID.").append(attributeName);
                attributeName = strBuff.toString();
            }
            String attributeOrder = (String) Arr[1];
            queryBuffer.append(attributeName);
            queryBuffer.append(SINGLESPACESTRING);
            queryBuffer.append(attributeOrder);

            for (int num = 1; num < orderCount; num++) {
                Arr = (Object[]) arrOrder.get(num);
                attributeName = (String) ((Attribute) Arr[0]).getProperty("004");
                isBOID = (Boolean)((Attribute)Arr[0]).getProperty("BOID");
                isCompositeID = (Boolean)((Attribute)Arr[0]).getProperty("482");
                attributeName = SimplePersistentObjectImpl.getFieldName(isBOID!=null && isBOID.booleanValue() ? ((isCompositeID != null && isCompositeID.booleanValue()) ? attributeName : "BOID"): attributeName);
                if (isCompositeID != null && isCompositeID) {
                    if (boName == null){
                    	boName = getBOName();
                    }
                    StringBuffer strBuff = new StringBuffer();
                    strBuff.append(boName).append("ID.").append(attributeName);
                    attributeName = strBuff.toString();
                }
                attributeOrder = (String) Arr[1];
                queryBuffer.append(',');
                queryBuffer.append(attributeName);
                queryBuffer.append(SINGLESPACESTRING);
                queryBuffer.append(attributeOrder);
            }
        }
        String completeQuery = queryBuffer.toString();
        originalQuery.setQueryString(completeQuery);
    } // doOk

    private String getBOName() {
    	String boName = null;
    	Iterator boListIterator = originalQuery.getBOList().iterator();
    	Object boNames = null;
		 while(boListIterator.hasNext()){
		 boNames = boListIterator.next();
		 // Only String[] entries count, and element 0 of the first one is used. null is returned
		 // when there is none.
		 if(boNames.getClass().isArray() && boNames instanceof String[]  ) {
			String[] boNamesArray = (String[])boNames;
			boName = boNamesArray[0];
			break;
		 }
		 }
		return boName;
	}	

	private void modifyQueryFromDateToDateTime(int count, Attribute attBt,
    		String[] uniqueKeyMappingOper, String oper, String lhsString, StringBuffer queryBuffer ,Hashtable uniqueKeyOperHash) {
    	String rhsDataType = identifyDataType(attBt);
    	// Both attributes must carry a DataType under "009", since identifyDataType calls toString
    	// on it.
    	if (rhsDataType.equalsIgnoreCase(DataType.DATE.toString())) {
    		// Prepare the values for constants and set to Query which will
    		// be sent to background.
    		// Signifying the mapping between attribute and operator
    		// {index 0 = Attribute unique key, index 1 = operator
    		// signifying constant }
    		String signChange = changeOperatorSignToConstants(oper);
    		// The line index maps to {unique key of the RHS attribute, operator constant name}.
    		// The whole table is set on the query again each time.
    		uniqueKeyMappingOper[0] = attBt.getUniqueKey();
    		uniqueKeyMappingOper[1] = signChange;
    		uniqueKeyOperHash.put(count,uniqueKeyMappingOper);
    		originalQuery.setUniqueKeyOperHash(uniqueKeyOperHash);
    	    buildDateQueryToDateTime(oper, queryBuffer, lhsString);
			} else {
			queryBuffer.append(lhsString);
            queryBuffer.append(SINGLESPACESTRING);
            queryBuffer.append(oper);
            queryBuffer.append(SINGLESPACESTRING);
        }
    }

    /**
     * Maps a comparison operator to the name of its constant
     * 
     * @param oper the operator
     * @return the constant name, or null for other operators
     */
    private String changeOperatorSignToConstants(String oper) {
    	// This returns the constant's name as text, not its value. "in", "between" and other
    	// operators give null.
    	if (oper.equalsIgnoreCase("=")) {
    		return "CommonConstants.EQUAL";
		} else if (oper.equalsIgnoreCase(">=")) {
			 return "CommonConstants.GREATER_EQUAL";
		} else if (oper.equalsIgnoreCase(">")) {
			return "CommonConstants.GREATER";
		} else if (oper.equalsIgnoreCase("<=")) {
			return "CommonConstants.LESSER_EQUAL";
		} else if (oper.equalsIgnoreCase("<")) {
			return "CommonConstants.LESSER";
		}
    	return null;
    }

    /**
     * Appends the date to date time condition for the given operator
     * 
     * @param operator the comparison operator
     * @param qryBuff the query being built
     * @param lhsStr the left hand side field
     */
    private void buildDateQueryToDateTime(String operator, StringBuffer qryBuff, String lhsStr) {
    	if (null != operator && !"".equalsIgnoreCase(operator) && operator.length() > 0) {
    		// "=" becomes a closed range, "X >= ? and X <= ? ", with two placeholders for one
    		// value. ">" is written like ">=" and "<" like "<="; the strict form survives only in
    		// the constant from changeOperatorSignToConstants. Other operators append nothing.
    		if (operator.equalsIgnoreCase("=")) {
    			qryBuff.append(lhsStr).append(" >= ? and ").append(lhsStr).append(" <= ? ");
    		} else if (operator.equalsIgnoreCase(">=") || operator.equalsIgnoreCase(">")) {
    			qryBuff.append(lhsStr).append(" >= ?");
    		} else if (operator.equalsIgnoreCase("<=") || operator.equalsIgnoreCase("<")) {
    			qryBuff.append(lhsStr).append(" <= ?");
    		}
    	}
	}

	private String identifyDataType(Attribute attr) {
    	DataType dataType = (DataType) attr.getProperty("009");
    	return dataType.toString();
    }

    private void doJoinOk() {
        // Note that condition, order need to be processed for query
        // string building in the rest...
        fatomsHash = tempTagHash;
        subTotals = butnSubTotal.getSelection();
        grandTotals = butnGrandTotal.getSelection();
        details = butnDetails.getSelection();

        // Clear condition array - if it exists
        ArrayList condition = originalQuery.getCondition();
        if (condition != null) {
            condition.clear();
        }

        ArrayList arrCondition = constructCondition();
        // Place table contents
        StringBuffer queryBuffer = new StringBuffer();

        for (int count = 0; count < arrCondition.size(); count++) {

            QueryLine qLine = (QueryLine) arrCondition.get(count);
            String logicalStr = qLine.getLogicalOperator();
            if (logicalStr != null) {
                queryBuffer.append(SINGLESPACESTRING + logicalStr);
                queryBuffer.append(SINGLESPACESTRING);
            } else {
                queryBuffer.append("WHERE ");
            }

            // ..Clause
            int openingBrackets = getOpeningBrackets(count);
            qLine.setOpeningBracketCount(openingBrackets);
            for (int i = 0; i < openingBrackets; i++) {
                queryBuffer.append(OPENBRACKETSTRING);
            }

			// get the table alias for the left hand side

            BOSJoinsHelper.setTableAlias(qLine.getLHS(), originalQuery.getBOList());

            // setTableAlias must run before "199" is read, because the text uses the aliased name.
            String lhsString = (String) qLine.getLHS().getProperty("199");
            queryBuffer.append(lhsString);
            queryBuffer.append(SINGLESPACESTRING);

            // Get operator
            String oper = qLine.getOperator();
            queryBuffer.append(oper);

            // .. Clause
            ArrayList mapList = qLine.getMappings();

            // Any "is" operator is written as "null" whatever its mappings hold.
            if (oper.startsWith("is")) {
                queryBuffer.append(" null ");
            } else if (mapList.size() < 2) {
                Attribute attBt = (Attribute) mapList.get(0);

                // get the table alias for the second table
                BOSJoinsHelper.setTableAlias(attBt, originalQuery.getBOList());

                String atName = (String) attBt.getProperty("018");
                if (queryableHash.containsKey(atName)) {
                    queryBuffer.append(" " + attBt.getProperty("199"));
                } else {
                    ArrayList atrrbuteList = new ArrayList();
                    atrrbuteList.add(attBt);
                    qLine.setRHS(atrrbuteList);
                    queryBuffer.append(QUESTIONMARKWITHSPACES);
                }
            } else {
                // can only be a "in" or a "between"
                if (oper.equalsIgnoreCase(BETWEENSTRING)) {
                    ArrayList attributeList = new ArrayList();

                    Attribute attBt = (Attribute) mapList.get(0);

					// get the table alias for the second table
					BOSJoinsHelper.setTableAlias(attBt, originalQuery.getBOList());

                    String atName = (String) attBt.getProperty("018");
                    if (queryableHash.containsKey(atName)) {
                        queryBuffer.append(" " + attBt.getProperty("199"));
                    } else {
                        attributeList.add(attBt);

                        queryBuffer.append(QUESTIONMARKWITHSPACES);
                    } // if then

                    for (int index = 1; index < mapList.size(); index++) {
                        Attribute attBt1 = (Attribute) mapList.get(index);

						// get the table alias for the second table
						BOSJoinsHelper.setTableAlias(attBt1, originalQuery.getBOList());

                        String atName1 = (String) attBt1.getProperty("018");
                        if (queryableHash.containsKey(atName1)) {
                            queryBuffer.append(ANDSTRINGWITHSPACES + attBt1.getProperty("199"));
                        } else {
                            attributeList.add(attBt1);
                            qLine.setRHS(attributeList);
                            queryBuffer.append(ANDSTRINGWITHSPACES + "?" + SINGLESPACESTRING);
                        }
                    } // for
                    qLine.setRHS(attributeList);
                } else { // if "in" operator
                    ArrayList attrList = new ArrayList();
                    queryBuffer.append(OPENBRACKETSTRING);

                    Attribute attBt2 = (Attribute) mapList.get(0);

					// get the table alias for the second table
					BOSJoinsHelper.setTableAlias(attBt2, originalQuery.getBOList());

                    String atName = (String) attBt2.getProperty("018");
                    if (queryableHash.containsKey(atName)) {
                        queryBuffer.append(SINGLESPACESTRING + attBt2.getProperty("199") + SINGLESPACESTRING);
                    } else {
                        attrList.add(attBt2);
                        queryBuffer.append(QUESTIONMARKWITHSPACES);
                    }
                    for (int index = 1; index < mapList.size(); index++) {
                        Attribute attBt3 = (Attribute) mapList.get(index);

						// get the table alias for the second table
						BOSJoinsHelper.setTableAlias(attBt3, originalQuery.getBOList());

                        String atName2 = (String) attBt3.getProperty("018");
                        if (queryableHash.containsKey(atName2)) {
                            queryBuffer.append("," + SINGLESPACESTRING + attBt3.getProperty("199") + SINGLESPACESTRING);
                        } else {
                            attrList.add(attBt3);
                            queryBuffer.append(",?" + SINGLESPACESTRING);
                        }
                    } // for
                    qLine.setRHS(attrList);
                    queryBuffer.append(") ");
                }
            }

            // ..Clause
            int closingBrackets = getClosingBrackets(count);
            qLine.setClosingBracketCount(closingBrackets);
            for (int i = 0; i < closingBrackets; i++) {
                queryBuffer.append(")");
            }

        } // for i

        // ------------------------------

        // Sort table
        ArrayList arrList = new ArrayList();

        TableItem[] items = tablSort.getTable().getItems();
        for (int i = 0; i < items.length; i++) {
            TableItem item = items[i];
            Object[] arr = new Object[2];
            String attrStr = item.getText(1);
            String orderStr = item.getText(0);

            try {
                Attribute att = (Attribute) sortHash.get(attrStr);
                if (att == null) {

                    throw new Exception("QueryBuilder.doJoinsOk cannot find attribute in sort params");

                }

				//get the table alias for the second table 
				BOSJoinsHelper.setTableAlias(att, originalQuery.getBOList());

                // Sort attributes are also aliased here, before the ORDER BY below reads their
                // "199" property.
                arr[0] = att;
                arr[1] = orderStr;

                arrList.add(arr);
            } catch (Exception bfe) {
                LOG.error(bfe.getMessage());
            }
        }
        // Put the arrOrder into the query object
        originalQuery.setOrder(arrList);

        ArrayList arrOrder = originalQuery.getOrder();
        int orderCount = arrOrder.size();
        if (orderCount > 0) {
            queryBuffer.append(" ORDER BY ");

            Object[] Arr = (Object[]) arrOrder.get(0);

			String attributeName = (String) ((Attribute) Arr[0]).getProperty("199");
            String attributeOrder = (String) Arr[1];
            queryBuffer.append(attributeName);
            queryBuffer.append(SINGLESPACESTRING);
            queryBuffer.append(attributeOrder);

            for (int num = 1; num < orderCount; num++) {
                Arr = (Object[]) arrOrder.get(num);
				attributeName = (String) ((Attribute) Arr[0]).getProperty("199");
                attributeOrder = (String) Arr[1];
                queryBuffer.append(',');
                queryBuffer.append(attributeName);
                queryBuffer.append(SINGLESPACESTRING);
                queryBuffer.append(attributeOrder);
            }
        }
        String completeQuery = queryBuffer.toString();
        originalQuery.setQueryString(completeQuery);

    } // doJoinOk

    /**
     * Retrieves subTotal status.
     * 
     * @return boolean - true indicates selection folowed by false
     */
    public boolean getSubTotalStatus() {
        return subTotals;
    }

    /**
     * Retrieves grandTotal status.
     * 
     * @return boolean - true indicates selection folowed by false
     */
    public boolean getGrandTotalStatus() {
        return grandTotals;
    }

    /**
     * Retrieves details status.
     * 
     * @return boolean - true indicates selection folowed by false
     */
    public boolean getDetailsStatus() {
        return details;
    }

    // Do nothing - "empty" default methods
    public void widgetDefaultSelected(SelectionEvent event) {
    }

    /**
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent modifyEvent) {
        updateComponents();
    }

    public void widgetSelected(SelectionEvent event) {
        Widget widget = event.widget;

        if (widget.equals(combFields)) {
            // Do not override the previous tag text when in edit flow
            if (!editFlow) {
	            // defaults to empty string before the operator combo is initialized
	            selectTagText.setText("");
                initOperatorsAndTagsCombos();
            }

        }

        else if (widget.equals(combOper)) {

            String operator = combOper.getItem(combOper.getSelectionIndex());
            // Select is disabled for operators starting with "<O".
            if (operator.startsWith("<O")) {
                butnSelect.setEnabled(false);
            } else {
                butnSelect.setEnabled(true);
            }

            boolean isAnIsOperator = combOper.getText().startsWith("is");
            if (isAnIsOperator) {
                // if it is an IS or IS NOT, put null into the tag text
                selectTagText.setText("null");
                // An "is" operator takes the literal tag "null", so Select is not needed.
                butnSelect.setEnabled(false);
            } else if (!editFlow) {
                selectTagText.setText("");
                butnSelect.setEnabled(true);
            }
            // Changing the operator discards the collected parameters.
            listParams.removeAll();

        } else if (widget.equals(butnVerify)) {
            // placeClause inserts the line built by verify() during the previous updateComponents
            // call, not one built from this click.
            placeClause();
            selectTagText.setText("");
            initOperatorsAndTagsCombos();
            listParams.removeAll();

        } else if (widget.equals(butnInsert)) {
            placeParams();

        } else if (widget.equals(butnRemove)) {
            removeParams();

        } else if (widget.equals(butnSortInsert)) {
            placeSortParams();

        } else if (widget.equals(butnSortRemove)) {
            removeSortParams();

        } else if (widget.equals(butnDelete)) {
            deleteQueryLine();

        } else if (widget.equals(butnDeleteAll)) {
            deleteQueryAll();

        } else if (widget.equals(butnWhereUp)) {
            moveWhereUp();
        } else if (widget.equals(butnWhereDown)) {
            moveWhereDown();

        } else if (widget.equals(butnSortUp)) {
            moveSortUp();
        } else if (widget.equals(butnSortDown)) {
            moveSortDown();

        } else if (widget.equals(butnOpenBracket)) {
            openBracket();

        } else if (widget.equals(butnCloseBracket)) {
            closeBracket();

        } else if (widget.equals(butnUnOpenBracket)) {
            unOpenBracket();

        } else if (widget.equals(butnUnCloseBracket)) {
            unCloseBracket();

        } else if (widget.equals(butnSubTotal)) {
            updateDetails();

        } else if (widget.equals(butnGrandTotal)) {
            updateDetails();

        } else if (widget.equals(butnDetails)) {
            updateDetails();

        }
        else if (widget.equals(butnSelect)) {
            openSelectTagDialog();
        }
        // This runs after every action. The checks below then override some of the button states
        // it set.
        updateComponents();

        // Grey out verify button till it makes sense to do
        if (widget.equals(butnVerify)) {
            // Verify, Insert and sort Insert are disabled right after use, until the next
            // selection enables them again.
            butnVerify.setEnabled(false);
        } else if (widget.equals(butnInsert)) {
            butnInsert.setEnabled(false);
        } else if (widget.equals(butnSortInsert)) {
            butnSortInsert.setEnabled(false);
        } else if (widget.equals(butnEdit)) {
			// From non edit flow, when 'Edit' is pressed, it has to go to edit
			// mode ONLY
            // To the other remaining buttons, the flow doesn't change
            editFlow = true;
            // Edit is handled after updateComponents, so the state set here lasts until the next
            // event.
            selectTagText.setText("");
            listParams.removeAll();
            int index = tablWhere.getTable().getSelectionIndex();
            Item tableItem = tablWhere.getTable().getItem(index);
            QueryLine queryLine = (QueryLine) tableItem.getData();
            doContextEditSwitching(queryLine);
            highlightFieldsCombo(queryLine);
            highlightOperatorCombo(queryLine);
            ArrayList innerQuery = queryLine.getMappings();
            // One mapping goes to the tag text and several go to the parameter list. An "is" line
            // with no mappings fills neither.
            if (innerQuery.size() == 1) {
                Attribute attr = (Attribute) innerQuery.get(0);
                selectTagText.setText((String) attr.getProperty("018"));
            } else {
                for (Iterator itr = queryLine.getMappings().iterator(); itr.hasNext();) {
                    Attribute attr = (Attribute) itr.next();
                    listParams.add((String) attr.getProperty("018"));
                }
            }
        }

    }

    /** Set selection of comboBox base on edit query */
    private void highlightOperatorCombo(QueryLine queryLine) {
        String operator = queryLine.getOperator();
        // An operator missing from the combo gives index -1, which SWT's select ignores.
        combOper.select(combOper.indexOf(operator));

    }

    /** Set drop down list base on edit query */
    private void highlightFieldsCombo(QueryLine queryLine) {
        String itemName = (String) queryLine.getLHS().getProperty("018");
        int idx = -1;
        idx = combFields.indexOf(itemName);
        // The LHS display name is tried first, then its "004" property.
        if ( idx == -1)
        {
             // This should be a direct attribute
            idx = combFields.indexOf((String)queryLine.getLHS().getProperty("004"));
        }
        combFields.select(idx);
        combFields.setFocus();
    }

    /**
     * Modify the Query pads accordingly
     * 
     * @param queryLine
     */
    private void doContextEditSwitching(QueryLine queryLine) {
        // Verify button needs to be hit to proceed
        butnVerify.setEnabled(true);
        // allow switching to OR/AND buttons, based on disaplayed query
        int index = tablWhere.getTable().getSelectionIndex();
        // For row 0 the AND/OR radios are left alone, because the first line has no logical
        // operator.
        if (index > 0) {
            butnOr.setEnabled(true);
            butnAnd.setEnabled(true);
            if (queryLine.getLogicalOperator() != null && queryLine.getLogicalOperator().equals(ANDSTRING)) {
                butnAnd.setSelection(true);
                butnOr.setSelection(false);
            }
            if (queryLine.getLogicalOperator() != null && queryLine.getLogicalOperator().equals("OR")) {
                butnOr.setSelection(true);
                butnAnd.setSelection(false);
            }
        }
        butnSelect.setEnabled(true);
    }

    /**
     * Updates the details
     */
    private void updateDetails() {
        // At least one of Sub Total, Grand Total and Details stays checked. Clearing the last one
        // turns Details back on.
        if (!butnSubTotal.getSelection() && !butnGrandTotal.getSelection() && !butnDetails.getSelection()) {
            butnDetails.setSelection(true);
        }
    }

    /**
     * @return the fatom hash, this is where all the user defined tags are used
     */
    public Hashtable getFatomHash() {
        return fatomsHash;
    }

    /**
     * Sets the wrapper
     * 
     * @param fatom - The Fatom wrapper
     */
    public void setFatomWrapper(Wrapper fatom) {
        fatomWrapper = fatom;
    }

    public void setIsJoinQuery(boolean bool) {
        isJoinQuery = bool;
    }

    /**
     * @param fatomList the business process steps
     */
    public void setBpSteps(ArrayList fatomList) {
        bpSteps = fatomList;

    }

    /* Setters for flags to control the display of query builder */
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void setCustomizable(boolean isCustomizable) {
        this.isCustomizable = isCustomizable;
    }

    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    private void openSelectTagDialog() {

        // Query Builder Select Tag Dialog
        QueryBuilderSelectTagDialog selectTagDialog = new QueryBuilderSelectTagDialog(Display.getCurrent()
                .getActiveShell());
        // Nothing opens when no previous step wrappers are set.
        if (null != this.getPreviousStepWrappers()) {

            selectTagDialog.setPreviousStepWrappers(this.getPreviousStepWrappers());

            selectTagDialog.setTagTypes(tagTypes);

            selectTagDialog.setFields(field);
            // open the dialog
            int choice = selectTagDialog.open();
            if (choice == Dialog.CANCEL) {
                return;
            }
            // The select dialog hands back its choice through the static selectedTagTextValue,
            // which is read only when the dialog was not cancelled.
            selectTagText.setText(selectedTagTextValue);
            addToolTip(selectTagText);
        }
    }

    /**
     * Returns the previousStepWrappers, apt only for BOS query builder
     * 
     * @return Returns the previousStepWrappers.
     */
    public ArrayList getPreviousStepWrappers() {
        return previousStepWrappers;
    }

    /**
     * @param previousStepWrappers The previousStepWrappers to set.
     */
    public void setPreviousStepWrappers(ArrayList previousStepWrappers) {
        this.previousStepWrappers = previousStepWrappers;
    }

    /**
     * Shows the selected tag as tool tip on hover
     * 
     * @param text the text to add the listener to
     */
    private void addToolTip(final Text text) {
		text.addMouseTrackListener(new MouseTrackAdapter() {

            public void mouseHover(MouseEvent mouseEvent) {
                // The text is read at hover time, so the tool tip always shows the current tag.
                String toolTip = selectTagText.getText();
                selectTagText.setToolTipText(toolTip);
            }
        });
    }

}
