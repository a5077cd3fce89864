/*
 * Declares a step with no input keys or accessors that yields one result, a FetchProviders object
 * under the FetchResponse key. The result is read through getF_OUT_FetchResponse or getOutDataMap
 * once process has run.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFetchProviders extends Processable
{
    public final static String OUT_FetchResponse = "FetchResponse"; 
    
    /**
     * API to execute the step.
     * 
     * @param context
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;


	/**
	 * The FetchProviders type is written fully qualified, and it is distinct from this interface,
	 * IFetchProviders.
	 */
	public bf.com.oblatro.bankfusion.attributes.FetchProviders getF_OUT_FetchResponse();
	public void setF_OUT_FetchResponse(bf.com.oblatro.bankfusion.attributes.FetchProviders FetchProviders);

	/**
	 * @return Returns the dataMap.
	 */
	public Map getOutDataMap();
	
}
