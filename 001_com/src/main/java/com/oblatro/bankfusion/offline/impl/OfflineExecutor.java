/*
 * Sends a command request to a remote server over HTTP and turns transport failures into an
 * ICommandResponse carrying a BankFusionException. The one-argument execute uses the server
 * address read once from conf/offline.properties when the class loads. It adds server and login
 * settings to the request's data map, and after an ordinary reply hands the request and reply to a
 * synchronizer chosen by command ID. The two-argument execute sends to an address the caller gives
 * and skips both steps. Both share the lazily created HttpMessageProcessor and the response field,
 * which executeSynchronizer reads and may replace.
 */
package com.oblatro.bankfusion.offline.impl;

import com.oblatro.bankfusion.common.command.CommandResponse;
import com.oblatro.bankfusion.common.command.ICommandRequest;
import com.oblatro.bankfusion.common.command.ICommandResponse;
import com.oblatro.bankfusion.common.command.IMessagingHeader;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.offline.IOfflineSynchronizer;
import com.oblatro.bankfusion.subsystem.device.runtime.impl.BFDeviceTransformedObject;
import com.oblatro.bankfusion.subsystem.security.IUserSession;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OfflineExecutor
{
    private static final transient Log LOG = LogFactory.getLog(OfflineExecutor.class.getName());
    /**
     * Shared by all instances and null when RemoteServer is missing from conf/offline.properties.
     * In that case the one-argument execute answers with an error response without contacting any
     * server. setURL replaces it for every instance.
     */
    private static String url = null;

    /**
     * Holds the latest result. execute fills it before executeSynchronizer runs, because that
     * method reads it and may overwrite it with an error response, so one executor carries this
     * state from call to call.
     */
    private ICommandResponse response = null;
    /**
     * Created on the first execute unless set beforehand through setHttpMessageProcessor.
     */
    private HttpMessageProcessor httpMessageProcessor = null;
    private static final int E_OFFLINE_DCMESSAGE = 11400046;

    static
    {
        url = BankFusionPropertySupport.getProperty("conf/offline.properties", "RemoteServer", null);
    }

    /**
     * Expects cmd to be an ICommandRequest whose data is a mutable Map. A failed cast, or a
     * non-numeric timeout or retry property, throws before the try block and so reaches the caller
     * instead of becoming an error response.
     */
    public Object execute(Object cmd)
    {
        String excepMsg = null;
        BankFusionException bfException = null;
        if (httpMessageProcessor == null)
            httpMessageProcessor = new HttpMessageProcessor();
        ICommandRequest request = (ICommandRequest) cmd;
        if (url == null)
        {
            excepMsg = "Remote server not configured, Try after configuring ";
            bfException = createBankFusionException(E_OFFLINE_DCMESSAGE, excepMsg);
            LOG.error("URL is null and " + excepMsg);
            response = handleBFException(bfException, request);
            return response;
        }
        // Missing properties default to "0", so with no configuration both the timeout and the
        // retry count handed to the processor are 0.
        final int timeOut = Integer.valueOf(BankFusionPropertySupport.getProperty("conf/offline.properties",
                "RemoteServer.ConnectionTimeOut", "0"));
        final int retryCount = Integer.valueOf(BankFusionPropertySupport.getProperty("conf/offline.properties",
                "RemoteServer.RetryCount", "0"));
        // Runs before sending so the added keys travel with the request.
        addOfflineParameters(request);
        try
        {
            response = (ICommandResponse) httpMessageProcessor.process(cmd, url, timeOut, retryCount);
            // if data is a BFException or device data then return response, else execute Synchronizer
            if (response.getData() instanceof BankFusionException)
            {
                return response;
            }
            if (response.getData() instanceof BFDeviceTransformedObject)
            {
                return response;
            }
            // If the synchronizer raises a BankFusionException, the response field is replaced
            // with an error response, and that replaced value is what the final return hands back.
            executeSynchronizer(request);
        }
        catch (IOException ioException)
        {
            // Timeouts and refused connections are reported with this fixed message; the
            // exception's own text goes only to the log.
            excepMsg = "Connection Time out / refused in Server ";
            LOG.error("IOException = " + ioException.getMessage());
            bfException = createBankFusionException(E_OFFLINE_DCMESSAGE, excepMsg);
            response = handleBFException(bfException, request);
        }
        catch (Exception excep)
        {
            // Any other exception from sending, from reading the reply or from the synchronizer is
            // wrapped under the same event code with its own message, which may be null.
            if (excep != null)
            {
                excepMsg = excep.getMessage();
                LOG.error("Custom throwable BFException = " + excepMsg);
                bfException = createBankFusionException(E_OFFLINE_DCMESSAGE, excepMsg);
                response = handleBFException(bfException, request);
            }
        }
        return response;
    }

    /**
     * Sends to requestURL with the same timeout and retry settings, but adds no offline parameters
     * and runs no synchronizer, so the raw reply is returned. A null address, an IOException and
     * any other exception each get their own event code.
     */
    public Object execute(Object cmd, String requestURL)
    {
        String excepMsg = null;
        BankFusionException bfException = null;
        if (httpMessageProcessor == null)
            httpMessageProcessor = new HttpMessageProcessor();
        ICommandRequest request = (ICommandRequest) cmd;
        if (requestURL == null)
        {
            excepMsg = "Invalid Server IP/Port";
            bfException = createBankFusionException(10300034, excepMsg);
            LOG.error("URL is null, " + excepMsg);
            response = handleBFException(bfException, request);
            return response;
        }
        final int timeOut = Integer.valueOf(BankFusionPropertySupport.getProperty("conf/offline.properties",
                "RemoteServer.ConnectionTimeOut", "0"));
        final int retryCount = Integer.valueOf(BankFusionPropertySupport.getProperty("conf/offline.properties",
                "RemoteServer.RetryCount", "0"));
        try
        {
            response = (ICommandResponse) httpMessageProcessor.process(cmd, requestURL, timeOut, retryCount);
        }
        catch (IOException ioException)
        {
            excepMsg = "Connection Time out / refused in Server ";
            LOG.error("IOException = " + ioException.getMessage());
            bfException = createBankFusionException(10300057, excepMsg);
            response = handleBFException(bfException, request);
        }
        catch (Exception excep)
        {
            if (excep != null)
            {
                excepMsg = excep.getMessage();
                LOG.error("Custom throwable BFException = " + excepMsg);
                bfException = createBankFusionException(10300025, excepMsg);
                response = handleBFException(bfException, request);
            }
        }

        return response;
    }

    /**
     * Puts the exception in as the response data and reuses the request header, so the caller can
     * match the error to its request.
     */
    private ICommandResponse handleBFException(BankFusionException bfExcep, ICommandRequest req)
    {
        ICommandResponse resp = null;
        resp = new CommandResponse(bfExcep, req.getHeader());
        return resp;
    }

    /**
     * Command IDs with no synchronizer leave the response untouched. A BankFusionException from
     * synchronize or cloneNew swaps the stored response for an error response; other exceptions go
     * on to execute's generic catch.
     */
    private void executeSynchronizer(ICommandRequest req)
    {
        if (req != null)
        {
            IMessagingHeader cmdHeader = req.getHeader();
            int commandID = cmdHeader.getCommandID();
            IOfflineSynchronizer synchronizer = SynchronizerFactory.getSynchronizer(commandID);
            if (synchronizer != null)
            {
                try
                {
                    synchronizer.synchronize(req, response);
                    cmdHeader.cloneNew(response.getHeader());
                }
                catch (BankFusionException bfExcep)
                {
                    response = handleBFException(bfExcep, req);
                }
            }

        }
    }

    /**
     * Copies the CAS and server URLs from conf/bankfusion.properties into the request data, each
     * null when its property is missing, and marks the request with isRequestFromBranch. Any
     * values already under these keys are overwritten.
     */
    private void addOfflineParameters(ICommandRequest req)
    {
        Map data = (Map) req.getData();
        String casRestletUrl = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "CAS_RESTLET_URL",
                null);
        String casValidateUrl = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "CAS_VALIDATE_URL",
                null);
        String service = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "SERVICE_URL_FOR_CAS",
                null);
        String serverUrl = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "SERVER_URL", null);
        data.put("CAS_RESTLET_URL", casRestletUrl);
        data.put("CAS_VALIDATE_URL", casValidateUrl);
        data.put("SERVICE_URL_FOR_CAS", service);
        data.put("isRequestFromBranch", Boolean.TRUE);
        data.put("serverUrl", serverUrl);
        // Key "524" is filled only when absent. The client URL of the session found through the
        // header's user locator is stored there, and if no session is found the key stays unset.
        if(data.get("524") == null){
        	final String  userLocAsString = req.getHeader().getUserLocator();
        	ObjectLocator userLocn = new ObjectLocator(userLocAsString);
        	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        	IUserService userService = (IUserService) serviceManager.getServiceForName("UserService");
        	IUserSession usm = userService.getUserSession(userLocn);
        	if(usm != null){
        		String clientip = usm.getClientURL();
        		data.put("524", clientip);
        	}
        		
        }
        	
    }

    private BankFusionException createBankFusionException(int eventCode, String excepMsg)
    {
        return new BankFusionException(eventCode, excepMsg);
    }

    protected HttpMessageProcessor getHttpMessageProcessor()
    {
        return httpMessageProcessor;
    }

    protected void setHttpMessageProcessor(HttpMessageProcessor httpMessageProcessor)
    {
        this.httpMessageProcessor = httpMessageProcessor;
    }

    protected static String getURL()
    {
        return url;
    }

    protected static void setURL(final String uRL)
    {
        url = uRL;
    }

}
