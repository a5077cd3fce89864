/*
 * Runs a one-page new-item wizard that creates a product feature. The workbench calls init first,
 * storing the workbench and selection that addPages then hands to CreateProductFeaturePage;
 * finishing is left entirely to that page.
 */
package com.fennomex.bankfusion.activitystepeditor;

import com.oblatro.bankfusion.artifacts.productFeature.wizard.CreateProductFeaturePage;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class PFCreationWizard extends Wizard implements INewWizard {

    /**
     * revision tag
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private CreateProductFeaturePage page;

    private IStructuredSelection selection;

    private IWorkbench workbench;

    public PFCreationWizard() {
        // The server connection is requested from the plugin at construction, before init or
        // addPages run.
        BpdesignerPlugin.connectToServer(false);
        setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(BPEditor.class,
                "icons/config_wiz.gif"));
        setWindowTitle("New Product Feature Wizard");
    }

    public void addPages() {
        page = new CreateProductFeaturePage(workbench, selection, true);
        page.setTitle(BPDMessages.CreatePFPage1_Title);
        page.setDescription(BPDMessages.CreatePFPage1_Description);
        addPage(page);
    }

    public boolean performFinish() {
        // page is only set in addPages, and the page's finish result decides whether the wizard
        // closes.
        return page.finish();
    }

    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.selection = selection;
        this.workbench = workbench;
    }

}
