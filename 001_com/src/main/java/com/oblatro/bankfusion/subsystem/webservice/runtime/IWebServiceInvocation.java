package com.oblatro.bankfusion.subsystem.webservice.runtime;

import com.oblatro.bankfusion.subsystem.webservice.common.impl.WebServiceData;

/**
 * Invokes an outside web service described by a WebServiceData (service, operation, payload,
 * headers, security, time-out).
 */
public interface IWebServiceInvocation {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Calls the service and waits for its answer.
     * 
     * @return the answer: the Java object of a complex response, the text of a simple one
     */
    public Object executeSynchronousCall(WebServiceData data);

    /**
     * Sends the request without waiting for an answer; faults are only logged.
     */
    public void executeAsynchronousCall(WebServiceData data);
}
