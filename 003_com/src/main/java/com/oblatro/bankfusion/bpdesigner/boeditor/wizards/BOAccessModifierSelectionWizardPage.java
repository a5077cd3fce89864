/*
 * Wizard page that shows the current namespace in bold and lets the user pick public, protected or
 * private for a new artefact through a radio group. The choice is kept in selectedModifier. That
 * field starts as private and is updated by the radio group's property listener, and callers read
 * it through getSelectedModifier. The page swaps the inherited file-creation controls for its own
 * composite. It is complete as soon as it is built and never offers a Next page.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.wizards;

import com.oblatro.bankfusion.common.constant.CommonConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;

import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class BOAccessModifierSelectionWizardPage extends WizardNewFileCreationPage {

    /**
     * Value returned by getSelectedModifier; it stays private until the user picks another radio
     * option.
     */
    private String               selectedModifier = CommonConstants.ACCESS_MODIFIER_PRIVATE;

    /**
     * Page showing the current namespace and letting the user pick the access modifier of the new artefact.
     * 
     * @param selection
     *            - <code>IStructuredSelection</code>
     * @param pageName
     */
    public BOAccessModifierSelectionWizardPage(IStructuredSelection selection, String pageName) {
        super(pageName, selection);
        super.setTitle("Artefact Scoping Details");
        super.setDescription("Verify the namespace and select the access modifier with which the artefact will get created.");
    }

    @Override
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        composite.setLayout(layout);
        layout.numColumns = 3;
        layout.verticalSpacing = 4;

        Label label = new Label(composite, SWT.NONE);
        label.setText("The artefact will be created in the following namespace:");

        label = new Label(composite, SWT.NONE);
        Font font = label.getFont();
        FontData data = font.getFontData()[0];
        data.setStyle(SWT.BOLD);
        // Bold copy of the label's font; it is a native SWT resource, so the dispose listener
        // below frees it when the label is disposed.
        final Font boldFont = new Font(label.getDisplay(), data);
        label.setFont(boldFont);
        label.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                boldFont.dispose();
            }
        });
        // SWT labels reject null text, so a missing namespace is shown as an empty string.
        if (BpdesignerPlugin.getCurrentNameSpace() == null)
            label.setText("");
        else
            label.setText(BpdesignerPlugin.getCurrentNameSpace());
        // Empty placeholder label after the namespace label.
        label = new Label(composite, SWT.NONE);
        
        // Each option's label and stored value are the same constant, so the listener receives the
        // modifier string itself; for example, choosing the protected option stores
        // ACCESS_MODIFIER_PROTECTED.
        String[][] radioOptions = { { CommonConstants.ACCESS_MODIFIER_PUBLIC , CommonConstants.ACCESS_MODIFIER_PUBLIC }, { CommonConstants.ACCESS_MODIFIER_PROTECTED, CommonConstants.ACCESS_MODIFIER_PROTECTED }, {CommonConstants.ACCESS_MODIFIER_PRIVATE, CommonConstants.ACCESS_MODIFIER_PRIVATE}};		
		RadioGroupFieldEditor radio = new RadioGroupFieldEditor("radio", "Select Access Modifier", 1, radioOptions, composite, true);
		radio.loadDefault();
		radio.setPropertyChangeListener(new IPropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent arg) {
// Maintain a return value attribute. Store the selection made in it.
				selectedModifier = (String)arg.getNewValue();
			}
		});
		
		
        // The inherited file-creation controls are still built on the parent and then hidden, and
        // the custom composite becomes the page control, so only the namespace and the modifier
        // choice are visible.
        super.createControl(parent);
        getControl().setVisible(false);
        setControl(composite);
        setPageComplete(true);
    }

    @Override
    protected boolean validatePage() {

        // Completion is blocked only when the stored modifier is the placeholder string "invalid".
        if ("invalid".equals(selectedModifier)) {
            setErrorMessage("You need to select an access modifier.");
            return false;
        }

        return true;
    }

    public String getSelectedModifier() {
        return selectedModifier;
    }

    /**
     * Returning false keeps the wizard's Next button disabled on this page.
     */
    public boolean canFlipToNextPage() {
    	return false;
    }
}
