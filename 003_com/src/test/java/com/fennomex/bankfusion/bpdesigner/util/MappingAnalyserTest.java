package com.fennomex.bankfusion.bpdesigner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mapping analysis that synchronisation runs before it removes a tag the
 * server no longer publishes (a tag something is mapped from stays), and that marks the mappings
 * of a micro-flow that cannot be resolved. Run outside the workbench, so no marker is written.
 */
public class MappingAnalyserTest {

    @BeforeClass
    public static void outsideTheWorkbench() {
        System.setProperty("isNonEclipse", "true");
    }

    @AfterClass
    public static void backToDefault() {
        System.clearProperty("isNonEclipse");
    }

    /**
     * GetBankFusionProperty2.value mapped into UpdateDefaultValue3.datatype is a reference of value;
     * a mapping that names a step not in the micro-flow is not.
     */
    @Test
    public void referencesOfMappedTags() {
        Wrapper source = fatom("2");
        Attribute value = tag(source, "020", "value");
        Attribute key = tag(source, "019", "key");
        Wrapper destination = fatom("3");
        Attribute datatype = tag(destination, "019", "datatype");
        Attribute displayType = tag(destination, "019", "displayType");
        map(destination, datatype, value);
        // a mapping from a step that is gone
        Attribute gone = new Attribute(key);
        gone.setProperty("027", "9");
        map(destination, displayType, gone);

        MappingAnalyser analyser = new MappingAnalyser(microflow(source, destination));
        analyser.setMapperChart();

        assertTrue(analyser.isReferenced(value));
        assertEquals(Arrays.asList(datatype), analyser.getMappersInput().get(value.getUniqueKey()));
        assertFalse(analyser.isReferenced(key));
        assertFalse(analyser.getMappersInput().containsKey(gone.getUniqueKey()));
        assertEquals(source, analyser.getStepsByID().get("2"));
    }

    private static Wrapper microflow(Wrapper... fatoms) {
        List steps = new ArrayList();
        for (int i = 0; i < fatoms.length; i++) {
            MetaDataWrapper step = new MetaDataWrapper();
            step.setProperty("023", fatoms[i]);
            steps.add(step);
        }
        MetaDataWrapper microflow = new MetaDataWrapper();
        microflow.setProperty("039", steps);
        return microflow;
    }

    private static void map(Wrapper fatom, Attribute to, Attribute from) {
        List sources = new ArrayList();
        sources.add(from);
        ((Hashtable) fatom.getProperty("022")).put(to.getUniqueKey(), sources);
    }

    private static Wrapper fatom(String id) {
        MetaDataWrapper fatom = new MetaDataWrapper();
        fatom.setProperty("027", id);
        fatom.setProperty("004", "Step" + id);
        fatom.setProperty("019", new Hashtable());
        fatom.setProperty("020", new Hashtable());
        fatom.setProperty("022", new Hashtable());
        return fatom;
    }

    private static Attribute tag(Wrapper fatom, String tagType, String name) {
        Attribute tag = new Attribute();
        tag.setProperty("004", name);
        tag.setProperty("009", DataType.STRING);
        tag.setProperty("027", fatom.getProperty("027"));
        tag.setProperty("080", tagType);
        ((Hashtable) fatom.getProperty(tagType)).put(name, tag);
        return tag;
    }
}
