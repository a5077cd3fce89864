/*
 * Reads the overall host status from the shared HostStatusTemporaryCache. It sets flags telling
 * the caller whether forcing offline or forcing online is allowed, and sets a visible message when
 * going online is not possible.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.HostStatusTemporaryCache;
import com.oblatro.bankfusion.offline.state.StatusEnum;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class GetHostStatus extends AbstractGetHostStatus implements IGetHostStatus
{

    /**
     * Constructor for GetHostStatus.
     * 
     * @param env
     */
    public GetHostStatus(BankFusionEnvironment env)
   {
        super();
    }

    /**
     * Constructor for GetHostStatus .
     */
    public GetHostStatus()
   {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException
   {
        HostStatusTemporaryCache hostStatusTemporaryCache = HostStatusTemporaryCache.getInstance();
        StatusEnum HostStatus = hostStatusTemporaryCache.getOverAllHostStatus();
        // Any status other than FORCEDOFFLINE or OFFLINE allows forcing offline. The flag outputs
        // here are only ever set to true, never reset to false.
        if (!(HostStatus.equals(StatusEnum.FORCEDOFFLINE) || HostStatus.equals(StatusEnum.OFFLINE)))
       {
            setF_OUT_ForceOffline(true);
        }
        // Forcing online needs a FORCEDOFFLINE status and a network that is not offline. Otherwise
        // a message names the failed condition; for example, OFFLINE gives the "not possible" text
        // built from that status's string form.
        if (HostStatus.equals(StatusEnum.FORCEDOFFLINE)
                && !hostStatusTemporaryCache.isNetworkOffline())
       {
            setF_OUT_ForceOnline(true);
        }
        else
       {
            if (HostStatus.equals(StatusEnum.FORCEDOFFLINE))
           {
                setF_OUT_Message("Network is not available to go online");
            }
            else
           {
                setF_OUT_Message(new StringBuilder("Forced online is not possible from '")
                        .append(HostStatus).append("' state").toString());
            }
            setF_OUT_MsgVisibility(true);
        }
        setF_OUT_HostStatus(HostStatus.name());
    }
}
