/*
 * Runs the audit subsystem as a service and as a JMX dynamic MBean. start() loads the per-zone
 * audit configuration into the shared AuditManager singleton, audits that load, and builds a
 * per-zone list of folder details that getAttribute and getMBeanInfo expose. Audit entries go
 * through audit(), which hands them to the manager with a zone and, while threshold verification
 * is enabled, checks CPU, heap, connection-pool and database-port limits. Override properties
 * keyed as "[file].property" are applied by reflection to every logger config of the caller's
 * zone. Most other calls read the manager, audit folder and zone list that start() sets up.
 */
package com.oblatro.bankfusion.subsystem.audit.mbean.impl;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.performance.audit.exception.PerformanceAuditException;
import com.oblatro.bankfusion.performance.audit.main.PerformanceAuditor;
import com.oblatro.bankfusion.performance.audit.verify.PerformanceThresholdVerifier;
import com.oblatro.bankfusion.subsystem.audit.IAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.runtime.config.AuditConfig;
import com.oblatro.bankfusion.subsystem.audit.runtime.config.AuditLoggerConfig;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditManager;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.PersistenceAuditEntry;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.audit.IAuditService;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ReflectionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is a service implementation for the auditing
 */
public class AuditService extends AbstractService implements DynamicMBean, Service, IAuditService {
    public static final String CVS_REVISION = "$Revision: 1.4 $";

    static {
        Tracer.register(CVS_REVISION);
    }
    
    private static final transient Log LOG = LogFactory.getLog(AuditService.class.getName());
  
    /**
     * Starts as STOPPED; start() moves it through STARTING to RUNNING, and update() sets RUNNING
     * whatever happens during the reload.
     */
    private ServiceStatus status = ServiceStatus.STOPPED;
    /**
     * Overrides that update() reapplies to the current zone; while this is null, update() changes
     * no configuration.
     */
    private Hashtable<String, String> overrideableProperties = null;    
    private AuditManager auditManager;
    /**
     * Exposed as a read-write MBean attribute; in this class it is only read and written through
     * its accessors.
     */
    private boolean detailedAuditingRequired = true;
    private boolean crudAuditRequired = true;    
    /**
     * When true, every audit() call also runs verifyThresholds(); only
     * enable/disableThresholdVerification change it, together with the verifier and the status
     * text.
     */
    private boolean enableThresholdVerifications = false;    
    //This determines whether the threshold verification feature is enabled/disabled.
    
    private PerformanceThresholdVerifier performanceThresholdVerifier;    
    /**
     * Set by start() as location + '/' + running dir + '/', so a location "/a" and running dir
     * "r1" give "/a/r1/"; the performance files are created under this prefix.
     */
    private String auditFolder;
    /**
     * Rebuilt by buildZonalInfoCollection(); each value has the same "location/runningDir/" shape
     * as auditFolder, but for that zone.
     */
    private HashMap<String, String> auditFolderMap; 
    //This map holds as key, zone information and as value, the audit folder location.
        
    // Threshold attributes
    private int databasePort;
    /**
     * The threshold limits default to zero until set and are passed unchanged to the verifier on
     * each check.
     */
    private float cpuThresholdLimit;
    private int connectionPoolThresholdLimit;    
    private int heapMemoryThresholdLimit;
    /**
     * Text form of the verification flag, "Enabled" or "Disabled", read as an MBean attribute.
     */
    private String thresholdVerificationStatus = "Disabled";
    /**
     * Static, so it is shared by every instance; its order sets the order of the zone attributes
     * in getMBeanInfo().
     */
    private static List<ZoneAuditInfo> zonalBeanCollection = new ArrayList<ZoneAuditInfo>();
    /**
     * Put in place of a key that has no getter, so each remaining value in getProperty(List) keeps
     * its position.
     */
    public static final String INVALID_ENTRY = "#Value Does not Exist#"; 
    /**
     * Return type name given to each operation in the MBean description.
     */
    private static final String VOID = "void";

	protected String getServiceName() {
		return "AuditService";
	}

	public Object getNewInstance() {
		return null;
	}

	public void pause() {
		
	}

	public void resume() {
		
	}

