package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.StepSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.ui.SynchroniseFatomDialog;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.MappingAnalyser;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The step action "Synchronise" of the micro-flow editor: brings one step of the micro-flow in line
 * with the definition the server publishes for it, as synchronising the whole micro-flow does for
 * each of its steps. Every synchroniser of the designer (extension point synchronisers) compares the
 * step with its published definition; when they find a difference, the differences are shown in the
 * synchronisation dialog (where the default values of new tags can be changed) and, once the user
 * confirms, the step's tags are updated (tags added, removed or changed, mappings of removed tags
 * dropped) and the step labels of the diagram are rebuilt. A step that uses a resource that is
 * itself out of sync is left as it is and the user is told to synchronise and publish that resource
 * first.
 * <p>
 * The edit policy of a step creates the command by name and then sets the diagram and the step.
 * The update changes the step in place, so the command cannot be undone.
 */
public class SynchroniseFatomActionCommand extends FatomActionCommand {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final Log LOG = LogFactory.getLog(SynchroniseFatomActionCommand.class.getName());

    public SynchroniseFatomActionCommand() {
        super("Fatom Action: Synchronise"); //$NON-NLS-1$
    }

    /**
     * Synchronises the step; marks the command dirty only when the step was changed.
     */
    @Override
    public void execute() {
        GraphFatom graphFatom = getChild();
        Wrapper fatomWrapper = (Wrapper) graphFatom.getBpStep().getMetaData().get("023"); //$NON-NLS-1$

        IFile microflowResource = getMicroflowResource();
        MappingAnalyser mapAnalyser = new MappingAnalyser(getParent());
        mapAnalyser.setIncludeSelfRefs(true);
        mapAnalyser.setBfgResource(microflowResource);

        StepSynchroniser stepSynchroniser = new StepSynchroniser(fatomWrapper);
        stepSynchroniser.setMapAnalyser(mapAnalyser);
        stepSynchroniser.setMappingHash(new Hashtable());
        if (!stepSynchroniser.synchroniseStep()) {
            return;
        }
        // A resource of the step that is out of sync stops the update, as it stops the
        // synchronisation of the whole micro-flow.
        if (!stepSynchroniser.getResourcesOutOfSync().equals("")) { //$NON-NLS-1$
            MessageDialog.openError(Display.getCurrent().getActiveShell(), ERROR,
                    "Following resource(s) used in step \"" + fatomWrapper.getProperty("004") //$NON-NLS-1$ //$NON-NLS-2$
                            + "\" is/are out of sync.\n " + stepSynchroniser.getResourcesOutOfSync() //$NON-NLS-1$
                            + "\nThe resource(s) should be synchronised and re-published first and then this step should be synchronised."); //$NON-NLS-1$
            return;
        }
        if (!confirmDelta(fatomWrapper, stepSynchroniser, microflowResource)) {
            return;
        }
        try {
            stepSynchroniser.updateStep();
        } catch (Exception e) {
            LOG.error("Unable to synchronise the step " + fatomWrapper.getProperty("004"), e); //$NON-NLS-1$ //$NON-NLS-2$
            MessageDialog.openError(Display.getCurrent().getActiveShell(), ERROR,
                    "Unable to synchronise the step \"" + fatomWrapper.getProperty("004") + "\":\n" + e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            return;
        }
        BPDUtil.assignIdTypeContainer(fatomWrapper);
        getParent().resetTagLabels();
        setDirty(true);
    }

    /**
     * Shows the differences found for the step in the synchronisation dialog.
     * 
     * @return whether the user confirmed them
     */
    private boolean confirmDelta(Wrapper fatomWrapper, StepSynchroniser stepSynchroniser, IFile microflowResource) {
        FatomDelta fatomDelta = new FatomDelta();
        if (microflowResource != null) {
            fatomDelta.setBPID(microflowResource.getName());
        }
        fatomDelta.setResourceID((String) fatomWrapper.getProperty("300")); //$NON-NLS-1$
        fatomDelta.setStepID((String) fatomWrapper.getProperty("004")); //$NON-NLS-1$
        fatomDelta.setTagDelta(stepSynchroniser.getDelta());
        Hashtable stepDelta = new Hashtable();
        stepDelta.put(fatomDelta.getStepID(), fatomDelta);
        SynchroniseFatomDialog dialog = new SynchroniseFatomDialog(Display.getCurrent().getActiveShell(), stepDelta);
        dialog.setBlockOnOpen(true);
        dialog.open();
        return dialog.getIsOkPressed();
    }

    /**
     * The step is updated in place and its earlier tags are not kept.
     */
    @Override
    public boolean canUndo() {
        return false;
    }
}
