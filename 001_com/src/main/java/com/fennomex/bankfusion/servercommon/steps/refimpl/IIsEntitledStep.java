package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.Entitlement;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * Step contract with a single Entitlement input and no output keys or getOutDataMap. This
 * interface therefore defines no data map result, and the outcome surfaces through process
 * completing or throwing BankFusionException. It is not pageable.
 */
public interface IIsEntitledStep extends Processable {

	/**
	 * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
	 */
	public final static String IN_Entitlement = "Entitlement";

	/**
	 * The only method that needs to be implemented to complete this fatom interface. Implements the processing logic for the fatom.
	 * 
	 * @param bfe the BankFusionEnvironment for use in this process() method invocation. Provides access to all the services a fatom
	 *        needs.
	 * @throws BankFusionException any fatom should wrap any exceptions or errors that occur into this exception that is seen to be
	 *         the only Fatom failure contract need for transactions to be rolled back etc.
	 */
	public void process(BankFusionEnvironment bfe) throws BankFusionException;

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public Entitlement getF_IN_Entitlement();

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public void setF_IN_Entitlement(Entitlement f_IN_Entitlement);

	/**
	 * Gives access to a Map of all inputs.
	 * 
	 * @returns an unmodifiable map of inputs and their respective values
	 */
	public Map getInDataMap();

}
