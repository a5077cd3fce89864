package com.fennomex.bankfusion.utils.dialogs.internal;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * A selection dialog with a status line whose result is computed when OK is pressed. It adds the
 * notion of one primary result and one primary initial selection to the workbench's dialog.
 */
public abstract class SelectionStatusDialog extends org.eclipse.ui.dialogs.SelectionStatusDialog {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public SelectionStatusDialog(Shell parent) {
        super(parent);
    }

    /**
     * The first element of the result, or null when there is no result.
     */
    public Object getPrimaryResult() {
        Object[] result = getResult();
        if (result == null || result.length == 0) {
            return null;
        }
        return result[0];
    }

    /**
     * Makes selection the only initial selection of the dialog (null is kept as such).
     */
    public void setInitialSelection(Object selection) {
        setInitialSelections(new Object[] {selection});
    }

    /**
     * The first initial selection, or null when none was set.
     */
    protected Object getPrimaryInitialSelection() {
        List result = getInitialElementSelections();
        if (result == null || result.isEmpty()) {
            return null;
        }
        return result.get(0);
    }

    static {
        Tracer.register(cvsRevision);
    }
}
