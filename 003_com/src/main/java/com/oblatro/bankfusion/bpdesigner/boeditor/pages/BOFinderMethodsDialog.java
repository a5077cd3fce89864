/*
 * Runs a JFace dialog that adds or amends one finder method of a business object. A finder method
 * has a method name, a class name and an ordered list of parameter attributes, which are picked
 * from the object's attributes or typed in. openFinderDialog stores the mode, the parent table and
 * its attribute column count before open(), and createDialogArea then calls init to fill the
 * available and selected lists from the BOConfig. Every text edit runs validityCheck to switch the
 * Add and OK buttons. OK runs saveFinderMethodsOperation, which writes a FinderEntry into the
 * finder map, hands the map back to the BOConfig, rewrites or appends the parent table row and
 * passes the possibly grown column count to the owning page.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.bpdesigner.helper.BOReservedNameValidatorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.FinderEntry;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.ColorConstants;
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
 * This class contains the Finder method dialog details.
 */
public class BOFinderMethodsDialog extends Dialog implements SelectionListener, ModifyListener {

    /**
     * Either "ADD" or "AMEND", compared case-insensitively. configureShell and
     * saveFinderMethodsOperation treat every value other than "ADD" as amend, while init loads a
     * parent row only for "AMEND".
     */
    private String actionMode = "ADD";

    private Text txtClassName, txtAttrName, txtMethodName;

    private Table tblStartTags, tblSelectedStartTags;

    private Button btnAddStartTag, btnRemoveStartTag;

    private LabelProvider labelProvider = new TreeLabelProvider();

    private Label msgArea;

    private String error;

    private Button btnAdd;

    private Button btnSave;

    /**
     * Returned as is by getOperations.
     */
    private HashMap operations = new HashMap();

    /**
     * Finder entries taken from the BOConfig in init. Lookups by key need the exact method text
     * the entry was stored under, while getFinderEntry matches names case-insensitively.
     */
    private Hashtable finderMethods = new Hashtable();

    /**
     * Attribute map from the BOConfig. Only values that are ColumnEntry objects add their
     * attribute ID to allBOAttrs.
     */
    private Hashtable attributes = new Hashtable();

    private List allBOAttrs;

    /**
     * Parent table of finder methods. Column 0 holds the method name, column 1 the class name, and
     * columns 2 onward hold one attribute each.
     */
    private Table tblParent;

    /**
     * Number of attribute columns in tblParent after the first two. setTableItems raises it when a
     * row needs more columns, and the new value is passed back to the page through setIntVal.
     */
    private int dynamicSize = 0;

    /**
     * Attribute names of the row being amended, keyed by their string form, so that
     * initFinderMethodsTable leaves them out of the available list.
     */
    private HashMap amendedAttributes = new HashMap();

    /**
     * Method and class names of the amended row as loaded in init. saveFinderMethodsOperation
     * compares the method name with the edited text to tell a rename from an in-place change.
     */
    private String origMethodName = null;

    private String origClassName = null;
    
    private BOConfig boconfig;
    
    /**
     * The attribute name typed in the text field when saving; it is appended
     * to the selected attributes of the finder method.
     */
    private String typedTextSave;

    BOFinderMethodsPage boFinderPage;

    public static final String cvsRevision = "$Revision: 1.3 $";

    private static final transient Log logger;

    static {
        Tracer.register(cvsRevision);
        logger = LogFactory.getLog(BOFinderMethodsDialog.class.getName());
    }

    /**
     * This configures the Shell of the Dialog
     * 
     * @param parentShell
     * @param boFinderPage
     */
    protected BOFinderMethodsDialog(Shell parentShell, BOFinderMethodsPage boFinderPage) {
        // Only the parent shell is passed to the dialog; boFinderPage receives the column count
        // and change notices after a successful save.
        super(parentShell);
        this.boFinderPage = boFinderPage;
    }

    /**
     * 
     * This sets the layout of the dialog
     * 
     * @param parent
     * @return The composite, contains the layout details.
     */
    protected Control setLayout(Composite parent) {
        // Builds a composite with wide margins worked out in dialog units, so the size follows the
        // dialog font.
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.marginHeight = convertVerticalDLUsToPixels(155);
        layout.marginWidth = convertHorizontalDLUsToPixels(125);
        layout.verticalSpacing = convertVerticalDLUsToPixels(10);
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(10);
        composite.setLayout(layout);

        GridData data = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(data);

        applyDialogFont(composite);
        return composite;
    }

    /**
     * @param mode
     * @param tblParent
     * @param dynamicSize
     * @param boconfig
     */
    public void openFinderDialog(String mode, Table tblParent, int dynamicSize, BOConfig boconfig) {

        // These fields must be set before open(), because open() builds the dialog area and init
        // reads actionMode, tblParent and dynamicSize at once.
        this.actionMode = mode;

        this.tblParent = tblParent;

        this.dynamicSize = dynamicSize;
        
        this.boconfig = boconfig;        

        open();
    }

