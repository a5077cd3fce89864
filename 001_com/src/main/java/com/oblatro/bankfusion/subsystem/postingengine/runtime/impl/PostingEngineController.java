package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractPostingEngineFatom;

import java.util.Iterator;
import java.util.Map;

/**
 * 
 * PostingEngineController fatom delegates invocations to 
 * the posting engine fatom set as its flavour.
 *
 */

public  abstract class PostingEngineController extends AbstractPostingEngineFatom {

	public PostingEngineController () {
		
	}
	public PostingEngineController (BankFusionEnvironment env) {
		super(env);
	}
	
	
	/**
	 * Must be set through setFlavour before any other method is called. Every delegating method
	 * dereferences it and throws NullPointerException if it is unset, including after the
	 * no-argument constructor.
	 */
	private AbstractPostingEngineFatom flavour;
	
	/**
	 * @param flavour the fatom that invocations are delegated to
	 */
	public void setFlavour(AbstractPostingEngineFatom flavour) {
		// Replacing the flavour redirects all later calls, including tag and extension point
		// lookups, to the new fatom.
		this.flavour = flavour;
	}
	
	/**
	 * The request message type is read from and written to the flavour, so this instance keeps no
	 * value of its own.
	 */
	public String getF_IN_PostingRequestMessageType() {
		return this.flavour.getF_IN_PostingRequestMessageType();
	}
	
	/**
	 * @param PostingRequestMessageType
	 */
	public void setF_IN_PostingRequestMessageType(String PostingRequestMessageType) {
		this.flavour.setF_IN_PostingRequestMessageType(PostingRequestMessageType);
	}

	/**
	 * This method returns the flavour's inDataMap map which contains the 
	 * values arriving at the input terminals of the feature
	 * @return Map object containg the feature values.
	 */
	public Map getInDataMap() {
		return this.flavour.getInDataMap();
	}
	
	/**
	 * Returns the extension point with the specified name.
	 *
	 * @param extensionPointName
	 *            name of the desired extension point
	 * @return ExtensionPoint - extension point with the specified name.
	 */
	public ExtensionPointHelper getExtensionPoint(String extensionPointName) {
		return this.flavour.getExtensionPoint(extensionPointName);
	}
	/**
	 * Returns the extension points  added to the Features method
	 *
	 * @return Iterator - extension points added.
	 */
	public Iterator getExtensionPointItr() {
		return this.flavour.getExtensionPointItr();
	}
	/**
	 * This method returns the flavour's input tag map.
	 * @return Map of input tags
	 */
	public Map<String, Object> getInputTags() {
		return this.flavour.getInputTags();
	}
	
	
	/**
	 * This method returns the flavour's output tag map.
	 * @return Map of output tags
	 */
	public Map getOutputTags() {
		return this.flavour.getOutputTags();
	}
	
	
	/**
	 * Returns the flavour's value of the given property of the given input tag.
	 */
	public Object getInTagProp(String sTagName, String sPropertyName) {
		return this.flavour.getInTagProp(sTagName, sPropertyName);
	}
	
	/**
	 * Returns the flavour's value of the given property of the given output tag.
	 */
	public Object getOutTagProp(String sTagName, String sPropertyName) {
		return this.flavour.getOutTagProp(sTagName, sPropertyName);
	}
	
	/**
	 * The environment argument is ignored; the step reaches the flavour through
	 * process(ActivityStep).
	 */
	public void process(BankFusionEnvironment env, ActivityStep activityStep) {
		this.process(activityStep);
		
	}
	public void process(ActivityStep eventStep) {
		this.flavour.process(eventStep);
	}
	
}
