package com.fennomex.bankfusion.servercommon.products;

/**
 * Description : A factory to instantiate Bankfusion composable Core products. The methods within
 *               the interface are called to create a core product instance and to validate the
 *               parameters configured for a product.
 */
public interface IProductFactory extends com.oblatro.bankfusion.subsystem.postingengine.product.IProductFactory {

}
