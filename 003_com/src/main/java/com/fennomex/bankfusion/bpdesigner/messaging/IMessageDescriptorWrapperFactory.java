/*
 * Creates new message descriptor wrappers without tying callers to one implementation class.
 */
package com.fennomex.bankfusion.bpdesigner.messaging;

public interface IMessageDescriptorWrapperFactory {
	public IMessageDescriptorWrapper newInstance() ;
}
