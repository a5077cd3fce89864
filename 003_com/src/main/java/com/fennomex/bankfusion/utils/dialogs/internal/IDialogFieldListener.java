/*
 * Callback that receives the DialogField whose value has changed.
 */
package com.fennomex.bankfusion.utils.dialogs.internal;

public interface IDialogFieldListener {

    public abstract void dialogFieldChanged(DialogField field);
}
