/*
 * Changes the provider and algorithm used by the encryption service, and reports the outcome as
 * response text instead of throwing. Both values are checked for presence first. A referral
 * carrying the provider, algorithm and operation is raised when one is allowed, before the change
 * itself is attempted.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;

import com.oblatro.bankfusion.common.runtime.service.ServiceManager;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.apache.axis2.AxisFault;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChangeEncryptionAlgorithm extends AbstractChangeEncryptionAlgorithm  {

	private static final long serialVersionUID = 1L;
	public static final String CVS_REVISION = "$Revision: 1.1.2.2 $"; //$NON-NLS-1$
	private final static transient Log logger = LogFactory.getLog(ChangeEncryptionAlgorithm.class.getName());
	
	public ChangeEncryptionAlgorithm() {
		super();
	}

	/**
	 * The environment argument is ignored, so both constructors behave the same.
	 */
	public ChangeEncryptionAlgorithm(BankFusionEnvironment env) {
		super();
	}
	
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		IEncryptionService encService = (IEncryptionService) ServiceManager.getInstance().getServiceForName("EncryptionService");
		Map details = new HashMap();
		EncryptionResponse response = new EncryptionResponse();
		String responseText = null;
		
		String algorithm = getF_IN_ChangeAlgoRequest().getNewAlgorithm();
		String provider = getF_IN_ChangeAlgoRequest().getNewProvider();
		try {
			// The provider is checked first, so when both values are empty the message names the
			// provider. AxisFault only carries the message to the catch below.
			if(provider == null || provider.length() == 0) {
				throw new AxisFault("Empty mandatory parameter: Provider");
			}
			if(algorithm == null || algorithm.length() == 0) {
				throw new AxisFault("Empty mandatory parameter: Algorithm");
			}
		} catch (Exception exception) {
			responseText = exception.getMessage();
			response.setResponse(responseText);
			setF_OUT_Response(response);
			return;
		}
		
		details.put(EncryptionServiceFatom.PROVIDER, provider);
		details.put(EncryptionServiceFatom.ALGORITHM, algorithm);
		details.put(EncryptionServiceFatom.OPERATION, "ChangeAlgorithm");
		// raiseReferral sits outside any try, so anything it throws leaves process without setting
		// a response.
		if (EncryptionServiceFatom.isReferralRaisable())
		{
		EncryptionServiceFatom.raiseReferral(details);
		}
		try {
			encService.changeEncryptionAlgorithm(provider, algorithm);
			responseText = "Successfully changed the encryption algorithm";
		} catch (Exception e) {
			// On failure, the exception's message becomes the response text in place of the
			// success text.
			responseText = e.getMessage();
		}
		
		response.setResponse(responseText);
		setF_OUT_Response(response);
	}

}
