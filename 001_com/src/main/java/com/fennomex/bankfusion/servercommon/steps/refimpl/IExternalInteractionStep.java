/*
 * Describes a step run with the environment and an ActivityStep that also carries a raw list of
 * message descriptors and the single MessageDescriptor returned by getOutgoingASyncRequestMsgDesc.
 * Extension point helpers are set one per call and read back by id or by iteration.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Iterator;
import java.util.List;

public interface IExternalInteractionStep extends IDynamicTagHolder {

	public void process(BankFusionEnvironment env, ActivityStep step) throws BankFusionException;

	/**
	 * This is a raw List, so the compiler does not check element types.
	 */
	public List getMessageDescriptors();

	public void setMessageDescriptors(List msgDescList);

	public MessageDescriptor getOutgoingASyncRequestMsgDesc();

	public abstract void setExtensionPoint(ExtensionPointHelper helper);

	public ExtensionPointHelper getExtensionPoint(String epID);

	public Iterator getExtensionPointItr();
}
