/*
 * Lays out radio, check or toggle buttons in a grid as one dialog field, keeping each button's
 * selected and enabled flag in arrays that exist from construction. getSelectionButtonsGroup
 * builds the widgets once and copies those flags onto them. User clicks then flow back into the
 * arrays through doWidgetSelected, and setSelection pushes program changes out to the buttons.
 * Both paths call dialogFieldChanged only when a flag actually flips.
 */
package com.fennomex.bankfusion.utils.dialogs.internal;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * A group of check, radio or toggle buttons laid out in a number of columns. The selection of each
 * button is kept by the field, so it can be set before the buttons exist; with a label text the
 * buttons sit in a titled group box.
 */
public class SelectionButtonDialogFieldGroup extends DialogField {

    public static final String cvsRevision = "$Revision: 1.1 $";
    private Composite fButtonComposite;
    private Button[] fButtons;
    private String[] fButtonNames;
    private boolean[] fButtonsSelected;
    private boolean[] fButtonsEnabled;
    private int fGroupBorderStyle;
    private int fGroupNumberOfColumns;
    private int fButtonsStyle;

    /**
     * @param buttonsStyle
     *            SWT.RADIO, SWT.CHECK or SWT.TOGGLE
     * @param buttonNames
     *            the texts of the buttons
     * @param nColumns
     *            the number of columns the buttons are laid out in
     */
    public SelectionButtonDialogFieldGroup(int buttonsStyle, String[] buttonNames, int nColumns) {
        this(buttonsStyle, buttonNames, nColumns, SWT.NONE);
    }

    public SelectionButtonDialogFieldGroup(int buttonsStyle, String[] buttonNames, int nColumns, int borderStyle) {
        super();
        // Only these three styles keep a selection state; any other style fails the assertion
        // before any field is set.
        Assert.isTrue(buttonsStyle == SWT.RADIO || buttonsStyle == SWT.CHECK || buttonsStyle == SWT.TOGGLE);
        fButtonNames = buttonNames;
        int nButtons = buttonNames.length;
        fButtonsSelected = new boolean[nButtons];
        fButtonsEnabled = new boolean[nButtons];
        for (int i = 0; i < nButtons; i++) {
            fButtonsSelected[i] = false;
            fButtonsEnabled[i] = true;
        }
        // A radio group starts with its first button selected, so a choice exists before the
        // caller sets one.
        if (buttonsStyle == SWT.RADIO) {
            fButtonsSelected[0] = true;
        }
        fGroupBorderStyle = borderStyle;
        // A column count of zero or less puts every button in one row: three names with nColumns 0
        // give three columns.
        fGroupNumberOfColumns = (nColumns <= 0) ? nButtons : nColumns;
        fButtonsStyle = buttonsStyle;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.utils.dialogs.internal.DialogField#doFillIntoGrid
     * (org.eclipse.swt.widgets.Composite, int)
     */
    public Control[] doFillIntoGrid(Composite parent, int nColumns) {
        // The buttons form a single control spanning all nColumns cells of the parent's grid row,
        // so one control is returned.
        assertEnoughColumns(nColumns);
        Composite buttonsgroup = getSelectionButtonsGroup(parent);
        GridData gd = new GridData();
        gd.horizontalSpan = nColumns;
        buttonsgroup.setLayoutData(gd);
        return new Control[] {buttonsgroup};
    }

    /**
     * The composite (or titled group) holding the buttons, created in parent on the first call.
     */
    public Composite getSelectionButtonsGroup(Composite parent) {
        // Widgets are built once; later calls return the same composite whatever parent is passed.
        if (fButtonComposite == null) {
            assertCompositeNotNull(parent);
            GridLayout layout = new GridLayout();
            layout.makeColumnsEqualWidth = true;
            layout.numColumns = fGroupNumberOfColumns;

            // A non-empty label becomes the title of a Group with the constructor's border style;
            // without one, a plain composite with zero margins keeps the buttons flush with the
            // surrounding fields.
            if (fLabelText != null && fLabelText.length() > 0) {
                Group group = new Group(parent, fGroupBorderStyle);
                group.setFont(parent.getFont());
                group.setText(fLabelText);
                fButtonComposite = group;
            } else {
                fButtonComposite = new Composite(parent, SWT.NONE);
                layout.marginHeight = 0;
                layout.marginWidth = 0;
            }
            fButtonComposite.setLayout(layout);

            int nButtons = fButtonNames.length;
            fButtons = new Button[nButtons];
            for (int i = 0; i < nButtons; i++) {
                fButtons[i] = createSelectionButton(i, fButtonComposite);
            }
            int nRows = nButtons / fGroupNumberOfColumns;
            int nFillElements = nRows * fGroupNumberOfColumns - nButtons;
            for (int i = 0; i < nFillElements; i++) {
                createEmptySpace(fButtonComposite);
            }
        }
        return fButtonComposite;
    }

    private Button createSelectionButton(final int index, Composite group) {
        Button button = new Button(group, fButtonsStyle | SWT.LEFT);
        button.setFont(group.getFont());
        button.setText(fButtonNames[index]);
        // A button is enabled only when both the whole field and its own flag allow it;
        // updateEnableState reapplies the same rule.
        button.setEnabled(isEnabled() && fButtonsEnabled[index]);
        // Applies a selection stored before the widgets existed, such as the default first radio
        // button.
        button.setSelection(fButtonsSelected[index]);
        button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        button.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // The index is captured per button so the handler knows which flag to update.
                doWidgetSelected(index, (Button) e.widget);
            }
        });
        return button;
    }

    private static void createEmptySpace(Composite parent) {
        // A zero-size composite fills one grid cell without taking visible space.
        new Composite(parent, SWT.NONE).setLayoutData(new GridData(0, 0));
    }

    private void doWidgetSelected(int index, Button button) {
        boolean selected = button.getSelection();
        // SWT also sends a selection event to the radio button that loses its selection, so both
        // flags stay in step; the listener hears only of real changes.
        if (fButtonsSelected[index] != selected) {
            fButtonsSelected[index] = selected;
            dialogFieldChanged();
        }
    }

    /**
     * The button at index, or null while the buttons are not created.
     */
    public Button getSelectionButton(int index) {
        if (index >= 0 && fButtons != null && index < fButtons.length) {
            return fButtons[index];
        }
        return null;
    }

    public boolean isSelected(int index) {
        // The stored flag is valid before and after the widgets exist; an out-of-range index reads
        // as false.
        if (index >= 0 && index < fButtonsSelected.length) {
            return fButtonsSelected[index];
        }
        return false;
    }

    public void setSelection(int index, boolean selected) {
        // Setting a Button's selection in code raises no selection event, so the listener is
        // notified here directly.
        if (index >= 0 && index < fButtonsSelected.length && fButtonsSelected[index] != selected) {
            fButtonsSelected[index] = selected;
            if (fButtons != null && isOkToUse(fButtons[index])) {
                fButtons[index].setSelection(selected);
            }
            dialogFieldChanged();
        }
    }

    protected void updateEnableState() {
        super.updateEnableState();
        if (fButtons != null) {
            boolean enabled = isEnabled();
            for (int i = 0; i < fButtons.length; i++) {
                if (isOkToUse(fButtons[i])) {
                    // Disposed buttons are skipped.
                    fButtons[i].setEnabled(enabled && fButtonsEnabled[i]);
                }
            }
        }
    }

    static {
        Tracer.register(cvsRevision);
    }
}
