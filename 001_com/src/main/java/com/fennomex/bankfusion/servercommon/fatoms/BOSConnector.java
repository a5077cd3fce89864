/*
 * Runs one business-object persistence step. process reads the mode and method input tags and
 * dispatches to create, update, delete, find by primary key, find all, find by query, a custom
 * finder, a join query or a composite relationship search. In create mode, when no business object
 * of the given name can be instantiated, it creates a product instead. Input tags supply attribute
 * values, keys and query objects, and results go into output tags; table results are VectorTables
 * built by BOSConnectorHelper from BOResultModel entries kept in tableResultModels. When
 * user-defined fields use extension tables, each BO has a companion BO named with a "UDFEXT"
 * prefix that is created, removed and read together with it, and processPagingState rebuilds the
 * connector's inputs from saved paging state and reruns process for another page.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.ActivityStepPagingData;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BOResultModel;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.RecordMicroflowsConfig;
import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.bo.refimpl.IBORecordedQueries;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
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
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractBOSConnector;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Per-call state lives in fields: process replaces activityStep, clears compositeKeyList and
 * recomputes compositeKey on every call, while tableResultModels and the UDF flag carry over
 * between calls on the same instance.
 */
public class BOSConnector extends AbstractBOSConnector {

    private static final transient Log LOG = LogFactory.getLog(BOSConnector.class.getName());

    /**
     * Filled once by the static block below; words are stored as keys with null values, so only
     * containsKey gives a meaningful answer.
     */
    private static HashMap resWords = new HashMap(5);

    /**
     * Mode names are compared case-insensitively with the mode input in process; only the
     * "Composite" mode is matched exactly.
     */
    private static final String CREATE = "create";

    private static final String DELETE = "delete";

    private static final String UPDATE = "update";

    /**
     * The find method names are compared case-insensitively with the method input after its
     * parameter list is cut off, e.g. "findAll(x)" becomes "findAll" and matches FIND_ALL.
     */
    protected static final String FIND = "find";

    protected static final String FIND_BY_PRIMARYKEY = "findbyprimarykey";

    protected static final String FIND_ALL = "findall";

    protected static final String FINDBY_QUERY = "findbyquery";

    /**
     * Join mode passes a null BO name to findByQuery, which then runs the query object's full
     * select string through executeGenericQuery.
     */
    protected static final String JOIN = "join";

    /**
     * Set through setPersistenceObjectFactory; when non-null it is returned by
     * getPersistenceObjectFactory(false) instead of the thread-local factories, while
     * findByFilterQuery's call with true bypasses it.
     */
    private IPersistenceObjectsFactory injectedPersistenceObjectFactory;

    /**
     * Key field names taken from "Composite_<name>" input tags by populateCompositeKeyList;
     * getCompositeObject calls setF_<name> for each, and setOutputTags calls getF_<name> for each
     * one missing from the data map.
     */
    private final List<String> compositeKeyList = new ArrayList<String>();
    /**
     * Step from the latest process call; getResourceID and createProduct read it, so both depend
     * on process having run.
     */
    private transient ActivityStep activityStep;

    private boolean forUpdate;
    /**
     * Name of the BO's identifier column; passed to buildReturnVectorTable, and findByCustomQuery
     * treats a finder parameter with this name like "BOID" when the tag is missing.
     */
    private String boidName;
    /**
     * Maps a result table name such as "result" or "<SECONDARY>_result" to its BOResultModel;
     * getBOResultModel fills it lazily and setTableResultModels swaps the whole map when paging
     * state is restored.
     */
    private Map tableResultModels = new HashMap();

