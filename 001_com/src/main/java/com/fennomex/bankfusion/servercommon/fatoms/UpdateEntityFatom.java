/*
 * Updates one or more persisted business objects that share one primary key. process splits the BO
 * name input on commas and spaces and loads each named object by the input ID through the thread's
 * persistence factory. It then applies a map built from all input tags, where each tag ID is cut
 * to the part after its first underscore and turned into a field name by CommonConstants.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractUpdateEntityFatom;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateEntityFatom extends AbstractUpdateEntityFatom {
	public static final String cvsRevision = "$Revision: 1.3 $";
	private static final transient Log logger = LogFactory.getLog(UpdateEntityFatom.class.getName());
	/**
	 * Map from BO name to ID, created on the first addBoIDName call; a later call with the same
	 * name replaces the stored ID.
	 */
	private HashMap boIDName;

	static {
		Tracer.register(cvsRevision);
	}

	public UpdateEntityFatom() {
		super();
	}

	public UpdateEntityFatom(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env, ActivityStep activityStep) {
		// Delegates so that both entry points run the same logic; env is not passed on.
		process(activityStep);
		return;

	}

	public void process(ActivityStep activityStep) {
		// The superclass processing runs first, before any object is loaded.
		super.process(activityStep);
		String boName = new String();
		String boNames = getF_IN_BOName();
		String id = getF_IN_Id();
		// Comma and space both act as delimiters and empty tokens are skipped, so "Account,
		// Customer" yields the two names "Account" and "Customer".
		StringTokenizer stBONames = new StringTokenizer(boNames, ", ");
		while (stBONames.hasMoreTokens()) {
			boName = stBONames.nextToken();
			SimplePersistentObject po = BankFusionThreadLocal
					.getPersistanceFactory().findByPrimaryKey(boName,
							id, false);
			// createUpdateMap does not filter tags by boName, so every named object receives a map
			// built from the full set of input tags.
			po.updateFromMap(createUpdateMap(boName));
		}
	}

	private Map createUpdateMap(String boName) {
		Map updateMap = new HashMap();
		Map inTags = getInputTags();
		Iterator attrIDs = inTags.keySet().iterator();
		String attrID = null;
		while (attrIDs.hasNext()) {
			attrID = (String) attrIDs.next();
			// Tag IDs carry a prefix up to the first underscore
			String attrBO = attrID.substring(attrID.indexOf("_") + 1);
			// With no underscore, indexOf returns -1 and the whole ID is kept; "F_NAME" becomes
			// "NAME" before getFieldName maps it.
			updateMap.put(CommonConstants.getFieldName(attrBO), inTags.get(attrID));
		}
		return updateMap;
	}

	public void addBoIDName(String boName, String boId) {
		if (boIDName == null) {
			boIDName = new HashMap();
		}
		boIDName.put(boName, boId);
	}

}
