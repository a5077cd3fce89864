package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.sql.Timestamp;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * On the runtime's side: the definitions of the activity steps (command 35) and of
 * the product features (command 34) that the designer's micro-flow editor places in a micro-flow
 * and that it synchronises micro-flows and products with, sent through MessagingManager as the
 * designer sends them. The definitions are the ones sql/86-designer-editor.sql and
 * sql/87-designer-artefacts.sql publish.
 */
public class DesignerEditorCommandsTest {

    /** A newer publication of a step, made by the test. */
    private static final String REPUBLISHED = "AS_UpdateDefaultValue_TEST";

    private String userLocator;

    @Before
    public void login() {
        SecurityCommandSupport.start();
        userLocator = loginOrFail(USER, PASSWORD);
    }

    @After
    public void logoutAndRemoveTestRows() {
        update("DELETE FROM BANKFUSION.BFTB_RESOURCE WHERE BFIDPK = ?", REPUBLISHED);
        logout(userLocator);
    }

    /**
     * A step dropped from the palette is the definition of its latest publication: its tags are
     * attributes of their attribute types, shown as text boxes, with the tables the editor adds to.
     */
    @Test
    public void stepDefinitionIsTheLatestPublication() throws Exception {
        Wrapper step = (Wrapper) send(request(35, userLocator, map("BOID", "UpdateDefaultValue")));
        assertEquals("UpdateDefaultValue", step.getResourceID());
        assertEquals("com.fennomex.bankfusion.steps.refimpl.UpdateDefaultValueImpl", step.getClassName());
        Attribute datatype = (Attribute) ((Hashtable) step.getProperty("019")).get("datatype");
        assertEquals(DataType.STRING, datatype.getDataType());
        assertEquals("ATTR_STRING", datatype.getProperty("303"));
        assertEquals(UIDisplayType.TEXTBOX, datatype.getProperty("047"));
        assertTrue(((Hashtable) step.getProperty("020")).containsKey("defaultValue"));
        assertTrue(((Hashtable) step.getProperty("022")).isEmpty());

        // the step published again with one more input: the designer is given that publication
        ((Hashtable) step.getProperty("019")).put("displayType", new Attribute(datatype));
        update("INSERT INTO BANKFUSION.BFTB_RESOURCE (BFIDPK, BFARTEFACTID, BFTYPE, BFRESOURCEDATA, BFLASTPUBLISHED,"
                + " BFENABLED, BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION) VALUES (?, ?, 2, ?, ?, 1, 0, 0, 0)",
                REPUBLISHED, "UpdateDefaultValue", BankFusionIOSupport.convertToBytes(step),
                Timestamp.valueOf("2026-06-01 00:00:00"));
        Wrapper republished = (Wrapper) send(request(35, userLocator, map("BOID", "UpdateDefaultValue")));
        assertTrue(((Hashtable) republished.getProperty("019")).containsKey("displayType"));
    }

    /**
     * Only published definitions of the asked type are given: a step published without one, an
     * unknown id, and a feature asked for as a step give nothing; the start step's system tags
     * come with it.
     */
    @Test
    public void onlyDefinitionsOfTheTypeAreGiven() {
        assertNull(send(request(35, userLocator, map("BOID", "GetDistinctApplicationID"))));
        assertNull(send(request(35, userLocator, map("BOID", "NoSuchStep"))));
        assertNull(send(request(35, userLocator, map("BOID", "InterestFeature"))));
        assertNull(send(request(34, userLocator, map("BOID", "UpdateDefaultValue"))));

        Wrapper start = (Wrapper) send(request(35, userLocator, map("BOID", "StartFatom")));
        Attribute date = (Attribute) ((Hashtable) start.getProperty("019")).get("DATE");
        assertEquals(DataType.DATE, date.getDataType());
        assertEquals(0, ((Hashtable) start.getProperty("020")).size());
    }

    /**
     * A feature of a product is synchronised with the feature's published definition.
     */
    @Test
    public void featureDefinition() {
        Wrapper feature = (Wrapper) send(request(34, userLocator, map("BOID", "InterestFeature")));
        assertEquals("InterestFeature", feature.getResourceID());
        assertTrue(((Hashtable) feature.getProperty("006")).containsKey("INTERESTDAYS"));
    }
}
