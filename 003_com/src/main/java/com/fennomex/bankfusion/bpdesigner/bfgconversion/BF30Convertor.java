/*
 * Converts a BPDiagram in place to a newer step layout and returns it as the conversion result.
 * convert first scans the diagram's GraphFatom children and turns their next and previous step
 * properties into lists. It records end, screen and iterator steps, gives every inner fatom a step
 * ID and registers it in stepsByRef. Later passes move flagged expression tags between screen
 * steps and their next step, turn each step's "022" mappings into forward tables on the source
 * steps, and rewrite expression and query parameters to hidden input tags. They then merge several
 * end steps into one and pair start and end iterators. The passes share the instance maps, so
 * their order matters: IDs and stepsByRef must exist before mappings and expressions are
 * converted.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.traversal.MFTreeHelper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.querybuilder.Query;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.geometry.Point;

/**
 * Holds per-conversion state in fields that convert fills and the private passes read and update.
 */
public class BF30Convertor extends ConvertorImpl {
	private static final transient Log LOG = LogFactory.getLog(BF30Convertor.class.getName());
	/**
	 * Inner fatom wrappers keyed by their "027" step ID, filled by recursivePrepareSteps; later
	 * passes treat a parameter's step ID as valid only if it is a key here.
	 */
	private HashMap stepsByRef;
	/**
	 * GraphFatoms whose fatom class is EndFatom; more than one of them triggers mergeEndSteps.
	 */
	private ArrayList endSteps = new ArrayList();
	/**
	 * Iterator step wrappers keyed by step ID, split into simple and complex and into start and
	 * end, for iterationPairing.
	 */
	private HashMap startSimpleIterations;
	private HashMap endSimpleIterations;
	private HashMap startComplexIterations;
	private HashMap endComplexIterations;
	/**
	 * Outer wrappers of StartFatom and ScreenPresenceFatom steps, whose expression tags
	 * movePrePostExp may shift.
	 */
	private ArrayList screenSteps;
	/**
	 * Maps a moved tag's old reference (step name _IN_ tag name) to its new one, so expression
	 * texts can be rewritten afterwards.
	 */
	private HashMap movedExpressions;
	/**
	 * Every step ID seen so far, mapped to its fatom wrapper, so that newly assigned IDs do not
	 * collide with existing ones.
	 */
	private HashMap usedStepIDs;

	/**
	 * Metadata key under which each step collects forward mappings before they replace "022".
	 */
	private final static String FWD = "FWD022";

	BPDiagram bpDiagram;

	@Override
	public Object convert(Object input) {
		// Any input that is not a BPDiagram fails here with a ClassCastException.
		bpDiagram = (BPDiagram) input;
		stepsByRef = new HashMap();
		startSimpleIterations = new HashMap();
		endSimpleIterations = new HashMap();
		startComplexIterations = new HashMap();
		endComplexIterations = new HashMap();
		movedExpressions = new HashMap();
		screenSteps = new ArrayList();
		usedStepIDs = new HashMap();

		// Only GraphFatom children are steps; other children are skipped.
		ArrayList chList = (ArrayList) bpDiagram.getChildren();
		ArrayList allSteps = new ArrayList();
		for (int i = 0; i < chList.size(); i++) {
			Object obj = chList.get(i);
			if (obj instanceof GraphFatom) {
				GraphFatom gf = (GraphFatom) chList.get(i);
				// Copies an input wire into the in-connections, which connect later reads when an
				// end step is removed.
				convertInputs(gf);
				Wrapper bpStepWpr = gf.getBpStep();
				// The outer wrapper is normalized here; the inner fatom under "023" gets the same
				// treatment in recursivePrepareSteps.
				convertPropNextStep(bpStepWpr);
				convertPropPrevStep(bpStepWpr);
				Wrapper fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
				String className = fatomWrapper.getClassName();
				if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.EndFatom"))
					endSteps.add(gf);
				if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.StartFatom")
						|| className.equals("com.fennomex.bankfusion.servercommon.fatoms.ScreenPresenceFatom"))
					screenSteps.add(bpStepWpr);
				allSteps.add(fatomWrapper);
				// Recorded before any IDs are assigned so that recursivePrepareSteps can pick
				// unused ones.
				usedStepIDs.put(fatomWrapper.getProperty("027"), fatomWrapper);
				// The maps hold the outer wrapper keyed by the inner fatom's ID; pairing writes
				// "030" into these outer wrappers.
				if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.StartSimpleIterator"))
					startSimpleIterations.put(fatomWrapper.getProperty("027"), bpStepWpr);
				else if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.EndSimpleIterator"))
					endSimpleIterations.put(fatomWrapper.getProperty("027"), bpStepWpr);
				else if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.StartComplexIterator"))
					startComplexIterations.put(fatomWrapper.getProperty("027"), bpStepWpr);
				else if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.EndComplexIterator"))
					endComplexIterations.put(fatomWrapper.getProperty("027"), bpStepWpr);
			}
		}

