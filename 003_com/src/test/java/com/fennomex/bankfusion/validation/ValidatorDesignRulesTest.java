package com.fennomex.bankfusion.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.bpdesigner.util.IResourceNamesHelper;
import com.fennomex.bankfusion.bpdesigner.util.ResourceNamesHelper;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.messaging.core.IMessagingManager;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The rules behind the validators an attribute type gets in the validation dialog. The
 * bounds of a length validator (LengthFieldValidator) are whole numbers of characters, the bounds
 * of a range validator (RangeValidator) decimal numbers; a wrong value is refused with the
 * descriptor's message. The dialog offers the range validator only for types that are not
 * strings, and builds a validator from its display name with the implementing class the server
 * names.
 */
public class ValidatorDesignRulesTest {

    @After
    public void restoreResourceNames() {
        ResourceNamesHelper.setResourceNames(null);
    }

    @Test
    public void lengthBoundsAreWholeNumbersOfCharacters() {
        ParameterDescriptor minLength = new LengthValidatorDesign(new ValidatorHelper()).getParameterDescriptor("MIN_LENGTH");
        assertTrue(minLength.validateParameterValue("10"));
        assertTrue(minLength.validateParameterValue(" 0 "));
        assertFalse(minLength.validateParameterValue("-5"));
        assertFalse(minLength.validateParameterValue("1.5"));
        assertFalse(minLength.validateParameterValue("ten"));
        assertFalse(minLength.validateParameterValue(""));
        assertFalse(minLength.validateParameterValue("99999999999"));
        assertFalse(minLength.validateParameterValue(Integer.valueOf(3)));
        assertEquals("(Enter valid input)", minLength.getProperValuesString());
    }

    @Test
    public void rangeBoundsAreDecimalNumbers() {
        RangeValidatorDesign range = new AdvanceRangeValidatorDesign(new ValidatorHelper());
        ParameterDescriptor from = range.getParameterDescriptor("NUMBER_FROM");
        assertTrue(from.validateParameterValue("400"));
        assertTrue(from.validateParameterValue("-1.25"));
        assertTrue(from.validateParameterValue(" 3E2 "));
        assertFalse(from.validateParameterValue("twelve"));
        assertFalse(from.validateParameterValue("1,5"));
        assertFalse(from.validateParameterValue(" "));
        assertEquals(Arrays.asList("NUMBER_FROM", "NUMBER_TO", "FROM_EXCLUSIVE", "TO_EXCLUSIVE"),
                Arrays.asList(range.getFixedParameterNames()));
        assertFalse(range.getParameterDescriptor("TO_EXCLUSIVE").validateParameterValue("maybe"));
    }

    @Test
    public void rangeIsOfferedOnlyForTypesThatAreNotStrings() {
        ValidatorContentProvider provider = new ValidatorContentProvider();
        provider.setAttributeDataType(DataType.STRING);
        assertFalse(offered(provider).contains(ValidatorContentProvider.RANGE));
        assertTrue(offered(provider).contains(ValidatorContentProvider.LENGTH));

        provider.setAttributeDataType(DataType.INTEGER);
        assertTrue(offered(provider).contains(ValidatorContentProvider.RANGE));

        // Bytes shown as a password box count as a string.
        provider.setAttributeDataType(DataType.BYTES);
        provider.setUiDisplayType(UIDisplayType.PASSWORDBOX);
        assertFalse(offered(provider).contains(ValidatorContentProvider.RANGE));
    }

    @Test
    public void aValidatorAddedByNameGetsItsDesignAndImplementingClass() {
        ResourceNamesHelper.setResourceNames(new ImplementationNames("RangeValidator", "example.RangeCheck"));
        // The dialog's tree provider registers the validators the names are looked up in.
        new ValidatorContentProvider();
        ValidatorDesign range = ValidatorContentProvider.getValidatorDesigner(ValidatorContentProvider.RANGE);
        assertTrue(range instanceof AdvanceRangeValidatorDesign);
        assertEquals("Range", range.getName());
        assertEquals("RangeValidator", range.getHelper().getProperty("300"));
        assertEquals("example.RangeCheck", range.getHelper().getProperty("001"));
        assertTrue(((List) range.getHelper().getProperty("058")).isEmpty());

        // No implementing class known: the validator is built without one.
        ValidatorDesign length = ValidatorContentProvider.getValidatorDesigner(ValidatorContentProvider.LENGTH);
        assertTrue(length instanceof LengthValidatorDesign);
        assertNull(length.getHelper().getProperty("001"));
        assertNull(ValidatorContentProvider.getValidatorDesigner("NoSuchValidator"));
    }

    private static List offered(ValidatorContentProvider provider) {
        return Arrays.asList(provider.getChildren(ValidatorContentProvider.VALIDATORS_CLIENT));
    }

    /** The server's implementation map, as the designer's resource name lookups give it. */
    private static final class ImplementationNames implements IResourceNamesHelper {

        private final String resourceID;

        private final String implementation;

        ImplementationNames(String resourceID, String implementation) {
            this.resourceID = resourceID;
            this.implementation = implementation;
        }

        public String getImplementationFQCN(String id) {
            return resourceID.equals(id) ? implementation : null;
        }

        public String getResourceID(String stepName) {
            throw new UnsupportedOperationException();
        }

        public String getInterfaceFQCN(String id, Object artefactID) {
            throw new UnsupportedOperationException();
        }

        public void setMessagingManager(IMessagingManager messageManager) {
        }
    }
}
