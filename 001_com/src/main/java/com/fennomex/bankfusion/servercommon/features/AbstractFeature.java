package com.fennomex.bankfusion.servercommon.features;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Base class for posting engine features.
 */

public abstract class AbstractFeature extends com.oblatro.bankfusion.subsystem.postingengine.feature.runtime.impl.AbstractFeature 
{
    public static final String cvsRevision = "$Revision: 1.3 $";

    static
    {
      Tracer.register(cvsRevision);
    }


	/**
	 * Constructor taking in the BankFusionEnvrioment.
	 * 
	 * @param env
	 *            The BankFusionEnvironment
	 */
	public AbstractFeature(BankFusionEnvironment env)
	{
		// Hands the environment to the posting engine base feature. This class adds only its
		// revision registration.
		super(env);
	}
}
