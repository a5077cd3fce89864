package com.fennomex.bankfusion.utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records the source revision of each class that registers itself, so that the revisions of the
 * classes loaded can be listed. A class registers from its static initialiser:
 * 
 * <pre>
 * public static final String cvsRevision = &quot;$Revision: 1.1 $&quot;;
 * static {
 *     Tracer.register(cvsRevision);
 * }
 * </pre>
 */
public final class Tracer {

    private static final StackWalker CALLER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /**
     * The registered revisions by class name, in the order the classes registered.
     */
    private static final Map<String, String> REVISIONS = new LinkedHashMap<String, String>();

    private Tracer() {
    }

    /**
     * Records the revision of the calling class. A class that registers again replaces its
     * earlier revision.
     * 
     * @param revision
     *            the revision string of the class
     */
    public static void register(String revision) {
        String className = CALLER.getCallerClass().getName();
        synchronized (REVISIONS) {
            REVISIONS.put(className, revision);
        }
    }

    /**
     * Lists the registered revisions.
     * 
     * @return a copy of the revisions by class name, in the order the classes registered
     */
    public static Map<String, String> getRegisteredRevisions() {
        synchronized (REVISIONS) {
            return Collections.unmodifiableMap(new LinkedHashMap<String, String>(REVISIONS));
        }
    }
}
