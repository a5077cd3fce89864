package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogSettings;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Reorders a copy of the list; the caller's list is replaced by the reordered copy only on OK, so
 * Cancel leaves getList returning the original.
 */
public class ListOrderDialog extends StatefulDialog implements SelectionListener {

    private ArrayList list;

    protected ArrayList listCopy;

    private String listEntryName;

    protected Table table;

    private Button butnDown;

    private Button butnUp;

    private int selectionIdx = -1;

    /**
     * Created once when the class loads and shared by every dialog instance.
     */
    private static Image SHELL_IMAGE = ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/exprOrder.gif").createImage();; //$NON-NLS-1$

    public ListOrderDialog(Shell shell) {
        super(shell);
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    /**
     * Creates the dilog area. Given the parent this will create the dialog area under that parent.
     */
    protected Control createDialogArea(Composite composite) {
        Composite parent = (Composite) super.createDialogArea(composite);
        Composite c1 = createComposite(parent, 2, true, true, -1, -1);
        int tablSortHeight = convertHeightInCharsToPixels(10);
        int tablSortWidth = convertWidthInCharsToPixels(100);
        // Gives the table an initial size of about 100 characters wide by 10 rows high.
        Composite c2 = createComposite(c1, 1, true, true, tablSortWidth, tablSortHeight);
        createTable(c2, SWT.BORDER | SWT.FULL_SELECTION, "Position", getListEntryName());
        Composite compButtons = createComposite(c1, 1, false, false, -1, -1);
        
        createButtons(compButtons);
        
        Label separator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        separator.setLayoutData(gd);
        
        // setList must already have been called, because the table is filled from listCopy.
        init();
        
        updateComponents();
        return parent;
    }

    
    
    /**
     * Creates the dlg buttons under the parent composite.
     */
    protected void createButtons(Composite parent) {
        butnUp = createButton(parent, "Move Up", SWT.PUSH, 1);
        butnDown = createButton(parent, "Move Down", SWT.PUSH, 1);
    }

    /*
    * (non-Javadoc)
    * 
    * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
    */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText("Organise " + getListEntryName() + " Order");
        shell.setImage(SHELL_IMAGE);
    }

    /**
     * Initialises the components contained in the dialog.
     */
    private void init() {
        
        initTable();
    }

    

    /**
     * Initialise / re-initialise the table with any current entries.
     */
    private void initTable() {
        table.removeAll();
        Object obj;
        TableItem item = null;
        // The position column is 1-based. For example, the third entry shows "3".
        for (int i = 0; i < listCopy.size(); i++) {
            obj = listCopy.get(i);
            item = new TableItem(table, SWT.NONE);
            item.setText(0, "" + (i + 1));
            item.setText(1, obj.toString());
            item.setData(obj);
        }
        // Selecting the first row of a non-empty list enables the move buttons in
        // updateComponents; an empty list leaves them disabled.
        if (listCopy.size() > 0) {
            table.setSelection(0);
        }
    }

   

    /** creates a button with the given text and adds the dialog as a selection listener */
    protected Button createButton(Composite parent, String text, int style, int span) {
        Button button = new Button(parent, style);
        button.setText(text);
        button.addSelectionListener(this);

        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        button.setLayoutData(data);

        return button;
    }

 

    
    
    /**
     * Creates a simple table within the given container
     */
    private TableViewer createTable(Composite parent, int style, String columnOneText, String columnTwoText) {
        GridData data = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
        TableViewer tableViewer = new TableViewer(parent, style);
        table = tableViewer.getTable();
        table.setLayoutData(data);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        TableColumn colExpr = new TableColumn(table, SWT.NONE);
        colExpr.setResizable(true);
        colExpr.setText(columnOneText);
        int width = convertWidthInCharsToPixels(15);
        colExpr.setWidth(width);

        TableColumn colStep = new TableColumn(table, SWT.NONE);
        colStep.setResizable(true);
        colStep.setText(columnTwoText);
        // The entry column is ten times the 15-character position column, about 150 characters.
        colStep.setWidth(10 * width);

        table.addSelectionListener(this);

        return tableViewer;
    }

    
    
    /** creates a composite with the given number of columns and the flags set for growth */
    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz, boolean grabVertical, int wHint,
            int hHint) {
        Composite composite = new Composite(parent, SWT.NULL);

        // GridLayout
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);

        // GridData
        GridData data = new GridData();
        // A hint of -1 means no size hint is set on that axis.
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
     * Sets the enable / disable states of the various components on the screen (e.g. buttons)
     */
    private void updateComponents() {
        // if the There is a selection enable the buttons up/down
        // as well.
        // if not disable them.
        if (table.getSelectionIndex() > -1) {
            butnUp.setEnabled(true);
            butnDown.setEnabled(true);
        } else {
            butnUp.setEnabled(false);
            butnDown.setEnabled(false);
        }

    }

    

    

    /**
     * Move the selected item up.
     */
    private void moveUp() {

        int index = table.getSelectionIndex();
        Object obj = listCopy.get(index);

        // Moving the top entry up wraps it to the end. With 3 entries, index 0 moves to index 2,
        // and the selection follows it.
        if (index == 0) {
            // Its at the top, so wrap the selected item round to the end.
            listCopy.remove(0);
            listCopy.add(listCopy.size(), obj);

            selectionIdx = listCopy.size() - 1;
        } else {
            listCopy.remove(index);
            listCopy.add(index - 1, obj);

            selectionIdx = index - 1;
        }

    }

    /**
     * Move the selected item down.
     */
    private void moveDown() {

        int index = table.getSelectionIndex();
        Object obj = listCopy.get(index);

        // Moving the bottom entry down wraps it to the start. With 3 entries, index 2 moves to
        // index 0.
        if (index == listCopy.size() - 1) {
            // Its at the bottom, so wrap the selected item round to the start
            // of the list.
            listCopy.remove(index);
            listCopy.add(0, obj);
            selectionIdx = 0;
        } else {
            listCopy.remove(index);
            listCopy.add(index + 1, obj);
            selectionIdx = index + 1;

        }

    }

    /**
     * Refresh the screen (re-init the table and restore the current selection)
     */
    protected void refreshTable() {

        initTable();
        // selectionIdx stays at -1 until the first move; in that case the selection made by
        // initTable is kept.
        if (selectionIdx < 0) {
            return;
        }

        // initTable has just selected row 0, so this moves the selection onto the entry that was
        // moved.
        table.setSelection(selectionIdx);

    }

    /**
     * Handle selections by the user on the display surface. This will also deal with the events of Up/Down button selection.
     */
    public void widgetSelected(SelectionEvent e) {
        Widget widget = e.widget;
        if (widget.equals(butnUp)) {
            moveUp();
            refreshTable();
        } else if (widget.equals(butnDown)) {
            moveDown();
            refreshTable();
        }
    }

    public void widgetDefaultSelected(SelectionEvent event) {
    }

    public void okPressed() {

        // overlay the list with the new details
        list = listCopy;
        super.okPressed();
    }

    public ArrayList getList() {
        return list;
    }

    public void setList(ArrayList list) {
        this.list = list;
        // Edits are made on this copy so the list passed in is never reordered.
        listCopy = new ArrayList(list);
    }

    public String getListEntryName() {
        return listEntryName;
    }

    public void setListEntryName(String listEntryName) {
        this.listEntryName = listEntryName;
    }
    

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.util.StatefulDialog#getPluginDialogSettings()
     */
    protected IDialogSettings getPluginDialogSettings() {
        return BpdesignerPlugin.getDefault().getDialogSettings();
    }

}
