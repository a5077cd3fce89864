package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class is used for checking the basic ping of the DCBFWeb server for the online host URL.
 * **/
public class DCBFWebConnectivity extends AbstractDCBFWebConnectivity {
    public DCBFWebConnectivity() {
        //do nothing
    }
    public DCBFWebConnectivity(BankFusionEnvironment env) {
        //do nothing
    }
    /**
     * Pings the URL in the RemotePingServer property and sets the out flag true only on HTTP 200.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        //By default set the value to False. TRUE value can be set only if the host is reachable.
        setF_OUT_isPingSuccessful(Boolean.FALSE);
        // The value is used as given as the URL. One that cannot be parsed ends in the
        // MalformedURLException branch with the flag false.
        String onlineHost = BankFusionPropertySupport.getProperty("conf/offline.properties", 
                "RemotePingServer", null);
        URL url = null;
        try {
            url = new URL(onlineHost);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                int responseCode = connection.getResponseCode();
                // Only 200 counts as success, so any other status leaves the flag false.
                // Same-protocol redirects are followed by default, so a redirect that ends in 200
                // also succeeds.
                if (HttpURLConnection.HTTP_OK == responseCode) 
                    setF_OUT_isPingSuccessful(Boolean.TRUE);                   
            } catch (ConnectException e) {
                setF_OUT_isPingSuccessful(Boolean.FALSE);                   
            } catch (IOException e) {
                setF_OUT_isPingSuccessful(Boolean.FALSE);                   
            } finally {
                // The connection is released on success and failure alike.
                if (connection != null)                     
                    connection.disconnect();                   
            }
        } catch (MalformedURLException e) {
            setF_OUT_isPingSuccessful(Boolean.FALSE);               
        }
    }
}
