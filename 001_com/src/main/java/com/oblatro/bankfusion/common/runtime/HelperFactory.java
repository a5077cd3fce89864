package com.oblatro.bankfusion.common.runtime;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Creates the helper objects of the runtime by name, so that code in a common package can use a
 * helper that lives in a subsystem package without depending on it. The names are the fully
 * qualified class names of the helpers, which need a public no-argument constructor.
 */
public final class HelperFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The login helper of the security subsystem. */
    public static final String LOGIN_HELPER = "com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginHelper";

    private static final HelperFactory INSTANCE = new HelperFactory();

    private HelperFactory() {
    }

    public static HelperFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Creates a new instance of the named helper.
     * 
     * @param className
     *            one of the helper names of this class
     * @return a new instance of the helper
     */
    public Object getInstanceOfClass(String className) {
        try {
            return Class.forName(className, true, Thread.currentThread().getContextClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the helper " + className, e);
        }
    }
}
