/*
 * Builds a workbench preference page with five groups of settings: the cache refresh and timeout
 * periods, a silent-login option with a user name, and three on/off options for dependency
 * generation, violation reporting and background processing. createContents lays out the widgets.
 * Then initDefault registers the cache defaults in the plugin's preference store, and initControls
 * fills the widgets from that store. The two cache fields share a check that keeps the page valid
 * only while both parse as whole numbers of at least 1. performOk copies every widget into the
 * store and saves the plugin preferences, while performDefaults resets only the widgets.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * @version $Revision: 1.2 $
 *  
 */
public class WorkBenchPreferences extends PreferencePage implements IWorkbenchPreferencePage {

    /**
     * Holds the CVS revision information for the class or interface.
     */

    public static final String CVSREVISION = "$Revision: 1.2 $";

    /**
     * The string constants below are preference-store keys, and for the check boxes they are also
     * the visible labels. Changing a label's text therefore also changes the key under which its
     * stored value is found.
     */
    public static final String SILENT_LOGIN = "Silent Login";

    public static final String CACHE_REFRESH = "cacheRefresh";

    public static final String CACHE_TIMEOUT = "cacheTimeout";

    public static final String USER_NAME = "";

    /**
     * These widgets are created in createContents and read by storeValues, initControls,
     * performDefaults and initializeDefaultPreferences, so none of those may run before
     * createContents.
     */
    private Text txtRefresh;

    private Text txtTimeout;

    private Text txtUsername;

    private Button isSilentLogin;

    public static final String GEN_DEPENDENCY = "Generate Dependencies on Save";

    public static final String REPORT_DEPENDENCY = "Report Violations";

    private Button isDependencyReq;

    private Button isViolationReq;

    private Button isBPDisabled;

    public static final String ARTEFACT_SCOPE_ENABLE = "Enable Artefact Scoping";

    public static final String DISABLE_BACKGROUND_PROCESSING = "Disable Background Processing";
    static {
        Tracer.register(CVSREVISION);
    }

