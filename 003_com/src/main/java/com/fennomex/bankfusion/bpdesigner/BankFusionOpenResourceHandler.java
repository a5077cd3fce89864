/*
 * Opens the artifact that a selected process-diagram step refers to, as both a GEF selection
 * action and a command handler. run() takes the model of the first selected edit part and asks
 * ArtifactListDialogHelper for the artifact name. It keeps that name in a static field and then
 * calls execute with an empty event. Without a filePath parameter, execute passes the remembered
 * name to the dialog helper. With one, it opens that file in an editor on the active workbench
 * page. isVisible offers the action only when every selected part's step metadata matches the kind
 * of search named by the action id.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.edit.BPContainerTreeEditPart;
import com.fennomex.bankfusion.bpdesigner.edit.FatomEditPart;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.ArtifactListDialogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * An handler which displays the artifact attached to a step. The handler is activated through a menu option (Find subprocess dependency).
 */
public class BankFusionOpenResourceHandler extends SelectionAction
        implements IHandler, IWorkbenchWindowActionDelegate {

    private static final Log LOG = LogFactory.getLog(BankFusionOpenResourceHandler.class
            .getName());

    /**
     * Name of the command parameter that carries the file resource to open.
     */
    private static final String PARAM_ID_FILE_PATH = "filePath";

    /**
     * The listener collection; <code>null</code> if no listeners are currently registered.
     */
    private transient ListenerList listenerList = null;

    /**
     * Static, so the name set by run() on any instance is what the next parameterless execute
     * uses.
     */
    private static String searchedArtifactName = null;

    /**
     * the action code of the action invoked
     */
    protected String action;

    /**
     * the helper class for artefact list dialog
     */
    protected ArtifactListDialogHelper dialogHelper = new ArtifactListDialogHelper();

    /**
     * Constructor for BankFusionOpenResourceHandler.
     * 
     * @param part
     * @param actionId
     */
    public BankFusionOpenResourceHandler(IWorkbenchPart part, String actionId) {
        super(part);
        action = actionId;
    }

    /**
     * The list is created lazily and compares listeners by identity, so an equal but distinct
     * listener is kept as a separate entry.
     */
    public final void addHandlerListener(IHandlerListener handlerListener) {
        if (listenerList == null) {
            listenerList = new ListenerList(ListenerList.IDENTITY);
        }
        listenerList.add(handlerListener);
    }

    public final void dispose() {
        listenerList = null;
    }

    /**
     * Each path either hands the name to the dialog helper or collects one file to open; exactly
     * one of them runs.
     */
    public final Object execute(ExecutionEvent parameters) throws ExecutionException {

        List files = new ArrayList();

        // A new ExecutionEvent() carries no parameters, so calls from run() always take the dialog
        // path.
        if (parameters.getParameter(PARAM_ID_FILE_PATH) == null) {
            dialogHelper.handleOpeningSubArtifact(searchedArtifactName);
        } else {
            final IResource resource =
                    (IResource) parameters.getObjectParameterForExecution(PARAM_ID_FILE_PATH);
            // The instanceof test also rejects a null resource.
            if (!(resource instanceof IFile)) {
                throw new ExecutionException("filePath parameter must identify a file");
            } else {
                files.add(resource);
            }
        }

        // Only the filePath path fills the list, so the dialog path never reaches the window
        // lookup.
        if (!files.isEmpty()) {
            final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            if (window == null) {
                throw new ExecutionException("no active workbench window");
            }

            final IWorkbenchPage page = window.getActivePage();
            if (page == null) {
                throw new ExecutionException("no active workbench page");
            }

            try {

                final Iterator i = files.iterator();
                while (i.hasNext()) {
                    // Passing true activates the editor once it opens.
                    IDE.openEditor(page, (IFile) i.next(), true);
                }

            } catch (PartInitException e) {
                throw new ExecutionException("error opening file in editor", e);
            }
        }
        // Returns null on both paths, because a handler's result is not used here.
        return null;
    }

    public final void init(IWorkbenchWindow window) {
        // No initialization needed.
    }

    public final void removeHandlerListener(IHandlerListener handlerListener) {
        if (listenerList != null) {
            listenerList.remove(handlerListener);
            if (listenerList.isEmpty()) {
                listenerList = null;
            }
        }
    }

    public final void run(IAction actionReference) {
        try {
            // Uses whatever searchedArtifactName the last run() left, which may still be null.
            execute(new ExecutionEvent());
        } catch (ExecutionException e) {
            LOG.error(e.getMessage(), e);
        }
    }

    public final void run() {
        // Only the first selected object is used, even when several are selected.
        List obj = getSelectedObjects();
        if (obj.isEmpty()) {
            return;
        }
        GraphFatom model = null;

        // Both graph edit parts and outline tree parts are accepted; each carries a GraphFatom
        // model.
        if (obj.get(0) instanceof FatomEditPart) {
            FatomEditPart editpart = (FatomEditPart) obj.get(0);
            editpart.getSelected();
            model = (GraphFatom) editpart.getModel();
        }

        if (obj.get(0) instanceof BPContainerTreeEditPart) {
            BPContainerTreeEditPart editpart = (BPContainerTreeEditPart) obj.get(0);
            model = (GraphFatom) editpart.getModel();
        }

        Wrapper fatom = model.getBpStep();

        // Stored before execute, which reads the static field rather than taking an argument.
        searchedArtifactName = dialogHelper.findArtifactName(fatom);

        try {
            execute(new ExecutionEvent());
        } catch (ExecutionException e) {
            LOG.error(e.getMessage(), e);
        }
    }

    public final void selectionChanged(IAction actionReference, ISelection selection) {
    }

    @Override
    protected boolean calculateEnabled() {
        // Always enabled; whether the action is offered at all is decided by isVisible.
        return true;
    }

    public boolean isVisible() {
        List o = getSelectedObjects();
        // An empty selection skips the loop and counts as visible.
        for (int i = 0; i < o.size(); i++) {
            Object next = o.get(i);
            if (!(next instanceof EditPart)) {
                return false;
            }

            EditPart part = (EditPart) next;
            Object model = part.getModel();
            if (!(model instanceof GraphFatom)) {
				return false;
			}

            GraphFatom gFatom = (GraphFatom) model;
            Wrapper bpStep = gFatom.getBpStep();
            Wrapper metaDataFatom = (Wrapper) bpStep
                    .getMetaData().get("023");
            // The action id prefix selects the rule. Message searches need one of four step kinds;
            // subprocess searches need a BusinessProcess step. Any other action id passes every
            // GraphFatom part.
            if (action.startsWith("Fatom Action: Find Message Dependency")) {
                // Do not proceed if the fatom doesn't have a message handling
                // step or its not a start or end step
                if ("ExternalInteractionStep".equals(metaDataFatom.getResourceID())
                        || "ScreenPresenceFatom".equals(metaDataFatom.getResourceID())
                        || "StartFatom".equals(metaDataFatom.getResourceID())
                        || "EndFatom".equals(metaDataFatom.getResourceID())) {
                    // Do nothing.
                } else {
                    return false;
                }
            } else if (action.startsWith("Fatom Action: Find SubProcess Dependency")) {
                // Do not proceed if the fatom doesn't have a sub process call
                if (!"BusinessProcess".equals(metaDataFatom.getResourceID())) {
                    return false;
                }
            }
        }
        return true;
    }

}
