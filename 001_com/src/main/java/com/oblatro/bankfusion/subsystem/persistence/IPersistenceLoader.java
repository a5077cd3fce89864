/*
 * Defines the contract of a Hibernate loader: it creates IHibernateFactory instances, reports
 * which BO class descriptions are loaded and how many, gives new persistent instances by class
 * name, and exposes the SessionFactory and the database, driver, provider and data source details.
 * Setters control the private, zonal and global session factory settings, and the Hibernate
 * mapping of each BO can be looked up or reloaded from bytes.
 */
package com.oblatro.bankfusion.subsystem.persistence;

import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.mapping.PersistentClass;

/**
 * class definition for Hibernate Loader
 * 
 */
public interface IPersistenceLoader {

    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * Returns the Hibernate-specific factory type, which adds setLoader and startPrivateSession to
     * IPersistenceObjectsFactory.
     */
    public abstract IHibernateFactory newFactoryInstance();

    public abstract boolean isBODescLoaded(String className);

    public abstract com.fennomex.bankfusion.core.SimplePersistentObject getNewInstance(String className);

    public abstract int getTotalBODescLoaded();

    public abstract String getPrimaryBO(String className);

    public abstract SessionFactory getSessionFactory();

    public abstract String getDatabaseInUse();

    public abstract String getProviderName();

    public abstract String getDatabaseURL();

    public abstract void init(boolean b, String cl);

    public abstract String getDBDriverName();

    void setPrivate(boolean b);

    String getDatasourceName();
    
    boolean isZonalBO(String className);

    void setBuildGBSchemaWithZonal(boolean buildGBSchemaWithZonal);

    void setGlobalSessionfactory(SessionFactory sessionFactory);

    void isInitialfactoryBuild(boolean b);
    
    /**
     * The inner maps use raw types, so callers must cast their entries.
     */
    Map<String,Map> getCompositeBOMap();

    public PersistentClass getClassMapping(String BOName);

    public void reloadBO(String BOName, byte[] data);
}
