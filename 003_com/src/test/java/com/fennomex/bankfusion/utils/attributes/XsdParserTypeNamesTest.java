/*
 * The parse helper wraps the given type definitions in a schema with target namespace
 * urn:types:new, writes it under the given file name, and parses it with a new XsdParser and an
 * empty MetaDataWrapper, returning the error string. An empty string means the schema was
 * accepted. The test parses Party.xsd, which has an anonymous complex element Holder, and then
 * Holder.xsd, which defines a named type Holder. Both must return "", so an anonymous element of
 * an earlier schema does not cause the named type to be refused.
 */
package com.fennomex.bankfusion.utils.attributes;

import static org.junit.Assert.assertEquals;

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
 * A named type is refused only when an anonymous complex element of the same schema has its name.
 */
public class XsdParserTypeNamesTest {

    private static final String PLATFORM_SETTINGS = new File("eclipse/bundles/com.fennomex.framework.pde/config")
            .getAbsolutePath() + File.separator;

    @Rule
    public TemporaryFolder workspace = new TemporaryFolder();

    @BeforeClass
    public static void outsideTheWorkbench() {
        System.setProperty("isNonEclipse", "true");
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("isNonEclipse");
    }

    /**
     * Every call writes a new file in the same temporary folder and uses the same namespace, so
     * both schemas in the test share the namespace.
     */
    private String parse(String fileName, String types) throws Exception {
        File xsd = new File(workspace.getRoot(), fileName);
        Files.write(xsd.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"urn:types:new\""
                + " targetNamespace=\"urn:types:new\" elementFormDefault=\"qualified\">" + types
                + "</xsd:schema>").getBytes(StandardCharsets.UTF_8));
        // Parsed with false as the last argument, like the underscore tests.
        return new XsdParser(PLATFORM_SETTINGS).parse(new MetaDataWrapper(), xsd.getAbsolutePath(), false);
    }

    @Test
    public void anAnonymousElementOfAnEarlierSchemaDoesNotRefuseANamedType() throws Exception {
        // Party holds the anonymous complex element Holder; this schema must be accepted.
        assertEquals("", parse("Party.xsd", "<xsd:complexType name=\"Party\"><xsd:sequence>"
                + "<xsd:element name=\"Holder\"><xsd:complexType><xsd:sequence>"
                + "<xsd:element name=\"name\" type=\"xsd:string\"/>"
                + "</xsd:sequence></xsd:complexType></xsd:element>"
                + "</xsd:sequence></xsd:complexType>"));

        // A named type Holder in a second file, parsed after the anonymous element of the same
        // name, must also be accepted.
        assertEquals("", parse("Holder.xsd", "<xsd:complexType name=\"Holder\"><xsd:sequence>"
                + "<xsd:element name=\"code\" type=\"xsd:string\"/>"
                + "</xsd:sequence></xsd:complexType>"));
    }
}
