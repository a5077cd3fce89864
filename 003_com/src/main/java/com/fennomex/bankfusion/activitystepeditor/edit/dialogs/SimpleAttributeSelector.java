/*
 * Shows a modal picker over attribute elements. A filter field narrows an upper table of distinct
 * display strings, and picking a row fills a lower table with the details of every element that
 * shares that string. One element from that lower table becomes the dialog result. open() renders
 * the strings once; after that, each filter edit runs rematch, which rebuilds fElementMap and the
 * upper table, then handleUpperSelectionChanged, then updateLowerListWidget, and ends in
 * updateOkState. fRenderedStrings, fElements, fElementMap and fQualifierMap are index arrays
 * shared by these steps and must stay aligned, while extra fields for tag name, description,
 * default value or primary-key flag are read back by callers through the getters.
 */
package com.fennomex.bankfusion.activitystepeditor.edit.dialogs;

import com.oblatro.bankfusion.regex.utils.RegExPatternModifier;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeLabelProvider;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.activitystepeditor.utils.TwoArrayQuickSort;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.utils.dialogs.internal.ListDialogField;
import com.fennomex.bankfusion.utils.dialogs.internal.SelectionButtonDialogFieldGroup;
import com.fennomex.bankfusion.utils.dialogs.internal.SelectionStatusDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Every element must be an AttributeWrapper, because both tables cast elements to it. setElements,
 * or an open overload that calls it, must run before open(), or fElements.length fails.
 */
public class SimpleAttributeSelector extends SelectionStatusDialog {
    private static final Log LOG = LogFactory.getLog(SimpleAttributeSelector.class.getName());

    protected ILabelProvider fElementRenderer;
    protected ILabelProvider fQualifierRenderer;
    protected ILabelProvider fNameRenderer;

    /**
     * Kept index-aligned with fRenderedStrings, so index i in either array describes the same
     * element.
     */
    protected Object[] fElements;
    protected boolean fIgnoreCase;
    protected ListDialogField fList;
    /**
     * Compared case-insensitively when the dialog area is built: "I" adds the default value field
     * and "A" adds the primary-key checkbox. It must be non-null, since equalsIgnoreCase is called
     * on it.
     */
    protected String fTagType = "I";
    protected Table fUpperList;
    protected Table fLowerList;
    protected Text fText;
    protected Text fTagText; // name of the custom property
    protected Text fTagDescText;
    /**
     * Display text of each element, as returned by renderStrings. The grouping logic assumes equal
     * strings sit next to each other.
     */
    protected String[] fRenderedStrings;
    /**
     * Holds, for each visible upper row, the index in fElements where that row's run of equal
     * strings starts, followed by a -1 after the last used slot.
     */
    protected int[] fElementMap;
    /**
     * Set only from outside through setValidTag; a double-click in the upper table confirms the
     * dialog only when it is true.
     */
    protected boolean fValidTag;
    /**
     * When false, an empty filter shows no upper rows instead of all of them.
     */
    protected boolean fMatchEmtpyString;
    private String fUpperListLabel;
    private String fLowerListLabel;
    // added for adding default value field
    private Text fDefaultValue;
    protected SelectionButtonDialogFieldGroup fpkGroup;
    /**
     * Holds the fElements indices shown in the lower table; it is null until the first lower
     * update, and empty after the lower table is cleared.
     */
    private Integer[] fQualifierMap;
    // add for editing existing mappings
    private String existingAttribute = null;
    private boolean editMode = false;
    // added for xml support
    protected String messageType = "";
    /**
     * Recomputed on each lower table update: true if any element in the shown group has an
     * abstract base attribute according to BPDUtil.
     */
    private boolean isAbstractType = false;


    protected static String BOCollection = "ATTR_BOCOLLECTION";


