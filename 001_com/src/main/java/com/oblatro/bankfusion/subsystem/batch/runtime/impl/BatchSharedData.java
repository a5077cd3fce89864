/*
 * Holds data shared by a batch run: the banking environment, a source id, the user's locator and a
 * single-node flag. The environment is stored as converted bytes and converted back on every get,
 * so changes to a returned environment stay unstored until it is set again.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

public class BatchSharedData {

	/**
	 * Stays null until an environment is set, and getBankEnvironment returns null in that case.
	 */
	private byte[] bankEnvironment = null;
	/**
	 * Defaults to an empty string rather than null.
	 */
	private String sourceID ="";
	private ObjectLocator userLocator = null; 
	private boolean singleNode = false;

	public boolean isSingleNode() {
		return singleNode;
	}

	public void setSingleNode(boolean isSingleNode) {
		this.singleNode = isSingleNode;
	}

	public ObjectLocator getUserLocator() {
		return userLocator;
	}

	public void setUserLocator(ObjectLocator userLocator) {
		this.userLocator = userLocator;
	}

	public BankFusionEnvironment getBankEnvironment() {
		
		if(bankEnvironment != null)
		   return (BankFusionEnvironment) BankFusionIOSupport.convertFromBytes(bankEnvironment);
	
		return null;
	}



	public void setBankEnvironment(BankFusionEnvironment bankEnvironment) {
	
		this.bankEnvironment = BankFusionIOSupport.convertToBytes(bankEnvironment);
	
	}

	public String getSourceID() {
		return sourceID;
	}

	public void setSourceID(String sourceID) {
		this.sourceID = sourceID;
	}
	
	
}
