/*
 * Copies the value under metadata key "011" from a supplied attribute onto the user tag of the
 * same name in the parent's context, a table of attributes keyed by tag name. assessConflict
 * reports AttributeDoesNotExist when that name is absent, and apply then skips the write.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeDoesNotExist;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

/**
 * Performs the customisation of changing the default value of a user tag.
 *
 */
public class ChangedUserTagDefaultValue extends CustomisationImpl {

    static {
        Tracer.register(ChangedUserTagDefaultValue.CVS_REVISION);
    }

    String baseTagName;

    /**
     * Source attribute; only its "011" metadata value is read, when apply runs.
     */
    Attribute attribute;

    public ChangedUserTagDefaultValue(String baseTagName, Attribute attribute) {
        this.baseTagName = baseTagName;
        this.attribute = attribute;
        setDescription("changed default value for user tag " + baseTagName);

    }

    public void apply() throws ConflictException {
        Hashtable<String, Attribute> upgradeMsgInputTags = (Hashtable<String, Attribute>) getParent().getContext();
        // The value is read at apply time, so changes to the attribute's metadata made after
        // construction are carried over.
        String newDefaultValue = (String) (attribute.getMetaData().get("011"));

        Attribute attributeToUpgrade = (upgradeMsgInputTags.get(baseTagName));
        // An absent tag leaves the table untouched and raises nothing.
        if (null != attributeToUpgrade)
            attributeToUpgrade.getMetaData().put("011", newDefaultValue);
    }

    public void assessConflict() throws ConflictException {
        Hashtable<String, Attribute> upgradeMsgInputTags = (Hashtable<String, Attribute>) getParent().getContext();
        if (!upgradeMsgInputTags.containsKey(baseTagName)) {
            handleConflict(new AttributeDoesNotExist());
        }
    }

    public static final String CVS_REVISION = "$Revision: 1.2 $"; //$NON-NLS-1$

}
