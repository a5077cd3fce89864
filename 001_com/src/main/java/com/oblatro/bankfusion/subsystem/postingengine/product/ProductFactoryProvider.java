/*
 * Holds one process-wide product factory whose class is read from the BPC.ProductFactoryClass
 * setting in conf/bankfusion.properties, with StaticProductFactory passed as the default.
 * getInstance builds the provider lazily, the provider's constructor loads the factory into a
 * static field, and getProductFactory returns that field.
 */
package com.oblatro.bankfusion.subsystem.postingengine.product;

import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProductFactoryProvider {

	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
 		Tracer.register(cvsRevision);
 	}

	private final transient static Log logger = LogFactory.getLog(ProductFactoryProvider.class.getName());

	private static ProductFactoryProvider productFactoryProvider = null;
	private static com.fennomex.bankfusion.servercommon.products.IProductFactory prodFactory = null;
	private static String defaultProdFactoryClass = "com.oblatro.bankfusion.subsystem.postingengine.product.runtime.impl.StaticProductFactory";
	private static String PROPERTYNAME = "BPC.ProductFactoryClass";

	/**
	 * Writes the static prodFactory rather than an instance field, so every provider object hands
	 * out whichever factory was loaded last.
	 */
	private ProductFactoryProvider(){
		String className = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",PROPERTYNAME,defaultProdFactoryClass);
		prodFactory = (com.fennomex.bankfusion.servercommon.products.IProductFactory)BankFusionClassLoader.getInstance(className);
		if(logger.isDebugEnabled())
			logger.debug("prodFactory = " + className);
	}

	/**
	 * Synchronized so concurrent first calls build a single provider. A new provider, and with it
	 * a fresh class load, is made whenever either static is still null, so a factory that came
	 * back null is tried again on the next call.
	 */
	public synchronized static ProductFactoryProvider getInstance(){
		if(productFactoryProvider == null || prodFactory == null)
			productFactoryProvider = new ProductFactoryProvider();
		return productFactoryProvider;
	}

	public com.fennomex.bankfusion.servercommon.products.IProductFactory getProductFactory(){
		return prodFactory;
	}

}
