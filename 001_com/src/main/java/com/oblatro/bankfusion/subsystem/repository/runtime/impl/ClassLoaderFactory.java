package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Implementation of class loader factory, which will create and provide universal (for loading both resource class and core framework
 * classes loading) class loader & dynamic (for the SLA resource class loading and recycling).
 * 
 */
public final class ClassLoaderFactory {
    private static ClassLoaderFactory instance;
    private final DynamicClassLoader dcl;
    private static DynamicClassLoader hibernatedcl;
    private static final ReadWriteLock RWLOCK;

    static {
        hibernatedcl = new DynamicClassLoader(ClassLoaderFactory.class.getClassLoader());
        RWLOCK = new ReentrantReadWriteLock();
        instance = new ClassLoaderFactory();
    }

    private ClassLoaderFactory() {
        dcl = new DynamicClassLoader(hibernatedcl);
    }

    /**
     * Gets an instance of Universal Classloader.
     * 
     * @return Returns the instance of Universal Classloader.
     */
    public static DynamicClassLoader getUniversalClassLoader() {
        RWLOCK.readLock().lock();
        DynamicClassLoader currentDcl = instance.dcl;
        RWLOCK.readLock().unlock();
        return currentDcl;
    }

    public static void recycleUniversalClassLoader() {
        RWLOCK.writeLock().lock();
        try {
            instance = new ClassLoaderFactory();
        } finally {
            RWLOCK.writeLock().unlock();
        }
    }

    /**
     * Gets an instance of universal Classloader.
     * 
     * @return Returns the dynamicClassLoader
     */
    public static DynamicClassLoader getDynamicClassLoader() {
        RWLOCK.readLock().lock();
        DynamicClassLoader currentDcl = instance.dcl;
        RWLOCK.readLock().unlock();
        return currentDcl;
    }

    /**
     * recycle DynamicClassLoader
     */
    public static void recycleDynamicClassLoader() {
        RWLOCK.writeLock().lock();
        try {
            instance = new ClassLoaderFactory();
        } finally {
            RWLOCK.writeLock().unlock();
        }
    }

    public static DynamicClassLoader getHibernateClassLoader() {
        RWLOCK.readLock().lock();
        DynamicClassLoader currentHibernateDcl = hibernatedcl;
        RWLOCK.readLock().unlock();
        return currentHibernateDcl;
    }

    public static void recycleHibernateDynamicClassLoader() {
        RWLOCK.writeLock().lock();
        try {
            hibernatedcl = new DynamicClassLoader(ClassLoaderFactory.class.getClassLoader());
            instance = new ClassLoaderFactory();
        } finally {
            RWLOCK.writeLock().unlock();
        }
    }
}
