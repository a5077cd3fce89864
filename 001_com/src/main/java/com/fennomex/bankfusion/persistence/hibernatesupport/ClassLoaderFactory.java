/*
 * Static facade whose get and recycle methods for the universal and dynamic class loaders each
 * call the platform ClassLoaderFactory method of the same name. The private constructor keeps
 * callers from creating an instance.
 */
package com.fennomex.bankfusion.persistence.hibernatesupport;

import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;

public final class ClassLoaderFactory {

    private final DynamicClassLoader dcl = new DynamicClassLoader(this.getClass()
            .getClassLoader());

    private ClassLoaderFactory() {
    }

    /**
     * The loader returned here is the one the platform factory holds, so callers of this class and
     * of the platform class get the same loader.
     */
    public static DynamicClassLoader getUniversalClassLoader() {
        return com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory.getUniversalClassLoader();
    }

    public static void recycleUniversalClassLoader() {
        com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory.recycleUniversalClassLoader();
    }

    public static DynamicClassLoader getDynamicClassLoader() {
        return com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory.getDynamicClassLoader();
    }

    public static void recycleDynamicClassLoader() {
        com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory.recycleDynamicClassLoader();
    }

}
