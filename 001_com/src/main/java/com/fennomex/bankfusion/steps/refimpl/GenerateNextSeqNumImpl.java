/*
 * Hands out message sequence numbers kept in the Property business object under the key
 * SequenceNum. getNextSequenceNum reads the stored value, sets the value on the loaded object to
 * one more, and returns the old value, which process outputs as a string.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

public class GenerateNextSeqNumImpl extends AbstractGenerateNextSeqNum {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {

		Tracer.register(cvsRevision);
	}

	public GenerateNextSeqNumImpl() {
		super();
	}

	public GenerateNextSeqNumImpl(BankFusionEnvironment env) {
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		Long seqNum = getNextSequenceNum();
		setF_OUT_MsgSequenceNum(seqNum.toString());
	}

	private Long getNextSequenceNum() {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal
				.getPersistanceFactory();

		Long nextSeqNum = null;
		ArrayList params = new ArrayList();
		params.add("SequenceNum");
		// Bind value "SequenceNum" fills the f_KEY placeholder; only the first matching row is
		// used.
		List<IBOProperty> properties = factory.findByQuery("Property", " WHERE f_KEY =? ", params, null, true);
		IBOProperty property = null;
		if(properties != null && properties.size() > 0 ) {
			property = properties.get(0);
			// For a stored "41" this returns 41 and sets "42"; a non-numeric value makes parseLong
			// throw NumberFormatException.
			nextSeqNum = Long.parseLong(property.getF_VALUE());
			property.setF_VALUE((nextSeqNum+1)+"");
		}
		// Stays null when no SequenceNum row exists, and process calls toString on this result, so
		// the row must exist.
		return nextSeqNum;

	}
}
