/*
 * Acts as the drag source for a structured viewer of AltFlowEventData elements. dragStart refuses
 * an empty selection, and also refuses a first element with event number 10300082 unless it is
 * handleable. dragSetData hands the selected elements over as an array, for the AltFlowTransfer
 * type only. After a successful move, dragFinished detaches the moved elements from their parents,
 * prunes parents left empty, and refreshes the viewer.
 */
package com.oblatro.bankfusion.bpdesigner.alternateflows.dragndrop;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.oblatro.bankfusion.bpdesigner.alternateflows.AlternateFlowConstants;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

public class AltFlowDragListener extends DragSourceAdapter {

   private StructuredViewer viewer;

   public final static String cvsRevision = "$Revision: 1.8 $";
   
   static {
       Tracer.register(cvsRevision);
   }

   private transient static final Log logger = LogFactory.getLog(AltFlowDragListener.class.getName());

   public AltFlowDragListener(StructuredViewer viewer) {
      this.viewer = viewer;
   }

   /*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.dnd.DragSourceListener#dragFinished(org.eclipse.swt.dnd
	 * .DragSourceEvent)
	 */
   public void dragFinished(DragSourceEvent event) {

      // SWT sets doit to false when the drop was not performed, so the source tree is left
      // unchanged.
      if (!event.doit)
         return;

      // Only a move takes elements out of the source; a copy leaves the tree as it was.
      if (event.detail == DND.DROP_MOVE) {
         IStructuredSelection selection = (IStructuredSelection) viewer
				.getSelection();
         Iterator it = selection.iterator();
         while (it.hasNext()) {
            AltFlowEventData data = (AltFlowEventData) it.next();
            AltFlowEventData parent = data.getParent();
            // A plain event is detached itself, but an alternate flow keeps its own place and only
            // its children are detached. Dragging a flow that holds children A and B therefore
            // leaves an empty flow node behind.
            if (!data.isAltFlow()) {
               data.setParent(null);
            } else {
               for (AltFlowEventData child : data.getChildren()) {
                  child.setParent(null);
               }
            }
            // The parent was captured before the detach. If that left it with no children and it
            // is not an alternate flow, it is removed as well, one level up only.
            if (parent != null && parent.getChildren().length == 0
					&& !parent.isAltFlow())
               parent.setParent(null);
         }
         viewer.refresh();
      }

   }

   /*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.dnd.DragSourceListener#dragSetData(org.eclipse.swt.dnd
	 * .DragSourceEvent)
	 */
   public void dragSetData(DragSourceEvent event) {
      IStructuredSelection selection = (IStructuredSelection) viewer
			.getSelection();
      // Copies the selection, in selection order, into a typed array, which is the shape
      // AltFlowTransfer.javaToNative casts to.
      AltFlowEventData[] altFlowEventDatas = (AltFlowEventData[]) selection
			.toList().toArray(new AltFlowEventData[selection.size()]);
      /* The selection is only handed over for the AltFlow transfer type */
      if (AltFlowTransfer.getInstance().isSupportedType(event.dataType))
         event.data = altFlowEventDatas;
   }

   /*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.dnd.DragSourceListener#dragStart(org.eclipse.swt.dnd.
	 * DragSourceEvent)
	 */
   public void dragStart(DragSourceEvent event) {

      boolean doIt = !viewer.getSelection().isEmpty();

      if (doIt) {
         IStructuredSelection selection = (IStructuredSelection) viewer
				.getSelection();
         // Only the first selected element is checked; the other elements of a multiple selection
         // are not inspected.
         AltFlowEventData data = (AltFlowEventData) selection.getFirstElement();
         // The Default Flow event code can only be dragged when it is handleable
         if (data.getEventNumber() == 10300082  && data.getHandleable()!=AlternateFlowConstants.HANDLEABLE ) {
            doIt = false;
         }
      }
      event.doit = doIt;
   }

}
