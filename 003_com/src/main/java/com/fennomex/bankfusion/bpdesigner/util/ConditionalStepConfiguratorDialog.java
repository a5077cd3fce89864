/*
 * Lets a user reorder, edit, add and delete the Boolean expressions of a conditional step, each
 * paired with a following process step in a two-column table. Callers must set the fatom wrapper
 * and the next-step list, and may set the previous fatom list, before open, because building the
 * dialog area reads them through init and initTable. The string list exprList drives the
 * Expression column, while expressions holds the matching Attribute objects read from the
 * wrapper's property "019" tags. Adding and deleting write back into those tags. On OK, okPressed
 * gathers the steps that getStepList returns, and getSelectedIndex reports numbers taken from the
 * names of deleted expressions.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionDetails;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionMapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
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
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ConditionalStepConfiguratorDialog extends Dialog implements SelectionListener {

    private static final Log LOG = LogFactory.getLog(ConditionalStepConfiguratorDialog.class.getName());

    /**
     * The property "011" list of the last ARRAYLIST-typed input tag that was read. Its positions
     * are taken to match table rows, so editExpression and deleteExpression index it with the
     * selected row number.
     */
    private ArrayList expressions; //Attributes
    private Button butnEdit;
    private Button butnAdd;
    private Button butnDelete;
    /**
     * Created empty in init and filled only by okPressed, so getStepList returns an empty list
     * unless OK was pressed.
     */
    private ArrayList sortedSteps;
    /**
     * Expression order when the table was last built, or after the last add. okPressed compares
     * the current rows against this baseline to decide the order of the returned steps.
     */
    private ArrayList originalList;
    private Table table; //To keep track of the expressions(conditional step) and its correspoding next step
    /**
     * Expression strings in their current on-screen order. moveUp and moveDown reorder only this
     * list, and refreshTable copies it into the Expression column by row index.
     */
    private ArrayList exprList;

    private Button butnDown;
    private Button butnUp;

    private ArrayList previousFatomList; //FatomList
    private ArrayList nextStepList; //BP steps
    private Wrapper fatomWrapper;
    
    private BPDiagram bpdiagram;

    /**
     * Holds the numeric suffixes of deleted expressions. Slots not yet written stay -1 after
     * intialiseDeleteIndex, and with ten slots at most ten deletions can be recorded.
     */
    private int[] deleteIndex = new int[10];

    private static final String EXPRESSION = "Expression";

    private static int index = 0;
    
    /**
     * Copy of exprList in the order it was loaded, shrunk in step with expressions on delete.
     * deleteExpression reads the deleted expression's name from here.
     */
    private ArrayList expressionBackUP;
    private int selectedIndex = -1;

    
    
	/**
	 * Next write position in deleteIndex. It is advanced once per confirmed deletion.
	 */
	int i = 0;
    
    /**
     * Built once when the class loads and shared by every instance as the window icon.
     */
    public static  Image SHELL_IMAGE = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
            "icons/properties.GIF").createImage();

    public ConditionalStepConfiguratorDialog(Shell parentShell) {
        super(parentShell);
        setShellStyle(getShellStyle() | SWT.RESIZE);

    }

    /**
     * The diagram kept here is passed to ExpressionMapper when editing and to the step-selection
     * dialog when adding. The one-argument constructor leaves it null.
     */
    public ConditionalStepConfiguratorDialog(Shell parentShell,BPDiagram bpdiagram) {
        super(parentShell);
        this.bpdiagram = bpdiagram;
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    /**
     * Lays out the table beside a column of buttons, then calls init. Because init reads
     * fatomWrapper and nextStepList, both must already be set when the dialog opens.
     */
    protected Control createDialogArea(Composite composite) {

        // outer composite
        Composite parent = (Composite) super.createDialogArea(composite);

        // Composite for the table and buttons
        Composite comp1 = this.createComposite(parent, 2, true, true, -1, -1);

        // The table area is sized to about 10 character rows by 100 character columns.
        int tablSortHeight = convertHeightInCharsToPixels(10);
        int tablSortWidth = convertWidthInCharsToPixels(100);

        // Composite for table
        Composite comp2 = this.createComposite(comp1, 1, true, true, tablSortWidth, tablSortHeight);
        // Column 0 shows each next step's name and column 1 shows its expression.
        this.createTable(comp2, SWT.FULL_SELECTION | SWT.BORDER, "Step", EXPRESSION);
        
//      Composite for buttons
        Composite compSortArrows = this.createComposite(comp1, 1, false, false, -1, -1);
        this.butnUp = this.createButton(compSortArrows, "Move Up", SWT.PUSH, 1);
        this.butnDown = this.createButton(compSortArrows, "Move Down", SWT.PUSH, 1);
        this.createSpacer(compSortArrows);

        this.butnEdit = this.createButton(compSortArrows, "Edit", SWT.PUSH, 1);
        this.butnAdd = this.createButton(compSortArrows, "Add", SWT.PUSH, 1);
        this.butnDelete = this.createButton(compSortArrows, "Delete", SWT.PUSH, 1);

        Label separator = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        separator.setLayoutData(gridData);

        // updateComponents runs after init so that the buttons start enabled when initTable has
        // selected row 0.
        init();
        this.updateComponents();

        return parent;
    }

    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText("Conditional Step Configurator");
        shell.setImage(SHELL_IMAGE);
    }

    /**
     * deleteIndex is reset to -1 on every build, so numbers recorded by an earlier opening of the
     * same dialog are cleared.
     */
    private void init() {
     
        initTable();
        intialiseDeleteIndex();
        this.sortedSteps = new ArrayList();
    	 
    }
    
    /**
     * An invisible Text is used only to add vertical space between the move buttons and the edit
     * buttons.
     */
    private void createSpacer(Composite comp) {
        Text spacer = new Text(comp, SWT.NONE);
        spacer.setVisible(false);
        GridData data = new GridData();
        data.horizontalSpan = 1;
        data.grabExcessHorizontalSpace = true;
        spacer.setLayoutData(data);
    }
    
    /**
     * Rebuilds exprList, originalList and expressionBackUP from the model, then draws one row per
     * next step. If several tags have the ARRAYLIST type, exprList gathers expressions from all of
     * them, but the expressions field keeps only the last one's list.
     */
    private void initTable() {
        this.table.removeAll();
        this.exprList = new ArrayList();
        expressionBackUP = new ArrayList();
        Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
        Enumeration elementsEnum = inputTags.elements();
        DataType dataType;
        Attribute attr;
        while (elementsEnum.hasMoreElements()) {
            attr = (Attribute) elementsEnum.nextElement();
            dataType = (DataType) attr.getProperty("009");
            // Only tags whose property "009" equals DataType.ARRAYLIST carry the expression list.
            // Every other tag is skipped.
            if (!dataType.equals(DataType.ARRAYLIST)) {
                continue;
            }
            // A failure while reading a tag's list is logged and the remaining tags are still
            // read.
            try {
                this.expressions = (ArrayList) attr.getProperty("011");
                for (int i = 0; i < this.expressions.size(); i++) {
                    Attribute exprAttr = (Attribute) this.expressions.get(i);
                    String exp = (String) exprAttr.getProperty("004");
                    this.exprList.add(exp);
                }
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }
        this.originalList = new ArrayList();

        this.originalList.addAll(this.exprList);
        expressionBackUP.addAll(exprList);
        
        TableItem item = null;
        Wrapper bpStepWrapper = null;
        Wrapper fatomWrapper = null;

        String expr = null;
        String name = null;
        // Row i pairs next step i with expression i, so exprList needs at least as many entries as
        // nextStepList. The step wrapper stored as row data is what okPressed later returns.
        for (int i = 0; i < nextStepList.size(); i++) {
            bpStepWrapper = (Wrapper) this.nextStepList.get(i);
            // The row's label is the name of the fatom wrapper held in the step's property "023".
            fatomWrapper = (Wrapper) bpStepWrapper.getProperty("023");
            name = fatomWrapper.getName();
            item = new TableItem(this.table, SWT.NONE);
            item.setText(0, name);
            expr = (String) this.exprList.get(i);
            item.setText(1, expr);
            item.setData(bpStepWrapper);
        }

        // If there are some next steps then select the first one
        if (!this.nextStepList.isEmpty()) {
            this.table.setSelection(0);
        }
    }

    /**
     * Every button reports to this dialog's widgetSelected, which tells the buttons apart by
     * comparing the event source.
     */
    private Button createButton(Composite parent, String text, int style, int span) {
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
     * Only the SWT Table is kept, in the table field; the returned viewer is not stored by its
     * caller.
     */
    private TableViewer
            createTable(Composite parent, int style, String columnOneText, String columnTwoText) {
        GridData data = new GridData(GridData.FILL_BOTH);
        TableViewer tableViewer = new TableViewer(parent, style);
        this.table = tableViewer.getTable();
        this.table.setLayoutData(data);
        this.table.setHeaderVisible(true);
        this.table.setLinesVisible(true);

        // The first column
        TableColumn colExpr = new TableColumn(this.table, SWT.NONE);
        colExpr.setResizable(true);
        colExpr.setText(columnOneText);
        int width = convertWidthInCharsToPixels(30);
        colExpr.setWidth(width);

        // The second column
        TableColumn colStep = new TableColumn(this.table, SWT.NONE);
        colStep.setResizable(true);
        colStep.setText(columnTwoText);
        // The expression column is five times the 30-character width of the step column.
        colStep.setWidth(5 * width);

        // Selecting a row also reaches widgetSelected, which then just refreshes the expression
        // column.
        this.table.addSelectionListener(this);

        return tableViewer;
    }

    /**
     * Creates a new composite
     */
    private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz,
            boolean grabVertical, int wHint, int hHint) {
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
     * Set the fatom that the list of properties are for
     */
    public void setWrapper(Wrapper fatomWrapper) {
        this.fatomWrapper = fatomWrapper;
    }

    public void setNextStepList(ArrayList nextStepList) {
        this.nextStepList = nextStepList;
    }

    public void setPreviousFatomList(ArrayList list) {
        this.previousFatomList = list;
    }

   
    /**
     * Enables all five buttons when a row is selected and disables them all otherwise. It is
     * called only while the dialog area is being built.
     */
    private void updateComponents() {
        // Disable all buttons if nothing is selected in the table
        if (this.table.getSelectionIndex() > -1) {
            this.butnUp.setEnabled(true);
            this.butnDown.setEnabled(true);
            this.butnEdit.setEnabled(true);
            this.butnAdd.setEnabled(true);
            this.butnDelete.setEnabled(true);
        } else {
            this.butnUp.setEnabled(false);
            this.butnDown.setEnabled(false);
            this.butnEdit.setEnabled(false);
            this.butnAdd.setEnabled(false);
            this.butnDelete.setEnabled(false);

        }
    }

    /**
     * Moves the selected expression one row up, wrapping from the top to the bottom. For example,
     * [A, B, C] with row 0 selected becomes [B, C, A] with row 2 selected. Step names and row data
     * stay in place, so in effect the expression is reassigned to a different step.
     */
    private void moveUp() {
        int index = this.table.getSelectionIndex();
        String expr = (String) this.exprList.get(index);
        if (index == 0) {
            this.exprList.remove(0);
            this.exprList.add(exprList.size(), expr);
            this.table.setSelection(exprList.size() - 1);
        } else {
            this.exprList.remove(index);
            this.exprList.add(index - 1, expr);
            this.table.setSelection(index - 1);
        }

        this.refreshTable();
    }

    private

    void moveDown() {
        // Mirror of moveUp: the last row wraps to the top. For example, [A, B, C] with row 2
        // selected becomes [C, A, B] with row 0 selected.
        int index = this.table.getSelectionIndex();
        String expr = (String) this.exprList.get(index);
        if (index == exprList.size() - 1) {
            this.exprList.remove(index);
            this.exprList.add(0, expr);
            this.table.setSelection(0);
        } else {
            this.exprList.remove(index);
            this.exprList.add(index + 1, expr);
            this.table.setSelection(index + 1);
        }

        this.refreshTable();
    }

    private

    void editExpression() {
        // The selected row number indexes the expressions list directly. The attribute's property
        // "017" supplies the fatom wrapper handed to the mapper.
        int selectedIndex = this.table.getSelectionIndex();
        Attribute attr = (Attribute) this.expressions.get(selectedIndex);
        Wrapper fatomWrapper = (Wrapper) attr.getProperty("017");
        ExpressionMapper eMapper = new ExpressionMapper(this.getShell(),bpdiagram);
        eMapper.setFatomWrapper(fatomWrapper);
        eMapper.setFatomList(this.previousFatomList);
        eMapper.setAttribute(attr);
        eMapper.preSelectReturnType("Boolean");

        ExpressionDetails expDetails = new ExpressionDetails();
        expDetails.setName(attr.getName());
        eMapper.setExpCurrentDetails(expDetails);

        // Whatever the mapper's result, the table is rebuilt from the model afterwards. That also
        // resets exprList and originalList, so any unsaved moves made earlier in this session are
        // replaced by the stored order.
        eMapper.open();

        // Refresh table...
        this.initTable();
    }

    private

    void refreshTable() {
        TableItem[] items = this.table.getItems();
        for (int i = 0; i < items.length; i++) {
            TableItem item = items[i];
            item.setText(1, this.exprList.get(i).toString());
        }
    }

    /**
     * Builds sortedSteps in originalList order, taking for each original expression the first row
     * whose column-1 text equals it. Example: with original [A, B] and rows X/A, Y/B, moving row 1
     * up gives rows X/B, Y/A. Then A matches Y and B matches X, so the result is [Y, X]. An
     * original expression found in no row contributes nothing.
     */
    protected void okPressed() {
        String expr;
        Iterator iter = this.originalList.iterator();
        while (iter.hasNext()) {
            expr = (String) iter.next();
            TableItem[] items = this.table.getItems();
            for (int i = 0; i < items.length; i++) {
                TableItem item = items[i];
                String itemExpr = item.getText(1);
                if (expr.equals(itemExpr)) {
                    Wrapper step = (Wrapper) item.getData();
                    this.sortedSteps.add(step);
                    break;
                }
            }
        }
        super.okPressed();
    }

    /**
     * Every selection event, including a plain row click, ends with refreshTable.
     */
    public void widgetSelected(SelectionEvent event) {
        Widget widget = event.widget;
        if (widget.equals(this.butnUp)) {
            this.moveUp();
        } else if (widget.equals(this.butnDown)) {
            this.moveDown();
        } else if (widget.equals(this.butnEdit)) {
            this.editExpression();
        } else if (widget.equals(this.butnAdd)) {
            this.addExpression();
        } else if( widget.equals(this.butnDelete)) {
            deleteExpression();
        } 
        
        refreshTable();
    }
    
    /**
     * Deletion needs a selected row and more than two expressions. It also needs the row's step
     * name to equal "EndFatom1" (ignoring case); any other name shows the "Contains steps"
     * message. After confirmation the row, the expression's input tag and its property "022"
     * mapping keys are removed, except keys another expression still maps.
     */
    private void deleteExpression() {
    	selectedIndex = table.getSelectionIndex();
    	int expressionIndex = -1;
    	IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    	if (selectedIndex >= 0 && exprList.size() > 2) {
    		String selectedItemText = table.getItem(selectedIndex).getText(0);
    		if(selectedItemText.equalsIgnoreCase("EndFatom1") && expressions.size() > 2){
        			Boolean deleteConfirm = MessageDialog.openQuestion(window.getShell(),
                            "Delete?", "Do you want to delete?");
                    if (deleteConfirm) {
                		if(expressions.size() > 2){
                			table.remove(selectedIndex);
                           // The attribute is read by the same index after the row is removed.
                           // This works because expressions is a separate list from the table
                           // items.
                           Attribute attr = (Attribute) expressions.get(selectedIndex);
                           
                           Map inputTags = (Hashtable)fatomWrapper.getProperty("019");
                           Hashtable mapping = (Hashtable)attr.getProperty("022");
                           inputTags.remove(attr.getName());
                           Iterator itr = mapping.keySet().iterator();
                           
                           while(itr.hasNext()){
                               String mappingStr = (String)itr.next();
                               // A mapping key shared with another expression is kept, so a tag
                               // still in use elsewhere is not dropped.
                               if(!isMappingPresent(selectedIndex,mappingStr)){
                                   inputTags.remove(mappingStr);
                               }
                               
                           }
                		   // Records the text after the first underscore of the deleted name as an
                		   // int; for a name such as "Expression_3" this stores 3. The three lists
                		   // are then shrunk at the same index so their positions stay aligned
                		   // before renumbering.
                		   deleteIndex[i++] = Integer.parseInt(expressionBackUP.get(selectedIndex).toString().substring((expressionBackUP.get(selectedIndex).toString().indexOf("_")+1)));
                           expressionBackUP.remove(selectedIndex);
                           expressions.remove(selectedIndex);
                           exprList.remove(selectedIndex);
                           this.rearrangeExpressions();
                		}else{
                			MessageDialog.openInformation(window.getShell(), "Cannot Delete", "Unable to Delete ! Minimum two conditions required");
                		}
                	
                }
    		}else{
    			MessageDialog.openInformation(window.getShell(), "Cannot Delete", "Unable to Delete ! Contains steps");
    		}
           
        }else{
        	MessageDialog.openInformation(window.getShell(), "Cannot Delete", "Unable to Delete ! Minimum two conditions required");
        	
        }
    	
    }

    /**
     * The new expression is added only if both the expression mapper and the step-selection dialog
     * are confirmed; cancelling either leaves the model unchanged. On success, the expression is
     * appended to the model and the chosen step to nextStepList. The lists are then re-read,
     * originalList is reset so the new pairing becomes the baseline, and the table is rebuilt.
     */
    private void addExpression() {
    	
        Attribute exprAttrib = this.buildNewExpressionAttribute(); // In the
                                                                                           // ExpressionMapper
                                                                                           // set
                                                                                           // return
                                                                                           // type
                                                                                           // to
                                                                                           // boolean
        // If OK has been clicked then show the Step selection dialog
        if (exprAttrib != null) {
            StepSelectionConfiguratorDialog stepSelDialog =
                    new StepSelectionConfiguratorDialog(Display.getCurrent().getActiveShell());
            stepSelDialog.setBpDiagram(bpdiagram);
            int action = stepSelDialog.open();

            if (action != Window.OK) {
                return;
            }
            GraphFatom targetGraphFatom = stepSelDialog.getSelectedFatom();
            addExpList(exprAttrib);
            BPDUtil.assignIdTypeContainer(fatomWrapper);
            // The step is appended last, matching the expression just appended by addExpList, so
            // populateTable pairs them in the same row.
            nextStepList.add(targetGraphFatom.getBpStep());
            populateExpList();
            originalList.clear();
            originalList.addAll(exprList);
            populateTable();
            
            this.refreshTable();
        }
    }
    
    
	/**
	 * Renumbers the suffix after the last underscore so that expressions run 0, 1, 2, … in list
	 * order. For example, "Expression_0" and "Expression_2" left after a delete become
	 * "Expression_0" and "Expression_1". Entries in exprList without an underscore are dropped
	 * from the rebuilt list.
	 */
	public void rearrangeExpressions() {
    	
    	ArrayList exprListNew = new ArrayList();
    	ArrayList expressionNew = new ArrayList();
    	String expNamePart;
    	int count = 0;
    	int deleteCount = 0;
    	// Renamed strings from the first pass, in order. The second pass pairs the n-th renamed
    	// attribute with key[n], so both lists must be renamed at the same positions, and at most
    	// ten renames fit.
    	String[] key = new String[10];
    	String link;
    	Attribute value = null;
    	int keyInc = 0;
    	
    	Map inputTags = (Hashtable) fatomWrapper.getProperty("019");
    	// deleteCount counts every entry, not only renamed ones, so it is non-zero whenever
    	// exprList was non-empty.
    	for( Object expName: exprList) {
    		if(expName.toString().contains("_")){
        		String tempName = ((String) expName).substring((((String) expName).lastIndexOf("_")+1));
        		if(!tempName.equals(String.valueOf(count))){
        			
        			String str = expName.toString().replace(tempName,String.valueOf(count));
        			key[keyInc++]= str;
        			exprListNew.add(str);
        		}
        		else
        			exprListNew.add(expName);
        		
        		count++;
        	}
     		deleteCount++;
    	}
    	
    	exprList.clear();
    	exprList.addAll(exprListNew);
    	count = 0;
    	expNamePart = null;
    	link = null;
    	
    	keyInc = 0;
    	// Each attribute whose suffix is out of sequence is replaced by a new expression attribute
    	// named with the new number. The new attribute copies the old one's properties "344",
    	// "089", "080", "022" and "003". Property "018" is set to "Conditional_Step2_" followed by
    	// the renumbered text from the old attribute's last "Expression" onward.
    	for( Object expName: expressions) {
    		Attribute exprAttrib = null;
    		
    		if(expName.toString().contains("_")){
    			
    			String tempName = expName.toString().substring((expName.toString().lastIndexOf("_")+1));
        		if(!tempName.equals(String.valueOf(count))){
        			int index=expName.toString().lastIndexOf(EXPRESSION);
        			link=expName.toString().substring(index);
        			expNamePart=expName.toString().substring(index).replace(tempName,String.valueOf(count));
        			
        			
        			
        			exprAttrib = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_EXPRESSION, EXPRESSION+"_"+count, "Expression");   
        			exprAttrib.setProperty("017", fatomWrapper);
        			exprAttrib.setProperty("112", "");
        			exprAttrib.setProperty("065", Boolean.TRUE);
        			exprAttrib.setProperty("018","Conditional_Step"+2+"_"+expNamePart);
        		    exprAttrib.setProperty("344",((Attribute)expName).getProperty("344"));
        			exprAttrib.setProperty("089",((Attribute)expName).getProperty("089"));
        			exprAttrib.setProperty("080",((Attribute)expName).getProperty("080"));
        			exprAttrib.setProperty("022",((Attribute)expName).getProperty("022"));
        			exprAttrib.setProperty("003",((Attribute)expName).getProperty("003"));

        		ExpressionMapper eMapper =null;
        			eMapper = new ExpressionMapper(this.getShell());
            	    eMapper.setFatomWrapper(fatomWrapper);
            	    eMapper.setFatomList(this.previousFatomList);
            	    eMapper.setAttribute(exprAttrib);
            	    eMapper.preSelectReturnType("Boolean");
        	    expressionNew.add(exprAttrib);
           
        	    // Since every underscore-bearing attribute adds one entry, position count holds
        	    // the attribute just added.
        	    value = (Attribute)expressionNew.get(count);
        	    // The old input tag key, taken from the text at the last "Expression" onward, is
        	    // removed. The new attribute is then stored under the matching renamed string from
        	    // the first pass.
        	    if(link != null && deleteCount!=0) {
        	    inputTags.remove(link);      
        		inputTags.put(key[keyInc],value);  
        		keyInc++;
        	    }
        	    
        	    
        	}
        		else
        	    	expressionNew.add(expName);
        		count++;
            }
    	} 
    	
    	expressions.clear();
    	expressions.addAll(expressionNew);
    	
    }
    

    public void widgetDefaultSelected(SelectionEvent event) {
    // Do nothing
    }

    /**
     * Holds the steps ordered by okPressed; it is empty if the dialog was cancelled.
     */
    public ArrayList getStepList() {
        return this.sortedSteps;
    }

    /**
     * Removes each next step whose fatom name equals the given text. Each iteration also assigns
     * that step's fatom to the fatomWrapper field, so after a call the field refers to a step's
     * fatom, not the one set by setWrapper.
     */
    private void removeDeletedNextStep(String selectedItemText){
        Wrapper bpStepWrapper = null;
        for(int index = 0; index<nextStepList.size(); index++){
            bpStepWrapper = (Wrapper) this.nextStepList.get(index);
            fatomWrapper = (Wrapper) bpStepWrapper.getProperty("023");
            String name = fatomWrapper.getName();
            if(name.equals(selectedItemText)){
                this.nextStepList.remove(index);
            }
        }
    }

	/**
	 * Opens the expression mapper on a new attribute named "Expression_" plus the next free
	 * suffix, with a Boolean return type preselected. It returns the attribute unless the mapper
	 * was cancelled. If an exception occurs, the stack trace is printed and the attribute is
	 * returned, which is null if creation itself failed.
	 */
	private Attribute buildNewExpressionAttribute() {
    	Attribute exprAttrib = null;
    	
        try {
        	exprAttrib = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_EXPRESSION, EXPRESSION+"_"+this.getNextExpressionIndex(), "Expression");   
        	exprAttrib.setProperty("017", this.fatomWrapper);
        	exprAttrib.setProperty("112", "");
        	exprAttrib.setProperty("065", Boolean.TRUE);
            ExpressionMapper eMapper = new ExpressionMapper(this.getShell());
            eMapper.setFatomWrapper(this.fatomWrapper);
            eMapper.setFatomList(this.previousFatomList);
            eMapper.setAttribute(exprAttrib);
            eMapper.preSelectReturnType("Boolean");
            int status = eMapper.open();

	        if (status != Window.CANCEL) {
				return exprAttrib;
	        } 
        } catch (Exception ee) {
            ee.printStackTrace();
            return exprAttrib;
        }
        
        return null;
        
    }
   
    
    /**
     * Clears and redraws every row from nextStepList and exprList. Unlike initTable, it leaves
     * originalList and the backup list unchanged and selects no row.
     */
    private void populateTable() {
        this.table.removeAll();
       
        for (int i = 0; i < nextStepList.size(); i++) {
            Wrapper bpStepWrapper = (Wrapper) this.nextStepList.get(i);
            Wrapper fatomWrapper = (Wrapper) bpStepWrapper.getProperty("023");
            String name = fatomWrapper.getName();
            TableItem item = new TableItem(this.table, SWT.NONE);
            item.setText(0, name);
            String expr = (String) this.exprList.get(i);
            item.setText(1, expr);
            item.setData(bpStepWrapper);
        }

       
    }
    
    /**
     * Re-reads exprList from the model. exprList is cleared for each ARRAYLIST tag, so when
     * several exist only the last tag's expressions remain.
     */
    private void populateExpList() { 
        Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
        Enumeration elementsEnum = inputTags.elements();
        DataType dataType;
        Attribute attr;
        while (elementsEnum.hasMoreElements()) {
            attr = (Attribute) elementsEnum.nextElement();
            dataType = (DataType) attr.getProperty("009");
            if (!dataType.equals(DataType.ARRAYLIST)) {
                continue;
            }
            try {
                this.expressions = (ArrayList) attr.getProperty("011");
                this.exprList.clear();
                for (int i = 0; i < this.expressions.size(); i++) {
                    Attribute exprAttr = (Attribute) this.expressions.get(i);
                    String exp = (String) exprAttr.getProperty("004");
                    this.exprList.add(exp);
                }
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }
    }
    
   /**
    * Appends the attribute to the expression list of every ARRAYLIST-typed tag, then rebuilds
    * exprList from that list.
    */
   private void addExpList(Attribute attribute) { 
        Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
        Enumeration elementsEnum = inputTags.elements();
        DataType dataType;
        Attribute attr;
        while (elementsEnum.hasMoreElements()) {
            attr = (Attribute) elementsEnum.nextElement();
            dataType = (DataType) attr.getProperty("009");
            if (!dataType.equals(DataType.ARRAYLIST)) {
                continue;
            }
            try {
                this.expressions = (ArrayList) attr.getProperty("011");
               this.expressions.add(attribute);
                this.exprList.clear();
                for (int i = 0; i < this.expressions.size(); i++) {
                    Attribute exprAttr = (Attribute) this.expressions.get(i);
                    String exp = (String) exprAttr.getProperty("004");
                    this.exprList.add(exp);
                }
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }
    }
   
   /**
    * Returns true when any expression other than the one at skipIndex has mappingStr as a key in
    * its property "022" map.
    */
   private boolean isMappingPresent(int skipIndex,String mappingStr){
       boolean toReturn = false;
       for(int index=0;index<expressions.size();index++){
           if(index != skipIndex){
               Attribute attr = (Attribute)expressions.get(index);
               Map mapping = (Hashtable)attr.getProperty("022");
               if(mapping.containsKey(mappingStr)){
                   return true;
               }
           }         
         }   
       
       return toReturn;
   }
   
  /*
   * Returns one more than the highest numeric suffix (after the last "_") among the expression names
   */
   private int getNextExpressionIndex() {
    
       // Starts at 0, so with no numbered names the result is 1. For ["Expression_0",
       // "Expression_2"] the highest suffix is 2 and the result is 3. A non-numeric suffix is
       // logged and ignored.
       int returnValue = 0;
       for( Object expName: exprList) {
       		if(((String) expName).contains("_")){
       			String tempName = ((String) expName).substring((((String) expName).lastIndexOf("_")+1));
       			
           		try{
           			int intValue = Integer.valueOf(tempName);
           			if(intValue > returnValue){
           				returnValue = intValue;
            		}
           		}catch(NumberFormatException exception){
	          		LOG.error(exception.getMessage());
	       		}
           	}
       }
       returnValue++;
    return returnValue;
    }

	/**
	 * Sets all ten slots to -1 so that unused entries can be told apart from recorded suffixes.
	 */
	public void intialiseDeleteIndex() {
		
		Arrays.fill(deleteIndex, -1);
		
	}
	
	/**
	 * Returns the internal array itself. It holds the suffixes of expressions deleted during this
	 * opening, with -1 after the last one.
	 */
	public int[] getSelectedIndex() {
		
		return deleteIndex;
	}
	   
    
}
