/*
 * Collects, up front, every attribute whose key fully matches a tag-marker regex across a list of
 * process steps, then hands the matches out through a plain Iterator. For each step the
 * constructor swaps in the wrapper held under property 023 and scans its maps under 019 and then
 * 020, descending depth-first into nested maps kept on each attribute under 006. Each match
 * becomes an Entry holding the key, the attribute, the map containing it and the step, which
 * Microflow uses to change values or replace attributes in place.
 */
package com.oblatro.bankfusion.artifacts.internal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class AttributeIterator implements Iterator<AttributeIterator.Entry> {

    public static final String  cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(AttributeIterator.cvsRevision);
    }
    
    /**
     * The tags map of an Entry is the map the attribute was found in, which for a nested attribute
     * is the nested map rather than the step's top-level map.
     */
    public class Entry{

        private String                  attrId;
        private Attribute               attr;
        private Map<String, Attribute>  tags;
        private Wrapper                 step;

        
        public Entry(String id, Attribute attribute, Map<String, Attribute> tags, Wrapper step) {
            this.attrId = id;
            this.attr = attribute;
            this.tags = tags;
            this.step = step;
        }
        
        public String getAttrId() {
            return attrId;
        }

        public Attribute getAttr() {
            return attr;
        }

        public Map<String, Attribute> getTags() {
            return tags;
        }

        public Wrapper getBpStep() {
            return step;
        }        
    }
    
    
    private Iterator<Entry> iterator;
    
    public AttributeIterator(ArrayList<Wrapper> bpSteps, String tagMarker) {
        // Pattern.compile throws PatternSyntaxException for an invalid marker, before any step is
        // read.
        Pattern pattern = Pattern.compile(tagMarker);
        List<Entry> matchedTags = new ArrayList<Entry>();
        // A null step list yields an iterator with no elements.
        if (bpSteps != null) {
            for (Wrapper bpStep : bpSteps) {
                bpStep = (Wrapper) bpStep.getProperty("023");    //$NON-NLS-1$ fatomwrapper

                Map<String, Attribute> tags = (Map<String, Attribute>) bpStep.getProperty("019");    // inputsFlat //$NON-NLS-1$
                matchTags(tags, matchedTags, pattern, bpStep);
                tags = (Map<String, Attribute>) bpStep.getProperty("020");    // outputsFlat //$NON-NLS-1$
                matchTags(tags, matchedTags, pattern, bpStep);
            }
        }

        // The matches are fixed here, so edits to the steps after construction are not seen by
        // this iterator.
        iterator = matchedTags.iterator();
    }

    @SuppressWarnings("unchecked")
    private void matchTags(Map<String, Attribute> tags, List<Entry> matchedTags, Pattern pattern, Wrapper bpStep) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        for (Iterator<Map.Entry<String, Attribute>> it = tags.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Attribute> entry = it.next();

            // An entry with a null key is skipped together with any nested map beneath it.
            if (entry.getKey() == null) {
                continue;
            }
            Attribute attribute = entry.getValue();
            // matches() needs the whole key to match: marker "acc.*" takes "accountId" but not
            // "myAccount".
            Matcher m = pattern.matcher(entry.getKey());
        	if (m.matches()) {
                matchedTags.add(new Entry(entry.getKey(), attribute, tags, bpStep));
            }
            // Nested maps are searched whether or not the parent key matched, so a non-matching
            // group can still contribute matching children.
            Map<String, Attribute> nested = (Map<String, Attribute>) attribute.getProperty("006");    //$NON-NLS-1$ complexAttribMap
            matchTags(nested, matchedTags, pattern, bpStep);
        }
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Entry next() {
        return iterator.next();
    }

    @Override
    public void remove() {
    }
}
