package com.oblatro.bankfusion.subsystem.persistence.mbean.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.hibernate.util.DTDEntityResolver;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;

/**
 * DOM helpers for the Hibernate mapping documents of the BOs: reading a stored mapping, emptying
 * an element and writing the document back to bytes. The mapping DTD is resolved from the
 * Hibernate jar (no network access), and the document type declaration is kept when the document
 * is written, so that Hibernate can read the result again.
 */
public final class XMLUtil {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private XMLUtil() {
    }

    /**
     * Parses an XML document.
     * 
     * @param inputStream
     *            the document bytes
     * @return the document
     * @throws Exception
     *             when the document cannot be read or parsed
     */
    public static Document getDocumentFromByteStream(InputStream inputStream) throws Exception {
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        final DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setEntityResolver(new DTDEntityResolver());
        return builder.parse(inputStream);
    }

    /**
     * Removes every child node of the given node.
     * 
     * @param node
     *            the node to empty
     */
    public static void removeChildren(Node node) {
        while (node.hasChildNodes()) {
            node.removeChild(node.getFirstChild());
        }
    }

    /**
     * Writes the document as UTF-8 bytes, with its document type declaration.
     * 
     * @param document
     *            the document
     * @return the bytes of the document
     * @throws Exception
     *             when the document cannot be written
     */
    public static byte[] getBytesFromDocument(Document document) throws Exception {
        final Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        final DocumentType doctype = document.getDoctype();
        if (doctype != null) {
            if (doctype.getPublicId() != null) {
                transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
            }
            if (doctype.getSystemId() != null) {
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
            }
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        transformer.transform(new DOMSource(document), new StreamResult(out));
        return out.toByteArray();
    }
}
