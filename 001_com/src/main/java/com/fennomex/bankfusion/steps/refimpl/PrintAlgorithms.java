/*
 * Looks up the encryption service and returns, in the output response, the algorithm names it
 * reports for the requested provider. A null or empty provider raises a business error event. A
 * provider with no algorithms gets an "Invalid provider specified" error, and any exception from
 * the lookup gets a generic error message instead of propagating.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PrintAlgorithmResponse;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.runtime.service.ServiceManager;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class extends the class AbstractPrintAlgorithms and
 * implements the logic for returning the list of supported
 * algorithms by a specified provider.
 */
public class PrintAlgorithms extends AbstractPrintAlgorithms
{
    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";

    private static final transient Log logger = LogFactory.getLog(PrintAlgorithms.class.getName());
     
    public PrintAlgorithms()
    {
        super();
    }

    public PrintAlgorithms(BankFusionEnvironment env)
    {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException 
    {
    	IEncryptionService encryptionService = (IEncryptionService) ServiceManager.getInstance()
				.getServiceForName("EncryptionService");
    	// The single detail slot carries the name of the missing field, "Provider", into the error
    	// event.
    	Object[] errorEventDetails = new Object[1];
    	String provider = getF_IN_PrintAlgoRequest().getProvider();
    	PrintAlgorithmResponse response = new PrintAlgorithmResponse();
    	int errorEventCode;
    	if(provider == null || provider.length() == 0) 
		{
			errorEventDetails[0] = "Provider";
			errorEventCode = 10300100;
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(errorEventCode, errorEventDetails, logger,
			env);
    		
		}
    	try {
			String [] responseList = encryptionService.getAlgorithms(provider);
			// Null and zero-length results are treated alike as an unknown provider.
			if(responseList != null && responseList.length > 0) {
				// Algorithms are added in the order the service returns them.
				for(int i = 0; i < responseList.length; i++)
					response.addAlgorithm(responseList[i]);
				setF_OUT_PrintAlgoResponse(response);
			} 
			else {
				response.setError("Invalid provider specified");
				setF_OUT_PrintAlgoResponse(response);
			}
		}catch (Exception e) {
			// Catching Exception keeps every lookup failure inside the response; the stack trace
			// goes only to the log.
			logger.error(e.getMessage(), e);
			response.setError("Unable to list algorithms for the specified provider");
			setF_OUT_PrintAlgoResponse(response);
		}
        
    }
}
