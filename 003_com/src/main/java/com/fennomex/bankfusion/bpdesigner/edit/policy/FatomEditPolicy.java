/*
 * Builds commands for fatom steps on the diagram. Request types that begin with "Fatom Action: "
 * become a pairing command or an action command. Deletion chooses among no command, a conditional
 * delete, a pair delete and a plain fatom delete, based on the step's fatom wrapper and its pair
 * property. All other requests go to BPElementEditPolicy.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.commands.DeleteConditionalCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.DeleteFatomCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.DeletePairCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.FatomActionCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.MakePairCommand;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;

public class FatomEditPolicy extends BPElementEditPolicy {
  
  public static final String cvsRevision = "$Revision: 1.6 $"; //$NON-NLS-1$
  
  static {
      Tracer.register(cvsRevision);
  }
    
  public Command getCommand(Request request) {
    
    // The request type must be a String, or the cast fails.
    String type = (String) request.getType();
    // "Make Pair" is checked first because it also starts with the general action prefix.
    if(type.equals("Fatom Action: Make Pair")) //$NON-NLS-1$
      return getMakePairCommand(request);
    
    else if (type.startsWith("Fatom Action: ")) { //$NON-NLS-1$
      return getFatomActionCommand(type);
    }
    return super.getCommand(request);
  }
  
  private Command getMakePairCommand(Request request) {
    // Pairs the viewer's first two selected parts, not the host. At least two parts must be
    // selected and both must hold GraphFatom models; any further selections are ignored.
    List selection = getHost().getViewer().getSelectedEditParts();
    
    GraphFatom gf0 = (GraphFatom) ((EditPart) selection.get(0)).getModel();
    GraphFatom gf1 = (GraphFatom) ((EditPart) selection.get(1)).getModel();
    MakePairCommand command = new MakePairCommand(gf0, gf1);
    return command;
  }
  
  protected Command getFatomActionCommand(String type) {
    FatomActionCommand command = new FatomActionCommand(type);
    // For Synchronise, the plain command is replaced by an instance loaded by class name through
    // BankFusionClassLoader, which must be a FatomActionCommand.
    if(type.equals("Fatom Action: Synchronise")) //$NON-NLS-1$
      command = (FatomActionCommand) BankFusionClassLoader.getInstance("com.fennomex.bankfusion.bpdesigner.model.commands.SynchroniseFatomActionCommand"); //$NON-NLS-1$
    // Child and parent are set on whichever command was chosen, including the loaded one.
    command.setChild((BPSubpart) getHost().getModel());
    command.setParent((BPDiagram) getHost().getParent().getModel());
    return command;
  }

  /**
   * Overriden to return a delete command suited to the fatom, or null if it
   * cannot be deleted.
   * 
   * @param r,
   *          the GroupRequest object
   * @return Command
   * @see org.eclipse.gef.editpolicies.ComponentEditPolicy#createDeleteCommand(GroupRequest)
   */
  public Command createDeleteCommand(GroupRequest r) {
      BPDiagram parent = (BPDiagram)getHost().getParent().getModel();
      
      // The editable check comes before any type check, so a non-editable editor blocks every kind
      // of fatom delete.
      if (!parent.getBpEditor().isEditable()) {
          return null;
      }
    
    GraphFatom gFatom = (GraphFatom) getHost().getModel();
      Wrapper step = gFatom.getBpStep();
	  Wrapper fatomWrapper = (Wrapper)step.getProperty("023"); //$NON-NLS-1$
	  // Start and end fatoms cannot be deleted.
	  if ("StartFatom".equals(fatomWrapper.getResourceID()) || //$NON-NLS-1$
		   	"EndFatom".equals(fatomWrapper.getResourceID())) { //$NON-NLS-1$
	      return null;
	  }
	  else if ("ConditionalFatom".equals(fatomWrapper.getResourceID())) { //$NON-NLS-1$
	      // A conditional fatom gets its own delete command before the pair property is even
	      // looked at.
	      return getDeleteConditionalCommand(gFatom, parent);
	  }
	  Wrapper pair;
      // Step property "030" holds the paired step. When it is present, the host and its partner
      // are deleted together, with the partner's GraphFatom found among the diagram's children.
      if ((pair = (Wrapper) step.getProperty("030")) != null){ //$NON-NLS-1$
          return getDeletePairCommand(gFatom, getGraphFatom(pair, parent), parent);
      }
      DeleteFatomCommand deleteCmd = new DeleteFatomCommand();
      deleteCmd.setBpDiagram(parent);
      deleteCmd.setGraphFatom(gFatom);
      return deleteCmd;
  }
  
  private Command getDeleteConditionalCommand(GraphFatom gFatom, BPDiagram diagram) {

      DeleteConditionalCommand c = new DeleteConditionalCommand();
      c.setBpDiagram(diagram);
      c.setGraphFatom(gFatom);
      return c;
  }

  private Command getDeletePairCommand(GraphFatom gf1, GraphFatom gf2, BPDiagram diagram) {
      DeletePairCommand deleteCmd = new DeletePairCommand();
      deleteCmd.setBpDiagram(diagram);
      deleteCmd.setGf1(gf1);
      deleteCmd.setGf2(gf2);
      return deleteCmd;
  }
  
  
// get the Graph fatom from the diagram
  private GraphFatom getGraphFatom(Wrapper step, BPDiagram diagram){
      
      // Searches only the diagram's direct children, matching steps by identity (==) and not by
      // equals.
      for (Iterator i = diagram.getChildren().iterator(); i.hasNext();) {
          Object child = i.next();
          if (child instanceof GraphFatom) {
              GraphFatom gf = (GraphFatom) child;
              if (gf.getBpStep() == step) {
                  return gf;
              }
          }
      }
      // Returns null when no child holds this step, and that null is passed to the pair command as
      // its second fatom.
      return null;
      
  }
}
