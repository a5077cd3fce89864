/*
 * BOHandler serves repository lookups for business objects and for Resource and CodeResource rows.
 * Most finders add the BFRuleReader rule clause and its parameters to a where clause, then order
 * by f_ARTEFACTID and f_LASTPUBLISHED descending, so the newest row of each artefact comes first.
 * They then pass the query to the inherited persistence factory. The startup methods build
 * Hibernate queries on a session supplied by the caller. Callers' parameter lists are changed in
 * place: rule parameters go after the caller's own, so the caller's placeholders must come before
 * the rule clause.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericBOImpl;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.ContinuousPagedIterator;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.bo.refimpl.IBOCodeResource;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BOFactory;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * This class performs the Holder class operation of Resource Handler
 */
public class BOHandler extends ArtefactHandler {

    private static final String AS_CONSTANT = " AS ";

    /**
     * CVS Information keyword "substitution" .
     */
    public static final String CVS_REVISION = "$Revision: 1.3 $";

    private static final transient Log LOG = LogFactory.getLog(BOHandler.class.getName());

    /**
     * The aliases BOID and RESOURCEDATA are read back by name in getSelectedRelationshipDetails,
     * so renaming an alias breaks that lookup.
     */
    private final String resourceArtfquery = "SELECT "

    + " boID" + AS_CONSTANT + "BOID,f_ARTEFACTID" + AS_CONSTANT + "ARTIFACTID,f_TYPE" + AS_CONSTANT + "TYPE,f_RESOURCEDATA" + AS_CONSTANT
            + "RESOURCEDATA,f_DATA" + AS_CONSTANT + "DATA FROM  Resource ";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Constructor to initialize BO Handler.
     * 
     * @param globalFactory
     *            The persistence objects factory.
     */
    public BOHandler(IPersistenceObjectsFactory globalFactory) {
        super(globalFactory);
    }

    /**
     * Load a Business Object.
     * 
     * @param physicalID
     * @param env
     * @return a BusinessObject instance.
     */
    public BusinessObject loadBO(String physicalID, BankFusionEnvironment env) {
        // setupBODetails fills the new GenericBOImpl. A false result or any RuntimeException both
        // give null, and the exception is only logged. The environment is attached only when setup
        // succeeds.
        BusinessObject gbo = new GenericBOImpl();
        try {
            if (!BOFactory.setupBODetails(gbo, physicalID, null, true)) {
                return null;
            }
        } catch (RuntimeException npe) {
            LOG.error(npe.getMessage());
            return null;
        }
        gbo.setEnv(env);
        return gbo;
    }

    /**
     * Placeholder for listing all business objects.
     * 
     * @param userName
     * @param env
     * @return always null
     */
    public ArrayList getAllBOs(String userName, BankFusionEnvironment env) {
        return null;
    }

    /**
     * Placeholder for listing all non product business objects.
     * 
     * @param userName
     * @param env
     * @return always null
     */
    public ArrayList getAllNonProductBOs(String userName, BankFusionEnvironment env) {
        return null;
    }

    public Iterator getRelatedBOs(ArrayList params) {
        StringBuffer whereClause = new StringBuffer();
        // The two leading placeholders are artefact id then type, so params must already hold
        // those two values in that order before the rule parameters are appended after them.
        whereClause.append(" WHERE f_ARTEFACTID" + " = ?" + " AND f_TYPE" + "=?").append(BFRuleReader.getWhereClauseWithRules()).append(
                " ORDER BY f_ARTEFACTID" + " , f_LASTPUBLISHED" + " DESC ");
        ArrayList ruleParams = BFRuleReader.getParamsList();
        for (int i = 0; i < ruleParams.size(); i++) {
            params.add(ruleParams.get(i));
        }
        // The result is fetched in pages of 100 and finder exceptions are not ignored.
        return getFactory().findByQuery("Resource", whereClause.toString(), params, 100, false);
    }

    public Iterator getBOList(String boname, String queryWhere, ArrayList params, IPagingData pagingData, ArrayList columnList) {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID" + " , f_LASTPUBLISHED" + " DESC ");
        // queryWhere must be non-null, or concat throws a NullPointerException. The caller's text
        // must end where a rule clause can follow directly.
        queryWhere = queryWhere.concat(whereClause.toString());
        ArrayList<String> ruleParams = BFRuleReader.getParamsList();
        for (int i = 0; i < ruleParams.size(); i++) {
            params.add(ruleParams.get(i));
        }
        // This is the only rule-based finder that takes paging data and a column list, and it
        // returns the list's iterator.
        return getFactory().findByQuery(boname, queryWhere, params, pagingData, columnList, false).iterator();
    }

