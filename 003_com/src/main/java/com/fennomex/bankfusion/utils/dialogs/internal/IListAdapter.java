/*
 * Callbacks for a custom button pressed at an index, and for selection changes.
 */
package com.fennomex.bankfusion.utils.dialogs.internal;

public interface IListAdapter {

    public abstract void customButtonPressed(DialogField field, int index);

    public abstract void selectionChanged(DialogField field);
}
