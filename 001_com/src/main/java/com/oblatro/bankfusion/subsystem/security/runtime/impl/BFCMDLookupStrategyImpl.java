/*
 * Resolves which permission names guard a named resource by running a query against the BankFusion
 * persistence layer. The query finds every functional area that contains the resource, then every
 * permission linked to those areas, and returns the names as a sorted, de-duplicated set, or null
 * when none are found. One overload gets its persistence factory from the injected data source
 * provider; the other uses one passed in by the caller. Both close the factory's private session
 * when done. A static helper fetches the configured bean from the security service's application
 * context.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IBFResourceRoleLookupStrategy;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.hibernatesupport.BFAuditedThreadLocalSessionContext;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides the 'CommandLookupStrategy' for BankFusion.
 */

public class BFCMDLookupStrategyImpl implements IBFResourceRoleLookupStrategy {

	/** CVS revision. */
	public final static String cvsRevision = "$Revision: 1.4 $";
	/**
	 * Shared by all instances; its debug output is guarded so strings are built only when debug is
	 * on.
	 */
	private final static transient Log logger = LogFactory.getLog(BFCMDLookupStrategyImpl.class.getName());
	/**
	 * Supplies the persistence factory for the single-argument lookup; it must be set before that
	 * method is called.
	 */
	private BankFusionDataSourceProvider dataSourceProvider;
	static {
		// Register the revision with the Tracer
		Tracer.register(cvsRevision);
	}
	/**
	 * Returns a TreeSet, so names come out in natural order and a permission reached through
	 * several functional areas appears once.
	 */
	public Collection getResourceNameRelatedRoles(String commandName) {

		if (logger.isDebugEnabled()) {
			logger.debug("> " + commandName);
		}

        ArrayList params = new ArrayList();
        params.add(commandName);

        IPersistenceObjectsFactory ipof = dataSourceProvider.getDataSource();
        
        try{
            
        // The single placeholder is bound to commandName as a resource ID, giving the permission
        // names of every functional area that contains that resource.
        List queryResult = ipof.executeGenericQuery(
        		"select  permission.  f_PERMISSIONNAME AS permissionName  FROM Permission permission  WHERE   permission.  boID IN ( select functionalareapermission.f_PERMISSIONID FROM FunctionalAreaPermission functionalareapermission where functionalareapermission.f_FUNCTIONALAREAID in ( select functionalarearesource.f_FUNCTIONALAREAID FROM FunctionalAreaResource functionalarearesource where functionalarearesource.f_RESOURCEID =?  ))",
        		params, null, true);

        if (queryResult != null && queryResult.size() > 0) {
        		Set result = new TreeSet();
        		Iterator queryResultIterator = queryResult.iterator();

        		SimplePersistentObject spo = null;
        		while (queryResultIterator.hasNext()) {
        			spo = (SimplePersistentObject) queryResultIterator.next();
        			// Each row is read by the "permissionName" alias set in the query.
        			String authName = (String) spo.getDataMap().get("permissionName");
        			if (logger.isDebugEnabled()) {
        				logger.debug("< adding permission :  " + authName);
        			}
        			result.add(authName);
        		}
        		return result;
        }

        if (logger.isDebugEnabled()) {
        		logger.debug("< null  ");
        	}
        }finally {
        	// Runs on both the return and the null paths, so the private session is closed after
        	// every lookup, including when the query throws.
        	ipof.closePrivateSession();
        }
        
        // Null, not an empty collection, signals that no permission guards the resource.
        return null;


	}

	/**
	 * Same query and result rules as the single-argument overload, but against the caller's
	 * factory; its private session is still closed here, so callers should not expect to reuse it
	 * afterwards.
	 */
	public Collection getResourceNameRelatedRoles(IPersistenceObjectsFactory ipof, String commandName) {

		if (logger.isDebugEnabled())
			logger.debug("Checking Resource Permission for resource :"+commandName);
        ArrayList params = new ArrayList();
        params.add(commandName);
        
        try {
            BFAuditedThreadLocalSessionContext.getBankFusionEnvironment();
        List queryResult = ipof.executeGenericQuery(
        		"select  permission.  f_PERMISSIONNAME AS permissionName  FROM Permission permission  WHERE   permission.  boID IN ( select functionalareapermission.f_PERMISSIONID FROM FunctionalAreaPermission functionalareapermission where functionalareapermission.f_FUNCTIONALAREAID in ( select functionalarearesource.f_FUNCTIONALAREAID FROM FunctionalAreaResource functionalarearesource where functionalarearesource.f_RESOURCEID =?  ))",
        		params, null, true);

        if (queryResult != null && queryResult.size() > 0) {
        		Set result = new TreeSet();
        		Iterator queryResultIterator = queryResult.iterator();

        		SimplePersistentObject spo = null;
        		while (queryResultIterator.hasNext()) {
        			spo = (SimplePersistentObject) queryResultIterator.next();
        			String authName = (String) spo.getDataMap().get("permissionName");
        			if (logger.isDebugEnabled()) {
        				logger.debug("< adding permission :  " + authName);
        			}
        			result.add(authName);
        		}
        		return result;
        }

        if (logger.isDebugEnabled()) {
        		logger.debug("< null  ");
        	}
        }finally {
        	ipof.closePrivateSession();
        }
        
        return null;
	}
	
	/**
	 * @return dataSourceProvider
	 */
	public BankFusionDataSourceProvider getDataSourceProvider() {
		return dataSourceProvider;
	}
	/**
	 * @param dataSourceProvider
	 */
	public void setDataSourceProvider(
			BankFusionDataSourceProvider dataSourceProvider) {
		this.dataSourceProvider = dataSourceProvider;
	}
	public Collection getResourceClassRelatedRoles(Class command) {
		// Class-based lookup is not supported here and always returns null.
		return null;
	}

	/**
	 * Each call goes through the service manager and the "SecurityService" context, and returns
	 * whatever bean is registered as "cmdLookupStrategyImpl", cast to the lookup interface.
	 */
	public static IBFResourceRoleLookupStrategy getCommandLookup(){
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		ISecurityService securityService = (ISecurityService) sm.getServiceForName("SecurityService");
		return (IBFResourceRoleLookupStrategy) securityService.getContext().getBean("cmdLookupStrategyImpl");
	}
	public String toString() {
		return getClass().getName() + " ( " + hashCode() + " )";
	}

}
