/*
 * Produces a new MessageDescriptorWrapper on each newInstance call, so every result carries its
 * own fresh GUID and the default timeout.
 */
package com.fennomex.bankfusion.bpdesigner.messaging;

import com.fennomex.bankfusion.utils.Tracer;

public class MessageDescriptorWrapperFactory implements IMessageDescriptorWrapperFactory  {
	
	public static final String cvsRevision = "$Revision: 1.3 $";   //$NON-NLS-1$

	static
	{
		Tracer.register(cvsRevision); 
	}
	public IMessageDescriptorWrapper newInstance() {
		return new MessageDescriptorWrapper();
	}
	
}
