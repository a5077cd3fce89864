/*
 * Tests that removing a vector output tag through its holder deletes only the paging tags bound to
 * that exact vector name. A step gets input ("019") and output ("020") tag tables holding two
 * vectors, ACC and ACCOUNTS, plus paging tags for each. An ASTagHolder for ACC is placed under an
 * ASMapHolder for the output table, which is in turn attached to the step, and then removed.
 */
package com.fennomex.bankfusion.activitystepeditor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.Hashtable;

import org.junit.Test;

/**
 * Deleting a tag in the activity step editor: a vector output tag takes its own paging tags (those
 * whose "336" names the vector) with it, from both the input ("019") and output ("020") tags.
 */
public class ASTagHolderTest {

    @Test
    public void deletingAVectorKeepsThePagingTagsOfAVectorWhoseNameItPrefixes() {
        MetaDataWrapper step = new MetaDataWrapper();
        Hashtable inputs = new Hashtable();
        Hashtable outputs = new Hashtable();
        step.setProperty("019", inputs);
        step.setProperty("020", outputs);
        Attribute acc = tag(outputs, "020", "ACC", null);
        acc.setProperty("009", DataType.VECTOR);
        // ACCOUNTS starts with "ACC", so a prefix match on the name would wrongly take its paging
        // tags too.
        tag(outputs, "020", "ACCOUNTS", null).setProperty("009", DataType.VECTOR);
        tag(inputs, "019", "ACCOUNTS_PAGENUMBER", "ACCOUNTS");
        tag(outputs, "020", "ACCOUNTS_TOTALPAGES", "ACCOUNTS");
        tag(outputs, "020", "ACC_TOTALPAGES", "ACC");
        ASMapHolder outputHolder = new ASMapHolder("020", outputs);
        outputHolder.setParent(step);
        ASTagHolder holder = new ASTagHolder(acc, null);
        holder.setParent(outputHolder);

        holder.remove();

        // ACC itself and its own paging tag must be gone, while both ACCOUNTS paging tags, one in
        // each table, must stay.
        assertFalse(outputs.containsKey("ACC"));
        assertFalse(outputs.containsKey("ACC_TOTALPAGES"));
        assertTrue(inputs.containsKey("ACCOUNTS_PAGENUMBER"));
        assertTrue(outputs.containsKey("ACCOUNTS_TOTALPAGES"));
    }

    /**
     * Puts a minimal tag under its name in the given table; a non-null pagingVector flags it with
     * "381" and names the vector in "336".
     */
    private static Attribute tag(Hashtable tags, String tagType, String name, String pagingVector) {
        Attribute tag = new Attribute();
        tag.setProperty("004", name);
        tag.setProperty("018", name);
        tag.setProperty("009", DataType.STRING);
        tag.setProperty("080", tagType);
        if (pagingVector != null) {
            tag.setProperty("381", Boolean.TRUE);
            tag.setProperty("336", pagingVector);
        }
        tags.put(name, tag);
        return tag;
    }

}
