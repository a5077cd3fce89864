/*
 * Checks that the expression editor's mapper content provider turns a name in a mapping table back
 * into the expression's own input tag. The expression is a wrapper whose "006" table holds one
 * attribute, and that attribute carries its input tags under "113". A separate wrapper's "022"
 * table lists input names under a micro-flow tag's unique key. The provider is given both
 * wrappers, and then getMappings resolves the names for that tag.
 */
package com.fennomex.bankfusion.bpdesigner.expressioneditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fennomex.bankfusion.bpdesigner.mapper.tags.Reference;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

/**
 * Expression editor mapper tree: the "022" table holds, under the unique key of a micro-flow tag,
 * the names of the expression's input tags that take that tag's value.
 */
public class EXDMapperContentProviderTest {

    @Test
    public void mappingsOfAMappedTagAreTheInputTagsNamedInTheTable() {
        Attribute amount = tag("E", "AMOUNT");
        Hashtable inTags = new Hashtable();
        inTags.put("AMOUNT", amount);
        Attribute main = tag("E", "Attribute");
        main.setProperty("113", inTags);
        Hashtable attributes = new Hashtable();
        attributes.put("Attribute", main);
        MetaDataWrapper expression = new MetaDataWrapper();
        expression.setProperty("006", attributes);

        Attribute balance = tag("4", "Balance");
        Hashtable mapping = new Hashtable();
        // The key is the micro-flow tag's unique key, built from the properties set by tag(). The
        // value is a mutable list of input names, not of tags.
        mapping.put(balance.getUniqueKey(), new ArrayList(Arrays.asList("AMOUNT")));
        MetaDataWrapper mappingWrapper = new MetaDataWrapper();
        mappingWrapper.setProperty("022", mapping);

        EXDMapperContentProvider provider = new EXDMapperContentProvider();
        provider.setExpression(expression);
        provider.setMappingWrapper(mappingWrapper);
        List mappings = provider.getMappings(balance);

        assertEquals(1, mappings.size());
        // assertSame rather than assertEquals: the reference must wrap the very Attribute stored
        // in the input-tag table.
        assertSame(amount, ((Reference) mappings.get(0)).getAttr());
    }

    /**
     * Builds a minimal tag of type "019" for the given step id and name. These are the properties
     * the unique key is read from.
     */
    private static Attribute tag(String stepId, String name) {
        Attribute tag = new Attribute();
        tag.setProperty("004", name);
        tag.setProperty("027", stepId);
        tag.setProperty("080", "019");
        return tag;
    }
}
