/*
 * Wizard page that collects the folder and name of a new Business Object file, proposes a default
 * name such as BO1.bod, and adds a group of Public, Protected and Private radio buttons. Each
 * button's listener writes the matching constant into selectedModifier, which BOWizard reads and
 * passes back into finish. finish checks or appends the bod extension and creates the file from a
 * template resource. It then records the chosen modifier as a session property on the new file.
 * Page completion follows validatePage, which also requires the designer plugin to be connected.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.wizards;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.CommonConstants;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * 
 * Wizard page to enter the name and access modifier of a new Business Object file.
 */
public class BOWizardPage extends WizardNewFileCreationPage {
    /**
     * Shared by every page instance. BO1.bod is proposed first, and the counter is incremented
     * only after a file is created, so the next wizard proposes BO2.bod.
     */
    private static int exampleCount = 1;

    private ISelection selection;

    private IWorkbench workbench;

    /**
     * Extension without the dot. It is used for the default name, the extension check in finish
     * and the suffix search in getFileNameNoExt.
     */
    private static String EXTENSION = "bod";
    
    /**
     * Starts as public to match the public radio button, which is selected initially.
     */
    private String selectedModifier = CommonConstants.ACCESS_MODIFIER_PUBLIC;
    
    private Button publicButton = null;
    private Button protectedButton = null;
    private Button privateButton = null;
    
    /**
     * Static flag set to true once any page builds its controls, and read through isShowDirty.
     */
    private static boolean showDirty = false;
    

