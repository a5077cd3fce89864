package com.fennomex.bankfusion.editor;

import com.fennomex.bankfusion.activitystepeditor.ui.AddAction;
import com.fennomex.bankfusion.activitystepeditor.ui.DeleteAction;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.properties.ComboPropertyDescriptor;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.dialogs.internal.CheckboxDialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.DialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.IDialogFieldListener;
import com.fennomex.bankfusion.utils.dialogs.internal.IListAdapter;
import com.fennomex.bankfusion.utils.dialogs.internal.ListBoxDialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.ListDialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.StringDialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.TextDialogField;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class provides a means for offering clients of the editor functionality generation as well as component policies
 * and edit modes. There are 3 edit modes: Read Only, Customize and Full Edit.
 * 
 * The policy of each component in the editor applies to what edit modes that component is enabled under.
 * 
 * Clients use the methods of this class to both generate the relevant components and assign the required policies.
 * Events are handled automatically.
 * 
 * Property descriptors can also be generated. As the descriptors create the relevant cell editors then we need to keep
 * a hold of these to dispose them later. We're using a list in which every cell editor is held and provide a
 * disposeAllEditors method.
 * 
 * It is therefore the responsibility of the extender of this class to call disposeAllEditors when the page is disposed.
 * 
 */
public abstract class AbstractEditorDelegate {

    /**
     * Revision string handed to Tracer once, when the class is first loaded.
     */
    public static final String CVS_REVISION = "$Revision: 1.4 $"; //$NON-NLS-1$

    static {
        Tracer.register(CVS_REVISION);
    }

    /** <code>logger</code> log Commons Logging instance. */
    private static final transient Log logger = LogFactory.getLog(AbstractEditorDelegate.class.getName());

    // we use a map for each editable component so that it forms
    // a simple name value pair
    private HashMap<StringDialogField, PolicyHolder> textFieldMap = new HashMap<StringDialogField, PolicyHolder>();
    private HashMap<TextDialogField, PolicyHolder> textAreaMap = new HashMap<TextDialogField, PolicyHolder>();
    private HashMap<CheckboxDialogField, PolicyHolder> checkboxMap = new HashMap<CheckboxDialogField, PolicyHolder>();
    private HashMap<Button, PolicyHolder> buttonMap = new HashMap<Button, PolicyHolder>();
    private HashMap<ListBoxDialogField, PolicyHolder> comboBoxMap = new HashMap<ListBoxDialogField, PolicyHolder>();
    private HashMap<ListDialogField, PolicyHolder> listMap = new HashMap<ListDialogField, PolicyHolder>();
    private HashMap<Action, PolicyHolder> actionMap = new HashMap<Action, PolicyHolder>();

    // listeners used to handle events generated when the components
    // are edited
    private IDialogFieldListener textAreaListener = getTextAreaListener();
    private IDialogFieldListener textFieldListener = getTextFieldListener();
    private IDialogFieldListener checkBoxListener = getCheckboxListener();
    private IDialogFieldListener comboBoxListener = getListBoxDialogFieldListener();
    private IDialogFieldListener listListener = getListDialogFieldListener();

    /**
     * Stays null until init is called. With a null mode, DEFAULT is not editable and CUSTOMISE is.
     */
    private EditMode editMode;

    public AbstractEditorDelegate() {
        super();
        // Runs from the base constructor, so subclass fields are not yet initialised when an
        // override runs.
        initLayout();
    }

    protected void initLayout() {

    }

    /**
     * Set the value of toSet against the attribute identified by attributeName.
     * 
     * @param attributeName
     * @param toSet
     */
    public abstract void setToModel(String attributeName, Object toSet);

    /**
     * Generic method for extracting the required information from an object.
     * 
     * @param attributeName
     *            the info required
     * @return Object the Object, e.g. a String, a Boolean or a list
     */
    public abstract Object getFromModel(String attributeName);

