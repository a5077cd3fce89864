/*
 * Resolves the parent's context, which must be a MessageDescriptorWrapper, into two views for the
 * customisations below it: the screen element list stored under key "040" of the screen
 * definition, and the input tag table stored under key "019" of the metadata. Subclasses
 * ScreenComponents and UserTags return these same lookups as their own context, so customisations
 * under them work on whatever objects the lookups return.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.NodeImpl;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageNode extends NodeImpl {
	
	 public static final String CVS_REVISION = "$Revision: 1.1 $";
	 
	 static {
		    Tracer.register(CVS_REVISION);
		 }
	

	
    private static final transient Log logger = LogFactory
			.getLog(MessageNode.class.getName());
	/**
	 * Utility method to get the ui(table of container of table of component)
	 * 
	 * @return - container
	 * @throws ConflictException
	 */
	public ArrayList<Hashtable<String, Object>> getScreenElements() throws ConflictException {
		
		// The parent context must be a MessageDescriptorWrapper, or this cast throws
		// ClassCastException.
		MessageDescriptorWrapper m = (MessageDescriptorWrapper) (getParent().getContext());
		return (ArrayList<Hashtable<String, Object>>) ((m.getScreenDefinition()).get("040"));
		
	}
	
	public Hashtable<String, Attribute> getInputTags() throws ConflictException {
		
		MessageDescriptorWrapper m = (MessageDescriptorWrapper) (getParent().getContext());
		return (Hashtable<String, Attribute>) m.getMetaData().get("019");
		
	}
}
