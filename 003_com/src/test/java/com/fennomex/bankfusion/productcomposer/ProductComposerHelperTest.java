package com.fennomex.bankfusion.productcomposer;

import static org.junit.Assert.assertFalse;

import com.fennomex.bankfusion.core.MetaDataWrapper;

import org.junit.Test;

/**
 * Saving a product whose wrapper cannot be serialized: the failure is logged and saveProduct
 * returns false without throwing (it never reaches the file).
 */
public class ProductComposerHelperTest {

    @Test
    public void aWrapperThatCannotBeSerializedDoesNotMakeSaveProductThrow() {
        MetaDataWrapper product = new MetaDataWrapper();
        product.setProperty("066", new Object());

        assertFalse(ProductComposerHelper.saveProduct(null, product));
    }
}
