/*
 * Supplies products by ID from caches and from dynamically loaded classes. getStaticProduct
 * returns the cached product object. getRuntimeProduct builds the class name as package plus
 * "._ProdRun" plus the product ID, taking the package from the resource data map or from getPkg.
 * It reuses the class if the universal class loader already has it, otherwise defines it from
 * cached bytes through getRuntimeClass, and then instantiates it. getPkg fills its cache from the
 * repository on a miss.
 */
package com.oblatro.bankfusion.subsystem.postingengine.product.runtime.impl;

import com.oblatro.bankfusion.common.runtime.IClassDataWrapper;
import com.oblatro.bankfusion.subsystem.cache.ICacheFactoryHelper;
import com.oblatro.bankfusion.subsystem.cache.mbean.impl.ResourceDataCacher;
import com.oblatro.bankfusion.subsystem.cache.runtime.impl.CacheFactoryHelper;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelper;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelperFactory;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelperFactory;
import com.fennomex.bankfusion.servercommon.products.IProductFactory;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StaticProductFactory implements IProductFactory {
	public static final String cvsRevision = "$Revision: 1.3 $";

	private final transient static Log logger = LogFactory.getLog(StaticProductFactory.class.getName());

	static {
 		Tracer.register(cvsRevision);
 	}

	/**
	 * Only getRuntimeClass uses this helper. getStaticProduct and getPkg call
	 * CacheFactoryHelper.getInstance() directly, so replacing this field through the setter does
	 * not affect them.
	 */
	ICacheFactoryHelper cacheFactoryHelper = new CacheFactoryHelper();
	
	/**
	 * Source of the microflow helper whose dynamic class loader defines product classes in
	 * getRuntimeClass.
	 */
	IMicroflowHelperFactory microflowHelperFactory = new MicroflowHelperFactory();
	
	public StaticProductFactory() {
	}

	/**
	 * Returns whatever the cache holds for the product ID under "ProductCacheKey".
	 */
	public Wrapper getStaticProduct( String productID, BankFusionEnvironment  env ){
		ICacheFactoryHelper cache = CacheFactoryHelper.getInstance();
		return (Wrapper)cache.cacheGet(productID,"ProductCacheKey",env);
	}
	
	/**
	 * On a cache miss, reads the product's repository resource with the arguments shown and takes
	 * its F_DATA as the package name. It then stores that name in "bfNonReplicationCache" under
	 * the same "_Product_" plus ID key.
	 */
	private String getPkg(String prodID,BankFusionEnvironment env){
		
		ICacheFactoryHelper cache = CacheFactoryHelper.getInstance();
		String pkg = (String) cache.cacheGet("_Product_"+prodID,"PackageCacheKey",env);
		if (pkg == null){
			IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
			IRepositoryService repositoryService = (IRepositoryService) sm
					.getServiceForName("RepositoryService");
			IBOResource resourceItem = (IBOResource) repositoryService.getResource(prodID, Integer.valueOf(99),false);
			pkg = resourceItem.getF_DATA();
			ICacheService cache1 = (ICacheService) sm.getServiceForName("CacheService");
			cache1.putCacheObject("bfNonReplicationCache","_Product_"+prodID,"PackageCacheKey",pkg);
			return pkg;
		}
		return pkg;
	}

	public SimpleRuntimeProduct getRuntimeProduct( String productID ,
			BankFusionEnvironment  env ){
		String  productClassName = null;
		// The resource data map is keyed by the product ID plus "_99". Its value is split on ':'
		// and the first token is the package, so an entry "pkg.a:rest" for product P1 gives
		// "pkg.a._ProdRunP1".
		if(ResourceDataCacher.getResourceDataMap().containsKey(productID+"_"+99))
		{
			StringTokenizer rsrcTkn=new StringTokenizer((String)ResourceDataCacher.getResourceDataMap().get(productID+"_"+99),":");
			String packagename=rsrcTkn.nextToken();
			productClassName = packagename+"._ProdRun"+productID;
		}
		else
		{
			productClassName = getPkg(productID,env)+"._ProdRun"+productID;
		}

		Class productClass = null;
		IDynamicClassLoader dcl = ClassLoaderFactory.getUniversalClassLoader();
		// A class that is already loaded is reused; only when it is absent are its bytes fetched
		// and defined.
		productClass=dcl.getLoadedClass(productClassName);

		if(productClass == null)
			productClass=getRuntimeClass(productClassName,env);
		if (productClass != null){
			return (SimpleRuntimeProduct)BankFusionClassLoader.getInstance(productClass);
		}
		return null;
	}

	/**
	 * Takes the class bytes cached under "StepCacheKey" for the class name and defines them
	 * through the microflow manager's dynamic class loader.
	 */
	protected Class getRuntimeClass(String prodClassName,BankFusionEnvironment env){
		ICacheFactoryHelper cache1 = cacheFactoryHelper.getStaticInstance();
		IClassDataWrapper classDataWrapper = (IClassDataWrapper)cache1.cacheGet(prodClassName,"StepCacheKey",env);
		byte[] classData = classDataWrapper.getClassData();
		IMicroflowHelper mfHelper = microflowHelperFactory.getMicroflowHelper(env);
		IDynamicClassLoader dcl=mfHelper.getMFManager().getDynamicClassLoader();
		return dcl.loadClasses(prodClassName,classData);

	}
	
	/**
	 * These protected accessors let a subclass read or replace the cache helper and the microflow
	 * helper factory.
	 */
	protected ICacheFactoryHelper getCacheFactoryHelper() {
		return cacheFactoryHelper;
	}

	protected void setCacheFactoryHelper(ICacheFactoryHelper cacheFactoryHelper) {
		this.cacheFactoryHelper = cacheFactoryHelper;
	}

	protected IMicroflowHelperFactory getMicroflowHelperFactory() {
		return microflowHelperFactory;
	}

	protected void setMicroflowHelperFactory(IMicroflowHelperFactory microflowHelperFactory) {
		this.microflowHelperFactory = microflowHelperFactory;
	}

}
