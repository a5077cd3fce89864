package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.WebService;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Takes a WebService descriptor and declares no output, unlike IInvokeSyncWebService, which also
 * returns a Response. Both interfaces use the same input key, WebService.
 */
public interface IInvokeAsyncWebService extends Processable {

    /**
     * Input parameter, holds the value "Web Service"
     */
    public static final String IN_WebService = "WebService";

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

}
