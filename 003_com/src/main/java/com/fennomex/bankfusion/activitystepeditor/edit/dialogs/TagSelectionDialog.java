/*
 * Lets the user pick an attribute from the library list and add it, under a chosen tag name, to
 * the ListDialogField passed in. Each newly added wrapper is also collected in tagAdded for the
 * caller to read. The Add button and OK both go through addSelectedTag, which clones the selection
 * and fills in name, description, key, default and currency code. It rejects names already in the
 * field list and, for currency attributes, adds a companion string attribute. Cancel sets the
 * field list back to the elements read at construction, and open loads the selectable attributes
 * before showing the dialog.
 */
package com.fennomex.bankfusion.activitystepeditor.edit.dialogs;

import com.fennomex.bankfusion.activitystepeditor.utils.AttributeLabelProvider;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeLibHelper;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.dialogs.internal.ListDialogField;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class TagSelectionDialog extends AttributeSelector {
	/**
	 * Id of the Add button; buttonPressed, createButtonsForButtonBar and getDefaultButtonID all
	 * key on it, so Add is also the default button.
	 */
	private static final int ADD_ID = 1025;

	private Button fAddButton;

	/**
	 * Counter for generated names: with an empty tag name the first add gets "Tag1", the next
	 * "Tag2"; it advances even when the generated name then turns out to be a duplicate.
	 */
	private int uniqueTagNumber = 1;

	/**
	 * Elements of fList as read in the constructor; cancelPressed sets them back onto fList.
	 */
	protected List fOldContent;

	private AttributeWrapper[] tagList;

	protected ArrayList<AttributeWrapper> tagAdded;

	protected List filter = new ArrayList();

	protected String tagType;

	protected IRunnableContext context = null;

	protected IProject project = null;

	/**
	 * Set by the first non-duplicate add; from then on updateAddButtonState keeps OK enabled even
	 * when the current input is not valid.
	 */
	private boolean addClicked = false;

	private static final String CURRENCY_CODE = "_CurrCode"; //$NON-NLS-1$

	public TagSelectionDialog(Shell parent, IRunnableContext context, ListDialogField list, IProject project, String tagType) {
		super(parent, "Select Tag Attributes", null, new AttributeLabelProvider(0), new AttributeLabelProvider(1), true, true, tagType);
		this.tagType = tagType;
		this.fList = list;
		this.context = context;
		this.project = project;
		this.fOldContent = fList.getElements();
		this.tagAdded = new ArrayList<AttributeWrapper>();
	}

	private void addSelectedTag() {
		// Uses the same tag and currency checks that enable the Add button, so invalid input adds
		// nothing.
		if (!getValidTag() || !getValidCurrency()) {
			return;
		}
		AttributeWrapper tagAttrshadow = (AttributeWrapper) getWidgetSelection();
		AttributeWrapper tagAttr = (AttributeWrapper) tagAttrshadow.clone();
		List list = fList.getElements();

		if (tagAttr != null) {
			if (getTagText().getText().length() == 0) {
				tagAttr.setTagName("Tag" + (uniqueTagNumber++));
			} else {
				tagAttr.setTagName(getTagText().getText());
			}
			tagAttr.setTagDesc(getTagDescText().getText());
			tagAttr.setTagPrimaryKey(getPrimaryKeyIndicator());
			if (getDefaultValue() != null) {
				tagAttr.setTagDefaultValue(getDefaultValue().getText());
				// The default-value field is cleared once copied so the next add starts empty.
				getDefaultValue().setText("");
			}

			if (getTagCurrencyCode().getText() != null && getTagCurrencyCode().getText().length() > 0) {
				tagAttr.setTagCurrencyCode(getTagCurrencyCode().getText());
			}
			// Duplicates are found through AttributeWrapper equality. On a duplicate nothing goes
			// into fList or tagAdded, but some of the steps below still run.
			boolean validTag = list.contains(tagAttr);
			if (validTag) {
				setError("Name already exists");
			} else {
				fList.addElement(tagAttr);
				addClicked = true;
			}
			// Primary-key tags get map key "BOID"; the indicator is then reset for the next add.
			if (getPrimaryKeyIndicator()) {
				tagAttr.setMapKey("BOID");
			}
			setPrimaryKeyIndicator(false);
			Attribute baseAttr = tagAttr.getBaseAttribute();
			// A complex base attribute gets a child attribute named after the tag; see
			// createComplexChildAttribute.
			if (DataType.COMPLEX.equals(baseAttr.getProperty("009"))) {
				createComplexChildAttribute(tagAttr, baseAttr);
			}
			// For a new currency tag a string companion is added as well: tag "Amount" with
			// description "Loan amount" yields "Amount_CurrCode" described as "Loan
			// amount_CurrCode"; with no description the description is "Amount_CurrCode".
			if (!validTag && DataType.CURRENCY.equals(baseAttr.getProperty("009"))) {
				Attribute currattr;
				if (tagAttr.getTagDesc() != null && tagAttr.getTagDesc().length() > 0) {
					currattr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, tagAttr.getTagName() + CURRENCY_CODE, tagAttr
							.getTagDesc()
							+ CURRENCY_CODE);
				} else {
					currattr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, tagAttr.getTagName() + CURRENCY_CODE, tagAttr
							.getTagName()
							+ CURRENCY_CODE);
				}

				currattr.setProperty("065", Boolean.TRUE);
				currattr.setProperty("024", Boolean.TRUE);
				currattr.setProperty("018", currattr.getName());
				AttributeWrapper currAttributeWrapper = createAttribWrapper(currattr);

				// set this attributes properties so that it will be added as Display Attributes for amount
				fList.addElement(currAttributeWrapper);
				tagAdded.add(currAttributeWrapper);
				// The base attribute keeps the companion's name under property "117".
				baseAttr.setProperty("117", currattr.getName());
			}

			// The name and description fields are cleared only after a successful add, so after a
			// duplicate the user can correct the name in place.
			if (!validTag) {
				tagAdded.add(tagAttr);
				getTagDescText().setText("");
				getTagText().setText("");
			}

		}

	}

	/**
	 * Wraps a plain Attribute like a library entry: field name from the type id of its data type,
	 * tag name and description from the attribute, and the default from property "011" when that
	 * is set.
	 */
	private AttributeWrapper createAttribWrapper(Attribute attrib) {
		AttributeWrapper attribWrapper = new AttributeWrapper(attrib);
		DataType baseAttributeType = attrib.getDataType();
		String attributeTypeID = AttributeTypeFactory.getAttributeTypeID(baseAttributeType);
		attribWrapper.setFldName(attributeTypeID);
		if (attribWrapper != null) {
			attribWrapper.setTagName(attrib.getName());
			attribWrapper.setTagDesc(attrib.getDescription());
			Object defaultValue = attrib.getProperty("011");
			if (defaultValue != null) {
				attribWrapper.setTagDefaultValue(attrib.getProperty("011").toString());
			}
		}
		return attribWrapper;
	}

	private void createComplexChildAttribute(AttributeWrapper tagAttr, Attribute baseAttr) {
		baseAttr.setProperty("004", tagAttr.getTagName());
		baseAttr.setProperty("402", Boolean.FALSE);
		baseAttr.setProperty("477", false);
		String tagProp = "020";
		// Tag type "I" uses property "019" for the child, any other type "020".
		if (fTagType.equals("I")) {
			tagProp = "019";
		}
		AttributeTypeFactory.createComplexChildAttribute(baseAttr, tagProp);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == ADD_ID) {
			addSelectedTag();
		}
		// Every id, including ADD_ID, is still passed on to the superclass after the add.
		super.buttonPressed(buttonId);
	}

	@Override
	protected void cancelPressed() {
		// Sets fList back to the elements read in the constructor before the dialog closes.
		fList.setElements(fOldContent);
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		fAddButton = createButton(parent, ADD_ID, "Add", false); //$NON-NLS-1$
		// Starts disabled; updateAddButtonState enables it once the tag and currency are valid.
		fAddButton.setEnabled(false);
		super.createButtonsForButtonBar(parent);
	}

	@Override
	protected int getDefaultButtonID() {
		return ADD_ID;
	}

	@Override
	protected void okPressed() {
		// OK also adds the current selection, so the last tag needs no separate Add; invalid input
		// is skipped by the guard in addSelectedTag.
		addSelectedTag();
		super.okPressed();
	}

	@Override
	public int open() {
		IWorkbenchWindow workBenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		Shell shell = workBenchWindow.getShell();
		String artefactName = shell.toString();

		// If the string form of the active window's shell gives an artefact extension other than
		// "asd", "Object" goes into the filter; tag type "A" adds "ComplexType". The filter is
		// then passed to getAttributeWrapperList to build the elements.
		if (BPDUtil.getArtefactExtn(artefactName) != null && !BPDUtil.getArtefactExtn(artefactName).equals("asd")) { //$NON-NLS-1$
			filter.add("Object");
		}
		if (tagType != null && tagType.equalsIgnoreCase("A")) {
			filter.add("ComplexType");
		}
		this.setElements(AttributeLibHelper.getAttributeWrapperList(filter));

		setInitialSelection("");
		return super.open();
	}

	public AttributeWrapper[] getTagList() {
		return tagList;
	}

	public void setTagList(AttributeWrapper[] tagList) {
		this.tagList = tagList;
	}

	@Override
	protected void updateAddButtonState() {

		// updateOKButton still sets the error message, but its OK enablement is replaced by the
		// addClicked or valid-input rule below.
		updateOKButton();
		fAddButton.setEnabled(getValidTag() && getValidCurrency());
		Button okButton = getOkButton();
		okButton.setEnabled(addClicked || (getValidTag() && getValidCurrency()));
	}

	protected void updateOKButton() {
		Button okButton = getOkButton();
		if (okButton != null) {
			// Checked in order: an abstract type disables OK first; then a valid tag, or a
			// non-empty element list, together with a non-blank name enables it; anything else
			// reports "Empty name".
			if (getAbstractType()) {
				okButton.setEnabled(false);
				setError("Attribute is of abstract type.");
			} else if (getValidTag() && getTagText() != null && getTagText().getText().trim().length() > 0) {
				okButton.setEnabled(true);
				setError(null);
			} else if (fElements.length > 0 && getTagText() != null && getTagText().getText().trim().length() > 0) {
				okButton.setEnabled(true);
				setError(null);
			} else {
				okButton.setEnabled(false);
				setError("Empty name");
			}
		}
	}

	/**
	 * This method returns the tagAdded attribute collection.
	 */
	public ArrayList<AttributeWrapper> getTagAdded() {
		return tagAdded;
	}

	public IRunnableContext getContext() {
		return context;
	}

	public IProject getProject() {
		return project;
	}
}
