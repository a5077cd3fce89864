/*
 * Preference page that collects database and export settings and writes them both to the plugin
 * preference store and to an XML properties file for export. createContents builds the widgets and
 * then fills them from the store, using built-in defaults where values are empty. Three parallel
 * arrays share one index per provider: its name, its driver class and its sample connection URL.
 * Choosing a provider therefore selects the URL at the same position, and storeValues picks the
 * driver by the provider's position. performOk writes everything, and performDefaults refills the
 * widgets from the store.
 */
package com.fennomex.bankfusion.bpdesigner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The page listens to its own combos and text fields, but only selections on the provider combo
 * have any effect.
 */
public class ExportArtefactPreferencePage extends PreferencePage implements IWorkbenchPreferencePage, SelectionListener, ModifyListener {

	/** Export Artefact Preference */
	private static final String EXPORT_ARTEFACT_PREFERENCE = "Export Artefact Preference";

	/** dbProviderCombo ComboBox */
	private Combo dbProviderCombo;

	/** connectionStringCombo ComboBox */
	private Combo connectionStringCombo;

	/** schemaText TextBox */
	private Text schemaText;

	/** usernameText TextBox */
	private Text usernameText;

	/** passwordText TextBox */
	private Text passwordText;

	/** exportLocationText TextBox */
	private Text exportLocationText;

	/** dbProviderArray Array */
	private final String[] dbProviderArray = { "db2", "oracle", "as400", "sqlserver", "sybase" };

	/** driverClass Array */
	private final String[] driverClass = { "com.ibm.db2.jcc.DB2Driver", "oracle.jdbc.driver.OracleDriver", "com.ibm.as400.access.AS400JDBCDriver",
	        "com.microsoft.sqlserver.jdbc.SQLServerDriver", "com.sybase.jdbc3.jdbc.SybDriver" };

	/** dbURL Array */
	private final String[] dbURL = {
	        "jdbc:db2://localhost:50000/Trunk",
	        "jdbc:oracle:thin:@localhost:1521:Trunk",
	        "jdbc:as400://localhost/BANKFUSION;naming=sql;errors=full",
	        "jdbc:sqlserver://localhost:1433;databasename=Trunk",
	        "jdbc:sybase:Tds:localhost:4747?ServiceName=Trunk" };

	/** ARTEFACT_EXPORT_LOCATION String */
	public static final String ARTEFACT_EXPORT_LOCATION = "Artefact Export Location: ";

	/** PASSWORD String */
	public static final String PASSWORD = "Password: ";

	/** CONNECTION_URL String */
	public static final String CONNECTION_URL = "Connection URL: ";

	/** APPLICATION_ID String */
	public static final String APPLICATION_ID = "Application ID: ";

	/** NO_OF_RECORDS_FOR_PROCESS String */
	public static final String NO_OF_RECORDS_FOR_PROCESS = "No Of Records For Process: ";

	/** NO_OF_THREADS String */
	public static final String NO_OF_THREADS = "No Of Threads: ";

	/** USER_NAME String */
	public static final String USER_NAME = "UserName";

	/** CONFIG_LOCATION String */
	public static final String CONFIG_LOCATION = "Configuration Location: ";

	/** SCHEMA_NAME String */
	public static final String SCHEMA_NAME = "Schema: ";

	/** MODE String */
	public static final String MODE = "Mode: ";

	/** DRIVER_CLASS String */
	public static final String DRIVER_CLASS = "Driver Class";

	/** DATA_BASE_PROVIDER String */
	public static final String DATA_BASE_PROVIDER = "DataBase Provider: ";

