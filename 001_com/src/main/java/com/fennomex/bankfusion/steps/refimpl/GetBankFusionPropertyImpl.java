/*
 * Resolves a property value by key, preferring a database entry over the file setting. The value
 * starts as the setting from conf/bankfusion.properties, or "FALSE" when the file has none. It is
 * then replaced by the value of the first Property row whose f_KEY matches.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetBankFusionPropertyImpl extends AbstractGetBankFusionProperty {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(GetBankFusionPropertyImpl.class.getName());


	public GetBankFusionPropertyImpl(BankFusionEnvironment e) {
		super(e);

	}

	public void process(BankFusionEnvironment environment) {
		String key = getF_IN_key();
		ArrayList params = new ArrayList();
		params.add(key);
		// This file value, or the "FALSE" default, is what is output when no matching database row
		// exists.
		String value = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", key, "FALSE");
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		List<IBOProperty> properties  = factory.findByQuery("Property", " WHERE f_KEY =? ", params, null, true);
		IBOProperty property = null;
		// If several rows share the key, only the first is used. A null or empty result keeps the
		// file value.
		if (properties!= null && properties.size()>0){
			property = properties.get(0);
			value = property.getF_VALUE();
		}
		setF_OUT_value(value);
          
	}
}
