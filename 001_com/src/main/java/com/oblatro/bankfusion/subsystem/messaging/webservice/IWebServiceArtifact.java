/*
 * Describes a web service artifact as one service resource together with a list of microflow
 * records that callers add to it one at a time.
 */
package com.oblatro.bankfusion.subsystem.messaging.webservice;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOWebServiceMicroflows;

import java.util.List;

public interface IWebServiceArtifact {
    public static final String cvsRevision = "$Revision: 1.1 $";
    
    public IBOResource getService();
    
    public void addMicroflow(IBOWebServiceMicroflows mf);
    
    public List<IBOWebServiceMicroflows> getMicroflows();
}