    /**
     * Set the dirty status of the save object to boolean flag specified.
     * 
     * @param flag
     */
    public abstract void setDirty(boolean flag);

    /**
     * Initialise the editor with the mode.
     * 
     * @param editMode
     */
    public void init(EditMode editMode) {
        // Must be set before initData, because every load step reads it.
        this.editMode = editMode;
        initData();
    }

    /**
     * Widget kinds always load in this fixed order.
     */
    protected void initData() {
        loadTextFieldData();
        loadTextAreaData();
        loadCheckboxData();
        loadComboBoxData();
        loadButtonData();
        loadActionData();
        loadListData();
    }

    /**
     * Reload the page. Useful if domain objects change or the edit mode changes.
     * 
     * @param editMode
     *            the edit mode
     */
    public void refresh(EditMode editMode) {
        init(editMode);
    }

    /**
     * Simple refresh method leaves the editMode untouched.
     */
    public void refresh() {
        init(editMode);
    }

    /*
     * Loads enabled state for actions with policy based business rules.
     */
    protected void loadActionData() {
        for (Action action : actionMap.keySet()) {
            PolicyHolder holder = actionMap.get(action);
            action.setEnabled(action.isEnabled() && holder.getPolicy().isEditable(editMode));
        }
    }

    /**
     * Any model value is shown through toString; a null value shows as an empty string.
     */
    protected void loadComboBoxData() {
        for (ListBoxDialogField combo : comboBoxMap.keySet()) {
            PolicyHolder holder = comboBoxMap.get(combo);
            combo.setEnabled(holder.getPolicy().isEditable(editMode));
            Object value = getFromModel(holder.getName());
            String valueString = value == null ? "" : value.toString();
            combo.setText(valueString == null ? "" : valueString); //$NON-NLS-1$
            combo.setDialogFieldListener(comboBoxListener);
        }
    }

    /**
     * getFromModel must return a non-null List for list attributes. Its entries are appended to
     * whatever the field already holds.
     */
    protected void loadListData() {
        for (ListDialogField list : listMap.keySet()) {
            PolicyHolder holder = listMap.get(list);
            list.setEnabled(holder.getPolicy().isEditable(editMode));
            @SuppressWarnings("unchecked")
            List<Object> value = (List<Object>) getFromModel(holder.getName());
            for (Object entry : value) {
                list.addElement(entry);
            }
            list.setDialogFieldListener(listListener);
        }
    }

    /**
     * getFromModel must return a String or null for text field attributes.
     */
    protected void loadTextFieldData() {
        for (StringDialogField textField : textFieldMap.keySet()) {
            PolicyHolder holder = textFieldMap.get(textField);
            textField.setEnabled(holder.getPolicy().isEditable(editMode));
            String text = (String) getFromModel(holder.getName());
            // A null model value never equals the current text, so the field is reset to "". Text
            // that already matches is left alone.
            if (!textField.getText().equals(text))
                textField.setText(text == null ? "" : text); //$NON-NLS-1$
            textField.setDialogFieldListener(textFieldListener);
        }
    }

    /**
     * Areas that use the shared listener are never disabled here; that listener instead rolls back
     * edits the policy forbids. Only areas carrying a different listener get their enabled state
     * from the policy.
     */
    protected void loadTextAreaData() {
        for (TextDialogField textArea : textAreaMap.keySet()) {
            PolicyHolder holder = textAreaMap.get(textArea);
            String text = (String) getFromModel(holder.getName());
            textArea.setText(text == null ? "" : text); //$NON-NLS-1$
            final IDialogFieldListener ilist = textArea.getDialogFieldListener();
            if (ilist == null) {
                textArea.setDialogFieldListener(textAreaListener);
            } else {
                if (textAreaListener != textArea.getDialogFieldListener())
                    textArea.setEnabled(holder.getPolicy().isEditable(editMode));

            }
        }
    }

