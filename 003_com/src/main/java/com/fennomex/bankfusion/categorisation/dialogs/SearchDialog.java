/*
 * A modal dialog that collects a search string and an artefact type for SearchArtefactsAction.
 * createDialogArea builds a text field and a read-only combo filled from a map of names to codes,
 * and creates a default map when none was passed in. Pressing Search copies the text, looks up the
 * chosen name's code and closes the dialog, after which the getters return the results. setTarget
 * and resetCombo(true) must both be called before open for the combo to be locked to the target's
 * category.
 */
package com.fennomex.bankfusion.categorisation.dialogs;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SearchDialog extends Dialog {

    private static final transient Log logger                       = LogFactory
                                                                            .getLog(SearchDialog.class
                                                                                    .getName());

    public static final String        cvsRevision                   = "$Revision: 1.5 $"; //$NON-NLS-1$

    private String                    searchString;

    /**
     * The combo entry chosen when Search was pressed; it stays null if the dialog was cancelled.
     */
    private String                    category;

    /**
     * Never assigned here, so getSearchType returns null.
     */
    private String                    searchType;

    private String                    title;

    private Text                      searchText;

    private Combo                     categoryCombo;

    private Button                    btnSearch;

    private CategoryDT                target;

    private TreeMap                   categories;

    /**
     * Stays -1 unless Search is pressed; -1 is also the code for "All" in the default map.
     */
    private int                       artefactType                  = -1;

    private boolean                   resetCombo;

    /**
     * A custom button id. Dialog's buttonPressed handles only the OK and Cancel ids, so a click on
     * this button is handled only by the listener added in createButtonsForButtonBar.
     */
    private static final int          SEARCH_ID                     = 1025;

    private static final String       ENTER_TEXT                    = "Enter your search query";

    private static final String       SEARCH_FOR                    = "Search for: ";

    private static final String       ARTEFACTS                     = "Artefacts";

    private static final String       CATEGORIES                    = "Categories";

    private static final String       CHOOSE_CATEGORY               = "Choose Category";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Constructor for SearchDialog
     * 
     * @param parentShell
     */
    public SearchDialog(Shell parentShell) {
        super(parentShell);
    }

    public SearchDialog(Shell parentShell, String title) {
        super(parentShell);
        this.title = title;

    }

    public SearchDialog(Shell parentShell, String title, TreeMap categories) {
        super(parentShell);
        this.title = title;
        this.categories = categories;

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gl = new GridLayout();
        gl.numColumns = 3;
        gl.makeColumnsEqualWidth = true;
        composite.setLayout(gl);

        // createArrayList must run before createComboBox, which reads categories and needs it
        // non-null, and resetComboBox needs the combo to exist already.
        this.createSearchStringField(composite);
        this.createArrayList();
        this.createComboBox(composite);
        if (resetCombo)
            resetComboBox();
        return parent;
    }

    private void createSearchStringField(Composite composite) {
        Label enterQuery = new Label(composite, 256);
        GridData gdLblQuery = new GridData(GridData.FILL_HORIZONTAL);
        gdLblQuery.horizontalSpan = 3;
        enterQuery.setLayoutData(gdLblQuery);
        enterQuery.setText(ENTER_TEXT);
        searchText = new Text(composite, SWT.BORDER);
        GridData gdTxtText = new GridData(GridData.FILL_HORIZONTAL);
        gdTxtText.horizontalSpan = 3;
        searchText.setLayoutData(gdTxtText);
    }

    private void createComboBox(Composite composite) {
        Label chooseCategory = new Label(composite, SWT.NONE);
        GridData gdTxtChoose = new GridData();
        gdTxtChoose.horizontalSpan = 1;
        gdTxtChoose.verticalAlignment = SWT.BEGINNING;
        chooseCategory.setText(CHOOSE_CATEGORY);
        chooseCategory.setLayoutData(gdTxtChoose);
        categoryCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
        GridData gdCombo = new GridData();
        gdCombo.horizontalSpan = 1;
        gdCombo.verticalAlignment = SWT.BEGINNING;
        categoryCombo.setLayoutData(gdCombo);
        // populate the choice from the TreeMap of category names
        // and artefact types; "All" and "Activity Steps" go first
        Iterator catIt = null;
        // "Activity Steps" and "All" sort before "Attributes", so tailMap("Attributes") leaves
        // them out and they are added first by hand, which puts "All" at index 0. With the default
        // map the combo reads All, Activity Steps, Attributes, Business Objects, Composite BOs,
        // Features, Filters, Microflows, Products, Relationships. A map without "All" is listed in
        // plain key order.
        if (categories.containsKey("All")) {
            catIt = categories.tailMap("Attributes").keySet().iterator();
            categoryCombo.add("All");
            categoryCombo.add("Activity Steps");
        } else
            catIt = categories.keySet().iterator();

        while (catIt.hasNext()) {
            String catName = (String) catIt.next();
            categoryCombo.add(catName);
        }
        // Index 0 is the default entry, which is "All" whenever that key is present.
        categoryCombo.select(0);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        btnSearch = createButton(parent, SEARCH_ID, "Search", true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        btnSearch.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {

            }

            public void widgetSelected(SelectionEvent e) {
                // The widgets are read here because they are disposed once close() returns.
                searchString = searchText.getText();
                int chosenIndex = categoryCombo.getSelectionIndex();
                category = categoryCombo.getItem(chosenIndex);
                categoryCombo.getText();
                // Map values are numeric strings: "Microflows" maps to "1" and gives artefactType
                // 1. A value that is not a number throws NumberFormatException.
                artefactType = Integer.parseInt((String) categories.get(category));
                close();
            }
        });
        btnSearch.setEnabled(true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        // Set the title bar text
        if (title != null)
            shell.setText(title);
    }

    public String getCategory() {
        return category;
    }

    public String getSearchString() {
        return searchString;
    }

    public String getSearchType() {
        return searchType;
    }

    public int getArtefactType() {
        return artefactType;
    }

    public void setTarget(CategoryDT target) {
        this.target = target;
        // Replaces any title given to the constructor. configureShell applies it when the dialog
        // opens, so a target named Loans gives the title "Search Loans".
        title = "Search " + target.getDisplayName();
    }

    /**
     * Reads target, so setTarget must have been called first.
     */
    private void resetComboBox() {
        // This gets called only when global search is false.
        String targetname = target.getDisplayName();
        // look up the position in the combo itself, whose order differs from the map's
        int pos = categoryCombo.indexOf(targetname);
        // If the target's name is not a combo entry, the default selection stays and the combo
        // remains enabled.
        if (pos > -1) {
            categoryCombo.select(pos);
            categoryCombo.setEnabled(false);
        }
    }

    /**
     * Fills in the default map only when the caller supplied none; a supplied map is used as it
     * is.
     */
    private void createArrayList() {
        if (categories == null) {
            categories = new TreeMap();

            categories.put("All", "-1");
            categories.put("Activity Steps", String.valueOf(2));
            categories.put("Attributes", String.valueOf(6));
            categories.put("Business Objects", String.valueOf(3));
            categories.put("Composite BOs", String.valueOf(8));
            categories.put("Features", String.valueOf(4));
            categories.put("Filters", String.valueOf(5));
            categories.put("Microflows", String.valueOf(1));
            categories.put("Relationships", String.valueOf(7));
            categories.put("Products", String.valueOf(99));

        }
    }
    
    /**
     * Takes effect only if it is set before open, because the flag is read while the dialog area
     * is built.
     */
    public void resetCombo(boolean b) {
        resetCombo = b;
    }
}
