/*
 * Checks that BPDiagram.checkStepForMappings reports every mapped input tag of a step being
 * removed, each with only its own mapping. Six inputs of step 3 are each mapped from a distinct
 * output of step 2 through step 3's "022" table. The diagram's step list wraps both steps. The
 * caller's result table is filled in place, keyed by the input tag, and each entry holds a list of
 * TagReference objects.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReference;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

/**
 * Deleting a step: before a step is removed the designer collects, for each of its tags
 * that is mapped, the mappings held on the step (checkStepForMappings); any found blocks the
 * removal and is listed per tag in the references dialog.
 */
public class StepRemovalMappingsTest {

    @Test
    public void everyMappedTagIsFoundWithItsOwnMappings() {
        Wrapper source = step("2", "Source2");
        Wrapper removed = step("3", "Removed3");
        List bpSteps = new ArrayList();
        bpSteps.add(bpStep(source));
        bpSteps.add(bpStep(removed));
        Hashtable mapping = (Hashtable) removed.getProperty("022");
        List inputs = new ArrayList();
        // With six mappings, each input inN must get back exactly outN. A reference attached to
        // the wrong tag, or one that was dropped, breaks a count or a label below.
        for (int i = 0; i < 6; i++) {
            Attribute input = tag(removed, "019", "in" + i);
            Attribute from = tag(source, "020", "out" + i);
            mapping.put(input.getUniqueKey(), new ArrayList(Arrays.asList(from)));
            inputs.add(input);
        }

        Hashtable referred = new Hashtable();
        // The referred table goes in empty and is filled by the call. The second argument is the
        // removed step's input table ("019"), whose tags are the ones checked.
        new BPDiagram().checkStepForMappings(referred, (Hashtable) removed.getProperty("019"), removed, bpSteps);

        assertEquals(6, referred.size());
        for (int i = 0; i < 6; i++) {
            // Looked up by the Attribute object itself, not by its unique key.
            List refs = (List) referred.get(inputs.get(i));
            assertEquals(1, refs.size());
            // The second key of the reference is the source label "step name - tag name - Output".
            // For i = 3 that is "Source2 - out3 - Output".
            assertEquals("Source2 - out" + i + " - Output", ((TagReference) refs.get(0)).keys.get(1));
        }
    }

    /**
     * Wraps a step under "023", the form in which the diagram's step list is passed to the check.
     */
    private static Wrapper bpStep(Wrapper fatom) {
        MetaDataWrapper bpStep = new MetaDataWrapper();
        bpStep.setProperty("023", fatom);
        return bpStep;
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

    /**
     * Creates a tag and registers it under its name in the step's table for tagType. "019" tags
     * therefore sit among the step's inputs and "020" tags among its outputs.
     */
    private static Attribute tag(Wrapper fatom, String tagType, String name) {
        Attribute tag = new Attribute();
        tag.setProperty("004", name);
        tag.setProperty("009", DataType.STRING);
        tag.setProperty("027", fatom.getProperty("027"));
        tag.setProperty("080", tagType);
        tag.setProperty("017", fatom);
        ((Hashtable) fatom.getProperty(tagType)).put(name, tag);
        return tag;
    }
}
