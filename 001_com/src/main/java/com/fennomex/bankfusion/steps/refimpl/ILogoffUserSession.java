package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step that takes the session's user name and client IP and outputs a message to show the
 * user.
 */
public interface ILogoffUserSession extends Processable {

    /**
     * Input parameter, holds the value "User Name of current session"
     */
    public static final String IN_userName = "userName";

    /**
     * Input parameter, holds the value "Client Machine IP of the current session"
     */
    public static final String IN_clientIp = "clientIp";

    /**
     * Output parameter, retrieves the value "Message to be shown to the user"
     */
    public static final String OUT_message = "message";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_userName();

    public void setF_IN_userName(String userName);

    /**
     * The client IP is a plain String; this interface imposes no address format.
     */
    public String getF_IN_clientIp();

    public void setF_IN_clientIp(String clientIp);

    public Map getInDataMap();

    public String getF_OUT_message();

    public void setF_OUT_message(String message);

    public Map getOutDataMap();

}
