package com.fennomex.bankfusion.utils;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.repository.IRepositoryService;

import java.io.Serializable;

/**
 * Gets a generic artefact from the repository: the resource data stored for an artefact id and
 * artefact type (IRepositoryService.getGenericArtefact, which caches the artefact under
 * "GenericArtefactKey"). It is the reply of the command that retrieves a generic artefact (146),
 * so it carries the data, not the business object.
 */
public class GetGenericArtefact implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The bytes of the artefact; null when the artefact has no resource data. */
    private final Object resourceData;

    /**
     * Reads the artefact through the repository service of the running runtime, in the user zone
     * of the current thread.
     * 
     * @param artefactId
     *            the id of the artefact (its resource key)
     * @param type
     *            the artefact type
     */
    public GetGenericArtefact(String artefactId, int type) {
        IRepositoryService repositoryService = (IRepositoryService) ServiceManagerFactory.getInstance()
                .getServiceManager().getServiceForName("RepositoryService");
        IBOResource artefact = repositoryService.getGenericArtefact(artefactId, type);
        resourceData = artefact == null ? null : artefact.getF_RESOURCEDATA();
    }

    /**
     * @return the resource data of the artefact, a byte[]
     */
    public Object getResourceData() {
        return resourceData;
    }
}