    protected Control createContents(Composite parent) {
        // Three-column grid: a caption row spans all columns, then each of the two cache periods
        // gets a label, a text field and a unit label.
        Composite cacheComposite = createComposite(parent, 3);
        // An empty hidden label spanning the whole row acts as a spacer above the caption.
        Label lbl = createLabel("", cacheComposite, 3);
        lbl.setVisible(false);
        createLabel("BPD Cache cycles in milliseconds:", cacheComposite, 3);
        createLabel("Refresh ", cacheComposite, 1);
        txtRefresh = createText(cacheComposite);
        createLabel(" (ms)", cacheComposite, 1);
        createLabel("Timeout ", cacheComposite, 1);
        txtTimeout = createText(cacheComposite);
        createLabel(" (ms)", cacheComposite, 1);
        // Two-column grid: the silent-login check box and a hidden spacer fill the first row, so
        // the user-name label and field added later land on the second row.
        Composite loginComposite = createComposite(parent, 2);
        isSilentLogin = createCheckBox(loginComposite, SILENT_LOGIN);
        isSilentLogin.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent theEvent) {
                // Disabling first and re-enabling only when the box is now checked keeps the
                // user-name field editable exactly while silent login is selected.
                txtUsername.setEnabled(false);
                Button button = (Button) theEvent.widget;
                if (button.getSelection()) {
                    txtUsername.setEnabled(true);
                }
            }
        });
        createLabel("", loginComposite, 1).setVisible(false);
        Composite dependencyComp = createComposite(parent, 1);
        isDependencyReq = createCheckBox(dependencyComp, GEN_DEPENDENCY);
        isViolationReq = createCheckBox(dependencyComp, REPORT_DEPENDENCY);
        isBPDisabled = createCheckBox(dependencyComp, DISABLE_BACKGROUND_PROCESSING);
        // These go into loginComposite, not dependencyComp, so they appear under the silent-login
        // box even though they are created after the dependency check boxes.
        createLabel("User Name", loginComposite, 1);
        txtUsername = createTextForUserName(loginComposite);
        // initDefault must come first because it registers 120000 and 600000 as store defaults.
        // With those in place, initControls reads them when nothing was saved, instead of an empty
        // string that the numeric check would reject. initControls then overwrites the check-box
        // states that initDefault set.
        initDefault();
        initControls();
        Composite tmp = new Composite(parent, SWT.NONE);
        return tmp;
    }

    private Button createCheckBox(Composite group, String label) {
        Button button = new Button(group, SWT.CHECK | SWT.LEFT);
        button.setText(label);
        GridData data = new GridData();
        button.setLayoutData(data);
        return button;
    }

    private Text createText(Composite parent) {
        // Single-line bordered field about ten characters wide that does not grow with the page.
        Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
        GridData data = new GridData();
        data.horizontalSpan = 1;
        data.widthHint = convertWidthInCharsToPixels(10);
        data.grabExcessVerticalSpace = false;
        data.grabExcessHorizontalSpace = false;
        text.setLayoutData(data);
        // Both cache fields get this listener, and it reads both fields together, so editing
        // either one revalidates the pair.
        text.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent theEvent) {
                try {
                    // Taking the minimum lets one comparison cover both fields. For example,
                    // refresh 120000 and timeout 0 give 0, which is below 1, so the page becomes
                    // invalid. Empty or non-numeric text makes parseLong throw and takes the catch
                    // branch instead.
                    long lngVal = Math.min(Long.parseLong(txtRefresh.getText()), Long.parseLong(txtTimeout.getText()));
                    if (lngVal < 1) {
                        setErrorMessage("Cannot set a negative value");
                        setValid(false);
                    } else {
                        setErrorMessage(null);
                        setValid(true);
                    }
                } catch (NumberFormatException nfe) {
                    setErrorMessage("Given value is not valid");
                    setValid(false);
                }
            }
        });
        return text;
    }

    /**
     * Same layout as createText but without the numeric listener, since the user name is free
     * text.
     */
    private Text createTextForUserName(Composite parent) {
        Text txt = new Text(parent, SWT.SINGLE | SWT.BORDER);
        GridData data = new GridData();
        data.horizontalSpan = 1;
        data.widthHint = convertWidthInCharsToPixels(10);
        data.grabExcessVerticalSpace = false;
        data.grabExcessHorizontalSpace = false;
        txt.setLayoutData(data);
        return txt;
    }

    /**
     * Labels fill their grid cells horizontally, are centred vertically and span the given number
     * of columns.
     */
    private Label createLabel(String text, Composite parent, int span) {
        Label label = new Label(parent, SWT.NONE);
        label.setText(text);
        GridData data = new GridData();
        data.verticalAlignment = GridData.CENTER;
        data.horizontalAlignment = GridData.FILL;
        data.horizontalSpan = span;
        label.setLayoutData(data);
        return label;
    }

    private Composite createComposite(Composite parent, int numColumns) {
        Composite subPanel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = numColumns;
        subPanel.setLayout(layout);
        GridData data = new GridData();
        data.verticalAlignment = GridData.FILL;
        data.horizontalAlignment = GridData.FILL;
        subPanel.setLayoutData(data);
        return subPanel;
    }

    /**
     * Writes the current state of every widget into the store; the cache periods are stored as
     * their raw text.
     */
    private void storeValues() {
        IPreferenceStore store = getPreferenceStore();
        store.setValue(CACHE_REFRESH, txtRefresh.getText());
        store.setValue(CACHE_TIMEOUT, txtTimeout.getText());
        store.setValue(USER_NAME, txtUsername.getText());
        store.setValue(SILENT_LOGIN, isSilentLogin.getSelection());
        store.setValue(GEN_DEPENDENCY, isDependencyReq.getSelection());
        store.setValue(REPORT_DEPENDENCY, isViolationReq.getSelection());
        store.setValue(DISABLE_BACKGROUND_PROCESSING, isBPDisabled.getSelection());
    }

    private void initControls() {
        IPreferenceStore store = getPreferenceStore();
        // Reads saved values. When nothing was saved, the cache periods fall back to the defaults
        // registered by initDefault, and the check boxes fall back to false.
        txtRefresh.setText(store.getString(CACHE_REFRESH));
        txtTimeout.setText(store.getString(CACHE_TIMEOUT));
        isSilentLogin.setSelection(store.getBoolean(SILENT_LOGIN));
        // The user-name field's enabled state follows the restored silent-login box, matching what
        // the selection listener does on a click.
        txtUsername.setEnabled(isSilentLogin.getSelection());
        txtUsername.setText(store.getString(USER_NAME));
        isDependencyReq.setSelection(store.getBoolean(GEN_DEPENDENCY));
        isViolationReq.setSelection(store.getBoolean(REPORT_DEPENDENCY));
        isBPDisabled.setSelection(store.getBoolean(DISABLE_BACKGROUND_PROCESSING));
    }

    private void initDefault() {
        IPreferenceStore store = getPreferenceStore();
        store.setDefault(CACHE_REFRESH, "120000");
        store.setDefault(CACHE_TIMEOUT, "600000");
        isSilentLogin.setSelection(store.getBoolean(SILENT_LOGIN));
        txtUsername.setEnabled(false);
        isDependencyReq.setSelection(store.getBoolean(GEN_DEPENDENCY));
        isViolationReq.setSelection(store.getBoolean(REPORT_DEPENDENCY));
        isBPDisabled.setSelection(store.getBoolean(DISABLE_BACKGROUND_PROCESSING));
    }

    /**
     * Resets only the widgets: the cache fields get the registered defaults and every check box is
     * cleared. Nothing reaches the store until performOk.
     */
    protected void performDefaults() {
        IPreferenceStore store = getPreferenceStore();
        txtRefresh.setText(store.getDefaultString(CACHE_REFRESH));
        txtTimeout.setText(store.getDefaultString(CACHE_TIMEOUT));
        isSilentLogin.setSelection(false);
        txtUsername.setEnabled(false);
        isDependencyReq.setSelection(false);
        isViolationReq.setSelection(false);
        isBPDisabled.setSelection(false);
    }

    protected IPreferenceStore doGetPreferenceStore() {
        return BpdesignerPlugin.getDefault().getPreferenceStore();
    }

    /**
     * The values are put into the store before the plugin preferences are saved, so the save
     * includes this page's changes.
     */
    public boolean performOk() {
        storeValues();
        BpdesignerPlugin.getDefault().savePluginPreferences();
        return super.performOk();
    }

    /**
     * Nothing is prepared here; widgets and store values are handled from createContents onward.
     */
    public void init(IWorkbench workbench) {
    }

    /**
     * Registers false as the silent-login default and disables the user-name field, so txtUsername
     * must already exist when this is called.
     */
    protected void initializeDefaultPreferences(IPreferenceStore preferences) {
        preferences.setDefault(SILENT_LOGIN, false);
        txtUsername.setEnabled(false);
    }
}
