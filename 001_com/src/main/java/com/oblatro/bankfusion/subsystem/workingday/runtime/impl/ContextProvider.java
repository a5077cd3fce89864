package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.Mappable;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.workingdays.core.IContextProviderPersistence;

import java.util.Collection;
import java.util.Map;

/**
 * A named source of contexts. Its class name selects the persistence implementation, and its
 * parameters configure that implementation.
 */
public class ContextProvider implements Mappable {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
    private String id;
    private String className;
    private Collection parameters;
    private Map parametersMap;
    private IContextProviderPersistence contextProviderPersistence;

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.workingday.Mappable#getKey()
     */
    public String getKey() {
        return getId();
    }

    /**
     * @return the id of the context provider
     */
    public String getId() {
        return id;
    }

    /**
     * @return provider class name
     */
    public String getClassName() {
        return className;
    }

    /**
     * @return parameters for the contextProvider from persistence
     * @see Parameter
     */
    public Collection getParameters() {
        return parameters;
    }

    public Map getParametersMap() {
    	// Built once from the parameter collection on first use. A later setParameters call does
    	// not rebuild it; only setParametersMap replaces it.
    	if (parametersMap == null){
    		parametersMap = WorkingDaysUtils.buildMap(getParameters());  
    	}
    	return parametersMap;
    }

    /**
     * Sets the provider id
     * @param providerID  to set
     */
    public void setId(String providerID) {
        this.id = providerID;
    }

    /**
     * Sets the provider class
     * @param providerClass to set
     */
    public void setClassName(String providerClass) {
        this.className = providerClass;
    }

    /**
     * Sets the provider's parameters
     * @param parameters the parameters to set, of type <code>Collection<Parameter></code>
     */
    public void setParameters(Collection parameters) {
        this.parameters = parameters;
    }

    public IContextProviderPersistence getContextProviderPersistence() {
        if(contextProviderPersistence == null){
            // Created from className on first use and reused afterwards, so className must be set
            // before then. setContextProviderPersistence replaces it.
            contextProviderPersistence = (IContextProviderPersistence) BankFusionClassLoader.getInstance(getClassName());
        }
        return contextProviderPersistence;
    }

    /**
     * @param key
     * 			  the key of the parameter
     * @return the parameter's value if exists, otherwise null
     */
    protected String getParameterValue(String key) {
        // Looks up the parameters map. A key with no entry gives null.
        com.oblatro.bankfusion.subsystem.persistence.common.impl.Parameter parameter = (com.oblatro.bankfusion.subsystem.persistence.common.impl.Parameter) getParametersMap().get(key);
        if(parameter == null){
            return null;
        }else{
            return parameter.getValue();
        }
    }

    /**
     * Retrieve all available contexts from the provider
     * @return the contexts found by the provider's persistence
     */
    public Collection getContexts() {
        // Every call asks the persistence again; the result is not cached here.
        return getContextProviderPersistence().getContexts(this);
    }

    public void setParametersMap(Map parametersMap) {
        this.parametersMap = parametersMap;
    }

    public void setContextProviderPersistence(
            IContextProviderPersistence contextProviderPersistence) {
        this.contextProviderPersistence = contextProviderPersistence;
    }


}
