package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionPropertyServiceAdapter;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.services.ServiceStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads and writes the Property business object and mirrors every value it obtains into
 * BankFusionPropertySupport.dbProperties.
 */
public class ConfigurationPropertiesLoader extends BankFusionPropertyServiceAdapter {

	/**
	 * One positional parameter, always bound to the property key.
	 */
	private static String PROPERTYQUERY = "WHERE f_KEY = ?"; //$NON-NLS-1$
	private IServiceManager serviceManager;	
	
	/**
	 * <p> The method is used to load a property from the <code>Property</code>
	 * business object where all the property key value pairs are stored in the database.
	 * 
	 * @param key - Input key value for which the value has to be pulled from the database
	 * @return the value for <code>key</code> pulled from the database, an empty string
	 * if no value is found, or null if no persistence factory is available
	 */
	public String getPropertyFromDb(String key){
		ArrayList params = new ArrayList();
		params.add(key);
		String value = null;
		// Read-only private factory; null when the persistence service is not running or the
		// lookup fails.
		IPersistenceObjectsFactory factory = getPersistenceFactory(true);
		if(factory == null) {
			return null;
		}
		try {
			factory.beginTransaction();
		   	Iterator iterator = factory.findByQuery("Property", //$NON-NLS-1$
		   			PROPERTYQUERY, params, null, false).iterator();
		   	// If several rows share the key, only the first is used.
		   	if(iterator.hasNext()){
				IBOProperty property = (IBOProperty)iterator.next();
				value = property.getF_VALUE();
		   	}			
			factory.commitTransaction();
		} finally {
			// The private session is closed even if the query or commit throws; the cache is then
			// left unchanged.
			factory.closePrivateSession();
		}
		
	   	// A missing key is cached as "", so the cache never holds null and "" differs from the
	   	// null returned when no factory exists.
	   	value = value == null ? ""  : value;
	   	BankFusionPropertySupport.dbProperties.put(key, value);
	   	
		return value;
	}
	
	/**
	 * <p> The method is used to store property key value pairs in the 
	 * <code>Property</code> business object in the database.
	 * 
	 * @param key - Input key value for which the value has to be stored in the database
	 * @param value - Input value for the <code>key</code> as string
	 */
	public void updatePropertyInDb(String key, String value){
		ArrayList params = new ArrayList();
		ArrayList columnList = new ArrayList();
		ArrayList values = new ArrayList();
		params.add(key);
		columnList.add("f_VALUE");
		values.add(value);
		IPersistenceObjectsFactory factory = getPersistenceFactory(false);
		if(factory == null) {
			return;
		}
		try {
			factory.beginTransaction();
		   	factory.bulkUpdate("Property", //$NON-NLS-1$
		   			PROPERTYQUERY, params, columnList, values);		
			factory.commitTransaction();
		} finally {
			factory.closePrivateSession();
		}
		
	   	// The cache is updated only after the commit succeeds; a null value is cached as "".
	   	value = value == null ? ""  : value;
	   	BankFusionPropertySupport.dbProperties.put(key, value);	   	
	}	
	
	/**
	 * <p> The method is used to reload all the properties from the <code>Property</code>
	 * business object.
	 */
		public void refreshProperties(){
			Map<String, String> proertiesFromDb = new HashMap();
			IPersistenceObjectsFactory factory = getPersistenceFactory(true);
			String value = null;
			if(factory == null) {
				return;
			}
			try {
				factory.beginTransaction();
				Iterator iterator = factory.findAll("Property", null, false).iterator();
				while(iterator .hasNext()){
				IBOProperty property = (IBOProperty)iterator.next();
				value = property.getF_VALUE() == null ? ""  : property.getF_VALUE();
				proertiesFromDb.put(property.getF_KEY(), value);
			}
				factory.commitTransaction();
			} finally {
				factory.closePrivateSession();
			}
	   	// Merges into the cache; keys deleted from the database stay cached.
	   	BankFusionPropertySupport.dbProperties.putAll(proertiesFromDb);
		}	
	
	private IPersistenceObjectsFactory getPersistenceFactory(boolean readOnly){
		IPersistenceObjectsFactory factory = null;
		// Looked up once and reused on later calls.
		if (serviceManager == null) {
			serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		}
		try {
			Service persServ = serviceManager.getServiceForName("PersistenceService");
			if (ServiceStatus.RUNNING.toString().equals(persServ.getStatus())) {
				IPersistenceService persistence = (IPersistenceService) persServ;
				factory = persistence.getPrivatePersistenceFactory(readOnly);
			}
		}
		catch(Throwable e) {
			return null; // no error is thrown if pf is not available.
		}
		return factory;
	}
}
