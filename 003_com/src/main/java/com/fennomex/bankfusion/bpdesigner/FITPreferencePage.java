/*
 * Builds a workbench preference page for FIT generation settings: a fixture combo, a tag-selection
 * checkbox, an output folder with a Browse button, user name and password fields, and a checklist
 * of templates. createContents builds the controls and then calls initializeValues to fill them
 * from the plug-in's preference store. performOk writes them back through storeValues and saves
 * the plug-in preferences, while performDefaults resets the controls from the store's defaults.
 * Several visible label strings double as preference keys, and the checked templates are kept as
 * one '#'-joined string whose names are keys of a static label-to-template-file map.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The page is its own selection and modify listener: the Browse button, combo and text fields all
 * register this instance, and widgetSelected tells sources apart by comparing event.widget.
 */
public class FITPreferencePage extends PreferencePage implements IWorkbenchPreferencePage, SelectionListener, ModifyListener {

    public static final String cvsRevision = "$Revision: 1.23 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * These label strings are also the keys read and written by initializeValues, storeValues and
     * performDefaults, so changing one's text also changes where its value is stored.
     */
    public static final String FIT_FIXTURE = "Fixture for FIT Table:";    

    public static final String FIT_TAG_SELECTION = "Enable tag selection for FIT";

    public static final String FIT_SUITE_PATH = "Output folder for fit:";

    public static final String TEMPLATE_GROUP_LABEL = "Templates for FIT";

    private Combo fitCombo;

    /**
     * The combo's only item; its first entry is the fallback when no fixture is stored and the
     * default registered in initializeDefaultPreferences.
     */
    String[] arr = { "com.oblatro.bankfusion.systemtest.mfexecutor.vectorsupport.MicroflowExecutionFixture" , };

    private Button checkBoxFitTags;

    private Text fitOutputText;

    private Button fitOutputButton;

    private CheckboxTableViewer ctv;

    /**
     * Template labels are both checklist entries and keys in templateNameMapping; saved selections
     * hold this exact text, so a renamed label no longer matches earlier saved selections.
     */
    public static final String GRANT_PERMISSION = "Grant Permission for MicroFlow";
    
    public static final String LOGIN = "FIT Login";

    public static final String SET_INPUT = "Set input for FIT";
    
    public static final String VECTOR_INPUT = "Set vector input for FIT";
  
    public static final String EXECUTE_MF = "MF Executor FIT";
    
    public static final String VERIFY_OUTPUT= "Verify output for FIT";
    
    public static final String VECTOR_OUTPUT= "Verify vector output for FIT";
    
    public static final String LOGOUT= "FIT Logout";
    
    public static final String REMOVE_PERMISSION= "Remove Permission for MicroFlow";
    
    public static final String MAIN_TEMPLATE = "Main FIT Template";
    
    /**
     * Serves both as the viewer input, which the content provider ignores, and as the preference
     * key for the '#'-joined checked-template string.
     */
    public static final String TemplateList= "";
    
    public static final String USER_NAME = "UserName";

    public static final String PASSWORD = "Password";

    public static final String TEMPLATE_LIST_LABEL = "Templates used in FIT:";
    
    private Text userName;
    
    private Text password;
    
    
    /**
     * Insertion-ordered, so iteration yields the ten entries in the order put below; MAIN_TEMPLATE
     * has a file here but is not offered in the checklist, which shows the other nine.
     */
    private static final Map templateNameMapping = new LinkedHashMap();

    static {
    	templateNameMapping.put(GRANT_PERMISSION, "grantPermissionTemplate.htmljet");
    	templateNameMapping.put(LOGIN, "LoginFitTemplate.htmljet");
    	templateNameMapping.put(SET_INPUT, "SetInputFitTemplate.htmljet");
    	templateNameMapping.put(VECTOR_INPUT, "VectorInputFitTemplate.htmljet");
    	templateNameMapping.put(EXECUTE_MF, "MFExecutorFitTemplate.htmljet");
    	templateNameMapping.put(VERIFY_OUTPUT, "verifyFitTemplate.htmljet");
    	templateNameMapping.put(VECTOR_OUTPUT, "VectorVerifyFitTemplate.htmljet");
    	templateNameMapping.put(LOGOUT, "LogoutFitTemplate.htmljet");
    	templateNameMapping.put(REMOVE_PERMISSION, "removePermissionTemplate.htmljet");
    	templateNameMapping.put(MAIN_TEMPLATE, "MainFitTemplate.htmljet");
    }
    
