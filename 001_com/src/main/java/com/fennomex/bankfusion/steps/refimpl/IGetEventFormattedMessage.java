/*
 * Declares a non-paged step contract with nine inputs and one output. Eight inputs are Strings,
 * namely five Param slots plus language, country and varient; messageNumber is an Integer. The
 * result is a single String, FormattedMessage. Each property has a String key constant, whose
 * value is its name without the IN_ or OUT_ prefix, and a typed getter and setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEventFormattedMessage extends
		Processable 

{

	/**
	 * The key is spelled "varient", and its getter and setter use the same spelling, so any map or
	 * binding must use that exact string.
	 */
	final static String IN_varient = "varient";
	final static String IN_country = "country";
	/**
	 * The Param constants are declared from 5 down to 1. Their order has no effect; only the key
	 * strings matter.
	 */
	final static String IN_Param5 = "Param5";
	final static String IN_Param4 = "Param4";
	final static String IN_Param3 = "Param3";
	final static String IN_language = "language";
	final static String IN_Param2 = "Param2";
	final static String IN_Param1 = "Param1";
	final static String IN_messageNumber = "messageNumber";
    final static String OUT_FormattedMessage = "FormattedMessage";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public String getF_IN_varient();

	public void setF_IN_varient(String varient);

	public String getF_IN_country();

	public void setF_IN_country(String country);

	public String getF_IN_Param5();

	public void setF_IN_Param5(String Param5);

	public String getF_IN_Param4();

	public void setF_IN_Param4(String Param4);

	public String getF_IN_Param3();

	public void setF_IN_Param3(String Param3);

	public String getF_IN_language();

	public void setF_IN_language(String language);

	public String getF_IN_Param2();

	public void setF_IN_Param2(String Param2);

	public String getF_IN_Param1();

	public void setF_IN_Param1(String Param1);

	/**
	 * messageNumber is the only non-String input. As an Integer wrapper it can be null, so
	 * unboxing it without a check would throw.
	 */
	public Integer getF_IN_messageNumber();

	public void setF_IN_messageNumber(Integer messageNumber);

    public Map getInDataMap();
    public String getF_OUT_FormattedMessage();

	public void setF_OUT_FormattedMessage(String FormattedMessage);

    public Map getOutDataMap();
    
}
