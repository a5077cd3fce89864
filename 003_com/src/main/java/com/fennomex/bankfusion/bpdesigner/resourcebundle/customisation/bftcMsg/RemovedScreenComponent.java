/*
 * Records that one screen element of the base version was removed, and replays that removal
 * against the parent's context, which is a list of screen element tables. An element matches when
 * its "044" value equals the removed entry's "044" value and
 * BFTCMsgCustomisationAnalyser.getLocation gives equal locations for both. assessConflict uses
 * that rule and reports AttributeDoesNotExist through handleConflict when no element matches.
 * apply uses the same rule to remove the first element that matches.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.BFTCMsgCustomisationAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeDoesNotExist;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class RemovedScreenComponent extends CustomisationImpl {

	 public static final String CVS_REVISION = "$Revision: 1.2 $";
	 
	 static {
		    Tracer.register(CVS_REVISION);
		 }
	/** the table entry which was removed */
	Hashtable<String, Object> item;

	/**
	 * Creates a removed screen part tagged with description. Parameter passed
	 * is the base version Hashtable entry.
	 */
	public RemovedScreenComponent(Hashtable<String, Object> item) {
		
		this.item = item;
		// If "044" is absent, both parts stay empty and the description becomes "removed screen
		// part" followed by two spaces.
		String itemID = "";
		String type="";
		if (item.get("044") != null) {
			itemID = (String) item.get("044");
			// This is read only when "044" is present, and it needs "047" to be present then too,
			// because toString is called on the value.
			type = item.get("047").toString();
		}
		
		setDescription("removed screen part " + itemID+" "+type);
		
	
		
	}

	/**
	 * Removes a screen element. The identifier that identifies the screen part
	 * is used as search attribute if it exists.
	 */
	public void apply() throws ConflictException {
		
		ArrayList<Hashtable<String, Object>> screenDefinitions = (ArrayList<Hashtable<String, Object>>) getParent()
				.getContext();
		
		Iterator<Hashtable<String, Object>> iter = screenDefinitions.iterator();
		String itemID = "";
		Hashtable<String, Object> part;
		
		// An item without "044" searches for "", but parts without "044" are skipped, so only a
		// part whose "044" is the empty string can match it.
		if (item.get("044") != null) {
			itemID = (String) item.get("044");
			
		}
		while (iter.hasNext()) {
			part = iter.next();
			
			if (part.get("044") != null
					&& part.get("044").equals(itemID)
					&& BFTCMsgCustomisationAnalyser.getLocation(item).equals(BFTCMsgCustomisationAnalyser.getLocation(part))) {
				
				iter.remove();
				// Stops at the first match, so at most one element is removed even when several
				// share the same id and location; removing through the iterator lets the list
				// change during the walk.
				break;
			}
			
		}    
	
	}



	public void assessConflict() throws ConflictException {

		ArrayList<Hashtable<String, Object>> screenDefinitions = (ArrayList<Hashtable<String, Object>>) getParent()
				.getContext();
		
		Iterator iter = screenDefinitions.iterator();
		String itemID = "";
		Hashtable<String, Object> part;
		ConflictImpl c;
		boolean itemFound = false;


		if (item.get("044") != null) {
			itemID = (String) item.get("044");
		}
		while (iter.hasNext()) {
			part = (Hashtable<String, Object>) iter.next();
			
			if (part.get("044") != null
					&& part.get("044").equals(itemID)
					&& BFTCMsgCustomisationAnalyser.getLocation(item).equals(BFTCMsgCustomisationAnalyser.getLocation(part))) {
	
				itemFound = true;

				break;
			}
		}
		// Reported only when the whole list has been walked without a match; an empty list always
		// reports the conflict.
		if (!itemFound) {
			c = new AttributeDoesNotExist();
			handleConflict(c);
		}
	}

	public Hashtable<String, Object> getItem() {
		return item;
	}

}