    /*
     * Method declared on PreferencePage.
     */
    protected Control createContents(Composite parent) {

        // first draw the fixture composite
        Composite fit_Fixture = createComposite(parent, 1);
        createLabel(fit_Fixture, FIT_FIXTURE, 3);
        fitCombo = createComboBox(fit_Fixture);
        
        //tag selectiom composite
        Composite fit_Fixture4 = createComposite(parent, 2);
        checkBoxFitTags = createCheckBox(fit_Fixture4, FIT_TAG_SELECTION);

        //fit suite output path composite
        Composite fitTag = createComposite(parent, 2);
        createLabel(fitTag, FIT_SUITE_PATH, 2);
        fitOutputText = createTextField(fitTag);
        fitOutputButton = createPushButton(fitTag, BPDMessages.BrowseCommandLabel);

        //User Name composite
        Composite useName = createComposite(parent, 3);
        createLabel(useName, USER_NAME, 2);
        userName = createTextField(useName);
        
        //Password Composite
        Composite pass = createComposite(parent, 4);
        createLabel(pass,PASSWORD,2);
        password = createPasswordField(pass);
        
        //draw a checkbox list of all the templates intended for generating fit output
        createLabel(parent, TEMPLATE_LIST_LABEL, 2);
        // Added directly to parent rather than to its own composite; FILL_BOTH lets the table take
        // the remaining space.
        ctv = CheckboxTableViewer.newCheckList(parent, SWT.BORDER);
        ctv
                .getTable()
                .setLayoutData(
                        new GridData(GridData.FILL_BOTH));
        
        ctv.setContentProvider(new TemplateNameContentProvider());
        ctv.setLabelProvider(new TemplateNameLabelProvider());
        // setInput makes the viewer ask the content provider for elements, which returns its fixed
        // list whatever the input is.
        ctv.setInput(TemplateList);
        
        // Must come after every control exists, since initializeValues writes into all of them.
        initializeValues();

        // The controls above are already children of parent; the composite returned here is a
        // separate, empty one.
        return new Composite(parent, SWT.NULL);

    }

    /**
     * 
     * @param group
     * @param label
     * @return
     * 
     * method to create checkbox button
     */

    private Button createCheckBox(Composite group, String label) {

        Button button = new Button(group, SWT.CHECK | SWT.LEFT);
        button.setText(label);

        GridData data = new GridData();
        button.setLayoutData(data);

        return button;
    }

    /**
     * 
     * @param parent
     * @param numColumns
     * @return
     * 
     * method to create a new composite
     */
    private Composite createComposite(Composite parent, int numColumns) {
        // SWT.NULL passes no style bits.
        Composite composite = new Composite(parent, SWT.NULL);

        GridLayout layout = new GridLayout();
        layout.numColumns = numColumns;
        composite.setLayout(layout);

        GridData data = new GridData();
        data.verticalAlignment = GridData.FILL;
        data.horizontalAlignment = GridData.FILL;
        composite.setLayoutData(data);
        return composite;
    }

    /**
     * 
     * @param parent
     * @param text
     * @return
     * 
     * method to create a new label
     */

    private Label createLabel(Composite parent, String text, int span) {
        Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        label.setLayoutData(data);
        return label;
    }

    /**
     * 
     * @param parent
     * @param label
     * @return
     * 
     * method to cretate a new button with name
     */
    private Button createPushButton(Composite parent, String label) {
        Button button = new Button(parent, SWT.PUSH);
        button.setText(label);
        // Clicks reach widgetSelected, which handles them by an identity check against
        // fitOutputButton.
        button.addSelectionListener(this);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        button.setLayoutData(data);

        return button;
    }

    /**
     * 
     * @param parent
     * @return
     * 
     * method to create a text field
     */

