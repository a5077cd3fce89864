/*
 * Writes a schema in which type Party holds a choice with an anonymous element holder, whose
 * complex type contains owner of type tns:Party, so owner leads back to its enclosing type. The
 * schema is loaded through the EMF XSD resource support and the helper collects the qualified
 * names of the defined types. The test then picks the name ending in ".Party", finds the owner
 * declaration anywhere in the schema and asserts that checkCircularReferences returns something
 * rather than null. The isNonEclipse system property is set for the class and cleared afterwards.
 */
package com.fennomex.bankfusion.utils.attributes;

import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A type that leads back to one of its enclosing types is reported as a circular reference.
 */
public class XSDCircularReferencesHelperTest {

    /**
     * Resolved against the working directory, so the test has to run from the directory that holds
     * this settings folder; the value ends with a separator.
     */
    private static final String PLATFORM_SETTINGS = new File("eclipse/bundles/com.fennomex.framework.pde/config")
            .getAbsolutePath() + File.separator;

    /**
     * A new folder for each test, removed by the rule afterwards.
     */
    @Rule
    public TemporaryFolder workspace = new TemporaryFolder();

    @BeforeClass
    public static void outsideTheWorkbench() {
        // Set for the whole class and cleared in clear, so other test classes do not see it.
        System.setProperty("isNonEclipse", "true");
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("isNonEclipse");
    }

    @Test
    public void aTypeReachedBackThroughAnAnonymousElementInAChoiceIsCircular() throws Exception {
        File xsd = new File(workspace.getRoot(), "Party.xsd");
        // Nesting traced: Party > sequence > choice > holder (anonymous complex type) > sequence >
        // owner of type tns:Party; the path back to Party passes both the choice and the anonymous
        // element.
        Files.write(xsd.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"urn:types:new\""
                + " targetNamespace=\"urn:types:new\" elementFormDefault=\"qualified\">"
                + "<xsd:complexType name=\"Party\"><xsd:sequence><xsd:choice>"
                + "<xsd:element name=\"holder\"><xsd:complexType><xsd:sequence>"
                + "<xsd:element name=\"owner\" type=\"tns:Party\"/>"
                + "</xsd:sequence></xsd:complexType></xsd:element>"
                + "</xsd:choice></xsd:sequence></xsd:complexType></xsd:schema>").getBytes(StandardCharsets.UTF_8));
        ResourceSet resourceSet = new ResourceSetImpl();
        // Registered on the global registry, so every ".xsd" URI loads through the XSD factory;
        // the cast to XSDResourceImpl on the next line relies on this.
        Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl());
        XSDSchema schema = ((XSDResourceImpl) resourceSet.getResource(URI.createFileURI(xsd.getAbsolutePath()),
                true)).getSchema();
        PropertiesHelper propertiesHelper = new PropertiesHelper();
        propertiesHelper.setXsdPlatformPath(PLATFORM_SETTINGS);
        XSDCircularReferencesHelper helper = new XSDCircularReferencesHelper();
        Hashtable<String, Object> names = new Hashtable<String, Object>();
        // Fills names with the qualified names of the types the schema defines, starting from an
        // empty prefix.
        helper.getQualifiedNamesOfDefinedTypes(schema, names, "", propertiesHelper);
        // The keys are qualified, so Party is matched by its ".Party" suffix; the last match wins,
        // and party stays null if there is none.
        String party = null;
        for (String name : names.keySet()) {
            if (name.endsWith(".Party")) {
                party = name;
            }
        }
        XSDElementDeclaration owner = null;
        // eAllContents reaches nested components too, so owner is found inside the anonymous type
        // of holder.
        for (Iterator<EObject> all = schema.eAllContents(); all.hasNext();) {
            EObject component = all.next();
            if (component instanceof XSDElementDeclaration
                    && "owner".equals(((XSDElementDeclaration) component).getName())) {
                owner = (XSDElementDeclaration) component;
            }
        }

        // A non-null result is the report of the circular reference.
        assertNotNull(helper.checkCircularReferences(names, party, owner, "", propertiesHelper));
    }
}
