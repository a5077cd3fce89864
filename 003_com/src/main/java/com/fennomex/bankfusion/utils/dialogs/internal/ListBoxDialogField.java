/*
 * Restricts the combo field to its own items. A selection yields the chosen item or an empty
 * string, typed edits are rolled back to the stored text, and once the combo exists setText
 * ignores any value that is not in the list.
 */
package com.fennomex.bankfusion.utils.dialogs.internal;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;

public class ListBoxDialogField extends ComboDialogField {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected void doModifySelection(SelectionEvent e) {
        if (isOkToUse(fComboBox)) {
            // An index of -1 means no list item is chosen, so free text is stored as the empty
            // string.
            if (fComboBox.getSelectionIndex() != -1) {
                fSelected = fComboBox.getText();
            } else {
                fSelected = "";
            }
        }
        if (!previousSelected.equals(fSelected)) {
            previousSelected = fSelected;
            dialogFieldChanged();
        }
    }

    protected void doModifyText(ModifyEvent e) {
        if (isOkToUse(fComboBox)) {
            // Writes the stored text back with the listeners detached, so typing is undone and
            // nothing is notified.
            setTextWithoutUpdate(fSelected);
        }
    }

    public void setText(String selection) {
        // Before the widget exists, any value is accepted.
        if (isOkToUse(fComboBox) && fComboBox.indexOf(selection) == -1) {
            return;
        }
        fSelected = selection;
        if (isOkToUse(fComboBox)) {
            fComboBox.setText(selection);
        } else {
            dialogFieldChanged();
        }
    }
}