    /**
     * @param mode
     * @param boconfig
     */
    public void openFinderDialog(String mode, BOConfig boconfig) {

        // Only the mode and config are set here; tblParent and dynamicSize keep their earlier
        // values, and the AMEND path in init and every save path use tblParent.
        this.actionMode = mode;
        
        this.boconfig = boconfig;

        open();
    }

    /**
     * This gets called when one of the dialog buttons is selected.
     * 
     * @param e
     */
    public void widgetSelected(final SelectionEvent e) {
        // All push buttons created by createButton register this dialog as their listener, so the
        // widget that fired decides the action. Any other button does nothing here.
        Widget w = e.widget;

        if (w.equals(btnAddStartTag)) {
            move(tblStartTags, tblSelectedStartTags);
        } else if (w.equals(btnRemoveStartTag)) {
            move(tblSelectedStartTags, tblStartTags);
        } else if (w.equals(btnAdd)) {
            moveText(txtAttrName, tblSelectedStartTags);
        }
    }

    /**
     * This method initialises all the hashtables to store and display all the Finder methods.
     */
    private void initFinderMethodsOperations() {

        // Both tables are replaced by the config's own objects, so later puts into finderMethods
        // change the map the BOConfig holds.
        finderMethods = boconfig.getFinderMethods();

        attributes = boconfig.getAttributes();

    }

    /**
     * @param methodName
     * @return
     */
    public Class getFinderClass(String methodName) {

        // Looks up by exact map key. It returns null when there is no entry or the entry has a
        // null or empty class name; otherwise it loads the class by that name through
        // BankFusionClassLoader.
        FinderEntry fe = (FinderEntry) finderMethods.get(methodName);

        if (fe == null)
            return null;

        String className = fe.getClassName();

        if (className == null || className.equals("")) {

            return null;

        } else {

            return BankFusionClassLoader.forName(className);
        }
    }

    /**
     * This method creates the Dialog UI elements like text fields, buttons etc.
     * 
     * @param composite
     * @return Composite
     */
    protected Control createDialogArea(final Composite composite) {

        // The base dialog area is the parent for the whole form. Each createComposite call below
        // nests one level deeper, so the method, class and attribute rows stack vertically inside
        // c.
        Composite parent = (Composite) super.createDialogArea(composite);

        // The list tables are seven character rows high and thirty characters wide, so their size
        // follows the dialog font.
        final int height = convertHeightInCharsToPixels(7);

        final int width = convertWidthInCharsToPixels(30);

        Composite c = createComposite(parent, 4, true, true, -1, -1);

        Composite c1 = createComposite(c, 1, true, true, -1, -1);
        BOEditorHelper.createLabel("Method Name:", c1, 1);
        txtMethodName = createText(c1, 1);

        Composite c2 = createComposite(c1, 1, true, true, -1, -1);
        BOEditorHelper.createLabel("Class Name:", c2, 1);
        txtClassName = createText(c2, 1);

        Composite c3 = createComposite(c2, 1, true, true, -1, -1);
        BOEditorHelper.createLabel("New Attribute Name:", c3, 1);

        Composite c3a = createComposite(c3, 2, true, true, -1, -1);
        txtAttrName = createText(c3a, 1);
        btnAdd = createButton("Add to Selected List", c3a);

        Composite c4 = createComposite(c3, 3, true, true, -1, -1);

        Composite c5 = createComposite(c4, 1, true, true, -1, height);
        BOEditorHelper.createLabel("Available Attributes Names:", c5, 1);
        tblStartTags = createTable(c5, width, height);

        Composite c6 = createComposite(c4, 1, false, false, -1, -1);
        createSpacer(c6);
        btnAddStartTag = createButton(">>", c6);
        btnRemoveStartTag = createButton("<<", c6);

        Composite c7 = createComposite(c4, 1, true, true, -1, height);
        BOEditorHelper.createLabel("Selected Attributes Names:", c7, 1);
        tblSelectedStartTags = createTable(c7, width, height);

        // An empty composite five characters wide fills the next column of the four-column grid
        // and pads the right side of the form.
        createComposite(c, 1, false, false, convertWidthInCharsToPixels(5), -1);

        // Spacer to break border.
        Label separator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        separator.setLayoutData(gd);

        // 	Error message area
        msgArea = new Label(parent, SWT.NONE);
        msgArea.setText("");
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        msgArea.setLayoutData(gd);

        // init runs after every text field and table exists, because it sets texts and fills both
        // tables. Setting the texts fires modifyText while btnSave does not exist yet.
        init();

        return parent;
    }

