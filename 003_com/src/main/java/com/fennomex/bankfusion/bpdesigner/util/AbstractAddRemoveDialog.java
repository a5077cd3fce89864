/*
 * A generic two-list dialog where the user moves items between a left table and a right table,
 * filtered by a shared search box. fillData loads both sides from the subclass initialisers. Each
 * side has a master list (leftItems, rightItems), which the move buttons update, and a viewer
 * input (leftSide, rightSide), which searchForMatch clears and refills with the master items whose
 * name matches. Each move calls the subclass hook before the lists change and records the net
 * change in removedFromLeft and addedToLeft. After the dialog closes, subclasses read the results
 * through the protected getters.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.oblatro.bankfusion.regex.utils.RegExPatternModifier;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ListContentProvider;
import com.fennomex.bankfusion.productcomposer.ui.ProductLabelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Base class for data entry layout requiring the user to determine the presence or absence of an item  
 */
public abstract class AbstractAddRemoveDialog<T> extends StatefulDialog {

    private TableViewer leftTable;
    private String leftSideTitle;

    private TableViewer rightTable;
    private String rightSideTitle;


    private Button moveright = null;
    private Button moveLeft = null;

    /**
     * Net changes since the dialog opened: an item moved right and then back left appears in
     * neither list.
     */
    private List<T> removedFromLeft;
    private List<T> addedToLeft;
    /**
     * Master membership lists; unlike leftSide and rightSide, search filtering never shrinks them.
     */
    protected List<T> rightItems = new ArrayList<T>();
    protected List<T> leftItems = new ArrayList<T>();
    protected List<T> leftMatchItems = new ArrayList<T>();
    protected List<T> rightMatchItems = new ArrayList<T>();
    protected TableItem[] leftTableItems;
    protected TableItem[] rightTableItems;
    private String title;
    private Text search;
    
    /**
     * The lists returned by the initialisers, also used as the viewers' inputs, so clearing and
     * refilling them changes what each table shows on refresh.
     */
    private List<T> leftSide;
	private List<T> rightSide;
	
	/**
	 * Placeholder text for the search box; it is set before the modify listener is attached, so it
	 * does not start a search.
	 */
	private static final String INITIAL_SEARCH_STRING = "<Type the characters in the name of the Microflow you want to find>";
    /**
     * Responsible to take any actions when the item is selected to be moved from right to left
     * @param selectedItem element selected for move
     */
    abstract protected void moveToLeftClicked(T selectedItem);
    /**
     * Responsible to take any actions when the item is selected to be moved from left to right
     * @param selectedItem element selected for move
     */
    abstract protected void moveToRightClicked(T selectedItem);
    /**
     * List to initialise the left side
     * @return the items shown initially on the left side
     */
    abstract protected List<T> getLeftSideInitialiser();
    /**
     *  List to initialise the right side
     * @return the items shown initially on the right side
     */
    abstract protected List<T> getRightSideInitialiser();
    /**
     * Responsible to initalise any other set of data which are required to make diffrent test to move a data
     */
    abstract protected void initializeData();
    
    
    /**
     * The second label titles the right table, despite its parameter name.
     */
    public AbstractAddRemoveDialog(Shell shell, String leftSideLabel, String allowedArtefactsLabel)
    {
        super(shell);
    	leftSideTitle=leftSideLabel;
        rightSideTitle=allowedArtefactsLabel;
    }
    
    public AbstractAddRemoveDialog(Shell shell)
    {
        // Falls back to generic column titles.
        this(shell,"Left Artefacts", "Right Artefacts");
    }
    
    /**
     * This should be used set title of the dialog
     * 
     * @param title
     */
    public void setTitle(String title) {
        // Must be called before the shell is created, because configureShell reads this field only
        // then.
        this.title = title;
    }

    protected void configureShell(Shell newShell) {
      super.configureShell(newShell);
      //set shell title
      newShell.setText(title);
    }
    
    private Label createLabel(Composite parent, String name, int horizontalSpan) {
        Label label=new Label(parent, SWT.LEFT);
        label.setText(name);
        GridData data=new GridData();
        data.horizontalSpan=horizontalSpan;
        data.horizontalAlignment=GridData.FILL;
        label.setLayoutData(data);
        return label;
        
    }   
    
