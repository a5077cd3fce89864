/*
 * Sets a new value under metadata key "303" on one user tag, looked up by name in the parent's
 * context, a table of attributes keyed by tag name. assessConflict reports AttributeDoesNotExist
 * when the name is absent, and apply does nothing in that case.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeDoesNotExist;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

/**
 * Performs the customisation of altering the base attribute of a attribute tagged as a user tag
 * 
 */
public class ChangedUserTagBaseAttribute extends CustomisationImpl {

	static {
		Tracer.register(ChangedUserTagBaseAttribute.CVS_REVISION);
	}

	/**
	 * Key into the context table naming the tag to change.
	 */
	String baseTagName;

	/**
	 * Value stored under "303"; it replaces whatever the tag held there.
	 */
	String newBaseAttribute;

	/**
	 * Default Constructor.
	 * @param baseTagName
	 * @param newBaseAttribute
	 */
	public ChangedUserTagBaseAttribute(String baseTagName, String newBaseAttribute) {
		this.baseTagName = baseTagName;
		this.newBaseAttribute = newBaseAttribute;
		setDescription("changed base Attribute for user tag " + baseTagName);
	}

	public void apply() throws ConflictException {
		Hashtable<String, Attribute> upgradeMsgInputTags = (Hashtable<String, Attribute>) getParent().getContext();
		Attribute attributeToUpgrade = (upgradeMsgInputTags.get(baseTagName));
		// An absent name is skipped here without raising a conflict; only assessConflict reports
		// it.
		if (null != attributeToUpgrade)
			attributeToUpgrade.getMetaData().put("303", newBaseAttribute);
	}

	public void assessConflict() throws ConflictException {
		Hashtable<String, Attribute> upgradeMsgInputTags = (Hashtable<String, Attribute>) getParent().getContext();
		if (!upgradeMsgInputTags.containsKey(baseTagName)) {
			handleConflict(new AttributeDoesNotExist());
		}

	}

	public static final String CVS_REVISION = "$Revision: 1.2 $"; //$NON-NLS-1$

}
