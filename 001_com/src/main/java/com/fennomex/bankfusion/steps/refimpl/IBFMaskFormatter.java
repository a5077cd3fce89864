package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Takes a mask and a text, both Strings, and yields two String results under separate keys,
 * outputText and outputFormattedText. A caller must pick one of them explicitly.
 */
public interface IBFMaskFormatter extends Processable {

	/** Step Input Parameter inputMask. */
	final static String IN_inputMask = "inputMask";

	/** Step Input Parameter inputText. */
	final static String IN_inputText = "inputText";

	/** Step Output Parameter outputText. */
	final static String OUT_outputText = "outputText";

	/** Step Output Parameter outputFormattedText. */
	final static String OUT_outputFormattedText = "outputFormattedText";

	/**
	 * Runs the step against the given environment. The only checked exception declared is
	 * BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * Returns String object value of step Parameter inputMask.
	 * 
	 */
	public String getF_IN_inputMask();

	/**
	 * Sets value for step Parameter inputMask.
	 * 
	 */
	public void setF_IN_inputMask(String F_IN_inputMask);

	/**
	 * Returns String object value of step Parameter inputText.
	 * 
	 */
	public String getF_IN_inputText();

	/**
	 * Sets value for step Parameter inputText.
	 * 
	 */
	public void setF_IN_inputText(String F_IN_inputText);

	/**
	 * Input map keyed by inputMask and inputText.
	 */
	public Map getInDataMap();

	/**
	 * Returns String object value of step Parameter outputText.
	 * 
	 */
	public String getF_OUT_outputText();

	/**
	 * Sets value for step Parameter outputText.
	 * 
	 */
	public void setF_OUT_outputText(String F_OUT_outputText);

	/**
	 * Returns String object value of step Parameter outputFormattedText.
	 * 
	 */
	public String getF_OUT_outputFormattedText();

	/**
	 * Sets value for step Parameter outputFormattedText.
	 * 
	 */
	public void setF_OUT_outputFormattedText(String F_OUT_outputFormattedText);

	/**
	 * Output map with two distinct keys; outputText and outputFormattedText are not aliases of
	 * each other.
	 */
	public Map getOutDataMap();

}
