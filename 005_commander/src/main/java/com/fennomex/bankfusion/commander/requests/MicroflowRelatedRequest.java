package com.fennomex.bankfusion.commander.requests;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;

/**
 * <p>
 * Title: MicroflowRelatedRequest </p>
 * 
 * <p>
 * Description: Base of the requests about one microflow. The microflow is named by its id, and a
 * running instance of it by the runtime microflow id. Both go into the header of the command; the
 * runtime id that a reply header carries is kept for the next request about the same instance.
 * </p>
 * 
 */
public abstract class MicroflowRelatedRequest extends CommanderRequest {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String microflowName = null;

    /** Empty until the runtime has reported the id of a running instance. */
    private String runtimeMicroflowId = "";

    public MicroflowRelatedRequest(String username, String microflowName, ICommandRequester commandRequester) {
        super(username, commandRequester);
        setMicroflowName(microflowName);
    }

    public MicroflowRelatedRequest(IUserToken userToken, String microflowName, ICommandRequester commandRequester) {
        super(userToken, commandRequester);
        setMicroflowName(microflowName);
    }

    public String getMicroflowName() {
        return microflowName;
    }

    public void setMicroflowName(String microflowName) {
        this.microflowName = microflowName;
    }

    public String getRuntimeMicroflowId() {
        return runtimeMicroflowId;
    }

    public void setRuntimeMicroflowId(String runtimeMicroflowId) {
        this.runtimeMicroflowId = runtimeMicroflowId;
    }

    /**
     * Adds the microflow id and the runtime microflow id to the header of the command request.
     */
    protected ICommandRequest getInitialisedCommandRequest() {
        ICommandRequest commandRequest = super.getInitialisedCommandRequest();
        IMessagingHeader header = commandRequest.getHeader();
        if (getMicroflowName() != null) {
            header.setMfID(getMicroflowName());
        }
        if (getRuntimeMicroflowId() != null) {
            header.setRuntimeMFID(getRuntimeMicroflowId());
        }
        return commandRequest;
    }

    /**
     * Keeps the runtime microflow id of the reply header, when it has one.
     */
    public void handleResponse(IMessagingHeader messagingHeader, Object data) {
        if (messagingHeader != null) {
            String runtimeMFID = messagingHeader.getRuntimeMFID();
            if (runtimeMFID != null && runtimeMFID.length() > 0) {
                setRuntimeMicroflowId(runtimeMFID);
            }
        }
        super.handleResponse(messagingHeader, data);
    }
}
