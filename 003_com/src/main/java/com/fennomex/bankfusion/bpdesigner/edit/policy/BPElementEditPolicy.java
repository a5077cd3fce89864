/*
 * Supplies the delete command for diagram parts. It returns a RemovePartCommand that removes the
 * host's BPSubpart from the parent BPDiagram, or no command while that diagram's editor is
 * read-only.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.commands.RemovePartCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

public class BPElementEditPolicy extends ComponentEditPolicy {
  
  public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$

  static {
      Tracer.register(cvsRevision);
  }
    
  /**
   * Overriden to return a RemovePartCommand object, or null if the editor is read-only.
   * 
   * @param request,
   *          the GroupRequest object
   * @return Command
   * @see org.eclipse.gef.editpolicies.ComponentEditPolicy#createDeleteCommand(GroupRequest)
   */
  protected Command createDeleteCommand(GroupRequest request) {
      // The host's direct parent edit part must hold the BPDiagram model. The same diagram is
      // handed to the command as the container to remove the part from.
      BPDiagram parent = (BPDiagram)getHost().getParent().getModel();
      
      if (parent.getBpEditor().isReadOnly()) {
          return null;
      }

      RemovePartCommand removeCmd = new RemovePartCommand();
      removeCmd.setBpDiagram(parent);
      removeCmd.setChild((BPSubpart) getHost().getModel());
      
    return removeCmd;
  }
}
