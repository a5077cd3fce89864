package com.fennomex.bankfusion.boundary.outward;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * {@link IBankFusionPropertySupport} over the shared property files of
 * {@link BankFusionPropertySupport}.
 */
public class BankFusionPropertySupportImpl implements IBankFusionPropertySupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * @see IBankFusionPropertySupport#getProperty(String, String, String)
	 */
	public String getProperty(String propertyFile, String key, String defaultValue) {
		return BankFusionPropertySupport.getProperty(propertyFile, key, defaultValue);
	}
}
