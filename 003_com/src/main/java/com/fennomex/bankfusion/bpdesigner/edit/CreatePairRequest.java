package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.traversal.MFTreeHelper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.TargetRequest;

/**
 * A creation request that places two linked objects in two steps. Its type is REQ_START while the
 * start location is chosen and REQ_END for the end. The type decides which object, size and
 * message the request reports.
 */
public class CreatePairRequest extends CreateRequest implements TargetRequest {
    public static final String cvsRevision = "$Revision: 1.7 $";
    public static final String REQ_START = "Set Start Location";
    public static final String REQ_END = "Select End Location";

    private Command startCommand;
    private EditPart startEditPart;
    private EditPart endEditPart;

    private GraphFatom startObject;
    private GraphFatom endObject;
    private MFTreeHelper mfTreeHelper;
    private String error;
    private String startMsg;
    private String endMsg;

    static{
        Tracer.register(cvsRevision);
    }
    
    /**
     * New requests begin at the start step.
     */
    public CreatePairRequest() {
        this(REQ_START);
    }

    public CreatePairRequest(String type) {
        setType(type);
    }

    public Object getNewObject() {
        // Any type other than REQ_START yields the end object, including REQ_END or an unrelated
        // type.
        if(REQ_START.equals(getType())){
            return startObject;
        }else{
            return endObject;
        }
    }

    /**
     * Returns the start object for the start request type, otherwise the end object.
     */
    public Object getNewObject(String type) {
        if(REQ_START.equals(type)){
            return startObject;
        }else{
            return endObject;
        }
    }

    /**
     * @return Returns the target.
     */
    public EditPart getEndEditPart() {
        return endEditPart;
    }

    /**
     * @return Returns the startCommand.
     */
    public Command getStartCommand() {
        return startCommand;
    }

    /**
     * @param targetEditPart The targetEditpart to set.
     */
    public void setTargetEditPart(EditPart targetEditPart) {
        this.endEditPart = targetEditPart;
    }

    /**
     * @param startCommand The startCommand to set.
     */
    public void setStartCommand(Command startCommand) {
        this.startCommand = startCommand;
    }

    /**
     * @return Returns the startEditPart.
     */
    public EditPart getStartEditPart() {
        return startEditPart;
    }

    /**
     * @param startEditPart The startEditPart to set.
     */
    public void setStartEditPart(EditPart startEditPart) {
        this.startEditPart = startEditPart;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gef.requests.CreateRequest#getSize()
     */
    public Dimension getSize() {
        // Size comes from whichever object the current step places, so setPair must have run
        // before the request is sized.
        if(REQ_START.equals(getType())){
            return startObject.getSize();
        }else{
            return endObject.getSize();
        }
    }

    /**
     * Sets the start and end objects of the pair and links their steps to each other.
     * @param startObject The beginning object.
     * @param endObject The ending object.
     * @param text The description used in the feedback messages.
     */
    public void setPair(GraphFatom startObject, GraphFatom endObject,String text) {
            this.startObject = startObject;
            this.endObject = endObject;
            
            // Each step's metadata under the key "030" refers to its partner's step, so either end
            // can reach the other. Calling setPair again overwrites both entries.
            startObject.getBpStep().getMetaData().put("030",endObject.getBpStep());
            endObject.getBpStep().getMetaData().put("030",startObject.getBpStep());
            
            // Both messages quote the given text and stay fixed until the next setPair.
            startMsg = "Set as start location \nfor \""+text+"\"";
            endMsg = "Set as end location \nfor \""+text+"\"";
    }    
    
    /**
     * Sets a reference to the BpDiagram so that catalog functions can be performed
     * if required.
     * @param BPDiagram to attach
     * */
    public void setBpDiagram(BPDiagram bpDiagram){
        // Each call builds a new helper for the given diagram and replaces any earlier one.
        mfTreeHelper = new MFTreeHelper(bpDiagram);
    }
    
    /**
     * Reference to MFTreeHelper.
     * @return the MFTreeHelper attached to the the BPDiagram
     */
    public MFTreeHelper getMFTreeHelper(){
        return this.mfTreeHelper;
    }
    
    /**
     * Sets the error message if the execution fails for some reason.
     * Used in cases where a Feedback message needs to be displayed.
     * A fail error returns this error message.
     * @param string The message to show when showing feedback for episode or wire.
     */
    public void setError(String string) {
        error = string;
    }
    
    /**
     * getFeedbackMessage this method can be used to get the Hover
     * feedback message for a connection or a creation.
     * @return the message that should be used on hover.
     */
    public String getFeedbackMsg(){
        // A non-null error wins over both step messages and stays until setError(null) is called.
        if(error == null){
            if(this.getType().equals(REQ_START)){
                return startMsg;
            }else{
                return endMsg;
            }
        }      
        return error;
    }
    /* (non-Javadoc)
     * @see org.eclipse.gef.requests.CreateRequest#getNewObjectType()
     */
    public Object getNewObjectType() {
        return GraphFatom.class;
    }
}
