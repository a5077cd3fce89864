package com.fennomex.bankfusion.commander.requests.microflow;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.fennomex.bankfusion.commander.requests.CommanderResponse;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.MicroflowRelatedRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * <p>
 * Title: Class </p>
 * 
 * <p>
 * Description: Encapsulates all resources necessary to send a request to the Server to notify
 * when the park microflow has been resumed.  The microflow to notify is specified by the ID of the
 * runtime process running the microflow.
 * </p>
 * 
 */
public class NotifyServerOfShowBackRequest extends MicroflowRelatedRequest implements
        INotifyServerOfShowBackRequest {

    public static final String CVS_REVISION = "$Revision: 1.1 $";
    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Takes user, name, runtime id, client flag and token from the executing request, so the
     * notification addresses the same runtime instance as that request.
     */
    public NotifyServerOfShowBackRequest(IExecuteMicroflowRequest executeMicroflowRequest) {
        super(executeMicroflowRequest.getUsername(), executeMicroflowRequest.getMicroflowName(),
                executeMicroflowRequest.getCommandRequester());
        setRuntimeMicroflowId(executeMicroflowRequest.getRuntimeMicroflowId());
        setFromClient(executeMicroflowRequest.isFromClient());
        setUserToken(executeMicroflowRequest.getUserToken());
    }

    /**
     * Uses a plain CommanderResponse, unlike the park and unpark requests, which build specialised
     * response types.
     */
    protected ICommanderResponse createCommanderResponse() {
        return new CommanderResponse();
    }

    public int getCommandId() {
        // Fixed command id for this request type.
        return 119;
    }

    public ICommandRequest getCommandRequest() {
        ICommandRequest commandRequest = getInitialisedCommandRequest();
        // Only the runtime id is added here; every other entry comes from
        // getInitialisedCommandRequest.
        Map<String, Object> data = commandRequest.getData();

        // runtime microflow id tag
        data.put("045", getRuntimeMicroflowId());

        return commandRequest;
    }
}
