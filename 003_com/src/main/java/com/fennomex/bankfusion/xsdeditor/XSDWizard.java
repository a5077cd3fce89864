package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class XSDWizard extends Wizard implements INewWizard{
    /**
     * CVS revision number of this API class
     * 
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private XSDWizardPage page;

    private IStructuredSelection selection;

    /**
     * Set in init, which the workbench calls before addPages.
     */
    private IWorkbench workbench; // Workbench passed into the wizard via the

    // init method.



    public XSDWizard() {
        // Connects on construction. The page later checks BpdesignerPlugin.isConnected before it
        // lets the wizard finish.
        BpdesignerPlugin.connectToServer(false);
        // Set the default image for the wizard
        setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(BPEditor.class, "icons/config_wiz.gif")); //$NON-NLS-1$

        // Set the title of the new wizard.
        setWindowTitle("New XSD Wizard"); //$NON-NLS-1$

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {
        // Uses the workbench and selection that init stored, so init must run first.
        page = new XSDWizardPage(workbench, selection);
        addPage(page);

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    public boolean performFinish() {
        // A false return keeps the wizard open.
        return page.finish();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
     * org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.selection = selection;
        this.workbench = workbench;
    }

}