	/**
	 * The config map must be set before getAuditLocation() and buildZonalInfoCollection(), because
	 * both read zone data from the manager.
	 */
	public void start() {
		status = ServiceStatus.STARTING;
		auditManager = AuditManager.getInstance();
		auditManager.setAuditConfigMap(AuditConfig.loadConfig());
		status = ServiceStatus.RUNNING;
		// The location uses the calling thread's zone, while the running dir is looked up with the
		// zone "".
		auditFolder = getAuditLocation() + '/' + auditManager.getRunningDir("") + '/';
		//Audit the loading of the audit config.
		PersistenceAuditEntry pEntry = PersistenceAuditEntry.create();
		pEntry.setTransactionId(GUIDGen.getNewGUID());
		pEntry.setOperation("UPDATE");
		pEntry.setPrimaryData(auditManager.getClass().getName());
		audit(pEntry);		
		// Built last so the zone list matches the configuration just loaded.
		buildZonalInfoCollection();
	}

	/**
	 * Reapplies the stored overrides to the caller's zone, but only when overrides exist and
	 * ReConfigurationService reports RUNNING (case ignored); any failure is logged and the service
	 * still ends RUNNING.
	 */
	public void update() {
		IServiceManager serviceManager = null;
		Service reconfService =  null;		
		serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		reconfService = serviceManager.getServiceForName("ReConfigurationService");		
		try {
			if(overrideableProperties != null){
				if (ServiceStatus.RUNNING.toString().equalsIgnoreCase(reconfService.getStatus())) {
					// A null or empty zone falls back to "default"; getProperty and setProperty
					// use the same rule.
					String userZone = BankFusionThreadLocal.getUserZone();
					if(userZone == null || userZone.equalsIgnoreCase(""))
						  userZone = "default";
					// The zone's config is changed in place and returned, so the put stores the
					// same object again before the map is handed back to the manager.
					AuditConfig changedConfig = this.loadConfigFromConfigurationEngine(this.overrideableProperties, userZone);
					HashMap auditConfigMap = auditManager.getAuditConfigMap();
					auditConfigMap.put(userZone, changedConfig);
					auditManager.setAuditConfigMap(auditConfigMap);
				}
			}
		} catch (Exception e) {
			LOG.error("Loading of values from ReConfiguration Service Failed.", e);
		}
		status = ServiceStatus.RUNNING;
		
	}

/**
 * Applies the given overrides to the caller's zone at once, with no reconfiguration-service check
 * and without storing them in overrideableProperties.
 */
public void setProperty(Hashtable<String,String> overrideProps) {
	// Fetches the manager singleton itself, so the call does not depend on start() having set the
	// field.
	auditManager = AuditManager.getInstance();
	try {
		String userZone = BankFusionThreadLocal.getUserZone();
		if(userZone == null || userZone.equalsIgnoreCase(""))
			  userZone = "default";
		AuditConfig changedConfig = this.loadConfigFromConfigurationEngine(overrideProps, userZone);
		HashMap auditConfigMap = auditManager.getAuditConfigMap();
		auditConfigMap.put(userZone, changedConfig);
		auditManager.setAuditConfigMap(auditConfigMap);
	} catch (Exception e) {
		LOG.error("Loading of values from ReConfiguration Service Failed.", e);
	}
}

/**
 * Turns the key into a getter name by upper-casing its first letter ("abc" calls getAbc()) and
 * calls it on each logger config of the zone. Each call overwrites the result, so the value from
 * the last logger wins. A null key returns null. An empty key, a missing getter or a missing zone
 * raises a technical error event and returns whatever was found before the failure.
 */
public String getProperty(String key){
	Object obj = null;
	AuditLoggerConfig audit = null;
    List<AuditLoggerConfig> auditList = null;
	try{
		String userZone = BankFusionThreadLocal.getUserZone();
		if(userZone == null || userZone.equalsIgnoreCase(""))
			  userZone = "default";
		AuditConfig auditConfig = (AuditConfig)auditManager.getAuditConfigMap().get(userZone);		
		auditList = auditConfig.getLoggerConfigList();
		for (Iterator iterator = auditList.iterator(); iterator.hasNext();) {
			audit = (AuditLoggerConfig) iterator.next();		
			if(key != null){
				key = key.substring(0,1).toUpperCase() + key.substring(1,key.length());
				Method getterMethod = AuditLoggerConfig.class.getMethod("get" + key, new Class[]{});
				obj = getterMethod.invoke(audit, new Object[]{});
			}
		}
	}catch(Exception e){
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
				10300080, new Object[] { e.getMessage() }, LOG);		
	}
	return obj == null ? null : obj.toString();
}

