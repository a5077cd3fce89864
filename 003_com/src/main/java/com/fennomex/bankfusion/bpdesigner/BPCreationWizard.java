package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Creates either a micro-flow or a workflow. The choice is made once, in the constructor, and
 * fixes both the window title and the page.
 */
public class BPCreationWizard extends Wizard implements INewWizard {

    private final static transient Log LOG = LogFactory.getLog(BPCreationWizard.class.getName());

    public static final String CVSREVISION = "$Revision: 1.7 $";
    static {
        Tracer.register(CVSREVISION);
    }

    private CreateBPPage page;
    private IStructuredSelection selection;
    private IWorkbench workbench;
    private boolean workflow = false;

    /**
     * Constructor for BPCreationWizard.
     */
    public BPCreationWizard() {
        // connect the bpdesigner for New Microflow creation.
        BpdesignerPlugin.connectToServer(false);

        setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(BPEditor.class, "icons/config_wiz.gif"));

        try {
            // Get the active window to check whether the call is made for creating Microflow or Workflow.
            final Object data = PlatformUI.getWorkbench().getDisplay().getActiveShell().getData();
            if (data instanceof WizardDialog) {
                WizardDialog dialog = (WizardDialog) PlatformUI.getWorkbench().getDisplay().getActiveShell().getData();

                String description = dialog.getCurrentPage().getDescription();

                if (description != null)

                    if (description.toUpperCase().contains("WORKFLOW"))
                        workflow = true;
            }
        } catch (Exception e) {
            // Any failure here, such as there being no active shell, is logged and leaves
            // micro-flow mode.
            BPCreationWizard.LOG.error(e.getMessage());
        }

        // Setting of the Window Title based on the wizard type.
        String windowTitle = "New Micro-flow Wizard";

        if (workflow)
            windowTitle = "New Workflow Wizard";

        this.setWindowTitle(windowTitle);
    }

    /**
     * Adding the page to the wizard.
     */
    public void addPages() {
        // workflow was fixed by the constructor, which has already run by this point.
        String pageName = "Micro-flow Page";
        if (workflow)
            pageName = "Work-flow Page";

        page = new CreateBPPage(workbench, selection, workflow, pageName);
        addPage(page);
    }

    public boolean performFinish() {
        // The result decides whether the dialog closes. False keeps the wizard open.
        return page.finish();
    }

    /* We will accept the selection in the workbench to see if
     * we can initialize from it.
     * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
     */
    @Override
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // Kept for addPages, which passes them to CreateBPPage.
        this.selection = selection; //from new menu
        this.workbench = workbench;

    }
}
