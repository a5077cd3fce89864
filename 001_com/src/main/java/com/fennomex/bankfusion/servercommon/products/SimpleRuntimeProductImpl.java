package com.fennomex.bankfusion.servercommon.products;

/**
 * Base class for runtime product implementations.
 * @see com.fennomex.bankfusion.servercommon.products.IProductFactory IProductFactory
 */
public abstract class SimpleRuntimeProductImpl extends com.oblatro.bankfusion.subsystem.postingengine.product.runtime.impl.SimpleRuntimeProductImpl {

}
