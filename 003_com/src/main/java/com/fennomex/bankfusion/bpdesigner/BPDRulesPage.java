/*
 * Preference page for choosing how rules are applied and which rules are enabled. Rules from
 * RulesConfigFactory are flattened into one string: rows are separated by '#', fields by ':', and
 * each field is escaped. That string is kept in the preference store under "Rules Table:". It is
 * parsed back into rows of a checkable table. On first use, initializeValues seeds the store, and
 * performOk writes the combo text and the table rows back to it. The "Include All" and "Exclude
 * All" modes disable the table, whether set from the store or chosen in the combo.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.oblatro.bankfusion.rule.Application;
import com.oblatro.bankfusion.rule.Artefact;
import com.oblatro.bankfusion.rule.Rule;
import com.oblatro.bankfusion.rule.RuleCategory;
import com.oblatro.bankfusion.rule.RulesConfigFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.List;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Registered as the selection listener of its own buttons and combo, so widgetSelected dispatches
 * on the widget that fired.
 */
public class BPDRulesPage extends PreferencePage implements IWorkbenchPreferencePage, SelectionListener, ModifyListener {

	public static final String CVSREVISON = "$Revision: 1.23 $";
	private Table table;
	private Button btnDeleteRule;
	/**
	 * Each of these label strings is also used as a preference-store key.
	 */
	private static final String RULES_TABLE = "Rules Table:";
	private static final String DEFAULT_RULES_TABLE = "Default Rules Table:";
	private static final String INCLUDE_EXCLUDE_RULES = "Exclude/Include Rules:";
	private static final String DEFAULT_INCLUDE_EXCLUDE_RULES = "Default Exclude/Include Rules:";
	private Text txtRuleId;
	private Text txtDescrition;
	private Combo comboSeverity;
	private Combo comboValidate;
	private Button btnOK;
	private Button btnCancel;
	private Shell addRuleDialog;
	private Combo comboExcludeInclude;

	private static final String RULES_CONFIGURATION_STR = "Rules Configuration";
	/**
	 * Flag written as the first field of every row; any other value there is read back as
	 * unchecked.
	 */
	private static final String CHECKED_STR = "checked";
	private static final String UNCHECKED_STR = "unChecked";

	static {
		Tracer.register(CVSREVISON);
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {

		Composite composite = createComposite(parent, 1);
		// Each call creates a separate composite on the parent, so the sections stack in the order
		// they are created here.
		createLabel(composite, RULES_CONFIGURATION_STR, 1); // Rules
															// Configuration
		
		Composite compositeExclude = createComposite(parent, 2);
		createLabel(compositeExclude, INCLUDE_EXCLUDE_RULES, 1);
		comboExcludeInclude = createComboBox(compositeExclude, GridData.BEGINNING);
		// The items must exist before initializeValues runs, because it falls back to item 0,
		// "Include Selected", when nothing is stored.
		addItemsToExcludeCombo();
		// Rules Table
		Composite compositeTable = createComposite(parent, 1);
		createLabel(compositeTable, RULES_TABLE, 1);
		createTable(compositeTable, 1);
		Composite compositeButton = createComposite(parent, 2);
		btnDeleteRule = createPushButton(compositeButton, "Delete Rule");
		// Runs last, because it fills the combo and the table created above.
		initializeValues();

		// dummy composite
		return new Composite(parent, SWT.NONE);
	}

	private void createTable(Composite parent, int width) {
		int style = SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.SINGLE | SWT.CHECK;
		table = new Table(parent, style);
		// Width hint of 690 pixels; the height hint fits ten rows at the table's current item
		// height.
		GridData grid = new GridData(690, table.getItemHeight() * 10);
		grid.grabExcessVerticalSpace = true;
		grid.horizontalSpan = width;
		table.setLayoutData(grid);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// Creates the eight columns whose indexes 0 to 7 the string conversions read and write.
		createRulesTableHeader();
	}

	/**
	 * Method createComposite.
	 * 
	 * @param parent
	 * @param columns
	 * @return Composite
	 */
	private Composite createComposite(Composite parent, int columns) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = columns;
		composite.setLayout(layout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;
	}

	/**
	 * Method createLabel.
	 * 
	 * @param parent
	 * @param text
	 * @param width
	 * @return Label
	 */
	private Label createLabel(Composite parent, String text, int width) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(text);
		GridData data = new GridData();
		data.horizontalSpan = width;
		data.horizontalAlignment = GridData.FILL;
		label.setLayoutData(data);
		return label;
	}

