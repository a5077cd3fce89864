/*
 * Creates a new attribute type file through a single wizard page. The workbench hands over its
 * workbench and selection in init, addPages builds the page from them, and performFinish leaves
 * all file creation to that page. The constructor asks the plugin to connect to the server first,
 * so the page can check the connection when it is built.
 */
package com.fennomex.bankfusion.attrtypeeditor;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class AttrTypeCreationWizard extends Wizard implements INewWizard {
    public static final String cvsRevision = "$Revision: 1.1 $";
    private CreateAttrTypePage page;

    private IStructuredSelection selection;

    private IWorkbench workbench;

    static {
        Tracer.register(cvsRevision);
    }

    /** <p>Default constructor.</p> */
    public AttrTypeCreationWizard() {
        BpdesignerPlugin.connectToServer(false);
        setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(BPEditor.class,
                "icons/config_wiz.gif"));
        setWindowTitle("New Attribute Type Wizard");
    }

    public void addPages() {
        // Workbench and selection are still null here if init has not run.
        page = new CreateAttrTypePage(workbench, selection);
        addPage(page);
    }

    public boolean performFinish() {
        return page.finish();
    }

    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.selection = selection;
        this.workbench = workbench;

    }
}
