package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * Step contract with a USERID input and two separate password inputs. PASSWORD is a byte array,
 * while NON_ENCODED_PASSWORD is a String, and this interface does not say which one process relies
 * on or whether both may be set. The outputs are USER_INFO, a String, and LOGIN_FLAG, a boxed
 * Boolean. LOGIN_FLAG can be null as well as true or false, so callers must not unbox it without a
 * null check. Key strings equal the constant names without IN_ or OUT_, and flows bind to those
 * strings. Unlike the list steps, this contract is not pageable.
 */
public interface ILoginFatom extends Processable {

	/**
	 * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
	 */
	public final static String IN_USERID = "USERID";

	/**
	 * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
	 */
	public final static String IN_PASSWORD = "PASSWORD";

	/**
	 * Generated interface to provide accessors for an ActivityStep ActivityStep input element.
	 */
	public final static String IN_NON_ENCODED_PASSWORD = "NON_ENCODED_PASSWORD";

	/**
	 * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
	 */
	public final static String OUT_USER_INFO = "USER_INFO";

	/**
	 * Generated interface to provide accessors for an ActivityStep ActivityStep output element.
	 */
	public final static String OUT_LOGIN_FLAG = "LOGIN_FLAG";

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
	public String getF_IN_USERID();

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public void setF_IN_USERID(String f_IN_USERID);

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public byte[] getF_IN_PASSWORD();

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public void setF_IN_PASSWORD(byte[] f_IN_PASSWORD);

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public String getF_IN_NON_ENCODED_PASSWORD();

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep input element.
	 */
	public void setF_IN_NON_ENCODED_PASSWORD(String f_IN_NON_ENCODED_PASSWORD);

	/**
	 * Gives access to a Map of all inputs.
	 * 
	 * @returns an unmodifiable map of inputs and their respective values
	 */
	public Map getInDataMap();

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep output element.
	 */
	public String getF_OUT_USER_INFO();

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep output element.
	 */
	public void setF_OUT_USER_INFO(String f_OUT_USER_INFO);

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep output element.
	 */
	public Boolean isF_OUT_LOGIN_FLAG();

	/**
	 * Importance : Medium Allowable values :
	 * 
	 * Generated method to provide access to an ActivityStep ActivityStep output element.
	 */
	public void setF_OUT_LOGIN_FLAG(Boolean f_OUT_LOGIN_FLAG);

	/**
	 * The data map serves two purposes - firstly to act as the input data map and secondly to be the output data map. In other words
	 * any outputs we want to display on the screen should be set into the data map whether its at creation time as inputs or some
	 * point during the Fatoms processing as outputs
	 * 
	 * @returns an unmodifiable map of outputs and their respective values
	 */
	public Map getOutDataMap();

}
