package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Both methods pass 4 to the base lookups and must stay in step.
 */
public class FeatureHandler extends ArtefactHandler {
    public FeatureHandler (final IPersistenceObjectsFactory globalFactory){
        super(globalFactory);
    }
    /**
     * Get all cache features.
     * @param queryWhere 
     * @param param
     * @return iterator over the list of features
     */
    public Iterator getCacheFeatures(String queryWhere,ArrayList param)
    {
        return getArtefactsFromResourceTable(param, 4, queryWhere, 10, null, false);
    }
    
    /**
     * Gets a feature
     * @param resourceID
     * @return IBOResource
     */
    public IBOResource getFeatureWrapper(String resourceID){
        return getArtefact(resourceID, Integer.valueOf(4), false);
    }
}
