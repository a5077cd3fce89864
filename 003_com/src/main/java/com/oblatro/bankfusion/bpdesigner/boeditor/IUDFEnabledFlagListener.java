package com.oblatro.bankfusion.bpdesigner.boeditor;

/**
 * Interface for receiving notification of a UDF enabled
 * flag change 
 *
 */
public interface IUDFEnabledFlagListener {
	/**
	 * Respond to a flag change for a BO's UDF 
	 * @param udfEnabledFlag
	 */
	void onUDFEnabledFlagChange(boolean udfEnabledFlag);
}
