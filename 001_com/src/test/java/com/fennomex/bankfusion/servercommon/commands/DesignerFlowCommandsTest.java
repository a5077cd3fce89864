package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.events.ErrorEvent;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.InfoEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * On the runtime's side: the alternate flows of a step (the business events, command 118,
 * and the default flow, command 125) and the steps the micro-flow editor builds from other
 * artefacts (the sub-micro-flow step of a micro-flow, command 1; the start tags of a micro-flow,
 * command 17; the design-time business object, command 11), sent through MessagingManager as the
 * designer sends them. The event codes are those of sql/70-connectors.sql and
 * sql/88-designer-flows.sql, the BO and the feature those of sql/87-designer-artefacts.sql, the
 * micro-flow ApplicationIDCount that of sql/60-microflows.sql.
 */
public class DesignerFlowCommandsTest {

    private String userLocator;

    @Before
    public void login() {
        SecurityCommandSupport.start();
        userLocator = loginOrFail(USER, PASSWORD);
    }

    @After
    public void logout() {
        SecurityCommandSupport.logout(userLocator);
    }

    /**
     * The dialog lists every event code as the event it raises, in the order of their numbers, of
     * the class of its severity and with its flags; the default flow is the handleable event
     * 10300082 alone.
     */
    @Test
    public void businessEventsAndDefaultFlow() {
        List events = (List) send(request(118, userLocator, new HashMap()));
        Map byNumber = new HashMap();
        int previous = Integer.MIN_VALUE;
        for (Iterator all = events.iterator(); all.hasNext();) {
            IEvent event = (IEvent) all.next();
            assertTrue(event.getEventNumber() > previous);
            previous = event.getEventNumber();
            byNumber.put(Integer.valueOf(event.getEventNumber()), event);
        }
        IEvent branchDown = (IEvent) byNumber.get(Integer.valueOf(11400220));
        assertTrue(branchDown instanceof ErrorEvent);
        assertEquals("11400220", branchDown.getEventID());
        assertEquals(1, branchDown.getCollectible());
        assertTrue(byNumber.get(Integer.valueOf(10300245)) instanceof InfoEvent);

        List defaultFlow = (List) send(request(125, userLocator, new HashMap()));
        assertEquals(1, defaultFlow.size());
        IEvent event = (IEvent) defaultFlow.get(0);
        assertEquals("E_DEFAULT_FLOW", event.getEventID());
        assertEquals(10300082, event.getEventNumber());
        assertEquals(1, event.getHandleable());
        assertEquals("Default Flow", event.getMessage());
    }

    /**
     * A step built from a micro-flow the runtime has not published (the sub-micro-flow step,
     * command 1; the start tags a launching step takes, command 17) gets the runtime's event for an
     * unpublished micro-flow, which the designer reports.
     */
    @Test
    public void unpublishedMicroflowIsReported() {
        Object step = send(request(1, userLocator, map("BOID", "NoSuchMicroflow")));
        assertEquals(10300035, ((BankFusionException) step).getMessageNumber());
        Object startTags = send(request(17, userLocator, map("BOID", "NoSuchMicroflow")));
        assertEquals(10300035, ((BankFusionException) startTags).getMessageNumber());
    }

    /**
     * The sub-micro-flow step of the shipped micro-flow ApplicationIDCount (command 1) takes the
     * micro-flow's input tag "filter" as an input tag beside MICROFLOW_ID, which names the
     * micro-flow, and gives the micro-flow's outputs ApplicationIDs and countofRecords as its output
     * tags; a step that launches the micro-flow (command 17) gets the same input tag.
     */
    @Test
    public void publishedMicroflowStepAndStartTags() {
        Wrapper step = (Wrapper) send(request(1, userLocator, map("BOID", "ApplicationIDCount")));
        Map inputTags = (Map) step.getProperty("019");
        assertEquals("ApplicationIDCount", ((Attribute) inputTags.get("MICROFLOW_ID")).getValue());
        Attribute filter = (Attribute) inputTags.get("filter");
        assertEquals("filter", filter.getName());
        assertEquals("019", filter.getProperty("080"));
        assertEquals("020", ((Attribute) ((Map) step.getProperty("020")).get("ApplicationIDs")).getProperty("080"));
        assertEquals("020", ((Attribute) ((Map) step.getProperty("020")).get("countofRecords")).getProperty("080"));

        Map startTags = (Map) send(request(17, userLocator, map("BOID", "ApplicationIDCount")));
        assertEquals(1, startTags.size());
        assertEquals("019", ((Attribute) startTags.get("filter")).getProperty("080"));
    }

    /**
     * A step working on a business object takes the design-time form of the BO (its attributes,
     * its key under "BOID"); a feature of the name comes before a BO; an unknown name gives none.
     */
    @Test
    public void designTimeBusinessObject() {
        Wrapper bo = (Wrapper) send(request(11, userLocator, map("BONAME", "Category")));
        Map attributes = (Map) bo.getProperty("006");
        assertTrue(attributes.containsKey("BOID"));
        assertTrue(attributes.containsKey("DESCRIPTION"));

        Wrapper feature = (Wrapper) send(request(11, userLocator, map("BONAME", "InterestFeature")));
        assertEquals("InterestFeature", feature.getResourceID());
        assertTrue(((Map) feature.getProperty("006")).containsKey("INTERESTRATE"));

        assertNull(send(request(11, userLocator, map("BONAME", "NoSuchBO"))));
    }
}
