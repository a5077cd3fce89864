/*
 * Declares a step with no inputs and five outputs. Host status and message are Strings, and
 * message visibility, forced offline and forced online are Boolean flags.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetHostStatus extends Processable {

    public static final String OUT_MsgVisibility = "MsgVisibility";

    public static final String OUT_HostStatus = "HostStatus";

    public static final String OUT_Message = "Message";

    /**
     * ForceOffline and ForceOnline are separate boxed Booleans, so the contract itself allows both
     * to be true, both false or either null.
     */
    public static final String OUT_ForceOffline = "ForceOffline";

    public static final String OUT_ForceOnline = "ForceOnline";

    void process(BankFusionEnvironment env) throws BankFusionException;

    Boolean isF_OUT_MsgVisibility();

    void setF_OUT_MsgVisibility(Boolean oUTMSGVISIBILITY);

    String getF_OUT_HostStatus();

    void setF_OUT_HostStatus(String oUTHOSTSTATUS);

    String getF_OUT_Message();

    void setF_OUT_Message(String oUTMESSAGE);

    Boolean isF_OUT_ForceOffline();

    void setF_OUT_ForceOffline(Boolean OUTFORCEOFFLINE);

    Boolean isF_OUT_ForceOnline();

    void setF_OUT_ForceOnline(Boolean OUTFORCEONLINE);

    Map getOutDataMap();
}
