/*
 * Its context is the input tag table stored under key "019" of the parent wrapper's metadata, the
 * same lookup getInputTags makes, so customisations such as RemovedUserTag edit that table.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.utils.Tracer;

public class UserTags extends MessageNode {

	 public static final String CVS_REVISION = "$Revision: 1.2 $";
	 
	 static {
		    Tracer.register(CVS_REVISION);
		 }
	
	public Object getContext() throws ConflictException {
		MessageDescriptorWrapper m = (MessageDescriptorWrapper) (getParent().getContext());	
		return (m.getMetaData().get("019"));
		
	}
	
}
