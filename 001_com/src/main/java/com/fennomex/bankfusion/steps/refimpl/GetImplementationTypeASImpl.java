package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Passes the service name and id through only when coming from the Validator screen
 * with the CustomValidator type; otherwise both outputs are cleared.
 */
public class GetImplementationTypeASImpl extends AbstractGetImplementationTypeAS
{

    /**
     * Constructor for GetImplementationTypeASImpl.
     * 
     * @param env
     */
    public GetImplementationTypeASImpl(BankFusionEnvironment env)
   {
        super();
    }

    /**
     * Constructor for GetImplementationTypeASImpl.
     */
    public GetImplementationTypeASImpl()
   {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException
   {

        String serviceId = getF_IN_serviceId();
        String serviceName = getF_IN_ServiceName();
        String type = getF_IN_InputValue();
        String fromScreen = getF_IN_FromScreen();
        // This pass-through is replaced by every branch below.
        setF_OUT_ServiceNameOut(serviceName);
        if ("Validator".equals(fromScreen))
       {
            if ("CustomValidator".equals(type))
            {
                setF_OUT_ServiceNameOut(serviceName);
                setF_OUT_ServiceId(serviceId);
            }
            else
            if (!"CustomValidator".equals(type))
           {
                // Any other type, including null, clears both outputs.
                setF_OUT_ServiceNameOut("");
                setF_OUT_ServiceId("");
            }

        }

        else
       {
            // A null fromScreen also lands here, because "Validator".equals(null) is false.
            setF_OUT_ServiceNameOut("");
            setF_OUT_ServiceId("");
        }
    }
}
