/*
 * Modal dialog that lets the user pick one complex attribute type from a drop-down filled by
 * BOEditorHelper.getOnlyComplexAttributeTypes. OK is accepted only when a list entry is selected;
 * the chosen text is then stored and the dialog closes. Callers read getExtensionComplexAttribute
 * after open returns, and cancelling leaves that value null.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class BOComplexTypeSelectionDialog extends Dialog implements SelectionListener {
    private Combo combo;

    private final BOComplexElementsMappingPage complexMappingPage;

    private static final transient Log LOG = LogFactory.getLog(BOComplexTypeSelectionDialog.class.getName());

    private static final String ERROR = "Error";

    /**
     * Set only in okPressed, so it stays null until OK passes validation.
     */
    private String extensionComplexAttr;
    protected KeyListener fkeylistener;

    /**
     * Widgets are not built here; JFace creates them later through createDialogArea when the
     * dialog opens.
     */
    public BOComplexTypeSelectionDialog(Shell parentShell, BOComplexElementsMappingPage attributesPage) {
        super(parentShell);
        this.complexMappingPage = attributesPage;
        if (LOG.isDebugEnabled()) {
            LOG.debug("invoked Attribute dialog");
        }
    }

    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText("Add Complex Type");
        shell.setImage(BPDConstants.ICON_OTHER);
    }

    private void createCombo(Composite contents) {
        
        // Each key release opens the drop-down list, so typing into the editable combo shows the
        // available types.
        fkeylistener = new KeyListener() {
            public void keyReleased(KeyEvent event) {
                combo.setListVisible(true);

            }

            public void keyPressed(KeyEvent event) {
            }

        };
        combo = new Combo(contents, SWT.DROP_DOWN);
        String[] stType = BOEditorHelper.getOnlyComplexAttributeTypes();
        // setting the grid data for the combo box
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalSpan = 1;
        combo.setLayoutData(data);
        combo.addKeyListener(fkeylistener);
        // A null type array leaves the combo empty, and then OK can never pass validation.
        if (stType != null) {

            int comboListCount = stType.length;
            for (int i = 0; i < comboListCount; i++) {
                combo.add(stType[i]);
            }
        }
    }

    public Control createDialogArea(Composite parent) {

        Composite contents = (Composite) super.createDialogArea(parent);

        createDetailsArea(contents);

        return contents;
    }

    private void createDetailsArea(Composite contents) {

        Composite composite = BOEditorHelper.createComposite(contents, 2, 1, -1, -1, true, false);
        BOEditorHelper.createLabel(composite, "Attribute Type:", 2);
        // createCombo must run first because it assigns the combo field that the next line
        // registers on.
        createCombo(composite);
        combo.addSelectionListener(this);
    };

    protected void okPressed() {
        // validate here
        if (!validateEntries()) {
            // if validation fails return from here
            return;
        }
        // The combo text is read only after validation has confirmed that a list entry is
        // selected.
        this.setExtensionComplexAttribute(combo.getText());
        close();
    }

    private void setExtensionComplexAttribute(String complexType) {
        this.extensionComplexAttr = complexType;

    }
    public String getExtensionComplexAttribute(){
        return this.extensionComplexAttr;
    }

    private boolean validateEntries() {
        // When the index is -1, the error is shown and okPressed returns without closing the
        // dialog.
        int selectedIndex = combo.getSelectionIndex();//-1 for none selection
        if (selectedIndex == -1) {
            MessageDialog.openError(this.getShell(), ERROR, "Attribute type has to be selected");
            return false;
        }
       
        return true;
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    
    }

    public void widgetSelected(SelectionEvent arg0) {
        
     
    }

}
