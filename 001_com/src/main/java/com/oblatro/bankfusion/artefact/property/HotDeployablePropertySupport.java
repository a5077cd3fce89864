package com.oblatro.bankfusion.artefact.property;

import com.oblatro.bankfusion.common.Application;
import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.common.util.BankFusionPropertyServiceAdapter;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves property lookups from the shared byte cache BankFusionPropertySupport.propFileList.
 * Entries are keyed as file name + "_" + application ID, and refresh reloads them from the
 * repository.
 */
public class HotDeployablePropertySupport  extends BankFusionPropertyServiceAdapter {
	private static final String BANK_FUSION = "BankFusion";//$NON-NLS-1$

	/**
	 * Set to the current time whenever refresh or refreshApplication stores a found resource. It
	 * is left unchanged when the lookup finds nothing or fails.
	 */
	public static long lastPropertyTime = System.currentTimeMillis();

	private static final Log LOG = LogFactory.getLog(HotDeployablePropertySupport.class.getName());

	private IServiceManager getServiceManager() {
		IServiceManager serviceManager = null;
		try {
			// Any failure gives null here instead of an exception.
			serviceManager = ServiceManagerFactory.getInstance()
					.getServiceManager();
		} catch (final Exception e) {
			serviceManager = null;
		}
		return serviceManager;
	}

	/**	 
	 * 
	 * @return an instance of the persistence factory, or null if none is available;
	 */
	public IPersistenceObjectsFactory getPersistanceFactory() {
		IPersistenceObjectsFactory fact = null;		
		try{
			// Null when the current thread has no persistence factory or the lookup throws.
			fact = BankFusionThreadLocal.hasPersistenceFactory();
		}catch(final Exception e){
			return fact;
		}
		return fact;
	}

