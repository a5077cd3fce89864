package com.fennomex.bankfusion.xsdeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.utils.XMLTemplateParser;
import com.fennomex.bankfusion.utils.attributes.XsdParser;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules behind an XML schema and its UI settings (the ".amd" file beside the ".xsd").
 * The schema the XSD wizard creates is parsed into types the XSD editor can list, which needs
 * each type's name and description; the UI settings the editor saves for an element are read back
 * when the editor is opened again, and reach the element when the schema is parsed again.
 */
public class XSDSettingsRulesTest {

    /** Outside the workbench the parser reads its settings from the framework bundle's folder. */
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

    /** A new schema as the XSD wizard creates it, in the workspace. */
    private File newSchema(String fileName) throws Exception {
        File xsd = new File(workspace.getRoot(), fileName);
        try (InputStream template = BankFusionResourceSupport.getResourceLoader().getInputStreamResource(
                XSDWizardPage.SCHEMA_ROOT_START_TEMPLATE)) {
            assertNotNull("the wizard's template", template);
            Files.copy(template, xsd.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return xsd;
    }

    private static List<Wrapper> parse(File xsd) {
        XsdParser parser = new XsdParser(PLATFORM_SETTINGS);
        assertEquals("", parser.parse(new MetaDataWrapper(), xsd.getAbsolutePath(), false));
        return parser.getWrapperList();
    }

    private static ComplexDataAttributes element(Wrapper type, String name) {
        for (Object child : (ArrayList) type.getProperty("431")) {
            if (name.equals(((ComplexDataAttributes) child).getName())) {
                return (ComplexDataAttributes) child;
            }
        }
        throw new AssertionError("no element " + name);
    }

    @Test
    public void aNewSchemaGivesATypeTheEditorCanList() throws Exception {
        List<Wrapper> types = parse(newSchema("Party.xsd"));

        assertEquals(1, types.size());
        Wrapper type = types.get(0);
        // The editor leaves out a type without a name or a description.
        assertEquals("tns:NewType", type.getName());
        assertNotNull("description of a parsed type", type.getDescription());
        assertEquals("name", element(type, "name").getDescription());

        Attribute attribute = AttributeTypeFactory.getAttribute(type.getMetaData(), type.getName(),
                type.getDescription());
        assertEquals(DataType.COMPLEX, attribute.getDataType());
        assertEquals("tns:NewType", attribute.getName());
    }

    @Test
    public void savedUISettingsAreReadBackAndReachTheElement() throws Exception {
        File xsd = newSchema("Party.xsd");
        parse(xsd);
        // The side file as the editor writes it when it first opens the new schema.
        String amd = new File(workspace.getRoot(), "Party.amd").getAbsolutePath();
        Files.write(new File(amd).toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><XMLTemplate>"
                + "<type name=\"tns:NewType\" xsdreference=\"Party.xsd\"><properties><Disabled>false</Disabled>"
                + "<Visible>true</Visible><UI::Display::Type>TEXTBOX</UI::Display::Type><Updatable>true</Updatable>"
                + "</properties><validators></validators><element name=\"name\"><properties>"
                + "<Disabled>false</Disabled><Visible>true</Visible><UI::Display::Type>TEXTBOX</UI::Display::Type>"
                + "<Updatable>true</Updatable></properties><validators></validators></element></type></XMLTemplate>")
                .getBytes(StandardCharsets.UTF_8));

        // Saved as the editor saves: the element's holder, with the values its combos and text give.
        XSDPropertyHolder edited = new XSDPropertyHolder();
        edited.setKey("tns:NewType/name");
        edited.setProperty("012", Boolean.TRUE);
        edited.setProperty("047", UIDisplayType.TEXTAREA);
        edited.setProperty("064", Boolean.TRUE);
        edited.setProperty("013", Boolean.FALSE);
        edited.setProperty("061", "AAA-999");
        edited.setProperty("062", "");
        edited.setValidators(new ArrayList());
        HashMap<String, XSDPropertyHolder> cache = new HashMap<String, XSDPropertyHolder>();
        cache.put("tns:NewType/name", edited);
        new XMLTemplateParser(amd).updateXMLElements(new XMLTemplateParser(amd).getXMLTree(), cache);

        // Opened again: the editor takes the holder from the file, and only then lets it be edited.
        XSDPropertyHolder reopened = new XMLTemplateParser(amd).getPropertyHolder("tns:NewType/name");
        assertTrue(reopened.isInXML());
        assertEquals("true", reopened.getProperty("012"));
        assertEquals("TEXTAREA", reopened.getProperty("047"));
        assertEquals("false", reopened.getProperty("013"));
        assertEquals("AAA-999", reopened.getProperty("061"));
        assertNull(reopened.getProperty("062"));
        assertEquals("TEXTBOX", new XMLTemplateParser(amd).getPropertyHolder("tns:NewType").getProperty("047"));

        // Parsed again: the settings are the element's.
        HashMap<String, Object> settings = element(parse(xsd).get(0), "name").getUIPropertiesMap();
        assertEquals(Boolean.TRUE, settings.get("012"));
        assertEquals(UIDisplayType.TEXTAREA, settings.get("047"));
        assertEquals(Boolean.FALSE, settings.get("013"));
        assertEquals("AAA-999", settings.get("061"));
    }
}
