/*
 * Checks that BPDSynchroniser keeps the deltas from successive detection passes. A stub loader
 * gives AttributeTypeFactory two published types: the String type, with updatable set to true, and
 * CustomerName, with it set to false. The step has empty tag tables, and the synchroniser is named
 * after it and marked as a feature. The private recursiveDetect runs by reflection, first over
 * input tags and then over output tags. Each time its published-tag table is empty. getDelta must
 * then list both tag names in detection order.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import static org.junit.Assert.assertEquals;

import com.oblatro.bankfusion.common.service.ITypeFactoryLoader;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeLibrary;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Comparing a step of a process with the published definition of its resource: the differences
 * found (deltas) that update() applies to the step.
 */
public class BPDSynchroniserTest {

    @After
    public void noTypes() {
        // The loader is static state in AttributeTypeFactory. Clearing it after each test keeps
        // the stub types from leaking into other tests.
        AttributeTypeFactory.setTypeFactoryLoader(null);
    }

    /**
     * An input tag the resource no longer has, then a user output tag whose published type has
     * changed: both differences are kept.
     */
    @Test
    public void keepsARemovedTagWhenAUserTagTypeChanges() throws Exception {
        // Published types keyed by id. The second argument of type() goes under "063": true for
        // the String type, false for CustomerName.
        final Hashtable types = new Hashtable();
        types.put(AttributeLibrary.ATTR_STRING, type(AttributeLibrary.ATTR_STRING, Boolean.TRUE));
        types.put("CustomerName", type("CustomerName", Boolean.FALSE));
        // getData hands the factory the fixed table above. refresh has nothing to reload.
        AttributeTypeFactory.setTypeFactoryLoader(new ITypeFactoryLoader() {

            public Object getData() {
                return types;
            }

            public void refresh() {
            }
        });
        // Step 3 gets empty input, output and mapping tables. Its "300" holds "FindCustomer", the
        // same name the synchroniser is given.
        MetaDataWrapper step = new MetaDataWrapper();
        step.setProperty("027", "3");
        step.setProperty("004", "FindCustomer3");
        step.setProperty("300", "FindCustomer");
        step.setProperty("019", new Hashtable());
        step.setProperty("020", new Hashtable());
        step.setProperty("022", new Hashtable());
        BPDSynchroniser synchroniser = new BPDSynchroniser();
        synchroniser.setName("FindCustomer");
        synchroniser.setStepWrapper(step);
        synchroniser.setIsFeature(true);

        Hashtable inputs = new Hashtable();
        // OLDCODE has no type id, and detect() passes an empty published table, so the pass finds
        // it as a tag the resource no longer has.
        inputs.put("OLDCODE", tag(step, "OLDCODE", null, Boolean.TRUE));
        detect(synchroniser, inputs, 0);
        Hashtable outputs = new Hashtable();
        // CUSTOMER refers to the CustomerName type and has "024" set to true. It is the user
        // output tag whose type difference should give the second delta.
        Attribute customer = tag(step, "CUSTOMER", "CustomerName", Boolean.TRUE);
        customer.setProperty("024", Boolean.TRUE);
        outputs.put("CUSTOMER", customer);
        detect(synchroniser, outputs, 1);

        List<String> names = new ArrayList<String>();
        for (Object delta : synchroniser.getDelta()) {
            names.add(((FatomTagDelta) delta).getTagName());
        }
        // Two deltas with OLDCODE first: the output pass must not have discarded the result of the
        // input pass.
        assertEquals(2, names.size());
        assertEquals("OLDCODE", names.get(0));
    }

    /**
     * Calls recursiveDetect with an empty prefix, the step tags, an empty published-tag table, an
     * empty result list and a null name array. In this test, type 0 runs the input pass and 1 the
     * output pass. Any exception thrown by the invoked method reaches the test wrapped in an
     * InvocationTargetException and fails it.
     */
    private static void detect(BPDSynchroniser synchroniser, Hashtable stepTags, int type) throws Exception {
        Method recursiveDetect = BPDSynchroniser.class.getDeclaredMethod("recursiveDetect", String.class, Hashtable.class,
                Hashtable.class, ArrayList.class, int.class, String[].class);
        recursiveDetect.setAccessible(true);
        recursiveDetect.invoke(synchroniser, "", stepTags, new Hashtable(), new ArrayList(), type, null);
    }

    private static Wrapper type(String id, Boolean updatable) {
        MetaDataWrapper type = new MetaDataWrapper();
        type.setProperty("300", id);
        type.setProperty("004", id);
        type.setProperty("009", DataType.STRING);
        type.setProperty("063", updatable);
        return type;
    }

    /**
     * These tags are not registered in the step's tables, so only the table handed to detect()
     * holds them. The type id is set under "303" only when it is not null.
     */
    private static Attribute tag(Wrapper step, String name, String typeId, Boolean updatable) {
        Attribute tag = new Attribute();
        tag.setProperty("004", name);
        tag.setProperty("009", DataType.STRING);
        tag.setProperty("027", step.getProperty("027"));
        tag.setProperty("017", step);
        tag.setProperty("063", updatable);
        if (typeId != null) {
            tag.setProperty("303", typeId);
        }
        return tag;
    }
}