    /**
     * Only stores settings; no widgets exist until the dialog area is created during open().
     */
    public SimpleAttributeSelector(Shell parent, String title, Image image, ILabelProvider elementRenderer,
            ILabelProvider qualifierRenderer, boolean ignoreCase, boolean matchEmtpyString, String tagType) {
        super(parent);
        setTitle(title);
        setImage(image);
        setMessage("");

        fElementRenderer = elementRenderer;
        fQualifierRenderer = qualifierRenderer;
        fIgnoreCase = ignoreCase;
        fMatchEmtpyString = matchEmtpyString;
        fTagType = tagType;
        setUpperListLabel("Select Attribute");
        setLowerListLabel("Attribute Details");
        // Replaces the message set a few lines above. The hint describes the wildcard syntax that
        // rematch passes to RegExPatternModifier.adjustPattern.
        setMessage("Select an attribute of the new tag" + System.getProperty("line.separator")
                + "(search using ?= any character, *= any string)");
        String[] buttonNames1 = { "Primary Key" };
        fpkGroup = new SelectionButtonDialogFieldGroup(SWT.CHECK, buttonNames1, 1);

        fNameRenderer = new AttributeLabelProvider(2);
        editMode = false;
    }

    /**
     * Lets the Runnable inside open() reach the superclass open, and gives subclasses a point to
     * override.
     */
    protected void accessSuperOpen() {
        super.open();
    }

    @Override
    protected void cancelPressed() {
        // Clears the result first, so getPrimaryResult returns null after a cancel.
        setResult(null);
        super.cancelPressed();
    }

    @Override
    protected void computeResult() {
        // The result holds exactly one entry, the element picked from the lower table, which may
        // be null.
        List result = new ArrayList(1);
        result.add(getWidgetSelection());
        setResult(result);
    }

    @Override
    public void create() {
        // Runs after the widgets exist. It re-runs the filter so the tables reflect the current
        // text, then drops any result left over and syncs the OK button.
        super.create();
        fText.setFocus();
        rematch(fText.getText());
        setResult(null);
        updateOkState();
    }

    @Override
    public Control createDialogArea(Composite parent) {
        Composite contents = (Composite) super.createDialogArea(parent);
        createMessageArea(contents);
        fText = createText(contents);
        fUpperList = createUpperList(contents);
        fLowerList = createLowerList(contents);
        fTagText = createTagText(contents); // name of the custom property
        fTagDescText = createTagDescText(contents);

        // The default value field is created only for tag type "I", so fDefaultValue stays null
        // for other types and handleUpperSelectionChanged skips the default value logic.
        if (fTagType.equalsIgnoreCase("I")) {
            fDefaultValue = createDefaultValueText(contents);
        }

        if (fTagType.equalsIgnoreCase("A")) {
            createPrimaryKeyField(contents);
        }

        // setText fires the filter's Modify listener, so rematch may run here, possibly before the
        // OK button exists; updateOkState tolerates that, and create() repeats the rematch
        // afterwards.
        String initialFilter = (String) getPrimaryInitialSelection();
        if (initialFilter != null) {
            fText.setText(initialFilter);
            fText.selectAll();
        }
        return contents;
    }

