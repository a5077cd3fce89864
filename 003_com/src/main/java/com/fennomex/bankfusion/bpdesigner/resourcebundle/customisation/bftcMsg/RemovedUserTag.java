/*
 * Records that a user tag was removed, and applies that removal to the parent's context, a table
 * of input tags keyed by tag name. assessConflict casts the parent to MessageNode to read both the
 * input tag table and the screen element list. It reports DeletedTagAddedToScreen when any screen
 * element's "044" value equals the removed name, and AttributeDoesNotExist when the table lacks
 * that name, so a single call can report both conflicts. apply removes the name from the table.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeDoesNotExist;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.DeletedTagAddedToScreen;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class RemovedUserTag extends CustomisationImpl {
	
	public static final String CVS_REVISION = "$Revision: 1.2 $";
	String removedTagName;
	
	 static {
		    Tracer.register(CVS_REVISION);
		 }
	
	public RemovedUserTag(String removedTagName) {
		this.removedTagName = removedTagName;
		setDescription("removed user tag " + removedTagName);

	}

	public void apply() throws ConflictException {
			
			Hashtable<String, Attribute> upgradeMsgInputTags = (Hashtable<String, Attribute>) getParent()
			.getContext();
			// Hashtable.remove leaves the table unchanged when the name is absent, and throws
			// NullPointerException for a null name.
			upgradeMsgInputTags.remove(this.removedTagName);
			
			
	}
			
	public void assessConflict() throws ConflictException {

		// The parent must be a MessageNode, such as UserTags, or this cast throws
		// ClassCastException.
		MessageNode messageNode = ((MessageNode) (getParent()));

		Hashtable<String, Attribute> upgradeMsgInputTags = messageNode.getInputTags();
		ArrayList<Hashtable<String, Object>> messageUI = messageNode.getScreenElements();
		Iterator<Hashtable<String, Object>> messageElementIter;
		Hashtable<String, Object> messageUIElement;
		ConflictImpl c;
		boolean itemFound = false;
		
		messageElementIter = messageUI.iterator();
		
		while (messageElementIter.hasNext()) {
			messageUIElement = messageElementIter.next();
			if (messageUIElement.get("044") != null
					&& messageUIElement.get("044").equals(removedTagName)) {
				itemFound = true;
				break;
				
			}
			
		}
		// Only one conflict is raised, however many screen elements carry the removed name,
		// because the loop breaks at the first one.
		if (itemFound) {
			c = new DeletedTagAddedToScreen();
			handleConflict(c);
		}
		

		
		if (!upgradeMsgInputTags.containsKey(this.removedTagName)) {
			c = new AttributeDoesNotExist();
			handleConflict(c);
		}
	}


	
}
