package com.fennomex.bankfusion.activitystepeditor.edit.dialogs;

import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Attribute selector for adding several tags in one go: besides the tag name and description it
 * takes a currency code for currency tags and shows what is wrong with the current entry. The
 * tag name is valid when it is blank (a name is generated then) or a legal name that the tag list
 * does not hold yet; the currency code is valid when it is blank or three letters.
 */
public class AttributeSelector extends SimpleAttributeSelector {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final int CURRENCY_CODE_LENGTH = 3;

    protected Text fTagCurrencyCode;
    private Label fErrorLabel;
    private boolean fValidCurrency = true;
    private String fError;

    public AttributeSelector(Shell parent, String title, Image image, ILabelProvider elementRenderer,
            ILabelProvider qualifierRenderer, boolean ignoreCase, boolean matchEmtpyString, String tagType) {
        super(parent, title, image, elementRenderer, qualifierRenderer, ignoreCase, matchEmtpyString, tagType);
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    @Override
    public Control createDialogArea(Composite parent) {
        Composite contents = (Composite) super.createDialogArea(parent);
        fTagCurrencyCode = createCurrencyCodeText(contents);
        fErrorLabel = new Label(contents, SWT.LEFT);
        fErrorLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        fErrorLabel.setText(""); //$NON-NLS-1$
        return contents;
    }

    private Text createCurrencyCodeText(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Currency Code");

        Text text = new Text(parent, SWT.BORDER);
        GridData spec = new GridData();
        spec.grabExcessVerticalSpace = false;
        spec.grabExcessHorizontalSpace = true;
        spec.horizontalAlignment = GridData.FILL;
        spec.verticalAlignment = GridData.BEGINNING;
        text.setLayoutData(spec);
        text.setTextLimit(CURRENCY_CODE_LENGTH);
        // only a currency attribute takes a code; updateCurrencyField enables it for one
        text.setEnabled(false);
        text.addListener(SWT.Modify, new Listener() {
            public void handleEvent(Event evt) {
                validateEntry();
            }
        });
        return text;
    }

    /**
     * The currency code text of the dialog.
     */
    public Text getTagCurrencyCode() {
        return fTagCurrencyCode;
    }

    public boolean getValidCurrency() {
        return fValidCurrency;
    }

    /**
     * Shows errorText under the entry fields; null clears it.
     */
    protected void setError(String errorText) {
        fError = errorText;
        if (fErrorLabel != null && !fErrorLabel.isDisposed()) {
            if (fError != null) {
                fErrorLabel.setForeground(ColorConstants.red);
                fErrorLabel.setText(fError);
            } else {
                fErrorLabel.setForeground(ColorConstants.black);
                fErrorLabel.setText(""); //$NON-NLS-1$
            }
        }
    }

    @Override
    protected void handleUpperSelectionChanged() {
        super.handleUpperSelectionChanged();
        updateCurrencyField();
        validateEntry();
    }

    @Override
    protected void handleTagNameChange() {
        validateEntry();
    }

    /**
     * Enables the currency code for a currency attribute only, and clears it for any other.
     */
    private void updateCurrencyField() {
        if (fTagCurrencyCode == null || fTagCurrencyCode.isDisposed()) {
            return;
        }
        boolean currency = false;
        TableItem[] selection = fUpperList.getSelection();
        if (selection.length > 0) {
            currency = DataType.CURRENCY.equals(selection[0].getData());
        }
        if (!currency && fTagCurrencyCode.getText().length() > 0) {
            fTagCurrencyCode.setText(""); //$NON-NLS-1$
        }
        fTagCurrencyCode.setEnabled(currency);
    }

    /**
     * Checks the tag name and currency code, shows the first fault and updates the buttons.
     */
    protected void validateEntry() {
        String error = null;
        String name = (fTagText == null || fTagText.isDisposed()) ? "" : fTagText.getText().trim(); //$NON-NLS-1$
        if (name.length() > 0 && !BPDUtil.isNameLegal(name)) {
            error = "Space or illegal character(s) present in name";
        } else if (name.length() > 0 && nameExists(name)) {
            error = "Name already exists";
        }
        setValidTag(error == null && getWidgetSelection() != null && !getAbstractType());

        String code = (fTagCurrencyCode == null || fTagCurrencyCode.isDisposed()) ? "" : fTagCurrencyCode.getText().trim(); //$NON-NLS-1$
        fValidCurrency = code.length() == 0 || isCurrencyCode(code);
        if (error == null && !fValidCurrency) {
            error = "Currency code must be three letters";
        }
        if (error == null && getAbstractType()) {
            error = "Attribute is of abstract type.";
        }
        setError(error);
        updateOkState();
    }

    private static boolean isCurrencyCode(String code) {
        if (code.length() != CURRENCY_CODE_LENGTH) {
            return false;
        }
        for (int i = 0; i < code.length(); i++) {
            if (!Character.isLetter(code.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the tag list already holds a tag of this name (case ignored).
     */
    private boolean nameExists(String name) {
        if (fList == null) {
            return false;
        }
        for (Iterator it = fList.getElements().iterator(); it.hasNext();) {
            Object element = it.next();
            if (element instanceof AttributeWrapper) {
                String tagName = ((AttributeWrapper) element).getTagName();
                if (tagName != null && tagName.equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void updateOkState() {
        // the button bar is created after the dialog area; until then there is nothing to update
        if (getOkButton() == null) {
            return;
        }
        updateAddButtonState();
    }

    /**
     * Sets the enable state of the buttons from the current entry; subclasses with more buttons
     * extend it.
     */
    protected void updateAddButtonState() {
        Button okButton = getOkButton();
        if (okButton != null) {
            okButton.setEnabled(getWidgetSelection() != null && getValidTag() && getValidCurrency());
        }
    }
}
