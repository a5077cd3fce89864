/*
 * Adds one user-defined tag to a wrapper: the user picks a library attribute, types a name and may
 * tick "Make non-editable". handleTagNameChange checks each name edit for emptiness, illegal
 * characters, names already in the wrapper's "019" table and abstract types, and any resulting
 * error keeps OK disabled through updateOkState. On OK, addSelectedTag clones the selection, fills
 * in its tag fields and passes it to a CreateAttributeCommand set up from the dialog's settings.
 * okPressed then stores the new attribute in the container map under its name unless the item type
 * is VECTOR. setFatomWrapper and setContainer must be called before the dialog is used, and
 * setTitle before the shell is configured.
 */
package com.fennomex.bankfusion.activitystepeditor.edit.dialogs;

import com.fennomex.bankfusion.activitystepeditor.utils.AttributeLabelProvider;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeLibHelper;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateAttributeCommand;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class UDFCreationDialog extends SimpleAttributeSelector {

	private static final transient Log LOG = LogFactory.getLog(UDFCreationDialog.class
			.getName());

	private int uniqueTagNumber = 1;

	/**
	 * Attribute returned by CreateAttributeCommand on OK; null until then, and handed out by
	 * getUserAttribute.
	 */
	private Attribute newTagAttr;

	private Wrapper fatomWrapper;

	private Attribute baseAttr;

	private String title = "Add UDF Tag";

	private Label msgArea;

	private Button makeNonInput;

	/**
	 * Current validation message; while it is non-null OK stays disabled, whatever the name text.
	 */
	private String error;

	/**
	 * Always passed to the command's setInputTags.
	 */
	private static final boolean IS_INPUT_TAG = true;

	private Hashtable vectorColumns;

	private Map container;

	private List<Object> filter = new ArrayList<Object>();

	private boolean isUserDefinedTags = true;

	private static final boolean EDIT_MODE = false;

	private boolean isCustomizable = false;

	private HashMap<String, Attribute> extensionSchemaMap = new HashMap<String, Attribute>();

	/**
	 * Compared with "VECTOR" in addSelectedTag and okPressed; the empty default takes the
	 * non-vector path in both.
	 */
	private String selectedItemType = "";

	private Attribute selectedAttr = null;

	public UDFCreationDialog(Shell parent) {
		super(parent, "Select Tag Attributes", null, new AttributeLabelProvider(0),
				new AttributeLabelProvider(1), true, true, "I");
		// Adds SWT.RESIZE to the inherited shell style so the dialog can be resized.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		super.setUpperListLabel("Selected Attribute");
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// title is read only here, so setTitle has to come before the shell is configured.
		shell.setText(title);
	}

	protected void createButtonsForButtonBar(Composite parent) {

		super.createButtonsForButtonBar(parent);
		// Runs once the OK button exists; the earlier call in createDialogArea happens before
		// JFace builds the button bar and so returns early.
		updateOkState();
	}

	public Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite checkBoxComposite = createComposite(composite, 2, true, false, -1);
		makeNonInput = createCheckBox(checkBoxComposite, "Make non-editable");
		makeNonInput.setSelection(false);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		msgArea = new Label(checkBoxComposite, SWT.CENTER);
		// The type box is fixed to "xs:anyType" and disabled, as are the upper and lower lists.
		fText.setText("xs:anyType");
		fText.setEnabled(false);
		fUpperList.setEnabled(false);
		fLowerList.setEnabled(false);
		msgArea.setText(""); //$NON-NLS-1$
		msgArea.setLayoutData(gridData);
		updateOkState();
		return composite;
	}

	public int open() {
		// The attribute list is loaded whether or not a base attribute was supplied through
		// setBaseAttr, since OK builds the tag from the selected list element.
		this.setElements(AttributeLibHelper.getAttributeWrapperList(filter));
		setInitialSelection("");
		return super.open();
	}

	private Button createCheckBox(Composite group, String label) {
		Button button = new Button(group, SWT.CHECK | SWT.LEFT);
		button.setText(label);
		return button;
	}

	private Composite createComposite(Composite parent, int numColumns, boolean grabHoriz,
			boolean grabVert, int wHint) {
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = wHint;
		data.grabExcessHorizontalSpace = grabHoriz;
		data.grabExcessVerticalSpace = grabVert;
		composite.setLayoutData(data);
		return composite;
	}

	public void create() {

		super.create();
		// Centres the shell on the display: on a 1920x1080 screen a 600x400 shell is placed at
		// (660, 340).
		int screenWidth = getShell().getDisplay().getBounds().width;
		int screenHeight = getShell().getDisplay().getBounds().height;

		int width = getShell().getBounds().width;
		int height = getShell().getBounds().height;
		getShell().setLocation((screenWidth - width) / 2, (screenHeight - height) / 2);

		getShell().setSize(width, height);

	}

	public void setFatomWrapper(Wrapper wrapper) {
		this.fatomWrapper = wrapper;
	}

	public void createUserDefinedTags(boolean createUserDefinedTags) {
		this.isUserDefinedTags = createUserDefinedTags;
	}

	protected void updateOkState() {
		// No OK button yet, so there is nothing to update.
		if (getButton(IDialogConstants.OK_ID) == null) {
			return;
		}
		if (error != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			return;
		}
		// With no error, OK depends on the name field alone: a blank or all-space name disables
		// it.
		if (fTagText.getText() == null || fTagText.getText().trim().length() == 0) {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}

	}

	private void setError(String errorText) {
		error = errorText;
		// The label turns red with the message, or black and empty when the error is cleared.
		if (error != null) {
			msgArea.setForeground(ColorConstants.red);
			msgArea.setText(error);
		} else {
			msgArea.setForeground(ColorConstants.black);
			msgArea.setText(""); //$NON-NLS-1$
		}

	}

	protected void handleTagNameChange() {
		String name = fTagText.getText();
		// The checks run in order and stop at the first failure: empty, illegal characters
		// according to BPDUtil.isNameLegal, existing name, abstract type.
		if (name.trim().length() < 1) {
			setError("Empty name");
		} else if (!BPDUtil.isNameLegal(name)) {
			setError("Space or illegal character(s) present in name: !\"\u00a3$%^&*()+|\\<>?@'~#}]{[.,/:;=``\u00ac- ");
		} else {
			if (nameExists(name)) {
				setError("Name already exists");
			} else if (getAbstractType()) {
				setError("Abstract Type attribute");
			} else {
				setError(null);
			}
		}
		updateButtonStates();
	}

	private boolean nameExists(String name) {
		// Scans the values of the wrapper's "019" Hashtable and matches names by exact,
		// case-sensitive String.equals; setFatomWrapper must have been called first.
		Hashtable inTags = (Hashtable) fatomWrapper
				.getProperty("019");
		Enumeration elements = inTags.elements();
		while (elements.hasMoreElements()) {
			Attribute attr = (Attribute) elements.nextElement();
			if (attr.getName().equals(name))
				return true;
		}
		return false;
	}

	public Attribute getUserAttribute() {
		return newTagAttr;
	}

	public void setBaseAttr(Attribute destAttr) {
		baseAttr = destAttr;
	}

	public void setTitle(String string) {
		title = string;
	}

	public void setContainer(Map container) {
		this.container = container;
	}

	private void addSelectedTag() {

		AttributeWrapper tagAttrshadow = (AttributeWrapper) this.getWidgetSelection();
		AttributeWrapper tagAttr = null;

		boolean isUDFEnabledFlag = true;

		tagAttr = (AttributeWrapper) tagAttrshadow.clone();

		if (tagAttr != null) {
			// A blank name gets "Tag1", "Tag2" and so on from the counter.
			if (getTagText().getText().length() == 0) {
				tagAttr.setTagName("Tag" + (uniqueTagNumber++));
			} else {
				tagAttr.setTagName(getTagText().getText());
			}
			tagAttr.setTagDesc(getTagDescText().getText());
			tagAttr.setTagPrimaryKey(getPrimaryKeyIndicator());
			if (getDefaultValue() != null) {
				tagAttr.setTagDefaultValue(getDefaultValue().getText());
				getDefaultValue().setText("");
			}
			// Only an item type of exactly "VECTOR" with a selected attribute writes the vector
			// metadata: the selected attribute's name under "051" and the typed tag name under
			// "044", among others.
			if (selectedItemType.equals("VECTOR")
					&& selectedAttr != null) {
				tagAttr.getBaseAttribute()
				.getMetaData()
				.put("051",
						selectedAttr.getName());
				tagAttr.getBaseAttribute()
				.getMetaData()
				.put("384", "TRUE");
				tagAttr.getBaseAttribute()
				.getMetaData()
				.put("416",
						"ATTR_JAVA_OBJECT");
				tagAttr.getBaseAttribute()
				.getMetaData()
				.put("044", getTagText().getText());
			}
			// The command gets the dialog's settings, including the checkbox state as non-input,
			// and execute returns the attribute that becomes newTagAttr.
			CreateAttributeCommand cmd = new CreateAttributeCommand();
			cmd.setFatomWrapper(fatomWrapper);
			cmd.setContainer(container);
			cmd.setCreateUserDefinedTags(isUserDefinedTags);
			cmd.setCustomizable(isCustomizable);
			cmd.setNonInput(makeNonInput.getSelection());
			cmd.setVectorColumns(vectorColumns);
			cmd.setInputTags(IS_INPUT_TAG);
			cmd.setExtensionSchemaMap(extensionSchemaMap);
			cmd.setUdfEnabledFlag(isUDFEnabledFlag);
			cmd.setIsUDFAnyType(true);
			newTagAttr = cmd.execute(tagAttr);
			String defaultValue = "com.fennomex.bankfusion.core.BankFusionObject";
			Object propValue = newTagAttr.getProperty("010");
			Object propDefValue = newTagAttr.getProperty("011");
			// When both "010" and "011" start with the BankFusionObject class name, both are set
			// to the empty string; for example the value
			// "com.fennomex.bankfusion.core.BankFusionObject" becomes "".
			if(null != propValue && null != propDefValue
					&& propValue.toString().startsWith(defaultValue) && propDefValue.toString().startsWith(defaultValue) ){
				newTagAttr.setProperty("010","");
				newTagAttr.setProperty("011","");
			}
			// Property "511" is set to true on each attribute created here.
			newTagAttr.setProperty("511", true);
		}
	}

	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected int getDefaultButtonID() {
		return IDialogConstants.OK_ID;
	}

	protected void okPressed() {

		addSelectedTag();
		// Compared ignoring case here: vector items stay out of the container map, while other
		// attributes are put in under their name and replace any entry already stored under that
		// key.
		if (!selectedItemType
				.equalsIgnoreCase("VECTOR")) {
			container.put(newTagAttr.getName(), newTagAttr);
		}
		super.okPressed();
	}

	protected void updateButtonStates() {

		updateOkState();
	}

	public void setCustomizable(boolean isCustomizable) {
		this.isCustomizable = isCustomizable;

	}

	/**
	 * @return selectedItemType
	 */
	public String getSelectedItemType() {
		return selectedItemType;
	}

	/**
	 * @param selectedItemType selectedItemType
	 */
	public void setSelectedItemType(
			String selectedItemType) {
		this.selectedItemType = selectedItemType;
	}

	/**
	 * @return selectedAttr
	 */
	public Attribute getSelectedAttr() {
		return selectedAttr;
	}

	/**
	 * @param selectedAttr selectedAttr
	 */
	public void setSelectedAttr(Attribute selectedAttr) {
		this.selectedAttr = selectedAttr;
	}

}
