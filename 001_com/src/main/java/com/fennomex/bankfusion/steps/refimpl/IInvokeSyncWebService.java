package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.WebService;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Same WebService input key as IInvokeAsyncWebService, plus one output for the service response.
 */
public interface IInvokeSyncWebService extends Processable {

    /**
     * Input parameter, holds the value "Web Service"
     */
    public static final String IN_WebService = "WebService";

    /**
     * Output parameter, retrieves the value "Response"
     */
    public static final String OUT_Response = "Response";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public WebService getF_IN_WebService();

    public void setF_IN_WebService(WebService WebService);

    public Map getInDataMap();

    /**
     * The response is typed Object, so callers cast it to whatever type the invoked service
     * yields.
     */
    public Object getF_OUT_Response();

    public void setF_OUT_Response(Object responseObject);

    public Map getOutDataMap();

}
