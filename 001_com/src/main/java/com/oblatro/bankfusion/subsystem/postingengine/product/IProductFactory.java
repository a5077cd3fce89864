package com.oblatro.bankfusion.subsystem.postingengine.product;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Looks a product up by ID in one of two forms: the static wrapper or the runtime product. Both
 * methods return null when no product has that ID.
 */
public interface IProductFactory {
	public static final String cvsRevision = "$Revision: 1.3 $";
	
	/**
	 * Returns the static representation of a static product for a given product ID
	 * @param productID, the ID of the product to be retrieved
	 * @param env, the environment to use to retrieve the product
	 * @return the product, or <code>null</code> if no such product exists
	 */
	public Wrapper getStaticProduct( String productID, BankFusionEnvironment  env );


	/**
	 * Returns the runtime representation of a static product for a given product ID
	 * @param productID, the ID of the product to be retrieved
	 * @param env, the environment to use to retrieve the product
	 * @return the product, or <code>null</code> if no such product exists
	 */
	public com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct getRuntimeProduct( String productID , 
			BankFusionEnvironment  env );

	
	
}