    protected void loadCheckboxData() {
        for (CheckboxDialogField checkboxField : checkboxMap.keySet()) {
            PolicyHolder holder = checkboxMap.get(checkboxField);
            checkboxField.setEnabled(holder.getPolicy().isEditable(editMode));
            // A null model value shows as unchecked. A non-Boolean value fails the cast.
            Boolean value = (Boolean) getFromModel(holder.getName());
            checkboxField.setSelection(value == null ? false : value.booleanValue());
            checkboxField.setDialogFieldListener(checkBoxListener);
        }
    }

    protected void loadButtonData() {
        for (Button button : buttonMap.keySet()) {
            PolicyHolder holder = buttonMap.get(button);
            button.setEnabled(holder.getPolicy().isEditable(editMode));
        }

    }

    /**
     * Single point through which every listener writes to the model, keyed by the holder's
     * attribute name.
     */
    protected void updateData(PolicyHolder holder, Object value) {
        setToModel(holder.getName(), value);
    }

    protected IDialogFieldListener getListBoxDialogFieldListener() {
        return new IDialogFieldListener() {

            public void dialogFieldChanged(DialogField field) {
                PolicyHolder holder = comboBoxMap.get(field);
                String value = ((ListBoxDialogField) field).getText();
                updateData(holder, value);
                setDirty(true);
            }

        };
    }

    protected IDialogFieldListener getListDialogFieldListener() {
        return new IDialogFieldListener() {

            public void dialogFieldChanged(DialogField field) {
                PolicyHolder holder = listMap.get(field);
                List<Object> value = ((ListDialogField) field).getElements();
                updateData(holder, value);
                setDirty(true);
            }

        };
    }

    protected IDialogFieldListener getTextFieldListener() {
        return new IDialogFieldListener() {

            public void dialogFieldChanged(DialogField field) {
                PolicyHolder holder = textFieldMap.get(field);
                updateData(holder, ((StringDialogField) field).getText());
                setDirty(true);
            }

        };

    }

    /**
     * The area stays enabled even when its policy forbids editing. A forbidden edit is undone by
     * restoring the model text without firing this listener again, so the model is not written and
     * the editor is not marked dirty.
     */
    protected IDialogFieldListener getTextAreaListener() {
        return new IDialogFieldListener() {

            public void dialogFieldChanged(DialogField field) {
                final PolicyHolder holder = textAreaMap.get(field);
                if (holder.getPolicy().isEditable(editMode)) { //we only update the model if the text was editable...
                    updateData(holder, ((TextDialogField) field).getText());
                    setDirty(true);
                } else { //we roll back to the original...
                    final TextDialogField textArea = ((TextDialogField) field);
                    final String originalText = (String) getFromModel(holder.getName());
                    textArea.setTextWithoutUpdate(originalText == null ? "" : originalText); //$NON-NLS-1$
                }
            }

        };
    }

    protected IDialogFieldListener getCheckboxListener() {
        return new IDialogFieldListener() {

            public void dialogFieldChanged(DialogField field) {
                PolicyHolder holder = checkboxMap.get(field);
                updateData(holder, ((CheckboxDialogField) field).getSelected());
                setDirty(true);
            }

        };
    }

    /**
     * Create a text field with the name and label.
     * 
     * @param name
     * @param textLabel
     * @return StringDialogField
     */
    public StringDialogField createTextField(String name, String textLabel) {
        return createTextField(name, textLabel, ComponentPolicy.DEFAULT);
    }

    /**
     * Create a text area with the name and label.
     * 
     * @param name
     * @param textLabel
     * @return TextDialogField
     */
    public TextDialogField createTextArea(String name, String textLabel) {
        return createTextArea(name, textLabel, ComponentPolicy.DEFAULT);
    }