    private Table createLowerList(Composite parent) {
        // create label if necessary
        if (fLowerListLabel != null) {
            Label label = new Label(parent, SWT.NONE);
            label.setText(fLowerListLabel);
        }

        // Two columns, a row label (20 chars) and its value (35 chars), filled by
        // updateLowerListWidget.
        Table list = new Table(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

        TableColumn tc1 = new TableColumn(list, SWT.BORDER, 0);
        tc1.setResizable(true);
        tc1.setWidth(convertWidthInCharsToPixels(20));

        TableColumn tc2 = new TableColumn(list, SWT.BORDER, 1);
        tc2.setResizable(true);
        tc2.setWidth(convertWidthInCharsToPixels(35));

        list.setLinesVisible(true);
        list.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event evt) {
                handleLowerSelectionChanged();
            }
        });
        // Disposing the lower table also disposes the qualifier renderer, so the renderer must not
        // be reused after the dialog closes.
        list.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent disposeEvent) {
                fQualifierRenderer.dispose();
            }
        });

        GridData spec = new GridData();
        spec.widthHint = convertWidthInCharsToPixels(50);
        spec.heightHint = convertHeightInCharsToPixels(3);

        spec.grabExcessVerticalSpace = false;
        spec.grabExcessHorizontalSpace = true;
        spec.horizontalAlignment = GridData.FILL;
        spec.verticalAlignment = GridData.BEGINNING;

        list.setLayoutData(spec);
        return list;
    }

    // filter text that re-matches the upper list on every change
    private Text createText(Composite parent) {
        Text text = new Text(parent, SWT.BORDER);
        GridData spec = new GridData();

        spec.grabExcessVerticalSpace = false;
        spec.grabExcessHorizontalSpace = true;
        spec.horizontalAlignment = GridData.FILL;
        spec.verticalAlignment = GridData.BEGINNING;

        text.setLayoutData(spec);

        // Every keystroke rebuilds the upper table and, through it, the lower table and the OK
        // state.
        Listener listener = new Listener() {
            public void handleEvent(Event evt) {
                rematch(fText.getText());
            }
        };

        text.addListener(SWT.Modify, listener);
        return text;
    }

    // added for adding description of custom property
    private Text createTagDescText(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Tag Description");

        Text text = new Text(parent, SWT.BORDER);
        GridData spec = new GridData();

        spec.grabExcessVerticalSpace = false;
        spec.grabExcessHorizontalSpace = true;
        spec.horizontalAlignment = GridData.FILL;
        spec.verticalAlignment = GridData.BEGINNING;

        text.setLayoutData(spec);
        return text;
    }

    // added for selecting whether it is primary key or not
    private Composite createPrimaryKeyField(Composite parent) {
        return fpkGroup.getSelectionButtonsGroup(parent);
    }

    // added for adding default value to custom property
    private Text createDefaultValueText(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Default Value");

        Text text = new Text(parent, SWT.BORDER);
        GridData spec = new GridData();

        spec.grabExcessVerticalSpace = false;
        spec.grabExcessHorizontalSpace = true;
        spec.horizontalAlignment = GridData.FILL;
        spec.verticalAlignment = GridData.BEGINNING;

        text.setLayoutData(spec);

        Listener listner = new Listener() {
            public void handleEvent(Event evt) {
            }
        };

        text.addListener(SWT.Modify, listner);
        // For the xml data maping defalut value will be read only
        if (messageType.equals("XML")) {
            text.setEditable(false);
        }

        return text;
    }

    private Text createTagText(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Tag Name");

        Text text = new Text(parent, SWT.BORDER);
        GridData spec = new GridData();

        spec.grabExcessVerticalSpace = false;
        spec.grabExcessHorizontalSpace = true;
        spec.horizontalAlignment = GridData.FILL;
        spec.verticalAlignment = GridData.BEGINNING;

        text.setLayoutData(spec);

        // Calls the handleTagNameChange hook on every edit of the tag name.
        Listener listener = new Listener() {
            public void handleEvent(Event evt) {
                handleTagNameChange();
            }
        };

        text.addListener(SWT.Modify, listener);
        return text;
    }

    private Table createUpperList(Composite parent) {
        // create label if necessary
        if (fUpperListLabel != null) {
            Label label = new Label(parent, SWT.NONE);
            label.setText(fUpperListLabel);
        }

        Table list = new Table(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

        list.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event evt) {
                handleUpperSelectionChanged();
            }
        });
        list.addListener(SWT.MouseDoubleClick, new Listener() {
            public void handleEvent(Event evt) {
                handleUpperDoubleClick();
            }
        });
        // The element renderer is disposed with the upper table, so it must not be reused after
        // the dialog closes.
        list.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent disposeEvent) {
                fElementRenderer.dispose();
            }
        });

        GridData spec = new GridData();
        spec.widthHint = convertWidthInCharsToPixels(50);
        spec.heightHint = convertHeightInCharsToPixels(4);
        spec.grabExcessVerticalSpace = true;
        spec.grabExcessHorizontalSpace = true;
        spec.horizontalAlignment = GridData.FILL;
        spec.verticalAlignment = GridData.FILL;
        list.setLayoutData(spec);
        return list;
    }

    protected int getDefaultButtonID() {
        return IDialogConstants.OK_ID;
    }

    @Override
    public Object getPrimaryResult() {
        Object[] result = getResult();
        if (result == null || result.length == 0) {
            return null;
        }
        return result[0];
    }

    protected Object getWidgetSelection() {
        // Each lower row holds, as data, the fElements index of the element it belongs to.
        int selectionIndex = fLowerList.getSelectionIndex();
        // A null map means the lower table has never been filled, so nothing is selected.
        if (fQualifierMap != null) {
            // With a single element in the group, every lower row belongs to it, so row 0 is used
            // even if the user selected no row.
            if (fQualifierMap.length == 1) {
                selectionIndex = 0;
            }
            if (selectionIndex < 0) {
                return null;
            }
            Integer index = (Integer) fLowerList.getItem(selectionIndex).getData();
            return fElements[index.intValue()];
        }
        return null;
    }

    /**
     * Confirms only when a lower element resolves and the OK button is already enabled.
     */
    protected void handleLowerDoubleClick() {
        if (getWidgetSelection() != null && getOkButton().getEnabled()) {
            buttonPressed(getDefaultButtonID());
        }
    }

    protected void handleLowerSelectionChanged() {
        updateOkState();
    }

    /**
     * Confirms from the upper table only if the external tag check has passed through setValidTag.
     */
    protected void handleUpperDoubleClick() {
        if (getWidgetSelection() != null && fValidTag) {
            buttonPressed(getDefaultButtonID());
        }
    }

    /**
     * Arms a one-time jump: the next upper selection change selects the row whose id equals
     * attributeName and keeps the current default value text.
     */
    protected void updateExistingAttribute(String attributeName) {
        existingAttribute = attributeName;
        editMode = true;
    }

    /**
     * Works out the half-open fElements range [start, end) of the selected row's run of equal
     * strings and shows it in the lower table. Example: rendered strings ["A","A","B"] with row 0
     * mapped to 0 give the range [0,2).
     */
    protected void handleUpperSelectionChanged() {
        int selection = fUpperList.getSelectionIndex();
        boolean editAction = false;
        if (selection >= 0) {
            int selectedElement = fElementMap[selection];
            {
                int selectedString = selectedElement;
                int length = fRenderedStrings.length;
                // Moves the index past every following element with the same text, so the range
                // ends at the first different string or at the array end.
                while (selectedString < length && fRenderedStrings[selectedString].equals(fRenderedStrings[selectedElement])) {
                    selectedString++;
                }

                // added for moving to the existing selection
                if (editMode && existingAttribute != null) {
                    // Marks this pass as an edit jump, so the default value text the caller put in
                    // place is not overwritten below.
                    editAction = true;
                    TableItem[] items = fUpperList.getItems();
                    int jIndex = selectedElement;
                    int nIndex = 0;
                    int len = fRenderedStrings.length;
                    String text = null;
                    int index = 0;
                    // Scans every upper row. A later match overwrites an earlier one, so the last
                    // row with the matching id wins; if nothing matches, nIndex stays 0 and jIndex
                    // keeps the start index of the originally selected run.
                    for (int itemsIndex = 0; itemsIndex < items.length; itemsIndex++) {
                        TableItem tableItem = null;
                        tableItem = items[itemsIndex];

                        String attrID = null;
                        if (tableItem != null && tableItem.getText() != null) {
                            text = tableItem.getText();
                            // The id is the text before " -", trimmed; for example "AMOUNT - desc"
                            // gives "AMOUNT". Text without " -", or starting with it, is used
                            // whole.
                            index = tableItem.getText().indexOf(" -");
                            if (index > 0) {
                                attrID = tableItem.getText().substring(0, index).trim();
                            } else {
                                attrID = text;
                            }
                        }

                        if (attrID != null && attrID.equalsIgnoreCase(existingAttribute)) {
                            jIndex = fElementMap[itemsIndex];
                            nIndex = itemsIndex; // set the selection index
                            while (jIndex < len && fRenderedStrings[jIndex].equals(fRenderedStrings[fElementMap[itemsIndex]])) {
                                jIndex++;
                            }
                        }
                    }

                    // set the selection with the matching attribute
                    fUpperList.setSelection(nIndex);

                    // Set the details of the attribute in the text box
                    updateLowerListWidget(fElementMap[nIndex], jIndex);
                    // Cleared so that only the first selection change after
                    // updateExistingAttribute performs the jump.
                    editMode = false;
                } else {
                    updateLowerListWidget(selectedElement, selectedString);
                }
                // Applies only to tag type "I", the only type where the default value field
                // exists.
                if (fDefaultValue != null) {
                    // The row data is the DataType stored by updateUpperListWidget, not the
                    // element itself.
                    DataType dataType = (DataType) fUpperList.getSelection()[0].getData();
                    // These types get no editable default: the field is emptied and disabled.
                    if (dataType.equals(DataType.ARRAYLIST) || dataType.equals(DataType.BYTES) || dataType.equals(DataType.OBJECT)
                            || dataType.equals(DataType.OBJECT_ARRAY) || dataType.equals(DataType.VECTOR)
                            || dataType.equals(DataType.COMPLEX) || dataType.equals(DataType.JAVA_OBJECT)) {
                        fDefaultValue.setText("");
                        fDefaultValue.setEnabled(false);
                    } else if (dataType.equals(DataType.BYTE)) {
                        // BYTE shows its initial value but does not allow editing.
                        fDefaultValue.setText(dataType.getInitialValue().toString());
                        fDefaultValue.setEnabled(false);
                    } else {
                        fDefaultValue.setEnabled(true);
                        // In a normal selection the field resets to the type's initial value;
                        // during the edit jump the existing text is kept.
                        if (!editAction) {
                            fDefaultValue.setText(dataType.getInitialValue().toString());
                            editAction = false;
                        }
                    }
                }
            }
        } else {
            // No upper row is selected, so the lower list is cleared and the OK button refreshed.
            updateLowerListWidget(0, 0);
            // The lower table is emptied above, so this call disables OK because no element
            // resolves.
            updateOkState();
        }
    }


    @Override
    public int open() {
        // BusyIndicator runs the Runnable synchronously, so the return code is read only after
        // super.open() has returned.
        BusyIndicator.showWhile(null, new Runnable() {
            @Override
            public void run() {
                // One slot more than the number of elements leaves room for the -1 written by
                // rematch even when every element matches.
                fElementMap = new int[fElements.length + 1];
                // The rendered strings must be ready before super.open(), because create() calls
                // rematch, which reads them.
                fRenderedStrings = renderStrings(fElements);
                accessSuperOpen();
            }
        });
        return getReturnCode();
    }

    public int open(Object[] elements) {
        return open(elements, null);
    }

    /**
     * Sets the initial filter text, read back by createDialogArea, and the elements, then opens
     * the dialog.
     */
    public int open(Object[] elements, String initialSelection) {
        setInitialSelection(initialSelection);
        setElements(elements);
        return open();
    }

    protected void rematch(String matchString) {
        // With fMatchEmtpyString false, an empty filter clears the upper table; size 0 means
        // fElementMap is not read.
        if ("".equals(matchString) && !fMatchEmtpyString) {
            updateUpperListWidget(fElementMap, 0);
        } else {
            int kIndex = 0; // k is the count of displayed elements
            String text = fText.getText();
            // The pattern is built from the filter field's current text, which both callers also
            // pass in as matchString.
            String patternText = RegExPatternModifier.adjustPattern(text);
            Pattern pattern = null;
            String lastString = null;
            int patternFlags = 0;
            if (fIgnoreCase) {
                patternFlags |= Pattern.CASE_INSENSITIVE;
            }
            // Matching is case-insensitive only if ignoreCase was passed to the constructor.
            pattern = Pattern.compile(patternText, patternFlags);
            int length = fElements.length;
            for (int i = 0; i < length; i++) {
                // Skips elements whose text equals the previous one, so each distinct string
                // yields at most one upper row, mapped to the first index of its run.
                while (i < length && fRenderedStrings[i].equals(lastString)) {
                    i++;
                }

                if (i < length) {
                    lastString = fRenderedStrings[i];
                    Matcher matcher = pattern.matcher(fRenderedStrings[i]);
                    // find() accepts a match anywhere in the string, not just a full-string match.
                    if (matcher.find()) {
                        fElementMap[kIndex] = i;
                        kIndex++;
                    }
                }
            }
            // Writes the -1 marker after the last used slot. Example: with ["A","A","B"] and every
            // string matching, fElementMap becomes [0,2,-1] and two rows are shown.
            fElementMap[kIndex] = -1;
            updateUpperListWidget(fElementMap, kIndex);
        }
    }

    /**
     * Asks the element renderer for each element's text, then hands both arrays and the case flag
     * to TwoArrayQuickSort. Later code expects equal strings to be adjacent and fElements to stay
     * aligned with the returned array.
     */
    protected String[] renderStrings(Object[] object) {
        String[] strings = new String[object.length];
        int size = strings.length;
        for (int i = 0; i < size; i++) {
            strings[i] = fElementRenderer.getText(object[i]);
        }
        // Receives the caller's element array, so when open() passes fElements, the array passed
        // to setElements is involved as well.
        TwoArrayQuickSort.sort(strings, object, fIgnoreCase);
        return strings;
    }

    public void setElements(Object[] elements) {
        fElements = elements;
    }

    public void setLowerListLabel(String label) {
        fLowerListLabel = label;
    }

    public void setUpperListLabel(String label) {
        fUpperListLabel = label;
    }

    /**
     * Fills the lower table for the half-open fElements range [from, toIndex). Each element gets
     * two or three rows, and every row carries that element's fElements index as data for
     * getWidgetSelection.
     */
    private void updateLowerListWidget(int from, int toIndex) {
        setAbstractType(Boolean.FALSE);
        fLowerList.removeAll();
        // A (0, 0) call leaves an empty, non-null map and an empty table; a later
        // getWidgetSelection then finds no selection and returns null.
        fQualifierMap = new Integer[toIndex - from];

        if (from == 0 && toIndex == 0) {
            return;
        }

        Object[] qualifiers = new Object[toIndex - from];
        // fQualifierMap[k] is the absolute fElements index of the k-th element in the range.
        for (int i = from; i < toIndex; i++) {
            qualifiers[i - from] = fElements[i];
            fQualifierMap[i - from] = i;
        }

        // create the table entries
        for (int i = 0; i < toIndex - from; i++) {
            // Writes field name and value type rows, then a qualified name row only when that
            // property is non-empty; a group of two elements therefore yields four to six rows.
            AttributeWrapper attrw = (AttributeWrapper) qualifiers[i];
            TableItem tableItem = new TableItem(fLowerList, SWT.NONE);
            tableItem.setData(fQualifierMap[i]);
            tableItem.setText(0, "Base Attribute");
            tableItem.setText(1, attrw.getFldName());

            tableItem = new TableItem(fLowerList, SWT.NONE);
            tableItem.setData(fQualifierMap[i]);
            tableItem.setText(0, "Value Type");
            tableItem.setText(1, getJavaDataTypeString(attrw));

            // Show the qualified name row only when the property is set
            if (attrw.getBaseAttribute().getProperty("410") != null
                    && !attrw.getBaseAttribute().getProperty("410").equals("")) {
                tableItem = new TableItem(fLowerList, SWT.NONE);
                tableItem.setData(fQualifierMap[i]);
                tableItem.setText(0, "Qualified Name");
                tableItem.setText(1, attrw.getBaseAttribute().getProperty("410").toString());
            }
            // Any one element with an abstract base attribute sets the flag for the whole shown
            // group.
            if (attrw.getBaseAttribute() != null && BPDUtil.getAbstractType(attrw.getBaseAttribute())) {
                setAbstractType(Boolean.TRUE);
            }
        }

        // Pack the columns
        fLowerList.pack();
        // Selecting the first row makes getWidgetSelection resolve to the first element of the
        // group before the user clicks.
        if (fLowerList.getItemCount() > 0) {
            fLowerList.setSelection(0);
        }
        updateOkState();
    }


    /**
     * Returns a class name for display. It uses the attribute's current value, or the data type's
     * initial value if that is null, and gives "Unknown" when both are null.
     */
    private String getJavaDataTypeString(AttributeWrapper attributeWrapper) {
        Object value = attributeWrapper.getBaseAttribute().getValue();
        if (value == null) {
            DataType dataType = attributeWrapper.getBaseAttribute().getDataType();
            if (dataType != null) {
                value = dataType.getInitialValue();
            }
        }

        // For arrays, the element type is shown instead of the array type.
        if (value != null && value.getClass().isArray()) {
            // Attribute is an array so we need to get the component type of the array
            Class componentClass = value.getClass().getComponentType();

            // If the component type of the array is a primitive then we need to map it to its respective
            // wrapper class
            if (!componentClass.isPrimitive()) {
                return componentClass.getName();
            } else {
                // Primitive component types are shown as their wrapper class; for example an int[]
                // value gives "java.lang.Integer".
                if (componentClass.equals(Boolean.TYPE)) {
                    return Boolean.class.getName();
                } else if (componentClass.equals(Byte.TYPE)) {
                    return Byte.class.getName();
                } else if (componentClass.equals(Character.TYPE)) {
                    return Character.class.getName();
                } else if (componentClass.equals(Double.TYPE)) {
                    return Double.class.getName();
                } else if (componentClass.equals(Float.TYPE)) {
                    return Float.class.getName();
                } else if (componentClass.equals(Integer.TYPE)) {
                    return Integer.class.getName();
                } else if (componentClass.equals(Long.TYPE)) {
                    return Long.class.getName();
                } else if (componentClass.equals(Short.TYPE)) {
                    return Short.class.getName();
                } else if (componentClass.equals(Void.TYPE)) {
                    return Void.class.getName();
                }
            }
        }

        if (value == null) {
            return "Unknown";
        } else {
            return value.getClass().getName();
        }
    }

    /**
     * The OK button is enabled exactly when a lower element resolves. It may not exist yet during
     * early rematch calls, hence the null check.
     */
    protected void updateOkState() {
        Button okButton = getOkButton();
        if (okButton != null) {
            okButton.setEnabled(getWidgetSelection() != null);
        }
    }

    /**
     * Rewrites the upper table with the first size entries of indices, reusing existing rows where
     * possible. Redraw is off during the update, and it ends by refreshing the lower table through
     * the selection handler.
     */
    private void updateUpperListWidget(int[] indices, int size) {
        fUpperList.setRedraw(false);
        int itemCount = fUpperList.getItemCount();
        // Removes surplus rows from the front, leaving exactly size rows to overwrite in place.
        if (size < itemCount) {
            fUpperList.remove(0, itemCount - size - 1);
        }
        // When the table must grow, rows beyond the old count are created; the rest are
        // overwritten.
        TableItem[] items = fUpperList.getItems();
        for (int i = 0; i < size; i++) {
            TableItem tableItem = null;
            if (i < itemCount) {
                tableItem = items[i];
            } else {
                tableItem = new TableItem(fUpperList, i);
            }
            tableItem.setText(fRenderedStrings[indices[i]]);
            // added for getting the data of the element on selection
            tableItem.setData(((AttributeWrapper) fElements[indices[i]]).getBaseAttribute().getDataType());
            // The image is set only when the renderer returns one, so a reused row keeps its
            // previous image otherwise.
            Image img = fElementRenderer.getImage(fElements[indices[i]]);
            if (img != null) {
                tableItem.setImage(img);
            }
        }
        // Selecting row 0 makes sure the lower table shows the first visible group after every
        // filter change.
        if (fUpperList.getItemCount() > 0) {
            fUpperList.setSelection(0);
        }
        fUpperList.setRedraw(true);
        // Called directly because setSelection does not raise a Selection event, so the lower
        // table is refreshed here instead.
        handleUpperSelectionChanged();
    }

    public boolean getValidTag() {
        return fValidTag;
    }

    /**
     * Callers set this after checking the tag; it gates the double-click confirmation in the upper
     * table.
     */
    public void setValidTag(boolean validTag) {
        fValidTag = validTag;
    }

    public Text getTagDescText() {
        return fTagDescText;
    }

    public void setTagDescText(Text tagDescText) {
        fTagDescText = tagDescText;
    }

    public Text getTagText() {
        return fTagText;
    }

    public void setTagText(Text tagText) {
        fTagText = tagText;
    }


    /**
     * Only writes a debug log line; no button state changes.
     */
    protected void updateButtonStates() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Within Attribute Selector update Add Button");
        }
    }

    public Text getDefaultValue() {
        return fDefaultValue;
    }

    public void setDefaultValue(Text defaultValue) {
        this.fDefaultValue = defaultValue;
    }

    /**
     * The checkbox is shown only for tag type "A", so every other type reports false.
     */
    public boolean getPrimaryKeyIndicator() {
        if (fTagType.equalsIgnoreCase("A")) {
            return fpkGroup.getSelectionButton(0).getSelection();
        }
        return false;
    }

    /**
     * Ignored for types other than "A", matching when the checkbox is shown.
     */
    public void setPrimaryKeyIndicator(boolean fPrimaryKeyIndicator) {
        if (fTagType.equalsIgnoreCase("A")) {
            fpkGroup.getSelectionButton(0).setSelection(fPrimaryKeyIndicator);
        }
    }

    /**
     * Called on every change to the tag name text; it does nothing here.
     */
    protected void handleTagNameChange() {

        // hook for subclasses
    }

    /**
     * @return Returns the messageType.
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * @param messageType
     *            The messageType to set.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * Reset to false at the start of each lower table update, then set true by any abstract
     * attribute in the group.
     */
    protected void setAbstractType(boolean isError) {
        isAbstractType = isError;
    }

    /**
     * Reflects only the group shown in the lower table at that moment.
     */
    protected boolean getAbstractType() {
        return isAbstractType;
    }


}
