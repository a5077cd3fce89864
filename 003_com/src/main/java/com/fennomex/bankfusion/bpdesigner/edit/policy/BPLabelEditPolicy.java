/*
 * Handles requests on diagram labels. A native text drop onto a label becomes a BPLabelCommand
 * that carries the dropped string. Other requests go to the BPElementEditPolicy handling, which
 * includes delete. Every request gets no command while the parent diagram's editor is read-only.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.edit.NativeDropRequest;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.commands.BPLabelCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;

public class BPLabelEditPolicy extends BPElementEditPolicy {
  
  public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$
  
  static {
      Tracer.register(cvsRevision);
  }
  
  /**
   * @see org.eclipse.gef.EditPolicy#getCommand(org.eclipse.gef.Request)
   */
  public Command getCommand(Request request) {
      BPDiagram bpDiagram = (BPDiagram) getHost().getParent().getModel();
      // The read-only check comes before the type check, so it blocks drops, deletes and every
      // other request alike.
      if (bpDiagram.getBpEditor().isReadOnly()) {
         return null;
      }
      else if ("$Native Drop Request".equals(request.getType())) { //$NON-NLS-1$
          return getDropTextCommand((NativeDropRequest) request);
      }
      
      return super.getCommand(request);
  }
  
  protected Command getDropTextCommand(NativeDropRequest request) {
      
      // The drop request's data must be a String; it becomes the label's new text.
      BPLabelCommand command = new BPLabelCommand((BPLabel) getHost().getModel(), (String) request.getData());
      return command;
  }

  public EditPart getTargetEditPart(Request request) {
      // Native drops name the label itself as their target, so the drop reaches getCommand above
      // and not a parent part.
      if ("$Native Drop Request".equals(request.getType())) { //$NON-NLS-1$
          return getHost();
      }

      return super.getTargetEditPart(request);
  }
  
}
