package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.subsystem.persistence.workbench.impl.UniqueKeyEntry;

import java.lang.reflect.Method;
import java.util.Hashtable;

import org.junit.Test;

/**
 * When the super BO of a BO changes, the Unique Keys page drops only the child's keys whose
 * attributes are all in one key of the super BO; other keys of the child stay.
 */
public class BOUniqueKeysPageTest {

    @Test
    public void aChildKeySharingOnlyItsLastAttributeWithASuperKeyIsKept() throws Exception {
        Hashtable childKeys = new Hashtable();
        childKeys.put("UK_OWN", key("UK_OWN", "BRANCH,ACCOUNT"));
        childKeys.put("UK_SAME", key("UK_SAME", "CUSTOMER,ACCOUNT"));
        Hashtable superKeys = new Hashtable();
        superKeys.put("UK_SUPER", key("UK_SUPER", "ACCOUNT,CUSTOMER"));

        Method delete = BOUniqueKeysPage.class.getDeclaredMethod("deleteConflictedKeysWithSuperBO",
                Hashtable.class, Hashtable.class);
        delete.setAccessible(true);
        delete.invoke(new BOUniqueKeysPage(), childKeys, superKeys);

        assertTrue(childKeys.containsKey("UK_OWN"));
        assertFalse(childKeys.containsKey("UK_SAME"));
    }

    private static UniqueKeyEntry key(String name, String attributes) {
        UniqueKeyEntry entry = new UniqueKeyEntry();
        entry.setUniqueKeyName(name);
        entry.setAttributeNames(attributes);
        return entry;
    }
}
