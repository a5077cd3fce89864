package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IObserverRegistry;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 
 * Observer registry will maintain the registration status of the observers using Batch User Defined Identifier.
 *  
 *
 */
public final class ObserverRegistry implements IObserverRegistry {
    public static final String CVS_REVISION = "$Revision: 1.3 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private static IObserverRegistry observerRegistry;
    /**
     * Keyed by batch user defined identifier. Adding under a key already present replaces the
     * earlier observer.
     */
    private final Map<String, Observer> register;

    private ObserverRegistry() {
        register = new HashMap<String, Observer>();
    }

    public static synchronized IObserverRegistry getInstance() {
        if (observerRegistry == null) {
            observerRegistry = new ObserverRegistry();
        }
        return observerRegistry;
    }

    public synchronized void addObserver(String key, Observer observer) {
        register.put(key, observer);
    }

    /**
     * Removal is by observer rather than key, so entries are scanned with equals. Only the first
     * matching key in iteration order is removed, and an unregistered observer is ignored.
     */
    public synchronized void removeObserver(Observer observer) {
        String observerKey = null;
        // observer will remove itself so we can get the key from list of observers.
        Set<String> keySet = register.keySet();
        for (String candidateKey : keySet) {
            Object candidateObserver = register.get(candidateKey);
            if (observer.equals(candidateObserver)) {
                observerKey = candidateKey;
                break;
            }
        }
        // delete key.
        if (null != observerKey)
            register.remove(observerKey);
    }
}
