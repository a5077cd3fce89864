/*
 * Finds the permission names linked to a resource id with one query that selects each Permission
 * whose boID appears in the ResourcePermission rows for that resource, and collects the names into
 * a sorted set. One overload gets its own factory from the injected data source provider; the
 * other uses a factory the caller passes in. Both close that factory's private session in a
 * finally block, whether the query succeeds or fails. A static helper fetches the configured
 * strategy bean from the security service's context.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.IBFResourceRoleLookupStrategy;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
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
 * First lookup strategy for a Bankfusion Role for the resource that AccessDecision Looks for.
 */
public class BFResourceRoleLookupStrategyImpl implements IBFResourceRoleLookupStrategy {
	public static final String cvsRevision = "$Revision: 1.8 $";

	static {
		Tracer.register(cvsRevision);
	}

	private final static Log LOG = LogFactory.getLog(BFResourceRoleLookupStrategyImpl.class.getName());
	/**
	 * Must be set through the setter before the single-argument getResourceNameRelatedRoles is
	 * called, because that method asks it for a factory without checking it for null.
	 */
	private BankFusionDataSourceProvider dataSourceProvider;

	/**
	 * Class related roles are not supported; always returns null.
	 */
	@Override
	public Collection getResourceClassRelatedRoles(Class clazz) {
		return null;
	}

	/**
	 * Returns the permission names linked to the resource, using a private session of the data source.
	 */
	@Override
	public Collection getResourceNameRelatedRoles(String resourceId) {
		if (LOG.isDebugEnabled())
			LOG.debug("Checking Resource Permission for resource :" + resourceId);
		ArrayList params = new ArrayList();
		params.add(resourceId);
		// A TreeSet keeps the names sorted and drops duplicates; for example, rows READ, WRITE and
		// READ give [READ, WRITE].
		Set resourcePermissions = new TreeSet();
		IPersistenceObjectsFactory privateFactory = null;
		try {
			privateFactory = dataSourceProvider.getDataSource();
			// The single ? placeholder is bound to resourceId, the only entry in params.
			List queryResult = privateFactory.executeGenericQuery("SELECT  permission."
					+ "  f_PERMISSIONNAME AS permissionName FROM Permission permission "
					+ " WHERE " + " permission."
					+ "  boID IN ( SELECT resourcePermission.f_PERMISSIONID " + "FROM ResourcePermission resourcePermission "
					+ "WHERE resourcePermission.f_RESOURCEID =?  )", params, null, true);
			if (queryResult != null && queryResult.size() > 0) {
				Iterator queryResultIterator = queryResult.iterator();
				SimplePersistentObject spo = null;
				while (queryResultIterator.hasNext()) {
					spo = (SimplePersistentObject) queryResultIterator.next();
					String authName = (String) spo.getDataMap().get("permissionName");
					resourcePermissions.add(authName);
				}
				return resourcePermissions;
			}
			// When there are no rows, an empty set is returned rather than null, unlike the
			// overload below.
			return resourcePermissions;
		} catch (Exception e) {
			// On any exception it is logged and rethrown, so no partial set is returned.
			LOG.error("Resource Permission query failed for resource :" + resourceId, e);
			// Runtime exceptions are rethrown unchanged, while checked ones are wrapped in a
			// RuntimeException with the original as cause.
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		} finally {
			// The factory can still be null here if getDataSource threw before assigning it, so
			// the session is only closed when a factory was obtained.
			if (privateFactory != null)
				privateFactory.closePrivateSession();
		}
	}

	@Override
	public Collection getResourceNameRelatedRoles(IPersistenceObjectsFactory ipof, String resourceId) {

		if (LOG.isDebugEnabled())
			LOG.debug("Checking Resource Permission for resource :" + resourceId);
		ArrayList params = new ArrayList();
		params.add(resourceId);
		try {

			BankFusionThreadLocal.getBankFusionEnvironment();
			List queryResult = ipof.executeGenericQuery("SELECT  permission."
					+ "  f_PERMISSIONNAME AS permissionName FROM Permission permission "
					+ " WHERE " + " permission."
					+ "  boID IN ( SELECT resourcePermission.f_PERMISSIONID " + "FROM ResourcePermission resourcePermission "
					+ "WHERE resourcePermission.f_RESOURCEID =?  )", params, null, true);
			if (queryResult != null && queryResult.size() > 0) {
				Set resourcePermissions = new TreeSet();
				Iterator queryResultIterator = queryResult.iterator();
				SimplePersistentObject spo = null;
				while (queryResultIterator.hasNext()) {
					spo = (SimplePersistentObject) queryResultIterator.next();
					String authName = (String) spo.getDataMap().get("permissionName");
					resourcePermissions.add(authName);
				}
				return resourcePermissions;
			}
			// When there are no rows this overload returns null, not an empty collection, so
			// callers must check for null.
			return null;
		} finally {
			// Closes the private session of the factory the caller passed in, even on failure, so
			// the caller should not go on using that session afterwards.
			ipof.closePrivateSession();
		}
	}

	/**
	 * @return Returns the dataSourceProvider.
	 */
	public BankFusionDataSourceProvider getDataSourceProvider() {
		return dataSourceProvider;
	}

	/**
	 * @param dataSourceProvider
	 *            The dataSourceProvider to set.
	 */
	public void setDataSourceProvider(BankFusionDataSourceProvider dataSourceProvider) {
		this.dataSourceProvider = dataSourceProvider;
	}
	/**
	 * Returns the IBFResourceRoleLookupStrategy bean from the security service's context.
	 * @return the resource role lookup strategy
	 */

	public static IBFResourceRoleLookupStrategy getResourceRoleLookup() {
		// Looks the service up by name on every call, with nothing cached, so it sees whatever
		// context the security service holds at that moment.
		IServiceManager sm = ServiceManagerFactory
				.getInstance().getServiceManager();
		ISecurityService securityService = (ISecurityService) sm
				.getServiceForName("SecurityService");
		return (IBFResourceRoleLookupStrategy) securityService
				.getContext().getBean("resourceRoleLookupStrategyImpl");
	}
	
	@Override
	public String toString()
	{
		// The hash code tells instances apart, since the class prints none of its state.
		return getClass().getName() + " ( " + hashCode() + " )";
	}
}
