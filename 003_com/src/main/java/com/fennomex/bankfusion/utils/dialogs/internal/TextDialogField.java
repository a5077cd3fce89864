/*
 * Shows the field's value in a bordered, wrapping multi-line text area with a vertical scroll bar,
 * sized to four lines, beside a top-aligned label; value handling and notification come from
 * StringDialogField.
 */
package com.fennomex.bankfusion.utils.dialogs.internal;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * A label plus a multi-line, wrapping text area; otherwise it behaves as a StringDialogField.
 */
public class TextDialogField extends StringDialogField {

    public static final String cvsRevision = "$Revision: 1.1 $";
    /**
     * Number of text lines the area shows without scrolling.
     */
    private static final int VISIBLE_LINES = 4;

    public TextDialogField() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.utils.dialogs.internal.StringDialogField#doFillIntoGrid
     * (org.eclipse.swt.widgets.Composite, int)
     */
    public Control[] doFillIntoGrid(Composite parent, int nColumns) {
        assertEnoughColumns(nColumns);
        Control label = getControl(parent);
        GridData labelData = gridDataForLabel(1);
        // Top alignment keeps the label beside the first line of the tall text area instead of
        // centred against it.
        labelData.verticalAlignment = GridData.BEGINNING;
        label.setLayoutData(labelData);
        Text text = getTextControl(parent);
        GridData gd = gridDataForText(nColumns - 1);
        // The height hint is four text lines: with a line height of 15 pixels the area asks for
        // 60.
        gd.heightHint = text.getLineHeight() * VISIBLE_LINES;
        text.setLayoutData(gd);
        return new Control[] {label, text};
    }

    protected int getTextStyle() {
        return SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER;
    }

    static {
        Tracer.register(cvsRevision);
    }
}
