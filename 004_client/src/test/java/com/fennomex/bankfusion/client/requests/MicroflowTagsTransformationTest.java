/*
 * Two tests check the round trip of a complex tag through the client's microflow classes, with no
 * runtime involved. Each builds an ExecuteMicroflowRequest and inspects the tag map it would send.
 * The first test also hands the sent XML and class name back to an ExecuteMicroflowResponse, so
 * request and response are checked against each other.
 */
package com.fennomex.bankfusion.client.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import bf.com.oblatro.bf.attributes.EventCodeMsgDetails;

import com.fennomex.bankfusion.microflow.TagValueObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Tags of complex types in the client's microflow requests: the request of a microflow sends such an
 * input tag as XML under "281" (DefaultInputTagsTransformer), and the response turns XML output
 * tags under "281", with their classes under "424", back into objects (DefaultOutputTagsTransformer).
 */
public class MicroflowTagsTransformationTest {

    @Test
    public void complexTagTravelsAsXmlAndComesBackAsItsObject() {
        EventCodeMsgDetails details = new EventCodeMsgDetails();
        details.setLOCALE("en_GB");
        details.setRUNTIMEMESSAGE("Branch host not reachable");

        ExecuteMicroflowRequest request = new ExecuteMicroflowRequest("bfadmin", "AnyMicroflow");
        request.addInputTag("details", details);
        Map<String, Object> inputTags = request.getInputTags();
        // The complex tag is moved out of the top-level map, so reading it by its own name finds
        // nothing.
        assertFalse(inputTags.containsKey("details"));
        TagValueObject sent = ((Map<String, TagValueObject>) inputTags.get("281")).get("details");
        assertEquals(EventCodeMsgDetails.class.getName(), sent.getClassName());

        // The reply is built by hand from what the request sent, with both maps keyed by the same
        // tag name, so the output side is tested against the input side's exact XML.
        Map<String, Object> complexTags = new HashMap<String, Object>();
        complexTags.put("details", sent.getValue());
        Map<String, Object> classNames = new HashMap<String, Object>();
        classNames.put("details", sent.getClassName());
        Map<String, Object> replied = new HashMap<String, Object>();
        replied.put("281", complexTags);
        replied.put("424", classNames);
        ExecuteMicroflowResponse response = new ExecuteMicroflowResponse();
        response.setOutputTags(replied);

        // The object comes back equal in its fields, and the "281" map does not appear among the
        // output tags.
        EventCodeMsgDetails received = (EventCodeMsgDetails) response.getOutputTags().get("details");
        assertEquals("en_GB", received.getLOCALE());
        assertEquals("Branch host not reachable", received.getRUNTIMEMESSAGE());
        assertFalse(response.getOutputTags().containsKey("281"));
    }

    @Test
    public void complexTagAmongSimpleTagsIsStillSentAsXml() {
        EventCodeMsgDetails details = new EventCodeMsgDetails();
        details.setLOCALE("en_GB");

        ExecuteMicroflowRequest request = new ExecuteMicroflowRequest("bfadmin", "AnyMicroflow");
        // A plain string tag stays at the top level beside "281", so one request carries both
        // kinds.
        request.addInputTag("branch", "0001");
        request.addInputTag("details", details);
        Map<String, Object> inputTags = request.getInputTags();
        assertFalse(inputTags.containsKey("details"));
        assertEquals("0001", inputTags.get("branch"));
        TagValueObject sent = ((Map<String, TagValueObject>) inputTags.get("281")).get("details");
        assertEquals(EventCodeMsgDetails.class.getName(), sent.getClassName());
    }
}
