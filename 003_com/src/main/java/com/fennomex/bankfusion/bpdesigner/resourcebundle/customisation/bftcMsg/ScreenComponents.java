/*
 * Its context is the screen element list stored under key "040" of the parent wrapper's screen
 * definition, the same lookup getScreenElements makes, so customisations such as
 * RemovedScreenComponent edit that list.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.utils.Tracer;

public class ScreenComponents extends MessageNode {
	
	public static final String CVS_REVISION = "$Revision: 1.2 $";
	 static {
		    Tracer.register(CVS_REVISION);
		 }


	public Object getContext() throws ConflictException {
		MessageDescriptorWrapper m = (MessageDescriptorWrapper) (getParent().getContext());
		return ((m.getScreenDefinition()).get("040"));
		
	}
}