	/**
	 * <p>
	 * This method gets a property from the cached BankFusion property file.
	 * 
	 * @param propertyType
	 *            property file name
	 * @param key
	 *            key for which the value is required
	 * @param defaultValue
	 *            default value to return
	 * @return the property value from the file
	 */
	@Override
	public String getBankFusionProperty(final String propertyType,
			final String key, final String defaultValue){
		byte[] propertyFileAsByteArray = null;
		// The key uses propertyType as passed, path included, so "conf/ub.properties" gives
		// "conf/ub.properties_BankFusion".
		String applicationID = BANK_FUSION;
		propertyFileAsByteArray = BankFusionPropertySupport.propFileList
				.get(propertyType+"_"+applicationID); //$NON-NLS-1$
		try {
			return getValueFromPropertyFile(propertyFileAsByteArray, key,
					defaultValue);
		} catch (final IOException e) {
			LOG.info("Cannot get property key " + key + " from db", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}
	/**
	 * <p>
	 * This method gets a property from the cached application property file,
	 * or from the platform properties when no application ID is given.
	 *
	 * @param applicationID
	 *            application ID
	 * @param key
	 *            key for which the value is required
	 * @return the property value from the file
	 */
	@Override
	public String getValueFromApplicationProperties(final String applicationID, final String key) {
		if (applicationID != null && !"".equals(applicationID)) {
			byte[] propertyFileAsByteArray = null;
			// Only the file-name part forms the key. "conf/application.properties" becomes
			// "application.properties", so the key is "application.properties_" + applicationID.
			final String resourceID = getPropertyFilename("conf/application.properties");
			propertyFileAsByteArray = BankFusionPropertySupport.propFileList
					.get(resourceID+"_"+applicationID); //$NON-NLS-1$
			try {
				return getValueFromPropertyFile(propertyFileAsByteArray, key,
						null);
			} catch (final IOException e) {
				LOG.info("Cannot get property key " + key + " from db", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return null;
		}
		// A null or empty application ID falls back to the platform file.
		return this.getBankFusionProperty(getPropertyFilename("conf/ub.properties"), key, null);
	}

	/**
	 * This method sets the value in the property.
	 * @param propertyType
	 *            property file type  eg:-  ub.properties/TransformerMapping.properties
	 * @param key
	 *            key for which the value is required
	 * @param value
	 *            the value to set for the key      
	 */
	@Override
	public void setProperty(final String propertyType, final String key, final String value) {
		byte[] propertyFileAsByteArray = null;
		final String applicationID = BANK_FUSION;
		final String uniqueKey = propertyType + "_" + applicationID; //$NON-NLS-1$
		propertyFileAsByteArray = BankFusionPropertySupport.propFileList
				.get(uniqueKey);
		// The returned flag is dropped, so a key absent from the cached file is not added and no
		// error is reported.
		setPropertyValue(uniqueKey, propertyFileAsByteArray, key, value);
	}

	/**
	 * This method sets the value in the application property.
	 * @param applicationID
	 *            application ID
	 * @param key
	 *            key for which the value is required
	 * @param value
	 *            the value to set for the key
	 */
	@Override
	public void setApplicationProperty(final String applicationID, final String key, final String value) {
		byte[] propertyFileAsByteArray = null;
		final String applicationPropertyFileName = getPropertyFilename("conf/application.properties");
		final String uniqueKey = applicationPropertyFileName + "_" + applicationID; //$NON-NLS-1$
		propertyFileAsByteArray = BankFusionPropertySupport.propFileList
				.get(uniqueKey);
		setPropertyValue(uniqueKey, propertyFileAsByteArray, key, value);
	}

	/**
	 * This method refreshes the property in the HashMap from the corresponding property value in the DB
	 * @param propertyType
	 *            property type  eg:- ub.properties/Transformer Mapping.properties
	 */

	@Override
	public void refresh(final String propertyType){
		try{
			final IServiceManager serviceManager = getServiceManager();
			IRepositoryService repositoryService = (IRepositoryService)serviceManager.getServiceForName("RepositoryService");
			// 27 is the resource type used by every repository lookup in this class. A null
			// resource leaves the cached entry unchanged.
			final IBOResource resource = (IBOResource)repositoryService.getResource(propertyType, BANK_FUSION, 27, false);
			if(resource != null){
				lastPropertyTime = System.currentTimeMillis();					
				if(BankFusionPropertySupport.propFileList.containsKey(propertyType+"_"+BANK_FUSION)){
					BankFusionPropertySupport.propFileList.remove(propertyType+"_"+BANK_FUSION);
				}
				BankFusionPropertySupport.propFileList.put(propertyType+"_"+BANK_FUSION, resource.getF_RESOURCEDATA());
			}
		}catch (final Exception e)
		{
			LOG.error("Cannot refresh property " + propertyType, e); //$NON-NLS-1$
		}
	}

	/**
	 * This method refreshes the property in the HashMap from the corresponding property value in the DB
	 * @param applicationID
	 *            application ID
	 */

	@Override
	public void refreshApplication(final String applicationID)
	{
		if (applicationID != null && !"".equals(applicationID)) {
			final Application entry = SchemaConfigFactory.getAppDBSchemaDetails(applicationID);
			// An unknown application leaves the cache untouched.
			if(null == entry){
				LOG.info("Application with the ID " + applicationID + "does not exist." +
						" Will default to the platform properties.");
				return;
			}
			final String resourceId = getPropertyFilename("conf/application.properties");
			try{
				final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
				final IRepositoryService repositoryService = (IRepositoryService)serviceManager.getServiceForName("RepositoryService");
				final IBOResource resource = (IBOResource)repositoryService.getResource(resourceId, applicationID, 27, false);
				if(resource != null){
					lastPropertyTime = System.currentTimeMillis();					
					if(BankFusionPropertySupport.propFileList.containsKey(resourceId+"_"+applicationID)){
						BankFusionPropertySupport.propFileList.remove(resourceId+"_"+applicationID);
					}
					BankFusionPropertySupport.propFileList.put(resourceId+"_"+applicationID, resource.getF_RESOURCEDATA());
				}
			}catch (final Exception e)
			{
				LOG.error("Cannot refresh properties for application " + applicationID, e); //$NON-NLS-1$
			}
		}
	}

	/** method retrieve value for required key from properties byte[]
	 * 
	 * @param retValue properties byte[] from DB
	 * @param key required key
	 * 
	 * @return corresponding property value for specified key;
	 */
	private String getValueFromPropertyFile(final byte[] retValue,
			final String key, final String defaultValue) throws IOException {
		// Callers pass cache entries without checking them, so a missing entry gives defaultValue.
		if (retValue == null)
			return defaultValue;
		ByteArrayInputStream fin = null;

		fin = new ByteArrayInputStream(retValue);
		final Properties properties = new Properties();
		try {
			properties.load(fin);
			// defaultValue is returned when the key is absent.
			return properties.getProperty(key, defaultValue);
		} catch (final IOException e) {
			LOG.info("Cannot get property key " + key + " from db", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;

	}

	/** method to return byte array corresponding to Properties
	 * 
	 * @param propFile properties object to be converted to byte[]
	 * 
	 * @return byte[] corresponding to proerties;
	 */
	@Override
	public byte[] getByteArrayFromPropFile(final Properties propFile) throws IOException {
		byte[] propByteArray = null;

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// store writes a date comment line first and loses the original file's comments, key order
		// and formatting.
		propFile.store(baos, null);

		propByteArray = baos.toByteArray();

		return propByteArray;
	}

	/** method to get property file name
	 * 
	 * @param fullName property file complete name ( e.g. ub.properties )
	 * 
	 * @return property file name	 
	 */
	@Override
	public String getPropertyFilename(final String fullName)
	{
		if (fullName != null)
			return fullName.substring(fullName.lastIndexOf('/') + 1, fullName.length());
		else
			return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List<IBOResource> getAllSupportedProperties(final String appID){
		final String GET_PROPERTY_QUERY = " WHERE f_TYPE = ? AND f_APPLICATIONID =?";
		final List params = new ArrayList();
		params.add(27);
		params.add(appID);
		final List<IBOResource> propArtefacts = new ArrayList<IBOResource>();
		final IServiceManager serviceManager = getServiceManager();
		final IRepositoryService repositoryService = (IRepositoryService)serviceManager.getServiceForName("RepositoryService");
		try{
			// A failure while fetching or iterating returns the artefacts collected so far instead
			// of throwing.
			final Iterator iterator = repositoryService.getArtefactsFromResourceTable(params, 27, GET_PROPERTY_QUERY, null, null, true);
			while (iterator.hasNext()){
				propArtefacts.add((IBOResource)iterator.next());
			}
		}catch(final Exception e){
			return propArtefacts;
		}
		return propArtefacts;
	}
	@Override
	public Properties getServerProperties()
	{
		return null;
	}
	@Override
	public InputStream getXMLPropertyFromDB(final String resource,final String appID)
	{
		byte[] propertyFileAsByteArray = null;
		propertyFileAsByteArray = BankFusionPropertySupport.propFileList
				.get(resource+"_"+appID);
		ByteArrayInputStream fin = null;
		// Returns null when nothing is cached under resource + "_" + appID.
		if(propertyFileAsByteArray != null){
			fin = new ByteArrayInputStream(propertyFileAsByteArray);
			return fin;
		}
		return fin;
	}

	@Override
	public Properties getPropertyFromDB(final String uniqueKey) {
		byte[] propertyFileAsByteArray = null;
		propertyFileAsByteArray = BankFusionPropertySupport.propFileList
				.get(uniqueKey);
		try {
			return getPropertyArtefact(propertyFileAsByteArray);
		} catch (final IOException e) {
			LOG.info("Cannot get property from db", e); //$NON-NLS-1$
		}
		return null;
	}

	/** method retrieve Properties object for required byte[]
	 *
	 * @param retValue properties byte[] from DB
	 *
	 * @return corresponding property object;
	 */
	public static Properties getPropertyArtefact(final byte[] retValue) throws IOException {
		if (retValue == null)
			return null;
		ByteArrayInputStream fin = null;

		fin = new ByteArrayInputStream(retValue);
		final Properties properties = new Properties();
		try {
			properties.load(fin);
			return properties;
		} catch (final IOException e) {
			LOG.info("Cannot get property artefact", e); //$NON-NLS-1$
		}
		return null;

	}

	/**
	 * Updates the property value and sets it in HashMap
	 * @param uniqueKey
	 * @param retValue
	 * @param key
	 * @param value
	 * @return true if the key existed and was updated
	 */
	private boolean setPropertyValue(final String uniqueKey, final byte[] retValue,
			final String key, final String value){

		byte[] propertyFileAsByteArray = null;
		try{
			// Only keys already present are updated. The whole file is re-serialised and its cache
			// entry replaced.
			final Properties properties = getPropertyArtefact(retValue);
			if(properties == null || !properties.containsKey(key))
				return false;
			properties.setProperty(key, value);
			propertyFileAsByteArray = getByteArrayFromPropFile(properties);
			BankFusionPropertySupport.propFileList.remove(uniqueKey);
			BankFusionPropertySupport.propFileList.put(uniqueKey,propertyFileAsByteArray);
		}catch(final IOException e){
			LOG.info("Cannot set property on db file",e); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	public  Map<String, byte[]> getPropertyFileList(){
		// Null means no persistence factory is bound to the current thread, which is distinct from
		// an empty map.
		if (getPersistanceFactory() == null)
			return null;
		final String GET_PROPERTY_QUERY = " WHERE f_TYPE = ? ";
		final List columnList = new ArrayList();
		columnList.add("f_ARTEFACTID");
		columnList.add("f_APPLICATIONID");
		// Order matters here, because each row comes back as an Object[] indexed in this column
		// order.
		columnList.add("f_RESOURCEDATA");
		@SuppressWarnings("rawtypes")
		final
		List params = new ArrayList();
		params.add(27);
		final Map<String, byte[]> propArtefacts = new HashMap<String, byte[]>();
		Object[] propArtefact =null;
		final IServiceManager serviceManager = getServiceManager();
		final IRepositoryService repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
		try {
			@SuppressWarnings("rawtypes")
			final
			Iterator iterator = repositoryService
			     .getArtefactsFromResourceTable(params, 27,
			                                    GET_PROPERTY_QUERY, null, columnList, true);
			while (iterator.hasNext()) {
				propArtefact = (Object[])iterator.next();
				// The key is artefact ID + "_" + application ID, the same format the lookups above
				// use.
				propArtefacts.put(propArtefact[0]+"_"+propArtefact[1], (byte[])propArtefact[2]);
			}
		} catch (final Exception e){
			// On failure the map holds only the rows read before the exception.
			LOG.error("Cannot load property files from db", e); //$NON-NLS-1$
			return propArtefacts;
		}
		return propArtefacts;
	}

}
