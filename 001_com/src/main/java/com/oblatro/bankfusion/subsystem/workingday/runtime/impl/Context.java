package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.Mappable;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * One context of a provider, keyed "providerId//data". Its parent and profiles are worked out on
 * first use.
 */
public class Context implements Mappable {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Map parameters;
    private Map bfDates;
    private Object data;
    // lazy initialised, in other words may take time to initiate i, so might as well have it behind.
    private volatile Collection profiles = null;

    private Context parent;
    private ContextProvider contextProvider;

    /**
     * @param key
     *            the key of the parameter
     * @return the parameter's value if exists, otherwise null
     */
    protected String getParameterValue(String key) {
        // The parameters must have been set, through initialise or setParameters, before any
        // lookup. A key with no entry gives null.
        com.oblatro.bankfusion.subsystem.persistence.common.impl.Parameter parameter = (com.oblatro.bankfusion.subsystem.persistence.common.impl.Parameter) getParameters().get(key);
        if (parameter == null){
        return null;
        }else{
        return parameter.getValue();}
    }

    /**
     * Returns the parent context.
     * @return the parent context
     */
    public String getParentContext() {
        return getParameterValue("PARENT");
    }

    /**
     * Returns the parent link
     * @return the parent link
     */
    protected String getParentLink() {
    	// With no PARENTLINK parameter this returns "f_null".
    	return "f_"+getParameterValue("PARENTLINK");
    }

    /**
     * Returns the context provider which contained the settings for this context
     * @return the context provider
     */
    protected ContextProvider getContextProvider() {
        return contextProvider;
    }

    protected void setContextProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Returns the parent of this context
     * @return the parent
     */
    public Context getParent() {
        // The lookup runs only when PARENT is non-empty. If initialiseParent returns null, the
        // lookup repeats on every call.
        if (parent == null && getParentContext() != null && getParentContext().length() > 0) {

            setParent(getContextProvider().getContextProviderPersistence().initialiseParent(this));
        }
        return parent;
    }

	/**
     * @return a collection of the profiles calculated for this context
     * @see Profile
     */
    public Collection getProfiles() {
        // Only the first caller builds the profiles, and concurrent callers wait on this
        // instance's lock.
        if (profiles == null) { // first check
            synchronized (this) {
                if (profiles == null) { // second check
                    // must check again to ensure an earlier thread has not
                    // created within the synchronised block
                    buildProfiles();
                }
            }
        }
        return profiles;
    }

    private void buildProfiles() {

        // Order matters: this context's own profiles come first, then parent profiles are appended
        // after them.
        Collection newProfiles = getContextProvider().getContextProviderPersistence().getContextSpecificProfiles(this);

        WorkingDaysUtils.buildGregorianProfiles(newProfiles);

        //build parents profiles

        if (getParent() != null) {
            // The parent builds its own profiles under its own lock, recursively up the chain.
            newProfiles.addAll(getParent().getProfiles());

        }
        // Assigned only once the parent's profiles have been added.
        profiles = newProfiles;
    }

    /**
     * Update the collection of parameters used with this context
     * @param parameters
     * @see Parameter
     */
    public void setParameters(Map parameters) {
        this.parameters = parameters;
    }
    
    /**
     * Sets the data object
     * @param data to set
     */
    private void setData(Object data) {
        this.data = data;
    }

    /**
     * @param context - the parent to set onto this context instance
     */
    private void setParent(Context context) {
        this.parent = context;
    }

    /**
     * @return the parameter for this context, null if no parameter found
     */
    protected Map getParameters() {
        return parameters;
    }

    /**
     * @return the data for this context, possibly null
     */
    protected Object getData() {
        return data;
    }

    /**
     * Initialises values into this context
     * @param contextInfo information relative to this context
     * @param contextProvider the supplier of this context
     * @param parameters configuration settings to use when receiving profile information for this context
     */
    public void initialise(Object contextInfo, ContextProvider contextProvider, Map parameters) {
        // Data and provider must be set before the context registers itself, because getKey
        // combines both.
        setData(contextInfo);
        setContextProvider(contextProvider);
        setParameters(parameters);
        // store this initialised context into the local policy manager to ensure the same instance is used
        PolicyManager.getInstance().getContexts().put(getKey(), this);
    }

    public Map getBFDates() {
        if (bfDates == null) {
            // Created on first use so callers always get a non-null map.
            bfDates = new HashMap();
        }
        return bfDates;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.workingday.Mappable#getKey()
     */
    public String getKey() {
        // For example, provider "BONDS" with data "REUTERS" gives "BONDS//REUTERS". The data must
        // be a String or the cast fails.
        return getContextProvider().getId() + "//" + (String) getData();

    }

	/**
	 * @param ctxProfiles
	 *            - Collection of profiles associated to this context
	 */
	public void setProfiles(Collection<Profile> ctxProfiles) {

		this.profiles = ctxProfiles;
		
	}
	
}
