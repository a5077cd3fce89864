/*
 * Gives access to the current user session, the microflow manager and the microflow service from
 * one object.
 */
package com.oblatro.bankfusion.subsystem.microflow;

import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;

public interface IMicroflowHelper {

    public IUserSession getUserSession();

    public com.fennomex.bankfusion.servercommon.microflow.IMFManager getMFManager();

    public IMicroFlowService getMicroflowService();
}
