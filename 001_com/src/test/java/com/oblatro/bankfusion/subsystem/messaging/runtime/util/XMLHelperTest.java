/*
 * Checks that XMLHelper.createDocument parses message text whose DOCTYPE names an external DTD
 * file into a DOM document, keeping the root element and its text.
 */
package com.oblatro.bankfusion.subsystem.messaging.runtime.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Message XML turned into a DOM document.
 */
public class XMLHelperTest {

    @Test
    public void aMessageThatNamesADocumentTypeTheReceiverDoesNotHoldIsRead() {
        Document document = XMLHelper.createDocument(
                "<!DOCTYPE Customer SYSTEM \"Customer.dtd\"><Customer><Name>Smith</Name></Customer>");
        // getLocalName is non-null only for nodes built by a namespace-aware parse, so this
        // assertion also expects createDocument to build its document that way.
        assertEquals("Customer", document.getDocumentElement().getLocalName());
        assertEquals("Smith", document.getDocumentElement().getTextContent());
    }
}
