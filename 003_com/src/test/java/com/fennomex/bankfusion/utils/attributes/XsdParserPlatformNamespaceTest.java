/*
 * Builds its own settings folder in the temporary workspace by copying BFDataType.properties from
 * the platform settings and writing a PublishAttribute.properties that holds only the
 * platform_namespace entry. It then writes Code.xsd, whose target namespace is the platform's,
 * parses it with true as the last argument, and expects the exact error text.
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
 * Publishing a schema of the platform's own namespace is refused unless the settings allow
 * publishing platform attributes.
 */
public class XsdParserPlatformNamespaceTest {

    /**
     * Relative to the working directory; used only as the source of BFDataType.properties.
     */
    private static final File PLATFORM_SETTINGS = new File("eclipse/bundles/com.fennomex.framework.pde/config");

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

    @Test
    public void publishingAPlatformSchemaWithoutThePublishSettingIsRefused() throws Exception {
        // A private copy of the settings, so that PublishAttribute.properties holds the namespace
        // line and nothing that allows publishing.
        File settings = workspace.newFolder("config");
        Files.copy(new File(PLATFORM_SETTINGS, "BFDataType.properties").toPath(),
                new File(settings, "BFDataType.properties").toPath());
        Files.write(new File(settings, "PublishAttribute.properties").toPath(),
                "platform_namespace=bf.com.oblatro.bankfusion.attributes\n".getBytes(StandardCharsets.UTF_8));
        File xsd = new File(workspace.getRoot(), "Code.xsd");
        Files.write(xsd.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                + " targetNamespace=\"http://www.oblatro.com/bankfusion/attributes\">"
                + "<xsd:simpleType name=\"Code\"><xsd:restriction base=\"xsd:string\"/></xsd:simpleType>"
                + "</xsd:schema>").getBytes(StandardCharsets.UTF_8));

        // The settings folder is passed with a trailing separator; the other parser tests pass
        // false as the last argument, this one passes true.
        String error = new XsdParser(settings.getAbsolutePath() + File.separator).parse(new MetaDataWrapper(),
                xsd.getAbsolutePath(), true);

        // Compared for equality, so any change to the message wording fails this test.
        assertEquals("Cannot publish platform attributes", error);
    }
}
