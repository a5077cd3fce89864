/*
 * Converts a business-process diagram in place and returns the same object. convert indexes each
 * GraphFatom's fatom wrapper by its "027" property into stepsByRef and builds an MFTreeHelper over
 * the diagram. processScreenPresenceFatoms then picks out start, end and screen-presence steps by
 * class name. For each one, convertScreenPresence moves screen metadata into a pair of outgoing
 * and incoming MessageDescriptorWrapper objects stored under "101", and maps UI fields that refer
 * to other steps. resetAllLabels runs last on every GraphFatom. The private methods read
 * stepsByRef and mfTree, so they only work after convert has filled those fields.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.traversal.MFTreeHelper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * This is the messaging convertor.
 */
public class MessagingConvertor extends ConvertorImpl {
	/**
	 * Registered with Tracer by the static block when the class is initialised.
	 */
	public final static String cvsRevision = "$Revision: 1.28 $";
	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Matched exactly against a button attribute's name to choose its "216" value: this name gives
	 * 0, EXE_BUTTON gives 1 and any other name gives 2.
	 */
	public static final String CLOSE_BUTTON = "Close Button";
	public static final String EXE_BUTTON = "Submit Button";
	/**
	 * Maps a step's "027" property to its fatom wrapper; rebuilt on every convert call, and a
	 * later child with the same "027" value replaces an earlier one.
	 */
	private HashMap stepsByRef;
	/**
	 * Built from the diagram in convert; its executedBefore result decides whether a referenced
	 * step directly precedes the current one.
	 */
	private MFTreeHelper mfTree;


	/**
	 * The argument must be a BPDiagram whose getChildren returns an ArrayList, otherwise the casts
	 * throw ClassCastException.
	 */
	public Object convert(Object object) {
		BPDiagram bpDiagram = (BPDiagram) object;
		mfTree = new MFTreeHelper(bpDiagram);
		ArrayList chList = (ArrayList) bpDiagram.getChildren();
		this.stepsByRef = new HashMap();
		
		for (int i = 0; i < chList.size(); i++) {
			Object obj = chList.get(i);
			Wrapper bpStepWpr;
			if (obj instanceof GraphFatom) {
			    GraphFatom gf0 = (GraphFatom) chList.get(i);
				bpStepWpr = gf0.getBpStep();
				// Each GraphFatom's step is assumed to carry a wrapper under "023"; a missing one
				// makes the next line throw NullPointerException.
				Wrapper fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
				stepsByRef.put(fatomWrapper.getProperty("027"), fatomWrapper);
			}
		}
		// The index must be complete before any step is converted, because a UI field may refer to
		// a step that comes later in the child list.
		processScreenPresenceFatoms();
		// Runs after conversion so it sees the input tags that conversion added.
		resetAllLabels(bpDiagram);

		return bpDiagram;
	}

	private void resetAllLabels(BPDiagram bpDiagram) {
		List chList = bpDiagram.getChildren();
		for(Iterator i = chList.iterator();i.hasNext();) {
			Object child = i.next();
			if(child instanceof GraphFatom) {
				((GraphFatom) child).setTagLabels();
			}
		}
	}

