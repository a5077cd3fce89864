package com.oblatro.uxp.framework.common.utilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the objects the user interface engine makes available to the server by name (for
 * instance its client notifier under "ClientNotifier"). The engine registers them when it starts.
 */
public final class UXFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final Map<String, Object> OBJECTS = new ConcurrentHashMap<String, Object>();

    private UXFactory() {
    }

    /**
     * Makes an object available under a name, replacing any object registered under it before.
     */
    public static void registerObjectInstance(String name, Object instance) {
        OBJECTS.put(name, instance);
    }

    /**
     * @return the object registered under the name, or null when none is registered
     */
    public static Object getObjectInstance(String name) {
        return OBJECTS.get(name);
    }
}
