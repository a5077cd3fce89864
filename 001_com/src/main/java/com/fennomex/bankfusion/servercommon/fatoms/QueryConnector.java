/*
 * Runs one query activity step against the persistence layer and writes the outcome into the
 * step's output tags. process() reads the BO type, mode and method from the step and picks a
 * persistence factory. It then hands off to a stored-procedure call, a create of a BO or of a
 * product, a delete, an update, one of several find variants, a join, or a composite relationship
 * lookup. Find results are built into VectorTables through QueryResultModel objects, cached per
 * result-table name in tableResultModels, and paged through ActivityStepPagingData and
 * IPagingData. processPagingState restores that state from a saved paging state and runs process
 * again. When UDFs are enabled, a companion "UDFEXT"-prefixed BO is created, removed or read next
 * to each main BO.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.common.constant.CommonConstants;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.ActivityStepPagingData;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.QueryResultModel;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.querybuilder.QueryValueObject;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector;
import com.fennomex.bankfusion.steps.refimpl.IQueryActivityStep;
import com.fennomex.bankfusion.steps.refimpl.QueryActivityStep;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Its fields carry per-step state. process writes them, and the mode handlers it dispatches to
 * read them, so they always reflect the most recent step processed.
 */
public class QueryConnector extends AbstractQueryConnector {

    /**
     * Static and transient, so the logger is never serialized along with the connector.
     */
    private final static transient Log       LOG                          = LogFactory.getLog(QueryConnector.class.getName());
    /**
     * Query keywords kept as map keys with null values; only the presence of a key carries
     * meaning.
     */
    private static HashMap                   resWords                     = new HashMap(5);
    /**
     * Input tag names that createProduct leaves out of the values it passes to a product; only key
     * presence is checked.
     */
    private static HashMap                   prodIgnoredKeys;

    private static final String              CREATE                       = "create";
    private static final String              DELETE                       = "delete";
    private static final String              UPDATE                       = "update";

    private static final String              FIND                         = "find";
    private static final String              FIND_BY_PRIMARYKEY           = "findbyprimarykey";
    private static final String              FIND_ALL                     = "findall";
    private static final String              FIND_BY_QUERY                = "findbyquery";
    private static final String              JOIN                         = "join";
    private static final String              STORED_PROCEDURE             = "StoredProcedure";
    /**
     * Always true, so isUDFExtensionAllowed gives the same answer as isUDFAllowed.
     */
    private static final boolean             USEEXTENSIONTABLES           = true;

    /**
     * Set through setPersistenceObjectFactory, or filled lazily with the zonal factory by
     * getPersistenceObjectFactory; once set it is returned for every later lookup.
     */
    private IPersistenceObjectsFactory       injectedPersistenceObjectFactory;

    static {
        // The words that need to be further qualified
        resWords.put("where", null);
        resWords.put("like", null);
        resWords.put("in", null);
        resWords.put("and", null);
        resWords.put("or", null);

        // The keys which need to be ignored while setting
        // inputs for a product
        prodIgnoredKeys = new HashMap(5);
        prodIgnoredKeys.put("BOTYPEID", null);
        prodIgnoredKeys.put("mode", null);
        prodIgnoredKeys.put("method", null);
        prodIgnoredKeys.put("NUMBEROFROWS", null);
        prodIgnoredKeys.put("PAGINGSUPPORT", null);

    }

    /**
     * Field names of the current composite key, filled by populateCompositeKeyList and read by
     * setOutputTags to pull key parts out of a composite BOID.
     */
    private final List<String>               compositeKeyList             = new ArrayList<String>();

    /**
     * Step passed to the latest process call; transient, so it is not serialized with the
     * connector.
     */
    private transient ActivityStep           activityStep;
    private IQueryActivityStep               queryActivityStep;
    private boolean                          forUpdate;
    private String                           boidName;
    /**
     * "collectionClass:property" string from getComplexTypeCollectionName; when non-empty, find
     * results are returned as a complex type collection instead of a VectorTable.
     */
    private String                           mappedcomplexTypeName        = null;
    /**
     * Result models keyed by output table name, such as "result" or "<SECONDARYBO>_result";
     * processPagingState replaces the whole map with the saved one.
     */
    private Map                              tableResultModels            = new HashMap();
    /**
     * Colon-separated key spec from the "Composite" input tag; null means BOs are addressed by the
     * single BOID input.
     */
    private String                           compositeKey                 = null;
    private boolean                          isBOUDFENabled               = false;
    /**
     * Set to true by processPagingState for query steps; findAll then skips the complex type
     * output and always builds a VectorTable.
     */
    private boolean                          clientPaging                 = false;

    /**
     * @param env
     */
    public QueryConnector(BankFusionEnvironment env) {
        // Only logs the environment; nothing from it is kept.
        LOG.info(env.toString());
    }