    /**
     * Must run before the tables and buttons exist; the modify listener is attached last, so the
     * setText above it cannot call searchForMatch while they are still null.
     */
    protected void createSearchLabel(Composite composite){
        Label searchLbl=new Label(composite, SWT.LEFT);
        searchLbl.setText("Search:");
        search = new Text(composite, SWT.BORDER | SWT.SINGLE);
        GridData gridData = new GridData(GridData.FILL, GridData.CENTER, true, false);
		gridData.horizontalSpan = 3;
		search.setText(INITIAL_SEARCH_STRING);
		// Selecting the placeholder means the first keystroke replaces it.
		search.selectAll();
		search.setFocus();
		search.setLayoutData(gridData);
		search.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (e.widget.equals(search))
					searchForMatch(search.getText());
			}
		});
    }
    
    /**
     * Rebuilds both visible lists from the master lists. An item is kept when the case-insensitive
     * pattern is found anywhere in its name: the object name for SecurityTreeObject items,
     * otherwise toString. A move button is enabled only if its side still shows something. An
     * input that still fails to compile after adjustPattern makes Pattern.compile throw
     * PatternSyntaxException.
     */
    protected void searchForMatch(String inputText) {
		int i, j, len;
		String currentString = null;
		String lastString = null;
		Pattern pattern = null;
		Matcher matcher = null;
		inputText = RegExPatternModifier.adjustPattern(inputText);
		int options = Pattern.CASE_INSENSITIVE;
		pattern = Pattern.compile(inputText, options);
		// remove all items in left
		leftSide.clear();
		len = leftItems.size();
		for (i = 0; i < len; i++) {
			if (leftItems.get(i) instanceof SecurityTreeObject)
				currentString = ((SecurityTreeObject) leftItems.get(i)).getObjectName();
			else
				currentString = leftItems.get(i).toString();
			// skip consecutive items with the same name
			while (i < len && currentString.equals(lastString)) {
				// Runs of consecutive items with equal names show only the first. For example,
				// names [A, A, B] give i=0 kept, then i=1 is skipped to i=2 and B is tested. Equal
				// names that are not adjacent are each tested.
				if (++i < len) {
					if (leftItems.get(i) instanceof SecurityTreeObject)
						currentString = ((SecurityTreeObject) leftItems.get(i)).getObjectName();
					else
						currentString = leftItems.get(i).toString();
				}
			}
			// The list ended inside a run of duplicates, so there is nothing left to test.
			if (i >= len)
				break;
			lastString = currentString;
			matcher = pattern.matcher(currentString);
			// find() rather than matches(), so typing "loan" also matches "CustomerLoanFlow".
			if (matcher.find()) {
				leftSide.add(leftItems.get(i));
			}
		}
		if (leftSide != null && !leftSide.isEmpty())
			moveright.setEnabled(true);
		else
			moveright.setEnabled(false);
		leftTable.refresh();

		// remove all items in right
		rightSide.clear();
		// Reset so that the last left name cannot suppress the first right item.
		lastString = null;
		for (i = 0; i < rightItems.size(); i++) {
			if (rightItems.get(i) instanceof SecurityTreeObject)
				currentString = ((SecurityTreeObject) rightItems.get(i)).getObjectName();
			else
				currentString = rightItems.get(i).toString();
			while (i < rightItems.size() && currentString.equals(lastString)) {
				i++;
				if (i < rightItems.size()) {
					if (rightItems.get(i) instanceof SecurityTreeObject)
						currentString = ((SecurityTreeObject) rightItems.get(i)).getObjectName();
					else
						currentString = rightItems.get(i).toString();
				}
			}
			if (i >= rightItems.size())
				break;
			lastString = currentString;
			matcher = pattern.matcher(currentString);
			if (matcher.find()) {
				rightSide.add(rightItems.get(i));
			}
		}
		if (rightSide != null && !rightSide.isEmpty())
			moveLeft.setEnabled(true);
		else
			moveLeft.setEnabled(false);
		rightTable.refresh();
	}

    
    
    
    /**
     * Lays out three columns: left table, a column of move buttons, right table. Both tables are
     * created before fillData, which also needs both buttons to exist because it may disable them.
     * A wait cursor is shown while data loads, and the columns are packed only afterwards so they
     * fit the loaded labels.
     */
    protected Control createDialogArea(Composite parent) {
        Composite comp = (Composite)super.createDialogArea(parent);
        createSearchLabel(comp);
        createLabel(comp, "Select an item to open(?= any character, *= any string):",3);
        GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 3;
        comp.setLayout(gLayout);
        GridData gridData = new GridData();

        
        
        // One GridData instance is given to both tables, so they share the same fill and width
        // settings.
        GridData gdTable = new GridData();
        gdTable.horizontalAlignment = GridData.FILL;
        gdTable.verticalAlignment = GridData.FILL;
        gdTable.grabExcessHorizontalSpace = true;
        gdTable.grabExcessVerticalSpace = true;
        gdTable.minimumWidth=200;
        gdTable.widthHint=200;
        
        leftTable = new TableViewer(comp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
        leftTable.setLabelProvider(new ProductLabelProvider());
        leftTable.getTable().setHeaderVisible(true);
        leftTable.setSorter(new ViewerSorter());
        TableColumn column = new TableColumn(leftTable.getTable(), SWT.NONE);
        column.setText(getAllowedArtefactLabel());
        column.setResizable(true);
        leftTable.getTable().setLayoutData(gdTable);
        // Created fresh each time the dialog area is built, so the change tracking starts empty.
        removedFromLeft = new ArrayList<T>();
        addedToLeft = new ArrayList<T>();
        Composite buttonComp = new Composite(comp, SWT.NONE);//To add the button to the composite
        GridLayout glButton = new GridLayout();
        glButton.numColumns = 1;
        buttonComp.setLayout(glButton);
        //Button will start here
        moveright = new Button(buttonComp, SWT.NONE);//Added for adding the buttons
        moveLeft = new Button(buttonComp, SWT.NONE);
        moveright.setText("  >>  ");

        gridData = new GridData();
        gridData.horizontalAlignment = GridData.CENTER;
        gridData.verticalAlignment = GridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;


        moveright.setLayoutData(gridData);
        moveright.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                
                // Moves every selected row, not just one; getData returns the element that the
                // viewer bound to the row.
                TableItem[] itemsSource = leftTable.getTable().getSelection();
                
                for (int i = 0; i < itemsSource.length; i++) {
                    Object item = itemsSource[i].getData();
                    // The subclass hook runs before any list changes, so it still sees the item on
                    // the left.
                    moveToRightClicked((T)item);
                    rightItems.add((T) item);
                    leftItems.remove(item);
                    // Cancels out an earlier move in the other direction. For example, X added to
                    // the left and then moved right leaves both tracking lists without X.
                    if (!addedToLeft.remove(item))
                        removedFromLeft.add((T) item);
                    leftTable.remove(item);
                    rightTable.add(item);
                }
                //Items were moved to the right, so the left button can be used again
                if(!moveLeft.isEnabled())//If currently disabled
                {
                	// The right table now has at least one item, so moving back becomes possible.
                	moveLeft.setEnabled(true);
                }
                //Disable this button once the left table is empty
                if(leftTable.getTable().getItemCount() == 0)
                {
                	((Button)e.getSource()).setEnabled(false);//Disabling the button here
                }
            }
        });
      //Similarly the left button will start from here
        moveLeft.setText("  <<  ");

        gridData = new GridData();
        gridData.horizontalAlignment = GridData.CENTER;
        gridData.verticalAlignment = GridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;


        moveLeft.setLayoutData(gridData);
        moveLeft.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                
                TableItem[] itemsSource = rightTable.getTable().getSelection();
                
                for (int i = 0; i < itemsSource.length; i++) {
                    Object item = itemsSource[i].getData();
                    // Mirror of the move-right handler, with the hook running while the item is
                    // still on the right.
                    moveToLeftClicked((T)item);
                    rightItems.remove(item);
                    leftItems.add((T) item);
                    // If the item had earlier been moved off the left side, this undoes that
                    // record instead of counting it as added.
                    if (!removedFromLeft.remove((T) item))
                        addedToLeft.add((T) item);
                    leftTable.add(item);
                    rightTable.remove(item);
                }
                
                //Items were moved to the left, so the right button has to be enabled again
                if(!moveright.isEnabled())
                {
                	moveright.setEnabled(true);
                }
                if(rightTable.getTable().getItems().length == 0)
                {
                	((Button)e.getSource()).setEnabled(false);//As we get the button, we set the same disabled
                }
            }
        });
        
        //Similar code added for right table

        rightTable = new TableViewer(comp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
        rightTable.setLabelProvider(new ProductLabelProvider());
        rightTable.getTable().setLayoutData(gdTable);
        rightTable.getTable().setHeaderVisible(true);
        rightTable.getTable().getVerticalBar();
        rightTable.setSorter(new ViewerSorter());
        column = new TableColumn(rightTable.getTable(), SWT.NONE);
        column.setResizable(true);
        column.setText(getDisallowedArtefactLabel());
        column.setWidth(200);
        // The cursor is disposed right after loading, so it is not leaked.
        Cursor cursor = new Cursor(parent.getShell().getDisplay(), SWT.CURSOR_WAIT);
        parent.getShell().setCursor(cursor);
        fillData();
        parent.getShell().setCursor(null);
        cursor.dispose();
        // Packing after loading sizes each column to the padded title and the widest item.
        leftTable.getTable().getColumn(0).pack();
        rightTable.getTable().getColumn(0).pack();
        leftTable.getTable().addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e) {}

            public void widgetDefaultSelected(SelectionEvent e) {}
        });
        return comp;

    }

    /**
     * Order matters: initializeData runs first so that subclasses can prepare any state their
     * initialisers rely on. A null initialiser leaves that table without a content provider, and
     * therefore empty, and its button is then disabled.
     */
    private void fillData() {
      
      initializeData();
      leftSide = getLeftSideInitialiser();
      if(leftSide!=null)
      {
          ListContentProvider listContentProvider=new ListContentProvider();
          leftTable.setContentProvider(listContentProvider);
          leftTable.setInput(leftSide);
          leftItems.addAll(leftSide);
          leftTable.refresh();
      }
      rightSide = getRightSideInitialiser();
      if(rightSide !=null)
      {
          ListContentProvider listContentProvider=new ListContentProvider();
          rightTable.setContentProvider(listContentProvider);
          rightTable.setInput(rightSide );
          rightItems.addAll(rightSide);
      }
      // Starting with an empty side means there is nothing to move from it, so that side's button
      // is disabled.
      if(leftTable.getTable().getItemCount() == 0)
      {
      	moveright.setEnabled(false);
      }
      if(rightTable.getTable().getItemCount() == 0)
      {
      	moveLeft.setEnabled(false);
      }
       
    }

    /**
     * Returns the live master list, not a copy, so later moves still change it.
     */
    protected List<T> getRightSideResult() {
       
        return rightItems;
    }
    
    protected List<T> getLeftSideResult() {
      
        return leftItems;
    }

    /**
     * Moving an item right means removing it from the left, so this returns the same list object
     * as getItemsRemovedFromLeft.
     */
    protected List<T> getItemsAddedToRight() {
       
        return removedFromLeft;
    }

    /**
     * Same list object as getItemsAddedToLeft.
     */
    protected List<T> getItemsRemovedFromRight() {
      
        return addedToLeft;
    }

    protected List<T> getItemsAddedToLeft() {
       
        return addedToLeft;
    }

    protected List<T> getItemsRemovedFromLeft() {
   
        return removedFromLeft;
    }
    
    /**
     * Pads the left title with spaces to 50 characters to widen the column header. For example,
     * "Left Artefacts" (14 characters) gets 36 spaces, and titles of 50 or more characters are
     * returned unchanged.
     */
    private String getAllowedArtefactLabel()
    {
        StringBuffer filler=new StringBuffer();
        
        for(int i=leftSideTitle.length();i<50;i++)
        {
            filler.append(' ');
        }
        return leftSideTitle+filler.toString();
    }
    /**
     * Right column label, padded with spaces to 50 characters
     * @return the padded right side title
     */
    private String getDisallowedArtefactLabel()
    {
        StringBuffer filler=new StringBuffer();
        
        for(int i=rightSideTitle.length();i<50;i++)
        {
            filler.append(' ');
        }
        return rightSideTitle+filler.toString();
    }
}
