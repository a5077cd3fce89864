package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * function -For removing artefacts from dual list box. It accepts input vector
 * table of artefacts added in the dual list box and returns output vector after
 * removing the selected artefacts from input vector.
 */
public class VersionRemoveArtefactsListImpl extends
		com.fennomex.bankfusion.steps.refimpl.AbstractVersionRemoveArtefactsList {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(VersionRemoveArtefactsListImpl.class.getName());

	public VersionRemoveArtefactsListImpl(
			BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * This is the method that will be invoked at run time.
	 * 
	 * @param env
	 *            The BankFusionEnvironment.
	 * @throws BankFusionException
	 *             for all errors.
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		VectorTable inputVector = getF_IN_activityInputVector();
		VectorTable outputVector = new VectorTable();
		int vectorSize = inputVector.size();
		HashMap attributeMap = null;
		for (int i = 0; i < vectorSize; i++) {
			attributeMap = inputVector.getRowTags(i);
			// Every row must carry a Boolean SELECT tag; a missing tag fails on unboxing.
			String selectedString =  ((Boolean)attributeMap.get("SELECT")).booleanValue()+"";
			logger.info("Selected Object : " + selectedString);
			// Only unselected rows are kept, so the output is the input minus the ticked
			// artefacts.
			if (!"true".equals(selectedString)) {
				outputVector.addAll(new VectorTable(attributeMap));
			}
		}
		// Equal sizes mean nothing was selected, and an empty input also lands here, so both raise
		// the error instead of returning an unchanged list.
		if (outputVector.size() == inputVector.size()) {
			String eMessage = BankFusionMessages.getInstance().getFormattedEventMessage(
					/* errorcode */11111135, null,
					null);
			throw new BankFusionException(/*errorcode */11111135, eMessage);
		}
		logger.info("Output Vector : " + outputVector.toString());
		setF_OUT_activityOutputVector(outputVector);

	}
}
