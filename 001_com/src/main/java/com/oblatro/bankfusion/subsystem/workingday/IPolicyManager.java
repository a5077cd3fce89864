package com.oblatro.bankfusion.subsystem.workingday;

import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;

import java.util.Collection;

/**
 * Gives access to the working-days policy: the date calculator of a context, and the names of the
 * context providers, contexts and profiles that the policy defines.
 */
public interface IPolicyManager {

    public final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns a date calculator working on the calendar of one context.
     * 
     * @param contextProviderName
     *            the id of the context provider in the policy (e.g. "BRANCH")
     * @param key
     *            the context value within that provider
     * @param operationalLevelToPass
     *            the operational level the calculator works at
     * @return a new calculator for the context
     */
    public IDateCalculator getDateCalculatorForContext(String contextProviderName, Object key, int operationalLevelToPass);

    /**
     * @return the context providers of the policy, as IContextFinder elements
     */
    public Collection getContextProviderNames();

    /**
     * @param contextProviderName
     *            the id of the context provider
     * @return the contexts of the provider, as IContextFinder elements; empty for an unknown name
     */
    public Collection getContextValues(String contextProviderName);

    /**
     * @return the profiles of the policy, as IContextFinder elements
     */
    public Collection getProfileNames();
}
