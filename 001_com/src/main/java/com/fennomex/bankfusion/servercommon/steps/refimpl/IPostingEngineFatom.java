package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Iterator;
import java.util.Map;

/**
 * Extends IDynamicTagHolder instead of Processable. PostingRequestMessageType is its only fixed
 * input key.
 */
public interface IPostingEngineFatom extends IDynamicTagHolder {

	/**
	 * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
	 */
	public final static String IN_PostingRequestMessageType = "PostingRequestMessageType";

	/**
	 * Receives the ActivityStep alongside the environment.
	 */
	public void process(BankFusionEnvironment bfe, ActivityStep step) throws BankFusionException;

	/**
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public String getF_IN_PostingRequestMessageType();

	/**
	 * Generated method to set an ActivityStep ActivityStep input element value.
	 */
	public void setF_IN_PostingRequestMessageType(String f_IN_PostingRequestMessageType);

	/**
	 * Gives access to a Map of all inputs.
	 * 
	 * @returns an unmodifiable map of inputs and their respective values
	 */
	public Map getInDataMap();

	/**
	 * Looks up an extension point by name.
	 */
	public ExtensionPointHelper getExtensionPoint(String name);

	/**
	 * Raw Iterator, so elements must be cast.
	 */
	public Iterator getExtensionPointItr();

}
