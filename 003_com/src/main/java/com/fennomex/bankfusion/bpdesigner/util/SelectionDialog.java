/*
 * A resizable JFace dialog, built on StatefulDialog so its bounds persist, that shows the objects
 * given to setList in a one-column table and returns the ones the user picks. Callers set the
 * list, the entry name and, optionally, a grid action, existing tags and a preselected grid before
 * opening. createDialogArea builds the widgets and then initTable fills the rows through the label
 * provider, greying each row whose label is a key of the existing-tags map. In multi mode, Select
 * All and Invert Selection afterwards drop the greyed rows. On OK, the data of the selected rows
 * goes into result and, for grid actions, the chosen radio label goes into selectedAction.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SelectionDialog extends StatefulDialog {
    
    /**
     * Offsets from IDialogConstants.CLIENT_ID keep these IDs apart from the standard OK and Cancel
     * IDs that buttonPressed passes to super.
     */
    private static final int BTN_SELECT_ALL = IDialogConstants.CLIENT_ID + 1;
    private static final int BTN_DESELECT_ALL = IDialogConstants.CLIENT_ID + 2;
    private static final int BTN_INVERT_SELECTION = IDialogConstants.CLIENT_ID + 3;
    /**
     * Objects shown as rows; it must be set before the dialog area is built, since initTable reads
     * its size.
     */
    private List list;

    /**
     * Only the keys matter: each is compared with a row's label text to decide whether that row is
     * greyed.
     */
    private Map inputTags;

    /**
     * For Attribute objects, the text is the property keyed "018" cast to String; any other object
     * falls back to the LabelProvider default text.
     */
    static class AttrLabelProvider extends LabelProvider {

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
         */
        public String getText(Object obj) {
            if (obj instanceof Attribute) {
                return (String) ((Attribute) obj).getProperty("018");
            }
            return super.getText(obj);
        }

    }
    /**
     * Used both as the shell title suffix and as the column header, so it only shows if set before
     * the dialog is created.
     */
    private String listEntryName = "";
    protected Table table;
    private int selectionType;
    /**
     * Null until okPressed fills it.
     */
    private List result;
    private Label msgArea;
    /**
     * Kept when the constructor receives a null provider.
     */
    private LabelProvider labelProvider = new LabelProvider();

    private boolean forcedSelection;
    /**
     * Labels of the greyed rows, gathered in initTable; created lazily, so null means no row was
     * greyed.
     */
    protected ArrayList existingKeys;
    private boolean gridAction = false;
    /**
     * Must be non-null when gridAction is true, since createDialogArea calls equals on it;
     * okPressed overwrites it with the label of the chosen radio button.
     */
    private String selectedAction;
    /**
     * Compared with each list object's toString() to choose the row selected at start.
     */
    private String selectedGrid;
    private Button[] radioButtons = new Button[2];
    
    public String getSelectedGrid() {
        return selectedGrid;
    }

    public void setSelectedGrid(String selectedGrid) {
        this.selectedGrid = selectedGrid;
    }

    public String getSelectedAction() {
        return selectedAction;
    }

    public void setSelectedAction(String selectedAction) {
        this.selectedAction = selectedAction;
    }
    public boolean isGridAction() {
        return gridAction;
    }

    public void setGridAction(boolean isGridAction) {
        this.gridAction = isGridAction;
    }

    /**
     * Selection type constant for selection of a single entry in the dialog,
     */
    public static final int SELECTION_SINGLE = SWT.SINGLE;

    /**
     * Selection type constant for selection of multiple entries in the dialog,
     */
    public static final int SELECTION_MULTI = SWT.MULTI;

    /**
     * Created once from an icon file found relative to BpdesignerPlugin and shared by every
     * instance.
     */
    private static final Image SHELL_IMAGE;
    public static final String CVSREVISION = "$Revision: 1.6 $";

    static {
        Tracer.register(CVSREVISION);
        SHELL_IMAGE = ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/exprOrder.gif").createImage();
    }

    /**
     * Creates a new dialog with the given selection type and label provider.
     * 
     * @param parentShell the parent shell
     * @param selectionType single or multi selection possible, use SELECTION_SINGLE, SELECTION_MULTI
     * @param labelProvider a label provider, may be <code>null</code>
     */
    public SelectionDialog(Shell parentShell, int selectionType, LabelProvider labelProvider) {
        // The superclass constructor reads the stored bounds and adds RESIZE and MAX to the shell
        // style before the check below runs.
        super(parentShell);
        // Only SWT.SINGLE or SWT.MULTI are accepted here.
        if (selectionType != SELECTION_SINGLE && selectionType != SELECTION_MULTI) {
            throw new RuntimeException("Selection type not recognised, must either SELECTION_SINGLE or SELECTION_MULTI!");
        }

        if (labelProvider != null) {
            this.labelProvider = labelProvider;
        }
        this.selectionType = selectionType;
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    /**
     * Set the selection style.
     * 
     * @see {@link SelectionDialog#SELECTION_MULTI}, {@link SelectionDialog#SELECTION_SINGLE}
     * @param type selection type, restricted to multi and single.
     */
    public void setSelectionType(int type) {
        // Unlike the constructor, this does no check. The value is OR-ed into the table style and
        // tested when the buttons are built, so it only takes effect if set before the dialog is
        // created.
        this.selectionType = type;
    }

    protected Label createLabel(Composite parent, String text, int span) {
        Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        label.setLayoutData(data);
        return label;
    }

    protected Control createDialogArea(Composite composite) {

        Composite parent = (Composite) super.createDialogArea(composite);
        GridData gridData;

        // The radio pair appears only for grid actions; the button whose label equals
        // selectedAction starts checked, and if selectedAction matches neither label, neither is
        // checked.
        if (gridAction) {
            Composite radioComposite = createComposite(parent, 1, true, true, -1, -1);
            createLabel(radioComposite, "Select Grid Action:", 1);
            radioButtons[0] = new Button(radioComposite, SWT.RADIO);
            if(selectedAction.equals("Save to grid")){
                radioButtons[0].setSelection(true);
            }
            radioButtons[0].setText("Save to grid");
            radioButtons[0].setLocation(50, 250);
            radioButtons[0].pack();
            radioButtons[1] = new Button(radioComposite, SWT.RADIO);
            if(selectedAction.equals("Save and add to grid")){
                radioButtons[1].setSelection(true);
            }
            radioButtons[1].setText("Save and add to grid");
            radioButtons[1].setLocation(120, 250);
            radioButtons[1].pack();
            
        }

        Composite tableComposite = createComposite(parent, 2, true, true, -1, -1);

        //...tabular stuff
        int tablSortHeight = convertHeightInCharsToPixels(10);
        // The table holder's size hints are given in character units (10 rows high, 100 characters
        // wide) and converted with the dialog font metrics.
        int tablSortWidth = convertWidthInCharsToPixels(100);

        Composite tableHolder = createComposite(tableComposite, 1, true, true, tablSortWidth, tablSortHeight);
        // selectionType adds SINGLE or MULTI to the table style, which sets how many rows the user
        // may select.
        createTable(tableHolder, selectionType | SWT.FULL_SELECTION | SWT.BORDER);

        // Separator
        Label separator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        separator.setLayoutData(gridData);

        // Message area
        msgArea = new Label(composite, SWT.NONE);
        // The message area is attached to the composite passed in rather than to parent; setError
        // writes into it.
        msgArea.setText("");
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        msgArea.setLayoutData(gridData);

        // Must come last, because initTable needs the table created above.
        init();
        return parent;
    }

    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        // The title is built from listEntryName when the shell is configured, so an entry name set
        // later does not change it.
        shell.setText("Select " + getListEntryName());
        shell.setImage(SHELL_IMAGE);
    }

    /**
     * Initializes of the dialog.
     */
    private void init() {
    	initTable();
    }

    /**
     * Fills the table with the entries of the list.
     */
    private void initTable() {

        // Clears earlier rows, so a second fill does not duplicate them.
        table.removeAll();
        TableItem item = null;
        // Defaults to the first row. If several objects match selectedGrid, the last one wins: for
        // the list [A, B, A] with selectedGrid "A", index 2 is selected.
        int selectionIndex = 0;
        //add all tableitems
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            item = new TableItem(table, SWT.CHECK);
            item.setText(0, labelProvider.getText(obj));
            if (labelProvider instanceof IColorProvider) {
                item.setForeground(0, ((IColorProvider) labelProvider).getForeground(obj));
            }
            item.setImage(0, labelProvider.getImage(obj));
            // The row keeps its source object so that okPressed can return the object itself
            // rather than its label.
            item.setData(obj);
			
			if(selectedGrid!=null&&!(selectedGrid.isEmpty())&&(obj.toString().equals(selectedGrid)))
			{
			    selectionIndex = i;	
			}
			
            // grey out attributes that have already been used
            if (this.inputTags != null
                    && this.inputTags.containsKey(labelProvider.getText(obj))) {
                // Greying depends on the label text, not on the object, so two objects with the
                // same label are both greyed.
                if (this.existingKeys == null) {
                    this.existingKeys = new ArrayList();
                }
                this.existingKeys.add(labelProvider.getText(obj));
                item.setBackground(table.getDisplay().getSystemColor(
                        SWT.COLOR_GRAY));
                // One listener is added per greyed row. Each walks existingKeys: a key equal to
                // the clicked row's text shows an error and clears the whole selection, while each
                // key that does not match resets the message to empty.
                table.addListener(SWT.Selection, new Listener() {
                            public void handleEvent(Event event) {
                                Iterator iter = SelectionDialog.this.existingKeys
                                        .iterator();
                                while (iter.hasNext()) {
                                    String key = (String) iter.next();
                                    if (((TableItem) event.item).getText().equals(key)) {
                                        SelectionDialog.this
                                                .setError("This attribute is already selected, please choose another one.");
                                        SelectionDialog.this.table
                                                .deselectAll();
                                        break;
                                    } else {
                                        SelectionDialog.this
                                                .setError("");
                                    }
                                }
                            }
                        });

            }
        }

        // Skipped for an empty list, which leaves nothing selected.
        if (!list.isEmpty()) {
            table.setSelection(selectionIndex);
        }
    }

    /**
     *  Creates the table listing the selectable entries.
     */
    private TableViewer createTable(Composite parent, int style) {
        GridData data = new GridData(GridData.FILL_BOTH);

        TableViewer tableViewer = new TableViewer(parent, style);
        table = tableViewer.getTable();
        table.setLayoutData(data);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        //...expression
        TableColumn colExpr = new TableColumn(table, SWT.NONE);
        colExpr.setResizable(true);
        colExpr.setText(getListEntryName());
        // The single column is sized to 150 characters, wider than the holder's 100-character
        // hint.
        colExpr.setWidth(convertWidthInCharsToPixels(150));

        return tableViewer;
    }

    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz, boolean grabVertical,
                                      int wHint, int hHint) {
        Composite composite = new Composite(parent, SWT.NULL);

        // GridLayout
        GridLayout layout = new GridLayout();
        // Zero margins keep nested composites from adding padding around the table.
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);

        // GridData
        GridData data = new GridData();
        // A hint of -1 means no hint, leaving that size to the layout.
        if (wHint != -1)
            data.widthHint = wHint;
        if (hHint != -1)
            data.heightHint = hHint;
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);

        return composite;

    }

    /**
     * If this is set to <code>true</code> then the dialog can only be closed by pressing the OK button.
     * 
     * @return boolean
     */
    public boolean isForcedSelection() {
        return forcedSelection;
    }

    /**
     * Set the forced selection flag to the passed value.
     * 
     * @param forcedSelection The forcedSelection to set.
     */
    public void setForcedSelection(boolean forcedSelection) {
        this.forcedSelection = forcedSelection;
    }

    protected void handleShellCloseEvent() {
        // With forced selection, closing the shell from the window is ignored, leaving OK as the
        // only way out.
        if (isForcedSelection()) {
        } else {
            super.handleShellCloseEvent();
        }
    }

    protected void createButtonsForButtonBar(Composite parent) {
        // Multi mode adds the three selection buttons before the standard ones. Forced mode shows
        // OK alone, with no Cancel.
        if (selectionType == SELECTION_MULTI) {
            createButton(parent, BTN_SELECT_ALL, "Select All", false);
            createButton(parent, BTN_DESELECT_ALL, "Deselect All", false);
            createButton(parent, BTN_INVERT_SELECTION, "Invert Selection", false);
        }
        if (forcedSelection) {
            createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        } else {
            super.createButtonsForButtonBar(parent);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int buttonId) {
        if (buttonId == BTN_DESELECT_ALL) {
            deselectAllPressed();
        } else if (buttonId == BTN_INVERT_SELECTION) {
            invertSelectionPressed();
        } else if (buttonId == BTN_SELECT_ALL) {
            selectAllPressed();
        } else {
            super.buttonPressed(buttonId);
        }
    }

    private void deselectAllPressed() {
        table.deselectAll();
    }

    private void invertSelectionPressed() {
        // Inverts by selecting everything and then removing the old selection: rows 0 to 3 with
        // row 1 selected end with rows 0, 2 and 3 selected, before greyed rows are dropped.
        int[] selection = table.getSelectionIndices();
        table.selectAll();
        table.deselect(selection);
        deselectUsedEntries();
    }

    private void selectAllPressed() {
        table.selectAll();
        deselectUsedEntries();
    }

    private void deselectUsedEntries() {
        if (existingKeys == null) {
            return;
        }
        // Matches on row text, so every row whose label is in existingKeys is deselected.
        TableItem[] items = table.getItems();
        for (int i = 0; i < items.length; i++) {
            if (existingKeys.contains(items[i].getText())) {
                table.deselect(i);
            }
        }
    }

    public void okPressed() {
        this.result = new ArrayList();
        // Read before super.okPressed closes the dialog, while the table still exists.
        int[] indeces = table.getSelectionIndices();
        for (int i = 0; i < indeces.length; i++) {
            this.result.add(table.getItem(indeces[i]).getData());
        }
        if (gridAction){
            // If the first radio button is not checked, including when neither is, the action
            // becomes "Save and add to grid".
            if(radioButtons[0].getSelection()){
                selectedAction = "Save to grid";
            } else {
                selectedAction = "Save and add to grid";
            }
        }
        // Closing goes through StatefulDialog.close, which stores the current bounds for the next
        // dialog of this class.
        super.okPressed();
    }

    public List getResult() {
        return result;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public String getListEntryName() {
        return listEntryName;
    }

    public void setListEntryName(String listEntryName) {
        this.listEntryName = listEntryName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.util.StatefulDialog#getPluginDialogSettings()
     */
    protected IDialogSettings getPluginDialogSettings() {
        return BpdesignerPlugin.getDefault().getDialogSettings();
    }

    public void setExistingTags(Map inputTags) {
        this.inputTags = inputTags;
    }

    /**
     * Sets an error message of the field.
     * 
     * @param errorText the error message
     */
    protected void setError(String errorText) {
        String error;
        error = errorText;
        // Null clears the area and resets it to black; any non-null text, even an empty one, is
        // shown in red.
        if (error != null) {
            msgArea.setForeground(ColorConstants.red);
            msgArea.setText(error);
        } else {
            msgArea.setForeground(ColorConstants.black);
            msgArea.setText("");
        }
    }

}
