package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.commands.ReorderPartCommand;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.editpolicies.TreeContainerEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Outline policy of the diagram: steps can be dragged to another place in the outline, which
 * changes their order in the diagram. Nothing is created or added through the outline. The
 * outline leaves out the diagram's labels, so its indexes are turned into indexes of the
 * diagram's children list before the reorder.
 */
public class BPTreeContainerEditPolicy extends TreeContainerEditPolicy {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    protected Command getAddCommand(ChangeBoundsRequest request) {
        return null;
    }

    protected Command getCreateCommand(CreateRequest request) {
        return null;
    }

    /**
     * Moves the dragged parts in front of the outline item under the mouse (to the end when there
     * is none). A drop on the part's own place, or a diagram that cannot be edited, gives an
     * unexecutable command.
     */
    protected Command getMoveChildrenCommand(ChangeBoundsRequest request) {
        BPDiagram diagram = (BPDiagram) getHost().getModel();
        if (diagram.getBpEditor() == null || !diagram.getBpEditor().isEditable()) {
            return UnexecutableCommand.INSTANCE;
        }
        CompoundCommand command = new CompoundCommand();
        List editparts = request.getEditParts();
        List treeChildren = getHost().getChildren();
        List modelChildren = diagram.getChildren();

        int treeIndex = findIndexOfTreeItemAt(request.getLocation());
        int newIndex;
        if (treeIndex < 0 || treeIndex >= treeChildren.size()) {
            newIndex = modelChildren.size();
        } else {
            newIndex = modelChildren.indexOf(((EditPart) treeChildren.get(treeIndex)).getModel());
        }

        for (int i = 0; i < editparts.size(); i++) {
            BPSubpart child = (BPSubpart) ((EditPart) editparts.get(i)).getModel();
            int oldIndex = modelChildren.indexOf(child);
            int targetIndex = newIndex;
            if (oldIndex == targetIndex || oldIndex + 1 == targetIndex) {
                // dropped on its own place
                command.add(UnexecutableCommand.INSTANCE);
                return command;
            } else if (oldIndex < targetIndex) {
                // the index counts in the list without the child
                targetIndex--;
            }
            command.add(new ReorderPartCommand(child, diagram, oldIndex, targetIndex));
        }
        return command;
    }
}
