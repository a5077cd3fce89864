package com.fennomex.bankfusion.productcomposer.edit;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;

import org.junit.Test;

/**
 * Property sheet sources of the product composer: the default value of a date attribute and the PE
 * interaction flag of a feature.
 */
public class ProductPropertySourcesTest {

    /** A delegate with no model; the property sources only create descriptors and mark it dirty. */
    private static AbstractEditorDelegate delegate() {
        return new AbstractEditorDelegate() {
            public void setToModel(String attributeName, Object toSet) {
            }

            public Object getFromModel(String attributeName) {
                return null;
            }

            public void setDirty(boolean flag) {
            }
        };
    }

    @Test
    public void aDateInTheOlderDayMonthYearFormIsStoredAsThatDay() {
        Attribute attr = new Attribute();
        attr.setProperty("009", DataType.DATE);
        attr.setProperty("011", "2020-01-01");
        attr.setProperty("010", "2020-01-01");
        AttributeProperties properties = new AttributeProperties(attr, delegate());

        properties.setPropertyValue(AttributeProperties.PROPERTY_DEFAULTVALUE, "25-12-2020");

        assertEquals("2020-12-25", attr.getProperty("011"));
        assertEquals("2020-12-25", attr.getProperty("010"));
    }

    @Test
    public void aFeatureWithoutPEInteractionShowsFalse() {
        MetaDataWrapper feature = new MetaDataWrapper();
        FeatureProperties properties = new FeatureProperties(feature, delegate());

        assertEquals(FeatureProperties.BOOLEAN_FALSE, properties.getPropertyValue(FeatureProperties.PROPERTY_PE_FTR));
    }
}
