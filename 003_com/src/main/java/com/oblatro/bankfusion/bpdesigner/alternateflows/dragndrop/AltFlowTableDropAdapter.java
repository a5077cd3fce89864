package com.oblatro.bankfusion.bpdesigner.alternateflows.dragndrop;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

/**
 * Drop target that merges dropped event codes into the tree, under group nodes matched by event
 * ID.
 */
public class AltFlowTableDropAdapter extends ViewerDropAdapter {

	public static final String cvsRevision = "$Revision: 1.5.4.1 $";
	static {
		Tracer.register(cvsRevision);
	}
	
	private final static transient Log logger = LogFactory.getLog(AltFlowTableDropAdapter.class.getName());
	
	/**
	 * 
	 * @param viewer
	 */
	public AltFlowTableDropAdapter(TreeViewer viewer) {
		super(viewer);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerDropAdapter#performDrop(java.lang.Object
	 * )
	 */
	public boolean performDrop(Object data) {
		// Root of the target tree. Its children are the groups that incoming codes are matched
		// against.
		AltFlowEventData parent = (AltFlowEventData) this.getViewer()
				.getInput();
		
		// Null when the transfer cannot resolve the dropped names, e.g. a drag from another process.
		if (data == null)
			return false;
		AltFlowEventData toDrop[] = (AltFlowEventData[]) data;
		// A rejected element returns false before any element of the array is merged.
		for (int j = 0 ; j < toDrop.length ; j++){
			if (!isDroppable(toDrop[j]))
				return false;
		}
		for (int j = 0 ; j < toDrop.length ; j++){
			AltFlowEventData data2[] = toDrop[j].flatten();
			for (int i = 0; i < data2.length; i++) {
				// Names are expected in the form "group (child)". A name without "(" aborts the
				// rest of the drop.
				if(data2[i].getName().indexOf("(") < 0){ //ignoring folder labels Flows, Actions
					return false;
				}
				boolean isObjectSet = false;
				for (AltFlowEventData d : parent.getChildren()) {
					// Reuses an existing group with the same event ID, so repeated drops of one
					// code share a parent.
					if (d.getEventID().equals(data2[i].getEventID())) {
						data2[i].setParent(d);
						String newName = data2[i].getName();
						// Keeps only the text between the first "(" and the first ")", e.g.
						// "Payment (Cheque)" becomes "Cheque".
						data2[i].setName(newName.substring(newName.indexOf("(") + 1,
								newName.indexOf(")")));
						isObjectSet = true;
						break;
					}
				}
				if (!isObjectSet) {
						// With no matching group, a copy becomes the new group, named by the text
						// before "(", e.g. "Payment (Cheque)" gives "Payment".
						AltFlowEventData newParent = new AltFlowEventData(
								data2[i]);
						StringTokenizer st = new StringTokenizer(newParent
								.getName(), "(");
						newParent.setName(st.nextToken().trim());
						newParent.setParent(parent);
						data2[i].setParent(newParent);
						String newName = data2[i].getName();
						data2[i].setName(newName.substring(newName.indexOf("(") + 1,
								newName.indexOf(")")));
				
				}
			}
			((TreeViewer) this.getViewer()).refresh();
		}

		return true;
	}

	/**
	 * A label (no event ID), an event that no longer exists, the default flow (10300082) or an
	 * element with a name not in the form "group (child)" (the folder labels Flows, Actions) is
	 * not dropped.
	 */
	private boolean isDroppable(AltFlowEventData item) {
		if (item.getEventID().equals("") || !item.isExist() || item.getEventNumber() == 10300082)
			return false;
		AltFlowEventData flat[] = item.flatten();
		for (int i = 0; i < flat.length; i++) {
			if (flat[i].getName().indexOf("(") < 0)
				return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerDropAdapter#validateDrop(java.lang.Object
	 * , int, org.eclipse.swt.dnd.TransferData)
	 */
	public boolean validateDrop(Object target, int operation,
			TransferData transferType) {
		// Only AltFlowTransfer data is accepted. The target and the operation are not checked.
		return AltFlowTransfer.getInstance().isSupportedType(transferType);
	}
}
