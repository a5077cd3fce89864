/*
 * Turns GEF requests on diagram elements into commands from the model command package. getCommand
 * reads the request type: "Edit" goes to a LoadSaveCommand, the two parameter types go to a
 * MakeParamCommand, "delete" goes to a screen or message delete, and all other types go to the
 * BPContainerEditPolicy superclass. Label creation goes through getCreateCommand, which places the
 * new label at the drop point after converting it into the content pane's coordinates. Each
 * builder reads its model objects from the host edit part or its ancestors, so the host must sit
 * at the depth each cast expects.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.BPSubpart;
import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.bpdesigner.model.FatomMessage;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.DeleteMessageCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.DeleteScreenCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.LoadSaveCommand;
import com.fennomex.bankfusion.bpdesigner.model.commands.MakeParamCommand;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;

/**
 * The policy for the BPDiagram Model.
 *
 */
public class BPDiagramEditPolicy extends BPContainerEditPolicy {

    public static final String cvsRevision = "$Revision: 1.10 $"; //$NON-NLS-1$

    static {
        // Registers the revision string with Tracer once, when the class is first loaded.
        Tracer.register(cvsRevision);
    }
  /**
   * @see org.eclipse.gef.EditPolicy#getCommand(org.eclipse.gef.Request)
   */
  public Command getCommand(Request request) {
    
    // The constant is on the left of equals, so a request whose type is null matches no branch and
    // reaches the superclass.
    if ("Edit".equals(request.getType())) { //$NON-NLS-1$
      return getLoadSaveCommand("Edit"); //$NON-NLS-1$
    } else if ("param input".equals(request.getType()) || "param output".equals(request.getType())) { //$NON-NLS-1$ //$NON-NLS-2$
      // Both "param input" and "param output" reach the same builder, which passes the type string
      // on to the command to tell the two kinds apart.
      return getMakeParamCommand(request);
    } else if ("delete".equals(request.getType())) { //$NON-NLS-1$
        return getDeleteCommand(request);
    }
    
    return super.getCommand(request);
  }  
  
  /**
   * Gives no command when there is no host, when the host model is not a FatomMessage, or when the
   * diagram's editor is not editable.
   */
  private Command getDeleteCommand(Request request) {
      EditPart host = getHost();
      
      if (host == null) {
          return null;
      }

      if (!(host.getModel() instanceof FatomMessage)) {
          return null;
      }
      
      // The diagram is three parents above the host and the graph fatom is two parents above it. A
      // host at any other depth makes these casts fail.
      BPDiagram bpDiagram = (BPDiagram)getHost().getParent().getParent().getParent().getModel();
      if (!bpDiagram.getBpEditor().isEditable()) {
          return null;
      }

      GraphFatom gf = (GraphFatom)getHost().getParent().getParent().getModel();
      FatomMessage fm = (FatomMessage)getHost().getModel();
      MessageDescriptorWrapper md = fm.getMsgDescriptor();

      // A descriptor whose data representation is "CMDHLP" is deleted as a screen, and any other
      // as a message. Both commands receive the same graph fatom, diagram and descriptor.
      if (md.getDataRepresentation().equals("CMDHLP")) { //$NON-NLS-1$
          DeleteScreenCommand c = new DeleteScreenCommand();
          c.setGraphFatom(gf);
          // Repeats the lookup made for bpDiagram above and yields the same diagram object.
          c.setBpDiagram((BPDiagram)getHost().getParent().getParent().getParent().getModel());
          c.setMsgDescriptor(md);
          return c;
      } else {
          DeleteMessageCommand c = new DeleteMessageCommand();
          c.setGraphFatom(gf);
          c.setMsgDescriptor(md);
          c.setBpDiagram(bpDiagram);
          return c;
      }
  }
  
  private Command getMakeParamCommand(Request request) {
    MakeParamCommand command = new MakeParamCommand(request.getType().toString());
    command.setChild((FatomAttribute) getHost().getModel());
    
    // The diagram comes from the workbench's active editor, not from the host hierarchy. The
    // command therefore targets whichever editor is active when the request arrives, and that
    // editor must be a BPEditor.
    BPEditor editor = (BPEditor) BpdesignerPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
    
    command.setBpDiagram(editor.getBPDiagram());
    
    return command;
  }
    
  protected Command getLoadSaveCommand(String type) {

    LoadSaveCommand command = new LoadSaveCommand(type);
    // The host model must be a BPSubpart, or the cast fails.
    command.setChild((BPSubpart) getHost().getModel());
    return command;
  }
    
  /**
   * Returns a CreateCommand to create a new BPLabel component and add it to the BPDiagram model.
   * @param request the request that generated this command
   * @return command the CreateCommand, or null if the request is not for a BPLabel
   */
  protected Command getCreateCommand(CreateRequest request) {

    // Only label creation is handled here.
    Class c = (Class) request.getNewObjectType();
    // Any other object type gets a null result, so this policy offers no command for it.
    if (!c.equals(BPLabel.class))
      return null;

    CreateCommand command = new CreateCommand();
    BPSubpart bpSubpart = (BPSubpart) request.getNewObject();
    BPEditor editor = (BPEditor) BpdesignerPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
    // The new part takes the active editor's read-only flag before it is added to the diagram.
    bpSubpart.setReadOnly(editor.isReadOnly());

    command.setChild(bpSubpart);
    command.setParent((BPDiagram) getHost().getModel());

    Rectangle rect = new Rectangle();
    Point where = request.getLocation();
    // Converts where in place from absolute coordinates into the content pane's coordinates. The
    // rectangle then takes that location and keeps zero width and height.
    translate(getLayoutContainer(), where);
    rect.setLocation(where);
    command.setLocation(rect);
    return command;
  }
  
  /**
   * The order matters: translateToRelative first undoes zoom and scroll, and translateFromParent
   * then shifts the point from the parent's space into the figure's own space.
   */
  private void translate(IFigure figure, Point where) {
    figure.translateToRelative(where);
    figure.translateFromParent(where);
  }
  
  /**
   * @return Returns the Content pane of the GraphicalEditPart.
   */
  protected IFigure getLayoutContainer() {
    // The host must be a GraphicalEditPart. New labels are positioned against its content pane,
    // not its outer figure.
    return ((GraphicalEditPart) getHost()).getContentPane();
  }
}
