/*
 * Preferences page for the business-process designer that shows editable settings and keeps them
 * in the plug-in's preference store. createContents builds every control, then initializeValues
 * copies stored values into them. Typing in the configuration-location field runs modifyText,
 * which sets the page's validity, and browse buttons go through widgetSelected to fill their text
 * fields from file or directory dialogs. performOk writes the controls back with storeValues,
 * saves the plug-in preferences and passes the configuration location to BankFusionSystem, while
 * performDefaults only resets the controls. Three step-editing checkboxes exist only when the user
 * level is DEBUG, and every access to them is guarded by the same check.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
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
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the
 * Preferences dialog. It builds its own controls on top of
 * <samp>PreferencePage</samp> and saves, restores and applies them itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the
 * preference store that belongs to the main plug-in class. That way,
 * preferences can be accessed directly via the preference store.
 */

public class BPDPreferencePage extends PreferencePage implements IWorkbenchPreferencePage, SelectionListener, ModifyListener {

    /**
     * Revision string that the static block below registers with Tracer when the class is loaded.
     */
    public static final String cvsRevision = "$Revision: 1.23 $";
    static {
        Tracer.register(cvsRevision);
    }
    /**
     * The label strings below also serve as the preference-store keys, so changing a label's text
     * changes the key and stored values saved under the old text are no longer read.
     */
    public static final String DECORATOR_NEEDED = "Decorator Needed (Recommended to be turned off for huge micro-flows)";
    public static final String SHOW_HIDDEN_TAGS = "Show hidden tags";
    public static final String RUN_MAP_CHECK = "Check mappings on Open";
    public static final String RUN_EXP_CHECK = "Check expression order on Open";
    public static final String NULLS_TO_NON_NULLS = "Do not allow to map Undefined tags into Non-undefined tags";
    public static final String ALLOW_RECONNECT = "Always allow reconnection of steps";
    public static final String ALLOW_DELETE_STEP = "Always allow deletion of steps";
    public static final String ALLOW_DELETE_ATTR = "Always allow deletion of attributes";
    public static final String SHOW_STEP_DECOR = "Show step decorations";
    public static final String BF_CONFIG_LOCN = "Configuration Location";
    public static final String BFDecorator = "Decorator ON Or OFF";
    public static final String OPTIMISE_BP ="OptimiseBP";
    public static final String PRODUCT_TYPES="Banking product list";
	public static final String VALIDATE_ON_PUBLISH="Check Dependent Artefacts Are Published On MicroFlow CodeGeneration";
	private static final String MICROFLOW_VALIDATE_LABEL="MicroFlow CodeGeneration Options:";
	public static final String UNPUBLISHED_DEPENDENCY_OUTPUT="Output Folder For Dependent Artefacts:";
    /**
     * Widgets are created in createContents and stay null until then, so initializeValues,
     * performDefaults and storeValues must run only after the page contents exist.
     */
    private Button checkBoxOptimise;             
    private Text textBFConfigLocn;
    private Text type_text;
    private Text unpublishedList;
    private Button pushButton_Browse;
    private Button type_button;
    private Button unpublishedList_Browse;
    /**
     * reconn, delStep and delAttr below are created only in DEBUG mode and remain null otherwise.
     */
    private Button stepDec;
    private Button hidTags;
    private Button decOn;
    private Button mapCheck;
    private Button expCheck;
    private Button reassign;
    private Button reconn;
    private Button delStep;
    private Button delAttr;
    private Button nullToNonNull;
    private Button validateOnPublish;
    
    /**
     * Checkbox with default grid data; it has no listener, so its state is read only when values
     * are stored.
     */
    private Button createCheckBox(Composite group, String label) {
        Button button = new Button(group, SWT.CHECK | SWT.LEFT);
        button.setText(label);
        GridData data = new GridData();
        button.setLayoutData(data);
        return button;
    }    
    