    /**
     * This class creates a Save and Cancel button on the UI.
     * 
     * @param parent
     */
    protected void createButtonsForButtonBar(final Composite parent) {

        // JFace creates the button bar after createDialogArea, so validity checks run during init
        // find btnSave null. isOkToUse keeps those calls harmless.
        btnSave = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        btnSave.setText("Ok");
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // OK starts disabled even in amend mode, where init has already filled the names. It
        // becomes enabled only after a later edit passes validityCheck or an attribute is moved.
        btnSave.setEnabled(false);
    }

    /**
     * This method enables the spacing.
     * 
     * @param c
     */
    private void createSpacer(final Composite c) {
        // The invisible empty label takes up the first row of the button column, so the >> and <<
        // buttons sit lower, near the lists.
        BOEditorHelper.createLabel("", c, 1).setVisible(false);
    }

    /**
     * This method creates the table.
     * 
     * @param parent
     * @param width
     * @param height
     * @return Table
     */
    private Table createTable(final Composite parent, final int width, final int height) {
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = width;
        data.grabExcessHorizontalSpace = true;

        // The TableViewer is used only to create the Table. Rows are added as TableItems whose
        // data is the attribute name. SWT.MULTI lets move carry several selected rows at once.
        TableViewer tableViewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
        Table table = tableViewer.getTable();
        table.setLayoutData(data);
        table.setHeaderVisible(false);
        table.setLinesVisible(false);

        // Only one column is defined, and every item uses column 0.
        TableColumn col = new TableColumn(table, SWT.NONE);
        col.setResizable(true);
        col.setWidth(width);

        return table;
    }

    /**
     * This method creates the buttons.
     * 
     * @param text
     * @param parent
     * @return Control
     */
    private Button createButton(final String text, final Composite parent) {
        Button button = new Button(parent, SWT.PUSH);
        button.setText(text);
        // This dialog becomes the selection listener, so widgetSelected must tell the buttons
        // apart by widget.
        button.addSelectionListener(this);

        GridData data = new GridData();
        data.horizontalSpan = 1;
        data.horizontalAlignment = GridData.FILL;

        int widthHint = convertHorizontalDLUsToPixels(61);
        // The width is at least 61 horizontal dialog units, or the button's natural width when its
        // label needs more.
        data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);

        button.setLayoutData(data);

