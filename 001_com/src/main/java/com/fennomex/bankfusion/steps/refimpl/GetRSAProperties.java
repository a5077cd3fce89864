/*
 * Reads the risk-based-authentication settings from Property rows keyed by f_KEY and packs them
 * into one RSAProperties output. The RSASupport row is looked up with a bound parameter. The three
 * RADIUS and email rows are looked up with the key written into the query text. Each value is
 * parsed or copied straight into the output object, which is published once at the end.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;

import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This @command retrieves Risk Based Authentication Properties from Property
 * business object
 */
public class GetRSAProperties extends AbstractGetRSAProperties implements IGetRSAProperties
{
	public static final String cvsRevision = "$Revision: 1.1 $";
	private static final transient Log logger = LogFactory.getLog(GetRSAProperties.class
		.getName());
	static
	{
		Tracer.register(cvsRevision);
	}

	public GetRSAProperties()
	{
	}

	public GetRSAProperties(BankFusionEnvironment env)
	{
	}

	public void process(BankFusionEnvironment env) throws BankFusionException
	{
		// The list holds exactly one bind value, which fills the single '?' placeholder in the
		// WHERE clause below.
		ArrayList params = new ArrayList();
		params.add("RSASupport");
		RSAProperties outProperties = new RSAProperties();
		IBOProperty rsaSupport = (IBOProperty) BankFusionThreadLocal.getPersistanceFactory()
			.findFirstByQuery("Property", "WHERE f_KEY=?", params, true);
		// The value is compared case-insensitively with "TRUE", so "true" or "True" also enables
		// DFA support. A missing row, a null value or any other text gives false.
		if(rsaSupport != null && rsaSupport.getF_VALUE() != null
			&& rsaSupport.getF_VALUE().equalsIgnoreCase("TRUE"))
		{
			outProperties.setDFASupport(true);
		}
		else
		{
			outProperties.setDFASupport(false);
		}
		IBOProperty radiusServerFailOverTime = (IBOProperty) BankFusionThreadLocal
			.getPersistanceFactory().findFirstByQuery("Property",
				"WHERE f_KEY='RadiusServerFailOverTime'", true);
		// This assumes the RadiusServerFailOverTime row exists and holds a decimal integer,
		// because Integer.parseInt accepts only that form. The RadiusTotalFailOver row below is
		// read the same way.
		outProperties.setRadiusServerFailOverTime(Integer.parseInt(radiusServerFailOverTime
			.getF_VALUE()));
		IBOProperty totalFailOverTime = (IBOProperty) BankFusionThreadLocal.getPersistanceFactory()
			.findFirstByQuery("Property", "WHERE f_KEY='RadiusTotalFailOver'", true);
		outProperties.setRadiusTotalFailOver(Integer.parseInt(totalFailOverTime.getF_VALUE()));
		IBOProperty fromEmailAddress = (IBOProperty) BankFusionThreadLocal.getPersistanceFactory()
			.findFirstByQuery("Property", "WHERE f_KEY='FromEmailAddress'", true);
		outProperties.setFromEmailAddress(fromEmailAddress.getF_VALUE());
		// The output is set only after every lookup has succeeded, so an exception in any step
		// leaves it unset.
		setF_OUT_RSAProperties(outProperties);
	}
}