    /**
     * Child composite with a grid of the given column count that fills its cell in both
     * directions.
     */
    private Composite createComposite(Composite parent, int numColumns) {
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
     * Controls are added straight to parent in this order: configuration location, decorator and
     * check options, optimise option, product-types file, then the code-generation group. The
     * empty composite returned at the end is only the page's result control.
     */
    protected Control createContents(Composite parent) {
    	// SECTION FOR BF_CONFIG LOCATION 
    	
        // BfConfig location section composite
        Composite composite_conf = createComposite(parent, 2);

        // Label widget
        createLabel(composite_conf, BPDMessages.BFConfigLocn_LabelText, 2);

        // Text field
        textBFConfigLocn = createTextField(composite_conf);

        // Create push button
        pushButton_Browse = createPushButton(composite_conf, BPDMessages.BrowseCommandLabel);

        // SECTION FOR DECORATORS
        Composite c1 = createComposite(parent, 1);

        // decorators
        stepDec = createCheckBox(c1, SHOW_STEP_DECOR);
        hidTags = createCheckBox(c1, SHOW_HIDDEN_TAGS);
        decOn = createCheckBox(c1, DECORATOR_NEEDED);            
        expCheck = createCheckBox(c1, RUN_EXP_CHECK);            
        mapCheck = createCheckBox(c1, RUN_MAP_CHECK);
        nullToNonNull = createCheckBox(c1, NULLS_TO_NON_NULLS);
        
        // These three checkboxes exist only for DEBUG users, so any code touching them must repeat
        // this check.
        if (isDebug()){
            reconn = createCheckBox(c1,ALLOW_RECONNECT);
            delStep = createCheckBox(c1,ALLOW_DELETE_STEP);
            delAttr = createCheckBox(c1,ALLOW_DELETE_ATTR);
        }
        
        Composite composite_opt = createComposite(parent, 1);
	    checkBoxOptimise = createCheckBox(composite_opt,BPDMessages.OptimiseBPLable);
      	Composite type_label_composite = createComposite(parent, 2);
        
        createLabel(type_label_composite,"Banking product types:",2);  
        type_text=createTextField(type_label_composite);
        type_button=createPushButton(type_label_composite,BPDMessages.BrowseCommandLabel);
        // Must run before initializeValues, which sets validateOnPublish and unpublishedList;
        // called the other way round those fields would still be null.
        addMicroFlowCodeGenValidation(parent);	
        
      
        initializeValues();

        return new Composite(parent, SWT.NULL);
    }
   
    private boolean isDebug(){
        // The comparison ignores case, so "debug" or "Debug" also enables the extra options.
        return ("DEBUG".equalsIgnoreCase(BPDMessages.USER_LEVEL));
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

    /**
     * Each push button reports clicks to this page, and widgetSelected tells them apart by
     * comparing the widget against the stored fields.
     */
    private Button createPushButton(Composite parent, String label) {
        Button button = new Button(parent, SWT.PUSH);
        button.setText(label);
        button.addSelectionListener(this);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        button.setLayoutData(data);
        return button;
    }

    /**
     * Each text field reports edits to modifyText, though only the configuration-location field is
     * validated there.
     */
    private Text createTextField(Composite parent) {
        Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
        text.addModifyListener(this);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.verticalAlignment = GridData.CENTER;
        data.grabExcessVerticalSpace = false;
        text.setLayoutData(data);
        return text;
    }

    /* (non-Javadoc)
     * Method declared on PreferencePage
     */
    protected IPreferenceStore doGetPreferenceStore() {
        return BpdesignerPlugin.getDefault().getPreferenceStore();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench) {
    }

    /**
     * Initializes states of the controls using values in the preference
     * store.
     */
    private void initializeValues() {
        IPreferenceStore store = getPreferenceStore();
        // A BFconfigLocation system property takes precedence over the stored value; with
        // -DBFconfigLocation=/cfg/ the field shows /cfg/ whatever the store holds.
        String configLocation = System.getProperty("BFconfigLocation", store.getString(BF_CONFIG_LOCN));
        textBFConfigLocn.setText(configLocation);
        stepDec.setSelection(store.getBoolean(SHOW_STEP_DECOR));
        hidTags.setSelection(store.getBoolean(SHOW_HIDDEN_TAGS));
        decOn.setSelection(store.getBoolean(DECORATOR_NEEDED));
        expCheck.setSelection(store.getBoolean(RUN_EXP_CHECK));
        mapCheck.setSelection(store.getBoolean(RUN_MAP_CHECK));
        nullToNonNull.setSelection(store.getBoolean(NULLS_TO_NON_NULLS));
        // Same DEBUG guard as in createContents, since the three buttons are null otherwise.
        if (isDebug()){
            reconn.setSelection(store.getBoolean(ALLOW_RECONNECT));
            delStep.setSelection(store.getBoolean(ALLOW_DELETE_STEP));
            delAttr.setSelection(store.getBoolean(ALLOW_DELETE_ATTR));
        }
        
        type_text.setText(store.getString(PRODUCT_TYPES));
        checkBoxOptimise.setSelection(store.getBoolean(OPTIMISE_BP) );
        validateOnPublish.setSelection(store.getBoolean(VALIDATE_ON_PUBLISH));
        unpublishedList.setText(store.getString(UNPUBLISHED_DEPENDENCY_OUTPUT));
    }

    /**
     * Reacts to value changes of TextField objects.
     */
    public void modifyText(ModifyEvent event) {
        // An empty configuration location is skipped, so clearing the field leaves the page's
        // validity as it was.
        if (event.getSource() instanceof Text) {
            Text txt = (Text) event.getSource();

            // Filename validation
            if (txt == textBFConfigLocn && txt.getText().length() > 0) {
                // The page is valid only while the typed path exists on disk; a partly typed path
                // makes it invalid until it names an existing file or folder.
                setValid(validateHostFile(txt.getText()));
            }                  
        }
    }

    /**
     * Initializes the preference store with default values.
     * 
     * @param store
     */
    protected void initializeDefaultPreferences(IPreferenceStore store) {
        // Only these six keys get defaults here; other keys fall back to the store's own defaults,
        // false for booleans and an empty string for text.
        store.setDefault(SHOW_STEP_DECOR, false);
        store.setDefault(SHOW_HIDDEN_TAGS, true);
        store.setDefault(RUN_EXP_CHECK, true);
        store.setDefault(RUN_MAP_CHECK, true);
        store.setDefault(NULLS_TO_NON_NULLS, false);
        store.setDefault(VALIDATE_ON_PUBLISH, false);
    }

    /**
     * Perform Defaults handler
     */
    @Override
    protected void performDefaults() {
        // Every control on the page is reset to its default value.
        stepDec.setSelection(false);
        // These checkboxes are reset to fixed values rather than values read from the store.
        hidTags.setSelection(true);
        decOn.setSelection(false);
        mapCheck.setSelection(true);
        expCheck.setSelection(true);
        if (isDebug()){
            reconn.setSelection(false);
            delStep.setSelection(false);
            delAttr.setSelection(false);
        }
  

        // Only the controls change here; the store keeps its values until performOk calls
        // storeValues.
        IPreferenceStore store = getPreferenceStore();		       
        // As in initializeValues, the system property wins over the stored default.
        String configLocation = System.getProperty("BFconfigLocation", store.getDefaultString(BF_CONFIG_LOCN));        
        textBFConfigLocn.setText(configLocation);     
        nullToNonNull.setSelection(store.getDefaultBoolean(NULLS_TO_NON_NULLS));
        type_text.setText(store.getDefaultString(PRODUCT_TYPES));
        checkBoxOptimise.setSelection(store.getDefaultBoolean(OPTIMISE_BP));
        // The default is set to false just before it is read, so the checkbox always resets to
        // unchecked.
        store.setDefault(VALIDATE_ON_PUBLISH, false);
        validateOnPublish.setSelection(store.getDefaultBoolean(VALIDATE_ON_PUBLISH));
        unpublishedList.setText(store.getDefaultString(UNPUBLISHED_DEPENDENCY_OUTPUT));
                
    }


  

    @Override
    public boolean performOk() {
        // Values are written first so that the save and the configuration-location update below
        // see what the user entered.
        storeValues();
		BpdesignerPlugin.getDefault().savePluginPreferences();
        // The location is read back from the store rather than from the text field, so it is the
        // saved value that is passed on.
        BankFusionSystem.setConfigLocation(BpdesignerPlugin.getStore().getString(BF_CONFIG_LOCN));        
        return super.performOk();
    }

    private void storeValues() {
        IPreferenceStore store = getPreferenceStore();
        store.setValue(BF_CONFIG_LOCN, textBFConfigLocn.getText());
        store.setValue(SHOW_STEP_DECOR, stepDec.getSelection());
        store.setValue(SHOW_HIDDEN_TAGS, hidTags.getSelection());
        store.setValue(DECORATOR_NEEDED, decOn.getSelection());
        store.setValue(RUN_EXP_CHECK, expCheck.getSelection());
        store.setValue(RUN_MAP_CHECK, mapCheck.getSelection());
        store.setValue(NULLS_TO_NON_NULLS, nullToNonNull.getSelection());
        if (isDebug()){
            store.setValue(ALLOW_RECONNECT, reconn.getSelection());
            store.setValue(ALLOW_DELETE_STEP, delStep.getSelection());
            store.setValue(ALLOW_DELETE_ATTR, delAttr.getSelection());
        }
      
        store.setValue(PRODUCT_TYPES,type_text.getText());
        store.setValue(OPTIMISE_BP, checkBoxOptimise.getSelection());    	
        store.setValue(VALIDATE_ON_PUBLISH, validateOnPublish.getSelection());
        store.setValue(UNPUBLISHED_DEPENDENCY_OUTPUT, unpublishedList.getText());
    }

    public void widgetDefaultSelected(SelectionEvent se) {
        // do nothing!!
    }

    /**
     * Handles the browse buttons of this page and puts the chosen path into
     * the matching text field.
     * 
     * @param e -
     *            Event
     */
    public void widgetSelected(SelectionEvent e) {

        // Each browse button is matched by identity with the widget that raised the event; any
        // other source falls through and nothing happens.
        Widget w = e.widget;        

        // Directory browse
        if (w == pushButton_Browse) {
            DirectoryDialog dialog = new DirectoryDialog(textBFConfigLocn.getShell());
            dialog.setText("Select BankFusion Configuration Location");
            String fileName = textBFConfigLocn.getText();
            // An existing path seeds the dialog's start folder; an empty or missing path leaves
            // the dialog's default.
            if (!fileName.equals("")) {
                File path = new File(fileName);
                if (path.exists()) {
                    dialog.setFilterPath(fileName);
                }
            }      
            String selectedFile = dialog.open();
            // A null result means the dialog was cancelled, so the field keeps its old text.
            if (selectedFile != null) {
                // Backslashes become forward slashes and a trailing slash is added, so C:\cfg
                // turns into C:/cfg/.
                String path= selectedFile.replace('\\','/');
                if (path.charAt(path.length()-1)!='/') {
                      path+="/";
                }     
                   textBFConfigLocn.setText(path);
            }
        } else if (w == type_button) {
             FileDialog dialog = new FileDialog(textBFConfigLocn.getShell());       	   
             dialog.setText("Select banking product types file");       	         	   
             String fileName = type_text.getText();
             // Only files ending in .xml are offered, and the chosen path is stored unchanged
             // without slash normalisation.
             String[] extns={"*.xml"};
             dialog.setFilterExtensions(extns);
       	
             if (!fileName.equals("")) {
                File path = new File(fileName);
                if (path.exists()) {
                    dialog.setFilterPath(fileName);
                }
             }                 
             String selectedFile = dialog.open();
             if (selectedFile != null) {
                type_text.setText(selectedFile);
             }             
        } else if (w==unpublishedList_Browse){
        	
        		DirectoryDialog dialog = new DirectoryDialog(unpublishedList.getShell());
                dialog.setText("Select output folder for Dependent Artefacts");
                String fileName = unpublishedList.getText();
                if (!fileName.equals("")) {
                    File path = new File(fileName);
                    if (path.exists()) {
                        dialog.setFilterPath(fileName);
                    }
                }      
                String selectedFile = dialog.open();
                if (selectedFile != null) {
                    // Same normalisation as the configuration location, so D:\out becomes D:/out/.
                    String path= selectedFile.replace('\\','/');
                    if (path.charAt(path.length()-1)!='/') {
                          path+="/";
                    }     
                       unpublishedList.setText(path);
                }       	
        }
    }
    
    

    /**
     * True when the path names an existing file or directory, false otherwise.
     */
    private boolean validateHostFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
           return false;
        }
        return true;
    }
  
	/**
	 * Groups the code-generation checkbox with the output-folder label, text field and Browse
	 * button inside a framed group that fills the row horizontally.
	 */
	private void addMicroFlowCodeGenValidation(Composite container) {
		Group group = new Group(container, SWT.SHADOW_IN);  
		GridLayout gridLayout = new GridLayout();
        group.setLayout(gridLayout);
		group.setSize(10, 12);
		group.setText(MICROFLOW_VALIDATE_LABEL);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL)); 			
		Composite composite_mfValidator = createComposite(group, 1);
		validateOnPublish = createCheckBox(composite_mfValidator,VALIDATE_ON_PUBLISH);
		//Unpublished List Composite 
		Composite unpublishedoutput_composite = createComposite(group, 2);
		 
		createLabel(unpublishedoutput_composite, UNPUBLISHED_DEPENDENCY_OUTPUT, 2);  
		unpublishedList=	createTextField(unpublishedoutput_composite);
		unpublishedList_Browse=createPushButton(unpublishedoutput_composite,BPDMessages.BrowseCommandLabel);
	}
}