    // feature to record queries based on the microflow
    private static final String ENABLE_ARTEFACTS_RECORDING = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "enable.artefactsRecording", "false");

    static {
        // adding the reserved words in an hash map
        resWords.put("where", null);
        resWords.put("like", null);
        resWords.put("in", null);
        resWords.put("and", null);
        resWords.put("or", null);
    }

    /**
     * Together with the UDF flag this decides whether user-defined values go to a separate
     * "UDFEXT" BO or are stored as custom properties on the BO itself; see isUDFExtensionAllowed.
     */
    private boolean useExtensionTables = true;

    // input tags that are not passed on to a product when creating its instances
    private static HashMap prodIgnoredKeys = new HashMap(5);

    static {

        // Keys are matched exactly with containsKey, so a tag spelled "Mode" or "botypeid" would
        // still reach the product.
        prodIgnoredKeys.put("BOTYPEID", null);
        prodIgnoredKeys.put("mode", null);
        prodIgnoredKeys.put("method", null);
        prodIgnoredKeys.put("NUMBEROFROWS", null);
        prodIgnoredKeys.put("PAGINGSUPPORT", null);

    }

    /**
     * Only logs the environment; nothing from env is kept, so the environment must still be handed
     * to process, and a null env throws from toString.
     */
    public BOSConnector(BankFusionEnvironment env) {

        LOG.info(new StringBuilder("Invoking Constructor").append(env.toString()).toString());//$NON-NLS-1$
    }

    public BOSConnector() {

    }

    /**
     * processPagingState later casts the state back to BOSConnectorPagingState, so paging for this
     * connector has to go through this factory method.
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {

        return new BOSConnectorPagingState(this);

    }

    /**
     * Prepares this connector for another page: copies rows per page and page number from the
     * paging metadata and support data, copies BO type, method, mode, paging flag, boid name and
     * UDF flag from the saved state, reinstalls the saved result model's columns, aliases and
     * input tags, then runs process under a rebuilt ActivityStep. supportData must hold
     * TABLERESULTMODEL and PAGENO; only the output tag named by TABLERESULTMODEL is returned.
     */
    @Override
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,
            Map supportData) {

        // TODO check how BOSConnectorPagingState interacts with this
        // boActivityStepPagingState and
        // that the new feature go through it.
        String tableResultModel = (String) supportData.get(CommonConstants.TABLERESULTMODEL);
        // The paging entry for the requested table holds the rows-per-page value recorded when the
        // earlier page ran.
        PagingHelper pagingStateModel = pagingState.getPagingHelper();

        ActivityStepPagingData activityStepPagingState = pagingStateModel
                .getActivityStepPagingData(tableResultModel);

        // setting the input attributes
        Integer iNumberOfRows = (Integer) activityStepPagingState
                .getPagingMetaData("NUMBEROFROWS");
        setF_IN_NUMBEROFROWS(iNumberOfRows);

        // creatingPagingData sets this page number on the paging data, and raises a technical
        // error event instead when it is below zero.
        setF_IN_PAGENUMBER((Integer) supportData.get("PAGENO"));

        // getting from adapter and intializing the required properties
        BOSConnectorPagingState state = (BOSConnectorPagingState) pagingState;
        // tmp supplies column metadata and input tags for the requested table, so the saved map
        // has to contain an entry under that name.
        Map resultMaps = state.getTableResultModels();
        BOResultModel tmp = (BOResultModel) resultMaps.get(tableResultModel);

        setF_IN_BOTYPEID(state.getBoTYPEID());
        setF_IN_method(state.getMethod());
        setF_IN_mode(state.getMode());
        // The state keeps the paging flag as a boolean but the input field is a string; "y" turns
        // paging on in creatingPagingData, and the empty string leaves it off.
        setF_IN_PAGINGSUPPORT(state.getPagingSupport() ? "y" : "");

        setColumnNames(tmp.getColumnNames());

        Map columnShortNames = tmp.getColumnShortNames();
        setColumnShortNames(columnShortNames);
        Map tableAliasNames = tmp.getTableAliasName();
        setTableAliasNames(tableAliasNames);

        // get the input tags for fBosconnector
        Map bosConnInputs = tmp.getInputTags();

        setInputTags(bosConnInputs);

        // Installing the saved map lets the find methods below reuse the same BOResultModel
        // instances through getBOResultModel.
        setTableResultModels(state.getTableResultModels());

        setBoidName(state.getBoidName());

        // Restores the UDF flag from the saved state because process can only switch it on, never
        // off.
        setBOUDFENabled(state.isUDFEnabledBO());
        String activityName = state.getActivityName();
        String activityResID = state.getActivityResourceID();

        // process needs an ActivityStep, so one is rebuilt from the saved resource ID and activity
        // name, with this connector passed in.
        ActivityStep newActStep = new ActivityStep(activityResID, this, activityName);
        this.process(env, newActStep);
        // The value returned is whatever the find method stored under that name, e.g. the
        // VectorTable put under "result" by findAll or findByQuery.
        return getOutputTags().get(supportData.get(CommonConstants.TABLERESULTMODEL));
    }

    /**
     * isUDFAllowed returns this value directly, while isUDFExtensionAllowed also requires
     * useExtensionTables.
     */
    public void setBOUDFENabled(boolean isBOUDFENabled) {

        this.isBOUDFENabled = isBOUDFENabled;
    }

    private void updatePagingState(ActivityStepPagingState pagingState, Map supportData) {

        String key = "result";
        ActivityStepPagingData pgData = pagingState.getPagingHelper().getActivityStepPagingData(
                key);
        Map pagMetaData = pgData.getPagingMetaData();
        pagMetaData.put("PAGENO", supportData.get("PAGENO"));

    }

    /**
     * Delegates to the step recorded by the latest process call.
     */
    @Override
    public String getResourceID() {

        return activityStep.getResourceID();
    }

    /**
     * Hands the step to the superclass first, records it, resets composite key names, reads the
     * optional UDF flag and then dispatches on the mode. Create, update, delete and find by key
     * use compositeKey to choose between single BOID keys and composite ID objects. An
     * unrecognised mode leaves the output tags untouched.
     */
    @Override
    public void process(BankFusionEnvironment env, ActivityStep activityStep) {

        super.process(activityStep);
        this.activityStep = activityStep;
        // Cleared here so key names from an earlier call on the same connector cannot reach
        // setOutputTags before populateCompositeKeyList rebuilds the list.
        compositeKeyList.clear();

        // The in-tag property can only switch UDF handling on; a false or missing value keeps
        // whatever setBOUDFENabled set earlier.
        Boolean udfEnabledProp = (Boolean) getInTagProp("udfEnabled", "511");
        if (udfEnabledProp != null && udfEnabledProp) {
            isBOUDFENabled = udfEnabledProp; // getting the option for
            // enabling user defined extension
            // table
        }

        String boName = getF_IN_BOTYPEID();
        String modeName = getF_IN_mode();
        String methodName = getF_IN_method();
        // A non-null "Composite" input tag switches key handling to composite ID objects, and its
        // string value becomes the head of colonSeperatedCompositeKey.
        compositeKey = getInputTags().get("Composite") == null ? null : getInputTags().get(
                "Composite").toString();

        // Cuts the signature down to the bare name, e.g. "findByQuery(Query)" gives "findByQuery";
        // the method input must contain '(' or substring throws StringIndexOutOfBoundsException.
        methodName = methodName.substring(0, methodName.indexOf('('));

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("BOSConnector.process(): boName ").append(boName)
                    .toString());
            LOG.debug(new StringBuilder("BOSConnector.process(): methodName ").append(
                    methodName).toString());
            LOG.debug(new StringBuilder("BOSConnector.process(): modeName ").append(modeName)
                    .toString());

        }

        // false keeps an injected factory if one was set; otherwise the zonal or normal
        // thread-local factory is chosen from the BO type.
        IPersistenceObjectsFactory factory = getPersistenceObjectFactory(false);
        SimplePersistentObject persistentObject = null;
        // Code added to support passing in a Product instead of BO, product effectively is the
        // adding of a Lifecycle to the
        // BO.
        if (modeName.equalsIgnoreCase(CREATE)) {
            // A null instance, or an exception with message number 10500004, leaves
            // persistentObject null, and the request then goes to createProduct; any other
            // exception is rethrown to the caller.
            try {
                persistentObject = factory.getStatelessNewInstance(boName);
            }
            catch (BankFusionException bfe) {
                if (bfe.getMessageNumber() != 10500004) {
                    throw bfe;
                }
            }
            if (persistentObject == null) {
                createProduct(boName, env);
                return;
            }
        }

        // The probe instance above is discarded; createBo builds its own keyed instance through
        // getBOInstanceForName.
        if (modeName.equalsIgnoreCase(CREATE)) {

            createBo(factory, boName);
        }
        else if (modeName.equalsIgnoreCase(DELETE)) {

            deleteBo(boName, factory);
        }
        else if (modeName.equalsIgnoreCase(UPDATE)) {

            updateBo(factory, boName);

        }
        else if (modeName.equalsIgnoreCase(FIND)) {

            if (methodName.equalsIgnoreCase(FIND_BY_PRIMARYKEY)) {

                findByPrimaryKey(boName, factory);

            }
            else if (methodName.equalsIgnoreCase(FIND_ALL)) {

                findAll(factory, boName);
            }
            else if (methodName.equalsIgnoreCase(FINDBY_QUERY)) {

                // Find by query passes the connector's forUpdate flag and the BO name, while join
                // mode below passes false and a null BO name.
                findByQuery(factory, isForUpdate(), boName);
            }
            else {

                // Any other find method name is treated as a finder declared on the BO; the fresh
                // instance supplies its RuntimeBOMethod metadata and is the target of instance
                // finders.
                SimplePersistentObject spo = factory.getStatelessNewInstance(boName);
                findByCustomQuery(spo, methodName, env);
            }
        }
        else if (modeName.equalsIgnoreCase(JOIN)) {
            // The null BO name makes findByQuery skip UDF extension handling and run
            // query.getSelectQueryString() as a generic query.
            findByQuery(factory, false, null);
        }
        else if (modeName.equals("Composite")) {

            // The relationship resource ID from the "RELATIONSHIP" tag selects the primary BO, the
            // secondary BOs and their filters in findCompositeBO.
            String relationshipReferenceID = (String) getInputTags().get("RELATIONSHIP");

            findCompositeBO(factory, false, env, relationshipReferenceID);
        }

    }

    /**
     * Removes the BO by the BOID input tag or, with a composite key, by an ID object built from
     * the Composite_ tags; when extension tables are in use the "UDFEXT" companion is removed with
     * the same key values.
     */
    private void deleteBo(String boName, IPersistenceObjectsFactory factory) {

        String extensionBOName = new StringBuilder("UDFEXT").append(boName).toString();
        if (compositeKey == null) {
            String boid = getInputTags().get("BOID").toString();
            factory.remove(boName, boid, false);
            if (isUDFExtensionAllowed()) {
                factory.remove(extensionBOName, boid, false);
            }
        }
        else {
            // The ID object's fields come from the input tags named after each composite key
            // field, since no parent ID is given.
            Serializable compositeIDObj = getCompositeIdObject(boName, factory);

            // Removing BO

            factory.remove(boName, compositeIDObj);
            // Removing BO extension
            if (isUDFExtensionAllowed()) {

                // Built again for the extension BO because the ID class name follows the BO name,
                // giving "UDFEXT<bo>ID", while its field values come from the same input tags.
                Serializable compositeIDExtensionObj = getCompositeIdObject(extensionBOName,
                        factory);
                factory.remove(extensionBOName, compositeIDExtensionObj);
            }
        }
    }

    /**
     * Derives the ID class from the package of the runtime BO class: an instance of
     * p.q.AccountImpl with boName "Account" loads "p.q.AccountID". Returns null when loading,
     * instantiating or any setter fails.
     */
    private Serializable getCompositeIdObject(String boName, IPersistenceObjectsFactory factory) {

        SimplePersistentObject simpPerObj = factory.getStatelessNewInstance(boName);
        // populating BO Composite ID which will have all the fields in the
        // composite key list
        String newCompositeKeyStr = simpPerObj.getClass()
                .getName()
                .substring(0, simpPerObj.getClass().getName().lastIndexOf('.') + 1)
                + boName + "ID";

        Serializable compositeIDObj = getCompositeObject(newCompositeKeyStr, null);
        return compositeIDObj;
    }

    /**
     * Loads the ID class through the dynamic class loader, instantiates it with its no-arg
     * constructor and calls setF_<name> for each key name with the value from the parent ID or the
     * input tags. The setter is looked up by the value's runtime class, so a String value needs a
     * setF_ that takes exactly String. Failures are logged and null returned; getBOInstanceForName
     * and getBOInstancesByPK leave the ID unset on null.
     */
    private Serializable getCompositeObject(String compositeID, Object parentCompositeID) {

        Serializable compositeIDObj = null;
        // Rebuilds compositeKeyList from the current input tags so each ID object matches this
        // call's inputs.
        populateCompositeKeyList();
        try {
            compositeIDObj = (Serializable) ClassLoaderFactory
                    .getDynamicClassLoader().loadClass(compositeID).newInstance();
            for (String compositeKey : compositeKeyList) {
                Object compositeKeyValue = getCompositeKeyValue(compositeKey, parentCompositeID);
                Method method = compositeIDObj.getClass().getDeclaredMethod(
                        "setF_" + compositeKey, compositeKeyValue.getClass());
                method.invoke(compositeIDObj, compositeKeyValue);
            }
            return compositeIDObj;
        }
        catch (Exception e) {
            LOG.error(new StringBuilder(
                    "Error executing query for a composite key based BO : Unable to load CompositeID Class : ")
                    .append(compositeID)
                    .toString());
            compositeIDObj = null;
        }
        return compositeIDObj;
    }

    /**
     * With a parent ID the field is copied through the parent's getF_<name> getter, so an
     * extension BO shares its parent's key; otherwise the value is the input tag named exactly
     * <name>, without the "Composite_" prefix. A failed getter is logged and leaves the
     * empty-string default.
     */
    private Object getCompositeKeyValue(String compositeKey, Object parentCompositeID) {

        Object compositeKeyValue = "";
        if (parentCompositeID != null) {
            try {
                Method method = parentCompositeID.getClass().getDeclaredMethod(
                        "getF_" + compositeKey);
                compositeKeyValue = method.invoke(parentCompositeID);
            }
            catch (Exception e) {
                LOG.error(new StringBuilder(
                        "Error executing query for a composite key based BO : Unable to load CompositeID Class : ")
                        .append(parentCompositeID)
                        .toString());
            }
        }
        else {
            compositeKeyValue = getInputTags().get(compositeKey);
        }
        return compositeKeyValue;
    }

    /**
     * Scans input tags whose names contain "Composite", except the bare "Composite" tag, and
     * strips "Composite_" to get each key field name. Example: compositeKey "K" with tags
     * Composite_A and Composite_B gives the list [A, B] and colonSeperatedCompositeKey "K:A:B", in
     * the map's iteration order. With no such tags the list is empty and the string stays null.
     */
    private void populateCompositeKeyList() {

        compositeKeyList.clear();
        colonSeperatedCompositeKey = null;
        StringBuffer compositeKeyBuffer = new StringBuffer();
        Iterator keysItr = getInputTags().keySet().iterator();
        while (keysItr.hasNext()) {
            String key = keysItr.next().toString();
            if (key.contains("Composite") && !key.equals("Composite")) {
                // replace removes every occurrence, not only a leading one, and a name containing
                // "Composite" without "Composite_" is added unchanged.
                String compositeKeyName = key.replace("Composite_", "");
                compositeKeyList.add(compositeKeyName);
                compositeKeyBuffer.append(compositeKeyName).append(":");
            }
        }
        if (compositeKeyBuffer.length() > 0) {
            // Drops the trailing colon left by the loop, e.g. "A:B:" becomes "A:B" before
            // compositeKey is put in front.
            colonSeperatedCompositeKey = compositeKeyBuffer.substring(0,
                    compositeKeyBuffer.length() - 1);
            colonSeperatedCompositeKey = compositeKey + ":"
                    + colonSeperatedCompositeKey;
        }
    }

    /**
     * With 3 total pages, page 2 sets HASMOREPAGES true, while page 3 or any higher number sets it
     * false; with null paging data neither output field is touched.
     */
    private void setPagingOutputTags(IPagingData pagingData) {

        if (pagingData != null) { // added code to handle odd case where we
            // are in a sub-activity and have lost our
            // paging information but have findall hardcoded into the method
            // for filtering
            setF_OUT_TOTALPAGES(pagingData.getTotalPages());
            // More pages are reported until the current page number reaches the total.
            if (pagingData.getCurrentPageNumber() >= pagingData.getTotalPages()) {
                setF_OUT_HASMOREPAGES(Boolean.FALSE);
            }
            else {
                setF_OUT_HASMOREPAGES(Boolean.TRUE);
            }
        }
    }

    /**
     * Returns paging data only when PAGINGSUPPORT is "y" in any case, otherwise null, which the
     * find calls pass on as unpaged. The data comes from the paging helper's "result" entry, which
     * the callers initialise just before calling. A page number below zero raises technical error
     * event 11500036 instead of setting the page.
     */
    private IPagingData creatingPagingData(String boName) {

        if ("y".equalsIgnoreCase(getF_IN_PAGINGSUPPORT())) {

            ActivityStepPagingData activityStepPagingData = this.getPagingHelper()
                    .getActivityStepPagingData("result");
            IPagingData pagingData = activityStepPagingData.getPagingData();
            if (pagingData != null) {
                if (getF_IN_PAGENUMBER().intValue() > -1) {
                    pagingData.setCurrentPageNumber(getF_IN_PAGENUMBER());
                }
                else {
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500036,
                            new Object[] { boName }, LOG);
                }
            }
            return pagingData;
        }
        return null;
    }

    /**
     * Fills only keys already present in the output tags, skipping NOOFROWS and result; a field
     * with no matching output tag is never added. With a prefix (a product feature ID) only keys
     * starting with it are filled; without one the key is converted to a field name whole, and
     * composite key parts missing from the data map are read from the CompositeBoid object.
     */
    private void setOutputTags(SimplePersistentObject simpPerObj, String boPrefix) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("BOSConnector.setOutputTags(): boPrefix ").append(
                    boPrefix).toString());
            LOG.debug(new StringBuilder(
                    "BOSConnector.setOutputTags(): SimplePersistentObject.BOID ")
                    .append(simpPerObj.getBoID())
                    .toString());
            LOG.debug(new StringBuilder(
                    "BOSConnector.setOutputTags(): SimplePersistentObject.BOName ")
                    .append(simpPerObj.getBOName())
                    .toString());

        }

        Map dataRequired = simpPerObj.getDataMap();
        String key = null; // Attribute name
        Map outputTags = getOutputTags();
        Iterator keys = outputTags.keySet().iterator();
        Object propertyValue = null; // Attribute value
        String currID = null; // Currency ID
        while (keys.hasNext()) {
            key = (String) keys.next();
            // This is used to fetch no of rows information and result info only
            if (key.equals("NOOFROWS") || key.equals("result")) {
                continue;
            }

            if (boPrefix != null) {
                if (!key.startsWith(boPrefix)) {
                    continue;
                }

                // The substring skips the prefix and one separator character, e.g. prefix "F1" and
                // key "F1_AMOUNT" look up the field for "AMOUNT".
                propertyValue = dataRequired.get(CommonConstants.getFieldName(key
                        .substring(boPrefix.length() + 1)));

                // getting the boID in the case of join
                if (propertyValue == null
                        && key.startsWith(new StringBuilder(boPrefix).append("_")
                                .append(boPrefix)
                                .toString())) {
                    // A key of the form <prefix>_<prefix>... with no data value gets the BO's
                    // BOID, e.g. prefix "F1" and key "F1_F1ID".
                    propertyValue = simpPerObj.getBoID();
                }

            }
            else {
                propertyValue = dataRequired.get(CommonConstants.getFieldName(key));

                // chekcing if value of default autogenerated key is requested
                if (propertyValue == null && dataRequired.get("CompositeBoid") != null
                        && compositeKeyList.contains(key)) {
                    // Composite key parts may be held only inside the CompositeBoid object; its
                    // getF_<key> getter supplies them, and a reflection failure is logged, leaving
                    // the tag null.
                    Object compositeIDObj = dataRequired.get("CompositeBoid");
                    try {
                        Method method = compositeIDObj.getClass().getDeclaredMethod(
                                "getF_" + key, null);

                        propertyValue = method.invoke(compositeIDObj, null);
                    }
                    catch (Exception exception) {
                        LOG
                                .error(new StringBuilder(
                                        "Error retrieving details for a composite key based BO : ")
                                        .append(exception.getMessage())
                                        .toString());
                    }
                }

            }

            // The value is written even when null, clearing any earlier value under that key.
            outputTags.put(key, propertyValue);

            // Retrieve the currency code associated to the output attribute
            // form the Wrapper
            currID = (String) getOutTagProp(key, "117");
            // Output attributes carrying a currency property get a second output tag, named by
            // that property, holding a currency code: the value "160" takes the system base
            // currency code, any other takes the code from the CurrencyValue just stored, or null
            // when that value is null. A value that is not a CurrencyValue makes the cast throw
            // ClassCastException.
            if (currID != null) {
                if (currID.equals("160")) {

                    getOutputTags().put(currID,
                            SystemInformationManager.getInstance().getBaseCurrencyCode());
                }
                else {// get the currencyID from instance
                    getOutputTags().put(currID, propertyValue == null ? null : ((CurrencyValue) propertyValue).getCurrencyCode());
                }
            }
        }
    }

    /**
     * Copies input tags into a field-name map and sets tags starting with "UDF" aside with their
     * extracted values, builds a keyed instance, applies the map and creates it. With extension
     * tables the UDF values go into a separate "UDFEXT" BO that copies the parent's BOID or
     * composite ID and is created after the parent; output tags are then filled from the parent.
     */
    private void createBo(IPersistenceObjectsFactory factory, String boName) {

        Iterator keys = getInputTags().keySet().iterator();
        HashMap updateMap = new HashMap(getInputTags().size());

        String attribname = null;
        Map udfElements = new HashMap();

        // next section of code processes all input attributes and separates the
        // UDF's from the standard
        // BO
        // attributes. with the UFD's placed in a separate map for later
        // processing

        for (; keys.hasNext();) {
            attribname = keys.next().toString();

            // BOTYPEID, mode and method are skipped in any case, BOID only when spelled exactly,
            // since getBOInstanceForName sets the key itself; UDF tags are not excluded and also
            // reach updateMap.
            if (!attribname.equalsIgnoreCase("BOTYPEID")
                    && !attribname.equalsIgnoreCase("mode")
                    && !attribname.equalsIgnoreCase("method") && !attribname.equals("BOID")) {
                updateMap.put(CommonConstants.getFieldName(attribname), getInputTags().get(
                        attribname));
            }

            if (isUDFAllowed() && attribname.startsWith("UDF")) {
                udfElements.put(attribname, BOHelper.getUDFValue(getInputTags().get(attribname)));
            }

        }

        // A null parent makes the key come from the BOID input tag or, with a composite key, from
        // the Composite_ input tags.
        SimplePersistentObject parentBOInstance = getBOInstanceForName(factory, boName, null);

        parentBOInstance.updateFromMap(updateMap);

        // This branch stores UDF values on the BO itself only when UDFs are on but extension
        // tables are not.
        if (isUDFAllowed() && !useExtensionTables) {
            parentBOInstance.setCustomProperties(udfElements);
        }

        factory.create(boName, parentBOInstance);

        if (isUDFExtensionAllowed()) {

            String extensionBOName = new StringBuilder("UDFEXT").append(boName).toString();
            SimplePersistentObject extensionBOInstance = getBOInstanceForName(factory,
                    extensionBOName, parentBOInstance);
            extensionBOInstance.setCustomProperties(udfElements);
            // Created after the parent because getBOInstanceForName copied the parent's key into
            // it.
            factory.create(extensionBOName, extensionBOInstance);
        }

        setOutputTags(parentBOInstance, null);

    }

    /**
     * Creates an unsaved instance and assigns its key. With a simple key it takes the parent's
     * BOID when a parent is given, so an extension BO matches its parent, else the BOID input tag,
     * which must then be present. With a composite key it builds <package>.<boName>ID from the
     * parent's composite ID or from input tags, and leaves the ID unset if that fails.
     */
    private SimplePersistentObject getBOInstanceForName(IPersistenceObjectsFactory factory,
            String boName, SimplePersistentObject parentBO) {

        SimplePersistentObject boInstance = null;
        boInstance = factory.getStatelessNewInstance(boName);

        if (compositeKey == null) {

            if (parentBO != null) {
                boInstance.setBoID(parentBO.getBoID());
            }
            else {
                boInstance.setBoID(getInputTags().get("BOID").toString());
            }
        }
        else {

            Object parentCompositeID = null;
            if (parentBO != null) {
                parentCompositeID = parentBO.getCompositeBOID();
            }

            String newCompositeID = boInstance.getClass()
                    .getName()
                    .substring(0, boInstance.getClass().getName().lastIndexOf('.') + 1)
                    + boName + "ID";
            Serializable compositeIDObj = getCompositeObject(newCompositeID, parentCompositeID);
            if (compositeIDObj != null) {
                boInstance.setCompositeBOID(compositeIDObj);
            }
        }

        return boInstance;
    }

    /**
     * Maps input tags to fields as createBo does, except that BOID stays in the map, loads the
     * existing BO and its UDF container by key, hands the UDF values to the container and applies
     * the map with updateFromMap. When nothing is found NOOFROWS becomes 0 and no output fields
     * are filled.
     */
    private void updateBo(IPersistenceObjectsFactory factory, String boName) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("BOSConnector.updateBo(): BOName ").append(boName)
                    .toString());
        }

        Iterator keys = getInputTags().keySet().iterator();
        HashMap updateMap = new HashMap(getInputTags().size());
        String attribname;
        Map udfElements = new HashMap();

        while (keys.hasNext()) {
            attribname = (String) keys.next();
            if (!attribname.equalsIgnoreCase("BOTYPEID")
                    && !attribname.equalsIgnoreCase("mode")
                    && !attribname.equalsIgnoreCase("method")) {
                updateMap.put(CommonConstants.getFieldName(attribname), getInputTags().get(
                        attribname));
            }

            if (isUDFAllowed() && attribname.startsWith("UDF")) {
                udfElements.put(attribname, BOHelper.getUDFValue(getInputTags().get(attribname)));
            }

        }

        // Index 0 is the BO and index 1 holds its UDF values: the extension BO when extension
        // tables are used, otherwise the BO itself.
        SimplePersistentObject[] boInstances = getBOInstancesByPK(boName, factory, false);
        SimplePersistentObject parentBOInstance = boInstances[0];
        SimplePersistentObject customPropertyContainer = boInstances[1];
        if (parentBOInstance == null) {
            getOutputTags().put("NOOFROWS", 0);
            return;
        }

        if (isUDFAllowed()) {

            customPropertyContainer.setCustomProperties(udfElements);

        }

        parentBOInstance.updateFromMap(updateMap);
        setOutputTags(parentBOInstance, null);

    }

    /**
     * HANDLE_ERROR, a Boolean defaulting to false, is passed on to the factory lookup. A hit needs
     * both the BO and its UDF container: output tags are filled, NOOFROWS is 1 and, with UDFs on,
     * the UDF values go under "<BONAME>:customProperties"; otherwise NOOFROWS is 0.
     */
    private void findByPrimaryKey(String boName, IPersistenceObjectsFactory factory) {

        Boolean handleErrorsWrapper = (Boolean) getInputTags().get("HANDLE_ERROR");
        boolean handleErrors = handleErrorsWrapper == null ? false
                : handleErrorsWrapper.booleanValue();
        SimplePersistentObject[] boInstances = getBOInstancesByPK(boName, factory, handleErrors);
        SimplePersistentObject parentBOInstance = boInstances[0];
        SimplePersistentObject customPropertyContainer = boInstances[1];

        if (parentBOInstance != null && customPropertyContainer != null) {
            setOutputTags(parentBOInstance, null);
            getOutputTags().put("NOOFROWS", 1);
            if (isUDFAllowed()) {
                List udfList = new ArrayList();
                udfList = findUDFInformation(factory, boName);
                getOutputTags().put(
                        new StringBuilder(boName.toUpperCase()).append(
                                ":customProperties").toString(),
                        BOHelper.setUserDefinedFiledsForFindByPK(customPropertyContainer, udfList));
            }
        }
        else {
            getOutputTags().put("NOOFROWS", 0);
        }
    }

    /**
     * Returns a two-element array [bo, udfContainer]. With extension tables a single generic query
     * joins the BO and its extension, and the first row's data map gives the BO under "0" and the
     * extension under "1"; further rows are ignored. Otherwise the factory finds by the BOID tag
     * or a composite ID and the BO is its own container. Both slots stay null when nothing is
     * found.
     */
    private SimplePersistentObject[] getBOInstancesByPK(String boName,
            IPersistenceObjectsFactory factory, boolean handleErrors) {

        SimplePersistentObject parentBOInstance = null;
        SimplePersistentObject customPropertyContainer = null;
        if (isUDFExtensionAllowed()) {

            if (compositeKey != null) {
                // Must run before the query builder reads colonSeperatedCompositeKey, which
                // populateCompositeKeyList produces.
                populateCompositeKeyList();
            }
            ArrayList params = new ArrayList();
            String findByPKQuery = BOHelper.createFindByPKQueryForExtensionBO(boName, factory,
                    params, colonSeperatedCompositeKey, getInputTags());
            List resultList = factory.executeGenericQuery(findByPKQuery, params, null, false);
            if (resultList.size() > 0) {
                Object resultObject = resultList.get(0);
                if (resultObject instanceof GenericPersistentObject) {
                    GenericPersistentObject genericPersistentObject = (GenericPersistentObject) resultObject;

                    Map dataMap = genericPersistentObject.getDataMap();
                    parentBOInstance = (SimplePersistentObject) dataMap.get("0");
                    customPropertyContainer = (SimplePersistentObject) dataMap.get("1");
                }
            }
        }
        else {

            if (compositeKey == null) {
                String strSearchkey = getInputTags().get("BOID").toString();

                parentBOInstance = factory.findByPrimaryKey(boName, strSearchkey, handleErrors);
            }
            else {

                Serializable compositeIDObj = getCompositeIdObject(boName, factory);

                if (compositeIDObj != null) {
                    parentBOInstance = factory.findByPrimaryKey(boName, compositeIDObj,
                            handleErrors);
                }
            }
            customPropertyContainer = parentBOInstance;
        }
        SimplePersistentObject[] boInstances = { parentBOInstance, customPropertyContainer };
        return boInstances;
    }

    /**
     * Prepares the "result" model and paging, then loads every instance: with extension tables a
     * generic join query whose rows BOHelper.populateBOLists splits into parallel BO and extension
     * lists, otherwise factory.findAll. UDF definitions are fetched when UDFs are on, and the rows
     * become a VectorTable under "result".
     */
    private void findAll(IPersistenceObjectsFactory factory, String boName) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("BOSConnector.findAll(): BOName ").append(boName)
                    .toString());
        }
        List udfList = new ArrayList();
        BOResultModel standardResultModel = getBOResultModel("result");
        standardResultModel.init(this);
        ActivityStepPagingData activityStepPagingData = this.getPagingHelper()
                .getActivityStepPagingData("result");
        // Initialised with the paging flag and row count before creatingPagingData reads this
        // entry's paging data.
        activityStepPagingData.init(getF_IN_PAGINGSUPPORT(), getF_IN_NUMBEROFROWS());

        IPagingData pagingData = creatingPagingData(boName);

        List parentBOList;
        List extensionBOList = null;

        if (isUDFExtensionAllowed()) {

            if (compositeKey != null) {
                populateCompositeKeyList();
            }
            String extensionBOName = new StringBuilder("UDFEXT").append(boName)
                    .toString();

            ArrayList params = new ArrayList();
            String query = BOHelper.createGenericFindQueryForExtensionBO(factory, boName,
                    colonSeperatedCompositeKey);
            List resultList = factory.executeGenericQuery(query, params, pagingData, false);
            parentBOList = new ArrayList();

            extensionBOList = new ArrayList();

            BOHelper.populateBOLists(resultList, parentBOList, extensionBOList);

        }
        else {

            parentBOList = factory.findAll(boName, pagingData, false);

        }

        if (isUDFAllowed()) {
            udfList = findUDFInformation(factory, boName);
        }

        // The extension list is null when extension tables are off; the flag passed in is
        // useExtensionTables and isBOUDFENabled combined.
        getOutputTags().put(
                "result",
                BOSConnectorHelper.buildReturnVectorTable(parentBOList, extensionBOList,
                        standardResultModel, activityStepPagingData, pagingData, null,
                        useExtensionTables && isBOUDFENabled, udfList, boidName));

        setPagingOutputTags(pagingData);
    }

    /**
     * Positional parameters bind in order, boName to the associated-BO column and false to the
     * deleted flag; no paging data is passed, so every matching definition is returned.
     */
    private List findUDFInformation(IPersistenceObjectsFactory factory, String boName) {

        List udfList = null;
        ArrayList params = new ArrayList();
        params.add(boName);
        params.add(Boolean.valueOf(false)); // only udfs that are not marked as deleted
        udfList = factory.findByQuery("UDFInformation",
                " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? ", params,
                null, false);

        return udfList;
    }

    /**
     * Runs the Query object from the QueryObject input. Its parameter list names input tags whose
     * values are bound in order, and parameters listed in the query's date-time hash are widened
     * into day-boundary timestamps. A null BO name (join mode) runs the full select string
     * generically; otherwise the where clause runs against the BO, joined to its extension when
     * extension tables are on. Results go to "result", and NOOFROWS is set as both output tag and
     * field.
     */
    private void findByQuery(IPersistenceObjectsFactory factory, boolean forUpdate, String boName) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("BOSConnector.findByQuery(): BOName ").append(boName)
                    .toString());
            LOG.debug(new StringBuilder("BOSConnector.findByQuery(): forUpdate ").append(
                    forUpdate).toString());
        }

        BOResultModel standardResultModel = getBOResultModel("result");
        standardResultModel.init(this);
        ActivityStepPagingData activityStepPagingData = this.getPagingHelper()
                .getActivityStepPagingData("result");
        activityStepPagingData.init(getF_IN_PAGINGSUPPORT(), getF_IN_NUMBEROFROWS());

        // QueryObject must be present; getUniqueKeyOperHash maps parameter positions to the
        // operators used for date-time parameters.
        Query query = (Query) getInputTags().get("QueryObject");
        // check added for datetime parameters
        Hashtable dateTimeInputHash = query.getUniqueKeyOperHash();

        String whereClause = query.getQueryString();
        Vector paramValues = query.getQueryParameters();

        IPagingData pagingData = this.creatingPagingData(boName);

        ArrayList params = new ArrayList(paramValues.size());

        Object paramAttrName = null;
        ArrayList operList = new ArrayList(); // this is the operator
                                              // list for comparison

        for (int i = 0; i < paramValues.size(); i++) {

            paramAttrName = paramValues.get(i);

            // Null entries are skipped, so the bound list can be shorter than paramValues.
            if (paramAttrName != null) {

                // A matched date parameter with "=" becomes two timestamps, start and end of that
                // day, and each other handled operator becomes one.
                if (dateTimeInputHash != null && dateTimeInputHash.size() > 0) {
                    // check if this has dateTime param
                    if (isParamAvailInDateTimeInputHash(i, dateTimeInputHash, operList)) {
                        convertDateToDateTime(params, getInputTags().get(paramAttrName),
                                (String) operList.get(0));
                    }
                    else {
                        params.add(getInputTags().get(paramAttrName));
                    }
                }
                else {
                    params.add(getInputTags().get(paramAttrName));
                }
            }
        }

        List parentBOList;
        List extensionBOList = null;
        List udfList = new ArrayList();
        if (boName == null) {
            parentBOList = factory.executeGenericQuery(query.getSelectQueryString(), params,
                    pagingData, false);
        }
        else {
            if (isUDFExtensionAllowed()) {

                if (compositeKey != null) {
                    populateCompositeKeyList();
                }

                String extensionBOName = new StringBuilder("UDFEXT").append(boName)
                        .toString();

                String genericQuery = BOHelper.createGenericFindQueryForExtensionBO(factory,
                        boName, colonSeperatedCompositeKey);
                String userDefinedWhereClause = query.getQueryString();
                String dynamicClause = "";
                // The generic join query is followed by a where clause that BOHelper builds from
                // the query's own clause, the "<bo>ID" name and the composite key string, with an
                // empty dynamic clause.
                String findQuery = genericQuery.toString()
                        + BOHelper.getWhereClauseForExtensionBOQuery(userDefinedWhereClause,
                                dynamicClause, boName + "ID",
                                colonSeperatedCompositeKey);
                List resultList = factory.executeGenericQuery(findQuery, params, pagingData, false);
                parentBOList = new ArrayList();
                extensionBOList = new ArrayList();
                BOHelper.populateBOLists(resultList, parentBOList, extensionBOList);

            }
            else {
                // Support Artefact Recording based on the microflow name
                if (ENABLE_ARTEFACTS_RECORDING.equalsIgnoreCase("true") && isMicroflowForRecording()) {
                    // The recording property is read once, when the class loads. When it is "true"
                    // and the current microflow ID is configured, a RecordedQueries record holding
                    // the microflow ID, BO name, where clause and serialized parameters is created
                    // before the query runs.
                    IBORecordedQueries recordQuery = (IBORecordedQueries) factory
                    .getStatelessNewInstance("RecordedQueries");
                    recordQuery.setF_MFID(BankFusionThreadLocal.getMFId());
                    recordQuery.setF_QUERYBONAME(boName);
                    recordQuery.setF_WHERECLAUSE(whereClause);
                    recordQuery.setF_PARAMS(BankFusionIOSupport.convertToBytes(params));
                    factory.create("RecordedQueries", recordQuery);
                }

                parentBOList = factory.findByQuery(boName, whereClause, params, pagingData, false);

            }
        }

        if (isUDFAllowed()) {
            udfList = findUDFInformation(factory, boName);
        }
        getOutputTags().put(
                "result",
                BOSConnectorHelper.buildReturnVectorTable(parentBOList, extensionBOList,
                        standardResultModel, activityStepPagingData, pagingData, query,
                        useExtensionTables && isBOUDFENabled, udfList, boidName));
        // Counts parentBOList, the rows returned by this query call.
        getOutputTags().put("NOOFROWS", parentBOList.size());
        setF_OUT_NOOFROWS(parentBOList.size());
        setPagingOutputTags(pagingData);

    }

    // Support Artefact Recording based on the microflow name
    private boolean isMicroflowForRecording() {

        // True only when the configured recorded-flow list is non-empty and contains the current
        // thread's microflow ID.
        RecordMicroflowsConfig config = RecordMicroflowsConfig.getInstance();
        List configuredMicroflows = config.getRecordedFlows().getMicroFlowList();
        String mfId = BankFusionThreadLocal.getMFId();
        if (!configuredMicroflows.isEmpty() && configuredMicroflows.contains(mfId)) {
            return true;
        }
        return false;
    }

    /**
     * Each entry maps a parameter position to a string array whose element 1 is the operator; on a
     * match the operator is inserted at index 0 of operList and true returned. Because insertion
     * is at index 0, operList.get(0) gives the latest match even as the list grows over the loop,
     * e.g. an entry 2 -> [x, ">="] makes position 2 return true with ">=" first.
     */
    private boolean isParamAvailInDateTimeInputHash(int paramCount, Hashtable dateTimeInputHash,
            ArrayList operList) {

        boolean isUniqueEqualsParam = false;
        Iterator iter = dateTimeInputHash.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry dateTimeInputEntry = (Map.Entry) iter.next();
            Integer intObj = (Integer) dateTimeInputEntry.getKey();
            String[] uniqueKeyOperArr = (String[]) dateTimeInputEntry.getValue();
            String oper = uniqueKeyOperArr[1];

            if (intObj != null && paramCount == intObj.intValue()) {

                operList.add(0, oper);
                isUniqueEqualsParam = true;
                break;
            }

        }
        return isUniqueEqualsParam;

    }

    /**
     * Widens a java.sql.Date into timestamps covering whole days in the default time zone: "="
     * adds start of day and then 23:59:59.000, ">=" and "<" add start of day, ">" and "<=" add
     * 23:59:59.000. Any other operator adds no parameter. obj must be a java.sql.Date or the cast
     * throws ClassCastException.
     */
    private void convertDateToDateTime(ArrayList params, Object obj, String oper) {

        Calendar cal = Calendar.getInstance();
        Date date = (Date) obj;
        Timestamp tStamp;
        if (oper.equalsIgnoreCase("=")) {

            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            tStamp = new Timestamp((cal.getTime()).getTime());
            params.add(tStamp);

            // The calendar is reset from the same date, so the second timestamp falls on the same
            // day as the first.
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 0);

            tStamp = new Timestamp((cal.getTime()).getTime());
            params.add(tStamp);

        }
        else if (oper.equalsIgnoreCase(">=")) {

            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            tStamp = new Timestamp((cal.getTime()).getTime());
            params.add(tStamp);

        }
        else if (oper.equalsIgnoreCase(">")) {

            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 0);

            tStamp = new Timestamp((cal.getTime()).getTime());
            params.add(tStamp);

        }
        else if (oper.equalsIgnoreCase("<=")) {

            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 0);

            tStamp = new Timestamp((cal.getTime()).getTime());
            params.add(tStamp);

        }
        else if (oper.equalsIgnoreCase("<")) {

            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            tStamp = new Timestamp((cal.getTime()).getTime());
            params.add(tStamp);

        }
    }

    /**
     * Resolves the relationship's primary BO and, when there is one, its secondary BOs. The
     * primary is loaded by the BOID input tag as a simple key and its fields fill the output tags;
     * each secondary BO then runs its filter query with values taken from the primary's data map.
     */
    private void findCompositeBO(IPersistenceObjectsFactory factory, boolean forUpdate,
            BankFusionEnvironment env, String relationshipResourceID) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("BOSConnector.findCompositeBO(): relationshipResourceID ")
                    .append(relationshipResourceID)
                    .toString());
            LOG.debug(new StringBuilder("BOSConnector.findCompositeBO(): forUpdate ").append(
                    forUpdate).toString());
        }

        BusinessObject primaryBO = null;
        ArrayList secondaryBOs = null;
        SimplePersistentObject findByResult = null;

        // getting the primaryBoID
        primaryBO = CompositeBOHelper.getRelationshipPrimaryBOID(env, relationshipResourceID);

        if (primaryBO != null) {
            // get the secondayBOID
            secondaryBOs = CompositeBOHelper.getRelationshipSecondaryBOs(env,
                    relationshipResourceID);

        }
        // Without a primary BO the relationship gives nothing to find.
        if (primaryBO == null) {
            return;
        }
        String boName = primaryBO.getBOName();
        String primaryBOSearchKey = (String) this.getInputTags().get("BOID");

        // performing the search based on primaryBOID
        findByResult = factory.findByPrimaryKey(boName, primaryBOSearchKey, false);

        // setOutputs
        setOutputTags(findByResult, null);

        BusinessObject secondaryBOImpl = null;
        // The primary's data map supplies values for filter parameters mapped to primary BO
        // columns in findByFilterQuery.
        Map inputFromPrimaryBO = findByResult.getDataMap();

        // getting the primary data and performing secondary search
        for (Iterator iter = secondaryBOs.iterator(); iter.hasNext();) {
            secondaryBOImpl = (BusinessObject) iter.next();
            findByFilterQuery(primaryBO, secondaryBOImpl,
                    relationshipResourceID, inputFromPrimaryBO);

        }
    }

    /**
     * For one secondary BO, finds the filter resource configured for the relationship, sets up a
     * result model and paging entry named "<SECONDARY>_result", binds each filter parameter, runs
     * the filter's where clause against the secondary BO and stores the VectorTable under that
     * name. Each value comes, in order of preference, from the mapped primary BO column, from the
     * result model's input tag "<SECONDARY>_<PARAM>" in upper case, or from the filter's own
     * default. Without a filter wrapper nothing is output.
     */
    private void findByFilterQuery(BusinessObject primaryBO, BusinessObject secondaryBo,
            String relationshipResourceID, Map inputFromPrimaryBO) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder(
                    "BOSConnector.findByFilterQuery(): relationshipResourceID ").append(
                    relationshipResourceID).toString());
            LOG.debug(new StringBuilder("BOSConnector.findByFilterQuery(): primaryBO ")
                    .append(primaryBO.getBOName())
                    .toString());
            LOG.debug(new StringBuilder("BOSConnector.findByFilterQuery(): secondaryBo ")
                    .append(secondaryBo.getBOName())
                    .toString());
        }

        Map outputTags = this.getOutputTags();
        // The first identifier column name of the primary; a parameter mapped to it reads the data
        // map's "boID" entry instead of a derived field name.
        String primaryKeyName = primaryBO.getBOID().get(0).toString();

        String secondaryBOName = secondaryBo.getBOName();
        List filterResults = null;
        VectorTable tableresults = null;
        String filterResourceID = CompositeBOHelper.getRelationshipSecFilterID(
                relationshipResourceID, secondaryBOName);
        String primaryBOColumnName;
        Map parameterMapping = CompositeBOHelper.getRelationshipFilterMappingsParameter(
                relationshipResourceID, filterResourceID);

        // get the filterResults Associate with secondaryBo.
        Wrapper filterWrapper = CompositeBOHelper
                .getWrapperDataFromCompositeBOResource(filterResourceID);
        IPagingData pagingData = null;
        Query filterQuery = null;
        // e.g. secondary BO "Account" gives the output tag "ACCOUNT_result", used for both the
        // result model and the paging entry.
        String tableResultOutputTag = new StringBuilder(secondaryBOName.toUpperCase()).append("_")
                .append("result")
                .toString();
        BOResultModel resultModel = this.getBOResultModel(tableResultOutputTag);
        filterResourceID = CompositeBOHelper.getRelationshipSecFilterID(relationshipResourceID,
                secondaryBOName);
        resultModel.init(this);

        ActivityStepPagingData activityStepPagingData = this.getPagingHelper()
                .getActivityStepPagingData(tableResultOutputTag);

        if (filterWrapper != null) {
            // Filter inputs are Attribute objects held under wrapper property "019"; rows per page
            // and the paging flag are read from each attribute's "010" property.
            Map filterInputs = (Map) filterWrapper.getProperty("019");
            Attribute numberOfRowsAttribute = (Attribute) filterInputs.get("NUMBEROFROWS");
            Integer numberofRows = (Integer) numberOfRowsAttribute.getProperty("010");

            Attribute pagingSupportAttribute = (Attribute) filterInputs.get("PAGINGSUPPORT");
            String pagingYN = (String) pagingSupportAttribute.getProperty("010");
            activityStepPagingData.init(pagingYN, numberofRows);
            resultModel.initWithFilter(filterWrapper);
            pagingData = activityStepPagingData.getPagingData();
        }

        parameterMapping = CompositeBOHelper.getRelationshipFilterMappingsParameter(
                relationshipResourceID, filterResourceID);

        if (filterWrapper != null) { // executing the filter query for FTCXY
            Map filterInputTags = (Map) filterWrapper.getProperty("019");
            Attribute queryObjectAttribute = (Attribute) filterInputTags.get("QueryObject");
            // The filter's Query object is held as property "111" of its QueryObject attribute.
            filterQuery = (Query) queryObjectAttribute.getProperty("111");

            String filterWhereClause = filterQuery.getQueryString();
            ArrayList paramsToFilterQuery = new ArrayList();
            Vector vector = filterQuery.getQueryParameters();
            Object inputDataToFilter = null;
            Attribute filterparamAttribute = null;
            String filterParameterName = null;
            String filterMappedParaName = null;
            String hibernateColumnName = null;

            for (Iterator iter = vector.iterator(); iter.hasNext();) {
                filterparamAttribute = ((Attribute) iter.next());
                filterParameterName = (String) filterparamAttribute.getProperty("004");

                // for each filter parameter, get the mapped input parameter from
                // match making section
                filterMappedParaName = new StringBuilder(secondaryBOName).append("_")
                        .append(filterParameterName)
                        .toString();

                // Mapping keys join the secondary BO name and the filter parameter name, e.g.
                // "Account_STATUS"; a hit names the primary BO column feeding that parameter.
                primaryBOColumnName = (String) parameterMapping.get(filterMappedParaName);
                if (primaryBOColumnName != null) {
                    // primary BO table column data is binded to filter query
                    // parameter
                    if (primaryBOColumnName.equalsIgnoreCase(primaryKeyName)) {
                        hibernateColumnName = "boID"; // boID is the hibernate field name of
                                                      // BOID.
                    }
                    else {
                        hibernateColumnName = CommonConstants.getFieldName(primaryBOColumnName);
                    }
                    inputDataToFilter = inputFromPrimaryBO.get(hibernateColumnName);

                    // A mapped but empty primary column logs event message 11500076 and still
                    // binds null, which keeps later parameters in their positions.
                    if (inputDataToFilter == null) {

                        String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                                11500076, new Object[] { relationshipResourceID, filterResourceID },
                                null, true);
                        LOG.error(message);
                    }
                    paramsToFilterQuery.add(inputDataToFilter);

                }
                else { // intermediate BO/Rel parameter has not been mapped then get
                    // the value from the result model's input tags

                    inputDataToFilter = resultModel.getInputTags().get(
                            filterMappedParaName.toUpperCase());
                    // if the intermediate BO/Rel field is not found then the value
                    // is taken from the respective filter input.
                    if (inputDataToFilter == null) {
                        LOG.info(new StringBuilder("Missing input data (").append(
                                filterMappedParaName.toUpperCase()).append(
                                ") mapping to filter (").append(filterResourceID).append(
                                ")").toString());
                        // Falls back to the filter input attribute of the same upper-cased name
                        // and takes its "011" property; if that is also null, event message
                        // 11500077 is logged and null is bound.
                        inputDataToFilter = filterInputTags.get(filterParameterName.toUpperCase());
                        inputDataToFilter = ((Attribute) inputDataToFilter).getProperty("011");
                        if (inputDataToFilter == null) {
                            String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                                    11500077,
                                    new Object[] { filterMappedParaName.toUpperCase(),
                                            filterResourceID }, null, true);
                            LOG.error(message);
                        }
                    }
                    paramsToFilterQuery.add(inputDataToFilter);
                }
            }
            // true bypasses any injected factory, so filter queries use the zonal or normal
            // thread-local factory.
            filterResults = getPersistenceObjectFactory(true).findByQuery(secondaryBOName,
                    filterWhereClause, paramsToFilterQuery, pagingData, false);

            // getting the result of the FTCxy
            // null is passed in place of filterBo
            tableresults = BOSConnectorHelper.buildReturnVectorTable(filterResults, null, resultModel,
                    activityStepPagingData, pagingData, null, useExtensionTables && isBOUDFENabled,
                    null, boidName);
            outputTags.put(tableResultOutputTag, tableresults);

            // handling the noofrows
            String noOfRowsKey = new StringBuilder(secondaryBOName.toUpperCase()).append("_").append(
                    "NOOFROWS").toString();
            // The secondary's NOOFROWS is only written when a "<SECONDARY>_NOOFROWS" output tag
            // already exists.
            Object noOfRows = outputTags.get(noOfRowsKey);
            int count = tableresults.size();
            if (noOfRows != null) {

                Boolean pagingSupported = (Boolean) activityStepPagingData
                        .getPagingMetaData("PAGINGSUPPORT");
                // With paging and 25 rows at 10 per page, 25 % 10 = 5 is stored; with 20 rows the
                // remainder is 0 and 10 is stored. Zero or one row, or no paging, stores the plain
                // count.
                if (pagingSupported && count > 1) {
                    Integer iNumberOfRows = (Integer) activityStepPagingData
                            .getPagingMetaData("NUMBEROFROWS");
                    int noRows = count % iNumberOfRows.intValue();
                    if (noRows != 0) {
                        outputTags.put(noOfRowsKey, noRows);
                    }
                    else {

                        outputTags.put(noOfRowsKey, iNumberOfRows);
                    }
                }
                else {
                    outputTags.put(noOfRowsKey, count);
                }
            }
        }
    }

    /**
     * Calls the finder named by the method input through reflection. It takes its declared
     * parameters followed by the environment and IPagingData, and is static on the class named in
     * the RuntimeBOMethod when a class name is given, otherwise an instance method on spo.
     * Declared parameters are filled from input tags by name; for a missing value, a name equal to
     * BOID or the boid name falls back to the BOID tag, and any other raises event 11500008. The
     * returned List becomes the "result" table.
     */
    private void findByCustomQuery(SimplePersistentObject spo, String methodName,
            BankFusionEnvironment env) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("BOSConnector.findByCustomQuery(): methodName ")
                    .append(methodName)
                    .toString());
            LOG.debug(new StringBuilder("BOSConnector.findByCustomQuery(): SimplePersistentObject ").append(
                    spo.getBOName()).toString());
        }

        BOResultModel standardResultModel = getBOResultModel("result");
        // setting the boid and its method retur parameters
        standardResultModel.init(this);
        ActivityStepPagingData activityStepPagingData = this.getPagingHelper()
                .getActivityStepPagingData("result");

        // init paging data with the paging details
        activityStepPagingData.init(getF_IN_PAGINGSUPPORT(), getF_IN_NUMBEROFROWS());
        // setting the pagingData

        IPagingData pagingData = creatingPagingData(spo.getBOName());

        boolean isInstanceMethod = false;
        RuntimeBOMethod finderMethod = spo.getFinderMethod(methodName);
        int length = finderMethod.getParamClasses().length;
        Class boClass = null;
        if (finderMethod.getMethodClassName() != null) {
            // static method
            boClass = finderMethod.getMethodClass();
        }
        if (boClass == null) {
            // instance method
            boClass = spo.getClass();
            isInstanceMethod = true;
        }

        // finder parameters followed by the environment and the paging data
        Class[] classes = finderMethod.getParamClasses();
        // A finder with two declared parameters gets a four-slot signature: both parameter
        // classes, the runtime class of env, then IPagingData.
        Class[] allClasses = new Class[length + 2];
        System.arraycopy(classes, 0, allClasses, 0, length);
        allClasses[length] = env.getClass();
        allClasses[length + 1] = IPagingData.class;

        Method method = BankFusionReflectionSupport.getMethod(boClass, methodName, allClasses);

        String[] attrParams = finderMethod.getParamNames();
        Object[] args = new Object[length + 2];
        String attrName;
        Object ipTagValue;

        for (int counter = 0; counter < length; counter++) {
            attrName = attrParams[counter];
            ipTagValue = getInputTags().get(attrName);
            if (ipTagValue != null) {
                args[counter] = ipTagValue;
            }
            else {
                if (attrName.equalsIgnoreCase("BOID") || attrName.equalsIgnoreCase(getBoidName())) {
                    args[counter] = getInputTags().get("BOID");
                }
                else {
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500008,
                            new Object[] { "BOID" }, LOG);
                }
            }
        }
        args[length] = env;
        // Without paging the last argument stays null.
        if (pagingData != null) {
            args[length + 1] = pagingData;
        }

        List list = null;
        if (isInstanceMethod) {

            // Instance finders run on spo, the fresh instance that process created for this BO
            // type.
            list = (List) BankFusionReflectionSupport.invokeMethod(method, spo, args);
        }
        else {
            list = (List) BankFusionReflectionSupport.invokeMethod(method, boClass, args);
        }

        getOutputTags().put(
                "result",
                BOSConnectorHelper.buildReturnVectorTable(list, null, standardResultModel,
                        activityStepPagingData, pagingData,
                        (Query) getInputTags().get("QueryObject"),
                        useExtensionTables && isBOUDFENabled, null, boidName));

        setPagingOutputTags(pagingData);

    }

    /**
     * Fetches the product from the repository service, passes it every input tag except the
     * control keys and tags the step marks as user-defined, and creates the product's instances.
     * Each returned instance is keyed by a feature ID, which serves as the prefix when filling
     * output tags. The BOID output is the ID of the instance whose BO name equals the product's
     * primary feature, or "" when none does.
     */
    private void createProduct(String productID, BankFusionEnvironment environment) {

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IRepositoryService repSrv = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        SimpleRuntimeProduct product = repSrv.getProduct(productID, environment);

        Map ipTags = getInputTags();
        HashMap values = new HashMap(ipTags.size());
        Iterator itr = ipTags.keySet().iterator();
        Object tag = null;
        Object key = null;
        while (itr.hasNext()) {

            key = itr.next();
            tag = ipTags.get(key);

            // isUserDefinedTag goes through activityStep, which process records before it can
            // reach createProduct.
            if (prodIgnoredKeys.containsKey(key) || activityStep.isUserDefinedTag(key.toString())) {
                continue;
            }

            values.put(key, tag);

        }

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

        getOutputTags().put("BOID", boID);

    }

    /**
     * process passes this flag to findByQuery in find-by-query mode.
     */
    public boolean isForUpdate() {

        return forUpdate;
    }

    @Override
    public void setForUpdate(boolean b) {

        forUpdate = b;
    }

    /**
     * @return Returns the boidName.
     */
    public String getBoidName() {

        return boidName;
    }

    /**
     * @param boidName
     *            The boidName to set.
     */
    @Override
    public void setBoidName(String boidName) {

        this.boidName = boidName;
    }

    /**
     * @return Returns the activityStep.
     */
    public ActivityStep getActivityStep() {

        return activityStep;
    }

    /**
     * Column getters and setters without a table name all act on the "result" model, creating it
     * on first use.
     */
    public String getColumnShortName(String columnName) {

        BOResultModel tableResultModel = getBOResultModel("result");

        return tableResultModel.getColumnShortName(columnName);
    }

    /**
     * Adds a column detail when the model has no details yet or lacks this column, else changes
     * only its short name; setColumnDataType and setTableAliasName follow the same add-or-update
     * rule.
     */
    @Override
    public void setColumnShortName(String columnName, String columnShortName) {

        BOResultModel tableResultModel = getBOResultModel("result");
        if (tableResultModel.getColumnsDetails() == null
                || !tableResultModel.getColumnsDetails().containsKey(columnName)) {

            tableResultModel.addReplaceColumnDetail(columnName, columnShortName, null, null);
        }
        else {
            tableResultModel.setColumnShortName(columnName, columnShortName);
        }
    }

    /**
     * Replaces the short-name map as a whole, unlike setColumnShortName, which touches one column.
     */
    public void setColumnShortNames(Map columnShortNames) {

        BOResultModel tableResultModel = getBOResultModel("result");
        tableResultModel.setColumnShortNames(columnShortNames);
    }

    public Map getColumnNames() {

        BOResultModel model = getBOResultModel("result");
        return model.getColumnNames();
    }

    /**
     * Only the keys are used; each goes through addColumnName, which leaves existing columns
     * untouched, so the map's values have no effect.
     */
    public void setColumnNames(Map columnNames) {

        Iterator iter = columnNames.keySet().iterator();
        while (iter.hasNext()) {
            String columnName = (String) iter.next();
            addColumnName(columnName);
        }
    }

    public Map getColumnShortNames() {

        BOResultModel model = getBOResultModel("result");
        return model.getColumnShortNames();
    }

    /**
     * Adds a bare column detail only when the column is missing, so an existing column keeps its
     * short name, alias and type.
     */
    @Override
    public void addColumnName(String name) {
        // supports explicit addition of columns.
        BOResultModel tableResultModel = getBOResultModel("result");
        if (tableResultModel.getColumnsDetails() == null
                || !tableResultModel.getColumnsDetails().containsKey(name)) {

            tableResultModel.addReplaceColumnDetail(name, null, null, null);
        }

    }

    /**
     * Returns the model for the name, creating and registering an empty one on first request, so
     * later calls with the same name share one instance.
     */
    public BOResultModel getBOResultModel(String resultModelName) {

        BOResultModel tableResultModel = null;

        // the map may have been replaced by null through setTableResultModels
        if(tableResultModels == null){

            tableResultModels = new HashMap();

        }

        if (!tableResultModels.containsKey(resultModelName)) {

            tableResultModel = new BOResultModel(resultModelName);
            tableResultModels.put(resultModelName, tableResultModel);
        }
        else {

            tableResultModel = (BOResultModel) tableResultModels.get(resultModelName);

        }

        return tableResultModel;
    }

    /**
     * Same as the no-argument form but for a named table, e.g. "<SECONDARY>_result", which is
     * created empty if unknown.
     */
    public Map getColumnNames(String resultTableName) {

        Map columnNames = null;
        BOResultModel tableResultModel = getBOResultModel(resultTableName);
        columnNames = tableResultModel.getColumnNames();
        return columnNames;
    }

    public Map getColumnShortNames(String resultTableName) {

        Map columnNames = null;
        BOResultModel tableResultModel = getBOResultModel(resultTableName);

        columnNames = tableResultModel.getColumnShortNames();

        return columnNames;
    }

    /**
     * Passes only the data type to addReplaceColumnDetail, without the existence check the
     * single-column setters make.
     */
    public void addColumnDetail(String name, DataType dataType, String resultTableName) {
        BOResultModel tableResultModel = getBOResultModel(resultTableName);

        tableResultModel.addReplaceColumnDetail(name, null, null, dataType);
    }

    @Override
    public void setColumnDataType(String columnName, DataType type) {

        BOResultModel tableResultModel = getBOResultModel("result");

        if (tableResultModel.getColumnsDetails() == null
                || !tableResultModel.getColumnsDetails().containsKey(columnName)) {

            tableResultModel.addReplaceColumnDetail(columnName, null, null, type);
        }
        else {
            tableResultModel.setColumnDataType(columnName, type);
        }

    }

    public DataType getColumnDataType(String columnName) {

        BOResultModel tableResultModel = getBOResultModel("result");
        return tableResultModel.getColumnDataType(columnName);
    }

    public String getTableAliasName(String columnName) {

        BOResultModel tableResultModel = getBOResultModel("result");
        return tableResultModel.getTableAliasName(columnName);

    }

    public Map getTableAliasNames() {

        BOResultModel tableResultModel = getBOResultModel("result");
        return tableResultModel.getTableAliasName();
    }

    public void setTableAliasNames(Map tableAliasNames) {

        BOResultModel tableResultModel = getBOResultModel("result");
        tableResultModel.setTableAliasName(tableAliasNames);

    }

    @Override
    public void setTableAliasName(String columnName, String tableAliasName) {

        BOResultModel tableResultModel = getBOResultModel("result");
        if (tableResultModel.getColumnsDetails() == null
                || !tableResultModel.getColumnsDetails().containsKey(columnName)) {

            tableResultModel.addReplaceColumnDetail(columnName, null, tableAliasName, null);
        }
        else {

            tableResultModel.setTableAliasName(columnName, tableAliasName);
        }

    }

    /**
     * Installs a map shared with the caller, e.g. from paging state, and getBOResultModel then
     * creates new models in it. A null argument is replaced by an empty map on the next
     * getBOResultModel call.
     */
    public void setTableResultModels(Map tableResultModels) {

        this.tableResultModels = tableResultModels;

    }

    public Map getTableResultModels() {

        return tableResultModels;
    }

    /**
     * The injected factory wins unless overrideInjected is true; otherwise the thread's zonal
     * factory is used when the persistence service reports the BO as zonal, else the thread's
     * normal factory.
     */
    private IPersistenceObjectsFactory getPersistenceObjectFactory(boolean overrideInjected) {

        if (injectedPersistenceObjectFactory != null && !overrideInjected) {
            return injectedPersistenceObjectFactory;
        }
        else {
            if (isZonalBO(getBOID())) {
                return BankFusionThreadLocal.getZonalPersistanceFactory();
            }
            else {
                return BankFusionThreadLocal.getPersistanceFactory();
            }
        }

    }

    /**
     * Looks the persistence service up through the service manager on every call.
     */
    private boolean isZonalBO(String artefactId) {

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        return pService.isZonalBO(artefactId);
    }

    /**
     * Names the BO for the zonal check: BOTYPEID when non-empty, else, in join mode, element 0 of
     * the first entry in the query's BO list. An empty name is logged and raises technical event
     * 10300025.
     */
    private String getBOID() {

        String boId = getF_IN_BOTYPEID();
        if (boId != null && !boId.equals("")) {
            return boId;
        }
        Query query = (Query) getInputTags().get("QueryObject");
        ArrayList boList = query.getBOList();
        String[] boItem = (String[]) boList.get(0);
        String boName = boItem[0];
        if (boName == null || boName.equals("")) {
            LOG.error("BO name in Join is null");
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance()
                    .raiseTechnicalErrorEvent(
                            10300025,
                            new Object[] { "BO name in Join is null" },
                            LOG);

        }
        return boName;

    }

    /**
     * Used for injecting an IPersistenceObjectsFactory at runtime. This takes precedence to what is returned from the thread local. *It should only be
     * used if there is no alternative or it is guaranteed that getting the thread local will give the wrong result.* For the vast majority of cases this
     * will be unnecessary. If in doubt, use the default mechanism for getting the IPersistenceObjectsFactory.
     */
    public void setPersistenceObjectFactory(IPersistenceObjectsFactory persistenceObjectFactory) {

        this.injectedPersistenceObjectFactory = persistenceObjectFactory;
    }

    /**
     * String value of the "Composite" input tag for the current process call; null selects single
     * BOID keys throughout.
     */
    private String compositeKey = null;
    /**
     * Built by populateCompositeKeyList as "<compositeKey>:<field1>:<field2>..." and passed to the
     * BOHelper query builders; null when there are no Composite_ tags.
     */
    private String colonSeperatedCompositeKey = null;
    /**
     * Set through setBOUDFENabled, or switched on in process by the udfEnabled in-tag property.
     */
    private boolean isBOUDFENabled = false;

    /**
     * Extension-BO handling needs UDFs switched on and useExtensionTables both true.
     */
    private boolean isUDFExtensionAllowed() {

        if (isUDFAllowed() && useExtensionTables) {
            return true;
        }
        return false;
    }

    public boolean isUDFAllowed() {

        return isBOUDFENabled;
    }

}
