package com.oblatro.bankfusion.artefactdependency.lookup;

import static org.junit.Assert.assertFalse;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Hashtable;

import org.junit.Test;

/**
 * The first comparison of a micro-flow (".bfm") whose validator list is known only for
 * the current version compares the tags instead of failing.
 */
public class ViolationLookupValidatorsTest {

    /** A micro-flow lookup as a sub-system writes one: the tags come from the message wrapper. */
    private static final class MicroflowLookup extends AbstractViolationLookupImpl {

        MicroflowLookup(Hashtable tags) {
            super("Artefacts/Microflows/Flow.bfm", tags);
        }

        protected Hashtable collectInputTags(Object msgWrapper) {
            return (Hashtable) msgWrapper;
        }

        public void collectInitTags(Object clientWrapper) {
        }
    }

    private static Hashtable tags(String name) {
        Attribute tag = new Attribute();
        tag.setProperty("004", name);
        tag.setProperty("009", DataType.STRING);
        Hashtable tags = new Hashtable();
        tags.put(name, tag);
        return tags;
    }

    @Test
    public void aValidatorListKnownOnlyForTheCurrentVersionIsCompared() {
        MicroflowLookup lookup = new MicroflowLookup(tags("AMOUNT"));
        lookup.currInputTags = tags("AMOUNT");
        lookup.initValidatorsList = null;
        lookup.currValidatorsList = new ArrayList();
        lookup.currValidatorsList.add("CURRENCY");

        // Unchanged tag, not a validator in either version: nothing to report.
        assertFalse(lookup.detectViolations());
    }
}