    public List getAllProducts(String query, ArrayList param, IPagingData pagingData, boolean ignoreFinderException) {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(" WHERE f_TYPE" + " = ?").append(BFRuleReader.getWhereClauseWithRules()).append(
                " ORDER BY f_ARTEFACTID" + " , f_LASTPUBLISHED" + " DESC ");
        query = query.concat(whereClause.toString());
        ArrayList ruleParams = new ArrayList();
        // The fresh list created above is replaced at once. The value 99 is then put at index 0 so
        // that it binds to the f_TYPE = ? placeholder, which comes before the rule placeholders.
        ruleParams = BFRuleReader.getParamsList();
        ruleParams.add(0, Integer.valueOf(99));
        for (int i = 0; i < ruleParams.size(); i++) {
            param.add(ruleParams.get(i));
        }
        return getFactory().executeGenericQuery(query, param, pagingData, ignoreFinderException);
    }

    public Iterator getAllBOs(String boName, String queryWhere, int pageSize, List columnList, boolean ignoreFinderException) {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID" + " , f_LASTPUBLISHED" + " DESC ");
        queryWhere = queryWhere.concat(whereClause.toString());
        // Only the rule parameters are bound here, so queryWhere must not contain placeholders of
        // its own.
        ArrayList params = BFRuleReader.getParamsList();
        return getFactory().findByQuery(boName, queryWhere, params, pageSize, columnList, ignoreFinderException);
    }

    /**
     * This passes the query straight through, with no rule clause and no ordering added.
     */
    public Iterator getAllBosWithComplexType(String boName, String whereClause, ArrayList params, int pageSize, boolean ignoreFinderException) {
        return getFactory().findByQuery(boName, whereClause, params, pageSize, ignoreFinderException);
    }

    public Iterator getSelectedBOFromBOMapper(String boName, String whereClause, ArrayList params, int pageSize,
            boolean ignoreFinderException) {
        return getFactory().findByQuery(boName, whereClause, params, pageSize, ignoreFinderException);
    }

    /**
     * Paging data is null here, unlike the paged finders.
     */
    public List getAllUDFData(String boName, String whereClause, ArrayList params, boolean ignoreFinderException) {
        return getFactory().findByQuery(boName, whereClause, params, null, ignoreFinderException);
    }

    /**
     * @param boName
     * @return {@link List}
     */
    public List getAllValidatorsDataForUDF(String boName, String whereClause, ArrayList params, int pageSize, boolean ignoreFinderException) {
        // pageSize is not passed on; the query runs with null paging data.
        return getFactory().findByQuery(boName, whereClause, params, null, ignoreFinderException);
    }

    public List getAllXSDsAssociatedWithBODs(String boName, IPagingData pagingData, boolean ignoreFinderException) {
        return getFactory().findAll(boName, pagingData, ignoreFinderException);
    }

    public List getMatchingRelationships(String boName, ArrayList params) {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(" WHERE f_ARTEFACTID" + " = ?" + " AND f_TYPE"
                + "=?").append(BFRuleReader.getWhereClauseWithRules()).append(
                " ORDER BY f_ARTEFACTID" + " , f_LASTPUBLISHED" + " DESC ");
        ArrayList ruleParams = BFRuleReader.getParamsList();
        for (int i = 0; i < ruleParams.size(); i++) {
            params.add(ruleParams.get(i));
        }
        // This uses the same clause shape as getRelatedBOs, but it queries boName and returns a
        // List.
        return getFactory().findByQuery(boName, whereClause.toString(), params, null, false);
    }

    /**
     * 
     * @param boName
     * @return {@link SimplePersistentObject}
     */

