package com.fennomex.bankfusion.activitystepeditor;

import static org.junit.Assert.assertFalse;

import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Removing the business objects node of a tag in the activity step editor takes the tag's "301"
 * list with it.
 */
public class ASListHolderTest {

    @Test
    public void removingTheBusinessObjectsNodeOfATagRemovesItsList() {
        Attribute tag = new Attribute();
        List businessObjects = new ArrayList();
        businessObjects.add("Account");
        tag.setProperty("301", businessObjects);
        ASTagHolder tagHolder = new ASTagHolder(tag, null);
        ASListHolder listHolder = new ASListHolder("301", businessObjects);
        listHolder.setParent(tagHolder);

        listHolder.remove();

        assertFalse(tag.getMetaData().containsKey("301"));
    }

}
