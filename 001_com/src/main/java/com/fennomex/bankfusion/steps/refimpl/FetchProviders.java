package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.service.ServiceManager;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the fetch providers Step implementation
 * <p>
 * This retrieves the list of supported encryption and decryption providers from
 * the encryption service. It is possible the list doesn't contain any
 * providers.
 */

public class FetchProviders extends AbstractFetchProviders {

    private static final long serialVersionUID = 1L;
    /**
     * The cvs revision number of this class
     */
    public static final String CVS_REVISION = "$Revision: 1.1.2.2 $"; //$NON-NLS-1$
    /**
     * The logger
     */
    private static final transient Log logger = LogFactory.getLog(FetchProviders.class.getName());

    public FetchProviders() {
    }

    public FetchProviders(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        // The output carries either the provider list or an error text.
        IEncryptionService encryptionService = (IEncryptionService) ServiceManager.getInstance().getServiceForName(
                "EncryptionService");

        bf.com.oblatro.bankfusion.attributes.FetchProviders response = new bf.com.oblatro.bankfusion.attributes.FetchProviders();

        try {
            String[] responseList = encryptionService.getProviders();
            // A null or empty provider list is reported as an error response, not as an empty
            // success.
            if (responseList == null || responseList.length <= 0) {
                response.setError("Invalid encryption scheme");
                setF_OUT_FetchResponse(response);
                return;
            }
            for (int i = 0; i < responseList.length; i++) {
                response.addProvider(responseList[i]);
            }
            setF_OUT_FetchResponse(response);
            return;

        } catch (Exception e) {
            // On any exception an error response is set and the message is logged.
            logger.error(e.getMessage(), e);
            response.setError("Unable to fetch providers");
            setF_OUT_FetchResponse(response);
        }
        return;
    }
}
