/*
 * Exercises the persistence factory of the PersistenceService held by the service manager. The
 * tests run finder queries on seed rows, create, read back, change and remove a Category, and read
 * every published business object. They also check how a LIKE clause with a lone percent parameter
 * is rewritten and that a mapping reload that cannot be parsed fails. Each test that reads or
 * writes ends every transaction it opens with a commit or a rollback.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.bo.refimpl.IBOCategory;
import com.fennomex.bankfusion.bo.refimpl.IBOCurrency;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.EmptyToNullParserAndConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Business objects read and changed through the persistence factory of the started
 * runtime, on the seed rows of sql/00-core.sql; every published business object has its table or
 * view.
 */
public class PersistenceObjectsFactoryTest {

    private static IPersistenceService persistenceService;

    @BeforeClass
    public static void startRuntime() {
        // Fetched once for the class; each test takes its factory from this service.
        persistenceService = (IPersistenceService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("PersistenceService");
    }

    /**
     * Wraps one value as the positional parameter list for a single ? in a where clause.
     */
    private static ArrayList params(Object value) {
        ArrayList params = new ArrayList();
        params.add(value);
        return params;
    }

    @Test
    public void findByQueryReadsTheSeededCategoryAndCurrency() {
        IPersistenceObjectsFactory factory = persistenceService.getPersistenceFactory();
        factory.beginTransaction();
        try {
            Iterator categories = factory.findByQuery("Category", "where f_DESCRIPTION =? ", params("Cash Drawers"), 1,
                    false);
            // Exactly one seed row must match: the first is checked, and hasNext must then be
            // false.
            assertEquals("TELLER", ((IBOCategory) categories.next()).getF_CATEGORYTYPE());
            assertFalse(categories.hasNext());
            Iterator currencies = factory.findByQuery("Currency", "where f_COUNTRYNAME =? ", params("EUR"), 1, false);
            assertEquals("Euro", ((IBOCurrency) currencies.next()).getF_CURRENCYNAME());
            assertFalse(currencies.hasNext());
        } finally {
            factory.commitTransaction();
        }
    }

    @Test
    public void aPercentParameterOfALikeThatStartsTheClauseIsInlinedAndAlsoMatchesNull() {
        // Traced: parameter "%" with "f_NAME LIKE ?" becomes the literal '%' inlined in the clause
        // plus OR f_NAME IS NULL, since LIKE '%' alone does not match NULL in SQL, and the
        // parameter list is emptied.
        EmptyToNullParserAndConverter like = new EmptyToNullParserAndConverter(params("%"), "f_NAME LIKE ?");
        like.convert();
        // Compared as an exact string, so the double space and the trailing space must match too.
        assertEquals("(f_NAME LIKE '%' OR  f_NAME IS NULL ) ", like.getWhereClause());
        assertTrue(like.getParams().isEmpty());
    }

    @Test
    public void everyPublishedBusinessObjectIsReadFromItsTableOrView() {
        IPersistenceObjectsFactory factory = persistenceService.getPersistenceFactory();
        factory.beginTransaction();
        List published;
        try {
            // The names to check are read in a transaction of their own, committed before the
            // loop.
            published = factory.findByQuery("Resource", "where f_TYPE = ? ", params(Integer.valueOf(3)), null, false);
        } finally {
            factory.commitTransaction();
        }
        List<String> failed = new ArrayList<String>();
        for (Object resource : published) {
            String boName = ((IBOResource) resource).getF_ARTEFACTID();
            factory.beginTransaction();
            // Each name is read in its own transaction and rolled back, so a failing read is
            // recorded and does not stop or spoil the reads of the others.
            try {
                factory.findAll(boName, null, false);
            } catch (RuntimeException e) {
                failed.add(boName + ": " + e.getMessage());
            } finally {
                factory.rollbackTransaction();
            }
        }
        // Comparing the list's text with "[]" puts every failing name and its message into the
        // assertion output.
        assertEquals("[]", failed.toString());
    }

    @Test
    public void aCreatedBOIsReadBackChangedAndRemoved() {
        IPersistenceObjectsFactory factory = persistenceService.getPersistenceFactory();
        String id = "TESTCATEGORY";

        // Each step is its own transaction, so each read starts after the previous step is
        // committed.
        factory.beginTransaction();
        IBOCategory category = (IBOCategory) factory.getStatelessNewInstance("Category");
        category.setBoID(id);
        category.setF_DESCRIPTION("Test category");
        category.setF_CATEGORYTYPE("TEST");
        factory.create("Category", category);
        factory.commitTransaction();

        factory.beginTransaction();
        category = (IBOCategory) factory.findByPrimaryKey("Category", id, false);
        assertEquals("Test category", category.getF_DESCRIPTION());
        // The loaded object is changed with no update call; the commit alone must write it, as the
        // next read checks.
        category.setF_CATEGORYTYPE("CHANGED");
        factory.commitTransaction();

        factory.beginTransaction();
        assertEquals("CHANGED", ((IBOCategory) factory.findByPrimaryKey("Category", id, false)).getF_CATEGORYTYPE());
        factory.remove("Category", id);
        factory.commitTransaction();

        factory.beginTransaction();
        try {
            // After removal, the lookup by key gives null rather than a row.
            assertNull(factory.findByPrimaryKey("Category", id, true));
        } finally {
            factory.commitTransaction();
        }
    }

    @Test
    public void aReloadWithAMappingThatCannotBeReadFailsAndTheBOKeepsItsMapping() {
        try {
            // reloaded in the loaders of the zones only: the zone's loader is the one getPersistentClass reads
            persistenceService.reloadBO("Category", "<hibernate-mapping>".getBytes(), true);
            fail("the mapping cannot be read");
        } catch (RuntimeException e) {
            // Only the start of the message is checked.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Could not parse mapping document"));
        }
        // After the failed reload the BO still has a persistent class, so the mapping it had
        // before is kept.
        assertNotNull(persistenceService.getPersistentClass("Category"));
    }
}
