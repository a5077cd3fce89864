/*
 * Provides a dialog field made of a label and an SWT check box, laid out side by side in one grid
 * row. The checked state is kept in fSelected, so it can be read or set before the button exists.
 * getButtonControl creates the button on first use and gives it that state and the enable state.
 * User clicks go through the selection listener to doModifySelection, which reads the button back
 * and calls dialogFieldChanged. setSelectionWithoutUpdate changes the state without any
 * notification.
 */
package com.fennomex.bankfusion.utils.dialogs.internal;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class CheckboxDialogField extends DialogField {

    public static final String cvsRevision = "$Revision: 1.1 $";
    /**
     * Source of truth for getSelected, kept even when the button is missing or isOkToUse rejects
     * it.
     */
    private boolean fSelected;
    private Button fButton;
    /**
     * Kept in a field so that setSelectionWithoutUpdate can detach and reattach the same listener
     * instance.
     */
    private SelectionListener fSelectionListener;

    public CheckboxDialogField() {
        super();
        fSelected = false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.utils.dialogs.internal.DialogField#doFillIntoGrid
     * (org.eclipse.swt.widgets.Composite, int)
     */
    public Control[] doFillIntoGrid(Composite parent, int nColumns) {
        // The label takes one column and the button spans the rest; for example, nColumns 3 gives
        // the button a span of 2.
        assertEnoughColumns(nColumns);
        Control label = getControl(parent);
        label.setLayoutData(gridDataForLabel(1));
        Button button = getButtonControl(parent);
        button.setLayoutData(gridDataForText(nColumns - 1));
        return new Control[] {label, button};
    }

    protected void doModifySelection(SelectionEvent e) {
        // Syncs from the widget only when it is usable, but listeners are told in either case.
        if (isOkToUse(fButton)) {
            fSelected = fButton.getSelection();
        }
        dialogFieldChanged();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.utils.dialogs.internal.DialogField#getNumberOfControls
     * ()
     */
    public int getNumberOfControls() {
        // Matches the label and button returned by doFillIntoGrid.
        return 2;
    }

    public boolean getSelected() {
        return fSelected;
    }

    public Button getButtonControl(Composite parent) {
        // Created once; later calls ignore parent and return the same button.
        if (fButton == null) {
            assertCompositeNotNull(parent);

            fSelectionListener = new SelectionListener() {

                public void widgetDefaultSelected(SelectionEvent e) {
                }

                public void widgetSelected(SelectionEvent e) {
                    doModifySelection(e);
                }
            };

            fButton = new Button(parent, SWT.CHECK);
            // Copies the stored state, so setSelection calls made before creation show up on the
            // new button.
            fButton.setSelection(fSelected);
            fButton.setFont(parent.getFont());
            fButton.addSelectionListener(fSelectionListener);
            fButton.setEnabled(isEnabled());
        }
        return fButton;
    }

    /**
     * Fills the cell horizontally and takes any spare width, spanning the given number of columns.
     */
    protected static GridData gridDataForText(int span) {
        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = span;
        return gd;
    }

    /**
     * Listeners are told directly in either case, since Button.setSelection raises no selection
     * event.
     */
    public void setSelection(boolean selection) {
        fSelected = selection;
        if (isOkToUse(fButton)) {
            fButton.setSelection(selection);
        }
        dialogFieldChanged();
    }

    /**
     * Updates the state and the widget but never calls dialogFieldChanged; the listener is
     * detached only for the duration of the setSelection call.
     */
    public void setSelectionWithoutUpdate(boolean selected) {
        fSelected = selected;
        if (isOkToUse(fButton)) {
            fButton.removeSelectionListener(fSelectionListener);
            fButton.setSelection(selected);
            fButton.addSelectionListener(fSelectionListener);
        }
    }

    protected void updateEnableState() {
        // Lets the superclass update its own state first, then mirrors isEnabled onto the button
        // if it is usable.
        super.updateEnableState();
        if (isOkToUse(fButton)) {
            fButton.setEnabled(isEnabled());
        }
    }

    static {
        // Runs once when the class loads, passing the revision string to Tracer.
        Tracer.register(cvsRevision);
    }
}
