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
 * Job D3 on the runtime's side: the alternate flows of a step (the business events, command 118,
 * and the default flow, command 125) and the steps the micro-flow editor builds from other
 * artefacts (the sub-micro-flow step of a micro-flow, command 1; the start tags of a micro-flow,
 * command 17; the design-time business object, command 11), sent through MessagingManager as the
 * designer sends them. The event codes are those of sql/70-connectors.sql and
 * sql/88-designer-flows.sql, the BO and the feature those of sql/87-designer-artefacts.sql.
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