    public BOWizardPage(IStructuredSelection selection, IWorkbench workbench) {
        super("BO Wizard Page", selection);//$NON-NLS-1$
        setTitle(BPDMessages.CreateBOPage_Title);
        setDescription(BPDMessages.CreateBOPage_Description);
        this.selection = selection;
        this.workbench = workbench;
        // The page starts incomplete when the plugin is not connected.
        setPageComplete(BpdesignerPlugin.isConnected());
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    @Override
    public void createControl(Composite parent) {
        // The superclass builds the container and file-name controls and the page composite, and
        // the modifier group is appended to that composite.
        super.createControl(parent);
        Composite composite = (Composite) getControl();
        setErrorMessage(null);
        // Default name from the shared counter, for example BO1.bod on first use.
        setFileName("BO" + exampleCount + "." + EXTENSION);//$NON-NLS-1$ //$NON-NLS-2$
        addAccessMidifierToContainer(composite);
        setPageComplete(validatePage());
        setShowDirty(true);
    }

    private void addAccessMidifierToContainer(Composite container) {

        org.eclipse.swt.widgets.Group group = new org.eclipse.swt.widgets.Group(container, 0);
        GridLayout gridLayout = new GridLayout();
        group.setLayout(gridLayout);

        group.setText("Access Modifier");
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Three columns place the three radio buttons side by side.
        Composite composite_access_modifier = createComposite(group, 3);

        // public
        publicButton = new Button(composite_access_modifier, SWT.RADIO);
        publicButton.setText("Public");
        publicButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                selectedModifier =CommonConstants.ACCESS_MODIFIER_PUBLIC;
            }
        });
        // Pre-selected so the visible choice matches the field's initial public value.
        publicButton.setSelection(true);
        GridData data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        publicButton.setLayoutData(data);
        // Protected
        protectedButton = new Button(composite_access_modifier, SWT.RADIO);
        protectedButton.setText("Protected");
        protectedButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                selectedModifier = CommonConstants.ACCESS_MODIFIER_PROTECTED;
            }
        });
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        protectedButton.setLayoutData(data);
        // private
        privateButton = new Button(composite_access_modifier, SWT.RADIO);
        privateButton.setText("Private");
        privateButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                selectedModifier = CommonConstants.ACCESS_MODIFIER_PRIVATE;
            }
        });
        data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        privateButton.setLayoutData(data);
    }

    /**
     * Creates a composite with "numOfColumns" and sets the default layout data to <code>GridData(FILL_BOTH)</code>
     */
    private Composite createComposite(Composite container, int numOfColumns) {
        Composite comp = new Composite(container, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = numOfColumns;
        comp.setLayout(gridLayout);
        GridData data = new GridData();
        data.verticalAlignment = GridData.FILL;
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        comp.setLayoutData(data);
        return comp;
    }

    /**
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#getInitialContents()
     * @return the template contents of a new Business Object file
     */
    protected InputStream getInitialContents() {
        // Template loaded through the BankFusion resource loader;
        // WizardNewFileCreationPage.createNewFile writes these contents into the new file.
        InputStream isMap = BankFusionResourceSupport.getResourceLoader()
                .getInputStreamResource(
                        "bo/profile/" + "newbotemplate."
                                + "bod");//$NON-NLS-1$
        return isMap;
    }

    /**
     * Creates the new file and stores the initial access modifier as a session property on it.
     */
    public IFile finish(String selectedModifier) {
        IFile newFile = null;
        // The modifier parameter shadows the field; callers pass either the page's choice or a
        // base artefact's modifier.
        String fileName = super.getFileName();
        if (null != fileName) {
            // Only the text after the last dot is checked. "Foo.txt" is rejected with an error and
            // null, "Foo" becomes "Foo.bod", and "Foo.BOD" passes because the comparison ignores
            // case.
            int dotLoc = fileName.lastIndexOf('.');
            if (dotLoc != -1) {
                String ext = fileName.substring(dotLoc + 1);
                if (!ext.equalsIgnoreCase(EXTENSION)) {
                    setErrorMessage("Message extension must be \"" + EXTENSION
                            + "\"");//$NON-NLS-1$ //$NON-NLS-2$
                    return newFile;
                }
            } else {
                super.setFileName(fileName + "." + EXTENSION);//$NON-NLS-1$
            }
            
            newFile = createNewFile();
            // createNewFile returns null when creation fails, and the counter then stays
            // unchanged.
            if (newFile == null) {
                return newFile;
            }
            try {
            	// The placeholder "invalid" is stored as private. A failure to set the property is
            	// only printed, and the file is still returned.
            	if(selectedModifier.equals("invalid"))
            		newFile.setSessionProperty(BPDConstants.QN_INITIAL_ACCESS_MODIFIER,
                        "private");
            	else
            		newFile.setSessionProperty(BPDConstants.QN_INITIAL_ACCESS_MODIFIER,
                        selectedModifier);
			} catch (CoreException e) {
				e.printStackTrace();
			}
            exampleCount++;
        }
        return newFile;
    }

    @Override
    protected boolean validatePage() {

        // Checks run in order and stop at the first failure. Name legality comes first and sets or
        // clears the error message, then the inherited container and name checks, then the server
        // connection, which sets no message.
        if (!validateFileName())
            return false;
        if (!super.validatePage())
            return false;
        if (!BpdesignerPlugin.isConnected())
            return false;

        return true;
    }

    /**
     * Checks that the file name without its extension is a legal name
     */
    private boolean validateFileName() {
        String name = getFileNameNoExt();
        if(BPDUtil.isNameLegal(name)){
        	setErrorMessage(null);
            return true;
        }
        setErrorMessage("File name is illegal");
        return false;
    }

    private String getFileNameNoExt() {
        String name = getFileName();
        // Cuts at the first ".bod" anywhere in the name: "x.bodmas.bod" gives "x", and "Order"
        // stays "Order".
        int idx = name.indexOf("." + EXTENSION); //$NON-NLS-1$
        if (idx != -1) {
            name = name.substring(0, idx);
        }
        return name;
    }

	public String getSelectedModifier() {
		return selectedModifier;
	}

	/**
	 * Lets callers replace the radio choice without changing which button is shown as selected.
	 */
	public void setSelectedModifier(String selectedModifier) {
		this.selectedModifier = selectedModifier;
	}

	public static void setShowDirty(boolean showDirty) {
		BOWizardPage.showDirty = showDirty;
	}

	public static boolean isShowDirty() {
		return showDirty;
	}

    
}
