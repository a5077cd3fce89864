package com.fennomex.bankfusion.utils.dialogs.internal;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * A label plus a single-line text. fText keeps the value while the text control is not created or
 * not usable; every edit of the control notifies the listener.
 */
public class StringDialogField extends DialogField {

    public static final String cvsRevision = "$Revision: 1.1 $";
    protected String fText;
    protected Text fTextControl;
    protected ModifyListener fModifyListener;

    public StringDialogField() {
        super();
        fText = ""; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.utils.dialogs.internal.DialogField#doFillIntoGrid
     * (org.eclipse.swt.widgets.Composite, int)
     */
    public Control[] doFillIntoGrid(Composite parent, int nColumns) {
        assertEnoughColumns(nColumns);
        Control label = getControl(parent);
        label.setLayoutData(gridDataForLabel(1));
        Text text = getTextControl(parent);
        text.setLayoutData(gridDataForText(nColumns - 1));
        return new Control[] {label, text};
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.utils.dialogs.internal.DialogField#getNumberOfControls()
     */
    public int getNumberOfControls() {
        return 2;
    }

    protected static GridData gridDataForText(int span) {
        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = span;
        return gd;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.utils.dialogs.internal.DialogField#setFocus()
     */
    public boolean setFocus() {
        if (isOkToUse(fTextControl)) {
            fTextControl.setFocus();
            fTextControl.setSelection(0, fTextControl.getText().length());
        }
        return true;
    }

    /**
     * The style of the text control; subclasses ask for other kinds of text.
     */
    protected int getTextStyle() {
        return SWT.SINGLE | SWT.BORDER;
    }

    /**
     * The text control of the field, created in parent on the first call with the current value.
     */
    public Text getTextControl(Composite parent) {
        if (fTextControl == null) {
            assertCompositeNotNull(parent);
            fModifyListener = new ModifyListener() {

                public void modifyText(ModifyEvent e) {
                    doModifyText(e);
                }
            };

            fTextControl = new Text(parent, getTextStyle());
            // the value set before the control existed is shown before the listener is added
            fTextControl.setText(fText);
            fTextControl.setFont(parent.getFont());
            fTextControl.addModifyListener(fModifyListener);
            fTextControl.setEnabled(isEnabled());
        }
        return fTextControl;
    }

    protected void doModifyText(ModifyEvent e) {
        if (isOkToUse(fTextControl)) {
            fText = fTextControl.getText();
        }
        dialogFieldChanged();
    }

    protected void updateEnableState() {
        super.updateEnableState();
        if (isOkToUse(fTextControl)) {
            fTextControl.setEnabled(isEnabled());
        }
    }

    public String getText() {
        return fText;
    }

    /**
     * With a usable control the listener hears of the change through the control's modify event;
     * without one it is told directly.
     */
    public void setText(String text) {
        fText = text;
        if (isOkToUse(fTextControl)) {
            fTextControl.setText(text);
        } else {
            dialogFieldChanged();
        }
    }

    /**
     * Changes the value without notifying the listener.
     */
    public void setTextWithoutUpdate(String text) {
        fText = text;
        if (isOkToUse(fTextControl)) {
            fTextControl.removeModifyListener(fModifyListener);
            fTextControl.setText(text);
            fTextControl.addModifyListener(fModifyListener);
        }
    }

    static {
        Tracer.register(cvsRevision);
    }
}
