/*
 * Each of the three tests writes its own Party.xsd, parses it with false as the last argument, and
 * checks that the returned error string names the element that breaks the naming rule. The first
 * puts _secret before a sibling with an anonymous complex type, whose own element name is parsed
 * in between. The second puts _secret before a nested sequence. The third defines Item with a
 * choice followed by home_addr of complex type Address, and Item is used in Party as an unbounded
 * items element, so home_addr sits inside a collection item. The assertion message carries the
 * actual error string to show why the check failed.
 */
package com.fennomex.bankfusion.utils.attributes;

import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.core.MetaDataWrapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An element whose name starts with '_' is refused when the schema is parsed, also when a
 * later sibling has an anonymous complex type (whose own elements are parsed in between). A complex
 * element with '_' in its name is refused inside a type that is used as a collection item.
 */
public class XsdParserUnderscoreTest {

    /**
     * Resolved against the working directory, so these tests need to run from where the settings
     * folder exists.
     */
    private static final String PLATFORM_SETTINGS = new File("eclipse/bundles/com.fennomex.framework.pde/config")
            .getAbsolutePath() + File.separator;

    @Rule
    public TemporaryFolder workspace = new TemporaryFolder();

    @BeforeClass
    public static void outsideTheWorkbench() {
        // Set for the whole class and cleared in clear after the last test.
        System.setProperty("isNonEclipse", "true");
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("isNonEclipse");
    }

    @Test
    public void anUnderscoreNameBeforeAnAnonymousComplexSiblingIsReported() throws Exception {
        File xsd = new File(workspace.getRoot(), "Party.xsd");
        Files.write(xsd.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"urn:types:new\""
                + " targetNamespace=\"urn:types:new\" elementFormDefault=\"qualified\">"
                + "<xsd:complexType name=\"NewType\"><xsd:sequence>"
                + "<xsd:element name=\"_secret\" type=\"xsd:string\"/>"
                + "<xsd:element name=\"holder\"><xsd:complexType><xsd:sequence>"
                + "<xsd:element name=\"name\" type=\"xsd:string\"/>"
                + "</xsd:sequence></xsd:complexType></xsd:element>"
                + "</xsd:sequence></xsd:complexType></xsd:schema>").getBytes(StandardCharsets.UTF_8));

        String error = new XsdParser(PLATFORM_SETTINGS).parse(new MetaDataWrapper(), xsd.getAbsolutePath(), false);

        // Checked with contains, so the error may hold more text around the name.
        assertTrue("parse error was: " + error, error.contains("_secret"));
    }

    @Test
    public void anUnderscoreNameBeforeANestedSequenceIsReported() throws Exception {
        File xsd = new File(workspace.getRoot(), "Party.xsd");
        Files.write(xsd.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"urn:types:new\""
                + " targetNamespace=\"urn:types:new\" elementFormDefault=\"qualified\">"
                + "<xsd:complexType name=\"NewType\"><xsd:sequence>"
                + "<xsd:element name=\"_secret\" type=\"xsd:string\"/>"
                + "<xsd:sequence><xsd:element name=\"name\" type=\"xsd:string\"/></xsd:sequence>"
                + "</xsd:sequence></xsd:complexType></xsd:schema>").getBytes(StandardCharsets.UTF_8));

        String error = new XsdParser(PLATFORM_SETTINGS).parse(new MetaDataWrapper(), xsd.getAbsolutePath(), false);

        assertTrue("parse error was: " + error, error.contains("_secret"));
    }

    @Test
    public void anUnderscoreNameAfterAChoiceInACollectionItemIsReported() throws Exception {
        File xsd = new File(workspace.getRoot(), "Party.xsd");
        Files.write(xsd.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"urn:types:new\""
                + " targetNamespace=\"urn:types:new\" elementFormDefault=\"qualified\">"
                + "<xsd:complexType name=\"Address\"><xsd:sequence>"
                + "<xsd:element name=\"street\" type=\"xsd:string\"/>"
                + "</xsd:sequence></xsd:complexType>"
                + "<xsd:complexType name=\"Item\"><xsd:sequence>"
                + "<xsd:choice><xsd:element name=\"code\" type=\"xsd:string\"/>"
                + "<xsd:element name=\"label\" type=\"xsd:string\"/></xsd:choice>"
                + "<xsd:element name=\"home_addr\" type=\"tns:Address\"/>"
                + "</xsd:sequence></xsd:complexType>"
                + "<xsd:complexType name=\"Party\"><xsd:sequence>"
                + "<xsd:element name=\"items\" type=\"tns:Item\" maxOccurs=\"unbounded\"/>"
                + "</xsd:sequence></xsd:complexType></xsd:schema>").getBytes(StandardCharsets.UTF_8));

        String error = new XsdParser(PLATFORM_SETTINGS).parse(new MetaDataWrapper(), xsd.getAbsolutePath(), false);

        // The expected fragment includes the newline, the bracket and the tab, so any change to
        // that layout fails the check.
        assertTrue("parse error was: " + error, error.contains("used in collection \n[\n\thome_addr in Item]"));
    }
}