		// Pass 1 assigns IDs, fills stepsByRef and creates empty FWD tables; it must finish before
		// any pass that reads stepsByRef or FWD.
		Iterator itr = allSteps.iterator();
		while (itr.hasNext()) {
			Wrapper bpStepWpr = (Wrapper) itr.next();
			recursivePrepareSteps(bpStepWpr, stepsByRef);
		}

		// Runs before the mapping passes, so a moved tag's copied "022" mapping is inverted from
		// its new step.
		itr = screenSteps.iterator();
		while (itr.hasNext()) {
			Wrapper bpStepWpr = (Wrapper) itr.next();
			movePrePostExp(bpStepWpr);
		}

		// Turns each step's "022" mappings into entries in the source step's FWD table.
		itr = stepsByRef.values().iterator();
		while (itr.hasNext()) {
			Wrapper bpStepWpr = (Wrapper) itr.next();
			convertMapping(bpStepWpr);
		}
		// Kept in its own pass because convertMapping looks up each source's FWD table, which this
		// loop removes.
		itr = stepsByRef.values().iterator();
		while (itr.hasNext()) {
			Wrapper bpStepWpr = (Wrapper) itr.next();
			bpStepWpr.getMetaData().put("022", bpStepWpr.getMetaData().remove(FWD));
		}
		itr = stepsByRef.values().iterator();
		while (itr.hasNext()) {
			Wrapper bpStepWpr = (Wrapper) itr.next();
			// Conditional expressions are converted before the other input tags.
			convertConditionalExpressions(bpStepWpr);
			convertInputTags(bpStepWpr);
		}
		itr = stepsByRef.values().iterator();
		while (itr.hasNext()) {
			Wrapper bpStepWpr = (Wrapper) itr.next();
			// Runs last so that renames recorded by moveTag apply to expressions already rewritten
			// above.
			convertExpressions(bpStepWpr);
		}

