/*
 * Looks up the named property in conf/bankfusion.properties and hands its value to the step
 * output, passing an empty string as the third argument of the lookup.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class GetServiceNameFromPropertyFile extends AbstractGetServiceNameFromPropertyFile{
	
	public GetServiceNameFromPropertyFile(BankFusionEnvironment env) {
		super(env);
	}
	
	/**
	 * This method picks out the property from a property file
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
        String propertyName =  getF_IN_propertyName();
        String propertyValue = BankFusionPropertySupport.getProperty ( "conf/bankfusion.properties",propertyName, "" );
        setF_OUT_propertyValue(propertyValue);
	}

}