    /**
     * Create a checkbox with the name and label.
     * 
     * @param name
     * @param textLabel
     * @return CheckBoxDialogField
     */
    public CheckboxDialogField createCheckbox(String name, String textLabel) {
        return createCheckbox(name, textLabel, ComponentPolicy.DEFAULT);
    }

    /**
     * Create a text field with the name, label and policy.
     * 
     * @param name
     *            the name of the component which corresponds to the attribute name
     * @param textLabel
     *            the label of the component
     * @param policy
     *            the policy to apply to the component
     * @return StringDialogField
     */
    public StringDialogField createTextField(String name, String textLabel, ComponentPolicy policy) {
        StringDialogField textField = new StringDialogField();
        textField.setLabelText(textLabel);
        textFieldMap.put(textField, new PolicyHolder(name, policy));

        return textField;
    }

    /**
     * Create a List field with the name, label and policy.
     * 
     * @param name
     *            the name of the component which corresponds to the attribute name
     * @param textLabel
     *            the label of the component
     * @param policy
     *            the policy to apply to the component
     * @return ListDialogField
     */
    @SuppressWarnings("unchecked")
    public ListDialogField createList(String name, String textLabel, IListAdapter adapter, String[] buttonLabels,
            ILabelProvider labelProvider, int config, ComponentPolicy policy) {
        ListDialogField textField = new ListDialogField(adapter, buttonLabels, labelProvider, config);
        textField.setLabelText(textLabel);
        listMap.put(textField, new PolicyHolder(name, policy));

        return textField;
    }

    /**
     * Create a text area with the name and label and component policy specified.
     * 
     * 
     * @param name
     * @param textLabel
     * @param policy
     *            the edit policy for this component
     * @return TextDialogField The text area
     */
    public TextDialogField createTextArea(String name, String textLabel, ComponentPolicy policy) {
        TextDialogField textArea = new TextDialogField();
        textArea.setLabelText(textLabel);
        textAreaMap.put(textArea, new PolicyHolder(name, policy));
        return textArea;
    }

    /**
     * Create a checkbox with the name and label and component policy specified.
     * 
     * 
     * @param name
     * @param textLabel
     * @param policy
     *            the edit policy for this component
     * @return CheckboxDialogField the checkbox
     */
    public CheckboxDialogField createCheckbox(String name, String textLabel, ComponentPolicy policy) {
        CheckboxDialogField checkField = new CheckboxDialogField();
        checkField.setLabelText(textLabel);
        checkboxMap.put(checkField, new PolicyHolder(name, policy));
        return checkField;
    }

    /**
     * Helper method for creating a button with the label, composite parent and style specified.
     * 
     * @param textLabel
     * @param parent
     * @param style
     * @return the created button
     */
    public Button createButton(String textLabel, Composite parent, int style) {
        return createButton(textLabel, ComponentPolicy.DEFAULT, parent, style);
    }

    /**
     * Create a button with the label, component policy and composite parent and style specified.
     * 
     * @param textLabel
     * @param policy
     * @param parent
     * @param style
     * @return the created button
     */
    public Button createButton(String textLabel, ComponentPolicy policy, Composite parent, int style) {
        // The label doubles as the holder name. Buttons are never read from or written to the
        // model, so the name is not used as an attribute.
        Button button = new Button(parent, style);
        button.setText(textLabel);
        buttonMap.put(button, new PolicyHolder(textLabel, policy));
        return button;
    }

    /**
     * Helper method to create a combo box property descriptor with the name of the property and the corresponding
     * label.
     * 
     * @param propertyName
     *            the name of the property instance
     * @param label
     *            the text of the label
     * @param values
     *            the selectable values for the combo box
     * @return ComboBoxPropertyDescriptor
     */
    public ComboBoxPropertyDescriptor createComboBoxPropertyDescriptor(String propertyName, String label,
            String[] values) {
        return createComboBoxPropertyDescriptor(propertyName, label, values, ComponentPolicy.DEFAULT);
    }

