package com.fennomex.bankfusion.bpdesigner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.core.attributes.Attribute;

import org.junit.Test;

/**
 * Helpers the tag dialogs and the BO tags rely on. The tag selectors read the
 * artefact's three-letter extension from the workbench window's title (Shell.toString()).
 */
public class BPDUtilTest {

    @Test
    public void extensionIsReadFromTheWindowTitle() {
        assertEquals("bfg", BPDUtil.getArtefactExtn("Shell {Micro-flow - /Loans/Flow.bfg - Designer}"));
        assertEquals("asd", BPDUtil.getArtefactExtn("Shell {Step.asd}"));
        // a title whose last '.' has fewer than three characters after it
        assertEquals("0}", BPDUtil.getArtefactExtn("Shell {Designer 1.0}"));
    }

    @Test
    public void collectionGrandparentMakesARecursiveCollectionChild() {
        Attribute grandparent = new Attribute();
        grandparent.setMaxOccurs(-1);
        Attribute parent = new Attribute();
        parent.setProperty("394", grandparent);
        Attribute child = new Attribute();
        child.setProperty("394", parent);

        assertTrue(BPDUtil.isRecursiveCollectionChild(child));
    }

    @Test
    public void udfBusinessObjectNameWhenTheFlagIsStoredAsText() {
        Attribute attribute = new Attribute();
        attribute.setProperty("511", "TRUE");
        attribute.setProperty("512", "CustomerUDF");

        assertEquals("CustomerUDF", BPDUtil.getUDFBOName(attribute));
    }
}
