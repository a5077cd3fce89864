package com.fennomex.bankfusion.bpdesigner.rulebuilder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fennomex.bankfusion.bpdesigner.mapper.tags.Reference;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

/**
 * Rule mapper tree: the rule tag's "022" table holds, under the unique key of a micro-flow tag,
 * the names of the rule's input facts that take that tag's value.
 */
public class RuleMapperContentProviderTest {

    /**
     * Micro-flow tag Balance of step 4 is mapped to the rule's fact AMOUNT: its mappings lead to
     * that fact.
     */
    @Test
    public void mappingsOfAMappedTagAreTheFactsNamedInTheTable() {
        Attribute amount = tag("R", "AMOUNT");
        Hashtable facts = new Hashtable();
        facts.put("AMOUNT", amount);
        MetaDataWrapper rule = new MetaDataWrapper();
        rule.setProperty("019", facts);

        Attribute balance = tag("4", "Balance");
        Hashtable mapping = new Hashtable();
        mapping.put(balance.getUniqueKey(), new ArrayList(Arrays.asList("AMOUNT")));
        MetaDataWrapper ruleTag = new MetaDataWrapper();
        ruleTag.setProperty("022", mapping);

        RuleMapperContentProvider provider = new RuleMapperContentProvider();
        provider.setRule(rule);
        provider.setMappingWrapper(ruleTag);
        List mappings = provider.getMappings(balance);

        assertEquals(1, mappings.size());
        assertSame(amount, ((Reference) mappings.get(0)).getAttr());
    }

    private static Attribute tag(String stepId, String name) {
        Attribute tag = new Attribute();
        tag.setProperty("004", name);
        tag.setProperty("027", stepId);
        tag.setProperty("080", "019");
        return tag;
    }
}
