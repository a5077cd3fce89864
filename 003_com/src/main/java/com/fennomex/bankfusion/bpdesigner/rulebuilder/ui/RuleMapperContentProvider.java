package com.fennomex.bankfusion.bpdesigner.rulebuilder.ui;

import com.fennomex.bankfusion.bpdesigner.mapper.tags.MapperTreeContentProvider;
import com.fennomex.bankfusion.bpdesigner.mapper.tags.Reference;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Tree content for the rule mapper. Roots come from the rule's "019" table; mappings and
 * references come from mappingWrapper's "022" table.
 */
public class RuleMapperContentProvider extends MapperTreeContentProvider {

    public static final String cvsRevision = "$Revision: 1.8 $";    

    static {
        Tracer.register(cvsRevision);
    }

    private Wrapper rule;
    
    private Wrapper mappingWrapper;

    /**
     * Only rule is cleared; mappingWrapper keeps its reference.
     */
    public void dispose() {
        super.dispose();
        rule = null;
    }
    
    /**
     * Input Fact Maps will be different, Keys (which are Attributes) will be
     * the same, but for Values (Attributes) the AttributeReference must be made up
     * 
     */
    
    protected ArrayList getMappings(Attribute attribute) {
        // mappingWrapper must be set here. A missing "022" table gives no mappings. Its lists hold
        // the names (Strings) of the rule's input facts the attribute is mapped to, as in
        // getReferences, so each name is read as the rule's "019" fact of that name.
        Hashtable mapping = (Hashtable) mappingWrapper
                .getProperty("022");
        return mapping == null ? new ArrayList()
                : getMappingsByName(attribute, mapping, rule, (Hashtable) rule.getProperty("019"));
    }
    

    protected ArrayList getReferences(Attribute attr) {
        ArrayList references = new ArrayList();
        Hashtable mapping = (Hashtable) mappingWrapper
                .getProperty("022");

        // No mappings defined yet
        if (mapping == null || mapping.isEmpty()) {
            return references;
        }

        Reference ref = null;
        Wrapper stepFatom = null;

        for (Enumeration e = mapping.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            // The step id is parsed from the key, and keys whose step is not in steps are skipped.
            String stepId = BPDUtil.parseUniqueKey(key,
                    "027");
            stepFatom = BPDUtil.getFatomById(stepId, steps);
            if (stepFatom == null) { // Mapping is for step not duplicated within
                // the BP
                continue;
            }

            ArrayList mapList = (ArrayList) mapping.get(key);

            for (Iterator i = mapList.iterator(); i.hasNext();) {
                // The list entries are attribute names (Strings), as getMappings also reads them.
                String descriptorAttribName = (String) i.next();
                if (attr.getName().equals(descriptorAttribName)) { // Found a
                    // direct
                    // name match
                    Attribute referrerAttr = getReferrerAttr(stepFatom, key);
                    // When no referrer attribute resolves, the Reference is built on the raw key
                    // so the entry can still be shown.
                    if (referrerAttr == null) {
                        ref = new Reference(mappingWrapper, key); // Wrapper maybe removed.
                    } 
                    else {
                        ref = new Reference(mappingWrapper, referrerAttr);
                    }
                    references.add(ref);
                }

            }

        }

        return references;
    }
    
    public Object getRoot() {
        // Roots are the values of the "019" table minus CURRENCY_CODE. Their order follows
        // Hashtable enumeration, not insertion.
        Hashtable transient_ = (Hashtable) rule.getProperty("019");
        ArrayList tags = new ArrayList();
        for (Enumeration e = transient_.elements(); e.hasMoreElements();) {
            Attribute a = (Attribute) e.nextElement();
            if ("CURRENCY_CODE".equals(a.getName())) {
                continue;
            }
            tags.add(a);
        }
        return tags;
    }

    public Wrapper getrule() {
        return rule;
    }

    public void setRule(Wrapper rule) {
        this.rule = rule;
    }

    public void setMappingWrapper(Wrapper transientProvider) {
        this.mappingWrapper = transientProvider;
    }
    
}
