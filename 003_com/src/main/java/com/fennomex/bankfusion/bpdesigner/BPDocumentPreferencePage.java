/*
 * Preference page with a single text field for a document path, stored in the plug-in's preference
 * store under the key "Document path". createContents builds the label and field and then loads
 * the stored value. performDefaults shows the store's default value, and performOk writes the
 * field back and saves the plug-in preferences.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class BPDocumentPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	public static final String cvsRevision = "$Revision: 1.1 $";

	/**
	 * Used both as the preference key and as the label text.
	 */
	public static final String DOCUMENT_PATH = "Document path";

	private Text textDocumentPath;

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore()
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
	 * Loads the stored document path into the text field.
	 */
	private void initializeValues() {
		IPreferenceStore store = getPreferenceStore();
		// An unset key reads as an empty string, so the field starts blank rather than failing.
		textDocumentPath.setText(store.getString(DOCUMENT_PATH));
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
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {

		// path
		Composite composite_path = createComposite(parent, 2);
		// The label spans both columns, so the text field falls onto the next row of the grid.
		createLabel(composite_path, DOCUMENT_PATH, 2);
		textDocumentPath = createTextField(composite_path);
		// Must follow createTextField, because it writes into textDocumentPath.
		initializeValues();

		// dummy composite
		return new Composite(parent, SWT.NONE);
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
	 * Method createTextField.
	 * 
	 * @param parent
	 * @return Text
	 */
	private Text createTextField(Composite parent) {
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = GridData.CENTER;
		data.grabExcessVerticalSpace = false;
		text.setLayoutData(data);
		return text;
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		IPreferenceStore store = getPreferenceStore();
		// Only the field changes here; the store keeps its value until performOk runs.
		textDocumentPath.setText(store.getDefaultString(DOCUMENT_PATH));
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#performOk()
	 */
	@Override
	public boolean performOk() {

		storeValues();
		BpdesignerPlugin.getDefault().savePluginPreferences();
		return super.performOk();
	}

	/**
	 * Saves the document path to the preference store.
	 */
	private void storeValues() {
		IPreferenceStore store = getPreferenceStore();
		// The text is stored as typed.
		store.setValue(DOCUMENT_PATH, textDocumentPath.getText());
	}

}