		if (endSteps.size() > 1)
			mergeEndSteps(endSteps, bpDiagram);
		try {
			MFTreeHelper mfTree = null;
			// Pairing runs only when at least one start exists and there are as many starts as
			// ends. The tree helper is built once and shared, and any error is logged without
			// stopping the conversion.
			if (!startSimpleIterations.isEmpty() && startSimpleIterations.size() == endSimpleIterations.size()) {
				mfTree = new MFTreeHelper(bpDiagram);
				iterationPairing(startSimpleIterations, endSimpleIterations, mfTree);
			}
			if (!startComplexIterations.isEmpty() && startComplexIterations.size() == endComplexIterations.size()) {
				if (mfTree == null)
					mfTree = new MFTreeHelper(bpDiagram);
				iterationPairing(startComplexIterations, endComplexIterations, mfTree);
			}
		} catch (Exception e) {
			LOG.error(e.getMessage());
		}
		setIsDirty(true);
		return bpDiagram;

	}

	/**
	 * Moves expression tags flagged "094" from the screen step to the inner fatom of its first
	 * next step, and that step's tags flagged "093" back to the screen. Both flags are removed
	 * from every expression tag scanned, moved or not.
	 */
	private void movePrePostExp(Wrapper bpStepWpr) {
		Wrapper screenWrapper = (Wrapper) bpStepWpr.getProperty("023");
		ArrayList nextSteps = (ArrayList) bpStepWpr.getProperty("026");
		// Only the first entry of the "026" list built by convertPropNextStep is used.
		if (nextSteps.size() < 1) {
			System.out.println(screenWrapper.getName()
					+ " doesn't have next step !! Can not move expression attributes !!");
			return;
		}
		Wrapper stepWrapper = (Wrapper) ((Wrapper) nextSteps.get(0)).getProperty("023");
		Hashtable screenInputTags = (Hashtable) screenWrapper.getProperty("019");
		Hashtable stepInputTags = (Hashtable) stepWrapper.getProperty("019");
		Iterator itr = screenInputTags.keySet().iterator();
		Object key;
		Attribute attr;
		Boolean prePostFlag;
		// Keys are collected first because moveTag removes entries from the Hashtable being
		// iterated, and its fail-fast iterator would throw otherwise.
		ArrayList attrsToMove = new ArrayList();
		while (itr.hasNext()) {
			key = itr.next();
			attr = (Attribute) screenInputTags.get(key);
			if (attr.getDataType().equals(DataType.EXPRESSION)) {
				prePostFlag = (Boolean) attr.getProperty("094");
				if (prePostFlag != null && prePostFlag.booleanValue())
					attrsToMove.add(key);
				attr.getMetaData().remove("094");
				attr.getMetaData().remove("093");
			}
		}
		itr = attrsToMove.iterator();
		while (itr.hasNext()) {
			key = itr.next();
			moveTag(true, key, screenInputTags, stepInputTags, screenWrapper, stepWrapper);
		}
		// Tags just moved forward already lost their flags, so this backward scan cannot move them
		// back.
		attrsToMove.clear();
		itr = stepInputTags.keySet().iterator();
		while (itr.hasNext()) {
			key = itr.next();
			attr = (Attribute) stepInputTags.get(key);
			if (attr.getDataType().equals(DataType.EXPRESSION)) {
				prePostFlag = (Boolean) attr.getProperty("093");
				if (prePostFlag != null && prePostFlag.booleanValue())
					attrsToMove.add(key);
				attr.getMetaData().remove("094");
				attr.getMetaData().remove("093");
			}
		}
		itr = attrsToMove.iterator();
		while (itr.hasNext()) {
			key = itr.next();
			moveTag(false, key, stepInputTags, screenInputTags, stepWrapper, screenWrapper);
		}
	}

	/**
	 * Moves one expression tag to another step's input table unless a check fails; each failure
	 * prints a message and leaves both steps unchanged. On success it copies the tag's "022"
	 * mapping and sets the tag's step ID "027", its owner "017" and its "018" name to the new
	 * step.
	 */
	private void moveTag(boolean forward, Object key, Hashtable fromTags, Hashtable toTags, Wrapper fromWrapper,
			Wrapper toWrapper) {
		Attribute attr = (Attribute) fromTags.get(key);
		// A tag with the same key already at the target blocks the move.
		if (toTags.containsKey(key)) {
			System.out.println("Conversion unable to move the expression attribute " + fromWrapper.getName() + "->"
					+ attr.getName() + (forward ? " Next Step " : " Previous Screen!"));
			return;
		}
		Hashtable fromMapping = (Hashtable) fromWrapper.getProperty("022");
		Hashtable toMapping = (Hashtable) toWrapper.getProperty("022");
		Attribute mappedFrom = (Attribute) fromMapping.get(key);
		if (forward) {
			// Forward: blocked if the tag is the source of a mapping within its own step.
			if (fromMapping.containsValue(attr)) {
				System.out.println("Conversion unable to move the expression attribute " + fromWrapper.getName() + "->"
						+ attr.getName() + " to next step as it is mapped to the same step! ");
				return;
			}
		} else {
			// Backward: blocked if the tag's mapping comes from its own step.
			if (mappedFrom != null && mappedFrom.getStepID().equals(attr.getStepID())) {
				System.out.println("Conversion unable to move the expression attribute " + fromWrapper.getName() + "->"
						+ attr.getName() + " to previous step as it is mapped from same step ! ");
				return;
			}
		}
		if (forward) {
			Iterator itr = fromTags.values().iterator();
			Attribute otherAttr;
			while (itr.hasNext()) {
				otherAttr = (Attribute) itr.next();
				if (otherAttr != attr && otherAttr.getDataType().equals(DataType.EXPRESSION)) {
					Hashtable expAttrs = (Hashtable) otherAttr.getProperty("113");
					if (expAttrs != null && expAttrs.containsValue(attr)) {
						System.out.println("Conversion unable to move the expression attribute "
								+ fromWrapper.getName() + "->" + attr.getName()
								+ " to next step as it has been referred in an expression of the same step! ");
						return;
					}
				}
			}
		} else {
			// Backward: blocked if the expression uses parameters of its own step.
			Hashtable expAttrs = (Hashtable) attr.getProperty("113");
			if (expAttrs != null) {
				Iterator itr = expAttrs.values().iterator();
				Attribute otherAttr;
				while (itr.hasNext()) {
					otherAttr = (Attribute) itr.next();
					if (otherAttr.getStepID().equals(attr.getStepID())) {
						System.out.println("Conversion unable to move the expression attribute "
								+ fromWrapper.getName()
								+ "->"
								+ attr.getName()
								+ " to previous step as it has references in the expression to the tags of the same step! ");
						return;
					}
				}
			}
		}
		if (mappedFrom != null)
			toMapping.put(key, mappedFrom);

		Object toStepID = toWrapper.getProperty("027");
		fromTags.remove(key);
		toTags.put(key, attr);

		attr.setProperty("027", toStepID);
		attr.setProperty("017", toWrapper);
		attr.setProperty("018", toWrapper.getName() + "_" + attr.getName());
		// Example: tag Amount moved from Screen1 to Step2 records Screen1_IN_Amount to
		// Step2_IN_Amount.
		movedExpressions.put(fromWrapper.getName() + "_" + "IN" + "_" + attr.getName(), toWrapper.getName() + "_"
				+ "IN" + "_" + attr.getName());
		System.out.println(fromWrapper.getName() + "->" + attr.getName() + " moved to " + toWrapper.getName() + "->"
				+ attr.getName());
	}

	/**
	 * For each end iterator, links the first start iterator in HashMap order that runs before it
	 * (executedBefore returns 1) and shares its iteration scope. Each wrapper is stored under
	 * "030" in the other's metadata. Starts are not removed once paired, and an end with no match
	 * stays unpaired.
	 */
	private void iterationPairing(HashMap startIterations, HashMap endIterations, MFTreeHelper mfTree) {

		Iterator itrEnd = endIterations.keySet().iterator();
		while (itrEnd.hasNext()) {
			String endStepID = itrEnd.next().toString();
			Iterator itrStart = startIterations.keySet().iterator();
			while (itrStart.hasNext()) {
				String startStepID = itrStart.next().toString();
				if (mfTree.executedBefore(startStepID, endStepID) == 1
						&& mfTree.isSameIteartionScope(startStepID, endStepID)) {
					Wrapper startStep = (Wrapper) startIterations.get(startStepID);
					Wrapper endStep = (Wrapper) endIterations.get(endStepID);
					startStep.getMetaData().put("030", endStep);
					endStep.getMetaData().put("030", startStep);
					break;
				}
			}
		}
	}

	/**
	 * Creates one new end step with the next free ID and reroutes each end step to it. An end step
	 * whose fatom has a non-empty "040" list becomes a screen step wired to the merger, and the
	 * others are removed with their incoming wire retargeted. Example: largest x 300 and merger
	 * width 50 place it at x 400.
	 */
	private void mergeEndSteps(ArrayList chList, BPDiagram d) {
		GraphFatom mergePoint = new GraphFatom(BpdesignerPlugin.getEndFatomWrapper(), getMergerStepId(d));
		Iterator itr = chList.iterator();
		GraphFatom gf;
		Wrapper step;
		Wrapper fatom;
		ArrayList stepUI;
		Point p;
		int maxY = 0;
		int maxX = 0;
		while (itr.hasNext()) {
			gf = (GraphFatom) itr.next();
			step = gf.getBpStep();
			fatom = (Wrapper) step.getProperty("023");
			stepUI = (ArrayList) fatom.getProperty("040");
			if (stepUI != null && !stepUI.isEmpty())
				transformConnect(gf, mergePoint);
			else {
				connect(gf, mergePoint);
				d.removeChild(gf);
			}
			p = gf.getLocation();
			maxX = p.x > maxX ? p.x : maxX;
			maxY = p.y > maxY ? p.y : maxY;
		}
		mergePoint.setLocation(new Point(maxX + mergePoint.getSize().width * 2, maxY + mergePoint.getSize().height * 2));
		d.addChild(mergePoint);
	}

	/**
	 * Returns one more than the largest numeric step ID among the children, for example 3, 7 and
	 * 12 give 13, or 1 with none. A non-numeric ID throws NumberFormatException.
	 */
	private int getMergerStepId(BPDiagram d) {
		Iterator i = d.getChildren().iterator();
		int maxId = 0;
		while (i.hasNext()) {
			Object obj = i.next();
			if (obj instanceof GraphFatom) {
				GraphFatom gf = (GraphFatom) obj;
				Wrapper fatom = (Wrapper) gf.getBpStep().getProperty("023");
				String stepId = (String) fatom.getProperty("027");
				int id = Integer.parseInt(stepId);
				maxId = id > maxId ? id : maxId;
			}

		}
		return maxId + 1;
	}

	/**
	 * Moves the end step's first incoming wire to terminal "A" of the merger. The predecessor's
	 * "026" list swaps the end step for the merger, and the merger's "043" list gains the
	 * predecessor.
	 */
	private void connect(GraphFatom end, GraphFatom merger) {
		Wire inWire = (Wire) end.getInConnections().get(0);
		inWire.detachTarget();
		inWire.setTarget(merger);
		inWire.setTargetTerminal("A");
		inWire.attachTarget();

		Wrapper endStep = end.getBpStep();
		Wrapper preEndStep = inWire.getSource().getBpStep();
		Wrapper mergerStep = merger.getBpStep();
		ArrayList preEndList = (ArrayList) preEndStep.getProperty("026");
		preEndList.remove(endStep);
		preEndList.add(mergerStep);
		preEndStep.getMetaData().put("026", preEndList);
		ArrayList mergerList = (ArrayList) mergerStep.getProperty("043");
		if (mergerList == null)
			mergerList = new ArrayList();
		mergerList.add(preEndStep);
		mergerStep.getMetaData().put("043", mergerList);
	}

	/**
	 * Keeps the end step but sets its fatom class name "001" to ScreenPresenceFatom and renames
	 * it. Its default out terminal is wired to merger terminal "A", its next list holds only the
	 * merger, and it joins the merger's previous list.
	 */
	private void transformConnect(GraphFatom end, GraphFatom merger) {
		Wrapper endStep = end.getBpStep();
		((Wrapper) endStep.getProperty("023")).getMetaData().put("001",
				"com.fennomex.bankfusion.servercommon.fatoms.ScreenPresenceFatom");
		transformNames(end);

		Wire outWire = new Wire();
		outWire.setSource(end);
		outWire.setSourceTerminal(GraphFatom.DEFAULT_OUT_TERMINAL);
		outWire.setTarget(merger);
		outWire.setTargetTerminal("A");
		outWire.attachSource();
		outWire.attachTarget();

		ArrayList spfOutList = new ArrayList();
		spfOutList.add(merger.getBpStep());
		end.getBpStep().getMetaData().put("026", spfOutList);
		ArrayList mergerList = (ArrayList) merger.getBpStep().getProperty("043");

		if (mergerList == null)
			mergerList = new ArrayList();
		mergerList.add(end.getBpStep());
		merger.getBpStep().getMetaData().put("043", mergerList);

	}

	/**
	 * Names the fatom "Screen_Definition_Step" plus its ID, e.g. ID 14 gives
	 * Screen_Definition_Step14. Every input and output tag's "018" gets that prefix, then the tag
	 * labels are refreshed.
	 */
	private void transformNames(GraphFatom endGraphFatom) {
		Wrapper step = endGraphFatom.getBpStep();
		Wrapper fatom = (Wrapper) step.getProperty("023");
		String stepId = (String) fatom.getProperty("027");
		String fatomName = "Screen_Definition_Step" + stepId;
		fatom.getMetaData().put("004", fatomName);
		Hashtable inTags = (Hashtable) fatom.getProperty("019");
		changeNames(inTags, fatomName);
		Hashtable outTags = (Hashtable) fatom.getProperty("020");
		changeNames(outTags, fatomName);
		endGraphFatom.setTagLabels();
	}

	/**
	 * Sets "018" to the fatom name, an underscore and the tag name, e.g.
	 * Screen_Definition_Step14_Result; the name itself is unchanged.
	 */
	private void changeNames(Hashtable tags, String fatomName) {
		Enumeration e = tags.elements();
		Attribute attr;
		String name;
		while (e.hasMoreElements()) {
			attr = (Attribute) e.nextElement();
			name = attr.getName();
			attr.setProperty("018", fatomName + "_" + name);
		}
	}

	/**
	 * Rewrites the parameters of the "QueryObject" tag. A parameter from another known step
	 * becomes this step's input tag with the same unique key, and a hidden clone is made via
	 * BPDUtil when no such tag exists. A parameter with no step ID, an unknown one or this step's
	 * own is kept as it is.
	 */
	private void convertInputTags(Wrapper stepWrapper) {
		Hashtable orgInputTags = (Hashtable) stepWrapper.getProperty("019");

		// The copy fixes the set of tags scanned below, so hidden tags added to the original table
		// are not iterated and do not break iteration.
		Hashtable inputTags = new Hashtable(orgInputTags);
		Attribute queryTag = (Attribute) inputTags.get("QueryObject");
		if (queryTag != null) {
			Query query = (Query) queryTag.getProperty("111");
			Attribute attr;
			Iterator paramItr;
			Object stepID;
			String mapperKey;
			Vector newParams = new Vector();
			if (query.getQueryParameters() != null) {
				paramItr = query.getQueryParameters().iterator();
				Attribute newAttr;
				while (paramItr.hasNext()) {
					attr = (Attribute) paramItr.next();
					stepID = attr.getProperty("027");
					if (stepID != null && stepsByRef.containsKey(stepID)
							&& !stepID.equals(stepWrapper.getProperty("027"))) {
						mapperKey = attr.getUniqueKey();
						if (orgInputTags.containsKey(mapperKey))
							newParams.add(orgInputTags.get(mapperKey));
						else {
							newAttr = BPDUtil.cloneAddHiddenTag(attr, stepsByRef, stepWrapper, true);
							orgInputTags.put(mapperKey, newAttr);
							newParams.add(newAttr);
						}
					} else {
						if (stepID == null)
							System.out.println("This query parameter in the attribute has no stepID param index "
									+ query.getQueryParameters().indexOf(attr) + " queryAttr "
									+ queryTag.getUniqueKey());
						else if (!stepsByRef.containsKey(stepID))
							System.out.println("This query parameter in the attribute has invalid stepIDparam index "
									+ query.getQueryParameters().indexOf(attr) + " queryAttr "
									+ queryTag.getUniqueKey() + " stepID " + stepID);
						newParams.add(attr);
					}
				}
				// The new Vector keeps the parameter order and replaces the old list.
				query.setQueryParameters(newParams);
			}
		}
		Attribute expAttr;
		Iterator itr = inputTags.values().iterator();
		while (itr.hasNext()) {
			expAttr = (Attribute) itr.next();
			convertExpressions(expAttr, stepWrapper);
		}

	}

	/**
	 * Converts each expression in the "011" list of the ExpressionBuilderArrayList input tag, if
	 * that tag exists.
	 */
	private void convertConditionalExpressions(Wrapper stepWrapper) {
		Attribute condExpTag = (Attribute) ((Hashtable) stepWrapper.getProperty("019"))
				.get("ExpressionBuilderArrayList");
		if (condExpTag != null) {
			ArrayList expAL = (ArrayList) condExpTag.getProperty("011");
			Iterator expItr = expAL.iterator();
			Attribute expAttr;
			while (expItr.hasNext()) {
				expAttr = (Attribute) expItr.next();
				convertExpressions(expAttr, stepWrapper);
			}
		}
	}

	/**
	 * Applies the query-parameter rewrite to an expression's "113" table: the keys stay, and
	 * values from another known step become this step's input tag with that unique key. A hidden
	 * tag is added to the input tags on first use, so later references reuse it. Other data types
	 * and tags without "113" are left alone.
	 */
	private void convertExpressions(Attribute expAttr, Wrapper fatomWrapper) {
		DataType dt = (DataType) expAttr.getProperty("009");
		Hashtable expParams = (Hashtable) expAttr.getProperty("113");
		if (dt.equals(DataType.EXPRESSION) && expParams != null) {
			Hashtable newExpParams = new Hashtable();
			Enumeration keys = expParams.keys();
			Object key;
			Object attrStepID;
			String mapperKey;
			Hashtable ipTags = (Hashtable) fatomWrapper.getProperty("019");
			Attribute newAttr;
			Attribute attr;
			while (keys.hasMoreElements()) {
				key = keys.nextElement();
				attr = (Attribute) expParams.get(key);
				attrStepID = attr.getProperty("027");
				if (attrStepID != null && stepsByRef.containsKey(attrStepID)
						&& !attrStepID.equals(fatomWrapper.getProperty("027"))) {
					mapperKey = attr.getUniqueKey();
					if (ipTags.containsKey(mapperKey))
						newExpParams.put(key, ipTags.get(mapperKey));
					else {
						newAttr = BPDUtil.cloneAddHiddenTag(attr, stepsByRef, fatomWrapper, true);
						ipTags.put(mapperKey, newAttr);
						newExpParams.put(key, newAttr);
					}
				} else {
					if (attrStepID == null)
						System.out.println("This parameter in the attribute has no stepID " + key + " expAttr "
								+ expAttr.getUniqueKey());
					else if (!stepsByRef.containsKey(attrStepID))
						System.out.println("This parameter in the attribute has invalid stepID " + key + " expAttr "
								+ expAttr.getUniqueKey() + " stepID " + attrStepID);
					newExpParams.put(key, attr);
				}
			}
			expAttr.setProperty("113", newExpParams);
		}
	}

	/**
	 * Inverts this step's "022" mappings. For each key whose source step is known and which is
	 * also an input tag here, that input tag is appended to the list under the source attribute's
	 * unique key in the source step's FWD table. Other keys are reported and skipped.
	 */
	private void convertMapping(Wrapper stepWrapper) {
		Hashtable mappings = (Hashtable) stepWrapper.getProperty("022");
		Hashtable iptags = (Hashtable) stepWrapper.getProperty("019");
		Iterator itr = mappings.keySet().iterator();
		Object key;
		Attribute attr;
		Wrapper srcWrapper;
		Object destTag;
		Hashtable srcMap;
		ArrayList destTags;
		while (itr.hasNext()) {
			key = itr.next();
			attr = (Attribute) mappings.get(key);
			srcWrapper = (Wrapper) stepsByRef.get(attr.getProperty("027"));
			if (srcWrapper == null) {
				System.out.println("Warning !! Mapping conversion " + stepWrapper.getName() + "  Mapping key " + key
						+ " does not have corresponding input step ID " + attr.getProperty("027") + " !! ");
				continue;
			}
			destTag = iptags.get(key);
			if (destTag == null) {
				System.out.println("Warning !! Mapping conversion " + stepWrapper.getName() + "  Mapping key " + key
						+ " does not have corresponding input tag !! ");
				continue;
			}
			srcMap = (Hashtable) srcWrapper.getProperty(FWD);
			destTags = (ArrayList) srcMap.get(attr.getUniqueKey());
			if (destTags == null) {
				destTags = new ArrayList();
				srcMap.put(attr.getUniqueKey(), destTags);
			}
			destTags.add(destTag);
		}
	}

	/**
	 * Makes "026" a list: a "028" list is taken and removed if present; otherwise the single "026"
	 * value is wrapped in a list, which is empty when that value is null.
	 */
	private void convertPropNextStep(Wrapper wrapper) {
		ArrayList nextSteps;
		if (wrapper.getMetaData().containsKey("028"))
			nextSteps = (ArrayList) wrapper.getMetaData().remove("028");
		else {
			Object obj = wrapper.getProperty("026");
			nextSteps = new ArrayList(1);
			if (obj != null)
				nextSteps.add(obj);
		}
		wrapper.getMetaData().put("026", nextSteps);
	}

	/**
	 * Wraps the single "043" previous step in a one-element list, or an empty list when there is
	 * none.
	 */
	private void convertPropPrevStep(Wrapper wrapper) {
		Object obj = wrapper.getProperty("043");
		ArrayList prevSteps = new ArrayList(1);
		if (obj != null)
			prevSteps.add(obj);
		wrapper.getMetaData().put("043", prevSteps);
	}

	/**
	 * Ensures the fatom has a step ID, registers it, makes its step properties into lists, adds an
	 * empty FWD table and stamps its input and output tags.
	 */
	private void recursivePrepareSteps(Wrapper fatomWrapper, HashMap stepsByID) {
		Object stepID = fatomWrapper.getProperty("027");
		if (stepID == null || stepID.equals("")) {
			// With no counter yet, takes one past the largest used ID: used IDs 1, 4 and 9 give
			// "10", and the counter ends at 11 after the increment below.
			if (bpDiagram.getNextStepId() == 0) {
				Iterator itr = usedStepIDs.keySet().iterator();
				int max = -1;
				Object sID;
				while (itr.hasNext()) {
					sID = itr.next();
					int curr;
					if (sID != null && !sID.equals(""))
						if ((curr = Integer.parseInt(sID.toString())) > max)
							max = curr;
				}
				stepID = "" + (max + 1);
				bpDiagram.setNextStepId(max + 1);
			} else {
				// Otherwise the counter is advanced past IDs already in use, e.g. counter 5 with 5
				// and 6 used gives "7".
				stepID = "" + bpDiagram.getNextStepId();
				while (usedStepIDs.containsKey(stepID)) {
					bpDiagram.incrementNextStepId();
					stepID = "" + bpDiagram.getNextStepId();
				}
			}
			System.out.println("Valid Step ID not found assiging new stepID " + stepID + " to "
					+ fatomWrapper.getName());
			fatomWrapper.getMetaData().put("027", stepID);
			bpDiagram.incrementNextStepId();
			usedStepIDs.put(stepID, fatomWrapper);
		}
		fatomWrapper.getMetaData().remove("172");
		stepsByID.put(stepID, fatomWrapper);
		convertPropNextStep(fatomWrapper);
		convertPropPrevStep(fatomWrapper);
		if (fatomWrapper.getClassName().equals("com.fennomex.bankfusion.servercommon.BusinessProcess")) {
			fatomWrapper.getMetaData().remove("039");
		}
		fatomWrapper.getMetaData().put(FWD, new Hashtable());
		Hashtable tags = (Hashtable) fatomWrapper.getProperty("019");
		setAttributeIDs(tags, "019", null, stepID);
		tags = (Hashtable) fatomWrapper.getProperty("020");
		setAttributeIDs(tags, "020", null, stepID);
	}

	/**
	 * Stamps each tag with its kind ("019" or "020") under "080", with the step ID under "027",
	 * and with the owning tag's key under "051" when nested. The ID is set to the table key when
	 * it differs from the name.
	 */
	private void setAttributeIDs(Hashtable tags, String type, String containerKey, Object stepID) {
		Iterator itr = tags.keySet().iterator();
		Object key;
		Attribute attr;
		Object value;
		Vector vect;
		Object vectValue;
		while (itr.hasNext()) {
			key = itr.next();
			attr = (Attribute) tags.get(key);
			attr.setProperty("080", type);
			if (!attr.getName().equals(key))
				attr.setID(key.toString());
			attr.setProperty("027", stepID);
			if (containerKey != null)
				attr.setProperty("051", containerKey);
			value = attr.getValue();
			// Only an output Vector whose first element is a Wrapper is descended into; the fields
			// under "006" of that element are stamped with this tag's key as container.
			if (type.equals("020") && value instanceof Vector) {
				vect = (Vector) value;
				if (vect.size() > 0) {
					vectValue = vect.get(0);
					if (vectValue instanceof Wrapper)
						setAttributeIDs((Hashtable) ((Wrapper) vectValue).getProperty("006"), "020", key.toString(),
								stepID);
				}
			}
		}
	}

	/**
	 * Adds one wire from the inputs table to the in-connections when there are inputs; with
	 * several inputs, Hashtable enumeration order decides which wire.
	 */
	private void convertInputs(GraphFatom g) {
		Hashtable inputs = g.getInputsHash();
		if (!inputs.isEmpty()) {
			Vector ins = g.getInConnections();
			Wire w = (Wire) inputs.elements().nextElement();
			ins.addElement(w);
		}
	}

	/**
	 * Replaces references recorded in movedExpressions in both the "113" keys and the "112" text
	 * of expression input tags. The step's expression tags are then stored as a list under "209",
	 * unless the step is a ConditionalFatom or has none.
	 */
	private void convertExpressions(Wrapper wpr) {
		ArrayList orderList = new ArrayList();
		Hashtable inTags = (Hashtable) wpr.getProperty("019");
		Enumeration e = inTags.elements();
		while (e.hasMoreElements()) {
			Attribute attr = (Attribute) e.nextElement();
			DataType type = (DataType) attr.getProperty("009");
			if (!DataType.EXPRESSION.equals(type))
				continue;
			// rename references to expressions that were moved to another step
			Hashtable expAttrs = (Hashtable) attr.getProperty("113");
			String expressionStr = (String) attr.getProperty("112");
			String oldExpression = expressionStr;
			if (expAttrs != null) {
				Hashtable newExpAttrs = new Hashtable();
				boolean hasChanges = false;
				Iterator itr = expAttrs.keySet().iterator();
				Object key;
				String newKey;
				Attribute expParam;
				while (itr.hasNext()) {
					key = itr.next();
					expParam = (Attribute) expAttrs.get(key);
					if (movedExpressions.containsKey(key)) {
						newExpAttrs.put(newKey = (String) movedExpressions.get(key), expParam);
						hasChanges = true;
						// replaceAll reads the old key as a regular expression and replaces every
						// occurrence, e.g. Screen1_IN_Amount becomes Step2_IN_Amount throughout
						// the text.
						expressionStr = expressionStr.replaceAll(key.toString(), newKey);
					} else
						newExpAttrs.put(key, expParam);
				}
				if (hasChanges) {
					attr.setProperty("113", newExpAttrs);
					attr.setProperty("112", expressionStr);
					System.out.println(oldExpression + " <-changedTo-> " + expressionStr);
				}
			}
			// Conditional steps still get the renames above but no "209" list.
			if ("com.fennomex.bankfusion.servercommon.fatoms.ConditionalFatom".equals(wpr.getClassName()))
				continue;
			orderList.add(attr);
		}
		if (orderList.isEmpty())
			return;
		// The list follows the input table's enumeration order.
		wpr.getMetaData().put("209", orderList);
	}
}