    public QueryConnector() {
        return;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector#createActivityStepPagingState()
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // The paging state keeps a reference to this connector, so a later page request can
        // restore its BO type, method, mode and result models.
        return new QueryConnectorPagingState(this);
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector#processPagingState(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment,
     *      com.fennomex.bankfusion.core.ActivityStepPagingState, java.util.Map)
     */
    @Override
    public java.lang.Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,
            Map supportData) {

        // The support data names the result table whose next page is wanted; its paging data
        // supplies the page size.
        String tableResultModel = (String) supportData.get(CommonConstants.TABLERESULTMODEL);
        PagingHelper pagingStateModel = pagingState.getPagingHelper();
        ActivityStepPagingData activityStepPagingState = pagingStateModel.getActivityStepPagingData(tableResultModel);
        Integer iNumberOfRows = (Integer) activityStepPagingState.getPagingMetaData("NUMBEROFROWS");
        setF_IN_NUMBEROFROWS(iNumberOfRows);

        // PAGENO becomes the page that creatingPagingData later sets as current; a negative value
        // raises a technical event there.
        setF_IN_PAGENUMBER((Integer) supportData.get("PAGENO"));

        // The cast assumes the state was made by createActivityStepPagingState above.
        QueryConnectorPagingState state = (QueryConnectorPagingState) pagingState;
        Map resultMaps = (state).getTableResultModels();
        QueryResultModel tmp = (QueryResultModel) resultMaps.get(tableResultModel);

        setF_IN_BOTYPEID(state.getBoTYPEID());
        setF_IN_method(state.getMethod());
        setF_IN_mode(state.getMode());
        // PAGINGSUPPORT is restored as "y" or "", because creatingPagingData only enables paging
        // when the value equals "y" ignoring case.
        setF_IN_PAGINGSUPPORT(state.getPagingSupport() ? "y" : "");

        // Column names, short names, aliases and input tags are copied into the "result" model
        // before the saved model map is put back in place below.
        setColumnNames(tmp.getColumnNames());

        Map columnShortNames = tmp.getColumnShortNames();
        setColumnShortNames(columnShortNames);

        Map tableAliasNames = tmp.getTableAliasName();
        setTableAliasNames(tableAliasNames);

        Map QueryConnInputs = tmp.getInputTags();
        setInputTags(QueryConnInputs);

        setTableResultModels(state.getTableResultModels());
        setBoidName(state.getBoidName());
        setBOUDFENabled(state.isUDFEnabledBO());

        String activityName = state.getActivityName();
        String activityResID = state.getActivityResourceID();
        // A fresh ActivityStep is built from the saved resource ID and activity name, with this
        // connector as its owner, so that process can run again.
        ActivityStep newActStep = new ActivityStep(activityResID, this, activityName);

        if (newActStep.getStep() instanceof QueryActivityStep) {
            ((QueryActivityStep) newActStep.getStep()).setF_IN_NAMED_QUERY(state.getNamedQuery());
            // Marks this as a client paging request so that findAll builds a VectorTable rather
            // than a complex type collection.
            clientPaging = true;
        }

        // Re-running process with the restored inputs fills the output tags for the requested
        // page.
        process(env, newActStep);

        // Returns only the output tag named by the requested table, for example the VectorTable
        // stored under "result".
        return getOutputTags().get(supportData.get(CommonConstants.TABLERESULTMODEL));
    }

    /**
     * @param isBOUDFENabled
     *            the isBOUDFENabled to set
     */
    public void setBOUDFENabled(boolean isBOUDFENabled) {
        // Also set by process from the udfEnabled step property and by processPagingState; read
        // through isUDFAllowed.
        this.isBOUDFENabled = isBOUDFENabled;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector#getResourceID()
     */
    @Override
    public String getResourceID() {
        // Needs process to have run first, because activityStep is only assigned there.
        return activityStep.getResourceID();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractQueryConnector#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment,
     *      com.fennomex.bankfusion.microflow.ActivityStep)
     */
    @Override
    public void process(BankFusionEnvironment env, ActivityStep activityStep) {

        super.process(activityStep);

        // Stored before anything else, because getResourceID, createProduct and findByQuery read
        // it from the field.
        this.activityStep = activityStep;

        // Clear list since a new ActivityStep was passed in the method call.
        compositeKeyList.clear();

        // The step must implement IQueryActivityStep; the BO type, mode, method and composite key
        // are all read from it.
        queryActivityStep = (IQueryActivityStep) activityStep.getStep();

        // The udfEnabled property only switches UDF support on; a false or missing value keeps
        // whatever isBOUDFENabled already held.
        Boolean udfEnabledProp = (Boolean) getInTagProp("udfEnabled", "511");

        if (udfEnabledProp != null && udfEnabledProp == Boolean.TRUE.booleanValue()) {
            isBOUDFENabled = udfEnabledProp;
        }

        String resourceId = this.activityStep.getResourceID();
        LOG.info("RESOURCE ID: " + resourceId);
        String queryName = getF_IN_NAMED_QUERY();
        
        // An empty named query on the connector falls back to the one held by the step itself;
        // getF_IN_NAMED_QUERY is what findByQuery and executeStoredProcedure later use to look up
        // the query resource.
        if ("".equals(queryName)) {
            queryName = ((QueryActivityStep) (activityStep.getStep())).getF_IN_NAMED_QUERY();
        }

        String boName = queryActivityStep.getF_IN_BOTYPEID();
        String modeName = queryActivityStep.getF_IN_mode();
        String methodName = queryActivityStep.getF_IN_method();
        // A missing or null "Composite" input tag leaves compositeKey null, which sends delete,
        // update and find-by-key down the single-BOID paths.
        compositeKey = queryActivityStep.getInputTags().get("Composite") == null ? null : queryActivityStep.getInputTags().get(
                "Composite").toString();

        // Strip the method name of the parentheses and parameters.
        IPersistenceObjectsFactory factory;
        // Outside stored-procedure mode the method name must hold a '(', since the text is cut
        // there: "findAll()" becomes "findAll". Without one, indexOf returns -1 and substring
        // throws.
        if (!modeName.equals(STORED_PROCEDURE)) {
            methodName = methodName.substring(0, methodName.indexOf('('));
            factory = getPersistenceObjectFactory(false);
        } else {
            // Stored procedures pass true so the zonal-BO check is skipped, but an injected or
            // cached factory is still preferred.
            factory = getPersistenceObjectFactory(true);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("QueryConnector.process(): boName " + boName);
            LOG.debug("QueryConnector.process(): methodName " + methodName);
            LOG.debug("QueryConnector.process(): modeName " + modeName);
        }

        SimplePersistentObject persistentObject = null;

        // Stored procedures return straight after the call, so none of the mode checks below run.
        if (modeName.equals(STORED_PROCEDURE)) {
            /*
             * Implementing Stored Procedure call to retrieve the data.
             */
            executeStoredProcedure(factory);
            return;
        }
        if (modeName.equalsIgnoreCase(CREATE)) {
            // Probes whether boName is a BO type; if it is not, the ID is treated as a product ID
            // below.
            try {
                persistentObject = factory.getStatelessNewInstance(boName);
            } catch (BankFusionException bfe) {
                // Only message number 10500004 is absorbed, leaving persistentObject null; any
                // other BankFusionException is rethrown.
                if (bfe.getMessageNumber() != 10500004) {
                    throw bfe;
                }
            }

            // A null instance means boName names a product, which is instantiated through the
            // repository service instead of as a BO.
            if (persistentObject == null) {
                createProduct(boName, env);
                return;
            }
        }

        if (modeName.equalsIgnoreCase(CREATE)) {
            createBo(factory, boName);
        } else if (modeName.equalsIgnoreCase(DELETE)) {
            deleteBO(boName, factory);
        } else if (modeName.equalsIgnoreCase(UPDATE)) {
            updateBo(factory, boName);
        } else if (modeName.equalsIgnoreCase(FIND)) {

            boolean isMethodNameFindByPK = methodName
                    .equalsIgnoreCase(FIND_BY_PRIMARYKEY);
            
            if (isMethodNameFindByPK) {
                findByPrimaryKey(boName, factory);
            } else if (methodName.equalsIgnoreCase(FIND_ALL)) {

                // Must be set before findAll runs, because findAll reads the field to choose
                // between complex type and VectorTable output.
                mappedcomplexTypeName = getComplexTypeCollectionName();
                findAll(factory, boName);

            } else if (methodName.equalsIgnoreCase(FIND_BY_QUERY)) {

                mappedcomplexTypeName = getComplexTypeCollectionName();
                // The update flag is passed down, but findByQuery only logs it.
                boolean isForUpdate = isForUpdate();
                findByQuery(factory, isForUpdate, boName);

            } else {

                // Any other method name is treated as a custom finder registered on the BO and
                // invoked by reflection.
                SimplePersistentObject spo = factory.getStatelessNewInstance(boName);
                findByCustomQuery(spo, methodName, env);
            }
        } else if (modeName.equalsIgnoreCase(JOIN)) {

            // Joins have no single BO, so a null name makes findByQuery run the stored select
            // string as a generic query.
            boName = null;
            findByQuery(factory, false, boName);
            return;
        } else if (modeName.equals("Composite")) {
            // Unlike the other modes, "Composite" is matched case-sensitively. The relationship
            // resource comes from the RELATIONSHIP input tag.
            findCompositeBO(factory, false, env, (java.lang.String) getInputTags().get("RELATIONSHIP"));
        }

    }

    /**
     * This method deletes the BO identified by the passed in BO name.
     * 
     * @param boName
     * @param factory
     */
    private void deleteBO(String boName, IPersistenceObjectsFactory factory) {
        // Extension BOs are named by prefixing the BO name, so "Account" becomes "UDFEXTAccount".
        String extensionBOName = "UDFEXT" + boName;

        if (compositeKey == null) {
            // The BOID input tag must be present, since toString is called on it directly.
            String boid = getInputTags().get("BOID").toString();
            factory.remove(boName, boid, false);
            if (isUDFExtensionAllowed()) {
                // Remove UDFEXT*BO* object from persistence Layer
                factory.remove(extensionBOName, boid, false);
            }
        } else { // Processing for composite keys
            // A composite ID that cannot be built comes back as null and is still passed to
            // remove.
            Serializable compositeIDObj = getCompositeIdObject(boName, factory);
            factory.remove(boName, compositeIDObj);
            if (isUDFExtensionAllowed()) {
                // Remove UDFEXT*BO* object from persistence Layer as Composite
                // key
                Serializable compositeIDExtensionObj = getCompositeIdObject(extensionBOName, factory);
                factory.remove(extensionBOName, compositeIDExtensionObj);
            }
        }
    }

    /**
     * This method returns the CompositeIDObject based on passed Persistent Object name
     * 
     * @param boName
     * @param factory
     * @return Serializable
     */
    private Serializable getCompositeIdObject(String boName, IPersistenceObjectsFactory factory) {
        SimplePersistentObject simpPerObj = factory.getStatelessNewInstance(boName);
        String newCompositeKeyStr = new StringBuilder(simpPerObj.getClass().getName().substring(0,
                simpPerObj.getClass().getName().lastIndexOf('.') + 1))
                .append(boName).append("ID").toString();

        return getCompositeObject(compositeKey, newCompositeKeyStr, null);
    }

    /**
     * Loads the ID class through the dynamic class loader, then calls setF_<key> for each key
     * part. The parameter type is taken from the runtime class of the value, so a null value or a
     * type mismatch ends in the catch below.
     */
    private Serializable getCompositeObject(String compositeID, String newCompositeID, Object parentCompositeID) {
        Serializable compositeIDObj = null;
        // Refills compositeKeyList from the spec. This drops the spec's first token, so only the
        // remaining tokens are set as ID fields.
        populateCompositeKeyList(compositeID);
        try {
            compositeIDObj = (Serializable) ClassLoaderFactory.getDynamicClassLoader().loadClass(newCompositeID).newInstance();
            for (String compositeKey : compositeKeyList) {
                Object compositeKeyValue = getCompositeKeyValue(compositeKey, parentCompositeID);
                Method method = compositeIDObj.getClass().getDeclaredMethod("setF_" + compositeKey,
                        new Class[] { compositeKeyValue.getClass() });
                method.invoke(compositeIDObj, new Object[] { compositeKeyValue });
            }

        } catch (Exception e) {
            // Every failure is logged and swallowed, and the caller gets null.
            compositeIDObj = null;
            LOG.error("Error executing query for a composite key based BO : "
                    + "Unable to load CompositeID Class : " + compositeID);

        }

        return compositeIDObj;
    }

    /**
     * With a parent ID, each key part is copied through its getF_<key> getter, which lets an
     * extension BO share its parent's key. Without a parent, the part comes from the input tag of
     * the same name.
     */
    private Object getCompositeKeyValue(String compositeKey, Object parentCompositeID) {
        // Stays "" if the parent getter cannot be found or fails, and that empty string is then
        // passed to the setter.
        Object compositeKeyValue = "";
        if (parentCompositeID != null) {
            try {
                Method method = parentCompositeID.getClass().getDeclaredMethod("getF_" + compositeKey);
                compositeKeyValue = method.invoke(parentCompositeID);
            } catch (Exception e) {
                LOG.error("Error executing query for a composite key based BO : "
                        + "Unable to load CompositeID Class : " + parentCompositeID);
            }
        } else {
            compositeKeyValue = getInputTags().get(compositeKey);
        }
        return compositeKeyValue;
    }

    /**
     * Splits the spec at colons and removes the first token, returning it. For "C:ACC:BR", the
     * list becomes [ACC, BR] and "C" is returned. A spec with no tokens makes remove(0) throw.
     */
    private String populateCompositeKeyList(String compositeID) {
        compositeKeyList.clear();
        StringTokenizer tokens = new StringTokenizer(compositeID, ":");
        while (tokens.hasMoreTokens()) {
            compositeKeyList.add(tokens.nextToken());
        }
        return compositeKeyList.remove(0);
    }

    /**
     * This method is invoked internally to set the output tags that reflect the status of the
     * paging operation.
     * 
     * @param pagingData
     *            the IPagingData instance associated with this activity step
     */
    private void setPagingOutputTags(IPagingData pagingData) {
        if (pagingData != null) {
            setF_OUT_TOTALPAGES(pagingData.getTotalPages());
            // HASMOREPAGES is false from the last page on: page 3 or 4 of 3 gives false, page 2 of
            // 3 gives true. Null paging data leaves both outputs unchanged.
            if (pagingData.getCurrentPageNumber() >= pagingData.getTotalPages()) {
                setF_OUT_HASMOREPAGES(Boolean.FALSE);
            } else {
                setF_OUT_HASMOREPAGES(Boolean.TRUE);
            }
        }
    }

    /**
     * This method is invoked internally to create the paging data if required
     * 
     * @param boName
     *            the name of the business object being queried
     * @return the new IPagingData object if necessary. Otherwise, null is returned.
     */
    private IPagingData creatingPagingData(String boName) {
        IPagingData pagingData = null;
        if ("y".equalsIgnoreCase(getF_IN_PAGINGSUPPORT())) {
            ActivityStepPagingData activityStepPagingData = getPagingHelper().getActivityStepPagingData("result");
            pagingData = activityStepPagingData.getPagingData();
            if (pagingData != null) {
                if (getF_IN_PAGENUMBER().intValue() > -1) {
                    pagingData.setCurrentPageNumber(getF_IN_PAGENUMBER());
                } else {
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500036, new Object[] { boName }, LOG);
                }
            }
        }
        return pagingData;
    }

    /**
     * This method is used to set the outputs for the stepResults. It will get the attributes and
     * its values from the simplePersistent object and set into ActivityStep's Outputs.
     * 
     * @param simpPerObj
     *            The SimplePersistentObject option is a generic representation of a type of BO. It
     *            is used by the persistence objects factory to provide a mechanism for performing
     *            CRUD related operations on BO persistence objects.
     */
    private void setOutputTags(SimplePersistentObject simpPerObj, String boPrefix) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("QueryConnector.setOutputTags(): boPrefix " + boPrefix);
            LOG.debug("QueryConnector.setOutputTags(): SimplePersistentObject.BOID " + simpPerObj.getBoID());
            LOG.debug("QueryConnector.setOutputTags(): SimplePersistentObject.BOName " + simpPerObj.getBOName());
        }

        Map dataRequired = simpPerObj.getDataMap();
        String key = null;
        Map outputTags = getOutputTags();
        Iterator keys = outputTags.keySet().iterator();
        Object propertyValue = null;

        // get using the attribute names, since product return custom
        // names
        // their simple BOs
        String currID = null;
        while (keys.hasNext()) {
            key = (String) keys.next();

            if (key.equals("NOOFROWS"))
                continue;
            if (key.equals("result"))
                continue;

            if (boPrefix != null) {
                if (!key.startsWith(boPrefix))
                    continue;
                // Tag "F1_AMOUNT" with prefix "F1" drops the prefix and the separator, which
                // leaves "AMOUNT", and that name is mapped to a data map field name.
                propertyValue = dataRequired.get(CommonConstants.getFieldName(key.substring(boPrefix.length() + 1)));
                // A doubled-prefix tag such as "F1_F1..." that has no data value receives the BO's
                // BOID.
                if (propertyValue == null && key.startsWith(boPrefix + "_" + boPrefix))
                    propertyValue = simpPerObj.getBoID();
            } else {
                propertyValue = dataRequired.get(CommonConstants.getFieldName(key));
                // Key parts of a composite BO are absent from the data map, so they are read
                // through getF_<key> on the stored CompositeBoid object, but only for names listed
                // in compositeKeyList.
                if (propertyValue == null  && dataRequired.get("CompositeBoid") != null && compositeKeyList.contains(key)) {
                        Object compositeIDObj = dataRequired.get("CompositeBoid");
                        Method method;
                        try {
                            method = compositeIDObj.getClass().getDeclaredMethod("getF_" + key, null);
                            propertyValue = method.invoke(compositeIDObj, null);
                        } catch (Exception exception) {
                            LOG.error("Error retrieving details for a composite key based BO : " + exception.getMessage());
                        }
                }
            }

            // The tag is written even when the value is null, which clears any earlier output.
            outputTags.put(key, propertyValue);

            // currency code outputs for currency attributes
            currID = (String) getOutTagProp(key, "117");
            if (currID != null) {
                // Companion tag "160" always gets the system base currency code. Any other
                // companion gets the value's own currency code, and a non-null value must then be
                // a CurrencyValue or the cast fails.
                if (currID.equals("160")) { // currency UDF
                    getOutputTags().put(currID, SystemInformationManager.getInstance().getBaseCurrencyCode());
                }
                else {
                    getOutputTags().put(currID, propertyValue == null ? null : ((CurrencyValue) propertyValue).getCurrencyCode());
                }
            }

        }
    }

    /**
     * This method serves the purpose to create BO's
     * 
     * @param factory
     *            The IPersistenceObjectsFactory provide interface for looking up and finding
     *            entities
     * @param boName
     *            The Name of the BO, whose instance is going to be created.
     */
    private void createBo(IPersistenceObjectsFactory factory, String boName) {
        Iterator keys = getInputTags().keySet().iterator();
        HashMap updateMap = new HashMap(getInputTags().size());
        
        final Map udfElements = new HashMap();
        
        while (keys.hasNext()) {
            String attribname = keys.next().toString();            
            // BOTYPEID, mode and method are skipped ignoring case, but BOID only when spelled
            // exactly. The key is applied through setBoID in getBOInstanceForName rather than as a
            // field.
            if (!(attribname.equalsIgnoreCase("BOTYPEID") 
            		|| attribname.equalsIgnoreCase("mode") 
            		|| attribname.equalsIgnoreCase("method")			//excluding  "method" input param from the resulting map
            		|| attribname.equals("BOID"))) {
                updateMap.put(CommonConstants.getFieldName(attribname), getInputTags().get(attribname));
            }
            
            // UDF inputs are also kept in the field map above. Their converted values are gathered
            // separately for the extension BO.
            if(isUDFAllowed() && attribname.startsWith("UDF")) {
            	udfElements.put(attribname, BOHelper.getUDFValue(getInputTags().get(attribname)));
            }
        }

        // Key assignment must come before updateFromMap and create, so the BOID or composite ID is
        // in place when the row is inserted.
        final SimplePersistentObject parentBOInstance = getBOInstanceForName(factory, boName, null);
        parentBOInstance.updateFromMap(updateMap);
        isUDFAllowed();
        
        factory.create(boName, parentBOInstance);
        
        if(isUDFExtensionAllowed()) {
            final String extensionBOName = new StringBuilder().append("UDFEXT")
                                                                .append(boName).toString();
            // Passing the parent gives the extension the parent's BOID, or a composite ID copied
            // from the parent's ID, so both rows share one key.
            final SimplePersistentObject extensionBOInstance = getBOInstanceForName(factory, extensionBOName, parentBOInstance);
            extensionBOInstance.setCustomProperties(udfElements);            
            factory.create(extensionBOName, extensionBOInstance);
        }
        
        setOutputTags(parentBOInstance, null);
    }

    
    /**
	 * @param factory
	 * @param boName
     * @param parentBO A Non null argument will be treated as a UDFExtN Extn instance
	 * @return
	 */
	private SimplePersistentObject getBOInstanceForName(final IPersistenceObjectsFactory factory, 
	                                                 final String boName,
	                                                 final SimplePersistentObject parentBO) {
        final SimplePersistentObject boInstance = factory.getStatelessNewInstance(boName);
        
        if (this.compositeKey == null) {
            if(parentBO != null){
                boInstance.setBoID(parentBO.getBoID());
            } else {
                final String strSearchkey = getInputTags().get("BOID").toString();
                boInstance.setBoID(strSearchkey);
                
            }
        } else { // Creating composite key based bo
            Object parentCompositeID = null;
            if(parentBO != null){
                parentCompositeID = parentBO.getCompositeBOID();
            }
            final String newCompositeID = new StringBuilder(boInstance.getClass().getName().substring(0, 
                                                        boInstance.getClass().getName().lastIndexOf('.') + 1))
                                                        .append(boName).append("ID").toString();
            Serializable compositeIDObj = getCompositeObject(this.compositeKey, newCompositeID, parentCompositeID);
            // A composite ID that could not be built is simply not set, and the instance keeps
            // whatever key the factory gave it.
            if (compositeIDObj != null) {
                boInstance.setCompositeBOID(compositeIDObj);
            }
        }
        return boInstance ;
    }
	/**
	 * This method serves the purpose to update BO's
	 * 
	 * @param factory
	 *            The IPersistenceObjectsFactory provide interface for looking up and finding
	 *            entities
	 * @param boName
	 *            The Name of the BO, whose instance is going to be updated.
	 */
    private void updateBo(IPersistenceObjectsFactory factory, String boName) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("QueryConnector.updateBo(): BOName " + boName);
        }

    	final Iterator keys = getInputTags().keySet().iterator();
        HashMap updateMap = new HashMap(getInputTags().size());
        final Map udfElements = new HashMap();
        while (keys.hasNext()) {
            String attribname = (String) keys.next();
            // Unlike createBo, BOID is not excluded here, so it also enters the field map.
            if (!(attribname.equalsIgnoreCase("BOTYPEID") ||
            		attribname.equalsIgnoreCase("mode") ||
            		attribname.equalsIgnoreCase("method"))) {	
                updateMap.put(CommonConstants.getFieldName(attribname), getInputTags().get(attribname));
            }
            if(isUDFAllowed() && attribname.startsWith("UDF")) {
            	udfElements.put(attribname, BOHelper.getUDFValue(getInputTags().get(attribname)));
            }
        }
        // Index 0 is the BO, and index 1 holds its custom properties; the two are the same object
        // when extension tables are not used.
        final SimplePersistentObject[] boInstances = getBOInstancesByPK(boName, factory, false);
        SimplePersistentObject parentBOInstance = boInstances[0];
        SimplePersistentObject customPropertyContainer = boInstances[1];
        if (parentBOInstance == null) {
            getOutputTags().put("NOOFROWS", 0);
            return;
        }
        
        if(isUDFAllowed()) {
            customPropertyContainer.setCustomProperties(udfElements);
        }
        
        parentBOInstance.updateFromMap(updateMap);
        
        setOutputTags(parentBOInstance, null);
    }

    /**
     * Finds the BO by its primary key and sets the output tags from it.
     * 
     * @param boName
     *            The name of the BO
     * @param factory
     *            The IPersistenceObjectsFactory provide interface for looking up and finding
     *            entities
     */
    private void findByPrimaryKey(String boName, IPersistenceObjectsFactory factory) {

    	// HANDLE_ERROR is optional and defaults to false; it is passed straight to the factory
    	// lookup.
    	final Boolean handleErrorsWrapper = (Boolean) getInputTags().get("HANDLE_ERROR");
    	final boolean handleErrors = handleErrorsWrapper == null ? false : handleErrorsWrapper.booleanValue();
        
        final SimplePersistentObject[] boInstances = getBOInstancesByPK(boName, factory, handleErrors);
        SimplePersistentObject parentBOInstance = boInstances[0];
        SimplePersistentObject customPropertyContainer = boInstances[1];
        
        // On the extension path a parent row with no extension row counts as not found.
        if (parentBOInstance != null && customPropertyContainer != null) {
            setOutputTags(parentBOInstance, null);
            getOutputTags().put("NOOFROWS", 1);
            if (isUDFAllowed()) {
                List udfList = new ArrayList();
                udfList = findUDFInformation(factory, boName);
                getOutputTags()
                        .put(new StringBuilder().append(boName.toUpperCase()).append(":customProperties").toString(),
                                BOHelper.setUserDefinedFiledsForFindByPK(customPropertyContainer, udfList));
            }
        } else {
            getOutputTags().put("NOOFROWS", 0);
        }

    }
    
    @SuppressWarnings({ "unchecked" })
	private SimplePersistentObject[] getBOInstancesByPK (String boName,
                                                          IPersistenceObjectsFactory factory,
                                                          boolean handleErrors) {
        final SimplePersistentObject parentBOInstance, customPropertyContainer;
        if(isUDFExtensionAllowed()) {            
            if (compositeKey != null) {
                // The query builder reads compositeKeyList through the key spec, so the list has
                // to be refreshed before the query is built.
                populateCompositeKeyList(compositeKey);
            }
            
            final ArrayList<Object> params = new ArrayList<Object>();
            
            // BOHelper adds the bind values to params while it builds the query text, so params
            // must be the same list passed to executeGenericQuery.
            final String findByPKQuery = BOHelper.createFindByPKQueryForExtensionBO(boName, factory, params, compositeKey, getInputTags());
            final List<GenericPersistentObject> resultList =
                factory.executeGenericQuery(findByPKQuery, params, null, false);
            
            Object resultObject  = null;
            
            // Only the first matching row is used; any further rows are ignored.
            if(!resultList.isEmpty()) {
                resultObject = resultList.get(0);
            } else {
                resultObject = null;
            }
            
            
            if(resultObject instanceof GenericPersistentObject) {
                final GenericPersistentObject genericPersistentObject = (GenericPersistentObject) resultObject;
                final Map dataMap = genericPersistentObject.getDataMap();
                parentBOInstance = (SimplePersistentObject)dataMap.get("0");
                customPropertyContainer = (SimplePersistentObject) dataMap.get("1");
            } else {
                parentBOInstance = null;
                customPropertyContainer = null;
            }
        } else {
        	if (compositeKey == null) {
        		final String strSearchkey = getInputTags().get("BOID").toString();
        		parentBOInstance = factory.findByPrimaryKey(boName, strSearchkey, handleErrors);
        	} else {
        		final Serializable compositeIDObj = getCompositeIdObject(boName, factory);
        		// A composite ID that failed to build counts as not found rather than running a
        		// lookup with a null key.
        		if (compositeIDObj != null) {
        			parentBOInstance = factory.findByPrimaryKey(boName, compositeIDObj, handleErrors);
        		} else {
        			parentBOInstance = null;
        		}
        	}
            customPropertyContainer = parentBOInstance;
        }
        
        return new SimplePersistentObject[] {parentBOInstance, customPropertyContainer};
    }

    /**
     * @param factory
     * @param boName
     */
    @SuppressWarnings({ "unchecked" })
    private void findAll(IPersistenceObjectsFactory factory, String boName) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("QueryConnector.findAll(): BOName " + boName);
        }
         List udfList = new ArrayList();
        QueryResultModel standardResultModel = getBOResultModel("result");
        // The "result" model and its paging data are set up before creatingPagingData, which reads
        // the paging data they hold.
        standardResultModel.init(this);
        ActivityStepPagingData activityStepPagingData = getPagingHelper().getActivityStepPagingData("result");
        activityStepPagingData.init(getF_IN_PAGINGSUPPORT(), getF_IN_NUMBEROFROWS());

        IPagingData pagingData = creatingPagingData(boName);
        final List parentBOList;
        List extensionBOList = null;
        if (isUDFExtensionAllowed()) {
            ArrayList<Object> params = new ArrayList<Object>();
            final String query = BOHelper.createGenericFindQueryForExtensionBO(factory,
                                                                                                    boName,compositeKey);
            final List<GenericPersistentObject> resultList = factory.executeGenericQuery(query,
                                                                                                          params, pagingData,
                                                                                                          false);
            parentBOList = new ArrayList();
            extensionBOList = new ArrayList();
            // Each generic row is split into a parent list and an extension list whose indexes
            // match, which transformBOToComplexType and buildReturnVectorTable rely on.
            BOHelper.populateBOLists(resultList, parentBOList, extensionBOList);
        } else {
            parentBOList = factory.findAll(boName, pagingData, false);
        }
        if(isUDFAllowed()) {
            udfList = findUDFInformation(factory, boName);
        }
        if(mappedcomplexTypeName != null && !mappedcomplexTypeName.equals("") && !clientPaging) {
            List ctBOList = transformBOToComplexType(parentBOList, extensionBOList, udfList);
            getOutputTags().put("result", getComplexTypeCollectionClass(mappedcomplexTypeName, ctBOList));
        } else {
            getOutputTags().put("result",
                    QueryConnectorHelper.buildReturnVectorTable(parentBOList, extensionBOList, standardResultModel,
                            activityStepPagingData, pagingData, null, isBOUDFENabled, udfList, boidName));
        }

        setPagingOutputTags(pagingData);

    }
    @SuppressWarnings("unchecked")
	private List findUDFInformation(IPersistenceObjectsFactory factory, String boName) {
    	List udfList = null;            	
		ArrayList params = new ArrayList();
		params.add(boName);
		params.add(Boolean.valueOf(false));    			
		udfList = factory.findByQuery("UDFInformation"," WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? ", params, null, false);
		return udfList;
	}
    /**
     * @param factory
     * @param forUpdate
     * @param boName
     */
    @SuppressWarnings({ "unchecked" })
    private void findByQuery(IPersistenceObjectsFactory factory, boolean forUpdate, String boName) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("QueryConnector.findByQuery(): BOName " + boName);
            LOG.debug("QueryConnector.findByQuery(): forUpdate " + forUpdate);

        }
        QueryResultModel standardResultModel = getBOResultModel("result");
        standardResultModel.init(this);
        ActivityStepPagingData activityStepPagingData = getPagingHelper().getActivityStepPagingData("result");
        activityStepPagingData.init(getF_IN_PAGINGSUPPORT(), getF_IN_NUMBEROFROWS());

        // The Query object held under step input tag "111" is updated in place with the stored
        // query and select text.
        Query query = (Query) ((IQueryActivityStep) activityStep.getStep()).getInputTags()
                .get("111");
        IBOResource resource = null;
        try {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            IRepositoryService repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");

            // trying to retrieve the resource form the repository.
            resource = (IBOResource) repositoryService.getResource(getF_IN_NAMED_QUERY(), Integer
                    .valueOf(25), false);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new IllegalStateException(e);
        }
        byte[] queryFatomByte = resource.getF_RESOURCEDATARUNTIME();

        // The stored bytes are deserialized into a QueryValueObject, which carries both the
        // where-clause form and the full select form of the query.
        QueryValueObject queryVO = (QueryValueObject) BankFusionIOSupport.convertFromBytes(queryFatomByte);
        query.setQueryString(queryVO.getQueryString());
        query.setSelectQueryString(queryVO.getSelectQueryString());
        String[] paramValues = query.getQueryParams();
        String whereClause = query.getQueryString();

        IPagingData pagingData = creatingPagingData(boName);
        ArrayList params = new ArrayList(paramValues.length);

        Object paramAttrName = null;
        // An input tag that is absent or null is bound as null, so later values keep their
        // positions. When no parameter is found at all, the list is left empty.
        boolean paramFound = false;
        for (int i = 0; i < paramValues.length; i++) {
            paramAttrName = paramValues[i];
            if (getInputTags().get(paramAttrName) != null) {
                paramFound = true;
            }
            params.add(getInputTags().get(paramAttrName));
        }
        if (!paramFound) {
            params.clear();
        }
        // When no parameter was bound, a query holding the literal "boID =  ?", spaced exactly so,
        // is bound to the BOID input instead.
        if (params.isEmpty() && query.getQueryString().contains("boID =  ?")) {
            params.add(getInputTags().get("BOID"));
        }
        // do not use the generic query if the query uses keywords
        boolean fromQueryArtifact = false; // true if query string has any MAX, MIN etc.
        // The keyword checks below look only at the text before " WHERE ", so a function used in a
        // condition does not force the generic path. " Group by " is searched in the whole string
        // and matched with that exact case.
        int whereInd = query.getSelectQueryString().indexOf(" WHERE ");
        String selectWithoutWhere = query.getSelectQueryString();
        if (whereInd > 0) {
            selectWithoutWhere = query.getSelectQueryString().substring(0, whereInd);
        }
        // For "SELECT COUNT(x) FROM T WHERE a = ?", the prefix "SELECT COUNT(x) FROM T" contains
        // "COUNT(", so the generic select path is taken.
        if (-1 != selectWithoutWhere.indexOf("MIN(") || -1 != selectWithoutWhere.indexOf("MAX(") || -1 != selectWithoutWhere.indexOf("SUM(")
                || -1 != selectWithoutWhere.indexOf("AVG(") || -1 != selectWithoutWhere.indexOf("DISTINCT ") || -1 != selectWithoutWhere.indexOf("COUNT(")
                || -1 != query.getSelectQueryString().indexOf(" Group by ") || -1 != selectWithoutWhere.indexOf("UPPER(") || -1 != selectWithoutWhere.indexOf("LOWER(")) {
            fromQueryArtifact = true;
        }
        List udfList = new ArrayList();
        final List parentBOList;
        List extensionBOList = null;
        if (boName != null && !fromQueryArtifact) {
            
            if (isUDFExtensionAllowed()) {
                final String genericQuery = BOHelper.createGenericFindQueryForExtensionBO(factory, boName, compositeKey);
                final String userDefinedWhereClause = query.getQueryString();
                final String dynamicClause = "";
                // The stored where clause is appended to the generic extension query after being
                // adapted to the "<boName>ID" key and the composite key.
                final String findQuery = genericQuery + BOHelper.getWhereClauseForExtensionBOQuery(userDefinedWhereClause,
                                                                                                    dynamicClause,
                                                                                                    boName + "ID", compositeKey);
                final List<GenericPersistentObject> resultList = factory.executeGenericQuery(findQuery,
                                                                                                              params, pagingData,
                                                                                                              false);
                parentBOList = new ArrayList();
                 extensionBOList = new ArrayList();
                BOHelper.populateBOLists(resultList, parentBOList, extensionBOList);
            } else {
                parentBOList = factory.findByQuery(boName, whereClause, params, pagingData, false);
            }
            
            if (isUDFAllowed()) {
                udfList = findUDFInformation(factory, boName);
            }
            // A mapped complex type returns early with its paging outputs, and NOOFROWS is not set
            // on this path.
            if(mappedcomplexTypeName != null && !mappedcomplexTypeName.equals("")) {
                List ctBOList = transformBOToComplexType(parentBOList, extensionBOList, udfList);
                getOutputTags().put("result", getComplexTypeCollectionClass(mappedcomplexTypeName, ctBOList));
                setPagingOutputTags(pagingData);
                return ;
            }
        } else {
            // Joins, which have a null BO name, and keyword queries run the full select string as
            // a generic query.
            parentBOList = factory.executeGenericQuery(query.getSelectQueryString(), params, pagingData, false);
        }

        getOutputTags().put("result",
                QueryConnectorHelper.buildReturnVectorTable(parentBOList, extensionBOList, standardResultModel,
                        activityStepPagingData, pagingData, query, isBOUDFENabled, udfList, boidName));

        // NOOFROWS is written twice, once to the output tag map and once through the setter, both
        // set to the number of rows returned for this page.
        getOutputTags().put("NOOFROWS", parentBOList.size());
        setF_OUT_NOOFROWS(parentBOList.size());
        setPagingOutputTags(pagingData);

    }

    /**
     * Finds the primary BO of a relationship and the filtered secondary BOs, and sets the outputs.
     * 
     * @param factory
     * @param forUpdate
     * @param env
     * @param relationshipResourceID
     */
    private void findCompositeBO(IPersistenceObjectsFactory factory, boolean forUpdate, BankFusionEnvironment env,
            String relationshipResourceID) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("QueryConnector.findCompositeBO(): relationshipResourceID " + relationshipResourceID);
            LOG.debug("QueryConnector.findCompositeBO(): forUpdate " + forUpdate);
        }
        BusinessObject primaryBO = null;
        ArrayList secondaryBOs = null;
        SimplePersistentObject findByResult = null;

        primaryBO = CompositeBOHelper.getRelationshipPrimaryBOID(env, relationshipResourceID);
        if (primaryBO == null) {
            return;
        }
        secondaryBOs = CompositeBOHelper.getRelationshipSecondaryBOs(env, relationshipResourceID);

        String boName = primaryBO.getBOName();

        // The BOID input must be a String, because it is cast before the lookup.
        String primaryBOSearchKey = (String) getInputTags().get("BOID");
        findByResult = factory.findByPrimaryKey(boName, primaryBOSearchKey, false);
        if (findByResult == null) {
            return;
        }
        setOutputTags(findByResult, null);

        BusinessObject secondaryBOImpl = null;
        Map inputFromPrimaryBO = findByResult.getDataMap();
        Iterator iter = secondaryBOs.iterator();
        while (iter.hasNext()) {
            secondaryBOImpl = (BusinessObject) iter.next();
            findByFilterQuery(primaryBO, secondaryBOImpl, relationshipResourceID, inputFromPrimaryBO);
        }
    }

    /**
     * Runs the filter query of a secondary BO and puts the result table into the output tags.
     * 
     * @param primaryBO
     * @param secondaryBo
     * @param relationshipResourceID
     * @param inputFromPrimaryBO
     */
    @SuppressWarnings({ "unchecked" })
    private void findByFilterQuery(BusinessObject primaryBO, BusinessObject secondaryBo, String relationshipResourceID,
            Map inputFromPrimaryBO) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("QueryConnector.findByFilterQuery(): relationshipResourceID " + relationshipResourceID);
            LOG.debug("QueryConnector.findByFilterQuery(): primaryBO " + primaryBO.getBOName());
            LOG.debug("QueryConnector.findByFilterQuery(): secondaryBo " + secondaryBo.getBOName());
        }
        Map outputTags = getOutputTags();
        // Only the first BOID column of the primary BO is compared with mapped column names,
        // ignoring case.
        String primaryKeyName = primaryBO.getBOID().get(0).getName();
        String secondaryBOName = secondaryBo.getBOName();

        List filterResults = null;
        VectorTable tableresults = null;
        String filterResourceID = CompositeBOHelper.getRelationshipSecFilterID(relationshipResourceID, secondaryBOName);
        Map parameterMapping = CompositeBOHelper.getRelationshipFilterMappingsParameter(relationshipResourceID, filterResourceID);
        Wrapper filterWrapper = CompositeBOHelper.getWrapperDataFromCompositeBOResource(filterResourceID);

        IPagingData pagingData = null;
        Query filterQuery = null;
        String tableResultOutputTag = secondaryBOName.toUpperCase() + "_result";
        QueryResultModel resultModel = getBOResultModel(tableResultOutputTag);

        filterResourceID = CompositeBOHelper.getRelationshipSecFilterID(relationshipResourceID, secondaryBOName);
        resultModel.init(this);
        ActivityStepPagingData activityStepPagingData = getPagingHelper().getActivityStepPagingData(tableResultOutputTag);

        Integer numberofRows = null;
        String pagingYN = null;
        if (filterWrapper != null) {
            Map filterInputs = ((Map) filterWrapper.getProperty("019"));
            Attribute numberOfRowsAttribute = (Attribute) filterInputs.get("NUMBEROFROWS");
            // Page size and the paging flag are read from property "010" of the filter's
            // NUMBEROFROWS and PAGINGSUPPORT inputs, so both inputs must exist on any filter.
            numberofRows = (Integer) numberOfRowsAttribute.getProperty("010");
            Attribute pagingSupportAttribute = (Attribute) filterInputs.get("PAGINGSUPPORT");
            pagingYN = (String) pagingSupportAttribute.getProperty("010");
        }
        activityStepPagingData.init(pagingYN, numberofRows);
        if (filterWrapper != null) {
            resultModel.initWithFilter(filterWrapper);
        }

        pagingData = activityStepPagingData.getPagingData();
        parameterMapping = CompositeBOHelper.getRelationshipFilterMappingsParameter(relationshipResourceID, filterResourceID);
        if (filterWrapper != null) { // there was a filter query
            Map filterInputTags = (Map) filterWrapper.getProperty("019");
            Attribute queryObjectAttribute = (Attribute) filterInputTags.get("QueryObject");
            filterQuery = (Query) queryObjectAttribute.getProperty("111");
            String filterWhereClause = filterQuery.getQueryString();

            ArrayList paramsToFilterQuery = new ArrayList();
            Vector vector = filterQuery.getQueryParameters();
            Object inputDataToFilter = null;
            Attribute filterparamAttribute = null;
            String filterParameterName = null;
            String filterMappedParaName = null;
            String hibernateColumnName = null;
            String primaryBOColumnName = null;
            Iterator iter = vector.iterator();
            while (iter.hasNext()) {
                filterparamAttribute = (Attribute) iter.next();
                filterParameterName = (String) filterparamAttribute.getProperty("004");
                filterMappedParaName = new StringBuilder(secondaryBOName).append("_").append(filterParameterName).toString();
                
                primaryBOColumnName = (String) parameterMapping.get(filterMappedParaName);
                if (primaryBOColumnName != null) { // its a mapped parameter
                    // have to check to see if its a primary ID or not
                    if (primaryBOColumnName.equalsIgnoreCase(primaryKeyName)) {
                        hibernateColumnName = "boID";
                    } else {
                        hibernateColumnName = CommonConstants.getFieldName(primaryBOColumnName);
                    }
                    inputDataToFilter = inputFromPrimaryBO.get(hibernateColumnName);
                    // A missing mapped value is only logged, and null is still bound so the later
                    // parameters keep their positions.
                    if (inputDataToFilter == null) {
                        String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500076,
                                new Object[] { relationshipResourceID, filterResourceID }, null, true);
                        LOG.error(message);
                    }
                    paramsToFilterQuery.add(inputDataToFilter);
                } else { // input param is not a mapped parameter
                    inputDataToFilter = resultModel.getInputTags().get(filterMappedParaName.toUpperCase());
                    if (inputDataToFilter == null) { // missing both mapped and unmapped parameters!
                        LOG.info("Missing input data (" + filterMappedParaName.toUpperCase() + ") mapping to filter ("
                                + filterResourceID + ")");
                        // The filter input for a parameter that has no mapping must exist, because
                        // it is cast to Attribute and read without a null check.
                        inputDataToFilter = filterInputTags.get(filterParameterName.toUpperCase());
                        inputDataToFilter = ((Attribute) inputDataToFilter).getProperty("011");
                        if (inputDataToFilter == null) {  // missing both mapped, unmapped and default as well.
                            String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500077,
                                    new Object[] { filterMappedParaName.toUpperCase(), filterResourceID }, null, true);
                            LOG.error(message);
                        }
                    }
                    paramsToFilterQuery.add(inputDataToFilter);
                }
            }
            filterResults = BankFusionThreadLocal.getPersistanceFactory().findByQuery(secondaryBOName, filterWhereClause,
                    paramsToFilterQuery, pagingData, false);
        }

        tableresults = QueryConnectorHelper.buildReturnVectorTable(filterResults, null, resultModel, activityStepPagingData,
                pagingData, null, isBOUDFENabled, null, boidName);
        outputTags.put(tableResultOutputTag, tableresults);

        String noOfRowsKey = secondaryBOName.toUpperCase() + "_NOOFROWS";
        Object noOfRows = outputTags.get(noOfRowsKey);
        int count = tableresults.size();
        // The row count is updated only when a "<SECBO>_NOOFROWS" output tag already exists.
        if (noOfRows != null) {
            Boolean pagingSupported = (Boolean) activityStepPagingData.getPagingMetaData("PAGINGSUPPORT");

            // Do paging stuff...
            if (pagingSupported && count > 1) { // i.e. we have paging enabled, and more than one row returned
                Integer iNumberOfRows = (Integer) activityStepPagingData.getPagingMetaData("NUMBEROFROWS");
                // With paging on and more than one row, the count is the size of the last page.
                // For example, 25 rows with pages of 10 give 5, while 20 rows give 10 because the
                // remainder is 0.
                int noRows = count % iNumberOfRows.intValue();

                if (noRows != 0) {
                    outputTags.put(noOfRowsKey, noRows);
                } else {
                    outputTags.put(noOfRowsKey, iNumberOfRows);
                }
            } else {
                outputTags.put(noOfRowsKey, count);
            }
        }
    }

    /**
     * @param spo
     * @param methodName
     * @param env
     */
    @SuppressWarnings({ "unchecked" })
    private void findByCustomQuery(SimplePersistentObject spo, String methodName, BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("QueryConnector.findByCustomQuery(): methodName " + methodName);
            LOG.debug("QueryConnector.findByCustomQuery(): SimplePersistentObject " + spo.getBOName());

        }

        QueryResultModel standardResultModel = getBOResultModel("result");
        standardResultModel.init(this);
        ActivityStepPagingData activityStepPagingData = getPagingHelper().getActivityStepPagingData("result");
        activityStepPagingData.init(getF_IN_PAGINGSUPPORT(), getF_IN_NUMBEROFROWS());

        IPagingData pagingData = creatingPagingData(spo.getBOName());

        boolean isInstanceMethod = false;
        RuntimeBOMethod finderMethod = spo.getFinderMethod(methodName);
        int length = finderMethod.getParamClasses().length;

        // A finder that names its own class is called on that class. Otherwise it is called as an
        // instance method on the stateless BO.
        Class boClass = null;                // set for finder methods of another class
        if (finderMethod.getMethodClassName() != null) {
            boClass = finderMethod.getMethodClass();
        }
        
        if (boClass == null) {
            boClass = spo.getClass();
            isInstanceMethod = true;
        }

        Class[] classes = finderMethod.getParamClasses();

        // two extra parameters: the environment and the paging data
        Class[] allClasses = new Class[length + 2];
        System.arraycopy(classes, 0, allClasses, 0, length);
        allClasses[length] = env.getClass();
        allClasses[length + 1] = (IPagingData.class);

        // The method is looked up with the environment's runtime class and IPagingData appended,
        // so the finder must declare parameters matching both.
        Method method = BankFusionReflectionSupport.getMethod(boClass, methodName, allClasses);

        String[] attrParams = finderMethod.getParamNames();
        String attrName = null;

        Object[] args = new Object[length + 2];
        
        for (int counter = 0; counter < length; counter++) {
            attrName = attrParams[counter];
            Object ipTagValue = getInputTags().get(attrName);

            if (ipTagValue != null) {
                args[counter] = ipTagValue;
            }
            else {
                // A missing input named BOID, or named after the step's BOID column, takes the
                // BOID input. Any other missing input raises technical event 11500008 and, if the
                // event returns, leaves that argument null.
                if (attrName.equalsIgnoreCase("BOID") || attrName.equalsIgnoreCase(getBoidName()))
                    args[counter] = getInputTags().get("BOID");
                else
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500008, new Object[] { "BOID" }, LOG);

            }
        }

        args[length] = env;
        args[length + 1] = pagingData;

        List list = null;
        if (isInstanceMethod) {
            list = (List) BankFusionReflectionSupport.invokeMethod(method, spo, args);
        } else {
            list = (List) BankFusionReflectionSupport.invokeMethod(method, boClass, args);
        }

        getOutputTags().put("result",
                QueryConnectorHelper.buildReturnVectorTable(list, null, standardResultModel, activityStepPagingData,
                        pagingData, (Query) getInputTags().get("QueryObject"), isBOUDFENabled,null, boidName));

    }

    /**
     * @param productID
     * @param environment
     */
    @SuppressWarnings({ "unchecked" })
    private void createProduct(String productID, BankFusionEnvironment environment) {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IRepositoryService repSrv = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        SimpleRuntimeProduct product = repSrv.getProduct(productID, environment);

        Map ipTags = getInputTags();
        HashMap values = new HashMap(ipTags.size());
        // prepare the values to be passed to the product
        Iterator itr = ipTags.keySet().iterator();
        Object tag = null;
        Object key = null;
        while (itr.hasNext()) {
            key = itr.next();
            tag = ipTags.get(key);
            if (!prodIgnoredKeys.containsKey(key) && !activityStep.isUserDefinedTag(key.toString())) {
                values.put(key, tag);
            }
        }

        // The returned map is keyed by feature ID, and each key becomes the output tag prefix for
        // its BO in setOutputTags.
        Map boInstances = product.createNewInstance(environment, values);

        itr = boInstances.keySet().iterator();
        SimplePersistentObject sbo = null;
        String boID = "";
        String ftrID = "";
        while (itr.hasNext()) {
            ftrID = (String) itr.next();
            sbo = (SimplePersistentObject) boInstances.get(ftrID);
            setOutputTags(sbo, ftrID);
            if (sbo.getBOName().equals(product.getPrimaryFeature())) {
                boID = sbo.getBoID();
            }
        }

        // BOID is "" when no returned BO's name matches the product's primary feature.
        getOutputTags().put("BOID", boID);
    }

    public boolean isForUpdate() {
        return forUpdate;
    }

    /**
     * 
     * @param forUpdate
     */
    @Override
    public void setForUpdate(boolean forUpdate) {
        this.forUpdate = forUpdate;
    }

    public String getBoidName() {
        return boidName;
    }

    /**
     * @param boidName
     */
    @Override
    public void setBoidName(String boidName) {
        this.boidName = boidName;
    }

    public ActivityStep getActivityStep() {
        return activityStep;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector#getColumnShortName(java.lang.String)
     */
    public String getColumnShortName(String columnName) {

        QueryResultModel tableResultModel = getBOResultModel("result");
        return tableResultModel.getColumnShortName(columnName);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector#setColumnShortName(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void setColumnShortName(String columnName, String columnShortName) {

        // Updates the short name of a known column, or adds the column with only that short name
        // set.
        QueryResultModel tableResultModel = getBOResultModel("result");
        if ((tableResultModel.getColumnsDetails() != null) && tableResultModel.getColumnsDetails().containsKey(columnName)) {
            tableResultModel.setColumnShortName(columnName, columnShortName);
        } else {
            tableResultModel.addReplaceColumnDetail(columnName, columnShortName, null, null);
        }
    }

    /**
     * @param columnShortNames
     */
    public void setColumnShortNames(Map columnShortNames) {
        // Replaces the short-name map of the "result" model as a whole.
        QueryResultModel tableResultModel = getBOResultModel("result");
        tableResultModel.setColumnShortNames(columnShortNames);
    }

    public Map getColumnNames() {
        QueryResultModel model = getBOResultModel("result");
        return model.getColumnNames();
    }

    /**
     * @param columnNames
     */
    public void setColumnNames(Map columnNames) {

        java.util.Iterator iter = columnNames.keySet().iterator();
        String columnName = null;
        while (iter.hasNext()) {
            columnName = (String) iter.next();
            addColumnName(columnName);
        }

    }

    public Map getColumnShortNames() {
        QueryResultModel model = getBOResultModel("result");
        return model.getColumnShortNames();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector#addColumnName(java.lang.String)
     */
    @Override
    public void addColumnName(String name) {

        QueryResultModel tableResultModel = getBOResultModel("result");

        if ((tableResultModel.getColumnsDetails() == null) || !tableResultModel.getColumnsDetails().containsKey(name)) {
            tableResultModel.addReplaceColumnDetail(name, null, null, null);
        }

    }

    /**
     * @param resultModelName
     * @return
     */
    public QueryResultModel getBOResultModel(String resultModelName) {
        QueryResultModel tableResultModel = null;
        if (tableResultModels == null) {
            tableResultModels = new HashMap();
        }

        if (!tableResultModels.containsKey(resultModelName)) {

            tableResultModel = new QueryResultModel(resultModelName);
            tableResultModels.put(resultModelName, tableResultModel);
        } else {
            tableResultModel = (QueryResultModel) tableResultModels.get(resultModelName);
        }

        return tableResultModel;
    }

    /**
     * @param resultTableName
     * @return
     */
    public Map getColumnNames(String resultTableName) {
        Map columnNames = null;

        QueryResultModel tableResultModel = getBOResultModel(resultTableName);
        columnNames = tableResultModel.getColumnNames();
        return columnNames;
    }

    /**
     * @param resultTableName
     * @return
     */
    public Map getColumnShortNames(String resultTableName) {
        Map columnNames = null;

        QueryResultModel tableResultModel = getBOResultModel(resultTableName);
        columnNames = tableResultModel.getColumnShortNames();
        return columnNames;
    }

    /**
     * @param name
     * @param dataType
     * @param resultTableName
     */
    public void addColumnDetail(String name, DataType dataType, String resultTableName) {

        QueryResultModel tableResultModel = getBOResultModel(resultTableName);
        tableResultModel.addReplaceColumnDetail(name, null, null, dataType);

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector#setColumnDataType
     * (java.lang.String, com.fennomex.bankfusion.core.DataType)
     */
    @Override
    public void setColumnDataType(String columnName, DataType type) {

        // Sets the data type of a known column, or adds the column carrying only that type.
        QueryResultModel tableResultModel = getBOResultModel("result");
        if ((tableResultModel.getColumnsDetails() != null) && tableResultModel.getColumnsDetails().containsKey(columnName)) {
            tableResultModel.setColumnDataType(columnName, type);
        } else {
            tableResultModel.addReplaceColumnDetail(columnName, null, null, type);
        }

    }

    public DataType getColumnDataType(String columnName) {

        QueryResultModel tableResultModel = getBOResultModel("result");
        return tableResultModel.getColumnDataType(columnName);
    }

    /**
     * @param columnName
     * @return
     */
    public String getTableAliasName(String columnName) {
        QueryResultModel tableResultModel = getBOResultModel("result");
        return tableResultModel.getTableAliasName(columnName);
    }

    public Map getTableAliasNames() {
        QueryResultModel tableResultModel = getBOResultModel("result");
        return tableResultModel.getTableAliasName();
    }

    /**
     * @param tableAliasNames
     */
    public void setTableAliasNames(Map tableAliasNames) {
        QueryResultModel tableResultModel = getBOResultModel("result");
        tableResultModel.setTableAliasName(tableAliasNames);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractQueryConnector#setTableAliasName(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void setTableAliasName(String columnName, String tableAliasName) {

        // Sets the alias of a known column, or adds the column carrying only that alias.
        QueryResultModel tableResultModel = getBOResultModel("result");
        if ((tableResultModel.getColumnsDetails() != null) && tableResultModel.getColumnsDetails().containsKey(columnName)) {
            tableResultModel.setTableAliasName(columnName, tableAliasName);
        } else {
            tableResultModel.addReplaceColumnDetail(columnName, null, tableAliasName, null);
        }

    }

    /**
     * @param tableResultModels
     *            The tableResultModels to set.
     */
    public void setTableResultModels(Map tableResultModels) {

        // Replaces the whole cache, so models built earlier in this connector are discarded;
        // processPagingState uses this to restore the saved models.
        this.tableResultModels = tableResultModels;
    }

    /**
     * @return Returns the tableResultModels.
     */
    public Map getTableResultModels() {
        return tableResultModels;
    }

    /**
     * Retrieves the persistence object factory. An injected factory is used when set; otherwise the
     * zonal factory is used for zonal BOs and the standard factory for all others.
     */
    private IPersistenceObjectsFactory getPersistenceObjectFactory(boolean ignoreZoneForSPC) {
        /**
         * PersistenceObject Factory for Zonal BankFusion Business Objects
         */
        if (this.injectedPersistenceObjectFactory == null) {
            // Zonal status is decided by the persistence service for the BO type that getBOID
            // returns.
            if (ignoreZoneForSPC || !isZonalBO(getBOID()))
                return BankFusionThreadLocal.getPersistanceFactory();
            else
                injectedPersistenceObjectFactory = BankFusionThreadLocal.getZonalPersistanceFactory();

        }
        return this.injectedPersistenceObjectFactory;
    }

    /**
     * 
     * @param artefactId
     *            the artefactid of the BO to check
     * @return
     */
    private boolean isZonalBO(String artefactId) {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        return pService.isZonalBO(artefactId);

    }

    /**
     * This function figure out the boID from the belonging activitystep
     * 
     * @return if get the bo name from a join mode, get the boName from the relation ships between
     *         these BOs
     */
    private String getBOID() {
        String boId = getF_IN_BOTYPEID();
        if (boId != null && !boId.equals(""))
            return boId;

        Query query = (Query) queryActivityStep.getInputTags().get("111");
        ArrayList boList = query.getBOList();
        String[] boItem = (String[]) boList.get(0);
        String boName = boItem[0];
        if (boName == null || boName.equals("")) {
            LOG.error("BO name in Join is null");
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300025,
                    new Object[] { "BO name in Join is null" }, LOG);
        }
        return boName;
    }

    /**
     * @param persistenceObjectFactory
     *            The persistenceObjectFactory to set.
     */
    public void setPersistenceObjectFactory(IPersistenceObjectsFactory persistenceObjectFactory) {

        this.injectedPersistenceObjectFactory = persistenceObjectFactory;
    }

    /**
     * Gathers the input tag values in the iteration order of the input tag map. They are passed to
     * the stored procedure in that order, by position.
     */
    private List<Object> getInputParams() {
        List<Object> inParams = new ArrayList<Object>();

        if (getInputTags().keySet().size() > 0) {
            Iterator itr = getInputTags().keySet().iterator();
            Object inObject = null;
            while (itr.hasNext()) {
                inObject = getInputTags().get(itr.next());

                inParams.add(inObject);
            }

            return inParams;
        } else {
            // With no input tags, event 10300025 is raised and, if the event returns, an empty
            // list is passed on.
            LOG.error("No input Parameters.");
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300025,
                    new Object[] { "No input Parameters." }, LOG);
        }
        return inParams;

    }

    /**
     * @param factory
     */
    private void executeStoredProcedure(IPersistenceObjectsFactory factory) {
        IBOResource resource = null;
        try {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            IRepositoryService repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");

            // trying to retrieve the resource form the repository.
            resource = (IBOResource) repositoryService.getResource(getF_IN_NAMED_QUERY(), Integer
                    .valueOf(25), false);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new IllegalStateException(e);
        }
        String schemaName = getSchemaNameOfStoredProcedure(resource);
        String storedProcName = schemaName + "." + resource.getF_ARTEFACTID();
        String logString = "QueryConnector.executeStoredProcedure():";

        if (storedProcName != null && storedProcName.length() > 0) {
            VectorTable resultTable = null; // It is the output
            boolean outputRequired = false;
            List<String> colNamesWithType = new ArrayList<String>();
            List<Object> inParams = getInputParams();

            // Each typed column becomes "NAME_<class of its initial value>". Sorting those strings
            // fixes the column order of the output table, and columns without a data type are left
            // out.
            Map attrTable = getBOResultModel("result").getColumnsDetails();
            if (attrTable != null) {
                String eachColName = null, eachColType = null;
                QueryResultModel.ColumnDetail col = null;
                Object colVal = null;
                Iterator attrItr = attrTable.keySet().iterator();
                while (attrItr.hasNext()) {
                    col = (QueryResultModel.ColumnDetail) attrTable.get(attrItr.next());
                    eachColName = col.getName();
                    colVal = col.getDatatype();

                    if (colVal != null) {
                        eachColType = ((DataType) colVal).getInitialValue().getClass().getName();
                        colNamesWithType.add(eachColName + "_" + eachColType);
                    }
                }
                Collections.sort(colNamesWithType);
                resultTable = new VectorTable();
                outputRequired = true;
            } else {
                resultTable = null;
                outputRequired = false;
            }

            // The final flag tells the factory whether a result set is expected, and it is true
            // exactly when the result model has column details.
            Object result = factory.executeStoredProcedure(storedProcName, inParams, outputRequired);

            if (outputRequired) {
                List<String> colNameList = new ArrayList<String>();
                List<Object> colTypeList = new ArrayList<Object>();

                int ind;
                String name, type;

                for (String eachCol : colNamesWithType) {
                    // Each entry is split at its last underscore, so column names may contain
                    // underscores. For example, "AMOUNT_java.math.BigDecimal" gives
                    // name "AMOUNT" and type "java.math.BigDecimal".
                    ind = eachCol.lastIndexOf('_');
                    name = eachCol.substring(0, ind);
                    type = eachCol.substring(ind + 1, eachCol.length());
                    colNameList.add(name);
                    colTypeList.add(type);
                }

                if (result != null) { // Processing for the result that is
                                      // already not null
                    List<?> dataList = (List<?>) result;
                    resultTable = getVectorTableFromDataList(dataList, colNameList);
                    // The table is written to the step's own out tags as "result". Paging is fixed
                    // at a single page with no more pages.
                    getActivityStep().getOutTags().put("result", resultTable);

                    setF_OUT_TOTALPAGES(1);
                    setF_OUT_HASMOREPAGES(Boolean.FALSE);
                } else { // Processing for null results
                    LOG.debug(logString + "resultset from stored procedure is null");
                }
            } else {
                if (result != null) {
                    LOG.debug(logString + "resultType : " + result.getClass().getName());
                    LOG.debug(logString + "SP output Status: " + result);
                } else { // Processing for nulls
                    LOG.debug(logString + "result from stored procedure is null");
                }
            }
        } else {
            LOG.error("Input Stored Procedure name is null.");
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300025,
                    new Object[] { "Input Stored Procedure name is null." }, LOG);
        }
    }

    /**
     * Deserializes the resource data and maps property "205" of the wrapper, which is an
     * application ID, to a schema name. Missing data, or a property that is not a String, gives
     * "", which makes the procedure name start with a bare ".".
     */
    private String getSchemaNameOfStoredProcedure(IBOResource resource) {
        String schemaName = "";
        byte[] resourceData = resource.getF_RESOURCEDATA();
        if (resourceData != null) {
            Object queryModelObject = BankFusionIOSupport.convertFromBytes(resourceData);
            if (queryModelObject instanceof Wrapper) {
                Wrapper queryModel = (Wrapper) queryModelObject;
                Object applicationId = queryModel.getProperty("205");
                if (applicationId instanceof String) {
                    schemaName = SchemaConfigFactory.getSchemaNameForApplicationId((String) applicationId);
                }
            }
        }
        return schemaName;
    }

    /**
     * @param dataList
     * @param colNames
     * @return
     */
    private VectorTable getVectorTableFromDataList(List<?> dataList, List<String> colNames) {
        VectorTable table;
        Object[] selectArray = null, srNumArray = null;

        int numOfRows = dataList.size();
        int numOfCols = colNames.size();

        Object obj;
        Object[][] colDataArray = new Object[numOfCols][numOfRows];
        Object eachRow = null;
        String eachColName = null;

        selectArray = new Object[numOfRows];
        srNumArray = new Object[numOfRows];

        for (int i = 0; i < numOfRows; i++) {
            eachRow = dataList.get(i);

            for (int x = 0; x < numOfCols; x++) {
                eachColName = colNames.get(x);
                obj = getActualValueUsingGet(eachRow, eachColName);

                colDataArray[x][i] = obj;
            }
            if (i == 0) {
                selectArray[i] = Boolean.TRUE;
            } else {
                selectArray[i] = Boolean.FALSE;
            }
            srNumArray[i] = Integer.valueOf(i + 1);
        }
        table = VectorTable.addTableData(colNames, colDataArray);

        ((Map) table.getMetaData().get("222")).put("SRNO", srNumArray);
        ((Map) table.getMetaData().get("222")).put("SELECT", selectArray);

        return table;
    }

    /**
     * @param actualObj
     * @param fieldNameTmp
     */
    @SuppressWarnings({ "unchecked" })
    private Object getActualValueUsingGet(Object actualObj, String fieldNameTmp) {

        Class classObj = actualObj.getClass();
        String fieldName = fieldNameTmp.toLowerCase();
        final String actualGetMethodName = new StringBuilder().append("get")
                                                            .append(fieldName.substring(0,1).toUpperCase())
                                                            .append(fieldName.substring(1)).toString();
        Object retVal = null;
        Method method = null;
        String logString = "Exception while mapping stored procedure returned resultset to vectortable.";
        try {
            method = classObj.getDeclaredMethod(actualGetMethodName, null);
            retVal = method.invoke(actualObj, null);
        } catch (SecurityException e) {
            retVal = null;
            LOG.error(logString, e.getCause());
        } catch (NoSuchMethodException e) {
            retVal = null;
            LOG.error(logString, e.getCause());
        } catch (IllegalArgumentException e) {
            retVal = null;
            LOG.error(logString, e.getCause());
        } catch (IllegalAccessException e) {
            retVal = null;
            LOG.error(logString, e.getCause());
        } catch (InvocationTargetException e) {
            retVal = null;
            LOG.error(logString, e.getCause());
        }
        return retVal;
    }

    /**
     * Converts each parent BO, by index, into a complex type through its
     * getMappedXSDPoJo(UserDefinedFields) method. When UDFs are enabled it first pushes the UDF
     * values into the custom property holder, which is extension row k when an extension list is
     * given. A null result skips the row.
     */
    private List transformBOToComplexType(List parentBOList, List extensionBOList, List udfList) {
        String methodName = "getMappedXSDPoJo";
        String logString = "Error occured while transforming Bo object to Complex type object";
        List ctBOList = new ArrayList();
        
        Class[] parameterarray = { UserDefinedFields.class };

        for(int k = 0; k < parentBOList.size(); k++) {
            SimplePersistentObject parentBOObj = (SimplePersistentObject) parentBOList.get(k);
            final String boName = parentBOObj.getBOName();
            final UserDefinedFields userDefinedFields = BOHelper.createUDFCollection(udfList, boName);
            
            try {
                Object customPropertyContainer = parentBOObj;
                if(extensionBOList != null) {
                    customPropertyContainer =  extensionBOList.get(k);
                }
                
                if (isUDFAllowed()) {
                    final String setUDFValuesMethodName = "setUDFValues";
                    final Method setUDFValuesMethod = customPropertyContainer.getClass()
                            .getDeclaredMethod(setUDFValuesMethodName, parameterarray);
                    setUDFValuesMethod.invoke(customPropertyContainer, userDefinedFields);
                }
            
                Method method = parentBOObj.getClass().getDeclaredMethod(methodName, parameterarray);
                Object retObj = method.invoke(parentBOObj, userDefinedFields);
                if(retObj != null) {
                    ctBOList.add(retObj);
                } else {
                    LOG.error("getMappedXSDPoJo method returned null complex type object for data row : " + k);
                }
            } catch (SecurityException e) {
                // A reflection failure sets the whole result to null while the loop goes on. Other
                // exceptions are only logged and skip that row.
                ctBOList = null;
                LOG.error(logString, e.getCause());
            } catch (NoSuchMethodException e) {
                ctBOList = null;
                LOG.error(logString, e.getCause());
            } catch (IllegalArgumentException e) {
                ctBOList = null;
                LOG.error(logString, e.getCause());
            } catch (IllegalAccessException e) {
                ctBOList = null;
                LOG.error(logString, e.getCause());
            } catch (InvocationTargetException e) {
                ctBOList = null;
                LOG.error(logString, e.getCause());
            } catch ( Exception e ) {
                LOG.error(logString, e.getCause());
            }
        }
        return ctBOList;
    }

    /**
     * Combines step input tags "393" and "431" into "class:property"; returns null when "393" is
     * absent.
     */
    private String getComplexTypeCollectionName() {
        String clasName = (String) queryActivityStep.getInputTags().get("393");
        if(clasName != null) {
            return clasName + ":" 
            + (String) queryActivityStep.getInputTags().get("431");
        }
        return null;
    }
    
    /**
     * Splits the spec at its first colon into a collection class and a property. It calls
     * set<Property> on a new collection with an array typed by the first element's runtime class;
     * an empty or null list yields a bare instance. For "p.Coll:items" this calls
     * p.Coll.setItems(Item[]), and any reflection failure yields null.
     */
    private Object getComplexTypeCollectionClass(String ctClassName, List dataList) {
        Object ctCollectionClassObj = null;
        Class ctCollectionClass, ctInternalClass;
        String loggerStr = "Failed to create complex type collection class";

        try {
            int colonInd = ctClassName.indexOf(':');
            String ctCollectionClassname = ctClassName.substring(0, colonInd);
            String ctCollectionMethodName = ctClassName.substring(colonInd + 1);
            ctCollectionMethodName = new StringBuilder().append("set") 
                                                        .append(capitalize(ctCollectionMethodName)).toString();
            ctCollectionClass = ClassLoaderFactory.getDynamicClassLoader().loadClassNoException(ctCollectionClassname, false, null);
            // if no result is returned set just empty instance to the collection setter method
            if(dataList != null && !dataList.isEmpty()) {
                String clasName = dataList.get(0).getClass().toString();
                // Class.toString() begins with "class ", which is removed to leave the plain class
                // name for the loader.
                clasName = clasName.substring("class ".length());
                ctInternalClass = ClassLoaderFactory.getDynamicClassLoader().loadClassNoException(clasName, false, null);
                // dataList object conversion in to xsd array object. created empty array with 1 length. this is just to get
                // the xsd array object
                Object[] dataArrRef = (Object[]) Array.newInstance(ctInternalClass, 1);
                //Now actual data is added to dataArrRef.
                Object[] dataArr = dataList.toArray(dataArrRef);
                Method method = ctCollectionClass.getDeclaredMethod(ctCollectionMethodName, new Class[] { dataArrRef.getClass() });
                ctCollectionClassObj = ctCollectionClass.newInstance();
                method.invoke(ctCollectionClassObj, new Object[] { dataArrRef.getClass().cast(dataArr) });
            } else {
                ctCollectionClassObj = ctCollectionClass.newInstance();
            }
        } catch (SecurityException e) {
            ctCollectionClassObj = null;
            LOG.error(loggerStr, e.getCause());
        } catch (NoSuchMethodException e) {
            ctCollectionClassObj = null;
            LOG.error(loggerStr, e.getCause());
        } catch (IllegalArgumentException e) {
            ctCollectionClassObj = null;
            LOG.error(loggerStr, e.getCause());
        } catch (IllegalAccessException e) {
            ctCollectionClassObj = null;
            LOG.error(loggerStr, e.getCause());
        } catch (InvocationTargetException e) {
            ctCollectionClassObj = null;
            LOG.error(loggerStr, e.getCause());
        } catch (InstantiationException e) {
            ctCollectionClassObj = null;
            LOG.error(loggerStr, e.getCause());
        }
        return ctCollectionClassObj;
    }
    
    /**
     * Capitalizes the first character, but leaves a name whose first two characters are both upper
     * case unchanged. So "items" becomes "Items", "URLList" stays "URLList", and "aB" becomes
     * "AB". Null and empty input are returned as they are.
     */
    public static String capitalize(String name) {
        if (name == null || name.length() == 0) {
            return name;
        } else if ((name.length() > 1 && Character.isUpperCase(name.charAt(1)) && (Character.isUpperCase(name.charAt(0))))) {
            return name;
        } else {
        	char[] chars = name.toCharArray();
            chars[0] = Character.toUpperCase(chars[0]);
            return new String(chars);
        }
    }
    
    /**
     * Extension tables are used whenever UDFs are enabled, because USEEXTENSIONTABLES is a true
     * constant.
     */
    private boolean isUDFExtensionAllowed() {

        return (isUDFAllowed() && USEEXTENSIONTABLES);
    }

    public boolean isUDFAllowed() {
        return isBOUDFENabled;
    }
}
