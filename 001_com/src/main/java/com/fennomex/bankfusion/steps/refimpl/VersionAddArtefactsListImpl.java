/*
 * Adds one artefact row to the input vector table and returns that same table as the output. The
 * row holds the artefact name, a type label looked up from a static code table, and an unselected
 * SELECT flag. A null or empty name throws event 11111135. A name already found in any existing
 * row throws event 11111134 before anything is added.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VersionAddArtefactsListImpl extends AbstractVersionAddArtefactsList {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		// Registers the revision string with Tracer once, when the class loads.
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(VersionAddArtefactsListImpl.class.getName());
	private static HashMap<String, String> artefactTypeList = null;

	static {
		// Maps type codes, kept as strings, to display labels. A code not in the map, such as "5",
		// makes the row's type label null.
		artefactTypeList = new HashMap<String, String>();
		artefactTypeList.put("1", "Microflow");
		artefactTypeList.put("2", "Activity Step");
		artefactTypeList.put("3", "BO");
		artefactTypeList.put("4", "Feature");
		artefactTypeList.put("6", "Attribute");
		artefactTypeList.put("9", "Expression");
		artefactTypeList.put("99", "Product");
		artefactTypeList.put("13", "BFTC Message");
		artefactTypeList.put("14", "XML Message");
		artefactTypeList.put("16", "Bytestream Message");
	}

	/**
	 * @param env
	 */
	public VersionAddArtefactsListImpl(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		VectorTable outputTable = getF_IN_activityVector();

		// Only null and "" are rejected, so a whitespace-only name is accepted.
		if (getF_IN_aretefactName() != null && (!"".equals(getF_IN_aretefactName())) && getF_IN_aretefactName() instanceof String) {
			HashMap<Object, Object> attributes = new HashMap<Object, Object>();
			attributes.put("artefactAddedName", getF_IN_aretefactName());
			attributes.put("artefactAddedType", artefactTypeList.get(getF_IN_artefactType()));
			attributes.put("SELECT", new Boolean(false));

			logger.info("Artefact Name : " + getF_IN_aretefactName());
			logger.info("Artefact Type : " + getF_IN_artefactType());
			HashMap attributeMap = null;

			// Reject an artefact that is already in the list
			for (int i = 0; i < outputTable.size(); i++) {
				attributeMap = outputTable.getRowTags(i);
				// containsValue searches every value in the row's tag map, not just the name
				// column, so a name equal to another row's type label also counts as a duplicate.
				if (attributeMap.containsValue(getF_IN_aretefactName())) {
					String eMessage = BankFusionMessages.getInstance().getFormattedEventMessage(11111134, null, null);
					throw new BankFusionException(11111134, eMessage);
				}

			}
			// The input table itself is changed in place and then set as the output.
			outputTable.addAll(new VectorTable(attributes));
			logger.info("Output table : " + outputTable.toString());
			setF_OUT_newOutVector(outputTable);
		}
		else {
			String eMessage = BankFusionMessages.getInstance().getFormattedEventMessage(11111135, null, null);
			throw new BankFusionException(11111135, eMessage);
		}
	}

}
