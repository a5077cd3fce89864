package com.oblatro.bankfusion.common;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Kinds of BankFusion artefacts as the designer keeps them in files.
 */
public class ArtefactTypes {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * File extensions of the BankFusion artefacts: microflow, activity step, expression, BFTC
	 * message, byte-stream message, XML message, device message, attribute type, product feature,
	 * product, BO definition, BO filter, BO relationship, composite BO.
	 */
	public static final String[] BF_ARTEFACT_EXTENSIONS = { "bfg", "asd", "exd", "bfm", "bsm", "bxm", "bdm", "atd",
			"pfd", "bpc", "bod", "bof", "bor", "cbo" };
}
