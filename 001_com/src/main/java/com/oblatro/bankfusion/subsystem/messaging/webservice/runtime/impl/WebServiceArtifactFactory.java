package com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl;

import com.oblatro.bankfusion.subsystem.messaging.webservice.IWebServiceArtifact;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.IArtifactFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOWebServiceMicroflows;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A factory to create WebService artifacts
 */
public class WebServiceArtifactFactory implements IArtifactFactory<IWebServiceArtifact> {
    /**
     * Used for the microflow lookup by web service ID.
     */
    private final IPersistenceObjectsFactory persFactory;
    private IBOResource boResource;
    /** f_WebServiceID as a String is passed in as a 
     * sole parameter
     */
    private static final String WEBSERVICE_MICROFLOWS =
        " WHERE f_WebServiceID=?";
    
    /**
     * Static, so it is looked up once and shared by all factories.
     */
    private static IRepositoryService  repositoryService;
    
    /**
     * Initialize the Factory using the given persistence support
     * @param persFactory
     */
    public WebServiceArtifactFactory(IPersistenceObjectsFactory persFactory) {
        this.persFactory = persFactory;
    }
    
    /**
     * For the give webServiceID find the microflows (IBOWebServiceMicroflows) and
     * add it to the WebServiceArtifact
     */
    public IWebServiceArtifact getInstance(String identifier) {
        // The service resource comes from setWebService(), not from the identifier. The identifier
        // only selects the microflows.
        IWebServiceArtifact artifact = new WebServiceArtifact(this.boResource);
        ArrayList<String> params = new ArrayList<String>();
        params.add(identifier);
        
        /**
         * Find the microflow based on WebService ID
         */
        Iterator<IBOWebServiceMicroflows> iterator = this.persFactory
                .findByQuery(
                        "WebServiceMicroflows",
                        WEBSERVICE_MICROFLOWS,
                        //Binding to the Finder Method
                        params, 100, false);
        
        // Every matching row is added in iteration order. No matches leave the list empty.
        while (iterator.hasNext()) {
            IBOWebServiceMicroflows mf = iterator.next();
            artifact.addMicroflow(mf);
        }
        
        return artifact;
    }
    /**
     * Method calls the Service to load all WebServiceResourcess on server startup
     * @return iterator over the web service resources
     */
    public Iterator loadAllWebServiceArtefactsOnStartup() {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(
                " WHERE f_TYPE = 20");        

        // Rule conditions must be added after the WHERE clause and before ORDER BY.
        BFRuleReader.buildQueryWithRules(whereClause);
        
        // Sorted by artefact ID and then by newest publication first, so the first row for each
        // artefact is the latest one.
        whereClause.append(" ORDER BY ").append(
                "f_ARTEFACTID");
        whereClause.append(",").append(
                "f_LASTPUBLISHED").append(
                " DESC");        

        List<IBOResource> list = getRepositoryService()
                .getCodeResources("Resource",
                        whereClause.toString(), null, null,
                        false);
        return list.iterator();
    }
    
    public void setWebService(IBOResource boResource) {
        this.boResource = boResource;
    }
    
    /**
     * Returns the WebService resource representing the given serviceId.
     * @param serviceId The id of the webservice that is to be looked for
     * @param ignoreFinderException to suppress the exception if the finder does not find an instance
     * @return The webservice instance that was found.
     */

    public IBOResource getWebServiceService(String serviceId, boolean ignoreFinderException) {
        StringBuffer        whereClause = new StringBuffer();
        
        whereClause.append(
                " WHERE f_ARTEFACTID = ? AND f_TYPE=?").append(
                BFRuleReader.getWhereClauseWithRules()).append(
                        " ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
        
        ArrayList params = new ArrayList();
        // Parameter order must follow the placeholders: service ID, type, then the rule
        // parameters. These match the rule text appended after the two placeholders.
        params.add(0, serviceId );
        params.add(1, Integer.valueOf(20));
        params.addAll(BFRuleReader.getParamsList());
        IBOResource resourceItem = (IBOResource) getRepositoryService().getResource(
                "Resource", whereClause.toString(), params,
                ignoreFinderException);

        return resourceItem;
    }
    private static  IRepositoryService getRepositoryService(){
        if (repositoryService == null) {
            IServiceManager serviceManager = ServiceManagerFactory
                    .getInstance().getServiceManager();
            repositoryService = (IRepositoryService) serviceManager
                    .getServiceForName("RepositoryService");
        }
        return repositoryService;
    }
    
    static {
        Tracer.register("$Revision: 1.1 $");
    }
}
