package com.fennomex.bankfusion.servercommon.products;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** This class is used to retrieve the product factory for the application.
 * @see com.oblatro.bankfusion.subsystem.postingengine.product.ProductFactoryProvider 
 */ 
public class ProductFactoryProvider {
    
    public static final String cvsRevision = "$Revision: 1.3 $";
    
    static {
        // Registers the revision string with Tracer once, when the class is first loaded.
        Tracer.register(cvsRevision);
    }
    
    private final static transient Log logger = LogFactory.getLog(ProductFactoryProvider.class.getName());; 

    private static ProductFactoryProvider productFactoryProvider;
    private static IProductFactory prodFactory; 

    private static  String defaultProdFactoryClass = "com.oblatro.bankfusion.subsystem.postingengine.product.runtime.impl.StaticProductFactory";
    private static String PROPERTYNAME = "BPC.ProductFactoryClass";
 	
    /**
     * Every lookup is delegated to the posting-engine provider singleton held here.
     * getProductFactory reads only this delegate.
     */
    com.oblatro.bankfusion.subsystem.postingengine.product.ProductFactoryProvider productFactoryProviderNew = com.oblatro.bankfusion.subsystem.postingengine.product.ProductFactoryProvider.getInstance();

    /**
     * prevents external instantiation of this manager.
     */
    private ProductFactoryProvider() {
        
    }
    
    /**
     * returns the singleton.
     * 
     * @return product factory provider.
     */
    public static synchronized ProductFactoryProvider getInstance() {
        if (productFactoryProvider == null) {
        	productFactoryProvider = new ProductFactoryProvider();
        }
        return productFactoryProvider;
    }

    
    /**
     * Gets the core product factory that was set for the application
     * @return IProductFactory A product factory to instantiate Bankfusion composable Core products.
     */
    public IProductFactory getProductFactory() {
        // Comes straight from the delegate on every call, so a factory set there is seen here
        // without any copy.
        return productFactoryProviderNew.getProductFactory();
    }
}
