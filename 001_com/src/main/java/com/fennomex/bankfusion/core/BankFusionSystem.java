package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * System-wide settings of a BankFusion runtime. Adds nothing to
 * {@link com.oblatro.bankfusion.common.util.BankFusionSystem}: the static fields are inherited, not
 * redeclared, so a value set through either name (e.g. the configuration location) is seen
 * through both.
 */
public class BankFusionSystem extends com.oblatro.bankfusion.common.util.BankFusionSystem {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}
}
