package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.repository.IRulesEngine;
import com.fennomex.bankfusion.bo.refimpl.IBOArtefactMapping;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class has the concrete implementation of the
 * rules engine based on the artefact mapping table
 * 
 */
public class SimpleMappingRules implements IRulesEngine{

    public static final String  CVS_REVISION = "$Revision: 1.3 $";
    private static final transient Log logger;

    static {
        Tracer.register(CVS_REVISION);
        logger = LogFactory.getLog(SimpleMappingRules.class.getName());
    }
    
    /**
     * This method retrieves the artefact mapping table by passing the logical ID and artefact type
     * and retrieves the physical ID for the associated row of the artefact mapping table.
     * 
     */
    @Override
    public String getPhysicalId(String logicalId, int artefactType, String zone) {
        IBOArtefactMapping mappingEntry = null;
        List artifactsMappingList = null;
        IPersistenceFactory factory;
        ArrayList params = new ArrayList();
        params.add(logicalId);
        boolean enableRulesEngineImplementation = true;
        // Read on every call. Only "true" or "false", ignoring case, is honoured; any other value
        // leaves the rules engine enabled.
        String rulesEngineMode = BankFusionPropertySupport.getProperty("conf/bankfusion.properties","EnableRulesEngineImplementation","true");
        if(rulesEngineMode.toString().equalsIgnoreCase("TRUE") || rulesEngineMode.toString().equalsIgnoreCase("FALSE")){
            enableRulesEngineImplementation = Boolean.parseBoolean(rulesEngineMode);
                }
         if(!enableRulesEngineImplementation){
            
            // With the rules engine disabled the logical ID is used unchanged as the physical ID.
            return logicalId;
           }
         else if(artefactType == -1)
        {
            // An artefact type of -1 matches the resource ID across all artefact types.
            factory = (IPersistenceFactory)SubsystemFactory.getInstance().getSubsystemFactory(111);
            
            /*
             * If the logical id is not found in the ArtefactMapping table
             * the logicalId is returned back.
             * Callers should be able to handle correctly.
             */
            artifactsMappingList = getFactory().findByQuery("ArtefactMapping", " WHERE f_RESOURCEID =?", params,factory.getPagingData(0,0), true);
        } else{
            // Binds the second placeholder, f_ARTEFACTTYPE.
            params.add(new Integer(artefactType));
            artifactsMappingList = getFactory().findByQuery("ArtefactMapping", " WHERE f_RESOURCEID =? AND f_ARTEFACTTYPE =? ", params, null, true);
        }
            
       
        
        
        // Several mappings for one logical ID raise a technical error event; if that returns, the
        // first row is still used.
        if(artifactsMappingList!=null && (artifactsMappingList.size() > 1) ){
            
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10500008, new Object[]{logicalId}, logger);
        }
        
        // No mapping, or a null first row, falls back to the logical ID, so the result is null
        // only when logicalId is.
        if(artifactsMappingList!=null && (artifactsMappingList.size() > 0)){
            mappingEntry = (IBOArtefactMapping)artifactsMappingList.get(0);
            if(mappingEntry != null){
                return mappingEntry.getF_ARTEFACTID();
            }else{
                return logicalId;
            }
        }
        else return logicalId;
    }

    
    /**
     * This method retrieves the artefact mapping table by passing the physical ID
     * and returns the logical ID of the first matching row, or null if none is found.
     * 
     */
    @Override
    public String getLogicalId(String physicalId) {
        ArrayList params = new ArrayList();
        params.add(physicalId);
        // Unlike getPhysicalId, there is no fallback here; callers get null when no mapping
        // exists.
        IBOArtefactMapping mappingEntry = (IBOArtefactMapping) getFactory().findFirstByQuery("ArtefactMapping",
                " WHERE f_ARTEFACTID =?", params, false);
        if (mappingEntry != null) {
            return mappingEntry.getF_RESOURCEID();
        } else {
            return null;
        }
    }
    
    private IPersistenceObjectsFactory factory;
    
    /**
     * The factory taken on first use is kept for every later call on this instance, whichever
     * thread makes it.
     */
    private IPersistenceObjectsFactory getFactory() {
        if(factory == null){
            factory = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getPersistanceFactory();
        }
        return factory;
    }
    
    public void setPersistenceObjectsFactory(IPersistenceObjectsFactory factory){
        // Passing null makes the next lookup take the factory from BankFusionThreadLocal again.
        this.factory = factory;
    }
}
