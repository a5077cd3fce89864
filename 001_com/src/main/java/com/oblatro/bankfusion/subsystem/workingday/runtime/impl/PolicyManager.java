/*
 * Serves date calculators bound to a named context, driven by a policy loaded once from XML. A
 * caller names a context provider and a key, getContext finds or creates the Context, and
 * getDateCalculator gives it to a calculator of the configured class along with an operational
 * level interpreter and the level. The shared Policy is loaded lazily under the instance lock, and
 * provider lookups go through its map of providers keyed by id.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.IPolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.OperationalLevelInterpreter;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PolicyManager implements IPolicyManager {

    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * Process-wide instance, created lazily by getInstance or replaced through setPolicyManager.
     */
    private static PolicyManager policyManager;

    private Policy policy;

    /**
     * Cache of contexts keyed by provider name, then "//", then the key's string form.
     */
    private final ConcurrentMap contexts = new ConcurrentHashMap();

    private PolicyManager() {
    }

    public synchronized static PolicyManager getInstance() {
        if (policyManager == null) {
            policyManager = new PolicyManager();
        }
        return policyManager;
    }

    /**
     * Static shortcut that takes the same path as getDateCalculatorForContext on the shared
     * instance.
     */
    public static IDateCalculator getContextDateCalculator(String contextProviderName, Object key, int operationalLevelToPass) {
        return getInstance().getDateCalculator(getInstance().getContext(contextProviderName, key), operationalLevelToPass);
    }

    public IDateCalculator getDateCalculatorForContext(String contextProviderName, Object key, int operationalLevelToPass) {
        return getDateCalculator(getContext(contextProviderName, key), operationalLevelToPass);
    }

    private IDateCalculator getDateCalculator(Context context, int operationalLevelToPass) {
        // The calculator class name comes from the IDateCalculator property, and the cast requires
        // that class to extend DateCalculator.
        DateCalculator dateCalculator = (DateCalculator) BankFusionClassLoader.getInstance(WorkingDaysUtils
                .getDateCalculatorClass());
        dateCalculator.setContext(context);
        dateCalculator.setOperationalLevelInterpreter(getOperationalLevelInterpreter());
        dateCalculator.setOperationalLevel(operationalLevelToPass);
        return dateCalculator;
    }

    public Context getContext(String contextProviderName, Object key) {
        // For example, provider "branch" with key 42 gives "branch//42"; a null key throws
        // NullPointerException here.
        String keyForContext = contextProviderName + "//" + key.toString();
        if (getContexts().containsKey(keyForContext)) {
            return (Context) getContexts().get(keyForContext);
        }
        // create a new context
        ContextProvider contextProvider = getContextProvider(contextProviderName);
        Context context = new Context();
        context.initialise(key, contextProvider, contextProvider.getParametersMap());
        return context;
    }

    public synchronized Policy getPolicy() {
        if (policy == null) {
            // Loaded once from the two XML resources; the method is synchronized so concurrent
            // first callers share one Policy.
            policy = (Policy) BankFusionCastorSupport.loadProfile("conf/workingdays/policyMapping.xml",
                    "conf/workingdays/policy.xml");
        }
        return policy;
    }

    public Map getContexts() {
        return contexts;
    }

    public Collection getContextProviderNames() {
        // Wraps each provider id in a ContextFinderHelper, in the collection's iteration order.
        Collection contextProviderIds = new ArrayList();
        Iterator iterator = getPolicy().getContextProviders().iterator();
        ContextProvider contextProvider = null;
        ContextFinderHelper contextFinderHelper = null;
        while (iterator.hasNext()) {
            contextProvider = (ContextProvider) iterator.next();
            contextFinderHelper = new ContextFinderHelper();
            contextFinderHelper.setValue(contextProvider.getId());
            contextProviderIds.add(contextFinderHelper);
        }
        return contextProviderIds;
    }

    public Collection getProfileNames() {
        // Same shape as getContextProviderNames, but over the policy's profiles.
        Collection contextProviderIds = new ArrayList();
        Iterator iterator = getPolicy().getProfiles().iterator();
        Profile profile = null;
        ContextFinderHelper contextFinderHelper = null;
        while (iterator.hasNext()) {
            profile = (Profile) iterator.next();
            contextFinderHelper = new ContextFinderHelper();
            contextFinderHelper.setValue(profile.getId());
            contextProviderIds.add(contextFinderHelper);
        }
        return contextProviderIds;
    }

    public Collection getContextValues(String contextProviderName) {
        ContextProvider contextProvider = getContextProvider(contextProviderName);
        // An unknown provider name gives an empty list rather than null.
        if (contextProvider == null) {
            return new ArrayList();
        } else {
            return contextProvider.getContexts();
        }

    }

    private ContextProvider getContextProvider(String contextProviderName) {
        return (ContextProvider) getPolicy().getContextProvidersMap().get(contextProviderName);
    }

    private OperationalLevelInterpreter getOperationalLevelInterpreter() {
        try {
            // The class comes from the OperationalLevelInterpreter property; any exception while
            // looking it up, instantiating it or casting it falls back to the default
            // interpreter's shared instance.
            return (OperationalLevelInterpreter) WorkingDaysUtils.getOperationalLevelInterpreter().newInstance();
        } catch (Exception e) {
            return OperationalLevelDefaultInterpreter.getInstance();
        }
    }

    public static void setPolicyManager(PolicyManager policyManager) {
        PolicyManager.policyManager = policyManager;
    }

    public static void setPolicy(Policy policy) {

    }

}