    /**
     * Create a combo box descriptor with the name of the property, corresponding label text and component policy.
     * 
     * @param propertyName
     *            the name of the attribute
     * @param label
     *            the text of the label
     * @param values
     *            the selectable values for the combo box
     * @param policy
     *            the edit policy associated with this cell editor instance
     * @return ComboBoxPropertyDescriptor
     */
    public ComboBoxPropertyDescriptor createComboBoxPropertyDescriptor(String propertyName, String label,
            String[] values, final ComponentPolicy policy) {
        return new ComboBoxPropertyDescriptor(propertyName, label, values) {

            @Override
            public CellEditor createPropertyEditor(Composite parent) {
                if (!policy.isEditable(editMode))
                    return null;
                final CellEditor editor = super.createPropertyEditor(parent);
                disposeList.add(editor);
                return editor;
            }

            @Override
            public ILabelProvider getLabelProvider() {
                if (!policy.isEditable(editMode))
                    return new ReadOnlyLabelProvider(super.getLabelProvider());
                return super.getLabelProvider();
            }

        };
    }

    /**
     * Create a combo property descriptor with the id, display name, items and component policy specified.
     * 
     * @param id
     * @param displayName
     * @param items
     * @param policy
     * @return ComboPropertyDescriptor
     */
    public ComboPropertyDescriptor createComboPropertyDescriptor(Object id, String displayName, List items,
            final ComponentPolicy policy) {
        return new ComboPropertyDescriptor(id, displayName, items) {
            @Override
            public CellEditor createPropertyEditor(Composite parent) {
                if (!policy.isEditable(editMode))
                    return null;
                return super.createPropertyEditor(parent);
            }

            @Override
            public ILabelProvider getLabelProvider() {
                if (!policy.isEditable(editMode))
                    return new ReadOnlyLabelProvider(super.getLabelProvider());
                return super.getLabelProvider();
            }

        };
    }

    /**
     * Create a text property descriptor with the specified name and label.
     * 
     * @param propertyName
     * @param label
     * @return TextPropertyDescriptor
     */
    public TextPropertyDescriptor createTextPropertyDescriptor(String propertyName, String label) {
        return createTextPropertyDescriptor(propertyName, label, ComponentPolicy.DEFAULT);
    }

    /**
     * Only editors from createComboBoxPropertyDescriptor and createTextPropertyDescriptor are
     * listed here.
     */
    private List<CellEditor> disposeList = new LinkedList<CellEditor>();

    /**
     * Dispose all created property descriptor cell editors.
     */
    public void disposeAllEditors() {
        for (CellEditor editor : disposeList) {
            editor.deactivate();
        }
        disposeList.clear();
    }

    /**
     * Create a text property descriptor with the policy, name and label specified.
     * 
     * @param propertyName
     * @param label
     * @param policy
     * @return TextPropertyDescriptor
     */
    public TextPropertyDescriptor createTextPropertyDescriptor(String propertyName, String label,
            final ComponentPolicy policy) {
        return new TextPropertyDescriptor(propertyName, label) {

            @Override
            public CellEditor createPropertyEditor(Composite parent) {
                if (!policy.isEditable(editMode))
                    return null;
                final CellEditor editor = super.createPropertyEditor(parent);
                disposeList.add(editor);
                return editor;
            }

            @Override
            public ILabelProvider getLabelProvider() {
                if (!policy.isEditable(editMode))
                    return new ReadOnlyLabelProvider(super.getLabelProvider());
                return super.getLabelProvider();
            }

        };
    }

    public PropertyDescriptor createPropertyDescriptor(String propertyName, String label, final ComponentPolicy policy) {
        return new PropertyDescriptor(propertyName, label) {
            @Override
            public CellEditor createPropertyEditor(Composite parent) {
                if (!policy.isEditable(editMode))
                    return null;
                return super.createPropertyEditor(parent);
            }

            @Override
            public ILabelProvider getLabelProvider() {
                if (!policy.isEditable(editMode))
                    return new ReadOnlyLabelProvider(super.getLabelProvider());
                return super.getLabelProvider();
            }
        };
    }

