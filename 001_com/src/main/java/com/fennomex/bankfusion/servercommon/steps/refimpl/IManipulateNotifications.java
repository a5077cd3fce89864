package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * Step contract with a single Notifications table input and no output keys or getOutDataMap.
 * Anything process changes is not returned through a data map entry declared here. It is not
 * pageable. The key string "Notifications" is what flows bind to.
 */
public interface IManipulateNotifications extends Processable {

	/**
	 * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
	 */
	public final static String IN_Notifications = "Notifications";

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
	public VectorTable getF_IN_Notifications();

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public void setF_IN_Notifications(VectorTable f_IN_Notifications);

	/**
	 * Gives access to a Map of all inputs.
	 * 
	 * @returns an unmodifiable map of inputs and their respective values
	 */
	public Map getInDataMap();

}
