package com.fennomex.bankfusion.bpdesigner.expressioneditor.ui;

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
 * Mapper tree content provider for the Expression Editor. Roots come from the expression's tags.
 * Mappings and references come from the table in property "022" of the mapping wrapper. Set both
 * the expression and the mapping wrapper before the tree asks for content, because the methods
 * below use them without null checks.
 */
public class EXDMapperContentProvider extends MapperTreeContentProvider {
    public static final String cvsRevision = "$Revision: 1.8 $";
    static {
        Tracer.register(cvsRevision);
    }
    private Wrapper expression;

    private Wrapper mappingWrapper;
    /**
     * @see MapperTreeContentProvider#dispose()
     */
    @Override
    public void dispose() {
        super.dispose();
        // Only the expression is cleared, so getRoot must not run after dispose. The mapping
        // wrapper is kept.
        expression = null;
    }
    /**
     * @see com.fennomex.bankfusion.bpdesigner.mapper.tags.MapperTreeContentProvider#getMappings(com.fennomex.bankfusion.core.attributes.Attribute)
     */
    @Override
    protected ArrayList getMappings(Attribute attr) {
        // This table maps attribute unique keys to lists of the names (Strings) of the expression's
        // input tags, as getReferences reads it, so each name is read as the input tag of that name.
        // A missing table gives no mappings.
        Hashtable mapping = (Hashtable) mappingWrapper.getProperty("022");
        return mapping == null ? new ArrayList() : getMappingsByName(attr, mapping, expression, getInTags());
    }
    /**
     * @see com.fennomex.bankfusion.bpdesigner.mapper.tags.MapperTreeContentProvider#getReferences(com.fennomex.bankfusion.core.attributes.Attribute)
     */
    @Override
    protected ArrayList getReferences(Attribute attr) {
        ArrayList references = new ArrayList();
        Hashtable mapping = (Hashtable) mappingWrapper.getProperty("022");

        // A missing or empty table gives an empty list rather than failing.
        if (mapping == null || mapping.isEmpty()) {
            return references;
        }

        Enumeration e = mapping.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();

            // Each key carries a step id. Keys whose step is not in steps are skipped.
            String stepId = BPDUtil.parseUniqueKey(key, "027");

            Wrapper stepFatom = BPDUtil.getFatomById(stepId, steps);

            if (stepFatom == null) {
                continue;
            }

            ArrayList mapList = (ArrayList) mapping.get(key);

            Iterator i = mapList.iterator();

            while (i.hasNext()) {
                // Here the list entries are read as attribute names and matched against attr's
                // name.
                String descriptorAttribName = (String) i.next();

                if (attr.getName().equals(descriptorAttribName)) {
                    Attribute referrerAttr = getReferrerAttr(stepFatom, key);
                    // If the referrer attribute cannot be resolved, the reference keeps the raw
                    // key so the label provider can show a warning for it.
                    Reference ref = referrerAttr == null ? new Reference(mappingWrapper, key) : new Reference(mappingWrapper, referrerAttr);
                    references.add(ref);
                }
            }
        }
        return references;
    }
    /**
     * @see com.fennomex.bankfusion.bpdesigner.mapper.tags.MapperTreeContentProvider#getRoot()
     */
    @Override
    public Object getRoot() {
        Hashtable inTags = getInTags();

        // The CURRENCY_CODE attribute is left out of the root tags.
        ArrayList tags = new ArrayList();
        // Hashtable enumeration order is unspecified, so the order of root tags may vary between
        // calls.
        Enumeration elements = inTags.elements();
        while (elements.hasMoreElements()) {
            Attribute tagAttr = (Attribute) elements.nextElement();
            if ("CURRENCY_CODE".equals(tagAttr.getName())) {
                continue;
            }
            tags.add(tagAttr);
        }

        return tags;
    }
    /**
     * The expression's input tags, keyed by name: "113" of its "006" entry "Attribute".
     */
    private Hashtable getInTags() {
        Hashtable attributes = (Hashtable) expression.getProperty("006");
        Attribute attribute = (Attribute) attributes.get("Attribute");
        return (Hashtable) attribute.getProperty("113");
    }

    /**
     * Returns the expression.
     * 
     * @return Wrapper
     */
    public Wrapper getExpression() {
        return expression;
    }

    /**
     * Sets the expression.
     * 
     * @param expression The expression to set
     */
    public void setExpression(Wrapper expression) {
        this.expression = expression;
    }

    public void setMappingWrapper(Wrapper mappingWrapper) {
        this.mappingWrapper = mappingWrapper;
    }

}
