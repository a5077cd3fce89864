package org.eclipse.jface.util;

/**
 * Stand-in for the assertions JFace offered before 3.3 (org.eclipse.jface.util.Assert): GEF/draw2d 3.2, the
 * only GEF on Maven Central, still calls them, and JFace of Eclipse 4.20 no longer has the class. Each call is
 * handed on to org.eclipse.core.runtime.Assert. The designer's start script puts this class into a fragment of
 * the org.eclipse.jface bundle.
 */
public final class Assert {

    private Assert() {
    }

    public static boolean isLegal(boolean expression) {
        return org.eclipse.core.runtime.Assert.isLegal(expression);
    }

    public static boolean isLegal(boolean expression, String message) {
        return org.eclipse.core.runtime.Assert.isLegal(expression, message);
    }

    public static void isNotNull(Object object) {
        org.eclipse.core.runtime.Assert.isNotNull(object);
    }

    public static void isNotNull(Object object, String message) {
        org.eclipse.core.runtime.Assert.isNotNull(object, message);
    }

    public static boolean isTrue(boolean expression) {
        return org.eclipse.core.runtime.Assert.isTrue(expression);
    }

    public static boolean isTrue(boolean expression, String message) {
        return org.eclipse.core.runtime.Assert.isTrue(expression, message);
    }
}
