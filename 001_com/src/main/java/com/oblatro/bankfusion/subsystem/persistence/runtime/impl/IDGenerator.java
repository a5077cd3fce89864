/*
 * Supplies primary key values for business objects, either as GUIDs or as sequential numbers from
 * the AutoNumberService. When the class loads, it reads a configuration profile listing the tables
 * that must use GUID keys into a lowercase lookup map. generateID checks that map first and only
 * then asks the auto number service, falling back to a GUID when the service returns null. As an
 * extension point, process takes the business object name from the attribute map and writes the
 * generated value back into the same map under BOID.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.autonumber.IAutoNumberService;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IDGenerator implements ExtensionPoint 
{

	/**
	 * Replaced wholesale by setAttributes. process reads from and writes into whichever map is
	 * current, so the caller sees the new BOID in the map it passed in.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	/**
	 * Static and shared by every instance, even though it is set through an instance setter.
	 * readConfigTablesUseGuidPK iterates it right after loading the profile.
	 */
	private static Vector<TableNamesProfile> tableNameVector;
	/**
	 * Keys and values are both lowercase table names. The map stays null until
	 * readConfigTablesUseGuidPK runs, and is non-null afterwards even if loading failed.
	 */
	private static HashMap<String, String> tablesUseGuidPK = null;
	private static IAutoNumberService autoNumSrvc;
	
	public static final String cvsRevision = "$Revision: 1.4 $";    //$NON-NLS-1$

	// initialised before the static block, which may log on failure
	private static final transient Log logger = LogFactory
			.getLog(IDGenerator.class.getName());

	static {
        Tracer.register(cvsRevision);
        readConfigTablesUseGuidPK();
    }
	
	
	@Override
	public void setAttributes(Map attributes) {
		this.attributes = attributes;
	}

	@Override
	public Map<String, String> getAttributes() {
		return this.attributes;
	}

	@Override
	public void process(BankFusionEnvironment env) {
		// The business object name is read from key 189, and the result is stored under BOID,
		// overwriting any earlier value.
		String boName = attributes.get("189");//$NON-NLS-1$
		attributes.put("BOID", generateID(boName));//$NON-NLS-1$
	}


	public static String generateID(String pkIdString)
	{		
		
		String id = null;		
		
		/*
		 * Key the BO name as lowercase
		 */
		//if tablesUseGuidPK does not contain pkIdString(BO_NAME), use auto number to generate sequential ID
		autoNumSrvc = getAutoNumSrvc();
		
		
		// Lowercasing the name makes the lookup case-insensitive, so a name given as Customer
		// matches the entry customer. When the map is null, the check is skipped and auto
		// numbering is used.
		if(tablesUseGuidPK != null && tablesUseGuidPK.containsKey(pkIdString.toLowerCase()))
		{
			return GUIDGen.getNewGUID();
		}
		// Empty strings are passed as the two remaining arguments. A null result from the service
		// falls back to a fresh GUID.
		if( (id = autoNumSrvc.getNextId(pkIdString, "", "")) == null )
		{	
			id = GUIDGen.getNewGUID();
		}
		
		return id;
	}
	
	@Override
	public boolean isComplete() {
		return true;
	}
	@Override
	public void continueProcess() {
	}
	
	@Override
	public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager) {
		// Registers this class and its revision only when transaction logging is enabled.
		// Otherwise the manager is left untouched.
		if(!manager.isTransactionLoggingEnabled()){
			return;
		}
		manager.addNewUpdateHolder(new UpdateAuditLoggerHolder(IDGenerator.class.getName(),cvsRevision));        
    }
	/**
	 * read from tablesUseGuidPK.xml which tables need to use guid primary key
	 */
	@SuppressWarnings("unchecked")
	public static void readConfigTablesUseGuidPK() 
	{
		// Loading happens once. The map is created before the profile is read, so even a failed
		// load leaves it non-null and later calls do not retry.
		if (tablesUseGuidPK == null) 
		{
			try 
			{
				tablesUseGuidPK = new HashMap<String, String>();
				BankFusionCastorSupport.loadProfile(
						"conf/servercommon/extensionpoints/tablesUseGuidPkMapping.xml",
						"conf/servercommon/extensionpoints/tablesUseGuidPK.xml");
				Iterator<TableNamesProfile> iter = tableNameVector.iterator();
				while (iter.hasNext()) 
				{
					TableNamesProfile entry = iter.next();
					String tableName = entry.getName();
					tablesUseGuidPK.put(tableName.toLowerCase(), tableName.toLowerCase());
					
				}
			} 
			catch (Exception e) 
			{
				// Any failure while loading or iterating is logged with event 11500090 and not
				// rethrown, leaving whatever entries were added so far. IDs for unlisted tables
				// then come from auto numbering.
				String message = BankFusionMessages.getInstance()
				.getFormattedEventMessage(11500090, null, null, true);
				logger.error(message); 
			}
		}
	}
	
	/**
	 * Get the tablesUseGuidPK
	 * 
	 * @return tablesUseGuidPK
	 */
	public static HashMap<String, String> getTablesUseGuidPK() {
		return tablesUseGuidPK;
	}

	/**
	 * Set the tablesUseGuidPK 
	 * 
	 * @param tablesUseGuidPK the tablesUseGuidPK to set
	 */
	public static void setTablesUseGuidPK(HashMap<String, String> tablesUseGuidPK) {
		// Replacing the map changes which names get GUIDs on every later generateID call. It does
		// not reload the configuration.
		IDGenerator.tablesUseGuidPK = tablesUseGuidPK;
	}
	
	/**
	 * Get the autoNumSrvc
	 * 
	 * @return autoNumSrvc
	 */
	public static IAutoNumberService getAutoNumSrvc() {
		// looked up lazily from the service manager
		if(autoNumSrvc == null)
		{
			IServiceManager sm = ServiceManagerFactory.getInstance()
		              .getServiceManager();
			autoNumSrvc = (IAutoNumberService) sm.getServiceForName("AutoNumberService");	
		}
		return autoNumSrvc;
	}
	
	/**
	 * Set the autoNumSrvc 
	 * 
	 * @param autoNumSrvc the autoNumSrvc to set
	 */
	public static void setAutoNumSrvc(IAutoNumberService autoNumSrvc) {
		IDGenerator.autoNumSrvc = autoNumSrvc;
	}
		
	/**
	 * get tableNameVector
	 * @return tableNameVector
	 */
	public Vector<TableNamesProfile> getTableNameVector() {
		return tableNameVector;
	}

	/**
	 * set tableNameVector
	 * @param tableNameVector
	 */
	public void setTableNameVector(Vector<TableNamesProfile> tableNameVector) {
		IDGenerator.tableNameVector = tableNameVector;
	}
	
	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuffer objectAsString = new StringBuffer();
		objectAsString.append("IdGenerator ( ");			//$NON-NLS-1$
		objectAsString.append("attributes: ").append(attributes);	//$NON-NLS-1$
		objectAsString.append(" tableNameVector: ").append(tableNameVector);	//$NON-NLS-1$
		objectAsString.append(" tablesUseGuidPK: ").append(tablesUseGuidPK);	//$NON-NLS-1$
		objectAsString.append(" autoNumSrvc: ").append(autoNumSrvc);	//$NON-NLS-1$
		objectAsString.append(" )");										//$NON-NLS-1$
		return objectAsString.toString();	
	}
}