	/**
	 * Method to create the controls onto the shell
	 */
	@Override
	protected Control createContents(Composite parent) {
		// Order matters: initControls selects and reads combo items, so the widgets and their item
		// lists must exist first.
		createControls(parent);
		initControls();
		// The settings widgets are added directly to parent; the composite returned here is a new,
		// empty one.
		return new Composite(parent, SWT.NONE);
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// Settings are kept in the plugin's store, which performOk saves afterwards.
		return BpdesignerPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * Method to initialize the controls with default values
	 */
	private void initControls() {

		String DEFAULT_EXPORT_LOCATION = "C:/ExportedArtefacts";
		String DEFAULT_SCHEMA = "BANKFUSION";
		String EMPTY_STRING = "";
		String DEFAULT_USER_NAME = "admin";

		IPreferenceStore store = getPreferenceStore();

		String passwordStore = store.getString(PASSWORD);

		// A missing password stays empty, whereas an empty user name, schema or export location
		// falls back to the defaults above.
		if (null == passwordStore || passwordStore.isEmpty()) {
			passwordStore = EMPTY_STRING;
		}
		passwordText.setText(passwordStore);

		String usernameTextStore = store.getString(USER_NAME);
		if (null == usernameTextStore || usernameTextStore.isEmpty()) {
			usernameTextStore = DEFAULT_USER_NAME;
		}
		usernameText.setText(usernameTextStore);

		String schemaTextStore = store.getString(SCHEMA_NAME);
		if (null == schemaTextStore || schemaTextStore.isEmpty()) {
			schemaTextStore = DEFAULT_SCHEMA;
		}
		schemaText.setText(schemaTextStore);

		String exportLocationTextStore = store.getString(ARTEFACT_EXPORT_LOCATION);
		if (null == exportLocationTextStore || exportLocationTextStore.isEmpty()) {
			exportLocationTextStore = DEFAULT_EXPORT_LOCATION;
		}
		exportLocationText.setText(exportLocationTextStore);

		String databaseProvider = store.getString(DATA_BASE_PROVIDER);
		String connectionURLStore = store.getString(CONNECTION_URL);

		// With no stored URL, the first provider and the first sample URL are selected together
		// and used for the matching below, replacing any stored provider name.
		if (null == connectionURLStore || connectionURLStore.isEmpty()) {
			connectionStringCombo.select(0);
			dbProviderCombo.select(0);
			connectionURLStore = connectionStringCombo.getItem(0);
			databaseProvider = dbProviderCombo.getItem(0);
		}

		boolean isNoNDefaultURL = true;

		// The URL is compared to the samples without regard to case.
		for (int i = 0; i < dbURL.length; i++) {
			if (dbURL[i].equalsIgnoreCase(connectionURLStore)) {
				isNoNDefaultURL = false;
				break;
			}

		}
		// A stored URL that matches none of the samples is appended after them as a sixth item.
		// The indexOf check stops it from being added twice when performDefaults runs this method
		// again.
		if (isNoNDefaultURL && connectionStringCombo.indexOf(connectionURLStore) < 0) {
			connectionStringCombo.add(connectionURLStore);
		}

		int indexOfConnectionURL = connectionStringCombo.indexOf(connectionURLStore);
		connectionStringCombo.select(indexOfConnectionURL);

		// Provider names are compared without regard to case; when none matches, the provider
		// combo keeps whatever selection it already has.
		for (int i = 0; i < dbProviderArray.length; i++) {
			if (dbProviderArray[i].equalsIgnoreCase(databaseProvider)) {
				dbProviderCombo.select(i);
				break;
			}
		}
	}

	/**
	 * Method to create all controls
	 * 
	 * @param parent
	 *            The parent shell
	 */
	private void createControls(Composite parent) {

		// Database provider Area
		Composite compositeDBProvider = createComposite(parent, 1);
		createLabel(compositeDBProvider, DATA_BASE_PROVIDER, 3);
		dbProviderCombo = createComboBox(compositeDBProvider);

		// Schema area
		Composite schemaCompsite = createComposite(parent, 2);
		createLabel(schemaCompsite, SCHEMA_NAME, 2);
		schemaText = createTextField(schemaCompsite);

		// UserName Area
		Composite usernameComposite = createComposite(parent, 2);
		createLabel(usernameComposite, USER_NAME, 2);
		usernameText = createTextField(usernameComposite);

		// Password Area
		Composite passwordComposite = createComposite(parent, 2);
		createLabel(passwordComposite, PASSWORD, 2);
		passwordText = createTextField(passwordComposite);
		passwordText.setEchoChar('*');

		// Connection String Area
		Composite connectionStringComposite = createComposite(parent, 2);
		createLabel(connectionStringComposite, CONNECTION_URL, 2);
		connectionStringCombo = createComboBox(connectionStringComposite);

		// Export Location Area
		Composite exportLocationComposite = createComposite(parent, 2);
		createLabel(exportLocationComposite, ARTEFACT_EXPORT_LOCATION, 2);
		exportLocationText = createTextField(exportLocationComposite);

		// Items are added in array order, so combo index i matches index i in all three arrays;
		// widgetSelected and storeValues rely on this.
		for (String dbprovderStr : dbProviderArray) {
			dbProviderCombo.add(dbprovderStr);
		}

		for (String dbURLStr : dbURL) {
			connectionStringCombo.add(dbURLStr);
		}

		// Preselects the first sample URL; initControls replaces this selection with the stored
		// value.
		connectionStringCombo.select(0);

	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench arg0) {

	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {

	}

	/**
	 * ComboBox selection listener
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {

		Widget selectedWidget = event.widget;

		// Both combos send their selection events here, but only the provider combo reacts.
		if (selectedWidget.equals(dbProviderCombo)) {
			int selectionIndex = dbProviderCombo.getSelectionIndex();
			// For example, picking the provider at index 1 selects the second sample URL. Custom
			// URLs that initControls appends sit after the samples and are never reached this way.
			connectionStringCombo.select(selectionIndex);
		}

	}

	/**
	 * Modifier listener
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent event) {

	}

	/**
	 * Creates a composite widget for the controls
	 * 
	 * @param parent
	 *            The parent composite
	 * @param numColumns
	 *            The number of columns to create
	 * @return The composite that has been created
	 */
	private Composite createComposite(Composite parent, int numColumns) {

		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		// Callers pass 1 or 2. With 2 columns and a label spanning 2, the label fills the first
		// row and the field sits below it.
		layout.numColumns = numColumns;

		composite.setLayout(layout);

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;

		composite.setLayoutData(data);

		return composite;
	}

	/**
	 * Creates a label widget
	 * 
	 * @param parent
	 *            The parent composite
	 * @param text
	 *            The text to place in the label
	 * @param span
	 *            The number of columns that this label should span
	 * @return The label that has been created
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
	 * Creates a combo-box widget
	 * 
	 * @param parent
	 *            The parent composite
	 * @return The combo box that has been created
	 */
	private Combo createComboBox(Composite parent) {
		// DROP_DOWN lets the user type a value that is not one of the items, and storeValues
		// handles that through providerIndex.
		Combo combo = new Combo(parent, SWT.BORDER | SWT.DROP_DOWN);

		combo.addSelectionListener(this);

		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;

		combo.setLayoutData(data);

		return combo;
	}

	/**
	 * Creates a text widget
	 * 
	 * @param parent
	 *            The parent composite
	 * @return The text box that has been created
	 */
	private Text createTextField(Composite parent) {
		Text text = new Text(parent, SWT.BORDER | SWT.SINGLE);

		// Text changes reach modifyText, which does nothing.
		text.addModifyListener(this);

		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = GridData.VERTICAL_ALIGN_BEGINNING;
		data.grabExcessVerticalSpace = false;

		text.setLayoutData(data);

		return text;
	}

	/**
	 * Method to store data into the preference store and an XML file
	 */
	private void storeValues() {
		IPreferenceStore store = getPreferenceStore();
		String property = "java.io.tmpdir";
		// The config folder sits under the JVM temp directory: a temp directory of "/tmp" gives
		// "/tmp/dbloaderconfig". The same path is stored under CONFIG_LOCATION.
		String dbloaderconfig = System.getProperty(property) + "/dbloaderconfig";

		// A typed provider that names no item has no driver class.
		int providerIndex = dbProviderCombo.indexOf(dbProviderCombo.getText());
		// Store keys are the label strings, so initControls reads the values back under the same
		// keys.
		store.setValue(DATA_BASE_PROVIDER, dbProviderCombo.getText());
		store.setValue(CONFIG_LOCATION, dbloaderconfig);
		store.setValue(PASSWORD, passwordText.getText());
		store.setValue(CONNECTION_URL, connectionStringCombo.getText());
		// These values are fixed and written on every save rather than taken from the widgets.
		store.setValue(APPLICATION_ID, "");
		store.setValue(NO_OF_RECORDS_FOR_PROCESS, "200");
		store.setValue(NO_OF_THREADS, "10");
		store.setValue(USER_NAME, usernameText.getText());
		store.setValue(SCHEMA_NAME, schemaText.getText());
		store.setValue(ARTEFACT_EXPORT_LOCATION, exportLocationText.getText());

		Properties properties = new Properties();

		properties.put("databaseProvider", dbProviderCombo.getText());
		properties.put("userName", usernameText.getText());
		properties.put("password", passwordText.getText());
		properties.put("connectionString", connectionStringCombo.getText());
		// The driver is taken from the same position as the provider, so the provider at index 2
		// gets driverClass[2].
		properties.put("driverClass", providerIndex < 0 ? "" : driverClass[providerIndex]);
		properties.put("schema", schemaText.getText());
		properties.put("publishedResources", exportLocationText.getText());
		properties.put("noOfThreads", "20");
		properties.put("processRecords", "200");
		properties.put("productionMode", "false");
		properties.put("applicationId", "");
		properties.put("exportMode", "ARTEFACT");
		properties.put("promptForPassword", "false");
		try {
			String configFile = dbloaderconfig + "/conf/dbloader/export";
			File configDir = new File(configFile);

			if (!configDir.exists()) {
				// mkdirs creates every missing parent folder, so the first save also works on a
				// fresh temp directory.
				configDir.mkdirs();
			}

			File file = new File(configFile + "/config.xml");
			if (!file.exists()) {
				file.createNewFile();
			}

			// Opening the stream truncates an existing file, so each save replaces the whole
			// configuration.
			FileOutputStream fos = new FileOutputStream(file);
			properties.storeToXML(fos, "DBLoader Export Configuration");
			fos.close();
		} catch (FileNotFoundException e) {
			// Failures are shown only in a dialog, and the store values set above are kept.
			MessageDialog.openError(Display.getCurrent().getActiveShell(), EXPORT_ARTEFACT_PREFERENCE, e.getMessage());
		} catch (IOException e) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), EXPORT_ARTEFACT_PREFERENCE, e.getMessage());
		}

	}

	@Override
	public boolean performOk() {

		// values are written explicitly, then the plugin preferences are saved
		storeValues();
		BpdesignerPlugin.getDefault().savePluginPreferences();
		// Returns the superclass result even when the XML file could not be written, because
		// storeValues reports that only by dialog.
		return super.performOk();
	}

	@Override
	protected void performDefaults() {
		// initControls reads the store again, so this refills the widgets with the stored values
		// and uses the built-in defaults only where those values are empty.
		super.performDefaults();
		initControls();
	}

}
