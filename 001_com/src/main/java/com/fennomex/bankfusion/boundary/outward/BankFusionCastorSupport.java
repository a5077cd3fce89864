package com.fennomex.bankfusion.boundary.outward;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Adds nothing to {@link com.oblatro.bankfusion.common.util.BankFusionCastorSupport}; the static members are
 * reached through this name as well.
 */
public class BankFusionCastorSupport extends com.oblatro.bankfusion.common.util.BankFusionCastorSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}
}