/**
 * For each logger config, in list order, appends one value per key, so two loggers and keys [a, b]
 * give [a1, b1, a2, b2]. A key with no getter adds INVALID_ENTRY instead. Any other failure raises
 * a technical error event and returns the list filled so far. The result is null only if the
 * failure comes before the list is created.
 */
public List<String> getProperty(List<String> keyList){
	Object obj = null;
	AuditLoggerConfig audit = null;
    List<AuditLoggerConfig> auditList = null;
    List<String> returnList = null; 
	try{
		String userZone = BankFusionThreadLocal.getUserZone();
		if(userZone == null || userZone.equalsIgnoreCase(""))
			  userZone = "default";
		AuditConfig auditConfig = (AuditConfig)auditManager.getAuditConfigMap().get(userZone);
		returnList = new ArrayList<String>();
		auditList = auditConfig.getLoggerConfigList();
		for (Iterator iterator = auditList.iterator(); iterator.hasNext();) {
			audit = (AuditLoggerConfig) iterator.next();
			Method getterMethod = null;
			for (Iterator iterator2 = keyList.iterator(); iterator2.hasNext();) {
				String key = (String) iterator2.next();
				key = key.substring(0,1).toUpperCase() + key.substring(1,key.length());
				try{
					getterMethod = AuditLoggerConfig.class.getMethod("get" + key, new Class[]{});
					obj = getterMethod.invoke(audit, new Object[]{});					
				} catch (NoSuchMethodException e) {
					LOG.warn("key : " + key + " does not exist in the auditConfig, so ignoring");
					returnList.add(INVALID_ENTRY);
					continue;
				}
				// A getter that returns null makes toString() throw here, and the outer handler
				// then ends the whole walk.
				returnList.add(obj.toString());
			}
		}
	}catch(Exception e){
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
				10300080, new Object[] { e.getMessage() }, LOG);		
	}
	return returnList;
}

	public void stop() {
		
	}

	public void reStart() {
		
	}

	public void setStatus(ServiceStatus status) {
		this.status = status;		
	}

	public String getStatus() {
		return status.toString();
	}

	/**
	 * Uses the thread's zone as it is, with no "default" fallback. When the manager is not set the
	 * entry is dropped, but the threshold check still runs.
	 */
	public void audit(IAuditEntry entry) {
		if (auditManager != null) {
			//The zone information is taken from the BankFusionThreadLocal variable.
			String userZone = BankFusionThreadLocal.getUserZone();
			auditManager.audit(entry, userZone);
		}
		if(enableThresholdVerifications)  //Verification feature is enabled
			this.verifyThresholds();
	}

	/**
	 * Reached only while the flag is true, which is also when enableThresholdVerification() has
	 * created the verifier.
	 */
	private void verifyThresholds(){		
		performanceThresholdVerifier.verifyThresholds(cpuThresholdLimit, heapMemoryThresholdLimit, connectionPoolThresholdLimit, databasePort);
	}
	
	/**
	 * Same as audit(entry), but with a zone chosen by the caller instead of the thread's zone.
	 */
	public void audit(IAuditEntry entry, String userZone){
		if (auditManager != null) {
			auditManager.audit(entry, userZone);
		}
		if(enableThresholdVerifications)  //Verification feature is enabled
			this.verifyThresholds();
	}
	
	public void setXmlValuesAtRuntime() {
		
	}

	public void rollover(){
		auditManager.rollover();
	}

	public String getAuditConfigLocation() {		
		return auditManager.getAuditConfigLocation();
	}

	public String getAuditLocation() {
		// The thread's zone is passed on unchanged, so the manager decides what a null zone means.
		String userZone = BankFusionThreadLocal.getUserZone();		
		return auditManager.getAuditLocation(userZone);
	}
	
/**
 * Lets buildZonalInfoCollection() look up each zone's location without changing the thread's zone.
 */
