package com.fennomex.bankfusion.bpdesigner.properties;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.junit.Test;

/**
 * A tag's default value in the properties view: an optional date tag that has never had
 * its Permit Undefined set and has no default value yet.
 */
public class DefaultValuePropertiesTest {

    @Test
    public void rowsOfAnOptionalDateTag() {
        DefaultValueProperties properties = new DefaultValueProperties(optionalDateTag());

        List descriptors = properties.createDescriptors();

        assertEquals(2, descriptors.size());
        assertEquals("358", ((IPropertyDescriptor) descriptors.get(0)).getId());
        assertEquals("011", ((IPropertyDescriptor) descriptors.get(1)).getId());
    }

    @Test
    public void textOfAnOptionalDateTag() {
        DefaultValueProperties properties = new DefaultValueProperties(optionalDateTag());

        assertEquals("[<empty>; Does not permit undefined value]", properties.toString());
    }

    private static Attribute optionalDateTag() {
        Attribute tag = new Attribute();
        tag.setProperty("004", "valueDate");
        tag.setProperty("009", DataType.DATE);
        tag.setMinOccurs(0);
        return tag;
    }
}