	/**
	 * HashMap iteration order is unspecified, so steps are converted in no fixed order; class
	 * names are compared by exact string, and steps of any other class are left untouched.
	 */
	private void processScreenPresenceFatoms() {
		Iterator itr;
		Object key;
		Wrapper fatomWrapper;
		itr = stepsByRef.keySet().iterator();
		while (itr.hasNext()) {
			key = itr.next();
			fatomWrapper = (Wrapper) stepsByRef.get(key);
			String className = fatomWrapper.getClassName();
			if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.StartFatom")) {
				// Start steps get their user tags flagged before their screen is converted.
				configureParameters(fatomWrapper);
				convertScreenPresence(fatomWrapper);
			} else if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.EndFatom")){
				convertScreenPresence(fatomWrapper);
			} else if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.ScreenPresenceFatom")){
			    // Only screen-presence steps have metadata key "001" replaced before conversion.
			    fatomWrapper.getMetaData().put("001", "com.fennomex.bankfusion.servercommon.fatoms.ExternalInteractionStep");
				convertScreenPresence(fatomWrapper);
		    }
		}
	}

	/**
	 * For each input tag whose "024" property is Boolean true, sets "215" to true; a null or false
	 * "024" leaves the tag unchanged, and "019" must be present.
	 */
	private void configureParameters(Wrapper fatomWrapper) {
		Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
		Iterator itr = inputTags.keySet().iterator();
		Object key;
		while (itr.hasNext()) {
			key = itr.next();
			Attribute attr = (Attribute) inputTags.get(key);
			Boolean userTag;
			if ((userTag = (Boolean) attr.getProperty("024")) != null && userTag.booleanValue() == true) {
				attr.setProperty("215", Boolean.TRUE);
			}
		}
	}

	private void convertScreenPresence(Wrapper fatomWrapper) {
		// These two keys are removed from every converted step, even one with no "040" UI list.
		fatomWrapper.getMetaData().remove("100");
		fatomWrapper.getMetaData().remove("REFERRED_FATOMS_LIST");
		ArrayList stepUI = (ArrayList) fatomWrapper.getProperty("040");
		Object fatomStepID = fatomWrapper.getProperty("027");
		Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
		Hashtable srcTable = fatomWrapper.getMetaData();
		if (stepUI != null) {
			// Marked dirty whenever a UI list exists, including an empty one, which only strips
			// the screen keys below and gets no message descriptors.
			setIsDirty(true);
			if (stepUI.size() == 0) {
				srcTable.remove("040");
				srcTable.remove("167");
				srcTable.remove("136");
				srcTable.remove("165");
				srcTable.remove("168");
				srcTable.remove("137");
				srcTable.remove("162");
				srcTable.remove("163");
				srcTable.remove("164");
				return;
			}
			ArrayList msgAl = new ArrayList();
			MessageDescriptorWrapper msgDescOutGoing = new MessageDescriptorWrapper();
			MessageDescriptorWrapper msgDescInComing = new MessageDescriptorWrapper();
			msgDescOutGoing.setDisplayName("BFTC Out");
			msgDescOutGoing.setDestination("BFTC");
			msgDescOutGoing.setDataRepresentation("CMDHLP");
			msgDescOutGoing.setIncoming(false);
			msgDescOutGoing.setRequest();
			msgDescOutGoing.setTimeOutPeriod(-1);
			msgDescOutGoing.setRespondToSource(true);
			msgDescInComing.setDisplayName("BFTC In");
			msgDescInComing.setDestination("BFTC");
			msgDescInComing.setDataRepresentation("CMDHLP");
			msgDescInComing.setIncoming(true);
			msgDescInComing.setResponse();
			ArrayList msgInTagsList = new ArrayList();
			// This list is filled by the loop below after it has been handed to the incoming
			// descriptor.
			msgDescInComing.setMsgInputTags(msgInTagsList);
			msgAl.add(msgDescOutGoing);
			msgAl.add(msgDescInComing);
			fatomWrapper.getMetaData().put("101", msgAl);
			Hashtable destTable = new Hashtable();
			// Each move removes the key from the step's metadata; "040" is moved before the table
			// is set as the screen definition, and the rest follow.
			moveIfExists(destTable, srcTable, "040");
			msgDescOutGoing.setScreenDefinition(destTable);
			moveIfExists(destTable, srcTable, "167");
			moveIfExists(destTable, srcTable, "136");
			moveIfExists(destTable, srcTable, "165");
			moveIfExists(destTable, srcTable, "168");
			moveIfExists(destTable, srcTable, "137");
			for (int i = 0; i < stepUI.size(); i++) {
				Hashtable uiHash = (Hashtable) stepUI.get(i);
				// The attribute is removed from the UI entry even when the entry has no display
				// type and is skipped.
				Attribute uiAttr = (Attribute) uiHash.remove("149");
				UIDisplayType uidt = (UIDisplayType) uiHash.get("047");
				if (uidt != null) {
					String stepID = uiAttr.getStepID();
					String key = uiAttr.getID();
					// Only fields whose step is in this diagram take part in mapping; otherwise
					// key stays the attribute's ID.
					if (stepID != null && stepsByRef.containsKey(stepID)) {
						Hashtable mappers;
						Attribute newAttr = null;
						// 2 means the referenced step directly precedes this one
						boolean isNextStepInput = mfTree.executedBefore(stepID.toString(), fatomStepID.toString()) == 2;
						// Example: step B shows an input field from step A, and A directly
						// precedes B. A hidden tag is added to B under the field's unique key, the
						// field is added to B's "022" mapper list, and the key is added to the
						// incoming message. If A ran earlier but not directly before B, only the
						// hidden tag is added.
						if (!fatomStepID.equals(stepID)) {
							if ((!inputTags.containsKey(uiAttr.getUniqueKey())) && !(uidt.equals(UIDisplayType.LABEL) || uidt.equals(UIDisplayType.BUTTON) || uidt.equals(UIDisplayType.SEPARATOR))) {
								newAttr = BPDUtil.cloneAddHiddenTag(uiAttr, this.stepsByRef, fatomWrapper, !isNextStepInput);
								newAttr.setProperty("058", uiAttr.getProperty("058"));
								key = uiAttr.getUniqueKey();
								inputTags.put(uiAttr.getUniqueKey(), newAttr);
								if (BPDUtil.isUIInput(uidt) && isNextStepInput) {
									mappers = (Hashtable) fatomWrapper.getProperty("022");
									// The mapper list for a key is created on first use, so
									// several fields can map to one hidden tag.
									ArrayList refs = (ArrayList) mappers.get(newAttr.getUniqueKey());
									if (refs == null) {
										refs = new ArrayList();
										mappers.put(newAttr.getUniqueKey(), refs);
									}
									refs.add(uiAttr);
								}
							} else {
								key = uiAttr.getUniqueKey();
							}
							if (BPDUtil.isUIInput(uidt) && isNextStepInput) {
								msgInTagsList.add(key);
							}
						} else {
							// A step's own input field is added once, under its plain ID.
							if (BPDUtil.isUIInput(uidt) && !msgInTagsList.contains(key)) {
								msgInTagsList.add(key);
							}
						}
					}
					if (!(uidt.equals(UIDisplayType.LABEL) || uidt.equals(UIDisplayType.BUTTON) || uidt.equals(UIDisplayType.SEPARATOR))) {
						// The resolved key: the unique key for a field from another step, the ID
						// otherwise.
						uiHash.put("044", key);
						if (uidt.equals(UIDisplayType.LABELTEXTBOX) || uidt.equals(UIDisplayType.MASKED_TEXTFIELD)) {
							copyIfExists(uiHash, uiAttr.getMetaData(), "009");
							copyIfExists(uiHash, uiAttr.getMetaData(), "089");
							copyIfExists(uiHash, uiAttr.getMetaData(), "011");
							copyIfExists(uiHash, uiAttr.getMetaData(), "061");
						}
	
						// "013" is copied only when false, and "012" and "014" only when true;
						// absent keys are not copied.
						copyIfExistsFalse(uiHash, uiAttr.getMetaData(), "013");
						copyIfExistsTrue(uiHash, uiAttr.getMetaData(), "012");
						copyIfExistsTrue(uiHash, uiAttr.getMetaData(), "014");
					}
					if (uidt.equals(UIDisplayType.BUTTON)) {
						if (uiAttr.getName().equals(CLOSE_BUTTON)) {
							uiHash.put("216", new Integer(0));
						}
						else if (uiAttr.getName().equals(EXE_BUTTON)){
							uiHash.put("216", new Integer(1));
						}else {
							uiHash.put("216", new Integer(2));
						}
						copyIfExists(uiHash, uiAttr.getMetaData(), "165");
					}
				}
			}
		}

	}

	/**
	 * Moves the value, removing it from the source; the containsKey check matters because remove
	 * returns null for an absent key and Hashtable.put throws on a null value.
	 */
	private void moveIfExists(Hashtable destTable, Hashtable srcTable, String key) {
		if (srcTable.containsKey(key)) {
			destTable.put(key, srcTable.remove(key));
		}
	}

	/**
	 * Like moveIfExists but leaves the source untouched.
	 */
	private void copyIfExists(Hashtable destTable, Hashtable srcTable, String key) {
		if (srcTable.containsKey(key)) {
			destTable.put(key, srcTable.get(key));
		}
	}

	/**
	 * The value must be a Boolean; Hashtable cannot hold null, so a present key never gives a null
	 * here.
	 */
	protected void copyIfExistsFalse(Hashtable destTable, Hashtable sourceTable, String property) {
		if (!sourceTable.containsKey(property)) {
			return;
		}
		Boolean b = (Boolean) sourceTable.get(property);
		if (!b.booleanValue()) {
			destTable.put(property, sourceTable.get(property));
		}
	}

	protected void copyIfExistsTrue(Hashtable destTable, Hashtable sourceTable, String property) {
		if (!sourceTable.containsKey(property)) {
			return;
		}
		Boolean b = (Boolean) sourceTable.get(property);
		if (b.booleanValue()) {
			destTable.put(property, sourceTable.get(property));
		}
	}
}