    /**
     * Create a list box dialog field with the name of the field specified label
     * 
     * @param fieldName
     * @param labelText
     * @return ListBoxDialogField
     */
    public ListBoxDialogField createListBoxDialogField(String fieldName, String labelText) {
        return createListBoxDialogField(fieldName, labelText, ComponentPolicy.DEFAULT);
    }

    /**
     * Create a list box dialog field with the name of the field and corresponding policy specified.
     * 
     * @param fieldName
     *            the name of the field
     * @param labelText
     *            the text associated with the label of the component
     * @param policy
     *            the edit policy associated with the list box
     * @return ListBoxDialogField
     */
    public ListBoxDialogField createListBoxDialogField(String fieldName, String labelText, ComponentPolicy policy) {
        ListBoxDialogField lbdf = new ListBoxDialogField();
        lbdf.setLabelText(labelText);
        comboBoxMap.put(lbdf, new PolicyHolder(fieldName, policy));
        return lbdf;
    }

    /**
     * Create a delete action with the specified component policy
     * 
     * @param policy
     *            the edit policy for this action
     * @return DeleteAction instance.
     */
    public DeleteAction createDeleteAction(final ComponentPolicy policy) {
        DeleteAction action = new DeleteAction(this) {
            @Override
            public void setEnabled(boolean enabled) {
                super.setEnabled(policy.isEditable(editMode) && enabled);
            }
        };
        actionMap.put(action, new PolicyHolder("delete", policy)); //$NON-NLS-1$
        // Sets the starting state at once; if called before init, the mode is null, so a DEFAULT
        // action starts disabled and a CUSTOMISE one enabled.
        loadActionData();
        return action;
    }

    /**
     * Create an add action with the specified component policy, label and field.
     * 
     * @param label
     *            the title of the add action
     * @param addType
     *            the field the add relates to
     * @param policy
     *            the edit policy for this action
     * @return AddAction instance.
     */
    public AddAction createAddAction(String label, String addType, final ComponentPolicy policy) {
        AddAction addInputAction = new AddAction(label, addType, this) {
            @Override
            public void setEnabled(boolean enabled) {
                super.setEnabled(policy.isEditable(editMode) && enabled);
            }
        };
        // addType is used as the holder name.
        actionMap.put(addInputAction, new PolicyHolder(addType, policy));
        loadActionData();
        return addInputAction;
    }

    /**
     * 
     * @return EditMode the current edit mode.
     */
    public EditMode getMode() {
        return editMode;
    }

    /**
     * 
     * @param component
     *            the component to check.
     * @return boolean true if the component was editable false otherwise.
     */
    public boolean isListBoxDialogFieldEditable(ListBoxDialogField component) {
        return comboBoxMap.get(component).getPolicy().isEditable(editMode);
    }

    /**
     * If a descriptor is not editable, we decorate the label provider with this read only indication...
     */
    protected class ReadOnlyLabelProvider extends LabelProvider {
        ILabelProvider original;

        protected ReadOnlyLabelProvider(ILabelProvider original) {
            this.original = original;
        }

        public Image getImage(Object element) {
            return BPDConstants.ICON_PERMISSION;
        }

        public String getText(Object element) {
            if (original != null)
                return original.getText(element);
            return null;
        }

    }

    /**
     * Simple helper to hold the correct name of the field and its associated policy.
     * 
     * 
     */
    protected class PolicyHolder {
        private String name;
        private ComponentPolicy policy;

        protected PolicyHolder(String name, ComponentPolicy policy) {
            this.name = name;
            this.policy = policy;
        }

        public String getName() {
            return name;
        }

        public ComponentPolicy getPolicy() {
            return policy;
        }

    }
}
