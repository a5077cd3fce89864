/*
 * Shows a dialog that lets the user reorder the expression-carrying tags of one step and open an
 * expression editor on any of them. Call setFatomWrapper before open, because building the dialog
 * area loads the table straight from that wrapper. setPreviousFatomList must also be called before
 * open if Edit is to pass a list on. initTable fills exprList and the table from the wrapper's
 * "209" property, or from the "019" tags with a "344" property when "209" is absent. Move Up, Move
 * Down and Edit act on the selected row through widgetSelected, and okPressed writes exprList back
 * under "209".
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionMapper;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.dialogs.Dialog;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class ExpressionOrderDialog extends Dialog implements SelectionListener{

    private Button butnDown;
    private Button butnEdit;
    private Button butnUp;
    /**
     * Working order behind the table; the move buttons rearrange it and okPressed stores this list
     * object. initTable copies elements into it rather than sharing the stored list, so moves
     * reach the wrapper only through okPressed.
     */
    protected ArrayList exprList = new ArrayList();    
    protected Wrapper fatomWrapper;
    protected Table table;
    /**
     * Created once when the class loads and used as the shell icon by every instance of the
     * dialog.
     */
    private static Image SHELL_IMAGE = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
            "icons/exprOrder.gif").createImage();
    /**
     * Handed unchanged to each ExpressionMapper opened by Edit.
     */
    protected ArrayList previousFatomList;
    /**
     * Entries as loaded by initTable; when "209" exists this is the stored list itself, otherwise
     * a new list of the "019" tags whose "344" property is set. Table rows are built from it.
     */
    private ArrayList originalList;

    private ArrayList sortedSteps;
    
    public ExpressionOrderDialog(Shell parentShell) {
        super(parentShell);
        // Adds SWT.RESIZE to the inherited style so the user can resize the dialog.
        setShellStyle(getShellStyle() | SWT.RESIZE);

    }

    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        
        // Two columns: the table area on the left and the button column on the right.
        Composite c1 = createComposite(composite, 2, true, true, -1, -1);
        // Size hints for the table area, 10 character rows high and 100 average characters wide,
        // converted with the dialog's font metrics.
        int tablSortHeight = convertHeightInCharsToPixels(10);
        int tablSortWidth = convertWidthInCharsToPixels(100);
        Composite c2 = createComposite(c1, 1, true, true, tablSortWidth, tablSortHeight);

        createTable(c2,SWT.BORDER | SWT.FULL_SELECTION,"Order","Expression");
        
        // No grab in either direction, so the button column keeps its preferred width while the
        // table area takes the extra space.
        Composite compSortArrows = createComposite(c1, 1, false, false, -1, -1);

        butnUp = createButton(compSortArrows, "Move Up", SWT.PUSH,1);
        butnDown = createButton(compSortArrows, "Move Down", SWT.PUSH,1);
        // Invisible filler between the two move buttons and Edit.
        createSpacer(compSortArrows);
        butnEdit = createButton(compSortArrows, "Edit", SWT.PUSH,1);
        Label separator = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        separator.setLayoutData(gd);
        
       // init must run after the table and buttons exist. updateComponents then enables the
       // buttons, because initTable selects the first row whenever there is one.
       init();
       updateComponents();
        return composite;
    }
  
    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Organise Expression Evaluation Order");
        newShell.setImage(SHELL_IMAGE);
    }
    
    private void init(){
        initTable();
        sortedSteps = new ArrayList();
    }
    
   
    private void createSpacer(Composite c) {
        Text spacer = new Text(c, SWT.NONE);
        spacer.setVisible(false);
        GridData data = new GridData();
        data.horizontalSpan = 1;
        data.grabExcessHorizontalSpace = true;
        spacer.setLayoutData(data);
    }

    
    /**
     * Rebuilds both the table and exprList from the wrapper, so any reordering in exprList not yet
     * stored is replaced. fatomWrapper must be set. When "209" is absent, "019" must hold a
     * Hashtable, and the tags then come in that table's enumeration order.
     */
    protected void initTable()
    {
        table.removeAll();
        exprList.clear();       
        // The list found here becomes originalList directly, not a copy.
        originalList = (ArrayList) fatomWrapper.getProperty("209");
        if(originalList != null){
            exprList.addAll(originalList);   
        }else{
            // no stored order yet: collect the in tags that carry an expression
            originalList = new ArrayList();
            Hashtable inTags = (Hashtable) fatomWrapper.getProperty("019");
            Enumeration tags = inTags.elements();
            
            while(tags.hasMoreElements()){
                Attribute attr = (Attribute) tags.nextElement();
                Object expression = attr.getProperty("344");
                if(expression != null)
                    originalList.add(attr);
            }
            exprList.addAll(originalList);
        }
        
        TableItem item = null;
        String name = null;
        // A row is created for every entry; an entry with no "018" name shows an empty name. The
        // order column shows the list position plus one.
        for (int i = 0; i < originalList.size(); i++) {
            // Each entry must be a MetaData, or the cast throws ClassCastException.
            MetaData data = (MetaData) originalList.get(i);
            name = (String) data.getProperty("018");
            item = new TableItem(table, SWT.NONE);
            item.setText(0, (i +1) + "");
            item.setText(1, name != null ? name : "" );
            item.setData(data);
        }
        // Selecting row 0 gives getSelectionIndex 0, which updateComponents and the move actions
        // read.
        if(originalList.size() > 0)
            table.setSelection(0);
    }
    
    /**
     * Every button reports to this dialog's widgetSelected, which tells buttons apart by widget
     * identity. span is the number of grid columns the button occupies, and the button fills that
     * width.
     */
    private Button createButton(Composite parent, String text, int style, int span) {
        Button button = new Button(parent, style);
        button.setText(text);
        button.addSelectionListener(this);
        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = SWT.FILL;
        button.setLayoutData(data);
        return button;
    }

    /**
     * Keeps only the viewer's Table in the table field. Rows are added to it directly as
     * TableItems, with no content provider set.
     */
    private TableViewer createTable(Composite parent, int style,String columnOneText, String columnTwoText) {

        GridData data = new GridData(GridData.FILL_BOTH);
        TableViewer tableViewer = new TableViewer(parent, style);
        this.table = tableViewer.getTable();
        table.setLayoutData(data);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        TableColumn colExpr = new TableColumn(table, SWT.NONE);
        colExpr.setResizable(true);
        colExpr.setText(columnOneText);
        // The first column is 15 average characters wide and the second ten times that, 150
        // characters.
        int width = convertWidthInCharsToPixels(15);
        colExpr.setWidth(width);

        TableColumn colStep = new TableColumn(table, SWT.NONE);
        colStep.setResizable(true);
        colStep.setText(columnTwoText);
        colStep.setWidth(10 * width);
        
        // Row selections also reach widgetSelected, which matches them against none of the buttons
        // and so does nothing.
        table.addSelectionListener(this);

        return tableViewer;
    }

    /**
     * Returns a zero-margin grid composite that fills its cell. A wHint or hHint of -1 means no
     * size hint, so the composite takes its preferred size in that direction.
     */
    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz,
            boolean grabVertical, int wHint, int hHint) {

        Composite composite = new Composite(parent, SWT.NULL);
        // GridLayout
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);
        // GridData
        GridData data = new GridData();

        if (wHint != -1)
            data.widthHint = wHint;

        if (hHint != -1)
            data.heightHint = hHint;

        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        composite.setLayoutData(data);

        return composite;
    }

    /**
     * Enables all three buttons only while a row is selected. It is called once, after the table
     * is filled, and not on later selection changes.
     */
    private void updateComponents() {
        if (table.getSelectionIndex() > -1) {
            butnUp.setEnabled(true);
            butnDown.setEnabled(true);
        butnEdit.setEnabled(true);
            
        } else {
            butnUp.setEnabled(false);
            butnDown.setEnabled(false);
            butnEdit.setEnabled(false);
        }

    }
    
    /**
     * Moves the selected entry one place up in exprList, wrapping to the end when it is first, and
     * moves the selection with it. Example: [A, B, C] with row 0 selected becomes [B, C, A] with
     * row 2 selected; with row 1 selected it becomes [B, A, C] with row 0 selected.
     */
    private void moveUp() {
        int index = table.getSelectionIndex();
        Object expr = exprList.get(index);
        if (index == 0) {
            exprList.remove(0);
            exprList.add( exprList.size(), expr);
            table.setSelection(exprList.size() - 1);
        } else {
            exprList.remove(index);
            exprList.add(index - 1, expr);
            table.setSelection(index - 1);
        }
        refreshTable();
    }
    
    /**
     * Mirror of moveUp, where the last entry wraps to the front. Example: [A, B, C] with row 2
     * selected becomes [C, A, B] with row 0 selected; with row 0 selected it becomes [B, A, C]
     * with row 1 selected.
     */
    private void moveDown() {
        int index = table.getSelectionIndex();
        Object expr = exprList.get(index);
        if (index == exprList.size() - 1) {
            exprList.remove(index);
            exprList.add(0, expr);
            table.setSelection(0);
        } else {
            exprList.remove(index);
            exprList.add(index + 1, expr);
            table.setSelection(index + 1);
        }
        refreshTable();
    }
    
    /**
     * Opens an ExpressionMapper on the selected entry, which must be an Attribute, giving it that
     * attribute, its "017" wrapper and the list set through setPreviousFatomList.
     */
    protected void editExpression() {
        int selectedIndex = table.getSelectionIndex();
        Attribute attr = (Attribute) exprList.get(selectedIndex);
        // This local shadows the field; it holds the attribute's own wrapper, not the dialog's.
        Wrapper fatomWrapper = (Wrapper) attr.getProperty("017");
        ExpressionMapper eMapper = new ExpressionMapper(getShell());
        eMapper.setFatomWrapper(fatomWrapper);
        eMapper.setFatomList(this.previousFatomList);
        eMapper.setAttribute(attr);
        eMapper.open();
        
        // Reloads rows and exprList from the dialog's wrapper once eMapper.open returns, so names
        // changed by the edit appear, and moves not yet stored by okPressed give way to the stored
        // order.
        initTable();
    }
    
    /**
     * Rewrites only the name column, position by position from exprList, while the order column
     * keeps its 1, 2, 3 numbering. It relies on the table having one item per exprList entry,
     * which initTable sets up and the moves keep.
     */
    private void refreshTable() {
        TableItem items[] = table.getItems();
        for (int i = 0; i < items.length; i++) {
            TableItem item = items[i];
            String name = (String) ((MetaData) exprList.get(i)).getProperty("018");
            item.setText(1, name != null ? name : "");
        }
    }
    /**
     * Stores the working list under "209" in the wrapper's metadata before super closes the
     * dialog; cancelling never reaches this store.
     */
    protected void okPressed() {       
        fatomWrapper.getMetaData().put("209", exprList);
        super.okPressed();
    }
    
    public void widgetSelected(SelectionEvent e) {

        Widget w = e.widget;

        if (w.equals(butnUp)) {
            moveUp();
        } else if (w.equals(butnDown)) {
            moveDown();
        } else if(w.equals(butnEdit)){
            editExpression();
        }
    }
    
    public void widgetDefaultSelected(SelectionEvent e) {
       
        
    }
    
    public ArrayList getStepList() {
        return sortedSteps;
    }
    
    public void setPreviousFatomList(ArrayList previousFatomList) {
        this.previousFatomList = previousFatomList;
    }
    
    /**
     * Must be called before open, because createDialogArea reads the wrapper through initTable.
     */
    public void setFatomWrapper(Wrapper fatomWrapper) {
        this.fatomWrapper = fatomWrapper;
    }
}
