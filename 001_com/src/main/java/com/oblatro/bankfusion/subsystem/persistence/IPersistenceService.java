package com.oblatro.bankfusion.subsystem.persistence;

import com.oblatro.bankfusion.subsystem.persistence.runtime.config.ZoneAttributeInfo;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.mapping.PersistentClass;

/**
 * This interface defines the methods for obtaining a IPersistenceObjectsFactory instance from the PersistenceService
 */
public interface IPersistenceService {
    /**
     * CVS revision String
     */
    static final String cvsRevision = "$Revision: 1.4 $";

         
    /**
     * @return IPersistenceObjectsFactory, based on current model's getZoneScope()
     */
    com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getPersistenceFactory();
    
    /**
     * Returns a reference to a private IPersistenceObjectsFactory instance that is not managed by the 
     * PersistenceService: <br>
     * <ul> <li> The caller is reponsible to close (commit or rollback) </li> <li> The caller is reponsible to close the IPersistenceObjectsFactory </li> </ul>
     * 
     * @param readOnly indicates weather this transaction is for read only or not
     * @return IPersistenceObjectsFactory 
     */
    com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getPrivatePersistenceFactory(boolean readOnly);
    
    /**
     * Return the name of the database that is currently used. (e.g., "MySQL", "DB2", "Oracle",...)
     * 
     * Note: The remove quotes should be used since MySQL is case senstive it is assumed that all vendors are case insensative 
     *        
     * @return String 
     */
    String getDatabaseInUse();
    
    
    /**
     * Add a SQLQuery to the query "registry" so that the parameters can be correct in the result query. 
     * 
     * @param createdQuery - the SQLQuery that is to be registered
     * @param BOName - the name of the BO that the query references
     * @param parameters - The list of {'value','type'} parameters passed to the SQLQuery
     * @param nativeQuery - the native query
     */
    void addNonPagedQuery(Query createdQuery, String BOName, List<Object> parameters, String nativeQuery);
    
    /**
     * Return a connection to the database based on the specified data source.
     * 
     * @param poolJndi the datasource
     * @param connProps connection properties
     */
    public Connection getConnection(String poolJndi, Properties connProps);
    
    /**
     * Closes all open the IPersistenceObjectsFactory (session) that have been obtained by these means.
     * <p>
     * When parameter gracefulPeriod is greater to zero it shall wait gracefulPeriod milliseconds to close the pending
     * sessions, otherwise it shall expect them to be closed by the time 
     * <p>
     * @param gracefulPeriod 
     */
    public void closeAllPrivateFactories(long gracefulPeriod);
    
    /**
     * @return IPersistenceObjectsFactory for current Zone
     */
    public com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getZonalPersistenceFactory();
    
    /**
     * @param zoneCode
     * @return an IPersistenceObjectsFactory scoped to the appropriate zone code
     */
    public com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getZonalPersistenceFactory(String zoneCode);
    
    /**
	 * The basic premise of this call is to create a non-managed persistence object factory with no zone restraints i.e. this is a private persistence object factory.
	 * The caler of this method will be responsible for managing the session and transaction state.
	 * 
     * @param readOnly true if muteable changes are to be made to the objects persisted, a transaction will be opened for an outright commit/rollback
	 * 
     * @return an IPersistenceObjectsFactory not scoped to a specific zone
	 */
    public com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getZonalPrivatePersistenceFactory(boolean readOnly);
    
	/**
	 * The basic premise of this call is to create a non-managed persistence object factory with the specified zone constraints i.e. this is a private persistence object factory.
	 * The caler of this method will be responsible for managing the session and transaction state.
	 * 
	 * @param zoneCode the zone that the factory should be scoped to
     * @param readOnly true if muteable changes are to be made to the objects persisted, a transaction will be opened for an outright commit/rollback
	 * 
     * @return an IPersistenceObjectsFactory scoped to the specified zone
	 */
    public com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getZonalPrivatePersistenceFactory(String zoneCode, boolean readOnly);

    /**
     * Determines whether a given BO is scoped by Zone.
     * 
     * @param boName    The BO Name.
     * 
     * @return  true if the BO is zone scoped.
     */
    public boolean isZonalBO(String boName);

    /**
     * Returns the list of zones registered on the system.
     * 
     * @return the list of zones registered by <code>IBOZone</code>.
     */
    public List<IBOZone> getZoneList();

    /**
     * Reloads a BO runtime with the passed byte code.
     * <p>
     * This operation runs over the <code>RegistryRefreshPublisher</code>, so it is not necessary for the client
     * to call the said publisher once the BO reload had succeeded.
     * 
     * @param boName The BO to re-load.
     * @param boByteCode The new version of the BO.
     * @param force Whether to force the compilation regardless if it there are changes to re-compile.
     */
    public void reloadBO(String boName, byte[] boByteCode, boolean force);
    
    /**
     * Return all the beans from the application context that contains a property with the name zoneCode
     * 
     * @return list of ZoneAttributeInfo
     */
    public List<ZoneAttributeInfo> getZonalBeanCollection();
    
    
    /**
     * Return the hibernate session object from the underlying persistence service.
     * 
     * @return Current Hibernate Session.
     */
    Session getCurrentSession();

    
    /**
     * Return the persistent class which represents the passed BO
     * 
     * @param boName we re looking for
     * 
     * @return found persistent class
     */
    public PersistentClass getPersistentClass(String boName);

    /**
     * @return current zonal database
     */
    public String getZonalDatabaseInUse();
}