    public SimplePersistentObject getSelectedRelationshipDetails(String boName, String boID) {
        // boName fills both placeholders: the outer artefact match and the subquery that finds
        // that artefact's latest f_LASTPUBLISHED.
        ArrayList params = new ArrayList();
        params.add(0, boName);
        IBOResource resourceItem = null;
        params.add(1, boName);
        List resource = getFactory().executeGenericQuery(
                resourceArtfquery + " WHERE f_ARTEFACTID" + " = ?"

                        + " AND f_LASTPUBLISHED" + "  = ( SELECT MAX(f_LASTPUBLISHED"

                        + " ) FROM Resource WHERE f_ARTEFACTID" + " = ? )", params, null, false);

        // If several rows share the latest date, the first one is used. Null is returned when
        // nothing matches. Only BOID and RESOURCEDATA are copied into a new stateless Resource
        // instance.
        if (resource != null && !resource.isEmpty()) {
            SimplePersistentObject mappingResource = (SimplePersistentObject) resource.get(0);
            resourceItem = (IBOResource) getFactory().getStatelessNewInstance("Resource");
            resourceItem.setBoID((String) mappingResource.getDataMap().get("BOID"));
            resourceItem.setF_RESOURCEDATA((byte[]) mappingResource.getDataMap().get("RESOURCEDATA"));
        }
        return resourceItem;
    }

    public List<IBOResource> loadAllBOsOnStartup(Session session) {
        // Retrieve the resources of the listed types, keeping the latest per artefact
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(" where f_TYPE IN (3, 4, 5, 25)");

        // The buffer is handed over so rule conditions go after the type filter and before the
        // ORDER BY that follows.
        BFRuleReader.buildQueryWithRules(whereClause);
        whereClause.append(" ORDER BY ").append("f_ARTEFACTID");
        whereClause.append(",").append("f_LASTPUBLISHED").append(" DESC");

        Query queryObj = session.createQuery(" from Resource " + whereClause.toString());
        // Each fetch returns at most 20 rows. The iterator is given the query, this first page and
        // the page size.
        final int pageSize = 20;
        queryObj.setFirstResult(0);
        queryObj.setMaxResults(pageSize);

        List list = queryObj.list();
        List<IBOResource> uniqueResourceList = new ArrayList();
        // The list holds one row per artefact. Rows come sorted by artefact id, newest first, so a
        // row is kept only when its id differs from the previous row's. For example, A(newer),
        // A(older), B keeps A(newer) and B.
        String artefactId = "";

        ContinuousPagedIterator iterator = new ContinuousPagedIterator(queryObj, list, pageSize, "Resource");
        while (iterator.hasNext()) {
            IBOResource resourceItem = (IBOResource) iterator.next();

            if (!artefactId.equals(resourceItem.getF_ARTEFACTID())) {
                uniqueResourceList.add(resourceItem);
            }
            // This is updated after every row, not only kept ones, so each later duplicate of the
            // same artefact is compared against it and skipped.
            artefactId = resourceItem.getF_ARTEFACTID();

        }
        return uniqueResourceList;
    }

    public byte[] getBOClassDataOnStartup(Session session, String className) {
        byte[] classData = null;
        // Retrieve the code resources stored for the given class name
        StringBuffer whereClause = new StringBuffer(8192);
        // The class name is bound through the named parameter :className set below rather than
        // being put into the text.
        whereClause.append("where ").append("f_ARTEFACTID").append("=");
        whereClause.append(":className");

        BFRuleReader.buildQueryWithRules(whereClause);
        // Rows sort by group reference, then by newest f_DATEPUBLISHED within each group. The
        // class data of the first non-null row is returned.
        whereClause.append(" ORDER BY ").append("f_GROUPREFERENCE");
        whereClause.append(",").append("f_DATEPUBLISHED");
        whereClause.append(" DESC");

        Query queryObj = session.createQuery(" from CodeResource " + whereClause.toString());
        queryObj.setString("className", className);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Query string: " + queryObj.getQueryString());
        }
        // No maximum is set, so every matching row is loaded before the first is chosen.
        queryObj.setFirstResult(0);

        List<IBOCodeResource> list = queryObj.list();
        if (list != null) {
            for (IBOCodeResource codeResource : list) {
                if (codeResource != null) {
                    return codeResource.getF_CLASSDATA();
                }
            }
        }
        // Null is returned when the list is null, empty, or holds only null entries.
        return classData;

    }

    /**
     * This variant uses no session and delegates to the inherited lookup by class name and file
     * location.
     */
    public byte[] getBOClassDataOnStartup(String className, String classFileLoc) {
        return getArtefactClassData(className, classFileLoc);
    }
}
