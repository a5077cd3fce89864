/*
 * Editor input that carries two message descriptors, one inbound and one outbound, alongside the
 * state inherited from CustomEditorInput. Both descriptors stay null until their setters are
 * called.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.CustomEditorInput;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class MessageEditorInput extends CustomEditorInput {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

	/** In message descriptor */
	private MessageDescriptorWrapper inMsgDescriptor;
    
    /** Out message descriptor */
    private MessageDescriptorWrapper outMsgDescriptor;
    
    public MessageDescriptorWrapper getInMsgDescriptor() { return this.inMsgDescriptor; }
    
    public void setInMsgDescriptor(MessageDescriptorWrapper md) { this.inMsgDescriptor = md; }
    
    public String getName() {
        return "message editor input";
    }

    public String getToolTipText() {
        // Joins the inherited tooltip and the fatom's property under the literal key 004 with a
        // slash between them. The fatom must be set before this is called.
        return toolTip + "/" + fatom.getProperty("004");
    }

	/**
	 * @return Returns the outMsgDescriptor.
	 */
	public MessageDescriptorWrapper getOutMsgDescriptor() {
		return outMsgDescriptor;
	}
	/**
	 * @param outMsgDescriptor
	 * The outMsgDescriptor to set.
	 */
	public void setOutMsgDescriptor(MessageDescriptorWrapper outMsgDescriptor) {
		this.outMsgDescriptor = outMsgDescriptor;
	}
}
