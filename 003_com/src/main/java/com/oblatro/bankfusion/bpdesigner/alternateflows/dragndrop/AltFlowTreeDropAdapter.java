package com.oblatro.bankfusion.bpdesigner.alternateflows.dragndrop;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.oblatro.bankfusion.bpdesigner.alternateflows.AlternateFlowConstants;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

public class AltFlowTreeDropAdapter extends ViewerDropAdapter {

    public static final String cvsRevision = "$Revision: 1.6.4.1 $"; //$NON-NLS-1$
    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(AltFlowTreeDropAdapter.class.getName());

    public AltFlowTreeDropAdapter(TreeViewer viewer) {
        super(viewer);

    }

    @Override
    public boolean performDrop(Object data) {
        AltFlowEventData target = null;
        target = (AltFlowEventData) getCurrentTarget();
        // With no item under the cursor, the drop goes to the viewer's input, which is the tree
        // root.
        if (target == null) {
            target = (AltFlowEventData) getViewer().getInput();
        }
        // Null when the transfer cannot resolve the dropped names, e.g. a drag from another process.
        if (data == null) {
            return false;
        }
        AltFlowEventData dropData[] = null;
        dropData = (AltFlowEventData[]) data;
        TreeViewer viewer = (TreeViewer) getViewer();

        // check to see if the drop target is a root AltaFlow
        if (target.isDefaultFlow()) {
            return false;
        }
        for (AltFlowEventData dd : dropData) {
            if (target.isAltFlow() && dd.isAltFlow()) {
				return false;
			}
        }
        // check if the data being dropped is already a child of the drop
        // target
        AltFlowEventData[] targetChildren = target.getChildren();
        for (AltFlowEventData child : targetChildren) {
            for (AltFlowEventData d : dropData) {
                if (d.equals(child)) {
					return false;
				}
            }
        }
        // reject data with severity "A" whose event ID is already used by a
        // child of the drop target
		for (AltFlowEventData d : dropData) {
			AltFlowEventData[] children = target.getChildren();
			for (AltFlowEventData child : children) {
				// equals is called on the child's ID, so a child with no event ID never blocks a
				// drop.
				if (child.getEventID() != null && child.getEventID().equals(d.getEventID()) && d.getSeverity().equals("A")) {
					return false;
				}
			}
		}
        int i = 0;
        for (; i < dropData.length; i++) {
            AltFlowEventData data1 = dropData[i];

            // check if the data being dropped is the same as the drop
            // target
            if (data1.equals(target)) {
                return false;
            }
            // check if the data being dropped is an ancestor of the drop
            // target
            if (target.hasParent(data1)) {
                return false;
            }
            // A target with an event ID of its own cannot take children. Only nodes with an empty
            // event ID accept drops.
            if (!target.getEventID().equals("")) {
                return false;
            }
            if (data1.getEventID().equals("")) {
                return false;
            }
            if (target.getAltFlowID().equals("")) {
                return false;
            }
            if (!data1.isExist()) {
                return false;
            }

            // For this event number the target must have no other children, and the event must be
            // handleable.
            if (data1.getEventNumber() == 10300082) {
                if (target.getChildrenList().size() > 0) {
                    return false;
                }
                if (data1.getHandleable() != AlternateFlowConstants.HANDLEABLE) {
                    return false;
                }
            }
        }

        // Transfer data if getting something to transfer
        for (i = 0; i < dropData.length; i++) {
            final AltFlowEventData node = dropData[i];
            node.setParent(target);
            // Names that already contain a bracket are left alone, so the event ID is never
            // prefixed twice. For example, ID "E1" with name "Timeout" becomes "E1 (Timeout)".
            if (node.getName().indexOf("(") < 0 && node.getName().indexOf(")") < 0) {
                node.setName(node.getEventID() + " (" + node.getName() + ")");
            }
            viewer.add(target, node);
            viewer.reveal(node);
        }

        // Refreshed once, after all nodes are added.
        viewer.refresh();
        return true;
    }

    @Override
	public boolean validateDrop(Object target, int op, TransferData type) {
        // Only the transfer type is checked here. Content rules are checked in performDrop, so a
        // drop accepted here can still be refused there.
        return AltFlowTransfer.getInstance().isSupportedType(type);
    }

}
