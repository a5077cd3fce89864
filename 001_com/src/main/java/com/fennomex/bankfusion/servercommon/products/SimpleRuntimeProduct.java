package com.fennomex.bankfusion.servercommon.products;

/**
 * Interface which should be implemented and added to an IProductFactory implementation. 
 * @see com.fennomex.bankfusion.servercommon.products.IProductFactory IProductFactory
 */
public interface SimpleRuntimeProduct extends com.oblatro.bankfusion.subsystem.postingengine.product.SimpleRuntimeProduct {

}
