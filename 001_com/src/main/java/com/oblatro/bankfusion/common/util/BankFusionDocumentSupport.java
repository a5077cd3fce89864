package com.oblatro.bankfusion.common.util;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Parses and builds XML documents (DOM). Failures are thrown as {@link BankFusionException}
 * carrying the cause.
 */
public class BankFusionDocumentSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * @return a new document builder
	 */
	public static DocumentBuilder getDocumentBuilder() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder();
		}
		catch (ParserConfigurationException e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Parses an XML document.
	 * 
	 * @param xmlReader
	 *            the document
	 * @return its root element
	 */
	public static Element getElement(Reader xmlReader) {
		try {
			return getDocumentBuilder().parse(new InputSource(xmlReader)).getDocumentElement();
		}
		catch (BankFusionException e) {
			throw e;
		}
		catch (Exception e) {
			throw new BankFusionException(e);
		}
	}
}
