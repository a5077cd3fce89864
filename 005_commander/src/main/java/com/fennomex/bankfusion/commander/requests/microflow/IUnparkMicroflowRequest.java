package com.fennomex.bankfusion.commander.requests.microflow;

import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;

/**
 * A request to continue a parked microflow. It wraps the request that executed the microflow, and
 * passes the state it receives back into that request.
 */
public interface IUnparkMicroflowRequest extends IExecuteMicroflowRequest {

    /**
     * @param stepName where to continue: "next", "current" or "savedstep"
     */
    public void setStepWhenUnparking(String stepName);

    public IExecuteMicroflowRequest getExecuteMicroflowRequest();
}