public String getAuditLocationWithZone(String zone) {		
	return auditManager.getAuditLocation(zone);
}

	/**
	 * This method is invoked after the factory is loaded. If there are any
	 * overridable properties then they are applied to the audit logger configs, 
	 * else we return existing properties. 
	 * @param overridableProperties the overridable properties to apply
	 */
	private AuditConfig loadConfigFromConfigurationEngine(Hashtable<String,String> overridableProperties, String userZone) throws Exception {
		// A zone with no config throws NullPointerException here, which setProperty and update
		// catch and log.
		AuditConfig auditConfig = (AuditConfig)auditManager.getAuditConfigMap().get(userZone);
		AuditLoggerConfig audit = null;
        List<AuditLoggerConfig> auditList = auditConfig.getLoggerConfigList();
		String[] fileNamePropertyName = null;
		Enumeration<String> keys;
		// For every logger, each key whose file part is a suffix of "conf/audit/auditConfig.xml"
		// is applied. For example, "[conf/audit/auditConfig.xml].abc" or "[auditConfig.xml].abc"
		// makes every logger get setAbc(value). Keys for other files are skipped.
		if(overridableProperties != null){
				for (Iterator iterator = auditList.iterator(); iterator.hasNext();) {
					audit = (AuditLoggerConfig) iterator.next();
					keys = overridableProperties.keys();	
					String key = null;
					while (keys.hasMoreElements()) {
						key = keys.nextElement();
						fileNamePropertyName = this.getFileNamePropertyName(key);						
						if ((fileNamePropertyName != null) && (fileNamePropertyName[0] != null)
								&& ("conf/audit/auditConfig.xml"
										.endsWith(fileNamePropertyName[0]))) {
							this.propertyCreate(overridableProperties, audit, key, fileNamePropertyName);
						}
					}
				}
				return auditConfig;
		}
	return auditConfig;
	}
	
	/**
	 * This method creates the property
	 */
	private void propertyCreate(Hashtable<String, String> overridableProperties,
			AuditLoggerConfig audit, String key,
			String[] fileNamePropertyName) throws NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		Method setterMethod;
		String property;
		// The setter must take a single String. A missing setter throws NoSuchMethodException out
		// of the loop, leaving loggers already visited updated and the rest unchanged.
		if (fileNamePropertyName[1] != null) {
			property = fileNamePropertyName[1];
			property = property.substring(0, 1).toUpperCase()
					+ property.substring(1, property.length());
			setterMethod = AuditLoggerConfig.class.getMethod("set"
					+ property, new Class[] { String.class });
			setterMethod.invoke(audit, new Object[] { overridableProperties
					.get(key) });
		}
	}
	
	/**	
	 * @param property	 
	 * @return {file,propertyName}
	 */
	private static String[] getFileNamePropertyName(String property) {
		// find file name and property name
		// Example: [conf\config.xml].property Name
		String[] filePropertyValue = null;
		// indexof find "]" from first character available in the String
		if (property.indexOf(']') > 0) {
			// split("]") treats the bracket literally and drops trailing empty pieces, so "[x]"
			// yields one piece and the method returns null.
			String values[] = property.split("]");
			if (values.length >= 2) {
				// The array has one slot per piece, but only the first two are filled, so "[a]b]c"
				// gives a third slot that is null.
				filePropertyValue = new String[values.length];
				if (values[0].startsWith("["))
					filePropertyValue[0] = values[0].substring(1, values[0]
							.length());
				else
					filePropertyValue[0] = values[0];
				// Strips the dot after the bracket, so "[f].abc" gives {"f", "abc"}.
				if (values[1].startsWith("."))
					filePropertyValue[1] = values[1].substring(1, values[1]
							.length());
				else
					filePropertyValue[1] = values[1];				
			}
		}
		return filePropertyValue;
	}
	
	/**
	 * @return the overrideableProperties
	 */
	public Hashtable<String, String> getOverrideableProperties() {
		return overrideableProperties;
	}

	/**
	 * @param overrideableProperties the overrideableProperties to set
	 */
	public void setOverrideableProperties(Hashtable<String, String> overrideableProperties) {
		this.overrideableProperties = overrideableProperties;
	}
	
	public boolean getDetailedAuditingRequired(){
		return this.detailedAuditingRequired;
	}

	public void setDetailedAuditingRequired(boolean auditFlag) {
		this.detailedAuditingRequired = auditFlag;
	}
	
	public boolean getCRUDAuditRequired(){
		return this.crudAuditRequired;
	}

	public void setCRUDAuditRequired(boolean crudAuditRequired) {
		this.crudAuditRequired = crudAuditRequired;
	}
	
	 
    /**
     * Throws MBeanException wrapping a PerformanceAuditException if verification is already off.
     * Otherwise it clears the flag, drops the verifier and sets the status text.
     */
    public void disableThresholdVerification() throws MBeanException { 
    	if(!enableThresholdVerifications){
            PerformanceAuditException pae = new PerformanceAuditException("Threshold Verification is already disabled");
            LOG.error(pae.getMessage());
            throw new MBeanException(pae);
    	}
    	else{
    		enableThresholdVerifications = false;
    		performanceThresholdVerifier = null;
    		thresholdVerificationStatus = "Disabled";
    	}
    }

	 
    /**
     * Refuses a second enable in the same way. Otherwise it creates a verifier that writes to
     * performanceBreach.txt under auditFolder, the same breach file generatePerformanceAudit()
     * reads.
     */
    public void enableThresholdVerification() throws MBeanException{
    	if(enableThresholdVerifications){        	
            PerformanceAuditException pae = new PerformanceAuditException("Threshold Verification is already enabled");
            LOG.error(pae.getMessage());
            throw new MBeanException(pae);
    	}
    	else{
    		enableThresholdVerifications = true;
    		performanceThresholdVerifier = new PerformanceThresholdVerifier(auditFolder + "performanceBreach.txt");
    		thresholdVerificationStatus = "Enabled";
    	}
    }

	 
    public float getCpuThresholdLimit(){
    	return this.cpuThresholdLimit;
    }

	 
    public void setCpuThresholdLimit(float cpuThresholdLimit){
    	this.cpuThresholdLimit = cpuThresholdLimit;
    }

	 
    public int getHeapMemoryThresholdLimit(){
    	return this.heapMemoryThresholdLimit;
    }

	 
    public void setHeapMemoryThresholdLimit(int heapMemoryThresholdLimit){
    	this.heapMemoryThresholdLimit = heapMemoryThresholdLimit;
    }

	 
    public int getConnectionPoolThresholdLimit(){
    	return this.connectionPoolThresholdLimit;
    }
	 
    public void setConnectionPoolThresholdLimit(int connectionPoolThresholdLimit){
    	this.connectionPoolThresholdLimit = connectionPoolThresholdLimit;
    }

	 
    public int getDatabasePort(){
    	return this.databasePort;
    }

	 
    public void setDatabasePort(int dbPort){
    	this.databasePort = dbPort;
    }

	 
    /**
     * Passes three paths under auditFolder: the audit file named for zone "", the breach file, and
     * performanceAudit.txt as output. Any exception is logged and rethrown wrapped in
     * MBeanException.
     */
    public void generatePerformanceAudit() throws MBeanException{
        try {
        	PerformanceAuditor.startPerformanceAudit(auditFolder + auditManager.getAuditFileName(""), auditFolder + "performanceBreach.txt", auditFolder + "performanceAudit.txt");
		} 
        catch (Exception e) {
			LOG.error(e.getMessage());
            throw new MBeanException(e);
		}
    }

	 
    public String getThresholdVerificationStatus(){
    	return this.thresholdVerificationStatus;
    }

    /**
     * Clears both collections first so that calling start() again does not duplicate zones, then
     * adds one entry per zone in the manager's config map. The schema prefix is set to the zone
     * name.
     */
    private void buildZonalInfoCollection() {
    	if(auditFolderMap == null)
    		auditFolderMap = new HashMap<String,String>();
    	auditFolderMap.clear();
    	zonalBeanCollection.clear();
    	ZoneAuditInfo beaninfo = null;
		for (Iterator iterator = auditManager.getAuditConfigMap().keySet().iterator(); iterator
				.hasNext();) {
			String zoneName = (String) iterator.next();
			beaninfo = new ZoneAuditInfo();
			beaninfo.setZoneName(zoneName);
			beaninfo.setSchemaPrefix(zoneName);
			beaninfo.setAuditLocation(this.getAuditLocationWithZone(zoneName));
			auditFolderMap.put(zoneName, this.getAuditLocationWithZone(zoneName) + '/' + auditManager.getRunningDir(zoneName) +'/');
			zonalBeanCollection.add(beaninfo);
		}
	}
    
    /**
     * Zone names are checked before the fixed names, so a zone called, say, "Status" hides the
     * Status attribute. A zone returns a two-element String array, and an unknown name returns an
     * empty array rather than throwing AttributeNotFoundException.
     */
    public Object getAttribute(String attribute)
			throws AttributeNotFoundException, MBeanException,
			ReflectionException {
		String[] zoneProp = new String[2];
		for (Iterator iterator = zonalBeanCollection
				.iterator(); iterator.hasNext();) {
			ZoneAuditInfo zone = (ZoneAuditInfo) iterator.next();
			if (zone.getZoneName().equals(attribute)) {
				zoneProp[0] = "Zone Prefix : " + zone.getSchemaPrefix();
				zoneProp[1] = "AuditLocation : " + zone.getAuditLocation();
				if (LOG.isDebugEnabled())
					LOG.debug("populated zone information into String array "
							+ " for Zone " + attribute);
				return zoneProp;
			}
		}
		if ("AuditConfigLocation".equals(attribute))
			return getAuditConfigLocation();
		else if ("CRUDAuditRequired".equals(attribute))
			return getCRUDAuditRequired();
		else if ("ConnectionPoolThresholdLimit".equals(attribute))
			return getConnectionPoolThresholdLimit();
		else if ("CpuThresholdLimit".equals(attribute))
			return getCpuThresholdLimit();
		else if ("DatabasePort".equals(attribute))
			return getDatabasePort();
		else if ("DetailedAuditingRequired".equals(attribute))
			return getDetailedAuditingRequired();
		else if ("HeapMemoryThresholdLimit".equals(attribute))
			return getHeapMemoryThresholdLimit();
		else if ("Status".equals(attribute))
			return getStatus();
		else if ("ThresholdVerificationStatus".equals(attribute))
			return getThresholdVerificationStatus();
		else {
			if (LOG.isDebugEnabled())
				LOG.debug("Zone not found with name." + attribute);
			zoneProp = new String[0];
			return zoneProp;
		}
    	    	
    }
    
    /**
     * Returns null whatever names are asked for; clients must read attributes one at a time
     * through getAttribute.
     */
    public AttributeList getAttributes(String[] attributes) {
		return null;
	}
    
    public MBeanInfo getMBeanInfo() {
    	if(LOG.isDebugEnabled())
    		LOG.debug("Populating Global and Zone details into MbeanInfo.");
    	MBeanAttributeInfo[] beanAttrs = null;		
		// The extra 9 slots are the nine fixed attributes below, and counter stops on the last
		// slot, so adding a fixed attribute also needs this constant raised.
		beanAttrs = new MBeanAttributeInfo[zonalBeanCollection.size() + 9];
		int counter = 0;
		for (Iterator iterator = zonalBeanCollection
				.iterator(); iterator.hasNext();) {
			ZoneAuditInfo zone = (ZoneAuditInfo) iterator.next();
			// "[Ljava.lang.String;" is the JVM name for String[], matching what getAttribute
			// returns for a zone; zone attributes are read-only.
			beanAttrs[counter++] = new MBeanAttributeInfo(zone
					.getZoneName(), "[Ljava.lang.String;", "MBean Attribute", true, false,
					false);
		}
		beanAttrs[counter++] = new MBeanAttributeInfo("AuditConfigLocation",
				"java.lang.String", "MBean Attribute", true, false, false);
		// The attributes marked writable are exactly the six names that setAttributes handles.
		beanAttrs[counter++] = new MBeanAttributeInfo("CRUDAuditRequired",
				"java.lang.Boolean", "MBean Attribute", true, true, false);
		beanAttrs[counter++] = new MBeanAttributeInfo(
				"ConnectionPoolThresholdLimit", "java.lang.Integer",
				"MBean Attribute", true, true, false);
		beanAttrs[counter++] = new MBeanAttributeInfo("CpuThresholdLimit",
				"java.lang.Float", "MBean Attribute", true, true, false);
		beanAttrs[counter++] = new MBeanAttributeInfo("DatabasePort",
				"java.lang.Integer", "MBean Attribute", true, true, false);
		beanAttrs[counter++] = new MBeanAttributeInfo(
				"DetailedAuditingRequired", "java.lang.Boolean",
				"MBean Attribute", true, true, false);
		beanAttrs[counter++] = new MBeanAttributeInfo(
				"HeapMemoryThresholdLimit", "java.lang.Integer",
				"MBean Attribute", true, true, false);
		beanAttrs[counter++] = new MBeanAttributeInfo("Status",
				"java.lang.String", "MBean Attribute", true, false, false);
		beanAttrs[counter] = new MBeanAttributeInfo(
				"ThresholdVerificationStatus", "java.lang.String",
				"MBean Attribute", true, false, false);

		// Impact 1 is MBeanOperationInfo.ACTION; every operation listed here takes no parameters
		// and has a branch in invoke().
		MBeanOperationInfo[] opers = new MBeanOperationInfo[] {
				new MBeanOperationInfo("resume", "resume", null,
						VOID, 1),
				new MBeanOperationInfo("pause", "pause", null,
						VOID, 1),
				new MBeanOperationInfo("generatePerformanceAudit",
						"generatePerformanceAudit", null, VOID, 1),
				new MBeanOperationInfo("stop", "stop", null, VOID, 1),
				new MBeanOperationInfo("reStart", "reStart", null, VOID, 1),
				new MBeanOperationInfo("disableThresholdVerification",
						"disableThresholdVerification", null, VOID, 1),
				new MBeanOperationInfo("enableThresholdVerification",
						"enableThresholdVerification", null, VOID, 1),
				new MBeanOperationInfo("start", "start", null, VOID, 1),
				new MBeanOperationInfo("rollover", "rollover", null, VOID,
						1) };

		// No constructors or notifications are described.
		return new MBeanInfo(getClass().getName(), "Management Bean", beanAttrs,
				null, opers, null);
    	}
    
    public Object invoke(String actionName, Object[] params,
			String[] signature) throws MBeanException, ReflectionException {		
		// Only calls with no parameters and no signature are dispatched; anything else, or an
		// unknown name, returns null. "resume" is matched ignoring case, the other names exactly.
		if ((params == null || params.length == 0) && (signature == null || signature.length == 0)) {
			try {
				if ("resume".equalsIgnoreCase(actionName)) {
					resume();
				} else if ("pause".equals(actionName)) {
					pause();
				} else if ("generatePerformanceAudit".equals(actionName)) {
					generatePerformanceAudit();
				} else if ("stop".equals(actionName)) {
					stop();
				} else if ("reStart".equals(actionName)) {
					reStart();
				} else if ("disableThresholdVerification".equals(actionName)) {
					disableThresholdVerification();
				} else if ("enableThresholdVerification".equals(actionName)) {
					enableThresholdVerification();
				} else if ("start".equals(actionName)) {
					start();
				} else if ("rollover".equals(actionName)) {
					rollover();
				}
			} catch (BankFusionException except) {
				throw new MBeanException(except);
			}
		}
		return null;	
	}
    
    /**
     * Does nothing, so single writes are ignored; writable values change only through
     * setAttributes.
     */
    public void setAttribute(Attribute attribute)
			throws AttributeNotFoundException, InvalidAttributeValueException,
			MBeanException, ReflectionException {
	}
   
    public AttributeList setAttributes(AttributeList attributeList) {
    	String attrValue = null;    
    	Attribute attribute = null;
    	for (Iterator iterator = attributeList.iterator(); iterator.hasNext();) {
    		attribute = (Attribute) iterator.next();
    		// Each value is converted with toString() and then parsed. A null value or a bad
    		// number throws out of the method, and parseBoolean gives false for anything but
    		// "true" (case ignored).
    		attrValue = attribute.getValue().toString();
    		if("CRUDAuditRequired".equals(attribute.getName()))
    			setCRUDAuditRequired(Boolean.parseBoolean(attrValue));
    		else if ("ConnectionPoolThresholdLimit".equals(attribute.getName()))
    			setConnectionPoolThresholdLimit(Integer.parseInt(attrValue));
    		else if ("CpuThresholdLimit".equals(attribute.getName()))
    			setCpuThresholdLimit(Float.parseFloat(attrValue));
    		else if ("DatabasePort".equals(attribute.getName()))
    			setDatabasePort(Integer.parseInt(attrValue));
    		else if ("DetailedAuditingRequired".equals(attribute.getName()))
    			setDetailedAuditingRequired (Boolean.parseBoolean(attrValue));
    		else if ("HeapMemoryThresholdLimit".equals(attribute.getName()))
    			setHeapMemoryThresholdLimit(Integer.parseInt(attrValue));
    		
		}
		// Returns the input list as it was given, including names that were ignored.
		return attributeList;
	}   
}
