package com.oblatro.bankfusion.bpdesigner.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.DSNEntry;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.OperationProvider;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.core.Wrapper;

import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/**
 * The profile the BO editor (and the BO pages of the product feature editor) works from. A new BO definition
 * (bo/profile/newbotemplate.bod) and a new product feature (basewrappers/BasePersistenceFeature.pfd)
 * start with what the editor's pages rely on: the data source "default" whose operation provider
 * "default" takes the table name, the version number attribute and a super class entry. Reserved
 * SQL words are refused as attribute and table names, and the extension point the editor offers
 * names a class of the runtime.
 */
public class BOProfileTest {

    @Test
    public void aNewBODefinitionHasWhatTheBindingsAndAttributesPagesUse() throws Exception {
        BOConfig template = (BOConfig) BankFusionCastorSupport.loadProfile(new InputStreamReader(
                BankFusionResourceSupport.getResourceLoader().getInputStreamResource("bo/profile/newbotemplate.bod"),
                "UTF-8"), BOEditorConstants.BO_CASTOR_MAPPING_FILE);
        assertDefaultBinding(template);

        // Written and read back as the editor saves and opens it, a table name given on the
        // Bindings page is kept.
        ((OperationProvider) ((DSNEntry) template.getDsns().get("default")).getOperationProviders().get("default"))
                .getParams().put("TABLE", "BFTB_LOAN");
        StringWriter saved = new StringWriter();
        BankFusionCastorSupport.marshall(template, BOEditorConstants.BO_CASTOR_MAPPING_FILE, saved);
        BOConfig reopened = BOConfig.getBOConfig(saved.toString());
        assertDefaultBinding(reopened);
        assertEquals("BFTB_LOAN", ((OperationProvider) ((DSNEntry) reopened.getDsns().get("default"))
                .getOperationProviders().get("default")).getParams().get("TABLE"));
    }

    @Test
    public void aNewProductFeatureCarriesTheTablesAndBODefinitionItsEditorReads() throws Exception {
        ObjectInputStream in = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream(
                "basewrappers/BasePersistenceFeature.pfd"));
        Wrapper feature = (Wrapper) in.readObject();
        in.close();
        for (String table : new String[] { "006", "019", "020", "021", "022" }) {
            assertTrue(table, ((Map) feature.getProperty(table)).isEmpty());
        }
        assertDefaultBinding(BOConfig.getBOConfig((String) feature.getProperty("305")));
    }

    @Test
    public void reservedSqlWordsAreRefusedAsNames() {
        assertTrue(BOReservedNameValidatorHelper.AttrNameValidation("SELECT"));
        assertTrue(BOReservedNameValidatorHelper.TableNameValidation("TABLE"));
        assertFalse(BOReservedNameValidatorHelper.AttrNameValidation("LOANID"));
        assertFalse(BOReservedNameValidatorHelper.TableNameValidation("BFTB_LOAN"));
    }

    @Test
    public void theOfferedExtensionPointNamesAClassOfTheRuntime() throws Exception {
        Properties extensionPoints = BankFusionResourceSupport.getResourceLoader().load(
                BOEditorConstants.BO_EXTENSIONPOINT_PROPERTIES_FILE);
        assertEquals(1, extensionPoints.size());
        Class.forName(extensionPoints.getProperty("EP_IDGENERATOR"));
    }

    private static void assertDefaultBinding(BOConfig boConfig) {
        DSNEntry dsn = (DSNEntry) boConfig.getDsns().get("default");
        assertNotNull(dsn.getOperationProviders().get("default"));
        assertTrue(((ColumnEntry) boConfig.getAttributes().get("VERSIONNUM")).isVersionNum());
        assertNull(boConfig.getSuperClassConfig().getSuperInterface());
        assertTrue(boConfig.getQueryMode().isAllowFind());
    }
}
