package com.oblatro.bankfusion.subsystem.repository;

import com.oblatro.bankfusion.subsystem.persistence.IClassDataProvider;

/**
 * A class loader that can define classes whose bytes do not come from the class path: classes
 * published to the repository (microflows, activity groups, products, expressions, business
 * objects) or handed over by a class data provider.
 */
public interface IDynamicClassLoader {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the class with the given name, loading it when this loader has not loaded it yet.
     * When the class cannot be found by the usual means, its bytes are asked from the given
     * provider.
     * 
     * @param className
     *            the fully qualified class name
     * @param provider
     *            supplies the class bytes of classes that are not on the class path
     * @return the class
     */
    public Class loadClassDynamically(String className, IClassDataProvider provider);

    /**
     * Loads the class with the given name, defining it from the given bytes when it cannot be
     * found otherwise.
     * 
     * @param className
     *            the fully qualified class name
     * @param classData
     *            the bytes of the class file, or null
     * @return the class
     */
    public Class loadClass(String className, byte[] classData);

    /**
     * Defines the class with the given name from the given bytes, unless this loader has already
     * defined it; the class is resolved.
     * 
     * @param className
     *            the fully qualified class name
     * @param classData
     *            the bytes of the class file
     * @return the class
     */
    public Class loadClasses(String className, byte[] classData);

    /**
     * Returns the class with the given name if this loader has already loaded it.
     * 
     * @param className
     *            the fully qualified class name
     * @return the class, or null when this loader has not loaded it
     */
    public Class getLoadedClass(String className);
}
