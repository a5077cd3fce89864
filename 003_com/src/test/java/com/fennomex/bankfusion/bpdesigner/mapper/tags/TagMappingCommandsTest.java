package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.fennomex.bankfusion.bpdesigner.mapper.objects.ObjectMapCommand;
import com.fennomex.bankfusion.bpdesigner.mapper.objects.ObjectReference;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

/**
 * Mapping a tag: the commands the tag mapper runs on a step's mapping table ("022"), which
 * keeps, under the unique key of each input tag of the step, the tags of other steps mapped to it;
 * and their undo, which the mapper runs when the dialog is cancelled.
 */
public class TagMappingCommandsTest {

    private Wrapper step;

    private Attribute datatype;

    private Attribute value;

    private Attribute key;

    @Before
    public void steps() {
        Wrapper source = step("2", "GetBankFusionProperty2");
        value = tag(source, "020", "value");
        key = tag(source, "019", "key");
        step = step("3", "UpdateDefaultValue3");
        datatype = tag(step, "019", "datatype");
    }

    @Test
    public void mapThenUndoNewestFirst() {
        MapCommand mapValue = new MapCommand(step, datatype, value);
        MapCommand mapKey = new MapCommand(step, datatype, key);
        mapValue.execute();
        mapKey.execute();
        assertEquals("3:019: :datatype", datatype.getUniqueKey());
        assertEquals(Arrays.asList(value, key), mappings().get("3:019: :datatype"));

        mapKey.undo();
        assertEquals(Arrays.asList(value), mappings().get("3:019: :datatype"));
        mapValue.undo();
        // no empty list is left behind
        assertFalse(mappings().containsKey("3:019: :datatype"));
    }

    @Test
    public void unmapAMappingAndTakeItBack() {
        new MapCommand(step, datatype, value).execute();
        UnmapMapCommand unmap = new UnmapMapCommand(step, datatype, new Reference(fatomOf(value), value));
        unmap.execute();
        assertNull(mappings().get(datatype.getUniqueKey()));
        unmap.undo();
        assertEquals(Arrays.asList(value), mappings().get(datatype.getUniqueKey()));
    }

    /**
     * A reference whose referring tag cannot be found is unmapped by the key the mapping is kept
     * under.
     */
    @Test
    public void unmapAReferenceByItsKey() {
        new MapCommand(step, datatype, value).execute();
        new UnmapRefCommand(new Reference(step, datatype.getUniqueKey()), value).execute();
        assertFalse(mappings().containsKey(datatype.getUniqueKey()));
    }

    /**
     * Mapping an object attribute to a process tag it is already mapped to changes nothing, so
     * taking that command back keeps the mapping.
     */
    @Test
    public void undoAnObjectMappingThatWasAlreadyThere() {
        ObjectReference ref = new ObjectReference(step, datatype.getUniqueKey(), value.getUniqueKey());
        new ObjectMapCommand(ref).execute();
        ObjectMapCommand again = new ObjectMapCommand(ref);
        again.execute();
        again.undo();
        assertEquals(Arrays.asList(value.getUniqueKey()), mappings().get(datatype.getUniqueKey()));
    }

    private Hashtable mappings() {
        return (Hashtable) step.getProperty("022");
    }

    private static Wrapper fatomOf(Attribute tag) {
        return (Wrapper) tag.getProperty("017");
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
