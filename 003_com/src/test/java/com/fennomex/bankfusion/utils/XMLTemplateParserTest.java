package com.fennomex.bankfusion.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.xsdeditor.XSDPropertyHolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The UI settings file (".amd") the XSD editor writes beside a schema, read back by
 * XMLTemplateParser.
 */
public class XMLTemplateParserTest {

    @Rule
    public TemporaryFolder workspace = new TemporaryFolder();

    /** A side file as the editor writes it for a new schema, with one element "name". */
    private String amd(String extraElementProperty) throws Exception {
        File file = new File(workspace.getRoot(), "Party.amd");
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><XMLTemplate>"
                + "<type name=\"tns:NewType\" xsdreference=\"Party.xsd\"><properties><Disabled>false</Disabled>"
                + "<Visible>true</Visible><UI::Display::Type>TEXTBOX</UI::Display::Type><Updatable>true</Updatable>"
                + "</properties><validators></validators><element name=\"name\"><properties>"
                + "<Disabled>false</Disabled><Visible>true</Visible><UI::Display::Type>TEXTBOX</UI::Display::Type>"
                + "<Updatable>true</Updatable>" + extraElementProperty + "</properties><validators></validators>"
                + "</element></type></XMLTemplate>").getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    /** An input mask holding '&' and '<' is saved so that the file still loads and keeps it. */
    @Test
    public void aMaskWithMarkupCharactersIsSavedAndReadBack() throws Exception {
        String amd = amd("");
        XSDPropertyHolder edited = new XMLTemplateParser(amd).getPropertyHolder("tns:NewType/name");
        edited.setProperty("061", "A&B<9>");
        edited.setValidators(new ArrayList());
        HashMap<String, XSDPropertyHolder> cache = new HashMap<String, XSDPropertyHolder>();
        cache.put("tns:NewType/name", edited);
        new XMLTemplateParser(amd).updateXMLElements(new XMLTemplateParser(amd).getXMLTree(), cache);

        XSDPropertyHolder reopened = new XMLTemplateParser(amd).getPropertyHolder("tns:NewType/name");
        assertNotNull("the saved file loads again", reopened);
        assertEquals("A&B<9>", reopened.getProperty("061"));
    }

    /** A setting the editor has no display name for is kept when the file is saved again. */
    @Test
    public void aSettingWithoutADisplayNameIsKeptOnSave() throws Exception {
        String amd = amd("<Tool::Tip>Customer name</Tool::Tip>");
        XSDPropertyHolder holder = new XMLTemplateParser(amd).getPropertyHolder("tns:NewType/name");
        holder.setValidators(new ArrayList());
        HashMap<String, XSDPropertyHolder> cache = new HashMap<String, XSDPropertyHolder>();
        cache.put("tns:NewType/name", holder);
        new XMLTemplateParser(amd).updateXMLElements(new XMLTemplateParser(amd).getXMLTree(), cache);

        XSDPropertyHolder reopened = new XMLTemplateParser(amd).getPropertyHolder("tns:NewType/name");
        assertEquals("Customer name", reopened.getProperty("Tool Tip"));
        assertEquals("TEXTBOX", reopened.getProperty("047"));
    }

    /**
     * The editor keys custom validations by the colon-joined path: "tns:NewType" for the type and
     * "tns:NewType:name" for its element. Saving keeps the element's microflow whatever the order
     * of the keys (a LinkedHashMap fixes the type's key first).
     */
    @Test
    public void anElementsCustomValidationIsSavedBesideTheTypesOne() throws Exception {
        String amd = amd("");
        HashMap<String, ArrayList<String>> validations = new LinkedHashMap<String, ArrayList<String>>();
        ArrayList<String> typeMicroflows = new ArrayList<String>();
        typeMicroflows.add("CheckParty");
        validations.put("tns:NewType", typeMicroflows);
        ArrayList<String> elementMicroflows = new ArrayList<String>();
        elementMicroflows.add("CheckName");
        validations.put("tns:NewType:name", elementMicroflows);
        XMLTemplateParser parser = new XMLTemplateParser(amd);
        parser.persistXMLElementsAndValidationTags(parser.getXMLTree(), validations);

        ArrayList<AttrCustomValidatorBean> saved = new XMLTemplateParser(amd).getCustomValidationsList("tns:NewType/name");
        assertEquals(1, saved.size());
        assertEquals("CheckName", saved.get(0).getMicroflowID());
        assertTrue(new String(Files.readAllBytes(new File(amd).toPath()), StandardCharsets.UTF_8)
                .contains("<MFID>CheckName</MFID>"));
    }
}
