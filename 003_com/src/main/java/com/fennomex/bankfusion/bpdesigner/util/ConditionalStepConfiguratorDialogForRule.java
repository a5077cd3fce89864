/*
 * Shows a JFace dialog that lists a step's rule-type input tags and lets the user edit the rule or
 * add a condition. Each table row comes from the wrapper's "019" property, and the only rows shown
 * are attributes whose metadata "009" equals "RULE". The Edit button opens a RuleMapper, and the
 * Add button opens a step picker. Add also appends the chosen step to the shared next-step list
 * and raises the condition count. The caller must call setWrapper and setNextStepList before
 * open(), since building the dialog area fills the table from the wrapper. Afterwards the caller
 * reads back getStepList and getNumberOfConditions.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.rulebuilder.RuleMapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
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
 * The dialog is its own SelectionListener, so button presses and table selections all reach
 * widgetSelected.
 */
public class ConditionalStepConfiguratorDialogForRule extends Dialog implements SelectionListener {
    /**
     * Created once when the class loads and shared by every instance of this dialog as its window
     * icon.
     */
    public static Image SHELL_IMAGE = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
            "icons/properties.GIF").createImage();

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText("Conditional Step Configurator");
        shell.setImage(SHELL_IMAGE);
    }

    // ~Instace Vars
    // =========================================================
    private Wrapper fatomWrapper;

    /**
     * Stays null when the one-argument constructor is used, and is passed on unchanged to both
     * RuleMapper and StepSelectionConfiguratorDialog.
     */
    private BPDiagram bpdiagram;

    // ~UI Vars
    // ==========================================================
    private Button butnEdit;

    private Button butnAdd;

    private Table table;

    // ~Others Vars
    // ========================================================
    private ArrayList nextStepList;

    /**
     * Handed to RuleMapper as its fatom list when a rule is edited.
     */
    private ArrayList previousFatomList;

    /**
     * Starts at 0 unless setNumberOfConditions is called first, and goes up by one per added
     * condition. The same value is shown in the second column of every row.
     */
    private int numberofconditions;

    // ~construction
    // ===========================================================
    public ConditionalStepConfiguratorDialogForRule(Shell parent) {
        super(parent);
        // Adds SWT.RESIZE to the default shell style so the user can resize the dialog.
        setShellStyle(getShellStyle() | SWT.RESIZE);
    } // end Constructor

    public ConditionalStepConfiguratorDialogForRule(Shell parent, BPDiagram bpDiagram) {
        super(parent);
        this.bpdiagram = bpDiagram;
        setShellStyle(getShellStyle() | SWT.RESIZE);
    } // end Constructor

    // ~ui methods
    // =================================================================
    private Button createButton(Composite parent, String text, int style, int span) {
        Button button = new Button(parent, style);
        button.setText(text);
        button.addSelectionListener(this);
        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        button.setLayoutData(data);
        return button;
    } // end createButton method

    /**
     * Besides returning the viewer, this stores its Table in the table field, which initTable and
     * updateComponents rely on.
     */
    private TableViewer createTable(Composite parent, int style, String columnOneText,
            String columnTwoText) {
        GridData data = new GridData(GridData.FILL_BOTH);
        TableViewer tableViewer = new TableViewer(parent, style);
        table = tableViewer.getTable();
        table.setLayoutData(data);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        TableColumn colExpr = new TableColumn(table, SWT.NONE);
        colExpr.setResizable(true);
        colExpr.setText(columnOneText);
        // The second column is five times the first, so with 30 characters for the rule column the
        // count column is about 150 characters wide.
        int width = convertWidthInCharsToPixels(30);
        colExpr.setWidth(width);

        TableColumn colStep = new TableColumn(table, SWT.NONE);
        colStep.setResizable(true);
        colStep.setText(columnTwoText);
        colStep.setWidth(5 * width);

        table.addSelectionListener(this);
        return tableViewer;
    } // end createTable method

    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz,
            boolean grabVertical, int wHint, int hHint) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);

        GridData data = new GridData();
        // A hint of -1 means no size hint, so the GridData default is kept.
        if (wHint != -1) {
            data.widthHint = wHint;
        } // end if
        if (hHint != -1) {
            data.heightHint = hHint;
        } // end if
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);
        return composite;
    } // end createComposite method

    // ~setter & getter methods
    // =========================================================
    public void setWrapper(Wrapper fatomWrapper) {
        this.fatomWrapper = fatomWrapper;
    } // end setWrapper method

    public void setNextStepList(ArrayList nextStepList) {
        this.nextStepList = nextStepList;
    } // end setNextStepList method

    public void setPreviousFatomList(ArrayList list) {
        previousFatomList = list;
    } // end setPreviousFatomList method

    // ~methods
    // ==========================================================
    private void updateComponents() {

        // Both buttons follow a single rule: they are enabled only while some row is selected.
        if (table.getSelectionIndex() > -1) {
            butnEdit.setEnabled(true);
            butnAdd.setEnabled(true);
        } else {
            butnEdit.setEnabled(false);
            butnAdd.setEnabled(false);
        } // end if-else
    } // end updateComponents method

    /**
     * Finds the first RULE attribute in the wrapper's "019" table and opens a RuleMapper on it.
     * Hashtable enumeration order is not insertion order, so when there are several RULE tags,
     * which one is picked is not fixed. If none matches, the mapper opens without an attribute.
     * The table is rebuilt afterwards whatever the mapper returned.
     */
    private void editRule() {
        RuleMapper ruleDialog = new RuleMapper(getShell(), bpdiagram);
        ruleDialog.setFatomWrapper(fatomWrapper);
        Hashtable ruletags = (Hashtable) fatomWrapper.getProperty("019");
        Enumeration elementsEnum = ruletags.elements();
        while (elementsEnum.hasMoreElements()) {
            Attribute attr = (Attribute) elementsEnum.nextElement();
            if (attr.getMetaData().get("009").toString().equals("RULE")) {
                ruleDialog.setAttribute(attr);
                break;
            }
        }
        ruleDialog.setFatomList(previousFatomList);
        ruleDialog.open();
        initTable();
    }

    /**
     * Any result other than OK leaves the list and count untouched. On OK, the selected graph
     * fatom's step is appended to nextStepList in place, so the caller's own list grows too.
     */
    private void addConditon() {
        StepSelectionConfiguratorDialog stepSelDialog = new StepSelectionConfiguratorDialog(
                Display.getCurrent().getActiveShell());
        stepSelDialog.setBpDiagram(bpdiagram);
        int action = stepSelDialog.open();
        if (action != IDialogConstants.OK_ID) {
            return;
        }

        GraphFatom targetGraphFatom = stepSelDialog.getSelectedFatom();
        BPDUtil.assignIdTypeContainer(fatomWrapper);
        nextStepList.add(targetGraphFatom.getBpStep());
        // For example, a count of 2 becomes 3, and after the rebuild every rule row shows 3.
        setNumberOfConditions(numberofconditions + 1);
        initTable();
    } // end addConditon method

    private void deleteCondition() {

    } // end deleteCondition method

    // ~Overriden methods
    // =======================================================
    @Override
    protected Control createDialogArea(Composite composite) {
        // Builds a two-column area with the table on the left and a button column on the right. A
        // separator is added directly to the parent beneath them.
        Composite parent = (Composite) super.createDialogArea(composite);
        Composite comp1 = createComposite(parent, 2, true, true, -1, -1);

        // List table
        int tablSortHeight = convertHeightInCharsToPixels(10);
        int tablSortWidth = convertWidthInCharsToPixels(100);
        Composite comp2 = createComposite(comp1, 1, true, true, tablSortWidth, tablSortHeight);
        createTable(comp2, SWT.BORDER | SWT.FULL_SELECTION, "Rule", "Number of conditions");

        Composite compSortArrows = createComposite(comp1, 1, false, false, -1, -1);
        butnEdit = createButton(compSortArrows, "Edit", SWT.PUSH, 1);
        // An invisible Text that grabs extra space, keeping Edit and Add Conditon apart in the
        // button column.
        createSpacer(compSortArrows);
        butnAdd = createButton(compSortArrows, "Add Conditon", SWT.PUSH, 1);
        Label separator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        separator.setLayoutData(gridData);

        // Must run after createTable, because initTable writes into the table field.
        init();

        return parent;
    } // end createDialogArea method

    private void createSpacer(Composite comp) {
        Text spacer = new Text(comp, SWT.NONE);
        spacer.setVisible(false);
        GridData data = new GridData();
        data.horizontalSpan = 1;
        data.grabExcessHorizontalSpace = true;
        spacer.setLayoutData(data);
    } // end createSpacer method

    private void init() {
        initTable();
    } // end init method

    private void initTable() {

        // Records whether any RULE row was added, so the first row is selected only when one
        // exists.
        boolean Selection = false;
        // Clearing first lets editRule and addConditon call this again without duplicating rows.
        table.removeAll();
        TableItem item = null;
        String name = null;
        // add a row for each RULE input tag
        Hashtable ruletags = (Hashtable) fatomWrapper.getProperty("019");
        Enumeration elementsEnum = ruletags.elements();
        while (elementsEnum.hasMoreElements()) {
            Attribute attr = (Attribute) elementsEnum.nextElement();
            if (attr.getMetaData().get("009").toString().equals("RULE")) {

                // The row label is the attribute's "489" metadata value.
                name = (String) attr.getMetaData().get("489");
                item = new TableItem(table, SWT.NONE);
                item.setText(0, name);
                item.setText(1, "" + numberofconditions);
                Selection = true;
            }
        }
        if (Selection) {
            // A selection set by code does not fire a selection event in SWT, so this does not
            // trigger widgetSelected.
            table.setSelection(0);
        } // end if
    } // end initTable method

    // ~event methods
    // =======================================================
    /*
     * (non-JavaDoc) Method declared in SelectionListener.
     */
    public void widgetDefaultSelected(SelectionEvent event) {
    } // end widgetDefaultSelected

    /*
     * (non-JavaDoc) Method declared in SelectionListener.
     */
    public void widgetSelected(SelectionEvent event) {
        // Dispatches by widget identity. Table selections match neither button and do nothing
        // here.
        Widget widget = event.widget;
        if (widget.equals(butnAdd)) {
            addConditon();
        } else if (widget.equals(butnEdit)) {
            editRule();
        } // end if-elseif
    } // end widgetSelected

    // ~public methods
    // ========================================================
    public ArrayList getStepList() {
        // Returns the same list given to setNextStepList, including any steps added by
        // addConditon.
        return nextStepList;
    }

    public int getNumberOfConditions() {
        return numberofconditions;
    }

    public void setNumberOfConditions(int num) {
        this.numberofconditions = num;
    }

} // end class ConditionalStepConfiguratorDialogForRule
