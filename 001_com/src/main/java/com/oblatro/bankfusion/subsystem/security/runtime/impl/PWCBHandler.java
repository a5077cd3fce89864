package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.mbean.impl.EncryptionService;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.security.WSPasswordCallback;

/**
 * This class is a simple callback handler class that returns the password stored in the encryption service under
 * the configured data identifier
 * 
 */
public class PWCBHandler implements CallbackHandler {
    // the logger for this class
    private static final transient Log logger = LogFactory.getLog(PWCBHandler.class.getName());

    public PWCBHandler() {
    }

    /**
     * Handle the request - The callback from the WS framework when it requires a password to be returned. This
     * method looks up the password from the encryption service.
     */
    @Override
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        // Loop around thecallbacks

        for (int i = 0; i < callbacks.length; i++) {
            // Every callback is cast to WSPasswordCallback, so another type throws
            // ClassCastException rather than UnsupportedCallbackException.
            WSPasswordCallback pwcb = (WSPasswordCallback) callbacks[i];
            // Read on each callback, with "keystore" as the default identifier.
            String dataIdentifier = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
                    "WSSecurity.DataIdentifier", "keystore");
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            EncryptionService encryptionService = (EncryptionService) sm.getServiceForName("EncryptionService");
            EncryptedData encryptedData = null;
            boolean foundData = true;
            try {
                // A failed retrieval is logged and rethrown with its cause.
                encryptedData = encryptionService.retrieve(dataIdentifier);
            } catch (Exception e) {
                foundData = false;
                logger.error("Failed to retrieve stored credentials for identifier " + dataIdentifier, e);
                throw new IOException("Failed to retrieve stored credentials", e);
            }
            // validate the return data
            if ((encryptedData == null) || (encryptedData.getUserName() == null)) {
                foundData = false;
                throw new BankFusionException(10300025,
                        "No row with the given identifier exists");
            }

            // The callback identifier must equal the stored user name exactly, including case.
            if (!pwcb.getIdentifer().equals(encryptedData.getUserName())) {
                foundData = false;
                throw new BankFusionException(10300025,
                        "Incorrect alias specified");
            }

            // if the data is foundthen set the password in the password call
            // back
            if (foundData) {
                // The password is set only after both checks above have passed.
                pwcb.setPassword(encryptedData.getDecryptedPassword());
            } else {
                Object[] details = null;
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11600016, details, logger);

            }

        }

    }

}