    private Text createTextField(Composite parent) {
        Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
        // Modify events go to modifyText, which is empty, so edits have no effect until
        // storeValues reads getText on OK.
        text.addModifyListener(this);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.verticalAlignment = GridData.CENTER;
        data.grabExcessVerticalSpace = false;

        text.setLayoutData(data);
        return text;
    }
    
    private Text createPasswordField(Composite parent) {
    	Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
    	text.addModifyListener(this);
    	// The echo character masks only the display; getText still returns the typed text, which
    	// storeValues writes as entered.
    	text.setEchoChar('*');
    	GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = GridData.CENTER;
		data.grabExcessVerticalSpace = false;
		
		text.setLayoutData(data);
		return text;
    }

    /**
     * 
     * @param parent
     * @return
     * 
     * method to create a combo box
     */

    private Combo createComboBox(Composite parent) {
        // Without SWT.READ_ONLY the combo accepts typed text, so a fixture not in arr can be
        // stored; its selection events reach widgetSelected, which has no branch for it.
        Combo combo = new Combo(parent, SWT.SINGLE | SWT.BORDER);
        combo.addSelectionListener(this);

        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        combo.setLayoutData(data);
        
        return combo;
    }

    /*
     * Method declared on PreferencePage.
     */
    protected IPreferenceStore doGetPreferenceStore() {

        // Backs getPreferenceStore with the plug-in's store rather than a page-local one.
        return BpdesignerPlugin.getDefault().getPreferenceStore();

    }

    public void init(IWorkbench workbench) {
    }


    /**
     * Loads the stored preference values into the controls.
     */
    private void initializeValues() {
        IPreferenceStore store = getPreferenceStore();
        
        // getString yields an empty string for a key with no value, so a first run shows an empty
        // output folder.
        fitOutputText.setText(store.getString(FIT_SUITE_PATH));

        checkBoxFitTags.setSelection(store.getBoolean(FIT_TAG_SELECTION));
        
        fitCombo.setItems(arr);
        String fixtureName = store.getString(FIT_FIXTURE);
        // An empty stored fixture falls back to arr[0]; any other stored text is shown even if it
        // is not among the items.
        if ( "".equals(fixtureName))
        {
        	fitCombo.setText(arr[0]);
        }
        else {

        	fitCombo.setText(store.getString(FIT_FIXTURE));
        }
        // On first use no list is stored, so all nine templates are checked and the joined result,
        // e.g. 'Grant Permission for MicroFlow#FIT Login#...#', is set in the store while the page
        // is being built, before OK is pressed.
        if(store.getString(TemplateList).isEmpty()){
        	ctv.setAllChecked(true);
        	
        	Object[] selectedTemps = ctv.getCheckedElements();
            StringBuffer buffer = new StringBuffer();

            for (Object temp : selectedTemps) {
                buffer.append(temp.toString() + "#");
            }
            
            store.setValue(TemplateList, buffer.toString());                      

        }
        else {
        	// split drops the trailing empty piece left by the final '#', so 'FIT Login#FIT
        	// Logout#' yields two names to check.
        	Object[] templateNames = store.getString(TemplateList).split("#");;
        	ctv.setCheckedElements(templateNames);
        }
        
        userName.setText(store.getString(USER_NAME));
		password.setText(store.getString(PASSWORD));
        
    }
 
    public void modifyText(ModifyEvent event) {
    }

    protected void initializeDefaultPreferences(IPreferenceStore store) {
        // Registers arr[0] as the fixture default; it also uses ctv, so the controls must already
        // exist when this runs.
        store.setDefault(FIT_FIXTURE, arr[0]);

    	ctv.setAllChecked(true);
        
    }

    protected void performDefaults() {
        IPreferenceStore store = getPreferenceStore();
        fitCombo.setItems(arr);
        fitCombo.setText(store.getDefaultString(FIT_FIXTURE));
        
    	// No default is read for the template list; restoring defaults means all nine entries
    	// checked.
    	ctv.setAllChecked(true);
    	
        fitOutputText.setText(store.getDefaultString(FIT_SUITE_PATH));
        checkBoxFitTags.setSelection(store.getDefaultBoolean(FIT_TAG_SELECTION));
        userName.setText(store.getDefaultString(USER_NAME));
        password.setText(store.getDefaultString(PASSWORD));
    }

