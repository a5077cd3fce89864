package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import static org.junit.Assert.assertEquals;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;

import org.junit.Test;

/**
 * Business object (.bod) upgrades: the attributes of the customised BO are compared with those of
 * the base BO.
 */
public class BOCustomisationAnalyserTest {

    /**
     * The customised BO is handed to the analyser after it was built: an attribute it adds to the
     * base is reported as the one new attribute.
     */
    @Test
    public void customisedConfigSetLaterIsAnalysed() {
        ColumnEntry name = column("NAME");
        BOConfig base = bo(name);
        BOConfig customised = bo(name, column("NICKNAME"));

        BOCustomisationAnalyser analyser = new BOCustomisationAnalyser(base, base);
        analyser.setCustomBOConfig(customised);
        Node root = analyser.getNode();

        assertEquals(1, root.getChildren().size());
        Node added = root.getChildren().iterator().next();
        assertEquals(CustomisationKeys.NEW_ATTRIBUTES, added.getDescription());
        assertEquals(1, added.getChildren().size());
    }

    private static BOConfig bo(ColumnEntry... columns) {
        BOConfig bo = new BOConfig();
        bo.setBoName("Customer");
        for (int i = 0; i < columns.length; i++) {
            bo.getAttributes().put(columns[i].getAttributeID(), columns[i]);
        }
        return bo;
    }

    private static ColumnEntry column(String id) {
        ColumnEntry column = new ColumnEntry();
        column.setAttributeID(id);
        return column;
    }
}
