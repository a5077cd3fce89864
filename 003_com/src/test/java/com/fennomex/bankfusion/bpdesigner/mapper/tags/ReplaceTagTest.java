package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReference;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.querybuilder.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * Converting an old micro-flow: a step inside a complex iteration refers to a column tag
 * of the iterated vector through a mapping, an expression and a query; the conversion finds those
 * references (checkForCIC) and points each one at the iterator's new output tag (replaceTag).
 */
public class ReplaceTagTest {

    private Wrapper step;

    private Attribute oldTag;

    private Attribute newTag;

    private Attribute input;

    private Attribute expression;

    private Query query;

    @Before
    public void steps() {
        Wrapper source = step("2", "Source2");
        oldTag = tag(source, "020", "AMOUNT", DataType.STRING);
        Wrapper iterator = step("3", "Iterator3");
        newTag = tag(iterator, "020", "AMOUNT", DataType.STRING);
        step = step("4", "Use4");
        input = tag(step, "019", "value", DataType.STRING);
        // the step's input "value" is mapped from the column tag
        ((Hashtable) step.getProperty("022")).put(input.getUniqueKey(), new ArrayList(Arrays.asList(oldTag)));
        // an expression tag takes the column tag as its input "a" (unique key -> input names)
        expression = tag(step, "019", "formula", DataType.EXPRESSION);
        Hashtable expMapping = new Hashtable();
        expMapping.put(oldTag.getUniqueKey(), new ArrayList(Arrays.asList("a")));
        expression.setProperty("022", expMapping);
        // a query tag has the column tag as its second parameter
        Attribute queryTag = tag(step, "019", "lookup_QB_", DataType.QUERY);
        query = new Query();
        query.setQueryParameters(new Vector(Arrays.asList(input, oldTag)));
        queryTag.setProperty("111", query);
    }

    @Test
    public void everyReferenceMovesToTheNewTag() {
        List refs = BPDMapperReferences.checkForCIC(step, oldTag);
        assertEquals(3, refs.size());
        for (Iterator i = refs.iterator(); i.hasNext();) {
            BPDMapperReferences.replaceTag(newTag, step, (TagReference) i.next());
        }
        Hashtable mapping = (Hashtable) step.getProperty("022");
        assertEquals(1, mapping.size());
        assertEquals(Arrays.asList(newTag), mapping.get(input.getUniqueKey()));
        Hashtable expMapping = (Hashtable) expression.getProperty("022");
        assertFalse(expMapping.containsKey(oldTag.getUniqueKey()));
        assertEquals(Arrays.asList("a"), expMapping.get(newTag.getUniqueKey()));
        assertEquals(Arrays.asList(input, newTag), query.getQueryParameters());
    }

    private static Wrapper step(String id, String name) {
        MetaDataWrapper fatom = new MetaDataWrapper();
        fatom.setProperty("027", id);
        fatom.setProperty("004", name);
        fatom.setProperty("019", new Hashtable());
        fatom.setProperty("020", new Hashtable());
        fatom.setProperty("022", new Hashtable());
        return fatom;
    }

    private static Attribute tag(Wrapper fatom, String tagType, String name, DataType type) {
        Attribute tag = new Attribute();
        tag.setProperty("004", name);
        tag.setProperty("009", type);
        tag.setProperty("027", fatom.getProperty("027"));
        tag.setProperty("080", tagType);
        tag.setProperty("017", fatom);
        ((Hashtable) fatom.getProperty(tagType)).put(name, tag);
        return tag;
    }
}
