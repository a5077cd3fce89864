/*
 * Eclipse object action that runs SPF insertion over the selected projects, folders and files.
 * selectionChanged stores the selection, and run(IAction) opens a cancelable progress dialog that
 * calls back run(IProgressMonitor). That method connects to the server, then walks project and
 * folder members recursively. Each file is deserialized into a BPDiagram and passed through
 * SPFInsertion. If a diagram comes back, it is serialized into the same file and its steps placed
 * in the plugin's business process wrapper. An error on one resource is printed and the walk moves
 * on.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class SPFInsertAction implements IObjectActionDelegate, IRunnableWithProgress {

    /** CVS Revision Number **/
    public static final String cvsRevision = "$Revision: 1.8 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Set by selectionChanged and read by run(IProgressMonitor); while it is null, the instanceof
     * check skips all work.
     */
    private ISelection fCurrentSelection; //Selection

    /**
     * Set when the dialog run is interrupted; checked together with the monitor's own cancel state
     * in the resource loop.
     */
    private boolean cancelled = false;

    private Shell shell = null;

    /**
     * Creates the shell used by the progress dialog.
     */
    public SPFInsertAction() {
        super();
        Display display = Display.getCurrent();
        // Created on the current display, so the action has to be constructed on the UI thread; it
        // parents the progress dialog.
        shell = new Shell(display);
        shell.setLayout(new FillLayout());
    }

    /**
     * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
    }

    /**
     * @see IActionDelegate#run(IAction)
     */
    public void run(IAction action) {
        try {
            IRunnableWithProgress op = this;
            ProgressMonitorDialog pmd = new ProgressMonitorDialog(shell);
            pmd.setCancelable(true);
            // fork=false runs the operation on the UI thread; cancelable=true lets the dialog's
            // cancel button set the monitor's isCanceled.
            pmd.run(false, true, op);
        }
        catch (InterruptedException e) {
            cancelled = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void run(IProgressMonitor pm) {

        pm.setTaskName("Getting Server Connection ");
        // connect to the server
        if (!BpdesignerPlugin.connectToServer(false)) {
            // A failed connection marks the monitor cancelled, and nothing is converted.
            pm.setCanceled(true);
            return;
        }
        if (fCurrentSelection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) fCurrentSelection;

            Iterator iter = structuredSelection.iterator();
            // Total work equals the number of selected items; each counts one unit however many
            // files it holds.
            pm.beginTask("Inserting SPFs ...", structuredSelection.size());
            while (iter.hasNext() && !cancelled && !pm.isCanceled()) {
                Object res = iter.next();
                // Project and folder members go through the array overload, which keeps only .bfg
                // files; a directly selected file is converted whatever its extension.
                if (res instanceof IProject) {
                    try {
                        IProject project = (IProject) res;
                        System.out.println("****** Selected PROJECT to inser SPFs ****");
                        System.out.println(project.getFullPath() + "  " + project.getLocation());
                        IResource[] resources = project.members();
                        insertSPF(resources);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (res instanceof IFolder) {
                    try {
                        IFolder folder = (IFolder) res;
                        System.out.println("****** Selected folder to inser SPFs ****");
                        System.out.println(folder.getFullPath() + "  " + folder.getLocation());
                        IResource[] resources = folder.members();
                        insertSPF(resources);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (res instanceof IFile) {
                    try {
                        insertSPF((IFile) res);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                pm.worked(1);
            }
        }
        pm.done();
    }

    /**
     * @see IActionDelegate#selectionChanged(IAction, ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        fCurrentSelection = selection;
    }

    /**
     * Recurses into subfolders at any depth, matching the extension case-insensitively; a failure
     * on one member is printed and the rest are still processed. For example, a folder holding
     * a.bfg, b.txt and sub/c.BFG converts a.bfg and c.BFG.
     */
    private void insertSPF(IResource[] resources) {
        for (int i = 0; i < resources.length; i++) {
            try {
                if ((resources[i] instanceof IFile) && "bfg".equalsIgnoreCase(resources[i].getFileExtension())) {
                    insertSPF((IFile) resources[i]);
                }
                else if (resources[i] instanceof IFolder) {
                    IFolder folder = (IFolder) resources[i];
                    IResource[] innerResources = folder.members();
                    insertSPF(innerResources);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void insertSPF(IFile file) throws Exception {

        // Exceptions from reading or saving propagate to the caller, which prints them.
        BPDiagram bpDiagram = readBFG(file);

        SPFInsertion spfInsertion = new SPFInsertion();
        bpDiagram = spfInsertion.insert(bpDiagram);
        // A null result from insert leaves the file unchanged.
        if (bpDiagram != null) {
            saveBPDiagram(file, bpDiagram);
        }

    }

    /**
     * Reads the file as a Java-serialized BPDiagram. The content stream is closed in finally on
     * success and failure alike, and the original exception is rethrown after a console note.
     */
    private BPDiagram readBFG(IFile file) throws Exception {
        ObjectInputStream ois;
        BPDiagram bpDiagram;
        InputStream is = null;
        try {
            System.out.println("Inspecting BP ..." + file.getName());
            is = file.getContents(false);
            ois = new ObjectInputStream(is);
            bpDiagram = (BPDiagram) ois.readObject();
            ois.close();

            return bpDiagram;
        }
        catch (Exception e) {
            System.out.println("Error in reading " + file.getName());
            throw e;
        }
        finally {
            if (is != null) {
                is.close();
            }
        }
    }

    private void saveBPDiagram(IFile file, BPDiagram bpDiagram) throws Exception {
        System.out.println("Saving converted BP ... " + file.getName());
        try {
            // The file is written before the steps are pushed to the wrapper, so a failure in
            // saveBFB leaves the file already saved.
            saveBFG(file, bpDiagram);
            saveBFB(file, bpDiagram);
        }
        catch (Exception e) {
            System.out.println("Error in saving " + file.getName());
            throw e;
        }
    }

    /**
     * Serializes the whole diagram into memory first, then replaces the file contents in one
     * setContents call with force=true and no local history kept.
     */
    private void saveBFG(IFile file, BPDiagram bpDiagram) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bos);
        out.writeObject(bpDiagram);
        out.close();
        file.setContents(new ByteArrayInputStream(bos.toByteArray()), true, false, null);
        bos.close();

    }

    /**
     * Collects the diagram's steps into a fresh list via getBpSteps and stores it under "039" in
     * the metadata of the plugin's business process wrapper, replacing any earlier value; nothing
     * is written to disk here.
     */
    @SuppressWarnings("unchecked")
	private void saveBFB(IFile file, BPDiagram bpDiagram) throws Exception {
        ArrayList bpSteps = new ArrayList();
        bpDiagram.getBpSteps(bpSteps);
        Wrapper wrapper = BpdesignerPlugin.getBpWrapper();
        wrapper.getMetaData().put("039", bpSteps);
    }

}
