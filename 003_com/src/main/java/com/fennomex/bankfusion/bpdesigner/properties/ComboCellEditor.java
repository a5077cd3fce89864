/*
 * Provides a JFace cell editor backed by a CCombo whose entries are the label-provider texts of a
 * list of items. The editor's value is the list item at the selected index, or the typed text when
 * no entry is selected. Items and the label provider may be set before or after the control
 * exists, because populateComboBoxItems refills the combo only when both the control and the items
 * are present. Enter, Tab and focus loss all commit through applyEditorValueAndDeactivate, while
 * Escape cancels the edit.
 */
package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.utils.Tracer;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ComboCellEditor extends CellEditor {

    /**
     * Version Management Identifier
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Item positions match combo entry positions because entries are added in list order.
     * doGetValue relies on this to map a selection index back to an item.
     */
    private List items;

    /**
     * Used until a non-null provider is set. Its text for each item becomes the combo entry.
     */
    private ILabelProvider labelProvider = new LabelProvider();

    /**
     * Package-visible so the anonymous listeners can update it.
     */
    Object selection;

    CCombo comboBox;

    private static final int defaultStyle = SWT.NONE;

    /**
     * Creates a ComboCellEditor with the default style.
     * 
     */
    public ComboCellEditor() {
        super();
        // No control is created here. The CellEditor no-argument constructor leaves that to a
        // later create(parent) call.
        setStyle(defaultStyle);
    }

    /**
     * Creates a new cell editor with a combo containing 
     * the given list of choices and parented under the given control,
     * using the default style.
     */
    public ComboCellEditor(Composite parent, List items) {
        this(parent, items, defaultStyle, null);
    }

    /**
     * Creates a new cell editor with a combo containing 
     * the given list of choices and parented under the given control,
     * using the given style and label provider.
     */
    public ComboCellEditor(Composite parent, List items, int style, ILabelProvider lp) {

        // The CellEditor constructor creates the control at this point, while items is still null,
        // so the populate call inside createControl does nothing. setItems below fills the combo.
        super(parent, style);
        // The label provider is set before the items so that the entries use its text.
        setLabelProvider(lp);
        setItems(items);
    }

    /**
     * Sets the list of items in the combo 
     * @param items
     */
    public void setItems(List items) {

        // A null list fails the assertion. An empty list clears the combo.
        Assert.isNotNull(items);
        this.items = items;
        populateComboBoxItems();
    }

    /**
     * Sets the Label provider for the ComboCellEditor.
     */
   public  void setLabelProvider(ILabelProvider lp) {
        // A null provider leaves the current one in place.
        if(lp == null) {
            return;
        }
        this.labelProvider = lp;
    }

    protected Control createControl(Composite parent) {

        comboBox = new CCombo(parent, getStyle());
        comboBox.setFont(parent.getFont());

        populateComboBoxItems();

        comboBox.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                // Called on key press, despite the method name.
                keyReleaseOccured(e);
            }
        });

        comboBox.addSelectionListener(new SelectionAdapter() {

            public void widgetDefaultSelected(
                SelectionEvent event) {
                // A default selection, such as pressing Enter, commits the value and closes the
                // editor.
                applyEditorValueAndDeactivate();
            }

            public void widgetSelected(
                SelectionEvent event) {
                // A plain selection only records the value and does not commit it.
                selection = doGetValue();
            }
        });

        comboBox.addTraverseListener(new TraverseListener() {

            public void keyTraversed(TraverseEvent e) {
                // Cancelling Escape and Return traversal keeps those keys in the combo, so the key
                // listener and default selection can handle them.
                if (e.detail == SWT.TRAVERSE_ESCAPE || e.detail == SWT.TRAVERSE_RETURN)
                    e.doit = false;
            }
        });

        comboBox.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                ComboCellEditor.this.focusLost();
            }
        });

        return comboBox;
    }

    protected Object doGetValue() {

        // The index is -1 when the text matches no chosen entry, for example after typing free
        // text.
        int i = comboBox.getSelectionIndex();
        if (i > -1)
            return items.get(i);
        else
            //No item selected
            return comboBox.getText();
    }

    protected void doSetFocus() {

        comboBox.setFocus();
    }

    public LayoutData getLayoutData() {

        LayoutData layoutData = super.getLayoutData();
        // Without a live control, a fixed minimum width of 60 is used.
        if ((comboBox == null) || comboBox.isDisposed())
            layoutData.minimumWidth = 60;
        else {
            //make the comboBox wide enough to fit the text and add 10 pixel border. 
            GC gc = new GC(comboBox);
            // For example, an average character width of 7 gives 7 * 10 + 10 = 80 pixels.
            layoutData.minimumWidth = (gc.getFontMetrics()).getAverageCharWidth() * 10 + 10;
            gc.dispose();
        }
        return layoutData;
    }

    protected void doSetValue(Object value) {
        // A null value is shown as empty text.
        if (value == null)
            value = "";
        // The control must already exist, so a value cannot be set on an editor built with the
        // no-argument constructor before it is created.
        Assert.isTrue(comboBox != null);
        selection = value;
        // Only the text is set here, shown through the label provider.
        comboBox.setText(labelProvider.getText(selection));
    }

    private void populateComboBoxItems() {

        if (comboBox != null && items != null) {
            // Removing all entries first means repeated setItems calls do not pile up duplicate
            // entries.
            comboBox.removeAll();

            for (int i = 0; i < items.size(); i++)
                comboBox.add(labelProvider.getText(items.get(i)), i);

            setValueValid(true);
        }
    }

   void applyEditorValueAndDeactivate() {
        //save the immediately previous selection;
        selection = comboBox.getText();
        // If an entry is selected, the value is the list item. Otherwise it is the current text.
        Object newValue = doGetValue();
        markDirty();
        boolean isValid = isCorrect(newValue);
        // The validator's result from isCorrect decides validity.
        setValueValid(isValid);
        if (!isValid)
            setErrorMessage(MessageFormat.format(getErrorMessage(), new Object[] { comboBox.getText() }));

        // Apply listeners are notified even when the value is invalid, with the error message set
        // beforehand.
        fireApplyEditorValue();
        deactivate();
    }

    protected void focusLost() {

        // The isActivated check skips the commit when the editor has already been deactivated, for
        // example by Enter or Tab.
        if (isActivated())
            applyEditorValueAndDeactivate();
    }

    protected void keyReleaseOccured(KeyEvent keyEvent) {
        // Escape cancels without applying the value.
        if (keyEvent.character == '\u001b') { //Escape Character
            fireCancelEditor();

        }
        else if (keyEvent.character == '\t') { //tab key
            // Tab commits the value and deactivates the editor, just as Enter does.
            applyEditorValueAndDeactivate();
        }
    }
}
