/*
 * Builds tags from three built-in attribute types after the runtime has started, and checks that
 * each tag takes its data type and initial value from its type.
 */
package com.oblatro.bankfusion.common.runtime.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The built-in attribute types every tag is made from: the runtime installs ServerTypeLoader, which
 * reads them from the repository (Resource rows of type 6, seeded by sql/00-core.sql).
 */
public class ServerTypeLoaderTest {

    @BeforeClass
    public static void startRuntime() {
        // Must run before any tag is built, because the types come from the repository loaded
        // during start; the returned manager itself is not used.
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    @Test
    public void aTagMadeFromABuiltInTypeHasTheTypesDataTypeAndInitialValue() {
        Attribute name = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_NAME, "BANKNAME", "Bank Name");
        assertEquals(DataType.STRING, name.getDataType());
        // A string tag starts as empty text, not null, unlike the datetime tag below.
        assertEquals("", name.getValue());
        assertEquals("BANKNAME", name.getName());
        // The tag keeps the type it was made from as its property under the key "303".
        assertEquals(AttributeTypeFactory.ATTR_NAME, name.getProperty("303"));

        Attribute count = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_NUMBER, "COUNT");
        assertEquals(DataType.INTEGER, count.getDataType());
        // The initial value is an Integer zero, so an equality check against a Long or BigDecimal
        // zero would fail.
        assertEquals(Integer.valueOf(0), count.getValue());

        Attribute stamp = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_DATETIME, "STAMP");
        assertEquals(DataType.TIMESTAMP, stamp.getDataType());
        assertNull(stamp.getValue());
    }
}
