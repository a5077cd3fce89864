/*
 * Pairs one service resource, fixed at construction, with a list of microflow records; the factory
 * builds one per lookup and adds each matching record in query order.
 */
package com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl;

import com.oblatro.bankfusion.subsystem.messaging.webservice.IWebServiceArtifact;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOWebServiceMicroflows;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * runtime implementation of the IWebServiceArtifact interface.
 */
public class WebServiceArtifact implements IWebServiceArtifact {
    public static final String cvsRevision = "$Revision: 1.1 $";
    private IBOResource ws;
    
    private List<IBOWebServiceMicroflows> microflows = new ArrayList<IBOWebServiceMicroflows>();
    
    /**
     * The factory passes whatever setWebService last stored, which is null if it was never called.
     */
    public WebServiceArtifact(IBOResource ws) {
        this.ws = ws;
    }
    
    public void addMicroflow(IBOWebServiceMicroflows mf) {
        this.microflows.add(mf);
    }
    
    /**
     * Returns the internal list itself, so changes made by a caller alter this artifact.
     */
    public List<IBOWebServiceMicroflows> getMicroflows() {
        return this.microflows;
    }
    
    public IBOResource getService() {
        return this.ws;
    }

    static {
        Tracer.register(cvsRevision);
    }
}
