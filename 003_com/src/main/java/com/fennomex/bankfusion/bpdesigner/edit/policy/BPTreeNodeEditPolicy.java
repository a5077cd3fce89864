/*
 * Controls which edits are allowed on fatom attribute nodes. Delete requests go to
 * createDeleteCommand, move and add-children requests get an unexecutable command, and connection
 * requests get no command. createDeleteCommand checks the attribute class, conditional expression
 * use, pairing, editor mode and a deletable metadata flag, in that order. Only when all of these
 * pass does it build a DeleteAttributeCommand. Two recursive helpers walk up the edit part parents
 * to find the enclosing GraphFatom and BPDiagram.
 */
package com.fennomex.bankfusion.bpdesigner.edit.policy;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.commands.DeleteAttributeCommand;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * This class extends the GraphicalNodeEditPolicy to disable the abstract
 * operations for Connection creation and completion.
 * 
 *  
 */
public class BPTreeNodeEditPolicy extends GraphicalNodeEditPolicy {
    public static final String cvsRevision = "$Revision: 1.9 $";
    
    static {
        Tracer.register(cvsRevision);
    }
    
    public Command getCommand(Request request) {
        if (request.getType().equals("delete")) { //$NON-NLS-1$
            // Delete requests are cast to GroupRequest, as GEF sends them.
            return createDeleteCommand((GroupRequest) request);
        } else if ("move".equals(request.getType())) { //$NON-NLS-1$
            // An unexecutable command actively blocks the move, whereas null would only mean that
            // this policy adds nothing to it.
            return UnexecutableCommand.INSTANCE;
        } else if ("add children".equals(request.getType())) { //$NON-NLS-1$
            return UnexecutableCommand.INSTANCE;
        }
        
        return super.getCommand(request);
    }

    /**
     * Composes the delete command.
     * 
     * @param delRequest
     * @return Command
     */
    protected Command createDeleteCommand(GroupRequest delRequest) {

        Object obj = getHost().getModel();
        // Compares exact class names, so subclasses of these two attribute classes do not match
        // and reach the final null.
        if (obj.getClass().getName().equals("com.fennomex.bankfusion.bpdesigner.model.FatomAttributeOutput") //$NON-NLS-1$
                || obj.getClass().getName().equals("com.fennomex.bankfusion.bpdesigner.model.FatomAttributeInput")) { //$NON-NLS-1$

            Attribute attr = ((FatomAttribute) obj).getAttribute();

            // Fatom attributes have no graph model of their own, so the
            // graph fatom model is taken from the parents.
            GraphFatom gf;
            // When property "051" is absent, the graph fatom is taken two parents up. Otherwise
            // the parents are searched for the nearest GraphFatom.
            if (attr.getProperty("051") == null) { //$NON-NLS-1$
                gf = (GraphFatom) getHost().getParent().getParent().getModel();
            } else {
                gf = getAttributeGraphModel(getHost().getParent());
            }

            Wrapper fatom = (Wrapper)gf.getBpStep().getProperty("023"); //$NON-NLS-1$
            // For a conditional fatom, an attribute held in the expression list of its
            // "ExpressionBuilderArrayList" input tag cannot be deleted.
            if ("ConditionalFatom".equals(fatom.getResourceID())) { //$NON-NLS-1$
                Hashtable inTags = (Hashtable)fatom.getProperty("019"); //$NON-NLS-1$
                Attribute exprListAttr = (Attribute)inTags.get("ExpressionBuilderArrayList"); //$NON-NLS-1$
                ArrayList exprList = (ArrayList)exprListAttr.getProperty("011"); //$NON-NLS-1$
                if (exprList.contains(attr)) {
                  return null;
                }
            }
            
            // Check the pairAttr property. If its in a pair, then it
            // doesnt support deleting
            Boolean b = (Boolean) attr.getProperty("041"); //$NON-NLS-1$
            // Only an explicit TRUE blocks deletion; a missing value counts as not paired.
            if ((b != null) && (b.equals(Boolean.TRUE))) {
                return null;
            }//End of if

            BPDiagram bpDiagram = getBPDiagram(getHost().getParent().getParent());

            // Deletion is refused in a read-only editor. In a customizable editor it is also
            // refused for expression-typed attributes, and for fatoms that lack a BFTC message.
            if ((bpDiagram != null) && 
                    (bpDiagram.getBpEditor().isReadOnly() || 
                            (bpDiagram.getBpEditor().isCustomizable() 
                                    && (DataType.EXPRESSION.equals(attr.getDataType())
                                            || !(BPDUtil.hasBFTCMessage(fatom)))))) {
                return null;
            }
            
            // The "065" metadata flag must be TRUE. A missing or false flag leaves the method
            // returning null.
            Boolean deletable = (Boolean) attr.getMetaData().get("065"); //$NON-NLS-1$
            if (deletable != null && deletable.booleanValue()) {
                DeleteAttributeCommand deleteCmd = new DeleteAttributeCommand();
                deleteCmd.setBpDiagram(bpDiagram);
                // This graph fatom always comes from the nearest-GraphFatom search, even when the
                // checks above used the fatom two parents up.
                deleteCmd.setGraphFatom(getAttributeGraphModel(getHost().getParent()));
                deleteCmd.setFatomAttr((FatomAttribute) getHost().getModel());
                return deleteCmd;
            }

        } //End of if check for interface instance.

        // Returns null rather than UnexecutableCommand, so this policy simply contributes no
        // command.
        return null; // Not Unexecutable.
    }

    // Walks up the edit parts to the first BPDiagram that has an editor.
    private BPDiagram getBPDiagram(EditPart part) {
        Object model = part.getModel();
        if (model instanceof BPDiagram) {
          // A BPDiagram without an editor is passed over, and the search continues with the next
          // parent.
          if (((BPDiagram)model).getBpEditor() != null) {
            return (BPDiagram)model;
          }
        }
        
        return getBPDiagram(part.getParent());
    }

    /**
     * Connection creation, completion and reconnection all return null, so attribute nodes never
     * take part in connections.
     */
    protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
        return null;
    }

    protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
        return null;
    }

    protected Command getReconnectTargetCommand(ReconnectRequest request) {
        return null;
    }

    protected Command getReconnectSourceCommand(ReconnectRequest request) {
        return null;
    }
    
    /**
     * Keeps recursing through parents until it reaches an edit part whose model is a GraphFatom.
     */
    private GraphFatom getAttributeGraphModel(EditPart ctrEditPart) {
        if (ctrEditPart.getModel() instanceof GraphFatom) {
            return (GraphFatom) ctrEditPart.getModel();
        } else {
            return getAttributeGraphModel(ctrEditPart.getParent());
        }
    }
}
