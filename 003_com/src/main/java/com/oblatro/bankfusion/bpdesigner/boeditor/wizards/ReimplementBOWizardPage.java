/*
 * This page lets the user choose a container and a file name for a re-implemented business object
 * file with the "bod" extension, and pick its access modifier from three radio buttons.
 * createControl builds the standard new-file controls, prefills a name from a counter and adds the
 * modifier group. It then sets page completion from validatePage, which also requires a server
 * connection. finish checks or appends the extension, creates the file from a template resource,
 * stores the given modifier on it as a session property and advances the counter. The counter and
 * the showDirty flag are static, so every instance of the page shares them.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.wizards;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.CommonConstants;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class ReimplementBOWizardPage extends WizardNewFileCreationPage {
    
    /**
     * Shared by all page instances; it builds the default name, so the first page suggests
     * "BO1.bod", and it advances only after finish gets past the extension check.
     */
    private static int exampleCount = 1;

    private static String EXTENSION = "bod";
    
    /**
     * Static, so setting it from one page is seen through isShowDirty everywhere; createControl
     * turns it on.
     */
    private static boolean showDirty = false;

    private ISelection selection;

    private IWorkbench workbench;

    private static final String ReimplementBOWizardPage_Title = "Re-implement BO";
    private static final String ReimplementBOWizardPage_Description = "Re-implement BO";
       
    private IFile file;

    IProgressMonitor monitor;
    
    /**
     * Starts as public to match the radio button that is preselected; each radio listener
     * overwrites it.
     */
    private String selectedModifier = CommonConstants.ACCESS_MODIFIER_PUBLIC;
    private Button publicButton = null;
    private Button protectedButton = null;
    private Button privateButton = null;
    
    

    public ReimplementBOWizardPage(IStructuredSelection selection,
            IWorkbench workbench, IFile file) {
        super("BO Wizard Page", selection);
        this.file = file;
        setTitle(ReimplementBOWizardPage_Title);
        setDescription(ReimplementBOWizardPage_Description);
        this.selection = selection;
        this.workbench = workbench;
        // Completion is provisional here and is recomputed by createControl once the name field
        // exists.
        setPageComplete(BpdesignerPlugin.isConnected());
    }

    public void createControl(Composite parent) {
      
        super.createControl(parent);
        Composite composite = (Composite) getControl();

        setErrorMessage(null);

        setFileName("BO" + exampleCount + "." + EXTENSION);
        
        addAccessMidifierToContainer(composite);

        // Runs after setFileName so the prefilled name is part of the check.
        setPageComplete(validatePage());
        
        setShowDirty(true);
    }

    /**
     * The three radio buttons sit in a three-column composite, so they share one row inside the
     * group. Only their selection events change selectedModifier.
     */
    private void addAccessMidifierToContainer(Composite container) {
        
        Group group = new Group(container,SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        group.setLayout(gridLayout);
        group.setText("Access Modifier");
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Composite composite_access_modifier = createComposite (group, 3);

        publicButton = new Button(composite_access_modifier, SWT.RADIO);
        publicButton.setText("Public");
        publicButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                selectedModifier = CommonConstants.ACCESS_MODIFIER_PUBLIC;

            }

        });
        // Preselected so the visible choice agrees with the field's initial public value.
        publicButton.setSelection(true);
        GridData data = new GridData();
        data.horizontalAlignment = SWT.FILL;
        publicButton.setLayoutData(data);

        protectedButton = new Button(composite_access_modifier, SWT.RADIO);
        protectedButton.setText("Protected");
        protectedButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                selectedModifier = CommonConstants.ACCESS_MODIFIER_PROTECTED;
            }
        });
        GridData data1 = new GridData();
        data1.horizontalAlignment = SWT.FILL;
        protectedButton.setLayoutData(data1);

        privateButton = new Button(composite_access_modifier, SWT.RADIO);
        privateButton.setText("Private");
        privateButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                selectedModifier = CommonConstants.ACCESS_MODIFIER_PRIVATE;
            }
        });
        GridData data2 = new GridData();
        data2.horizontalAlignment = SWT.FILL;
        privateButton.setLayoutData(data2);
    }

    /**
     * The returned composite fills and grabs the spare space in both directions.
     */
    private Composite createComposite(Composite parent, int numColumns) {
        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.numColumns = numColumns;
        composite.setLayout(layout);

       
        GridData data = new GridData();
        data.verticalAlignment = GridData.FILL;
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        composite.setLayoutData(data);

        return composite;
    }

    /**
     * createNewFile uses this stream as the new file's contents, so every file starts as a copy of
     * this template.
     */
    protected InputStream getInitialContents() {
		InputStream isMap;		
		isMap = BankFusionResourceSupport.getResourceLoader().getInputStreamResource("bo/profile/newbotemplate.bod");
		return isMap;
    }


    /**
     * The argument, not selectedModifier, is what gets stored on the file. With a null name
     * nothing happens and null is returned. "Account.xml" sets an error and returns null without
     * creating a file. "Account.BOD" passes because the check ignores case, and "Account" becomes
     * "Account.bod".
     */
    public IFile finish(String selection) {        
        IFile newFile = null;
        String fileName = super.getFileName();
        if (fileName != null) {
            int dotLoc = fileName.lastIndexOf('.');
            if (dotLoc != -1) {
                String ext = fileName.substring(dotLoc + 1);
                if (!ext.equalsIgnoreCase(EXTENSION)) {
                    setErrorMessage("Message extension must be \""
                            + EXTENSION + "\"");
                    return newFile;
                }
            } else
                super.setFileName(fileName + "." + EXTENSION);
            newFile = createNewFile();   
            try {
                // Session properties live only in memory for the running workbench, so this value
                // reaches later code that reads the same file during this session.
                newFile.setSessionProperty(BPDConstants.QN_INITIAL_ACCESS_MODIFIER, selection);
            } catch (CoreException e) {
                e.printStackTrace();
            }
            // Advances only after a file is created, so the next page suggests the next number.
            exampleCount++;
        }       
       
        return newFile;
    }

    @Override
    protected boolean validatePage() {
        if (!super.validatePage()){
            return false;
        }
        if (!BpdesignerPlugin.isConnected()){
            return false;
        }
        return true;
    }

    /**
     * With no container the result is just the file name; for example container /proj/bo and
     * "BO1.bod" give /proj/bo/BO1.bod.
     */
    protected IPath getFilePath() {
        IPath path = getContainerFullPath();
        if (path == null)
            path = new Path("");
        String fileName = getFileName();
        if (fileName != null)
            path = path.append(fileName);
        return path;
    }

    public URI getURI() {
        // The false flag leaves the path unencoded, giving for example
        // platform:/resource/proj/bo/BO1.bod.
        return URI.createPlatformResourceURI(getFilePath().toString(), false);
    }

    /**
     * @return Returns the selectedModifier.
     */
    public String getSelectedModifier() {
        return selectedModifier;
    }

    /**
     * @param selectedModifier The selectedModifier to set.
     */
    public void setSelectedModifier(String selectedModifier) {
        this.selectedModifier = selectedModifier;
    }

    public static void setShowDirty(boolean showDirty) {
    	ReimplementBOWizardPage.showDirty = showDirty;
    }

    public static boolean isShowDirty() {
    	return showDirty;
    }
    
}