	/**
	 * Method createPushButton.
	 * 
	 * @param parent
	 * @param label
	 * @return Button
	 */
	private Button createPushButton(Composite parent, String label) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(label);
		button.addSelectionListener(this);
		// Fixed 80 by 23 pixel size hint, so a button does not grow with its label.
		GridData data = new GridData(80, 23);
		button.setLayoutData(data);
		return button;
	}

	/**
	 * Method createComboBox.
	 * 
	 * @param parent
	 * @param flag
	 * @return Combo
	 */
	private Combo createComboBox(Composite parent, int flag) {
		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.BORDER);
		// A selection in this combo reaches widgetSelected, which turns the table on or off.
		combo.addSelectionListener(this);
		GridData data = new GridData();
		data.horizontalAlignment = flag;
		data.grabExcessHorizontalSpace = true;
		combo.setLayoutData(data);
		return combo;
	}

	/**
	 * Method doGetPreferenceStore.
	 * 
	 * @return IPreferenceStore
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		return BpdesignerPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	@Override
	public void init(IWorkbench workbench) {
	}

	/**
	 * Loads the stored preference values into the combo and the rules table.
	 */
	private void initializeValues() {
		RulesConfigFactory.getInstance();
		IPreferenceStore store = getPreferenceStore();
		
		// IPreferenceStore.getString returns an empty string for an unset key, which the next
		// check treats like null.
		String includeRulesCombo = store.getString(INCLUDE_EXCLUDE_RULES);
		if(null != includeRulesCombo && !includeRulesCombo.trim().isEmpty()) {
			comboExcludeInclude.setText(includeRulesCombo);
			// The table is editable only when the stored mode is neither "Include All" nor
			// "Exclude All".
			if("Include All".equals(includeRulesCombo) || "Exclude All".equals(includeRulesCombo)) {
				table.setEnabled(false);
			}
			else {
				table.setEnabled(true);
			}
		}
		else {
			// Add default value to Combo, if the combo value is null 
			comboExcludeInclude.setText(comboExcludeInclude.getItem(0));
			// First run: "Include Selected" is stored both as the current mode and as the default
			// that performDefaults restores.
			store.setValue(INCLUDE_EXCLUDE_RULES, comboExcludeInclude.getItem(0));
			store.setValue(DEFAULT_INCLUDE_EXCLUDE_RULES, comboExcludeInclude.getItem(0));
			table.setEnabled(true);
		}
		
		
		// The rules string is built from the configuration only when nothing is stored. Later
		// opens reuse the stored string, so the user's check marks survive.
		if (null == store.getString(RULES_TABLE) || store.getString(RULES_TABLE).trim().isEmpty()) {

			String defaultRulesTableValues = convertRulesToString(getRulesList());

			store.setValue(RULES_TABLE, defaultRulesTableValues);
			store.setValue(DEFAULT_RULES_TABLE, defaultRulesTableValues);

		}
		populateRuleStringToTable(store.getString(RULES_TABLE));
		

	}

	protected void initializeDefaultPreferences(IPreferenceStore store) {
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		IPreferenceStore store = getPreferenceStore();
		// The configuration is cleared before the rules are fetched again. Only the table and
		// DEFAULT_RULES_TABLE change here; RULES_TABLE is rewritten from the table when performOk
		// runs.
		RulesConfigFactory.clearRulesConfig();
			String defaultRulesTableValues = convertRulesToString(getRulesList());

			store.setValue(DEFAULT_RULES_TABLE, defaultRulesTableValues);
			populateRuleStringToTable(defaultRulesTableValues);
			comboExcludeInclude.setText(store.getString(DEFAULT_INCLUDE_EXCLUDE_RULES));
			table.setEnabled(true);
			

	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#performOk()
	 */
	@Override
	public boolean performOk() {

		// The values go into the store first, then savePluginPreferences persists it.
		storeValues();
		BpdesignerPlugin.getDefault().savePluginPreferences();
		return super.performOk();
	}

	/**
	 * Saves the combo selection and the rules table to the preference store.
	 */
	private void storeValues() {
		IPreferenceStore store = getPreferenceStore();
		store.setValue(INCLUDE_EXCLUDE_RULES, comboExcludeInclude.getText());
		store.setValue(RULES_TABLE, convertRulesTableToString());
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		Widget w = e.widget;

		// Each check is independent; a widget matches at most one of them.
		if (w.equals(comboExcludeInclude)) {
			String item = comboExcludeInclude.getText();
			if ("Include All".equals(item) || "Exclude All".equals(item)) {
				table.setEnabled(false);
			}
			else {
				table.setEnabled(true);
			}
		}
		
		if (w.equals(btnDeleteRule)) {
			// The table is single-selection, so this removes at most one row. The removal is only
			// stored when performOk runs.
			table.remove(table.getSelectionIndices());
		}
		if (w.equals(btnOK)) {
			// These four values fill columns 1 to 4 of a new checked row, in this order.
			String[] ruleString = { txtRuleId.getText(), txtDescrition.getText(),
					comboValidate.getText(), comboSeverity.getText() };
			addRuleToTable(ruleString);
			addRuleDialog.close();
		}
		if (w.equals(btnCancel)) {
			addRuleDialog.close();
		}

	}

	/**
	 * Returns the rules list.
	 * 
	 * @return List<Application>
	 */
	public List<Application> getRulesList() {
		return RulesConfigFactory.getInstance().getApplication();
	}

	/**
	 * Method createRulesTableHeader.
	 */
	private void createRulesTableHeader() {
		TableColumn column = null;

		// Column 0 shows the row's check box and holds no text; the flag lives in the item's
		// checked state.
		column = new TableColumn(table, SWT.LEFT | SWT.CHECK, 0);
		column.setText("Enable");
		column.setWidth(50);

		column = new TableColumn(table, SWT.LEFT, 1);
		column.setText("ArtefactType");
		column.setWidth(100);

		column = new TableColumn(table, SWT.LEFT, 2);
		column.setText("RuleSet");
		column.setWidth(80);

		column = new TableColumn(table, SWT.LEFT, 3);
		column.setText("RuleName");
		column.setWidth(80);

		column = new TableColumn(table, SWT.LEFT, 4);
		column.setText("Description");
		column.setWidth(300);

		column = new TableColumn(table, SWT.CENTER, 5);
		column.setText("Severity");
		column.setWidth(80);

		column = new TableColumn(table, SWT.CENTER, 6);
		column.setText("RuleClass");
		// Zero width hides RuleClass and Message, but they stay in each row so they survive the
		// round trip through the preference string.
		column.setWidth(0);

		column = new TableColumn(table, SWT.CENTER, 7);
		column.setText("Message");
		column.setWidth(0);
	}

	/**
	 * Flattens the configured rules into rows separated by '#', with fields separated by ':'.
	 * 
	 * @param lstApplication
	 * @return the rules string
	 */
	private String convertRulesToString(List<Application> lstApplication) {
		// Each rule becomes one row such as "checked:Type:Set:Name:Desc:Severity:Class:Message",
		// and rows are joined by '#'. Every row starts checked. Fields are written through
		// escapeField, because the reader splits on ':' and '#'.
		Iterator<Application> iterApplication = lstApplication.iterator();
		StringBuffer strRuleData = new StringBuffer();
		while (iterApplication.hasNext()) {

			StringBuffer strAppData = new StringBuffer();
			// Every row begins with the checked flag, so all configured rules start enabled.
			strAppData.append(CHECKED_STR);

			Application appData = iterApplication.next();
			List<Artefact> lstArtefact = appData.getArtefact();
			// An artefact, category or rule list that is null or empty adds no rows; a
			// configuration with no rules yields an empty string.
			if (null != lstArtefact && !lstArtefact.isEmpty()) {
				for (Artefact artefact : lstArtefact) {
					StringBuffer strArtefactData = new StringBuffer();
					strArtefactData.append(strAppData.toString()).append(':').append(
							escapeField(artefact.getType()));

					List<RuleCategory> lstRuleSet = artefact.getRuleCategory();
					if (null != lstRuleSet && !lstRuleSet.isEmpty()) {
						for (RuleCategory ruleSet : lstRuleSet) {
							StringBuffer strRuleSetData = new StringBuffer();
							strRuleSetData.append(strArtefactData.toString()).append(':').append(
									escapeField(ruleSet.getCategoryName()));

							List<Rule> lstRules = ruleSet.getRules().getRule();
							if (null != lstRules && !lstRules.isEmpty()) {
								for (Rule rules : lstRules) {

									// '#' goes only between rows, never before the first row or
									// after the last.
									if (strRuleData.length() != 0) {
										strRuleData.append('#');
									}

									// Example: type BP, category Naming, rule R1, description
									// "a:b", severity High, class x.Y and message m give the row
									// "checked:BP:Naming:R1:a%3Ab:High:x.Y:m".
									strRuleData.append(strRuleSetData.toString() + ":"
											+ escapeField(rules.getRuleName()) + ":"
											+ escapeField(rules.getRuleDescription()) + ":" + escapeField(rules.getSeverity())
											+ ":" + escapeField(rules.getRuleClass()) + ":" + escapeField(rules.getMessage()));

								}
							}
						}
					}
				}
			}
		}
		return strRuleData.toString();
	}

	/**
	 * Fills the rules table from a rules string.
	 * 
	 * @param strRulesData
	 */
	private void populateRuleStringToTable(String strRulesData) {
		// Existing rows are dropped first, so repeated calls do not pile up rows.
		table.removeAll();
		// An empty string splits into one empty token, which the check below skips, leaving an
		// empty table.
		String[] strRuleTokens = strRulesData.split("#");
		
		int totalCount = strRuleTokens.length;
		TableItem[] items = new TableItem[totalCount];
		for (int i = 0; i < totalCount; i++) {
			
			if(null != strRuleTokens[i] && !strRuleTokens[i].isEmpty()) {
				// String.split drops trailing empty fields, so a row ending in empty values has
				// fewer than eight parts, and its last cells stay blank.
				String[] rules = strRuleTokens[i].split(":");
				items[i] = new TableItem(table, SWT.NONE);
				
				if (rules[0].equals(CHECKED_STR)) {
					items[i].setChecked(true);
				} else {
					items[i].setChecked(false);
				}
				
				// Starts at 1 because part 0 is the check flag; part j goes to column j.
				for (int j = 1; j < rules.length; j++) {
					if(rules[j] == null)
						rules[j] = "";
					// Escapes are undone only after the split, so an escaped ':' or '#' inside a
					// field stays in that field.
					items[i].setText(j, unescapeField(rules[j]));
				}
			}
		}
	}

	/**
	 * Converts the rows of the rules table back into a rules string.
	 * 
	 * @return the rules string
	 */
	private String convertRulesTableToString() {
		TableItem[] items = table.getItems();
		StringBuffer strRulesData = new StringBuffer();
		for (int i = 0; i < items.length; i++) {
			// Same layout that convertRulesToString writes, with the flag taken from each row's
			// current check state.
			if (strRulesData.length() != 0) {
				strRulesData.append('#');
			}
			String checkFlag = "";
			if (items[i].getChecked()) {
				checkFlag = CHECKED_STR;
			} else {
				checkFlag = UNCHECKED_STR;
			}

			// The hidden columns 6 and 7 are written as well. An empty table yields "", which
			// initializeValues treats as unset, rebuilding the full list on the next open.
			strRulesData.append(checkFlag + ":" + escapeField(items[i].getText(1)) + ":" + escapeField(items[i].getText(2))
					+ ":" + escapeField(items[i].getText(3)) + ":" + escapeField(items[i].getText(4)) + ":"
					+ escapeField(items[i].getText(5)) + ":" + escapeField(items[i].getText(6)) + ":" + escapeField(items[i].getText(7)));
		}
		return strRulesData.toString();
	}

	/**
	 * Escapes '%', ':' and '#' in a field of the rules string; a field without them is written as
	 * it is.
	 */
	private static String escapeField(String field) {
		// '%' is escaped first, so the escapes added next are not escaped again. Example:
		// "50%:a#b" becomes "50%25%3Aa%23b". String.valueOf turns a null field into "null".
		return String.valueOf(field).replace("%", "%25").replace(":", "%3A").replace("#", "%23");
	}

	/**
	 * Reverses escapeField (also for BPDUtil.convertRulesStringToList).
	 */
	public static String unescapeField(String field) {
		// "%25" is restored last, so an escaped literal such as "%253A" comes back as "%3A" rather
		// than ":".
		return field.replace("%3A", ":").replace("%23", "#").replace("%25", "%");
	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
	}

	public void addRuleToTable(String[] rule) {
		TableItem item = new TableItem(table, SWT.NONE);
		item.setChecked(true);
		for (int i = 0; i < rule.length; i++) {
			// Element i goes to column i + 1, because column 0 carries only the check box.
			item.setText(i + 1, rule[i]);
		}
	}

	private void addItemsToExcludeCombo() {
		String[] items = new String[3];
		// Item 0 is the fallback mode that initializeValues stores on first use.
		items[0] = "Include Selected";
		items[1] = "Include All";
		items[2] = "Exclude All";
		comboExcludeInclude.setItems(items);
	}
}
