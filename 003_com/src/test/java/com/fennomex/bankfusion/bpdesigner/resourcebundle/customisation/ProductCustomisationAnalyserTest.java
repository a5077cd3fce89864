/*
 * Checks how ProductCustomisationAnalyser reports a change made only by an upgrade. A product is a
 * wrapper listing its features under "066". Each feature has a name under "300" and an attribute
 * map under "006". The analyser compares base with customised when it is constructed.
 * getCustomisations then reads the upgrade from a serialized object stream and returns a tree of
 * Nodes, whose children group changed attributes under the feature's name.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product.AttributeModifiedNode;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Product composition (.bpc) upgrades: the customisations of a product are looked for in
 * the upgraded product, feature by feature.
 */
public class ProductCustomisationAnalyserTest {

    /**
     * A product not customised at all, analysed against an upgrade whose feature Interest changed a
     * default: nothing was customised, and the change in the upgrade is reported under Interest
     * with the upgrade's value.
     */
    @Test
    public void upgradeChangesAFeatureThatWasNotCustomised() throws Exception {
        // Base and customised are equal, so no customisation exists. Only the upgrade differs:
        // RATE goes from 1.5 to 2.0.
        Wrapper base = product(feature("Interest", "RATE", "1.5"));
        Wrapper customised = product(feature("Interest", "RATE", "1.5"));
        Wrapper upgrade = product(feature("Interest", "RATE", "2.0"));

        ProductCustomisationAnalyser analyser = new ProductCustomisationAnalyser(base, customised);
        assertFalse(analyser.hasBaseBeenCustomised());

        // The upgrade goes in as bytes: stream() writes it with Java serialization, so every
        // object in the product graph must be Serializable.
        Node found = analyser.getCustomisations(stream(upgrade));

        assertEquals(1, found.getChildren().size());
        Node interest = found.getChildren().iterator().next();
        assertEquals("Interest", interest.getDescription());
        assertEquals(1, interest.getChildren().size());
        // The node carries the upgrade's attribute, so its "011" value reads "2.0" and not the
        // base's "1.5".
        AttributeModifiedNode rate = (AttributeModifiedNode) interest.getChildren().iterator().next();
        assertEquals("2.0", rate.getCustomisedAttribute().getProperty("011"));
    }

    /**
     * Lists the features in the order given. With no arguments, the product gets an empty list.
     */
    private static Wrapper product(Wrapper... features) {
        List list = new ArrayList();
        for (int i = 0; i < features.length; i++) {
            list.add(features[i]);
        }
        MetaDataWrapper product = new MetaDataWrapper();
        product.setProperty("066", list);
        return product;
    }

    /**
     * One attribute per feature, kept in a map under the same name that is set on it as "004".
     */
    private static Wrapper feature(String name, String attributeName, String value) {
        Attribute attribute = new Attribute();
        attribute.setProperty("004", attributeName);
        attribute.setProperty("011", value);
        Map attributes = new HashMap();
        attributes.put(attributeName, attribute);
        MetaDataWrapper feature = new MetaDataWrapper();
        feature.setProperty("300", name);
        feature.setProperty("006", attributes);
        return feature;
    }

    /**
     * Serializes the object into memory and returns a new stream positioned at the first byte.
     * Closing the ObjectOutputStream flushes its buffer before the bytes are taken.
     */
    private static ByteArrayInputStream stream(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        out.close();
        return new ByteArrayInputStream(bytes.toByteArray());
    }
}
