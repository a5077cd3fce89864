package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractClearCache;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Evicts the menu or user permission entries from the non-replicated cache,
 * as selected by F_IN_cacheType, so they are reloaded on the next request.
 */
public class ClearCache extends AbstractClearCache
{
	public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
	
	private static final transient Log logger = LogFactory.getLog( ClearCache.class.getName() );
	
	private static String MENU_CACHE ="MenuCache";
	
	private static String USER_PERMISSION_CACHE ="UserPermissionCache";
	
	static {
		Tracer.register(CVS_REVISION);
	}

	public ClearCache(final BankFusionEnvironment env) 
	{
		super(env);
	}
	
	@Override
	public void process(final BankFusionEnvironment env) throws BankFusionException
	{
		final String cacheType = getF_IN_cacheType();
		// MENU_CACHE and USER_PERMISSION_CACHE are both compared case-insensitively. So
		// "menucache" evicts menu entries and "userpermissioncache" evicts zones.
		if ( cacheType.equalsIgnoreCase(MENU_CACHE) ) 
			getCache().evictItemsByType("bfNonReplicationCache", "MenuListCacheKey");
		else if( cacheType.equalsIgnoreCase(USER_PERMISSION_CACHE) ) 
			getCache().evictItemsByType("bfNonReplicationCache", "ZoneCacheKey");
		else 
		{
			// An unknown cache type is only logged as message 11500078, and nothing is evicted.
			String cacheMsg = BankFusionMessages.getInstance().getFormattedEventMessage(11500078, new Object[] { cacheType }, null, true);
			logger.error(cacheMsg);
		}
		// Runs for every cache type, including one that was only logged.
		super.process(env);
	}
	
	/**
	 * Gives the handle for CacheService.
	 * 
	 * @return ICacheService object
	 */
	private ICacheService getCache()
	{
		// The cache service is looked up again on every call.
		IServiceManager m_serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		final ICacheService cacheService = (ICacheService) m_serviceManager.getServiceForName("CacheService");
		return cacheService;
	}
}