    public boolean performOk() {
        storeValues();
        // storeValues only updates the store; saving the plug-in preferences here is what persists
        // them before the base class finishes.
        BpdesignerPlugin.getDefault().savePluginPreferences();
        return super.performOk();
    }

    private void storeValues() {
        IPreferenceStore store = getPreferenceStore();

        
        store.setValue(FIT_FIXTURE, fitCombo.getText());
        
        store.setValue(FIT_SUITE_PATH, fitOutputText.getText());

        store.setValue(FIT_TAG_SELECTION, checkBoxFitTags.getSelection());
        
        // Each checked name is followed by '#', e.g. two checked templates give 'FIT Login#FIT
        // Logout#', the form initializeValues splits back apart.
        Object[] selectedTemps = ctv.getCheckedElements();
        StringBuffer buffer = new StringBuffer();

        for (Object temp : selectedTemps) {
            buffer.append(temp.toString() + "#");
        }
        
        store.setValue(TemplateList, buffer.toString());
        
        store.setValue(USER_NAME, userName.getText());
    	
    	// Written as typed, alongside the user name, under the PASSWORD key.
    	store.setValue(PASSWORD, password.getText());

    }

    public void widgetDefaultSelected(SelectionEvent event) {
    }
    
    public void widgetSelected(SelectionEvent event) {
        Widget w = event.widget;
        
        // Only the Browse button is handled; other selection sources fall through with no action.
        if (w == fitOutputButton) {
            DirectoryDialog dialog = new DirectoryDialog(fitOutputText.getShell());
            dialog.setText("Select output path for fit generation");
            String fileName = fitOutputText.getText();
            // The dialog starts in the current folder only when the field holds a path that
            // exists; otherwise it opens at its own default.
            if (!fileName.equals("")) {
                File path = new File(fileName);
                if (path.exists()) {
                    dialog.setFilterPath(fileName);
                }
            }
            
            // open blocks until the user closes the dialog and returns null on cancel, which
            // leaves the field unchanged.
            String selectedFile = dialog.open();
            
            if (selectedFile != null) {
                // Normalizes separators and adds a trailing slash, e.g. 'C:\fit\out' becomes
                // 'C:/fit/out/'.
                String path = selectedFile.replace ('\\', '/'); 
                if(path.charAt(path.length()-1) != '/') {
                    path = path + "/";
                }
                fitOutputText.setText(path);
            }
        }
    }
    
    
    
    class TemplateNameContentProvider implements IStructuredContentProvider {

    	public Object[] getElements(Object inputElement) {
    	  // A fixed list in the order shown in the table; MAIN_TEMPLATE is left out, so it can
    	  // never be checked or stored.
    	  String AlltemplateNames [] = new String [] {GRANT_PERMISSION,LOGIN,SET_INPUT,VECTOR_INPUT,EXECUTE_MF,VERIFY_OUTPUT,VECTOR_OUTPUT, LOGOUT, REMOVE_PERMISSION};
    	    return  AlltemplateNames;
    		}

    	public void dispose() {
    	}

    	public void inputChanged(Viewer viewer, Object
    	    oldInput, Object newInput) {
    	}		
    }
    
    class TemplateNameLabelProvider implements ILabelProvider {
    	
    	public Image getImage(Object element) {
    		return null;
    	}

    	public String getText(Object element) {
    		// Shows the element's own text, so a row's label equals the name stored when it is
    		// checked.
    		String text = element.toString();
    		return text;
    	}

    	public void addListener(ILabelProviderListener listener) {
    	}

    	public void dispose() {
    	}

    	public boolean isLabelProperty(Object element,
    			String property) {
    		// Returning false means no property change ever requires a row to be relabelled.
    		return false;
    	}

    	public void removeListener(ILabelProviderListener
    			listener) {
    	}
    }


 

	
	/**
	 * Returns the static map itself, so every caller shares the same instance; look-ups go by
	 * template label and yield the template file name.
	 */
	public static Map getTemplateNameMapping() {
		return templateNameMapping;
	}
}
