package com.fennomex.bankfusion.core.attributes;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.core.DataType;

import org.junit.Test;

/**
 * The conversion of a tag's default value typed in the designer: the value of the tag's data type,
 * with property "086" telling whether the text was a valid value, which the designer's Properties
 * view reads straight after to accept or reject the text.
 */
public class AttributeTest {

    @Test
    public void defaultValueTextIsCheckedAgainstTheDataType() {
        Attribute tag = new Attribute();
        tag.setProperty("009", DataType.INTEGER);

        assertEquals(Integer.valueOf(12), tag.getObjectFromString(" 12 "));
        assertEquals(Boolean.TRUE, tag.getProperty("086"));

        assertEquals(Integer.valueOf(0), tag.getObjectFromString("twelve"));
        assertEquals(Boolean.FALSE, tag.getProperty("086"));
    }
}
