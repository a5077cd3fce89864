package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * LogoffUserSession.java
 * <p>
 * Description:<br/>
 * LogoffUserSession to log-off BankFusion User based on IP.
 */

public class LogoffUserSession extends AbstractLogoffUserSession {

    private final static transient Log LOG = LogFactory.getLog(LogoffUserSession.class.getName());

    /**
     * constructor
     */
    public LogoffUserSession() {
        super();
    }

    /**
     * constructor
     * 
     * @param env
     */
    public LogoffUserSession(BankFusionEnvironment env) {
        super();

    }

    /**
     * Process implementation of logging off a BF User based on User Name and IP.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        IUserService service = null;
        String clientIP = getF_IN_clientIp();
        String userName = getF_IN_userName();
    
        String message = "User dont have any logged in session(s)";

        // The user service is only called when both the IP and the user name are non-empty.
        // Otherwise the default message above is returned unchanged.
        if (!(clientIP == null || clientIP.equals("")) && !(userName == null || userName.equals(""))) {
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            service = (IUserService) sm.getServiceForName("UserService");
            String[] split = clientIP.split(":");
            if (split.length>1 && clientIP.indexOf(':') == clientIP.lastIndexOf(':')) {  // check if IP contains a port (single colon only)
                clientIP = split[0];  // split IP and port 
                // A port part that is not numeric throws NumberFormatException.
                int port = Integer.parseInt(split[1]);  
                
                message = service.logOffUserBasedOnIP(userName, clientIP, port);  // logoff based on IP and Port
            }
            else{
            	message = service.logOffUserBasedOnClientIP(userName, clientIP);  // logoff based on IP
            }
        }
        setF_OUT_message(message);

    }
}
