/*
 * Provides the dialog for adding or amending one attribute row in the attribute table of a
 * BOAttributesPage, keeping that row and a ColumnEntry in the page's boConfig in step. The
 * constructors snapshot the names already in the table, createDialogArea builds the fields, and in
 * amend mode setEditData fills them from the row's eight columns. Each type choice in the combo,
 * handled by widgetSelected, resets the currency ID, the default value and the date format label.
 * On OK, validateEntries runs its checks in order and stops at the first failure. On success,
 * okPressed writes the eight column values to the row and adds or replaces the ColumnEntry, keyed
 * by attribute name, using the application's DB vendor settings from SchemaConfigFactory and
 * AttrDataTypesParser.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorConstants;
import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.bpdesigner.helper.BOReservedNameValidatorHelper;
import com.oblatro.bankfusion.common.Application;
import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.AttrDataTypesParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class BOAttributeDialog extends Dialog implements SelectionListener {

    private Text attrName;

    private Text desription;

    private Combo combo;

    /**
     * Owning page: its attributeTable holds the rows this dialog reads and writes, and its
     * boConfig holds the ColumnEntry map that okPressed updates.
     */
    private final BOAttributesPage attributesPage;

    private Text currencyId;

    /**
     * Row being amended; null means a new row is being added, which decides the shell title, which
     * fields are editable and which path okPressed takes.
     */
    private TableItem editItem;

    /**
     * Column 0 text of every table row, captured once in the constructor; used both for the
     * duplicate-name check and to check that a currency ID names an existing attribute.
     */
    private final ArrayList attributeNameList;

    private Button primaryKey, allowNull, readOnly;

    /**
     * Name of the row when the dialog opened in amend mode; lets the duplicate check skip the
     * row's own name and lets updateBOConfig find the ColumnEntry to replace.
     */
    private String previousAttributeName;

    /**
     * Last name that validateAttributeName rejected as reserved; it starts empty, so the first
     * reserved name entered is always rejected.
     */
    private String prevValidateAttribute = "";

    private Text defaultValue;

    /**
     * Shows "Format:" followed by a pattern for date and datetime types;
     * validateDateTimeDefaultValue reads the parse pattern back from this label's text, so it is
     * both display and data.
     */
    private Label dateTimeFormatLabel;

    /**
     * When non-null, getAttributeDefaultValue uses it as the lookup key in place of the selected
     * type.
     */
    private String parentAttributeId;

    /**
     * Set only by the amend constructor; when true, the default value field and check boxes stay
     * editable and the type list is not narrowed in customise mode.
     */
    private boolean customisable;
    
    
	private static final transient Log LOG = LogFactory.getLog(BOAttributeDialog.class.getName());
    private static final String ERROR  = "Error";
    /**
     * Set by isPrimaryKeyBlob to the matching data type name so the primary key error message can
     * name it.
     */
    private String selectedType;
    
	    /**
	     * Add-mode constructor: editItem stays null and customisable stays false, so every field
	     * is editable. The name list is read from the table before any widget exists.
	     */
	    public BOAttributeDialog(Shell parentShell, BOAttributesPage attributesPage) {
		super(parentShell);
		this.attributesPage = attributesPage;
		attributeNameList = getAttributeNameList();
		if(LOG.isDebugEnabled()){
			LOG.debug("invoked Attribute dialog");
		}
	}

	    /**
	     * Amend-mode constructor; editItem must be a row of attributesPage.attributeTable laid out
	     * with the eight columns that okPressed writes.
	     */
	    public BOAttributeDialog(Shell parentShell, BOAttributesPage attributesPage, TableItem editItem,boolean customisable) {
		super(parentShell);
		this.attributesPage = attributesPage;
		this.editItem = editItem;
		this.customisable = customisable;
		attributeNameList = getAttributeNameList();
		if(LOG.isDebugEnabled()){
			LOG.debug("invoked Attribute dialog");
		}
	    }

    @Override
    protected void configureShell(Shell shell) {
	super.configureShell(shell);
	if (editItem == null) {
	    shell.setText("Add Attribute");
	} else {
	    shell.setText("Amend Attribute");
	}
	shell.setImage(BPDConstants.ICON_OTHER);
    }

    /**
     * An empty table gives an empty list, so no name is ever reported as a duplicate.
     */
    private ArrayList getAttributeNameList() {

	ArrayList attributeNameList = new ArrayList();
	TableItem[] tableItems = attributesPage.attributeTable.getItems();
	for (int i = 0; i < tableItems.length; i++) {
	    attributeNameList.add(tableItems[i].getText(0));
	}
	return attributeNameList;
    }

    private void createCombo(Composite contents) {

	// READ_ONLY blocks typing, so the selection index stays -1 until an item is picked;
	// validateEntries rejects that case before any check reads the selected item.
	combo = new Combo(contents, SWT.DROP_DOWN | SWT.READ_ONLY);
	String[] stType = BOEditorHelper.getAttributeTypes();
		combo.setItems(stType);
	GridData data = new GridData();
	data.horizontalAlignment = GridData.FILL;
	data.grabExcessHorizontalSpace = true;
	data.grabExcessVerticalSpace = true;
	data.horizontalSpan = 1;
	combo.setLayoutData(data);

    }

    @Override
    public Control createDialogArea(Composite parent) {
	Composite contents = (Composite) super.createDialogArea(parent);
	createDetailsArea(contents);
	return contents;
    }

    private void createDetailsArea(Composite contents) {


	Composite composite = BOEditorHelper.createComposite(contents, 2, 1,
		SWT.DEFAULT, SWT.DEFAULT, true, false);
	BOEditorHelper.createLabel(composite, "Attribute Name:", 2);
	attrName = BOEditorHelper.createText(composite, 2, SWT.DEFAULT, 15,
		SWT.BORDER);
	BOEditorHelper.createLabel(composite, "Attribute Type:", 2);
	createCombo(composite);
	// Each type change triggers widgetSelected on this dialog.
	combo.addSelectionListener(this);
	BOEditorHelper.createLabel(composite, "Description:", 2);
	desription = BOEditorHelper.createText(composite, 2, SWT.DEFAULT, 15,
		SWT.BORDER);
	// Fields stay editable when the policy allows editing in the page's mode, when the row is
	// customisable, or when a new row is being added. Example: amending a non-customisable row in
	// a mode the policy treats as not editable locks the default value and all three check boxes.
	boolean couldCustomise = ComponentPolicy.DEFAULT.isEditable(attributesPage.getEditMode()) || customisable || editItem == null;
	BOEditorHelper.createLabel(composite, "Default Value:", 2);
	defaultValue = BOEditorHelper.createText(composite, 2, SWT.DEFAULT,
		15, SWT.BORDER);
	
	defaultValue.setEditable(couldCustomise);
	
	dateTimeFormatLabel = BOEditorHelper
		.createLabel(composite, "", 2);
	// Hidden until displayDateFormatLabel meets a date or datetime type.
	dateTimeFormatLabel.setVisible(false);

	BOEditorHelper.createLabel(composite, "Currency Attribute ID:", 1);
	currencyId = BOEditorHelper.createText(composite, 2, SWT.DEFAULT, 15,
		SWT.BORDER);
	// Enabled only for currency types, by widgetSelected or setEditData.
	currencyId.setEnabled(false);

	Composite compositeLower = BOEditorHelper.createComposite(composite,
		1, 1, SWT.DEFAULT, SWT.DEFAULT, true, true);

	primaryKey = new Button(compositeLower, SWT.RIGHT | SWT.CHECK);
	primaryKey.setText("Primary Key");
	GridData gdPrimKeyData = new GridData();
	gdPrimKeyData.horizontalIndent = 10;
	primaryKey.setLayoutData(gdPrimKeyData);

	primaryKey.setEnabled(couldCustomise);
	
	allowNull = new Button(compositeLower, SWT.RIGHT | SWT.CHECK);
	allowNull
		.setText("Allow Null (select this for optional elements)");
	GridData gdallowNullData = new GridData();
	gdallowNullData.horizontalIndent = 10;
	allowNull.setLayoutData(gdallowNullData);

	allowNull.setEnabled(couldCustomise);
	
	readOnly = new Button(compositeLower, SWT.RIGHT | SWT.CHECK);
	readOnly.setText("Read Only");
	GridData gdreadOnlyData = new GridData();
	gdreadOnlyData.horizontalIndent = 10;
	readOnly.setLayoutData(gdreadOnlyData);
	
	readOnly.setEnabled(couldCustomise);

	// Edit data is loaded last because setEditData writes into every widget created above.
	if (editItem != null) {
	    setEditData();
	}

    }

    /**
     * Copies the row into the widgets using this column layout: 0 name, 1 type, 2 description, 3
     * read only, 4 primary key, 5 allow null, 6 currency ID, 7 default value. "Yes" checks a box
     * and any other text clears it.
     */
    private void setEditData() {

	String currentAttr = editItem.getText(1);

	if (editItem.getText(0) != null) {
	    previousAttributeName = editItem.getText(0);
	}
	attrName.setText(editItem.getText(0));

	// The name is locked in amend mode, so the entered name still matches previousAttributeName on
	// OK.
	attrName.setEnabled(false);

	if (currentAttr != null) {
        // In customise mode, a row that is not customisable gets a combo refilled with only the
        // types BOEditorHelper returns for its current type.
        if ((editItem != null) && (attributesPage.getEditMode() == EditMode.CUSTOMISE) && !customisable) {
            String[] attributes = BOEditorHelper.getAttributeTypesWrappers(currentAttr);
        	combo.setItems(attributes);
        }
	
	combo.setText(BOEditorHelper.getAttributeType(currentAttr));
	if (checkForCurrency(currentAttr)) {
	    currencyId.setEnabled(true);
	}
	// This only disables the field; the stored default from column 7 is still written into it
	// further down.
	if (!isDefaultValueExists(currentAttr)) {
	    defaultValue.setEnabled(false);

	}
	displayDateFormatLabel(currentAttr);
	}

	if (editItem.getText(2) != null) {
	    desription.setText(editItem.getText(2));
	}

	if (editItem.getText(3) != null) {

	    if (editItem.getText(3).equals("Yes")) {
		readOnly.setSelection(true);
	    } else {
		readOnly.setSelection(false);
	    }
	}
	if (editItem.getText(4) != null) {

	    if (editItem.getText(4).equals("Yes")) {
		primaryKey.setSelection(true);
	    } else {
		primaryKey.setSelection(false);
	    }
	}
	if (editItem.getText(5) != null) {

	    if (editItem.getText(5).equals("Yes")) {
		allowNull.setSelection(true);
	    } else {
		allowNull.setSelection(false);
	    }
	}
	currencyId.setText(editItem.getText(6));
	if (editItem.getText(7) != null) {
	    defaultValue.setText(editItem.getText(7)); 
	}

    }

    /**
     * True when the attribute type for the given resource text has the CURRENCY data type.
     */
    private boolean checkForCurrency(String text) {
	if (DataType.CURRENCY.equals(AttributeTypeFactory
		.getAttributeType(text).getDataType())) {
	    return true;
	}
	return false;
    }

    @Override
    protected void okPressed() {
	// One slot per table column, filled in the same order that setEditData reads them.
	String stVal[] = new String[8];

	// On any failed check nothing is written and the dialog stays open.
	if (!validateEntries()) {
	    return;
	}
	stVal[0] = attrName.getText();
	stVal[2] = desription.getText();

	// The combo entry is converted back to the stored type form; validateEntries has already made
	// sure an item is selected.
	final String attributeType = BOEditorHelper
		.getAttributeType(combo.getItem(combo.getSelectionIndex()));
	stVal[1] = attributeType;
	if (readOnly.getSelection()) {
	    stVal[3] = "Yes";
	} else {
	    stVal[3] = "No"; 
	}
	if (primaryKey.getSelection()) {
	    stVal[4] = "Yes";
	} else {
	    stVal[4] = "No";
	}
	if (allowNull.getSelection()) {
	    stVal[5] = "Yes";
	} else {
	    stVal[5] = "No";
	}

	stVal[6] = currencyId.getText();
	stVal[7] = defaultValue.getText();

	TableItem item;
	// The amend path replaces the existing ColumnEntry. The add path appends a table row and puts
	// a new entry under the attribute name.
	if (editItem != null) {
	    item = editItem;
	    updateBOConfig();
	} else {
	    item = new TableItem(attributesPage.attributeTable, SWT.NONE);
	    ColumnEntry cEntry = new ColumnEntry();
	    // Entries created while the page is in customise mode are flagged customisable.
	    if (attributesPage.getEditMode().equals(EditMode.CUSTOMISE)) {
	    	cEntry.setCustomisable(true);
	    }
	    setColumnEntryAttributes(cEntry);
	    attributesPage.boConfig.getAttributes().put(cEntry.getAttributeID(),
		cEntry);
	}

	// Records the name as changed on the config, for both add and amend.
	attributesPage.boConfig.setBoElementAddModifyDelete(attrName.getText());
	item.setText(stVal);
	close();

    }

    /**
     * Finds the entry whose ID equals previousAttributeName, removes it, refills it from the
     * widgets and puts it back under its ID. It stops at the first match; if no entry matches, the
     * config is left as it was while okPressed still updates the table row.
     */
    private void updateBOConfig() {
		Hashtable attributes = new Hashtable();
	attributes = attributesPage.boConfig.getAttributes();

	for (final Enumeration enumeration = attributesPage.boConfig
		.getAttributes().keys(); enumeration.hasMoreElements();) {
	    final String key = (String) enumeration.nextElement();
	    ColumnEntry cEntry = (ColumnEntry) attributes.get(key);
	    if (cEntry.getAttributeID().equals(previousAttributeName)) {
		attributesPage.boConfig.getAttributes().remove(
			cEntry.getAttributeID());
		setColumnEntryAttributes(cEntry);
		attributesPage.boConfig.getAttributes().put(
			cEntry.getAttributeID(), cEntry);
		return;
	    }
	}

    }

    private void setColumnEntryAttributes(ColumnEntry cEntry) {
	cEntry.setAttributeID(attrName.getText());
	cEntry.setAttributeDesc(desription.getText());
	cEntry.setAttributeType(BOEditorHelper.getAttributeType(combo
		.getItem(combo.getSelectionIndex())));
	cEntry.setCurrencyAttributeID(currencyId.getText());
	cEntry.setAllowNull(allowNull.getSelection());
	cEntry.setPrimaryKey(primaryKey.getSelection());
	cEntry.setReadOnly(readOnly.getSelection());
	cEntry.setDefaultValue(defaultValue.getText());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own message.
     * Later checks depend on earlier ones: the type checks need a selected combo index, and the
     * duplicate check needs a non-blank name.
     */
    private boolean validateEntries() {
    String attributeName = attrName.getText();
	
	int selectedIndex = combo.getSelectionIndex();
	if (((attributeName) == null) || (attributeName.trim().length() == 0)) {
	    MessageDialog.openError(getShell(), ERROR, "Attribute name cannot be blank");
	    return false;
	} else if (selectedIndex == -1) {
	    MessageDialog.openError(getShell(), ERROR, "Attribute type has to be selected");
	    return false;
	} else if (!checkAttributeTypeInMappingXML(combo.getItem(combo.getSelectionIndex()))) {
	    MessageDialog.openError(getShell(), ERROR,
			"AttributeDataTypeMapping.xml should contain the selected Attribute type's Data Type,present in mapping xml");
	    return false;
	} else {
	    // Duplicates are checked for new rows, or when the name differs from the edited row's
	    // original name. The comparison ignores case, so "Amount" clashes with "AMOUNT".
	    if (editItem == null || (!attributeName.equals(previousAttributeName))) {
		for (final Iterator iterator = attributeNameList.iterator(); iterator
			.hasNext();) {
		    final String attribute = (String) iterator.next();
		    if (attributeName.equalsIgnoreCase(attribute)) {
			MessageDialog.openError(getShell(), ERROR,
				"Duplicate attribute name ");
			return false;
		    }
		}

	    }
	    
	    /*Check whether the entered name is a DB column reserved word*/
	     if(!validateAttributeName()){
	    // Shown as a warning; pressing OK again with the same name passes this check.
	    MessageDialog.openError(this.getShell(), "Warning", "Attribute name entered is database reserved name");
	    return false;

	     }

	    if (primaryKey.getSelection() && allowNull.getSelection()) {
		MessageDialog.openError(getShell(), ERROR,
			"Primary Key cannot be nullable");
		return false;
	    }
	    
	    if (BOEditorHelper.isValueIllegal(attrName.getText(), null)) {
		MessageDialog.openError(getShell(), ERROR,
			"Attribute name should not contain illegal characters");
		attrName.setFocus();
		return false;
	    } 
	    
	    // isPrimaryKeyBlob also stores selectedType for this message.
	    if(primaryKey.getSelection() && isPrimaryKeyBlob()) {
	    MessageDialog.openError(getShell(), ERROR, "Primary key should not be of type " + selectedType);
		return false;
	    }
	    
	    if (!validateDefaultValue()) {
		defaultValue.setFocus();
		return false;
	    }
	    
	    // A non-blank currency ID must name an attribute that was in the table when the dialog
	    // opened; a blank ID passes.
	    if (!validateISOCURRENCYCODE()) {
		return false;
	    }
	    
	    if (!validateNumericDefaultValue()) {
		MessageDialog.openError(getShell(), ERROR,
			"Default value for numeric attribute type should contain only numeric characters");
		defaultValue.setFocus();
		return false;
	    }

	    // Passes the raw combo item; validateDateTimeDefaultValue converts it to the type form
	    // itself.
	    if (!validateDateTimeDefaultValue(combo.getItem(selectedIndex))) {
		defaultValue.setFocus();
		return false;

	    }
	    // Applies only while the field is enabled, so types whose default field is disabled are
	    // saved with an empty default.
	    if (!allowNull.getSelection()
		    && (defaultValue.getText().length() == 0) && defaultValue.isEnabled()) {
		MessageDialog.openError(getShell(), ERROR,
			"Default value for Attribute should not be blank");
		return false;
	    }

	    // A nullable attribute must have no default; a default of only whitespace counts as blank
	    // here.
	    if (allowNull.getSelection()
		    && defaultValue.getText().trim().length() != 0) {
		MessageDialog
			.openError(getShell(), ERROR,
				"Default value for Attribute should be blank if allow null is checked");
		return false;
	    } 
	    // The boolean check applies only to non-nullable attributes, which by this point have a
	    // non-blank default.
	    if(!allowNull.getSelection()){
	    	if(!validateDefaultValueForBoolean()){
	    		defaultValue.setFocus();
	    		return false;
	    	}
	    }
	    // The audit column names are rejected in any letter case.
	    if (attributeName.equalsIgnoreCase("RECCREATEDBY")
		    || attributeName.equalsIgnoreCase("RECCREATEDON")
		    || attributeName.equalsIgnoreCase("RECLASTMODIFIEDDATE")
		    || attributeName.equalsIgnoreCase("RECLASTMODIFIEDBY")
		    || attributeName.equalsIgnoreCase("RECAPPROVEDBY")
		    || attributeName.equalsIgnoreCase("RECAPPROVEDDATE")
		    || attributeName.equalsIgnoreCase("RECSYSDATE")) {
		MessageDialog.openError(getShell(), ERROR,
			"Audit Column attribute names cannot be used");
		return false;
	    }
	    return true;
	}
    }

    /**
     * Looks up the data type of the selected attribute type and returns true when its name is one
     * of the listed types, such as BYTES or COMPLEX, that cannot serve as a primary key.
     */
    private boolean isPrimaryKeyBlob() {
    	int index = combo.getSelectionIndex();
        final String selectString = BOEditorHelper.getAttributeType(combo.getItem(index));

        Attribute attr = AttributeTypeFactory.getAttribute(selectString, "");
        DataType type = (DataType) attr.getProperty("009");

	   	if( type.toString().equals("BYTES") || 
	   		type.toString().equals("IMAGE") || 
	   		type.toString().equals("VECTOR") || 
	   		type.toString().equals("OBJECT") ||
	   		type.toString().equals("ARRAYLIST") ||
	   		type.toString().equals("QUERY") ||
	   		type.toString().equals("EXPRESSION") ||
	   		type.toString().equals("OBJECT ARRAY") || 
	   		type.toString().equals("OBJECT_LIST") || 
	   		type.toString().equals("COMPLEX") || 
	   		type.toString().equals("JAVA_OBJECT") ) {
	   				selectedType = type.toString();
	   				return true;
	   	} else {
	   		return false;
	   	}  
    }
    
    /**
     * Check if the default value for an attribute of type boolean is 'true' or 'false'
     */
    private boolean validateDefaultValueForBoolean() {

    	final String attributeType = BOEditorHelper
    	.getAttributeType(combo.getItem(combo.getSelectionIndex()));
	    String defaultText = defaultValue.getText();
	    
	    Attribute attr = AttributeTypeFactory.getAttribute(attributeType, "");
	    DataType type = (DataType) attr.getProperty("009");
	    // Example: "True" and "FALSE" pass, while "yes" and "1" fail.
	    if(type.toString().equals(DataType.BOOLEAN.toString())
	    		&& !(defaultText.equalsIgnoreCase("TRUE") || defaultText.equalsIgnoreCase("FALSE"))){
	    	MessageDialog.openError(this.getShell(),
					ERROR,
					BPDMessages.AddColumnToBO_BooleanDefaultValue_ValidationMsg);
	    	return false;
	    }
		return true;
	}
	/*This method is used to validate the attribute name against
	 * a DB reserved name list; the same name is rejected only once in a row*/

    private boolean validateAttributeName(){

	// Returns false only when the helper flags the name and it differs from the last rejected
	// name. Each rejection stores the name, so a different reserved name is rejected again.
	if (BOReservedNameValidatorHelper.AttrNameValidation(attrName.getText()) && (!prevValidateAttribute.equals(attrName.getText()))) {
			prevValidateAttribute = attrName.getText();
			return false;
	    }else{
		return true;
	    }
    }

    /**
     * Nothing to do here; type changes arrive through widgetSelected.
     */
    public void widgetDefaultSelected(SelectionEvent event) {
    }


    /**
     * Resets the dependent fields on every type change. A currency type enables the ID field and
     * sets it to ISOCURRENCYCODE; any other type clears it. The default field is either enabled
     * and prefilled from the vendor defaults or disabled and cleared, and then the format label is
     * refreshed. Anything typed into these fields before the change is overwritten.
     */
    public void widgetSelected(SelectionEvent event) {

	int index = combo.getSelectionIndex();
        final String selectString = BOEditorHelper.getAttributeType(combo.getItem(index));
	if (checkForCurrency(selectString)) {
	    currencyId.setEnabled(true);
	    currencyId.setText("ISOCURRENCYCODE");
	} else {
	    currencyId.setEnabled(false);
	    currencyId.setText("");
	}
	if (isDefaultValueExists(selectString)) {
	    defaultValue.setEnabled(true);
	    defaultValue.setText(getAttributeDefaultValue(selectString));
	} else {
	    defaultValue.setEnabled(false);
	    defaultValue.setText(""); 
	}
	displayDateFormatLabel(selectString);

    }

    /**
     * Maps the type to its DB column type for the application's vendor, drops any size suffix and
     * returns false when that base type is on the skip list. A type missing from the mapping, even
     * after the data type fallback, returns true. Example: a mapping value VARCHAR(40) is compared
     * as VARCHAR.
     */
    private boolean isDefaultValueExists(String attributeType) {
	Application appSchemaDetails = SchemaConfigFactory
		.getAppDBSchemaDetails(attributesPage.boConfig
			.getApplicationId());
	HashMap attributeDataTypes = AttrDataTypesParser
		.getAttributeDataTypes(appSchemaDetails.getDbVendor());

	if (!attributeDataTypes.containsKey(attributeType)) {
	    // Falls back to the type's data type name as the lookup key.
	    attributeType = BOAttributeDialog.getDataType(attributeType);
	}

	if (attributeDataTypes.containsKey(attributeType)) {
	    String dataBaseColumnType = (String) attributeDataTypes
		    .get(attributeType);
	    if (dataBaseColumnType.indexOf('(') >= 0) {
		dataBaseColumnType = dataBaseColumnType.substring(0,
			dataBaseColumnType.indexOf('('));
	    }
	    for (int i = 0; i < BOEditorConstants.BO_ATTRIBUTETYPES_TOSKIP.length; i++) {
		if (BOEditorConstants.BO_ATTRIBUTETYPES_TOSKIP[i]
			.equalsIgnoreCase(dataBaseColumnType)) {
		    return false;
		}
	    }
	}

	return true;
    }

    /**
     * Looks up the vendor default for the type, falling back to parentAttributeId or else the data
     * type name as the key. A missing default gives an empty string; a default in double quotes
     * gives the text between the first and last quote, so a stored "0" in quotes becomes 0.
     */
    private String getAttributeDefaultValue(String attributeType) {

	String attrdefaultValue="";
	String attrDefaultValueWithoutQuotes="";
	Application appSchemaDetails = SchemaConfigFactory
		.getAppDBSchemaDetails(attributesPage.boConfig
			.getApplicationId());
	HashMap attributeDefaults = AttrDataTypesParser
		.getAttibuteDefaults(appSchemaDetails.getDbVendor());

	if (!attributeDefaults.containsKey(attributeType)) {
	    if (parentAttributeId != null) {
		attributeType = parentAttributeId;
	    } else {
		attributeType = BOAttributeDialog.getDataType(attributeType);
	    }

	}

	attrdefaultValue = (String) attributeDefaults.get(attributeType);
	if (attrdefaultValue == null) {
	    return "";
	} else if (attrdefaultValue.indexOf('"') >= 0) {
	    attrDefaultValueWithoutQuotes = attrdefaultValue.substring(attrdefaultValue.indexOf('"') + 1,
		    attrdefaultValue.lastIndexOf('"'));
	    return attrDefaultValueWithoutQuotes;
	    
	}
	return attrdefaultValue;
    }

    /**
     * An empty default passes and is left to the later blank checks. For INTEGER, FLOAT, DOUBLE,
     * BIGDECIMAL and CURRENCY types the text must satisfy BOEditorHelper.isValueNumeric; other
     * types always pass.
     */
    private boolean validateNumericDefaultValue() {

    	final String attributeType = BOEditorHelper
    			.getAttributeType(combo.getItem(combo.getSelectionIndex()));
	    String defaultText = defaultValue.getText();
	    if(defaultText.length() == 0) {
	    	return true;
	    }  
	    Attribute attr = AttributeTypeFactory.getAttribute(attributeType, "");
	    DataType type = (DataType) attr.getProperty("009");
	    if(type.toString().equals("INTEGER") || 
	       type.toString().equals("FLOAT") ||
	       type.toString().equals("DOUBLE") ||
	       type.toString().equals("BIGDECIMAL") ||
	       type.toString().equals("CURRENCY")) {
	    	return BOEditorHelper.isValueNumeric(defaultText);
	    }
	    else {
	    	return true;
        }

    }

    /**
     * Chooses a display pattern by DB vendor for date and datetime data types, treating an empty
     * vendor name like DB2. For a vendor not listed here, the label is shown but keeps its earlier
     * text.
     */
    private void displayDateFormatLabel(String attributeType) {

	Attribute attr = AttributeTypeFactory.getAttribute(attributeType, "");
	DataType dataType = (DataType) attr.getProperty("009");

	String dateFormat = null;
        Application appSchemaDetails = SchemaConfigFactory.getAppDBSchemaDetails(attributesPage.boConfig.getApplicationId());
        String dbVendor = appSchemaDetails.getDbVendor();

	// 4 is the date type, 14 the datetime type
	switch (dataType.getType()) {
	case 4:

		dateTimeFormatLabel.setVisible(true);
        if ("DB2".equalsIgnoreCase(dbVendor) || "".equals(dbVendor)) {
			dateFormat = "Format:yyyy-MM-dd";
		} else if (dbVendor.equalsIgnoreCase("ORACLE")) {
			dateFormat = "Format:dd-MMM-yyyy";
		} else if (dbVendor.equalsIgnoreCase("SQLSERVER")) {
			dateFormat = "Format:dd-MMM-yyyy";
		}

		if (dateFormat != null) {
			dateTimeFormatLabel.setText(dateFormat);
		}

	    break;
	case 14:
		dateTimeFormatLabel.setVisible(true);
        if ("DB2".equalsIgnoreCase(dbVendor) || "".equals(dbVendor)) {
			dateFormat = "Format:yyyy-MM-dd-HH.mm.ss.SSS";
		} else if (dbVendor.equalsIgnoreCase("ORACLE")) {
			dateFormat = "Format:dd-MMM-yyyy HH.mm.ss.SSS";
		} else if (dbVendor.equalsIgnoreCase("SQLSERVER")) {
			dateFormat = "Format:yyyy-MM-dd HH:mm:ss.SSS";
		}
		   	 
		if (dateFormat != null) {
			dateTimeFormatLabel.setText(dateFormat);
		}
	    break;
	default:
	    dateTimeFormatLabel.setVisible(false);
	    break;
	} 
    }

    /**
     * This method validates the date/dateTime format
     */
    private  boolean validateDateTimeDefaultValue(String attributeType) {
	final String selectedAttrType = BOEditorHelper.getAttributeType(attributeType);
	Attribute attr = AttributeTypeFactory.getAttribute(selectedAttrType, "");
	DataType datatype = (DataType) attr.getProperty("009");
	int type = datatype.getType();

	SimpleDateFormat dateTimeFormatter;
	switch (type) {
	case 4:
	case 14: {

	    // A blank default is accepted only for nullable attributes.
	    if (defaultValue.getText().length() == 0) {
		if (!allowNull.getSelection()) {
		    MessageDialog
			    .openError(getShell(), ERROR,
				    "Default value for Date/Datetime Attribute type should not be blank");
		    return false;
		} else {
		    return true;
		}
	    }
	    // The pattern is the label text after the first colon, so the label must already have been
	    // set for the current type. Example: "Format:yyyy-MM-dd" yields yyyy-MM-dd.
	    String format = dateTimeFormatLabel.getText();
	    format = format.substring(format.indexOf(':') + 1, format.length());

	    dateTimeFormatter = new SimpleDateFormat(format);
	    // Strict parsing rejects out-of-range fields, such as day 30 in February, instead of
	    // rolling them into the next month.
	    dateTimeFormatter.setLenient(false);
	    try {
		dateTimeFormatter.parse(defaultValue.getText());
	    } catch (ParseException e) {
		MessageDialog.openError(getShell(), ERROR,
			"Date format or value is invalid");
		return false;
	    }

	}
	}
	return true;
    }

    /**
     * Resolves the selected type's data type name and returns true only if the vendor mapping
     * contains it. Returns false when the application has no schema details.
     */
    private boolean checkAttributeTypeInMappingXML(String attributeType) {
	final Application appSchemaDetails = SchemaConfigFactory
		.getAppDBSchemaDetails(attributesPage.boConfig
			.getApplicationId());
	if (appSchemaDetails == null) {
	    return false;
	} else {
	    final HashMap attributeDataTypes = AttrDataTypesParser
		    .getAttributeDataTypes(appSchemaDetails.getDbVendor());
	    final String selectedAttrType = BOEditorHelper
		    .getAttributeType(attributeType);
	    String dataType = BOAttributeDialog.getDataType(selectedAttrType);
	    String parentId = checkForParentExists(selectedAttrType);
	    // While the data type name is empty, each step moves to the parent type ID held in the
	    // current type's metadata; the loop ends once a non-empty name is found.
	    while (dataType != null && dataType.equals("")) {
		dataType = BOAttributeDialog.getDataType(parentId);
		parentId = checkForParentExists(parentId);
	    }

	    if (attributeDataTypes.containsKey(dataType)) {
		return true;
	    } else {
		return false;
	    }

	}
    }

    /**
     * This method validates the Default Value for quotes
     */
    private boolean validateDefaultValue() {
    	// Any single or double quote anywhere in the text fails.
    	final Pattern specialPattern = Pattern.compile("[\"']");
    	final Matcher specialMatcher = specialPattern.matcher(defaultValue.getText());
    	if (specialMatcher.find()) {
    		MessageDialog.openError(getShell(), ERROR,
    		"Default value should not have quotes");
    		return false;
    	} else {
    		return true;
    	}
    }
    
    /**
     * This method validates the currency code field
     */
    private boolean validateISOCURRENCYCODE() {
    	final String currencyIdString = currencyId.getText();
    	if (currencyIdString != null && !(currencyIdString.trim().equals(""))) {
    		if (!attributeNameList.contains(currencyIdString)){
    			MessageDialog.openError(getShell(), ERROR,
    			"Cannot find an attribute with the name: " + currencyIdString);
    			return false;
    		} 
    	} 
    	return true;
    }
    

    /**
     * Returns the parent type ID stored in the type's metadata, or null when that key is absent.
     */
    private String checkForParentExists(String resourceId) {
	final AttributeType attrType = AttributeTypeFactory
		.getAttributeType(resourceId);
	final Hashtable metaData = attrType.getMetaData();
	return (String) metaData.get("303");

    }

    /**
     * Returns the data type name from the type metadata, or an empty string when none is stored;
     * that empty string is what drives the parent walk in checkAttributeTypeInMappingXML.
     */
    private static String getDataType(String resourceId) {
	final AttributeType attrType = AttributeTypeFactory
		.getAttributeType(resourceId);
	final Hashtable metaData = attrType.getMetaData();
	DataType dataType = (DataType) metaData
		.get("009");
	return dataType != null ? dataType.toString() : "";

    }
}