        return button;
    }

    /**
     * This method creates the text area.
     * 
     * @param parent
     * @param hSpan
     * @return Control
     */
    private Text createText(final Composite parent, final int hSpan) {
        Text t = new Text(parent, SWT.BORDER);

        GridData data = new GridData();
        data.horizontalSpan = hSpan;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        t.setLayoutData(data);

        // Each change to any of the three fields runs validityCheck through modifyText.
        t.addModifyListener(this);
        return t;
    }

    /**
     * This class performs the initial UI configuration
     * 
     * @param shell
     */
    protected void configureShell(final Shell shell) {

        super.configureShell(shell);

        // Only "ADD", in any case, gives the add title; every other mode gets the amend title.
        if ("ADD".equalsIgnoreCase(actionMode)) {
            shell.setText("Add Finder Methods for");

        } else {

            shell.setText("Amend Finder Methods for");
        }
        shell.setImage(BPDConstants.ICON_OTHER);
    }

    /**
     * This method does initial config for Finder working
     */
    private void init() {
        // The config maps are loaded before the attribute names are collected, because the loop
        // below reads attributes.
        initFinderMethodsOperations();
        Enumeration enumeration = attributes.keys();
        Object key = null;
        Object colEntry = null;
        allBOAttrs = new ArrayList();

        while (enumeration.hasMoreElements()) {
            key = enumeration.nextElement();
            colEntry = attributes.get(key);
            if (colEntry instanceof ColumnEntry) {
                ColumnEntry ce = (ColumnEntry) colEntry;
                String attributeId = ce.getAttributeID();
                allBOAttrs.add(attributeId);
            }
        }

        TableItem item = null;
        int index = 0;
        // In amend mode only the first selected parent row is used, because the loop breaks after
        // one pass. An empty selection leaves the fields blank and no originals recorded.
        if ("AMEND".equalsIgnoreCase(actionMode)) {
            int[] indices = tblParent.getSelectionIndices();
            for (int i = 0; i < indices.length; i++) {
                index = indices[i];
                item = tblParent.getItem(index);
                txtClassName.setText(item.getText(1));
                txtMethodName.setText(item.getText(0));
                origClassName = item.getText(1);
                origMethodName = item.getText(0);
                // The row's attribute columns are copied into the selected list and recorded in
                // amendedAttributes before the available list is built, so that list leaves them
                // out.
                moveAmended(tblParent, tblSelectedStartTags, item.getText(0));
                break;
            }
            initFinderMethodsTable(tblStartTags, tblSelectedStartTags, allBOAttrs, amendedAttributes);
        } else { // Add Mode
            initFinderMethodsTable(tblStartTags, tblSelectedStartTags, allBOAttrs, null);
        }

        // Add starts disabled because the new attribute field is empty.
        if (isOkToUse(btnAdd))
            btnAdd.setEnabled(false);
    }

    /**
     * This method fills the source table with the attributes that are not already selected.
     * 
     * @param source
     * @param dest
     * @param attrList
     * @param existingAttrs
     */
    private void initFinderMethodsTable(final Table source, final Table dest, final List attrList,
            final HashMap existingAttrs) {

        // The available table is rebuilt from scratch. An attribute is shown when existingAttrs is
        // null or does not contain it, so a null map means all attributes are listed.
        source.removeAll();
        TableItem item = null;

        if (attrList != null && attrList.size() > 0) {
            for (int i = 0; i < attrList.size(); i++) {
                Object obj = attrList.get(i);

                if ((existingAttrs != null && !existingAttrs.containsKey(obj)) || (existingAttrs == null)) {
                    item = new TableItem(source, SWT.NONE);
                    // Each item takes its label, colour and image from the shared label provider,
                    // and keeps the raw attribute name as data. Later reads use the data, not the
                    // label.
                    item.setText(0, labelProvider.getText(obj));
                    if (labelProvider instanceof IColorProvider) {
                        item.setForeground(0, ((IColorProvider) labelProvider).getForeground(obj));
                    }

                    item.setImage(0, labelProvider.getImage(obj));
                    item.setData(obj);
                }
            }

            // The first row is selected so that >> has a target without a click. When every
            // attribute was filtered out, the table is empty.
            if (attrList.size() > 0) {
                source.setSelection(0);
            }
        }

    }

    /**
     * @param txtAttrName
     * @param source
     * @param dest
     * @return
     */
    private boolean isDuplicateAttribute(Text txtAttrName, final Table source, final Table dest) {

        // The trimmed typed name is compared, case-sensitively, with the data of every row in the
        // available list and then the selected list. A match in either list counts as a duplicate.
        TableItem[] items = source.getItems();
        for (int i = 0; i < items.length; i++) {
            String obj = (String) items[i].getData();
            if (obj != null) {
                if (txtAttrName.getText().trim().equals(obj))
                    return true;
            }
        }

        items = dest.getItems();
        for (int i = 0; i < items.length; i++) {
            String obj = (String) items[i].getData();
            if (obj != null) {
                if (txtAttrName.getText().trim().equals(obj))
                    return true;
            }
        }
        return false;

    }

    /**
     * @param parent
     * @param numColumns
     * @param grabHoriz
     * @param grabVertical
     * @param wHint
     * @param hHint
     * @return Composite
     */
    private Composite createComposite(final Composite parent, final int numColumns, final boolean grabHoriz,
            final boolean grabVertical, final int wHint, final int hHint) {

        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);

        GridData data = new GridData();
        if (wHint != -1) {
            data.widthHint = wHint;
        }
        if (hHint != -1) {
            data.heightHint = hHint;
        }
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);

        return composite;
    }

    /**
     * This method saves the Finder operation values.
     * 
     * @return boolean
     */
    private boolean saveFinderMethodsOperation() {

        Object key = null;
        Enumeration enumeration = finderMethods.keys();
        Object finderEntry = null;

        // Cleared on each save attempt, so a name typed for an earlier, rejected save is not
        // appended by getTableItems.
        typedTextSave = null;
        // A non-blank typed attribute is added on save without pressing Add. A duplicate stops the
        // save. A reserved database name only raises a warning, after which the text is still
        // kept.
        if (!"".equals(txtAttrName.getText().trim())) {
            if (isDuplicateAttribute(txtAttrName, tblStartTags, tblSelectedStartTags)) {
                MessageDialog.openError(Display.getCurrent().getActiveShell(), "Error", "Given attribute name exists either in selected or available list!");
                return false;
            }
            if (!isValidAttributeName()) {
                MessageDialog.openWarning(getShell(), "Warning", "Attribute name entered is database reserved name");
            }

            typedTextSave = txtAttrName.getText();

        }

        // Both the method and class names must be non-blank after trimming; otherwise an alert is
        // shown and the dialog stays open.
        if ((txtMethodName.getText() != null && txtClassName.getText() != null)
                && !"".equals(txtMethodName.getText().trim()) && !"".equals(txtClassName.getText().trim())) {

            // findByPrimaryKey and findAll are refused in any letter case, for example "FINDALL".
            if (!"".equals(txtMethodName.getText().trim()) && isDefaultName(txtMethodName.getText().trim(), null)) {
                MessageDialog.openError(Display.getCurrent().getActiveShell(), "Error",
                        "Given method name is reserved by the system!");
                return false;
            }
            // When the finder map already has entries, the mode chooses the path. An empty map
            // goes to the else branch, which skips the duplicate check and the mode test.
            if (enumeration != null && enumeration.hasMoreElements()) {
                if ("ADD".equalsIgnoreCase(actionMode)) {
                    boolean isValid = addFinderMethods(finderMethods, true, txtClassName.getText(), txtMethodName.getText());
                    if (isValid) {
                        boFinderPage.setIntVal(dynamicSize);
                        boFinderPage.notifyContentChange();
                    }
                    return isValid;
                } else {
                    // The compare ignores case, so changing only the case of the name, for example
                    // "findByCode" to "FindByCode", counts as the same method and takes the amend
                    // path.
                    if (!txtMethodName.getText().equalsIgnoreCase(origMethodName)) {
                        boolean isValid = addDeleteFinderMethods(finderMethods, true, origClassName, origMethodName);
                        if (isValid) {
                            boFinderPage.setIntVal(dynamicSize);
                            boFinderPage.notifyContentChange();
                        }
                        return isValid;

                    } else {
                        // Every entry is passed on, but amendFinderMethods acts only on the one
                        // whose method name matches the text field.
                        while (enumeration.hasMoreElements()) {
                            key = enumeration.nextElement();
                            finderEntry = finderMethods.get(key);
                            if (finderEntry instanceof FinderEntry) {
                                FinderEntry fe = (FinderEntry) finderEntry;
                                amendFinderMethods(finderMethods, fe);
                            }

                        }
                    }
                }
            } else {
                // With no entries yet, the new entry goes into a fresh table. addFinderMethods
                // then sets that table on the BOConfig, so it becomes the config's finder map.
                Hashtable newFinderMethods = new Hashtable();
                addFinderMethods(newFinderMethods, false, txtClassName.getText(), txtMethodName.getText());
                boFinderPage.setIntVal(dynamicSize);
            }
        } else {
            MessageDialog.openError(Display.getCurrent().getActiveShell(), "Alert", "Method or Class name is empty!");
            return false;
        }
        // Both remaining paths, the in-place amend and the first entry, end here with the column
        // count sent to the page and a change notice.
        boFinderPage.setIntVal(dynamicSize);
        boFinderPage.notifyContentChange();
        return true;
    }

    /**
     * This method returns the FinderEntry object.
     * 
     * @param className
     * @param methodName
     * @param finderMethods
     * @return FinderEntry
     */
    private FinderEntry getFinderEntry(String className, String methodName, Hashtable finderMethods) {
        // Finds an entry by method name alone, trimmed and compared case-insensitively, whatever
        // its map key. It returns null for an empty map or when nothing matches.
        Object key = null;
        Enumeration enumeration = finderMethods.keys();
        Object finderEntry = null;
        FinderEntry fe = null;
        if (enumeration != null && enumeration.hasMoreElements()) {
            while (enumeration.hasMoreElements()) {
                key = enumeration.nextElement();
                finderEntry = finderMethods.get(key);
                if (finderEntry instanceof FinderEntry) {
                    fe = (FinderEntry) finderEntry;
                    String finderMethodName = fe.getMethodName();
                    if (methodName.trim().equalsIgnoreCase(finderMethodName)) {
                        return fe;
                    }
                }

            }
            return null;
        }
        return null;
    }

    /**
     * This method adds the Finder methods.
     * 
     * @param finderMethods
     * @param existingRecordCheckRequired
     * @param clsName
     * @param methodName
     * @return boolean
     */
    private boolean addFinderMethods(Hashtable finderMethods, boolean existingRecordCheckRequired, String clsName,
            String methodName) {
        FinderEntry fe = null;
        // Only methodName is used for the duplicate check. The new entry itself is built from the
        // text fields, and its map key is the untrimmed method text.
        if (existingRecordCheckRequired) {

            fe = getFinderEntry(clsName, methodName, finderMethods);
            if (fe != null) {
                MessageDialog.openError(Display.getCurrent().getActiveShell(), "Alert", "Method name already exists!");
                return false;
            }
        }
        fe = new FinderEntry();
        fe.setMethodName(txtMethodName.getText());
        fe.setClassName(txtClassName.getText());
        if (getTableItems(tblSelectedStartTags, true) != null) {
            // The parameters are the data of every row in the selected list in table order, plus
            // the typed attribute from typedTextSave when it is non-blank.
            fe.setParams(getTableItems(tblSelectedStartTags, true));
        }
        finderMethods.put(txtMethodName.getText(), fe);
        
        // The whole map is set back on the BOConfig, so the config holds the added entry even when
        // a fresh table was used.
        boconfig.setFinderMethods(finderMethods);

        // A new row is always appended to the parent table, which stays bound by this method to
        // the entry just added.
        TableItem item = new TableItem(tblParent, SWT.NONE);
        setTableItems(item, getTableItems(tblSelectedStartTags, true), txtMethodName.getText(), txtClassName.getText());

        return true;
    }

    /**
     * This method adds the Finder methods
     * 
     * @param finderMethods
     * @param existingRecordCheckRequired
     * @param clsName
     * @param methodName
     * @return boolean
     */
    private boolean addDeleteFinderMethods(Hashtable finderMethods, boolean existingRecordCheckRequired, String clsName,
            String methodName) {
        // The renamed entry is added under the new name first, with a duplicate check. Only when
        // that succeeds is the entry under the original name looked up and removed.
        boolean isValid = addFinderMethods(finderMethods, existingRecordCheckRequired, txtClassName.getText(), txtMethodName
                .getText());
        if (isValid) {
            FinderEntry fe = getFinderEntry(clsName, methodName, finderMethods);
            if (fe != null) {
                // After these two calls no key equal to methodName remains in the map. The map was
                // already set on the BOConfig by addFinderMethods, so the removal shows there as
                // well.
                finderMethods.put(methodName, fe);
                finderMethods.remove(methodName);
                // The row removed is the one still selected, the original row. The row
                // addFinderMethods just appended is added at the end and is not selected.
                tblParent.remove(tblParent.getSelectionIndex());
            }
        }
        return isValid;
    }

    /**
     * This method amends saved Finder Methods operation values.
     * 
     * @param finderMethods
     * @param fe
     */
    private void amendFinderMethods(Hashtable finderMethods, FinderEntry fe) {

        String finderMethodName = fe.getMethodName();
        // Only the entry whose name matches the text field case-insensitively is changed. Its
        // class name and parameters are replaced, and the selected parent row is rewritten to
        // match.
        if (txtMethodName.getText().equalsIgnoreCase(finderMethodName)) {
            fe.setClassName(txtClassName.getText());
            TableItem it = tblParent.getItem(tblParent.getSelectionIndex());
            if (getTableItems(tblSelectedStartTags, true) != null) {
                fe.setParams(getTableItems(tblSelectedStartTags, true));
            }
            finderMethods.put(finderMethodName, fe);
            
            boconfig.setFinderMethods(finderMethods);
            
            setTableItems(it, getTableItems(tblSelectedStartTags, true),txtMethodName.getText().trim(), txtClassName.getText());
        }
    }

    /**
     * This method is invoked when the OK button is pressed on the dialog
     */
    public void okPressed() {
        // The dialog closes only when the save succeeds; after an error it stays open with what
        // was entered.
        boolean isValid = saveFinderMethodsOperation();
        if (isValid) {
            super.okPressed();
        }
    }

    /**
     * @param source
     * @param dest
     */
    private void moveAll(final Table source, final Table dest) {
        // Copies every row from source to dest, keeping each row's data and label, then empties
        // source and disables Add.
        TableItem[] items = source.getItems();
        for (int i = 0; i < items.length; i++) {
            TableItem item = new TableItem(dest, SWT.NONE);
            Object obj = items[i].getData();

            item.setText(0, labelProvider.getText(obj));
            if (labelProvider instanceof IColorProvider) {
                item.setForeground(0, ((IColorProvider) labelProvider).getForeground(obj));
            }

            item.setImage(0, labelProvider.getImage(obj));
            item.setData(obj);
        }

        source.removeAll();
        if (btnAdd != null)
            btnAdd.setEnabled(false);

    }

    /**
     * @param source
     * @param dest
     * @param key
     */
    private void moveAmended(final Table source, final Table dest, String key) {
        // Finds the parent row whose first column equals the key. Columns 2 through dynamicSize+2
        // are read, and each non-empty value becomes a selected item and is recorded in
        // amendedAttributes.
        TableItem[] items = source.getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].getText().equals(key)) {
                // The loop is inclusive, so it reads dynamicSize+1 columns. For example, with
                // dynamicSize 2 it reads columns 2, 3 and 4.
                for (int j = 0; j <= dynamicSize; j++) {
                    Object obj = items[i].getText(j + 2);
                    if (obj != null) {
                        if (!"".equals(obj)) {
                            TableItem item = new TableItem(dest, SWT.NONE);
                            item.setText(0, labelProvider.getText(obj));
                            if (labelProvider instanceof IColorProvider) {
                                item.setForeground(0, ((IColorProvider) labelProvider).getForeground(obj));
                            }

                            item.setImage(0, labelProvider.getImage(obj));
                            item.setData(obj);
                            amendedAttributes.put(obj.toString(), obj);
                        }
                    }
                }
            }
        }

        if (btnAdd != null) {
            btnAdd.setEnabled(false);
        }

    }

    /**
     * @param source
     * @param appendTextValue
     * @return
     */
    private ArrayList getTableItems(final Table source, boolean appendTextValue) {
        // Builds the parameter list from each row's data in table order. When appendTextValue is
        // set, the saved typed name goes last; blank text is skipped.
        TableItem[] items = source.getItems();
        if (items == null) {
            return null;
        }
        ArrayList selectedValues = new ArrayList();

        for (int i = 0; i < items.length; i++) {
            Object obj = items[i].getData();
            selectedValues.add(obj.toString());
        }

        if (appendTextValue && typedTextSave != null && !"".equals(typedTextSave.trim()))
            selectedValues.add(typedTextSave);

        return selectedValues;
    }

    /**
     * @param item
     * @param values
     * @param methodName
     * @param className
     */
    private void setTableItems(TableItem item, ArrayList values, String methodName, String className) {

        if (values == null) {
            return;
        }

        // The first two slots hold the method and class names, and the attribute values follow
        // from index 2.
        String[] strings = new String[values.size() + 2];
        strings[0] = methodName.trim();
        strings[1] = className;

        // The row's old texts are blanked across the current column count first, so a shorter list
        // leaves no stale attributes in the later columns.
        for (int j = 0; j < dynamicSize + 2; j++) {
            item.setText(j, "");
        }

        for (int i = 0; i < values.size(); i++) {

            strings[i + 2] = (String) values.get(i);

            // Adding Dynamic columns to the table
            if (values.size() > dynamicSize) {
                TableColumn tc = new TableColumn(tblParent, SWT.NONE);
                tc.setWidth(75);
                tc.setText(("Attribute" + (dynamicSize + 1)).toString());
                dynamicSize++;
            }
        }
        item.setText(strings);

    }

    /**
     * @param source
     * @param dest
     */
    private void move(final Table source, final Table dest) {
        // Copies only the selected rows to dest, removes them from source by index, and enables
        // OK. OK is enabled even when the names are still blank.
        TableItem[] items = source.getSelection();
        for (int i = 0; i < items.length; i++) {
            TableItem item = new TableItem(dest, SWT.NONE);
            Object obj = items[i].getData();

            item.setText(0, labelProvider.getText(obj));
            if (labelProvider instanceof IColorProvider) {
                item.setForeground(0, ((IColorProvider) labelProvider).getForeground(obj));
            }

            item.setImage(0, labelProvider.getImage(obj));
            item.setData(obj);
        }

        source.remove(source.getSelectionIndices());

        if (btnSave != null)
            btnSave.setEnabled(true);

    }

    private void moveText(Text txtAttrName, final Table dest) {
        // The same duplicate and reserved-name checks as on save are run. Only a duplicate stops
        // the add.
        if (isDuplicateAttribute(txtAttrName, tblStartTags, tblSelectedStartTags)) {
            MessageDialog.openError(Display.getCurrent().getActiveShell(), "Error", "Given attribute name exists either in selected or available list!");
            return;
        }
        if (!isValidAttributeName()) {
            MessageDialog.openWarning(getShell(), "Warning", "Attribute name entered is database reserved name");
        }
        TableItem item = new TableItem(dest, SWT.NONE);

        // The untrimmed typed text becomes both the label and the data of the new selected row.
        Object obj = txtAttrName.getText();

        item.setText(0, labelProvider.getText(obj));
        if (labelProvider instanceof IColorProvider) {
            item.setForeground(0, ((IColorProvider) labelProvider).getForeground(obj));
        }

        item.setImage(0, labelProvider.getImage(obj));
        item.setData(obj);

        dest.isVisible();

        // Clearing the field fires modifyText, so validityCheck runs again and disables Add for
        // the now empty field.
        txtAttrName.setText("");
        if (btnAdd != null)
            btnAdd.setEnabled(false);
        if (btnSave != null)
            btnSave.setEnabled(true);
    }

    /**
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(final SelectionEvent e) {
    }

    /**
     * This method returns the operations.
     * 
     * @return Map
     */
    public Map getOperations() {
        return operations;
    }

    /**
     * This method is invoked whenever the user enters text in the Text field
     *
     */
    public void modifyText(final ModifyEvent e) {
        // Checks all three fields on every change, not only the one that was edited.
        validityCheck();
    }

    /**
     * This method validates the UI components. For example, method name and class names shall not have any spaces or special
     * characters
     */
    private void validityCheck() {

        // Check for valid name
        if (valueIllegal(txtMethodName.getText().trim(), null)) {
            // The method name is checked first, then the class name, then the attribute name. The
            // first failure shows its message, disables OK and returns.
            setError("Space or illegal character(s) present in name: !\"\u00a3$%^&*()+|\\<>?@'~#}]{[.,/:;=``\u00ac- ");
            if (isOkToUse(btnSave))
                btnSave.setEnabled(false);
            return;
        }

        // The class name uses its own delimiter set, which has no dot, so a qualified name such as
        // a.b.Finder passes while the same text in the method field would fail.
        if (valueIllegal(txtClassName.getText().trim(), "!\"\u00a3$%^&*()+|\\<>?@'~#}]{[,/:;=`\u00ac- ")) {
            setError("Space or illegal character(s) present in name: !\"\u00a3$%^&*()+|\\<>?@'~#}]{[,/:;=`\u00ac- ");
            if (isOkToUse(btnSave))
                btnSave.setEnabled(false);
            return;
        }

        if (valueIllegal(txtAttrName.getText().trim(), null)) {
            setError("Space or illegal character(s) present in name: !\"\u00a3$%^&*()+|\\<>?@'~#}]{[.,/:;=``\u00ac- ");
            // A bad attribute name disables both Add and OK.
            if (isOkToUse(btnAdd))
                btnAdd.setEnabled(false);
            if (isOkToUse(btnSave))
                btnSave.setEnabled(false);
            return;
        }

        // No errors
        setError(null);
        // Add is enabled only when the attribute field holds non-blank text, and disabled
        // otherwise.
        if (txtAttrName.getText().trim().length() > 0) {
            if (isOkToUse(btnAdd))
                btnAdd.setEnabled(true);
        } else {
            if (isOkToUse(btnAdd))
                btnAdd.setEnabled(false);
        }

        // OK is enabled only when both names are non-blank. When either is blank, OK keeps
        // whatever state it already had.
        if (txtMethodName.getText().trim().length() > 0 && txtClassName.getText().trim().length() > 0) {
            if (isOkToUse(btnSave))
                btnSave.setEnabled(true);
        }

    }

    /**
     * Check whether the Widget is available
     * 
     * @param w
     * @return boolean
     */
    private boolean isOkToUse(final Widget w) {
        // Widgets are null until they are created and disposed once the dialog closes. Both cases
        // are skipped.
        return (w != null && !w.isDisposed());
    }

    /**
     * This method validates the attribute or error
     * 
     * @param name
     * @param tokens
     * @return boolean
     */
    private boolean valueIllegal(final String name, final String tokens) {
    	
        // A null tokens argument selects the default set, which includes space and dot. An empty
        // name is never illegal, so blank fields raise no message.
        String illegalTokens = null == tokens  ? "!\"\u00a3$%^&*()+|\\<>?@'~#}]{[.,/:;=``\u00ac- " : tokens;
        if (name.length() == 0) {
            return false;
        }
        StringTokenizer st = new StringTokenizer(name, illegalTokens, true); // A delimiter inside a longer name
        // When delimiters are returned as tokens, a name longer than one character splits into
        // more than one token only when it holds a delimiter. For example, "find by" gives "find",
        // " " and "by", three tokens, so it is illegal, while "findBy" gives one token and passes.
        if(name.length() > 1 && st.countTokens() > 1){						// makes the name illegal.
        	return true;
        }
        // Reached only for a single character or a name with no delimiter. A lone delimiter such
        // as "-" yields zero tokens and is illegal, while "x" yields one token and passes.
        st = new StringTokenizer(name, illegalTokens, false);
        return st.countTokens() == 0;
    }

    /**
     * This method sets the error message
     * 
     * @param errorText
     */
    private void setError(final String errorText) {
        // A non-null message is shown in red. Null clears the label and resets its colour to
        // black.
        error = errorText;
        if (error != null) {
            msgArea.setForeground(ColorConstants.red);
            msgArea.setText(error);
        } else {
            msgArea.setForeground(ColorConstants.black);
            msgArea.setText("");
        }
    }

    /**
     * This method checks if the name is one of the reserved default names
     * 
     * @param name
     * @param defaultNames
     * @return boolean
     */
    private boolean isDefaultName(final String name, final String defaultNames) {
        // A null defaultNames argument selects the two names shown. The list is split on '|', and
        // the trimmed name is compared with each entry case-insensitively.
        String illegalTokens = null == defaultNames ? "findByPrimaryKey|findAll" : defaultNames;
        if (name.length() == 0)
            return false;
        StringTokenizer st = new StringTokenizer(illegalTokens, "|", false);
        while (st.hasMoreTokens()) {
            String str = st.nextToken();
            if (str != null && name.trim().equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidAttributeName() {
        // Returns false when the helper flags the typed text. Callers only show a warning and
        // carry on.
        if (BOReservedNameValidatorHelper.AttrNameValidation(txtAttrName.getText())) {
            return false;
        } else {
            return true;
        }

    }

}
