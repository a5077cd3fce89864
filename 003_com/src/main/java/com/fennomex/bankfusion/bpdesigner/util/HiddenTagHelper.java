/*
 * Static helpers that create and maintain hidden tags, which are copies of one step's tag held in
 * another step, along with the mapping lists in each step's "022" table that link a hidden tag to
 * its counterpart. cloneTag builds the copy, and mapHiddenInTag and mapHiddenOutTag record a link.
 * The unmap methods undo a link and drop a list once it is empty. removeUnusedHiddenTags uses
 * TagReferenceHelper, through isOkToRemove, to delete hidden in and out tags that nothing refers
 * to, unlinking each first. It then adds hidden copies of the currency code tags that hidden
 * currency tags point to. The unmap and removal code expects hidden tag names to start with a step
 * id followed by ':'.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReferenceHelper;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HiddenTagHelper {
	
	public final static String CVSREVISION = "$Revision: 1.26 $";
	static {
		Tracer.register(CVSREVISION);
	}

    /**
     * Returns a new attribute named by destAttr's unique key, with "041" and "024" set true, "027"
     * taken from currentFatom, "080" set to tagType and "011" emptied. A null description becomes
     * the text "null" through the string concatenation.
     */
    public static Attribute cloneTag(Attribute destAttr, Wrapper currentFatom, String tagType) {
        String uKey = destAttr.getUniqueKey();
        String desc = (destAttr.getDescription() + "");

        Attribute newAttr = AttributeTypeFactory.getAttribute(destAttr, uKey, desc);
        // For complex data or complex root data, the root type is copied explicitly onto the new
        // attribute.
        if(DataType.COMPLEX.equals(destAttr.getDataType()) 
                || DataType.COMPLEX.equals(destAttr.getRootDataType())) {
            newAttr.setRootDataType(destAttr.getRootDataType());
        }
        newAttr.setProperty("041", Boolean.TRUE);
        newAttr.setProperty("027", currentFatom.getProperty("027"));
        newAttr.setProperty("080", tagType);
        newAttr.setProperty("024", Boolean.TRUE);
        newAttr.getMetaData().remove("044");
        newAttr.getMetaData().remove("051");
        newAttr.setProperty("011", "");
        
        // carry the default value over only for mandatory tags
        Object object = destAttr.getMetaData().get("010");
        Object propValue = object;
        // A null default, or any default on an optional tag, is replaced by an empty string.
        if(propValue != null && (!destAttr.isOptional())) {
            newAttr.setProperty("010", propValue);
        }
        else {
            newAttr.setProperty("010", "");
        }
        newAttr.setMinOccurs(destAttr.getMinOccurs());
        newAttr.setMaxOccurs(destAttr.getMaxOccurs());
        newAttr.setNullable(destAttr.isNullable());
        
        /*
         *  if it is a vector clone this if it has columns..
         */
        if (DataType.VECTOR.equals(newAttr.getDataType())) {
            Hashtable newColumns = new Hashtable();
            // The column table is read from the new attribute as the factory built it. Each column
            // is rebuilt under the same key and name, stamped like the parent, with "051" set to
            // the new attribute's ID. The rebuilt table then replaces the old one.
            Hashtable columns = (Hashtable) newAttr.getProperty("006");
            if (columns != null) {
                Object key = null;
                Attribute column = null;
                String cDesc = null;
                Attribute newColumn = null;
                for (Iterator keys = columns.keySet().iterator(); keys.hasNext();) {
                    key = keys.next();
                    column = (Attribute) columns.get(key);
                    // A null column description becomes an empty string here, unlike the parent's,
                    // which becomes "null".
                    cDesc = (column.getDescription() != null) ? column.getDescription() : "";
                    newColumn = AttributeTypeFactory.getAttribute(column, column.getName(), cDesc);
                    newColumn.setProperty("041", Boolean.TRUE);
                    newColumn.setProperty("027", currentFatom
                            .getProperty("027"));
                    newColumn.setProperty("080", tagType);
                    newColumn.setProperty("051", newAttr.getID());
                    newColumns.put(key, newColumn);
                }
                newAttr.getMetaData().put("006", newColumns);
            }
        }
        /*
         * If it is an EXPRESSION. Remove the Expression and other depended meta from tag. Here we
         * are using just datatype from expression but not expresion.
         */
        if (DataType.EXPRESSION.equals(newAttr.getDataType())) {
            // The type the expression yields, from BPDUtil, is stored in "009". For types other
            // than complex, the value and "011" start at that type's initial value; complex types
            // keep the value the factory produced.
            DataType dType = BPDUtil.getExpressionlessType(newAttr);
            
            if(!dType.equals(DataType.COMPLEX))
            {
            	Object initValue = dType.getInitialValue();
            	
	            newAttr.setValue(initValue);
	            newAttr.setProperty("011", initValue);
            }
            
            newAttr.setProperty("009", dType);
            newAttr.getMetaData().remove("113");
            newAttr.getMetaData().remove("089");
            newAttr.getMetaData().remove("112");
        }
        //for JAVA OBJECTS - we don't have any value type hence we have to reset it
        if ( DataType.JAVA_OBJECT.equals(newAttr.getDataType()) ){
            newAttr.setProperty("011", "");
            newAttr.setProperty("010", "");
        }

        return newAttr;
    }

    /**
     * Adds hidden to the source step's "022" list under destAttr's unique key, creating the list
     * on first use and skipping a tag already present. The source step is the one in bpSteps whose
     * id equals destAttr's "027"; it must exist and hold a "022" Hashtable, or a
     * NullPointerException follows.
     */
    public static void mapHiddenInTag(Attribute hidden, Attribute destAttr, List bpSteps) {
        Wrapper sourceFatom = BPDUtil.getFatomById((String) destAttr.getProperty("027"), bpSteps);
        Hashtable mappers = (Hashtable) sourceFatom.getProperty("022");
        String uKey = destAttr.getUniqueKey();

        ArrayList refs = (ArrayList) mappers.get(uKey);
        if (refs == null) {
            refs = new ArrayList();
            mappers.put(uKey, refs);
        }
        if (!refs.contains(hidden))
            refs.add(hidden);
    }

    /**
     * Keyed the other way round from mapHiddenInTag: the current step's "022" list under the
     * hidden tag's unique key collects destAttr. The list is put back on every call, which also
     * stores a newly created one.
     */
    public static void mapHiddenOutTag(Attribute hidden, Attribute destAttr, Wrapper currentStep) {
        Hashtable stepMappings = (Hashtable) currentStep.getProperty("022");

        ArrayList tagMappings = (ArrayList) stepMappings.get(hidden.getUniqueKey());

        if (tagMappings == null)
            tagMappings = new ArrayList();

        if (!tagMappings.contains(destAttr))
            tagMappings.add(destAttr);

        stepMappings.put(hidden.getUniqueKey(), tagMappings);

    }

    /**
     * The source step id is the part of attr's name before the first ':', and the whole name is
     * the mapping key, matching the unique key cloneTag named the copy after. A name without ':'
     * makes substring throw. Nothing changes when the step is absent or has no list for the key,
     * and an emptied list is removed.
     */
    public static void unmapHiddenInTag(Attribute attr, List bpSteps) {
        String sourceKey = attr.getName();
        String sourceStepId = sourceKey.substring(0, sourceKey.indexOf(':'));
        Wrapper sourceFatom = BPDUtil.getFatomById(sourceStepId, bpSteps);
        if (sourceFatom == null)
            return;
        Hashtable mapping = (Hashtable) sourceFatom.getProperty("022");
        ArrayList tagMapping = (ArrayList) mapping.get(sourceKey);

        if (tagMapping != null) {
            tagMapping.remove(attr);
            if (tagMapping.isEmpty())
                mapping.remove(sourceKey);
        }

    }

    /**
     * Returns quietly when no list exists; otherwise it removes destAttr and drops the entry once
     * its list is empty.
     */
    public static void unmapHiddenOutTag(Attribute hidden, Attribute destAttr, Wrapper currentStep) {
        Hashtable stepMappings = (Hashtable) currentStep.getProperty("022");

        ArrayList tagMappings = (ArrayList) stepMappings.get(hidden.getUniqueKey());

        if (tagMappings == null)
            return;
        tagMappings.remove(destAttr);
        if (tagMappings.isEmpty())
            stepMappings.remove(hidden.getUniqueKey());

    }


    /**
     * True when TagReferenceHelper reports no references to attr anywhere in bpSteps.
     */
    public static boolean isOkToRemove(List bpSteps, Attribute attr) {
        ArrayList refList = new ArrayList();

        refList.addAll(TagReferenceHelper.getTagReferences(bpSteps, attr));

        return refList.isEmpty();
    }

    /**
     * Makes three passes over the current step: hidden in tags, hidden out tags, then hidden
     * currency in tags. The step must hold "019", "020" and "022" Hashtables.
     */
    public static void removeUnusedHiddenTags(Wrapper currentStep, List bpSteps) {
        Hashtable inTags = (Hashtable) currentStep.getProperty("019");
        for (Enumeration elements = inTags.elements(); elements.hasMoreElements();) {
            Attribute attr = (Attribute) elements.nextElement();
            if (attr.isHidden()) {
                // A hidden in tag with this particular name, compared ignoring case, is kept even
                // when nothing refers to it.
                if ((!attr.getName().equalsIgnoreCase("ENDPOINTID_\u00fe"))
                        && isOkToRemove(bpSteps, attr)) {
                    // The link in the source step goes first, then the current step's own mapping
                    // entry, then the in tag itself.
                    unmapHiddenInTag(attr, bpSteps);

                    Hashtable mapping = (Hashtable) currentStep.getProperty("022");
                    mapping.remove(attr.getUniqueKey());
                    inTags.remove(attr.getName());
                }
            }
        }
        Hashtable outTags = (Hashtable) currentStep.getProperty("020");
        for (Enumeration elements = outTags.elements(); elements.hasMoreElements();) {
            Attribute attr = (Attribute) elements.nextElement();
            if (attr.isHidden() && isOkToRemove(bpSteps, attr)) {
                String sourceKey = attr.getName();
                // The name carries the step id, table key and tag name. For "S1:019:AMOUNT", the
                // step id is "S1", the three characters after the first ':' give "019" as the
                // property holding the tag table, and the text after the last ':' gives "AMOUNT".
                String destStepId = sourceKey.substring(0, sourceKey.indexOf(':'));
                int tagTypeInd = sourceKey.indexOf(':');
                destStepId = sourceKey.substring(0, tagTypeInd);
                Wrapper destFatom = BPDUtil.getFatomById(destStepId, bpSteps);
                Attribute destAttr = null;
                // When the step isn't in bpSteps, destAttr stays null and null is what
                // unmapHiddenOutTag is asked to remove.
                if (destFatom != null) {
                    Hashtable destTags = (Hashtable) destFatom.getProperty(sourceKey.substring(
                            tagTypeInd + 1, tagTypeInd + 4));
                    destAttr = (Attribute) destTags.get(sourceKey
                            .substring(sourceKey.lastIndexOf(':') + 1));
                }
                unmapHiddenOutTag(attr, destAttr, currentStep);
                Hashtable mapping = (Hashtable) currentStep.getProperty("022");
                mapping.remove(attr.getUniqueKey());
                outTags.remove(attr.getName());
            }
        }
        Enumeration elements = inTags.elements();
        Wrapper fatom = null;
        Map tags = null;
        Object currCodeId = null;
        Attribute currCodeAttr = null;
        Attribute hiddenCurrCodeAttr = null;
        while(elements.hasMoreElements()) {
            Attribute attr = (Attribute) elements.nextElement();
            // A hidden currency tag whose "117" names a code tag gets a hidden copy of that code
            // tag, taken from the "019" table of the step named in its own unique key. A missing
            // "117", step or code tag skips it.
            if(attr.isHidden() && DataType.CURRENCY.equals(attr.getDataType())) {
                currCodeId = attr.getProperty("117");
                if(currCodeId == null) {
                    continue;
                }
                fatom = BPDUtil.getFatomById(BPDUtil.parseUniqueKey(attr.getName(),
                        "027"), bpSteps);
                if(fatom == null) {
                    continue;
                }
                tags = (Map) fatom.getProperty("019");
                currCodeAttr = (Attribute)tags.get(currCodeId);
                if(currCodeAttr == null) {
                    continue;
                }
                hiddenCurrCodeAttr = HiddenTagHelper.cloneTag(currCodeAttr, currentStep, 
                        "019");
                // A copy already present under that name is neither remapped nor replaced, so
                // repeated calls don't add it twice.
                if(inTags.containsKey(hiddenCurrCodeAttr.getName())) {
                    continue;
                }
                HiddenTagHelper.mapHiddenInTag(hiddenCurrCodeAttr, currCodeAttr, bpSteps);
                inTags.put(hiddenCurrCodeAttr.getName(), hiddenCurrCodeAttr);
            }
        }
    }
}
